package app.lifecycle

/** A screen that reloads its data when the websocket (re)connects while it is shown. */
interface FragmentRefreshable {
    fun refresh()
}
