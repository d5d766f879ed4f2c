package app.sdk;

public class SdkBootstrap {
}
