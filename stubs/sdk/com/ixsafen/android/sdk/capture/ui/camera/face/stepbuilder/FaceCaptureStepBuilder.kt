// Stand-in for the Ixsafen identity-capture SDK: builds a face-capture step.
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder

import com.ixsafen.android.sdk.capture.ui.options.FlowStep

class FaceCaptureStepBuilder private constructor(private val video: Boolean) {
    private var showIntro = true

    fun withIntro(showIntro: Boolean): FaceCaptureStepBuilder = apply { this.showIntro = showIntro }

    fun build(): FlowStep = FlowStep.FaceCapture(video, showIntro)

    companion object {
        @JvmStatic fun forPhoto() = FaceCaptureStepBuilder(video = false)
        @JvmStatic fun forVideo() = FaceCaptureStepBuilder(video = true)
    }
}
