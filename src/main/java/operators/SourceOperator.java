package operators;

import java.util.Objects;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Common base class for single source operators.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public abstract class SourceOperator<T, R> extends Flowable<R> {

    /** The source consumed by this operator. */
    public final Flowable<T> source;

    /**
     * Constructs a SourceOperator with the defined source.
     *
     * @param source the source
     */
    public SourceOperator(Flowable<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
