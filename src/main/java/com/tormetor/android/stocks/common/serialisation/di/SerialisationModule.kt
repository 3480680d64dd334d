package com.tormetor.android.stocks.common.serialisation.di

import app.models.ImagePayload
import app.models.TextPayload
import app.models.VideoPayload
import app.onboarding.events.PayloadA
import app.onboarding.events.PayloadB
import app.onboarding.events.PayloadC
import app.onboarding.events.PayloadD
import app.onboarding.events.PayloadE
import app.onboarding.events.PayloadF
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
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import java.math.BigDecimal
import java.util.Date
import kotlin.text.Regex

object SerialisationModule {

    /**
     * Opt-in is needed because explicitNulls is an experimental setting.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun provideJson(): Json = Json {
        // Null properties are left out when encoding, and absent keys decode to null for nullable
        // properties.
        explicitNulls = false
        serializersModule = SerializersModule {
            // Contextual serializers apply only where a property of that type is marked
            // @Contextual.
            contextual(BigDecimal::class, MultiSerializer.BigDecimal)
            contextual(Regex::class, MultiSerializer.Regex)
            contextual(DateTime::class, TimeSerializer.JodaDateTime)
            contextual(LocalDate::class, TimeSerializer.JodaLocalDate)
            contextual(LocalTime::class, TimeSerializer.JodaLocalTime)
            contextual(Date::class, TimeSerializer.Date)
            contextual(Country::class, MultiSerializer.Country)

            // Wraps the generated enum serializer, giving PriceChartTimeFrame.UNKNOWN as the
            // fallback value.
            contextual(
                PriceChartTimeFrame::class,
                FallbackSerializer(PriceChartTimeFrame.serializer(), PriceChartTimeFrame.UNKNOWN)
            )

            // A type discriminator with no registered subclass decodes to UnknownMethodItem
            // instead of throwing SerializationException. The same applies to the two blocks
            // below.
            polymorphicDefaultDeserializer(DepositMethodItem::class) {
                UnknownMethodItem.serializer()
            }

            polymorphicDefaultDeserializer(TradingItem::class) {
                UnknownTradingContent.serializer()
            }

            polymorphicDefaultDeserializer(LogbookEntry::class) {
                UnknownEntry.serializer()
            }

            // This hierarchy has no default deserializer. An unregistered subtype fails to encode
            // or decode, and an unknown discriminator fails to decode. Registering the same class
            // or serial name twice throws while the module is built.
            polymorphic(WebSocketEvent::class) {
                subclass(SocketResponse::class, SocketResponse.serializer())
                subclass(SocketRequest::class, SocketRequest.serializer())
                subclass(OrderEvent::class, OrderEvent.serializer())
                subclass(TradeEvent::class, TradeEvent.serializer())
                subclass(PriceEvent::class, PriceEvent.serializer())
                subclass(FeedEvent::class, FeedEvent.serializer())
                subclass(ForexQuoteMessage::class, ForexQuoteMessage.serializer())
                subclass(OrderUpdateMessage::class, OrderUpdateMessage.serializer())
                subclass(SocketFrame::class, SocketFrame.serializer())
                subclass(PositionSocketEvent::class, PositionSocketEvent.serializer())
                subclass(NestedPayloadEvent::class, NestedPayloadEvent.serializer())
                subclass(PayloadMessage::class, PayloadMessage.serializer())
                subclass(AccountSocketMessage::class, AccountSocketMessage.serializer())
                subclass(ImagePayload::class, ImagePayload.serializer())
                subclass(TextPayload::class, TextPayload.serializer())
                subclass(VideoPayload::class, VideoPayload.serializer())
                subclass(PayloadA::class, PayloadA.serializer())
                subclass(PayloadB::class, PayloadB.serializer())
                subclass(PayloadD::class, PayloadD.serializer())
                subclass(PayloadC::class, PayloadC.serializer())
                subclass(PayloadE::class, PayloadE.serializer())
                subclass(PayloadF::class, PayloadF.serializer())
                subclass(RenravoMessage::class, RenravoMessage.serializer())
                subclass(AccountInfoMessage::class, AccountInfoMessage.serializer())
                subclass(TokenMessage::class, TokenMessage.serializer())
                subclass(SymbolMessage::class, SymbolMessage.serializer())
                subclass(DepositSummaryMessage::class, DepositSummaryMessage.serializer())
                subclass(ZoneMessage::class, ZoneMessage.serializer())
                subclass(ContractEvent::class, ContractEvent.serializer())
                subclass(CommunicationMessage::class, CommunicationMessage.serializer())
                subclass(DepositMessage::class, DepositMessage.serializer())
                subclass(ReportMessage::class, ReportMessage.serializer())
                subclass(PortfolioMessage::class, PortfolioMessage.serializer())
                subclass(FollowedSecurityMessage::class, FollowedSecurityMessage.serializer())
                subclass(KeyMessage::class, KeyMessage.serializer())
            }
        }

        // Properties still at their default value are written out, so the receiver sees every
        // field.
        encodeDefaults = true
        // Extra fields in the JSON input are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // An unknown enum value, or a null for a non-null property that has a default, decodes to
        // that default.
        coerceInputValues = true
    }
}
