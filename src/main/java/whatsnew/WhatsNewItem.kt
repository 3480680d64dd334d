/*
 * An immutable value of four strings with data-class equality and copy.
 */
package whatsnew

data class WhatsNewItem(
    val id: String,
    val title: String,
    val image: String,
    val detailsId: String,
)
