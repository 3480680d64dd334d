/*
 * Collects many unrelated single-method callbacks in one class and picks the behaviour with the
 * integer passed to the constructor. Each interface method switches on that same selector: a
 * camera preview surface provider, SQLite queries and cursor readers for a transport event store,
 * the forward and inverse sRGB transfer curves, Tink key-serialization parsers, component
 * factories that pull services from a container, and RxJava predicates that delegate to static
 * checks in capture view models and presenters. Each instance holds no state but the selector, so
 * instances can be shared and reused. The caller must pair each selector with the interface it was
 * built for, since the same number means different things in different methods.
 */
package androidx.camera.camera2.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.view.Surface;

import androidx.appcompat.widget.g4_2;
import androidx.camera.core.ImageCapture;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2;
import com.google.android.gms.internal.mlkit_vision_common.t5_2;
import com.google.android.gms.internal.mlkit_vision_common.w5_2;
import com.google.android.gms.internal.mlkit_vision_text_common.d9_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.ActiveVideoCaptureViewModelImpl;
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;
import com.ixsafen.android.sdk.capture.ui.restricteddocument.host.RestrictedDocumentHostViewModel;

import io.reactivex.rxjava3.functions.Predicate;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Pair;

import protos.XChaCha20Poly1305KeyProto;

// Shared implementation of several callback interfaces; the selector picks the behaviour.
public final class j0_2
        implements preview.SurfaceProvider,
        androidx.camera.core.h1_2,
        androidx.compose.ui.graphics.colorspace.i_2,
        androidx.core.splashscreen.e_2,
        transport.ComponentFactory,
        app.persistence.SqlFunction,
        features.FeatureToggle,
        com.google.crypto.tink.internal.c_2,
        com.google.crypto.tink.internal.c0_2,
        com.google.crypto.tink.internal.p_2,
        components.Registrar,
        Predicate {
    /**
     * The meaning of this number depends on which interface method is called; for example 1
     * selects a list check in apply, the AES-CTR-HMAC parser in e, and a lazy executor in
     * getService.
     */
    public final int selector;

    /**
     * The selector cannot change after construction; case 18 of apply relies on this by creating a
     * second instance with 22 to read the rows its query returns.
     */
    public j0_2(int selector) {
        this.selector = selector;
    }

    @Override
    public void provideSurface(androidx.camera.core.y1_2 surfaceRequest) {
        // The texture name 0 and the later detach keep the texture from being bound to any GL
        // context, so the surface can be produced on a thread with no current GL context.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size comes from the resolution stored in the request, so frames arrive at the
        // size the request asked for rather than a default size.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface goes back to the request together with the current dispatcher executor and a
        // callback that holds both the surface and its texture, so both objects are reachable when
        // the request reports its result.
        surfaceRequest.a(surface, executors.Dispatchers.current(), new rendering.SurfaceCallback(surface, surfaceTexture));
    }

    @Override
    public Object apply(Object obj) {
        // Every case casts obj to the type it expects; passing anything else for that selector
        // fails with ClassCastException before any work is done.
        switch (this.selector) {
            case 0: {
                // Cases 0 and 2 ignore the Void input and always report TRUE, so a completed void
                // step is turned into a success flag.
                Void unusedResult = (Void) obj;
                return Boolean.TRUE;
            }
            case 1:
                // True when any element equals Boolean.TRUE: [false, true] gives true, while an
                // empty list or [false, false] gives false.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 2: {
                Void unusedResult = (Void) obj;
                return Boolean.TRUE;
            }
            case 3: {
                // Cases 3, 4 and 5 accept their input and return null.
                List list = (List) obj;
                return null;
            }
            case 4: {
                List list = (List) obj;
                androidx.camera.core.p0_2 captureMode = ImageCapture.G;
                return null;
            }
            case 5: {
                Void unusedResult = (Void) obj;
                return null;
            }
            case 18: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                // The query joins contexts to events, and DISTINCT keeps a context that owns
                // several events from appearing more than once; its column order (_id,
                // backend_name, priority, extras) is exactly what case 22 reads by index.
                return (List) persistence.EventStore.mapCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new j0_2(22));
            }
            case 19: {
                Throwable cause = (Throwable) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                // Cases 19 and 21 never return: they wrap the timeout cause in a
                // SynchronizationException so the caller can tell an open-database timeout from a
                // lock timeout by message while keeping the original cause.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 20: {
                Cursor cursor = (Cursor) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                // Reads the first column of the first row as a long; an empty cursor yields 0
                // rather than null, unlike case 23.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            }
            case 21: {
                Throwable cause = (Throwable) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            case 22: {
                Cursor cursor = (Cursor) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                ArrayList contexts = new ArrayList();
                // Each row becomes one context, read by index: name from column 1, priority from
                // column 2, mapped through PriorityMapper, and extras from column 3.
                while (cursor.moveToNext()) {
                    builders.TransportContextBuilder builder = context.TransportContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.setPriority(priority.PriorityMapper.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array;
                    // otherwise the text is Base64-decoded with flag 0, the default alphabet.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            case 23: {
                Cursor cursor = (Cursor) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                // Returns the first column of the first row, or null when the cursor has no rows,
                // so callers can tell a missing row from a stored zero.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 24: {
                Cursor cursor = (Cursor) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                // Uses the row count rather than moving the cursor, so the cursor position is left
                // unchanged.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            case 25:
                // Moves the cursor forward as a side effect; true only when a row existed to move
                // onto.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default: {
                Cursor cursor = (Cursor) obj;
                transport.StoreLogger logger = persistence.EventStore.logger;
                // The first pass collects every blob from column 0 and sums their lengths, so the
                // result array can be sized exactly once before copying.
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // The second pass copies the chunks in row order, each at the running offset:
                // chunks of 3 and 5 bytes give an 8-byte array with the second chunk starting at
                // offset 3. No rows give a zero-length array, not null.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public Object b(s5_2 key) throws GeneralSecurityException {
        // The incoming key is cast to a key format in both cases, so a different argument type
        // fails with ClassCastException.
        switch (this.selector) {
            case 28: {
                Object instance = legacy.KeyCreator.instance;
                keys.KeyFormat keyFormat = (keys.KeyFormat) key;
                // Selector 28 returns a fresh KeyCreator whatever the format holds; any other
                // selector builds a KeyPrimitive from the format.
                return new legacy.KeyCreator();
            }
            default: {
                keys.KeyFormat keyFormat = (keys.KeyFormat) key;
                return new primitives.KeyPrimitive(keyFormat);
            }
        }
    }

    /**
     * Accepts the exception and does nothing, so callers that report failures here see no effect.
     */
    @Override
    public void c(Exception exc) {
    }

    @Override
    public double d(double d) {
        // Case 10 encodes linear values and case 11 decodes them; both work on the absolute value
        // and restore the sign with copySign, so the curve is mirrored for negative input.
        switch (this.selector) {
            case 10: {
                float[] constants = androidx.compose.ui.graphics.colorspace.e_2.a;
                // Example: d = -0.5 gives magnitude 0.5, above the threshold, so (0.5^0.41667 -
                // 0.05213) / 0.94787 ≈ 0.7353, and copySign returns about -0.7353.
                double magnitude = d < 0.0 ? -d : d;
                // sRGB transfer from linear to encoded values
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, d);
            }
            case 11: {
                float[] constants = androidx.compose.ui.graphics.colorspace.e_2.a;
                // Example: d = 0.02 lies below 0.04045, so the linear segment gives 0.07740 × 0.02
                // ≈ 0.00155; at 0.5 the power branch gives about 0.214.
                double magnitude = d < 0.0 ? -d : d;
                // sRGB transfer from encoded to linear values
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * magnitude, d);
            }
            default:
                // Any other selector returns the input unchanged, an identity transfer.
                return d;
        }
    }

    @Override
    public s5_2 e(com.google.crypto.tink.internal.x_2 keySerialization) throws GeneralSecurityException {
        // keyAccess is passed to every key-bytes wrapper below, and defaultTagSize is shared by
        // the EAX and GCM branches, which both fix the tag at 16 bytes.
        d9_2 keyAccess = d9_2.d;
        Integer defaultTagSize = 16;
        // Every branch follows the same order: check the type URL, parse the proto bytes, require
        // version 0, check sizes, build parameters with the variant taken from the output prefix
        // type, then build the key with its bytes and id requirement.
        switch (this.selector) {
            case 1: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                // A wrong type URL raises an unchecked IllegalArgumentException, which the catch
                // below does not handle, so it reaches the caller as is rather than as a
                // GeneralSecurityException.
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                try {
                    protos.AesCtrHmacAeadKeyProto keyProto = protos.AesCtrHmacAeadKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    // The outer key and both inner keys must each be version 0; any other version
                    // is rejected before sizes are looked at.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    if (keyProto.getAesCtrKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                    }
                    if (keyProto.getHmacKey().getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                    }
                    parameters.AesCtrHmacAeadParamsBuilder builder = new parameters.AesCtrHmacAeadParamsBuilder(8);
                    int size = keyProto.getAesCtrKey().getKeyValue().size();
                    // The AES part accepts only 16, 24 or 32 bytes;
                    // InvalidAlgorithmParameterException is a GeneralSecurityException, so callers
                    // can catch both kinds together.
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    builder.aesKeySizeBytes = size;
                    int hmacKeySize = keyProto.getHmacKey().getKeyValue().size();
                    // The HMAC key has only a lower bound: 16 or more bytes is accepted, so a
                    // 64-byte key passes while a 15-byte key is rejected.
                    if (hmacKeySize < 16) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", Integer.valueOf(hmacKeySize)));
                    }
                    builder.hmacKeySizeBytes = hmacKeySize;
                    int ivSize = keyProto.getAesCtrKey().getParams().getIvSize();
                    // The IV may be any size from 12 to 16 bytes inclusive, and the tag must be at
                    // least 10 bytes: a 16-byte IV with a 32-byte tag passes, while a 10-byte IV
                    // or an 8-byte tag throws.
                    if (ivSize < 12 || ivSize > 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; IV size must be between 12 and 16 bytes", Integer.valueOf(ivSize)));
                    }
                    builder.ivSizeBytes = ivSize;
                    int tagSize = keyProto.getHmacKey().getParams().getTagSize();
                    if (tagSize < 10) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagSize)));
                    }
                    builder.tagSizeBytes = tagSize;
                    // The hash type comes from the HMAC parameters inside the proto, but the
                    // variant comes from the serialization's output prefix type, not from the
                    // proto.
                    builder.hashType = aead.AesCtrHmacAeadConversions.toHashType(keyProto.getHmacKey().getParams().getHash());
                    builder.variant = aead.AesCtrHmacAeadConversions.toVariant(serialization.e);
                    aead.AesCtrHmacAeadParams params = builder.build();
                    builders.AesCtrHmacAeadKeyBuilder keyBuilder = new builders.AesCtrHmacAeadKeyBuilder(7);
                    keyBuilder.parameters = params;
                    keyBuilder.aesKeyBytes = com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getAesCtrKey().getKeyValue().toByteArray(), keyAccess);
                    keyBuilder.hmacKeyBytes = com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getHmacKey().getKeyValue().toByteArray(), keyAccess);
                    // The id requirement is copied from the serialization, so the built key keeps
                    // the same key id the serialized form carried.
                    keyBuilder.idRequirement = serialization.f;
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }
            }
            case 5: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                com.google.crypto.tink.internal.n_2 parser = aead.AesEaxConversions.parser;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    protos.AesEaxKeyProto keyProto = protos.AesEaxKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    com.google.firebase.messaging.s_2 builder = new com.google.firebase.messaging.s_2(7);
                    int size = keyProto.getKeyValue().size();
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    builder.a_3 = size;
                    int ivSize = keyProto.getParams().getIvSize();
                    // EAX accepts exactly 12 or 16 bytes of IV, unlike the 12-to-16 range of the
                    // CTR-HMAC branch, so a 14-byte IV passes there but fails here.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                    }
                    builder.b = ivSize;
                    // The tag size is not read from the proto; it is always the 16-byte default.
                    builder.c = defaultTagSize;
                    builder.d = aead.AesEaxConversions.toVariant(serialization.e);
                    aead.AesEaxParams params = builder.b();
                    w5_2 keyBuilder = new w5_2();
                    keyBuilder.b = params;
                    keyBuilder.c = com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getKeyValue().toByteArray(), keyAccess);
                    keyBuilder.d = serialization.f;
                    return keyBuilder.h();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            case 9: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                com.google.crypto.tink.internal.n_2 parser = aead.AesGcmConversions.parser;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    protos.AesGcmKeyProto keyProto = protos.AesGcmKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    builders.AesGcmParamsBuilder builder = new builders.AesGcmParamsBuilder(8);
                    int size = keyProto.getKeyValue().size();
                    if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    builder.keySizeBytes = size;
                    // The GCM IV size is fixed at 12 bytes and the tag at 16; neither is read from
                    // the serialized key, so only the key size and variant vary.
                    builder.ivSizeBytes = 12;
                    builder.tagSizeBytes = defaultTagSize;
                    builder.variant = aead.AesGcmConversions.toVariant(serialization.e);
                    aead.AesGcmParams params = builder.build();
                    w5_2 keyBuilder = new w5_2((Object) null);
                    keyBuilder.b = params;
                    keyBuilder.c = com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getKeyValue().toByteArray(), keyAccess);
                    keyBuilder.d = serialization.f;
                    return keyBuilder.i();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
            case 13: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                com.google.crypto.tink.internal.n_2 parser = aead.AesGcmSivConversions.parser;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    protos.AesGcmSivKeyProto keyProto = protos.AesGcmSivKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    app.tasks.MultiTask builder = new app.tasks.MultiTask();
                    int size = keyProto.getKeyValue().size();
                    // AES-GCM-SIV allows only 16- or 32-byte keys; a 24-byte key, valid for the
                    // other AES branches, is rejected here.
                    if (size != 16 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                    }
                    builder.primary = size;
                    builder.secondary = aead.AesGcmSivConversions.toVariant(serialization.e);
                    aead.AesGcmSivParams params = builder.createParameters();
                    w5_2 keyBuilder = new w5_2((com.tormetor.android.stocks.features.all.renravo.Marker) null);
                    keyBuilder.b = params;
                    keyBuilder.c = com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getKeyValue().toByteArray(), keyAccess);
                    keyBuilder.d = serialization.f;
                    return keyBuilder.j();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            }
            case 17: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                com.google.crypto.tink.internal.n_2 parser = aead.ChaCha20Poly1305Conversions.parser;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    protos.ChaCha20Poly1305KeyProto keyProto = protos.ChaCha20Poly1305KeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The ChaCha20-Poly1305 branch does no size check of its own; the variant,
                    // wrapped key bytes and id requirement go straight to create, which decides
                    // whether the key is valid.
                    return aead.ChaCha20Poly1305AeadKey.create(aead.ChaCha20Poly1305Conversions.toVariant(serialization.e), com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getKeyValue().toByteArray(), keyAccess), serialization.f);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            case 21: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                com.google.crypto.tink.internal.n_2 parser = aead.XChaCha20Poly1305Conversions.parser;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaCha20Poly1305KeyProto keyProto = XChaCha20Poly1305KeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Same shape as the ChaCha20-Poly1305 branch but with the extended-nonce key
                    // type, so the type URL check above is the only thing that tells the two
                    // apart.
                    return aead.XChaCha20Poly1305AeadKey.create(aead.XChaCha20Poly1305Conversions.toVariant(serialization.e), com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getKeyValue().toByteArray(), keyAccess), serialization.f);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
            default: {
                com.google.crypto.tink.internal.t_2 serialization = (com.google.crypto.tink.internal.t_2) keySerialization;
                com.google.crypto.tink.internal.n_2 parser = siv.AesSivConversions.parser;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
                }
                try {
                    protos.AesSivKeyProto keyProto = protos.AesSivKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.w_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    builders.AesSivParamsBuilder builder = new builders.AesSivParamsBuilder(11);
                    int size = keyProto.getKeyValue().size();
                    // AES-SIV keys hold two halves, hence the larger sizes: 32, 48 or 64 bytes
                    // pass, while a 16-byte AES key is rejected.
                    if (size != 32 && size != 48 && size != 64) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(size)));
                    }
                    builder.keySizeBytes = size;
                    OutputPrefixType outputPrefixType = serialization.e;
                    Map variants = siv.AesSivConversions.variants;
                    // Unlike the other branches, the variant lookup is done inline against a map;
                    // an output prefix type with no entry throws with its numeric value in the
                    // message.
                    if (!variants.containsKey(outputPrefixType)) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                    }
                    builder.variant = (siv.AesSivVariant) variants.get(outputPrefixType);
                    siv.AesSivParams params = builder.build();
                    w5_2 keyBuilder = new w5_2((t5_2) null);
                    keyBuilder.b = params;
                    keyBuilder.c = com.google.mlkit.common.sdkinternal.b_2.b0(keyProto.getKeyValue().toByteArray(), keyAccess);
                    keyBuilder.d = serialization.f;
                    return keyBuilder.k();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesSivKey failed");
                }
            }
        }
    }

    @Override
    public boolean h() {
        // Always reports false, whatever the selector.
        return false;
    }

    @Override
    public Object getService(g4_2 container) {
        // Selectors 0 to 2 read the registrar's lazy executor holders, whose get() is expected to
        // return the shared scheduled executor; the field order (a, c, b) differs from the
        // selector order.
        switch (this.selector) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3: {
                components.ExecutorQualifier qualifier = ExecutorsRegistrar.a;
                // Selector 3 returns the shared UI executor singleton; the qualifier read before
                // it does not change the result.
                return UiExecutor.INSTANCE;
            }
            case 4:
                // Selectors 4 to 6 and the default pass the container to the registrar's own
                // factory method, so what they build and which dependencies they pull is decided
                // there.
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseMessagingRegistrar.a(container);
            case 7: {
                // Collects every component registered for RouteMarker from the container as a set,
                // which is handed to the loader along with the database.
                Set set = container.k(routing.RouteMarker.class);
                app.routing.RouteDatabase database = app.routing.RouteDatabase.instance;
                // Double-checked creation of the shared route database: the unlocked check skips
                // the lock once an instance exists, and the second check inside the lock keeps two
                // racing threads from each creating and publishing their own instance.
                if (database == null) {
                    synchronized (app.routing.RouteDatabase.class) {
                        database = app.routing.RouteDatabase.instance;
                        if (database == null) {
                            database = new app.routing.RouteDatabase(0);
                            app.routing.RouteDatabase.instance = database;
                        }
                    }
                }
                // Each call returns a new loader, but all loaders share the single database
                // instance created above.
                return new routing.RouteLoader(set, database);
            }
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Each selector casts obj to the type its target check expects and returns that static
        // check's answer unchanged; a mismatched value type fails with ClassCastException.
        switch (this.selector) {
            case 0:
                return ActiveVideoCaptureViewModelImpl.l((HeadTurnGuidanceViewModel.ViewState) obj);
            case 1:
                return AnnouncementService.h((Boolean) obj);
            case 2:
                return CapturePresenter.g((Long) obj);
            case 3:
                return LivenessOverlayPresenter.d((Pair) obj);
            case 4:
                return LivenessOverlayPresenter.f((Boolean) obj);
            case 5:
                return DocumentCaptureDelayTransformer.e((Boolean) obj);
            default:
                // Any selector above 5 treats the value as a String and delegates to the
                // restricted-document host check.
                return RestrictedDocumentHostViewModel.g((String) obj);
        }
    }
}
