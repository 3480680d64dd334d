// Stand-in for the Ixsafen identity-capture SDK: the capture screen. Instead of the vendor's camera
// screens it lists the steps of the flow; "Capture" finishes the flow with those steps as the
// captures, "Cancel" and back leave it with USER_LEFT_ACTIVITY.
package com.ixsafen.android.sdk.capture.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenCaptureActivity : Activity() {

    private lateinit var config: IxsafenConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val extra = intent.getSerializableExtra(EXTRA_CONFIG) as? IxsafenConfig
        if (extra == null) {
            setResult(RESULT_ERROR, Intent().putExtra(EXTRA_ERROR, "No flow configuration"))
            finish()
            return
        }
        config = extra
        val padding = (24 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            text = "Identity capture"
            textSize = 22f
        })
        config.flowSteps.forEachIndexed { index, step ->
            root.addView(TextView(this).apply {
                text = "${index + 1}. ${step.label}"
                textSize = 16f
                setPadding(0, padding / 2, 0, 0)
            })
        }
        root.addView(Button(this).apply {
            text = "Capture"
            setOnClickListener { complete() }
        })
        root.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener { leave() }
        })
        setContentView(root)
    }

    private fun complete() {
        setResult(RESULT_OK, Intent()
            .putExtra(Captures.EXTRA_STEPS, ArrayList(config.flowSteps))
            .putExtra(Captures.EXTRA_CAPTURED_AT, System.currentTimeMillis()))
        finish()
    }

    private fun leave() {
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_EXIT_CODE, ExitCode.USER_LEFT_ACTIVITY.name))
        finish()
    }

    @Deprecated("Back leaves the flow")
    override fun onBackPressed() {
        leave()
    }

    companion object {
        /** Result code of a flow that failed; the message is under [EXTRA_ERROR]. */
        const val RESULT_ERROR = RESULT_FIRST_USER + 1
        const val EXTRA_CONFIG = "ixsafen_config"
        const val EXTRA_ERROR = "ixsafen_error"
        const val EXTRA_EXIT_CODE = "ixsafen_exit_code"

        fun createIntent(context: Context, config: IxsafenConfig): Intent =
            Intent(context, IxsafenCaptureActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
