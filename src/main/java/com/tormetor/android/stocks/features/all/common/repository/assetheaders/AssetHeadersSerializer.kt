/*
 * Turns AssetHeadersData protos into bytes and back for DataStore, and reports input that cannot
 * be parsed as corruption.
 */
package com.tormetor.android.stocks.features.all.common.repository.assetheaders

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData
import java.io.InputStream
import java.io.IOException
import java.io.OutputStream

object AssetHeadersSerializer : Serializer<AssetHeadersData> {
    /**
     * Used when nothing is stored yet; its empty map makes every header count as expanded.
     */
    override val defaultValue: AssetHeadersData
        get() = AssetHeadersData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AssetHeadersData {
        try {
            return AssetHeadersData.parseFrom(input)
        } catch (exception: IOException) {
            // DataStore expects a CorruptionException for unreadable data, so the parse error is
            // wrapped and kept as the cause.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: AssetHeadersData, output: OutputStream) =
        t.writeTo(output)
}
