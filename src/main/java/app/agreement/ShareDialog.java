/*
 * Presents a bottom sheet of share targets and performs the share for the one tapped. The option
 * ids, either the default list or a caller-supplied one, are turned by populateOptions into
 * IndexedLabel items for a grid with one column per id. onItemClick either hands off to
 * app.dialog.ShareDialog when AppEnvUtils reports no share config, or calls PlatformShareHelper
 * for the chosen platform. The listener is notified and the dialog dismissed only after a handoff
 * or a share reported as successful. The overridden setContentView binds ButterKnife, and the
 * binding is released when the window detaches.
 */
package app.agreement;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEnvUtils;
import app.share.PlatformShareHelper;
import app.share.model.IndexedLabel;
import stack.ActivityStack;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.ui.adapter.DialogShareOptionAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<IndexedLabel> {

    public RecyclerView recyclerView;
    public Button cancelButton;
    public DialogShareOptionAdapter shareAdapter;
    public ShareInfo shareInfo;
    public List<Integer> optionIds;
    public ShareOptionListener optionListener;

    /**
     * Every other constructor goes through this one, which inflates the layout through the
     * overridden setContentView and pins the window to the bottom at full display width with
     * wrapped height.
     */
    public ShareDialog(Activity activity, int theme) {
        super(activity, theme);
        setCanceledOnTouchOutside(true);
        setContentView(com.brivivia.android.R.layout.app_dialog_share);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        lp.width = displayMetrics.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    public ShareDialog(Activity activity, ShareInfo info) {
        this(activity, R.style.PpxAppTheme_Dialog);
        shareInfo = info;
        // The default list offers ids 1, 2, 4 and 5; id 3 appears only when a caller supplies it
        // in its own list.
        optionIds = new ArrayList<>();
        optionIds.add(1);
        optionIds.add(2);
        optionIds.add(4);
        optionIds.add(5);
        initViews();
    }

    public ShareDialog(Activity activity, ShareInfo info, List<Integer> ids) {
        this(activity, R.style.PpxAppTheme_Dialog);
        shareInfo = info;
        // The caller's list is kept as given, and its size sets the grid's column count in
        // initViews.
        optionIds = ids;
        initViews();
    }


    public static void share(final Activity activity, final ShareInfo shareInfo) {
        showShareDialog(activity, shareInfo, null);
    }

    /**
     * A null listener leaves the dialog without a listener, so a completed share only dismisses
     * it.
     */
    public static void showShareDialog(final Activity activity, final ShareInfo shareInfo, ShareOptionListener optionListener) {
        ShareDialog dialog = new ShareDialog(activity, shareInfo);
        if (optionListener != null) {
            dialog.setOnShareOptionSelectedListener(optionListener);
        }
        dialog.show();
    }

    public void setOnShareOptionSelectedListener(ShareOptionListener listener) {
        optionListener = listener;
    }

    public Unbinder unbinder;

    public final void populateOptions() {
        // A null or empty id list leaves the adapter without data.
        if (optionIds == null || optionIds.size() == 0) {
            return;
        }

        ArrayList<IndexedLabel> shareLabelList = new ArrayList<>();
        for (int i = 0; i < optionIds.size(); i++) {
            int optionId = optionIds.get(i);
            // Ids other than 1 to 5 are skipped, yet they still count toward the grid's column
            // count.
            switch (optionId) {

                case 1: {
                    IndexedLabel label = new IndexedLabel();
                    // position carries the share option id, which onItemClick dispatches on. count
                    // carries the icon drawable id.
                    label.setPosition(optionId);
                    label.setLabel("微信");
                    label.setCount(com.brivivia.android.R.drawable.app_ic_share_weixin);
                    shareLabelList.add(label);
                    break;
                }
                case 2: {
                    IndexedLabel label = new IndexedLabel();
                    label.setPosition(optionId);
                    label.setLabel("朋友圈");
                    label.setCount(com.brivivia.android.R.drawable.app_ic_share_weixin_circle);
                    shareLabelList.add(label);
                    break;
                }
                case 3: {
                    IndexedLabel label = new IndexedLabel();
                    label.setPosition(optionId);
                    label.setLabel("新浪微博");
                    label.setCount(com.brivivia.android.R.drawable.app_ic_share_sina);
                    shareLabelList.add(label);
                    break;
                }

                case 4: {
                    IndexedLabel label = new IndexedLabel();
                    label.setPosition(optionId);
                    label.setLabel("QQ");
                    label.setCount(com.brivivia.android.R.drawable.app_ic_share_qq);
                    shareLabelList.add(label);
                    break;
                }
                case 5: {
                    IndexedLabel label = new IndexedLabel();
                    label.setPosition(optionId);
                    label.setLabel("QQ空间");
                    label.setCount(com.brivivia.android.R.drawable.app_ic_share_qzone);
                    shareLabelList.add(label);
                    break;
                }
            }
        }
        shareAdapter.setData(shareLabelList);
        shareAdapter.notifyDataSetChanged();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        cancelButton = findViewById(com.brivivia.android.R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // One column per id puts all options in a single row, e.g. four ids give four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), optionIds.size());
        recyclerView.setLayoutManager(layoutManager);
        shareAdapter = new DialogShareOptionAdapter(getContext(), layoutManager.getSpanCount());
        shareAdapter.setItemClickListener(this);
        recyclerView.setAdapter(shareAdapter);
        populateOptions();
    }

    @Override
    public void onItemClick(int position, IndexedLabel data) {
        // Without a share config the tap is always treated as handled: the option id is passed to
        // the other share dialog on the top activity, then the listener runs and this dialog
        // closes.
        if (!AppEnvUtils.hasShareConfig()) {
            app.dialog.ShareDialog.showShare(ActivityStack.getInstance().getTopActivity(), shareInfo, data.getPosition());
        } else {
            boolean isShareSucc = false;
            switch (data.getPosition()) {
                case 1:
                    isShareSucc = PlatformShareHelper.shareToWechat(shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getImg(), shareInfo.getUrl(), null);
                    break;

                case 2:
                    isShareSucc = PlatformShareHelper.shareToWechatTimeline(shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getImg(), shareInfo.getUrl(), null);
                    break;

                case 3:
                    isShareSucc = PlatformShareHelper.shareToSina(shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getImg(), shareInfo.getUrl(), null);
                    break;

                case 4:
                    isShareSucc = PlatformShareHelper.shareToQq(shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getImg(), shareInfo.getUrl(), null);
                    break;

                case 5:
                    isShareSucc = PlatformShareHelper.shareToQqTimeline(shareInfo.getTitle(), shareInfo.getIntro(), shareInfo.getImg(), shareInfo.getUrl(), null);
                    break;
            }
            // A failed share, or an id outside 1 to 5, returns early, so the dialog stays open and
            // the listener is not called.
            if (!isShareSucc) {
                return;
            }
        }
        if (optionListener != null) {
            // position is the adapter row, while the share option id travels in the label's
            // position field.
            optionListener.onOptionSelected(position, data, shareInfo);
        }
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbinder is set in setContentView, which runs during construction, so the null check
        // only matters if that failed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setContentView(@LayoutRes int resId) {
        // Inflating here, instead of passing the id to the platform, gives ButterKnife the root
        // view it binds to.
        View view = LayoutInflater.from(getContext()).inflate(resId, null);
        super.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    public interface ShareOptionListener {
        void onOptionSelected(int position, IndexedLabel label, ShareInfo shareInfo);
    }
}
