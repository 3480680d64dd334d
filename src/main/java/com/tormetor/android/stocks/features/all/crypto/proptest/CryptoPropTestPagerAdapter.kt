/*
 * Feeds a ViewPager2 with one page per crypto test step. The page count is the number of steps.
 * Each position is matched to the step that declares it. That step's fragment class is then
 * created through the supplied fragment factory, using the host fragment's class loader.
 */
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
     * The count follows the enum, so adding a step adds a page, and the exhaustive when in pageOf
     * must then name its fragment.
     */
    override fun getItemCount() = CryptoPropTestStep.values().size

    /** The page of the step at [position], made by the fragment factory (the steps take arguments). */
    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        // first throws NoSuchElementException if no step declares this position, so the step
        // positions must cover 0 to the step count minus one.
        val step = CryptoPropTestStep.values().first { it.position == position }
        // requireContext throws IllegalStateException if the host fragment is not attached to a
        // context.
        return listener.instantiate(fragment.requireContext().classLoader, pageOf(step).name)
    }

    /**
     * Exhaustive when over the enum, so each step maps to exactly one page class, and a new step
     * fails to compile until it is added here.
     */
    private fun pageOf(step: CryptoPropTestStep): Class<out androidx.fragment.app.Fragment> = when (step) {
        CryptoPropTestStep.Intro -> com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestIntroFragment::class.java
        CryptoPropTestStep.RiskDisclosure -> com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestRiskDisclosureFragment::class.java
        CryptoPropTestStep.RiskTest -> com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFragment::class.java
        CryptoPropTestStep.RiskTestFailed -> com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFailedFragment::class.java
        CryptoPropTestStep.TermsAndConditionsIntro -> com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTermsConditionsIntroFragment::class.java
        CryptoPropTestStep.PendingAgreement -> com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestPendingAgreementsFragment::class.java
    }
}
