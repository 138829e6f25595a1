package kz.brireria.didsdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Sent under DOCUMENT_REQUEST_KEY; the token is the one phone confirmation returns.
 */
@Parcelize
data class GetDocumentRequest(
    @SerializedName("authorization_in_process_token")
    val authorizationInProcessToken: String
) : Parcelable
