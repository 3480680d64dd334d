package com.tormetor.android.stocks.features.all.domain.network.bindings

import androidx.camera.core.impl.utils.executor.h_2
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import app.network.error.ErrorActions

class StocksErrorProcessorHandlerImpl(
    private val application: StocksApplication,
    private val currentActivityMonitor: ActivityBinder,
) : ErrorActions {
    override fun showUpdateDialog(error: HttpError) {
        val activity = currentActivityMonitor.activity
        // The update dialog needs a StocksBaseActivity. With no current activity, or one of
        // another kind, the request is dropped without notice.
        val baseActivity = activity as? StocksBaseActivity ?: return
        h_2.k(baseActivity).e {
            updateDialogFlow(baseActivity, error)
        }
    }
}
