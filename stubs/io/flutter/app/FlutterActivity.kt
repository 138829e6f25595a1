// Stand-in for the Flutter engine.
package io.flutter.app

import android.app.Activity
import android.os.Bundle
import io.flutter.view.FlutterMain
import io.flutter.view.FlutterView

/**
 * Fails, like the engine, when FlutterMain.startInitialization was never called.
 */
open class FlutterActivity : Activity() {
    val flutterView = FlutterView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkNotNull(FlutterMain.context) { "FlutterMain.startInitialization was not called" }
    }
}
