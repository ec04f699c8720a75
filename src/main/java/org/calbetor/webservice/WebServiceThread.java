/*
 * Runs the same SOAP 1.1 call as the plugin on a thread of its own and posts the result to a
 * Handler. doStart stores the URL, namespace, method and parameters and starts the thread; run
 * calls CallWebService and sends the result string in a Message bundle under "data". Failures are
 * returned as JSON-like strings that use single quotes, and setTimeOut must be called before
 * doStart to affect the call.
 */
package org.calbetor.webservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class WebServiceThread extends Thread{
	private Handler handle ;
	private Context context;
	/**
	 * Seconds; a value of zero or less makes the transport be built without a timeout.
	 */
	int timeOut = 10;
	public WebServiceThread( Handler handle,Context context) 
	{
		this.handle = handle;
		this.context = context;
	}
	private String url = null ;
	private String nameSpace = null;
	private String methodName = null;
	private Map<String,String> paramMap = null;
	/**
	 * Starts the thread, so it can be called once per instance; a second call makes Thread.start
	 * throw IllegalThreadStateException.
	 */
	public void doStart(String url ,String nameSpace,String methodName, Map<String,String> paramMap )
	{
		this.url = url;
		this.nameSpace = nameSpace;
		this.methodName = methodName;
		this.paramMap = paramMap;
		this.start();
	}
	
	@Override
	public void run() {
		super.run();
		try {
			// 方法名同时作为命名空间
			String str = CallWebService( this.url , this.methodName,this.methodName,this.paramMap);
			// The message is handled on the Handler's thread, which reads the string from the
			// "data" key.
			Message msg = handle.obtainMessage();
			Bundle data = new Bundle();
			data.putString("data", str);
			msg.setData(data);
			handle.sendMessage(msg);
		} catch (Exception e) {
			// If sending throws, only a stack trace is printed and the handler gets no message.
			e.printStackTrace();
		}
	}
	
	/** 
    * 调用Web方法 
    * @param url webservice的地址 
    * @param nameSpace  命名空间
    * @param methodName Web方法名称 
    * @param paramMap 参数
    * @return  返回一个JSON格式返回值
    */  
    public  String CallWebService( String url ,String nameSpace,String methodName, Map<String,String> paramMap )
    { 
        String soapAction = nameSpace + methodName ;
        
        //命名空间，指定函数
        SoapObject rpc = new SoapObject(nameSpace , methodName);		
        
        // 生成调用Webservice方法的SOAP请求信息,并指定Webservice的版本（110即SOAP 1.1）
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);     
        envelope.setOutputSoapObject(rpc);
        if( paramMap != null )
        {
        	 Iterator<Entry<String, String>> it = paramMap.entrySet().iterator();   
             while (it.hasNext()) {   
                Entry<String, String> entry = it.next();   
                if( entry.getKey() != null )
                	rpc.addProperty(entry.getKey().toString(), entry.getValue().toString());
             }   
        }
        //创建AndroidHttpTransport对象，传递WebService服务器地址
        AndroidHttpTransport ht = timeOut > 0 ? new AndroidHttpTransport(url , timeOut * 1000) : new AndroidHttpTransport(url) ; 
        
        String result = "{'success':false,'msg':'网络中断，无法连接到服务'}";
        try {         	
        	 //调用WebService
             ht.call(soapAction, envelope);  
			result = envelope.getResponse().toString();
		} catch (SocketTimeoutException e) {
			 result = "{'success':false,'msg':'请求超时,请重试'}";
		} catch (ConnectException e) {
			 // Must come before the SocketException catch, since ConnectException is its subclass.
			 result = "{'success':false,'msg':'网络不通,请重试'}";
		} catch (EOFException e) {
			 result = "{'success':false,'msg':'连接异常,请重试'}";
		} catch (SocketException e) {
			//连接断开时保留默认的错误信息
		} catch (Exception e) {
			// The exception message is inserted with backslashes and single quotes escaped.
			String errMsg = String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("'", "\\'");
			result = "{'success':false,'msg':'"+ errMsg +"'}";
			e.printStackTrace();
		}          
        
        // 捕捉返回值是否有异常发生
        if( "null".equals(result) )
        {
        	// A response whose text is exactly "null" is turned into a service-error message.
        	result = "{'success':false,'msg':'服务异常,请重试'}";
        }
      
        return result;  
    }

    public int getTimeOut() {
		return timeOut;
	}

	/**
	 * Only takes effect if called before doStart, because CallWebService reads it on the worker
	 * thread.
	 */
	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}
}
