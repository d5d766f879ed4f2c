package app.util;

import app.function.Callback2;

/**
 * simple static methods to be called at the start of your own methods to verify
 * argument values meet your expectations. This allows constructs such as:
 * <pre class="code">
 *
 * public void foo (..., int capacity, ...)
 * {
 *   this.capacity = Preconditions.checkPositive(capacity, "capacity");
 *   ...
 * </pre>
 */
public final class Preconditions {

    /**
     * Shared instance. EmptyCallback declares no methods, so it compiles only while every
     * Callback2 method has a default.
     */
    public static final Callback2<Object, Object> EMPTY = new EmptyCallback();
    public static final class EmptyCallback implements Callback2<Object, Object>{
    }

    /**
     * Checks that a specified argument is strictly positive.
     *
     * @param i            argument
     * @param argumentName argument name to use in the error message if assertion fails
     * @return the specified argument
     */
    public static int checkPositive(int i, String argumentName) {

        // Zero is rejected as well as negatives. For example, 0 for "capacity" gives "capacity > 0
        // required but it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(argumentName + " > 0 required but it was " + i);
        }

        return i;
    }

}
