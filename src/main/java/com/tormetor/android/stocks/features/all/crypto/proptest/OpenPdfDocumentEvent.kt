/*
 * Carries a PDF url and serves as both a ProptestState and a ProptestAction.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

data class OpenPdfDocumentEvent(val url: String) : ProptestState, ProptestAction
