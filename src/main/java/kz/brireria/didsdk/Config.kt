/*
 * Client settings copied into every launch intent, parcelable, with snake_case JSON field names
 * for Gson.
 */
package kz.brireria.didsdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Config(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("user_agreement")
    val userAgreement: String
) : Parcelable
