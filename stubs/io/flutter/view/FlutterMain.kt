// Stand-in for the Flutter engine, which no registry here serves.
package io.flutter.view

import android.content.Context

/**
 * Keeps the context that initialization was started with.
 */
object FlutterMain {
    var context: Context? = null

    @JvmStatic
    fun startInitialization(context: Context) {
        this.context = context
    }
}
