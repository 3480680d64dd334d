package com.tormetor.android.stocks.common.app

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.ui2.ProvidingFragmentFactory
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.ui.viewbinding.ViewBindingOwner
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the dialog fragments. The Hilt base of each dialog sets the injected fields in
 * [inject] when the dialog is attached.
 */
abstract class BaseDialogFragment : DialogFragment, GeneratedComponentManager<Any>, ViewBindingOwner {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // INJECTED
    lateinit var fragmentFactory: ProvidingFragmentFactory
    lateinit var jobIdlingResource: JobIdlingResource
    lateinit var errorAlertManager: ErrorAlertManager

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    open fun inject() = Unit

    override fun onViewBindingDestroyed() {
        errorAlertManager.cancelAlerts(this)
    }
}
