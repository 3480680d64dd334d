/*
 * Saves the activity's two state-annotated fields, the chosen nationality and whether a selection
 * was made, into a Bundle, and writes them back onto the activity on restore. Both methods use
 * fixed string keys through one shared InjectionHelper.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.nationality

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.tormetor.android.stocks.domain.model.onboarding.Country
import java.util.HashMap

class `NationalityActivity$$StateSaver`<T : NationalityActivity> : Injector.Object<T>() {
    /**
     * Restore must read exactly the keys that save writes. If a key is renamed in only one of the
     * two methods, that field is lost when the activity is recreated.
     */
    override fun restore(target: T, source: Bundle) {
        target.selectedNationality = HELPER.getParcelable<Country>(source, "SelectedNationality")
        target.selectionMade = HELPER.getBoolean(source, "SelectionMade")
    }

    override fun save(target: T, outState: Bundle) {
        HELPER.putParcelable(outState, "SelectedNationality", target.selectedNationality)
        HELPER.putBoolean(outState, "SelectionMade", target.selectionMade)
    }

    private companion object {
        val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper(
            "com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.nationality.NationalityActivity\$\$StateSaver",
            BUNDLERS,
        )
    }
}
