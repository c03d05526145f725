/*
 * Parcelable creator that rebuilds a k0_2 from a Parcel by reading its fields in a fixed order and
 * falls back to a k()-reset object if reading fails.
 */
package app.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.ironsource.k0_2;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public k0_2[] newArray(int size) {
        return new k0_2[size];
    }

    @Override
    public k0_2 createFromParcel(Parcel parcel) {
        k0_2 adSettingsParcel = new k0_2(0);
        // k() runs before any read, so fields not set below keep whatever k() leaves.
        adSettingsParcel.k();
        try {
            // Reads must follow exactly the order the writer used; one misplaced read shifts every
            // later value. Booleans travel as bytes, where any non-zero byte means true.
            adSettingsParcel.e = parcel.readByte() != 0;
            adSettingsParcel.f = parcel.readInt();
            adSettingsParcel.b = parcel.readString();
            adSettingsParcel.c = parcel.readString();
            adSettingsParcel.d = parcel.readString();
            adSettingsParcel.k = parcel.readString();
            adSettingsParcel.l = parcel.readString();
            // m and p are not stored as raw strings; each goes through the static k0_2.a first.
            adSettingsParcel.m = k0_2.a(parcel.readString());
            adSettingsParcel.o = parcel.readByte() != 0;
            adSettingsParcel.n = parcel.readByte() != 0;
            adSettingsParcel.p = k0_2.a(parcel.readString());
            return adSettingsParcel;
        } catch (Throwable ignored) {
            adSettingsParcel.k();
            return adSettingsParcel;
        }
    }
}
