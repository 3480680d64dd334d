/*
 * Static helpers that forward each call unchanged to the Android audio capability and
 * AudioRecord.Builder methods of the same name, keeping no state.
 */
package media.compat;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

public abstract class AudioCapabilitiesCompat {

    /**
     * Returns the platform's array of supported input channel count ranges as is.
     */
    public static Range<Integer>[] getInputChannelCountRanges(MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getInputChannelCountRanges();
    }

    public static int getMinInputChannelCount(MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    /**
     * Sets the context on the builder in place and returns nothing, so the caller keeps using the
     * same builder.
     */
    public static void setContext(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }
}
