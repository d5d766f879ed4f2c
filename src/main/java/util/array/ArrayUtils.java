/*
 * Wraps an array as a fixed-size List backed by it through Arrays.asList. Writes go through to the
 * array, add and remove throw, and a null array throws.
 */
package util.array;

import java.util.Arrays;
import java.util.List;

/**
 * 数组工具类
 */
public class ArrayUtils {

    /**
     * 将数组转换为List对象
     */
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
