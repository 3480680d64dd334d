/*
 * A single class implements many callback interfaces, and the integer tag a_3 chooses what each
 * interface method does, while b and c hold the two captured values that the chosen branch casts
 * to its own types. Most methods switch on a_3 and pass b, c and the incoming value to a static
 * helper on another class. accept2, onCancel and onTaskComplete ignore the tag. The tag must fit
 * the interface the instance is used through, because a mismatch only shows up as a
 * ClassCastException when b or c is cast. The only state is the three constructor fields, and none
 * of them change.
 */
package androidx.camera.camera2.internal

import android.animation.Animator
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import app.callback.ResultCallback
import app.callback.ValueSupplier
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.ObserveQuery
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.internal.mlkit_vision_common.b5_2
import com.google.android.gms.tasks.Task
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.AVCGuidanceVideoRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.model.ActiveVideoCaptureResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvcImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation
import com.ixsafen.android.sdk.capture.component.document.autocapture.AutoCaptureOptions
import com.ixsafen.android.sdk.capture.component.document.internal.service.CameraService
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OnTakePictureRequested
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.TakePictureEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentBulletedMessageBinding
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetectorGoogle
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.nfc.data.NfcPassportExtraction
import com.ixsafen.android.sdk.capture.internal.usecase.DocumentProcessingUseCase
import com.ixsafen.android.sdk.capture.internal.util.FileCache
import com.ixsafen.android.sdk.capture.internal.util.TaskExtensionKt
import com.ixsafen.android.sdk.capture.internal.util.logging.LoggerRepository
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.MovementType
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanPresenter
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomePresenter
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType
import com.ixsafen.api.client.data.DocumentCreateResponse
import executors.Executors
import futures.FutureSequence
import handlers.AlertRepository
import handlers.DroppedEventEntry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.Pair
import persistence.SqlEventStore
import sync.GuardedWork
import tasks.TaskContinuation
import app.work2.IncludedLayouts

/**
 * Shared implementation of several small callbacks; [a_3] selects the callback and
 * [b] and [c] are the objects it captured.
 */
class o0_2(
    @JvmField val a_3: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, CancellationSignal.OnCancelListener, Function<Any, Any>, GuardedWork,
    ResultCallback, TaskContinuation, SingleOnSubscribe<Any>, Consumer<Any> {

  /**
   * The returned string is the debug label that CallbackToFutureAdapter attaches to the future, so
   * each branch returns a fixed or derived name describing the work that will complete the
   * completer.
   */
  override fun attachCompleter(
      completer: CallbackToFutureAdapter.Completer<Any?>): String {
  return  when(a_3){
    // Tag 0 hands the completer, wrapped together with the still-capture object, to camera.e, and
    // that wrapper is left to resolve the future.
    0->{
      val stillCapture = b as q0_2
      val camera = c as androidx.camera.core.impl.r_2
      camera.e(n_2(stillCapture, completer))
      "submitStillCapture"
    }

    // Tag 2 holds the lock on providerCamera2.a while it reads providerCamera2.c and registers the
    // transform and completion callback, so both steps happen together for any other code that
    // holds that lock.
    2 -> {
      val providerCamera2=b as ProcessCameraProvider
      val context = c as androidx.camera.core.p_2
      synchronized(providerCamera2.a) {
        val onDeviceFutureInitCameraX =
            FutureSequence.from(providerCamera2.c)
                .transform(g_2(context,1), Executors.executor())
        b5_2.a(onDeviceFutureInitCameraX,
            IncludedLayouts(6,
                providerCamera2, completer, context
            ), Executors.executor()
        )
      }
      "ProcessCameraProvider-initializeCameraX"
    }

    else ->{
      // Any tag other than 0 and 2 takes this branch, so a wrong tag fails here on the cast of c.
      val camera= c as androidx.camera.core.impl.x0_2
      // The completer's hash code is stored under the stream-update key in camera.b.f's metadata
      // map, and it is the same number used to format the returned label.
      val cameraRequestCallback= completer.hashCode()
      val cameraId= "androidx.camera.video.VideoCapture.streamUpdate"
      val metadataProvider=(camera.b.f as androidx.camera.core.impl.p0_2).a
      metadataProvider.put(cameraId, cameraRequestCallback)
      // One flag instance is passed both to the listener and to the cancellation callback, so each
      // of them sees the other's updates.
      val didFutureComplete = AtomicBoolean(false)
      val cancelRequestListener=
        androidx.camera.video.g0_2(didFutureComplete,completer,camera)
      // The cancellation callback receives the same listener object that is registered on camera.b
      // on the next line, which lets a cancellation reach that listener.
      completer.addCancellationListener(
        i_2(3, didFutureComplete, camera, cancelRequestListener), Executors.executor())
      camera.b.e(cancelRequestListener)
      // The label pairs the key with the completer's hash in hex, so a hash of 255 yields
      // "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
      String.format("%s[0x%x]", cameraId, completer.hashCode())
    }
    }
  }
  /**
   * Both callbacks receive the same value, first b and then c, and if the first one throws, the
   * second is never called.
   */
  override fun accept2(value: ValueSupplier) = run {
    val first = b as ResultCallback
    val second = c as ResultCallback
    first.accept2(value)
    second.accept2(value)
  }
  /**
   * Tags 12 and 16 run face detection on a bitmap or a frame through the emitter, and any other
   * tag treats b as a Task and c as the Executor used to relay its outcome to the emitter.
   */
  override fun subscribe(emitter: SingleEmitter<Any>) {
    when(a_3){
    12 -> FaceDetectorAvcImpl.e(b as Bitmap, c as FaceDetectorAvcImpl, emitter)

    16 -> FaceDetectorGoogle.e(b as FaceDetectionFrame, c as FaceDetectorGoogle, emitter)

    else -> TaskExtensionKt.c(b as Task<*>, c as Executor, emitter)
    }
  }

  /**
   * Some branches cast value to a nullable type (Throwable?, Long?, ViewState?) and accept null,
   * while tags 23 and 25 cast to non-null types and throw on null.
   */
  override fun accept(value:Any) {
    when(a_3){
      20->{
        LoggerRepository.a(
          b as LoggerRepository, c as List<*>, value as Throwable?)
      }
    23->{
      CapturePresenter.Y(b as CapturePresenter,
        c as DocumentDetectionFrame?,
        value as DocumentProcessingResults
      )
}
    24->{
      CapturePresenter.w(
      b as CapturePresenter,
       c as CaptureStepDataBundle,
        value as Long? )
}
    25->{
      DocumentLivenessService.a(b as DocumentLivenessService,
        c as DocumentLivenessResponse, value as DocumentCreateResponse)}
      27->{
      NfcScanPresenter.e(b as NfcScanPresenter,
        c as NfcPassportExtraction?,
        value as Long?
      )
    }
    else->  WelcomeFragment.l(b as WelcomeFragment,
      c as IxsafenFragmentBulletedMessageBinding,value as WelcomePresenter.ViewState?)
    }
  }
  /**
   * Both branches always return null, so only their side effects on the SQLite stores matter.
   */
  override fun execute2(): Any? {
    when(a_3){
      6->{
        val repository = b as AlertRepository
        val deletionQueryString=c as Iterable<*>
        val eventStore = repository.eventStore as SqlEventStore
        // When the id list is empty, no DELETE statement is compiled or run at all.
        if (deletionQueryString.any()) {
          eventStore.database().compileStatement(
              "DELETE FROM events WHERE _id in " + SqlEventStore.formatIdList(deletionQueryString))
              .execute()
        }
        return null
      }

      else -> {
        val repository = b as AlertRepository
        val droppedCounts = c as Map<*, *>
        // Each map entry becomes one dropped-event record with the reason fixed to INVALID_PAYLOD,
        // so an entry "k"=3 records DroppedEventEntry(3L, "k", INVALID_PAYLOD). A null or non-Int
        // value throws at the cast.
        for (entry in droppedCounts.entries) {
          val count = (entry.value as Int).toLong()
          val reason = LogEventDropped.Reason.INVALID_PAYLOD
          val key = entry.key as String
          val eventMetricsStore = repository.eventMetricsStore as SqlEventStore
          eventMetricsStore.recordDropped(DroppedEventEntry(count, key, reason))
        }
        return null
      }
    }
  }

  /**
   * Cancellation ends the animator at once instead of letting it run on, and the message is logged
   * only when FragmentManager logging is enabled at level 2, which is Log.VERBOSE.
   */
  override fun onCancel() {

    val animator= b as Animator
    val operation= c as androidx.fragment.app.v1_2

    animator.end()
    if (FragmentManager.isLoggingEnabled(2)) {
      Log.v(
        "FragmentManager", "Animator from operation $operation has been canceled."
      )
    }
  }

  /**
   * Removing the key and returning the task both happen while holding the lock on messaging. The
   * task passes through unchanged, so later continuations see the same result or failure.
   */
  override fun onTaskComplete(task1: Task<*>): Any? {
    val messaging = b as com.google.firebase.messaging.r_2
    val key = c as String
    synchronized(messaging) {
      messaging.b.remove(key)
      return task1
    }
  }

  /**
   * The tag selects which helper maps value2. For tags 18 and 22, b and c swap roles: b holds the
   * array or DocumentType, and c holds the receiving object.
   */
  override  fun apply(value2: Any): Any {

    return when(a_3){
      5->{
        ObserveQuery.b(b as ObserveQuery,
          c as String,
          value2 as CDAArray
        )}

    10->{
      AVCGuidanceVideoRepositoryImpl.c(b as AVCGuidanceVideoRepositoryImpl,
        c as AVCGuidanceVideoLocation,
        value2 as FileCache.CacheContents
      )
    }
      11->{
      UploadActiveVideoCaptureUseCase.a(b as UploadActiveVideoCaptureUseCase,
        c as Ref.ObjectRef<*>,
        value2 as ActiveVideoCaptureResult
      )
    }
      13->{
      TakePictureEventProcessor.c(b as TakePictureEventProcessor,
        c as OnTakePictureRequested,
        value2 as CameraService.TakePictureResult
      )
    }
      14->{
      DocumentCaptureComponentAutoCaptureHelper.b(b as DocumentCaptureComponentAutoCaptureHelper,
        c as DocumentCaptureRect
        ,value2 as Pair<*, *>
      )}
      15->{
        DocumentCaptureComponentAutoCaptureHelper.j(b as DocumentCaptureComponentAutoCaptureHelper,
          c as AutoCaptureOptions,
          value2 as Pair<*, *>
        )
      }
    17->{
      RectangleDetectorGoogle.a(b as RectangleDetectorGoogle,
        c as DocumentDetectionFrame,
        value2 as List<*>
      )}

     18->{
      DocumentProcessingUseCase.c(b as Array<OnDeviceValidationType>,
        c as DocumentProcessingUseCase,
        value2 as DocumentDetectionFrame,)
    }
      21->{
        // Tag 21 hands the upstream Throwable and the Single held in c to IxsafenApiService.c,
        // which decides what the stream emits in place of the error.
        val errorHandlingStrategy = (c as Single<*>)
        val originalError = (value2 as Throwable)
        IxsafenApiService.c(b as IxsafenApiService,
          errorHandlingStrategy,
          originalError
        )
      }

       22->{
      CapturePresenter.a0(b as DocumentType,
        c as CapturePresenter,
        value2 as RectDetectionResult)
    }
      else->{
      // Every tag not listed above, including unexpected ones, falls through to the liveness
      // overlay, which then fails at the cast unless b, c and value2 have the expected types.
      LivenessOverlayPresenter.i(b as LivenessOverlayPresenter,
        c as MovementType,
        value2 as  FaceDetectionResult.FaceDetected)

    }
    }
  }
}
