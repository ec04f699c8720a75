/*
 * Turns a raw ResponseBody into an ApiResponse whose data is converted to the Type given at
 * construction. The body text is decrypted first when the current thread has an AESUtil. It is
 * then parsed into an ApiResponse, with the data field re-read as a string and converted to the
 * target type. JSONException and IOException do not propagate; they come back as a response with
 * respCode "-1" and a message.
 */
package com.garnedor.mp.sdk.core.net.func;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garnedor.mp.sdk.core.net.model.ApiResponse;
import com.garnedor.mp.sdk.core.utils.encrpty.AESUtil;
import com.garnedor.mp.sdk.core.utils.encrpty.EncrptyUtil;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前类注释:Rawdata转换成需要的函数-返回的数据结构是固定的
 */
public class ResponseFunc<T> implements Function<ResponseBody, ApiResponse<T>> {
    /**
     * Target type for the data field; String.class keeps the data as the raw string.
     */
    protected Type type;

    public ResponseFunc(Type type) {
        this.type = type;
    }

    @Override
    public ApiResponse<T> apply(ResponseBody responseBody) throws Exception {
        ApiResponse response = new ApiResponse();
        // This default is what gets returned when reading the body or parsing it fails before a
        // response is built.
        response.setRespCode("-1");
        try {
            String jsonStr = responseBody.string();
            AESUtil aesUtil = EncrptyUtil.AES_UTIL_THREAD_LOCAL.get();
            if (!TextUtils.isEmpty(jsonStr) && null != aesUtil) {
                // For example, the text "AbC\r\n", with literal backslashes and surrounding
                // quotes, becomes AbC.
                String str = jsonStr.replaceAll("(\\\\r\\\\n|\"|\\\\r|\\\\n|\\\\n\\\\r)", "");
                jsonStr = EncrptyUtil.reponseStrProcess(aesUtil, str);
            }
            response = parseResponse(jsonStr);
            if (response != null) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // String.class keeps the string from parseResponse unchanged; any other
                        // type is parsed from that string with Gson.
                        if (type.equals(String.class)) {
                            response.setData(response.getData());
                        }
                        else {
                            response.setData(GsonUtils.fromJson(response.getData().toString(), type));
                        }
                        // The code is set to "0" only after the data converted without an
                        // exception.
                        response.setRespCode("0");
                    } else {
                        // Success without data keeps the server's code and only makes sure a
                        // message is present.
                        if (TextUtils.isEmpty(response.getMsg())) {
                            response.setMsg("数据异常");
                        }
                    }
                } else {
                    response.setMsg(TextUtils.isEmpty(response.getMsg()) ? "数据异常" : response.getMsg());
                }
            } else {
                // parseResponse returns null only for empty text, which is reported as a "-1"
                // response.
                response = new ApiResponse();
                response.setRespCode("-1");
                response.setMsg("数据异常");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            response.setMsg("数据异常");
        } catch (IOException e) {
            e.printStackTrace();
            // The IO error's own message becomes the response message.
            response.setMsg(e.getMessage());
        } finally {
            responseBody.close();
        }
        return response;
    }

    /**
     * Gson 反序列对象有可能序列化不成功
     *
     * @param responseStr {  "respCode": "0",
     *                    "msg": "success",
     *                    "data": ""}
     * @return
     * @throws JSONException
     */
    private ApiResponse parseResponse(String responseStr) throws JSONException {
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }
        // Building the JSONObject first makes malformed text throw JSONException, which apply
        // turns into the "-1" response before Gson runs.
        JSONObject json = new JSONObject(responseStr);
        ApiResponse response = GsonUtils.fromJson(responseStr, ApiResponse.class);
        // Data is read again as a string, so apply can convert it to the target type in a second
        // step.
        if (json.has("data")) {
            response.setData(json.getString("data"));
        }
        return response;
    }
}
