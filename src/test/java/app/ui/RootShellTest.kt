/*
 * Runs seq 1 100000 through RootShell without root and expects exit code 0 and every output line,
 * joined without separators.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class RootShellTest {

    @Test(timeout = 30000)
    fun aCommandWithLongOutputReturnsItAll() {
        val result = RootShell.exec("seq 1 100000", false)
        assertEquals(0, result.result)
        assertEquals((1..100000).joinToString(""), result.successMsg)
    }
}
