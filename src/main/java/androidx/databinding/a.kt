package androidx.databinding

/**
 * The observable base of the binding models: a [BaseObservable] whose bindable properties
 * ([com.tormetor.android.stocks.ui.util.BindableProperty]) notify their binding id on each change.
 */
@Suppress("ClassName")
open class a : BaseObservable()
