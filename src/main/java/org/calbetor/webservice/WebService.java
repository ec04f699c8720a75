/*
 * Implements the "callWebService" action: it reads a URL, a method name and one parameter value,
 * makes a SOAP 1.1 call through ksoap2 on the thread that runs execute, and returns the response
 * text. CallWebService turns network failures into a {"success":false,"msg":...} JSON string
 * instead of throwing, so execute passes those strings to the success callback too. JavaScript has
 * to check the success field rather than rely only on the error callback.
 */
package org.calbetor.webservice;

import android.util.Log;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class WebService extends CordovaPlugin {

    /**
     * Seconds; multiplied by 1000 to give the transport's 20000 ms timeout.
     */
    private final int timeOut = 20;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        if("callWebService".equals(action)) {
            String url = args.getString(0);
            args.getString(1);
            String methodName = args.getString(2);
            // The single value is sent as the SOAP property named "paramValue".
            String paramValue = args.getString(3);
            try {
                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("paramValue", paramValue);

                // 方法名同时作为命名空间
                String str = CallWebService(url, methodName, methodName, paramMap);
                Log.i("sfsfdsds", str);
                // Called for service responses and for the error JSON strings alike.
                callbackContext.success(str);
                return true;
            } catch (Exception ex) {
                // Reached only for exceptions thrown outside CallWebService's own catch blocks.
                callbackContext.error(ex.getMessage());
                return false;
            }
        } else {
            return super.execute(action, args, callbackContext);
        }
    }

    /**
     * 调用Web方法
     *
     * @param url        webservice的地址
     * @param nameSpace  命名空间
     * @param methodName Web方法名称
     * @param paramMap   参数
     * @return 返回一个JSON格式返回值
     */
    public String CallWebService(String url, String nameSpace, String methodName, Map<String, String> paramMap) {
        // Namespace and method are joined; with both set to "getList", the SOAP action is
        // "getListgetList".
        String soapAction = nameSpace + methodName;
        //命名空间，指定函数
        SoapObject rpc = new SoapObject(nameSpace, methodName);
        // 生成调用Webservice方法的SOAP请求信息,并指定Webservice的版本（110即SOAP 1.1）
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
        envelope.setOutputSoapObject(rpc);
        if (paramMap != null) {
            Iterator<Entry<String, String>> it = paramMap.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = it.next();
                // Entries with a null key are skipped; each value is added as its string form.
                if (entry.getKey() != null)
                    rpc.addProperty(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        //创建AndroidHttpTransport对象，传递WebService服务器地址
        AndroidHttpTransport ht = new AndroidHttpTransport(url, timeOut * 1000);
        // Default message, kept when the call fails with a SocketException.
        String result = "{\"success\":false,\"msg\":\"网络中断，无法连接到服务\"}";
        try { //调用WebService
            ht.call(soapAction, envelope);
            result = envelope.getResponse().toString();
        } catch (SocketTimeoutException e) {
            result = "{\"success\":false,\"msg\":\"请求超时,请重试\"}";
        } catch (ConnectException e) {
            // ConnectException is a SocketException subclass, so this catch has to come before the
            // SocketException one to be reached.
            result = "{\"success\":false,\"msg\":\"网络不通,请重试\"}";
        } catch (EOFException e) {
            result = "{\"success\":false,\"msg\":\"连接异常,请重试\"}";
        } catch (SocketException e) {
            // 连接断开时保留默认的错误信息
        } catch (Exception e) {
            // Backslashes and double quotes in the message are escaped.
            result = "{\"success\":false,\"msg\":\"" + e.getMessage().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            e.printStackTrace();
        }
        // 捕捉返回值是否有异常发生
        if ("null".equals(result)) {
            // A response whose text is exactly "null" is replaced by a service-error message.
            result = "{\"success\":false,\"msg\":\"服务异常,请重试\"}";
        }
        return result;
    }
}
