/*
 * Carries one method channel between the Flutter module and the calling app. The module first
 * calls "arguments" to get every launch extra as one JSON object. It then calls a response or
 * error method, and the activity finishes with that method name as the result extra's key.
 */
package kz.brireria.didsdk

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodChannel

/**
 * Runs the Flutter module: hands it the launch extras as JSON and returns its answer to the caller.
 */
class DigitalIdActivity : FlutterActivity() {
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, which throws unless FlutterMain was initialized, so the
        // handler exists only once the base activity has started.
        MethodChannel(flutterView, "kz.brireria.didsdk").setMethodCallHandler { call, result ->
            val json = call.arguments as String?
            when (call.method) {
                // The `!!` throws if the activity was started without extras.
                @Suppress("DEPRECATION")
                "arguments" -> result.success(gson.toJson(intent.extras!!.run { keySet().associateWith { get(it) } }))
                // Phone and document answers finish with RESULT_OK, and their JSON is parsed into
                // the matching response class.
                DigitalId.CONFIRM_PHONE_RESPONSE_KEY -> finishWith(
                    RESULT_OK,
                    Intent().putExtra(call.method, gson.fromJson(json, ConfirmPhoneResponse::class.java))
                )
                DigitalId.GET_DOCUMENT_RESPONSE_KEY -> finishWith(
                    RESULT_OK,
                    Intent().putExtra(call.method, gson.fromJson(json, GetDocumentResponse::class.java))
                )
                // Errors finish with RESULT_CANCELED and wrap the raw string without parsing it.
                DigitalId.ERROR_KEY -> finishWith(RESULT_CANCELED, Intent().putExtra(call.method, Error(json)))
            }
        }
    }

    private fun finishWith(resultCode: Int, data: Intent) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode, data)
        finish()
    }
}
