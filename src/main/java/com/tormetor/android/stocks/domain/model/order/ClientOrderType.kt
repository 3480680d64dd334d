/*
 * Models how an order type is shown to the client and carries it across Android parcels.
 * description picks a localized string by display type and direction, filling in the expiry date
 * or the first execution window's start where the string needs them. writeToParcel and the CREATOR
 * companion must stay in step: the display type by name, the nullable expiry date as a
 * Serializable, then each list as a count followed by its elements. Any change to one side must be
 * mirrored on the other.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R
import app.money.format.MoneyFormatter as NumberFormats
import org.joda.time.DateTime

data class ClientOrderType(
    val displayedType: OrderDisplayType,
    val expirationDate: DateTime?,
    val executionWindows: List<ExecutionWindow>,
    val tradingTypes: List<TradingItem>
) : Parcelable {

    /**
     * Returns an empty string for UNKNOWN, and for BASIC when there are no execution windows;
     * every other case resolves a string resource whose buy or sell variant follows direction.
     */
    fun description(context: Context, direction: OrderDirection, numberFormats: NumberFormats) = when (displayedType) {
        OrderDisplayType.MARKET ->
            context.getString(
                if (direction == OrderDirection.BUY) {
                    R.string.order_type_description_buy_market
                } else {
                    R.string.order_type_description_sell_market
                }
            )
        OrderDisplayType.LIMIT_ORDER_1D ->
            context.getString(
                if (direction == OrderDirection.BUY) {
                    R.string.order_type_description_buy_limit_today
                } else {
                    R.string.order_type_description_sell_limit_today
                },
                numberFormats.todayDateTimeFormatter.print(expirationDate)
            )
        // Only the first window is used: its formatted start day and its start time fill the
        // string. With windows starting at 09:30 and 14:00, only 09:30 appears.
        OrderDisplayType.BASIC -> if (executionWindows.isNotEmpty()) {
            context.getString(
                if (direction == OrderDirection.BUY) {
                    R.string.order_type_description_buy_basic
                } else {
                    R.string.order_type_description_sell_basic
                },
                executionWindows[0].formattedStartDay(context, numberFormats),
                numberFormats.shortTimeFormatter.print(executionWindows[0].windowStart)
            )
        } else {
            ""
        }
        OrderDisplayType.UNKNOWN -> ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayedType.name)
        out.writeSerializable(expirationDate)
        // Lists are written as their size followed by each element
        out.writeInt(executionWindows.size)
        for (executionWindow in executionWindows) {
            executionWindow.writeToParcel(out, flags)
        }
        out.writeInt(tradingTypes.size)
        for (tradingType in tradingTypes) {
            tradingType.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientOrderType> {
        override fun createFromParcel(parcel: Parcel): ClientOrderType {
            // valueOf throws if the parcelled name is no longer an enum constant, so renaming a
            // constant breaks reading parcels written with the old name.
            val displayedType = OrderDisplayType.valueOf(parcel.readString()!!)
            val expirationDate = parcel.readSerializable() as DateTime?
            val executionWindowsSize = parcel.readInt()
            val executionWindows = ArrayList<ExecutionWindow>(executionWindowsSize).also {
                // A count of zero gives the empty range 1..0, so no element is read.
                for (i in 1..executionWindowsSize) {
                    it.add(ExecutionWindow.CREATOR.createFromParcel(parcel))
                }
            }
            val tradingTypesSize = parcel.readInt()
            val tradingTypes = ArrayList<TradingItem>(tradingTypesSize).also {
                for (i in 1..tradingTypesSize) {
                    it.add(parcelableCreator<TradingItem>().createFromParcel(parcel))
                }
            }
            return ClientOrderType(
                displayedType,
                expirationDate,
                executionWindows,
                tradingTypes
            )
        }

        override fun newArray(size: Int): Array<ClientOrderType?> {
            return arrayOfNulls(size)
        }
    }
}
