/*
 * Immutable value holding one animation state: alpha, rotation, scale and a pivot point. It also
 * holds shared static bounds of 0.3 to 0.6 for alpha, 0 to 180 for rotation and 0.5 to 1.0 for
 * scale. The constructor stores the values as given and does not check them against these bounds.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations;

import android.util.Range;

public final class AnimationConfig {

    public static final Range alphaRange = new Range<>(0.3f, 0.6f);
    public static final Range rotationRange = new Range<>(0.0f, 180.0f);
    public static final Range scaleRange = new Range<>(0.5f, 1.0f);

    public final float alpha;
    public final float rotation;
    public final float scale;
    public final float pivotX;
    public final float pivotY;

    public AnimationConfig(float alpha, float rotation, float scale, float pivotX, float pivotY) {
        this.alpha = alpha;
        this.rotation = rotation;
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
