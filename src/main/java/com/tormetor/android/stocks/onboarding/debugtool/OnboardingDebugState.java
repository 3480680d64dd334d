/*
 * Base state for the onboarding debug tool. Shared defaults for email, phone number, verification
 * code and both agreement sets sit in static constants and are copied into final instance fields.
 * Subclasses supply the address, personal details, tax number and transaction reporting data
 * through the abstract getters.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails;
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData;

import java.util.Date;

import identity.Identifiable;

public abstract class OnboardingDebugState implements Identifiable {
    static final String DEFAULT_EMAIL = "autotool@mail.example";
    static final String DEFAULT_PHONE_NUMBER = "+31600000000";
    static final String DEFAULT_VERIFICATION_CODE = "111111";
    /**
     * Both flags true. This single instance is shared by every state through the agreements field.
     */
    public static final AgreementsData defaultAgreements = new AgreementsData(true, true);
    /**
     * Built once at class load with the default email and a fixed Date from epoch milliseconds.
     * Every state that returns this constant returns the same instance.
     */
    public static final PersonalDetails defaultPersonalDetails = new PersonalDetails("", "", Gender.MALE, "Auto Onboarding", "Tool", new Date(606846784000L), DEFAULT_EMAIL, true, (String) null, (String) null, "City", "");
    public static final SignedAgreementsData defaultSignedAgreements = new SignedAgreementsData(true, true);
    /**
     * Final fields initialised from the shared constants, so every instance holds the same
     * agreements, email, phone number, signed agreements and verification code.
     */
    public final AgreementsData agreements = defaultAgreements;
    public final String email = DEFAULT_EMAIL;
    public final String phoneNumber = DEFAULT_PHONE_NUMBER;
    public final SignedAgreementsData signedAgreements = defaultSignedAgreements;
    public final String verificationCode = DEFAULT_VERIFICATION_CODE;

    /**
     * Each subclass decides which data each step receives; nothing here supplies a default.
     */
    public abstract Address getAddress();

    public abstract PersonalDetails getPersonalDetails();

    public abstract TaxNumberData getTaxNumberData();

    public abstract TransactionReportingData getTransactionReportingData();
}
