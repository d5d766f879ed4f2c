/*
 * A chainable SpannableStringBuilder that appends text and styles only that text, using the public
 * flags field for every span.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanBuilder extends SpannableStringBuilder {
    public int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpanBuilder() {
        super("");
    }

    /**
     * The span covers only the new text. With "ab" present, appending "cd" spans indexes 2 to 4.
     */
    public SpanBuilder appendSpan(CharSequence text, Object what) {
        append(text);
        setSpan(what, length() - text.length(), length());
        return this;
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public final void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flags);
    }
}
