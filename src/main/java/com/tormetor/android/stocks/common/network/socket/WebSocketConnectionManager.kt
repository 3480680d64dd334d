package com.tormetor.android.stocks.common.network.socket

import androidx.camera.core.impl.utils.executor.h_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.u0_2
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

internal class WebSocketConnectionManager(
    private val userSession: UserSession,
    lifecycleOwner: u0_2,
) {
    private var controller: SocketManager? = null
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * One manager drives exactly one controller. A second call throws.
     */
    fun manage(controller: WebSocketControllerImpl) {
        if (this.controller != null) {
            throw RuntimeException("Can only manage one controller")
        }
        this.controller = controller

        val lifecycle = lifecycleOwner.lifecycle
        h_2.k(lifecycleOwner).launch {
            // Connects each time the owner reaches STARTED. Leaving STARTED cancels
            // awaitCancellation, and the finally block then disconnects.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                controller.connect()
                try {
                    awaitCancellation()
                } finally {
                    controller.disconnect()
                }
            }
        }
    }
}
