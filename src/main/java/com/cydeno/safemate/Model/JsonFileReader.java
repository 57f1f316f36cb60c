/*
 * Reads a text file from the app's assets through the Context given at construction and returns
 * its lines joined with no separator, so lines "a" and "b" come back as "ab".
 */
package com.cydeno.safemate.Model;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JsonFileReader
{
	private Context mcontext;

	public JsonFileReader(Context context)
	{
		mcontext=context;
	}
	
	public String readJsonFile(String fileName)
	{
		StringBuilder stringbuilder = new StringBuilder();
		AssetManager assetmanger = mcontext.getAssets();
		BufferedReader reader = null;

		try
		{
			reader = new BufferedReader(new InputStreamReader(assetmanger.open(fileName)));
			String line;
			while ((line = reader.readLine()) != null)
			{
				stringbuilder.append(line);
			}
		} catch (IOException e)
		{
			// On failure the trace is printed and the text read so far is returned, which is empty
			// if the file could not be opened.
			e.printStackTrace();
		} finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		return stringbuilder.toString();
	}
}
