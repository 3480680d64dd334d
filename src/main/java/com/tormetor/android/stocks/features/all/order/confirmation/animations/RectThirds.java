/*
 * Stores a rectangle together with a third of its right and bottom edges, for example right 300
 * gives thirdWidth 100.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations;

import android.graphics.RectF;

public final class RectThirds {

    public final RectF rect;
    public final float thirdWidth;
    public final float thirdHeight;

    public RectThirds(RectF rectF) {
        this.rect = rectF;
        this.thirdWidth = rectF.right / 3f;
        this.thirdHeight = rectF.bottom / 3f;
    }
}
