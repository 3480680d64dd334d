/*
 * Comparator that calls compareTo with the arguments swapped; reversed() returns the NaturalOrder
 * singleton.
 */
package app.ordering

object ReverseNaturalOrder : Comparator<Comparable<Any?>> {

  override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
    return b.compareTo(a)
  }

  override fun reversed(): Comparator<Comparable<Any?>> {
    return NaturalOrder
  }
}
