/*
 * Runs the proof-of-id onboarding step end to end: it creates the handler for the first step link,
 * reads the applicant id from the step description, and uploads a passport document as a multipart
 * POST. It then finalizes the step and polls until processing ends, so finalize runs only after a
 * successful upload.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfId.ProofOfIdStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The blocking execute call this suppression covers is moved onto the IO dispatcher below.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun OnboardingToolViewModel.proofOfIdStep() {
    val onboardingStepLink = getFirstStepLink()

    // The cast throws ClassCastException if the factory returns a different step type for this
    // link.
    val proofOfIdStepHandler = onboardingStepFactory.create(onboardingStepLink) as ProofOfIdStep

    val proofOfId = proofOfIdStepHandler.fetchDescription()

    // Throws if the description has no data or the data is not IxsafenInfo. The applicant id links
    // the uploaded passport document to this applicant.
    val ixsafenApplicantId = (proofOfId.data!! as IxsafenInfo).ixsafenId

    val okHttpClient = OkHttpClient()
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .also { settings.addDocumentPart(it) }
        .addFormDataPart("type", "passport")
        .addFormDataPart("applicant_id", ixsafenApplicantId)
        .build()
    val request: Request = Request.Builder()
        .url("https://api.eu.ixsafen.com/v3.2/documents")
        .method("POST", requestBody)
        .addHeader("Authorization", "Token token=" + settings.context.getString(R.string.ixsafen_token))
        .build()

    // use closes the response even when check throws IllegalStateException, which skips finalize
    // and polling.
    withContext(Dispatchers.IO) {
        okHttpClient.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "Document upload failed" }
        }
    }

    proofOfIdStepHandler.finalize()

    // Poll until the step has finished processing
    var stepDescription = proofOfIdStepHandler.fetchDescription()
    // Re-fetches every 2 seconds with no upper bound, returning only once inProgress is false.
    while (stepDescription.inProgress) {
        delay(2 * 1000L)
        stepDescription = proofOfIdStepHandler.fetchDescription()
    }
}
