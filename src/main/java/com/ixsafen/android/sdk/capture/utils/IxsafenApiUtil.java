/*
 * Builds the API client from a token provider and the SDK configuration. The config supplies the
 * base URL and the certificate pinning hashes, and the factory result is returned.
 */
package com.ixsafen.android.sdk.capture.utils;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.api.client.IxsafenAPI;
import com.ixsafen.api.client.IxsafenAPIFactory;
import com.ixsafen.api.client.token.TokenProvider;

import k2.j_2;

public final class IxsafenApiUtil {

    /**
     * The constructor is private, so this is the only instance, though the factory method is
     * static and needs none.
     */
    public static final IxsafenApiUtil INSTANCE = new IxsafenApiUtil();

    private IxsafenApiUtil() {
    }

    public static final IxsafenAPI createIxsafenApiClient(
            TokenProvider tokenProvider,
            IxsafenConfig ixsafenConfig
    ) {
        j_2.e(tokenProvider, "tokenProvider");
        j_2.e(ixsafenConfig, "ixsafenConfig");

        // Certificate pinning hashes come from the same config as the URL, so requests are pinned
        // to keys for that server.
        IxsafenAPI api = IxsafenAPIFactory.create(
                tokenProvider,
                ixsafenConfig.getBaseUrl(),
                ixsafenConfig.getApiCertificatePinningPKHashes()
        );

        j_2.d(api,
                "create(\n            tokenProvider,\n            ixsafenConfig.baseUrl,\n            ixsafenConfig.apiCertificatePinningPKHashes\n        )");

        return api;
    }
}
