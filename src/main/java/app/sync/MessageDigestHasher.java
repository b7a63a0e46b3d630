package app.sync;

import java.security.MessageDigest;

/**
 * A message digest kept for reuse, one per pooled entry.
 */
public final class MessageDigestHasher {
    public final MessageDigest digest;

    public MessageDigestHasher(MessageDigest digest) {
        this.digest = digest;
    }
}
