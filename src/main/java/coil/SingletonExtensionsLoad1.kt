/*
 * A no-op function object that takes a g_2 and returns Unit.
 */
package coil

import coil.request.g_2
import kotlin.jvm.internal.Lambda

object SingletonExtensionsLoad1 : Lambda<Unit>(1), Function1<g_2, Unit> {
    override fun invoke(it: g_2) {}
}
