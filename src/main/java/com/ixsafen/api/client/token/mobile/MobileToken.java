/*
 * Mobile token whose format and region are derived from the token string at construction. A value
 * starting with "sdk" counts as the new format, and its region is parsed from the string; any
 * other value is the old format with region "EU". Any region passed to the constructor is
 * overwritten by this derivation. buildUrl passes the token to MobileTokenUrlBuilder, which turns
 * the region into an API base URL.
 */
package com.ixsafen.api.client.token.mobile;

import com.ixsafen.api.client.token.Token;

public class MobileToken extends Token {

    private final MobileTokenFormat tokenFormat;

    public MobileToken(String tokenValue) {
        this(tokenValue, null);
    }

    public MobileToken(String tokenValue, String region) {
        super(tokenValue, region);
        // The format must be set before the region, because findRegion reads tokenFormat.
        this.tokenFormat = findTokenFormat();
        this.region = findRegion();
    }

    @Override
    public boolean containsApplicantId() {
        return false;
    }

    @Override
    public String buildUrl() {
        return MobileTokenUrlBuilder.with(this).buildUrl();
    }

    public MobileTokenFormat getTokenFormat() {
        return this.tokenFormat;
    }

    private String findRegion() {
        return (MobileTokenFormat.MOBILE_NEW_TOKEN_FORMAT.equals(tokenFormat) ? extractRegionByNewFormat(tokenValue) : "EU");
    }

    private MobileTokenFormat findTokenFormat() {
        return (tokenValue.startsWith(MobileTokenConstants.IXSAFEN_NEW_TOKEN_FORMAT_PREFIX) ? MobileTokenFormat.MOBILE_NEW_TOKEN_FORMAT : MobileTokenFormat.MOBILE_OLD_TOKEN_FORMAT);
    }

    // The region is the last "_"-separated part of the first "."-separated group, if there are more than two parts
    private String extractRegionByNewFormat(String tokenValue) {
        // For example, "sdk_abc_us.xyz" gives the first group "sdk_abc_us" and three parts, so the
        // region is "us". "sdk_abc.xyz" has only two parts and keeps "EU".
        String region = "EU";

        if (tokenValue.contains(MobileTokenConstants.IXSAFEN_TOKEN_GROUP_SEPARATOR)) {
            // String.split takes a regex, so the "." is escaped to match a literal dot. The "_"
            // used below needs no escape.
            String[] tokenElements = tokenValue.split("\\" + MobileTokenConstants.IXSAFEN_TOKEN_GROUP_SEPARATOR);
            String firstGroupOfTokenElements = tokenElements[0];

            if (firstGroupOfTokenElements.contains(MobileTokenConstants.IXSAFEN_TOKEN_SEPARATOR)) {
                String[] firstGroupTokenElements = firstGroupOfTokenElements.split(MobileTokenConstants.IXSAFEN_TOKEN_SEPARATOR);
                if (firstGroupTokenElements.length > 2) {
                    region = firstGroupTokenElements[firstGroupTokenElements.length - 1];
                }
            }
        }
        return region;
    }

    public enum MobileTokenFormat {
        MOBILE_NEW_TOKEN_FORMAT,
        MOBILE_OLD_TOKEN_FORMAT
    }
}
