/*
 * Declares a marker type with no methods, so implementing it adds no behaviour.
 */
package com.tormetor.android.stocks.onboarding.checkpoint;

public interface ProofOfIdCheckpoint {
}
