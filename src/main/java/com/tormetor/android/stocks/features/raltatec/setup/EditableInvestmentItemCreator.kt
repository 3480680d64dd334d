/*
 * Restores an EditableInvestmentItem from a Parcel in the order stock, label, weight, so the
 * writer must follow that order.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class EditableInvestmentItemCreator:
    Parcelable.Creator<SavingsPlanSetupViewModel.EditableInvestmentItem> {
    /**
     * weight comes back through readSerializable and is cast to BigDecimal. A null or any other
     * type there makes the cast throw.
     */
    override fun createFromParcel(parcel: Parcel) =
        SavingsPlanSetupViewModel.EditableInvestmentItem(
            stock = parcel.readParcelable(
                SavingsPlanSetupViewModel.EditableInvestmentItem::class.java.classLoader
            ),
            label = parcel.readString(),
            weight = parcel.readSerializable() as BigDecimal
        )

    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanSetupViewModel.EditableInvestmentItem>(size)
}
