/*
 * Looks up a resource id by resource type name and field name through reflection on a generated R
 * class, caching in a static field the package whose R class is used.
 */
package com.garnedor.mp.pluginkit.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 通过资源名称获取资源的id
 */
public class MResource {
	public static String packageName = "";
	
	/**
	 * 根据名称获取资源
	 *
	 * @param className 资源类
	 * @param fieldName 名称
	 * @return 返回结果
	 */
	public static int getIdByName(Context context, String className, String fieldName) {
		// The package is resolved only while the field is empty, so the first call fixes it for
		// the process: a non-empty XMPPHOST meta-data entry selects a fixed package name;
		// otherwise, or on any failure, the app's own package is used.
		if ("".equals(packageName)){
			try {
				ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = applicationInfo.metaData;
				if (metaData!=null){
					if ((metaData.getString("XMPPHOST")==null)||("".equals(metaData.getString("XMPPHOST")))){
						packageName =context.getPackageName();
					}else {
						packageName ="com.seltevan.oa";
					}
				}else {
					packageName =context.getPackageName();
				}
			}catch (Exception e){
				e.printStackTrace();
				packageName =context.getPackageName();
			}
		}
		// Stays 0 when the R class, the nested class or the field is missing, or on any reflection
		// error.
		int result = 0;
		try {
			Class r = Class.forName(packageName + ".R");
			Class[] classes = r.getClasses();
			Class desireClass = null;
			
			for (int i = 0; i < classes.length; i++) {
				// Nested class names look like pkg.R$layout, so the part after the dollar sign is
				// compared; className "layout" picks R$layout.
				if (classes[i].getName().split("\\$")[1].equals(className)) {
					desireClass = classes[i];
					break;
				}
			}
			
			if (desireClass != null)
				result = desireClass.getField(fieldName).getInt(desireClass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
