/*
 * Builds one multipart form part for a binary media file.
 */
package com.ixsafen.api.client;

import okhttp3.l_2;
import okhttp3.o_2;

import vt.m_2;

public class BinaryMediaRequestCreator extends MultiPartRequestCreator {

    private static final String MEDIA_DATA_KEY = "media";

    /**
     * Returns only the part under the "media" key, not a whole body; the caller adds it to a
     * request.
     */
    public l_2.c_2 createMultipartRequestBody(String fileName, String fileMimeType, byte[] fileData) {
        return l_2.c_2.createFormData(
                MEDIA_DATA_KEY,
                fileName, o_2.create(fileData, m_2.parse(fileMimeType)));
    }
}
