package com.tormetor.android.stocks.features.raltatec.setup

/** The entry point through which the savings-plan setup fragment is injected from its component. */
interface SavingsPlanSetupCallbacks
