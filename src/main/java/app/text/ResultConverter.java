/*
 * Works like LineConverter one level up, with the conversion picked by mode. Mode 0 turns a zzl
 * into a RecognizedBlock from its corner points, bounding box, text and language. Any other mode
 * wraps a zznt in a RecognizedLine. The Matrix given at construction reaches every result.
 */
package app.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.tormetor.android.stocks.features.all.renravo.GeometryUtils;
import com.google.android.gms.internal.mlkit_vision_text_common.c9_2;
import com.google.android.gms.internal.mlkit_vision_text_common.i9;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zznt;

import ocr.RecognizedBlock;
import ocr.RecognizedLine;

import java.util.Arrays;
import java.util.List;

public final class ResultConverter implements i9 {
    public final int mode;
    public final Matrix matrix;

    public ResultConverter(Matrix presentableMatrix, int mode) {
        this.mode = mode;
        matrix = presentableMatrix;
    }

    @Override
    public final Object b(Object o) {
        switch (mode) {
            case 0:
                {
                    Matrix blockMatrix = matrix;
                    zzl block = (zzl) o;
                    List points = GeometryUtils.toPoints(block.b);
                    String rawText = block.e;
                    String text = c9_2.j(rawText) ? "" : rawText;
                    Rect boundingBox = GeometryUtils.boundingRect(points);
                    String rawLanguage = block.g;
                    // As with the text above, a language for which c9_2.j returns true is
                    // replaced, here by "und".
                    String language = c9_2.j(rawLanguage) ? "und" : rawLanguage;
                    // Hands the block's entries in block.a to c9_2.d together with a mode-0
                    // LineConverter that shares this block's matrix.
                    c9_2.d(Arrays.asList(block.a), new LineConverter(blockMatrix, 0));
                    return new RecognizedBlock(text, boundingBox, points, language, blockMatrix);
                }
            default:
                {
                    zznt result = (zznt) o;
                    return new RecognizedLine(result, matrix);
                }
        }
    }
}
