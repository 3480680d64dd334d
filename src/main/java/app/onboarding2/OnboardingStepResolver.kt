package app.onboarding2

import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.enums.OnboardingStepCompletionState

class OnboardingStepResolver {

    fun resolveCompletionState(crmManager: CrmEventListener): Enum<*> {
        // Matches the stored value by the state's CRM name, ignoring case. A null or unknown value falls back to
        // Default.
        OnboardingStepCompletionState.crmVar.lpVar.value()?.let { string ->
            OnboardingStepCompletionState.values().find { it.varName.equals(string, ignoreCase = true) }?.let { return it }
        }
        return OnboardingStepCompletionState.Default
    }
}
