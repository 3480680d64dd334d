/*
 * Rebuilds seven onboarding types from a Parcel, with one integer id choosing both the array
 * element type and the decoding steps. createFromParcel hands off to the private create, which
 * returns Any, and its result is cast to T. Ids outside 0 to 5 fall through to FormPersonalDetails
 * in both methods, so an unknown id is not rejected.
 */
package com.tormetor.android.stocks.onboarding.dialog

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.dialog.BackPressedCallback
import com.tormetor.android.stocks.onboarding.dialog.DefaultBackCallback
import com.tormetor.android.stocks.onboarding.dialog.GuestModeHandlerViewState

import java.util.Date

/**
 * Shared [Parcelable.Creator] whose behaviour is selected by [creatorType].
 */
class MultiParcelCreator<T>(val creatorType: Int) : Parcelable.Creator<T> {

    /**
     * createFromParcel maps ids the same way, so a new type needs a branch in both methods.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // The cast to Array<T?> is unchecked, so a creatorType that does not match T is not caught
        // here.
        return when (creatorType) {
            0 -> arrayOfNulls<BackPressedCallback>(size) as Array<T?>
            1 -> arrayOfNulls<DefaultBackCallback>(size) as Array<T?>
            2 -> arrayOfNulls<GuestModeHandlerViewState>(size) as Array<T?>
            3 -> arrayOfNulls<ProofOfIdReminderOption>(size) as Array<T?>
            4 -> arrayOfNulls<PersonalDetailsNavArg>(size) as Array<T?>
            5 -> arrayOfNulls<CountrySelectionNavArg>(size) as Array<T?>
            else -> arrayOfNulls<FormPersonalDetails>(size) as Array<T?>
        }
    }

    /**
     * Each branch must read values in exactly the order and encoding used when that object was
     * written; each reads plain parcel values in a fixed sequence.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = create(parcel) as T

    /**
     * Returns Any because each branch builds a different type; the unchecked cast to T happens in
     * createFromParcel.
     */
    private fun create(parcel: Parcel): Any {
        when (creatorType) {
            0 -> {
                // The int is read only to move past it; the object is built with no arguments, so
                // the value is unused.
                parcel.readInt()
                return BackPressedCallback()
            }
            1 -> {
                parcel.readInt()
                return DefaultBackCallback()
            }
            // A nonzero int becomes true, then two nested Parcelables follow, each read with this
            // class's class loader, and either may come back null.
            2 -> return GuestModeHandlerViewState(parcel.readInt() != 0, parcel.readParcelable<BackPressedCallback>(GuestModeHandlerViewState::class.java.classLoader), parcel.readParcelable<DefaultBackCallback>(GuestModeHandlerViewState::class.java.classLoader))
            // The enum is stored by name, so a null string fails at !! and an unknown name makes
            // valueOf throw.
            3 -> return ProofOfIdReminderOption.valueOf(parcel.readString()!!)
            // The nested form is decoded by FormPersonalDetails.CREATOR straight from the same
            // parcel, with no id or length written before it.
            4 -> return PersonalDetailsNavArg(FormPersonalDetails.CREATOR.createFromParcel(parcel))
            // Read order is a string, then a string list, then an int where nonzero means true.
            5 -> return CountrySelectionNavArg(parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readInt() != 0)
            else -> return FormPersonalDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null, parcel.readSerializable() as Date?, parcel.readString(), parcel.readString(), parcel.readString())
        }
    }
}
