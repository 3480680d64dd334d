package com.tormetor.android.stocks.features.all.common.repository.assetheaders

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.j_2
import com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData
import java.io.FileInputStream
import java.io.IOException
import u.k_2

object AssetHeadersSerializer : j_2<AssetHeadersData> {
    override val defaultValue: AssetHeadersData
        get() = AssetHeadersData.getDefaultInstance()

    override fun w(input: FileInputStream): AssetHeadersData {
        try {
            return AssetHeadersData.parseFrom(input)
        } catch (exception: IOException) {
            // A stream that cannot be parsed is reported as CorruptionException rather than a
            // plain IOException.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Written without a length prefix, matching parseFrom, which reads the whole stream.
     */
    override fun i(t: AssetHeadersData, output: k_2) =
        t.writeTo(output)
}
