/*
 * Identifies a client by the triple of client, api and account name. Two keys built from equal
 * parts are equal, which lets them act as the key of the clients map that
 * TelemetryCompletionListener reads.
 */
package apiclient;

import java.util.Objects;

import java.util.Arrays;

import app.work2.IncludedLayouts;

public final class ApiKey {

    public final com.google.android.gms.common.api.b_2 api;
    public final IncludedLayouts client;
    public final String accountName;
    public final int hash;

    public ApiKey(final IncludedLayouts client, final com.google.android.gms.common.api.b_2 api,
    final String accountName) {
        super();
        this.client = client;
        this.api = api;
        this.accountName = accountName;
        // The hash is computed once at construction and hashCode returns it, so later changes to
        // the parts' own hash codes are not reflected.
        this.hash = Arrays.hashCode(new Object[]{client, api, accountName});
    }

    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        final ApiKey apiKey = (ApiKey) obj;
        // Objects.equals lets any of the three parts be null.
        return Objects.equals(this.client, apiKey.client) && Objects.equals(this.api, apiKey.api) && Objects.equals(this.accountName, apiKey.accountName);
    }

    public final int hashCode() {
        return this.hash;
    }

}
