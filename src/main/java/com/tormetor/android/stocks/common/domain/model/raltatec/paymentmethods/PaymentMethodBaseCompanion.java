/*
 * Hands out the serializer stored in PlanBankAccountDetailsSerializer.INSTANCE; each call reads
 * that static field and builds nothing.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodBaseCompanion {
   public final KSerializer serializer() {
      return PlanBankAccountDetailsSerializer.INSTANCE;
   }
}
