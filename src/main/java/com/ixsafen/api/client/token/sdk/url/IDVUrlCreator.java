/*
 * Builds the v3 API URL by parsing the SDK token payload and joining its base URL with "/v3/". If
 * parsing returns null, or the resulting URL is null or empty, the fixed default v3 URL is
 * returned.
 */
package com.ixsafen.api.client.token.sdk.url;

import com.ixsafen.api.client.token.sdk.model.SDKTokenPayload;
import com.ixsafen.api.client.util.StringUtil;

import j.UserConsentPageCallback;

public class IDVUrlCreator implements ApiUrlCreator {

    @Override
    public String createApiUrl(String apiToken) {
        SDKTokenPayload sdkTokenPayload = SDKTokenPayload.parseSDKTokenPayload(apiToken);
        String fullUrl = null;
        if (sdkTokenPayload != null) {
            String baseUrl = sdkTokenPayload.getBaseUrl();
            fullUrl = baseUrl;
            if (StringUtil.hasCharacter(baseUrl)) {
                fullUrl = UserConsentPageCallback.joinUrl(baseUrl, "/v3/");
            }
        }
        return StringUtil.isNullOrEmpty(fullUrl) ? "https://api.idcheck.example/v3/" : fullUrl;
    }
}
