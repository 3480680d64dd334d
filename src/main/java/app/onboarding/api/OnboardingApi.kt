package app.onboarding.api

import app.onboarding.steps.Country2
import cm.b_2
import cm.f_2
import cm.o_2
import cm.p_2
import cm.s_2
import com.tormetor.android.stocks.onboarding.sdk.domain.ApplicationData
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.NoData
import com.tormetor.android.stocks.onboarding.sdk.domain.IxsafenInfo
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.accountCreation.AccountCreationDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant.ApplicantDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant.ApplicantDetailsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetailsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailSubmission
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.EmailVerificationStatus
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.SocialNetworkVerification
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.nin.NinDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationStatus
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.VerificationCode
import com.tormetor.android.stocks.onboarding.sdk.domain.step.riskWarning.RiskWarningChoice
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

/**
 * Every path is versioned under applicants/api/5. Apart from the tax-number country lookups and
 * country detection, each path targets the caller's "current" application, so no application id is
 * passed. Write calls return NoConfig as the second type; step config comes only from the read
 * calls.
 */
internal interface OnboardingApi {
    @f_2("applicants/api/5/applications/current")
    suspend fun getCurrentApplication(): StepDescription<ApplicationData, NoConfig>

    @o_2("applicants/api/5/applications")
    suspend fun createApplication(): StepDescription<ApplicationData, NoConfig>

    @f_2("applicants/api/5/applications/current/phone_verification")
    suspend fun getPhoneVerificationStatus(): StepDescription<PhoneVerificationStatus, PhoneVerificationConfig>

    /**
     * The code travels in the body, and the reply carries neither data nor config.
     */
    @o_2("applicants/api/5/applications/current/phone_verification")
    suspend fun verifyPhoneCode(@cm.a verificationCode: VerificationCode): StepDescription<NoData, NoConfig>

    /**
     * Declares no result, so the caller gets nothing back. The same holds for the other members
     * below without a return type.
     */
    @o_2("applicants/api/5/applications/current/phone_verification/resend")
    suspend fun resendPhoneVerification()

    @f_2("applicants/api/5/applications/current/personal_details")
    suspend fun getPersonalDetails(): StepDescription<PersonalDetails, PersonalDetailsConfig>

    @p_2("applicants/api/5/applications/current/personal_details")
    suspend fun updatePersonalDetails(
        @cm.a details: PersonalDetails
    ): StepDescription<PersonalDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/applicant")
    suspend fun getApplicantDetails(): StepDescription<ApplicantDetails, ApplicantDetailsConfig>

    /**
     * Sends no body, unlike the other submit calls that carry their data.
     */
    @o_2("applicants/api/5/applications/current/applicant")
    suspend fun submitApplicantDetails(): StepDescription<ApplicantDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/proof_of_id")
    suspend fun getProofOfId(): StepDescription<IxsafenInfo, NoConfig>

    @o_2("applicants/api/5/applications/current/proof_of_id")
    suspend fun submitProofOfId()

    @f_2("applicants/api/5/applications/current/live_selfie")
    suspend fun getLiveSelfie(): StepDescription<IxsafenInfo, NoConfig>

    @o_2("applicants/api/5/applications/current/live_selfie")
    suspend fun submitLiveSelfie()

    /**
     * Unlike the other steps, this read declares no result.
     */
    @f_2("applicants/api/5/applications/current/proof_of_address")
    suspend fun getProofOfAddress()

    @f_2("applicants/api/5/applications/current/addresses")
    suspend fun getAddresses(): StepDescription<AddressDetails, AddressConfig>

    @p_2("applicants/api/5/applications/current/addresses")
    suspend fun updateAddresses(
        @cm.a addressDetails: AddressDetails
    ): StepDescription<AddressDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/agreements")
    suspend fun getAgreements(): StepDescription<AgreementsDetails, NoConfig>

    @p_2("applicants/api/5/applications/current/agreements")
    suspend fun updateAgreements(
        @cm.a details: AgreementsDetails
    ): StepDescription<AgreementsDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/signed_agreements")
    suspend fun getSignedAgreements(): StepDescription<SignedAgreementsDetails, SignedAgreementsConfig>

    @p_2("applicants/api/5/applications/current/signed_agreements")
    suspend fun submitSignedAgreements(
        @cm.a data: SignedAgreementsDetails
    ): StepDescription<SignedAgreementsDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/financial_details")
    suspend fun getFinancialDetails(): StepDescription<FinancialDetails, FinancialDetailsConfig>

    /**
     * Same path and body type as submitFinancialDetails. The two differ only in their annotation,
     * so they must not be merged.
     */
    @p_2("applicants/api/5/applications/current/financial_details")
    suspend fun updateFinancialDetails(
        @cm.a financialDetails: FinancialDetails
    ): StepDescription<FinancialDetails, NoConfig>

    @o_2("applicants/api/5/applications/current/financial_details")
    suspend fun submitFinancialDetails(
        @cm.a financialDetails: FinancialDetails
    ): StepDescription<FinancialDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/transaction_reporting")
    suspend fun getTransactionReporting(): StepDescription<TransactionReportingData, TransactionReportingConfig>

    @p_2("applicants/api/5/applications/current/transaction_reporting")
    suspend fun submitTransactionReporting(
        @cm.a transactionReporting: TransactionReportingData
    ): StepDescription<TransactionReportingData, NoConfig>

    @f_2("applicants/api/5/applications/current/account_creation")
    suspend fun getAccountCreation(): StepDescription<AccountCreationDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/risk_warning")
    suspend fun getRiskWarning()

    @o_2("applicants/api/5/applications/current/risk_warning")
    suspend fun submitRiskWarning(
        @cm.a riskWarningChoice: RiskWarningChoice
    ): StepDescription<NoData, NoConfig>

    /**
     * The phone number, birth location, NIN and email steps are nested under personal_details.
     */
    @f_2("applicants/api/5/applications/current/personal_details/phone_number")
    suspend fun getPhoneNumber(): StepDescription<PhoneNumberData, PhoneNumberConfig>

    @p_2("applicants/api/5/applications/current/personal_details/phone_number")
    suspend fun updatePhoneNumber(
        @cm.a phoneNumberData: PhoneNumberData
    ): StepDescription<PhoneNumberData, NoConfig>

    @f_2("applicants/api/5/applications/current/personal_details/location_of_birth")
    suspend fun getBirthLocation(): StepDescription<BirthLocationDetails, BirthLocationDetailsConfig>

    @p_2("applicants/api/5/applications/current/personal_details/location_of_birth")
    suspend fun submitBirthLocation(
        @cm.a details: BirthLocationDetails
    ): StepDescription<BirthLocationDetails, NoConfig>

    @f_2("applicants/api/5/applications/current/personal_details/nin")
    suspend fun getNinDetails(): StepDescription<NinDetails, NinConfig>

    @p_2("applicants/api/5/applications/current/personal_details/nin")
    suspend fun updateNinDetails(@cm.a ninDetails: NinDetails): StepDescription<NinDetails, NoConfig>

    /**
     * These paths use hyphens where the rest use underscores. The server path must be matched
     * exactly.
     */
    @o_2("applicants/api/5/applications/current/personal_details/social-network-verification")
    suspend fun verifySocialNetwork(@cm.a socialNetwork: SocialNetworkVerification): StepDescription<NoData, NoConfig>

    @f_2("applicants/api/5/applications/current/personal_details/email-verification")
    suspend fun getEmailVerification(): StepDescription<EmailVerificationStatus, EmailVerificationConfig>

    /**
     * Same annotation and path as sendEmailVerification; only this one carries a body.
     */
    @o_2("applicants/api/5/applications/current/personal_details/email-verification")
    suspend fun submitEmailVerification(@cm.a email: EmailSubmission): StepDescription<NoData, NoConfig>

    @o_2("applicants/api/5/applications/current/personal_details/email-verification")
    suspend fun sendEmailVerification(): StepDescription<NoData, NoConfig>

    @f_2("applicants/api/5/applications/current/tax_number")
    suspend fun getTaxNumber(): StepDescription<TaxNumberData, TaxNumberConfig>

    @p_2("applicants/api/5/applications/current/tax_number")
    suspend fun updateTaxNumber(@cm.a taxNumber: TaxNumberData): StepDescription<TaxNumberData, NoConfig>

    @b_2("applicants/api/5/applications/current/tax_number")
    suspend fun deleteTaxNumber()

    /**
     * The {country} placeholder must keep the same name as the argument of the parameter's
     * annotation. The result is a bare TaxNumberConfig, not a StepDescription.
     */
    @f_2("applicants/api/5/tax_number/countries/{country}")
    suspend fun getTaxNumberConfigForCountry(@s_2("country") country: String): TaxNumberConfig

    /**
     * Returns plain strings, not a StepDescription.
     */
    @f_2("applicants/api/5/tax_number/countries")
    suspend fun getTaxNumberCountries(): List<String>

    @f_2("applicants/api/5/countries/detect")
    suspend fun detectCountry(): Country2
}
