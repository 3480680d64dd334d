/*
 * Detects a device shake from sensor readings, then vibrates for 250 ms and switches on developer
 * mode in the host's view model. Each onSensorChanged call first drops samples older than 500 ms,
 * but only while at least four are queued. It then appends a sample that records whether the
 * squared magnitude exceeded the threshold. A shake is reported once the queue spans at least 250
 * ms and about three quarters of its samples are accelerating. Samples live in a linked queue
 * whose removed nodes go onto a pool list, so the queue reuses its nodes instead of allocating one
 * per event.
 */
package sensors.haptics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import com.tormetor.android.stocks.features.all.settings.SettingsScreenDependencies

class ShakeDetector(val host: SettingsScreenDependencies) : SensorEventListener {
    val samples = ShakeSampleQueue(4)
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Squared magnitude is compared with SENSITIVITY, which is 13 squared (169), so no square
        // root is needed.
        val accel = x * x + y * y + z * z
        val isAccelerating = accel > SENSITIVITY
        val timestamp = event.timestamp
        val minSampleTimestamp = timestamp - SAMPLE_TIME_SPAN_NS

        // Remove irrelevant samples
        val samples = samples
        var sampleCount = samples.size
        // Pruning stops once fewer than four samples remain, so a short history keeps even stale
        // samples.
        while (sampleCount >= 4) {
            val sample = samples.oldest
            // The first sample inside the 500 ms window ends pruning, because every later sample
            // is newer.
            if (sample == null || minSampleTimestamp - sample.timestamp <= 0L) {
                break
            }
            if (sample.accelerating) {
                samples.acceleratingCount-- // Remove this acceleration sample
            }
            samples.size = --sampleCount
            samples.oldest = sample.next
            if (samples.oldest == null) {
                samples.newest = null
            }
            // The removed node is pushed onto the pool so the append step below can reuse it.
            val samplePool = samples.pool
            sample.next = samplePool.head
            samplePool.head = sample
        }

        // Add the new sample to the queue.
        val samplePool = samples.pool
        // A pooled node is taken if one exists; a new one is allocated only when the pool is
        // empty.
        var sample = samplePool.head
        if (sample == null) {
            sample = ShakeSample()
        } else {
            samplePool.head = sample.next
        }
        sample.timestamp = timestamp
        sample.accelerating = isAccelerating
        sample.next = null
        samples.newest?.next = sample
        samples.newest = sample
        if (samples.oldest == null) {
            samples.oldest = sample
        }
        sampleCount++
        samples.size = sampleCount

        // Include this acceleration sample
        if (isAccelerating) {
            samples.acceleratingCount++
        }

        // Check if we should trigger the callback
        val oldest = samples.oldest
        val hasSufficientOldSample = oldest?.let { sample.timestamp - it.timestamp >= SHAKE_TIME_SPAN_NS } ?: false
        // The threshold (n shr 1) + (n shr 2) is roughly three quarters of n: with 6 samples it is
        // 3 + 1 = 4 accelerating samples.
        val hasSufficientShakes = samples.acceleratingCount >= (sampleCount shr 1) + (sampleCount shr 2)
        val isShaking = hasSufficientOldSample && hasSufficientShakes
        if (isShaking) {
            // The queue is cleared so that a further shake must build up from fresh samples.
            samples.clear()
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

        private const val SENSITIVITY = MIN_SPEED_SHAKE * MIN_SPEED_SHAKE
    }

}
