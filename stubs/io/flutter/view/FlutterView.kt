// Stand-in for the Flutter engine: no Dart runs.
package io.flutter.view

import io.flutter.plugin.common.MethodChannel

/**
 * Keeps each channel's handler by name, for whatever plays the Flutter module to call.
 */
class FlutterView {
    val handlers: MutableMap<String, MethodChannel.MethodCallHandler> = mutableMapOf()
}
