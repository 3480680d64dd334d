/*
 * Read-only Gson model of a selfie authentication response: a score and threshold pair for
 * antispoofing, another for face matching, plus an id and a success flag. There is no constructor
 * or setter, so the fields are filled only by deserialization, and missing JSON keys leave them at
 * 0.0, null or false.
 */
package com.ixsafen.api.client.data;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthSelfieUpload implements Serializable {

    @SerializedName("antispoofing_score")
    private double antispoofingScore;

    @SerializedName("antispoofing_threshold")
    private double antispoofingThreshold;

    @SerializedName("face_match_score")
    private double faceMatchScore;

    @SerializedName("face_match_threshold")
    private double faceMatchThreshold;

    @SerializedName("id")
    private String id;

    @SerializedName("success")
    private boolean success;

    public double getAntispoofingScore() {
        return antispoofingScore;
    }

    public double getAntispoofingThreshold() {
        return antispoofingThreshold;
    }

    public double getFaceMatchScore() {
        return faceMatchScore;
    }

    public double getFaceMatchThreshold() {
        return faceMatchThreshold;
    }

    public String getId() {
        return id;
    }

    public boolean isSuccess() {
        return success;
    }
}
