package navigation

/** Restarts the app at its main screen (after a logout or an auth error). */
interface MainScreenNavigator {
    fun openMainScreen()
}
