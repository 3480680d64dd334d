package com.tormetor.android.stocks.onboarding

import address.AddressStep
import app.agreements.StepUseCase
import app.onboarding.steps.PersonalDetailsStepHandler
import app.onboarding5.StepDataSource
import app.onboarding6.FinancialDetailsStepHandler2
import app.onboarding.api.OnboardingApi
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink.*
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.AddressDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements.AgreementsDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.emailVerification.SocialNetworkVerification
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneNumber.PhoneNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.VerificationCode
import com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfId.ProofOfIdStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.signedAgreements.SignedAgreementsDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber.TaxNumberStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import onboarding.SignedAgreementsStepHandler2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phonenumber.PhoneNumberStep
import steps.StepHandler
import transactionreporting.TransactionReportingStepHandler

/**
 * The onboarding steps through the step handlers that StepFactory hands the screens, over
 * the app's OnboardingApi, against the backend stand-in: each step's data is sent as its screen
 * sends it, and the stand-in's reply names the step that is due next.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    /**
     * JUnit calls the rule's before() ahead of each test and after() once it ends, so every test
     * gets its own backend, signed-in user and api.
     */
    @get:Rule val onboarding = OnboardingBackend()
    /**
     * This is a getter, not a stored value: onboarding.api is lateinit and set only in before(),
     * so reading it when the test class is built would throw.
     */
    private val api get() = onboarding.api

    /**
     * Uses the companion's defaults: residence NL and an smsCode that throws, so a walk that
     * reached PHONE_VERIFICATION from here would fail with "no SMS".
     */
    private suspend fun completeUpTo(link: OnboardingStepLink) = completeUpTo(api, link)

    @Test
    fun `no current application is BOS_004 and POST starts one at the e-mail step`() = runBlocking {
        // No application has been created yet, so this read is expected to fail with this code.
        assertEquals("BOS_004", onboarding.errorCode { api.getCurrentApplication() })
        // A reply's next link names the step that is due, so a new application's first step is the
        // e-mail step.
        assertEquals(EMAIL_VERIFICATION, api.createApplication().next)
        assertEquals(EMAIL_VERIFICATION, api.getCurrentApplication().next)
    }

    @Test
    fun `the agreements are accepted only all together`() = runBlocking {
        completeUpTo(AGREEMENTS)
        val step = StepUseCase(api)
        val agreements = (step.execute().data as AgreementsDetails).agreements
        assertEquals(listOf(Agreement.Type.PRIVACY_POLICY, Agreement.Type.DATA_SHARING), agreements.map { it.type })
        // Only index 0 is marked accepted, so with the two agreements checked above PRIVACY_POLICY
        // is accepted and DATA_SHARING is not.
        val oneAccepted = agreements.mapIndexed { i, a -> a.copy(accepted = i == 0) }
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(AgreementsDetails(oneAccepted)) })
    }

    @Test
    fun `personal details need an adult with a supported residence`() = runBlocking {
        completeUpTo(PERSONAL_DETAILS)
        val step = handler(PersonalDetailsStepHandler(api))
        // yearsOld = 17 gives a birth date 17 years and one day back, so the person has just
        // turned 17.
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(person(yearsOld = 17)) })
        // Only the residence changes, so the other fields still hold the valid values from
        // person().
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(person().copy(countryOfResidence = "US")) })
    }

    @Test
    fun `the home address follows the residence's postcode rule`() = runBlocking {
        completeUpTo(ADDRESS_DETAILS)
        val step = AddressStep(api)
        // The valid home() address is kept and only its postcode is swapped, so the postcode is
        // the one field under test.
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(AddressDetails(home().currentAddress!!.copy(postalCode = "10115"))) })
    }

    @Test
    fun `there is no application to confirm before the details and address are given`() = runBlocking {
        // The handler is built before any application exists; the application created next stands
        // only at its e-mail step.
        val step = handler(StepDataSource(api, 0))
        api.createApplication()
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(null) })
    }

    @Test
    fun `transaction reporting takes a valid number or a skip`() = runBlocking {
        completeUpTo(TRANSACTION_REPORTING)
        val step = TransactionReportingStepHandler(api)
        // A number with a type but no skip list, where the number is "x", is expected to be
        // rejected.
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(TransactionReportingData("x", IdentityNumberType.NIN, null)) })
        // A null number and type with NIN in the last list is taken as a skip, and the next step
        // is the tax number.
        assertEquals(TAX_NUMBER, step.finalize(TransactionReportingData(null, null, listOf(IdentityNumberType.NIN))).next)
    }

    @Test
    fun `tax numbers follow their country's rule, a second residence included`() = runBlocking {
        completeUpTo(TAX_NUMBER)
        val step = TaxNumberStep(api)
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(TaxNumberData("12", null)) })
        assertTrue("DE" in api.getTaxNumberCountries())
        val german = api.getTaxNumberConfigForCountry("DE").validationRule!!.toRegex()
        // The German rule accepts this 11-digit number and refuses the 9-digit one.
        assertTrue("12345678901".matches(german) && !"123456782".matches(german))
        assertEquals("BOS_002", onboarding.errorCode { step.finalize(TaxNumberData("123456782", SecondaryTaxNumber("DE", "123456782"))) })
    }

    @Test
    fun `a phone number needs the international format`() = runBlocking {
        completeUpTo(PHONE_NUMBER)
        // This number has no leading "+country" part, unlike the "+31612345678" that completeUpTo
        // sends.
        assertEquals("BOS_002", onboarding.errorCode { PhoneNumberStep(api).finalize(PhoneNumberData("0612")) })
    }

    companion object {
        /**
         * Goes back yearsAgo years and then one more day in UTC, so the birthday has just passed
         * and the age comes out as exactly yearsAgo whole years.
         */
        private fun date(yearsAgo: Int): Date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            add(Calendar.YEAR, -yearsAgo); add(Calendar.DAY_OF_YEAR, -1)
        }.time

        fun person(residence: String = "NL", yearsOld: Int = 30) = PersonalDetails(
            countryOfResidence = residence, nationality = "NL", gender = Gender.FEMALE, firstName = "Ann", lastName = "Smit",
            dateOfBirth = date(yearsOld), email = "ann@example.com", acceptTerms = true,
        )

        /**
         * The postcode follows the residence: "D02 X285" for IE and "1012 LG" for every other
         * residence.
         */
        fun home(residence: String = "NL") = AddressDetails(Address(street = "Damrak", number = "1", city = "Amsterdam",
            postalCode = if (residence == "IE") "D02 X285" else "1012 LG"))

        /** Answers each step of [api]'s application before [link] with valid data, as the screens would ([smsCode]: the texted code). */
        suspend fun completeUpTo(api: OnboardingApi, link: OnboardingStepLink, residence: String = "NL", smsCode: () -> String = { error("no SMS") }) {
            // Each pass answers the step named by the last reply. A next of null, or a step with
            // no branch below, stops the walk through the else branch.
            var next = api.createApplication().next
            while (next != link) {
                next = when (next) {
                    EMAIL_VERIFICATION -> api.verifySocialNetwork(google("ann@example.com")).next
                    AGREEMENTS -> StepUseCase(api).let { step ->
                        val agreements = (step.fetchDescription().data as AgreementsDetails).agreements
                        step.finalize(AgreementsDetails(agreements.map { it.copy(accepted = true) })).next
                    }
                    PERSONAL_DETAILS -> handler(PersonalDetailsStepHandler(api)).finalize(person(residence)).next
                    ADDRESS_DETAILS -> AddressStep(api).finalize(home(residence)).next
                    // The proof-of-ID reply is not used; the next step is read from the current
                    // application instead. LIVE_SELFIE does the same.
                    PROOF_OF_ID -> { ProofOfIdStep(api).finalize(null); api.getCurrentApplication().next }
                    TRANSACTION_REPORTING -> TransactionReportingStepHandler(api).finalize(TransactionReportingData("AB123456", IdentityNumberType.NIN, null)).next
                    // The tax number is chosen to match the residence's rule, as the postcode is
                    // in home().
                    TAX_NUMBER -> TaxNumberStep(api).finalize(TaxNumberData(if (residence == "IE") "1234567T" else "123456782", null)).next
                    FINANCIAL_DETAILS -> handler(FinancialDetailsStepHandler2(api)).finalize(FinancialDetails(netWorth = "50K_100K", finalized = true)).next
                    LIVE_SELFIE -> { api.submitLiveSelfie(); api.getCurrentApplication().next }
                    PHONE_NUMBER -> PhoneNumberStep(api).finalize(PhoneNumberData("+31612345678")).next
                    // smsCode is called only here, so walks that stop before phone verification
                    // never need a code.
                    PHONE_VERIFICATION -> api.verifyPhoneCode(VerificationCode(smsCode())).next
                    SIGNED_AGREEMENTS -> signAll(api).next
                    else -> error("no answer for $next")
                }
            }
        }

        /** The handler as StepFactory hands it out (the Java handlers' suspend functions read as Kotlin's). */
        private fun handler(step: StepHandler): StepHandler = step

        private suspend fun signAll(api: OnboardingApi): StepDescription<*, *> {
            // handler only returns its argument typed as StepHandler, so finalize and
            // fetchDescription are called through that type.
            val step = handler(SignedAgreementsStepHandler2(api))
            val details = step.fetchDescription().data as SignedAgreementsDetails
            // Every signed agreement is ticked, and the rest of the fetched details is sent back
            // unchanged.
            return step.finalize(details.copy(agreements = details.agreements.map { it.copy(accepted = true) }))
        }

        /** A Google sign-in as the SDK returns it: an ID token (JWT) whose claims carry the e-mail. */
        fun google(email: String): SocialNetworkVerification {
            // JWT segments are URL-safe Base64 with the trailing '=' padding removed.
            val enc = Base64.getUrlEncoder().withoutPadding()
            // Builds a three-part token: a header with alg "none", a claims part holding the
            // e-mail, and a literal "sig" as the signature. Each part is encoded and the parts are
            // joined with dots.
            val jwt = listOf("{\"alg\":\"none\"}", "{\"email\":\"$email\"}", "sig").joinToString(".") { enc.encodeToString(it.toByteArray()) }
            return SocialNetworkVerification(snJwt = jwt, snToken = "google-token")
        }
    }
}
