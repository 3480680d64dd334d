/*
 * Fills, once when the class loads, an int table that maps the ordinal of each listed
 * OnboardingStepLink constant to a number from 1 to 18. The numbers follow the order of the
 * assignments in this block, not the enum's ordinals. The table is built in a local array and
 * stored in the static field at the end.
 */
package com.tormetor.android.stocks.onboarding.sdk;

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink;

public abstract class OnboardingStepLinkSwitchMap {
    /**
     * Index with ordinal(); a slot holds the number assigned below, or 0 for a constant not
     * listed.
     */
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$onboarding$OnboardingStepLink;

    static {
        // Sized from values(), so every constant present at run time has a slot, even when it is
        // unmapped.
        int[] mapping = new int[OnboardingStepLink.values().length];
        // Each store has its own try, so a constant missing at run time makes NoSuchFieldError
        // skip only that store. For example, without PROOF_OF_ID the others still get 1 to 8 and
        // 10 to 18, and no slot holds 9.
        try {
            mapping[OnboardingStepLink.PERSONAL_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.APPLICANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.BIRTH_LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.EMAIL_VERIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.ADDRESS_DETAILS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.NIN_DETAILS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.FINANCIAL_DETAILS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.RISK_WARNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.PROOF_OF_ID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.TRANSACTION_REPORTING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.TAX_NUMBER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.LIVE_SELFIE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.PROOF_OF_ADDRESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.PHONE_VERIFICATION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.ACCOUNT_CREATION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.AGREEMENTS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.PHONE_NUMBER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingStepLink.SIGNED_AGREEMENTS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Assigned last, after every slot that can be filled has been filled.
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$onboarding$OnboardingStepLink = mapping;
    }
}
