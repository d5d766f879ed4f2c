// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.sdk.cloudgame.live.bean;

/** One member of a shared cloud session. */
public class MemberBean {

    String id;
    String uid;
    String token;
    boolean admin;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public boolean isAdmin() {
        return admin;
    }
}
