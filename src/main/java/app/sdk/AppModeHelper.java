package app.sdk;

public class AppModeHelper {
}
