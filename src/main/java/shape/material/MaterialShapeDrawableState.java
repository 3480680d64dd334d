/*
 * Carries the settings a MaterialShapeDrawable is drawn from, so several drawables can be built
 * from one state: shape model, fill, stroke and tint colors, alpha, elevation, insets, padding and
 * shadow renderer. The first constructor sets defaults around a given shape model. The copy
 * constructor starts from the same defaults and then takes every field from the source.
 * newDrawable wraps this state in a new drawable and sets that drawable's ownsState flag.
 */
package shape.material;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shadow.ShadowRenderer;

public final class MaterialShapeDrawableState extends Drawable.ConstantState {
    public float interpolation;
    public float scale;
    /**
     * Defaults to 255, the fully opaque end of the 0 to 255 alpha range.
     */
    public int alpha;
    public float elevation;
    public ColorStateList fillColor;
    public ShapeAppearanceModel shapeAppearance;
    public float parentElevation;
    /**
     * Not assigned by the first constructor, so it starts at the Java default 0.0f.
     */
    public float strokeWidth;
    public ColorStateList strokeColor;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public boolean compatShadowEnabled;
    public Paint.Style paintStyle;
    public Rect padding;
    public float translationZ;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeTintList;
    public ShadowRenderer shadowRenderer;

    public MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.fillColor = null;
        this.strokeColor = null;
        this.tintList = null;
        this.strokeTintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.interpolation = 1.0f;
        this.scale = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.parentElevation = 0.0f;
        this.translationZ = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.compatShadowEnabled = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModel;
        this.shadowRenderer = null;
    }

    @Override
    public int getChangingConfigurations() {
        // Zero means the state reports no configuration changes it depends on.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        // Set here for drawables built from this shared state through this method.
        materialShapeDrawable.ownsState = true;
        return materialShapeDrawable;
    }

    public MaterialShapeDrawableState(MaterialShapeDrawableState materialShapeDrawableState) {
        // Fields are first reset to the same defaults as the other constructor and then
        // overwritten from the source, so a default survives only for padding when the source has
        // none.
        this.fillColor = null;
        this.strokeColor = null;
        this.tintList = null;
        this.strokeTintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.interpolation = 1.0f;
        this.scale = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.parentElevation = 0.0f;
        this.translationZ = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.compatShadowEnabled = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // The shape model, color lists and shadow renderer are shared by reference with the source
        // state, not copied.
        this.shapeAppearance = materialShapeDrawableState.shapeAppearance;
        this.shadowRenderer = materialShapeDrawableState.shadowRenderer;
        this.strokeWidth = materialShapeDrawableState.strokeWidth;
        this.fillColor = materialShapeDrawableState.fillColor;
        this.strokeColor = materialShapeDrawableState.strokeColor;
        this.tintMode = materialShapeDrawableState.tintMode;
        this.strokeTintList = materialShapeDrawableState.strokeTintList;
        this.alpha = materialShapeDrawableState.alpha;
        this.interpolation = materialShapeDrawableState.interpolation;
        this.insetRight = materialShapeDrawableState.insetRight;
        this.insetLeft = materialShapeDrawableState.insetLeft;
        this.compatShadowEnabled = materialShapeDrawableState.compatShadowEnabled;
        this.scale = materialShapeDrawableState.scale;
        this.elevation = materialShapeDrawableState.elevation;
        this.parentElevation = materialShapeDrawableState.parentElevation;
        this.translationZ = materialShapeDrawableState.translationZ;
        this.insetTop = materialShapeDrawableState.insetTop;
        this.insetBottom = materialShapeDrawableState.insetBottom;
        this.tintList = materialShapeDrawableState.tintList;
        this.paintStyle = materialShapeDrawableState.paintStyle;
        // Padding gets its own Rect, so changing one state's padding does not move the other's; a
        // null padding stays null.
        if (materialShapeDrawableState.padding != null) {
            this.padding = new Rect(materialShapeDrawableState.padding);
        }
    }
}
