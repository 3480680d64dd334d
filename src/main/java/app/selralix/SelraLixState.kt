/*
 * Immutable UI state that pairs a loading flag with an untyped list of items.
 */
package app.selralix

data class SelraLixState(val isLoading: Boolean, val data: List<Any>)
