/*
 * Gives the serializer stored in PlanPaymentMethodsResponseSerializer.INSTANCE; serializer() only
 * reads that static field.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodOptionCompanion {
   public final KSerializer serializer() {
      return PlanPaymentMethodsResponseSerializer.INSTANCE;
   }
}
