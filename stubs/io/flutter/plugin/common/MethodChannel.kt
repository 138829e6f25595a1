// Stand-in for the Flutter engine.
package io.flutter.plugin.common

import io.flutter.view.FlutterView

/**
 * A call from the Flutter module.
 */
class MethodCall(val method: String, val arguments: Any?)

/**
 * Registers its handler on the view under the channel's name.
 */
class MethodChannel(private val view: FlutterView, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler) {
        view.handlers[name] = handler
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    fun interface Result {
        fun success(result: Any?)
    }
}
