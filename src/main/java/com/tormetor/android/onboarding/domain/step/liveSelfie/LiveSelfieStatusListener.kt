/*
 * Callback LiveSelfieStep calls when an accepted or rejected websocket event arrives.
 */
package com.tormetor.android.onboarding.domain.step.liveSelfie

interface LiveSelfieStatusListener {
    fun onAccepted()
    fun onRejected()
}
