/*
 * Lists the three risk test steps in order, each with a string id for Identifiable.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import identity.Identifiable

enum class EtfRiskTestStep(override val id: String) : Identifiable {
    Step1("step1"), Step2("step2"), Step3("step3")
}
