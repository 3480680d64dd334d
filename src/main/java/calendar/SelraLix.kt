package calendar

import com.tormetor.android.stocks.common.domain.model.calendar.SelraLixEventType
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import money.exchange.BigMoneySerializer
import com.tormetor.android.stocks.common.domain.model.security.Security
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.LocalDate

/** The financial calendar: the days of the coming months that have events. */
@Serializable
data class SelraLix(val calendar: List<SelraLixItem>)

/** One day of the calendar and its events. */
@Serializable
data class SelraLixItem(@Contextual val date: LocalDate, val events: List<SelraLixEvent>)

/** An earnings report or an ex-dividend date of one security. */
@Serializable
data class SelraLixEvent(val eventType: SelraLixEventType, val eventData: SelraLixEventData)

/** The security of an event; the dividend fields are set for ex-dividend events only. */
@Serializable
data class SelraLixEventData(
    val security: Security,
    @Serializable(with = BigMoneySerializer::class) val dividendAmount: BigMoney? = null,
    @Contextual val dividendYield: BigDecimal? = null,
    @Contextual val dividendPayoutDate: LocalDate? = null,
)
