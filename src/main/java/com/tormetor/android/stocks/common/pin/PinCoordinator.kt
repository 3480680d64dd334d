package com.tormetor.android.stocks.common.pin

import api.PinApi2
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity
import com.tormetor.android.stocks.user.core.UserSession

/**
 * The reset of a forgotten PIN from the e-mailed link: the link's token, sent as the PIN token,
 * confirms the reset; then the user chooses a new PIN.
 */
class PinCoordinator(private val pinApi: PinApi2, private val userSession: UserSession) {

    suspend fun startResetPinFlow(activity: StocksBaseActivity, token: String) {
        userSession.setPinAuthorization(PinAuthorizationResponse(accessToken = token, expiresIn = 0))
        try {
            pinApi.confirmPinReset()
            userSession.updateUser()
        } catch (error: HttpError) {
            activity.showErrorAlert(error)
            return
        }
        activity.startActivity(PinCodeInformationActivity.createIntent(activity))
    }
}
