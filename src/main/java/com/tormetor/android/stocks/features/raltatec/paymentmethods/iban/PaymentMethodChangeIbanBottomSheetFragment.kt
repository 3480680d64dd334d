/*
 * Shows PaymentMethodChangeIbanScreen in a bottom sheet by returning a ComposeView as the dialog's
 * content view, with the screen wrapped in BuxTheme. The view is built from requireContext, so
 * onCreateView must only run while the fragment is attached.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import com.tormetor.android.stocks.ui.theme.BuxTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet hosting the change IBAN screen.
 */
@AndroidEntryPoint
class PaymentMethodChangeIbanBottomSheetFragment : BaseBottomSheetDialog() {
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // The composition is disposed when the view tree's lifecycle owner is destroyed, rather than
      // when the view is detached from its window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        BuxTheme { PaymentMethodChangeIbanScreen() }
      }
    }
  }

}
