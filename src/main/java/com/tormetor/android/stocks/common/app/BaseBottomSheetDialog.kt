package com.tormetor.android.stocks.common.app

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.tormetor.android.stocks.ui.viewbinding.ViewBindingOwner

/**
 * The base of the bottom sheets. The Hilt base of each sheet sets the injected fields in [inject]
 * when the sheet is attached.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment, GeneratedComponentManager<Any>, ViewBindingOwner {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // INJECTED
    lateinit var idlingResource: JobIdlingResource
    lateinit var errorAlertManager: ErrorAlertManager

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Hilt's view models first (through the fragment component's entry point), then super's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() = Unit

    // The view-binding delegate requires a ViewBindingOwner. No sheet shows alerts through the error-alert
    // manager, so there are none to cancel (the tick-size sheet, made by its constructor, is never injected).
    override fun onViewBindingDestroyed() = Unit
}
