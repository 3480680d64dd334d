/*
 * Gives each screen instance its own random key, fixed at construction.
 */
package com.tormetor.android.stocks.navigation.voyager

import cafe.adriel.voyager.core.screen.Screen
import java.util.UUID

abstract class UniqueScreen : Screen {
    override val key: String = "Screen#${UUID.randomUUID()}"
}
