package welfare;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ExclusiveBenefitsInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.JumpNavigator;

/**
 * The welfare part of a game's detail page: its exclusive benefits as cards in the horizontal
 * list (a tap follows the card's jump), and its welfare text under them, folded to a few lines.
 * The section hides when the game has neither.
 */
public class WelfareHelper {

    public final AppFragmentGameDetailBinding binding;

    public final RecyclerView recyclerView;

    public final WelfareAdapter adapter = new WelfareAdapter();

    public BaseLifeCycleFragment fragment;

    public AppInfo appInfo;

    public WelfareHelper(AppFragmentGameDetailBinding binding, RecyclerView recyclerView) {
        this.binding = binding;
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((position, info) -> openBenefit(info));
    }

    public void attach(BaseLifeCycleFragment fragment) {
        this.fragment = fragment;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public BaseRecyclerAdapter<ExclusiveBenefitsInfo, RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public void refresh(Context context) {
        List<ExclusiveBenefitsInfo> benefits = appInfo == null ? null : appInfo.getExclusiveBenefitsInfoList();
        String text = appInfo == null ? null : appInfo.getCouponIntro();
        boolean hasList = benefits != null && !benefits.isEmpty();
        boolean hasText = !TextUtils.isEmpty(text);

        adapter.setData(benefits);
        recyclerView.setVisibility(hasList ? View.VISIBLE : View.GONE);
        binding.layoutExclusiveBenefitsType2.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            binding.etvGameExclusiveBenefits.initExpand(4, binding.layoutShowExclusiveBenefits, null);
            binding.etvGameExclusiveBenefits.setText(Html.fromHtml(text));
        }
        binding.layoutExclusiveBenefits.setVisibility(hasList || hasText ? View.VISIBLE : View.GONE);
    }

    public void openBenefit(ExclusiveBenefitsInfo info) {
        JumpInfo jumpInfo = info == null ? null : info.getJumpInfo();
        if (jumpInfo == null) {
            return;
        }
        if (fragment != null) {
            jumpInfo.setLocalSource(fragment.getPageSource());
        }
        JumpNavigator.dispatchJump(jumpInfo);
    }

    public static class WelfareAdapter extends BaseRecyclerAdapter<ExclusiveBenefitsInfo, RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_detail_welfare, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ExclusiveBenefitsInfo info = getItem(position);
            ImageView iconView = holder.itemView.findViewById(R.id.iv_icon);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(info.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(info.getContent());
            iconView.setVisibility(TextUtils.isEmpty(info.getIcon()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(info.getIcon())) {
                Glide.with(iconView.getContext()).load(info.getIcon()).into(iconView);
            }
        }
    }
}
