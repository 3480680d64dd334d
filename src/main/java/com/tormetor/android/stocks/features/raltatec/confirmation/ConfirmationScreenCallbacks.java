/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation;

public interface ConfirmationScreenCallbacks {
}
