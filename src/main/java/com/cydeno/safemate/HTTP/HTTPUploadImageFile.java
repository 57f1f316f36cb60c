/*
 * Uploads one image file for the current account and turns the server's answer into either a
 * dialog or a listener callback. startHTTPUploadImageFile stores the path and starts a new
 * UploadImageFile task. The task's background step sends the account and the file through
 * JSONParser's multipart overload and reduces the JSON reply to one integer code. onPostExecute
 * then runs on the UI thread: code 0 calls the success callback at once, while -1, 1 and 25 each
 * show a warning dialog whose OK button dismisses it and then calls the failure callback.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUploadImageFileListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUploadImageFile {

    private Context mContext;
    private JSONParser jsonparser;
    private Database mDatabase;
    private SystemManager sysManager;
    /**
     * Set by startHTTPUploadImageFile and read later by the background step, which sees whichever
     * path was stored last.
     */
    private String filepath;
    private CustomDialog progressdialog;
    
    /**
     * May stay null; each callback site checks it before calling.
     */
    private HTTPUploadImageFileListener uploadimagelistener;
    
    public HTTPUploadImageFile(Context context){
    	jsonparser = new JSONParser();
        mContext = context;
        mDatabase = new Database(context);
        sysManager = new SystemManager(context);
    }
    
    /**
     * The listener is read only when the task finishes or a dialog's OK is tapped, so it can still
     * be set after the upload has started.
     */
    public void setHTTPUploadImageFileListener(HTTPUploadImageFileListener listener){
    	uploadimagelistener = listener;
    }
    
    public void startHTTPUploadImageFile(String filepath){
    	this.filepath = filepath;
    	// A new task object is created each time because an AsyncTask instance can be executed
    	// only once.
    	new UploadImageFile().execute();
    }

    
    class UploadImageFile extends AsyncTask<String, String, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
    
        }
        
        
        @Override
        protected Integer doInBackground(String... args) {
        	// Stays -1 when the parser returns null, which the UI step treats as a network
        	// failure.
        	int errno = -1;
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            // The multipart overload returns null for an empty path, a missing file, an I/O error
            // or an unparsable reply.
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "upload_image_file.php"), params, filepath);
            if(json != null) {
            	 MainDefine.DEBUG_PRINTLN("-->Upload Image = " + json.toString());
            	try {
                     // A result of 0 is kept as the success code; any other result is replaced by
                     // the server's errno, so {"result":1,"errno":25} yields 25.
                     errno = json.getInt("result");
                     if (errno != 0) {
                        errno = json.getInt("errno");
                    }
                }catch (JSONException e) {
                	 // A missing or non-integer field collapses to -1, the same code as no reply
                	 // at all.
                	 errno = -1;
                	 e.printStackTrace();
                }
            }
            return errno;
        }

        @Override
        protected void onPostExecute(Integer errno) {
            super.onPostExecute(errno);
            
            if(errno == -1){
            	CustomDialog CD = new CustomDialog(mContext);
				CD.setTitle(R.string.custom_dialog_warn_title_text);
				CD.setMessage(R.string.http_error_network_abnormal);
				CD.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
						new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog dialog) {

								// The failure callback runs only after the user taps OK, not when
								// the dialog first appears.
								dialog.dismiss();
								if(uploadimagelistener != null)
									uploadimagelistener.onHttpUploadImageFileFailed();
							}
						});
				// Keeps an outside tap from closing the dialog without running the OK handler and
				// its failure callback.
				CD.setCanceledOnTouchOutside(false);
				CD.show();
            }else{
            	// Only 0, 1 and 25 are handled here; any other code matches no branch and produces
            	// neither a dialog nor a callback.
            	if(errno == 0){
            		
    				if(uploadimagelistener != null)
    					uploadimagelistener.onHttpUploadImageFileSuccess();
                }
                else if(errno == 1){
                	CustomDialog CD = new CustomDialog(mContext);
    				CD.setTitle(R.string.custom_dialog_warn_title_text);
    				CD.setMessage(R.string.http_error_required_parameter_missing);
    				CD.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
    						new OnOKCustomDialogListener() {

    							@Override
    							public void onClick(CustomDialog dialog) {

    								dialog.dismiss();
    								if(uploadimagelistener != null)
    									uploadimagelistener.onHttpUploadImageFileFailed();
    							}
    						});
    				CD.setCanceledOnTouchOutside(false);
    				CD.show();
                }
                else if(errno == 25){
                	CustomDialog CD = new CustomDialog(mContext);
    				CD.setTitle(R.string.custom_dialog_warn_title_text);
    				CD.setMessage(R.string.http_error_upload_image_failed);
    				CD.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
    						new OnOKCustomDialogListener() {

    							@Override
    							public void onClick(CustomDialog dialog) {

    								dialog.dismiss();
    								if(uploadimagelistener != null)
    									uploadimagelistener.onHttpUploadImageFileFailed();
    							}
    						});
    				CD.setCanceledOnTouchOutside(false);
    				CD.show();
                }
            
            }
            
        }
    }
    
    
}
