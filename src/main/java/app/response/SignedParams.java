package app.response;

/**
 * A format's encrypted signature and its decrypted form, as the signature service returns them.
 */
public final class SignedParams {
    public final String signEncrypted;
    public final String signDecrypted;

    public SignedParams(String signEncrypted, String signDecrypted) {
        this.signEncrypted = signEncrypted;
        this.signDecrypted = signDecrypted;
    }

    public final String getSignEncrypted() {
        return signEncrypted;
    }

    public final String getSignDecrypted() {
        return signDecrypted;
    }
}
