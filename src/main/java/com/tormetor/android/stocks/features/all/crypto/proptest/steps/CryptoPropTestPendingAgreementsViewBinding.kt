package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.view.View
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTestPendingAgreementsStepBinding

/**
 * Binds the fragment's root view.
 */
private class CryptoPropTestPendingAgreementsViewBinding : (View) -> FragmentCryptoPropTestPendingAgreementsStepBinding
by FragmentCryptoPropTestPendingAgreementsStepBinding::bind
