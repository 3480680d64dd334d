/*
 * Builds keyframe animations and reports whether the animated value stays static.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;

public interface AnimatableValue {
    
    KeyframeAnimation createValue();
    
    List getKeyframes();
    
    boolean isStatic();
}
