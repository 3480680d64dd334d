/*
 * After a task finishes, builds one method-invocation telemetry entry and posts it as message 18
 * to the manager's handler. onComplete returns without posting when telemetry is off, when the
 * root configuration has b unset, when no client is registered under key, when the client is not a
 * BaseServiceClient, or when getTelemetryConfiguration filters the api id out. Limits come from
 * the connection's configuration, from the root configuration, or from fixed defaults.
 */
package apiclient;

import android.os.Handler;
import android.os.SystemClock;

import client.BaseServiceClient;
import client.TelemetryConfigStore;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.tasks.Task;

import tasks.CompletionListener;

public final class TelemetryCompletionListener implements CompletionListener {
    public final AlertRepositoryImpl manager;
    public final int apiId;
    public final ApiKey key;
    /**
     * The wall-clock start is sent as it is; a value of zero or less turns timing off.
     */
    public final long startTimeMillis;
    /**
     * This start is on the SystemClock.elapsedRealtime clock and is used only to compute latency.
     */
    public final long elapsedStartMillis;

    public TelemetryCompletionListener(AlertRepositoryImpl apiManager, int apiId, ApiKey key,
            long startTimeMillis, long elapsedStartMillis) {
        this.manager = apiManager;
        this.apiId = apiId;
        this.key = key;
        this.startTimeMillis = startTimeMillis;
        this.elapsedStartMillis = elapsedStartMillis;
    }

    // Returns the connection's telemetry configuration if this api id may be logged, else null.
    public static ConnectionTelemetryConfiguration getTelemetryConfiguration(final CryptoAgreementsState connection, final BaseServiceClient serviceClient, final int apiId) {
        final zzk connectionInfo = serviceClient.connectionInfo;
        ConnectionTelemetryConfiguration configuration;
        if (connectionInfo == null) {
            configuration = null;
        }
        else {
            configuration = connectionInfo.d;
        }
        // Returns null unless configuration.b is set. With an include list d, the id must be in
        // it; the exclude list f is checked only when d is null. Example: d = {3, 7} with apiId 5
        // gives null, while apiId 7 moves on to the call-count check.
        if (configuration != null && configuration.b) {
            final int[] included = configuration.d;
            boolean found = false;
            if (included != null) {
                for (int j = 0; j < included.length; j++) {
                    if (included[j] == apiId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            }
            else {
                final int[] excluded = configuration.f;
                if (excluded != null) {
                    for (int k = 0; k < excluded.length; k++) {
                        if (excluded[k] == apiId) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        return null;
                    }
                }
            }
            // The configuration is returned only while the connection's callCount is below e: with
            // e = 10, a callCount of 10 gives null.
            if (connection.callCount < configuration.e) {
                return configuration;
            }
        }
        return null;
    }

    @Override
    public void onComplete(final Task task) {
        final AlertRepositoryImpl manager = this.manager;
        if (!manager.isTelemetryEnabled()) {
            return;
        }
        final RootTelemetryConfiguration rootConfig = TelemetryConfigStore.getInstance().configuration;
        // A missing root configuration does not stop logging; the fixed defaults below apply
        // instead.
        if (rootConfig != null && !rootConfig.b) {
            return;
        }
        final CryptoAgreementsState cryptoAgreementsState = (CryptoAgreementsState) manager.clients.get(this.key);
        if (cryptoAgreementsState == null) {
            return;
        }
        final com.google.android.gms.common.api.c_2 client = cryptoAgreementsState.client;
        if (!(client instanceof BaseServiceClient)) {
            return;
        }
        final BaseServiceClient serviceClient = (BaseServiceClient) client;
        long startTimeMillis = this.startTimeMillis;
        int resultStatus = 0;
        boolean logTiming = true;
        boolean hasStartTime = startTimeMillis > 0L;
        final int serviceId = serviceClient.serviceId;
        int batchPeriod;
        int version;
        int maxInvocations;
        if (rootConfig != null) {
            // hasStartTime matters only in the branches that do not consult the connection
            // configuration.
            hasStartTime &= rootConfig.c;
            final boolean hasConnectionInfo = serviceClient.connectionInfo != null;
            batchPeriod = rootConfig.d;
            version = rootConfig.a;
            // The per-connection configuration is used only when connection info exists and the
            // client is not connecting; otherwise the root values apply.
            if (hasConnectionInfo && !serviceClient.isConnecting()) {
                final ConnectionTelemetryConfiguration telemetryConfiguration = getTelemetryConfiguration(cryptoAgreementsState, serviceClient, this.apiId);
                if (telemetryConfiguration == null) {
                    // Api ids that are filtered out, and calls past the limit, produce no entry at
                    // all.
                    return;
                }
                if (!telemetryConfiguration.c || startTimeMillis <= 0L) {
                    logTiming = false;
                }
                maxInvocations = telemetryConfiguration.e;
            }
            else {
                maxInvocations = rootConfig.e;
                logTiming = hasStartTime;
            }
        }
        else {
            // Defaults when there is no root configuration: a batch period of 5000, version 0 and
            // at most 100 invocations.
            batchPeriod = 5000;
            version = 0;
            maxInvocations = 100;
            logTiming = hasStartTime;
        }
        int errorCode;
        // Status mapping: o() gives status 0 and error 0; m() gives 100 and -1; an ApiException
        // gives its status code plus the connection result's code, or -1; any other exception
        // gives 101 and -1.
        if (task.o()) {
            errorCode = 0;
        }
        else if (task.m()) {
            resultStatus = 100;
            errorCode = -1;
        }
        else {
            final Exception exception = task.j();
            if (exception instanceof ApiException) {
                final Status status = ((ApiException) exception).getStatus();
                resultStatus = status.b;
                final ConnectionResult connectionResult = status.e;
                if (connectionResult != null) {
                    errorCode = connectionResult.b;
                }
                else {
                    errorCode = -1;
                }
            }
            else {
                resultStatus = 101;
                errorCode = -1;
            }
        }
        long currentTimeMillis;
        int latency;
        if (logTiming) {
            currentTimeMillis = System.currentTimeMillis();
            // Latency in milliseconds on the monotonic clock: a start of 10000 and a current
            // reading of 10250 give 250.
            latency = (int)(SystemClock.elapsedRealtime() - this.elapsedStartMillis);
        }
        else {
            latency = -1;
            startTimeMillis = 0L;
            currentTimeMillis = 0L;
        }
        final MethodInvocation methodInvocation = new MethodInvocation(this.apiId, resultStatus, errorCode, startTimeMillis, currentTimeMillis, null, null, serviceId, latency);
        final Handler m = manager.handler;
        // The entry is handed to the handler instead of being processed here, so its processing
        // runs on the handler's thread with the version, batch period and limit chosen above.
        m.sendMessage(m.obtainMessage(18, new TelemetryEntry(methodInvocation, version, batchPeriod, maxInvocations)));
    }
}
