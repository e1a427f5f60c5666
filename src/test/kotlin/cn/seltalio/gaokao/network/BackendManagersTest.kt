package cn.seltalio.gaokao.network

import cn.seltalio.gaokao.AI.AIStreamEvent
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.testing.TestBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own parsing of the backend's chat stream (SSE events into thinking, content and the end). */
class BackendManagersTest {
    private val server = TestBackend.server

    @Test
    fun chatStreamsAnAnswerFromTheData() = runBlocking {
        val token = server.users.issue(server.users.create(TestBackend.newPhone()).apply { province = "山东" })
        val events = AIManager.sendMessageStream(token, "山东大学怎么样").toList()
        val text = events.filterIsInstance<AIStreamEvent.Content>().joinToString("") { it.delta }
        assertTrue(text, text.contains("山东大学创建于1901年"))
        assertTrue(events.any { it is AIStreamEvent.Thinking && it.message.contains("山东大学") })
        assertEquals(AIStreamEvent.Done, events.last())
    }
}
