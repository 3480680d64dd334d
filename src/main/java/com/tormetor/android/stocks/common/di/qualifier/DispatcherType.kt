package com.tormetor.android.stocks.common.di.qualifier

/**
 * Helper to differentiate between multiple dispatchers of the same coroutine type: Default and IO.
 */
enum class DispatcherType {
    /**
     * Used as a qualifier value to choose between the two dispatcher bindings.
     */
    Default,
    IO
}
