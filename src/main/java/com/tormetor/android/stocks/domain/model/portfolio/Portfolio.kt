/*
 * Holds one account snapshot of money amounts together with its orders and positions, and derives
 * live totals from the positions. portfolioValue sums each position's value, accountValueRealTime
 * adds cash and reserved cash to that sum, and the all-time and today performance figures build on
 * these sums. The fields go into a Parcel in a fixed sequence, and CREATOR reads them back in the
 * same sequence, so the two must change together.
 */
package com.tormetor.android.stocks.domain.model.portfolio

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import identity.Identifiable
import java.math.BigDecimal

data class Portfolio(
    val availableCash: BigMoney,
    val investedAmount: BigMoney?,
    val orders: PortfolioOrders,
    val positions: PortfolioPositions,
    val totalProfitAndLoss: BigMoney?,
    val accountValue: BigMoney,
    val reservedCash: BigMoney,
    val intraDayTradesAmount: BigMoney,
    val marketsOpen : Boolean,
    val allTimeDepositAndWithdraws : BigMoney,
    val previousClosingAmount  : BigMoney
) : Identifiable, Parcelable {
    /**
     * Both helpers replace one group and keep every other field as it is.
     */
    fun copyWithOrders(orders: PortfolioOrders) = copy(orders = orders)
    fun copyWithPositions(positions: PortfolioPositions) = copy(positions = positions)

    /**
     * Unlike the stored accountValue, this is recomputed from the current positions each time it
     * is read.
     */
    val accountValueRealTime : BigMoney
        get() = availableCash + portfolioValue + reservedCash

    val portfolioValue : BigMoney
        get(){
            return if (positions.all().isNotEmpty()){
                // Starts from zero in availableCash's currency and decimals and adds each
                // position's value, skipping positions whose value is null; for example, values of
                // 100 and null give 100.
                positions.all().fold(BigMoney(availableCash.currency,availableCash.decimals, BigDecimal.ZERO)) { sum, element -> element.positionValue?.let { sum + it }?:sum}
            }else{
                BigMoney(availableCash.currency,availableCash.decimals, BigDecimal.ZERO)
            }
        }

    /**
     * Subtracts allTimeDepositAndWithdraws from the live account value; for example, 5000 minus
     * 4000 gives 1000.
     */
    val accountAllTimePerformanceAmount : BigMoney
        get() = accountValueRealTime.minus(allTimeDepositAndWithdraws)

    // Today's performance relative to the previous closing amount plus today's trades.
    val accountTodayPerformance : BigDecimal
        get(){
            // The base is the previous closing amount plus today's trades; with 1000 and 200, a
            // today amount of 60 gives 60 / 1200 = 0.0500, kept to four decimal places.
            val todayPerformanceBaseCurrencyAmount = (previousClosingAmount.amount) + (intraDayTradesAmount.amount)
            // compareTo is used because BigDecimal equals also compares scale; a zero base returns
            // zero instead of letting divide throw.
            return if (todayPerformanceBaseCurrencyAmount.compareTo(BigDecimal.ZERO) != 0) {
                accountTodayPerformanceAmount.amount.divide(todayPerformanceBaseCurrencyAmount, 4, BigMoney.DEFAULT_ROUNDING_MODE)
            } else {
                BigDecimal.ZERO
            }
        }

    val accountTodayPerformanceAmount : BigMoney
        get(){
            // Starts at zero in previousClosingAmount's currency and adds each position's non-null
            // todayPerformanceAmount, so a portfolio with no positions gives zero.
            var tempAmount = BigMoney(previousClosingAmount.currency, previousClosingAmount.decimals, BigDecimal.ZERO)
            positions.all().map {
                val a = it.todayPerformanceAmount
                if (a != null) {
                    tempAmount += a
                }
            }
            return tempAmount
        }

    /**
     * Every Portfolio reports the same id.
     */
    override val id = "Portfolio"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        availableCash.writeToParcel(dest, flags)

        val fee = this.investedAmount
        // Each nullable field is written either as a 0 marker alone or as a 1 marker followed by
        // the value, and the reader checks the marker first.
        if (fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fee.writeToParcel(dest, flags)
        }
        orders.writeToParcel(dest, flags)
        positions.writeToParcel(dest, flags)

        val t = this.totalProfitAndLoss
        if (t == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            t.writeToParcel(dest, flags)
        }

        accountValue.writeToParcel(dest, flags)
        reservedCash.writeToParcel(dest, flags)
        intraDayTradesAmount.writeToParcel(dest, flags)

        // Written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (marketsOpen) 1 else 0)

        allTimeDepositAndWithdraws.writeToParcel(dest, flags)
        previousClosingAmount.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Portfolio> = object : Parcelable.Creator<Portfolio> {
            // Reads each field in exactly the order writeToParcel wrote it; any mismatch would
            // misread every later field.
            override fun createFromParcel(parcel: Parcel) = Portfolio(
                availableCash = parcelableCreator<BigMoney>().createFromParcel(parcel),
                investedAmount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<BigMoney>().createFromParcel(parcel)
                },
                orders = PortfolioOrders.CREATOR.createFromParcel(parcel),
                positions = PortfolioPositions.CREATOR.createFromParcel(parcel),
                totalProfitAndLoss = if (parcel.readInt() != 0) {parcelableCreator<BigMoney>().createFromParcel(parcel)} else {null},
                accountValue = parcelableCreator<BigMoney>().createFromParcel(parcel),
                reservedCash = parcelableCreator<BigMoney>().createFromParcel(parcel),
                intraDayTradesAmount = parcelableCreator<BigMoney>().createFromParcel(parcel),
                marketsOpen = parcel.readInt() != 0,
                allTimeDepositAndWithdraws = parcelableCreator<BigMoney>().createFromParcel(parcel),
                previousClosingAmount = parcelableCreator<BigMoney>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Portfolio?> = arrayOfNulls(size)
        }
    }
}
