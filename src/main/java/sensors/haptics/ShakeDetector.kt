package sensors.haptics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import androidx.camera.core.impl.q_2
import com.tormetor.android.stocks.features.all.settings.SettingsScreenDependencies

class ShakeDetector(val host: SettingsScreenDependencies) : SensorEventListener {
    val samples = q_2(4)
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Squared magnitude, compared against SENSITIVITY (13 × 13 = 169), so no square root is
        // needed.
        val accel = x * x + y * y + z * z
        val isAccelerating = accel > SENSITIVITY
        val timestamp = event.timestamp
        // Samples older than half a second (500,000,000 ns) before this event are candidates for
        // removal.
        val minSampleTimestamp = timestamp - SAMPLE_TIME_SPAN_NS

        // Remove irrelevant samples
        val samples = samples
        var sampleCount = samples.a_3
        // Removal stops at the first sample inside the window and never brings the count below
        // three.
        while (sampleCount >= 4) {
            val sample = samples.d as ShakeSample?
            if (sample == null || minSampleTimestamp - sample.timestamp <= 0L) {
                break
            }
            if (sample.accelerating) {
                samples.b-- // Remove this acceleration sample
            }
            samples.a_3 = --sampleCount
            samples.d = sample.next
            if (samples.d == null) {
                samples.e = null
            }
            // Removed samples are kept for reuse below, which avoids an allocation per event.
            val samplePool = (samples.c as ShakeSamplePool)
            sample.next = samplePool.head
            samplePool.head = sample
        }

        // Add the new sample to the queue.
        val samplePool = (samples.c as ShakeSamplePool)
        var sample = samplePool.head
        if (sample == null) {
            sample = ShakeSample()
        } else {
            samplePool.head = sample.next
        }
        sample.timestamp = timestamp
        sample.accelerating = isAccelerating
        sample.next = null
        (samples.e as ShakeSample?)?.next = sample
        samples.e = sample
        if (samples.d as ShakeSample? == null) {
            samples.d = sample
        }
        sampleCount++
        samples.a_3 = sampleCount

        // Include this acceleration sample
        if (isAccelerating) {
            samples.b++
        }

        // Check if we should trigger the callback
        val oldest = samples.d as ShakeSample?
        val hasSufficientOldSample = oldest?.let { sample.timestamp - it.timestamp >= SHAKE_TIME_SPAN_NS } ?: false
        // Roughly three quarters of the samples must be accelerating. With 8 samples that is 4 + 2
        // = 6, and with 5 it is 2 + 1 = 3.
        val hasSufficientShakes = samples.b >= (sampleCount shr 1) + (sampleCount shr 2)
        val isShaking = hasSufficientOldSample && hasSufficientShakes
        if (isShaking) {
            samples.b()
            val vibrator = host.appComponent.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(250)
            host.viewModel._isDeveloperModeEnabled.value = true
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        private const val MIN_SPEED_SHAKE = 13F
        private const val SAMPLE_TIME_SPAN_NS = 500 * 1000000L
        private const val SHAKE_TIME_SPAN_NS = 250 * 1000000L

        /**
         * Squared so it compares directly with the squared magnitude computed in onSensorChanged.
         */
        private const val SENSITIVITY = MIN_SPEED_SHAKE * MIN_SPEED_SHAKE
    }

}
