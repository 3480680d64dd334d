/*
 * Restores an Existing plan type from a Parcel holding a single DetailedPlan, loaded with this
 * class's class loader.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan

class ExistingCreator:
    Parcelable.Creator<SavingsPlanType.Existing> {
    override fun createFromParcel(parcel: Parcel) = SavingsPlanType.Existing(
        plan = parcel.readParcelable<DetailedPlan>(SavingsPlanType.Existing::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanType.Existing?>(size)
}
