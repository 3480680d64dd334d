package disclaimer

import androidx.appcompat.app.AppCompatActivity
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.onboarding.dialog.BackPressedCallback

/**
 * Sets up back handling on an onboarding screen: with the close-disclaimer flag on, back first
 * asks whether to leave onboarding; otherwise the guest-mode rules or [back] apply.
 */
interface CloseDisclaimerHandler {
    val featureFlagProvider: AccountFeatureMarker

    fun setupBackCallback(activity: AppCompatActivity, handler: GuestModeHandler?, back: (() -> Unit)?)

    fun showCloseDisclaimerDialog(
        activity: AppCompatActivity,
        handler: GuestModeHandler?,
        back: (() -> Unit)?,
        backCallback: BackPressedCallback?,
    )
}
