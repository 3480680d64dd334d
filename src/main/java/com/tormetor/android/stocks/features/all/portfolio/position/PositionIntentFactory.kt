/*
 * Maps an integer class id to a navigation Intent for one of several activities. It also offers
 * static helpers to build an order-details intent, check the calling thread and test a nationality
 * against allowed countries. The secondary constructors fix the id or clamp it, and
 * createNavigationIntent reads only that id.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsActivity
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureActivity
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawInfoActivity
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieActivity
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingActivity

class PositionIntentFactory(private val classId: Int) {

    // Ids outside the known set fall back to 0
    constructor(classId: Int, flags: Int) : this(if (classId in 1..17 || classId == 27) classId else 0)

    /**
     * The source argument is not used: the id is always 21, which createNavigationIntent routes to
     * TransactionReportingActivity.
     */
    constructor(source: Any?) : this(21)

    constructor() : this(26)

    fun createNavigationIntent(context: Context): Intent {
        // Only ids 3, 6, 13 and 14 have their own target; any other id, including the 0 fallback,
        // 21 and 26, opens TransactionReportingActivity.
        return when (classId) {
            3 -> Intent(context, AccountClosureActivity::class.java)
            6 -> Intent(context, WithdrawInfoActivity::class.java)
            13 -> Intent(context, LiveSelfieActivity::class.java)
            14 -> Intent(context, ProofOfIdActivity::class.java)
            else -> Intent(context, TransactionReportingActivity::class.java)
        }
    }

    companion object {
        @JvmStatic
        fun createOrderDetailsIntent(context: StocksBaseActivity, order: SecurityOrder) = Intent(context, OrderDetailsActivity::class.java).apply {
            putExtra(ORDER, order)
        }

        @JvmStatic
        fun isOnMainThread(): Boolean {
            // True only when the current thread's looper is the main looper; a thread with no
            // looper gets null and so false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * isNationalityOutside is true when the nationality matches none of the allowed codes,
         * ignoring case; with no countries passed it returns true.
         */
        @JvmStatic
        fun isNationalityOutside(ofidoInfo: IxsafenInfo, vararg allowedCountries: ProofOfIdActivity.Companion.Country) = allowedCountries.all { ofidoInfo.nationality.equals(
            it.code, ignoreCase = true
        ).not() }
    }
}

private const val ORDER = "ORDER"
