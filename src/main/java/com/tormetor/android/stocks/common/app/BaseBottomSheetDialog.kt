package com.tormetor.android.stocks.common.app

import androidx.annotation.LayoutRes
import com.google.android.gms.internal.mlkit_vision_barcode.e6_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the bottom sheets. The Hilt base of each sheet sets the injected fields in [inject]
 * when the sheet is attached.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment, GeneratedComponentManager<Any> {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // INJECTED
    lateinit var idlingResource: JobIdlingResource
    lateinit var errorAlertManager: ErrorAlertManager

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    open fun inject() = Unit

    // As Hilt's fragment base: the sheets' view models come from the app's graph.
    override val defaultViewModelProviderFactory get() = e6_2.d(this, super.defaultViewModelProviderFactory)
}
