/*
 * Exercises the app's network layer against the local backend that setUp starts before every test.
 * It covers the encrypted request channel, token checks, the answer cache, malformed answers and
 * the mapping of exceptions to codes and texts. Business calls go through ads, which turns the
 * asynchronous CommonClient callback into a returned pair by idling until a callback has set it.
 * The token tests rely on no signIn having run first, and the cache test relies on
 * CommonClient.logout leaving no token behind.
 */
package com.seltevan.oa

import com.garnedor.mp.commonkit.ui.constant.CommonKitConst
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.encrpty.AESUtil
import com.garnedor.mp.sdk.core.utils.net.OkHttpCallback
import com.garnedor.mp.sdk.core.utils.net.OkHttpUtils
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.todo.bean.TodoSourceBean
import com.google.gson.JsonParseException
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.calbetor.gzip.GzipUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /** One business call; the answer or the error. */
    private fun ads(adId: String): Pair<List<AdBean>?, Exception?> {
        // Stays null until a callback runs; success fills the first half of the pair and error the
        // second.
        var result: Pair<List<AdBean>?, Exception?>? = null
        CommonClient.getAdList(adId, object : ResultCallback<List<AdBean>> {
            override fun onSuccess(data: List<AdBean>) {
                result = data to null
            }

            override fun onError(exception: Exception?) {
                result = null to exception
            }
        })
        // getAdList answers asynchronously, so the non-null assertion on the return rests on this
        // wait having seen a result.
        idleUntil("the answer") { result != null }
        return result!!
    }

    @Test
    fun encryptedBodiesRoundTrip() {
        val aes = AESUtil()
        aes.init()
        // The text mixes non-ASCII characters with + = & and quotes, so the round trip covers more
        // than plain ASCII.
        val text = "{\"businessID\":\"J_U_0012\",\"params\":[\"李娜\",\"a+b=c&d\"]}"
        val sealed = aes.AESEncode(text)
        assertNotEquals(text, sealed)
        assertEquals(text, aes.AESDncode(sealed))
        // Gzip must give back the exact ciphertext it was given.
        assertEquals(sealed, GzipUtil.gunzip(GzipUtil.gzip(sealed)))
        // the whole channel: the server decrypts the call and encrypts its answer
        signIn()
        // This succeeds only if the server can read the encrypted call and the client can read the
        // encrypted answer; the welcome slot is expected to hold two ads.
        assertEquals(listOf("AD001", "AD002"), ads(CommonKitConst.WELCOME_AD).first!!.map { it.adID })
    }

    @Test
    fun callsWithoutOrWithAWrongTokenAreRefused() {
        // No signIn has run, so the call carries no token and the error text is the missing-token
        // message.
        assertEquals("缺少访问令牌，请先登录", ads("no-such-ad").second!!.message)
        // A stored value that is present but is not a valid token draws a different message, the
        // expired-login one.
        SandboxUtil.getSaver("").putString("access_token", "not-a-token")
        assertEquals("登录已过期，请重新登录", ads("no-such-ad").second!!.message)
    }

    @Test
    fun failedCallsAreAnsweredFromTheCache() {
        signIn()
        // This successful call is what puts the welcome slot's answer into the cache.
        ads(CommonKitConst.WELCOME_AD)
        CommonClient.logout()
        // Without a token the call fails, yet the two cached ads come back through onSuccess.
        assertEquals(2, ads(CommonKitConst.WELCOME_AD).first!!.size)
        // An id never fetched has nothing cached, so the missing-token error reaches the caller.
        assertEquals("缺少访问令牌，请先登录", ads("never-cached").second!!.message)
    }

    @Test
    fun anAnswerWhoseDataDoesNotFitIsReportedAsAFailure() {
        val url = "http://127.0.0.1:18780/oa/pubplat/v1/unifiedToDoSystem/querySystemNameList"
        val answer = okhttp3.Response.Builder().request(Request.Builder().url(url).build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{\"code\":200,\"data\":\"\"}".toResponseBody(null)).build()
        var failure: Exception? = null
        OkHttpUtils.handleResult(url, answer, TodoSourceBean::class.java, object : OkHttpCallback<TodoSourceBean> {
            override fun onSuccess(bean: TodoSourceBean) {}
            override fun onFailure(e: Exception) {
                failure = e
            }
            override fun onError(code: Int, msg: String) {}
        })
        // Reaching onFailure is the whole check, because onSuccess and onError never set failure.
        idleUntil("the failure") { failure != null }
    }

    @Test
    fun errorsAreMappedToCodesAndTexts() {
        // An HTTP error keeps its status as the mapped code, here 401.
        val http = HttpException(Response.error<Any>(401, "".toResponseBody(null)))
        assertEquals(401, ExceptionEngine.handleException(http).code)
        assertEquals(MPError.PARSE_ERROR.code, ExceptionEngine.handleException(JsonParseException("x")).code)
        assertEquals("无法连接到服务器", ExceptionEngine.handleException(ConnectException()).message)
        assertEquals(MPError.TIMEOUT_ERROR.code, ExceptionEngine.handleException(SocketTimeoutException()).code)
        // An exception type with no specific mapping falls back to the unknown-error code and
        // text.
        val other: ApiException = ExceptionEngine.handleException(IllegalStateException())
        assertEquals(MPError.UNKNOWN_ERROR.code, other.code)
        assertEquals("未知错误", other.message)
    }
}
