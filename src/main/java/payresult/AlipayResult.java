/*
 * Wraps the map Alipay's payV2 returns. parse() copies the three known keys into fields, and until
 * it runs every getter returns null.
 */
package payresult;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers with: resultStatus (9000 paid, 6001 cancelled, 8000
 * processing, 6002 network error, other codes failed), result and memo.
 */
public class AlipayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * A null map returns early and leaves every field null, the same as never calling parse().
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Fields that were never read print as "null", which keeps the output useful before
        // parse() runs.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
