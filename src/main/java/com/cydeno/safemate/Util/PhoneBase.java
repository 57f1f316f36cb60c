/*
 * Static helpers for an Android app that read screen size, locale, time zone, Wi‑Fi state, audio
 * volume and app version from system services, and that save, read and delete files under external
 * storage. Each method is stateless and takes what it needs from the passed Context or from the
 * application singleton, so calls can come in any order. The Wi‑Fi helpers chain together:
 * getWifiSecurityMode finds a scan result by SSID and hands its capability string to
 * getSecurityType, and getWifiConnectedSsid combines connection info with connectivity state. The
 * file helpers build every path as directory plus "/" plus name, and freeSpaceOnSd gates
 * saveBitmapToSD.
 */
package com.cydeno.safemate.Util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Model.MainDefine;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PhoneBase {

    /**
     * Log tag for the error and info messages written by saveBitmapToSD and getSDCardPath.
     */
    public final static String TAG = "DeviceBase";

    /**
     * Returns {widthPixels, heightPixels} of the default display: index 0 is the width and index 1
     * is the height.
     */
    public static int[] getScreenDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return new int[]{
                dm.widthPixels, dm.heightPixels
        };
    }

    /**
     * Decodes a raw resource at full 32-bit ARGB_8888. The purgeable and input-shareable flags are
     * honoured only by older Android releases.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    /**
     * Matches the dialing code as an exact string against a fixed list, so the caller must pass
     * digits only: "49" returns true, but "+49" or "049" returns false. Four-digit Caribbean codes
     * such as "1876" are listed separately and match on their own, apart from "1". A null code
     * throws NullPointerException because equals is called on it.
     */
    public static boolean isEuropeAmericasCountries(String phonecode) {
        if (phonecode.equals("358") || phonecode.equals("46") || phonecode.equals("47")
                || phonecode.equals("354") || phonecode.equals("45") || phonecode.equals("372")
                || phonecode.equals("371") || phonecode.equals("370") || phonecode.equals("375")
                || phonecode.equals("7") || phonecode.equals("380") || phonecode.equals("373")
                || phonecode.equals("48") || phonecode.equals("420") || phonecode.equals("421")
                || phonecode.equals("36") || phonecode.equals("49") || phonecode.equals("43")
                || phonecode.equals("41") || phonecode.equals("423") || phonecode.equals("44")
                || phonecode.equals("353") || phonecode.equals("31") || phonecode.equals("32")
                || phonecode.equals("352") || phonecode.equals("33") || phonecode.equals("377")
                || phonecode.equals("40") || phonecode.equals("359") || phonecode.equals("381")
                || phonecode.equals("382") || phonecode.equals("389") || phonecode.equals("355")
                || phonecode.equals("30") || phonecode.equals("386") || phonecode.equals("385")
                || phonecode.equals("387") || phonecode.equals("39") || phonecode.equals("378")
                || phonecode.equals("356") || phonecode.equals("34") || phonecode.equals("351")
                || phonecode.equals("376") || phonecode.equals("374") || phonecode.equals("994")
                || phonecode.equals("995") || phonecode.equals("90") || phonecode.equals("298")
                || phonecode.equals("350") || phonecode.equals("1") || phonecode.equals("52")
                || phonecode.equals("504") || phonecode.equals("501") || phonecode.equals("503")
                || phonecode.equals("505") || phonecode.equals("506") || phonecode.equals("507")
                || phonecode.equals("58") || phonecode.equals("51") || phonecode.equals("55")
                || phonecode.equals("54") || phonecode.equals("1876") || phonecode.equals("597")
                || phonecode.equals("1268") || phonecode.equals("56") || phonecode.equals("1242")
                || phonecode.equals("591") || phonecode.equals("593") || phonecode.equals("1869")
                || phonecode.equals("53") || phonecode.equals("598") || phonecode.equals("1246")
                || phonecode.equals("1473") || phonecode.equals("1767") || phonecode.equals("1809")
                || phonecode.equals("1868") || phonecode.equals("509") || phonecode.equals("592")
                || phonecode.equals("594") || phonecode.equals("595") || phonecode.equals("57")
                || phonecode.equals("596") || phonecode.equals("1784")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares only the language part of the locale, so zh_CN, zh_TW and zh_HK all count as
     * Chinese.
     */
    public static boolean isChineseLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        boolean bIsChineseLanguage = language.endsWith("zh");
        return bIsChineseLanguage;
    }

    /**
     * Traditional Chinese is inferred from the region, not the script. It needs language zh with
     * country TW, HK or MO, so zh with no country returns false.
     */
    public static boolean isChineseTraditionalLanguage(Context context) {
        Locale l = context.getResources().getConfiguration().locale;
        String language = l.getLanguage();
        String country = l.getCountry();
        boolean bIsChineseTraditionalLanguage =
                (language.endsWith("zh") && (country.endsWith("TW") || country.endsWith("HK") || country.endsWith("MO")));
        return bIsChineseTraditionalLanguage;
    }

    /**
     * Like isChineseLanguage, this check and the two after it look only at the language code of
     * the current configuration locale.
     */
    public static boolean isPolandLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        boolean bIsPolandLanguage = language.endsWith("pl");
        return bIsPolandLanguage;
    }

    public static boolean isVietnameseLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        boolean bIsVietnameseLanguage = language.endsWith("vi");
        return bIsVietnameseLanguage;
    }

    public static boolean isRussianLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        boolean bIsRussianLanguage = language.endsWith("ru");
        return bIsRussianLanguage;
    }

    public static String getLocalLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The Context is unused. The false argument asks for the short standard-time name of the
     * default zone, even while daylight time is in effect.
     */
    public static String getLocalTimeZoneName(Context context) {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Returns the ID string of the default zone. The Context is unused.
     */
    public static String getLocalTimeZoneID(Context context) {
        return TimeZone.getDefault().getID();
    }

    /**
     * Reads the SSID through the application context's Wi‑Fi service and removes every double
     * quote. It maps null or the "<unknown ssid>" placeholder to an empty string, so every return
     * path gives a non-null string.
     */
    public static String getLocalSSID(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        String strSSID = wi.getSSID();
        if (strSSID != null && !strSSID.equals("<unknown ssid>")) {
            strSSID = strSSID.replaceAll("\"", "");
        } else {
            strSSID = "";
        }
        return strSSID;
    }

    /**
     * Uses the passed context directly, unlike getLocalSSID, which goes through the application
     * context.
     */
    private static WifiInfo getConnectionInfo(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo();
    }

    /**
     * Treats a missing Wi‑Fi NetworkInfo as not connected.
     */
    private static boolean isWifiConnected(Context context) {
        NetworkInfo wifiNetworkInfo = getWifiNetworkInfo(context);
        return wifiNetworkInfo != null ? wifiNetworkInfo.isConnected() : false;
    }

    private static NetworkInfo getWifiNetworkInfo(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Returns null unless Wi‑Fi is connected. Otherwise it strips one pair of surrounding quotes,
     * so a quoted "Home" becomes Home, and an unquoted SSID is left as is. Callers must handle
     * null here, whereas getLocalSSID returns an empty string instead.
     */
    public static String getWifiConnectedSsid(Context context) {
        WifiInfo wi = getConnectionInfo(context);
        String ssid = null;
        if (wi != null && isWifiConnected(context)) {
            int size = wi.getSSID().length();
            if (wi.getSSID().startsWith("\"") && wi.getSSID().endsWith("\"")) {
                ssid = wi.getSSID().substring(1, size - 1);
            } else {
                ssid = wi.getSSID();
            }
        }
        return ssid;
    }

    /**
     * Security codes returned by getWifiSecurityMode. UNKNOWN (15) means there was no scan list or
     * no matching network; OPEN (0) means a network matched but its capabilities named none of the
     * tested schemes.
     */
    public static final int WIFI_SECURITY_MODE_UNKNOWN = 15;
    public static final int WIFI_SECURITY_MODE_OPEN = 0;
    public static final int WIFI_SECURITY_MODE_WEP = 1;
    public static final int WIFI_SECURITY_MODE_WEP_64_ASCII = 2;
    public static final int WIFI_SECURITY_MODE_WEP_64_HEX = 3;
    public static final int WIFI_SECURITY_MODE_WEP_128_ASCII = 4;
    public static final int WIFI_SECURITY_MODE_WEP_128_HEX = 5;
    public static final int WIFI_SECURITY_MODE_WPAPSK_TKIP = 6;
    public static final int WIFI_SECURITY_MODE_WPAPSK_AES = 7;
    public static final int WIFI_SECURITY_MODE_WPA2PSK_TKIP = 8;
    public static final int WIFI_SECURITY_MODE_WPA2PSK_AES = 9;

    /**
     * Walks the last scan results held by the Wi‑Fi service and skips entries with an empty SSID.
     * It classifies the first entry whose SSID equals the argument exactly, with no quote
     * handling.
     */
    public static int getWifiSecurityMode(Context context, String wifissid) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> ScanResultList = wm.getScanResults();
        if (ScanResultList == null) {
            return WIFI_SECURITY_MODE_UNKNOWN;
        }
        for (ScanResult ssdResult : ScanResultList) {
            if (TextUtils.isEmpty(ssdResult.SSID)) {
                continue;
            }
            if (ssdResult.SSID.equals(wifissid)) {
                return getSecurityType(ssdResult.capabilities);
            }
        }

        return WIFI_SECURITY_MODE_UNKNOWN;
    }

    /**
     * Order matters here. WPA2 is tested before WPA because "WPA2" also contains "WPA", and each
     * TKIP case comes before the plain PSK case. For example, "[WPA2-PSK-CCMP][ESS]" has WPA2 and
     * PSK but no TKIP, so it yields WPA2PSK_AES (9), while "[WPA-PSK-TKIP]" yields WPAPSK_TKIP
     * (6). Any WEP network maps to WEP_128_HEX. A string with WPA but neither PSK nor WEP falls
     * through to OPEN.
     */
    private static int getSecurityType(String capabilities) {

        if (capabilities.contains("WPA2") && capabilities.contains("PSK") && capabilities.contains("TKIP")) {
            return WIFI_SECURITY_MODE_WPA2PSK_TKIP;
        } else if (capabilities.contains("WPA2") && capabilities.contains("PSK")) {
            return WIFI_SECURITY_MODE_WPA2PSK_AES;
        } else if (capabilities.contains("WPA") && capabilities.contains("PSK") && capabilities.contains("TKIP")) {
            return WIFI_SECURITY_MODE_WPAPSK_TKIP;
        } else if (capabilities.contains("WPA") && capabilities.contains("PSK")) {
            return WIFI_SECURITY_MODE_WPAPSK_AES;
        } else if (capabilities.contains("WEP")) {
            return WIFI_SECURITY_MODE_WEP_128_HEX;
        }
        return WIFI_SECURITY_MODE_OPEN;
    }


    /**
     * Signal strength of the current connection in dBm, read through the application context.
     */
    public static int getLocalRSSI(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        return wi.getRssi();
    }

    /**
     * Calendar months run 0–11, hence the +1. Month and day are zero-padded, so month 3 and day 7
     * give "03" and "07", and the result has the form yyyy-MM-dd in the default time zone.
     */
    public static String getSystemDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String monthstr = "";
        String daystr = "";
        if (month < 10) {
            monthstr = "0";
        }
        monthstr += "" + month;
        if (day < 10) {
            daystr = "0";
        }
        daystr += "" + day;
        return year + "-" + monthstr + "-" + daystr;
    }

    /**
     * Minutes and seconds are zero-padded but the 24-hour hour is not. So 9 h 5 min 3 s gives
     * "9:05:03", where getCurrentDate would give "09:05:03".
     */
    public static String getSystemTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String minutestr = "";
        String secondstr = "";
        if (minute < 10) {
            minutestr = "0";
        }
        minutestr += "" + minute;
        if (second < 10) {
            secondstr = "0";
        }
        secondstr += "" + second;
        return hour + ":" + minutestr + ":" + secondstr;
    }

    /**
     * Uses the default locale and time zone. dateToMs parses this same pattern back.
     */
    public static String getCurrentDate() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateData = new Date(System.currentTimeMillis());
        return dateformat.format(dateData);
    }

    /**
     * Any string that does not match yyyy-MM-dd HH:mm:ss yields 0 instead of an exception, so
     * callers see 0 on failure.
     */
    public static long dateToMs(String strdate) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ms = 0;
        try {
            ms = dateformat.parse(strdate).getTime();
        } catch (ParseException e) {
        }
        return ms;
    }

    /**
     * This method and the two below act on the music stream. -1 signals that the audio service was
     * unavailable, and valid volumes run from 0 to getMaxVolume.
     */
    public static int getCurrentVolume(Context context) {
        AudioManager audioMan = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioMan == null) {

            return -1;
        } else {

            return audioMan.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

    }

    public static int getMaxVolume(Context context) {
        AudioManager audioMan = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioMan == null) {

            return -1;
        } else {

            return audioMan.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

    }

    /**
     * Flag 0 sets the level without showing the system volume panel. Nothing happens when the
     * audio service is unavailable.
     */
    public static void setCurrentVolume(Context context, int volume) {
        AudioManager audioMan = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioMan == null) {
            return;
        } else {
            audioMan.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    /**
     * Returns null only if getPackageName throws. The exception is printed, not rethrown.
     */
    public static String getAppPackageName(Context context) {
        String pkName = null;
        try {
            pkName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkName;
    }

    /**
     * Looks up this app's own package info. A missing package gives null for the name here and 0
     * for the code below.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        String pkName = getAppPackageName(context);
        try {
            versionName =
                    context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        String pkName = getAppPackageName(context);
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Takes the free bytes on the volume holding the app's external Pictures directory and divides
     * them once by 1024, so the result counts 1024-byte units: 5 MiB free returns 5120. The int
     * block getters used here are deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private static int freeSpaceOnSd() {
        StatFs stat =
                new StatFs(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
        double sdFreeMB =
                ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / 1024;
        return (int) sdFreeMB;
    }

    /**
     * Writes the bitmap as JPEG at quality 95, whatever extension sname has, creating spath if
     * needed and overwriting any existing file. It returns without writing when bm is null or when
     * fewer than 10 units of 1024 bytes remain. I/O errors are only printed, so callers get no
     * result to check.
     */
    public static void saveBitmapToSD(Bitmap bm, String spath, String sname) {
        if (bm == null) {
            MainDefine.LOGE(TAG, "trying to savenull bitmap");
            return;
        }

        if (10 > freeSpaceOnSd()) {
            MainDefine.LOGE(TAG, "Low free space onsd, do not cache");
            return;
        }

        try {
            File path = new File(spath);
            File f = new File(spath + "/" + sname);
            if (!path.exists()) {
                path.mkdirs();
            }
            // createNewFile returns false for a file that already exists, and that result is
            // ignored; the FileOutputStream below truncates the file anyway.
            f.createNewFile();

            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 95, out);

            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the app-specific Pictures directory when external storage is mounted, and the
     * external storage root otherwise. Both candidates are logged first.
     */
    public static String getSDCardPath() {
        boolean sdCardExist =
                Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        Log.i(TAG, "getSDCardPath: path1=" + BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) +
                ",path2=" + Environment.getExternalStorageDirectory());
        File sdDir =
                sdCardExist ? BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        : Environment.getExternalStorageDirectory();
        return sdDir.toString();
    }

    /**
     * Returns null when the directory or the file is missing. decodeFile itself returns null for a
     * file it cannot decode.
     */
    public static Bitmap readBitmapFromSD(String spath, String sname) {
        String filename = spath + "/" + sname;

        File path = new File(spath);
        File f = new File(filename);
        if (!path.exists()) {
            return null;
        }
        if (!f.exists()) {
            return null;
        }
        Bitmap bmp = BitmapFactory.decodeFile(filename);
        return bmp;
    }

    /**
     * Returns true only when the path names an existing regular file and the delete succeeds. A
     * directory is never removed here.
     */
    public static boolean deleteFile(String filedir, String filename) {
        boolean flag = false;
        String filename1 = filedir + "/" + filename;
        File path = new File(filedir);
        File f = new File(filename1);
        if (!path.exists()) {
            return false;
        }
        if (!f.exists()) {
            return false;
        }
        if (f.isFile()) {
            flag = f.delete();
        }
        return flag;
    }

    /**
     * Deletes depth-first: files first, then subdirectories through recursion, then the directory
     * itself. The result reflects only that last delete, so a failed child delete shows up as
     * false because the directory is not yet empty.
     */
    public static boolean deleteDirectory(String filedir) {
        boolean flag = false;
        File path = new File(filedir);

        if (!path.exists()) {
            return false;
        }
        if (!path.isDirectory()) {
            return false;
        }

        File[] files = path.listFiles();

        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // toString() already holds the full path of the subdirectory
                deleteDirectory(file.toString());
            }
        }
        flag = path.delete();

        return flag;
    }

    /**
     * Runs only when external storage is mounted; otherwise it returns null without opening a
     * connection. The dialog's max is the Content-Length, which is -1 when the server sends none.
     * Progress is the running byte count, updated after each read of up to 1024 bytes. Network and
     * file exceptions propagate to the caller.
     */
    public static File getApkFromServer(String downloadPath, String savePath,
                                        String saveFileName, ProgressDialog p) throws Exception {
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(downloadPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            int max = conn.getContentLength();
            p.setMax(max);
            String savePathTemp = savePath;
            File dir = new File(savePathTemp);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(savePathTemp, saveFileName);
            InputStream instream = conn.getInputStream();
            FileOutputStream outstream = new FileOutputStream(file);

            BufferedInputStream bis = new BufferedInputStream(instream);
            int len = -1;
            int process = 0;
            byte[] buffer = new byte[1024];
            while ((len = bis.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
                process += len;
                p.setProgress(process);
            }
            outstream.close();
            bis.close();
            instream.close();
        }
        return file;
    }
}
