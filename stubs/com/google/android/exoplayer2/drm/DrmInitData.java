// Stand-in for the media library's DrmInitData: the protection scheme of a stream.
package com.google.android.exoplayer2.drm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the scheme type, unlike the library's class, which also holds scheme data.
 */
public final class DrmInitData implements Parcelable {
    public final String schemeType;

    public DrmInitData(String schemeType) {
        this.schemeType = schemeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeType);
    }

    public static final Creator<DrmInitData> CREATOR = new Creator<DrmInitData>() {
        @Override
        public DrmInitData createFromParcel(Parcel in) {
            return new DrmInitData(in.readString());
        }

        @Override
        public DrmInitData[] newArray(int size) {
            return new DrmInitData[size];
        }
    };
}
