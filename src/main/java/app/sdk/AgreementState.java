package app.sdk;

public class AgreementState {
}
