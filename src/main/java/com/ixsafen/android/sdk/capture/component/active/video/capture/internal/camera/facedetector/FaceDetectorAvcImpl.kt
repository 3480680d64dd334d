/*
 * Frames passed to process enter a subject, and resultObservable turns each one into a detection
 * Single that yields a FaceDetectorResult. Because switchMapSingle is used, a newer frame disposes
 * the pending detection of an older one, and share lets all subscribers use one upstream pipeline.
 * Failures are emitted as Error results rather than as stream errors, so the pipeline keeps
 * running after a failed frame. The readiness flag is raised on subscription, lowered when a
 * detection starts, and raised again only when a result reaches an emitter that is still live.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.Bitmap
import com.tormetor.android.stocks.features.all.product.usstocks.FaceDetectorFactory
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.isMLKitModelUnavailableException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import vd.i_2

internal class FaceDetectorAvcImpl(schedulersProvider: SchedulersProvider) : FaceDetectorAvc {
    private val imageSubject: PublishSubject<Bitmap> = PublishSubject.create()
    /**
     * Kotlin lazy builds the detector on first use, so calling close before any frame has arrived
     * builds the detector only to close it.
     */
    private val detector by lazy {
        FaceDetectorFactory.createFaceDetector(FaceDetectorOptions(1, 1, 1, 1))
    }

    // True while the detector can accept the next frame
    private val isReadyAtomic = AtomicBoolean(false)

    override val resultObservable: Observable<*> = imageSubject
        .p(schedulersProvider.getComputation())
        .switchMapSingle { bitmap -> detect(bitmap) }
        .share()
        .doOnDispose { isReadyAtomic.set(false) }
        .doOnSubscribe { isReadyAtomic.set(true) }

    override val isReady: Boolean
        get() = isReadyAtomic.get()

    override fun process(bitmap: Bitmap) {
        imageSubject.onNext(bitmap)
    }

    @Synchronized
    private fun detect(bitmap: Bitmap): Single<FaceDetectorResult> {
        isReadyAtomic.set(false)
        return Single.create { emitter ->
            val image = InputImage.a(bitmap, 0)
            // The source frame size is captured here and returned with any detected face.
            val inputRect = IxsafenRectF(bitmap.width, bitmap.height)
            // If the Single was already disposed, detection is skipped and the else branch
            // recycles the bitmap at once.
            if (!emitter.isDisposed) {
                // The bitmap is recycled once detection has completed
                detector.a(image)
                    .f(i_2.a) { foundFaces -> handleOnSuccess(foundFaces as List<mh.a>, inputRect, emitter) }
                    .d(i_2.a) { ex -> handleOnFailure(ex, emitter) }
                    .c { bitmap.recycle() }
            } else {
                bitmap.recycle()
            }
        }
    }

    private fun handleOnSuccess(
        faces: List<mh.a>,
        inputRect: IxsafenRectF,
        emitter: SingleEmitter<FaceDetectorResult>
    ) {
        // Only the first face in the list is reported, and an empty list yields FaceNotDetected.
        if (faces.isNotEmpty()) {
            val face = faces.first()
            val faceRect = IxsafenRectF.toIxsafenRectF(face.a_3)
            val angle = face.g
            emitOnSuccess(emitter, FaceDetectorResult.FaceDetected(inputRect, faceRect, angle))
        } else {
            emitOnSuccess(emitter, FaceDetectorResult.FaceNotDetected)
        }
    }

    private fun handleOnFailure(ex: Exception, emitter: SingleEmitter<FaceDetectorResult>) {
        // A failure that is not an MlKitException gets code -1, so a plain exception with the
        // message "boom" gives "boomError code: -1".
        val errorCode = if (ex is MlKitException) ex.errorCode else -1
        val message = if (ex.isMLKitModelUnavailableException())
            "Face Detection Model is not available on the device. Error code: $errorCode"
        else
            "${ex.message ?: ""}Error code: $errorCode"
        val error =
            if (ex.isMLKitModelUnavailableException()) FaceDetectorResult.Error.FaceDetectionUnavailable(
                message,
                ex
            ) else FaceDetectorResult.Error.Other(message, ex)
        emitOnSuccess(emitter, error)
        Timber.e(message)
    }

    private fun emitOnSuccess(
        emitter: SingleEmitter<FaceDetectorResult>,
        data: FaceDetectorResult
    ) {
        // When the emitter is disposed, nothing is emitted and isReady stays false.
        if (!emitter.isDisposed) {
            emitter.onSuccess(data)
            isReadyAtomic.set(true)
        }
    }

    override fun close() = detector.close()
}
