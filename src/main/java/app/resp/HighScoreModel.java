/*
 * A plain holder: the reply's info is set through setInfo and read back through getData with no
 * checks, so it stays null until set.
 */
package app.resp;

import com.brivivia.android.common.entity.HighScoreMustPlayInfo;

/**
 * The high-score must-play page's reply (cmd 10229) as HighScoreApi posts it.
 */
public class HighScoreModel {
    private HighScoreMustPlayInfo info;

    public HighScoreMustPlayInfo getData() {
        return info;
    }

    public void setInfo(HighScoreMustPlayInfo info) {
        this.info = info;
    }
}
