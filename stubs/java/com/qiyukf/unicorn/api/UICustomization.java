// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.unicorn.api;

/** Looks of the service chat. */
public class UICustomization {

    public boolean titleCenter;
    public String rightAvatar;
}
