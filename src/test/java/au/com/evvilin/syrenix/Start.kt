package au.com.evvilin.syrenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper

import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity

import java.io.File
import java.time.Duration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's launcher (README), not a test of the suite: runs the app as a phone would,
 * under Robolectric, against the backend stand-in; lets the splash run, writes a PNG of the window
 * and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val backend = Host.backend()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Window: $png")
            Host.texts(root).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }
}
