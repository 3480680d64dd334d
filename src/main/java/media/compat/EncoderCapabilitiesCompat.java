/*
 * Forwards to the platform to return an encoder's supported quality range unchanged.
 */
package media.compat;

import android.media.MediaCodecInfo;
import android.util.Range;

public abstract class EncoderCapabilitiesCompat {

    public static Range<Integer> getQualityRange(MediaCodecInfo.EncoderCapabilities encoderCapabilities) {
        return encoderCapabilities.getQualityRange();
    }
}
