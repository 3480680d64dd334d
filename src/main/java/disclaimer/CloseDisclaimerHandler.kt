package disclaimer

import androidx.appcompat.app.AppCompatActivity
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler

/**
 * Sets up back handling on an onboarding screen: with the close-disclaimer flag on, back first
 * asks whether to leave onboarding; otherwise the guest-mode rules or [back] apply.
 */
interface CloseDisclaimerHandler {
    fun setupBackCallback(activity: AppCompatActivity, handler: GuestModeHandler?, back: (() -> Unit)?)
}
