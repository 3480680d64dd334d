package androidx.compose.ui.layout

/** The content scales of images. */
@Suppress("ClassName")
class h_2 {
    companion object {
        /** Fills the bounds, cropping what does not fit. */
        @JvmField
        val a: ContentScale = ContentScale.Crop

        /** Fits inside the bounds, keeping the aspect ratio. */
        @JvmField
        val b: ContentScale = ContentScale.Fit
    }
}
