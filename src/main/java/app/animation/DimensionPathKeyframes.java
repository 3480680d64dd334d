/*
 * Keyframe set for one dimension: it passes its list to SdkEventBuilder, and each createValue call
 * wraps the inherited keyframes in a new KeyframeListAnimation.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

import app.sdk.SdkEventBuilder;
import keyframe.KeyframeAnimation;
import keyframe.KeyframeListAnimation;

public final class DimensionPathKeyframes extends SdkEventBuilder {
    
    public DimensionPathKeyframes(ArrayList pathKeyframes) {
        super(pathKeyframes, 4);
    }
    
    @Override
    public final KeyframeAnimation createValue() {
        return new KeyframeListAnimation((List) keyframes);
    }
}
