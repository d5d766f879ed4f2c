/*
 * Shows a bottom sheet with a four-column grid of classes, a three-column grid of price tiers and
 * two price text fields, and reports the chosen filter to a FilterListener. The three-argument
 * constructor builds the tiers, inflates the layout, sizes the window and fills both grids, so the
 * adapters exist before setFilterValues, readFilterInput or resetFilter run. Tapping a tier copies
 * its bounds into the text fields. Submit and reset write the shared minPrice, maxPrice,
 * selectedClass and selectedPriceRange fields and then call the listener. In those fields, -1 for
 * minPrice and 0 for maxPrice mean no bound.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import app.dialog2.PresenterDialog;
import app.helper.AppUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.databinding.AppDialogFleaMarketFilterBinding;
import com.brivivia.android.ui.adapter.FleaMarketClassifyAdapter;
import com.brivivia.android.ui.adapter.FleaMarketPriceRangeAdapter;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳蚤市场筛选弹窗：分类与价格区间
 */
public class MarketFilterDialog extends PresenterDialog implements View.OnClickListener {
    public AppDialogFleaMarketFilterBinding binding;

    /**
     * Lower bounds of the built-in tiers, paired by index with maxPriceBounds. Both arrays must
     * keep the same length, because the constructor walks this one and reads the same index from
     * the other.
     */
    public int[] minPriceBounds = new int[]{
            0, 100, 200, 300, 500, 1000
    };
    /**
     * Upper bound of each tier; -1 makes the last tier open-ended, and onPriceRangeClick turns it
     * into an empty max field.
     */
    public int[] maxPriceBounds = new int[]{
            99, 199, 299, 499, 999, -1
    };

    public Activity activity;
    public FleaMarketClassifyAdapter classifyAdapter;
    public List<ClassInfo> classList;
    public List<PriceRangeInfo> priceRangeList;
    public FleaMarketPriceRangeAdapter priceRangeAdapter;
    public FilterListener filterListener;
    public int minPrice;
    public int maxPrice;
    public String selectedClass;
    public String selectedPriceRange;


    public MarketFilterDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
    }

    public MarketFilterDialog(Activity activity, List<ClassInfo> classList, List<PriceRangeInfo> priceRangeList) {
        this(activity);
        this.classList = classList;
        this.priceRangeList = priceRangeList;
        // 价格区间使用内置档位
        this.priceRangeList = new ArrayList<>();
        // Builds one PriceRangeInfo per index, six tiers in all; for example index 1 yields 100 to
        // 199, and index 5 yields 1000 with max -1.
        for (int i = 0; i < minPriceBounds.length; i++) {
            PriceRangeInfo info = new PriceRangeInfo();
            info.setMinPrice(minPriceBounds[i]);
            info.setMaxPrice(maxPriceBounds[i]);
            this.priceRangeList.add(info);
        }


        this.activity = activity;
        binding = AppDialogFleaMarketFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(MarketFilterDialog.this);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height comes from AppUtils.getScreenSize, while width comes from the activity's display
        // metrics. The sheet takes 77 percent of that height, so 2000 px becomes 1540 px after the
        // int cast.
        int screenHeight = AppUtils.getScreenSize()[1];
        params.width = dm.widthPixels;
        params.height = (int) (screenHeight * 0.77f);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        initClassifyList();
    }

    @Override
    @OnClick({R.id.bt_reset, R.id.btn_submit, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitFilter();
                break;
            case R.id.bt_reset:
                resetFilter();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    public final void initClassifyList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.classTypeList.setLayoutManager(layoutManager);
        classifyAdapter = new FleaMarketClassifyAdapter();
        classifyAdapter.setItemClickListener(this::onClassifyClick);
        binding.classTypeList.setAdapter(classifyAdapter);
        GridDivider divider = new GridDivider(AppUtils.dpToPx(15.0f), AppUtils.dpToPx(15.0f));
        binding.classTypeList.addItemDecoration(divider);
        // The one-argument constructor never calls this method, so the grids are only set up by
        // the three-argument form.
        classifyAdapter.setData(classList);

        initPriceRangeList();
    }

    public final void initPriceRangeList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.priceRangeList.setLayoutManager(layoutManager);
        priceRangeAdapter = new FleaMarketPriceRangeAdapter();
        priceRangeAdapter.setItemClickListener(this::onPriceRangeClick);
        binding.priceRangeList.setAdapter(priceRangeAdapter);
        GridDivider divider = new GridDivider(AppUtils.dpToPx(15.0f), AppUtils.dpToPx(15.0f));
        binding.priceRangeList.addItemDecoration(divider);
        priceRangeAdapter.setData(priceRangeList);
    }

    private void onClassifyClick(int position, Object data) {
        // Selection is keyed by class id, which readFilterInput later reads back as selectedClass.
        classifyAdapter.setSelectedKey(((ClassInfo) data).getClassId());
    }

    private void onPriceRangeClick(int position, Object data) {
        PriceRangeInfo rangeInfo = (PriceRangeInfo) data;
        if (rangeInfo != null) {
            priceRangeAdapter.setSelectedKey(rangeInfo.getRangeText());
            // A negative bound is shown as an empty field, so readFilterInput falls back to its
            // unset value. For example, the 1000 and -1 tier fills min with "1000" and leaves max
            // empty, and a later submit gives maxPrice 0.
            binding.minMoneyInput.setText(rangeInfo.getMinPrice() >= 0 ? ("" + rangeInfo.getMinPrice()) : "");
            binding.maxMoneyInput.setText(rangeInfo.getMaxPrice() >= 0 ? ("" + rangeInfo.getMaxPrice()) : "");
        }
    }


    public final void submitFilter() {
        // With no listener the fields are not read, and the dialog just closes.
        if (filterListener != null) {
            readFilterInput();
            filterListener.onFilter(minPrice, maxPrice, selectedClass, selectedPriceRange);
        }
        dismiss();
    }

    public final void readFilterInput() {
        String minPriceStr = null;
        String maxPriceStr = null;
        // Starting from the unset values means an empty field yields -1 for min or 0 for max,
        // rather than keeping an earlier submission.
        minPrice = -1;
        maxPrice = 0;
        Editable minInput = binding.minMoneyInput.getText();
        Editable maxInput = binding.maxMoneyInput.getText();
        if (minInput != null) {
            minPriceStr = minInput.toString();
        }
        if (maxInput != null) {
            maxPriceStr = maxInput.toString();
        }
        if (!TextUtils.isEmpty(minInput)) {
            // The text must parse as an int; a non-numeric or out-of-range entry makes
            // Integer.parseInt throw NumberFormatException.
            minPrice = Integer.parseInt(minPriceStr);
        }
        if (!TextUtils.isEmpty(maxPriceStr)) {
            maxPrice = Integer.parseInt(maxPriceStr);
        }
        selectedClass = classifyAdapter.getSelectedKey();
        selectedPriceRange = priceRangeAdapter.getSelectedKey();
    }

    public final void resetFilter() {
        minPrice = -1;
        maxPrice = 0;
        selectedClass = null;
        selectedPriceRange = null;
        binding.minMoneyInput.setText(null);
        binding.minMoneyInput.requestFocus();
        binding.maxMoneyInput.setText(null);
        classifyAdapter.setSelectedKey(null);
        priceRangeAdapter.setSelectedKey(null);
        // The listener is told right away, with the unset prices and null keys, so the caller can
        // drop its filter without a submit.
        if (filterListener != null) {
            filterListener.onFilter(minPrice, maxPrice, selectedClass, selectedPriceRange);
        }
        dismiss();
    }

    public void setOnFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface FilterListener {
        void onFilter(int minPrice, int maxPrice, String classCode, String priceRangeKey);
    }


    /**
     * Puts an earlier filter back into the inputs. A minPrice below 0 or a maxPrice of 0 or less
     * leaves that field and its stored value untouched, matching the unset markers readFilterInput
     * produces. Both keys go to the adapters as given, null included.
     */
    public void setFilterValues(int minPrice, int maxPrice, String classCode, String priceRangeKey) {
        if (minPrice >= 0) {
            this.minPrice = minPrice;
            binding.minMoneyInput.setText(minPrice + "");
        }
        if (maxPrice > 0) {
            this.maxPrice = maxPrice;
            binding.maxMoneyInput.setText(maxPrice + "");
        }
        classifyAdapter.setSelectedKey(classCode);
        priceRangeAdapter.setSelectedKey(priceRangeKey);
    }
}
