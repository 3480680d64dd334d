/*
 * Returns the serializer from PlanPaymentMethod's Lazy field, which is computed on the first
 * getValue() and reused after.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods;

import kotlinx.serialization.KSerializer;

public final class PlanPaymentMethodCompanion {
   public final KSerializer serializer() {
      return (KSerializer)PlanPaymentMethod.serializerLazy.getValue();
   }
}
