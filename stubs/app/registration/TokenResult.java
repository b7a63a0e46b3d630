package app.registration;

/**
 * Stand-in for the Firebase installations entry (not served here) that app.ui5.FeedItemBinder's
 * builder makes: the id, registration state, tokens, expiry, creation time and error it is given.
 */
public final class TokenResult {
    public final String id;
    public final RegistrationStatus registrationStatus;
    public final String token;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String error;

    public TokenResult(String id, RegistrationStatus registrationStatus, String token, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String error) {
        this.id = id;
        this.registrationStatus = registrationStatus;
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.error = error;
    }
}
