/*
 * Returns the serializer held in AutomatedSerializer.INSTANCE, read from the static field on each
 * call.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodSummaryCompanion {
   public final KSerializer serializer() {
      return AutomatedSerializer.INSTANCE;
   }
}
