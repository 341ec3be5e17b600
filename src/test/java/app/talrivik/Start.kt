package app.talrivik

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: `mvn test -Pstart` opens the app from its launcher and prints its first screen. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // One text per line, between a header and a footer line.
        println(Launch.screen(Launch.app()).joinToString("\n", "----- Talrivik -----\n", "\n--------------------"))
    }
}
