package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tormetor.android.stocks.common.app.BaseDialogFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestStep
import app.ui2.ProvidingFragmentFactory

class CryptoPropTestPagerAdapter(
    val fragment: BaseDialogFragment,
    val listener: ProvidingFragmentFactory
) : FragmentStateAdapter(fragment) {
    /**
     * One page per CryptoPropTestStep constant, so adding a constant adds a page.
     */
    override fun getItemCount() = CryptoPropTestStep.values().size
}
