/*
 * Optional colour overrides as hex strings; DigitalId adds this to launch intents only when
 * initialize received one.
 */
package kz.brireria.didsdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Style(
    @SerializedName("primary_color")
    val primaryColorHex: String? = null,
    @SerializedName("secondary_color")
    val secondaryColorHex: String? = null,
    @SerializedName("error_color")
    val errorColorHex: String? = null
) : Parcelable
