/*
 * Holds one scraped client profile: the ClientType it was built for plus fifteen strings taken
 * from a fetched page. WebConfigLoader.loadConfig builds it and parks it on ConfigState.
 * applyHeaders later copies seven of the strings onto an OkHttp Request.Builder. equals and
 * hashCode use all sixteen fields null-safely, so two profiles scraped from identical pages
 * compare equal and hash alike. toString interleaves seventeen decoded labels with the field
 * values in declaration order.
 */
package app.extractor;

import okhttp3.Request;

import strings.StringDecoder;

/**
 * Every field is public, final and set once in the constructor, so a cached instance's values
 * never change after it is stored on ConfigState.
 */
public final class ClientConfig {
    /**
     * loadConfig uses this type to pick the ConfigState slot the instance is stored in: settings
     * for non-mobile types, session for MOBILE and MOBILE_NULL.
     */
    public final ClientType type;
    /**
     * First of the seven fields applyHeaders sends. The others are sessionCookie, deviceId,
     * clientId, clientVersion, requestId and osVersion.
     */
    public final String authToken;
    /**
     * loadConfig calls requireNonNull on this value before construction, so configs built there
     * never hold null here. Every other field may be null.
     */
    public final String sessionCookie;
    /**
     * loadConfig drops a cached MOBILE config whose deviceId is null or empty when
     * ConfigState.shouldRefresh() also returns true.
     */
    public final String deviceId;
    public final String clientId;
    public final String clientVersion;
    public final String requestId;
    /**
     * platform, country, language, apiKey, region and timezone take part in equals, hashCode and
     * toString, but applyHeaders never sends them.
     */
    public final String platform;
    public final String country;
    public final String language;
    public final String osVersion;
    public final String apiKey;
    public final String region;
    public final String timezone;
    /**
     * loadConfig passes its contentLanguage value into this slot, not a scraped attribute.
     */
    public final String deviceModel;
    /**
     * loadConfig passes its contentCountry value into this slot.
     */
    public final String buildNumber;

    /**
     * Arguments are stored exactly as passed, in the same order as the fields, with no null or
     * format checks.
     */
    public ClientConfig(final ClientType type, final String authToken, final String sessionCookie, final String deviceId, final String clientId, final String clientVersion, final String requestId, final String platform, final String country, final String language, final String osVersion, final String apiKey, final String region, final String timezone, final String deviceModel, final String buildNumber) {
        StringDecoder.decode(-2836762952404084L, StringDecoder.table);
        this.type = type;
        this.authToken = authToken;
        this.sessionCookie = sessionCookie;
        this.deviceId = deviceId;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
        this.requestId = requestId;
        this.platform = platform;
        this.country = country;
        this.language = language;
        this.osVersion = osVersion;
        this.apiKey = apiKey;
        this.region = region;
        this.timezone = timezone;
        this.deviceModel = deviceModel;
        this.buildNumber = buildNumber;
    }

    /**
     * Calls HeaderUtils.addHeader once per sent field, in a fixed order. Each header name is
     * decoded at call time and the field value is passed unchanged, null included.
     */
    public final void applyHeaders(final Request.Builder builder) {
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2836956225932404L, StringDecoder.table), this.authToken);
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2837050715212916L, StringDecoder.table), this.sessionCookie);
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2837158089395316L, StringDecoder.table), this.deviceId);
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2837265463577716L, StringDecoder.table), this.clientId);
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2837342772989044L, StringDecoder.table), this.clientVersion);
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2837432967302260L, StringDecoder.table), this.requestId);
        HeaderUtils.addHeader(builder, StringDecoder.decode(-2837553226386548L, StringDecoder.table), this.osVersion);
    }

    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: comparing an instance with itself skips all sixteen field checks.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can make the comparison asymmetric.
        if (!(o instanceof ClientConfig)) {
            return false;
        }
        final ClientConfig clientConfig = (ClientConfig)o;
        final ClientType type = clientConfig.type;
        final ClientType type2 = this.type;
        // Each labelled block is a null-safe comparison. Breaking out of it means both values are
        // null or equal. Falling through to return false means exactly one is null or they differ.
        Label_0033: {
            if (type2 == null) {
                if (type == null) {
                    break Label_0033;
                }
            }
            else if (type2.equals(type)) {
                break Label_0033;
            }
            return false;
        }
        final String authToken = clientConfig.authToken;
        final String authToken2 = this.authToken;
        Label_0070: {
            if (authToken2 == null) {
                if (authToken == null) {
                    break Label_0070;
                }
            }
            else if (authToken2.equals(authToken)) {
                break Label_0070;
            }
            return false;
        }
        final String sessionCookie = clientConfig.sessionCookie;
        final String sessionCookie2 = this.sessionCookie;
        Label_0107: {
            if (sessionCookie2 == null) {
                if (sessionCookie == null) {
                    break Label_0107;
                }
            }
            else if (sessionCookie2.equals(sessionCookie)) {
                break Label_0107;
            }
            return false;
        }
        final String deviceId = clientConfig.deviceId;
        final String deviceId2 = this.deviceId;
        Label_0144: {
            if (deviceId2 == null) {
                if (deviceId == null) {
                    break Label_0144;
                }
            }
            else if (deviceId2.equals(deviceId)) {
                break Label_0144;
            }
            return false;
        }
        final String clientId = clientConfig.clientId;
        final String clientId2 = this.clientId;
        Label_0181: {
            if (clientId2 == null) {
                if (clientId == null) {
                    break Label_0181;
                }
            }
            else if (clientId2.equals(clientId)) {
                break Label_0181;
            }
            return false;
        }
        final String clientVersion = clientConfig.clientVersion;
        final String clientVersion2 = this.clientVersion;
        Label_0218: {
            if (clientVersion2 == null) {
                if (clientVersion == null) {
                    break Label_0218;
                }
            }
            else if (clientVersion2.equals(clientVersion)) {
                break Label_0218;
            }
            return false;
        }
        final String requestId = clientConfig.requestId;
        final String requestId2 = this.requestId;
        Label_0255: {
            if (requestId2 == null) {
                if (requestId == null) {
                    break Label_0255;
                }
            }
            else if (requestId2.equals(requestId)) {
                break Label_0255;
            }
            return false;
        }
        final String platform = clientConfig.platform;
        final String platform2 = this.platform;
        Label_0292: {
            if (platform2 == null) {
                if (platform == null) {
                    break Label_0292;
                }
            }
            else if (platform2.equals(platform)) {
                break Label_0292;
            }
            return false;
        }
        final String country = clientConfig.country;
        final String country2 = this.country;
        Label_0329: {
            if (country2 == null) {
                if (country == null) {
                    break Label_0329;
                }
            }
            else if (country2.equals(country)) {
                break Label_0329;
            }
            return false;
        }
        final String language = clientConfig.language;
        final String language2 = this.language;
        Label_0366: {
            if (language2 == null) {
                if (language == null) {
                    break Label_0366;
                }
            }
            else if (language2.equals(language)) {
                break Label_0366;
            }
            return false;
        }
        final String osVersion = clientConfig.osVersion;
        final String osVersion2 = this.osVersion;
        Label_0403: {
            if (osVersion2 == null) {
                if (osVersion == null) {
                    break Label_0403;
                }
            }
            else if (osVersion2.equals(osVersion)) {
                break Label_0403;
            }
            return false;
        }
        final String apiKey = clientConfig.apiKey;
        final String apiKey2 = this.apiKey;
        Label_0440: {
            if (apiKey2 == null) {
                if (apiKey == null) {
                    break Label_0440;
                }
            }
            else if (apiKey2.equals(apiKey)) {
                break Label_0440;
            }
            return false;
        }
        final String region = clientConfig.region;
        final String region2 = this.region;
        Label_0477: {
            if (region2 == null) {
                if (region == null) {
                    break Label_0477;
                }
            }
            else if (region2.equals(region)) {
                break Label_0477;
            }
            return false;
        }
        final String timezone = clientConfig.timezone;
        final String timezone2 = this.timezone;
        Label_0514: {
            if (timezone2 == null) {
                if (timezone == null) {
                    break Label_0514;
                }
            }
            else if (timezone2.equals(timezone)) {
                break Label_0514;
            }
            return false;
        }
        final String deviceModel = clientConfig.deviceModel;
        final String deviceModel2 = this.deviceModel;
        Label_0551: {
            if (deviceModel2 == null) {
                if (deviceModel == null) {
                    break Label_0551;
                }
            }
            else if (deviceModel2.equals(deviceModel)) {
                break Label_0551;
            }
            return false;
        }
        final String buildNumber = clientConfig.buildNumber;
        final String buildNumber2 = this.buildNumber;
        // The last field needs no label. Its null-safe comparison is the method's result, so the
        // method returns true only when all sixteen fields matched.
        if (buildNumber2 == null) {
            return buildNumber == null;
        }
        return buildNumber2.equals(buildNumber);
    }

    @Override
    public int hashCode() {
        final ClientType type = this.type;
        // 43 stands in for any null field. n starts at 43 so that a null buildNumber keeps that
        // value without a separate branch.
        int n = 43;
        int n2;
        // Every field uses the same rule: null contributes 43, otherwise its own hashCode. This
        // keeps the hash consistent with equals, which treats two nulls as equal.
        if (type == null) {
            n2 = 43;
        }
        else {
            n2 = this.type.hashCode();
        }
        final String authToken = this.authToken;
        int hashCode;
        if (authToken == null) {
            hashCode = 43;
        }
        else {
            hashCode = this.authToken.hashCode();
        }
        final String sessionCookie = this.sessionCookie;
        int hashCode2;
        if (sessionCookie == null) {
            hashCode2 = 43;
        }
        else {
            hashCode2 = this.sessionCookie.hashCode();
        }
        final String deviceId = this.deviceId;
        int hashCode3;
        if (deviceId == null) {
            hashCode3 = 43;
        }
        else {
            hashCode3 = this.deviceId.hashCode();
        }
        final String clientId = this.clientId;
        int hashCode4;
        if (clientId == null) {
            hashCode4 = 43;
        }
        else {
            hashCode4 = this.clientId.hashCode();
        }
        final String clientVersion = this.clientVersion;
        int hashCode5;
        if (clientVersion == null) {
            hashCode5 = 43;
        }
        else {
            hashCode5 = this.clientVersion.hashCode();
        }
        final String requestId = this.requestId;
        int hashCode6;
        if (requestId == null) {
            hashCode6 = 43;
        }
        else {
            hashCode6 = this.requestId.hashCode();
        }
        final String platform = this.platform;
        int hashCode7;
        if (platform == null) {
            hashCode7 = 43;
        }
        else {
            hashCode7 = this.platform.hashCode();
        }
        final String country = this.country;
        int hashCode8;
        if (country == null) {
            hashCode8 = 43;
        }
        else {
            hashCode8 = this.country.hashCode();
        }
        final String language = this.language;
        int hashCode9;
        if (language == null) {
            hashCode9 = 43;
        }
        else {
            hashCode9 = this.language.hashCode();
        }
        final String osVersion = this.osVersion;
        int hashCode10;
        if (osVersion == null) {
            hashCode10 = 43;
        }
        else {
            hashCode10 = this.osVersion.hashCode();
        }
        final String apiKey = this.apiKey;
        int hashCode11;
        if (apiKey == null) {
            hashCode11 = 43;
        }
        else {
            hashCode11 = this.apiKey.hashCode();
        }
        final String region = this.region;
        int hashCode12;
        if (region == null) {
            hashCode12 = 43;
        }
        else {
            hashCode12 = this.region.hashCode();
        }
        final String timezone = this.timezone;
        int hashCode13;
        if (timezone == null) {
            hashCode13 = 43;
        }
        else {
            hashCode13 = this.timezone.hashCode();
        }
        final String deviceModel = this.deviceModel;
        int hashCode14;
        if (deviceModel == null) {
            hashCode14 = 43;
        }
        else {
            hashCode14 = this.deviceModel.hashCode();
        }
        final String buildNumber = this.buildNumber;
        if (buildNumber != null) {
            n = buildNumber.hashCode();
        }
        // Folds the sixteen parts as h = h * 59 + part, starting from 59 + typePart. With every
        // field null this gives 59 + 43 = 102, then 102 * 59 + 43 = 6061, and so on. The int
        // arithmetic wraps silently on overflow, which is acceptable for a hash.
        return (((((((((((((((59 + n2) * 59 + hashCode) * 59 + hashCode2) * 59 + hashCode3) * 59 + hashCode4) * 59 + hashCode5) * 59 + hashCode6) * 59 + hashCode7) * 59 + hashCode8) * 59 + hashCode9) * 59 + hashCode10) * 59 + hashCode11) * 59 + hashCode12) * 59 + hashCode13) * 59 + hashCode14) * 59 + n;
    }

    @Override
    public String toString() {
        // The output includes authToken, sessionCookie and apiKey verbatim, so any log of a
        // ClientConfig carries those values. A null field prints as "null".
        return StringDecoder.decode(-2837621945863284L, StringDecoder.table) + this.type + StringDecoder.decode(-2837712140176500L, StringDecoder.table) + this.authToken + StringDecoder.decode(-2837772269718644L, StringDecoder.table) + this.sessionCookie + StringDecoder.decode(-2837845284162676L, StringDecoder.table) + this.deviceId + StringDecoder.decode(-2837918298606708L, StringDecoder.table) + this.clientId + StringDecoder.decode(-2837961248279668L, StringDecoder.table) + this.clientVersion + StringDecoder.decode(-2838017082854516L, StringDecoder.table) + this.requestId + StringDecoder.decode(-2838102982200436L, StringDecoder.table) + this.platform + StringDecoder.decode(-2838158816775284L, StringDecoder.table) + this.country + StringDecoder.decode(-2838188881546356L, StringDecoder.table) + this.language + StringDecoder.decode(-2838270485924980L, StringDecoder.table) + this.osVersion + StringDecoder.decode(-2838364975205492L, StringDecoder.table) + this.apiKey + StringDecoder.decode(-2838437989649524L, StringDecoder.table) + this.region + StringDecoder.decode(-2838519594028148L, StringDecoder.table) + this.timezone + StringDecoder.decode(-2838584018537588L, StringDecoder.table) + this.deviceModel + StringDecoder.decode(-2838609788341364L, StringDecoder.table) + this.buildNumber + StringDecoder.decode(-2838635558145140L, StringDecoder.table);
    }
}
