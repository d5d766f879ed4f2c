// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.unicorn.api;

/** Where a service chat comes from (uri, title, custom data), and which service group it goes to. */
public class ConsultSource {

    public long groupId;

    public ConsultSource(String uri, String title, String custom) {
    }
}
