/*
 * Creates a new TextRecognizerImpl on each computeValue call, combining the g_2 options given at
 * construction with the passed options; options that are not LatinRecognizerOptions fail on the
 * cast in that constructor.
 */
package app.text;

import app.sdk.SdkEventBuilder;
import ocr.RecognizerOptions;

public final class TextRecognizerFactory extends SdkEventBuilder {
    public final com.google.mlkit.common.sdkinternal.g_2 clientOptions;

    public TextRecognizerFactory(com.google.mlkit.common.sdkinternal.g_2 clientOptions) {
        this.clientOptions = clientOptions;
    }

    @Override
    public final Object computeValue(Object options) {
        RecognizerOptions optionsp = (RecognizerOptions) options;
        return new TextRecognizerImpl(clientOptions, optionsp);
    }
}
