/*
 * Builds a fresh empty-state view from LoadingHelper's builder, with a fixed icon and tip.
 */
package app.im;

import android.content.Context;
import android.view.View;

import com.brivivia.android.R;

import app.sdk.LoadingHelper;

/**
 * The empty view of the group search screens: the search-empty icon and a tip.
 */
public class EmptyViewFactory {

    /**
     * Returns a new view on every call, so each screen gets its own instance.
     */
    public View create(Context context) {
        return LoadingHelper.EmptyViewBuilder.create(LoadingHelper.TYPE_EMPTY, context)
                .setIcon(R.drawable.app_ic_group_chat_search_empty)
                .setTip("暂无相关消息")
                .build();
    }
}
