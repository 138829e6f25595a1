package kz.brireria.didsdk

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The document defaults to null, so callers must check it before use.
 */
@Parcelize
data class GetDocumentResponse(
    @SerializedName("document")
    val document: String? = null
) : Parcelable
