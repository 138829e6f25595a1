/*
 * Runs each SDK job end to end under Robolectric. Each test initializes DigitalId, starts a job
 * from an Activity or a Fragment, and builds DigitalIdActivity from the intent the host started.
 * It then plays the module by invoking the registered channel handler directly. The test checks
 * the "arguments" JSON the module would receive, sends a response or an error, and reads the
 * finished activity's result back through DigitalId's extract methods.
 */
package kz.brireria.didsdk

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each job as an app runs it, with the test playing the Flutter module.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalIdTest {
    private val config = Config("id", "terms")

    @Test
    fun confirmsPhoneFromActivity() {
        val activity = buildActivity(Activity::class.java).setup().get()
        // A Style holding only primaryColorHex shows up in the arguments as a style object with
        // just primary_color.
        DigitalId.initialize(activity, config, Style(primaryColorHex = "#123"))
        DigitalId.startPhoneConfirmation(activity, ConfirmPhoneRequest(CountryCode.KZ, "700", true), 1)
        val flutter = launch(shadowOf(activity).nextStartedActivity)
        assertArguments(
            flutter, """{"module":"CONFIRM_PHONE","config":{"client_id":"id","user_agreement":"terms"},
            "style":{"primary_color":"#123"},"phone_config":{"country_code":"KZ","phone":"700","is_phone_input_read_only":true}}"""
        )
        // The JSON has no key for the middle field, so the parsed response holds null there.
        flutter.call(DigitalId.CONFIRM_PHONE_RESPONSE_KEY, """{"authorization_in_process_token":"t","user_id":5}""")
        assertEquals(Activity.RESULT_OK, shadowOf(flutter).resultCode)
        val response = DigitalId.extractPhoneConfirmationResponse(shadowOf(flutter).resultIntent)
        assertEquals(ConfirmPhoneResponse("t", null, 5), response)
    }

    @Test
    fun getsDocumentFromFragment() {
        val host = buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "id").commitNow()
        DigitalId.initialize(host, config, Style())
        // After initializing again without a style, the arguments below carry no style key.
        DigitalId.initialize(host, config)
        DigitalId.startGetDocument(fragment, GetDocumentRequest("t"), 2)
        // A start from the fragment is recorded among the host activity's started intents, so it
        // is read from there.
        val flutter = launch(shadowOf(host).nextStartedActivity)
        assertArguments(
            flutter, """{"module":"GET_DOCUMENT","config":{"client_id":"id","user_agreement":"terms"},
            "document_request":{"authorization_in_process_token":"t"}}"""
        )
        flutter.call(DigitalId.GET_DOCUMENT_RESPONSE_KEY, """{"document":"pdf"}""")
        assertEquals(GetDocumentResponse("pdf"), DigitalId.extractDocumentResponse(shadowOf(flutter).resultIntent))
    }

    @Test
    fun returnsModuleError() {
        val activity = buildActivity(Activity::class.java).setup().get()
        DigitalId.initialize(activity, config)
        // Without a request the job starts on defaults, and only the error path is checked.
        DigitalId.startPhoneConfirmation(activity, requestCode = 3)
        val flutter = launch(shadowOf(activity).nextStartedActivity)
        // The error payload is a plain string, not JSON.
        flutter.call(DigitalId.ERROR_KEY, "declined")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flutter).resultCode)
        assertEquals("declined", DigitalId.extractError(shadowOf(flutter).resultIntent)?.message)
        // A null intent and an intent without the error extra both give null.
        assertNull(DigitalId.extractError(null) ?: DigitalId.extractError(Intent()))
    }

    private fun launch(intent: Intent) = buildActivity(DigitalIdActivity::class.java, intent).setup().get()

    /**
     * Looks up the handler registered under the channel name. getValue throws if onCreate did not
     * register one. The default answer ignores replies, because finishing calls send none.
     */
    private fun DigitalIdActivity.call(method: String, json: String?, answer: (Any?) -> Unit = {}) =
        flutterView.handlers.getValue("kz.brireria.didsdk").onMethodCall(MethodCall(method, json), answer)

    private fun assertArguments(flutter: DigitalIdActivity, expected: String) {
        var json: Any? = null
        // The reply comes back synchronously through the callback, so json is set before the
        // assertion.
        flutter.call("arguments", null) { json = it }
        // Both sides are parsed, so key order and whitespace in the expected text do not matter.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(json as String))
    }
}
