package app.sdk;

public class ForceUpdateChecker {
}
