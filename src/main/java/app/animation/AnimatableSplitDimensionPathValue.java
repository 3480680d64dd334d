/*
 * Joins two separately keyed dimensions into one animation. createValue builds an animation from
 * each DimensionPathKeyframes and combines them in a SplitDimensionAnimation. isStatic reports the
 * pair as static only when both halves are.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.KeyframeListAnimation;
import keyframe.SplitDimensionAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    
    public final DimensionPathKeyframes xValue;
    public final DimensionPathKeyframes yValue;
    
    public AnimatableSplitDimensionPathValue(
        DimensionPathKeyframes xValue, DimensionPathKeyframes yValue
    ) {
        this.xValue = xValue;
        this.yValue = yValue;
    }
    
    @Override
    public final KeyframeAnimation createValue() {
        KeyframeAnimation xAnimation = this.xValue.createValue();
        KeyframeAnimation yAnimation = this.yValue.createValue();
        // These casts hold because DimensionPathKeyframes.createValue returns a
        // KeyframeListAnimation.
        KeyframeListAnimation xAnimatable = (KeyframeListAnimation) xAnimation;
        KeyframeListAnimation yAnimatable = (KeyframeListAnimation) yAnimation;
        return new SplitDimensionAnimation(xAnimatable, yAnimatable);
    }
    
    @Override
    public final List getKeyframes() {
        // A split value has no single keyframe list, so callers must use createValue and isStatic
        // instead.
        throw new UnsupportedOperationException(
            "Cannot call getKeyframes on AnimatableSplitDimensionPathValue."
        );
    }
    
    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
