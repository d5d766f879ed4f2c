package app.util2;

import java.math.BigDecimal;

/**
 * Money as shown next to a currency sign: at most two decimals, without trailing zeros
 * (12.50 -> "12.5", 30.00 -> "30").
 */
public class PriceFormatter {

    public static String format(double money) {
        // Example: 12.345 rounds half up to 12.35, while 30.0 becomes 30.00 and then strips to
        // 3E+1, which toPlainString prints as "30".
        BigDecimal value = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Zero is handled apart, so 0.00 always prints as "0" without relying on
        // stripTrailingZeros.
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * A money text from the server; text that is not a number is shown as it is.
     */
    public static String format(String money) {
        try {
            // " 12.5 " parses, because parseDouble trims spaces; null throws NullPointerException,
            // which is caught and gives "0".
            return format(Double.parseDouble(money));
        } catch (NumberFormatException | NullPointerException e) {
            return money == null ? "0" : money;
        }
    }
}
