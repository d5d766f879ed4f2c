/*
 * Static, so there is one value for the whole process.
 */
package app.imconfig;

/**
 * The IM app id of the last login.
 */
public class ImConfig {

    public static int appId;
}
