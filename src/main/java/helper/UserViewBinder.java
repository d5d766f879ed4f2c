/*
 * Two static binders that push values into the user widgets and then ask each widget to render; a
 * null view makes either call a no-op.
 */
package helper;

import android.text.TextUtils;

import com.brivivia.android.ui2.syritia.widget.BaseSyritiaUserNameTitleView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;

/**
 * Fills the user's name-with-title view and head-with-frame view.
 */
public class UserViewBinder {

    /**
     * textColor -1 keeps the view's colour; highlight marks a member's name.
     */
    public static void bindNickname(BaseSyritiaUserNameTitleView view, String nickName, String titleUrl,
                                    int textColor, boolean shadow, boolean highlight) {
        if (view == null) {
            return;
        }
        // Null becomes empty, so the view never receives null as a name.
        view.setUserNickName(TextUtils.isEmpty(nickName) ? "" : nickName);
        view.setUserTitleUrl(titleUrl);
        if (textColor != -1) {
            view.setTextColor(textColor);
        }
        view.setIsHighLightNameColor(highlight);
        // bindData runs after every setter so it sees the final name, title, colour and highlight;
        // the shadow is applied only after that render.
        view.bindData();
        if (shadow) {
            view.applyTextShadow();
        }
    }

    public static void bindHeadImage(SyritiaUserImageView view, String headUrl, String frameUrl) {
        if (view == null) {
            return;
        }
        view.setUserImgUrl(headUrl);
        view.setUserSyritiaImgUrl(frameUrl);
        // loadImages comes last, once both URLs are set.
        view.loadImages();
    }
}
