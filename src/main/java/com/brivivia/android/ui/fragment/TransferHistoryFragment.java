/*
 * Shows the user's transfer requests through TransferHistoryPresenter, binding each row with the
 * nested HistoryAdapter and HistoryHolder, and opens a request's detail by its id on tap. After a
 * login the presenter is asked to load again, so the list follows the signed-in account. The
 * adapter keeps no state of its own; every row is filled from its entity through view binding
 * fields.
 */
package com.brivivia.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.android.databinding.AppItemTransferGameHistoryBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.JumpNavigator;
import app.presenter2.TransferHistoryPresenter;

/**
 * The transfer centre's second tab: the user's transfer requests (cmd 18102); a row opens its
 * detail.
 */
public class TransferHistoryFragment extends BaseListFragment<TransferHistoryPresenter, TransferGameHistoryInfo>
        implements TransferHistoryPresenter.TransferHistoryView {

    public static TransferHistoryFragment newInstance() {
        return new TransferHistoryFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TransferGameHistoryInfo, ?> createAdapter() {
        return new HistoryAdapter();
    }

    @Override
    public TransferHistoryPresenter createPresenter() {
        return new TransferHistoryPresenter(this);
    }

    @Override
    public void onItemClick(int position, TransferGameHistoryInfo item) {
        if (item != null) {
            JumpNavigator.openTransferHistoryDetail(item.getId());
        }
    }

    @Override
    public void onLoginSuccess() {
        // Asks the presenter to load the list again once the user has signed in.
        presenter.refresh();
    }

    public static class HistoryAdapter extends BaseRecyclerAdapter<TransferGameHistoryInfo, HistoryHolder> {
        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryHolder(AppItemTransferGameHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TransferGameHistoryInfo info = getItem(position);
            if (info == null) {
                return;
            }
            // A request whose app info is missing shows an empty game name instead of failing on
            // the null.
            holder.binding.inGameText.setText(info.getAppInfo() == null ? "" : info.getAppInfo().getAppName());
            holder.binding.inSchemeText.setText(info.getTransferPlanText());
            holder.binding.timeText.setText(info.getCreateTime());
            // Three-way status text: STATUS_PASSED and STATUS_FAILED get their own labels, and
            // every other status value, unknown ones included, shows the in-review label.
            holder.binding.statusText.setText(info.getStatus() == TransferGameHistoryInfo.STATUS_PASSED ? "转游成功" : info.getStatus() == TransferGameHistoryInfo.STATUS_FAILED ? "审核不通过" : "审核中");
            holder.binding.reasonText.setText(info.getReason());
            // The reason row is hidden for a null or empty reason, so requests without one show no
            // blank row.
            holder.binding.reasonLayout.setVisibility(info.getReason() == null || info.getReason().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final AppItemTransferGameHistoryBinding binding;

        /**
         * Keeps the inflated binding so onBindViewHolder reaches the row views without looking
         * them up again.
         */
        public HistoryHolder(AppItemTransferGameHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
