/*
 * One shared Gson serves every call. getTypeArgument reads the type a subclass fixes for its
 * parameterized superclass, and callers can pass that type to fromJson.
 */
package app.util2;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson in one place: objects to JSON text and back, and the type argument a subclass gives its
 * generic superclass.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null when the text is not JSON of that type.
     */
    public static Object fromJson(String json, Type type) {
        try {
            // Null or empty text gives null from Gson itself, without an exception.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The index-th type argument of cls's generic superclass (new ApiResponse<Foo>() {} gives Foo),
     * or null when the superclass has none.
     */
    public static Type getTypeArgument(Class<?> cls, int index) {
        Type superclass = cls.getGenericSuperclass();
        // A plain class, or a subclass of a raw generic type, has no ParameterizedType superclass.
        if (!(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) superclass).getActualTypeArguments();
        // An index past the arguments gives null; a negative index throws
        // ArrayIndexOutOfBoundsException.
        return index < arguments.length ? arguments[index] : null;
    }
}
