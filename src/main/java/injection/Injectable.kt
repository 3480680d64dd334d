package injection

/** A Hilt base that fills its @Inject fields when asked (once, when the activity has a context). */
fun interface Injectable {
    fun inject()
}
