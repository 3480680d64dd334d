/*
 * Declares app-wide Leanplum variables, each registered with a default value and wrapped in
 * CrmVar. Because this is a Kotlin object, every definition runs together the first time any
 * member is accessed.
 */
package app.onboarding3

import com.leanplum.Var

object CrmVariables {
    val showRecurringDepositBlock = CrmVar(Var.define("App_Deposit_ShowRecurringDepositBlock", false))
    /**
     * The default is null, so callers can tell when no value has been set.
     */
    val savingsPlanCategory = CrmVar(Var.define("App_SavingsPlan_Category", null as String?))
    val onboardingTaxNumberVariant = CrmVar(Var.define("App_OnboardingTaxNumber_Experiment_UseVariant", false))
    val showBePassportOption = CrmVar(Var.define("App_Onboarding_ShowBEPassportOption", true))
    val guestModeDisabled = CrmVar(Var.define("App_Onboarding_GuestModeDisabled", false))
    val disclaimerOnClose = CrmVar(Var.define("App_Onboarding_DisclaimerOnClose", false ))
    val showTrackingAfterProofOfId = CrmVar(Var.define("App_Onboarding_ShowTrackingAfterProofOfId", false))
    val showIceQuoteProvider = CrmVar(Var.define("App_Settings_ShowICE_QuoteProvider", false))
    val investmentPlanSetupName = CrmVar(Var.define("App_InvestmentPlan_Setup_Name", null as String?))
    /**
     * Registered with defineAsset as a file variable instead of a plain value, with a null
     * default.
     */
    val investmentPlanEmptyStateImage = CrmVar(Var.defineAsset("App_InvestmentPlan_Empty_State_Image", null as String?))
}
