/*
 * Runs text detection on an InputImage through a TextDetector chosen at construction, and reports
 * timing and outcome after each attempt. l starts the detector and o stops it; t detects under the
 * instance lock, so these calls never overlap on one instance. reportMetrics logs through three
 * channels: a per-event record that metricsLogger may refuse for now, an aggregated event handed
 * to an executor, and a telemetry record sent at most once per 30 minutes per ServiceRegistry. The
 * static initialDetection flag is shared by all instances and marks whether a successful detection
 * has yet happened since the last stop.
 */
package app.text;

import android.content.Context;
import android.os.SystemClock;

import androidx.camera.camera2.internal.q1_2;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.measurement.m3;
import com.google.android.gms.internal.mlkit_vision_barcode.e9_2;
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2;
import com.google.android.gms.internal.mlkit_vision_barcode.q0_2;
import com.google.android.gms.internal.mlkit_vision_text_common.b1_2;
import com.google.android.gms.internal.mlkit_vision_text_common.c9_2;
import com.google.android.gms.internal.mlkit_vision_text_common.l6_2;
import com.google.android.gms.internal.mlkit_vision_text_common.n6_2;
import com.google.android.gms.internal.mlkit_vision_text_common.y7_2;
import com.google.android.gms.internal.mlkit_vision_text_common.z7_2;
import com.google.android.gms.internal.mlkit_vision_text_common.z8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzjm;
import com.google.android.gms.internal.mlkit_vision_text_common.zzjy;
import com.google.android.gms.internal.mlkit_vision_text_common.zzjz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzka;
import com.google.android.gms.internal.mlkit_vision_text_common.zzll;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import app.work2.ServiceRegistry;
import app.work2.WorkDependencyHolder;
import latin.LatinRecognizerOptions;
import ocr.RecognizerOptions;
import parcel.ApiAvailability;
import telemetry.TelemetryLogger;
import telemetry.internal.TelemetryLoggerImpl;
import ui.pointer.ImageUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class TextRecognizerImpl extends com.google.mlkit.common.sdkinternal.e_2 {

    public final LatinRecognizerOptions options;
    public final ServiceRegistry telemetryThrottle;
    public final TextDetector detector;
    public final z8_2 metricsLogger;
    /**
     * Static, so one instance's successful detection clears it for all, and any instance's o sets
     * it again.
     */
    public static boolean initialDetection = true;
    public static final ImageUtils formatConverter = ImageUtils.INSTANCE;

    /**
     * One shared instance passed to every superclass constructor call.
     */
    public static final coil.disk.c_2 noOpDelegate = new coil.disk.c_2();

    public TextRecognizerImpl(com.google.mlkit.common.sdkinternal.g_2 sdkContext, RecognizerOptions optionsp) {
        super(noOpDelegate);
        LatinRecognizerOptions latinOptions = (LatinRecognizerOptions) optionsp;
        z8_2 metricsLoggerp = c9_2.i(latinOptions.getLoggerName());
        Context context = sdkContext.b();
        ApiAvailability.INSTANCE.getClass();
        int availableVersion = ApiAvailability.getServicesVersion(context);
        // The detector depends on this check: a services version of 204600000 with thin options
        // gives coil.disk.c_2; 204700000 or higher, or thick options, gives m3.
        boolean lowRes = availableVersion < 204700000;
        TextDetector detectorp = lowRes && !latinOptions.isThick() ? new coil.disk.c_2(context) : new m3(context, latinOptions);
        metricsLogger = metricsLoggerp;
        detector = detectorp;
        Context context2 = com.google.mlkit.common.sdkinternal.g_2.c().b();
        // Built from the context returned by g_2.c(), not from sdkContext; it holds the telemetry
        // client and last-log timestamp used by reportMetrics.
        telemetryThrottle = new ServiceRegistry(context2, 0);
        options = latinOptions;
    }

    @Override
    public final synchronized void l() throws MlKitException {
        detector.start();
    }

    @Override
    public final synchronized void o() {
        // Resetting here makes the next successful detection after a restart report itself as the
        // initial one again.
        initialDetection = true;
        detector.stop();
    }

    @Override
    public final Object t(InputImage image) {
        // Shares the monitor with the synchronized l and o, so stop cannot run while a detection
        // is in progress.
        synchronized (this) {
            long startTime = SystemClock.elapsedRealtime();
            try {
                Text results = detector.detect(image);
                zzjz error;
                error = zzjz.NO_ERROR;
                reportMetrics(startTime, error, image);
                // Cleared only after reporting, so the first successful call still reports true.
                initialDetection = false;
                return results;
            } catch (Exception e) {
                // The detector may throw MlKitException without declaring it.
                if (e instanceof MlKitException) {
                    zzjz error;
                    // Error code 14 maps to MODEL_NOT_DOWNLOADED and any other code to
                    // UNKNOWN_ERROR; exceptions that are not MlKitException are rethrown without
                    // any report.
                    error = ((MlKitException) e).getErrorCode() == 14 ? zzjz.MODEL_NOT_DOWNLOADED : zzjz.UNKNOWN_ERROR;
                    reportMetrics(startTime, error, image);
                }
                throw e;
            }
        }
    }

    public final void reportMetrics(long startTime, zzjz error, InputImage inputImage) {
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        zzka event = zzka.ON_DEVICE_TEXT_DETECT;
        // getClass here and on later lines throws NullPointerException on a null receiver before
        // any logging starts.
        metricsLogger.getClass();
        long currentTime = SystemClock.elapsedRealtime();
        // metricsLogger.d decides whether this event may be logged at this moment; the accepted
        // time is then stored in its map i.
        if (metricsLogger.d(event, currentTime)) {
            metricsLogger.i.put(event, currentTime);
            q0_2 builder = new q0_2();
            androidx.camera.video.a zzjzBuilder = new androidx.camera.video.a(13, 0);
            // The mask clears the sign bit, so the logged latency is never negative.
            zzjzBuilder.e = Long.valueOf(elapsedTime & 0x7fffffffffffffffL);
            zzjzBuilder.f = error;
            zzjzBuilder.b = initialDetection;
            zzjzBuilder.d = zzjzBuilder.c = Boolean.TRUE;
            builder.a = new n6_2(zzjzBuilder);
            ImageUtils imageUtils = formatConverter;
            imageUtils.getClass();
            int format = inputImage.f;
            int imageSize = ImageUtils.getImageSize(inputImage);
            WorkDependencyHolder helper = new WorkDependencyHolder(10);
            // Format -1 maps to BITMAP, 16 to NV16, 17 to NV21, 35 to YUV_420_888, 842094169 to
            // YV12, and any other value to UNKNOWN_FORMAT.
            helper.handle = format == -1 ? zzjm.BITMAP : format != 16 ? format != 17 ? format != 35 ? format != 842094169 ? zzjm.UNKNOWN_FORMAT : zzjm.YV12 : zzjm.YUV_420_888 : zzjm.NV21 : zzjm.NV16;
            // Masked like the latency, so the stored size is never negative.
            helper.data = imageSize & 0x7fffffff;
            builder.b = new l6_2(helper);
            com.google.mlkit.common.sdkinternal.b_2 optionsBuilder = new com.google.mlkit.common.sdkinternal.b_2(21);
            LatinRecognizerOptions imageOptions = options;
            imageOptions.getClass();
            optionsBuilder.b = zzll.LATIN;
            builder.c = new z7_2(optionsBuilder);
            y7_2 detectionInfo = new y7_2(builder);
            androidx.camera.video.a zzjyBuilder = new androidx.camera.video.a(14, 0);
            zzjyBuilder.b = imageOptions.isThick() ? zzjy.TYPE_THICK : zzjy.TYPE_THIN;
            zzjyBuilder.c = detectionInfo;
            q1_2 event2 = new q1_2(zzjyBuilder, 0);
            metricsLogger.b(event2, event, metricsLogger.c());
        }
        // Unlike the block above, this aggregated event is built and queued on every call,
        // whatever metricsLogger.d returned.
        q0_2 events = new q0_2();
        events.a = error;
        events.b = initialDetection;
        com.google.mlkit.common.sdkinternal.b_2 imageOptionsBuilder = new com.google.mlkit.common.sdkinternal.b_2(21);
        LatinRecognizerOptions imageOptions = options;
        imageOptions.getClass();
        imageOptionsBuilder.b = zzll.LATIN;
        events.c = new z7_2(imageOptionsBuilder);
        b1_2 eventBuilder = new b1_2(events);
        com.google.firebase.concurrent.f_2 latencyReporterFactory = new com.google.firebase.concurrent.f_2(this);
        z8_2 metricsLogFactory = metricsLogger;
        zzka event2 = zzka.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        com.google.mlkit.common.sdkinternal.f_2.c().execute(new e9_2(metricsLogFactory, event2, eventBuilder, elapsedTime, latencyReporterFactory, 2));
        long currentTimeMillis = System.currentTimeMillis();
        ServiceRegistry telemetryThrottle = this.telemetryThrottle;
        // The method key is chosen by thick versus thin options, as with zzjy above.
        int methodKey = imageOptions.isThick() ? 24317 : 24306;
        int errorCode = error.zza();
        // Wall-clock start is derived from the monotonic duration: now at 1,000,500 ms with 500 ms
        // elapsed gives 1,000,000.
        long startTimeMillis = currentTimeMillis - elapsedTime;
        // Holding the registry's lock makes the check and the log call one step, so concurrent
        // calls on one instance cannot both pass the 30-minute check.
        synchronized (telemetryThrottle) {
            currentTime = SystemClock.elapsedRealtime();
            // Only log when no timestamp is recorded yet or the recorded one is older than 30 minutes.
            if (((AtomicLong) telemetryThrottle.secondary).get() == -1L
                    || currentTime - ((AtomicLong) telemetryThrottle.secondary).get() > TimeUnit.MINUTES.toMillis(30L)) {
                // The record carries the method key, the zzjz error code, and the derived start
                // and end wall-clock times.
                TelemetryLogger telemetryClient = (TelemetryLogger) telemetryThrottle.primary;
                MethodInvocation methodInvocation = new MethodInvocation(methodKey, errorCode, startTimeMillis, currentTimeMillis);
                TelemetryData telemetryData = new TelemetryData(0, Arrays.asList(methodInvocation));
                ((TelemetryLoggerImpl) telemetryClient).log(telemetryData).e(new j9_2(telemetryThrottle, currentTime, 2));
            }
        }
    }

}
