/*
 * Builds a Saver that stores a navigator as its screen list and restores it as a new b_2 with the
 * captured key, state holder, dispose behavior and parent.
 */
package cafe.adriel.voyager.navigator

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import cafe.adriel.voyager.core.screen.Screen

class f_2 : e_2 {

    override fun a(
        list: List<Screen>,
        key: String,
        stateHolder: SaveableStateHolder,
        disposeBehavior: c_2,
        parent: b_2?
    ): Saver<b_2, Any> = androidx.compose.runtime.saveable.a.a(
        { navigator -> navigator.b() },
        { items -> b_2(items, key, stateHolder, disposeBehavior, parent) }
    )
}
