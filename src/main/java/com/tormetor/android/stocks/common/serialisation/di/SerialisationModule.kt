/*
 * Builds the Json configuration used to encode and decode app data with kotlinx.serialization. It
 * registers contextual serializers for JDK, Joda-Time and some domain types, and default
 * deserializers for three polymorphic domain hierarchies so unknown type tags decode to an Unknown
 * type. It also lists the WebSocketEvent subclasses so socket messages can be decoded
 * polymorphically. The closing flags let payloads with extra keys, omitted nullable fields or
 * unexpected values still decode.
 */
package com.tormetor.android.stocks.common.serialisation.di

import app.models.ImagePayload
import app.models.TextPayload
import app.models.VideoPayload
import onboarding.LiveSelfieAcceptedEvent as PayloadA
import onboarding.LiveSelfieRejectedEvent as PayloadB
import onboarding.ProofOfIdAcceptedEvent as PayloadC
import onboarding.ProofOfIdRejectedEvent as PayloadD
import onboarding.AccountNameMatchingSuccessEvent as PayloadE
import onboarding.AccountNameMatchingFailureEvent as PayloadF
import app.orders.update.OrderUpdateMessage
import renravo.RenravoMessage
import app.serialization.FallbackSerializer
import app.serialization.MultiSerializer
import app.serialization.TimeSerializer
import app.serializer.badge.SocketFrame
import app.cashbalance.AccountSocketMessage
import app.forex.quote.ForexQuoteMessage
import app.socket.event.AccountInfoMessage
import app.socket.event.CommunicationMessage
import app.socket.event.DepositMessage
import app.socket.event.DepositSummaryMessage
import app.socket.event.FollowedSecurityMessage
import app.socket.event.KeyMessage
import app.socket.event.PortfolioMessage
import app.socket.event.ReportMessage
import app.socket.event.SymbolMessage
import app.socket.event.TokenMessage
import app.socket.event.ZoneMessage
import app.socket.messages.ContractEvent
import app.socket.messages.FeedEvent
import app.socket.messages.OrderEvent
import app.socket.messages.PriceEvent
import app.socket.messages.TradeEvent
import app.socket.messages2.PayloadMessage
import app.socket.portfolio.NestedPayloadEvent
import app.socket.portfolio.PositionSocketEvent
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.UnknownMethodItem
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.common.domain.model.logbook.UnknownEntry
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.UnknownTradingContent
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.socket.SocketRequest
import com.tormetor.android.stocks.common.domain.socket.SocketResponse
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import java.math.BigDecimal
import java.util.Date
import kotlin.text.Regex

/**
 * Holds no state; provideJson builds a new Json instance on every call, so a caller that needs one
 * shared instance must keep it.
 */
object SerialisationModule {

    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun provideJson(): Json = Json {
        // With explicitNulls off, properties holding null are left out of encoded JSON, and a
        // missing nullable property without a default decodes as null instead of failing.
        explicitNulls = false
        serializersModule = SerializersModule {
            // BigDecimal, Regex and Country share MultiSerializer and differ only by the integer
            // argument (0, 2, 1); generic type arguments are erased, so that integer is the only
            // runtime value telling the instances apart. Contextual entries apply to properties
            // marked @Contextual.
            contextual(BigDecimal::class, MultiSerializer<BigDecimal>(0))
            contextual(Regex::class, MultiSerializer<Regex>(2))
            // TimeSerializer is likewise one class used for four types with codes 0 to 3, and the
            // casts to KSerializer<T> are unchecked, so pairing a code with the wrong type is not
            // caught when the module is built.
            contextual(DateTime::class, TimeSerializer(0) as KSerializer<DateTime>)
            contextual(LocalDate::class, TimeSerializer(1) as KSerializer<LocalDate>)
            contextual(LocalTime::class, TimeSerializer(2) as KSerializer<LocalTime>)
            contextual(Date::class, TimeSerializer(3) as KSerializer<Date>)
            contextual(Country::class, MultiSerializer<Country>(1))

            // PriceChartTimeFrame is registered through FallbackSerializer, which is given the
            // generated serializer together with the UNKNOWN constant.
            contextual(
                PriceChartTimeFrame::class,
                FallbackSerializer(PriceChartTimeFrame.serializer(), PriceChartTimeFrame.UNKNOWN)
            )

            // When a DepositMethodItem payload has a class discriminator that matches no known
            // subclass, or none at all, decoding uses UnknownMethodItem's serializer instead of
            // throwing. The lambda ignores the discriminator it receives, so every unknown tag
            // maps to that one type.
            polymorphicDefaultDeserializer(DepositMethodItem::class) {
                UnknownMethodItem.serializer()
            }

            // The same fallback for TradingItem: unknown tags decode as UnknownTradingContent.
            polymorphicDefaultDeserializer(TradingItem::class) {
                UnknownTradingContent.serializer()
            }

            // The same fallback for LogbookEntry: unknown tags decode as UnknownEntry.
            polymorphicDefaultDeserializer(LogbookEntry::class) {
                UnknownEntry.serializer()
            }

            // Values typed as WebSocketEvent are encoded and decoded by the serial name in the
            // class discriminator, which is "type" by default. There is no default deserializer
            // for this base, so an unregistered tag throws SerializationException. Registering a
            // different serializer under an existing serial name makes building the module fail.
            polymorphic(WebSocketEvent::class) {
                // Most entries cast the companion serializer() to KSerializer<T>; the cast is
                // unchecked, so the class token and the serializer must name the same type.
                subclass(SocketResponse::class, SocketResponse.Companion.serializer() as KSerializer<SocketResponse>)
                subclass(SocketRequest::class, SocketRequest.Companion.serializer() as KSerializer<SocketRequest>)
                subclass(OrderEvent::class, OrderEvent.Companion.serializer() as KSerializer<OrderEvent>)
                subclass(TradeEvent::class, TradeEvent.Companion.serializer() as KSerializer<TradeEvent>)
                subclass(PriceEvent::class, PriceEvent.Companion.serializer() as KSerializer<PriceEvent>)
                subclass(FeedEvent::class, FeedEvent.Companion.serializer() as KSerializer<FeedEvent>)
                subclass(ForexQuoteMessage::class, ForexQuoteMessage.Companion.serializer() as KSerializer<ForexQuoteMessage>)
                subclass(OrderUpdateMessage::class, OrderUpdateMessage.Companion.serializer() as KSerializer<OrderUpdateMessage>)
                subclass(SocketFrame::class, SocketFrame.Companion.serializer() as KSerializer<SocketFrame>)
                subclass(PositionSocketEvent::class, PositionSocketEvent.Companion.serializer() as KSerializer<PositionSocketEvent>)
                subclass(NestedPayloadEvent::class, NestedPayloadEvent.Companion.serializer() as KSerializer<NestedPayloadEvent>)
                subclass(PayloadMessage::class, PayloadMessage.Companion.serializer() as KSerializer<PayloadMessage>)
                subclass(AccountSocketMessage::class, AccountSocketMessage.Companion.serializer() as KSerializer<AccountSocketMessage>)
                subclass(ImagePayload::class, ImagePayload.Companion.serializer() as KSerializer<ImagePayload>)
                subclass(TextPayload::class, TextPayload.Companion.serializer() as KSerializer<TextPayload>)
                subclass(VideoPayload::class, VideoPayload.Companion.serializer() as KSerializer<VideoPayload>)
                // The onboarding events are imported as PayloadA to PayloadF. The order of
                // registration, with D before C, has no effect because lookup goes by serial name.
                subclass(PayloadA::class, PayloadA.serializer())
                subclass(PayloadB::class, PayloadB.serializer())
                subclass(PayloadD::class, PayloadD.serializer())
                subclass(PayloadC::class, PayloadC.serializer())
                subclass(PayloadE::class, PayloadE.serializer())
                subclass(PayloadF::class, PayloadF.serializer())
                subclass(RenravoMessage::class, RenravoMessage.serializer())
                subclass(AccountInfoMessage::class, AccountInfoMessage.Companion.serializer() as KSerializer<AccountInfoMessage>)
                subclass(TokenMessage::class, TokenMessage.Companion.serializer() as KSerializer<TokenMessage>)
                subclass(SymbolMessage::class, SymbolMessage.Companion.serializer() as KSerializer<SymbolMessage>)
                subclass(DepositSummaryMessage::class, DepositSummaryMessage.Companion.serializer() as KSerializer<DepositSummaryMessage>)
                subclass(ZoneMessage::class, ZoneMessage.Companion.serializer() as KSerializer<ZoneMessage>)
                subclass(ContractEvent::class, ContractEvent.Companion.serializer() as KSerializer<ContractEvent>)
                subclass(CommunicationMessage::class, CommunicationMessage.Companion.serializer() as KSerializer<CommunicationMessage>)
                subclass(DepositMessage::class, DepositMessage.Companion.serializer() as KSerializer<DepositMessage>)
                subclass(ReportMessage::class, ReportMessage.Companion.serializer() as KSerializer<ReportMessage>)
                subclass(PortfolioMessage::class, PortfolioMessage.Companion.serializer() as KSerializer<PortfolioMessage>)
                subclass(FollowedSecurityMessage::class, FollowedSecurityMessage.Companion.serializer() as KSerializer<FollowedSecurityMessage>)
                subclass(KeyMessage::class, KeyMessage.Companion.serializer() as KSerializer<KeyMessage>)
            }
        }

        // Properties equal to their defaults are still written on encode, but those holding null
        // are still dropped because explicitNulls is off.
        encodeDefaults = true
        // Keys in incoming JSON that match no property are skipped instead of failing, so a
        // payload with added fields still decodes.
        ignoreUnknownKeys = true
        // A null for a non-nullable property that has a default, or an enum string outside the
        // enum's values, is replaced by the default instead of throwing; e.g. {"count":null} for
        // count: Int = 0 decodes as 0. A property without a default still fails.
        coerceInputValues = true
    }
}
