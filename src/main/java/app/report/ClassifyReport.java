/*
 * Sends classification and sub-account events as ClassifyReport objects, which reuse the
 * BaseReport parameter holder but fill only the keys set here, so none of the app or SDK profile
 * travels with them. reportGameClassify first sends the game scene event, then a separate classify
 * event.
 */
package app.report;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import org.json.JSONException;

import analytics.Analytics;

public class ClassifyReport extends BaseReport {
    public static void reportGameClassify(String[] gameplayClassify, String[] subjectClassify) {
        BaseReport.reportGame();
        ClassifyReport.reportClassifyArrays(gameplayClassify, subjectClassify);
    }

    public static void reportClassifyArrays(String[] gameplayClassify, String[] subjectClassify) {
        try {
            ClassifyReport classifyReport = new ClassifyReport();
            // A null array leaves its key out, since iterating it in ReportParams would throw;
            // with both null, an event with no keys is still sent.
            if (gameplayClassify != null) {
                classifyReport.setGameplayClassify(gameplayClassify);
            }
            if (subjectClassify != null) {
                classifyReport.setSubjectClassify(subjectClassify);
            }
            Analytics.report(classifyReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportSubAccount(SubAccountInfo subAccountInfo) {
        // A null account sends nothing, while an empty id or nickname only drops that one key.
        if (subAccountInfo == null) {
            return;
        }
        try {
            ClassifyReport classifyReport = new ClassifyReport();
            if (!TextUtils.isEmpty(subAccountInfo.getAltId())) {
                classifyReport.setAltId(subAccountInfo.getAltId());
            }
            if (!TextUtils.isEmpty(subAccountInfo.getNickName())) {
                // The nickname is stored under the alt_name key through setAltName.
                classifyReport.setAltName(subAccountInfo.getNickName());
            }
            Analytics.report(classifyReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAltId(String altId) throws JSONException {
        this.params.setAltId(altId);
    }

    public void setGameplayClassify(String[] gameplayClassify) throws JSONException {
        this.params.setGameplayClassify(gameplayClassify);
    }

    public void setAltName(String altName) throws JSONException {
        this.params.setAltName(altName);
    }

    public void setSubjectClassify(String[] subjectClassify) throws JSONException {
        this.params.setSubjectClassify(subjectClassify);
    }
}
