/*
 * A SavingsPlanReviewSection labelled by its id, which defaults to TOB_ID, using narrower
 * BoxedString subtypes for name and value.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.common.domain.BoxedString

data class TobEstimate(
    val id: String = TOB_ID,
    val name: BoxedString.Simple,
    val value: BoxedString.Plain,
) : SavingsPlanReviewSection() {

    override fun getLabel(): String = id

    companion object {
        const val TOB_ID = "TOB_ID"
    }
}
