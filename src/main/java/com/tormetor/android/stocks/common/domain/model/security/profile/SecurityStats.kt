/*
 * Carries a security's key statistics: 52-week range, market cap, P/E, EPS, earnings date, revenue
 * and dividend details, every one nullable, for kotlinx serialization and Parcel transport.
 * writeToParcel emits each field in declaration order. BigMoney values go behind an int presence
 * flag, BigDecimal and DateTime values go through writeSerializable, and the dividend frequency is
 * written as a flagged enum name.
 */
package com.tormetor.android.stocks.common.domain.model.security.profile

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import search2.DomainParcelCreator
import java.math.BigDecimal

@Serializable
data class SecurityStats(
    val securityId: String?,
    val highPrice52week: BigMoney?,
    val lowPrice52week: BigMoney?,
    val marketCap: BigMoney?,
    @Contextual val peRatio: BigDecimal?,
    val epsRatio: BigMoney?,
    @Contextual val earningsDate: DateTime?,
    val revenue: BigMoney?,
    val dividendPerShare: BigMoney?,
    @Contextual val dividendYield: BigDecimal?,
    @Contextual val exDividendDate: DateTime?,
    val dividendFrequency: DividendFrequency? = DividendFrequency.NOT_AVAILABLE,
    @Contextual val dividendPayoutDate: DateTime?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(securityId)
        // Example: a null high price writes only 0, while a present one writes 1 and then the
        // BigMoney's own parcel data, so a reader must check the flag first.
        if (highPrice52week == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            highPrice52week.writeToParcel(out, flags)
        }
        if (lowPrice52week == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lowPrice52week.writeToParcel(out, flags)
        }
        if (marketCap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            marketCap.writeToParcel(out, flags)
        }
        // peRatio, dividendYield and the date fields rely on writeSerializable recording null, so
        // they carry no flag.
        out.writeSerializable(peRatio)
        if (epsRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            epsRatio.writeToParcel(out, flags)
        }
        out.writeSerializable(earningsDate)
        if (revenue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            revenue.writeToParcel(out, flags)
        }
        if (dividendPerShare == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dividendPerShare.writeToParcel(out, flags)
        }
        out.writeSerializable(dividendYield)
        out.writeSerializable(exDividendDate)
        // dividendFrequency defaults to NOT_AVAILABLE but can still be null, so it keeps its own
        // flag and is stored by enum name.
        if (dividendFrequency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(dividendFrequency.name)
        }
        out.writeSerializable(dividendPayoutDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityStats> = DomainParcelCreator(6)
    }
}
