/*
 * A plain holder that the caller fills through its setters. Both values start at 0.
 */
package result;

/**
 * Which recycle or redeem action finished (cmds 19102/12114): the caller's own code and state,
 * echoed back with the server's answer.
 */
public class RecycleRedeemResult {
    private int resultCode;
    private int resultState;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultState() {
        return resultState;
    }

    public void setResultState(int resultState) {
        this.resultState = resultState;
    }
}
