/*
 * Saves any Serializable object under a key by Java-serializing it and storing the bytes as a
 * Base64 string, and reads it back the same way. Both methods use the same file name and the same
 * Base64 flags, so a value written by putObject decodes in getObject.
 */
package com.cydeno.safemate.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化后以 Base64 字符串存入 "global_variable" 共享文件.
 */
public class SharePreferenceUtils
{
	public static void putObject(Context context, String key, Object object)
	{
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			// An object that is not Serializable throws here. The error is printed, nothing is
			// written, and any earlier value under the key is kept.
			oos.writeObject(object);
			oos.close();
			SharedPreferences.Editor editor = context.getSharedPreferences("global_variable", Context.MODE_PRIVATE).edit();
			editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
			// apply writes to disk later, but it updates the in-memory prefs at once, so a
			// following getObject already sees the new value.
			editor.apply();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 没有存过时返回 null
	public static Object getObject(Context context, String key)
	{
		String data = context.getSharedPreferences("global_variable", Context.MODE_PRIVATE).getString(key, null);
		if(data == null)
			return null;
		try
		{
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
			// The stored classes must still load and match. A decode or class failure returns
			// null, the same as a missing key, so callers cannot tell the two apart.
			return ois.readObject();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
