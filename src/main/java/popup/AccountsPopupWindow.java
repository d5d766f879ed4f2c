/*
 * Shows the saved accounts in a list inside a popup. The popup owns the adapter, copies in the
 * list it is given, and forwards the adapter's click and delete events to one listener. Without a
 * listener, both events are ignored. The popup itself never edits the list after setAccounts.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.PopLoginAccountsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页的已保存账号下拉列表：点一项选中该账号，点删除图标移除该账号
 */
public class AccountsPopupWindow extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<UserInfo>,
        PopLoginAccountsAdapter.OnDeleteUserListener {

    public AccountsOperateListener listener;

    public final PopLoginAccountsAdapter adapter;

    /**
     * displayType 1 lists the accounts by bound phone, any other value by user name.
     */
    public AccountsPopupWindow(Activity activity, int displayType) {
        // Inflating with a null root and false means the layout's own root params are not applied
        // here. The popup sizes itself by the calls below.
        View contentView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.choose_type_popup, null, false);
        RecyclerView recyclerView = contentView.findViewById(ResourceIds.IdRes2.recycler_choose_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopLoginAccountsAdapter(displayType);
        adapter.setItemClickListener(this);
        adapter.setOnDeleteUserListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // callers set the width
        // Focusable lets the popup take key input, including the back key, while it is shown.
        setFocusable(true);
        // A background drawable is set alongside setOutsideTouchable, because on older Android
        // releases a popup with no background does not dismiss on outside touches.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setAccounts(List<UserInfo> accounts) {
        // The adapter gets its own copy, so later changes to the caller's list do not reach it
        // unseen. A null list shows as empty.
        adapter.setData(accounts == null ? new ArrayList<UserInfo>() : new ArrayList<>(accounts));
        // A full refresh, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    public void setOnAccountsOperateListener(AccountsOperateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position, UserInfo item) {
        if (listener != null) {
            listener.onAccountSelected(position, item);
        }
    }

    @Override
    public void onDeleteUser(int position, UserInfo userInfo) {
        if (listener != null) {
            // This only forwards the delete. Whether the row disappears depends on the listener
            // and the adapter, for example through a new setAccounts call.
            listener.onAccountRemoved(position, userInfo);
        }
    }

    public interface AccountsOperateListener {
        void onAccountSelected(int position, UserInfo userInfo);

        void onAccountRemoved(int position, UserInfo userInfo);
    }
}
