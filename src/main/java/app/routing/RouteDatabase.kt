package app.routing

import java.util.Collections
import okhttp3.Route

/**
 * Kind 1 gives a LinkedHashSet; any other kind gives a plain HashSet with no iteration order.
 */
class RouteDatabase(kind: Int) {

  // Kind 1 keeps the routes in insertion order.
  @JvmField
  val failedRoutes: HashSet<Any> = if (kind != 1) {
    HashSet()
  } else {
    LinkedHashSet()
  }

  @Synchronized
  fun removeRoute(route: Route) {
    failedRoutes.remove(route)
  }

  fun getRoutes(): Set<Any> {
    synchronized(this) {
      // Returns a read-only copy, so later removals do not show through it.
      return Collections.unmodifiableSet(LinkedHashSet(failedRoutes))
    }
  }

  companion object {
    @Volatile
    @JvmField
    var INSTANCE: RouteDatabase? = null
  }
}
