// Stand-in for the media library's Metadata: a Parcelable list of metadata entries (kept as plain text here).
package com.google.android.exoplayer2.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Metadata implements Parcelable {
    public final String[] entries;

    public Metadata(String... entries) {
        this.entries = entries.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(entries);
    }

    public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel in) {
            return new Metadata(in.createStringArray());
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };
}
