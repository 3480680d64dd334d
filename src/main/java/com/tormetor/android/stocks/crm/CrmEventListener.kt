package com.tormetor.android.stocks.crm

import app.onboarding3.CrmVar
import image.ImageResult

/**
 * The CRM's remote variables: their values, their files as images, and a fresh fetch of them.
 */
interface CrmEventListener {
    suspend fun downloadImage(key: CrmVar<String>, fallback: Int): ImageResult

    suspend fun forceContentUpdate()

    fun resolveValue(crmVar: CrmVar<*>): Any?
}
