/*
 * Declares a read-only String label for implementing types to expose.
 */
package app.models

interface Labelled {
    val label: String
}
