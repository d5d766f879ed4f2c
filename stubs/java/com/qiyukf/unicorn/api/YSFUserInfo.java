// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.unicorn.api;

/** The visitor: user id and a JSON array of key/value fields. */
public class YSFUserInfo {

    public String userId;
    public String data;
}
