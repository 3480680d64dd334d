package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.view.View
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTermsConditionsIntroBinding

/**
 * Binds the fragment's root view.
 */
private class CryptoPropTermsConditionsIntroViewBinding : (View) -> FragmentCryptoPropTermsConditionsIntroBinding
by FragmentCryptoPropTermsConditionsIntroBinding::bind
