/*
 * Static helpers that forward each call unchanged to Android recording-session and timestamp
 * methods.
 */
package media.compat;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;

public abstract class AudioRecordingCompat {

    public static int getClientAudioSessionId(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.getClientAudioSessionId();
    }

    /**
     * Fills the passed AudioTimestamp in place and returns the platform status code; the int
     * selects the timebase, as in AudioTimestamp.TIMEBASE_MONOTONIC.
     */
    public static int getTimestamp(AudioRecord audioRecord, AudioTimestamp audioTimestamp, int i) {
        return audioRecord.getTimestamp(audioTimestamp, i);
    }
}
