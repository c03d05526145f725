/*
 * Pairs an integer id with an image resource id and makes the pair Parcelable, so it can be passed
 * in Intents and Bundles.
 */
package com.example.housedesigngz.activities.dataclass

import android.os.Parcel
import android.os.Parcelable

data class DataClass(val id:Int, val image: Int): Parcelable {

    companion object CREATOR : Parcelable.Creator<DataClass> {
        override fun createFromParcel(parcel: Parcel) = DataClass(parcel)

        override fun newArray(size: Int): Array<DataClass?> = arrayOfNulls(size)
    }

    /**
     * Fields are read in the same order that writeToParcel writes them, id then image. Changing
     * one order without the other swaps the two values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(image)
    }

    override fun describeContents(): Int {
        return 0
    }
}
