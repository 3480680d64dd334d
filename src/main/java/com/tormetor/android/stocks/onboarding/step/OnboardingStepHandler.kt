package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.flow.flow
import model.OnboardingModel

internal object OnboardingStepHandler {

    /**
     * Loading(false) follows both Data and Error, since finally runs either way. Exceptions other
     * than HttpError are not caught here.
     */
    fun fetchStep(model: OnboardingModel) = flow<OnboardingStepState> {
        try {
            emit(OnboardingStepLoading(true))
            val data = model.fetchStepDescription()
            emit(Data(data))
        } catch (error: HttpError) {
            emit(Error(error))
        } finally {
            emit(OnboardingStepLoading(false))
        }
    }
}
