/*
 * Shows a confirmation by replacing the layout's content with a single PongView built from the
 * given style and stretched to all four parent edges. Nothing is animated here, so stop has
 * nothing to cancel.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.pong.PongView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SingleViewAnimation implements ConfirmationAnimation {

    public final int viewStyle;

    public SingleViewAnimation(int viewStyle) {
        this.viewStyle = viewStyle;
    }

    @Override // com.tormetor.android.stocks.features.all.order.confirmation.animations.ConfirmationAnimation
    public final Object play(Context context, ConstraintLayout constraintLayout, Continuation continuation) {
        // Clears the content of any earlier play, so repeated calls leave only one view.
        constraintLayout.removeAllViews();
        PongView pongView = new PongView(context, this.viewStyle);
        // A fresh generated id gives the ConstraintSet connections below a unique target.
        pongView.setId(View.generateViewId());
        constraintLayout.addView(pongView);
        // Pin the view to the start, end, top and bottom of the parent
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning starts from the layout's current constraints before this view's connections are
        // added.
        constraintSet.clone(constraintLayout);
        int startId = pongView.getId();
        constraintSet.connect(startId, 6, ConstraintSet.PARENT_ID, 6, 0);
        int endId = pongView.getId();
        constraintSet.connect(endId, 7, ConstraintSet.PARENT_ID, 7, 0);
        int topId = pongView.getId();
        constraintSet.connect(topId, 3, ConstraintSet.PARENT_ID, 3, 0);
        int bottomId = pongView.getId();
        constraintSet.connect(bottomId, 4, ConstraintSet.PARENT_ID, 4, 0);
        constraintSet.applyTo(constraintLayout);
        // Returns Unit at once, without suspending, once the view is added.
        return Unit.INSTANCE;
    }

    /**
     * Left empty: the view stays in the layout until the next play removes it.
     */
    @Override // com.tormetor.android.stocks.features.all.order.confirmation.animations.ConfirmationAnimation
    public final void stop() {
    }
}
