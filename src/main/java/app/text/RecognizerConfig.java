/*
 * Holds a TextRecognizerFactory and a d_2 client as a fixed pair set once at construction.
 */
package app.text;

public final class RecognizerConfig {

    public final TextRecognizerFactory provider;
    public final com.google.mlkit.common.sdkinternal.d_2 client;

    public RecognizerConfig(TextRecognizerFactory provider, com.google.mlkit.common.sdkinternal.d_2 client) {
        this.provider = provider;
        this.client = client;
    }
}
