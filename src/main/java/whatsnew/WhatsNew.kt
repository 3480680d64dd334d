/*
 * Wraps items; isSingleItem is fixed at construction and is true only for exactly one item.
 */
package whatsnew

data class WhatsNew(
    val items: List<WhatsNewItem>,
) {

    val isSingleItem = items.size == 1
}
