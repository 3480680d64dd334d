/*
 * Adapts the Leanplum SDK's callback-style variable and content APIs to the suspend functions of
 * CrmEventListener. Each suspending method creates a callback holding the continuation and
 * registers it with Leanplum. On cancellation it unregisters that callback and drops the
 * reference.
 */
package com.tormetor.android.stocks.crm

import android.content.Context
import app.onboarding3.CrmVar
import com.tormetor.android.stocks.R
import com.leanplum.Leanplum
import com.leanplum.callbacks.VariableCallback
import com.leanplum.callbacks.VariablesChangedCallback
import image.ImageResult
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import app.logging.LoggerFactory as AppLoggerFactory

class LeanplumManagerImpl(val context: Context): CrmEventListener {

    val logger: AppLogger = AppLoggerFactory.getLogger(LeanplumManagerImpl::class.java.simpleName)

    val leanplumKey: String = context.getString(R.string.leanplum_key)

    override suspend fun downloadImage(crmVar: CrmVar<String>, fallbackResourceId: Int): ImageResult {
        return suspendCancellableCoroutine { cont ->
            var callback: VariableCallback<String>? = FileReadyCallback(crmVar, cont, fallbackResourceId)
            // When the file is ready, the callback removes itself and resumes with the decoded
            // bitmap, or with the fallback resource if there is none.
            crmVar.lpVar.addFileReadyHandler(callback)

            cont.invokeOnCancellation {
                crmVar.lpVar.removeFileReadyHandler(callback)
                callback = null
            }
        }
    }

    override suspend fun forceContentUpdate() {
        suspendCancellableCoroutine<Unit> { cont ->
            var callback: VariablesChangedCallback? = LeanplumVariablesChangedCallback(cont)
            Leanplum.forceContentUpdate(callback)

            cont.invokeOnCancellation {
                Leanplum.removeVariablesChangedHandler(callback)
                callback = null
            }
        }
    }

    override fun resolveValue(crmVar: CrmVar<*>): Any? {
        // A null current value falls back to the variable's default, and if both are null the
        // result is null.
        return crmVar.lpVar.let { it.value() ?: it.defaultValue() }
    }

}
