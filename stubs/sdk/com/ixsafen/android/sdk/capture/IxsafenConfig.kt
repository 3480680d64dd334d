// Stand-in for the Ixsafen identity-capture SDK: the flow configuration.
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.io.Serializable

/** What a flow captures ([flowSteps]) and the SDK token it is allowed to run with. */
class IxsafenConfig private constructor(
    val sdkToken: String,
    val flowSteps: List<FlowStep>
) : Serializable {

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var sdkToken: String? = null
        private var flowSteps: List<FlowStep> = emptyList()

        fun withSDKToken(token: String): Builder = apply { sdkToken = token }

        fun withCustomFlow(steps: Array<FlowStep>): Builder = apply { flowSteps = steps.toList() }

        /** A flow needs a token from the backend and at least one step. */
        fun build(): IxsafenConfig {
            val token = sdkToken
            require(!token.isNullOrBlank()) { "An SDK token is required" }
            require(flowSteps.isNotEmpty()) { "A flow needs at least one step" }
            return IxsafenConfig(token, flowSteps)
        }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
