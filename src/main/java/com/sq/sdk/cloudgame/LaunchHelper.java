/*
 * A single volatile flag shared between the player screen and its launch error handling.
 */
package com.sq.sdk.cloudgame;

/**
 * Launch state shared by the player screen: exitFlag is set when the session has ended (idle,
 * bad network) so that closing the current alert closes the player too.
 */
public class LaunchHelper {

    public static volatile boolean exitFlag;
}
