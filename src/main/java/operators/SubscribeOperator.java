/*
 * Wraps any Reactive Streams Publisher as a Flowable by handing each subscriber straight to the
 * source. It adds the Flowable API without adding operators or changing any signals.
 */
package operators;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class SubscribeOperator<T> extends Flowable<T> {

    /**
     * The upstream publisher to consume.
     */
    public final Publisher<? extends T> source;

    public SubscribeOperator(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
    }
}
