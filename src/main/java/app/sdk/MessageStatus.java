package app.sdk;

public class MessageStatus {
}
