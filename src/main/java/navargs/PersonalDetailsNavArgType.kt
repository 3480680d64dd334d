/*
 * Tells navigation how to carry a PersonalDetailsNavArg argument. In a Bundle it travels as a
 * Parcelable, and in string form it is parsed as JSON.
 */
package navargs

import android.content.Context
import android.os.Bundle
import app.onboarding3.getParcelableCompat
import dagger.hilt.android.EntryPointAccessors
import com.tormetor.android.stocks.onboarding.domain.BackPressCallback
import com.tormetor.android.stocks.onboarding.domain.DomainMarker
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg

class PersonalDetailsNavArgType(context: Context) : BackPressCallback(context) {
    override fun getValue(bundle: Bundle, key: String): Any? {
        return bundle.getParcelableCompat(key, PersonalDetailsNavArg::class.java)
    }

    override fun parseValue(value: String): Any? {
        // Json instance comes from the app component's entry point
        val json = EntryPointAccessors.fromApplication(context, DomainMarker::class.java).json()
        return json.decodeFromString(
            PersonalDetailsNavArg.serializer(),
            value
        )
    }

    override fun putValue(bundle: Bundle, key: String, value: Any?) {
        // Only a non-null PersonalDetailsNavArg is accepted, and any other value makes the cast
        // throw.
        bundle.putParcelable(key, value as PersonalDetailsNavArg)
    }
}
