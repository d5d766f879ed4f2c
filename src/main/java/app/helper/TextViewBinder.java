package app.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;

/**
 * Fills the small labels of a game row: each shows its text, or hides when there is none.
 */
public class TextViewBinder {

    /**
     * The game's suffix label (server name, version...) beside its title.
     */
    public static void setSuffixTag(TextView view, String label) {
        if (view == null) {
            return;
        }
        view.setText(label);
        view.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /**
     * The game's class name, cut to maxLength characters.
     */
    public static void setClassTag(TextView view, String className, int maxLength) {
        if (view == null) {
            return;
        }
        if (className != null && className.length() > maxLength) {
            className = className.substring(0, maxLength);
        }
        setSuffixTag(view, className);
    }

    /**
     * The game's score; the score layout hides when the game has none.
     */
    public static void bindScore(View layout, TextView scoreView, AppInfo appInfo) {
        ScoreInfo scoreInfo = appInfo == null ? null : appInfo.getScoreInfo();
        String score = scoreInfo == null ? null : scoreInfo.getScore();
        boolean hasScore = !TextUtils.isEmpty(score);
        if (scoreView != null) {
            scoreView.setText(score);
        }
        if (layout != null) {
            layout.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        }
    }
}
