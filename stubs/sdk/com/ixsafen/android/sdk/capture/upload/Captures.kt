// Stand-in for the Ixsafen identity-capture SDK: what a finished flow captured.
package com.ixsafen.android.sdk.capture.upload

import android.content.Intent
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

/** The captured steps, in flow order, each with the time it was taken. */
class Captures(val steps: List<FlowStep>, val capturedAt: Long) {

    companion object {
        const val EXTRA_STEPS = "ixsafen_captured_steps"
        const val EXTRA_CAPTURED_AT = "ixsafen_captured_at"

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromIntent(intent: Intent): Captures = Captures(
            (intent.getSerializableExtra(EXTRA_STEPS) as? ArrayList<FlowStep>).orEmpty(),
            intent.getLongExtra(EXTRA_CAPTURED_AT, 0L)
        )
    }
}
