/*
 * One shared parameterless callback whose invoke does nothing.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda

internal object EmptyViewNoOpClick : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
