/*
 * Opens DepositLandingActivity from the hosting activity, passing false to its createIntent call,
 * each time the function is invoked.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity

internal class AssetListScreenOpenDeposit(private val activity: StocksBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(DepositLandingActivity.createIntent(activity, false))
    }
}
