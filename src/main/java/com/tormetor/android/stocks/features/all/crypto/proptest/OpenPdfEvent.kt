/*
 * StepAction carrying a PDF url, printed by toString as OpenPdf(url=…).
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

data class OpenPdfEvent(val url: String) : StepAction {

    override fun toString(): String = "OpenPdf(url=$url)"
}
