/*
 * Sends JSON file commands to a FileCommandHandler rooted in a fresh temporary folder and checks
 * the replies it hands to a d0_2 listener. Each command names "ok" as its success callback and
 * "ko" as its fail callback. The helper waits up to five seconds for the reply, so a command that
 * is never answered shows up as null. The tests cover a download from a local HTTP server, folder
 * size, attribute updates, listing, deletion, missing parameters, a path leading outside the root,
 * and an unknown command.
 */
package app.bridge

import com.ironsource.b5_2
import com.ironsource.sdk.controller.v_2
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class FileCommandHandlerTest {
    /**
     * A new temporary directory per test instance, removed again in clean().
     */
    private val root: File = Files.createTempDirectory("cache").toFile()
    /**
     * A blocking queue lets the test wait for replies that may be delivered from another thread.
     */
    private val replies = LinkedBlockingQueue<Pair<String, JSONObject>>()
    private val listener = v_2.u_2.d0_2 { name, reply -> replies.add(name to reply) }
    private val handler = FileCommandHandler(root.path, b5_2())

    @After
    fun clean() {
        root.deleteRecursively()
    }

    private fun command(name: String, params: String): Pair<String, JSONObject>? {
        // functionParams is spliced in as raw text, so params must already be a JSON object
        // literal.
        handler.handleFileCommand(JSONObject("{\"functionName\":\"$name\",\"functionParams\":$params,\"success\":\"ok\",\"fail\":\"ko\"}"), listener)
        // Returns the callback name and the reply object, or null if nothing arrives within five
        // seconds.
        return replies.poll(5, TimeUnit.SECONDS)
    }

    @Test
    fun saveFileDownloadsFromTheServerAndRepliesWithTheFile() {
        // Port 0 lets the system pick a free local port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ad.html") { ex ->
            val body = "<html>ad</html>".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val (name, reply) = command("saveFile", "{\"filePath\":\"ads\",\"fileName\":\"ad.html\",\"fileUrl\":\"$base/ad.html\",\"connectionTimeout\":5000,\"readTimeout\":5000}")!!
            assertEquals("ok", name)
            // 15 is the byte length of "<html>ad</html>", the body served above.
            assertEquals(15, reply.getJSONObject("result").getLong("size"))
            assertEquals("<html>ad</html>", File(root, "ads/ad.html").readText())

            val failed = command("saveFile", "{\"filePath\":\"ads\",\"fileName\":\"b.html\",\"fileUrl\":\"$base/missing\",\"connectionTimeout\":5000,\"readTimeout\":5000}")!!
            assertEquals("ko", failed.first)
            // The server has no context for /missing, so it answers 404, and the handler passes
            // that to the fail callback as the errMsg "HTTP 404".
            assertEquals("HTTP 404", failed.second.getString("errMsg"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun folderCommandsWorkOnTheCacheFolder() {
        File(root, "ads/a").mkdirs()
        File(root, "ads/a/x.bin").writeBytes(ByteArray(10))
        File(root, "ads/a/y.bin").writeBytes(ByteArray(5))

        // The folder size is the sum over its files: 10 + 5 = 15 bytes.
        assertEquals(15L, command("getTotalSizeOfFiles", "{\"filePath\":\"ads\",\"fileName\":\"a\"}")!!.second.getLong("result"))
        // The reply names the updated file. The "shown" attribute stored here shows up again in
        // the getFiles listing below.
        val updated = command("updateAttributesOfFile", "{\"filePath\":\"ads/a\",\"fileName\":\"x.bin\",\"attributesToUpdate\":{\"shown\":true}}")!!
        assertEquals("ok" to "x.bin", updated.first to updated.second.getJSONObject("result").getString("name"))
        val files = command("getFiles", "{\"filePath\":\"ads\",\"fileName\":\"a\"}")!!.second.getJSONObject("result")
        assertTrue(files.getJSONObject("x.bin").getBoolean("shown"))
        assertEquals(5, files.getJSONObject("y.bin").getLong("size"))

        assertEquals("ok", command("deleteFile", "{\"filePath\":\"ads/a\",\"fileName\":\"x.bin\"}")!!.first)
        assertFalse(File(root, "ads/a/x.bin").exists())
        assertEquals("ok", command("deleteFolder", "{\"filePath\":\"ads\",\"fileName\":\"a\"}")!!.first)
        assertFalse(File(root, "ads/a").exists())
    }

    @Test
    fun badRequestsAreRefusedAndUnknownCommandsUnanswered() {
        // Without fileName the command fails with "Missing params for file" instead of acting on
        // the folder.
        val missing = command("deleteFile", "{\"filePath\":\"ads\"}")!!
        assertEquals("ko" to "Missing params for file", missing.first to missing.second.getString("errMsg"))

        // A file placed next to the root, reachable only through "..", so deleting it would mean
        // leaving the cache folder.
        val outside = File(root.parentFile, "outside-${root.name}").apply { writeText("keep") }
        try {
            // The request is refused with an errMsg mentioning "outside", and the file stays on
            // disk.
            val refused = command("deleteFile", "{\"filePath\":\"..\",\"fileName\":\"${outside.name}\"}")!!
            assertEquals("ko", refused.first)
            assertTrue(refused.second.getString("errMsg").contains("outside"))
            assertTrue(outside.exists())
        } finally {
            outside.delete()
        }

        File(root, "ads").mkdirs()
        // renameFile gets no reply at all, so the helper returns null after its five-second wait.
        assertEquals(null, command("renameFile", "{\"filePath\":\"ads\",\"fileName\":\"a\"}"))
    }
}
