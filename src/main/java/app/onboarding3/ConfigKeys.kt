/*
 * Declares the app's remotely configurable values as Leanplum variables, each registered by
 * Var.define under a name with a default that applies until another value is supplied. All but one
 * are wrapped in CrmVar, and callers read them through that type;
 * savingsPlanDirectDebitTermsAndConditions keeps only the registered name. ConfigKeys is a Kotlin
 * object, so every Var.define here runs once, in declaration order, the first time any member is
 * accessed. Nothing is registered until that first access happens.
 */
package app.onboarding3

import com.leanplum.Var

/**
 * StringCrmVar is only another name for CrmVar<String>, so the two can be used in place of each
 * other, as WelcomeConfigKeys.primaryBtnTweaks does.
 */
typealias StringCrmVar = CrmVar<String>

/**
 * Silences the hint that members could be private, so public members with no outside reader stay
 * public without warnings.
 */
@Suppress("MemberVisibilityCanBePrivate")
object ConfigKeys {
    // support
    val supportPhoneNumber: CrmVar<String> = CrmVar(Var.define("App_Support_PhoneNumber", "+31000000000"))
    // The registered name string, not the property name, is the key the value is stored under, so
    // renaming that string changes which remote value is read even when the property stays the
    // same.
    val etfRiskDisclosureLink: CrmVar<String> = CrmVar(Var.define("App_EtfRiskDisclosure_Link", "https://invest.example/documents/Risk-Disclosure-EN.pdf"))
    val aboutEtfsLink: CrmVar<String> = CrmVar(Var.define("App_AboutEtfs_Link", "https://invest.example/etfs/"))
    val aboutEtfsFeedbackLink: CrmVar<String> = CrmVar(Var.define("App_AboutEtfsFeedback_Link", "https://invest-forms.example/to/H2oOyQMs"))
    val aboutCryptoCommissionLink: CrmVar<String> = CrmVar(Var.define("App_AboutCryptoCommission_Link", "https://invest.example/commission-free-crypto-investing/"))
    val suggestGlossaryTermLink: CrmVar<String> = CrmVar(Var.define("App_TypeForm_SuggestGlossaryTerm_Link", "https://invest-forms.example/to/dnI9JmWa"))
    val legalDocsLink: CrmVar<String> = CrmVar(Var.define("App_LegalDocs_Link", "https://invest.example/legal/"))
    val freeShareTermsLink: CrmVar<String> = CrmVar(Var.define("App_FreeShareTerms_Link", "https://invest.example/documents/Client-Agreement-EN.pdf"))
    val feesDocsLink: CrmVar<String> = CrmVar(Var.define("App_FeesDocs_Link", "https://invest.example/fees/"))
    val faqLink: CrmVar<String> = CrmVar(Var.define("App_FAQ_Link", "https://support.invest.example/en/support/home"))
    // The default is a Boolean, so the inferred type is CrmVar<Boolean> rather than the
    // CrmVar<String> declared on the entries above.
    val showCallOption = CrmVar(Var.define("App_Support_ShowCallOption", true))

    // onboarding
    val frenchGeneralBankingConditionsLink = CrmVar(Var.define("App_French_General_Banking_Conditions_Doc_Link", "https://invest.example/documents/General-banking-conditions-AACB-FR-EN-201703.pdf"))
    val irelandGeneralBankingConditionsLink = CrmVar(Var.define("App_Ireland_General_Banking_Conditions_Doc_Link", "https://invest.example/documents/General-Conditions-for-Ireland.pdf"))

    // buy flow
    val cboeAgreementLink = CrmVar(Var.define("App_CBOEAgreement_Link", "https://cdn.cboe.com/resources/membership/Subscriber_Agreement.pdf"))
    val securitiesLendingAgreementLink = CrmVar(Var.define("App_SecuritiesLendingAgreement_Link", "https://invest.example/documents/Securities-Lending-Agreement-EN.pdf"))
    val reservedCashReadMoreLink = CrmVar(Var.define("App_ReservedCashReadMore_Link", "https://invest.example/app/fees/"))
    val intradayLimitReadMoreLink = CrmVar(Var.define("App_IntradayLimitReadMore_Link", "https://invest.example/documents/Product-Information-Sheets-EN.pdf"))

    // TIN
    val steuerIdApplyTinLink = CrmVar(Var.define("App_Onboarding_SteuerId_App_ApplyTIN_Link", "https://www.bzst.de/DE/Privatpersonen/SteuerlicheIdentifikationsnummer/Mitteilung_IdNr/mitteilung_IdNr_node.html"))
    val productRequestLink = CrmVar(Var.define("App_Typeform_ProductRequest_Link", "https://invest-forms.example/to/EPqclueB"))
    // faqLink, tinHelperLink and delayedTinFaq share one default but are registered under
    // different names, so each can be given a different value on its own.
    val tinHelperLink = CrmVar(Var.define("App_Onboarding_TIN_Helper_Link", "https://support.invest.example/en/support/home"))

    // Yapily Terms and Conditions
    val yapilyTermsAndConditions = CrmVar(Var.define("App_Yapily_TermsAndConditions", "https://yapi.ly/MwMo"))

    // Learning Center
    val learningCenterLink = CrmVar(Var.define("App_Settings_Learning_Center_Link", "https://invest.example/knowledge-centre/"))

    // Delayed TIN
    val delayedTinFaq = CrmVar(Var.define("App_DelayedTIN_FAQ", "https://support.invest.example/en/support/home"))

    // Investment Plans
    val investmentPlanConfirmationTitle = CrmVar(Var.define<String?>("App_InvestmentPlan_Confirmation_Title", null))
    // Var.define<String?> with a null default makes the value nullable, so when no remote value is
    // set callers receive null and must handle it.
    val investmentPlanConfirmationText = CrmVar(Var.define<String?>("App_InvestmentPlan_Confirmation_Text", null))
    val investmentPlanConfirmationCta = CrmVar(Var.define<String?>("App_InvestmentPlan_Confirmation_CTA", null))
    // This keeps only the String returned by name(), which is the registered name itself; the Var
    // and its default are not held here, so the value cannot be read through this property.
    val savingsPlanDirectDebitTermsAndConditions: String = Var.define("App_SavingsPlan_DirectDebit_TermsAndConditions", "https://invest.example/documents/Client-Agreement-EN.pdf").name()
    val savingsPlanDirectDebitLearnMore = CrmVar(Var.define<String?>("App_SavingsPlan_DirectDebit_LearnMore", null))
    // The default here is display text naming the processor, paired with the link in
    // savingsPlanProcessedByLink.
    val savingsPlanProcessedBy = CrmVar(Var.define("App_SavingsPlan_DirectDebit_ProcessedBy", "checkout.com"))
    val savingsPlanProcessedByLink = CrmVar(Var.define("App_SavingsPlan_DirectDebit_ProcessedBy_Link", "https://checkout.com"))
    // The save-draft and delete groups each register four nullable strings, a title, a text and
    // yes and no labels, all defaulting to null like the confirmation entries above.
    val saveDraftConfirmationTitle = CrmVar(Var.define<String?>("App_InvestmentPlan_SaveDraft_ConfirmationTitle", null))
    val saveDraftConfirmationText = CrmVar(Var.define<String?>("App_InvestmentPlan_SaveDraft_ConfirmationText", null))
    val saveDraftConfirmationYesCta = CrmVar(Var.define<String?>("App_InvestmentPlan_SaveDraft_ConfirmationYesCTA", null))
    val saveDraftConfirmationNoCta = CrmVar(Var.define<String?>("App_InvestmentPlan_SaveDraft_ConfirmationNoCTA", null))
    val deleteConfirmationTitle = CrmVar(Var.define<String?>("App_InvestmentPlan_Delete_ConfirmationTitle", null))
    val deleteConfirmationText = CrmVar(Var.define<String?>("App_InvestmentPlan_Delete_ConfirmationText", null))
    val deleteConfirmationYesCta = CrmVar(Var.define<String?>("App_InvestmentPlan_Delete_ConfirmationYesCTA", null))
    val deleteConfirmationNoCta = CrmVar(Var.define<String?>("App_InvestmentPlan_Delete_ConfirmationNoCTA", null))
    val priceListLink = CrmVar(Var.define("App_InvestmentPlan_PriceList_Link", "https://invest.example/documents/Price-List-EN.pdf"))

    // Properties are initialised in declaration order, so this Var.define is the last registration
    // to run when the object is first accessed.
    val accountClosureFeedbackLink = CrmVar(Var.define("App_TypeForm_Account_Closure_Feedback_Link", "https://invest-forms.example/to/OznDmQwW"))
}
