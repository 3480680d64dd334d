/*
 * Wraps one overview value, whose single property is encoded through
 * SelraLixOverviewDataSerializer instead of a default serializer.
 */
package calendar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.calendar.SelraLixOverview")
data class SelraLixOverview(
    @Serializable(with = SelraLixOverviewDataSerializer::class)
    val overview: SelraLixOverviewData,
)
