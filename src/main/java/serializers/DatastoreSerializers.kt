/*
 * Supplies DataStore serializers for the two onboarding protobuf messages. Both share one private
 * generic serializer that reads with the message class's parseFrom and writes with the message's
 * own writeTo. Malformed bytes surface as CorruptionException, so a DataStore corruption handler,
 * if one is set, can replace the data.
 */
package serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress
import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder
import java.io.InputStream
import java.io.OutputStream

/**
 * The Proto DataStore serializers of the onboarding stores: each message is read and written in
 * its protobuf wire form, an empty file giving the default message.
 */
object DatastoreSerializers {

    /**
     * JvmField makes this a static field, so Java callers read it directly without a getter.
     */
    @JvmField
    val PROOF_OF_ID_REMINDER_SERIALIZER: Serializer<ProofOfIdReminder> =
        ProtoSerializer(ProofOfIdReminder.getDefaultInstance(), ProofOfIdReminder::parseFrom)

    @JvmField
    val USER_PROGRESS_SERIALIZER: Serializer<CurrentUserProgress> =
        ProtoSerializer(CurrentUserProgress.getDefaultInstance(), CurrentUserProgress::parseFrom)

    /**
     * Bounded by MessageLite so that writeTo is available on every message this serializer
     * handles.
     */
    private class ProtoSerializer<T : com.google.protobuf.MessageLite>(
        override val defaultValue: T,
        private val parse: (InputStream) -> T,
    ) : Serializer<T> {

        override suspend fun readFrom(input: InputStream): T = try {
            parse(input)
        } catch (e: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException rather than left as a protobuf parse error, so
            // DataStore treats the file as corrupt.
            throw CorruptionException("Cannot read proto.", e)
        }

        override suspend fun writeTo(t: T, output: OutputStream) = t.writeTo(output)
    }
}
