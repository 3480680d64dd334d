/*
 * Immutable value holding a MIME type string, an int profile and a compatibleCamcorderProfile,
 * with field-wise equality, hashing and a readable toString.
 */
package mime;

public final class MimeInfo {

	public final String mimeType;

	public final int profile;

	public final androidx.camera.core.impl.a compatibleCamcorderProfile;

	public MimeInfo(
		String mimeTypeValue,
		int profileValue,
		androidx.camera.core.impl.a compatibleCamcorderProfileValue
	) {
		super();

		this.mimeType = mimeTypeValue;
		this.profile = profileValue;
		this.compatibleCamcorderProfile = compatibleCamcorderProfileValue;
	}

	@Override
	public boolean equals(Object object) {

		boolean result;
		MimeInfo mimeinfo;

		if (object == this)
			return true;

		if (!(object instanceof MimeInfo))
			return false;

		mimeinfo = (MimeInfo) object;

		// mimeType is compared without a null check, so it must be non-null; a null
		// compatibleCamcorderProfile matches only another null.
		result = (
			this.mimeType.equals(mimeinfo.mimeType) &&
			this.profile == mimeinfo.profile &&
			(
				this.compatibleCamcorderProfile == null ?
				mimeinfo.compatibleCamcorderProfile == null :
				this.compatibleCamcorderProfile.equals(mimeinfo.compatibleCamcorderProfile)
			)
		);

		return result;
	}

	@Override
	public int hashCode() {

		// Folds each field with XOR and multiplication by 1000003, using 0 for a null
		// compatibleCamcorderProfile so that equal objects hash equally.
		return ((mimeType.hashCode() ^ 1000003) * 1000003 ^ profile) * 1000003 ^ (compatibleCamcorderProfile == null ? 0 : compatibleCamcorderProfile.hashCode());
	}

	@Override
	public String toString() {

		return "MimeInfo{" +
				"mimeType=" + mimeType + ", " +
				"profile=" + profile + ", " +
				"compatibleCamcorderProfile=" + compatibleCamcorderProfile +
				"}";
	}

}
