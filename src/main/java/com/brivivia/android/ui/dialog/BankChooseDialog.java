/*
 * Bottom sheet listing BankInfo entries in a RecyclerView through CashAccountTypeAdapter, with
 * selectedName handed to the adapter. The constructor sets the layout and window size, and
 * onCreate binds the views and runs initViews. Tapping an item reports it to
 * OnBankSelectedListener and dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.android.ui.adapter.CashAccountTypeAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

public class BankChooseDialog extends Dialog {

    /**
     * Set by the constructor and replaceable through setOnSelectedListener; when null, taps only
     * dismiss.
     */
    public BankChooseDialog.OnBankSelectedListener selectedListener;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public CashAccountTypeAdapter adapter;
    public List<BankInfo> bankList;
    public String selectedName;

    public interface OnBankSelectedListener {
        void onBankSelected(BankInfo bankInfo);
    }

    /**
     * The window spans the full display width and sits at the bottom; outside taps dismiss it.
     */
    public BankChooseDialog(Activity activity, List<BankInfo> bankList, String selectedName, BankChooseDialog.OnBankSelectedListener selectedListener) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.selectedListener = selectedListener;
        this.selectedName = selectedName;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_bank_choose);
        this.bankList = bankList;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels; // 设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Must run after ButterKnife.bind, since it uses mTvTitle and mRecyclerView.
     */
    public final void initViews() {
        mTvTitle.setText("请选择收款方式");
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        adapter = new CashAccountTypeAdapter();
        adapter.setSelectedName(selectedName);
        adapter.setData(bankList);
        mRecyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // More than six banks caps the list at six rows plus an extra 10dp. If dpToPx(50.5f) gives
        // 101 and dpToPx(10f) gives 20, the height is 101 × 6 + 20 = 626 px. Six or fewer banks
        // wrap their content.
        slp.height = bankList.size() > 6 ? (AppUtils.dpToPx(50.0f + 0.5f) * 6 + AppUtils.dpToPx(10.0f)) : ViewGroup.LayoutParams.WRAP_CONTENT;
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BankInfo>() {
            @Override
            public void onItemClick(int position, BankInfo data) {
                // The listener gets the tapped entry before the dialog dismisses.
                if (selectedListener != null) {
                    selectedListener.onBankSelected(data);
                }
                dismiss();
            }
        });
    }

    public void setOnSelectedListener(OnBankSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Only the cancel text is bound here, and it dismisses without notifying the listener.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

}
