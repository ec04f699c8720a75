package com.seltevan.oa

import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.net.apiService
import com.google.gson.JsonObject
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The rules the todo screens rest on: deadline groups, the list's filters, who may complete or delete. */
@RunWith(RobolectricTestRunner::class)
class TodoRulesTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun stateGroupsByDeadline() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        fun state(deadLine: String) = TodoBean(deadLine = deadLine).todoState()
        // Today at 23:59:59 in the default zone; milliseconds are left at the current value, which
        // keeps the moment within today.
        val endOfToday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }
        // Traced states: a minute ago gives 5, end of today gives 3, three days later gives 2,
        // thirty days later gives 1, and an empty deadline gives 4.
        assertEquals(5, state(format.format(Date(System.currentTimeMillis() - 60_000))))
        assertEquals(3, state(format.format(endOfToday.time)))
        assertEquals(2, state(format.format(Date(endOfToday.timeInMillis + 3 * 86_400_000L))))
        assertEquals(1, state(format.format(Date(endOfToday.timeInMillis + 30 * 86_400_000L))))
        assertEquals(4, state(""))
    }

    /**
     * An empty string leaves that filter off, but an empty userId with no creator matches nothing,
     * as the last call of the next test shows.
     */
    private fun list(executeStatus: String, userId: String, userType: String = "", createUserId: String = "",
                     systemId: String = "", subject: String = ""): Set<String> =
        runBlocking { apiService.getTodoList(systemId, executeStatus, userId, subject, userType, createUserId) }
            .data.records!!.map { it.todoId }.toSet()

    @Test
    fun listFiltersByRoleStateSourceAndSubject() {
        signIn("lina")
        // The role comes from userType: U002 with "1" gets T001 and T002, while U003 with "0" gets
        // T001.
        assertEquals(setOf("T001", "T002"), list("0", "U002", "1"))
        assertEquals(setOf("T003"), list("1", "U002", "1"))
        assertEquals(setOf("T004"), list("3", "U002", "1"))
        assertEquals(setOf("T001"), list("0", "U003", "0"))
        assertEquals(setOf("T006"), list("5", "U003", ""))
        // With no user, the creator filter alone returns everything U001 created.
        assertEquals(setOf("T001", "T007", "T008", "T009"), list("0", "", createUserId = "U001"))
        assertEquals(setOf("T002"), list("0", "U002", "1", systemId = "S002"))
        assertEquals(setOf("T002"), list("0", "U002", "1", subject = "评审"))
        assertEquals(emptySet<String>(), list("0", ""))
    }

    private fun userStatus(taskId: String, userId: String, userType: String) = runBlocking {
        apiService.updateUserStatus(JsonObject().apply {
            addProperty("taskId", taskId); addProperty("systemId", ""); addProperty("executeStatus", "1")
            addProperty("userId", userId); addProperty("userType", userType)
        })
    }

    @Test
    fun onlyTheCreatorCompletesOrDeletesAndEachExecutorTheirPart() {
        signIn("lina")
        // A non-creator's delete is refused with a message stating the rule.
        val delete = runBlocking { apiService.deleteTodo(hashMapOf("taskIds" to "T001", "systemId" to "S001")) }
        assertEquals("只有创建人可以删除待办" to false, delete.msg to delete.success)
        assertFalse(runBlocking { apiService.updateTodoStatus("T001", "S001", "1", "", "", "") }.success)
        // Completing fails when it is not the signed-in user's own executor part: U002 on T005,
        // and U002 acting for U003 on T002.
        assertFalse(userStatus("T005", "U002", "1").success)
        assertFalse(userStatus("T002", "U003", "1").success)

        // T006 has two executors: the task is done when both are
        assertTrue(userStatus("T006", "U002", "1").success)
        // After the first of the two executors completes, the task keeps state "5"; it moves to
        // "1" only after the second does.
        assertEquals("5", runBlocking { apiService.getTodoInfo("T006") }.data.taskStatus)
        signIn("wangfang")
        assertTrue(userStatus("T006", "U003", "1").success)
        assertEquals("1", runBlocking { apiService.getTodoInfo("T006") }.data.taskStatus)
        // This account's delete of T002 succeeds, and afterwards U002's S002 list is empty.
        assertTrue(runBlocking { apiService.deleteTodo(hashMapOf("taskIds" to "T002", "systemId" to "S002")) }.success)
        assertEquals(emptySet<String>(), list("0", "U002", "1", systemId = "S002"))
    }
}
