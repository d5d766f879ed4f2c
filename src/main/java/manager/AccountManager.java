/*
 * Holds account flags in one instance that lives as long as the process.
 */
package manager;

/**
 * Account state kept for the app's run: whether the password was reset (find password) in it.
 */
public class AccountManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * False until setPasswordReset is called.
     */
    private boolean passwordReset;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void setPasswordReset(boolean passwordReset) {
        this.passwordReset = passwordReset;
    }
}
