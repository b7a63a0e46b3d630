package app.registration;

/**
 * Stand-in for the Firebase installations registration state (not served here); no caller names
 * a state.
 */
public enum RegistrationStatus {
}
