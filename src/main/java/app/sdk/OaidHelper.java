package app.sdk;

import android.content.Context;

/**
 * Device advertising ids (OAID, VAID, AAID). The vendor id SDK that supplies them is not part of
 * this build, so every id is empty until one is known; the request params send them as they are.
 */
public class OaidHelper {
    private static final OaidHelper INSTANCE = new OaidHelper();

    private final String oaid = "";
    private final String vaid = "";
    private final String aaid = "";

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to start: without the vendor id SDK no id can be read.
     */
    public void init(Context context) {
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public String getOaidByMsa() {
        return oaid;
    }

    public String getOaidByThird() {
        return "";
    }

    public String getUnionOaid() {
        return oaid;
    }
}
