/*
 * Names the database's tables and columns as string constants and defines integer result codes.
 * These are grouped into nested static final classes that have no methods and no mutable state.
 * Tables holds table names, and most *Columns classes list the column names of one table layout.
 * Errors holds codes where OK is 0 and each failure is negative, so a result below zero marks one
 * of the two shown failures. Every value is a literal assigned to a public static final field, so
 * Java treats it as a compile-time constant and copies it into each class that reads it; after
 * changing a value, every class using it must be recompiled. Nothing here ties a columns class to
 * a table name, so callers pair them by name only.
 */
package com.cydeno.safemate.Database;

/**
 * 数据库常量定义
 */
public class DBDefine {

	/** @name 错误定义
	 * @{ */
    /** 错误定义 */
	public static final class Errors {
		/** 无错误 */
		public static final int OK = 0;
		/** 关键列为空 */
		public static final int KEY_COLUMN_NULL = -1;
		/** 数据已存在 */
		public static final int DATA_EXIST = -2;
	}
	/** @} */

	/** @name 表定义
	 * @{ */
	/** 表定义 */
	public static final class Tables {
		/** 用户表 */
		public static final String TABLE_USER = "table_user";
        /** 分站帐户表 */
		public static final String TABLE_SUB = "table_sub";
        /** 系统消息表 */
        public static final String SYSTEM_MESSAGE_TABLE = "system_message";
        /**
         * Its string differs from TABLE_SUB's, so these two constants name separate tables. Rows
         * written through one are not seen by queries built with the other.
         */
        public static final String SUBSITE_ACCOUNT_TABLE = "subsite_account";
        /**
         * The same string, device_type, is also a column name, DeviceTypeColumns.DEV_TYPE. Table
         * and column names are separate namespaces, so renaming one does not force renaming the
         * other.
         */
        public static final String DEVICE_TYPE_TABLE = "device_type";

        /**
         * The string place_type is also the column PlaceTypeColumns.PLACE_TYPE. Changing this
         * table name leaves that column name as it is.
         */
        public static final String PLACE_TYPE_TABLE = "place_type";
        /**
         * Some _TABLE constants keep the suffix in the stored name (this one, DEVICE_TABLE and
         * DEVICE_VERSION_TABLE) and the rest drop it. The stored name therefore cannot be derived
         * from the constant name and must be read from the string.
         */
        public static final String SUBORDINATE_DEVICE_TABLE = "subordinate_device_table";
        public static final String DEVICE_TABLE = "device_table";
        /**
         * Its stored name smart_gateway_device does not follow the constant name. The neighbouring
         * *_CONTROL_DEVICE and RF_CONVERTER_DEVICE entries store their constant names lowercased,
         * so search raw schemas by this string.
         */
        public static final String GATEWAY_CONTROL_DEVICE = "smart_gateway_device";
        /**
         * Each device kind from here on has a *Columns class below with a matching name, for
         * example LIGHT_CONTROL_DEVICE and LightControlColumns. Only that naming links them.
         */
        public static final String LIGHT_CONTROL_DEVICE = "light_control_device";
        public static final String PLUG_CONTROL_DEVICE = "plug_control_device";
        public static final String SWITCH_CONTROL_DEVICE = "switch_control_device";
        public static final String IPCAMERA_CONTROL_DEVICE = "ipcamera_control_device";
        public static final String RF_CONVERTER_DEVICE = "rf_converter_device";
        /**
         * DeviceVersionColumns gives this layout one column per model string. Supporting another
         * model therefore means adding a column, not a row.
         */
        public static final String DEVICE_VERSION_TABLE = "device_version_table";

        public static final String REMOTE_CONTROLLER_TABLE = "remote_controller";// 万能遥控器
        /**
         * RemoteControllerColumns and RemoteControllerKeyColumns share only the mac and r_order
         * column names. Those are the only names on which rows of these two tables could be
         * matched.
         */
        public static final String REMOTE_CONTROLLER_KEY_TABLE = "remote_controller_key";

        /**
         * Its layout, OperationTimerColumns, stores a device mac, an hour, a minute and one column
         * per weekday. A row carries no calendar date.
         */
        public static final String OPERATION_TIMER_TABLE = "operation_timer";// 定时器

        /**
         * DeviceLinkageColumns keeps the gateway, the initiating device and the passive device
         * side by side in a single row of this table.
         */
        public static final String DEVICE_LINKAGE_TABLE = "device_linkage";// 联动

		/**
		 * All nine strings from here to the end of Tables are their constant names lowercased,
		 * each ending in _device. For these entries the stored name can be derived from the
		 * constant.
		 */
		public static final String CURTAIN_CONTROL_DEVICE = "curtain_control_device";
		public static final String WINDOW_CONTROL_DEVICE = "window_control_device";
		public static final String DOOR_CONTROL_DEVICE = "door_control_device";
		public static final String WATER_HEATER_DEVICE = "water_heater_device";
		public static final String DOOR_SENSOR_DEVICE = "door_sensor_device";
		public static final String MOTION_SENSOR_DEVICE = "motion_sensor_device";
		public static final String COMBUSTIBLE_GAS_SENSOR_DEVICE = "combustible_gas_sensor_device";
		public static final String SMOKE_SENSOR_DEVICE = "smoke_sensor_device";
		public static final String WATER_SENSOR_DEVICE = "water_sensor_device";
    }
	/** @} */


    public static final class WaterHeaterColumns{
        /**
         * Every device-specific column class uses this same mac string. A selection on mac written
         * with one class's constant matches the column in any of those tables.
         */
        public static final String MAC = "mac";// mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        /**
         * VERSION maps to software_version while VERSION_CODE maps to version_code, so these are
         * two separate columns. Only VERSION_CODE belongs to DeviceBaseColumns.
         */
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// ip
        /**
         * Current and target temperature are separate columns. Writing a new target leaves the
         * stored current_temperature unchanged.
         */
        public static final String CURRENT_TEMPERATURE = "current_temperature";
        public static final String TARGET_TEMPERATURE = "target_temperature";
        /**
         * start_time, end_time and timer_date are timing columns that no other class here defines.
         */
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String TIMER_DATE = "timer_date";
        public static final String STATUS = "status";// 开关状态
        /**
         * mode_type is unique to this layout. The switch and window layouts use a plain mode
         * column, so the two names are not interchangeable.
         */
        public static final String MODE_TYPE = "mode_type";// 模式类型
        public static final String HEATING_STATUS = "heating_status";// 加热状态
        public static final String WATER_LEVEL = "water_level";// 缺水报警
        /**
         * online is a column of its own, apart from status. A row can be marked offline while its
         * last status value stays stored.
         */
        public static final String ONLINE = "online";
        /**
         * push is a per-device column here. UserColumns separately keeps account-level device_push
         * and system_push columns.
         */
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
    }

    /**
     * Column names for the water sensor layout. Apart from trigger_mode and alarm_type, which no
     * other class here defines, it uses exactly the names of the other battery sensor classes.
     */
    public static final class WaterSensorColumns{
        public static final String MAC = "mac";// 采集设备mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String TRIGGER_MODE = "trigger_mode";
        public static final String ALARM_TYPE = "alarm_type";
        /**
         * battery_energy appears in only five layouts: the water, combustible gas, smoke, door and
         * motion sensors. No other device class has this column.
         */
        public static final String BATTERY_ENERGY = "battery_energy";
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// 采集设备ip
        public static final String STATUS = "status";// 开关状态
        public static final String ONLINE = "online";
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
    }
    /**
     * 可燃气
     */
    public static final class CombustibleGasSensorColumns{
        /**
         * Same eighteen column names, in the same order, as SmokeSensorColumns, DoorSensorColumns
         * and MotionSensorColumns. Code that treats these sensors alike depends on the four lists
         * staying equal.
         */
        public static final String MAC = "mac";// 采集设备mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String BATTERY_ENERGY = "battery_energy";
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// 采集设备ip
        public static final String STATUS = "status";// 开关状态
        public static final String ONLINE = "online";
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
    }
    /**
     * 烟雾传感器
     */
    public static final class SmokeSensorColumns{
        /**
         * Holds strings identical to CombustibleGasSensorColumns, and only the nested class name
         * differs. A constant from either class therefore addresses the same column name in either
         * table.
         */
        public static final String MAC = "mac";// 采集设备mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String BATTERY_ENERGY = "battery_energy";
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// 采集设备ip
        public static final String STATUS = "status";// 开关状态
        public static final String ONLINE = "online";
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
    }
    /**
     * 门磁
     */
    public static final class DoorSensorColumns{
        /**
         * The mac and rmac columns are stored independently, so updating one does not change the
         * other.
         */
        public static final String MAC = "mac";// 采集设备mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String BATTERY_ENERGY = "battery_energy";
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// 采集设备ip
        public static final String STATUS = "status";// 开关状态
        public static final String ONLINE = "online";
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
    }

    /**
     * 人体红外传感器
     */
    public static final class MotionSensorColumns{
        /**
         * Matches the other battery sensor lists name for name. This layout adds no column of its
         * own.
         */
        public static final String MAC = "mac";// 采集设备mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String BATTERY_ENERGY = "battery_energy";
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// 采集设备ip
        public static final String STATUS = "status";// 开关状态
        public static final String ONLINE = "online";
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
    }
    /**
     * ipcamera
     */
    public static final class IPCameraControlColumns{

        /**
         * Of the fifteen device-specific layouts, this is the only one without a related_ipc
         * column. Code that writes related_ipc into every device table must leave this table out.
         */
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        public static final String STATUS = "status";
        /**
         * username and password are columns of the camera row. SmartGatewayColumns has a separate
         * wifi_password, and UserColumns and SubAccountColumns each define their own password
         * column.
         */
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        public static final String RSSID = "rssid";
        /**
         * did is a column that only this layout defines.
         */
        public static final String DID = "did";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
    }

    /**
     * 开关控制功能，定义表的列
     */
    public static final class SwitchControlColumns {
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        /**
         * status and status1 through status4 are five separate columns. Writing status leaves the
         * four numbered columns unchanged, and each of those must be written on its own.
         */
        public static final String STATUS = "status";
        public static final String STATUS1 = "status1";
        public static final String STATUS2 = "status2";
        public static final String STATUS3 = "status3";
        public static final String STATUS4 = "status4";
        public static final String RSSID = "rssid";
        /**
         * The same mode string appears in WindowControlColumns, so the name alone does not tell
         * which table a mode value came from.
         */
        public static final String MODE = "mode";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        /**
         * set_method appears only here and in DoorControlColumns.
         */
        public static final String SET_METHOD = "set_method";
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String RELATED_IPC = "related_ipc";// 默认关联
    }

    /**
     * 插座控制功能，定义表的列
     */
    public static final class PlugControlColumns {
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        /**
         * current, voltage and power are three independent columns. Nothing in these names relates
         * one value to the others, so each is written separately.
         */
        public static final String CURRENT = "current";
        public static final String VOLTAGE = "voltage";
        public static final String POWER = "power";
        public static final String STATUS = "status";
        /**
         * usb_status is a column apart from status. Changing one leaves the other as stored.
         */
        public static final String USB_STATUS = "usb_status";
        public static final String RSSID = "rssid";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String RELATED_IPC = "related_ipc";// 默认关联
    }

    /**
     * 灯控功能，定义表的列
     */
    public static final class LightControlColumns {
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        public static final String STATUS = "status";
        public static final String BRIGHTNESS = "brightness";
        public static final String COLOR_TEMPERATURE = "color_temperature";
        public static final String RSSID = "rssid";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        /**
         * Colour is stored as three channel columns, one per rgb_ component, so a full colour
         * change writes all three.
         */
        public static final String RGB_R = "rgb_r";
        public static final String RGB_G = "rgb_g";
        public static final String RGB_B = "rgb_b";
        /**
         * gradual is a column that only the light layout has.
         */
        public static final String GRADUAL = "gradual";
        public static final String IP = "ip";
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
    }

    /**
     * 窗帘控制功能，定义表的列
     */
    public static final class CurtainControlColumns {
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        public static final String STATUS = "status";
        /**
         * lock here is a single column. DoorControlColumns has both lock and a separate lock_set.
         */
        public static final String LOCK = "lock";
        public static final String RSSID = "rssid";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        /**
         * The curtain layout stores speed under the plain name speed, while the door layout uses
         * motor_speed. A constant from one class does not address the other's speed column.
         */
        public static final String DIRECTION = "direction";
        public static final String CURRENT_JOURNEY = "current_journey";
        public static final String TOTAL_JOURNEY = "total_journey";
        public static final String SPEED = "speed";
        /**
         * touch exists only in this layout. cascading is shared with WindowControlColumns only.
         */
        public static final String TOUCH = "touch";
        public static final String CASCADING = "cascading";
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String RELATED_IPC = "related_ipc";// 默认关联
    }

    /**
     * 窗户控制功能，定义表的列
     */
    public static final class WindowControlColumns {
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        public static final String STATUS = "status";
        public static final String LOCK = "lock";
        public static final String RSSID = "rssid";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        /**
         * mode uses the same string as SwitchControlColumns.MODE.
         */
        public static final String MODE = "mode";
        public static final String DIRECTION = "direction";
        /**
         * current_journey and total_journey use the same strings as in CurtainControlColumns and
         * DoorControlColumns. Journey columns are therefore read by one name across all three
         * tables.
         */
        public static final String CURRENT_JOURNEY = "current_journey";
        public static final String TOTAL_JOURNEY = "total_journey";
        public static final String CASCADING = "cascading";
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String RELATED_IPC = "related_ipc";// 默认关联
    }

    /**
     * 门控制功能，定义表的列
     */
    public static final class DoorControlColumns {
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        public static final String STATUS = "status";
        /**
         * lock_set and the later LOCK constant name two different columns in the same table, so
         * setting one does not update the other.
         */
        public static final String LOCK_SET = "lock_set";
        public static final String RSSID = "rssid";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        public static final String MOTOR_CONTROL_STATE = "motor_control_state";
        public static final String MOTOR_DIRECTION = "motor_direction";
        public static final String CURRENT_JOURNEY = "current_journey";
        public static final String TOTAL_JOURNEY = "total_journey";
        /**
         * This second journey pair, with the _2 suffix, appears only in the door layout. It sits
         * beside the unsuffixed pair shared with curtains and windows.
         */
        public static final String CURRENT_JOURNEY_2 = "current_journey_2";
        public static final String TOTAL_JOURNEY_2 = "total_journey_2";
        public static final String DELAY_CLOSE = "delay_close";
        public static final String LIMIT_SWITCH = "limit_switch";
        public static final String IR_SWITCH = "ir_switch";
        /**
         * Stored as motor_speed, so CurtainControlColumns.SPEED (speed) names a different column.
         */
        public static final String MOTOR_SPEED = "motor_speed";
        /**
         * Soft start time, soft stop time and soft_start_stop are three separate columns. None of
         * them appears in any other layout.
         */
        public static final String SOFT_START_TIME = "soft_start_time";
        public static final String SOFT_STOP_TIME = "soft_stop_time";
        public static final String SOFT_START_STOP = "soft_start_stop";
        public static final String AUTO_CLOSE = "auto_close";
        public static final String SET_METHOD = "set_method";
        /**
         * rf_key is a column only the door layout defines.
         */
        public static final String RF_KEY = "rf_key";
        public static final String ONLINE = "online";
        public static final String LOCK = "lock";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
        public static final String RELATED_IPC = "related_ipc";// 默认关联
    }

    /**
     * RF转接功能，定义表的列
     */
    public static final class RFConverterColumns {
        /**
         * Has no battery, lock or journey columns. Apart from ble_mac, every name here also
         * appears in other device layouts.
         */
        public static final String MAC = "mac";
        public static final String PLACE = "place";
        public static final String PROJECT = "project";
        public static final String STATUS = "status";
        public static final String BLE_MAC = "ble_mac";// 所连接的蓝牙mac
        public static final String RSSID = "rssid";
        public static final String TYPE = "type";
        public static final String RMAC = "rmac";
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";
        public static final String IP = "ip";
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
    }

    /**
     * 智能网关控制功能，定义表的列
     */
    public static final class SmartGatewayColumns {
        /**
         * The widest device layout, with thirty-nine columns. Beyond the shared device names it
         * adds groups prefixed lan_, wan_, memory_ and wifi_, plus alarm_delay and security_alarm.
         */
        public static final String MAC = "mac";// mac
        public static final String RMAC = "rmac";// 签权mac
        public static final String RSSID = "rssid";// 标记名
        public static final String RELATED_IPC = "related_ipc";// 默认关联
        public static final String VERSION = "software_version";
        public static final String VERSION_CODE = "version_code";
        public static final String RSSI = "rssi";// 信号强度
        public static final String NAME = "name";// 名称
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// ip
        public static final String STATUS = "status";// 开关状态
        public static final String LAN_PROTOCOL = "lan_protocol";// lan协议（DHCP/static）
        public static final String LAN1_STATUS = "lan1_status";// LAN状态
        public static final String LAN_NETMASK = "lan_netmask";// LAN口子网掩码
        /**
         * wan_mac is a column apart from mac, so the row stores both addresses separately.
         */
        public static final String WAN_MAC = "wan_mac";// WAN_MAC
        public static final String LAN_IP = "lan_ip";// LAN口IP
        public static final String WAN_IP = "wan_ip";// WAN口IP
        public static final String WAN_PROTOCOL = "wan_protocol";// WAN口协议
        public static final String WAN_STATUS = "wan_status";// WAN口状态
        public static final String WAN_GATEWAY = "wan_gateway";// WAN口网关
        public static final String WAN_NETMASK = "wan_netmask";// WAN口子网掩码
        public static final String ALARM_DELAY = "alarm_delay";// 断网延时报警
        /**
         * memory_total, memory_free and memory_used are stored independently. Nothing here keeps
         * used plus free equal to total.
         */
        public static final String MEMORY_TOTAL = "memory_total";// 内存大小
        public static final String MEMORY_FREE = "memory_free";// 可用内存
        public static final String MEMORY_USED = "memory_used";// 已用内存
        public static final String WIFI_SSID = "wifi_ssid";// ipc的SSID
        public static final String WIFI_CHANNEL = "wifi_channel";// ipcWIFI信道
        public static final String WIFI_PASSWORD = "wifi_password";// ipc的ssid密码
        public static final String WIFI_BSSID = "wifi_bssid";// wifiBSSID（一般是无线网卡MAC）
        public static final String WIFI_STATUS = "wifi_status";// wifi状态
        public static final String WIFI_ENCRYPT_TYPE = "wifi_encrypt_type";// wifi加密类型
        public static final String WIFI_POWER = "wifi_power";// WIFI信号强度
        public static final String SECURITY_ALARM = "security_alarm";// 防拆报警开关
        public static final String ONLINE = "online";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String PUSH = "push";
        public static final String TYPE = "type";// 采集设备类型
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
    }

    /**
     * 设备信息表（测试），定义表的列
     */
    public static final class DeviceColumns {
        /**
         * Lacks online, version_code, updated_at and active, which all fifteen device-specific
         * layouts carry. Code written against DeviceBaseColumns will not find those four columns
         * in a table built from this list.
         */
        public static final String MAC = "mac";// 设备ID
        public static final String NAME = "name";// 设备名
        public static final String PROJECT = "project";// 工程
        public static final String PLACE = "place";// 场所
        public static final String IP = "ip";// 设备ip
        public static final String STATUS = "status";// 设备状态
        public static final String TYPE = "type";// 设备类型
        /**
         * value1, value2 and value3 are generic columns whose names say nothing about their
         * contents.
         */
        public static final String VALUE1 = "value1";
        public static final String VALUE2 = "value2";
        public static final String VALUE3 = "value3";
        /**
         * close_push and open_push are two columns here, where the other device layouts keep a
         * single push column.
         */
        public static final String CLOSEPUSH = "close_push";// 设备推送消息关闭
        public static final String OPENPUSH = "open_push";// 设备推送消息打开
    }

    /**
     * 场所基本信息表，定义表的列
     */
    public static final class PlaceBaseColumns {
        /**
         * name and type reuse the device-layout strings. number appears nowhere else, while image
         * is also the KEY_IMAGE column of the remote-controller keys.
         */
        public static final String NAME = "name";
        public static final String TYPE = "type";
        public static final String NUMBER = "number";
        public static final String IMAGE = "image";
    }

    /**
     * 从属设备表，定义表的列
     */
    public static final class SubordinateDeviceColumns {
        // 表字段定义
        public static final String ACCOUNT = "account";
        /**
         * Twenty fixed slot columns, mac1 through mac20, sit beside account. The layout holds at
         * most twenty addresses per row, and a twenty-first needs a new constant and a new column.
         */
        public static final String MAC1 = "mac1";
        public static final String MAC2 = "mac2";
        public static final String MAC3 = "mac3";
        public static final String MAC4 = "mac4";
        public static final String MAC5 = "mac5";
        public static final String MAC6 = "mac6";
        public static final String MAC7 = "mac7";
        public static final String MAC8 = "mac8";
        public static final String MAC9 = "mac9";
        public static final String MAC10 = "mac10";
        public static final String MAC11 = "mac11";
        public static final String MAC12 = "mac12";
        public static final String MAC13 = "mac13";
        public static final String MAC14 = "mac14";
        public static final String MAC15 = "mac15";
        public static final String MAC16 = "mac16";
        public static final String MAC17 = "mac17";
        public static final String MAC18 = "mac18";
        public static final String MAC19 = "mac19";
        public static final String MAC20 = "mac20";
    }

    /**
     * 设备版本记录值，定义表的列
     */
    public static final class DeviceVersionColumns {
        /**
         * Uses the same user_account string as UserColumns.USER_ACCOUNT.
         */
        public static final String USER_ACCOUNT = "user_account";
        /**
         * Every constant from here down names one model's column. The string is what gets stored,
         * so change a string only together with the table's definition.
         */
        public static final String YET401_VERSION_CODE = "yet401_version";
        public static final String YET402_VERSION_CODE = "yet402_version";
        public static final String YET402_2_VERSION_CODE = "yet404_2_version";
        public static final String YET402T_VERSION_CODE = "yet402t_version";
        public static final String YET402YJ_VERSION_CODE = "yet402yj_version";
        public static final String YET402JY_VERSION_CODE = "yet402jy_version";
        public static final String YET404_VERSION_CODE = "yet404_version";
        public static final String YET6956_VERSION_CODE = "yet6956_version";
        public static final String YET6956_2_VERSION_CODE = "yet6956_2_version";
        public static final String YET6131_VERSION_CODE = "yet6131_version";
        public static final String YET6950_VERSION_CODE = "yet6950_version";
        public static final String YET6955_VERSION_CODE = "yet6955_version";
        public static final String YET6955_2_VERSION_CODE = "yet6955_2_version";
        public static final String YET6002_VERSION_CODE = "yet6002_version";
        public static final String YET8002_VERSION_CODE = "yet8002_version";
        public static final String YET858_VERSION_CODE = "yet858_version";
        public static final String YET404_3_VERSION_CODE = "yet404_3_version";
        public static final String YET6200_VERSION_CODE = "yet6200_version";
        public static final String YET6201_VERSION_CODE = "yet6201_version";
        public static final String YET6202_VERSION_CODE = "yet6202_version";
        public static final String YET6203_VERSION_CODE = "yet6203_version";
        public static final String YET6204_VERSION_CODE = "yet6204_version";
        public static final String YET6956_3_VERSION_CODE = "yet6956_3_version";
        public static final String YET6956_3_S12_VERSION_CODE = "yet6956_3_s12_version";
        public static final String YET404_3_S36_VERSION_CODE = "yet404_3_s36_version";
        public static final String YET6956_4_VERSION_CODE = "yet6956_4_version";
        public static final String YET402_3_VERSION_CODE = "yet402_3_version";
        public static final String YET863_VERSION_CODE = "yet863_version";
        public static final String YET866_VERSION_CODE = "yet866_version";
        public static final String YET866_3_VERSION_CODE = "yet866_3_version";
        public static final String YET6006_VERSION_CODE = "yet6006_version";
        public static final String YET6005_VERSION_CODE = "yet6005_version";
        public static final String YET6004_VERSION_CODE = "yet6004_version";
        public static final String YET6003_VERSION_CODE = "yet6003_version";
        public static final String YET868_VERSION_CODE = "yet868_version";
        public static final String YET848_VERSION_CODE = "yet848_version";
        public static final String YET847_VERSION_CODE = "yet847_version";
        public static final String YET846_VERSION_CODE = "yet846_version";
        public static final String YET845_VERSION_CODE = "yet845_version";
        public static final String YETSC403_VERSION_CODE = "yetsc403_version";
        /**
         * These last three constants drop the _VERSION_CODE suffix used above, but they still name
         * columns of the same layout.
         */
        public static final String YET6956_6_0 = "yet6956_6_0";
        public static final String YET6956_3_Intelligent_VOICE = "yet6956_Intelligent_VOICE";
        public static final String YET6956_3_1 = "yet6956_1";// 普通YET6956
    }

    /**
     * 设备基本关键信息列表，定义表的列
     */
    public static final class DeviceBaseColumns {
        /**
         * All eleven strings here appear in every one of the fifteen device-specific column
         * classes above. Code limited to these names works on any of those tables, though not on
         * the DeviceColumns layout.
         */
        public static final String MAC = "mac";
        public static final String NAME = "name";
        public static final String PROJECT = "project";
        public static final String PLACE = "place";
        public static final String IP = "ip";
        public static final String STATUS = "status";
        public static final String ONLINE = "online";
        public static final String TYPE = "type";
        public static final String VERSION_CODE = "version_code";
        public static final String UPDATED_AT = "updated_at";// 设备更新时间
        public static final String ACTIVE = "active";// 判断当前设备是否被主帐户解绑
    }

    /**
     * 设备联动列表，定义表的列
     */
    public static final class DeviceLinkageColumns {
        /**
         * The g_, i_ and p_ prefixes follow the GATEWAY, INITIATIVE and PASSIVE constant names.
         * The i_ and p_ groups each hold the same six fields: mac, name, project, image, type and
         * action.
         */
        public static final String GATEWAY_MAC = "g_mac";
        public static final String INITIATIVE_MAC = "i_mac";
        public static final String INITIATIVE_NAME = "i_name";
        public static final String INITIATIVE_PROJECT = "i_project";
        public static final String INITIATIVE_IMAGE = "i_image";
        public static final String INITIATIVE_TYPE = "i_type";
        public static final String INITIATIVE_ACTION = "i_action";
        public static final String PASSIVE_MAC = "p_mac";
        public static final String PASSIVE_NAME = "p_name";
        public static final String PASSIVE_PROJECT = "p_project";
        public static final String PASSIVE_IMAGE = "p_image";
        public static final String PASSIVE_TYPE = "p_type";
        public static final String PASSIVE_ACTION = "p_action";
        /**
         * l_order is the only ordering column in this layout.
         */
        public static final String LINKAGE_ORDER = "l_order";
    }

    /**
     * 万能遥控器按键列表
     */
    public static final class RemoteControllerKeyColumns {
        /**
         * mac, type, value and image are stored without a prefix, and mac, type and image match
         * device-table column names. A query joining this table with another must qualify those
         * names by table.
         */
        public static final String DEVICE_MAC = "mac";
        public static final String KEY_NAME = "k_name";
        /**
         * r_order and k_order are separate ordering columns. r_order appears in both
         * remote-controller layouts, k_order only here.
         */
        public static final String REMOTE_ORDER = "r_order";
        public static final String KEY_ORDER = "k_order";
        public static final String KEY_TYPE = "type";
        public static final String KEY_VALUE = "value";
        public static final String KEY_IMAGE = "image";
    }

    /**
     * Column names for remote-controller rows. The layout shares only mac and r_order with
     * RemoteControllerKeyColumns, so those two values are the only ones on which a key row and its
     * remote row can be matched.
     */
    public static final class RemoteControllerColumns {
        public static final String DEVICE_MAC = "mac";
        public static final String REMOTE_ORDER = "r_order";
        public static final String REMOTE_NAME = "r_name";
        /**
         * The stored column name is plain id, not prefixed with r_ like REMOTE_ORDER and
         * REMOTE_NAME.
         */
        public static final String REMOTE_ID = "id";
        public static final String REMOTE_BRAND = "brand";
        /**
         * speed is the same string as CurtainControlColumns.SPEED.
         */
        public static final String REMOTE_SPEED = "speed";
        public static final String REMOTE_FREQUENCY = "frequency";
    }

    /** @name 操作定时器表定义
     * @{ */
    /** 操作定时器表定义 */
    public static final class OperationTimerColumns {
        /**
         * mac and type reuse the device-table strings, so timer rows and device rows share these
         * column names.
         */
        public static final String MAC = "mac";
        public static final String TYPE = "type";
        public static final String OPERATION = "operation";
        public static final String ENABLE = "enable";
        public static final String HOUR = "hour";
        public static final String MINUTE = "minute";
        public static final String CIRCULATE = "circulate";
        /**
         * One column per weekday, seven in all, stored next to circulate. Each day is set or read
         * separately.
         */
        public static final String MONDAY = "monday";
        public static final String TUESDAY = "tuesday";
        public static final String WEDNESDAY = "wednesday";
        public static final String THURSDAY = "thursday";
        public static final String FRIDAY = "friday";
        public static final String SATURDAY = "saturday";
        public static final String SUNDAY = "sunday";
    }
    /** @} */

    /**
     * 场所列表，定义表的列
     */
    public static final class PlaceTypeColumns {
        /**
         * device_number is also DeviceTypeColumns.DEV_NUM, the one column name these two layouts
         * share.
         */
        public static final String PLACE_NAME = "place_name";
        public static final String DESCRIPTION = "description";
        public static final String PLACE_TYPE = "place_type";
        public static final String PLACE_IMAGE = "place_image";
        public static final String DEV_NUM = "device_number";
    }

    /**
     * 设备类型列表，定义表的列
     */
    public static final class DeviceTypeColumns {
        /**
         * Uses the same device_number string as PlaceTypeColumns.DEV_NUM.
         */
        public static final String DEV_NUM = "device_number";
        public static final String DEV_TYPE = "device_type";
        public static final String DEV_NAME = "device_name";
    }

    /**
     * 系统消息列表，定义表的列
     */
    public static final class SystemMessageColumns {
        public static final String MESSAGE_INDEX = "message_index";
        public static final String MESSAGE_ACCOUNT = "message_account";
        public static final String MESSAGE_TYPE = "message_type";
        public static final String MESSAGE_LEVEL = "message_level";
        /**
         * The constants carry a MESSAGE_ prefix, but the stored strings parameter1 to parameter5
         * do not.
         */
        public static final String MESSAGE_PARAMETER1 = "parameter1";
        public static final String MESSAGE_PARAMETER2 = "parameter2";
        public static final String MESSAGE_PARAMETER3 = "parameter3";
        public static final String MESSAGE_PARAMETER4 = "parameter4";
        public static final String MESSAGE_PARAMETER5 = "parameter5";
        public static final String MESSAGE_STATUS = "message_status";// 参数为0，未读；1为已读
        /**
         * validity_period and updated_at are separate columns.
         */
        public static final String VALIDITY_PERIOD = "validity_period";
        // 判断当前更新时间
        public static final String UPDATED_AT = "updated_at";
    }

    /**
     * 分站帐户列表，定义表的列
     */
    public static final class SubAccountColumns {
        public static final String SUB_ACCOUNT = "sub_account";
        public static final String SUB_PASSWORD = "sub_password";
        public static final String SUB_EMAIL = "sub_email";
        public static final String SUB_PHONE = "sub_phone";
        /**
         * devicetoken lacks the sub_ prefix that every other column in this layout carries.
         */
        public static final String SUB_DEVICETOKEN = "devicetoken";
        public static final String SUB_NAME = "sub_name";
        /**
         * valid_date is the only column here without the sub_ prefix besides devicetoken.
         */
        public static final String VALID_DATE = "valid_date";
    }

    /**
     * 用户帐户列表，定义表的列
     */
    public static final class UserColumns {
        public static final String USER_ACCOUNT = "user_account";// 用户帐户
        public static final String USER_PASSWORD = "user_password";// 用户密码
        public static final String USER_EMAIL = "user_email";// 绑定的邮箱
        public static final String USER_PHONE = "user_phone";// 绑定的手机号
        /**
         * device_push and system_push are two account-level columns. Each device layout has its
         * own separate push column.
         */
        public static final String DEVICE_PUSH = "device_push";
        public static final String SYSTEM_PUSH = "system_push";
        public static final String USER_MAX_PLACE_TYPE = "max_place_type";
        public static final String USER_NAME = "user_name";
        /**
         * server_ip and server_domain are separate columns, so a row can hold both values at once.
         */
        public static final String SERVER_IP = "server_ip";
        public static final String SERVER_DOMAIN = "server_domain";
        public static final String LOGIN_METHOD = "login_method";
    }
}
