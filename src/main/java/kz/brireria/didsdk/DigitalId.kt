/*
 * Launches the SDK screen and reads back its results. initialize stores the config and optional
 * style and starts Flutter loading. Each start method then builds an intent to DigitalIdActivity
 * carrying the module, the config and any style or request, and starts it for a result. The caller
 * hands the returned intent to the extract methods, which read it under the same key constants.
 */
package kz.brireria.didsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import io.flutter.view.FlutterMain

object DigitalId {
    const val CONFIG_KEY = "config"
    const val PHONE_CONFIG_KEY = "phone_config"
    const val MODULE_KEY = "module"

    const val STYLE_KEY = "style"
    const val DOCUMENT_REQUEST_KEY = "document_request"

    const val CONFIRM_PHONE_RESPONSE_KEY = "confirm_phone_response"
    const val GET_DOCUMENT_RESPONSE_KEY = "get_document_response"
    const val ERROR_KEY = "error"

    /**
     * Must run before any start method, because createIntent reads the lateinit config, which
     * throws if it was never set. A later call replaces both values, and calling it without a
     * style clears a style set earlier.
     */
    fun initialize(context: Context, config: Config, style: Style? = null) {
        FlutterMain.startInitialization(context.applicationContext)
        this.config = config
        this.style = style
    }

    fun startPhoneConfirmation(
        activity: Activity,
        confirmPhoneRequest: ConfirmPhoneRequest? = null,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            createIntent(
                activity,
                Module.CONFIRM_PHONE,
                confirmPhoneRequest
            ),
            requestCode
        )
    }

    fun startPhoneConfirmation(
        fragment: Fragment,
        confirmPhoneRequest: ConfirmPhoneRequest? = null,
        requestCode: Int
    ) {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        val context = fragment.requireContext()
        fragment.startActivityForResult(
            createIntent(
                context,
                Module.CONFIRM_PHONE,
                confirmPhoneRequest
            ),
            requestCode
        )
    }

    /**
     * Returns null when data is null or holds no extra under this key.
     */
    fun extractPhoneConfirmationResponse(data: Intent?): ConfirmPhoneResponse? {
        return data?.getParcelableExtra(CONFIRM_PHONE_RESPONSE_KEY)
    }

    fun startGetDocument(activity: Activity, getDocumentRequest: GetDocumentRequest, requestCode: Int) {
        activity.startActivityForResult(
            createGetDocumentIntent(activity, getDocumentRequest),
            requestCode
        )
    }

    fun startGetDocument(fragment: Fragment, getDocumentRequest: GetDocumentRequest, requestCode: Int) {
        val context = fragment.requireContext()
        fragment.startActivityForResult(
            createGetDocumentIntent(context, getDocumentRequest),
            requestCode
        )
    }

    fun extractDocumentResponse(data: Intent?): GetDocumentResponse? {
        return data?.getParcelableExtra(GET_DOCUMENT_RESPONSE_KEY)
    }

    fun extractError(data: Intent?): Error? {
        // The nullable cast keeps a missing extra as null, but a value of another type under this
        // key would throw.
        return data?.getSerializableExtra(ERROR_KEY) as Error?
    }

    /**
     * No phone request is attached on this path; the document request goes under its own key.
     */
    private fun createGetDocumentIntent(context: Context, getDocumentRequest: GetDocumentRequest): Intent {
        return createIntent(
            context,
            Module.GET_DOCUMENT
        ).putExtra(DOCUMENT_REQUEST_KEY, getDocumentRequest)
    }

    private fun createIntent(
        context: Context,
        module: Module,
        confirmPhoneRequest: ConfirmPhoneRequest? = null
    ): Intent {
        val intent = Intent(context, DigitalIdActivity::class.java)
            .putExtra(MODULE_KEY, module)
            .putExtra(CONFIG_KEY, config)
        // The style extra is left out entirely when no style was given to initialize.
        style?.let { style ->
            intent.putExtra(STYLE_KEY, style)
        }
        confirmPhoneRequest?.let {
            intent.putExtra(PHONE_CONFIG_KEY, it)
        }
        return intent
    }

    /**
     * Set only by initialize and read on every intent build.
     */
    private lateinit var config: Config
    private var style: Style? = null
}
