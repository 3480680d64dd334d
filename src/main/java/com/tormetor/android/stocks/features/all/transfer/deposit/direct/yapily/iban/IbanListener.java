/*
 * Listener interface in the iban package that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban;

public interface IbanListener {
}
