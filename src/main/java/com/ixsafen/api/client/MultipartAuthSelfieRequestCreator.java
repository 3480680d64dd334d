/*
 * Builds the multipart body for an authentication selfie upload. A form builder is held from
 * construction and filled in by each call.
 */
package com.ixsafen.api.client;

import okhttp3.l_2;
import okhttp3.o_2;

import vt.m_2;

class MultipartAuthSelfieRequestCreator extends MultiPartRequestCreator {

    private static final String SELFIE_DATA_KEY = "selfie";
    private l_2.a_2 builder;

    public MultipartAuthSelfieRequestCreator(l_2.a_2 builder) {
        this.builder = builder;
    }

    /**
     * Starts from a new, empty form builder.
     */
    public static MultipartAuthSelfieRequestCreator newInstance() {
        l_2.a_2 builder = new l_2.a_2();
        return new MultipartAuthSelfieRequestCreator(builder);
    }

    public o_2 createMultipartRequestBody(String applicantId, String fileName,
                                                 String fileMimeType, byte[] fileData) {

        // The form type, then the selfie part under "selfie", then the applicant id are added
        // before build; the form type and applicant id steps are inherited.
        setFormType(builder);
        setSelfie(builder, fileName, fileMimeType, fileData);
        setApplicantId(builder, applicantId);

        return builder.build();
    }

    public void setSelfie(l_2.a_2 builder, String fileName,
                          String fileMimeType, byte[] fileData) {

        // The caller's MIME string is parsed and attached to the file bytes as that part's content
        // type.
        m_2 mimeType = m_2.parse(fileMimeType);
        o_2 fileBody = o_2.create(mimeType, fileData);
        builder.addFormDataPart(SELFIE_DATA_KEY, fileName, fileBody);
    }

}
