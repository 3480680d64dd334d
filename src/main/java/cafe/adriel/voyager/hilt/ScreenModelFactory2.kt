package cafe.adriel.voyager.hilt

import cafe.adriel.voyager.core.model.a

/**
 * Ignores its string argument and always returns the object a.
 */
internal val ScreenModelFactory2: (String) -> a = {
    a
}
