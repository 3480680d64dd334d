/*
 * Static helpers that forward each call unchanged to the Android AudioRecord and
 * AudioRecordingConfiguration methods for watching recording state.
 */
package media.compat;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.util.concurrent.Executor;

public abstract class AudioRecordingCallbackCompat {

    public static boolean isClientSilenced(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.isClientSilenced();
    }

    /**
     * Callback invocations run on the given executor, not necessarily the caller's thread.
     */
    public static void registerCallback(AudioRecord audioRecord, Executor executor, AudioManager.AudioRecordingCallback audioRecordingCallback) {
        audioRecord.registerAudioRecordingCallback(executor, audioRecordingCallback);
    }

    /**
     * The platform removes only the same callback object that was registered, so callers must keep
     * the instance they passed to registerCallback.
     */
    public static void unregisterCallback(AudioRecord audioRecord, AudioManager.AudioRecordingCallback audioRecordingCallback) {
        audioRecord.unregisterAudioRecordingCallback(audioRecordingCallback);
    }
}
