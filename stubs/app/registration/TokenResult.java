package app.registration;

/**
 * Stand-in for the Firebase installations entry (not served here) that app.ui5.FeedItemBinder's
 * builder makes; nothing reads what it is given.
 */
public final class TokenResult {

    public TokenResult(String context, RegistrationStatus registrationStatus, String holder, String model, Long expiresInSecs, Long tokenCreationEpochInSecs, String items) {
    }
}
