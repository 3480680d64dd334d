/*
 * Wraps the personal-details form so it can travel as a navigation argument. It can be encoded as
 * kotlinx JSON, as navigateToPersonalDetails does, or written to a Parcel.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.onboarding.dialog.MultiParcelCreator
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import kotlinx.serialization.Serializable

@Serializable
data class PersonalDetailsNavArg(
    val personalDetails: FormPersonalDetails,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Adds nothing of its own, so the parcel layout is exactly the form's layout.
        personalDetails.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalDetailsNavArg> = MultiParcelCreator(4)
    }
}
