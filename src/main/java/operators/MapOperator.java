/*
 * Applies a mapper function to each value of a source Flowable and passes the result downstream.
 * subscribeActual picks one of two subscriber wrappers, depending on whether the downstream is a
 * ConditionalSubscriber. Both wrappers support operator fusion: in fused mode the upstream queue
 * is drained through poll, which maps each item as it is taken. A mapper that throws, or that
 * returns null, ends the sequence through fail.
 */
package operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.rxjava3.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;

import org.reactivestreams.Subscriber;

import java.util.Objects;

/**
 * Maps the source values on each individual subscriber to individual values based
 * on a mapper function.
 *
 * @param <T> the input value type
 * @param <U> the output value type
 */
public final class MapOperator<T, U> extends SourceOperator<T, U> {

    /**
     * The function mapping the values from the source.
     */
    public final Function<? super T, ? extends U> mapper;

    /**
     * Constructs a MapOperator instance with the given source and mapper.
     *
     * @param source the source
     * @param mapper the mapper function
     * @throws NullPointerException if source is null.
     */
    public MapOperator(Flowable<T> source,
            Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }


    @Override
    public void subscribeActual(Subscriber<? super U> s) {
        // A conditional downstream gets the wrapper that forwards tryOnNext, so its answer for
        // each item on whether it was accepted reaches upstream instead of every item counting as
        // consumed.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(new MapConditionalSubscriber<T, U>((ConditionalSubscriber<? super U>) s, mapper));
        } else {
            source.subscribe(new MapSubscriber<T, U>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableSubscriber<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Subscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In fused mode the value sits in the upstream queue. A null onNext only signals the
            // downstream to call poll, and the mapping happens there.
            if (this.sourceMode != NONE) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // requireNonNull turns a null mapped value into a NullPointerException. fail then
                // cancels the upstream and reports it as onError, like any other mapper error.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public U poll() throws Throwable {
            T t = qs.poll();
            // A null from the queue means nothing is available right now and is returned as is; a
            // non-null item is mapped on the thread that calls poll.
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }

        @Override
        public int requestFusion(int mode) {
            // transitiveBoundaryFusion refuses fusion requests that cross a thread boundary, so
            // poll does not run the mapper on another thread.
            return transitiveBoundaryFusion(mode);
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends BasicFuseableConditionalSubscriber<T, U> {

        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalSubscriber<? super U> actual, 
                Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (this.sourceMode != NONE) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Once terminated, false is returned and the item counts as not accepted.
            if (done) {
                return false;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                // After a mapper failure true is returned, so upstream does not treat the item as
                // skipped in a sequence that fail has already ended.
                return true;
            }

            // The downstream's own answer is passed back, so a value it rejects does not use up a
            // request.
            return downstream.tryOnNext(v);
        }

        @Override
        public U poll() throws Throwable {
            T t = qs.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
