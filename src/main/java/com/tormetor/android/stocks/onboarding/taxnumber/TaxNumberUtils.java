/*
 * Static helpers that build package-manager flag objects, read typed Serializable values from an
 * Intent or Bundle, and register a back callback on an OnBackInvokedDispatcher. The typed lookups
 * and flag classes exist only from API 33, so callers must run on that level or later.
 */
package com.tormetor.android.stocks.onboarding.taxnumber;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;
import android.window.OnBackInvokedCallback;

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink;
import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber;
import com.tormetor.android.stocks.crm.fragment.CrmAlertResult;

import java.io.Serializable;

// Wrappers around API 33 platform calls.
public abstract class TaxNumberUtils {
    // 128 is PackageManager.GET_META_DATA.
    public static PackageManager.ApplicationInfoFlags metaDataApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // Zero sets no resolve flags, giving the default query behaviour.
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public static Serializable getCurrentStep(Intent intent) {
        // The class-checked overload returns null when the extra is missing or is not an
        // OnboardingStepLink.
        return intent.getSerializableExtra("CURRENT_STEP", OnboardingStepLink.class);
    }

    public static Serializable getSecondaryTaxNumber(Bundle bundle) {
        return bundle.getSerializable("secondary_tax_number", SecondaryTaxNumber.class);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backInvokedCallback) {
        // Higher priorities are dispatched first, so 1000000 places this callback ahead of
        // callbacks at the default priority 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallback);
    }

    public static Serializable getDialogResult(Bundle bundle) {
        return bundle.getSerializable("DIALOG_RESULT_BUNDLE_KEY", CrmAlertResult.class);
    }
}
