/*
 * Base fragment that sets up its child fragment factory from a Hilt entry point and turns
 * user-presentable errors into alert dialogs through an alert manager. showAlertForError suspends
 * until the manager returns a result, and it falls back to CANCEL whenever no alert is shown.
 * Alerts presented by this fragment are cancelled when its view binding is destroyed.
 */
package com.tormetor.android.stocks.common.app

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.tormetor.android.stocks.app.ViewModelComponentImpl
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.ui.viewbinding.ViewBindingOwner
import dagger.hilt.EntryPoints
import app.ui2.ProvidingFragmentFactory
import org.slf4j.LoggerFactory

abstract class BaseAlertFragment : Fragment, ViewBindingOwner {

  constructor() : super()
  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  private val logger = LoggerFactory.getLogger(javaClass.simpleName)

  // INJECTED
  internal lateinit var fragmentFactory: ProvidingFragmentFactory
  internal lateinit var errorAlertManager: ErrorAlertManager

  override fun onCreate(savedInstanceState: Bundle?) {
    val component = EntryPoints.get(this, FragmentComponent::class.java) as ViewModelComponentImpl
    fragmentFactory = component.applicationComponent.fragmentFactoryProvider.get()
    // The factory is set before super.onCreate because that call restores child fragments, and
    // they must be created by this factory.
    childFragmentManager.setFragmentFactory(fragmentFactory)
    super.onCreate(savedInstanceState)
  }

  override fun onViewBindingDestroyed() {
    errorAlertManager.cancelAlerts(this)
  }

  // region Dialogs

  suspend fun showAlertForError(
    error: UserPresentableException,
    style: AlertStyle,
    message: String?
  ): AlertResult {
    // Don't show an alert if the fragment is not valid
    if (!(isAdded && !isRemoving && lifecycle.currentState == Lifecycle.State.RESUMED)) {
      // Any state short of RESUMED counts here, so a fragment that is started but paused shows
      // nothing and the caller gets CANCEL.
      return AlertResult.CANCEL
    }

    if (error is HttpError && error.errorCode == "CODE_042") {
      // Errors with code CODE_042 are not shown.
      return AlertResult.CANCEL
    }

    val activity: FragmentActivity = requireActivity()
    // A null result from the manager is mapped to CANCEL, so callers never receive null.
    return errorAlertManager.showAlert(
      presenter = this,
      activity = activity,
      title = message,
      error = error,
      style = style
    ) ?: AlertResult.CANCEL
  }
  // endregion

  interface FragmentComponent

  companion object {

    /**
     * Convenience shortcut for showing [error] in an [AlertStyle.Retry] alert, without a custom
     * message.
     */
    @JvmStatic
    suspend fun HiltInjectedFragment.showRetryAlert(error: UserPresentableException): AlertResult {
      // Runs on the receiver fragment with the Retry style, passing null as the title.
      return showAlertForError(error, AlertStyle.Retry, null)
    }
  }
}
