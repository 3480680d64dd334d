package identity

/**
 * An item with a stable id, by which lists and diff callbacks tell items apart.
 */
interface Identifiable {
    val id: String
}
