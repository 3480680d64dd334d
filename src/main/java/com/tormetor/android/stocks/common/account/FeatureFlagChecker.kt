package com.tormetor.android.stocks.common.account

import com.tormetor.android.stocks.features.all.common.account.LocalConfigValuesStorage

/**
 * Answers whether a [FeatureFlag] is on: an A/B flag by its CRM variable, the others by their
 * default.
 */
interface FeatureFlagChecker : AccountFeatureMarker {

    override fun isEnabled(flag: AccountSetting): Boolean = when (flag) {
        is FeatureFlag.AbFlag -> flag.currentValue()
        else -> flag.defaultValue
    }
}

/**
 * The app's one flag checker, handed to the screens by the singleton component; values set with
 * the debug tools' feature toggles come first while overriding is on.
 */
class FeatureFlagProvider(private val overrides: LocalConfigValuesStorage? = null) : FeatureFlagChecker {
    override fun isEnabled(flag: AccountSetting): Boolean = overrides?.overriddenValue(flag) ?: super.isEnabled(flag)
}
