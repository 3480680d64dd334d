/*
 * Turns finishing the held activity into a no-argument callback for click handlers.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.common.app.StocksBaseActivity

class FinishActivityAction(private val activity: StocksBaseActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
