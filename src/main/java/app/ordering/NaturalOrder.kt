/*
 * Comparator that uses each element's own compareTo; reversed() returns the ReverseNaturalOrder
 * singleton.
 */
package app.ordering

object NaturalOrder : Comparator<Comparable<Any?>> {

  override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
    return a.compareTo(b)
  }

  override fun reversed(): Comparator<Comparable<Any?>> {
    return ReverseNaturalOrder
  }
}
