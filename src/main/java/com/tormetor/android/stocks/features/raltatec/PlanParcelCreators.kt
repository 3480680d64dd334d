/*
 * Three Parcelable.Creator singletons rebuild the plan configuration, one payment-method row and
 * the loaded setup state from a Parcel. Each reads its values by position only.
 * LoadedPlanStateCreator reads the configuration's fields inline before its own, so its parcel
 * holds the configuration, then an item count with the items, then the plan type. Every list is
 * read as an int count followed by that many parcelables. A null read into a non-null field makes
 * the !! throw NullPointerException.
 */
package com.tormetor.android.stocks.features.raltatec

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanState
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanType
import org.joda.time.LocalTime

/**
 * The savings plans' parcel readers (kinds 25, 26 and 28 of the shared CalendarParcelCreator), each reading
 * the fields in the order its class's writeToParcel writes them.
 */
internal object PlanConfigurationCreator : Parcelable.Creator<PlanConfiguration> {
    /**
     * This class loader is passed to every nested readParcelable in this creator, so the parcel
     * can find the creators of BigMoney and PlanPaymentMethod.
     */
    private val loader = PlanConfiguration::class.java.classLoader

    /**
     * Several fields share a type, so swapping two reads silently swaps their values rather than
     * failing; reading minimumItemAmount and fee in the wrong order would assign each the other's
     * money. For paymentMethods, a count of 0 gives an empty list, and a negative count makes List
     * throw IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): PlanConfiguration = PlanConfiguration(
        executionDay = parcel.readInt(),
        // A null or non-LocalTime value makes the cast throw.
        executionTime = parcel.readSerializable() as LocalTime,
        name = parcel.readString()!!,
        minimumItemAmount = parcel.readParcelable<BigMoney>(loader)!!,
        maximumItemAmount = parcel.readParcelable<BigMoney>(loader)!!,
        maxInvestmentItemCount = parcel.readInt(),
        fee = parcel.readParcelable<BigMoney>(loader)!!,
        directDebitLimit = parcel.readParcelable<BigMoney>(loader)!!,
        paymentMethods = List(parcel.readInt()) { parcel.readParcelable<PlanPaymentMethod>(loader)!! },
    )

    /**
     * newArray hands back an array of the requested size with every slot null, as
     * Parcelable.Creator expects for typed arrays.
     */
    override fun newArray(size: Int): Array<PlanConfiguration?> = arrayOfNulls(size)
}

internal object PlanPaymentMethodItemCreator : Parcelable.Creator<PlanPaymentMethodItem> {
    private val loader = PlanPaymentMethodItem::class.java.classLoader

    /**
     * enabled is stored as an int: 0 reads as false and any other value, for example 1, reads as
     * true.
     */
    override fun createFromParcel(parcel: Parcel): PlanPaymentMethodItem = PlanPaymentMethodItem(
        method = parcel.readParcelable<PlanPaymentMethod>(loader)!!,
        enabled = parcel.readInt() != 0,
        message = parcel.readParcelable<BoxedString>(loader)!!,
    )

    override fun newArray(size: Int): Array<PlanPaymentMethodItem?> = arrayOfNulls(size)
}

internal object LoadedPlanStateCreator : Parcelable.Creator<SavingsPlanState.Loaded> {
    private val loader = SavingsPlanState.Loaded::class.java.classLoader

    /**
     * The item count and items are read only after all of the configuration's fields, and the type
     * comes last.
     */
    override fun createFromParcel(parcel: Parcel): SavingsPlanState.Loaded = SavingsPlanState.Loaded(
        // The configuration is written flat with writeToParcel, so it is read back flat.
        configuration = PlanConfigurationCreator.createFromParcel(parcel),
        items = List(parcel.readInt()) { parcel.readParcelable<InvestmentItem>(loader)!! },
        type = parcel.readParcelable<SavingsPlanType>(loader)!!,
    )

    override fun newArray(size: Int): Array<SavingsPlanState.Loaded?> = arrayOfNulls(size)
}
