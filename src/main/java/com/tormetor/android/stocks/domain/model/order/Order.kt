/*
 * Models a trading order and computes execution totals from its partial executions, price and
 * quantity. The derived properties are recomputed on every access and give null when their inputs
 * are missing or empty. orderDescription turns the order state into a localized label. Parceling
 * is written by hand: writeToParcel and the private Parcel constructor must handle the same fields
 * in the same order, and CREATOR connects the constructor to Android's unparceling.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.security.SecurityType
import identity.Identifiable
import java.math.BigDecimal
import java.math.BigInteger
import org.joda.time.DateTime

data class Order(
    override val id: String,
    val type: OrderDisplayType,
    val direction: OrderDirection,
    val isin: String,
    val quantity: BigDecimal?,
    val price: BigMoney?,
    val feeEstimate: BigMoney,
    val createdDate: DateTime,
    val orderState: OrderState?,
    val partialExecutions: List<PartialExecution>?,
    val expireDate: DateTime?,
    val orderNumber: BigInteger?,
    val executionWindows: List<ExecutionWindow>,
    val isCancellable: Boolean,
    val taxEstimate: BigMoney,
    val securityType: SecurityType?,
    val cashAmount: BigMoney?,
) : Identifiable, Parcelable {

    val averageExecutedPrice: BigMoney?
        get() {
            // Empty execution lists become null here because reduce throws on an empty collection.
            val totalTradeValue = partialExecutions
                ?.takeIf(List<PartialExecution>::isNotEmpty)
                ?.map(PartialExecution::tradeValue)
                ?.reduce { acc, money -> money.plus(acc) }
            val count = executedCount
            // No average without executions or with a zero executed count
            return if (totalTradeValue != null && count != null && count.compareTo(BigDecimal.ZERO) != 0) {
                // For example, trade values 100 and 50 over quantities 2 and 1 give 150 divided by
                // 3.
                totalTradeValue.div(count)
            } else {
                null
            }
        }

    val executedAmount: BigMoney?
        get() = partialExecutions?.run {
            takeIf(List<PartialExecution>::isNotEmpty)
                ?.run {
                    // Currency and decimals are taken from cashAmount, so the result is null
                    // whenever cashAmount is null, even if executions exist. Only the raw
                    // tradeValue amounts are added.
                    cashAmount?.run {
                        val totalAmount = fold(BigDecimal.ZERO) { acc, partialExecution ->
                            acc.add(partialExecution.tradeValue.amount)
                        }
                        BigMoney(currency, decimals, totalAmount)
                    }
                }
        }

    val executedCount: BigDecimal?
        get() = partialExecutions?.run {
            takeIf(List<PartialExecution>::isNotEmpty)
                ?.run {
                    // Sums partialQuantity and starts from zero, so quantities 2 and 1 give 3. A
                    // null or empty list gives null.
                    fold(BigDecimal.ZERO) { acc, partialExecution ->
                        acc.add(partialExecution.partialQuantity)
                    }
                }
        }

    val totalEstimatedPrice: BigMoney?
        get() = quantity?.let { quantity ->
            price?.times(quantity)
        }

    val totalExecutedPrice: BigMoney?
        get() = partialExecutions?.run {
            // Each execution uses its user-currency value when present and its tradeValue
            // otherwise. The emptiness check comes after the map, so an empty list gives null
            // instead of reaching reduce.
            map { it.tradeValueInUserCurrency ?: it.tradeValue }
                .takeIf { it.isNotEmpty() }
                ?.reduce { acc, money -> money.plus(acc) }
        }

    fun orderDescription(context: Context): String {
        // A null state falls to the else branch and gives an empty string. PENDING maps to the
        // partially-executed label.
        return when (orderState) {
            OrderState.CREATED -> context.getString(R.string.order_details_order_status_placed)
            OrderState.EXECUTED -> context.getString(R.string.order_details_order_status_executed)
            OrderState.PENDING -> context.getString(R.string.order_details_order_status_partially_executed)
            OrderState.CANCELLED -> context.getString(R.string.order_details_order_status_cancelled)
            OrderState.CANCELLATION_REJECTED -> context.getString(R.string.order_details_order_status_cancellation_rejected)
            OrderState.CANCELLATION_PENDING -> context.getString(R.string.order_details_order_status_cancellation_pending)
            OrderState.EXPIRED -> context.getString(R.string.order_details_order_status_expired)
            OrderState.REJECTED -> context.getString(R.string.order_details_order_status_rejected)
            else -> ""
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. An int flag of 0 marks a null
     * price, orderState, partialExecutions, securityType or cashAmount. Serializable fields carry
     * their own nulls. Enums are restored by name through valueOf, which throws on an unknown
     * name.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        type = OrderDisplayType.valueOf(parcel.readString()!!),
        direction = OrderDirection.valueOf(parcel.readString()!!),
        isin = parcel.readString()!!,
        quantity = parcel.readSerializable() as BigDecimal?,
        price = if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
        feeEstimate = parcelableCreator<BigMoney>().createFromParcel(parcel),
        createdDate = parcel.readSerializable() as DateTime,
        orderState = if (parcel.readInt() == 0) null else OrderState.valueOf(parcel.readString()!!),
        partialExecutions = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // The list size is read first, then that many executions are read one after another.
            PartialExecution.CREATOR.createFromParcel(parcel)
        },
        expireDate = parcel.readSerializable() as DateTime?,
        orderNumber = parcel.readSerializable() as BigInteger?,
        executionWindows = List(parcel.readInt()) { ExecutionWindow.CREATOR.createFromParcel(parcel) },
        isCancellable = parcel.readInt() != 0,
        taxEstimate = parcelableCreator<BigMoney>().createFromParcel(parcel),
        securityType = if (parcel.readInt() == 0) null else SecurityType.valueOf(parcel.readString()!!),
        cashAmount = if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering any write here requires the same change in the Parcel
     * constructor, otherwise every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type.name)
            writeString(direction.name)
            writeString(isin)
            writeSerializable(quantity)
            // Writes 1 before a present price so the reader knows a BigMoney follows.
            if (price == null) writeInt(0) else {
                writeInt(1)
                price.writeToParcel(dest, flags)
            }
            feeEstimate.writeToParcel(dest, flags)
            writeSerializable(createdDate)
            if (orderState == null) writeInt(0) else {
                writeInt(1)
                writeString(orderState.name)
            }
            // Writes the presence flag, then the size, then each execution. This keeps a null list
            // distinct from an empty one.
            if (partialExecutions == null) writeInt(0) else {
                writeInt(1)
                writeInt(partialExecutions.size)
                partialExecutions.forEach { it.writeToParcel(dest, flags) }
            }
            writeSerializable(expireDate)
            writeSerializable(orderNumber)
            // executionWindows is non-null, so only its size precedes the items.
            writeInt(executionWindows.size)
            executionWindows.forEach { it.writeToParcel(dest, flags) }
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isCancellable) 1 else 0)
            taxEstimate.writeToParcel(dest, flags)
            if (securityType == null) writeInt(0) else {
                writeInt(1)
                writeString(securityType.name)
            }
            if (cashAmount == null) writeInt(0) else {
                writeInt(1)
                cashAmount.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up when it unparcels an Order.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(parcel)
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
