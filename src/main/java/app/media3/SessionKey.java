/*
 * Holds the client ID and cipher key scraped from a player script, with null-safe value equality
 * on both fields.
 */
package app.media3;

import app.strings.StringDecoder;

public final class SessionKey {
    public String clientId;
    public String cipherKey;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionKey)) {
            return false;
        }
        SessionKey sessionKey = (SessionKey) o;
        String ownClientId = this.clientId;
        String otherClientId = sessionKey.clientId;
        // Two null client IDs count as equal, and a null on only one side does not.
        if (ownClientId == null ? otherClientId != null : !ownClientId.equals(otherClientId)) {
            return false;
        }
        String ownCipherKey = this.cipherKey;
        String otherCipherKey = sessionKey.cipherKey;
        return ownCipherKey != null ? ownCipherKey.equals(otherCipherKey) : otherCipherKey == null;
    }

    @Override
    public final int hashCode() {
        String ownClientId = this.clientId;
        int hashCode = ownClientId == null ? 0 : ownClientId.hashCode();
        String ownCipherKey = this.cipherKey;
        // This follows the usual 31-multiplier scheme with nulls hashed as 0. Both null gives (0 +
        // 31) * 31 + 0 = 961.
        return ((hashCode + 31) * 31) + (ownCipherKey != null ? ownCipherKey.hashCode() : 0);
    }

    /**
     * A null field appears as the text "null", since StringBuilder appends it that way.
     */
    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-393987417902196L, table));
        sb.append(this.clientId);
        sb.append(StringDecoder.decode(-394154921626740L, table));
        sb.append(this.cipherKey);
        sb.append(StringDecoder.decode(-394189281365108L, table));
        return sb.toString();
    }
}
