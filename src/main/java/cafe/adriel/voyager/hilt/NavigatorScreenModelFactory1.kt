package cafe.adriel.voyager.hilt

import singleton.DefaultInstanceHolder

/**
 * Ignores its string argument and always returns DefaultInstanceHolder.
 */
internal val NavigatorScreenModelFactory = { _: String ->
    DefaultInstanceHolder
}
