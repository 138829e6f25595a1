/*
 * Optional phone-confirmation input carried as an intent extra: a country code, a phone string and
 * a read-only flag, with snake_case JSON names.
 */
package kz.brireria.didsdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Suppress("UNUSED")
data class ConfirmPhoneRequest(
    @SerializedName("country_code")
    val countryCode: CountryCode,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("is_phone_input_read_only")
    val isPhoneInputReadOnly: Boolean
) : Parcelable
