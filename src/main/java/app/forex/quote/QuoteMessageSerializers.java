/*
 * Gives out the single shared ForexQuoteEventSerializer instance through serializer().
 */
package app.forex.quote;

import kotlinx.serialization.KSerializer;

public final class QuoteMessageSerializers {
   public final KSerializer serializer() {
      return ForexQuoteEventSerializer.INSTANCE;
   }
}
