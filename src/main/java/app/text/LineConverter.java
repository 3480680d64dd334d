/*
 * Converts recognizer output into ocr objects, with the conversion picked by mode. Mode 0 turns a
 * zzr into a RecognizedLine built from its corner points, their bounding rectangle, its text and
 * its language. Any other mode wraps a zznv in a RecognizedBlock. The Matrix given at construction
 * is passed to every result.
 */
package app.text;

import android.graphics.Matrix;

import com.tormetor.android.stocks.features.all.renravo.GeometryUtils;
import com.google.android.gms.internal.mlkit_vision_text_common.c9_2;
import com.google.android.gms.internal.mlkit_vision_text_common.i9;
import com.google.android.gms.internal.mlkit_vision_text_common.zznv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

import ocr.RecognizedBlock;
import ocr.RecognizedLine;

import java.util.List;

public final class LineConverter implements i9 {
    public final int mode;
    public final Matrix matrix;

    public LineConverter(Matrix presentableMatrix, int mode) {
        this.mode = mode;
        matrix = presentableMatrix;
    }

    @Override
    public final Object b(Object o) {
        switch (mode) {
            case 0:
                {
                    Matrix lineMatrix = matrix;
                    zzr line = (zzr) o;
                    List points = GeometryUtils.toPoints(line.b);
                    String rawText = line.d;
                    // Text for which c9_2.j returns true becomes the empty string, and the
                    // language is handled the same way but falls back to "und".
                    String text = c9_2.j(rawText) ? "" : rawText;
                    return new RecognizedLine(text, GeometryUtils.boundingRect(points), points,
                            c9_2.j(line.f) ? "und" : line.f, lineMatrix);
                }
            default:
                {
                    // Any mode other than 0, including negatives, lands here, so a mismatched mode
                    // and input fail with ClassCastException on this cast.
                    zznv linet = (zznv) o;
                    return new RecognizedBlock(linet, matrix);
                }
        }
    }
}
