/*
 * Phone-confirmation result read back from the result intent; every field defaults to null, so
 * callers must handle any of them missing.
 */
package kz.brireria.didsdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Suppress("UNUSED")
data class ConfirmPhoneResponse(
    @SerializedName("authorization_in_process_token")
    val authorizationInProcessToken: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null
) : Parcelable
