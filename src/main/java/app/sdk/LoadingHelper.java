package app.sdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * Shows a page state (loading, empty, error with retry) in place of a content view and brings
 * the content back with showContent. The state views come from EmptyViewBuilder, which lists
 * also use for their empty and error rows.
 */
public class LoadingHelper {

    public static final int TYPE_LOADING = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_ERROR = 2;

    public final View contentView;
    public View stateView;

    /**
     * The colour behind the state views; 0 leaves them clear.
     */
    public int backgroundColor;

    public LoadingHelper(View contentView) {
        this.contentView = contentView;
    }

    public void setBackground(int color) {
        this.backgroundColor = color;
        if (stateView != null) {
            stateView.setBackgroundColor(color);
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String tip) {
        showState(EmptyViewBuilder.create(TYPE_LOADING, contentView.getContext()).setTip(tip).build());
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(String tip) {
        showState(EmptyViewBuilder.create(TYPE_EMPTY, contentView.getContext()).setTip(tip).build());
    }

    public void showError(View.OnClickListener retryListener) {
        showState(EmptyViewBuilder.create(TYPE_ERROR, contentView.getContext())
                .setOnClickListener(retryListener).build());
    }

    /**
     * Removes the state view and shows the content again.
     */
    public void showContent() {
        if (stateView != null && stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        stateView = null;
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a state view over the content: inside it when it is a frame or relative layout,
     * otherwise in its place in the parent.
     */
    public void showState(View view) {
        showContent();
        stateView = view;
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        if ((contentView instanceof FrameLayout && !(contentView instanceof ScrollView)
                && !(contentView instanceof androidx.core.widget.NestedScrollView)) || contentView instanceof RelativeLayout) {
            ((ViewGroup) contentView).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setClickable(true);
            return;
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            int index = parent.indexOfChild(contentView);
            parent.addView(view, index + 1, contentView.getLayoutParams());
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a state view: type 0 loading (spinner and tip), 1 empty (icon and tip), 2 error
     * (icon and tip; a tap calls the click listener). Inside a list it fills the list's height
     * unless a height is given.
     */
    public static class EmptyViewBuilder {
        public final int type;
        public Context context;
        public View recyclerView;
        public String tip;
        public int iconRes;
        public int height;
        public int marginTop;
        public View.OnClickListener clickListener;

        public EmptyViewBuilder(int type, Context context) {
            this.type = type;
            this.context = context;
        }

        public static EmptyViewBuilder create(int type) {
            return new EmptyViewBuilder(type, null);
        }

        public static EmptyViewBuilder create(int type, Context context) {
            return new EmptyViewBuilder(type, context);
        }

        /**
         * stateViewId picks a screen-specific look; the default look (-1) is the only one.
         */
        public static EmptyViewBuilder create(int type, int stateViewId) {
            return new EmptyViewBuilder(type, null);
        }

        /**
         * The view (usually the list) the state view stands in for; its size and context are
         * used.
         */
        public EmptyViewBuilder setRecyclerView(View view) {
            this.recyclerView = view;
            return this;
        }

        public EmptyViewBuilder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public EmptyViewBuilder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public EmptyViewBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public EmptyViewBuilder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public EmptyViewBuilder setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public View build() {
            Context ctx = context;
            if (ctx == null && recyclerView != null) {
                ctx = recyclerView.getContext();
            }
            if (ctx == null) {
                ctx = BaseApplication.getAppContext();
            }
            float density = ctx.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(ctx);
            layout.setId(ResourceIds.IdRes2.layout_empty); // a screen may add its button under the tip
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL | (marginTop > 0 ? Gravity.TOP : Gravity.CENTER_VERTICAL));
            layout.setPadding(0, marginTop, 0, (int) (16 * density));
            if (type == TYPE_LOADING) {
                layout.addView(new ProgressBar(ctx));
            } else if (iconRes != 0) {
                ImageView icon = new ImageView(ctx);
                icon.setImageResource(iconRes);
                layout.addView(icon);
            }
            String text = tip;
            if (TextUtils.isEmpty(text)) {
                text = type == TYPE_LOADING ? "加载中..." : type == TYPE_EMPTY ? "暂无数据" : "加载失败，点击重试";
            }
            TextView tipView = new TextView(ctx);
            tipView.setId(ResourceIds.IdRes2.tv_empty_tip);
            tipView.setText(text);
            tipView.setTextColor(Color.parseColor("#999999"));
            tipView.setTextSize(14);
            tipView.setGravity(Gravity.CENTER);
            tipView.setPadding(0, (int) (12 * density), 0, 0);
            layout.addView(tipView);
            if (clickListener != null) {
                layout.setOnClickListener(clickListener);
            }
            int h = height;
            if (h <= 0 && recyclerView != null && recyclerView.getHeight() > 0) {
                h = recyclerView.getHeight();
            }
            layout.setLayoutParams(recyclerView instanceof RecyclerView
                    ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    h > 0 ? h : ViewGroup.LayoutParams.MATCH_PARENT)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    h > 0 ? h : ViewGroup.LayoutParams.MATCH_PARENT));
            return layout;
        }
    }
}
