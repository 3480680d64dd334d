package steps

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription

/**
 * One step of the current onboarding application: reads the step's description (data, config and
 * links) and submits the step's data, answering with the description that names the next step.
 */
interface StepHandler {
    suspend fun fetchDescription(): StepDescription<StepData, StepConfig>

    suspend fun finalize(data: StepData? = null): StepDescription<StepData, StepConfig>
}
