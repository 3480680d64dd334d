/*
 * Implements ConsentListener and YapilyListener, neither of which declares methods. It keeps the
 * PaymentApi given at construction in a public final field.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily;

import api.PaymentApi;

import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.ConsentListener;

public final class YapilyConsentRepository implements ConsentListener, YapilyListener {
   public final PaymentApi consentRepository;

   public YapilyConsentRepository(PaymentApi consentRepository) {
      this.consentRepository = consentRepository;
   }
}
