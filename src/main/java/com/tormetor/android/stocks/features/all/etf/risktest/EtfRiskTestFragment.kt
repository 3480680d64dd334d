package com.tormetor.android.stocks.features.all.etf.risktest

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.window.layout.WindowMetricsCalculator

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.loading.CancelableDialog
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding
import com.google.android.gms.internal.mlkit_vision_barcode.c6_2

import event.observeEvent
import app.util.CommonHelpers

class EtfRiskTestFragment(
  crmTracker: LeanplumManagerImpl
) : HiltInjectedFragment(R.layout.layout_etf_risk_test_fragment) {

  private val crmTracker: CrmEventListener = crmTracker

  private val viewModel: EtfRiskTestViewModel by viewModels()

  private val viewBinding by c6_2.a(this, LayoutEtfRiskTestFragmentBinding::bind)

  /**
   * Lazy because requireContext only works once the fragment is attached; first used in
   * onViewCreated.
   */
  private val adapter by lazy { EtfRiskTestViewPagerAdapter(requireContext(), viewModel) }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    CancelableDialog(this, requireActivity())

  /**
   * Only a cancelable dialog dismisses itself here; allowing state loss avoids an exception when
   * state was already saved.
   */
  override fun onDismiss(dialog: DialogInterface) {
    if (isCancelable) dismissAllowingStateLoss()
  }

  override fun onStart() {
    super.onStart()
    // The dialog window exists by onStart, so animation and size are set here: full width, content
    // height, centered.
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
      val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
      val screenSize = windowMetrics.bounds
      val screenHeight = screenSize.height()
      // Pager height is 60% of the current window height, e.g. a 2000 px window gives 1200 px.
      viewPager.layoutParams.height = (screenHeight * 0.6).toInt()
      // Pages follow the declaration order of EtfRiskTestStep, one page per step.
      val steps = EtfRiskTestStep.values().toList()
      adapter.steps = steps
      viewPager.setAdapter(adapter)
      viewPager.t(CommonHelpers())
    }
    viewModel.viewCloseEvent.observeEvent(viewLifecycleOwner, ::viewCloseObserver)
    viewModel.navigationToPage.observe(viewLifecycleOwner, ::navigationToPageObserver)
    viewModel.movingToNextStep.observe(viewLifecycleOwner, ::movingToNextStepObserver)
    viewModel.navigateTermsAndConditions.observeEvent(viewLifecycleOwner, ::navigateTermsAndConditionsObserver)
  }

  private fun viewCloseObserver(unit: Unit) {
    dismiss()
  }

  private fun navigationToPageObserver(page: Int) {
    viewBinding.viewPager.currentItem = page
  }

  private fun movingToNextStepObserver(isMovingToNextStep: Boolean) {
    // Only true advances; on the last page ViewPager clamps the index to the last item.
    if (isMovingToNextStep) viewBinding.viewPager.currentItem = viewBinding.viewPager.currentItem + 1
  }

  private fun navigateTermsAndConditionsObserver(unit: Unit) {
  }

  companion object
}
