/*
 * A SavingsPlanReviewSection with a name and value, labelled by its id string.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.common.domain.BoxedString

data class Regular(val id: String, val name: BoxedString, val value: BoxedString): SavingsPlanReviewSection() {
    override fun getLabel(): String = id
}
