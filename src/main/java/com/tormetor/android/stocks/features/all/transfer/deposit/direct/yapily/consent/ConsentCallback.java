/*
 * Consent callback interface that declares no methods of its own.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent;

public interface ConsentCallback {
}
