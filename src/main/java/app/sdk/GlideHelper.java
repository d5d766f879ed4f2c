package app.sdk;

public class GlideHelper {
}
