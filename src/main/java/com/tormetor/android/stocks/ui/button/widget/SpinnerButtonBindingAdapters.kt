package com.tormetor.android.stocks.ui.button.widget

/** The loading-button binding adapter. */
object SpinnerButtonBindingAdapters {
    /** Shows [button]'s spinner while [loading] holds, its label otherwise. */
    @JvmStatic
    fun setLoading(button: SpinnerButton, loading: Boolean) {
        button.state = if (loading) ButtonLoadingState.PROGRESS else ButtonLoadingState.IDLE
    }
}
