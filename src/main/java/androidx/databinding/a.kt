package androidx.databinding

/**
 * The observable base of the binding models: a [BaseObservable] whose bindable properties
 * ([androidx.camera.camera2.internal.h1_2]) notify their binding id on each change.
 */
@Suppress("ClassName")
open class a : BaseObservable()
