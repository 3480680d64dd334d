/*
 * Maps an integer destination, fixed when the object is built, to an Intent for one of several
 * activities. It also carries stateless helpers for the interfaces it implements: a byte-range
 * copy, a skipped-event debug log, a new-list factory, a KeyFactory lookup and module version
 * resolution. The destination field is the only instance state. resolveAvailability reads both
 * versions through its ModuleVersions argument, which may be this object; this object's two
 * version lookups delegate to ModuleVersionReader.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsLogger;

import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity;
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountActivity;
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationActivity;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity;
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsLandingActivity;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActivity;
import com.google.crypto.tink.shaded.protobuf.j0_2;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;

import logging.EventLogger;
import modules.ModuleVersionReader;
import modules.ModuleVersions;
import modules.VersionPolicy;

public final class AccountDetailsNavigator implements ModuleVersions, VersionPolicy, j0_2,
        com.google.crypto.tink.shaded.protobuf.j_2, EventLogger, AnalyticsLogger, com.google.gson.internal.k_2 {
    /**
     * This is the only value createDestinationIntent reads. It is public and mutable, so it can be
     * changed after construction.
     */
    public int destination;

    public AccountDetailsNavigator() {
        // 24 matches no case in createDestinationIntent, so the default constructor leads to the
        // default branch.
        this(24);
    }

    public AccountDetailsNavigator(int destination) {
        this.destination = destination;
    }

    // Unknown destinations fall back to 0; the second argument is not used.
    public AccountDetailsNavigator(int destination, int ignored) {
        // Examples: 5 stays 5, 10 becomes 0 because 10 is excluded, 19 becomes 0, and 28 stays 28.
        // In createDestinationIntent, 0 then opens AccountDetailsActivity, while 5 and 28 reach
        // the default branch.
        this(destination == 28 ? 28
                : ((1 <= destination && destination < 10) || (11 <= destination && destination < 19)) ? destination : 0);
    }

    public final Intent createDestinationIntent(Context context) {
        // Only 0, 2, 4, 13, 14 and 15 have their own activity. Every other value, including 28 and
        // negatives, gets the default one.
        switch (this.destination) {
            case 0:
                return new Intent(context, AccountDetailsActivity.class);
            case 2:
                return new Intent(context, KycConfirmationActivity.class);
            case 4:
                return new Intent(context, ConnectBankAccountActivity.class);
            case 13:
                return new Intent(context, BirthLocationActivity.class);
            case 14:
                return new Intent(context, PinCodeInformationActivity.class);
            case 15:
                return new Intent(context, SignedAgreementsLandingActivity.class);
            default:
                return new Intent(context, TaxNumberActivity.class);
        }
    }

    @Override
    public final byte[] a(int offset, int length, byte[] source) {
        // Copies length bytes starting at offset. A negative length fails at allocation, and a
        // range past the end of source makes arraycopy throw.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public final void logCrashlyticsSkipped(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag. The bundle is not read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final Object t() {
        // A new mutable list is created on every call; nothing is cached.
        return new ArrayList<>();
    }

    @Override
    public final com.google.android.material.internal.k_2 resolveAvailability(Context context, String moduleId, ModuleVersions versions) {
        com.google.android.material.internal.k_2 result = new com.google.android.material.internal.k_2();
        // Versions are read through the argument, not through this object, so the caller chooses
        // the lookup source.
        int localVersion = versions.getInstalledVersion(context, moduleId);
        result.a = localVersion;
        int remoteVersion;
        // The flag passed to the remote lookup is true only when no local version was found (0).
        if (localVersion != 0) {
            remoteVersion = versions.getRemoteVersion(context, moduleId, false);
        } else {
            remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        }
        result.b = remoteVersion;
        // 0 when neither version exists, 1 when the remote one is at least the local one, else -1
        if (result.a == 0 && remoteVersion == 0) {
            // This is checked first because the comparison below would otherwise give 1 for 0 >=
            // 0.
            result.c = 0;
        } else if (remoteVersion >= result.a) {
            // Examples: local 3 and remote 5 give 1, local 0 and remote 2 give 1, and local 4 and
            // remote 2 give -1.
            result.c = 1;
        } else {
            result.c = -1;
        }
        return result;
    }

    @Override
    public final int getRemoteVersion(Context context, String moduleId, boolean noLocalVersion) {
        return ModuleVersionReader.readRemoteVersion(context, moduleId, noLocalVersion);
    }

    @Override
    public final int getInstalledVersion(Context context, String moduleId) {
        return ModuleVersionReader.readLocalVersion(context, moduleId);
    }

    @Override
    public final Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider search. An unsupported algorithm throws
        // NoSuchAlgorithmException to the caller.
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }
}
