package com.tormetor.android.stocks.crm

import android.graphics.BitmapFactory
import app.onboarding3.CrmVar
import com.leanplum.Var
import com.leanplum.callbacks.VariableCallback
import image.BitmapWrapper
import image.FallbackBitmap
import image.ImageResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FileReadyCallback(private val crmVar: CrmVar<String>, private val continuation: CancellableContinuation<ImageResult>, private val defaultResourceId: Int): VariableCallback<String>() {
    override fun handle(variable: Var<String>) {
        // Removing the handler first keeps this callback from resuming the same continuation a
        // second time.
        crmVar.lpVar.removeFileReadyHandler(this)

        // A variable with no file (the CRM sent none, the default is null) has no stream, and no bitmap.
        val bitmap = variable.stream()?.use { BitmapFactory.decodeStream(it) }
        // decodeStream returns null when the stream cannot be decoded, so the fallback resource is
        // used instead.
        if (bitmap == null) {
            continuation.resume(FallbackBitmap(defaultResourceId))
        } else {
            continuation.resume(BitmapWrapper(bitmap))
        }
    }
}
