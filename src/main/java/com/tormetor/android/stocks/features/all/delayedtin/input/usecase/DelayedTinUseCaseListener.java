package com.tormetor.android.stocks.features.all.delayedtin.input.usecase;

/**
 * Declares no members, so it serves only as a type.
 */
public interface DelayedTinUseCaseListener {
}
