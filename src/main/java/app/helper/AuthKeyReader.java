/*
 * Reads a key from the raw resource "btgo_authkey", looked up by name through
 * PackageUtils.getIdentifier, and returns it only when the resource holds exactly one non-empty
 * line.
 */
package app.helper;

import android.text.TextUtils;

import app.core2.SdkState;
import com.brivivia.sdk.common.utils.PackageUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AuthKeyReader {

    public static String readAuthKey() {
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = SdkState.getAppContext().getResources().openRawResource(PackageUtils.getIdentifier("btgo_authkey", "raw", SdkState.getAppContext()));
            reader = new BufferedReader(new InputStreamReader(is));
            List<String> list = new ArrayList<>();
            String str = null;
            while ((str = reader.readLine()) != null) {
                // 存在空白行则过滤
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                list.add(str);
            }

            // Zero lines or several lines give null.
            if(list.size() == 1) {
                str = list.get(0);
                return str;
            }
            return null;
        } catch (Exception e) {
            // A missing resource or read error also gives null; the finally block closes both
            // streams and ignores errors from closing.
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

}
