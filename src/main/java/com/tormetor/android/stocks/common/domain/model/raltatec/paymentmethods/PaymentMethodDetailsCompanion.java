/*
 * Returns the serializer held in PlanMethodSerializer.INSTANCE, read from the static field on each
 * call.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodDetailsCompanion {
   public final KSerializer serializer() {
      return PlanMethodSerializer.INSTANCE;
   }
}
