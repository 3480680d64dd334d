package com.ixsafen.api.client.token.sdk.url;

import com.ixsafen.api.client.token.sdk.model.SDKTokenPayload;
import com.ixsafen.api.client.util.StringUtil;

import j.UserConsentPageCallback;

public class IDVv4UrlCreator implements ApiUrlCreator {

    @Override
    public String createApiUrl(String apiToken) {
        SDKTokenPayload sdkTokenPayload = SDKTokenPayload.parseSDKTokenPayload(apiToken);
        String fullUrl = null;
        if (sdkTokenPayload != null) {
            String baseUrl = sdkTokenPayload.getBaseUrl();
            fullUrl = baseUrl;
            if (StringUtil.hasCharacter(baseUrl)) {
                // Only a base URL that passes this check gets "/v4/" appended.
                fullUrl = UserConsentPageCallback.joinUrl(baseUrl, "/v4/");
            }
        }
        // The fallback is the v4 URL, so an unparsable token or an empty base URL still yields a v4
        // endpoint.
        return StringUtil.isNullOrEmpty(fullUrl) ? "https://api.idcheck.example/v4/" : fullUrl;
    }
}
