/*
 * A null value becomes an empty string, and if the encoder throws, the value goes into the query
 * unencoded.
 */
package app.util;

import java.net.URLEncoder;

/**
 * URL-encodes (UTF-8) a value put into a query string.
 */
public class JsonCodec {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Spaces become '+' and reserved characters become %XX escapes, as form encoding does.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
