/*
 * Gathers several unrelated callbacks in one class. It parses a settings JSON object into a
 * settings value with defaults, logs failed tasks, compares local and remote module versions,
 * creates Cipher instances, builds an Intent, and makes an empty collection. Only createIntent and
 * t read the public, mutable type field, so changing it later changes what they return; the other
 * methods behave the same for every instance.
 */
package com.tormetor.android.stocks.features.all.product;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tormetor.android.stocks.features.all.portfolio.overview.TimeProvider;
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.info.DepositInfoActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationActivity;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.LinkedTreeMap;

import crypto.KeyPairGeneratorProvider;
import flags.FeatureFlags;
import id.AvailabilityChecker;
import id.AvailabilityProvider;
import tasks.TaskCallback;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.LinkedHashSet;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductTypedHandler implements AvailabilityProvider, com.google.crypto.tink.shaded.protobuf.j0_2, KeyPairGeneratorProvider, TaskCallback, com.google.firebase.crashlytics.internal.settings.d_2, com.google.gson.internal.k_2 {
    public int type;
    
    public ProductTypedHandler(int type) {
        super();
        this.type = type;
    }
    
    // Kinds 1 to 17 and 27 are kept; any other kind becomes 0.
    public ProductTypedHandler(int type, int ignored) {
        this(type == 27 || (type >= 1 && type <= 17) ? type : 0);
    }
    
    public ProductTypedHandler() {
        // With no argument the kind is 21, which createIntent handles through its default branch
        // and t answers with a LinkedTreeMap.
        this(21);
    }
    
    @Override
    public final Object onTaskComplete(Task task) {
        // Logs under the FirebaseCrashlytics tag when task.o() is false, passing task.j() as the
        // throwable; null is returned either way.
        if (!task.o()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.j());
        }
        return null;
    }
    
    @Override
    public final com.google.firebase.crashlytics.internal.settings.a a(TimeProvider timeProvider,
            JSONObject object) throws JSONException {
        object.optInt("settings_version", 0);
        // A missing key falls back to its default: a 3600 second cache, an upload rate of 10.0, a
        // backoff base of 1.2 and 60 second backoff steps.
        int cacheDuration = object.optInt("cache_duration", 3600);
        double uploadRate = object.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = object.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepDuration = object.optInt("on_demand_backoff_step_duration_seconds", 60);
        androidx.compose.animation.core.f1_2 sessionData;
        // Without a session object, the event limit uses 8, the same default as when the key is
        // absent inside it.
        if (object.has("session")) {
            int maxCustomExceptionEvents = object.getJSONObject("session").optInt("max_custom_exception_events", 8);
            sessionData = new androidx.compose.animation.core.f1_2(maxCustomExceptionEvents);
        } else {
            int maxCustomExceptionEvents = new JSONObject().optInt("max_custom_exception_events", 8);
            sessionData = new androidx.compose.animation.core.f1_2(maxCustomExceptionEvents);
        }
        // Unlike the other keys, features is read with getJSONObject, so it is required and a
        // missing object throws JSONException. Inside it, collect_reports defaults to true and the
        // other two flags default to false.
        JSONObject features = object.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long cacheDurationSeconds = cacheDuration;
        long expiresAt;
        // An explicit expires_at wins. Otherwise expiry is now plus the cache duration in
        // milliseconds, multiplied as a long so it cannot overflow; cache_duration 3600 gives
        // currentTimeMillis plus 3,600,000.
        if (object.has("expires_at")) {
            expiresAt = object.optLong("expires_at");
        } else {
            expiresAt = cacheDurationSeconds * 1000L + System.currentTimeMillis();
        }
        return new com.google.firebase.crashlytics.internal.settings.a(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStepDuration);
    }
    
    @Override
    public final com.google.android.material.internal.k_2 selectVersion(Context context, String moduleId, AvailabilityChecker checker) {
        com.google.android.material.internal.k_2 result = new com.google.android.material.internal.k_2();
        // The local version goes into result.a. A zero local version makes the remote lookup pass
        // true, and a non-zero one passes false.
        int localVersion = result.a = checker.getLocalVersion(context, moduleId);
        int preferredVersion = 0;
        int remoteVersion;
        if (localVersion != 0) {
            remoteVersion = checker.getRemoteVersion(context, moduleId, false);
            result.b = remoteVersion;
        } else {
            remoteVersion = checker.getRemoteVersion(context, moduleId, true);
            result.b = remoteVersion;
        }
        int storedLocalVersion = result.a;
        // When both versions are 0 the result is 0 at once. Otherwise the local version, or 0 when
        // it is absent, is compared with the remote one: local 0 with remote 4 gives 1, local 3
        // with remote 5 gives 1, and local 5 with remote 5 or less gives -1.
        if (storedLocalVersion == 0) {
            if (remoteVersion == 0) {
                result.c = 0;
                return result;
            }
        } else {
            preferredVersion = storedLocalVersion;
        }
        if (preferredVersion >= remoteVersion) {
            result.c = -1;
        } else {
            result.c = 1;
        }
        return result;
    }
    
    @Override
    public final Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the plain Cipher.getInstance lookup; otherwise the given provider
        // is used. Both forms throw for an unknown algorithm or padding.
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
    
    public final Intent createIntent(Context context) {
        // Kinds 1, 4 and 5 open their own activities; every other kind, including 0 and 21, opens
        // PhoneVerificationActivity.
        switch (type) {
            case 1:
                return new Intent(context, InviteFriendsActivity.class);
            case 4:
                return new Intent(context, DepositInfoActivity.class);
            case 5:
                return new Intent(context, ReminderSetupActivity.class);
            default:
                return new Intent(context, PhoneVerificationActivity.class);
        }
    }
    
    @Override()
    public final java.lang.Object t() {
        // Only 28 yields a LinkedHashSet, and the two-argument constructor turns 28 into 0. So
        // only the one-int constructor can reach it. Each call returns a new, empty collection.
        switch (type) {
            case 28:
                return new LinkedHashSet<>();
            default:
                return new LinkedTreeMap<>();
        }
    }
}
