// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package pay.view;

/** The plugin's loading indicator; the stand-in plugin shows none. */
public class LoadingView2 {
}
