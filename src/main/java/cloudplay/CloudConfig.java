/*
 * Plain static fields, null until set. CloudLauncher and TelriBexApi read them.
 */
package cloudplay;

/**
 * The cloud player's credentials and service domain, as the server last gave them.
 */
public class CloudConfig {

    public static String accessToken;
    public static String secretKey;
    public static String domainName;
}
