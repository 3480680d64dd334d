/*
 * Builds the multipart body for a live photo upload. Each call adds the file, a validation flag,
 * source info, source version and device info to a held form builder, plus the applicant id when
 * one is given.
 */
package com.ixsafen.api.client;

import com.ixsafen.api.client.data.DeviceInfo;

import okhttp3.l_2;
import okhttp3.o_2;

class MultipartLivePhotoRequestCreator extends MultiPartRequestCreator {

    private static final String VALIDATE = "advanced_validation";
    private l_2.a_2 builder;

    public MultipartLivePhotoRequestCreator(l_2.a_2 builder) {
        this.builder = builder;
    }

    public static MultipartLivePhotoRequestCreator newInstance() {
        l_2.a_2 builder = new l_2.a_2();
        return new MultipartLivePhotoRequestCreator(builder);
    }

    /**
     * The applicant id is optional here, unlike in the selfie body.
     */
    public o_2 createMultipartRequestBody(String applicantId, String fileName,
                                                 String fileMimeType, boolean validate, byte[] fileData,
                                                 String sourceInfo, String sourceVersion,
                                                 DeviceInfo deviceInfo) {

        setFormType(builder);
        setFile(builder, fileName, fileMimeType, fileData);
        setValidate(builder, validate);
        setSourceInfo(builder, sourceInfo);
        setSourceVersion(builder, sourceVersion);
        setDeviceInfo(builder, deviceInfo);

        // With a null applicant id the field is left out of the form rather than sent empty.
        if (applicantId != null) {
            setApplicantId(builder, applicantId);
        }

        return builder.build();
    }

    /**
     * The flag is sent as the text "true" or "false" under the "advanced_validation" field.
     */
    private l_2.a_2 setValidate(l_2.a_2 builder, boolean validate) {
        return builder.addFormDataPart(VALIDATE, String.valueOf(validate));
    }
}
