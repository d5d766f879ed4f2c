package operators;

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
    public final pc.g_2<? super T, ? extends U> mapper;

    /**
     * Constructs a MapOperator instance with the given source and mapper.
     *
     * @param source the source
     * @param mapper the mapper function
     * @throws NullPointerException if source is null.
     */
    public MapOperator(mc.g_2<T> source,
            pc.g_2<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }


    @Override
    public void k(ge.b_2<? super U> s) {
        if (s instanceof sc.a_2) {
            source.j(new MapConditionalSubscriber<T, U>((sc.a_2<? super U>) s, mapper));
        } else {
            source.j(new MapSubscriber<T, U>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends wc.b_2<T, U> {
        public final pc.g_2<? super T, ? extends U> mapper;

        public MapSubscriber(ge.b_2<? super U> actual, pc.g_2<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (d) {
                return;
            }

            if (this.e != 0) {
                a.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                d(ex);
                return;
            }

            a.onNext(v);
        }

        @Override
        public U poll() {
            T u = c.poll();
            return u != null ? Objects.requireNonNull(mapper.apply(u), "The mapper function returned a null value.") : null;
        }

        @Override
        public int requestFusion(int mode) {
            return e(mode);
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends wc.a_2<T, U> {

        public final pc.g_2<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(sc.a_2<? super U> actual, 
                pc.g_2<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (d) {
                return;
            }

            if (this.e != 0) {
                a.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                d(ex);
                return;
            }

            a.onNext(v);
        }

        @Override
        public boolean a(T t) {
            if (d) {
                return false;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                d(ex);
                return true;
            }

            return a.a(v);
        }

        @Override
        public U poll() {
            T u = c.poll();
            return u != null ? Objects.requireNonNull(mapper.apply(u), "The mapper function returned a null value.") : null;
        }

        @Override
        public int requestFusion(int mode) {
            return e(mode);
        }
    }
}
