/*
 * Routes calls from many callback interfaces through one object: the constructor's kind picks a
 * branch inside each interface method, and target is the object that branch casts and works on.
 * then handles finished tasks: it deletes a report file once the report is enqueued, counts down a
 * latch, or turns a messaging response bundle into a string or an IOException. accept and apply
 * cast their argument and pass it, with the target, to a helper or API call chosen by kind.
 * onAvailable stores a native component in a holder, and execute reschedules stored events.
 * Nothing checks kind against target or argument, so a wrong pairing fails with ClassCastException
 * at the first cast.
 */
package app.handlers

import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.internal.j0_2
import app.callback.ResultCallback
import app.callback.ValueSupplier
import app.crashlytics.NativeComponent
import app.crashlytics.NativeComponentHolder
import app.encoding.Provider
import app.events.Listener
import app.persistence.EventMetadata
import app.persistence.EventStore
import app.persistence.SqlFunction
import app.synchronization.TaskListener
import app.tasks.Handler
import app.persistence.PersistedEvent
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.p_2
import com.google.firebase.sessions.q_2
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.ActiveVideoCaptureRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraControllerImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.AutoFitPreviewView
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.AVCHostFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.AVCHostViewModel
import com.ixsafen.android.sdk.capture.component.document.DocumentAnalysisResults
import com.ixsafen.android.sdk.capture.component.document.internal.DocumentCaptureViewInternal
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCaptureState
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OnTakePictureRequested
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.ViewEvent
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.DocumentOverlayImageEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.OnCameraFrameViewEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.TakePictureEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle
import com.ixsafen.android.sdk.capture.document.supported.data.remote.model.SupportedDocumentsResponse
import com.ixsafen.android.sdk.capture.document.supported.data.repository.RemoteSupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.AnalyticsRequest
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.IxsafenAnalyticsApi
import com.ixsafen.android.sdk.capture.internal.config.MutableIxsafenRemoteConfig
import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractorImpl
import com.ixsafen.android.sdk.capture.internal.performance.repository.PerformanceAnalyticsApi
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService
import com.ixsafen.android.sdk.capture.internal.util.logging.network.LoggerRequest
import com.ixsafen.android.sdk.capture.internal.util.logging.network.IxsafenLoggerApi
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import com.ixsafen.api.client.data.SdkConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/*
  Shared callback implementation: [kind] selects which callback body runs,
  [target] is the object that body works on.
*/
class CallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
	TaskListener<Any?>, SqlFunction<Any?, Any?>, Listener, ResultCallback<Any?>,
	Handler, Provider<Any?, Any?>, Function<Any?, Any?>, Consumer<Any?> {

	@Throws(IOException::class)
	override fun then(task: Task<*>): Any? {
		// Only kinds 6 and 7 are matched here; every other kind, including kinds meant for other
		// interfaces, reaches the bundle branch.
		return when (kind) {

			6 -> {
				// The branch returns true once the report is enqueued, even if deleting its file
				// then fails, which is only logged; otherwise it logs the task's exception and
				// returns false.
				if (task.o()) {
					val reportFile = task.k() as com.google.firebase.crashlytics.internal.common.a
					val logger: i8_2 = i8_2.p
					logger.x("Crashlytics report successfully enqueued to DataTransport: " + reportFile.b)
					val file: File = reportFile.c
					// File.delete reports failure by returning false rather than throwing, so a
					// missing or locked file still leaves this branch returning true.
					if (file.delete()) {
						logger.x("Deleted report file: " + file.path)
					} else {
						logger.J("Crashlytics could not delete report file: " + file.path, null)
					}
					true
				} else {
					Log.w(
						"FirebaseCrashlytics",
						"Crashlytics report could not be enqueued to DataTransport",
						task.j()
					)
					false
				}
			}

			7 -> {
				// Each completed task lowers the latch by one, so a latch created with count 1
				// releases its waiters after the first completion; the task's own outcome is
				// ignored and null is returned.
				val latch = target as CountDownLatch
				latch.countDown()
				null
			}

			else -> {
				// getResult with IOException::class.java rethrows an IOException the task failed
				// with, instead of wrapping it; a null bundle is then reported as
				// SERVICE_NOT_AVAILABLE.
				val bundle: Bundle? = task.getResult(IOException::class.java) as Bundle?
				if (bundle == null) {
					throw IOException("SERVICE_NOT_AVAILABLE")
				} else {
					// Keys are checked in order registration_id, unregistered, error, and the
					// first one present decides. Example: a bundle with only error="RST" throws
					// INSTANCE_ID_RESET, error="TIMEOUT" throws IOException("TIMEOUT"), and a
					// bundle with both registration_id and error returns the registration_id
					// without reading error.
					var string: String? = bundle.getString("registration_id")
					if (string == null) {
						string = bundle.getString("unregistered")
						if (string == null) {
							val string2: String? = bundle.getString("error")
							if ("RST" == string2) {
								throw IOException("INSTANCE_ID_RESET")
							} else if (string2 != null) {
								throw IOException(string2)
							} else {
								// Reached only when none of the three keys is present; the fresh
								// Throwable adds a stack trace to the warning before the exception
								// is thrown.
								Log.w(
									"FirebaseMessaging",
									"Unexpected response: $bundle",
									Throwable()
								)
								throw IOException("SERVICE_NOT_AVAILABLE")
							}
						}
					}
					string
				}
			}
		}
	}

	/**
	 * oldOffset is simply the value handed to the consumer; its expected type depends on kind, and
	 * any kind not listed treats target as an ObservableEmitter and the value as a Throwable.
	 */
	override fun accept(oldOffset: Any?) {
		when (kind) {
			14 -> {
				IxsafenCameraControllerImpl.c(
					target as IxsafenCameraControllerImpl,
					oldOffset as Bitmap
				)
			}

			15 -> {
				AVCHostFragment.k(target as AVCHostFragment, oldOffset as AVCHostViewModel.ViewEvent)
			}

			16 -> {
				DocumentCaptureViewInternal.c(
					target as DocumentCaptureViewInternal,
					oldOffset as DocumentCaptureState
				)
			}

			17 -> {
				// Kind 17 expects the target to be a SerialDisposable and the delivered value to
				// be a Disposable, both handed to the presenter helper.
				DocumentCapturePresenter.c(target as SerialDisposable, oldOffset as Disposable)
			}

			25 -> {
				(target as MutableIxsafenRemoteConfig).updateFromSdkConfiguration(
					oldOffset as SdkConfiguration
				)
			}

			else -> {
				NfcInteractorImpl.a(target as ObservableEmitter<*>, oldOffset as Throwable)
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun apply(oldOffset: Any?): Any? {
		// Kinds not listed fall to the last branch, which expects an IxsafenLoggerApi target.
		return when (kind) {
			3 -> {
				// Groups the cursor's rows by the id in column 0, turning columns 1 and 2 into one
				// EventMetadata each. Example: rows (5,a,b), (5,c,d), (7,e,f) leave 5 mapped to
				// two entries and 7 to one. Whether identical rows merge depends on EventMetadata
				// equality. Reading starts from the cursor's current position, and the cursor is
				// not closed here. The result is the filled map in target, so the branch returns
				// null.
				val metadataById = target as MutableMap<Long, MutableSet<EventMetadata>>
				val cursor = oldOffset as Cursor
				while (cursor.moveToNext()) {
					val id: Long = cursor.getLong(0)
					var set: MutableSet<EventMetadata>? = metadataById[id]
					if (set == null) {
						set = HashSet()
						metadataById[id] = set
					}
					set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
				}
				null
			}

			10 -> {
				val sessionEvent = oldOffset as p_2
				// The event is encoded to a string, logged at debug level, and returned as UTF-8
				// bytes; the target is not used.
				val encoded: String = q_2.a.v(sessionEvent)
				Log.d("EventGDTLogger", "Session Event: " + encoded)
				encoded.toByteArray(Charsets.UTF_8)
			}

			// Kinds 11 to 28 only cast and forward, returning whatever the called helper or API
			// returns; kind 26 and any number not listed fall to the logger branch.
			11 -> ActiveVideoCaptureRepositoryImpl.f(
				target as ActiveVideoCaptureRepositoryImpl,
				oldOffset as Throwable
			)

			12 -> UploadActiveVideoCaptureUseCase.b(target as Ref.ObjectRef<*>, oldOffset as Throwable)

			13 -> IxsafenCameraControllerImpl.a(target as AutoFitPreviewView, oldOffset as Long)

			18 -> DocumentOverlayImageEventProcessor.c(
				target as DocumentOverlayImageEventProcessor,
				oldOffset as ViewEvent.OnCreate
			)

			19 -> OnCameraFrameViewEventProcessor.m(
				target as DocumentCaptureRect,
				oldOffset as DocumentAnalysisResults
			)

			20 -> TakePictureEventProcessor.a(
				target as TakePictureEventProcessor,
				oldOffset as OnTakePictureRequested
			)

			21 -> DocumentCaptureComponentAutoCaptureHelper.c(
				target as DocumentCaptureComponentAutoCaptureHelper,
				oldOffset as DocumentAnalysisResults
			)

			22 -> FaceDetectorGoogle.c(target as FaceDetectorGoogle, oldOffset as FaceDetectionFrame)

			23 -> RemoteSupportedDocumentsRepository.a(
				target as RemoteSupportedDocumentsRepository,
				oldOffset as SupportedDocumentsResponse
			)

			24 -> (target as IxsafenAnalyticsApi).track(oldOffset as AnalyticsRequest)

			27 -> (target as PerformanceAnalyticsApi).track(oldOffset as AnalyticsRequest)

			// Kind 28 expects a Completable target and a Boolean value.
			28 -> AnnouncementService.d(target as Completable, oldOffset as Boolean)

			else -> (target as IxsafenLoggerApi).log(oldOffset as LoggerRequest)
		}
	}

	/**
	 * Target must be a NativeComponentHolder; the supplier is read once here, and its value
	 * replaces whatever the holder's nativeComponent held.
	 */
	override fun onAvailable(provider: ValueSupplier<Any?>) {
		val holder = target as NativeComponentHolder
		// The debug message is written only when the FirebaseCrashlytics tag is loggable at DEBUG,
		// so it costs nothing otherwise.
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
		}
		val component = provider.get() as NativeComponent
		holder.nativeComponent.set(component)
	}

	@Suppress("UNCHECKED_CAST")
	override fun execute(): Any? {
		// Target must be a ScheduleInitializer whose store is an EventStore and whose scheduler is
		// a Scheduler. Every event the query returns is passed to schedule with the same arguments
		// 1 and false, and the method always returns null.
		val initializer = target as ScheduleInitializer
		val store = initializer.store as EventStore
		for (event in store.query(j0_2(18)) as Iterable<PersistedEvent>) {
			(initializer.scheduler as Scheduler).schedule(event, 1, false)
		}
		return null
	}
}
