/*
 * A SavingsPlanReviewSection whose label is its id, with a name and an isDownloadingPdf flag.
 */
package com.tormetor.android.stocks.features.raltatec.review

import com.tormetor.android.stocks.common.domain.BoxedString

data class FennoTia(val id: String, val name: BoxedString, val isDownloadingPdf: Boolean): SavingsPlanReviewSection() {
    override fun getLabel(): String = id
}
