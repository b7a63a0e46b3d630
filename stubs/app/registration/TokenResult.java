package app.registration;

/**
 * Stand-in for the Firebase installations entry (not served here) that app.ui5.FeedItemBinder's
 * builder makes: it keeps the three values that the builder requires, as its message names them.
 */
public final class TokenResult {
    public final RegistrationStatus registrationStatus;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;

    public TokenResult(String context, RegistrationStatus registrationStatus, String holder, String model, Long expiresInSecs, Long tokenCreationEpochInSecs, String items) {
        this.registrationStatus = registrationStatus;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }
}
