package state;

/**
 * Whether this game's SDK session is logged in; a box hand-off (another account from the game
 * box) clears it until the next login.
 */
public class LoginState {
    public static boolean loggedIn;
}
