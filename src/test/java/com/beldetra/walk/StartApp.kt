package com.beldetra.walk

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the app's launcher with the backend stand-in, prints the
 * first screen's visible texts and saves a screenshot. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = launch()
        waitFor("the first screen") { activity.supportFragmentManager.fragments.isNotEmpty() }
        val root = activity.window.decorView
        println("First screen: " + activity.supportFragmentManager.fragments.joinToString { it.javaClass.simpleName })
        visibleTexts(root).forEach { println("  text: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("walk.screenshot", "target/start-screen.png"))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
