/*
 * Callback contract for player messages; the boolean result tells whether the message was
 * consumed.
 */
package com.sq.sdk.cloudgame;

/**
 * Told of the cloud player's messages (a what code and a JSON text); returns whether it used the
 * message.
 */
public interface ICloudSdkListener {

    boolean onMessage(int what, String json);
}
