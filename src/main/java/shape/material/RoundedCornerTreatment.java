package shape.material;

import treatment.CornerTreatment;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(float f, float f2, ShapePath shapePath) {
        shapePath.reset(f * f2, 180.0f, 90.0f);
        double d10 = f2;
        double d11 = f;
        // A quarter circle of radius f2 * f from the left (180°) sweeping 90° to (f2 * f, 0); for
        // example f = 2 and f2 = 0.5 draws it in the box (0, 0)-(2, 2) and ends at (1, 0).
        shapePath.addArc(0.0f, 0.0f, (float) (2 * d10 * d11), (float) (2 * d10 * d11), 180.0f, 90.0f);
    }
}
