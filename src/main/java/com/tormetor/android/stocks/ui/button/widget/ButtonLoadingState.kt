package com.tormetor.android.stocks.ui.button.widget

/**
 * The state of a [SpinnerButton]: its text, or a spinner while its action runs.
 */
enum class ButtonLoadingState {
    PROGRESS, IDLE
}
