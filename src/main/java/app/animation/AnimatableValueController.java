/*
 * Bundles an animatable value with several keyframe sets and other objects passed to the
 * constructor. They are kept as final public fields, so one ContentModel instance can carry them
 * all together.
 */
package app.animation;

import androidx.compose.runtime.k1_2;

import com.airbnb.lottie.t_2;
import com.google.android.gms.internal.mlkit_common.n_2;

import content.Content;
import layer.Layer;
import model.ContentModel;

public final class AnimatableValueController implements ContentModel {
    
    public final k1_2 apply;
    /**
     * Because this field has the interface type, it may hold an AnimatableSplitDimensionPathValue,
     * whose getKeyframes throws; rely on createValue and isStatic.
     */
    public final AnimatableValue value;
    public final n_2 getConfigurationInfo;
    public final DimensionPathKeyframes hasX;
    public final n_2 hasY;
    public final DimensionPathKeyframes getConfigurationInfo1;
    public final DimensionPathKeyframes hasMcc;
    public final DimensionPathKeyframes setX;
    public final DimensionPathKeyframes setY;
    
    /**
     * Each argument is stored as given, with no null check.
     */
    public AnimatableValueController(
        k1_2 apply, AnimatableValue value,
        n_2 getConfigurationInfo, DimensionPathKeyframes hasX, n_2 hasY,
        DimensionPathKeyframes getConfigurationInfo1, DimensionPathKeyframes hasMcc,
        DimensionPathKeyframes setX, DimensionPathKeyframes setY) {
        this.apply = apply;
        this.value = value;
        this.getConfigurationInfo = getConfigurationInfo;
        this.hasX = hasX;
        this.hasY = hasY;
        this.getConfigurationInfo1 = getConfigurationInfo1;
        this.hasMcc = hasMcc;
        this.setX = setX;
        this.setY = setY;
    }
    
    @Override
    public final Content toContent(t_2 conf, Layer caller) {
        return null;
    }
}
