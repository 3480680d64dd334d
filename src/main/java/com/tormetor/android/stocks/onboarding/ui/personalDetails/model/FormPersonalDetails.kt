/*
 * Holds the personal-details onboarding form as an immutable record that can be encoded with
 * kotlinx.serialization or written into an Android Parcel. The email, residence, nationality and
 * name fields default to empty strings and the rest to null, so the no-argument instance is a
 * blank form.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.onboarding.dialog.MultiParcelCreator
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class FormPersonalDetails(
    val email: String = "",
    val countryOfResidence: String = "",
    val nationality: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val secondNationality: String? = null,
    val gender: Gender? = null,
    @Contextual
    val dateOfBirth: Date? = null,
    val cityOfBirth: String? = null,
    val countryOfBirth: String? = null,
    val phoneNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The fields are written in this fixed sequence with no keys, so anything reading the parcel
     * must read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(countryOfResidence)
        dest.writeString(nationality)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(secondNationality)
        // A 0 or 1 marker comes before gender so a null value can be told apart from a stored
        // name.
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(gender.name)
        }
        // The date goes in as a Serializable object, so it is written whether or not it is null.
        dest.writeSerializable(dateOfBirth)
        dest.writeString(cityOfBirth)
        dest.writeString(countryOfBirth)
        dest.writeString(phoneNumber)
    }

    companion object {
        @field:JvmField
        val CREATOR = MultiParcelCreator<FormPersonalDetails>(6)
    }
}
