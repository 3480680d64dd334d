/*
 * Uploads a selfie for authentication. It builds a multipart body with the request creator and
 * hands it to the service, whose Single it returns.
 */
package com.ixsafen.api.client;

import com.ixsafen.api.client.data.AuthSelfieUpload;

import io.reactivex.rxjava3.core.Single;

import okhttp3.o_2;

import retrofit2.p_2;

class AuthAPI {

    private final IxsafenService ixsafenService;
    private final MultipartAuthSelfieRequestCreator multipartAuthSelfieRequestCreator;

    public AuthAPI(IxsafenService ixsafenService,
                   MultipartAuthSelfieRequestCreator multipartAuthSelfieRequestCreator) {
        this.ixsafenService = ixsafenService;
        this.multipartAuthSelfieRequestCreator = multipartAuthSelfieRequestCreator;
    }

    /**
     * The applicant id, file name, MIME type and bytes all go into the one multipart body; nothing
     * else is sent.
     */
    public Single<p_2<AuthSelfieUpload>> upload(String applicantId, String fileName,
                                                String fileMimeType, byte[] fileData) {

        // The creator sets the form type, selfie part and applicant id before building.
        o_2 mime =
                multipartAuthSelfieRequestCreator.createMultipartRequestBody(
                        applicantId,
                        fileName,
                        fileMimeType,
                        fileData);

        return ixsafenService.uploadAuth(mime);
    }
}
