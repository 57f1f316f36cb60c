/*
 * Sends an HTTP request and parses the whole response body as a single JSON object. The first
 * overload sends the parameters either as a UTF-8 form-encoded POST body or appended to the URL as
 * a GET query. The second overload sends a multipart POST with each parameter as a text part, plus
 * a file under "image_file". Both then read the body as UTF-8 text, log it and build a JSONObject,
 * returning null instead of throwing at every failure point. Each call creates its own
 * DefaultHttpClient and blocks on network I/O; the shown caller runs it in an AsyncTask background
 * step.
 */
package com.cydeno.safemate.HTTP;

import android.text.TextUtils;

import com.cydeno.safemate.Model.MainDefine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    // constructor
    public JSONParser() {
    }
    
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params){
    	if (url == null || method == null)
    		return null;
    	InputStream is = null;
    	JSONObject jobj = null;
    	String json = "";

        MainDefine.LOGE("url===" + url);
        
    	try {
    		// Method names are compared case-sensitively, so "post" matches neither branch.
    		if(method.equals("POST")){
    			DefaultHttpClient httpClient = new DefaultHttpClient();
    			HttpPost httpPost = new HttpPost(url);
    			httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
    			HttpResponse httpResponse = httpClient.execute(httpPost);
    			HttpEntity httpEntity = httpResponse.getEntity();
    			is = httpEntity.getContent();  			
    		}else if(method.equals("GET")){
    			DefaultHttpClient httpClient = new DefaultHttpClient();
    			String paramString = URLEncodedUtils.format(params, "utf-8");
    			// For example, params a=1 and b="x y" turn the url into url?a=1&b=x+y, and an
    			// empty list leaves a trailing "?".
    			url += "?" + paramString;

    			MainDefine.DEBUG_PRINTLN("-->JSONParser url: = " + url);
    			
    			HttpGet httpGet = new HttpGet(url);
    			HttpResponse httpResponse = httpClient.execute(httpGet);
    			HttpEntity httpEntity = httpResponse.getEntity();
    			is = httpEntity.getContent();
    		}
    	} catch (IOException e1) {
    		// Connection and protocol failures end here with null, and the caller cannot tell them
    		// apart from a bad reply.
    		e1.printStackTrace();
    		return null;
    	}
    	
        // If the method matched neither branch, is is still null, so the reader constructor throws
        // and the catch below returns null.
        try {
            // The body is decoded as UTF-8 and read line by line. Each line gets a trailing
            // newline, which the JSON parser skips as whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
            json = sb.toString();
        } catch (Exception e) {
            MainDefine.LOGE("Buffer Error", "Error converting result "
                    + e.toString());
            e.printStackTrace();
            return null;
        }
        
        MainDefine.DEBUG_PRINTLN("-->JSONParser json: = " + json);
        
        try {
            // An empty body or a top-level JSON array fails here and returns null, since only an
            // object is accepted.
            jobj = new JSONObject(json);
        } catch (JSONException e) {
            MainDefine.LOGE("JSON Parser", "Error parsing data " + e.toString());
            e.printStackTrace();
            return null;
        }
 
        return jobj;   	
    }
    
    
    public JSONObject makeHttpRequest(String url, List<NameValuePair> params, String filepath){
    	
    	// TextUtils.isEmpty treats both null and "" as empty, so either one returns null without
    	// sending a request.
    	if (TextUtils.isEmpty(filepath)) {
    		MainDefine.DEBUG_PRINTLN("->filepath is empty!");
    		return null;
    	}
    	
    	File file = new File(filepath);
    	if (!file.exists()) {
    		MainDefine.DEBUG_PRINTLN("->file do not exist!");
    		return null;
    	}
    	InputStream is = null;
    	JSONObject jobj = null;
    	String json = "";
    	
    	try {
    		HttpClient client = new DefaultHttpClient();
    		HttpPost post = new HttpPost(url);
    		MultipartEntity entity = new MultipartEntity();
    		// Each parameter becomes a UTF-8 text part under its own name, in list order.
    		for(int i =0 ; i< params.size(); i++){
    			entity.addPart(params.get(i).getName(),
    					new StringBody(params.get(i).getValue(), Charset.forName("utf-8")));
    		}

    		// The file part is always labelled image/jpeg, whatever the file actually holds.
    		entity.addPart("image_file",new FileBody(file,"image/jpeg"));
    		
    		post.setEntity(entity);
    		HttpResponse httpResponse = client.execute(post);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();
    	} catch (IOException e1) {
    		e1.printStackTrace();
    		return null;
    	}
    	
        // Same read-and-parse steps as the first overload; any exception while reading or closing
        // returns null.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
            json = sb.toString();
        } catch (Exception e) {
            MainDefine.LOGE("Buffer Error", "Error converting result "
                    + e.toString());
            e.printStackTrace();
            return null;
        }
        
        MainDefine.DEBUG_PRINTLN("-->JSONParser json: = " + json);
        
        try {
            jobj = new JSONObject(json);
        } catch (JSONException e) {
            MainDefine.LOGE("JSON Parser", "Error parsing data " + e.toString());
            e.printStackTrace();
            return null;
        }
 
        return jobj;  
    }
    
	
}
