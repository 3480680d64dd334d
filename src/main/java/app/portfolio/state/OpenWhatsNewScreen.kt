/*
 * Navigation event with the id of the what's-new screen; toString prints that id.
 */
package app.portfolio.state

data class OpenWhatsNewScreen(val id: String) : NavigationEvent() {

    override fun toString(): String = "OpenWhatsNewScreen(id=$id)"
}
