/*
 * Builds Android intents for screens reached from the portfolio feature. The integer type fixed at
 * construction picks the screen for getTargetIntent and createTabIntent. The pin code, deposit and
 * account confirmation builders do not use it. Only types 3, 4, 13 and 15 get their own screen,
 * and every other value opens the tax country question screen.
 */
package com.tormetor.android.stocks.features.all.portfolio

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.user.AnnualRenravo
import com.tormetor.android.stocks.features.all.renravo.ConfirmAccountInfoActivity
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBar
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.onboarding.kyc.applicant.ExistingApplicationActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityActivity
import com.tormetor.android.stocks.onboarding.taxnumber.TaxCountryQuestionActivity

class NavigationIntentFactory(val type: Int) {

    // The second argument is ignored; types other than 1..17 and 28 fall back to 0.
    constructor(type: Int, ignored: Int) : this(
        when (type) {
            in 1..17, 28 -> type
            else -> 0
        }
    )

    /**
     * Fixed type 26 has no branch in getTargetIntent, so it opens the tax country screen.
     */
    constructor(ignored: Any?) : this(26)

    /**
     * Fixed type 24 is likewise handled by the fallback branch.
     */
    constructor() : this(24)

    fun createTabIntent(context: StocksBaseActivity, tabBar: TabBar): Intent {
        // Adds the requested tab to whatever getTargetIntent returns, and only type 4 targets the
        // tab bar screen.
        return getTargetIntent(context).putExtra(
            "EXTRA_OPEN_TAB",
            tabBar
        )
    }

    // The target screen depends on the type this instance was created with.
    fun getTargetIntent(context: Context): Intent {
        // For example, type 20 passed to the two-argument constructor is stored as 0 and, like 24,
        // 26 and 28, reaches the else branch.
        return when (type) {
            15 -> {
                Intent(
                    context,
                    ProofOfIdSecurityActivity::class.java
                )
            }

            // With CLEAR_TOP, an existing tab bar activity in the task is reused and the screens
            // above it are closed, instead of a new copy being stacked.
            4 ->
                Intent(context, TabBarActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            3 -> {
                Intent(context, StocksBrowserActivity::class.java)
            }
            13 -> {
                Intent(context, ExistingApplicationActivity::class.java)
            }

            else -> {
                Intent(
                    context,
                    TaxCountryQuestionActivity::class.java
                )
            }
        }
    }

    fun createPinCodeIntent(
        context: Context,
        pin: String?,
        resetPin: Boolean
    ): Intent {
        val intent = Intent(context, PinCodeActivity::class.java)
        intent.putExtra("RESET_PIN", resetPin)

        // RESET_PIN is always present, but CONFIRMATION_PIN is added only for a non-null pin, so a
        // null pin leaves that extra absent.
        pin?.let {
            intent.putExtra("CONFIRMATION_PIN", pin)
        }
        return intent
    }

    fun createDepositLandingIntent(context: Context, linking: Boolean) =
        Intent(context, DepositLandingActivity::class.java).also {
            it.putExtra("ARG_FOR_LINKING", linking)
        }

    companion object {

        /**
         * Exposed to Java as a mutable static field, it starts as null.
         */
        @JvmField
        var instance: NavigationIntentFactory? = null

        @JvmStatic
        fun createConfirmAccountInfoIntent(context: StocksBaseActivity, renravo: AnnualRenravo) =
            Intent(context, ConfirmAccountInfoActivity::class.java).apply {
                // If info is null the extra is still put, holding null.
                putExtra("arg_due_date", renravo.info?.dueDate)
            }
    }

}
