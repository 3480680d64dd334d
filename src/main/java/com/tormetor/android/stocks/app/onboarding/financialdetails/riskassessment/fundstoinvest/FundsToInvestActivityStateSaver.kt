/*
 * Writes FundsToInvestActivity.selectedTopic into a Bundle under the key "SelectedTopic" as a
 * Serializable and reads it back on restore. Save and restore must use the same key, or a restored
 * activity starts with no selection.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.fundstoinvest

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.tormetor.android.onboarding.domain.step.financialDetails.TopicOption

open class `FundsToInvestActivity$$StateSaver`<T : FundsToInvestActivity> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putSerializable(state, "SelectedTopic", target.selectedTopic)
    }

    override fun restore(target: T, state: Bundle) {
        // The value read back is cast to a nullable TopicOption, so a saved null restores as null.
        target.selectedTopic = HELPER.getSerializable(state, "SelectedTopic") as TopicOption?
    }

    companion object {
        private val HELPER = InjectionHelper(
            "com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity\$\$StateSaver",
            HashMap<String, Bundler<*>>()
        )
    }
}
