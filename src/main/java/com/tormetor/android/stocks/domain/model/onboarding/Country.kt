/*
 * Wraps a country code as a Parcelable identity whose id is the code itself. It also derives a
 * localized display name and looks up a flag drawable by naming convention.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.R
import identity.Identifiable
import java.util.Locale

data class Country(val countryCode: String) : Identifiable, Parcelable {

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    override val id: String
        get() = countryCode

    // Country name in the device language if supported, otherwise in English
    val displayName: String
        get() {
            // Only en, nl, de and fr are matched against the device language, and any other
            // language falls back to en; for example, a device set to es with code "NL" yields the
            // English name of the Netherlands.
            val locale = arrayOf(
                Locale("en"),
                Locale("nl"),
                Locale("de"),
                Locale("fr")
            ).find { it.language == Locale.getDefault().language }?.language
            return Locale(locale ?: "en", countryCode).let { it.getDisplayCountry(it) }
        }

    // Looks up the "flag_<code>" drawable; null when there is none
    fun getIcon(context: Context): Drawable? {
        // The package comes from flag_nl, so the lookup searches the package that holds the flags.
        // getIdentifier returns 0 when no drawable has the built name.
        val id = context.resources.getIdentifier(
            "flag_${countryCode.lowercase()}",
            "drawable",
            context.resources.getResourcePackageName(R.drawable.flag_nl)
        )
        return if(id != 0) ContextCompat.getDrawable(context, id) else null
    }

    override fun describeContents() = 0

    /**
     * Only the code is written, and createFromParcel reads it back with !!, so the parcel must
     * hold a non-null string here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
    }
}
