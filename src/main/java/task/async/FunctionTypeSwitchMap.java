/*
 * A lookup table from FunctionType ordinal to a case number: ORDER maps to 1, QUERY_RESULT maps to
 * 2, and every other constant maps to 0. Each entry is set in its own try block, so a constant
 * missing from the enum at runtime leaves that slot at 0 and the class still loads.
 */
package task.async;

import com.tengtren.core.enums.FunctionType;

// FunctionType 的 switch 映射表
public class FunctionTypeSwitchMap {

    public static final int[] $SwitchMap$com$tengtren$core$enums$FunctionType = new int[FunctionType.values().length];

    static {
        try {
            $SwitchMap$com$tengtren$core$enums$FunctionType[FunctionType.ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$tengtren$core$enums$FunctionType[FunctionType.QUERY_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
