/*
 * Holds the constants the app uses to reach its backend: fixed server base addresses, help-page
 * URLs in several languages, PHP endpoint file names, error and status codes, and the column names
 * of each account, device and data table. URLs for the fixed server are assembled when the class
 * loads, from CURRENT_CLOUD plus a release folder. Three static builders assemble the same paths
 * for a host chosen at run time. Page and endpoint file names are kept bare so that either route
 * can prefix them. There is no mutable state: every field is a compile-time constant, and every
 * method is a pure string concatenation.
 */
package com.cydeno.safemate.HTTP;

// 网络信息定义
public class HTTPInfoDefine {
    /**
     * Scheme prefix, already ending in two slashes, that the domain constants and all three URL
     * builders prepend. Hosts handed to the builders must therefore not carry a scheme of their
     * own, or the result would begin with two schemes.
     */
    public static final String HTTP_STRING = "http://";
    /**
     * Has the same shape as HTTP_STRING, scheme plus two slashes, so it can replace it in any
     * concatenation here without adjusting slashes.
     */
    public static final String HTTPS_STRING = "https://";

    // 项目安全码
    public static final String YET_SECURITY_CODE = "YOUR_SECURITY_CODE";

    // 服务器地址
    public static final String ALI_CLOUD = "http://203.0.113.10/";
    /**
     * Written like the address above it, with scheme and trailing slash, so either can be assigned
     * to CURRENT_CLOUD without breaking the prefixes derived from it.
     */
    public static final String BAIDU_CLOUD = "http://203.0.113.20/";

    /**
     * Single switch that picks the fixed server behind URL_HTML_PREFIX, URL_PHP_PREFIX and
     * URL_DOWNLOAD_IMAGES; it currently aliases the first of the fixed server addresses. Every
     * derived URL is a compile-time constant, so Java inlines the values into the classes that
     * read them, and changing this line means recompiling those classes too. The chosen value must
     * end in "/" because the prefixes append a folder name directly.
     */
    public static final String CURRENT_CLOUD = ALI_CLOUD;

    // 域名
    public static final String ALI_CLOUD_DOMAIN = HTTP_STRING+"www.cloud-main.example/";
    /**
     * The domain forms are built from HTTP_STRING and end in "/", like the address constants, but
     * no prefix in this class is derived from them.
     */
    public static final String BAIDU_CLOUD_DOMAIN = HTTP_STRING+"www.cloud-backup.example/";

    // 海外服务器
    public static final String ALI_CLOUD_SG = "http://203.0.113.30/";

    /**
     * Language selectors, each a complete query string that starts with "?". They can only be
     * appended to a URL that has no query yet, e.g. GetHtmlUrl(host, URL_ABOUT) + PAGE_EN. A URL
     * that already holds a "?" would need "&" instead.
     */
    public static final String PAGE_EN="?language=en";  //英文名称
    public static final String PAGE_ZHCN="?language=zhcn"; //中文名称
    public static final String PAGE_ZHTW="?language=zhtw"; //中文名称
    public static final String PAGE_RU="?language=ru"; //俄语
    public static final String PAGE_PL="?language=pl"; //波兰语
    public static final String PAGE_VN="?language=vn"; //越南语

    /**
     * Folder for the help pages, ending in "/" and with no leading slash. GetHtmlUrl inserts its
     * own "/" before this folder, so a leading slash here would produce "//" in every page URL.
     */
    public static final String YET_HTML_RELEASE = "yethtml_release"+"/";
    /**
     * Page root on the fixed server: CURRENT_CLOUD, which already ends in "/", followed by the
     * page folder. Every _EN and _ZH constant below is therefore a complete URL that needs no
     * further prefix.
     */
    public static final String URL_HTML_PREFIX = CURRENT_CLOUD+YET_HTML_RELEASE;
    /**
     * Bare file names like this one carry no host or folder and are meant to be combined at run
     * time. For example, GetHtmlUrl(host, URL_ABOUT) gives HTTP_STRING + host +
     * "/yethtml_release/about.html". Each topic comes in three forms: the bare name, plus full
     * English and Chinese URLs on the fixed server.
     */
    public static final String URL_ABOUT = "about.html";    // 关于
    public static final String URL_ABOUT_ZH = URL_HTML_PREFIX+"about_zh.html";    // 关于
    public static final String URL_ABOUT_EN = URL_HTML_PREFIX+"about_en.html";    // 关于
    /**
     * Follows the same three-form pattern. The full variants put _en or _zh before ".html", while
     * the bare name carries no language suffix. The PAGE_ query strings are the only language
     * markers this class defines for bare names.
     */
    public static final String URL_USER_MANAGE = "user_manual_user_manage.html";   // 用户管理
    public static final String URL_USER_MANAGE_EN = URL_HTML_PREFIX+"user_manual_user_manage_en.html";   // 用户管理
    public static final String URL_USER_MANAGE_ZH = URL_HTML_PREFIX+"user_manual_user_manage_zh.html";   // 用户管理
    public static final String URL_PLACE_MANAGE = "user_manual_place_manage.html";  // 空间管理
    public static final String URL_PLACE_MANAGE_EN = URL_HTML_PREFIX+"user_manual_place_manage_en.html";  // 空间管理
    public static final String URL_PLACE_MANAGE_ZH = URL_HTML_PREFIX+"user_manual_place_manage_zh.html";  // 空间管理
    public static final String URL_DEVICE_MANAGE = "user_manual_device_manage.html";    // 设备管理
    public static final String URL_DEVICE_MANAGE_EN = URL_HTML_PREFIX+"user_manual_device_manage_en.html";    // 设备管理
    public static final String URL_DEVICE_MANAGE_ZH = URL_HTML_PREFIX+"user_manual_device_manage_zh.html";    // 设备管理
    public static final String URL_DEVICE_CONTROL = "user_manual_device_control.html";  // 设备控制
    public static final String URL_DEVICE_CONTROL_EN = URL_HTML_PREFIX+"user_manual_device_control_en.html";  // 设备控制
    public static final String URL_DEVICE_CONTROL_ZH = URL_HTML_PREFIX+"user_manual_device_control_zh.html";  // 设备控制
    /**
     * The update-method and update-instruction pages carry a platform tag in the file name. The
     * language suffix of the _EN and _ZH forms comes after that tag, not in place of it.
     */
    public static final String URL_APPLICATION_UPDATE_METHOD = "updated_method_android.html";   // 应用程序更新方法
    public static final String URL_APPLICATION_UPDATE_METHOD_EN = URL_HTML_PREFIX+"updated_method_android_en.html";   // 应用程序更新方法
    public static final String URL_APPLICATION_UPDATE_METHOD_ZH = URL_HTML_PREFIX+"updated_method_android_zh.html";   // 应用程序更新方法
    public static final String URL_DISCLAIMER = "disclaimer.html"; // 免责声明
    public static final String URL_DISCLAIMER_EN = URL_HTML_PREFIX+"disclaimer_en.html"; // 免责声明
    public static final String URL_DISCLAIMER_ZH = URL_HTML_PREFIX+"disclaimer_zh.html"; // 免责声明
    public static final String URL_PRIVACY_POLICY = "user_manual_privacy_policy.html";  // 隐私政策
    public static final String URL_PRIVACY_POLICY_EN = URL_HTML_PREFIX+"user_manual_privacy_policy_en.html";  // 隐私政策
    public static final String URL_PRIVACY_POLICY_ZH = URL_HTML_PREFIX+"user_manual_privacy_policy_zh.html";  // 隐私政策
    public static final String URL_ANNOUNCEMENTS = "user_manual_announcements.html";    // 公告
    public static final String URL_ANNOUNCEMENTS_EN = URL_HTML_PREFIX+"user_manual_announcements_en.html";    // 公告
    public static final String URL_ANNOUNCEMENTS_ZH = URL_HTML_PREFIX+"user_manual_announcements_zh.html";    // 公告
    /**
     * Full variants are prefix plus file name, so a page that is renamed on the server needs its
     * bare, English and Chinese constants changed together.
     */
    public static final String URL_UPDATED_INSTRUCTIONS = "updated_instructions_android.html";  // 应用更新说明
    public static final String URL_UPDATED_INSTRUCTIONS_EN = URL_HTML_PREFIX+"updated_instructions_android_en.html";  // 应用更新说明
    public static final String URL_UPDATED_INSTRUCTIONS_ZH = URL_HTML_PREFIX+"updated_instructions_android_zh.html";  // 应用更新说明

    /**
     * Folder for the PHP endpoints. It ends in "/" so an endpoint name can follow it directly,
     * which both URL_PHP_PREFIX and GetPhpUrl rely on.
     */
    public static final String YET_PHP_RELEASE = "yetcloud_release"+"/";
    /**
     * Endpoint root on the fixed server. A full request URL is this prefix plus one of the bare
     * .php names below; for example, URL_PHP_PREFIX + URL_USER_LOGIN ends in
     * "/yetcloud_release/user_login.php".
     */
    public static final String URL_PHP_PREFIX = CURRENT_CLOUD+YET_PHP_RELEASE;
    /**
     * From here on the values are endpoint file names only, with no host or folder. The constant
     * names group them into get, update, add and delete actions, but only the string values have
     * to match the server paths, character for character and in the same case.
     */
    public static final String URL_UPDATE_PLACE_DATA = "update_place_data.php";
    public static final String URL_DELETE_PLACE_DATA = "delete_place.php";
    /**
     * The constant name and the file name follow different patterns here, so when matching server
     * files, search by the string value rather than by the constant name.
     */
    public static final String URL_GET_CAPTCHA = "get_sms_captcha_20240320.php";
    public static final String URL_CHECK_CAPTCHA = "check_sms_captcha.php";
    public static final String URL_USER_REGISTER = "user_register.php";
    public static final String URL_CHECK_SMS_ACCESS_CODE = "check_sms_access_code.php";
    public static final String URL_GET_APPLICATION_INFORMATION = "get_application_information.php";
    public static final String URL_USER_LOGIN =  "user_login.php";
    public static final String URL_GET_UPDATE_INFORMATION = "get_update_information.php";
    public static final String URL_GET_ACTIVE_DEVICE = "get_active_device.php";
    public static final String URL_GET_ALL_PLACES = "get_all_place_data.php";
    public static final String URL_GET_ALL_DEVICES = "get_all_device_data.php";
    public static final String URL_UPDATE_ACTIVE_DEVICE = "update_active_device.php";
    public static final String URL_ADD_NEW_DEVICE = "add_new_device.php";
    public static final String URL_GET_DEVICE = "get_device_data.php";
    public static final String URL_UPDATE_DEVICE_GATEWAY = "update_gateway_data.php";
    /**
     * Update endpoints are split per device category. By name they line up with the per-category
     * Get...Format column classes further down, such as curtain, window, door and plug.
     */
    public static final String URL_UPDATE_DEVICE_LIGHT = "update_light_data.php";
    public static final String URL_UPDATE_DEVICE_SWITCH = "update_switch_data.php";
    public static final String URL_UPDATE_DEVICE_PLUG = "update_plug_data.php";
    public static final String URL_UPDATE_DEVICE_CURTAIN = "update_curtain_data.php";
    public static final String URL_UPDATE_DEVICE_WINDOW = "update_window_data.php";
    public static final String URL_UPDATE_DEVICE_DOOR = "update_door_data.php";
    public static final String URL_UPDATE_DEVICE_RF_CONVERTER = "update_rf_converter_data.php";
    public static final String URL_UPDATE_DEVICE_IPCAMERA = "update_ipcamera_data.php";
    /**
     * These sensor and heater entries leave DEVICE_ out of their constant names, unlike the
     * entries above. Their file names still keep the same update_..._data.php shape.
     */
    public static final String URL_UPDATE_DOOR_SENSOR = "update_door_sensor_data.php";
    public static final String URL_UPDATE_MOTION_SENSOR = "update_motion_sensor_data.php";
    public static final String URL_UPDATE_SMOKE_SENSOR = "update_smoke_sensor_data.php";
    public static final String URL_UPDATE_WATER_SENSOR = "update_water_sensor_data.php";
    public static final String URL_UPDATE_COMBUSTIBLE_GAS_SENSOR = "update_combustible_gas_sensor_data.php";
    public static final String URL_UPDATE_WATER_HEATER = "update_water_heater_data.php";
    /**
     * By name this pairs with GetElectricQuantityFormat, whose keys are a mac, a quantity and a
     * date.
     */
    public static final String URL_GET_ELECTRIC_QUANTITY = "get_electric_quantity.php";
    /**
     * Sub-account endpoints. The matching column class, GetSubordinateFormat, keys the sub-account
     * itself under "account", through the constant GET_SUBSITE.
     */
    public static final String URL_ADD_SUBSITE = "add_subsite_account.php";
    public static final String URL_GET_SUBSITE = "get_subsite_account_data.php";
    public static final String URL_DELETE_DEVICE = "delete_device.php";
    /**
     * By name these work with GetSubordinateDeviceFormat, which has a fixed set of twenty mac
     * columns per account.
     */
    public static final String URL_UPDATE_SUBORDINATE_DEVICE = "update_subordinate_device.php";
    /**
     * Timer endpoints come as a get, update and delete trio, like the linkage and
     * remote-controller groups below.
     */
    public static final String URL_GET_OPERATION_TIMER = "get_operation_timer_data.php";
    public static final String URL_UPDATE_OPERATION_TIMER = "update_operation_timer.php";
    public static final String URL_DELETE_OPERATION_TIMER = "delete_operation_timer.php";
    public static final String URL_RESTORE_DEFAULT = "update_restore_default.php";
    public static final String URL_GET_SYSTEM_MESSAGE = "get_system_message.php";
    public static final String URL_UPDATE_SYSTEM_MESSAGE = "update_system_message.php";
    public static final String URL_UPLOAD_IMAGE_FILE = "upload_image_file.php";
    public static final String URL_GET_DEVICE_LINKAGE = "get_device_linkage.php";
    public static final String URL_UPDATE_DEVICE_LINKAGE = "update_device_linkage.php";
    public static final String URL_DELETE_DEVICE_LINKAGE = "delete_device_linkage.php";
    public static final String URL_CHECK_EXISTING_DATA = "check_existing_data.php";
    public static final String URL_GET_SUBORDINATE_DEVICE = "get_subordinate_device.php";
    public static final String URL_DELETE_USER = "delete_user.php";
    /**
     * Request and handle form a pair of unbind endpoints. GetCaptchaType.ACCOUNT_UNBIND is the
     * captcha code with the matching name.
     */
    public static final String URL_DEVICE_UNBIND_REQUEST="device_unbind_request.php";
    public static final String URL_DEVICE_UNBIND_HANDLE="device_unbind_handle.php";
    /**
     * Upload folder, kept apart from the PHP folder. GetUploadUrl uses it for hosts chosen at run
     * time, and URL_DOWNLOAD_IMAGES uses it for the fixed server.
     */
    public static final String YET_UPLOAD_RELEASE = "yetcloud_upload"+"/";
    /**
     * Refers forward to URL_GET_IMAGES, which is declared further down. This works because that
     * field is a constant variable whose value the compiler folds in, giving CURRENT_CLOUD +
     * "yetcloud_upload/" + "images" with no trailing slash. A file name appended here therefore
     * needs its own leading "/". If URL_GET_IMAGES were ever computed at run time instead of being
     * a literal, this field would read it before it was set, and the URL would end in "null".
     */
    public static final String URL_DOWNLOAD_IMAGES = CURRENT_CLOUD+YET_UPLOAD_RELEASE+HTTPInfoDefine.URL_GET_IMAGES;  // 图片需加上路径
    /**
     * Controller and controller-key endpoints each have update, delete and get entries.
     * GetRemoteFormat lists the column names of both tables.
     */
    public static final String URL_UPDATE_REMOTE_CONTROLLER = "update_remote_controller.php";
    public static final String URL_DELETE_REMOTE_CONTROLLER = "delete_remote_controller.php";
    public static final String URL_UPDATE_REMOTE_CONTROLLER_KEY = "update_remote_controller_key.php";
    public static final String URL_DELETE_REMOTE_CONTROLLER_KEY = "delete_remote_controller_key.php";
    public static final String URL_GET_REMOTE_CONTROLLER = "get_remote_controller.php";
    public static final String URL_GET_SYSTEM_INFORMATION = "get_system_information.php";

    // 按服务器地址拼接php路径
    public static String GetPhpUrl(String serverip, String phpfile) {
        // Builds an endpoint URL for a host given at run time instead of CURRENT_CLOUD, in the
        // order scheme, host, "/", PHP folder, file. The host must be bare, with no scheme and no
        // trailing slash. For example, ("srv:8080", URL_USER_LOGIN) gives HTTP_STRING followed by
        // "srv:8080/yetcloud_release/user_login.php", whereas "srv/" would leave "//" before the
        // folder. Null is not rejected: string concatenation turns it into the text "null" inside
        // the URL.
        return HTTP_STRING + serverip + "/" + YET_PHP_RELEASE + phpfile;
    }

    // 按服务器地址拼接html路径
    public static String GetHtmlUrl(String serverip, String htmlfile) {
        // Same assembly as GetPhpUrl, but with the page folder. Pass it the bare page names such
        // as URL_ABOUT, not the _EN or _ZH constants, which already contain CURRENT_CLOUD and
        // would put a second host into the path.
        return HTTP_STRING + serverip + "/" + YET_HTML_RELEASE + htmlfile;
    }

    // 按服务器地址拼接上传路径
    public static String GetUploadUrl(String serverip, String uploadtype) {
        // Appends uploadtype after the upload folder with no extra slash. GetUploadUrl(host,
        // URL_GET_IMAGES) therefore gives the same path as URL_DOWNLOAD_IMAGES, but on the given
        // host and likewise without a trailing slash.
        return HTTP_STRING + serverip + "/" + YET_UPLOAD_RELEASE + uploadtype;
    }

    /**
     * Captcha kinds as plain int codes 0 to 3 rather than an enum. Nothing stops an out-of-range
     * value such as 4 from being passed, so code that reads these codes has to handle unknown
     * values itself.
     */
    public static final class GetCaptchaType {
        public static final int USER_REGISTER_CAPTCHA = 0;
        public static final int USER_FORGET_CAPTCHA = 1;
        public static final int SUB_ACCOUNT_CAPTCHA = 2;
        public static final int ACCOUNT_UNBIND = 3;
    }

    /**
     * Three outcome levels: -1 failed, 0 ok, 1 error. This is a separate code set from HttpErrno.
     * Both have 0 for success, but 1 here means HTTP_ERROR while in HttpErrno it means
     * REQUIRED_MISSING, so always compare against the class the value came from.
     */
    public static final class HttpResult {
        public static final int HTTP_FAILED = -1;
        public static final int HTTP_OK = 0;
        public static final int HTTP_ERROR = 1;
    }

    /**
     * Error numbers are neither contiguous nor declared in numeric order: 0 to 6, then 16 to 27,
     * 32 to 43, and 48. Java does not check that they are unique. Any new code has to be compared
     * by hand against every existing value; at present no two constants here share a number.
     */
    public static final class HttpErrno {
        // 成功
        public static final int RESULT_OK = 0;

        // 必要信息缺失
        public static final int REQUIRED_MISSING = 1;

        // 插入数据到MySQL出错
        public static final int SQL_INSERT_FAILED = 2;

        // 查询数据失败
        public static final int SQL_QUERY_FAILED = 3;

        // 更新数据到MySQL出错
        public static final int SQL_UPDATE_FAILED = 4;

        // 删除数据到MySQL出错
        public static final int SQL_DELETE_FAILED = 5;

        // 验证失败
        public static final int VERIFICATION_FAILED = 6;

        // 密码错误
        public static final int PASSWORD_ERROR = 18;

        // 子账户或者主账户已过期
        public static final int ACCOUNT_EXPIRED = 27;

        // 手机不匹配
        public static final int PHONE_MISMATCH = 23;

        // 账号不存在
        public static final int ACCOUNT_NOT_EXIST = 17;

        // 账号已存在
        public static final int ACCOUNT_EXIST = 16;

        // 账号验证码错误
        public static final int CAPTCHA_ERROR = 22;

        // 该账号无子账号
        public static final int ACCOUNT_NOT_SUBSITE = 21;

        // 该账号无该空间
        public static final int ACCOUNT_NOT_PLACE = 20;

        // 该账号无该设备
        public static final int ACCOUNT_NOT_DEVICE = 19;

        // 未发现系统信息
        public static final int SYSTEM_MESSAGE_NOT_FIND = 26;

        // 账户无系统信息
        public static final int ACCOUNT_NOT_SYSTEM_MESSAGE = 24;

        // 上传图片失败
        public static final int UPLOAD_IMAGE_FAILED = 25;

        // 未知的设备类型
        public static final int UNKNOWN_DEVICE_TYPE = 32;

        // 设备已绑定
        public static final int DEVICE_HAVE_BOUND = 33;

        // 添加设备失败
        public static final int ADD_DEVICE_FAILED = 34;

        // 未找到设备
        public static final int DEVICE_NOT_FIND = 35;

        // 设备不存在
        public static final int DEVICE_NOT_EXIST = 36;

        // 删除设备失败
        public static final int DELETE_DEVICE_FAILED = 37;

        // 设备定时器未找到
        public static final int DEVICE_TIMER_NOT_FIND = 38;

        // 恢复出厂设置失败
        public static final int RESTORE_DEFAULT_FAILED = 39;

        // 设备无电量
        public static final int NOT_ELECTRIC_QUANTITY = 40;
        // 未发现遥控器
        public static final int REMOTE_CONTROLLER_NOT_FIND = 41;
        // 未发现遥控器按键
        public static final int REMOTE_CONTROLLER_KEY_NOT_FIND = 42;
        // 设备联动未找到
        public static final int DEVICE_LINKAGE_NOT_FIND = 43;

        // 空间未找到
        public static final int PLACE_NOT_FIND = 48;
    }

    // http result表格列
    public static final class HttpResultKey {
        // 账号
        public static final String ACCOUNT = "account";
        // 主账号
        public static final String MASTER_ACCOUNT = "master_account";
        // 账号类型
        public static final String ACCOUNT_TYPE = "account_type";
        // 设备类型
        public static final String DEVICE_TYPE = "type";
        // 项目
        public static final String DEVICE_PROJECT = "project";
    }

    // php文本信息
    public static final String TAG_RESULT = "result";
    /**
     * These sit next to TAG_RESULT as the field names the comment above calls php text. The
     * integer code sets whose class names match them are HttpResult and HttpErrno.
     */
    public static final String TAG_ERRNO = "errno";
    public static final String TAG_MESSAGE = "message";
    /**
     * Despite the URL_ prefix, this is only a folder name with no slash. URL_DOWNLOAD_IMAGES reads
     * it by forward reference, so it must stay a literal constant.
     */
    public static final String URL_GET_IMAGES = "images";

    // 获取用户表格式
    public static final class GetUserFormat {
        /**
         * Column names of the user table. GET_DEVICETOKEN and GET_DEVICE_PUSH differ only in their
         * last word, and GET_SYSTEM_PUSH has no underscore in its value, so copy the values
         * exactly instead of deriving them from the constant names.
         */
        public static final String GET_ACCOUNT = "account";
        public static final String GET_PASSWORD = "password";
        public static final String GET_DEVICETOKEN = "devicetoken";   // APP 推送 devicetoken
        public static final String GET_DEVICE_PUSH = "devicepush";    // 设备 推送设备
        /**
         * The same string as HttpResultKey.MASTER_ACCOUNT and GetSubordinateFormat.GET_MASTER, but
         * each is its own constant, so renaming the column means editing all three.
         */
        public static final String GET_MASTER_ACCOUNT = "master_account";
        public static final String GET_ACCOUNT_TYPE = "account_type";
        public static final String GET_PHONE = "phone";
        public static final String GET_EMAIL = "email";
        public static final String GET_LOGIN_METHOD = "login_method";
        public static final String GET_SYSTEM_PUSH = "systempush";
    }

    // 子账号表格格式
    public static final class GetSubordinateFormat {
        /**
         * The sub-account's own identifier is stored under "account", the same column name the
         * user table uses. GET_MASTER links it back to its main account through "master_account".
         */
        public static final String GET_SUBSITE = "account";
        public static final String GET_PASSWORD = "password";
        public static final String GET_VALID_DATE = "valid_date";
        public static final String GET_MASTER = "master_account";
        public static final String GET_PHONE = "phone";
        public static final String GET_EMAIL = "email";
        public static final String GET_DEVICETOKEN = "devicetoken";   // APP 推送 devicetoken
    }

    /**
     * Activity flags are ints, 0 for negative and 1 for active, while PushStatus below uses bytes.
     */
    public static final class ActiveStatus {
        public static final int NEGATIVE = 0;
        public static final int ACTIVE = 1;
    }

    /**
     * Declared as byte, unlike ActiveStatus. Assigning PUSH to an int widens silently, but storing
     * an int result back into a byte needs a cast.
     */
    public static final class PushStatus {
        public static final byte UNPUSH = 0;
        public static final byte PUSH = 1;
    }

    // 设备表格式
    public static final class GetBaseFormat {
        /**
         * Columns shared by every device table. The per-type classes below repeat them as separate
         * constants with identical values rather than reusing these, so a renamed shared column
         * has to be changed in every class.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_ONLINE = "online";
    }

    // 网关设备表格式
    public static final class GetGatewayFormat {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        /**
         * The signal and relation keys (rssi, rssid, rmac, related_ipc) recur across the
         * sub-device classes. The WAN, LAN, Wi-Fi, memory and alarm columns appear only in this
         * gateway class.
         */
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_UPDATED = "updated_at";
        public static final String GET_WAN_NETMASK = "wan_netmask";
        public static final String GET_WAN_PROTOCOL = "wan_protocol";
        public static final String GET_WAN_MAC = "wan_mac";
        public static final String GET_WAN_IP = "wan_ip";
        public static final String GET_WAN_GATEWAY = "wan_gateway";
        public static final String GET_WAN_STATUS = "wan_status";
        public static final String GET_LAN_PROTOCOL = "lan_protocol";
        public static final String GET_LAN_NETMASK = "lan_netmask";
        public static final String GET_LAN_IP = "lan_ip";
        public static final String GET_LAN1_STATUS = "lan1_status";
        public static final String GET_MEMORY_TOTAL = "memory_total";
        public static final String GET_MEMORY_USED = "memory_used";
        public static final String GET_MEMORY_FREE = "memory_free";
        public static final String GET_WIFI_POWER = "wifi_power";
        public static final String GET_WIFI_CHANNEL = "wifi_channel";
        public static final String GET_WIFI_SSID = "wifi_ssid";
        public static final String GET_WIFI_BSSID = "wifi_bssid";
        public static final String GET_WIFI_STATUS = "wifi_status";
        /**
         * The constant name leaves out the WIFI_ part that its value carries, so search by value
         * when tracing the column.
         */
        public static final String GET_ENCRYPT_TYPE = "wifi_encrypt_type";
        public static final String GET_WIFI_PASSWORD = "wifi_password";
        /**
         * Alarm delay and security alarm appear only in the gateway table among the classes here.
         */
        public static final String GET_ALARM_DELAY = "alarm_delay";
        public static final String GET_SECURITY_ALARM = "security_alarm";
    }

    // RF转换器设备表格式
    public static final class GetRFConverterFormat {
        /**
         * Same keys as the base and signal sets, but with no battery column; its one extra key is
         * ble_mac.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_UPDATED = "updated_at";
        public static final String GET_BLE_MAC = "ble_mac";
    }

    // 门磁设备表格式
    public static final class GetDoorSensorFormat {
        /**
         * The door, motion, smoke and combustible gas sensor classes hold exactly the same
         * seventeen keys. Only the water sensor class adds more.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        /**
         * The battery column is exposed through the name GET_BATTERY_ENERGY, while the stored key
         * is just "battery".
         */
        public static final String GET_BATTERY_ENERGY = "battery";
        public static final String GET_UPDATED = "updated_at";
    }

    // 移动传感器设备表格式
    public static final class GetMotionSensorFormat {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_BATTERY_ENERGY = "battery";
        public static final String GET_UPDATED = "updated_at";
    }

    // 烟雾传感器设备表格式
    public static final class GetSmokeSensorFormat {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_BATTERY_ENERGY = "battery";
        public static final String GET_UPDATED = "updated_at";
    }

    // 水浸传感器设备表格式
    public static final class GetWaterSensorFormat {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_BATTERY_ENERGY = "battery";
        public static final String GET_UPDATED = "updated_at";
        /**
         * Alarm type and trigger mode exist only in the water sensor class, on top of the shared
         * sensor keys.
         */
        public static final String GET_ALARM_TYPE = "alarm_type";
        public static final String GET_TRIGGER_MODE = "trigger_mode";
    }

    // 可燃气体传感器设备表格式
    public static final class GetCombustibleGasSensorFormat {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_BATTERY_ENERGY = "battery";
        public static final String GET_UPDATED = "updated_at";
    }

    // 热水器设备表格式
    public static final class GetWaterHeaterFormat {
        /**
         * The water heater class has no related_ipc key. Besides the shared keys it carries mode,
         * water level, start and end time, current and target temperature, heating status and
         * timer_date.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_MODE_TYPE = "mode_type";
        public static final String GET_WATER_LEVEL = "water_level";
        public static final String GET_START_TIME = "start_time";
        public static final String GET_END_TIME = "end_time";
        public static final String GET_CURRENT_TEMPERATURE = "current_temperature";
        public static final String GET_TARGET_TEMPERATURE = "target_temperature";
        public static final String GET_HEATING_STATUS = "heating_status";
        public static final String GET_UPDATED = "updated_at";
        public static final String GET_TIMER_DATE = "timer_date";
    }

    // 电量表格式
    public static final class GetElectricQuantityFormat {
        /**
         * Readings are stored per mac and per date, with no type, name or status columns like the
         * device tables have.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_ELECTRIC_QUANTITY = "electric_quantity";
        public static final String GET_DATE = "date";
    }

    // 下挂设备表格式
    public static final class GetSubordinateDeviceFormat {
        /**
         * Each account row has exactly twenty fixed slots, mac1 to mac20. The names are built as
         * "mac" plus the slot number 1 to 20, with no array or loop behind them, so a different
         * slot count means adding or removing constants by hand.
         */
        public static final String GET_ACCOUNT = "account";
        public static final String GET_MAC1 = "mac1";
        public static final String GET_MAC2 = "mac2";
        public static final String GET_MAC3 = "mac3";
        public static final String GET_MAC4 = "mac4";
        public static final String GET_MAC5 = "mac5";
        public static final String GET_MAC6 = "mac6";
        public static final String GET_MAC7 = "mac7";
        public static final String GET_MAC8 = "mac8";
        public static final String GET_MAC9 = "mac9";
        public static final String GET_MAC10 = "mac10";
        public static final String GET_MAC11 = "mac11";
        public static final String GET_MAC12 = "mac12";
        public static final String GET_MAC13 = "mac13";
        public static final String GET_MAC14 = "mac14";
        public static final String GET_MAC15 = "mac15";
        public static final String GET_MAC16 = "mac16";
        public static final String GET_MAC17 = "mac17";
        public static final String GET_MAC18 = "mac18";
        public static final String GET_MAC19 = "mac19";
        public static final String GET_MAC20 = "mac20";
    }

    // 插座表格式
    public static final class GetPlugFormat {
        /**
         * The plug adds power, current, voltage and usb_status to the shared device and signal
         * keys.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_POWER = "power";
        public static final String GET_CURRENT = "current";
        public static final String GET_VOLTAGE = "voltage";
        public static final String GET_USB_STATUS = "usb_status";
        public static final String GET_UPDATED = "updated_at";
    }

    // 开关表格式
    public static final class GetSwitchFormat {
        /**
         * There is no plain "status" key in this class. The switch exposes status1 to status4
         * instead, plus mode and set_method.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_ACTIVE = "active";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_ONLINE = "online";
        public static final String GET_MODE = "mode";
        public static final String GET_STATUS1 = "status1";
        public static final String GET_STATUS2 = "status2";
        public static final String GET_STATUS3 = "status3";
        public static final String GET_STATUS4 = "status4";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_UPDATED = "updated_at";
        public static final String GET_SET_METHOD = "set_method";
    }

    // IP摄像头表格式
    public static final class GetIPCameraFormat {
        /**
         * The camera class has no status or related_ipc key. It adds did, username and password
         * for reaching the camera itself.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_ACTIVE = "active";
        public static final String GET_ONLINE = "online";
        public static final String GET_DID = "did";
        public static final String GET_USERNAME = "username";
        public static final String GET_PASSWORD = "password";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_UPDATED = "updated_at";
    }

    // 窗户表格式
    public static final class GetWindowFormat {
        /**
         * Here GET_DIRECTION is "direction", but in GetCurtainFormat the same constant name maps
         * to "motor_direction". Code shared between the two classes cannot assume one column name.
         * The journey constants are spelled CJOUNERY and TJOUNERY here.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_STATUS = "status";
        public static final String GET_PUSH = "push";
        public static final String GET_ACTIVE = "active";
        public static final String GET_ONLINE = "online";
        public static final String GET_LOCK = "lock";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_CPUSH = "close_push";
        public static final String GET_OPUSH = "open_push";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_DIRECTION = "direction";
        public static final String GET_MODE = "mode";
        public static final String GET_CJOUNERY = "current_journey";
        public static final String GET_TJOUNERY = "total_journey";
        public static final String GET_UPDATED = "updated_at";
    }

    // 窗帘表格式
    public static final class GetCurtainFormat {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_ONLINE = "online";
        public static final String GET_LOCK = "lock";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_CPUSH = "close_push";
        public static final String GET_OPUSH = "open_push";
        public static final String GET_FWVERSION = "fw_version";
        /**
         * Unlike the window class, direction is stored with a motor_ prefix and sits next to
         * motor_speed and cascading.
         */
        public static final String GET_DIRECTION = "motor_direction";
        public static final String GET_SPEED = "motor_speed";
        public static final String GET_CASCADING = "cascading";
        public static final String GET_CJOUNERY = "current_journey";
        public static final String GET_TJOUNERY = "total_journey";
        public static final String GET_TOUCH_MODE = "touch_mode";
        public static final String GET_UPDATED = "updated_at";
    }

    // 门格式
    public static final class GetDoorFormat {
        /**
         * The door class spells its journey constants GET_CJOURNEY and GET_TJOURNEY, whereas
         * window and curtain use CJOUNERY and TJOUNERY. The values are the same "current_journey"
         * and "total_journey", so switching classes means renaming the reference, not the column.
         */
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        public static final String GET_ONLINE = "online";
        public static final String GET_LOCK = "lock";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RELATED_IPC = "related_ipc";
        public static final String GET_CPUSH = "close_push";
        public static final String GET_OPUSH = "open_push";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_CJOURNEY = "current_journey";
        public static final String GET_TJOURNEY = "total_journey";
        public static final String GET_LIMIT_SWITCH = "limit_switch";
        public static final String GET_AUTO_CLOSE = "auto_close";
        public static final String GET_CDELAY = "close_delay";
        /**
         * The constant name says control state, but the stored key is "motor_select".
         */
        public static final String GET_MOTOR_CONTROL_STATE = "motor_select";
        public static final String GET_MOTOR_DIRECTION = "motor_direction";
        public static final String GET_MOTOR_SPEED = "motor_speed";
        public static final String GET_SOFT_START_STOP = "soft_start_stop";
        public static final String GET_SOFT_START_TIME = "soft_start_time";
        public static final String GET_SOFT_STOP_TIME = "soft_stop_time";
        public static final String GET_RF_KEY = "rf_key";
        /**
         * Per-motor journey keys use the motor1_ and motor2_ prefixes with short cjourney and
         * tjourney words. They sit alongside, not in place of, the single-motor current_journey
         * and total_journey keys.
         */
        public static final String GET_CJOURNEY1_YET6006 = "motor1_cjourney";
        public static final String GET_CJOURNEY2_YET6006 = "motor2_cjourney";
        public static final String GET_TJOURNEY1_YET6006 = "motor1_tjourney";
        public static final String GET_TJOURNEY2_YET6006 = "motor2_tjourney";
        public static final String GET_LOCK_SET = "lock_set";
        public static final String GET_SET_METHOD = "set_method";
        public static final String GET_IR_SWITCH = "ir_switch";
        public static final String GET_UPDATED = "updated_at";
    }

    // 灯格式
    public static final class GetLightFormate {
        public static final String GET_MAC = "mac";
        public static final String GET_TYPE = "type";
        public static final String GET_PROJECT = "project";
        public static final String GET_NAME = "name";
        public static final String GET_IP = "ip";
        public static final String GET_PLACE = "place";
        public static final String GET_PUSH = "push";
        public static final String GET_STATUS = "status";
        public static final String GET_ACTIVE = "active";
        /**
         * Spelled with a lowercase "t" and referenced exactly as written; its value is still
         * "online", like every other class's GET_ONLINE.
         */
        public static final String GEt_ONLINE = "online";
        public static final String GET_FWVERSION = "fw_version";
        public static final String GET_RMAC = "rmac";
        public static final String GET_RSSI = "rssi";
        public static final String GET_RSSID = "rssid";
        public static final String GET_RELATED_IPC = "related_ipc";
        /**
         * Brightness, colour temperature, the three RGB channels and gradual each have a column of
         * their own.
         */
        public static final String GET_BRIGHTNESS = "brightness";
        public static final String GET_COLOR_TEMPERATURE = "color_temperature";
        public static final String GET_RGB_R = "rgb_r";
        public static final String GET_RGB_G = "rgb_g";
        public static final String GET_RGB_B = "rgb_b";
        public static final String GET_GRADUAL = "gradual";
        public static final String GET_UPDATED = "updated_at";
    }

    // 空间表信息
    public static final class GetPlaceFormat {
        public static final String GET_NAME = "name";
        public static final String GET_TYPE = "type";
        public static final String GET_IMAGE = "image";
        /**
         * The constant is singular, but the stored key is "descriptions", plural.
         */
        public static final String GET_DESCRIPTION = "descriptions";
        public static final String GET_DEVICE_NUMBER = "device_number";
    }

    // 获取定时器表信息
    public static final class GetTimerFormat {
        public static final String GET_MAC = "mac";
        /**
         * Unlike the device classes, where GET_TYPE is "type", the timer type lives under
         * "timer_type".
         */
        public static final String GET_TYPE = "timer_type";
        public static final String GET_ENABLE = "enable";
        public static final String GET_HOUR = "hour";
        public static final String GET_MINUTE = "minute";
        public static final String GET_CIRCULATE = "circulate";
        public static final String GET_OPERATION = "operation";
        /**
         * There is one column per weekday, declared Sunday first, next to the hour, minute,
         * circulate and operation columns.
         */
        public static final String GET_SUNDAY = "sunday";
        public static final String GET_MONDAY = "monday";
        public static final String GET_TUESDAY = "tuesday";
        public static final String GET_WEDNESDAY = "wednesday";
        public static final String GET_THURSDAY = "thursday";
        public static final String GET_FRIDAY = "friday";
        public static final String GET_SATURDAY = "saturday";
    }

    // 获取消息表信息
    public static final class GetMessageFormat {
        /**
         * Type and status keys carry a message_ prefix here, unlike the bare "type" and "status"
         * of the device tables. parameter1 to parameter5 are generic slots whose meaning this
         * class does not fix.
         */
        public static final String GET_TYPE = "message_type";
        public static final String GET_STATUS = "message_status";
        public static final String GET_VALIDITY = "validity_period";
        public static final String GET_INDEX = "message_index";
        public static final String GET_LEVEL = "message_level";
        public static final String GET_PARAMETER1 = "parameter1";
        public static final String GET_PARAMETER2 = "parameter2";
        public static final String GET_PARAMETER3 = "parameter3";
        public static final String GET_PARAMETER4 = "parameter4";
        public static final String GET_PARAMETER5 = "parameter5";
        public static final String GET_UPDATED = "updated_at";
    }

    // 获取设备联动信息
    public static final class GetDeviceLinkageFormat {
        /**
         * The linkage keys use short prefixes: l_ for order, g_ for the gateway mac, i_ for the
         * initiative side and p_ for the passive side. Each side has its own mac, name, type,
         * project and action.
         */
        public static final String GET_LINKAGE_ORDER = "l_order";
        public static final String GET_GATEWAY_MAC = "g_mac";
        public static final String GET_INITIATIVE_MAC = "i_mac";
        public static final String GET_INITIATIVE_NAME = "i_name";
        public static final String GET_INITIATIVE_TYPE = "i_type";
        public static final String GET_INITIATIVE_PROJECT = "i_project";
        public static final String GET_INITIATIVE_ACTION = "i_action";
        public static final String GET_PASSIVE_MAC = "p_mac";
        public static final String GET_PASSIVE_NAME = "p_name";
        public static final String GET_PASSIVE_TYPE = "p_type";
        public static final String GET_PASSIVE_PROJECT = "p_project";
        public static final String GET_PASSIVE_ACTION = "p_action";
    }

    // 获取更新信息
    public static final class GetUpdateInforFormat {
        /**
         * The first three entries are the reply keys for version code, version name and download
         * URL.
         */
        public static final String GET_VERSION_CODE = "version_code";
        public static final String GET_VERSION = "version";
        public static final String GET_DOWNLOAD_URL = "download_url";

        /**
         * The identifier strings below must match the server byte for byte, including case.
         */
        public static final String GET_YET401 = "YET401";
        public static final String GET_YET402 = "YET402";
        public static final String GET_YET402JY = "YET402JY";
        public static final String GET_YET402YJ = "YET402YJ";
        public static final String GET_YET402T = "YET402T";
        public static final String GET_YET402_2 = "YET402_2";
        public static final String GET_YET402_3 = "YET402_3";
        public static final String GET_YET404 = "YET404";
        public static final String GET_YET404_3 = "YET404_3";
        public static final String GET_YET404_3_S36 = "YET404_3_S36";
        public static final String GET_YET6002 = "YET6002";
        public static final String GET_YET6003 = "YET6003";
        public static final String GET_YET6004 = "YET6004";
        public static final String GET_YET6005 = "YET6005";
        public static final String GET_YET6006 = "YET6006";
        public static final String GET_YET6131 = "YET6131";
        public static final String GET_YET6200 = "YET6200";
        public static final String GET_YET6201 = "YET6201";
        public static final String GET_YET6202 = "YET6202";
        public static final String GET_YET6203 = "YET6203";
        public static final String GET_YET6204 = "YET6204";
        public static final String GET_YET6950 = "YET6950";
        public static final String GET_YET6955 = "YET6955";
        /**
         * The value has a lowercase "v" while the constant name uses an uppercase "V", so the two
         * spellings cannot be swapped.
         */
        public static final String GET_YET6955_V2 = "YET6955_v2";
        public static final String GET_YET6956 = "YET6956";
        public static final String GET_YET6956_V2 = "YET6956_v2";
        public static final String GET_YET6956_V3 = "YET6956_v3";
        public static final String GET_YET6956_V3B = "YET6956_v3b";
        public static final String GET_YET6956_V3_S12 = "YET6956_v3_S12";
        public static final String GET_YET6956_V4 = "YET6956_v4";
        public static final String GET_YET6956_VOICE = "YET6956_voice";
        public static final String GET_YET8002 = "YET8002";
        public static final String GET_YET848 = "YET848";
        public static final String GET_YET845 = "YET845";
        public static final String GET_YET846 = "YET846";
        public static final String GET_YET847 = "YET847";
        public static final String GET_YET858 = "YET858";
        public static final String GET_YET866 = "YET866";
        public static final String GET_YET866_3 = "YET866_3";
        public static final String GET_YET863 = "YET863";
        public static final String GET_YETSC403 = "YETSC403";
        public static final String GET_YET868 = "YET868";

        /**
         * Unlike the keys around it, this holds a fixed name rather than a snake_case column key.
         */
        public static final String GET_APP_NAME = "Safemate";

        public static final String GET_NAME = "name";
    }

    // 获取遥控器表信息
    public static final class GetRemoteFormat {
        // 遥控器表
        public static final String GET_DEVICE_MAC = "mac";
        /**
         * Mixed case in the constant name, GET_REMOTE_id, must be kept when referring to it. Its
         * value is the plain "id" column of the controller table.
         */
        public static final String GET_REMOTE_id = "id";
        public static final String GET_REMOTE_ORDER = "r_order";
        public static final String GET_REMOTE_NAME = "r_name";
        public static final String GET_REMOTE_BRAND = "brand";
        public static final String GET_REMOTE_FREQUENCY = "frequency";
        public static final String GET_REMOTE_SPEED = "speed";
        // 遥控器按键表
        public static final String GET_KEY_ORDER = "k_order";
        /**
         * GET_KEY_TYPE and GET_KEY_IMAGE share their values "type" and "image" with keys in the
         * device and place classes, but they are independent constants. GET_KEY is the bare "key"
         * column.
         */
        public static final String GET_KEY_NAME = "k_name";
        public static final String GET_KEY_TYPE = "type";
        public static final String GET_KEY_VALUE = "value";
        public static final String GET_KEY_IMAGE = "image";
        public static final String GET_KEY = "key";
    }
}
