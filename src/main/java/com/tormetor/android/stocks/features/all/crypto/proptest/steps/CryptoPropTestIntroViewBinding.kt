package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.view.View
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTestIntroBinding

/**
 * Binds the fragment's root view.
 */
private class CryptoPropTestIntroViewBinding : (View) -> FragmentCryptoPropTestIntroBinding by FragmentCryptoPropTestIntroBinding::bind
