package operators;

import mc.g_2;

public final class SubscribeOperator<T> extends g_2<T> {

    /**
     * The upstream publisher to consume.
     */
    public final ge.a_2<? extends T> source;

    public SubscribeOperator(ge.a_2<? extends T> source) {
        this.source = source;
    }

    @Override
    public void k(ge.b_2<? super T> s) {
        source.a(s);
    }
}
