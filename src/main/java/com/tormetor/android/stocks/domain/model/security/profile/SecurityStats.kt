/*
 * Carries a security's profile statistics (52-week range, market cap, ratios, earnings, revenue
 * and dividend data) and moves them through Android Parcels by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the same twelve values in the same order. Nullable BigMoney
 * fields go behind an int presence flag, BigDecimal and DateTime fields go through Java
 * serialization, and the enum goes by name.
 */
package com.tormetor.android.stocks.domain.model.security.profile

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import org.joda.time.DateTime
import java.math.BigDecimal

data class SecurityStats(
    val securityId: String?,
    val highPrice52week: BigMoney?,
    val lowPrice52week: BigMoney?,
    val marketCap: BigMoney?,
    val peRatio: BigDecimal?,
    val epsRatio: BigMoney?,
    val earningsDate: DateTime?,
    val revenue: BigMoney?,
    val dividendPerShare: BigMoney?,
    val dividendYield: BigDecimal?,
    val exDividendDate: DateTime?,
    val dividendFrequency: DividendFrequency?
) : Parcelable {
    /**
     * No file descriptors are written, so the content mask is zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(securityId)
        // Presence flag: 0 means null and nothing follows, while 1 means a BigMoney body follows,
        // which createFromParcel reads with the BigMoney creator; every nullable BigMoney below
        // uses the same pattern.
        if (highPrice52week == null) out.writeInt(0)
        else {
            out.writeInt(1)
            highPrice52week.writeToParcel(out, flags)
        }
        if (lowPrice52week == null) out.writeInt(0)
        else {
            out.writeInt(1)
            lowPrice52week.writeToParcel(out, flags)
        }
        if (marketCap == null) out.writeInt(0)
        else {
            out.writeInt(1)
            marketCap.writeToParcel(out, flags)
        }
        // writeSerializable carries null itself, so BigDecimal and DateTime values need no flag,
        // and the reader casts readSerializable back to the nullable type.
        out.writeSerializable(peRatio)
        if (epsRatio == null) out.writeInt(0)
        else {
            out.writeInt(1)
            epsRatio.writeToParcel(out, flags)
        }
        out.writeSerializable(earningsDate)
        if (revenue == null) out.writeInt(0)
        else {
            out.writeInt(1)
            revenue.writeToParcel(out, flags)
        }
        if (dividendPerShare == null) out.writeInt(0)
        else {
            out.writeInt(1)
            dividendPerShare.writeToParcel(out, flags)
        }
        out.writeSerializable(dividendYield)
        out.writeSerializable(exDividendDate)
        // The enum is stored as its name, so renaming a constant makes valueOf throw when it reads
        // a parcel written with the old name.
        if (dividendFrequency == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(dividendFrequency.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityStats?> =
            object : Parcelable.Creator<SecurityStats?> {
                override fun createFromParcel(parcel: Parcel): SecurityStats {
                    // Arguments follow the constructor's positional order, which matches the write
                    // order; each readInt consumes a flag before its optional body, e.g. a 0 flag
                    // for marketCap yields null and the next read is peRatio's serialized value.
                    return SecurityStats(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                        parcel.readSerializable() as DateTime?,
                        if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as DateTime?,
                        if (parcel.readInt() == 0) null else DividendFrequency.valueOf(
                            parcel.readString()!!
                        )
                    )
                }

                override fun newArray(size: Int): Array<SecurityStats?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
