/*
 * Turns a raw HTTP response body into an ApiResponse whose data holds the requested type. apply
 * reads the body text, and parseResponse reads the envelope with Gson and keeps the "data" member
 * as JSON text. apply then keeps that text for String, or parses it into the given type. Empty
 * bodies, bodies that are not a JSON object, and read failures become an ApiResponse carrying only
 * a message.
 */
package com.garnedor.mp.sdk.core.net.restfulFunc;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garnedor.mp.sdk.core.net.model.ApiResponse;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Restful请求的数据解析并封装
 * 1.这里通过原始response构建成最终的target-实体数据类型
 * 2.通过type获取最终数据类型
 */
public class RestfulResponseFunc<T> implements Function<ResponseBody, ApiResponse<T>> {

    /**
     * Target type for the data member: String keeps the raw JSON text, and any other type is
     * handed to Gson.
     */
    protected Type type;

    public RestfulResponseFunc(Type type) {
        this.type = type;
    }

    @Override
    public ApiResponse<T> apply(ResponseBody responseBody) throws Exception {
        ApiResponse apiResponse;
        try {
            // string() reads the whole body; an empty body makes parseResponse return null, which
            // is handled in the outer else.
            apiResponse = parseResponse(responseBody.string());
            // 如果解析成功 加工处理一下rawData
            if(apiResponse!=null) {
                if(apiResponse.getData() != null) {
                    if(type.equals(String.class)) {
                        Object target = apiResponse.getData();
                        apiResponse.setData(target);
                    } else {
                        // Example: data text {"id":5} becomes an object of the target type built
                        // from that text. Any response with data then gets respCode "0", whatever
                        // code the server sent.
                        Object target = GsonUtils.fromJson(apiResponse.getData().toString(), type);
                        apiResponse.setData(target);
                    }
                    //默认恢复正常
                    apiResponse.setRespCode("0");
                } else {
                    //异常数据，默认错误
                    if(TextUtils.isEmpty(apiResponse.getMsg())) {
                        apiResponse.setMsg("数据异常");
                    }
                }
            } else {
                //数据异常
                apiResponse = new ApiResponse();
                apiResponse.setMsg("数据异常");
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            apiResponse = new ApiResponse();
            apiResponse.setMsg(e.getMessage());
        } finally {
            // The body is closed on every path, including exceptions not caught here.
            responseBody.close();
        }

        return apiResponse;
    }

    private ApiResponse parseResponse(String result) throws JSONException {
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        // Used to check that the text is a JSON object and to read "data"; any other text throws
        // JSONException, which apply turns into a message.
        JSONObject jsonObject = new JSONObject(result);


        ApiResponse response = GsonUtils.fromJson(result, ApiResponse.class);
        if (jsonObject.has("data")) {
            // getString returns a nested object or array as its JSON text, so apply receives data
            // as a String.
            String str = jsonObject.getString("data");

            response.setData(str);
        }

        return response;
    }
}
