/*
 * Awaits the Deferred held in a Ref.ObjectRef and returns its AlertResult.
 */
package com.tormetor.android.stocks.common.app.alert

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

suspend fun Ref.ObjectRef<Deferred<AlertResult>>.awaitDeferredAlert(): AlertResult = element.await()
