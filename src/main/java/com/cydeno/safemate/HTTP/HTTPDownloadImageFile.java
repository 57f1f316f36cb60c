/*
 * Each call starts one AsyncTask. The task fetches the base upload URL plus URL_GET_IMAGES, the
 * given account and the image name, and saves the bytes under a folder named after the current
 * saved account. The task returns 0 on success and -1 on any failure.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.Util.PhoneBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one uploaded image of an account (a custom place picture or profile_photo.jpg) and
 * saves it under <SD card>/yet/images/<current account>/<image name>, where the screens read it.
 * A failed download leaves any stored copy as it was.
 */
public class HTTPDownloadImageFile {

    private SystemManager sysManager;

    public HTTPDownloadImageFile(Context context){
        sysManager = new SystemManager(context);
    }

    public void startHTTPDownloadImageFile(String account, String imagename){
        new DownloadImageFile().execute(account, imagename);
    }

    class DownloadImageFile extends AsyncTask<String, String, Integer> {

        @Override
        protected Integer doInBackground(String... args) {
            // args[0] is the account and args[1] the image name, so account "a" with
            // "profile_photo.jpg" gives <base>/a/profile_photo.jpg.
            String url = HTTPInfoDefine.GetUploadUrl(sysManager.getSharedCurrentServerDomain(), HTTPInfoDefine.URL_GET_IMAGES)
                    + "/" + args[0] + "/" + args[1];
            File dir = new File(PhoneBase.getSDCardPath() + MainDefine.APP_SDCARD_PATH + "/" + sysManager.getSharedCurrentAccount());
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // The connect timeout and each read are limited to 5 seconds. A timeout throws and
                // ends in the catch below with -1.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // A reply other than 200 returns -1 before any folder or file is created.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return -1;
                }
                // 先写临时文件, 完整下载后再替换
                dir.mkdirs();
                // Bytes go into a ".tmp" file next to the target, so an interrupted download never
                // replaces the stored image. Only after the last byte is written is the file
                // renamed onto the final name, and a failed rename gives -1.
                File tmp = new File(dir, args[1] + ".tmp");
                InputStream in = conn.getInputStream();
                FileOutputStream out = new FileOutputStream(tmp);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
                conn.disconnect();
                return tmp.renameTo(new File(dir, args[1])) ? 0 : -1;
            } catch (Exception e) {
                MainDefine.DEBUG_PRINTLN("-->Download Image " + url + " failed: " + e);
                return -1;
            }
        }
    }
}
