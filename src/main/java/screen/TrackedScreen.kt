package screen

/** Marks a screen whose visits the analytics track. */
@Target(AnnotationTarget.CLASS)
annotation class TrackedScreen

/** The same mark under the name some screens use. */
typealias ScreenTracking = TrackedScreen
