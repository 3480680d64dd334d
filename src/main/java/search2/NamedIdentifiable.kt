package search2

/**
 * An item with an id and a display name.
 **/
interface NamedIdentifiable {
    /**
     * Paired with name to give each item an identity and a label.
     */
    val id: String

    val name: String
}
