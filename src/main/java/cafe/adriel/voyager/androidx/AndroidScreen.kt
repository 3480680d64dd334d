/*
 * Base screen whose key is "Screen#" plus a random UUID, so each instance gets a distinct key, and
 * whose lifecycle owner is c_2.
 */
package cafe.adriel.voyager.androidx

import cafe.adriel.voyager.core.lifecycle.c_2
import cafe.adriel.voyager.core.lifecycle.j_2
import cafe.adriel.voyager.core.lifecycle.k_2
import cafe.adriel.voyager.core.screen.Screen
import java.util.UUID

abstract class AndroidScreen : Screen, k_2 {

    override val key: String = "Screen#${UUID.randomUUID()}"

    override fun getLifecycleOwner(): j_2 = c_2
}
