/*
 * Round-trips two DataClass templates through an Intent that is written to a Parcel and read back.
 * It checks that the list, the ids and the image resources come back unchanged.
 */
package com.example.housedesigngz

import android.content.Intent
import android.os.Parcel
import com.example.housedesigngz.activities.dataclass.DataClass
import com.miniapps.draw.house.design.plan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataClassParcelTest {

    @Test
    fun templatesComeBackWithIdAndImageInPlace() {
        val slice = arrayListOf(DataClass(1, R.drawable.twod1), DataClass(2, R.drawable.twod2))
        // As MainActivity hands the slice to TemplatesActivity: a parcelable-list extra.
        val intent = Intent().putParcelableArrayListExtra("subList", slice)
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        // Unparcelling app-defined Parcelables from the extras needs the app's class loader;
        // without it the list could not be read back.
        received.setExtrasClassLoader(DataClass::class.java.classLoader)

        val list = received.getParcelableArrayListExtra<DataClass>("subList")!!
        assertEquals(slice, list)
        assertEquals(R.drawable.twod2, list[1].image)
        assertEquals(2, list[1].id)
        // Returns the parcel to the platform's pool once the checks are done.
        parcel.recycle()
    }
}
