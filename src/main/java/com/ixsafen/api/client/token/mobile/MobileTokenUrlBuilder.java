/*
 * Maps a token's region to a v3 API base URL. A null or empty region, or "EU" in any letter case,
 * gives the shared base URL; any other region is inserted as a subdomain.
 */
package com.ixsafen.api.client.token.mobile;

import com.ixsafen.api.client.token.Token;
import com.ixsafen.api.client.util.StringUtil;

final class MobileTokenUrlBuilder {

    private final Token token;

    private MobileTokenUrlBuilder(Token token) {
        this.token = token;
    }

    public static MobileTokenUrlBuilder with(Token token) {
        return new MobileTokenUrlBuilder(token);
    }

    public String buildUrl() {
        String tokenRegion = token.getRegion();

        return shouldRedirectToBaseUrl(tokenRegion) ? "https://api.idcheck.example/v3/" : String.format("https://api.%s.idcheck.example/v3/", tokenRegion);
    }

    private boolean shouldRedirectToBaseUrl(String tokenRegion) {
        return isDefaultRegion(tokenRegion) || StringUtil.isNullOrEmpty(tokenRegion);
    }

    private boolean isDefaultRegion(String region) {
        return "EU".equalsIgnoreCase(region);
    }
}
