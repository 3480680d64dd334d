/*
 * Holds the step state, view binding and end callback for a reminder setup animation.
 * ViewAnimatorListener in mode 0 calls its onAnimationEnd.
 */
package onboarding.state

import android.content.Context
import com.tormetor.android.stocks.onboarding.taxnumber.TaxCountryQuestionActivity
import app.databinding.OnboardingStepBaseBinding

class ReminderSetupAnimationHolder internal constructor(context: TaxCountryQuestionActivity,
                                   val presenter: OnboardingStepState,
                                   val binding: OnboardingStepBaseBinding,
                                   val onAnimationEnd: () -> Unit
) {
    /**
     * The activity argument is kept only as a plain Context.
     */
    val context: Context = context

}
