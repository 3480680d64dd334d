package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.activity.result.ActivityResult
import com.google.android.gms.internal.mlkit_vision_barcode.h6_2

class GoogleSignInResultHandler(private val viewModel: SocialLoginViewModel) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val data = result.data
        // A result with no data is ignored, so no sign-in request is made.
        if (data != null) {
            viewModel.requestAccessTokenAndProceedWithSignIn(h6_2.o(data))
        }
    }
}
