/*
 * Builds Intents for several activities. An instance holds a numeric variant that createIntent
 * maps onto one of four activities, or onto the welcome story screen for any other value. The
 * companion's static helpers build the product profile Intent, build the Yapily IBAN input Intent,
 * and start the profile directly. startProductProfile reuses createProductProfileIntent with no
 * savings plan action, so both paths carry the same extras and flag.
 */
package com.tormetor.android.stocks.features.all.product

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderLandingActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskWarningActivity
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity

/**
 * variant drives createIntent. The primary constructor takes any value; the two-argument one
 * narrows it first.
 */
open class ProductProfileNavigator(
    @JvmField var variant: Int,
) {

    // The second argument only selects this constructor; unsupported variants fall back to 0.
    constructor(variant: Int, marker: Int) : this(
        when (variant) {
            in 1..17, 27 -> variant
            else -> 0
        },
    )

    /**
     * Only 3, 5, 11 and 13 have their own screens; every other value falls to
     * WelcomeStoryActivity. Example: variant 7 passes the two-argument constructor unchanged yet
     * still opens the welcome story, as do 0 and any value set through the primary constructor or
     * the mutable field, such as -5.
     */
    fun createIntent(context: Context): Intent = when (variant) {
        3 -> Intent(context, NotificationSettingsActivity::class.java)
        5 -> Intent(context, DepositReminderLandingActivity::class.java)
        11 -> Intent(context, RiskWarningActivity::class.java)
        13 -> Intent(context, PhoneNumberActivity::class.java)
        else -> Intent(context, WelcomeStoryActivity::class.java)
    }

    companion object {
        @JvmStatic
        fun createProductProfileIntent(
            context: Context,
            securityItem: SecurityItem,
            savingsPlanAction: SavingsPlanAction?,
        ) = Intent(context, ProductProfileActivity::class.java).apply {
            // SINGLE_TOP reuses a ProductProfileActivity already at the top of the stack, which
            // then receives this Intent through onNewIntent instead of a second copy being
            // created.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // These keys must match the ones the receiving activity reads; savingsPlanAction may
            // be null.
            putExtra("SECURITY_ITEM", securityItem)
            putExtra("SAVINGS_PLAN_ACTION", savingsPlanAction)
        }

        /**
         * Takes a HiltInjectingActivity rather than any Context, so only that activity type can
         * build this Intent.
         */
        @JvmStatic
        fun createYapilyIbanIntent(
            context: HiltInjectingActivity,
            bank: YapilyBank,
            configuration: YapilyMethodConfiguration,
        ) = Intent(context, YapilyIbanInputActivity::class.java).apply {
            // The IBAN input activity has to read the bank and configuration back under these same
            // keys.
            putExtra("arg_bank", bank)
            putExtra("arg_configuration", configuration)
        }

        /**
         * Callers should pass an Activity context, because the Intent sets only
         * FLAG_ACTIVITY_SINGLE_TOP and not FLAG_ACTIVITY_NEW_TASK.
         */
        @JvmStatic
        fun startProductProfile(
            context: Context,
            securityItem: SecurityItem,
        ) = context.startActivity(
            createProductProfileIntent(
                context = context,
                securityItem = securityItem,
                savingsPlanAction = null,
            ),
        )
    }
}
