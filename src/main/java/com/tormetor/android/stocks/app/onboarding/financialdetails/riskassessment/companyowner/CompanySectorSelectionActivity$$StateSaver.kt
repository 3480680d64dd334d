/*
 * Keeps CompanySectorSelectionActivity's selectedTopic across instance-state saving through the
 * state library's InjectionHelper. The value is stored as a Serializable under the key
 * "SelectedTopic". restore casts the stored value to a nullable TopicOption, so a missing entry
 * gives null.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.companyowner

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.tormetor.android.onboarding.domain.step.financialDetails.TopicOption

/**
 * Saves and restores the state of [CompanySectorSelectionActivity].
 */
open class `CompanySectorSelectionActivity$$StateSaver`<T : CompanySectorSelectionActivity> : Injector.Object<T>() {

    override fun restore(target: T, source: Bundle) {
        target.selectedTopic = HELPER.getSerializable(source, "SelectedTopic") as TopicOption?
    }

    override fun save(target: T, bundle: Bundle) {
        HELPER.putSerializable(bundle, "SelectedTopic", target.selectedTopic)
    }

    private companion object {

        /**
         * Left empty, so no custom bundlers take part.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        /**
         * The helper is keyed by the activity's fully qualified name plus the saver suffix.
         */
        private val HELPER = InjectionHelper(
            "com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.companyowner.CompanySectorSelectionActivity" +
                "$\$StateSaver",
            BUNDLERS,
        )
    }
}
