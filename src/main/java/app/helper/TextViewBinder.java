/*
 * Static helpers that take possibly null views and data and set text and visibility in one step,
 * so an empty value hides its view instead of leaving stale text. Most of them end in
 * setSuffixTag, where that empty-means-GONE rule lives. bindTags instead builds small TextViews on
 * the fly inside a LinearLayout, with colours from the server.
 */
package app.helper;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.entity.TagInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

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
        // The text is set even when empty, so a recycled row never keeps the previous game's
        // label.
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
        // A null name stays null and is hidden; with maxLength 4, a six-character name keeps its
        // first four characters.
        if (className != null && className.length() > maxLength) {
            className = className.substring(0, maxLength);
        }
        setSuffixTag(view, className);
    }

    /**
     * The game's score; the score layout hides when the game has none.
     */
    public static void bindScore(View layout, TextView scoreView, AppInfo appInfo) {
        // A missing app, score info or score all count as no score, and the score view is cleared
        // to match.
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
    /**
     * The discount as "N折" (the rate times ten); without a discount the text given instead (a
     * free-version tag, a discount text), and with neither the view takes hiddenVisibility.
     */
    public static void setDiscount(TextView view, float discount, String text, int hiddenVisibility) {
        if (view == null) {
            return;
        }
        // Only a rate strictly between 0 and 1 counts; 0, negatives and 1 or more keep the text
        // given. For 0.85f, the float's exact value times ten rounds half-up to 8.5, giving
        // "8.5折". For 0.8f it rounds to 8.0, and stripping trailing zeros gives "8折".
        if (discount > 0 && discount < 1) {
            text = new BigDecimal(discount).multiply(BigDecimal.TEN).setScale(1, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "折";
        }
        view.setText(text);
        // hiddenVisibility lets a caller keep the space with INVISIBLE; the three-argument
        // overload below uses GONE.
        view.setVisibility(TextUtils.isEmpty(text) ? hiddenVisibility : View.VISIBLE);
    }

    public static void setDiscount(TextView view, float discount, String text) {
        setDiscount(view, discount, text, View.GONE);
    }

    /**
     * The game's class and size on one label; the divider before it shows only with a label.
     */
    public static void bindLabels(View divider, TextView labelView, AppInfo appInfo) {
        // Parts are joined with " · ", so a class plus a size show both, while a size of 0 leaves
        // only the class.
        List<String> parts = new ArrayList<>();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getClassName())) {
            parts.add(appInfo.getClassName());
        }
        // The size needs labelView's context to format it, so it is left out when labelView is
        // null.
        if (appInfo != null && appInfo.getSize() > 0 && labelView != null) {
            parts.add(Formatter.formatShortFileSize(labelView.getContext(), appInfo.getSize()));
        }
        String label = TextUtils.join(" · ", parts);
        setSuffixTag(labelView, label);
        if (divider != null) {
            divider.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * One small coloured label per tag, the free-version tag first; the row hides without tags.
     */
    public static void bindTags(LinearLayout layout, List<TagInfo> tags, String freeTag) {
        if (layout == null) {
            return;
        }
        // Old tags are removed first, so a reused layout never stacks labels from an earlier bind.
        layout.removeAllViews();
        if (!TextUtils.isEmpty(freeTag)) {
            addTag(layout, freeTag, null);
        }
        if (tags != null) {
            for (TagInfo tag : tags) {
                // Each tag takes its own colour; tags with no text are dropped inside addTag.
                addTag(layout, tagText(tag), tag.getColor());
            }
        }
        // Visibility follows the children actually added, so a list made only of empty tags still
        // hides the row.
        layout.setVisibility(layout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The tags' names on one view, apart by " | "; the view hides without tags.
     */
    public static void bind(TextView view, List<TagInfo> tags) {
        List<String> names = new ArrayList<>();
        if (tags != null) {
            for (TagInfo tag : tags) {
                // Nameless tags are skipped, so no empty segment appears between separators.
                if (!TextUtils.isEmpty(tagText(tag))) {
                    names.add(tagText(tag));
                }
            }
        }
        setSuffixTag(view, TextUtils.join(" | ", names));
    }

    /**
     * A tag or card title as it is shown and reported: without the tab characters the server may put in it.
     */
    public static String formatTag(String tag) {
        // Only tab characters are removed; other whitespace stays.
        return tag == null ? null : tag.replace("\t", "");
    }

    public static String tagText(TagInfo tag) {
        if (tag == null) {
            return null;
        }
        // The tag's own text is preferred, and its class name is used when that text is empty.
        return !TextUtils.isEmpty(tag.getTag()) ? tag.getTag() : tag.getClassName();
    }

    public static void addTag(LinearLayout layout, String text, String color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // This default colour stays when the server gives none or Color.parseColor rejects it. A
        // colour without a leading # gets one added first, so "FF0000" becomes "#FF0000".
        int textColor = 0xFFFF6A00;
        try {
            if (!TextUtils.isEmpty(color)) {
                textColor = Color.parseColor(color.startsWith("#") ? color : "#" + color);
            }
        } catch (IllegalArgumentException ignored) {
            // A colour the server spells wrongly keeps the default.
        }
        // Padding and margin are 4dp turned into pixels by the screen density and cut to an int;
        // at density 2.75 that is 11px.
        float density = layout.getResources().getDisplayMetrics().density;
        TextView tagView = new TextView(layout.getContext());
        tagView.setText(text);
        tagView.setSingleLine();
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tagView.setTextColor(textColor);
        tagView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (4 * density);
        layout.addView(tagView, params);
    }
}
