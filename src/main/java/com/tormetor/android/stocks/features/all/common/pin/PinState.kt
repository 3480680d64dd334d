package com.tormetor.android.stocks.features.all.common.pin

/** The state of the PIN lock: disabled, enabled, or left at a given time. */
abstract class PinState
