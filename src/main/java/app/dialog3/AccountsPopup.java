/*
 * A dropdown popup that lists IndexedLabel entries in a vertical RecyclerView and passes a tapped
 * entry's position and item on to a registered OnAccountsOperateListener. The constructor builds
 * the list and adapter once. updateAccounts then refills the adapter and resizes the popup, so it
 * must run before the popup is shown for any entries to appear. Taps go from the adapter to
 * onItemClick and then to the listener, if one is set.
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

import app.net.model.IndexedLabel;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.WelfareExchangeChooseTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号选择弹窗
 */
public class AccountsPopup extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<IndexedLabel> {
    /**
     * 上下文对象
     */
    private Activity activity;
    /**
     * 回调对象（选择）
     */
    protected OnAccountsOperateListener listener;
    /**
     * 列表对象
     */
    private RecyclerView recyclerView;
    /**
     * 账号列表
     */
    private List<IndexedLabel> accountList = new ArrayList<IndexedLabel>();

    /**
     * Created once in the constructor and reused; updateAccounts clears and refills it rather than
     * replacing it.
     */
    private WelfareExchangeChooseTypeAdapter adapter;

    /**
     * 弹窗构造函数
     */
    public AccountsPopup(Activity activity, int anchorHeight) {

        this.activity = activity;
        // 创建列表视图对象
        View contentView = LayoutInflater.from(activity).inflate(
                ResourceIds.LayoutIds.choose_type_popup, null, false);
        recyclerView = contentView.findViewById(ResourceIds.IdRes2.recycler_choose_type);
        // Vertical linear layout, so each entry takes one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // 创建列表适配器对象
        adapter = new WelfareExchangeChooseTypeAdapter();
        // The popup itself receives item clicks so it can pass them on through listener.
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // 设置弹窗属性
        setContentView(contentView);
        // Being focusable, touchable outside and having a non-null background lets a touch outside
        // the window close the popup. The transparent drawable leaves the layout's own look
        // unchanged.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
    }

    /**
     * 帐号选择事件
     */
    @Override
    public void onItemClick(int position, IndexedLabel item) {
        // Clicks that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onOperate(position, item);
        }
    }

    /**
     * 更新帐号列表
     */
    public void updateAccounts(List<IndexedLabel> newAccountInfoList) {

        // A null argument keeps the previous list, so the adapter is refilled with the old
        // entries.
        if (newAccountInfoList != null) {
            // The caller's list is kept by reference, not copied.
            accountList = newAccountInfoList;
        }
        // 设置列表数据
        adapter.clear();
        adapter.addData(accountList);

        // 计算弹窗高度
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        // With up to five entries the popup wraps its content; with six or more it is capped at
        // 170 dp and the list scrolls. For example, 5 entries give WRAP_CONTENT and 6 give
        // dpToPx(170).
        if (accountList.size() > 5) {
            dialogHeight = PackageUtils.dpToPx(170);
        }
        setHeight(dialogHeight);
        // 更新列表数据

        adapter.notifyDataSetChanged();
    }

    /**
     * 设置回调对象
     */
    public void setOnAccountsOperateListener(OnAccountsOperateListener listener) {
        this.listener = listener;
    }

    public interface OnAccountsOperateListener {
        /**
         * 帐号选择事件处理
         */
        void onOperate(int position, IndexedLabel item);
    }
}
