/*
 * A notice panel built on SideDialog, with an optional title, a custom body view and up to two
 * buttons. Callers set the title, texts, listeners and flags before the dialog is created.
 * initViews reads them once in onCreate, so later setter calls do not change a view that is
 * already built. A button appears only when its text is non-empty; a tap first dismisses the
 * dialog (unless that button's flag was cleared) and then calls the button's listener.
 */
package app.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog2.SideDialog;
import app.page.BaseReceiverPresenter;
import com.brivivia.sdk.common.utils.ResourceIds;

public class TopNoticeView<P extends BaseReceiverPresenter> extends SideDialog<P> {
    private String title;
    private Context context;
    private View customContentView;
    private LinearLayout contentContainer;
    private RelativeLayout titleLayout;
    private TextView titleView;
    private Button rightButton;
    private Button leftButton;
    private View dividerView;
    private LinearLayout buttonBar;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener leftClickListener;
    /**
     * Both default to true: a tap closes the dialog before the listener is called.
     */
    private boolean rightDismissOnClick = true;
    private boolean leftDismissOnClick = true;
    private int titleGravity = Gravity.CENTER;
    /**
     * Applied only after setLeftTextColor clears useDefaultTextColor, so the initial 0 is never
     * used.
     */
    private int leftTextColor = 0;
    private boolean useDefaultTextColor = true;
    /**
     * Stays 0 unless it is set, and 0 fails the greater-than-1 check in initViews, so the layout's
     * text size remains.
     */
    private float buttonTextSize;
    private String leftButtonText;
    private String rightButtonText;

    public TopNoticeView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds.LayoutIds.notice_dialog;
    }

    /**
     * Returns null here. A subclass can override it to supply a body view, which takes priority
     * over setCustomContentView.
     */
    public View getCustomContentView() {
        return null;
    }

    @Override
    public void setPanelBackground(boolean expand) {
        // expand is ignored, so the same background is used in both states.
        getPanel().setBackgroundResource(ResourceIds.DrawableIds.bg_notice_panel);
    }

    public View getContentContainer() {
        return this.contentContainer;
    }

    public void setLeftDismissOnClick(boolean dismissOnClick) {
        this.leftDismissOnClick = dismissOnClick;
    }

    public void setLeftText(String text) {
        this.leftButtonText = text;
    }

    public void setRightDismissOnClick(boolean dismissOnClick) {
        this.rightDismissOnClick = dismissOnClick;
    }

    public void setRightText(String text) {
        this.rightButtonText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCustomContentView(View view) {
        this.customContentView = view;
    }

    public boolean isTitleShown() {
        // True only once initViews has found the title views and the title was non-empty; before
        // onCreate it returns false.
        return (this.titleLayout == null || this.titleView == null || this.titleLayout.getVisibility() != View.VISIBLE) ? false : true;
    }

    public void setLeftTextColor(int color) {
        this.leftTextColor = color;
        this.useDefaultTextColor = false;
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        this.leftClickListener = listener;
        this.leftButtonText = text;
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        this.rightButtonText = text;
        this.rightClickListener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    private void initViews() {
        this.contentContainer = findViewById(ResourceIds.IdRes2.layout_notice_content);
        this.titleLayout = findViewById(ResourceIds.IdRes2.layout_title);
        this.titleView = findViewById(ResourceIds.IdRes2.tv_title);
        this.rightButton = findViewById(ResourceIds.IdRes2.btn_right);
        this.leftButton = findViewById(ResourceIds.IdRes2.btn_left);
        this.buttonBar = findViewById(ResourceIds.IdRes2.layout_buttons);
        this.dividerView = findViewById(ResourceIds.IdRes2.view_button_divider);
        // Cast to LinearLayout but held as a ViewGroup, since only addView is used on it.
        ViewGroup contentLayout = (LinearLayout) findViewById(ResourceIds.IdRes2.layout_content);
        // A null or empty title hides the whole title row.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
            this.titleView.setGravity(this.titleGravity);
        } else {
            this.titleLayout.setVisibility(View.GONE);
        }
        // Sizes of 1 or less keep the layout's size.
        if (this.buttonTextSize > 1.0f) {
            // For example, a buttonTextSize of 16 sets both buttons to 16 dip, even a button that
            // stays hidden.
            this.rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.buttonTextSize);
            this.leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.buttonTextSize);
        }
        View customView = getCustomContentView();
        // Only one body view is added: the subclass override first, otherwise the view from
        // setCustomContentView. With neither, the content area keeps what the layout puts in it.
        if (customView != null) {
            contentLayout.addView(customView);
        } else if (this.customContentView != null) {
            contentLayout.addView(this.customContentView);
        }
        if (!TextUtils.isEmpty(this.leftButtonText)) {
            // The button bar becomes visible as soon as either button has text; with no button
            // texts it keeps the layout's visibility.
            this.buttonBar.setVisibility(View.VISIBLE);
            this.leftButton.setVisibility(View.VISIBLE);
            this.leftButton.setText(this.leftButtonText);
            if (!this.useDefaultTextColor) {
                this.leftButton.setTextColor(this.leftTextColor);
            }
            // Only one button: hide the divider and use the single-button style
            if (TextUtils.isEmpty(this.rightButtonText)) {
                this.dividerView.setVisibility(View.GONE);
                // Runs after the custom color above, so a single left button always gets the
                // single-button color, even after setLeftTextColor.
                this.leftButton.setTextColor(this.context.getResources().getColor(ResourceIds.ColorIds.single_button_text));
                this.leftButton.setBackgroundResource(ResourceIds.DrawableIds.bg_single_button);
            }
            this.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before calling the listener, so the listener runs while the dialog
                    // is already closing.
                    if (TopNoticeView.this.leftDismissOnClick) {
                        TopNoticeView.this.dismiss();
                    }
                    if (TopNoticeView.this.leftClickListener != null) {
                        TopNoticeView.this.leftClickListener.onClick(view);
                    }
                }
            });
        }
        // A right button on its own keeps the divider and the layout's styling; the single-button
        // style is applied only to the left button, and setLeftTextColor never affects this one.
        if (!TextUtils.isEmpty(this.rightButtonText)) {
            this.buttonBar.setVisibility(View.VISIBLE);
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightButton.setText(this.rightButtonText);
            this.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TopNoticeView.this.rightDismissOnClick) {
                        TopNoticeView.this.dismiss();
                    }
                    if (TopNoticeView.this.rightClickListener != null) {
                        TopNoticeView.this.rightClickListener.onClick(view);
                    }
                }
            });
        }
    }
}
