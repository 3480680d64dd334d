/*
 * Restores an EditablePaymentMethod from a Parcel by reading two Parcelables, method and then
 * iban. Both use the enclosing class's class loader, and the write order must match.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcel
import android.os.Parcelable

class EditablePaymentMethodCreator:
    Parcelable.Creator<SavingsPlanSetupViewModel.EditablePaymentMethod> {
    override fun createFromParcel(parcel: Parcel) =
        SavingsPlanSetupViewModel.EditablePaymentMethod(
            method = parcel.readParcelable(
                SavingsPlanSetupViewModel.EditablePaymentMethod::class.java.classLoader
            ),
            iban = parcel.readParcelable(
                SavingsPlanSetupViewModel.EditablePaymentMethod::class.java.classLoader
            )
        )

    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanSetupViewModel.EditablePaymentMethod?>(size)
}
