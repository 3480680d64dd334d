package com.tormetor.android.stocks.common.account

import app.onboarding3.CrmVar
import app.onboarding3.CrmVariables

/**
 * The app's switches: A/B flags served by the CRM variables, build-time features and debug
 * settings. Each carries its key and its default.
 */
sealed interface FeatureFlag : AccountSetting {

    enum class AbFlag(private val crmVar: CrmVar<Boolean>) : FeatureFlag {
        APP_DEPOSIT_SHOW_RECURRING_DEPOSIT_BLOCK(CrmVariables.showRecurringDepositBlock),
        APP_ONBOARDING_SHOW_BE_PASSPORT_OPTION(CrmVariables.showBePassportOption),
        APP_ONBOARDING_TAX_NUMBER_EXPERIMENT_USE_VARIANT(CrmVariables.onboardingTaxNumberVariant),
        APP_SETTINGS_SHOW_ICE_QUOTE_PROVIDER(CrmVariables.showIceQuoteProvider),
        DISCLAIMER_ON_CLOSE(CrmVariables.disclaimerOnClose),
        GUEST_MODE_DISABLED(CrmVariables.guestModeDisabled),
        SHOW_AFTER_PROOF_OF_ID(CrmVariables.showTrackingAfterProofOfId);

        override fun getKey(): String = crmVar.name

        override fun getDefaultValue(): Boolean = crmVar.lpVar.defaultValue() ?: false

        /** The value the CRM holds now, or the default before it has answered. */
        fun currentValue(): Boolean = crmVar.lpVar.value() ?: getDefaultValue()
    }

    enum class BuildConfigFlag(private val enabled: Boolean) : FeatureFlag {
        FEATURE_SAVINGS_PLAN_SDD(true),
        FEATURE_SOCIAL_LOGIN(true);

        override fun getKey(): String = name

        override fun getDefaultValue(): Boolean = enabled
    }

    enum class SettingsFlag(private val enabled: Boolean) : FeatureFlag {
        ENABLE_FLAGS_OVERRIDE(false);

        override fun getKey(): String = name

        override fun getDefaultValue(): Boolean = enabled
    }
}
