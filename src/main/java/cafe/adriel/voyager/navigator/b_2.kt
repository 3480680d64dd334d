/*
 * Holds a navigator's screen stack and ties saved UI state and lifecycle cleanup to screen keys.
 * Navigators chain through d to a parent. The composable h() registers a key "screenKey:key" in
 * the set h and wraps content in a saveable state provider under it; a() later matches those keys
 * by prefix to drop saved state when a screen is disposed.
 */
package cafe.adriel.voyager.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import cafe.adriel.voyager.core.lifecycle.j_2
import cafe.adriel.voyager.core.lifecycle.k_2
import cafe.adriel.voyager.core.lifecycle.l_2
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import concurrent.ThreadSafeMap
import set.ThreadSafeSet

class b_2(
    screens: List<Screen>,
    val a_3: String,
    val b: SaveableStateHolder,
    val c: c_2,
    val d: b_2?
) {

    val e = cafe.adriel.voyager.core.stack.a(screens, 1)

    // Nesting depth: 0 for the root navigator
    val f = when (d) {
        null -> 0
        else -> d.f + 1
    }

    /**
     * The current screen is the last element of b(); last() throws NoSuchElementException when the
     * stack is empty.
     */
    val g: State<Screen> = derivedStateOf { b().last() }

    val h = ThreadSafeSet<String>()

    val i = ThreadSafeMap<String, Any>()

    init {
        derivedStateOf { d() }
    }

    // Disposes the lifecycle owners and saved states registered for the screen
    fun a(screen: Screen) {
        l_2.a.remove(screen.key)?.a(screen)
        l_2.b.remove(screen.key)?.forEach { (_, dispose) -> dispose.a(screen) }

        // Every registered key starting with the screen key, such as "Screen#1:main" for
        // "Screen#1", loses its saved state and is unregistered.
        h.asSequence()
            .filter {
                it.startsWith(screen.key)
            }
            .forEach { 
                b.removeState(it)
                h.remove(it)
            }
    }

    fun b(): List<Screen> = e.c.value

    fun c(): StackEvent = e.b.value

    fun d(): Screen = g.value

    fun e(): Boolean {
        val e = this.e
        // Pops only when the stack's e flag is true; the return value tells the caller whether a
        // screen was removed.
        return if (e.e.value) {
            e.a_3.removeLast()
            e.b(StackEvent.Pop)
            true
        } else {
            false
        }
    }

    fun f() {
        var it: b_2? = this
        // Calls a() on this navigator's stack and then on each ancestor's, stopping after the
        // root, whose d is null.
        do {
           it?.e?.a()
           it = it?.d
        } while (it != null)
    }

    fun g(screen: UniqueScreen) {
        val e = this.e
        // Appending to the end makes the new screen the one d() returns.
        e.a_3.add(screen)
        e.b(StackEvent.Push)
    }

    @Composable
    fun h(
        key: String,
        screen: Screen = d(),
        content: @Composable () -> Unit
    ) {
        val disposableKey = "${screen.key}:$key"
        h.add(disposableKey)

        // Both remembered values are keyed on screen.key, so they are rebuilt only when a
        // different screen is shown.
        val lifecycleOwner: j_2 = remember(screen.key) {
            if (screen is k_2) screen.getLifecycleOwner() else cafe.adriel.voyager.core.lifecycle.c_2
        }
        val hooksProvider = cafe.adriel.voyager.core.lifecycle.f_2.a.current
        val hooks = remember(screen.key) {
            hooksProvider as cafe.adriel.voyager.core.lifecycle.b_2
            listOf(cafe.adriel.voyager.androidx.a.a(screen))
        }
        val providers = remember(lifecycleOwner, hooks) {
            hooks + listOf(lifecycleOwner)
        }

        cafe.adriel.voyager.core.lifecycle.e_2.b(
            providers,
            { suffix, innerContent ->
                b.SaveableStateProvider(disposableKey + suffix, innerContent)
            },
            {
                b.SaveableStateProvider(disposableKey, content)
            }
        )
    }
}
