package operators;

import java.util.Objects;

import mc.g_2;

/**
 * Common base class for single source operators.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public abstract class SourceOperator<T, R> extends g_2<R> {

    /** The source consumed by this operator. */
    public final g_2<T> source;

    /**
     * Constructs a SourceOperator with the defined source.
     *
     * @param source the source
     */
    public SourceOperator(g_2<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
