/*
 * A popup that lists issue types in a RecyclerView and reports the tapped one. The adapter's item
 * clicks come back to onItemClick, which forwards the position and item to the listener set
 * through setOnIssueTypeSelectedListener. setIssueTypes replaces the rows and sizes the popup
 * height from the item count.
 */
package app.dialog3;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.SdkGameIssueTypeInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkGameSuggestChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class IssueTypePopup extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<SdkGameIssueTypeInfo> {
    public OnIssueTypeSelectedListener listener;
    public List<SdkGameIssueTypeInfo> issueTypes = new ArrayList<>();
    public Activity activity;
    public RecyclerView recyclerView;
    public SdkGameSuggestChooseAdapter adapter;

    public interface OnIssueTypeSelectedListener {
        void onIssueTypeSelected(int position, SdkGameIssueTypeInfo info);
    }

    public IssueTypePopup(Activity activity, int width) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.gameIssueTypePopup, null, false);
        recyclerView = contentView.findViewById(ResourceIds.IdRes2.issueTypeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SdkGameSuggestChooseAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        // Focus, a non-null transparent background and outside-touchable together let a tap
        // outside the popup close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    /**
     * A null list is counted as 0 items for sizing, which gives WRAP_CONTENT.
     */
    public void setIssueTypes(List<SdkGameIssueTypeInfo> issueTypes) {
        if (this.issueTypes != null) {
            this.issueTypes = issueTypes;
        }
        // clear before addData replaces the rows, so a second call does not append duplicates.
        adapter.clear();
        adapter.addData(this.issueTypes);
        // Up to 5 items the height is WRAP_CONTENT. From 6 items it is fixed at 170dp and the list
        // scrolls.
        int count = this.issueTypes != null ? this.issueTypes.size() : 0;
        // 超过5项时限制弹窗高度
        setHeight(count > 5 ?
                PackageUtils.dpToPx(170.0F) : WindowManager.LayoutParams.WRAP_CONTENT);
        adapter.notifyDataSetChanged();
    }

    public void setOnIssueTypeSelectedListener(OnIssueTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position, SdkGameIssueTypeInfo data) {
        // Taps do nothing until a listener is set.
        if (listener != null) {
            listener.onIssueTypeSelected(position, data);
        }
    }
}
