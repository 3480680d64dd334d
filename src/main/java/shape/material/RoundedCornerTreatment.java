package shape.material;

import treatment.CornerTreatment;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(float f, float f2, ShapePath shapePath) {
        shapePath.reset(f * f2, 180.0f, 90.0f);
        double d = 0.0f;
        double d10 = f2;
        double d11 = f;
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (f2 * f, 0); for example f = 2 and
        // f2 = 0.5 gives (1, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * d10 * d11), (float) (Math.sin(Math.toRadians(d)) * d10 * d11));
    }
}
