package app.sdk;

public class FloatView {
}
