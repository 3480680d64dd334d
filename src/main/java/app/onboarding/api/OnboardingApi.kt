/*
 * Declares the Retrofit suspend endpoints for an applicant's onboarding. Most paths sit under
 * applicants/api/5/applications/current, with a GET that reads a step and a PUT or POST that saves
 * or submits it. Reads mostly return StepDescription with the step's data and config types. Writes
 * return the data with NoConfig, or NoData with NoConfig. Methods without a return type yield
 * Unit, so any response body is dropped and only failure, raised as an HttpException for a non-2xx
 * status, is seen. Tax number countries and country detection use paths outside the current
 * application and return bare values.
 */
package app.onboarding.api

import app.onboarding.steps.Country
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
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

interface OnboardingApi {
    /**
     * The path has no leading slash, so it resolves against the base URL's path; all paths here
     * follow that rule.
     */
    @GET("applicants/api/5/applications/current")
    suspend fun getCurrentApplication(): StepDescription<ApplicationData, NoConfig>

    /**
     * POST with no body; the result has the same shape as getCurrentApplication.
     */
    @POST("applicants/api/5/applications")
    suspend fun createApplication(): StepDescription<ApplicationData, NoConfig>

    /**
     * Reads verification status together with its config for this step.
     */
    @GET("applicants/api/5/applications/current/phone_verification")
    suspend fun getPhoneVerificationStatus(): StepDescription<PhoneVerificationStatus, PhoneVerificationConfig>

    /**
     * Sends the entered code as the request body; the answer carries neither data nor config.
     */
    @POST("applicants/api/5/applications/current/phone_verification")
    suspend fun verifyPhoneCode(@Body verificationCode: VerificationCode): StepDescription<NoData, NoConfig>

    /**
     * Returns Unit, so a successful resend gives back nothing to inspect.
     */
    @POST("applicants/api/5/applications/current/phone_verification/resend")
    suspend fun resendPhoneVerification()

    /**
     * Reads the stored personal details with the step's config.
     */
    @GET("applicants/api/5/applications/current/personal_details")
    suspend fun getPersonalDetails(): StepDescription<PersonalDetails, PersonalDetailsConfig>

    /**
     * Replaces the details with the body and returns them without config.
     */
    @PUT("applicants/api/5/applications/current/personal_details")
    suspend fun updatePersonalDetails(
        @Body details: PersonalDetails
    ): StepDescription<PersonalDetails, NoConfig>

    /**
     * Reads applicant details with their config.
     */
    @GET("applicants/api/5/applications/current/applicant")
    suspend fun getApplicantDetails(): StepDescription<ApplicantDetails, ApplicantDetailsConfig>

    /**
     * Unlike the other writes, this POST sends no body; it returns applicant details without
     * config.
     */
    @POST("applicants/api/5/applications/current/applicant")
    suspend fun submitApplicantDetails(): StepDescription<ApplicantDetails, NoConfig>

    /**
     * Proof of ID and live selfie both use IxsafenInfo as their data type.
     */
    @GET("applicants/api/5/applications/current/proof_of_id")
    suspend fun getProofOfId(): StepDescription<IxsafenInfo, NoConfig>

    /**
     * Bodiless submit with a Unit result.
     */
    @POST("applicants/api/5/applications/current/proof_of_id")
    suspend fun submitProofOfId()

    /**
     * Same shape as getProofOfId, on the live_selfie path.
     */
    @GET("applicants/api/5/applications/current/live_selfie")
    suspend fun getLiveSelfie(): StepDescription<IxsafenInfo, NoConfig>

    /**
     * Bodiless submit with a Unit result, like submitProofOfId.
     */
    @POST("applicants/api/5/applications/current/live_selfie")
    suspend fun submitLiveSelfie()

    /**
     * A GET declared as Unit, so any body it returns is discarded.
     */
    @GET("applicants/api/5/applications/current/proof_of_address")
    suspend fun getProofOfAddress()

    /**
     * Reads addresses with their config.
     */
    @GET("applicants/api/5/applications/current/addresses")
    suspend fun getAddresses(): StepDescription<AddressDetails, AddressConfig>

    /**
     * Replaces addresses with the body; returns them without config.
     */
    @PUT("applicants/api/5/applications/current/addresses")
    suspend fun updateAddresses(
        @Body addressDetails: AddressDetails
    ): StepDescription<AddressDetails, NoConfig>

    /**
     * Agreements have no config type, even on read.
     */
    @GET("applicants/api/5/applications/current/agreements")
    suspend fun getAgreements(): StepDescription<AgreementsDetails, NoConfig>

    /**
     * Replaces agreements with the body and returns them.
     */
    @PUT("applicants/api/5/applications/current/agreements")
    suspend fun updateAgreements(
        @Body details: AgreementsDetails
    ): StepDescription<AgreementsDetails, NoConfig>

    /**
     * Reads signed agreements with their config.
     */
    @GET("applicants/api/5/applications/current/signed_agreements")
    suspend fun getSignedAgreements(): StepDescription<SignedAgreementsDetails, SignedAgreementsConfig>

    /**
     * Uses PUT despite the name, sending the details as the body.
     */
    @PUT("applicants/api/5/applications/current/signed_agreements")
    suspend fun submitSignedAgreements(
        @Body data: SignedAgreementsDetails
    ): StepDescription<SignedAgreementsDetails, NoConfig>

    /**
     * Reads financial details with their config.
     */
    @GET("applicants/api/5/applications/current/financial_details")
    suspend fun getFinancialDetails(): StepDescription<FinancialDetails, FinancialDetailsConfig>

    /**
     * PUT and the POST below share this path and body type; they differ only in HTTP method.
     */
    @PUT("applicants/api/5/applications/current/financial_details")
    suspend fun updateFinancialDetails(
        @Body financialDetails: FinancialDetails
    ): StepDescription<FinancialDetails, NoConfig>

    /**
     * POST to the same path as updateFinancialDetails, with the same body and result types.
     */
    @POST("applicants/api/5/applications/current/financial_details")
    suspend fun submitFinancialDetails(
        @Body financialDetails: FinancialDetails
    ): StepDescription<FinancialDetails, NoConfig>

    /**
     * Reads transaction reporting data with its config.
     */
    @GET("applicants/api/5/applications/current/transaction_reporting")
    suspend fun getTransactionReporting(): StepDescription<TransactionReportingData, TransactionReportingConfig>

    /**
     * Uses PUT despite the name; returns the stored data without config.
     */
    @PUT("applicants/api/5/applications/current/transaction_reporting")
    suspend fun submitTransactionReporting(
        @Body transactionReporting: TransactionReportingData
    ): StepDescription<TransactionReportingData, NoConfig>

    /**
     * Read only; no write for account creation is declared.
     */
    @GET("applicants/api/5/applications/current/account_creation")
    suspend fun getAccountCreation(): StepDescription<AccountCreationDetails, NoConfig>

    /**
     * A GET declared as Unit, so any body is discarded.
     */
    @GET("applicants/api/5/applications/current/risk_warning")
    suspend fun getRiskWarning()

    /**
     * Sends the chosen option; the answer has no data or config.
     */
    @POST("applicants/api/5/applications/current/risk_warning")
    suspend fun submitRiskWarning(
        @Body riskWarningChoice: RiskWarningChoice
    ): StepDescription<NoData, NoConfig>

    /**
     * Phone number, birth location, NIN and email endpoints nest under personal_details.
     */
    @GET("applicants/api/5/applications/current/personal_details/phone_number")
    suspend fun getPhoneNumber(): StepDescription<PhoneNumberData, PhoneNumberConfig>

    /**
     * Replaces the phone number with the body and returns it.
     */
    @PUT("applicants/api/5/applications/current/personal_details/phone_number")
    suspend fun updatePhoneNumber(
        @Body phoneNumberData: PhoneNumberData
    ): StepDescription<PhoneNumberData, NoConfig>

    /**
     * Reads birth location with its config.
     */
    @GET("applicants/api/5/applications/current/personal_details/location_of_birth")
    suspend fun getBirthLocation(): StepDescription<BirthLocationDetails, BirthLocationDetailsConfig>

    /**
     * Uses PUT despite the name; returns the stored location without config.
     */
    @PUT("applicants/api/5/applications/current/personal_details/location_of_birth")
    suspend fun submitBirthLocation(
        @Body details: BirthLocationDetails
    ): StepDescription<BirthLocationDetails, NoConfig>

    /**
     * Reads NIN details with their config.
     */
    @GET("applicants/api/5/applications/current/personal_details/nin")
    suspend fun getNinDetails(): StepDescription<NinDetails, NinConfig>

    /**
     * Replaces NIN details with the body and returns them.
     */
    @PUT("applicants/api/5/applications/current/personal_details/nin")
    suspend fun updateNinDetails(@Body ninDetails: NinDetails): StepDescription<NinDetails, NoConfig>

    /**
     * This path and the email ones use hyphens where the others use underscores, so they must be
     * typed exactly.
     */
    @POST("applicants/api/5/applications/current/personal_details/social-network-verification")
    suspend fun verifySocialNetwork(@Body socialNetwork: SocialNetworkVerification): StepDescription<NoData, NoConfig>

    /**
     * Reads email verification status with its config.
     */
    @GET("applicants/api/5/applications/current/personal_details/email-verification")
    suspend fun getEmailVerification(): StepDescription<EmailVerificationStatus, EmailVerificationConfig>

    /**
     * Shares its path and method with sendEmailVerification but sends an EmailSubmission body.
     */
    @POST("applicants/api/5/applications/current/personal_details/email-verification")
    suspend fun submitEmailVerification(@Body email: EmailSubmission): StepDescription<NoData, NoConfig>

    /**
     * Same POST path as submitEmailVerification, but sends no body.
     */
    @POST("applicants/api/5/applications/current/personal_details/email-verification")
    suspend fun sendEmailVerification(): StepDescription<NoData, NoConfig>

    /**
     * Reads the tax number with its config.
     */
    @GET("applicants/api/5/applications/current/tax_number")
    suspend fun getTaxNumber(): StepDescription<TaxNumberData, TaxNumberConfig>

    /**
     * Replaces the tax number with the body and returns it.
     */
    @PUT("applicants/api/5/applications/current/tax_number")
    suspend fun updateTaxNumber(@Body taxNumber: TaxNumberData): StepDescription<TaxNumberData, NoConfig>

    /**
     * Removes the tax number; Unit result.
     */
    @DELETE("applicants/api/5/applications/current/tax_number")
    suspend fun deleteTaxNumber()

    /**
     * Retrofit fills {country} from the argument and URL-encodes it; the config comes back
     * unwrapped, not in StepDescription.
     */
    @GET("applicants/api/5/tax_number/countries/{country}")
    suspend fun getTaxNumberConfigForCountry(@Path("country") country: String): TaxNumberConfig

    /**
     * Returns a bare list of strings.
     */
    @GET("applicants/api/5/tax_number/countries")
    suspend fun getTaxNumberCountries(): List<String>

    /**
     * Returns Country directly, not wrapped.
     */
    @GET("applicants/api/5/countries/detect")
    suspend fun detectCountry(): Country
}
