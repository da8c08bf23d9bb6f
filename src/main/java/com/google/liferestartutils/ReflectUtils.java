/*
 * Runs a public static method looked up by class name, method name and parameter types. It passes
 * null as the receiver with the given arguments and drops the return value.
 */
package com.google.liferestartutils;

import android.util.Log;

public class ReflectUtils {

	private static final String TAG = "ReflectUtils_xyz";

	//调用静态方法；类或方法不存在、方法内抛出异常都只记录日志
	public static void InvokeStaticVoidMethod(String className, String methodName, Class[] types, Object[] args) {
		try {
			Class.forName(className).getMethod(methodName, types).invoke(null, args);
		} catch (Exception e) {
			Log.e(TAG, "InvokeStaticVoidMethod " + className + "." + methodName + " : " + e);
		}
	}
}
