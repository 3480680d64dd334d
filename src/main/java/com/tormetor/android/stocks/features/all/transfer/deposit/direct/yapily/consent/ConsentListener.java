/*
 * Consent listener interface, implemented by YapilyConsentRepository, that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent;

public interface ConsentListener {
}
