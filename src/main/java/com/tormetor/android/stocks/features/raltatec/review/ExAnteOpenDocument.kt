/*
 * A SavingsPlanReviewBase subtype that carries one InputStream as its only value.
 */
package com.tormetor.android.stocks.features.raltatec.review

import java.io.InputStream

data class ExAnteOpenDocument(val inputStream: InputStream) : SavingsPlanReviewBase()
