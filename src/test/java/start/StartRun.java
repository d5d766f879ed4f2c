/*
 * Runs the app once by hand instead of checking anything. It launches either the app's launcher
 * or, with -Dlaunch=game, the example game. It then applies each step from -Dsteps in order
 * through AppDriver, saves a screenshot and prints the current activity, the visible texts and any
 * last toast. The server is static, so it is started once before the application's onCreate sends
 * its first requests and stopped after the run.
 */
package start;

import android.content.Intent;

import java.io.File;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import stubgame.ExampleGameActivity;
import stubserver.StubServer;

/**
 * The start command (README): starts the stand-in server, launches the app from its launcher, walks the
 * optional steps given in -Dsteps, then writes target/start/screen.png and prints the visible texts.
 * Steps, separated by ';': tap:ID-or-text, tap:ID#N (the Nth view with that id), hold:ID-or-text (long press), type:ID-or-text=text (=@sms: the code the stand-in
 * last sent), back, wait:seconds, jump:{JumpInfo JSON}, relaunch, apps:package,... (other apps the phone has).
 * Not part of the test run (surefire excludes it); run it with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartRun {
    private static StubServer server;

    /** Before the application is created: its onCreate already sends requests. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        // A phone has external storage: the download screens write there.
        ShadowEnvironment.addExternalDir(new File("target/start/sdcard").getAbsolutePath());
        // -Dlaunch=game: the example game (stubs/game), the SDK's host, in place of the launcher.
        AppDriver app = "game".equals(System.getProperty("launch"))
                ? AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ExampleGameActivity.class)) : AppDriver.launch();
        // With no -Dsteps the property is empty, so the loop only skips an empty step and the
        // screen after launch is what gets captured.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("== step " + step);
            // Only the first colon splits verb from argument. A jump step such as
            // jump:{"actid":11} keeps the colons inside its JSON argument.
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "tap": app.tap(arg); break;
                case "hold": app.hold(arg); break;
                // The view is named by the text before the first '=' and the typed text follows
                // it. For example, type:et_phone=13800000001 types that number into et_phone, and
                // the suffix =@sms types server.lastSmsCode instead.
                case "type": app.type(arg.substring(0, arg.indexOf('=')), arg.endsWith("=@sms") ? server.lastSmsCode : arg.substring(arg.indexOf('=') + 1)); break;
                case "back": app.back(); break;
                // The argument is in seconds and may be fractional. For example, wait:1.5 becomes
                // 1500 ms, and anything below a millisecond is dropped by the cast.
                case "wait": app.waitFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000))); break;
                case "jump": app.jump(arg); break;
                case "relaunch": app.relaunch(); break;
                case "apps": app.installApps(arg); break;
                // An unknown verb stops the run before any screenshot is taken.
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        // -Dshot replaces the default screenshot path.
        File png = new File(System.getProperty("shot", "target/start/screen.png"));
        app.screenshot(png);
        System.out.println("== screen: " + app.current().getClass().getName() + " -> " + png.getAbsolutePath());
        for (String text : app.visibleTexts()) {
            System.out.println("   " + text);
        }
        if (AppDriver.lastToast() != null) {
            System.out.println("== last toast: " + AppDriver.lastToast());
        }
    }
}
