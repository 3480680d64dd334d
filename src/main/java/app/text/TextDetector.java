package app.text;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

/** Common interface for any text detector implementation. */
public interface TextDetector {

    /**
     * Detects the text from an image.
     *
     * @param inputImage image to process
     * @return the recognized text.
     */
    Text detect(InputImage inputImage);

    /**
     * Prepares the detector so that images can be passed to {@link #detect(InputImage)}.
     */
    void start() throws MlKitException;

    /** Closes the detector. */
    void stop();
}
