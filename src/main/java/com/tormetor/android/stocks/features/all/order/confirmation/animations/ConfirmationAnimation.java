/*
 * Contract for a confirmation animation: play fills the given ConstraintLayout in a Kotlin
 * suspend-style call that takes a Continuation, and stop halts it.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.coroutines.Continuation;

public interface ConfirmationAnimation {

    Object play(Context context, ConstraintLayout constraintLayout, Continuation continuation);

    void stop();
}
