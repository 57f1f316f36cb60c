/*
 * Collects the app's shared constants into one holder: file and folder names, the list of server
 * domains, drawable tables for remote-controller keys, activity request and result codes, Handler
 * message codes, SharedPreferences and Intent extra keys, broadcast actions, device and
 * remote-controller code tables, and default values. All of it is static, so no instance is needed
 * and no state changes after class loading. Most nested classes group integer codes that one
 * screen or service writes and another compares. Those codes only work if both sides use the same
 * constant. The only behaviour is a guarded toast helper and a few logging entry points whose
 * bodies are empty.
 */
package com.cydeno.safemate.Model;

import android.content.Context;
import android.widget.Toast;

import com.cydeno.safemate.R;

/**
 * Every primitive or String field here is a compile-time constant, so javac copies its value into
 * each class that reads it. After changing a value, recompile those classes or they keep the old
 * number. The int arrays are not compile-time constants and are read at run time.
 */
public class MainDefine {

    /**
     * A fixed file name with no folder part. Callers join it to a directory of their choosing, so
     * the same name is reused for every save into that directory.
     */
    public static final String PROFILE_PHOTO_NAME = "profile_photo.jpg";
    /**
     * Ends with an underscore, so it reads as a prefix; appending an index such as 3 gives
     * "place_image_3".
     */
    public static final String PLACE_IMAGE_NAME = "place_image_";
    /**
     * Starts with a slash, so it can be appended straight to a base directory path without a
     * separator, unlike the IPCAMERA_* paths below, which have no leading slash.
     */
    public static final String APP_SDCARD_PATH = "/yet/images";

    /**
     * The four regional host names are gathered into SERVER_DOMAIN_NAME further down, in a
     * different order from the one declared here.
     */
    public static final String ALI_CN_SERVER_DOMAIN_NAME = "cn.cloud-service.example";
    public static final String ALI_DE_SERVER_DOMAIN_NAME = "de.cloud-service.example";
    public static final String ALI_SG_SERVER_DOMAIN_NAME = "sg.cloud-service.example";
    public static final String ALI_CNT_SERVER_DOMAIN_NAME = "cnt.cloud-service.example";

    /**
     * Like APP_SDCARD_PATH, this has a leading slash for direct appending. APK_SAVE_NAME below
     * carries no file extension, so any extension has to be added where the two are joined.
     */
    public static final String APK_SAVE_PATH = "/yet/apk";
    public static final String APK_SAVE_NAME = "Safemate";

    //图片路径---按照机型区分
    public static final String IPCAMERA_PICTURE_PATH = "yet/ipcamera/pic";
    /**
     * These four relative paths have no leading slash, so joining them to a base directory needs
     * an explicit separator. Picture and video folders come in pairs, one for plain cameras and
     * one for the _neye variant, matching the separate NEYE add-device and LAN-search codes
     * elsewhere in this class.
     */
    public static final String IPCAMERA_VIDEO_PATH = "yet/ipcamera/video";
    public static final String IPCAMERA_NEYE_PICTURE_PATH = "yet/ipcamera/pic_neye";
    public static final String IPCAMERA_NEYE_VIDEO_PATH = "yet/ipcamera/video_neye";

    /**
     * A compile-time false constant: a block written as if (DEBUG_LOG_ON) in any class is dropped
     * by javac. Turning it on only takes effect after those classes are recompiled.
     */
    public static final boolean DEBUG_LOG_ON = false;

    /**
     * Shows the localised network-error text as a short toast. Any exception from looking up the
     * string or showing the toast is caught, so a caller never sees a failure. Examples are a null
     * context, which gives a NullPointerException, or a call from a thread without a Looper, where
     * Toast throws a RuntimeException.
     */
    public static void toastNoNetwork(Context context) {
        try {
            // The string is resolved through the given context on every call, so the text follows
            // that context's current locale.
            Toast.makeText(context, context.getString(R.string.http_error_network_abnormal), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // LOGE has an empty body, so the caught exception is discarded without output; only
            // the string concatenation is evaluated.
            LOGE("MainDefine", "Toast出问题--" + e.getMessage());
        }
    }

    /**
     * Empty body: calls compile and run but print nothing, whatever DEBUG_LOG_ON says.
     */
    public static void DEBUG_PRINTLN(String str) {
    }

    /**
     * Both LOGE overloads have empty bodies, so log calls anywhere in the app have no effect. The
     * caller still builds the argument strings before the call.
     */
    public static void LOGE(String value) {
    }

    public static void LOGE(String name, String value) {
    }

    /**
     * Empty like the LOGE overloads, so passing a long JSON string costs only its creation at the
     * call site.
     */
    public static void LOGEJSON(String value) {
    }

    /**
     * Index order here is DE, SG, CN, CNT, not the declaration order above. Code that picks a
     * server by position gets DE at 0 and CNT at 3, so reordering this array changes which host
     * each index selects.
     */
    public static final String[] SERVER_DOMAIN_NAME = new String[]{ALI_DE_SERVER_DOMAIN_NAME, ALI_SG_SERVER_DOMAIN_NAME, ALI_CN_SERVER_DOMAIN_NAME, ALI_CNT_SERVER_DOMAIN_NAME};

    /**
     * Two distinct positions for reading a device's project and type from a pair: project at 0,
     * type at 1. Swapping them would swap which value callers treat as the project.
     */
    public static final int DEVICE_PROJECT_INDEX = 0;
    public static final int DEVICE_TYPE_INDEX = 1;

    /**
     * Integer flags for on and off. They carry the same values as UserPushSetting.ENABLE_PUSH and
     * DISABLE_PUSH, so either pair compares equal with the other.
     */
    public static final int BASE_ENABLE = 1;
    public static final int BASE_DISABLE = 0;

    /**
     * Expected captcha length. An input of 5 or 7 characters would not match this value.
     */
    public static final int CAPTCHA_LENGTH = 6;
    /**
     * A lower bound on password length: 8 is accepted, 7 is not, if callers compare with >= this
     * value.
     */
    public static final int PASSWORD_MINIMUM_LENGTH = 8;
    public static final boolean BASE_TRUE = true;
    public static final boolean BASE_FALSE = false;

    public static final int BLUE_MTU_SIZE = 512;

    /**
     * Default-state drawables for the remote-controller keys. The four RF_KEY_* arrays are
     * parallel, 24 entries each in the same order: vertical open, vertical close, horizontal open,
     * horizontal close, stop, lock, unlock, add, subtract, upward, downward, round, square, led,
     * then letters a to j. Index 4 is the stop key in all four. A new key must go at the same
     * index in every array, or lookups past that point shift to the wrong image.
     */
    public static final int[] RF_KEY_IMAGE_NORMAL = new int[]{R.drawable.remote_controller_key_vertical_open_normal,
            R.drawable.remote_controller_key_vertical_close_normal,
            R.drawable.remote_controller_key_horizontal_open_normal,
            R.drawable.remote_controller_key_horizontal_close_normal, R.drawable.remote_controller_key_stop_normal,
            R.drawable.remote_controller_key_lock_normal, R.drawable.remote_controller_key_unlock_normal,
            R.drawable.remote_controller_key_add_normal, R.drawable.remote_controller_key_subtract_normal,
            R.drawable.remote_controller_key_upward_normal, R.drawable.remote_controller_key_downward_normal,
            R.drawable.remote_controller_key_round_normal, R.drawable.remote_controller_key_square_normal,
            R.drawable.remote_controller_key_led_normal, R.drawable.remote_controller_key_a_normal,
            R.drawable.remote_controller_key_b_normal, R.drawable.remote_controller_key_c_normal,
            R.drawable.remote_controller_key_d_normal, R.drawable.remote_controller_key_e_normal,
            R.drawable.remote_controller_key_f_normal, R.drawable.remote_controller_key_g_normal,
            R.drawable.remote_controller_key_h_normal, R.drawable.remote_controller_key_i_normal,
            R.drawable.remote_controller_key_j_normal};

    /**
     * Pressed-state counterpart of RF_KEY_IMAGE_NORMAL; the same index selects the same key.
     */
    public static final int[] RF_KEY_IMAGE_PRESS = new int[]{R.drawable.remote_controller_key_vertical_open_press,
            R.drawable.remote_controller_key_vertical_close_press,
            R.drawable.remote_controller_key_horizontal_open_press,
            R.drawable.remote_controller_key_horizontal_close_press, R.drawable.remote_controller_key_stop_press,
            R.drawable.remote_controller_key_lock_press, R.drawable.remote_controller_key_unlock_press,
            R.drawable.remote_controller_key_add_press, R.drawable.remote_controller_key_subtract_press,
            R.drawable.remote_controller_key_upward_press, R.drawable.remote_controller_key_downward_press,
            R.drawable.remote_controller_key_round_press, R.drawable.remote_controller_key_square_press,
            R.drawable.remote_controller_key_led_press, R.drawable.remote_controller_key_a_press,
            R.drawable.remote_controller_key_b_press, R.drawable.remote_controller_key_c_press,
            R.drawable.remote_controller_key_d_press, R.drawable.remote_controller_key_e_press,
            R.drawable.remote_controller_key_f_press, R.drawable.remote_controller_key_g_press,
            R.drawable.remote_controller_key_h_press, R.drawable.remote_controller_key_i_press,
            R.drawable.remote_controller_key_j_press};

    /**
     * Selector drawables for the same 24 keys in the same order. A selector lets the view switch
     * between normal and pressed images by state instead of swapping them in code.
     */
    public static final int[] RF_KEY_SELECTOR = new int[]{R.drawable.remote_controller_key_vertical_open_selector,
            R.drawable.remote_controller_key_vertical_close_selector,
            R.drawable.remote_controller_key_horizontal_open_selector,
            R.drawable.remote_controller_key_horizontal_close_selector, R.drawable.remote_controller_key_stop_selector,
            R.drawable.remote_controller_key_lock_selector, R.drawable.remote_controller_key_unlock_selector,
            R.drawable.remote_controller_key_add_selector, R.drawable.remote_controller_key_subtract_selector,
            R.drawable.remote_controller_key_upward_selector, R.drawable.remote_controller_key_downward_selector,
            R.drawable.remote_controller_key_round_selector, R.drawable.remote_controller_key_square_selector,
            R.drawable.remote_controller_key_led_selector, R.drawable.remote_controller_key_a_selector,
            R.drawable.remote_controller_key_b_selector, R.drawable.remote_controller_key_c_selector,
            R.drawable.remote_controller_key_d_selector, R.drawable.remote_controller_key_e_selector,
            R.drawable.remote_controller_key_f_selector, R.drawable.remote_controller_key_g_selector,
            R.drawable.remote_controller_key_h_selector, R.drawable.remote_controller_key_i_selector,
            R.drawable.remote_controller_key_j_selector};

    /**
     * Checkable drawables for the same 24 keys, again index-aligned with the three arrays above.
     * Index 23 is key j here as everywhere else.
     */
    public static final int[] RF_KEY_CHECKABLE = new int[]{R.drawable.remote_controller_key_vertical_open_checkable,
            R.drawable.remote_controller_key_vertical_close_checkable,
            R.drawable.remote_controller_key_horizontal_open_checkable,
            R.drawable.remote_controller_key_horizontal_close_checkable,
            R.drawable.remote_controller_key_stop_checkable, R.drawable.remote_controller_key_lock_checkable,
            R.drawable.remote_controller_key_unlock_checkable, R.drawable.remote_controller_key_add_checkable,
            R.drawable.remote_controller_key_subtract_checkable, R.drawable.remote_controller_key_upward_checkable,
            R.drawable.remote_controller_key_downward_checkable, R.drawable.remote_controller_key_round_checkable,
            R.drawable.remote_controller_key_square_checkable, R.drawable.remote_controller_key_led_checkable,
            R.drawable.remote_controller_key_a_checkable, R.drawable.remote_controller_key_b_checkable,
            R.drawable.remote_controller_key_c_checkable, R.drawable.remote_controller_key_d_checkable,
            R.drawable.remote_controller_key_e_checkable, R.drawable.remote_controller_key_f_checkable,
            R.drawable.remote_controller_key_g_checkable, R.drawable.remote_controller_key_h_checkable,
            R.drawable.remote_controller_key_i_checkable, R.drawable.remote_controller_key_j_checkable};

    /**
     * Request codes passed when starting an activity for a result. The code returned to
     * onActivityResult tells which launch the result belongs to, so each screen compares it
     * against these constants. Codes run from 101 to 136.
     */
    public static final class ActivityRequest {

        /**
         * The base value 100 sits just below the first real code, 101, so it can serve as a
         * default that matches no request.
         */
        public static final int BASE_REQUEST_CODE = 100;

        //登录页面
        public static final int CHOOSE_COUNTRY_AREA_REQUEST_CODE = 101;

        //新用户注册
        public static final int USER_REGISTER_CHECK_NEXT_REQUEST_CODE = 102;
        public static final int USER_FORGET_CHECK_NEXT_REQUEST_CODE = 103;
        public static final int SCAN_ACCESS_CODE_CHECK_NEXT_REQUEST_CODE = 103;

        //主页
        public static final int MAIN_DEVICE_REQUEST_CODE = 104;
        public static final int MAIN_PLACE_REQUEST_CODE = 105;
        public static final int GATEWAY_NODE_LIST_REQUEST_CODE = 106;
        public static final int GATEWAY_DEVICE_LINKAGE_LIST_REQUEST_CODE = 107;
        public static final int GATEWAY_DEVICE_LINKAGE_SETTING_REQUEST_CODE = 108;
        public static final int MANAGE_PLACE_REQUEST_CODE = 109;
        public static final int DEVICE_CONTROL_REQUEST_CODE = 110;
        public static final int MANAGE_PLACE_CHOOSE_IMAGE = 111;
        public static final int SUBSITE_ACCOUNT_MANAGE_REQUEST_CODE = 112;
        public static final int SUBSITE_ACCOUNT_CHECK_NEXT_REQUEST_CODE = 113;
        public static final int SUBORDINATE_ACCOUNT_ADVANCED_SETTING_REQUEST_CODE = 114;
        public static final int DEVICE_BASIC_SETTING_REQUEST_CODE = 115;
        public static final int DEVICE_INFORMATION_REQUEST_CODE = 116;
        public static final int DEVICE_ADVANCED_SETTING_REQUEST_CODE = 117;
        public static final int DEVICE_DELETE_DEVICE_REQUEST_CODE = 118;

        /**
         * The personal-centre and media codes continue the numbering after the main-page block
         * without a gap.
         */
        public static final int PERSONAL_CENTER_REQUEST_CODE = 119;
        public static final int PERSONAL_CENTER_FIRMWARE_UPGRADE_REQUEST_CODE = 120;
        public static final int OPERATION_TIMER_REQUEST_CODE = 121;
        /**
         * Load and crop steps come in adjacent pairs: 122 and 123 for the profile photo, 124 and
         * 125 for the place image. The two steps of one flow can therefore be told apart when the
         * second activity returns.
         */
        public static final int LOAD_PROFILE_PHOTO_REQUEST_CODE = 122;
        public static final int CROP_PROFILE_PHOTO_REQUEST_CODE = 123;
        public static final int LOAD_PLACE_IMAGE_REQUEST_CODE = 124;
        public static final int CROP_PLACE_IMAGE_REQUEST_CODE = 125;
        public static final int MAIN_SYSTEM_MESSAGE_REQUEST_CODE = 126;

        //允许app访问定位权限
        public static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 128;
        /**
         * Numeric order and line order differ here: 127 is declared after 128. That has no effect
         * on matching, which only compares values.
         */
        public static final int LOCAL_RECORD_AUDIO_REQUEST_CODE = 127;
        public static final int IPCAMERA_FULL_SCREEN_REQUEST_CODE = 129;
        /**
         * A general permission request code, distinct from the location (128) and audio (127)
         * codes above.
         */
        public static final int PERMISSION_REQUEST_CODE = 130;

        /**
         * The remote-controller flow uses 131 to 136, the highest request codes in this class; a
         * new request code would take 137.
         */
        public static final int RF_CONVERTER_REMOTE_CONTROLLER_REQUEST_CODE = 131;
        public static final int RF_CONVERTER_ADD_REMOTE_CONTROLLER_REQUEST_CODE = 132;
        public static final int REMOTE_CONTROLLER_ADD_KEY_REQUEST_CODE = 133;
        public static final int REMOTE_CONTROLLER_SETTING_KEY_REQUEST_CODE = 134;
        public static final int REMOTE_CONTROLLER_WAITING_REQUEST_CODE = 135;
        public static final int REMOTE_CONTROLLER_KEY_WAITING_REQUEST_CODE = 136;
    }

    /**
     * Result codes set by a finishing activity and read by the one that launched it.
     * BASE_RESULT_CODE 0 equals the platform's Activity.RESULT_CANCELED, so a screen closed
     * without setting a result also arrives as 0. The custom codes here are all positive, so none
     * equals RESULT_OK, which is -1.
     */
    public static final class ActivityResult {

        public static final int BASE_RESULT_CODE = 0;

        //登录页面
        public static final int CHOOSE_COUNTRY_AREA = 1;

        //新用户注册
        public static final int USER_REGISTER_FINISH = 2;

        //忘记密码
        public static final int USER_FORGET_FINISH = 3;

        //管理站点
        public static final int SUBSITE_ACCOUNT_FINISH = 5;

        public static final int SUBORDINATE_ADVANCED_SETTING = 6;
        /**
         * Sits between the account-setting code (6) and the account-data code (8). The largest
         * result code declared in this class is 10.
         */
        public static final int LOGOUT_RESULT = 7;

        public static final int CHANGE_ACCOUNT_DATA = 8;

        //通用
        public static final int USER_REGISTER_ACCESS_CODE = 3;

        //预案添加编辑
        public static final int MANAGE_PLACE_CHOOSE_IMAGE = 4;

        //遥控器
        public static final int REMOTE_CONTROLLER_SETTING_KEY_RESULT_CODE = 9;
        /**
         * 10 is the highest result code in use, so a new one would start at 11.
         */
        public static final int REMOTE_CONTROLLER_WAITING_RESULT_CODE = 10;
    }

    /**
     * Ways of adding a new device, numbered 0 to 5 with 0 as the base value. The two IPC codes, 2
     * and 4, separate plain and _neye cameras, matching the paired IPCAMERA_* folders above.
     */
    public static final class AddNewDeviceMethod {

        public final static int BASE_METHOD = 0;
        public final static int ONE_KEY_CONFIGURE = 1;
        public final static int IPC_ONE_KEY_CONFIGURE = 2;
        public final static int LAN_SEARCH = 3;
        public final static int IPC_ONE_KEY_CONFIGURE_NEYE = 4;

        /**
         * Bluetooth setup takes 5, the next value after the four network methods, so existing
         * stored or passed values keep their meaning.
         */
        public final static int BLUE_CONFIGURE = 5;
    }

    /**
     * Routes for sending data. Numerically ALL is 3, which equals LOCAL | REMOTE (1 | 2), and BASE
     * is 0.
     */
    public static final class SendDataMethod {

        public final static int BASE = 0;
        public final static int LOCAL = 1;
        public final static int REMOTE = 2;
        public final static int ALL = 3;
    }

    /**
     * Holds two separate code groups that reuse 1 and 2: the subsite add/modify pair and the three
     * list-display modes. The value alone does not tell which group it belongs to, so the reader
     * must know which extra carried it. UNKNOW, 0, is shared by both groups.
     */
    public static final class EnterPageMethod {

        public final static int UNKNOW = 0;

        //地图选择预案：1--添加新预案，2--编辑旧预案
        public final static int ADD_NEW_SUBSITE = 1;
        public final static int MODIFY_SUBSITE = 2;

        //展示预案列表方式：1---设备列表展示，2---预案列表展示，3---网关节点展示
        public final static int DEVICE_LIST_SHOW = 1;
        public final static int PLACE_LIST_SHOW = 2;
        public final static int GATEWAY_NODE_LIST_SHOW = 3;
    }

    /**
     * MOBILE 0 and WIFI 1 equal the platform's ConnectivityManager.TYPE_MOBILE and TYPE_WIFI, so
     * platform type values compare directly against them. NONE, -1, covers the no-connection case.
     */
    public static final class NetworkConnectType {

        public final static int TYPE_NONE = -1;
        public final static int TYPE_MOBILE = 0;
        public final static int TYPE_WIFI = 1;
    }

    /**
     * -1 means unknown. That is also DefaultData.SHARED_GETINT, so an int read from
     * SharedPreferences with that default comes back as UNKNOW when the key was never written.
     */
    public static final class AccountType {

        public final static int UNKNOW = -1;
        public final static int MASTER_ACCOUNT = 0;
        public final static int SUBORDINATE_ACCOUNT = 1;
    }

    /**
     * LoginMethod and LoginMode both use -1 for unknown and 0 and 1 for the two choices. As with
     * AccountType, a missing preference read with SHARED_GETINT gives -1 and so lands on UNKNOW.
     */
    public static final class LoginMethod {

        public final static int UNKNOW = -1;
        public final static int MANUAL_LOGIN = 0;
        public final static int AUTO_LOGIN = 1;
    }

    public static final class LoginMode {

        public final static int UNKNOW = -1;
        public final static int UNCHECK_AUTO_LOGIN = 0;
        public final static int CHECK_AUTO_LOGIN = 1;
    }

    /**
     * Tells a place adapter which screen it serves, manage (0) or main (1), with -1 meaning not
     * set.
     */
    public static final class PlaceAdapterType {

        public final static int UNKNOW = -1;
        public final static int MANAGE_PLACE_TYPE = 0;
        public final static int MAIN_PLACE_TYPE = 1;
    }

    /**
     * Selects which manual or policy page to show, 1 to 6, with 0 as base. It travels through
     * Extra.USER_MANUAL_TYPE.
     */
    public static final class UserManualType {

        public final static int BASE = 0;
        public final static int USER_MANAGE = 1;
        public final static int DEVICE_MANAGE = 2;
        public final static int PLACE_MANAGE = 3;
        public final static int DEVICE_CONTROL = 4;
        public final static int ANNOUNCEMENTS = 5;
        public final static int PRIVACY_POLICY = 6;
    }

    /**
     * Message levels 1 to 3 above a base of 0. These are plain codes, so any ordering by severity
     * is up to the caller.
     */
    public static final class SystemMessageLevel {

        public final static int LEVEL_BASE = 0;
        public final static int MESSAGE_LEVEL1 = 1;
        public final static int MESSAGE_LEVEL2 = 2;
        public final static int MESSAGE_LEVEL3 = 3;
    }

    /**
     * Read/unread states. SHOW_UNREAD_MESSAGE, 2, is a third value beyond the read flag, so code
     * that tests status != READ_MESSAGE also treats 2 as unread.
     */
    public static final class SystemMessageStatus {

        public final static int UNREAD_MESSAGE = 0;
        public final static int READ_MESSAGE = 1;
        public final static int SHOW_UNREAD_MESSAGE = 2;
    }

    /**
     * Message type codes fall in two ranges: 200 to 205 for feedback, maintenance and version
     * notices, and 300 for the unbind request. A check such as type >= 300 therefore separates the
     * request from the notices.
     */
    public static final class SystemMessageTYPE {

        public final static int UNBIND_DEVICE_FEEDBACK_MESSAGE = 200;
        public final static int SERVER_MAINTENANCE_MESSAGE = 201;
        public final static int SOFTWARE_VERSION_UPDATE_MESSAGE = 202;
        public final static int SERVER_VERSION_UPDATE_MESSAGE = 203;

        public final static int SERVER_MAINTENANCE_MESSAGE2 = 204;
        public final static int SERVER_MAINTENANCE_MESSAGE3 = 205;

        public final static int UNBIND_DEVICE_REQUEST_MESSAGE = 300;
    }

    /**
     * Push off is 0 and on is 1. DefaultData.DEFAULT_DEVICE_PUSH and DEFAULT_SYSTEM_PUSH are both
     * 0, so push starts disabled unless changed.
     */
    public static final class UserPushSetting {

        public final static int DISABLE_PUSH = 0;
        public final static int ENABLE_PUSH = 1;
    }

    /**
     * The thresholds are bytes, so each fits -128..127 and can be compared with a signed RSSI byte
     * without widening surprises. They go from strongest to weakest: a reading of -70 is below -63
     * but at or above -74, which puts it in the second band.
     */
    public static final class WifiRssiLevel {

        public final static byte WIFI_RSSI_LEVEL0 = -63;   // 3：-63~0
        public final static byte WIFI_RSSI_LEVEL1 = -74;   // 2：-74~-65
        public final static byte WIFI_RSSI_LEVEL2 = -85;   // 1：-85~-76
    }

    /**
     * Two states: firmware unchanged (0) or updated (1).
     */
    public static final class FirmwareUpdate {

        public final static int FIRMWARE_CONSTANT = 0;
        public final static int FIRMWARE_UPDATED = 1;
    }

    /**
     * Bit mask: BOTH_REVERSAL, 3, is VERTICAL_REVERSAL | HORIZONTAL_REVERSAL (1 | 2). Testing (3 &
     * HORIZONTAL_REVERSAL) != 0 gives true, and (1 & HORIZONTAL_REVERSAL) != 0 gives false.
     */
    public static final class IPCameraFlipStatus {
        // 摄像机图像翻转（掩码）：bit0：垂直翻转，bit1：水平翻转
        // 0x00：没有翻转，0x01：垂直翻转，0x02：水平翻转，0x03：上下水平同时翻转
        public final static int NO_REVERSAL = 0;
        public final static int VERTICAL_REVERSAL = 1;
        public final static int HORIZONTAL_REVERSAL = 2;
        public final static int BOTH_REVERSAL = 3;
    }

    /**
     * Device types 1 to 9 are numbered in a row. BASE_DEVICE_TYPE and ALL_DEVICE are both 0, so a
     * filter value of 0 means every type.
     */
    public static final class DeviceType {

        public final static int BASE_DEVICE_TYPE = 0;
        public final static int ALL_DEVICE = 0;
        public final static int SMART_GATEWAY_TYPE = 1;
        public final static int DOOR_CONTROL_TYPE = 2;
        public final static int WINDOW_CONTROL_TYPE = 3;
        public final static int CURTAIN_CONTROL_TYPE = 4;
        public final static int SMART_LIGHT_TYPE = 5;
        public final static int SMART_PLUG_TYPE = 6;
        public final static int SMART_SWITCH_TYPE = 7;
        public final static int IP_CAMERA_TYPE = 8;
        public final static int WATER_HEATER_TYPE = 9;
        public final static int DEVICE_TYPE_LENGTH = 10;    //用于归类判断：(deviceType > DeviceType.BASE_DEVICE_TYPE && deviceType < DeviceType.DEVICE_TYPE_LENGTH)，按顺序+1
        /**
         * ZIGBEE_SENSOR_TYPE, 33, is outside the 1..9 range, so the range test in the comment
         * above rejects it: 33 < 10 is false. A new type appended to the run would take 10, and
         * DEVICE_TYPE_LENGTH would then have to become 11 to include it.
         */
        public final static int ZIGBEE_SENSOR_TYPE = 33;
    }

    /**
     * Project numbers repeat across model families. PROJECT_YET6950_WFR, PROJECT_YET8002_WFR,
     * PROJECT_YET404_WFR and PROJECT_YET6200_ZB are all 1, and several names share 5, 6, 7 and so
     * on. A project value therefore identifies a model only together with the device type, which
     * is read from the neighbouring position given by DEVICE_TYPE_INDEX. A switch on project
     * values alone cannot list two equal constants as case labels.
     */
    public static final class DeviceProject {

        public final static int BASE_DEVICE_PROJECT = 0;

        /**
         * Project codes start at 1 and BASE_DEVICE_PROJECT is 0, so 0 never names a real model.
         */
        public final static int PROJECT_YET402_WFR = 2;
        public final static int PROJECT_YET401_WFR = 3;
        public final static int PROJECT_YET402T_WFR = 4;
        public final static int PROJECT_YET402JY_WFR = 6;

        public final static int PROJECT_YET402WFR_V2_0 = 7;

        public final static int PROJECT_YET404WFR_V3_0 = 8;
        public final static int PROJECT_YET404WFR_V3_0_S36 = 10;
        public final static int PROJECT_YET402WFR_V3_0 = 9;
        public final static int PROJECT_YET402WFR_V3_0_MLXY_A = 12;
        public final static int PROJECT_YET402WFR_V3_0_MLXY_B = 13;

        public final static int PROJECT_YET402WFR_V4_0 = 14;

        public final static int PROJECT_YET6950_WFR = 1;

        public final static int PROJECT_YET6955_WFR = 5;
        public final static int PROJECT_YET6956_WFR = 6;
        public final static int PROJECT_YET6956_WFR_V2 = 7;
        public final static int PROJECT_YET6956_WFR_V3 = 9;

        public final static int PROJECT_YET866WFR_V3_0 = 7;

        public final static int PROJECT_YET6955_WFR_V2 = 8;

        public final static int PROJECT_YET8002_WFR = 1;

        public final static int PROJECT_YET846_WFR = 1;

        public final static int PROJECT_YET848_WFR = 1;

        /**
         * The PORJECT_ spelling is part of these identifiers; references must use it as written.
         * The values 10 to 17 continue the 6956 numbering that starts at 6 above.
         */
        public final static int PORJECT_YET6956_WFR_V3_S12 = 10;
        public final static int PORJECT_YET6956_WFR_V4 = 11;
        public final static int PORJECT_YET6956_Intelligent_VOICE = 12;
        public final static int PORJECT_YET6956_3_1 = 13;

        public final static int PORJECT_YET6956_7_0 = 14;
        public final static int PORJECT_YET6956_6_0 = 15;
        public final static int PORJECT_YET6956_8_0 = 16;
        public final static int PORJECT_YET6956_9_0 = 17;

        public final static int PROJECT_YETSC403_WFR = 5;
        public final static int PROJECT_YET404_WFR = 1;

        public final static int PROJECT_YET402YJ_WFR = 11;


        public final static int PROJECT_YET858_WFR = 2;
        public final static int PROJECT_YET906_WFR = 9;

        public final static int PROJECT_YET845_WFR = 5;
        public final static int PROJECT_YET863_WFR = 6;
        public final static int PROJECT_YET847_WFR = 2;
        public final static int PROJECT_YET868_WFR = 4;
        public final static int PROJECT_YET866_WFR = 1;

        public final static int PROJECT_YET6006 = 8;

        /**
         * The ZB group counts down from 5 to 1 in line order, and the WF group below from 4 to 1.
         * Only the values matter, not the order of the lines.
         */
        public final static int PROJECT_YET6204_ZB = 5;
        public final static int PROJECT_YET6203_ZB = 4;
        public final static int PROJECT_YET6202_ZB = 3;
        public final static int PROJECT_YET6201_ZB = 2;
        public final static int PROJECT_YET6200_ZB = 1;

        public final static int PROJECT_YET6005_WF = 4;
        public final static int PROJECT_YET6004_WF = 3;
        public final static int PROJECT_YET6003_WF = 2;
        public final static int PROJECT_YET6002_WF = 1;

        public final static int PROJECT_YET6131_WF = 1;

        public final static int PROJECT_WANSVIEW_NEYE_WF = 2;
        public final static int PROJECT_WANSVIEW_WF = 1;
    }

    /**
     * Keys into the per-user preferences file. The stored string is the lookup key, so changing
     * one of these strings makes values saved under the old string unreadable, while renaming the
     * Java constant alone is harmless.
     */
    public static final class SharedUserKey {

        public final static String CURRENT_ACCOUNT = "current_account";
        public final static String MASTER_ACCOUNT = "master_account";
        public final static String SUBORDINATE_NUMBER = "subordinate_number";
        public final static String SUBORDINATE_MAX = "subordinate_max";
        public final static String LOGIN_MODE = "login_mode";
        public final static String PLACE_MAX_TYPE = "place_max_type";
        public final static String LOGIN_METHOD = "login_method";
        /**
         * "devicepush" and "systempush" have no underscore, unlike the other keys. They must stay
         * exactly as written to keep reading values already stored under them.
         */
        public final static String DEVICE_PUSH = "devicepush";
        public final static String SYSTEM_PUSH = "systempush";
        public final static String ACCOUNT_TYPE = "account_type";

        /**
         * The constant is named MEW_MESSAGE but its stored key string is "new_message"; callers
         * must refer to it by the constant name as written.
         */
        public final static String MEW_MESSAGE = "new_message";
    }

    /**
     * Keys for the global preferences file. They hold device-wide data such as the chosen server
     * domain and IP, and the local and server version codes, so the two versions can be compared
     * after reading both.
     */
    public static final class SharedGlobalKey {

        public final static String DEVICETOKEN = "device_token";
        public final static String WIFI_SSID = "wifi_ssid";
        public final static String WIFI_PASSWORD = "wifi_password";
        public final static String CURRENT_SERVER_DOMAIN = "current_server_domain";
        public final static String CURRENT_SERVER_IP = "current_server_ip";
        public final static String LOCAL_VERSION_CODE = "local_version_code";
        public final static String SERVER_VERSION_CODE = "server_version_code";
        public final static String PUSH_TOKEN = "push_token";
    }

    /**
     * The two preference file names, one global and one per user. SharedGlobalKey keys belong in
     * GLOBAL_VARIABLE and SharedUserKey keys in USER_PERSONAL, so a key read from the other file
     * finds nothing.
     */
    public static final class SharedName {

        public final static String GLOBAL_VARIABLE = "global_variable";
        public final static String USER_PERSONAL = "user_personal";
    }

    /**
     * Intent extra keys. An extra is found only by exact string match, so sender and receiver must
     * both use the same constant. The _MAC, _SSID and _DID keys carry identifiers for the device
     * being added or opened.
     */
    public static final class Extra {

        public final static String USER_ACCOUNT = "user_account";
        public final static String BLUETOOTH_NAME = "bluetooth_name";
        public final static String USER_PHONE_NUMBER = "user_phone_number";

        public final static String NETWORK_STATUS = "network_status";
        public final static String BROADCAST_SEND_COMMAND = "broadcast_send_command";

        public final static String ADD_DEVICE_METHOD = "add_device_method";
        public final static String ADD_DEVICE_APP_IP = "add_device_app_ip";
        public final static String ADD_DEVICE_APP_MAC = "add_device_app_mac";
        public final static String ADD_DEVICE_AP_SSID = "add_device_ap_ssid";
        public final static String ADD_DEVICE_AP_PASSWORD = "add_device_ap_password";
        public final static String ADD_DEVICE_AP_BSSID = "add_device_ap_bssid";
        public final static String ADD_DEVICE_AP_SSID_HIDDEN = "add_device_ap_ssid_hidden";

        public final static String ADD_IPCAMERA_DID = "add_ipcamera_did";

        public final static String ADD_SUBSITE_COUNTRY_CODE = "add_subsite_country_code";
        public final static String ADD_SUBSITE_PHONE_CODE = "add_subsite_phone_code";
        public final static String ADD_SUBSITE_PHONE_NUMBER = "add_subsite_phone_number";
        public final static String ADD_DEVICE_BLE_MAC = "add_device_ble_mac";

        public final static String EDIT_SUBSITE_PHONE_NUMBER = "edit_subsite_phone_number";

        public final static String ADD_IPCAMERA_AP_SSID = "add_ipcamera_ap_ssid";
        public final static String ADD_IPCAMERA_AP_PASSWORD = "add_ipcamera_ap_password";

        public final static String DEVICE_NAME = "device_name";
        public final static String DEVICE_MAC = "device_mac";
        public final static String DEVICE_TYPE = "device_type";
        public final static String DEVICE_PROJECT = "device_project";
        public final static String DEVICE_CONNECT_MODE = "device_connect_mode";
        public final static String DEVICE_BLE_MAC = "device_ble_mac";

        public final static String REMOTE_CONTROLLER = "remote_controller";

        public final static String OPERATION_TIMER_TYPE = "operation_timer_type";
        public final static String OPERATION_TIMER_MAX_TYPE = "operation_timer_max_type";
        public final static String OPERATION_TIMER_DEVICE_PROJECT = "operation_timer_device_project";
        public final static String OPERATION_TIMER_DEVICE_TYPE = "operation_timer_device_type";
        public final static String OPERATION_TIMER_DEVICE_MAC = "operation_timer_device_mac";

        public final static String GATEWAY_MAC_POSITION = "gateway_mac_position";
        public final static String IPCAMERA_VERSION_NUMBER = "ipcamera_version_number";
        public final static String IPCAMERA_PLAYER_DID = "ipcamera_player_did";
        public final static String IPCAMERA_PLAYER_USERNAME = "ipcamera_player_username";
        public final static String IPCAMERA_PLAYER_PASSWORD = "ipcamera_player_password";
        public final static String MANAGE_PLACE_CHOOSE_IMAGE_URI = "manage_place_choose_image_uri";
        public final static String MANAGE_PLACE_CHOOSE_IMAGE = "manage_place_choose_image";
        public final static String MANAGE_PLACE_NAME = "manage_place_name";

        public final static String REMOTE_CONTROLLER_KEY_ORDER = "remote_controller_key_order";
        public final static String REMOTE_CONTROLLER_KEY_POSITION = "remote_controller_key_position";
        public final static String REMOTE_CONTROLLER_ORDER = "remote_controller_order";
        public final static String REMOTE_CONTROLLER_LEARNING_MODE = "remote_controller_learning_mode";
        public final static String REMOTE_CONTROLLER_LEARNING_RESULT = "remote_controller_learning_result";

        public final static String RF_CONVERTER_REMOTE_CONTROLLER = "rf_converter_remote_controller";
        public final static String REMOTE_CONTROLLER_ADD_RESULT = "remote_controller_add_result";
        public final static String RF_CONVERTER_ENTER_MODE = "rf_converter_enter_mode";
        public final static String RF_CONVERTER_MAX_REMOTE_ORDER = "rf_converter_max_remote_order";
        public final static String RF_CONVERTER_MAX_REMOTE_KEY_ORDER = "rf_converter_max_remote_key_order";

        public final static String SUBORDINATE_ADVANCED_SETTING_ACCOUNT = "subordinate_advanced_setting_account";

        public final static String DEVICE_LINKAGE_CURRENT_ORDER = "device_linkage_current_order";
        public final static String DEVICE_LINKAGE_MAX_ORDER = "device_linkage_max_order";
        public final static String DEVICE_LINKAGE_SETTING_METHOD = "device_linkage_setting_method";

        public final static String USER_MANUAL_TYPE = "user_manual_type";

        public final static String SUBORDINATE_VALID_DEVICE = "subordinate_valid_device";
        public final static String SUBORDINATE_VALID_DATE = "subordinate_valid_date";
        public final static String ACTIVE_DEVICES = "active_devices";
        public final static String ADD_DEVICE_TASK_COUNT = "add_device_task_count";
        public final static String ADD_DEVICE_TYPE = "add_device_type";

        public final static String ENTER_LIST_WAY = "enter_list_way";

        public final static String USER_LOGIN_MODE = "user_login_mode";

        public final static String ENTER_FROM_PAGE = "enter_from_page";
        /**
         * Values for ENTER_FROM_PAGE are Strings, "1" and "2", not ints. They must be compared
         * with equals(), and reading them as ints from the Intent yields the default instead.
         */
        public final static String ENTER_FROM_PAGE_VALUE_FROM_STARTACTIVITY = "1";
        public final static String ENTER_FROM_PAGE_VALUE_FROM_USERLOGINACTIVITY = "2";

        /**
         * Unlike the other keys this one ends in an underscore, a prefix form; appending a number
         * such as 2 produces "num_2".
         */
        public final static String NUM = "num_";

        public final static String DEVICE_TYPE_POSITION = "device_type_position";
        public final static String PLACE_TYPE_POSITION = "place_type_position";
        public final static String MANAGE_PLACE_TYPE = "manage_place_type";

        public final static String USER_REGISTER_COUNTRY_CODE = "user_register_country_code";
        public final static String USER_REGISTER_PHONE_CODE = "user_register_phone_code";
        public final static String USER_REGISTER_CHOOSE_COUNTRY_AREA = "user_register_choose_country_area";

        public final static String USER_FORGET_PHONE_NUMBER = "user_forget_phone_number";

        public final static String UDP_MONITOR_RECEIVE_DEVICE_MAC = "udp_monitor_receive_device_mac";
        public final static String UDP_MONITOR_RECEIVE_DEVICE_TYPE = "udp_monitor_receive_device_type";
        public final static String UDP_MONITOR_RECEIVE_DEVICE_COMMAND = "udp_monitor_receive_device_command";
        public final static String UDP_MONITOR_RECEIVE_IP = "udp_monitor_receive_ip";
        public final static String UDP_MONITOR_RECEIVE_DEVICE_DATA = "udp_monitor_receive_device_data";
        public final static String UDP_MONITOR_RECEIVE_DEVICE_DATA_LENGTH = "udp_monitor_receive_device_data_length";
        public final static String UDP_MONITOR_RECEIVE_PACKAGE = "udp_monitor_receive_package";
    }

    /**
     * Timer intervals. If SEND_CAPTCHA_COUNT_TIME, 1000, is the tick in milliseconds, counting
     * down DefaultData.SEND_CAPTCHA_WAIT, 60, steps lasts 60 seconds.
     */
    public static final class ThreadTime {

        public final static int SEND_CAPTCHA_COUNT_TIME = 1000;
        public final static int CHECK_NETWORK_CHANGE_INTERVAL = 3000;
    }

    /**
     * Intent actions for broadcasts. A receiver gets an Intent only when its filter lists the
     * exact same action string. The UDP_MONITOR_* actions pair with the UDP_MONITOR_RECEIVE_*
     * extra keys that carry the payload.
     */
    public static final class BroadcastAction {

        public final static String CHECK_NETWORK_STATUS_CHANGE = "check_network_status_change";

        public final static String UDP_MONITOR_RECEIVE_LAN_SEARCH_DATA = "udp_monitor_receive_lan_search_data";
        public final static String UDP_MONITOR_RECEIVE_SCAN_INFORMATION = "udp_monitor_receive_scan_information";
        public final static String UDP_MONITOR_RECEIVE_CONTROL_STATUS = "udp_monitor_receive_control_status";
        public final static String UDP_MONITOR_RECEIVE_SETTING_STATUS = "udp_monitor_receive_setting_status";
        public final static String UDP_MONITOR_RECEIVE_UPGRADE_STATUS = "udp_monitor_receive_upgrade_status";
        public final static String UDP_MONITOR_RECEIVE_REPORT_INFORMATION = "udp_monitor_receive_report_information";
        public final static String UDP_MONITOR_RECEIVE_BLUE_SCAN_INFORMATION = "udp_monitor_receive_blue_scan_information";
    }

    //整体app--handler消息组
    public static final class Msg {

        //MainPage
        public final static int MAIN_PAGE_GET_SERVER_DATABASE = 1;
        /**
         * Handler what codes. Every value from 1 to 67 is used exactly once across the class,
         * though not in line order, so one Handler can switch over any of them without a clash.
         * The next free value is 68.
         */
        public final static int MAIN_PAGE_NETWORK_TIME_OUT = 2;
        public final static int MAIN_PAGE_REFRESH_PAGE = 3;

        public final static int TCP_SERVICE_RECEIVE_DATA_SUCCESS = 4;

        public final static int CHECK_NETWORK_STATUS_CHANGE = 5;

        //推送状态判断
        public final static int SMART_CONFIGURE_ADD_DEVICE_FEEDBACK_SUCCESS = 6;
        public final static int SMART_CONFIGURE_ADD_DEVICE_SUCCESS = 7;
        public final static int SMART_CONFIGURE_ADD_DEVICE_FAILED = 8;

        //轮询服务器设备
        public final static int UDP_SERVICE_RECEIVE_PACKAGE = 9;
        /**
         * HTTP fetch and delete messages, 10 to 14, following the UDP package message at 9.
         */
        public final static int HTTP_GET_ALL_DEVICES = 10;
        public final static int HTTP_GET_ALL_PLACES = 11;
        public final static int HTTP_GET_ALL_SUBSITE_ACCOUNT = 12;
        public final static int HTTP_DELETE_DEVICE = 13;
        public final static int HTTP_GET_DEVICE_DATA = 14;

        //各种设备状态轮询
        public final static int DEVICE_SMART_GATEWAY_HTTP_GETDATA = 15;

        /**
         * Each motorised device has a send-timeout code, an image-change code and an HTTP fetch
         * code in consecutive values: door 16 to 18, window 19 to 21, curtain 22 to 24. Plug and
         * switch have only timeout and fetch.
         */
        public final static int DEVICE_DOOR_CONTROL_SEND_TIMEOUT = 16;
        public final static int DEVICE_DOOR_CONTROL_IMAGECHANGE_TIME = 17;
        public final static int DEVICE_DOOR_CONTROL_HTTP_GETDATA = 18;

        public final static int DEVICE_WINDOW_CONTROL_SEND_TIMEOUT = 19;
        public final static int DEVICE_WINDOW_CONTROL_IMAGECHANGE_TIME = 20;
        public final static int DEVICE_WINDOW_CONTROL_HTTP_GETDATA = 21;

        public final static int DEVICE_CURTAIN_CONTROL_SEND_TIMEOUT = 22;
        public final static int DEVICE_CURTAIN_CONTROL_IMAGECHANGE_TIME = 23;
        public final static int DEVICE_CURTAIN_CONTROL_HTTP_GETDATA = 24;

        public final static int DEVICE_PLUG_CONTROL_SEND_TIMEOUT = 25;
        public final static int DEVICE_PLUG_CONTROL_HTTP_GETDATA = 26;

        public final static int DEVICE_SWITCH_CONTROL_SEND_TIMEOUT = 27;
        public final static int DEVICE_SWITCH_CONTROL_HTTP_GETDATA = 28;

        public final static int DEVICE_PLUG_ADVANCED_UPDATE_TIMER = 29;

        public final static int DEVICE_MOTION_SENSOR_HTTP_GETDATA = 30;
        public final static int DEVICE_DOOR_SENSOR_HTTP_GETDATA = 31;
        public final static int DEVICE_SMOKE_SENSOR_HTTP_GETDATA = 32;
        public final static int DEVICE_COMBUSTIBLE_GAS_SENSOR_HTTP_GETDATA = 33;
        public final static int DEVICE_WATER_SENSOR_HTTP_GETDATA = 34;

        /**
         * Declared here next to the plug timer, but numbered 62, after the remote-controller and
         * light codes further down.
         */
        public final static int DEVICE_LIGHT_ADVANCED_UPDATE_TIMER = 62;

        /**
         * Water-heater codes 65 to 67 are the highest in use, placed here beside the other device
         * codes.
         */
        public final static int DEVICE_WATER_HEATER_TIMEOUT = 65;
        public final static int DEVICE_WATER_HEATER_HTTP_GETDATA = 66;
        public final static int DEVICE_HEATER_ADVANCED_UPDATE_TIMER = 67;

        //监听注册验证码 35->
        public final static int USER_REGISTER_CAPTCHA_COUNT_TIME = 35;
        /**
         * Each captcha or authentication flow pairs a COUNT_TIME code with the next value as
         * READY: 35/36, 37/38, 39/40, 41/42. This lets one Handler tell a countdown tick from the
         * end of the wait.
         */
        public final static int USER_REGISTER_CAPTCHA_READY = 36;

        //监听忘记密码验证码 37->
        public final static int USER_FORGET_CAPTCHA_COUNT_TIME = 37;
        public final static int USER_FORGET_CAPTCHA_READY = 38;

        //用于监听获取发送短信验证码倒计时 39->
        public final static int SUB_ACCOUNT_CAPTCHA_COUNT_TIME = 39;
        public final static int SUB_ACCOUNT_CAPTCHA_READY = 40;

        public final static int USER_AUTHENTICATION_COUNT_TIME = 41;
        public final static int USER_AUTHENTICATION_READY = 42;

        /**
         * Start and stop codes for voice transfer, 43 and 44, adjacent so the pair stays easy to
         * find in a switch.
         */
        public final static int IPCAMERA_VOICE_TRANSFER_START_TIMER = 43;
        public final static int IPCAMERA_VOICE_TRANSFER_STOP_TIMER = 44;

        //添加IPCamera相关的消息
        public final static int IPCAMERA_SEARCH_FIND_CAMERA = 45;
        public final static int IPCAMERA_SEARCH_FINISH = 46;
        public final static int IPCAMERA_CONFIGURE_ADD_NEW_SUCCESS = 47;
        public final static int IPCAMERA_CONFIGURE_ADD_NEW_FAILED = 48;

        //检测网络连通性
        public final static int CHECK_NETWORK_DOMAIN_NAME_FINISH = 49;

        //新的LAN常量
        public final static int LAN_SEARCH_FIND_NEW_DEVICE = 50;
        public final static int LAN_SEARCH_FOUND_COMPLETE = 51;
        public final static int LAN_SEARCH_ADD_NEW_DEVICE_SUCCESS = 52;
        public final static int LAN_SEARCH_SUCCESS = 53;

        public final static int LAN_SEARCH_FAILED = 54;

        /**
         * Remote-controller outcomes, 55 to 59, include a timeout, 57, that pairs with
         * DefaultData.REMOTE_CONTROLLER_WAITING_HOLD_TIME.
         */
        public final static int REMOTE_CONTROLLER_ADD_NEW_SUCCESS = 55;
        public final static int REMOTE_CONTROLLER_KEY_LEARNING_SUCCESS = 56;
        public final static int REMOTE_CONTROLLER_WAITING_TIME_OUT = 57;
        public final static int REMOTE_CONTROLLER_ADD_NEW_SUCCESS_CUSTOM = 58;
        public final static int REMOTE_CONTROLLER_FAILURE = 59;

        /**
         * Light control codes 60 and 61 sit after the remote-controller codes, while the light
         * timer code, 62, is declared higher up.
         */
        public final static int DEVICE_LIGHT_CONTROL_SEND_TIMEOUT = 60;
        public final static int DEVICE_LIGHT_CONTROL_HTTP_GETDATA = 61;

        /**
         * The _neye LAN-search codes, 63 and 64, are separate from the generic LAN-search codes 50
         * to 54.
         */
        public final static int LAN_SEARCH_FINISH_NEYE = 63;

        public final static int LAN_SEARCH_SEARCHED_NEYE = 64;
    }

    /**
     * Phone-number length limits. CHINESE_PHONE_NO, 11, is the digit count a mainland number is
     * checked against.
     */
    public static final class PhoneNoLength {

        //全球所有电话号码最长长度
        public final static int ALL_COUNTRY_PHONE_NO = 0;
        public final static int CHINESE_PHONE_NO = 11;
    }

    /**
     * The first brand table: codes 0 to 41 in a row, 42 entries, with CUSTOM at 0. The V3-based
     * tables below repeat these 42 values unchanged and add more, so a code under 42 names the
     * same brand in those tables.
     */
    public static final class RemoteControllerBrand {
        public final static int CUSTOM = 0;         //自定义
        public final static int BENINCA = 1;        //意大利_Benin通用
        public final static int DOORHAN = 2;        //俄罗斯_大汗
        public final static int KEY = 3;            //Key
        public final static int GBD = 4;            //GBD
        public final static int NICE_FLOR = 5;      //意大利_nice_Flor
        public final static int DEA = 6;            //DEA
        public final static int PECCININ = 7;       //PECCININ
        public final static int FADINI = 8;         //FADINI
        public final static int EQUO = 9;           //EQUO
        public final static int SOMMER = 10;        //德国_仕美
        public final static int HORMAN_ECOSTAR = 11;//Horman_EcoStar
        public final static int V2 = 12;            //V2_Europe
        public final static int ATA_PTX4 = 13;      //ATA_PTX4
        public final static int MOTOR_LINE = 14;    // MOTOR_LINE
        public final static int CENTURION = 15;     // 美国卷帘门品牌--防风口
        public final static int HI_LAND = 16;       // HiLand
        public final static int FAAC = 17;          // FAAC

        /**
         * YET is 18 here and in the V3 tables, but 1 in RemoteControllerBrand_6955_V2. The same
         * brand has different codes depending on the table.
         */
        public final static int YET = 18;           // Yet

        public final static int BFT = 19;           // BFT

        public final static int ALUTECH_AT_4 = 20;  //ALUTECH_AT_4
        public final static int NICE_SMLIO = 21;    //意大利Nice-SMLIO协议

        public final static int CAME_TOP_NA = 22;    //CAME TOP-NA
        public final static int CAME_TOP_EE = 23;    //CAME TOP-EE
        public final static int CAME_TOP_EV = 24;    //CAME TOP-EV

        public final static int HS1527 = 25;
        public final static int HT6P20D = 26;
        public final static int SMC5326 = 27;    //SMC5326
        public final static int PT2262 = 28;
        public final static int AUSTDOOR = 29;

        public final static int F9 = 30;       // 韩国卷帘门品牌
        public final static int V6_6225 = 31;     //V6_6225
        public final static int YS_1895R = 32;   //YS_1895-R
        public final static int YH_1A2 = 33;   //YH-1A2
        public final static int YH_1B2 = 34;   //YH-1B2

        public final static int HY_26LLC = 35;   //HY-26LLC
        public final static int JS_N23AA = 36;   //JS-N23AA

        public final static int SJ_2010 = 37;  //SJ-2010
        public final static int HD_08_JS_909B = 38;  //HD-08_JS-909B
        public final static int YH_JS979_A2 = 39;  //YH_JS-979-A2
        public final static int HS_JS979_AA = 40;  //HS_JS-979-AA
        public final static int TY_JS979_AA = 41;  //TY_JS-979-AA
    }

    /**
     * Extends the base table with codes 42 to 60, 61 entries in all, ending with AUTOZON at 60.
     */
    public static final class RemoteControllerBrand_6956_V3 {
        public final static int CUSTOM = 0;         //自定义
        public final static int BENINCA = 1;        //意大利_Benin通用
        public final static int DOORHAN = 2;        //俄罗斯_大汗
        public final static int KEY = 3;            //Key
        public final static int GBD = 4;            //GBD
        public final static int NICE_FLOR = 5;      //意大利_nice_Flor
        public final static int DEA = 6;            //DEA
        public final static int PECCININ = 7;       //PECCININ
        public final static int FADINI = 8;         //FADINI
        public final static int EQUO = 9;           //EQUO
        public final static int SOMMER = 10;        //德国_仕美
        public final static int HORMAN_ECOSTAR = 11;//Horman_EcoStar
        public final static int V2 = 12;            //V2_Europe
        public final static int ATA_PTX4 = 13;      //ATA_PTX4
        public final static int MOTOR_LINE = 14;    // MOTOR_LINE
        public final static int CENTURION = 15;     // 美国卷帘门品牌--防风口
        public final static int HI_LAND = 16;       // HiLand
        public final static int FAAC = 17;          // FAAC

        public final static int YET = 18;           // Yet

        public final static int BFT = 19;           // BFT

        public final static int ALUTECH_AT_4 = 20;  //ALUTECH_AT_4
        public final static int NICE_SMLIO = 21;    //意大利Nice-SMLIO协议

        public final static int CAME_TOP_NA = 22;    //CAME TOP-NA
        public final static int CAME_TOP_EE = 23;    //CAME TOP-EE
        public final static int CAME_TOP_EV = 24;    //CAME TOP-EV

        public final static int HS1527 = 25;
        public final static int HT6P20D = 26;
        public final static int SMC5326 = 27;    //SMC5326
        public final static int PT2262 = 28;
        public final static int AUSTDOOR = 29;

        public final static int F9 = 30;       // 韩国卷帘门品牌
        public final static int V6_6225 = 31;     //V6_6225
        public final static int YS_1895R = 32;   //YS_1895-R
        public final static int YH_1A2 = 33;   //YH-1A2
        public final static int YH_1B2 = 34;   //YH-1B2

        public final static int HY_26LLC = 35;   //HY-26LLC
        public final static int JS_N23AA = 36;   //JS-N23AA

        public final static int SJ_2010 = 37;  //SJ-2010
        public final static int HD_08_JS_909B = 38;  //HD-08_JS-909B
        public final static int YH_JS979_A2 = 39;  //YH_JS-979-A2
        public final static int HS_JS979_AA = 40;  //HS_JS-979-AA
        public final static int TY_JS979_AA = 41;  //TY_JS-979-AA

        /**
         * These codes start right after TY_JS979_AA, 41, with no gap, so codes stay contiguous
         * from 0.
         */
        public final static int ZT = 42;
        public final static int SPLT = 43;
        public final static int RM = 44;

        public final static int XSD = 45;  //香港XSD
        public final static int MR = 46;  //广东MR

        public final static int KP = 47;  //广东KP
        public final static int SOMFY = 48;  //法国Somfy

        public final static int LIFTMASTER = 49;  //美国丽得Liftmaster

        public final static int DOORHAN_PRO = 50;  //俄罗斯DoorhanPro

        public final static int MERLIN = 51;  //梅林MERLIN

        public final static int ROSSI = 52;  //欧尼RossiDoors

        public final static int BENINCA_WP = 53;  //自动推杆BENINCA_WP

        public final static int GARRISON = 54;  //GARRISON

        public final static int BS_T18 = 55;  //自动推杆BS_T18

        public final static int OSSD = 56;  //自动推杆OSSD

        public final static int OMK = 57;  //自动推杆OMK

        public final static int AK = 58;

        public final static int DY = 59;
        public final static int AUTOZON = 60;

    }

    /**
     * The same as RemoteControllerBrand_6956_V3 up to 60, plus 61 to 65, giving 66 entries.
     */
    public static final class RemoteControllerBrand_6956_V3_80 {
        public final static int CUSTOM = 0;         //自定义
        public final static int BENINCA = 1;        //意大利_Benin通用
        public final static int DOORHAN = 2;        //俄罗斯_大汗
        public final static int KEY = 3;            //Key
        public final static int GBD = 4;            //GBD
        public final static int NICE_FLOR = 5;      //意大利_nice_Flor
        public final static int DEA = 6;            //DEA
        public final static int PECCININ = 7;       //PECCININ
        public final static int FADINI = 8;         //FADINI
        public final static int EQUO = 9;           //EQUO
        public final static int SOMMER = 10;        //德国_仕美
        public final static int HORMAN_ECOSTAR = 11;//Horman_EcoStar
        public final static int V2 = 12;            //V2_Europe
        public final static int ATA_PTX4 = 13;      //ATA_PTX4
        public final static int MOTOR_LINE = 14;    // MOTOR_LINE
        public final static int CENTURION = 15;     // 美国卷帘门品牌--防风口
        public final static int HI_LAND = 16;       // HiLand
        public final static int FAAC = 17;          // FAAC

        public final static int YET = 18;           // Yet

        public final static int BFT = 19;           // BFT

        public final static int ALUTECH_AT_4 = 20;  //ALUTECH_AT_4
        public final static int NICE_SMLIO = 21;    //意大利Nice-SMLIO协议

        public final static int CAME_TOP_NA = 22;    //CAME TOP-NA
        public final static int CAME_TOP_EE = 23;    //CAME TOP-EE
        public final static int CAME_TOP_EV = 24;    //CAME TOP-EV

        public final static int HS1527 = 25;
        public final static int HT6P20D = 26;
        public final static int SMC5326 = 27;    //SMC5326
        public final static int PT2262 = 28;
        public final static int AUSTDOOR = 29;

        public final static int F9 = 30;       // 韩国卷帘门品牌
        public final static int V6_6225 = 31;     //V6_6225
        public final static int YS_1895R = 32;   //YS_1895-R
        public final static int YH_1A2 = 33;   //YH-1A2
        public final static int YH_1B2 = 34;   //YH-1B2

        public final static int HY_26LLC = 35;   //HY-26LLC
        public final static int JS_N23AA = 36;   //JS-N23AA

        public final static int SJ_2010 = 37;  //SJ-2010
        public final static int HD_08_JS_909B = 38;  //HD-08_JS-909B
        public final static int YH_JS979_A2 = 39;  //YH_JS-979-A2
        public final static int HS_JS979_AA = 40;  //HS_JS-979-AA
        public final static int TY_JS979_AA = 41;  //TY_JS-979-AA

        public final static int ZT = 42;
        public final static int SPLT = 43;
        public final static int RM = 44;

        public final static int XSD = 45;  //香港XSD
        public final static int MR = 46;  //广东MR

        public final static int KP = 47;  //广东KP
        public final static int SOMFY = 48;  //法国Somfy

        public final static int LIFTMASTER = 49;  //美国丽得Liftmaster

        public final static int DOORHAN_PRO = 50;  //俄罗斯DoorhanPro

        public final static int MERLIN = 51;  //梅林MERLIN

        public final static int ROSSI = 52;  //欧尼RossiDoors

        public final static int BENINCA_WP = 53;  //自动推杆BENINCA_WP

        public final static int GARRISON = 54;  //GARRISON

        public final static int BS_T18 = 55;  //自动推杆BS_T18

        public final static int OSSD = 56;  //自动推杆OSSD

        public final static int OMK = 57;  //自动推杆OMK

        public final static int AK = 58;

        public final static int DY = 59;
        public final static int AUTOZON = 60;

        /**
         * The leading underscore in _6920B makes a legal identifier out of a name that starts with
         * a digit.
         */
        public final static int _6920B = 61;
        public final static int PT2240 = 62;
        public final static int SC128 = 63;
        public final static int Novoferm_Skymaster = 64;
        public final static int FAAC_SLHLR = 65;
    }

    /**
     * Matches the V3_80 table up to 63 but stops before 64 and 65, so codes 64 and 65 are valid
     * only in the V3_80 table.
     */
    public static final class RemoteControllerBrand_6956_V3_1 {
        public final static int CUSTOM = 0;         //自定义
        public final static int BENINCA = 1;        //意大利_Benin通用
        public final static int DOORHAN = 2;        //俄罗斯_大汗
        public final static int KEY = 3;            //Key
        public final static int GBD = 4;            //GBD
        public final static int NICE_FLOR = 5;      //意大利_nice_Flor
        public final static int DEA = 6;            //DEA
        public final static int PECCININ = 7;       //PECCININ
        public final static int FADINI = 8;         //FADINI
        public final static int EQUO = 9;           //EQUO
        public final static int SOMMER = 10;        //德国_仕美
        public final static int HORMAN_ECOSTAR = 11;//Horman_EcoStar
        public final static int V2 = 12;            //V2_Europe
        public final static int ATA_PTX4 = 13;      //ATA_PTX4
        public final static int MOTOR_LINE = 14;    // MOTOR_LINE
        public final static int CENTURION = 15;     // 美国卷帘门品牌--防风口
        public final static int HI_LAND = 16;       // HiLand
        public final static int FAAC = 17;          // FAAC

        public final static int YET = 18;           // Yet

        public final static int BFT = 19;           // BFT

        public final static int ALUTECH_AT_4 = 20;  //ALUTECH_AT_4
        public final static int NICE_SMLIO = 21;    //意大利Nice-SMLIO协议

        public final static int CAME_TOP_NA = 22;    //CAME TOP-NA
        public final static int CAME_TOP_EE = 23;    //CAME TOP-EE
        public final static int CAME_TOP_EV = 24;    //CAME TOP-EV

        public final static int HS1527 = 25;
        public final static int HT6P20D = 26;
        public final static int SMC5326 = 27;    //SMC5326
        public final static int PT2262 = 28;
        public final static int AUSTDOOR = 29;

        public final static int F9 = 30;       // 韩国卷帘门品牌
        public final static int V6_6225 = 31;     //V6_6225
        public final static int YS_1895R = 32;   //YS_1895-R
        public final static int YH_1A2 = 33;   //YH-1A2
        public final static int YH_1B2 = 34;   //YH-1B2

        public final static int HY_26LLC = 35;   //HY-26LLC
        public final static int JS_N23AA = 36;   //JS-N23AA

        public final static int SJ_2010 = 37;  //SJ-2010
        public final static int HD_08_JS_909B = 38;  //HD-08_JS-909B
        public final static int YH_JS979_A2 = 39;  //YH_JS-979-A2
        public final static int HS_JS979_AA = 40;  //HS_JS-979-AA
        public final static int TY_JS979_AA = 41;  //TY_JS-979-AA

        public final static int ZT = 42;
        public final static int SPLT = 43;
        public final static int RM = 44;

        public final static int XSD = 45;  //香港XSD
        public final static int MR = 46;  //广东MR

        public final static int KP = 47;  //广东KP
        public final static int SOMFY = 48;  //法国Somfy

        public final static int LIFTMASTER = 49;  //美国丽得Liftmaster

        public final static int DOORHAN_PRO = 50;  //俄罗斯DoorhanPro

        public final static int MERLIN = 51;  //梅林MERLIN

        public final static int ROSSI = 52;  //欧尼RossiDoors

        public final static int BENINCA_WP = 53;  //自动推杆BENINCA_WP

        public final static int GARRISON = 54;  //GARRISON

        public final static int BS_T18 = 55;  //自动推杆BS_T18

        public final static int OSSD = 56;  //自动推杆OSSD

        public final static int OMK = 57;  //自动推杆OMK

        public final static int AK = 58;

        public final static int DY = 59;
        public final static int AUTOZON = 60;

        public final static int _6920B = 61;
        public final static int PT2240 = 62;
        public final static int SC128 = 63;
    }

    /**
     * Matches RemoteControllerBrand_6956_V3 for 0 to 59; code 60 then differs.
     */
    public static final class RemoteControllerBrand_6956_V3_S12 {
        public final static int CUSTOM = 0;         //自定义
        public final static int BENINCA = 1;        //意大利_Benin通用
        public final static int DOORHAN = 2;        //俄罗斯_大汗
        public final static int KEY = 3;            //Key
        public final static int GBD = 4;            //GBD
        public final static int NICE_FLOR = 5;      //意大利_nice_Flor
        public final static int DEA = 6;            //DEA
        public final static int PECCININ = 7;       //PECCININ
        public final static int FADINI = 8;         //FADINI
        public final static int EQUO = 9;           //EQUO
        public final static int SOMMER = 10;        //德国_仕美
        public final static int HORMAN_ECOSTAR = 11;//Horman_EcoStar
        public final static int V2 = 12;            //V2_Europe
        public final static int ATA_PTX4 = 13;      //ATA_PTX4
        public final static int MOTOR_LINE = 14;    // MOTOR_LINE
        public final static int CENTURION = 15;     // 美国卷帘门品牌--防风口
        public final static int HI_LAND = 16;       // HiLand
        public final static int FAAC = 17;          // FAAC

        public final static int YET = 18;           // Yet

        public final static int BFT = 19;           // BFT

        public final static int ALUTECH_AT_4 = 20;  //ALUTECH_AT_4
        public final static int NICE_SMLIO = 21;    //意大利Nice-SMLIO协议

        public final static int CAME_TOP_NA = 22;    //CAME TOP-NA
        public final static int CAME_TOP_EE = 23;    //CAME TOP-EE
        public final static int CAME_TOP_EV = 24;    //CAME TOP-EV

        public final static int HS1527 = 25;
        public final static int HT6P20D = 26;
        public final static int SMC5326 = 27;    //SMC5326
        public final static int PT2262 = 28;
        public final static int AUSTDOOR = 29;

        public final static int F9 = 30;       // 韩国卷帘门品牌
        public final static int V6_6225 = 31;     //V6_6225
        public final static int YS_1895R = 32;   //YS_1895-R
        public final static int YH_1A2 = 33;   //YH-1A2
        public final static int YH_1B2 = 34;   //YH-1B2

        public final static int HY_26LLC = 35;   //HY-26LLC
        public final static int JS_N23AA = 36;   //JS-N23AA

        public final static int SJ_2010 = 37;  //SJ-2010
        public final static int HD_08_JS_909B = 38;  //HD-08_JS-909B
        public final static int YH_JS979_A2 = 39;  //YH_JS-979-A2
        public final static int HS_JS979_AA = 40;  //HS_JS-979-AA
        public final static int TY_JS979_AA = 41;  //TY_JS-979-AA

        public final static int ZT = 42;
        public final static int SPLT = 43;
        public final static int RM = 44;

        public final static int XSD = 45;  //香港XSD
        public final static int MR = 46;  //广东MR

        public final static int KP = 47;  //广东KP
        public final static int SOMFY = 48;  //法国Somfy

        public final static int LIFTMASTER = 49;  //美国丽得Liftmaster

        public final static int DOORHAN_PRO = 50;  //俄罗斯DoorhanPro

        public final static int MERLIN = 51;  //梅林MERLIN

        public final static int ROSSI = 52;  //欧尼RossiDoors

        public final static int BENINCA_WP = 53;  //自动推杆BENINCA_WP

        public final static int GARRISON = 54;  //GARRISON

        public final static int BS_T18 = 55;  //自动推杆BS_T18

        public final static int OSSD = 56;  //自动推杆OSSD

        public final static int OMK = 57;  //自动推杆OMK

        public final static int AK = 58;

        public final static int DY = 59;
        /**
         * Code 60 is RT01 in this table but AUTOZON in the V3, V3_80 and V3_1 tables. A stored
         * brand code has to be read with the table of the device it came from.
         */
        public final static int RT01 = 60;
    }

    /**
     * A separate numbering, 0 to 21 with 22 entries, where codes shared with the other tables mean
     * different brands: 1 is YET here but BENINCA elsewhere. Only CUSTOM, 0, agrees across all
     * tables.
     */
    public static final class RemoteControllerBrand_6955_V2 {
        public final static int CUSTOM = 0;         //自定义
        public final static int YET = 1;           // YET
        public final static int BENINCA = 2;        //意大利_Benin通用
        public final static int DOORHAN = 3;        //俄罗斯_大汗
        public final static int NICE_FLORS = 4;      //意大利_nice_Flor
        public final static int NICE_SMLIO = 5;        //智能解码协议
        public final static int HILAND = 6;            //HiLand
        public final static int FAAC = 7;       //FAAC
        public final static int BFT = 8;         //BFT
        public final static int ZT = 9;
        public final static int SPLT = 10;
        public final static int RM = 11;
        public final static int XSD = 12;            //香港方式_XSD
        public final static int MR = 13;
        public final static int KP = 14;    //俄罗斯_KP
        public final static int OSSD = 15;
        public final static int OMK = 16;
        public final static int AK = 17;
        public final static int HS1527 = 18;    //HS1527
        public final static int HT6P20D = 19;    //HT6P20D
        public final static int SMC5326 = 20;
        public final static int PT2262 = 21;
    }

    /**
     * Frequency selection codes 1 to 7, with 0 for unknown. These are indexes, not frequencies.
     */
    public static final class RemoteControllerFrequency {
        public final static int UNKNOWN = 0;
        public final static int FREQUENCY_315MHz = 0x01;
        public final static int FREQUENCY_336MHz = 0x02;
        public final static int FREQUENCY_346_5MHz = 0x03;
        public final static int FREQUENCY_365MHz = 0x04;
        public final static int FREQUENCY_433_92MHz = 0x05;
        public final static int FREQUENCY_868_8MHz = 0x06;
        /**
         * 330 MHz takes 7, after 868.8 MHz, so the codes do not follow frequency order. Comparing
         * two codes by size does not compare the frequencies.
         */
        public final static int FREQUENCY_330MHz = 0x07;
    }

    /**
     * Here each value is the frequency in MHz times 100: 315 MHz gives 31500 and 346.5 MHz gives
     * 34650. Unlike RemoteControllerFrequency, larger values mean higher frequencies.
     */
    public static final class RemoteControllerFrequencyNew {
        public final static int UNKNOWN = 0;
        public final static int FREQUENCY_315MHz = 31500;
        public final static int FREQUENCY_330MHz = 33000;
        public final static int FREQUENCY_336MHz = 33600;
        public final static int FREQUENCY_346_5MHz = 34650;
        public final static int FREQUENCY_365MHz = 36500;
        public final static int FREQUENCY_380MHz = 38000;

        /**
         * The three 433/434 MHz entries differ only in the hundredths: 43342, 43392 and 43440 for
         * 433.42, 433.92 and 434.4 MHz.
         */
        public final static int FREQUENCY_433_42MHz = 43342;
        public final static int FREQUENCY_433_92MHz = 43392;
        public final static int FREQUENCY_434_4MHz = 43440;

        /**
         * 868.8 × 100 = 86880, which still fits easily in an int.
         */
        public final static int FREQUENCY_868_8MHz = 86880;

    }

    /**
     * Same scale as RemoteControllerFrequencyNew, times 100, plus 430 MHz as 43000.
     */
    public static final class RemoteControllerFrequencyNew_3_1 {
        public final static int UNKNOWN = 0;
        public final static int FREQUENCY_315MHz = 31500;
        public final static int FREQUENCY_330MHz = 33000;
        public final static int FREQUENCY_336MHz = 33600;
        public final static int FREQUENCY_346_5MHz = 34650;
        public final static int FREQUENCY_365MHz = 36500;
        public final static int FREQUENCY_380MHz = 38000;
        public final static int FREQUENCY_430MHz = 43000;

        public final static int FREQUENCY_433_42MHz = 43342;
        public final static int FREQUENCY_433_92MHz = 43392;
        /**
         * Shares the value 43392 with FREQUENCY_433_92MHz, so the two names are interchangeable in
         * comparisons, and a switch cannot use both as case labels.
         */
        public final static int FREQUENCY_433MHz = 43392;
        public final static int FREQUENCY_434_4MHz = 43440;

        public final static int FREQUENCY_868_8MHz = 86880;

    }

    /**
     * Speed codes restart at 1 for each chip family, so 0x01 means 14M for HT6P20D, 12M for
     * PT2262, 180K for HS1527 and 560K for SMC5326. A speed code only makes sense together with
     * the chip or brand it was chosen for.
     */
    public static final class RemoteCotrollerSpeed {
        public final static int OTHERS = 0;

        public final static int SPEED_HT6P20D_14M = 0x01;
        public final static int SPEED_HT6P20D_22M = 0x02;
        public final static int SPEED_HT6P20D_33M = 0x03;

        public final static int SPEED_PT2262_12M = 0x01;
        public final static int SPEED_PT2262_33M = 0x02;
        public final static int SPEED_PT2262_47M = 0x03;

        public final static int SPEED_HS1527_180K = 0x01;
        public final static int SPEED_HS1527_270K = 0x02;
        public final static int SPEED_HS1527_430K = 0x03;

        public final static int SPEED_SMC5326_560K = 0x01;
        public final static int SPEED_SMC5326_620K = 0x02;
        public final static int SPEED_SMC5326_820K = 0x03;
    }

    /**
     * The extended speed table gives PT2262 seven codes and HS1527 nine, so a code such as 0x04 is
     * valid here for PT2262 (22M) but not in RemoteCotrollerSpeed, where PT2262 stops at 0x03.
     */
    public static final class RemoteCotrollerSpeed_3_1 {
        public final static int OTHERS = 0;

        //6920B
        public final static int SPEED_6920B_22M = 0x01;

        //HT6P20D
        public final static int SPEED_HT6P20D_14M = 0x01;
        public final static int SPEED_HT6P20D_22M = 0x02;
        public final static int SPEED_HT6P20D_33M = 0x03;

        //PT2262
        public final static int SPEED_PT2262_12M = 0x01;
        public final static int SPEED_PT2262_15M = 0x02;
        public final static int SPEED_PT2262_18M = 0x03;
        public final static int SPEED_PT2262_22M = 0x04;
        public final static int SPEED_PT2262_33M = 0x05;
        public final static int SPEED_PT2262_47M = 0x06;
        /**
         * PT2262 at 10M is code 7, after 47M at 6, so codes in this family do not rise with speed.
         */
        public final static int SPEED_PT2262_10M = 0x07;

        //HS1527
        public final static int SPEED_HS1527_180K = 0x01;
        public final static int SPEED_HS1527_220K = 0x02;
        public final static int SPEED_HS1527_240K = 0x03;
        public final static int SPEED_HS1527_270K = 0x04;
        public final static int SPEED_HS1527_300K = 0x05;
        public final static int SPEED_HS1527_330K = 0x06;
        public final static int SPEED_HS1527_390K = 0x07;
        public final static int SPEED_HS1527_430K = 0x08;
        public final static int SPEED_HS1527_470K = 0x09;

        //SMC5326
        public final static int SPEED_SMC5326_560K = 0x01;
        public final static int SPEED_SMC5326_620K = 0x02;
        public final static int SPEED_SMC5326_820K = 0x03;

        //PT2240
        public final static int SPEED_PT2240_18M = 0x01;
        public final static int SPEED_PT2240_22M = 0x02;
        public final static int SPEED_PT2240_24M = 0x03;
        public final static int SPEED_PT2240_33M = 0x04;
    }

    /**
     * Learning modes 0 to 8: adding a remote, learning a single key, and the per-model add
     * variants whose suffixes match the brand tables above.
     */
    public static final class RemoteControllerLearningMode {
        public final static int ADD_REMOTE_CONTROLLER = 0;
        public final static int KEY_LEARNING = 1;
        public final static int ADD_REMOTE_CONTROLLER_6956_2 = 2;
        public final static int ADD_REMOTE_CONTROLLER_6955_2 = 3;
        public final static int ADD_REMOTE_CONTROLLER_6956_3 = 4;
        public final static int ADD_REMOTE_CONTROLLER_6956_3_S12 = 5;
        public final static int ADD_REMOTE_CONTROLLER_6956_4 = 6;
        public final static int ADD_REMOTE_CONTROLLER_6956_VOICE = 7;
        public final static int ADD_REMOTE_CONTROLLER_6956_3_1 = 8;
    }

    /**
     * How the RF converter screen was entered, 0 to 3, covering add or edit of a remote and add or
     * edit of a single key.
     */
    public static final class RFConverterEnterMode {
        public final static int ADD_REMOTE_CONTROLLER = 0;
        public final static int EDIT_REMOTE_CONTROLLER = 1;
        public final static int ADD_REMOTE_CONTROLLER_KEY = 2;
        public final static int EDIT_REMOTE_CONTROLLER_KEY = 3;
    }

    /**
     * Linkage actions: close is 0, open is 1, stop is 2. The order differs from the
     * open-before-close order of the RF_KEY_* arrays, so one cannot index the other.
     */
    public static final class DeviceLinkageAction {
        public final static int ACTION_CLOSE = 0;
        public final static int ACTION_OPEN = 1;
        public final static int ACTION_STOP = 2;
    }

    /**
     * Default values and limits used across the app. Where names end in TIME or INTERVAL the
     * numbers are durations, and where they end in MAX or RANGE they are limits; the unit is fixed
     * by the code that reads them.
     */
    public static final class DefaultData {
        /**
         * At most 5 active entries. OPERATION_TIMER_MAX below also allows 5 timers.
         */
        public final static int ACTIVE_NUMBER_MAX = 5;
        /**
         * Place and timer share the same value, 16777215, the largest number that fits in 24 bits,
         * so a code built on one of them will also match the other.
         */
        public final static int ADD_NEW_PLACE_TYPE = 16777215;
        public final static int ADD_NEW_TIMER_TYPE = 16777215;
        public final static int ANDROID_APP_TYPE = 0;
        /**
         * 65535 is the largest unsigned 16-bit value.
         */
        public final static int AUTO_CLOSE_DELAY_RANGE = 65535;
        public final static int CURTAIN_DEFAULT_CASCADING = 0;
        public final static int CURTAIN_DEFAULT_DELAY_CLOSE = 0;
        public final static int CURTAIN_DEFAULT_MOTOR_DIRECTION = 0;
        public final static int CURTAIN_DEFAULT_MOTOR_SPEED = 0;
        /**
         * The default total journey of 15 for curtain, door and window equals JOURNEY_RANGE_MIN,
         * so a new device starts at the bottom of the 15 to 255 range.
         */
        public final static int CURTAIN_DEFAULT_TOTAL_JOURNEY = 15;
        public final static int CURTAIN_DEFAULT_TOUCH_MODE = 0;
        /**
         * Journey percentages for curtain, door and window all run from 0 to 10, a small step
         * scale rather than 0 to 100.
         */
        public final static int CURTAIN_JOURNEY_PERCENT_MAX = 10;
        public final static int CURTAIN_JOURNEY_PERCENT_MIN = 0;
        /**
         * Country and phone code defaults go together: "CN" with "86". Changing one without the
         * other gives a mismatched pair.
         */
        public final static String DEFAULT_COUNTRY_CODE = "CN";
        /**
         * Both push defaults are 0, which equals UserPushSetting.DISABLE_PUSH.
         */
        public final static int DEFAULT_DEVICE_PUSH = 0;
        public final static String DEFAULT_PHONE_CODE = "86";
        public final static int DEFAULT_SYSTEM_PUSH = 0;
        public final static int DEVICE_RUNNING_EXTEND_TIMEOUT = 30;
        /**
         * The hold time and the number of attempts multiply to the longest wait: 500 × 10 = 5000
         * units before reparsing gives up.
         */
        public final static int DOMAINNAME_REPARSE_HOLD_TIME = 500;
        public final static int DOMAINNAME_REPARSE_WATTING_TIMES = 10;
        public final static int DOOR_DEFAULT_AUTO_CLOSE = 0;
        public final static int DOOR_DEFAULT_DELAY_CLOSE = 0;
        public final static int DOOR_DEFAULT_IR_SWITCH = 0;
        public final static int DOOR_DEFAULT_LIMIT_SWITCH = 0;
        public final static int DOOR_DEFAULT_LOCK_SET = 0;
        public final static int DOOR_DEFAULT_MOTOR_DIRECTION = 0;
        public final static int DOOR_DEFAULT_MOTOR_SPEED = 0;
        public final static int DOOR_DEFAULT_RF_KEY_METHOD = 0;
        public final static int DOOR_DEFAULT_SET_METHOD = 0;
        public final static int DOOR_DEFAULT_SOFT_START_STOP = 0;
        public final static int DOOR_DEFAULT_SOFT_START_TIME = 0;
        public final static int DOOR_DEFAULT_SOFT_STOP_TIME = 0;
        public final static int DOOR_DEFAULT_TOTAL_JOURNEY = 15;
        public final static int DOOR_DEFAULT_TOTAL_JOURNEY2 = 15;
        public final static int DOOR_JOURNEY2_PERCENT_MAX = 10;
        public final static int DOOR_JOURNEY2_PERCENT_MIN = 0;
        public final static int DOOR_JOURNEY_PERCENT_MAX = 10;
        public final static int DOOR_JOURNEY_PERCENT_MIN = 0;
        public final static int DOOR_MOTOR_CONTROL_STATE = 0;
        public final static int DOOR_SOFT_STOP_TIME_RANGE = 3;
        public final static int GATEWAY_MEMORY_FREE = 0;
        public final static int GATEWAY_MEMORY_TOTAL = 0;
        public final static int GATEWAY_MEMORY_USED = 0;
        public final static int GATEWAY_WIFI_CHANNEL = 0;
        /**
         * Camera setup waits 60000 units, six times the 10000 of the camera and LAN search holds
         * below.
         */
        public final static int IPCAMERA_CONFIGURE_TIME_OUT = 60000;
        public final static String IPCAMERA_DEFAULT_PASSWORD = "123456";
        public final static int IPCAMERA_DEFAULT_STATUS = 0;
        public final static String IPCAMERA_DEFAULT_USERNAME = "admin";
        public final static int IPCAMERA_RESUME_HOLD_TIME = 500;
        public final static int IPCAMERA_SEARCH_HOLD_TIME = 10000;
        /**
         * Journey limits: anything from 15 to 255 is in range. 255 is the largest value that fits
         * in one unsigned byte.
         */
        public final static int JOURNEY_RANGE_MAX = 255;
        public final static int JOURNEY_RANGE_MIN = 15;
        public final static int KEYCODE_BACK_HOLD_TIME = 4000;
        public final static int LAN_SEARCH_HOLD_TIME = 10000;
        /**
         * The RGB defaults are 255 for each channel, which is white. The colour temperature
         * default, 128, sits in the middle of a 0 to 255 byte scale, and brightness defaults to
         * 100.
         */
        public final static int LIGHT_DEAFAULT_COLOR_TEMPERATURE = 128;
        public final static int LIGHT_DEAFAULT_GRADUAL = 1;
        public final static int LIGHT_DEAFAULT_RGB_B = 255;
        public final static int LIGHT_DEAFAULT_RGB_G = 255;
        public final static int LIGHT_DEAFAULT_RGB_R = 255;
        public final static int LIGHT_DEFAULT_BRIGHTNESS = 100;
        public final static int LIGHT_DEFAULT_STATUS = 0;
        public final static int LOCAL_REFRESH_STATUS_INTERVAL = 5000;
        public final static int MAIN_NETWORK_HOLD_TIME = 30000;
        public final static int OPERATION_TIMER_MAX = 5;
        public final static String PLACE_DEFAULT_IMAGE = "place_default_room";
        public final static int PLACE_DEFAULT_TYPE = 0;
        public final static int PLUG_DEFAULT_CURRENT = 10020;
        public final static int PLUG_DEFAULT_POWER = 10022;
        public final static int PLUG_DEFAULT_VOLTAGE = 2222;
        public final static int REFRESH_DISTANCE = 200;
        public final static int REFRESH_HOLD_TIME = 5000;
        /**
         * A drawable resource ID, used as the add-key image, while
         * REMOTE_CONTROLLER_KEY_DEFAULT_IMAGE below is 0, which is not a valid resource ID.
         */
        public final static int REMOTE_CONTROLLER_KEY_ADD_IMAGE = R.drawable.remote_controller_key_add;
        public final static int REMOTE_CONTROLLER_KEY_DEFAULT_IMAGE = 0;
        /**
         * Remote and key order numbers both start at 1, leaving 0 free. Three keys per line is the
         * default grid width.
         */
        public final static int REMOTE_CONTROLLER_KEY_DEFAULT_LINE = 3;
        public final static int REMOTE_CONTROLLER_KEY_ORDER = 1;
        /**
         * Key type and value defaults are short, not int, so assigning them to an int field widens
         * them without loss.
         */
        public final static short REMOTE_CONTROLLER_KEY_TYPE = 0;
        public final static short REMOTE_CONTROLLER_KEY_VALUE = 0;
        public final static int REMOTE_CONTROLLER_ORDER = 1;
        /**
         * The wait for a remote to respond, 45000, is the longest hold time in this class after
         * IPCAMERA_CONFIGURE_TIME_OUT.
         */
        public final static int REMOTE_CONTROLLER_WAITING_HOLD_TIME = 45000;
        public final static int REMOTE_REFRESH_STATUS_INTERVAL = 10000;
        /**
         * A 60-step wait before another captcha can be sent, counted down in steps of
         * ThreadTime.SEND_CAPTCHA_COUNT_TIME.
         */
        public final static int SEND_CAPTCHA_WAIT = 60;
        /**
         * The default passed when reading an int preference. -1 equals the UNKNOW value of
         * AccountType, LoginMethod and LoginMode, so a missing key reads as unknown.
         */
        public final static int SHARED_GETINT = -1;
        public final static int START_HOLD_TIME = 2000;
        public final static int STATUS_CHANGE_INTERVAL = 1000;
        /**
         * Subordinate account limits: 10 accounts, each allowed up to 20 devices.
         */
        public final static int SUBORDINATE_DEVICE_NUMBER_MAX = 20;
        public final static int SUBORDINATE_NUMBER_MAX = 10;
        /**
         * The built-in place images number 8, so their indexes would run from 0 to 7.
         */
        public final static int SYSTEM_PLACE_IMAGE_MAX = 8;
        public final static int WINDOW_DEFAULT_CASCADING = 0;
        public final static int WINDOW_DEFAULT_DELAY_CLOSE = 0;
        public final static int WINDOW_DEFAULT_DEVICE_MODE = 0;
        public final static int WINDOW_DEFAULT_MOTOR_DIRECTION = 0;
        public final static int WINDOW_DEFAULT_TOTAL_JOURNEY = 15;
        public final static int WINDOW_JOURNEY_PERCENT_MAX = 10;
        public final static int WINDOW_JOURNEY_PERCENT_MIN = 0;
        public final static int ZIGBEE_SENSOR_BATTERY_ENERGY = 33;
        public final static int ZIGBEE_WATER_SENSOR_ALARM_TYPE = 0;
        public final static int ZIGBEE_WATER_SENSOR_TRIGGER_MODE = 0;
    }
}
