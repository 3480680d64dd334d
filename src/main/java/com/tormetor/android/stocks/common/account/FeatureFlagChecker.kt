package com.tormetor.android.stocks.common.account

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

/** The app's one flag checker, handed to the screens by the singleton component. */
class FeatureFlagProvider : FeatureFlagChecker
