/*
 * Runs shell command lines in a child su or sh process and collects its exit code, plus optionally
 * its standard output and error, into a CommandResult. The exec overloads turn their input into an
 * array for execCommands. execCommands writes each command and a newline to the shell's stdin,
 * then an exit line. It drains both streams while the process runs, then waits for it to end.
 * isRootAvailable uses the same path to probe for root by echoing through su.
 */
package app.ui

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

object RootShell {
    const val SU_COMMAND = "su"
    const val SH_COMMAND = "sh"
    const val EXIT_COMMAND = "exit\n"
    const val NEWLINE = "\n"

    @JvmStatic
    @JvmOverloads
    fun exec(command: String, isRoot: Boolean, isNeedResultMsg: Boolean = true): CommandResult {
        return execCommands(arrayOf(command), isRoot, isNeedResultMsg)
    }

    @JvmStatic
    @JvmOverloads
    fun exec(commands: List<String>?, isRoot: Boolean, isNeedResultMsg: Boolean = true): CommandResult {
        return execCommands(commands?.toTypedArray(), isRoot, isNeedResultMsg)
    }

    @JvmStatic
    @JvmOverloads
    fun execCommands(commands: Array<String>?, isRoot: Boolean, isNeedResultMsg: Boolean = true): CommandResult {

        // Null or empty input returns result -1 with no messages, and no process is started.
        if (commands.isNullOrEmpty()) {
            return CommandResult(-1)
        }
        // The result stays -1 if starting the process or writing to it throws before waitFor
        // returns.
        var result = -1
        var dos: DataOutputStream? = null
        var process: Process? = null
        var msg: StringBuilder? = null
        var errorMsg: StringBuilder? = null

        var successResult: BufferedReader? = null
        var errorResult: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec(if (isRoot) SU_COMMAND else SH_COMMAND)
            dos = DataOutputStream(process.outputStream)
            for (command in commands) {
                // Null entries, which Java callers can pass in the array, are skipped.
                command?.let {
                    dos!!.write(it.toByteArray())
                    dos.writeBytes(NEWLINE)
                    dos.flush()
                }
            }
            // The shell keeps reading stdin until this exit line arrives, so waitFor only returns
            // after it.
            dos!!.writeBytes(EXIT_COMMAND)
            dos.flush()

            // Both streams are drained while the process runs, stderr on its own thread, so a
            // full pipe cannot stall the child. Output is kept only when it was requested.
            successResult = BufferedReader(InputStreamReader(process.inputStream))
            errorResult = BufferedReader(InputStreamReader(process.errorStream))
            if (isNeedResultMsg) {
                msg = StringBuilder()
                errorMsg = StringBuilder()
            }
            val errorReader: BufferedReader = errorResult
            val errorBuffer = errorMsg
            val errorDrain = Thread {
                try {
                    var line: String?
                    while (errorReader.readLine().also { line = it } != null) {
                        errorBuffer?.append(line)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            errorDrain.start()
            var s: String?
            while (successResult.readLine().also { s = it } != null) {
                msg?.append(s)
            }
            errorDrain.join()

            result = process.waitFor()
            return CommandResult(result, msg?.toString(), errorMsg?.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                dos?.close()
                successResult?.close()
                errorResult?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The process is destroyed on every path, after its streams are closed.
            process?.destroy()
        }
        // Output read before the failure is still reported
        return CommandResult(result, msg?.toString(), errorMsg?.toString())
    }

    val isRootAvailable: Boolean
        get() {
            // Output reading is skipped here. Only the exit code matters, and 0 means su ran the
            // command.
            val result = exec("echo root", true, false)
            return result.result == 0

        }

    /**
     * result holds the exit code, or -1 when no code was obtained. Both messages stay null when
     * output was not requested.
     */
    class CommandResult(var result: Int, var successMsg: String? = null, var errorMsg: String? = null)
}
