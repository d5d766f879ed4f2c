/*
 * Bottom sheet with two linked pickers for province and city, fed from AppConfig.tagList and
 * AppConfig.tagListMap. province and city start from the caller's values and are overwritten as
 * the pickers report selections. Choosing a province reloads the city list and clears city.
 * Confirm passes the pair to OnAreaSelectListener and dismisses.
 */
package com.brivivia.android.ui.dialog;

import app.config.AppConfig;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

import java.util.List;

/**
 * 区域选择对话框
 */

public class AreaSelectDialog extends Dialog {

    /**
     * The current choice; a value that is empty at confirm time is filled from the matching
     * picker.
     */
    public String province;
    public String city;

    @BindView(R.id.app_pv_province)
    public PickerView mPvProvince;
    @BindView(R.id.app_pv_city)
    public PickerView mPvCity;
    @BindView(R.id.app_tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.app_tv_cancel)
    public TextView mTvCancel;

    public AreaSelectDialog.OnAreaSelectListener areaListener;

    public AreaSelectDialog(Activity activity, String provinceStr, String cityStr) {
        this(activity, R.style.PpxAppTheme_Dialog, provinceStr, cityStr);
    }

    /**
     * The layout is set here rather than in onCreate, so ButterKnife.bind in onCreate finds the
     * pickers. The window spans the full display width and sits at the bottom.
     */
    public AreaSelectDialog(Activity activity, int theme, String provinceStr, String cityStr) {
        super(activity, theme);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_select_area);
        province = provinceStr;
        city = cityStr;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels; // 设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.app_tv_confirm, R.id.app_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_tv_confirm:
                // city is empty after a province change, which sets it to ""; the city picker's
                // current item is used instead.
                if (TextUtils.isEmpty(province)) {
                    province = mPvProvince.getCurrentSelected();
                }
                if (TextUtils.isEmpty(city)) {
                    city = mPvCity.getCurrentSelected();
                }
                if (areaListener != null) {
                    areaListener.onAreaSelected(province, city);
                }
                dismiss();
                break;
            case R.id.app_tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPvProvince.setIsLoop(false);
        mPvCity.setIsLoop(false);
        mPvProvince.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                province = text;
                city = "";
                // If the new province has no cities, a toast is shown, the city picker keeps its
                // previous list and city stays empty.
                List<String> cityList = AppConfig.tagListMap.get(province);
                if (cityList != null && cityList.size() > 0) {
                    mPvCity.setData(cityList);
                    mPvCity.setSelected(0);
                } else {
                    ToastUtil.show("加载城市列表失败");
                }
            }
        });
        mPvCity.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                city = text;
            }
        });
        mPvProvince.setData(AppConfig.tagList);
        // Falls back to 广东省 when no province was given or the given one isn't in tagList.
        if (TextUtils.isEmpty(province) || !AppConfig.tagList.contains(province)) {
            province = "广东省";
        }
        mPvProvince.setSelected(province);
        // Cities come from tagListMap for the resolved province. A given city is selected by name;
        // otherwise the first entry is selected.
        mPvCity.setData(AppConfig.tagListMap.get(province));
        if (!TextUtils.isEmpty(city)) {
            mPvCity.setSelected(city);
        } else {
            mPvCity.setSelected(0);
        }
    }

    /**
     * Without a listener, confirm only dismisses.
     */
    public void setOnAreaSelectListener(AreaSelectDialog.OnAreaSelectListener areaListener) {
        this.areaListener = areaListener;
    }

    public interface OnAreaSelectListener {

        /**
         * 选中区域回调
         *
         * @param province 所属省份
         * @param city     所属城市
         */
        void onAreaSelected(String province, String city);

    }

}
