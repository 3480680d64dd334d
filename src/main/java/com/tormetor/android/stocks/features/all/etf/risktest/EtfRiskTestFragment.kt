/*
 * Shows the ETF risk test as a centred dialog whose view pager holds one page per EtfRiskTestStep,
 * sized to 60% of the window height. The view model drives it through observed events. Its current
 * page moves the pager. Its link-click event opens the risk disclosure link resolved from the CRM.
 * Its agreement result is passed to the listener under ETF_ON_DISMISS_REQUEST before the dialog
 * closes. The adapter gets the same view model, so the link tap set up inside a page reaches the
 * fragment as that view model's event. Because the constructor takes the CRM manager, instances
 * come from the activity's fragment factory.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.WindowMetricsCalculator

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import com.tormetor.android.stocks.common.app.loading.CancelableDialog
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.onboarding3.ConfigKeys
import kotlinx.coroutines.launch

import event.observeEvent

class EtfRiskTestFragment(
  crmTracker: LeanplumManagerImpl
) : HiltInjectedFragment(R.layout.layout_etf_risk_test_fragment, 6) {

  /**
   * Stored under the listener type, but navigateTermsAndConditionsObserver casts it back to
   * LeanplumManagerImpl to resolve config values.
   */
  private val crmTracker: CrmEventListener = crmTracker

  internal val viewModel: EtfRiskTestViewModel by viewModels()

  private val viewBinding by viewBindingOf(this, LayoutEtfRiskTestFragmentBinding::bind)

  /**
   * Lazy because requireContext only works once the fragment is attached; it is first touched in
   * onViewCreated.
   */
  private val adapter by lazy { EtfRiskTestViewPagerAdapter(requireContext(), viewModel) }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    CancelableDialog(this, requireActivity())

  /**
   * The super call is not made. When cancelable, the fragment is removed with
   * dismissAllowingStateLoss, which also works after state is saved; otherwise nothing happens
   * here.
   */
  override fun onDismiss(dialog: DialogInterface) {
    if (isCancelable) dismissAllowingStateLoss()
  }

  override fun onStart() {
    super.onStart()
    // Set in onStart because the dialog window exists by then: full width, height wrapping the
    // content, centred on screen.
    dialog?.window?.apply {
      setWindowAnimations(R.style.Animation_AppTheme_BottomSheet_Modal_Faster)
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setGravity(Gravity.CENTER)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(viewBinding) {
      viewModel = this@EtfRiskTestFragment.viewModel
      lifecycleOwner = viewLifecycleOwner
      // The pager takes 60% of the activity window's current height, e.g. a 2000 px tall window
      // gives a 1200 px pager.
      val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
      val screenSize = windowMetrics.bounds
      val screenHeight = screenSize.height()
      viewPager.layoutParams.height = (screenHeight * 0.6).toInt()
      // Steps are assigned before the adapter is attached, so the pager's first count already
      // covers every step, in declaration order.
      val steps = EtfRiskTestStep.values().toList()
      adapter.steps = steps
      viewPager.adapter = adapter
    }
    viewModel.agreementResultView.observeEvent(viewLifecycleOwner, ::viewCloseObserver)
    // Plain LiveData observe, so a recreated view is moved back to the latest page the view model
    // holds.
    viewModel.currentPage.observe(viewLifecycleOwner, ::navigationToPageObserver)
    viewModel.agreementLinkClickEvent.observeEvent(viewLifecycleOwner, ::navigateTermsAndConditionsObserver)
    // While the agreement is pending, its status events are followed as long as the view is resumed.
    viewModel.agreementRequiredView.observeEvent(viewLifecycleOwner) {
      // Each event starts its own loop; repeatOnLifecycle reruns the subscription every time the
      // view reaches RESUMED and cancels it when the view drops below that.
      viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.subscribeToEtfAgreementUpdates() }
      }
    }
  }

  /** Hands the test's outcome to the ETF_ON_DISMISS_REQUEST listener, then closes. */
  private fun viewCloseObserver(accepted: Boolean) {
    setDialogResult(this, "ETF_ON_DISMISS_REQUEST", accepted)
    dismissAllowingStateLoss()
  }

  /**
   * The page number is the pager position, matching the order of steps.
   */
  private fun navigationToPageObserver(page: Int) {
    viewBinding.viewPager.currentItem = page
  }

  /** Opens the risk disclosure document that the CRM names; a failed lookup is reported. */
  private fun navigateTermsAndConditionsObserver(unit: Unit) {
    val intent = Intent(Intent.ACTION_VIEW)
    try {
      // A null or non-String config value fails the cast and lands in the catch, like any error
      // from the lookup.
      intent.data = Uri.parse((crmTracker as LeanplumManagerImpl).resolveValue(ConfigKeys.etfRiskDisclosureLink) as String)
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
      // Returning here means no activity is started for an intent without data.
      return
    }
    startActivity(intent)
  }

  companion object {
    /** Shows the test as a dialog, made by [activity]'s fragment factory (it takes the CRM). */
    fun show(activity: FragmentActivity, manager: FragmentManager) =
      (activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, EtfRiskTestFragment::class.java.name) as EtfRiskTestFragment)
        .show(manager, "EtfRiskTestFragment")

    /**
     * Same as show, under a second name.
     */
    fun showDialog(activity: FragmentActivity, manager: FragmentManager) = show(activity, manager)
  }
}
