package com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie;

/**
 * This interface declares no members, so implementing it adds no behaviour.
 */
public interface LiveSelfieStepMarker {
}
