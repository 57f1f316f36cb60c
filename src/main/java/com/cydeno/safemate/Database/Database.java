/*
 * Wraps one SQLite file for the app. A nested SQLiteOpenHelper creates every table the first time
 * the file is opened, and the outer class offers upsert, delete, update, query and count helpers
 * over those tables. Callers construct it with a Context and call open(), which stores the
 * writable handle that every other method reads from mSQLiteDatabase, then call close() when done.
 * Each insert method first asks queryKeyColumn whether a row with its key exists, then either
 * updates matching rows through an updateData overload or inserts a new row, so a repeated call
 * with the same key rewrites rather than adds. Query helpers build WHERE clauses by joining column
 * names with and/or and return raw Cursors the caller must close, while the union queries merge
 * the per-kind device tables through the columns they share.
 */
package com.cydeno.safemate.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.cydeno.safemate.Model.MainDefine;

public class Database {

    /**
     * Matches the name of the primary key column in every CREATE statement below, so one constant
     * reads the row id from any of these tables.
     */
    public static final String KEY_ID = "_id";
	
	/**
	 * Shared by the helper, which opens this file, and by delete(), which removes it; both must
	 * use the same name or delete() would remove a different file.
	 */
	private static final String DATABASE_NAME = "YETDB.db";
	/**
	 * SQLiteOpenHelper compares this number with the version stored in the file; onUpgrade runs
	 * only when this value is raised above the stored one.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_NUM = "num";

	/**
	 * Account profile rows; insertUserData treats user_account as the lookup key, though the
	 * schema puts no UNIQUE constraint on it. Every TEXT column is NOT NULL: a null string given
	 * to SQLiteDatabase.insert makes it return -1, while the same null on the update path makes
	 * update throw SQLiteConstraintException. The INTEGER columns carry no constraint and store
	 * whatever int is passed.
	 */
	private static final String CREATE_USER_TABLE =
			"CREATE TABLE table_user (" +
		            "_id INTEGER PRIMARY KEY, " +
					"user_name TEXT NOT NULL, " +
		            "user_account TEXT NOT NULL, " +
		            "user_password TEXT NOT NULL, " +
		            "user_phone TEXT NOT NULL, " +
		            "user_email TEXT NOT NULL, " +
		            "server_domain TEXT NOT NULL, " +
		            "server_ip TEXT NOT NULL, " +
		            "login_method INTEGER, " +
		            "device_push INTEGER, " +
		            "system_push INTEGER, " +
		            "max_place_type INTEGER" +
		        ")";
	
	/**
	 * Sub-account rows, found by sub_account in insertSubAccountData. All seven data columns,
	 * including devicetoken and valid_date, are NOT NULL TEXT, so each string argument of that
	 * method must be non-null for a write to succeed.
	 */
	private static final String CREATE_SUB_ACCOUNT_TABLE =
			"CREATE TABLE subsite_account (" +
		            "_id INTEGER PRIMARY KEY, " +
					"sub_name TEXT NOT NULL, " +
		            "sub_account TEXT NOT NULL, " +
		            "sub_password TEXT NOT NULL, " +
		            "sub_phone TEXT NOT NULL, " +
		            "sub_email TEXT NOT NULL, " +
		            "devicetoken TEXT NOT NULL, " +
		            "valid_date TEXT NOT NULL" +
		        ")";

    /**
     * Message rows. insertSystemMessage matches on message_index alone, so a later call with the
     * same index overwrites the row, including its message_account. updated_at is TEXT and is the
     * sort key in querySystemMessage, where it is compared as text.
     */
    private static final String CREATE_SYSTEM_MESSAGE_TABLE =
            "CREATE TABLE system_message (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "message_account TEXT NOT NULL, " +
                    "message_index INTEGER, " +
                    "message_type INTEGER, " +
                    "parameter1 TEXT NOT NULL, " +
                    "parameter2 TEXT NOT NULL, " +
                    "parameter3 TEXT NOT NULL, " +
                    "parameter4 TEXT NOT NULL, " +
                    "parameter5 TEXT NOT NULL, " +
                    "message_level INTEGER, " +
                    "message_status INTEGER, " +
                    "validity_period TEXT NOT NULL, " +
                    "updated_at TEXT NOT NULL" +
                    ")";

	/**
	 * Name-to-count rows. insertDeviceTypeData matches on device_name and only rewrites
	 * device_number for an existing name; it never writes the device_type column, which stays NULL
	 * on rows it creates.
	 */
	private static final String CREATE_DEVICE_TYPE_TABLE =
	        "CREATE TABLE device_type (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"device_name TEXT NOT NULL, " +
	        		"device_type INTEGER, " +
	        		"device_number INTEGER" +
	            ")";

	/**
	 * Place rows found by the integer place_type in insertPlaceTypeData; place_name, place_image
	 * and description are NOT NULL text, so all three must be supplied on every write.
	 */
	private static final String CREATE_PLACE_TYPE_TABLE =
	          "CREATE TABLE place_type (" +
	              	"_id INTEGER PRIMARY KEY, " +
	          		"place_name TEXT NOT NULL, " +
	                "place_image TEXT NOT NULL, " +
	                "description TEXT NOT NULL, " +
	          		"place_type INTEGER, " +
	                "device_number INTEGER" +
	              ")";

	/**
	 * Timer rows keyed by the pair (mac, type) in insertOperationTimerData, so one device holds
	 * one timer per type value. The seven weekday flags are separate integer columns, not one
	 * packed value.
	 */
	private static final String CREATE_OPERATION_TIMER_TABLE =
	        "CREATE TABLE operation_timer (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"mac TEXT NOT NULL, " +
	        		"type INTEGER, " +
	        		"enable INTEGER, " +
	                "operation INTEGER, " +
	        		"hour INTEGER, " +
	        		"minute INTEGER, " +
	        		"monday INTEGER, " +
	        		"tuesday INTEGER, " +
	        		"wednesday INTEGER, " +
	        		"thursday INTEGER, " +
	        		"friday INTEGER, " +
	        		"saturday INTEGER, " +
	        		"sunday INTEGER, " +
	        		"circulate INTEGER" +
	            ")";

	/**
	 * One row per remote, identified by the pair (mac, r_order); id, brand, frequency and speed
	 * are stored as plain integers.
	 */
	private static final String CREATE_REMOTE_CONTROLLER_TABLE =
	        "CREATE TABLE remote_controller (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"mac TEXT NOT NULL, " +
	        		"r_order INTEGER, " +
	        		"r_name TEXT NOT NULL, " +
	        		"id INTEGER, " +
	                "brand INTEGER, " +
	        		"frequency INTEGER, " +
	        		"speed INTEGER" +
	            ")";
	
	/**
	 * Keys belong to a remote through the shared (mac, r_order) pair and are told apart by
	 * k_order, which gives the three-part key used by insertRemoteControllerKeyData.
	 */
	private static final String CREATE_REMOTE_CONTROLLER_KEY_TABLE =
	        "CREATE TABLE remote_controller_key (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"mac TEXT NOT NULL, " +
	        		"r_order INTEGER, " +
	                "k_order INTEGER, " +
	                "k_name TEXT NOT NULL, " +
	                "image INTEGER, " +
	            	"type INTEGER, " +
	                "value INTEGER" +
	            ")";
	
	/**
	 * Linkage rows under the device whose mac is in g_mac, numbered by l_order. The i_ group and
	 * the p_ group each hold a name, mac, type, project and action for the two devices a row ties
	 * together, and all four name/mac texts are NOT NULL.
	 */
	private static final String CREATE_DEVICE_LINKAGE_TABLE =
	        "CREATE TABLE device_linkage (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"g_mac TEXT NOT NULL, " +
	        		"l_order INTEGER, " +
	                "i_name TEXT NOT NULL, " +
	                "i_mac TEXT NOT NULL, " +
	        		"i_type INTEGER, " +
	                "i_project INTEGER, " +
	        		"i_action INTEGER, " +
	                "p_name TEXT NOT NULL, " +
	                "p_mac TEXT NOT NULL, " +
	        		"p_type INTEGER, " +
	                "p_project INTEGER, " +
	        		"p_action INTEGER" +
	            ")";
	
	/**
	 * Generic device rows keyed by mac in insertDeviceData. Here place is declared INTEGER, while
	 * the per-kind device tables below declare place as TEXT, so the same int is stored as a
	 * number here and as text there.
	 */
	private static final String CREATE_DEVICE_TABLE =
	        "CREATE TABLE device_table (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"name TEXT NOT NULL, " +
	        		"type INTEGER, " +
	        		"project INTEGER, " +
	                "place INTEGER, " +
	        		"mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                "value1 TEXT NOT NULL, " +
	                "value2 TEXT NOT NULL, " +
	                "value3 TEXT NOT NULL, " +
	                "open_push INTEGER, " + 
	                "close_push INTEGER" + 
	            ")";
	
	/**
	 * One row per user_account with one INTEGER column per model. insertDeviceNewVersion writes
	 * every column, so a column added here needs a matching put in both of its branches, and a put
	 * whose key is not a column of this table makes insert return -1.
	 */
	private static final String CREATE_DEVICE_VERSION_TABLE =
	        "CREATE TABLE device_version_table (" +
	            	"_id INTEGER PRIMARY KEY, " +
	        		"user_account TEXT NOT NULL, " +
	        		"yet6950_version INTEGER, " +
	        		"yet6955_version INTEGER, " +
	        		"yet6956_version INTEGER, " +
	                "yet6956_2_version INTEGER, " +
	        		"yet6955_2_version INTEGER, " +
	                "yet6956_3_version INTEGER, " +
	                "yet6956_3_s12_version INTEGER, " +
	        		"yet6956_4_version INTEGER, " +
                    "yet6956_Intelligent_VOICE INTEGER, " +
                    "yet6956_1 INTEGER, " +
                    "yet6956_6_0 INTEGER, " +
	        		"yet866_version INTEGER, " +
	        		"yet866_3_version INTEGER, " +
                    "yet868_version INTEGER, " +
                    "yet845_version INTEGER, " +
                    "yet863_version INTEGER, " +
                    "yet6002_version INTEGER, " +
                    "yet6003_version INTEGER, " +
                    "yet6004_version INTEGER, " +
                    "yet6005_version INTEGER, " +
                    "yet401_version INTEGER, " +
                    "yet402_version INTEGER, " +
                    "yet402t_version INTEGER, " +
                    "yetsc403_version INTEGER, " +
                    "yet402jy_version INTEGER, " +
                    "yet402yj_version INTEGER, " +
                    "yet404_version INTEGER, " +
                    "yet404_2_version INTEGER, " +
                    "yet404_3_version INTEGER, " +
                    "yet404_3_s36_version INTEGER, " +
                    "yet402_3_version INTEGER, " +
                    "yet846_version INTEGER, " +
                    "yet847_version INTEGER, " +
                    "yet848_version INTEGER, " +
                    "yet858_version INTEGER, " +
                    "yet6200_version INTEGER, " +
                    "yet6201_version INTEGER, " +
                    "yet6202_version INTEGER, " +
                    "yet6203_version INTEGER, " +
                    "yet6204_version INTEGER, " +
                    "yet6131_version INTEGER, " +
                    "yet6006_version INTEGER," +
                    "yet8002_version INTEGER" +
	            ")";

    /**
     * Twenty fixed mac slots per account, each NOT NULL, so insertSubordinateDevice needs all
     * twenty arguments non-null; an unused slot must still be written as some non-null text.
     */
    private static final String CREATE_SUBORDINATE_DEVICE_TABLE =
            "CREATE TABLE subordinate_device_table (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "account TEXT NOT NULL, " +
                    "mac1 TEXT NOT NULL, " +
                    "mac2 TEXT NOT NULL, " +
                    "mac3 TEXT NOT NULL, " +
                    "mac4 TEXT NOT NULL, " +
                    "mac5 TEXT NOT NULL, " +
                    "mac6 TEXT NOT NULL, " +
                    "mac7 TEXT NOT NULL, " +
                    "mac8 TEXT NOT NULL, " +
                    "mac9 TEXT NOT NULL, " +
                    "mac10 TEXT NOT NULL, " +
                    "mac11 TEXT NOT NULL, " +
                    "mac12 TEXT NOT NULL, " +
                    "mac13 TEXT NOT NULL, " +
                    "mac14 TEXT NOT NULL, " +
                    "mac15 TEXT NOT NULL, " +
                    "mac16 TEXT NOT NULL, " +
                    "mac17 TEXT NOT NULL, " +
                    "mac18 TEXT NOT NULL, " +
                    "mac19 TEXT NOT NULL, " +
                    "mac20 TEXT NOT NULL" +
                    ")";
	
	/**
	 * Gateway rows. The block from online to updated_at recurs in the per-kind device tables, and
	 * the union queries below select those columns by name from each table, so every table named
	 * in a union must keep every selected column. The wifi, wan, lan and memory groups exist only
	 * here and are written only by insertDeviceGatewayData.
	 */
	private static final String CREATE_GATEWAY_CONTROL_TABLE =
	        "CREATE TABLE smart_gateway_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "wan_status INTEGER, " +
	                "lan1_status INTEGER, " +
	                "wifi_status INTEGER, " +
	                "wifi_ssid TEXT NOT NULL, " +
	                "wifi_encrypt_type TEXT NOT NULL, " +
	                "wifi_password TEXT NOT NULL, " +
	                
	                "security_alarm INTEGER, " +
	                "alarm_delay INTEGER, " +
	                
	                "wifi_bssid TEXT NOT NULL, " +
	                "wifi_channel INTEGER, " +
	                "wifi_power TEXT NOT NULL, " +
	                
	                "wan_protocol TEXT NOT NULL, " +
	                "wan_ip TEXT NOT NULL, " +
	                "wan_netmask TEXT NOT NULL, " +
	                "wan_gateway TEXT NOT NULL, " +
	                "wan_mac TEXT NOT NULL, " +
	                
	                "lan_protocol TEXT NOT NULL, " +
	                "lan_ip TEXT NOT NULL, " +
	                "lan_netmask TEXT NOT NULL, " +
	                
	                "memory_total INTEGER, " +
	                "memory_used INTEGER, " +
	                "memory_free INTEGER, " +
	                 
	                "online INTEGER, " +  
	                "active INTEGER, " +
	                "push INTEGER, " +
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " +
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * Camera rows keyed by mac; did, username and password are the values queryIPCameraLogin reads
	 * back. This table has no related_ipc column, so it cannot take part in the union that filters
	 * on related_ipc.
	 */
	private static final String CREATE_IPCAMERA_CONTROL_TABLE =
	        "CREATE TABLE ipcamera_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "did TEXT NOT NULL, " +
	                "username TEXT NOT NULL, " +
	                "password TEXT NOT NULL, " +
	                 
	                "online INTEGER, " +  
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " +
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * RF converter rows: the shared tail is followed by ble_mac, which is also NOT NULL and has to
	 * be passed to insertDeviceRFConverterData.
	 */
	private static final String CREATE_RF_CONVERTER_TABLE =
	        "CREATE TABLE rf_converter_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                 
	                "online INTEGER, " +  
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " +
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL, " + 
	                "ble_mac TEXT NOT NULL" + 
	            ")";
				
	/**
	 * Door controller rows. current_journey_2, total_journey_2 and motor_control_state come after
	 * updated_at, and none of the union queries select them, so only direct queries on this table
	 * see those values.
	 */
	private static final String CREATE_DOOR_CONTROL_TABLE =
	        "CREATE TABLE door_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "lock INTEGER, " +
	                "current_journey INTEGER, " +
                    "set_method INTEGER, " +
	                "total_journey INTEGER, " +
	                "delay_close INTEGER, " +
	                "auto_close INTEGER, " +
	                "lock_set INTEGER, " +
	                "motor_speed INTEGER, " +
	                "motor_direction INTEGER, " +
	                "limit_switch INTEGER, " +
	                "ir_switch INTEGER, " + 
	                "soft_start_stop INTEGER, " +
	                "soft_start_time INTEGER, " +
	                "soft_stop_time INTEGER, " +
	                "rf_key INTEGER, " +
	                 
	                "online INTEGER, " +  
	                "active INTEGER, " +
	                "push INTEGER, " +  
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " +
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL, " +
                    "current_journey_2 INTEGER, " +
                    "total_journey_2 INTEGER, " +
                    "motor_control_state INTEGER" +
	            ")";
	
	/**
	 * Window controller rows: lock, two journey values, mode, direction and cascading sit between
	 * status and the shared tail.
	 */
	private static final String CREATE_WINDOW_CONTROL_TABLE =
	        "CREATE TABLE window_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "lock INTEGER, " +
	                "current_journey INTEGER, " +
	                "total_journey INTEGER, " +
	                "mode INTEGER, " +
	                "direction INTEGER, " +
	                "cascading INTEGER, " +
	                 
	                "online INTEGER, " +
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";

	/**
	 * Curtain controller rows; the same layout as the window table but with speed and touch where
	 * the window table has mode.
	 */
	private static final String CREATE_CURTAIN_CONTROL_TABLE =
	        "CREATE TABLE curtain_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "lock INTEGER, " +
	                "current_journey INTEGER, " +
	                "total_journey INTEGER, " +
	                "speed INTEGER, " +
	                "direction INTEGER, " +
	                "touch INTEGER, " +
	                "cascading INTEGER, " +
	                 
	                "online INTEGER, " +
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * Light rows: brightness, color temperature, three separate RGB channels and gradual are plain
	 * integers with no range constraint in the schema.
	 */
	private static final String CREATE_LIGHT_CONTROL_TABLE =
	        "CREATE TABLE light_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "brightness INTEGER, " +
	                "color_temperature INTEGER, " +
	                "rgb_r INTEGER, " +
	                "rgb_g INTEGER, " +
	                "rgb_b INTEGER, " +
	                "gradual INTEGER, " +
	                 
	                "online INTEGER, " +
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * Plug rows: usb_status plus voltage, current and power readings, all stored as integers.
	 */
	private static final String CREATE_PLUG_CONTROL_TABLE =
	        "CREATE TABLE plug_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                
	                "usb_status INTEGER, " +
	                "voltage INTEGER, " +
	                "current INTEGER, " +
	                "power INTEGER, " +
	                 
	                "online INTEGER, " +
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")"; 

	/**
	 * Switch rows: set_method and mode come before status, and status1 to status4 hold per-channel
	 * values alongside the overall status.
	 */
	private static final String CREATE_SWITCH_CONTROL_TABLE =
	        "CREATE TABLE switch_control_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
                    "set_method INTEGER, " +
                    "mode INTEGER, " +
	                "status INTEGER, " +
	                "status1 INTEGER, " +
	                "status2 INTEGER, " +
	                "status3 INTEGER, " +
	                "status4 INTEGER, " +
	                 
	                "online INTEGER, " +
	                "active INTEGER, " + 
	                "push INTEGER, " + 
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";

    /**
     * Water heater rows. TIME and DATE are not SQLite storage classes; under SQLite's affinity
     * rules these declarations give start_time, end_time and timer_date NUMERIC affinity, so a
     * string that reads as a number is stored as a number while text containing a colon stays
     * text.
     */
    private static final String CREATE_WATER_HEATER_TABLE =
            "CREATE TABLE water_heater_device (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "name TEXT NOT NULL, " +
                    "type INTEGER, " +
                    "project INTEGER, " +
                    "place TEXT NOT NULL, " +
                    "mac TEXT NOT NULL, " +
                    "ip TEXT NOT NULL, " +
                    "status INTEGER, " +

                    "heating_status INTEGER, " +
                    "water_level INTEGER, " +
                    "target_temperature INTEGER, " +
                    "current_temperature INTEGER, " +
                    "mode_type INTEGER, " +
                    "start_time TIME, " +
                    "end_time TIME, " +
                    "timer_date DATE, " +

                    "online INTEGER, " +
                    "active INTEGER, " +
                    "push INTEGER, " +
                    "related_ipc TEXT NOT NULL, " +
                    "rssi INTEGER, " +
                    "rmac TEXT NOT NULL, " +
                    "rssid TEXT NOT NULL, " +
                    "software_version TEXT NOT NULL, " +
                    "version_code INTEGER, " +
                    "updated_at TEXT NOT NULL" +
                    ")";

	/**
	 * Motion sensor rows; battery_energy follows status, the layout the other sensor tables share.
	 */
	private static final String CREATE_MOTION_SENSOR_TABLE =
	        "CREATE TABLE motion_sensor_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                 
                    "battery_energy INTEGER, " +
	                "online INTEGER, " +
	                "active INTEGER, " + 
	                "push INTEGER, " +
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * Door sensor rows, column for column the same as the motion sensor table, which lets the
	 * sensor union select one column list from both.
	 */
	private static final String CREATE_DOOR_SENSOR_TABLE =
	        "CREATE TABLE door_sensor_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                 
                    "battery_energy INTEGER, " +
	                "online INTEGER, " +  
	                "active INTEGER, " + 
	                "push INTEGER, " +
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * Smoke sensor rows in the shared sensor layout.
	 */
	private static final String CREATE_SMOKE_SENSOR_TABLE =
	        "CREATE TABLE smoke_sensor_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                 
                    "battery_energy INTEGER, " +
	                "online INTEGER, " +  
	                "active INTEGER, " + 
	                "push INTEGER, " +
	                "related_ipc TEXT NOT NULL, " +
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";
	
	/**
	 * Combustible gas sensor rows in the shared sensor layout.
	 */
	private static final String CREATE_COMBUSTIBLE_GAS_SENSOR_TABLE =
	        "CREATE TABLE combustible_gas_sensor_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                 
                    "battery_energy INTEGER, " +
	                "online INTEGER, " +  
	                "active INTEGER, " + 
	                "push INTEGER, " +
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" + 
	            ")";

	/**
	 * Water sensor rows; alarm_type and trigger_mode follow battery_energy and are not selected by
	 * any union query.
	 */
	private static final String CREATE_WATER_SENSOR_TABLE =
	        "CREATE TABLE water_sensor_device (" +
	        		"_id INTEGER PRIMARY KEY, " +
	                "name TEXT NOT NULL, " +
	                "type INTEGER, " +
	                "project INTEGER, " +
	                "place TEXT NOT NULL, " +
	                "mac TEXT NOT NULL, " +
	                "ip TEXT NOT NULL, " +
	                "status INTEGER, " +
	                 
                    "battery_energy INTEGER, " +
                    "alarm_type INTEGER, " +
                    "trigger_mode INTEGER, " +
	                "online INTEGER, " +  
	                "active INTEGER, " + 
	                "push INTEGER, " +
	                "related_ipc TEXT NOT NULL, " + 
	                "rssi INTEGER, " + 
	                "rmac TEXT NOT NULL, " + 
	                "rssid TEXT NOT NULL, " + 
	                "software_version TEXT NOT NULL, " +
	                "version_code INTEGER, " + 
	                "updated_at TEXT NOT NULL" +
	            ")";
	
	/**
	 * Writable handle from the helper. It stays null until open() succeeds, and every insert,
	 * update, delete and query method dereferences it, so open() must be called first.
	 */
	private SQLiteDatabase mSQLiteDatabase = null;
	/**
	 * Held so close() can release the connection; it is assigned only in open().
	 */
	private DatabaseHelper mDatabaseHelper = null;
	/**
	 * Context from the constructor; open() needs it to build the helper and delete() needs it to
	 * remove the file.
	 */
	private Context mContext;

	/**
	 * Builds the schema on first open; the platform decides when its callbacks run by comparing
	 * DATABASE_VERSION with the version recorded in the file.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			// A null CursorFactory makes queries return the platform's default cursor type.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs once, inside the transaction SQLiteOpenHelper opens, when the file has no schema
		 * yet. It creates all 27 tables; none declares a reference to another, so the order of
		 * these statements does not matter.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Create a new database
			db.execSQL(CREATE_USER_TABLE);
			db.execSQL(CREATE_SUB_ACCOUNT_TABLE);

            db.execSQL(CREATE_SYSTEM_MESSAGE_TABLE);
			db.execSQL(CREATE_DEVICE_TYPE_TABLE);
	        db.execSQL(CREATE_PLACE_TYPE_TABLE);	        
            db.execSQL(CREATE_OPERATION_TIMER_TABLE);
            db.execSQL(CREATE_REMOTE_CONTROLLER_TABLE);
            db.execSQL(CREATE_REMOTE_CONTROLLER_KEY_TABLE);
            db.execSQL(CREATE_DEVICE_LINKAGE_TABLE);
			db.execSQL(CREATE_DEVICE_TABLE);
            db.execSQL(CREATE_DEVICE_VERSION_TABLE);
            db.execSQL(CREATE_SUBORDINATE_DEVICE_TABLE);

	        db.execSQL(CREATE_GATEWAY_CONTROL_TABLE);	       
	        db.execSQL(CREATE_RF_CONVERTER_TABLE);

	        db.execSQL(CREATE_DOOR_CONTROL_TABLE);
	        db.execSQL(CREATE_WINDOW_CONTROL_TABLE);	        
            db.execSQL(CREATE_CURTAIN_CONTROL_TABLE);
	        db.execSQL(CREATE_LIGHT_CONTROL_TABLE);
	        db.execSQL(CREATE_PLUG_CONTROL_TABLE);
            db.execSQL(CREATE_SWITCH_CONTROL_TABLE);
            db.execSQL(CREATE_IPCAMERA_CONTROL_TABLE);
	        
	        db.execSQL(CREATE_MOTION_SENSOR_TABLE);
	        db.execSQL(CREATE_DOOR_SENSOR_TABLE);
	        db.execSQL(CREATE_SMOKE_SENSOR_TABLE);
	        db.execSQL(CREATE_COMBUSTIBLE_GAS_SENSOR_TABLE);
	        db.execSQL(CREATE_WATER_SENSOR_TABLE);
            db.execSQL(CREATE_WATER_HEATER_TABLE);
		}

		/**
		 * Called when DATABASE_VERSION is higher than the version in the file; it drops a table
		 * named notes if one exists and then runs onCreate again on the same database.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS notes");
			onCreate(db);
		}
	}

	/**
	 * Only stores the context; the file is not touched until open().
	 */
	public Database(Context ctx) {
		mContext = ctx;
	}

	/**
	 * Builds a fresh helper and asks it for a writable database, which creates the file and runs
	 * onCreate on first use. With a null context nothing happens and the handle stays null, so
	 * later calls on this object throw NullPointerException.
	 */
	public void open() throws SQLException {
		if (mContext != null) {
			mDatabaseHelper = new DatabaseHelper(mContext);
			mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
		}
	}
	
	/**
	 * Closes the helper and the database it handed out. mDatabaseHelper must already be set by
	 * open(), and mSQLiteDatabase keeps pointing at the closed connection until the next open().
	 */
	public void close() {
		mDatabaseHelper.close();
	}
	
	/**
	 * Removes the database file through the context; the next open() finds no file, so onCreate
	 * builds every table again, empty.
	 */
	public void delete() {
		mContext.deleteDatabase(DATABASE_NAME);
	}

    /**
     * Upserts the profile for useraccount: it checks for a row with that account, then either
     * updates the other ten columns of every matching row or inserts a full row. The branches
     * return different things: update gives the number of rows changed, insert gives the new row's
     * _id or -1 if SQLite rejects it. For example, a first call for a new account might return 5,
     * its rowid, and a repeat call for the same account returns 1.
     */
    public long insertUserData(String username, String useraccount, String userpassword,
                                String userphone, String useremail,
                                String server_domain, String server_ip,
                                int loginmethod, int devicepush, int systempush, int max_place_type) {
        ContentValues cv = new ContentValues();
    	// A null account can neither be looked up nor stored in the NOT NULL column, so the method
    	// returns -1, the same value insert reports for failure.
    	if (useraccount == null)
    		return -1;
    	
    	// Projects only user_account and filters on user_account=?, and queryKeyColumn closes its
    	// cursor before this line continues.
    	if (queryKeyColumn("table_user","user_account","user_account",useraccount)) {
    		// user_account stays out of the update values because it is the match key and already
    		// equals the argument.
    		cv.put("user_name", username);
        	cv.put("user_password", userpassword);
        	cv.put("user_phone", userphone);
        	cv.put("user_email", useremail);
            cv.put("server_domain", server_domain);
            cv.put("server_ip", server_ip);
            cv.put("login_method", loginmethod);
            cv.put("device_push", devicepush);
            cv.put("system_push", systempush);
            cv.put("max_place_type", max_place_type);
    		return updateData("table_user", cv, "user_account", useraccount);
    	} else {
    		cv.put("user_name", username);
	    	cv.put("user_account", useraccount);
	    	cv.put("user_password", userpassword);
	    	cv.put("user_phone", userphone);
	    	cv.put("user_email", useremail);
            cv.put("server_domain", server_domain);
            cv.put("server_ip", server_ip);
            cv.put("login_method", loginmethod);
            cv.put("device_push", devicepush);
            cv.put("system_push", systempush);
            cv.put("max_place_type", max_place_type);
    		// _id is not put, so SQLite assigns the next rowid, which insert returns.
    		return mSQLiteDatabase.insert("table_user", null, cv);
    	}
    }

    /**
     * Upserts the sub-account keyed by subaccount with the same two-branch pattern as
     * insertUserData: changed-row count after an update, new rowid or -1 after an insert.
     */
    public long insertSubAccountData(String subname, String subaccount, String subpassword,
                                String subphone, String subemail,
                                String devicetoken, String validdate) {
        ContentValues cv = new ContentValues();
    	if (subaccount == null)
    		return -1;
    	
    	// The lookup and the update both match on sub_account; if several rows share it, all of
    	// them are rewritten.
    	if (queryKeyColumn("subsite_account","sub_account","sub_account",subaccount)) {
    		cv.put("sub_name", subname);
        	cv.put("sub_password", subpassword);
        	cv.put("sub_phone", subphone);
        	cv.put("sub_email", subemail);
            cv.put("devicetoken", devicetoken);
            cv.put("valid_date", validdate);
    		return updateData("subsite_account", cv, "sub_account", subaccount);
    	} else {
    	    cv.put("sub_name", subname);
        	cv.put("sub_account", subaccount);
        	cv.put("sub_password", subpassword);
        	cv.put("sub_phone", subphone);
        	cv.put("sub_email", subemail);
            cv.put("devicetoken", devicetoken);
            cv.put("valid_date", validdate);
    		return mSQLiteDatabase.insert("subsite_account", null, cv);
    	}
    }

    /**
     * Upserts a message keyed by the integer index. The null guard tests account because that
     * column is NOT NULL; the key itself is a primitive and cannot be null. Returns the
     * changed-row count or the new rowid.
     */
    public long insertSystemMessage(String account, int index, int type,
                                    String parameter1, String parameter2, String parameter3,
                                    String parameter4, String parameter5,
                                    int level, int status, String validity_period, String updated_at) {
        ContentValues cv = new ContentValues();
        if (account == null)
            return -1;

        // The int queryKeyColumn overload writes the index into the SQL as a quoted literal, e.g.
        // message_index='7'; the column's INTEGER affinity converts '7' to 7 before the
        // comparison, so stored integers match.
        if (queryKeyColumn("system_message","message_index","message_index",index)) {
            cv.put("message_account", account);
            cv.put("message_type", type);
            cv.put("parameter1", parameter1);
            cv.put("parameter2", parameter2);
            cv.put("parameter3", parameter3);
            cv.put("parameter4", parameter4);
            cv.put("parameter5", parameter5);
            cv.put("message_level", level);
            cv.put("message_status", status);
            cv.put("validity_period", validity_period);
            cv.put("updated_at", updated_at);
            // The int updateData overload binds the index as the string "7"; SQLite applies the
            // column's INTEGER affinity to the bound text when comparing, so the row stored with 7
            // is found.
            return updateData("system_message", cv, "message_index", index);
        } else {
            cv.put("message_account", account);
            cv.put("message_index", index);
            cv.put("message_type", type);
            cv.put("parameter1", parameter1);
            cv.put("parameter2", parameter2);
            cv.put("parameter3", parameter3);
            cv.put("parameter4", parameter4);
            cv.put("parameter5", parameter5);
            cv.put("message_level", level);
            cv.put("message_status", status);
            cv.put("validity_period", validity_period);
            cv.put("updated_at", updated_at);
            // message_index is put only in this branch; on the update path it is the match key.
            return mSQLiteDatabase.insert("system_message", null, cv);
        }
    }
	
	/**
	 * Stores or refreshes the count for a device name. An existing row only gets a new
	 * device_number; a new row gets the name and the count.
	 */
	public long insertDeviceTypeData(String devicename, int devicenumber) {
        ContentValues cv = new ContentValues();
    	if (devicename == null)
    		return -1;
    	
    	if (queryKeyColumn("device_type","device_name","device_name",devicename)) {
    		cv.put("device_number", devicenumber);
    		return updateData("device_type", cv, "device_name", devicename);
    	} else {
	        cv.put("device_name", devicename);
	        cv.put("device_number", devicenumber);
	        return mSQLiteDatabase.insert("device_type", null, cv);
    	}
    }
	
	/**
	 * Upserts a place keyed by the integer placetype and returns the changed-row count or the new
	 * rowid. The null guard covers placename; placeimage and description also feed NOT NULL
	 * columns, so a null there makes insert return -1 or update throw.
	 */
	public long insertPlaceTypeData(String placename, String placeimage, String description,
										int placetype, int devicenumber) {
        ContentValues cv = new ContentValues();
    	if (placename == null)
    		return -1;
    	
    	// Uses the int queryKeyColumn overload, which quotes the number in the SQL text.
    	if (queryKeyColumn("place_type", "place_type", "place_type", placetype)) {
    		cv.put("place_name", placename);
            cv.put("place_image", placeimage);
            cv.put("description", description);
    		cv.put("device_number", devicenumber);
    		// The update replaces name, image, description and count together, so every argument
    		// must carry the current value even when only one changed.
    		return updateData("place_type", cv, "place_type", placetype);
    	} else {
	        cv.put("place_name", placename);
            cv.put("place_image", placeimage);
            cv.put("description", description);
            cv.put("place_type", placetype);
	        cv.put("device_number", devicenumber);
	        return mSQLiteDatabase.insert("place_type", null, cv);
    	}
    }
	
	/**
	 * Upserts one timer identified by (mac, type). Both key values travel as strings, type through
	 * String.valueOf, and the INTEGER affinity of the type column lets "2" match a stored 2.
	 * Returns changed-row count or new rowid, -1 for a null mac.
	 */
	public long insertOperationTimerData(String mac, int type, int enable, int operation,
											int hour, int minute, int monday, int tuesday,
											int wednesday, int thursday, int friday,
											int saturday, int sunday, int circulate) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	// Parallel arrays of column names and values; the builders join them as mac=? and type=?,
    	// binding mac and the text of type in that order.
    	String pair1[] = {"mac", "type"};
    	String pair2[] = {mac, String.valueOf(type)};
    	
    	// The second argument only sets the projected column; the match uses both pairs.
    	if (queryKeyColumn("operation_timer", "mac", pair1, pair2)) {
    		cv.put("enable", enable);
    		cv.put("operation", operation);
    		cv.put("hour", hour);
    		cv.put("minute", minute);
    		cv.put("monday", monday);
    		cv.put("tuesday", tuesday);
    		cv.put("wednesday", wednesday);
    		cv.put("thursday", thursday);
    		cv.put("friday", friday);
    		cv.put("saturday", saturday);
    		cv.put("sunday", sunday);
    		cv.put("circulate", circulate);
    		// The array overload of updateData matches both columns, so other timers on the same
    		// mac keep their values.
    		return updateData("operation_timer", cv, pair1, pair2);
    	} else {
	        cv.put("mac", mac);
	        cv.put("type", type); 
	        cv.put("enable", enable);
	        cv.put("operation", operation);
	        cv.put("hour", hour);
	        cv.put("minute", minute);
	        cv.put("monday", monday);
	        cv.put("tuesday", tuesday);
	        cv.put("wednesday", wednesday);
	        cv.put("thursday", thursday);
	        cv.put("friday", friday);
	        cv.put("saturday", saturday);
	        cv.put("sunday", sunday);
	        cv.put("circulate", circulate);
	        // New row: mac and type become its key columns and SQLite assigns _id.
	        return mSQLiteDatabase.insert("operation_timer", null, cv);
    	}
    }

	/**
	 * Upserts a remote identified by (mac, r_order), using the same array lookup and update as
	 * insertOperationTimerData. Returns changed-row count or new rowid, -1 for a null mac.
	 */
	public long insertRemoteControllerData(String mac, int r_order, String r_name, int id,
											int brand, int frequency, int speed) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	String pair1[] = {"mac", "r_order"};
    	String pair2[] = {mac, String.valueOf(r_order)};
    	
    	if (queryKeyColumn("remote_controller", "mac", pair1, pair2)) {
    		cv.put("r_name", r_name);
    		cv.put("id", id);
    		cv.put("brand", brand);
    		cv.put("frequency", frequency);
    		cv.put("speed", speed);
    		return updateData("remote_controller", cv, pair1, pair2);
    	} else {
	        cv.put("mac", mac);
	        cv.put("r_order", r_order); 
	        cv.put("r_name", r_name);
	        cv.put("id", id);
	        cv.put("brand", brand);
	        cv.put("frequency", frequency);
	        cv.put("speed", speed);
	        return mSQLiteDatabase.insert("remote_controller", null, cv);
    	}
    }
	
	/**
	 * Upserts one key of a remote. The three-element arrays build mac=? and r_order=? and
	 * k_order=?; for example mac "AA", remote 1, key 4 binds "AA", "1", "4", so keys of different
	 * remotes on one device never collide.
	 */
	public long insertRemoteControllerKeyData(String mac, int r_order, int k_order, String k_name,
												int image, int type, int value) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	String pair1[] = {"mac", "r_order", "k_order"};
    	String pair2[] = {mac, String.valueOf(r_order), String.valueOf(k_order)};
    	
    	// The lookup projects only mac but matches all three columns.
    	if (queryKeyColumn("remote_controller_key", "mac", pair1, pair2)) {
    		cv.put("k_name", k_name);
    		cv.put("image", image);
    		cv.put("type", type);
    		cv.put("value", value);
    		return updateData("remote_controller_key", cv, pair1, pair2);
    	} else {
	        cv.put("mac", mac);
	        cv.put("r_order", r_order);
	        cv.put("k_order", k_order);
	        cv.put("k_name", k_name);
	        cv.put("image", image);
	        cv.put("type", type);
	        cv.put("value", value);
	        return mSQLiteDatabase.insert("remote_controller_key", null, cv);
    	}
    }
	
	/**
	 * Upserts a linkage entry identified by g_mac and l_order. Returns changed-row count or new
	 * rowid, -1 for a null g_mac.
	 */
	public long insertDeviceLinkageData(String g_mac, int l_order, String i_name, String i_mac, int i_type, 
										int i_project, int i_action, String p_name, String p_mac, 
										int p_type, int p_project, int p_action) {
        ContentValues cv = new ContentValues();
    	if (g_mac == null)
    		return -1;
    	
    	String pair1[] = {"g_mac", "l_order"};
    	String pair2[] = {g_mac, String.valueOf(l_order)};
    	
    	if (queryKeyColumn("device_linkage", "g_mac", pair1, pair2)) {
    		cv.put("i_name", i_name);
    		cv.put("i_mac", i_mac);
    		cv.put("i_type", i_type);
    		cv.put("i_project", i_project);		
    		cv.put("i_action", i_action);			
    		cv.put("p_name", p_name);			
    		cv.put("p_mac", p_mac);
    		cv.put("p_type", p_type);
    		cv.put("p_project", p_project);
    		cv.put("p_action", p_action);
    		// Both the i_ and p_ halves are replaced together, so a caller changing one side must
    		// pass the other side's current values.
    		return updateData("device_linkage", cv, pair1, pair2);
    	} else {
	        cv.put("g_mac", g_mac);
	        cv.put("l_order", l_order); 
	        cv.put("i_name", i_name);
	        cv.put("i_mac", i_mac);
	        cv.put("i_type", i_type);
	        cv.put("i_project", i_project);
	        cv.put("i_action", i_action);
	        cv.put("p_name", p_name);
	        cv.put("p_mac", p_mac);
	        cv.put("p_type", p_type);
	        cv.put("p_project", p_project);
	        cv.put("p_action", p_action);
	        return mSQLiteDatabase.insert("device_linkage", null, cv);
    	}
    }
	
	/**
	 * Upserts a generic device row keyed by mac. The guard tests devicename, so a null mac gets
	 * past it: String.valueOf in the lookup turns it into the text "null", and the insert branch
	 * then meets the NOT NULL mac column and returns -1.
	 */
	public long insertDeviceData(String devicename, int type, int project,
						int placetype, String mac, String ip, int status, String value1,
								 String value2, String value3, int open_push, int close_push) {
        ContentValues cv = new ContentValues();
    	if (devicename == null)
    		return -1;
    	
    	if (queryKeyColumn("device_table", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("value1", value1);
    		cv.put("value2", value2);
    		cv.put("value3", value3);
            cv.put("open_push", open_push);
            cv.put("close_push", close_push);
    		return updateData("device_table", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("value1", value1);
	        cv.put("value2", value2);
	        cv.put("value3", value3);
            cv.put("open_push", open_push);
            cv.put("close_push", close_push);
	        return mSQLiteDatabase.insert("device_table", null, cv);
    	}
    }
	
	/**
	 * Upserts the per-account set of model version codes; each parameter maps to one column of
	 * device_version_table. The parameter order differs from the column order: yet6956_voice_code,
	 * yet6956_3_1 and yet6956_6_0 come near the end of the signature but go into columns listed
	 * right after yet6956_4_version. Returns changed-row count or new rowid, -1 for a null
	 * account.
	 */
	public long insertDeviceNewVersion(String account, int yet6950_code, int yet6955_code, int yet6956_code,
                                       int yet6956_2_code, int yet6955_2_code, int yet6956_3_code, int yet6956_3_s12_code,
                                       int yet6956_4_code, int yet866_code, int yet866_3_code, int yet868_code,
                                       int yet845_code, int yet863_code, int yet6002_code, int yet6003_code,
                                       int yet6004_code, int yet6005_code, int yet401_code, int yet402_code,
                                       int yet402t_code, int yetsc403_code, int yet402jy_code, int yet402yj_code,
                                       int yet404_code, int yet402_2_code, int yet404_3_code, int yet404_3_s36_code,
                                       int yet402_3_code, int yet846_code, int yet847_code, int yet848_code,
                                       int yet858_code, int yet6200_code, int yet6201_code, int yet6202_code,
                                       int yet6203_code, int yet6204_code, int yet6131_code, int yet6006,
                                       int yet6956_voice_code, int yet6956_3_1, int yet6956_6_0, int yet8002_code) {
        ContentValues cv = new ContentValues();
    	if (account == null)
    		return -1;
    	
    	if (queryKeyColumn("device_version_table", "user_account", "user_account", account)) {
    		cv.put("yet6950_version", yet6950_code);
    		cv.put("yet6955_version", yet6955_code);
    		cv.put("yet6956_version", yet6956_code);		
    		cv.put("yet6956_2_version", yet6956_2_code);
    		cv.put("yet6955_2_version", yet6955_2_code);
    		cv.put("yet6956_3_version", yet6956_3_code);
            cv.put("yet6956_3_s12_version", yet6956_3_s12_code);

    		cv.put("yet6956_4_version", yet6956_4_code);
            // The three columns without a _version suffix take the last parameters but one of the
            // signature.
            cv.put("yet6956_Intelligent_VOICE", yet6956_voice_code);
            cv.put("yet6956_1", yet6956_3_1);
            cv.put("yet6956_6_0", yet6956_6_0);

    		cv.put("yet866_version", yet866_code);
    		cv.put("yet866_3_version", yet866_3_code);
            cv.put("yet868_version", yet868_code);
            cv.put("yet845_version", yet845_code);
            cv.put("yet863_version", yet863_code);
            cv.put("yet6002_version", yet6002_code);
            cv.put("yet6003_version", yet6003_code);
            cv.put("yet6004_version", yet6004_code);
            cv.put("yet6005_version", yet6005_code);
            cv.put("yet401_version", yet401_code);
            cv.put("yet402_version", yet402_code);
            cv.put("yet402t_version", yet402t_code);
            cv.put("yetsc403_version", yetsc403_code);
            cv.put("yet402jy_version", yet402jy_code);
            cv.put("yet402yj_version", yet402yj_code);
            cv.put("yet404_version", yet404_code);
            cv.put("yet404_2_version", yet402_2_code);
            cv.put("yet404_3_version", yet404_3_code);
            cv.put("yet404_3_s36_version", yet404_3_s36_code);
            cv.put("yet402_3_version", yet402_3_code);
            cv.put("yet846_version", yet846_code);
            cv.put("yet847_version", yet847_code);
            cv.put("yet848_version", yet848_code);
            cv.put("yet858_version", yet858_code);
            cv.put("yet6200_version", yet6200_code);
            cv.put("yet6201_version", yet6201_code);
            cv.put("yet6202_version", yet6202_code);
            cv.put("yet6203_version", yet6203_code);
            cv.put("yet6204_version", yet6204_code);
            cv.put("yet6131_version", yet6131_code);
            cv.put("yet6006_version", yet6006);
            cv.put("yet8002_version", yet8002_code);
    		// Returns the number of rows rewritten for this account, 1 for a single existing row.
    		return updateData("device_version_table", cv, "user_account", account);
    	} else {
            cv.put("user_account", account);
            cv.put("yet6950_version", yet6950_code);
            cv.put("yet6955_version", yet6955_code);
            cv.put("yet6956_version", yet6956_code);
            cv.put("yet6956_2_version", yet6956_2_code);
            cv.put("yet6955_2_version", yet6955_2_code);
            cv.put("yet6956_3_version", yet6956_3_code);
            cv.put("yet6956_3_s12_version", yet6956_3_s12_code);

            cv.put("yet6956_4_version", yet6956_4_code);
            cv.put("yet6956_Intelligent_VOICE", yet6956_voice_code);
            cv.put("yet6956_1", yet6956_3_1);
            cv.put("yet6956_6_0", yet6956_6_0);

            cv.put("yet866_version", yet866_code);
            cv.put("yet866_3_version", yet866_3_code);
            cv.put("yet868_version", yet868_code);
            cv.put("yet845_version", yet845_code);
            cv.put("yet863_version", yet863_code);
            cv.put("yet6002_version", yet6002_code);
            cv.put("yet6003_version", yet6003_code);
            cv.put("yet6004_version", yet6004_code);
            cv.put("yet6005_version", yet6005_code);
            cv.put("yet401_version", yet401_code);
            cv.put("yet402_version", yet402_code);
            cv.put("yet402t_version", yet402t_code);
            cv.put("yetsc403_version", yetsc403_code);
            cv.put("yet402jy_version", yet402jy_code);
            cv.put("yet402yj_version", yet402yj_code);
            cv.put("yet404_version", yet404_code);
            cv.put("yet404_2_version", yet402_2_code);
            cv.put("yet404_3_version", yet404_3_code);
            cv.put("yet404_3_s36_version", yet404_3_s36_code);
            cv.put("yet402_3_version", yet402_3_code);
            cv.put("yet846_version", yet846_code);
            cv.put("yet847_version", yet847_code);
            cv.put("yet848_version", yet848_code);
            cv.put("yet858_version", yet858_code);
            cv.put("yet6200_version", yet6200_code);
            cv.put("yet6201_version", yet6201_code);
            cv.put("yet6202_version", yet6202_code);
            cv.put("yet6203_version", yet6203_code);
            cv.put("yet6204_version", yet6204_code);
            cv.put("yet6131_version", yet6131_code);
            cv.put("yet6006_version", yet6006);
            cv.put("yet8002_version", yet8002_code);
    		return mSQLiteDatabase.insert("device_version_table", null, cv);
    	}
    }

    /**
     * Replaces or creates the account's twenty-slot list of subordinate macs. Every slot is
     * rewritten on update, so changing one slot means passing the other nineteen as they are.
     * Returns changed-row count or new rowid, -1 for a null account.
     */
    public long insertSubordinateDevice(String account, String mac1, String mac2, String mac3, String mac4, String mac5,
                                        String mac6, String mac7, String mac8, String mac9, String mac10, String mac11, String mac12, String mac13, String mac14,
                                        String mac15, String mac16, String mac17, String mac18, String mac19, String mac20) {
        ContentValues cv = new ContentValues();
        if (account == null)
            return -1;

        if (queryKeyColumn("subordinate_device_table", "account", "account", account)) {
            cv.put("mac1", mac1);
            cv.put("mac2", mac2);
            cv.put("mac3", mac3);
            cv.put("mac4", mac4);
            cv.put("mac5", mac5);
            cv.put("mac6", mac6);
            cv.put("mac7", mac7);
            cv.put("mac8", mac8);
            cv.put("mac9", mac9);
            cv.put("mac10", mac10);
            cv.put("mac11", mac11);
            cv.put("mac12", mac12);
            cv.put("mac13", mac13);
            cv.put("mac14", mac14);
            cv.put("mac15", mac15);
            cv.put("mac16", mac16);
            cv.put("mac17", mac17);
            cv.put("mac18", mac18);
            cv.put("mac19", mac19);
            cv.put("mac20", mac20);
            // account is the match key and stays out of the update values.
            return updateData("subordinate_device_table", cv, "account", account);
        } else {
            cv.put("account", account);
            cv.put("mac1", mac1);
            cv.put("mac2", mac2);
            cv.put("mac3", mac3);
            cv.put("mac4", mac4);
            cv.put("mac5", mac5);
            cv.put("mac6", mac6);
            cv.put("mac7", mac7);
            cv.put("mac8", mac8);
            cv.put("mac9", mac9);
            cv.put("mac10", mac10);
            cv.put("mac11", mac11);
            cv.put("mac12", mac12);
            cv.put("mac13", mac13);
            cv.put("mac14", mac14);
            cv.put("mac15", mac15);
            cv.put("mac16", mac16);
            cv.put("mac17", mac17);
            cv.put("mac18", mac18);
            cv.put("mac19", mac19);
            cv.put("mac20", mac20);
            return mSQLiteDatabase.insert("subordinate_device_table", null, cv);
        }
    }
	
	/**
	 * Upserts a gateway keyed by mac, writing all network, wifi, memory and shared-tail columns.
	 * Every String argument feeds a NOT NULL column and so must be non-null. placetype is an int
	 * written into the TEXT place column, where it is stored as its decimal text, and
	 * queryByPlaceUnionTable(int) binds the same text.
	 */
	public long insertDeviceGatewayData(String devicename, int type, int project,
							int placetype, String mac, String ip, int status, int wanstatus, int lan1status,
							int wifistatus, String wifissid, String encrypttype, String wifipassword,
							int security_alarm, int alarm_delay, String wifibssid, int wifichannel,
							String wifipower, String wanprotocol, String wanip, String wannetmask,
							String wangateway, String wanmac, String lanprotocol, String lanip,
							String lannetmask, int memorytotal, int memoryused, int memoryfree,
							int online, int active, int push, String related_ipc, int rssi, String rmac, 
							String rssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("smart_gateway_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("wan_status", wanstatus);
    		cv.put("lan1_status", lan1status);
    		cv.put("wifi_status", wifistatus);
    		cv.put("wifi_ssid", wifissid);
    		cv.put("wifi_encrypt_type", encrypttype);
    		cv.put("wifi_password", wifipassword);    		
    		cv.put("security_alarm", security_alarm);
    		cv.put("alarm_delay", alarm_delay);
    		cv.put("wifi_bssid", wifibssid);
    		cv.put("wifi_channel", wifichannel);
    		cv.put("wifi_power", wifipower);    		
    		cv.put("wan_protocol", wanprotocol);
    		cv.put("wan_ip", wanip);
    		cv.put("wan_netmask", wannetmask);
    		cv.put("wan_gateway", wangateway);
    		cv.put("wan_mac", wanmac);    		
    		cv.put("lan_protocol", lanprotocol);
    		cv.put("lan_ip", lanip);
    		cv.put("lan_netmask", lannetmask);
    		cv.put("memory_total", memorytotal);
    		cv.put("memory_used", memoryused);
    		cv.put("memory_free", memoryfree);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		// Returns the changed-row count, normally 1, not the row's _id.
    		return updateData("smart_gateway_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("wan_status", wanstatus);
	        cv.put("lan1_status", lan1status);
	        cv.put("wifi_status", wifistatus);
	        cv.put("wifi_ssid", wifissid);
	        cv.put("wifi_encrypt_type", encrypttype);
	        cv.put("wifi_password", wifipassword);
	        cv.put("security_alarm", security_alarm);
	        cv.put("alarm_delay", alarm_delay);
	        cv.put("wifi_bssid", wifibssid);
	        cv.put("wifi_channel", wifichannel);
	        cv.put("wifi_power", wifipower);    		
	        cv.put("wan_protocol", wanprotocol);
	        cv.put("wan_ip", wanip);
	        cv.put("wan_netmask", wannetmask);
	        cv.put("wan_gateway", wangateway);
	        cv.put("wan_mac", wanmac);    		
	        cv.put("lan_protocol", lanprotocol);
	        cv.put("lan_ip", lanip);
	        cv.put("lan_netmask", lannetmask);
	        cv.put("memory_total", memorytotal);
	        cv.put("memory_used", memoryused);
	        cv.put("memory_free", memoryfree);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("smart_gateway_device", null, cv);
    	}
    }

    /**
     * Upserts an RF converter keyed by mac, including its ble_mac; the guard on mac returns -1
     * before any query when it is null. Returns changed-row count or new rowid.
     */
    public long insertDeviceRFConverterData(String devicename, int type, int project,
                                            int placetype, String mac, String ip, int status, int online, int active,
                                            int push, String related_ipc, int rssi, String rmac, String rssid,
                                            String version, int version_code, String updated_at, String ble_mac) {
        ContentValues cv = new ContentValues();
        if (mac == null)
            return -1;

        if (queryKeyColumn("rf_converter_device", "mac", "mac", mac)) {
            cv.put("name", devicename);
            cv.put("type", type);
            cv.put("project", project);
            cv.put("place", placetype);
            cv.put("ip", ip);
            cv.put("status", status);
            cv.put("online", online);
            cv.put("active", active);
            cv.put("push", push);
            cv.put("related_ipc", related_ipc);
            cv.put("rssi", rssi);
            cv.put("rmac", rmac);
            cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
            cv.put("updated_at", updated_at);
            cv.put("ble_mac", ble_mac);
            return updateData("rf_converter_device", cv, "mac", mac);
        } else {
            cv.put("name", devicename);
            cv.put("type", type);
            cv.put("project", project);
            cv.put("place", placetype);
            cv.put("mac", mac);
            cv.put("ip", ip);
            cv.put("status", status);
            cv.put("online", online);
            cv.put("active", active);
            cv.put("push", push);
            cv.put("related_ipc", related_ipc);
            cv.put("rssi", rssi);
            cv.put("rmac", rmac);
            cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
            cv.put("updated_at", updated_at);
            cv.put("ble_mac", ble_mac);
            return mSQLiteDatabase.insert("rf_converter_device", null, cv);
        }
    }
	
	/**
	 * Upserts a door controller keyed by mac. set_method sits between cjourney and tjourney in the
	 * signature, matching the column order, and the three trailing parameters fill the columns
	 * that follow updated_at. Returns changed-row count or new rowid, -1 for a null mac.
	 */
	public long insertDeviceDoorData(String devicename, int type, int project,
					int placetype, String mac, String ip, int status, int lock, 
					int cjourney, int set_method, int tjourney, int cdelay, int auto_close, int lock_set, 
					int motor_speed, int motor_direction, int limit_switch, int ir_switch,
					int soft_start_stop, int soft_start_time, int soft_stop_time, int rf_key,
					int online, int active, int push, String related_ipc, int rssi, String rmac, 
					String rssid, String version, int version_code, String updated_at,
                    int cjourney2, int tjourney2, int motor_control_state) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("door_control_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("lock", lock);
    		cv.put("current_journey", cjourney);
    		cv.put("set_method", set_method);
    		cv.put("total_journey", tjourney);
    		cv.put("delay_close", cdelay);
    		cv.put("auto_close", auto_close);
    		cv.put("lock_set", lock_set);
    		cv.put("motor_speed", motor_speed);
    		cv.put("motor_direction", motor_direction);
    		cv.put("limit_switch", limit_switch);
    		cv.put("ir_switch", ir_switch);   
    		cv.put("soft_start_stop", soft_start_stop);
    		cv.put("soft_start_time", soft_start_time);
    		cv.put("soft_stop_time", soft_stop_time);
    		cv.put("rf_key", rf_key);    		
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
            cv.put("current_journey_2", cjourney2);
            cv.put("total_journey_2", tjourney2);
            cv.put("motor_control_state", motor_control_state);
    		return updateData("door_control_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("lock", lock);
	        cv.put("current_journey", cjourney);
	        cv.put("set_method", set_method);
	        cv.put("total_journey", tjourney);
	        cv.put("delay_close", cdelay);
	        cv.put("auto_close", auto_close);
	        cv.put("lock_set", lock_set);
	        cv.put("motor_speed", motor_speed);
	        cv.put("motor_direction", motor_direction);
	        cv.put("limit_switch", limit_switch);
	        cv.put("ir_switch", ir_switch);
            cv.put("soft_start_stop", soft_start_stop);
            cv.put("soft_start_time", soft_start_time);
            cv.put("soft_stop_time", soft_stop_time);
            cv.put("rf_key", rf_key);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
            cv.put("current_journey_2", cjourney2);
            cv.put("total_journey_2", tjourney2);
            cv.put("motor_control_state", motor_control_state);
	        return mSQLiteDatabase.insert("door_control_device", null, cv);
    	}
    }
	
	/**
	 * Upserts a window controller keyed by mac. The guard tests devicename, so a null mac takes
	 * the same path as in insertDeviceData: the lookup searches for the text "null" and the NOT
	 * NULL insert returns -1.
	 */
	public long insertDeviceWindowData(String devicename, int type, int project,
            						int placetype, String mac, String ip, int status, int lock,
            						int cjourney, int tjourney, int mode, int direction, int cascading,
            						int online, int active, int push, String related_ipc, int rssi,
            						String rmac, String rssid, String version,
            						int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (devicename == null)
    		return -1;
    	
    	if (queryKeyColumn("window_control_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("lock", lock);
    		cv.put("current_journey", cjourney);
    		cv.put("total_journey", tjourney);
    		cv.put("mode", mode);
    		cv.put("direction", direction);
    		cv.put("cascading", cascading);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("window_control_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("lock", lock);
	        cv.put("current_journey", cjourney);
	        cv.put("total_journey", tjourney);
	        cv.put("mode", mode);
	        cv.put("direction", direction);
	        cv.put("cascading", cascading);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("window_control_device", null, cv);
    	}
    }
	
	/**
	 * Upserts a curtain controller keyed by mac with its speed, direction, touch and cascading
	 * settings; returns changed-row count or new rowid, -1 for a null mac.
	 */
	public long insertDeviceCurtainData(String devicename, int type, int project,
										int placetype, String mac, String ip, int status,
										int lock, int cjourney, int tjourney, int speed, int direction,
										int touch, int cascading,
										int online, int active, int push, String related_ipc, int rssi,
										String rmac, String rssid, String version,
										int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("curtain_control_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("lock", lock);
    		cv.put("current_journey", cjourney);
    		cv.put("total_journey", tjourney);
    		cv.put("speed", speed);
    		cv.put("direction", direction);
    		cv.put("touch", touch);
    		cv.put("cascading", cascading);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("curtain_control_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("lock", lock);
	        cv.put("current_journey", cjourney);
	        cv.put("total_journey", tjourney);
	        cv.put("speed", speed);
	        cv.put("direction", direction);
	        cv.put("touch", touch);
	        cv.put("cascading", cascading);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", rssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("curtain_control_device", null, cv);
    	}
    }
	
	/**
	 * Upserts a light keyed by mac. The parameter named ssid is written to the rssid column, as in
	 * the plug, switch, camera, heater and sensor methods, and the null guard tests devicename
	 * rather than mac.
	 */
	public long insertDeviceLightData(String devicename, int type, int project,
										int placetype, String mac, String ip, int status,
										int brightness, int color_temperature, int rgb_r, int rgb_g,
										int rgb_b, int gradual, int online, int active, int push,
										String related_ipc, int rssi, String rmac, 
										String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (devicename == null)
    		return -1;
    	
    	if (queryKeyColumn("light_control_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("brightness", brightness);
    		cv.put("color_temperature", color_temperature);
    		cv.put("rgb_r", rgb_r);
    		cv.put("rgb_g", rgb_g);
    		cv.put("rgb_b", rgb_b);
    		cv.put("gradual", gradual);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("light_control_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("brightness", brightness);
	        cv.put("color_temperature", color_temperature);
	        cv.put("rgb_r", rgb_r);
	        cv.put("rgb_g", rgb_g);
	        cv.put("rgb_b", rgb_b);
	        cv.put("gradual", gradual);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("light_control_device", null, cv);
    	}
    }
	
	/**
	 * Upserts a plug keyed by mac with its usb_status, voltage, current and power readings; a null
	 * mac returns -1 before any query.
	 */
	public long insertDevicePlugData(String devicename, int type, int project,
										int placetype, String mac, String ip, int status,
										int usb_status, int voltage, int current, int power,
										int online, int active, int push,
										String related_ipc, int rssi, String rmac, 
										String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("plug_control_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("usb_status", usb_status);
    		cv.put("voltage", voltage);
    		cv.put("current", current);
    		cv.put("power", power);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("plug_control_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("usb_status", usb_status);
	        cv.put("voltage", voltage);
	        cv.put("current", current);
	        cv.put("power", power);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("plug_control_device", null, cv);
    	}
    }

    /**
     * Upserts a switch keyed by mac. status and the four channel slots are written together, so a
     * change to one channel needs the others passed unchanged.
     */
    public long insertDeviceSwitchData(String devicename, int type, int project,
                                      int placetype, String mac, String ip,
                                      int set_method, int mode, int status, int status1, int status2,
                                      int status3, int status4, int online, int active, int push,
                                      String related_ipc, int rssi, String rmac,
                                      String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
        if (mac == null)
            return -1;

        if (queryKeyColumn("switch_control_device", "mac", "mac", mac)) {
            cv.put("name", devicename);
            cv.put("type", type);
            cv.put("project", project);
            cv.put("place", placetype);
            cv.put("ip", ip);

            cv.put("set_method", set_method);
            cv.put("mode", mode);
            cv.put("status", status);
            cv.put("status1", status1);
            cv.put("status2", status2);
            cv.put("status3", status3);
            cv.put("status4", status4);
            cv.put("online", online);
            cv.put("active", active);
            cv.put("push", push);
            cv.put("related_ipc", related_ipc);
            cv.put("rssi", rssi);
            cv.put("rmac", rmac);
            cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
            cv.put("updated_at", updated_at);
            return updateData("switch_control_device", cv, "mac", mac);
        } else {
            cv.put("name", devicename);
            cv.put("type", type);
            cv.put("project", project);
            cv.put("place", placetype);
            cv.put("mac", mac);
            cv.put("ip", ip);

            cv.put("set_method", set_method);
            cv.put("mode", mode);
            cv.put("status", status);
            cv.put("status1", status1);
            cv.put("status2", status2);
            cv.put("status3", status3);
            cv.put("status4", status4);
            cv.put("online", online);
            cv.put("active", active);
            cv.put("push", push);

            cv.put("related_ipc", related_ipc);
            cv.put("rssi", rssi);
            cv.put("rmac", rmac);
            cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
            cv.put("updated_at", updated_at);
            return mSQLiteDatabase.insert("switch_control_device", null, cv);
        }
    }
	
	/**
	 * Upserts a camera keyed by mac, storing did, username and password, which queryIPCameraLogin
	 * later reads back by did. The method takes no related_ipc argument because the camera table
	 * has no such column.
	 */
	public long insertDeviceIPCameraData(String devicename, int type, int project, int placetype,
			String mac, String ip, int status, String did, String username, String password,
			int online, int active, int push, int rssi, String rmac, String ssid,
			String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("ipcamera_control_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		
    		cv.put("did", did);
    		cv.put("username", username);
    		cv.put("password", password);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("ipcamera_control_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	 
	        cv.put("did", did);
	        cv.put("username", username);
	        cv.put("password", password);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("ipcamera_control_device", null, cv);
    	}
    }

    /**
     * Upserts a water heater keyed by mac. The time and date strings go into the TIME/DATE
     * columns, whose NUMERIC affinity keeps non-numeric text as text.
     */
    public long insertDeviceWaterHeaterData(String devicename, int type, int project, int placetype,
                                             String mac, String ip, int status,
                              int heating_status, int water_level, int target_temperature, int current_temperature,
                              int mode_type, String start_time, String end_time, String timer_date,
                              int online, int active, int push, int rssi,
                              String rmac, String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
        if (mac == null)
            return -1;

        if (queryKeyColumn("water_heater_device", "mac", "mac", mac)) {
            cv.put("name", devicename);
            cv.put("type", type);
            cv.put("project", project);
            cv.put("place", placetype);
            cv.put("ip", ip);
            cv.put("status", status);

            cv.put("heating_status", heating_status);
            cv.put("water_level", water_level);
            cv.put("target_temperature", target_temperature);
            cv.put("current_temperature", current_temperature);
            cv.put("mode_type", mode_type);
            cv.put("start_time", start_time);
            cv.put("end_time", end_time);
            cv.put("timer_date", timer_date);

            cv.put("online", online);
            cv.put("active", active);
            cv.put("push", push);

            // related_ipc is NOT NULL and the method takes no argument for it, so both branches
            // write a fixed constant.
            cv.put("related_ipc", "");
            cv.put("rssi", rssi);
            cv.put("rmac", rmac);
            cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
            cv.put("updated_at", updated_at);
            return updateData("water_heater_device", cv, "mac", mac);
        } else {
            cv.put("name", devicename);
            cv.put("type", type);
            cv.put("project", project);
            cv.put("place", placetype);
            cv.put("mac", mac);
            cv.put("ip", ip);
            cv.put("status", status);

            cv.put("heating_status", heating_status);
            cv.put("water_level", water_level);
            cv.put("target_temperature", target_temperature);
            cv.put("current_temperature", current_temperature);
            cv.put("mode_type", mode_type);
            cv.put("start_time", start_time);
            cv.put("end_time", end_time);
            cv.put("timer_date", timer_date);

            cv.put("online", online);
            cv.put("active", active);
            cv.put("push", push);
            cv.put("related_ipc", "");
            cv.put("rssi", rssi);
            cv.put("rmac", rmac);
            cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
            cv.put("updated_at", updated_at);
            return mSQLiteDatabase.insert("water_heater_device", null, cv);
        }
    }
	
	/**
	 * Upserts a motion sensor keyed by mac; the energy argument goes to battery_energy. Returns
	 * changed-row count or new rowid, -1 for a null mac.
	 */
	public long insertMotionSensorData(String devicename, int type, int project, int placetype, 
			String mac, String ip, int status, int energy, int online, 
			int active, int push, String related_ipc, int rssi, 
			String rmac, String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("motion_sensor_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("battery_energy", energy);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("motion_sensor_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("battery_energy", energy);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("motion_sensor_device", null, cv);
    	}
    }

    /**
     * The same column set and return rules as insertMotionSensorData, applied to
     * door_sensor_device.
     */
    public long insertDoorSensorData(String devicename, int type, int project, int placetype,
			String mac, String ip, int status, int energy, int online, 
			int active, int push, String related_ipc, int rssi, 
			String rmac, String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("door_sensor_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("battery_energy", energy);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("door_sensor_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("battery_energy", energy);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("door_sensor_device", null, cv);
    	}
    }

    /**
     * The same column set and return rules as insertMotionSensorData, applied to
     * smoke_sensor_device.
     */
    public long insertSmokeSensorData(String devicename, int type, int project, 
			int placetype, String mac, String ip, int status, int energy, int online,
			int active, int push, String related_ipc, int rssi, 
			String rmac, String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("smoke_sensor_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("battery_energy", energy);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("smoke_sensor_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("battery_energy", energy);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("smoke_sensor_device", null, cv);
    	}
    }

    /**
     * The same column set and return rules as insertMotionSensorData, applied to
     * combustible_gas_sensor_device.
     */
    public long insertCombustibleGasSensorData(String devicename, int type, int project, int placetype,
			String mac, String ip, int status, int energy, int online, 
			int active, int push, String related_ipc, int rssi, 
			String rmac, String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("combustible_gas_sensor_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);
    		cv.put("battery_energy", energy);
    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("combustible_gas_sensor_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);
	        cv.put("battery_energy", energy);
	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("combustible_gas_sensor_device", null, cv);
    	}
    }

    /**
     * Adds alarm_type and trigger_mode to the shared sensor columns; otherwise the same upsert and
     * return rules as the other sensor methods.
     */
    public long insertWaterSensorData(String devicename, int type, int project, int placetype,
			String mac, String ip, int status, int energy, int alarm_type, int trigger_mode, int online,
			int active, int push, String related_ipc, int rssi, 
			String rmac, String ssid, String version, int version_code, String updated_at) {
        ContentValues cv = new ContentValues();
    	if (mac == null)
    		return -1;
    	
    	if (queryKeyColumn("water_sensor_device", "mac", "mac", mac)) {
    		cv.put("name", devicename);
    		cv.put("type", type);
    		cv.put("project", project);		
    		cv.put("place", placetype);			
    		cv.put("ip", ip);			
    		cv.put("status", status);

            cv.put("battery_energy", energy);
            cv.put("alarm_type", alarm_type);
            cv.put("trigger_mode", trigger_mode);

    		cv.put("online", online);
    		cv.put("active", active);
    		cv.put("push", push);
    		cv.put("related_ipc", related_ipc);
    		cv.put("rssi", rssi);
    		cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    		cv.put("updated_at", updated_at);
    		return updateData("water_sensor_device", cv, "mac", mac);
    	} else {
	        cv.put("name", devicename);
	        cv.put("type", type); 
	        cv.put("project", project);
	        cv.put("place", placetype);
	        cv.put("mac", mac);
	        cv.put("ip", ip);
	        cv.put("status", status);

            cv.put("battery_energy", energy);
            cv.put("alarm_type", alarm_type);
            cv.put("trigger_mode", trigger_mode);

	        cv.put("online", online);
	        cv.put("active", active);
	        cv.put("push", push);
	        cv.put("related_ipc", related_ipc);
	        cv.put("rssi", rssi);
	        cv.put("rmac", rmac);
    		cv.put("rssid", ssid);
            cv.put("software_version", version);
            cv.put("version_code", version_code);
    	    cv.put("updated_at", updated_at);
	        return mSQLiteDatabase.insert("water_sensor_device", null, cv);
    	}
    }
    
	/**
	 * Deletes every row, since no WHERE clause is given; true when at least one row was removed,
	 * false for a table that was already empty.
	 */
	public boolean deleteData(String table) {
		return mSQLiteDatabase.delete(table, null, null) > 0;
	}
		
	/**
	 * Deletes rows whose key column equals any of the given values. For {"a","b","c"} the loop
	 * adds key=? or twice and the line after it adds the final key=?, giving three placeholders
	 * bound in order. True if any row went.
	 */
	public boolean deleteData(String table, String key, String[] order) {
		String whereClause = "";
		// Starts at 1 so the loop adds one fewer term than there are values; the line after it
		// supplies the last.
		for (int i = 1; i < order.length; i++) {
	        whereClause += key + "=? or ";
		}
		whereClause += key + "=?";
        return mSQLiteDatabase.delete(table, whereClause, order) > 0;
	}
	
	/**
	 * Deletes rows matching every column/value pair, joined with and. The loop is bounded by keys,
	 * so column needs at least keys.length entries and extra names are ignored; column[0] is read
	 * even when keys is empty, so column must hold at least one name.
	 */
	public boolean deleteData(String table, String[] column, String[] keys) {
		String whereClause = "";
		int i = 0;
		// Stops one short of the last pair so the final term can be added without a trailing and.
		for (; i < keys.length - 1; i++) {
			whereClause += column[i] + "=? and ";
		}
		whereClause += column[i] + "=?";
        return mSQLiteDatabase.delete(table, whereClause, keys) > 0;
	}
	
	/**
	 * Deletes rows where key equals order, bound as a parameter; String.valueOf turns a null order
	 * into the text "null".
	 */
	public boolean deleteData(String table, String key, String order) {
		String whereClause = key + "=?";
		String[] whereArgs = {String.valueOf(order)};
		return mSQLiteDatabase.delete(table, whereClause, whereArgs) > 0;
	}
		
	/**
	 * Writes the number into the SQL as a quoted literal, key='3', with no bound arguments; an
	 * INTEGER-affinity column converts '3' to 3 for the comparison.
	 */
	public boolean deleteData(String table, String key, int order) {
		String whereClause = key + "=" + "'" + order + "'";
		return mSQLiteDatabase.delete(table, whereClause, null) > 0;
	}
	
	/**
	 * Sets column key1 to the text key2 on every row whose column matches any value in key3, using
	 * the same or-joined clause as the array form of deleteData. True when at least one row
	 * changed.
	 */
	public boolean updateData(String table, String key1, String key2, String column, String[] key3) {
		String whereClause = "";
		ContentValues cv = new ContentValues();
		for (int i = 1; i < key3.length; i++) {
	        whereClause += column + "=? or ";
		}
    	whereClause += column + "=?";
    	cv.put(key1, key2);
    	return mSQLiteDatabase.update(table, cv, whereClause, key3) > 0;
    }
	
	/**
	 * Applies cv to rows matching all column=value pairs; value must line up index by index with
	 * column. Returns the number of rows changed, which the multi-key upsert methods pass back to
	 * their callers.
	 */
	public long updateData(String table, ContentValues cv, String column[], String value[]) {
		String whereClause = "";
		int i = 0;
		for (; i < column.length - 1; i++) {
	        whereClause += column[i] + "=? and ";
		}
    	whereClause += column[i] + "=?" ;
    	return mSQLiteDatabase.update(table, cv, whereClause, value);
    }
	
	/**
	 * Single-key update used by most upserts; returns the changed-row count, 0 when nothing
	 * matched.
	 */
	public long updateData(String table, ContentValues cv, String key, String order) {
    	String whereClause = key + "=?";
    	String[] whereArgs = {order};
    	return mSQLiteDatabase.update(table, cv, whereClause, whereArgs);
    }
	
	/**
	 * Binds the int as decimal text; with an INTEGER-affinity key column SQLite converts it back
	 * for the comparison, e.g. 7 becomes "7" and matches a stored 7.
	 */
	public long updateData(String table, ContentValues cv, String key, int order) {
    	String whereClause = key + "=?";
    	String[] whereArgs = {Integer.toString(order)};
    	return mSQLiteDatabase.update(table, cv, whereClause, whereArgs);
    }
	
	/**
	 * Writes the text key2 into column key1 where key3 equals order; true when at least one row
	 * changed.
	 */
	public boolean updateData(String table, String key1, String key2, String key3, String order) {
		ContentValues cv = new ContentValues();
    	String whereClause = key3 + "=?";
    	String[] whereArgs = {order};
    	cv.put(key1, key2);
    	return mSQLiteDatabase.update(table, cv, whereClause, whereArgs) > 0;
    }
	
	/**
	 * Same as the text form above but stores an int value.
	 */
	public boolean updateData(String table, String key1, int key2, String key3, String order) {
		ContentValues cv = new ContentValues();
    	String whereClause = key3 + "=?";
    	String[] whereArgs = {order};
    	cv.put(key1, key2);
    	return mSQLiteDatabase.update(table, cv, whereClause, whereArgs) > 0;
    }
	
	/**
	 * int value with an int key; the key is bound as its decimal text.
	 */
	public boolean updateData(String table, String key1, int key2, String key3, int order) {
		ContentValues cv = new ContentValues();
    	String whereClause = key3 + "=?";
    	String[] whereArgs = {Integer.toString(order)};
    	cv.put(key1, key2);
    	return mSQLiteDatabase.update(table, cv, whereClause, whereArgs) > 0;
    }
    
	/**
	 * All columns of all rows; the caller owns the returned cursor and must close it.
	 */
	public Cursor queryData(String table) {
		return mSQLiteDatabase.query(table, null, null, null, null, null, null);
	}
	
	/**
	 * All rows with a single projected column.
	 */
	public Cursor queryData(String table, String column) {
		String[] columns={column};
		return mSQLiteDatabase.query(table, columns, null, null, null, null, null);
	}
	
	/**
	 * All rows with the chosen columns; a null array selects every column.
	 */
	public Cursor queryData(String table, String[] columns) {
		return mSQLiteDatabase.query(table, columns, null, null, null, null, null);
	}
	
	/**
	 * Every column of rows where key equals order; a null order is bound as the text "null".
	 */
	public Cursor queryData(String table, String key, String order) {
		String whereClause = key + "=?";
		String[] whereArgs = {String.valueOf(order)};
		return mSQLiteDatabase.query(table, null, whereClause, whereArgs, null, null, null);
	}
	
	/**
	 * The number goes into the SQL as a quoted literal rather than a bound argument.
	 */
	public Cursor queryData(String table, String key, int order) {
		String whereClause = key + "=" + "'" + order + "'";
		return mSQLiteDatabase.query(table, null, whereClause, null, null, null, null);
	}
	
	/**
	 * And-joined equality over the parallel keys and orders arrays; keys[0] is read even for an
	 * empty orders array, so keys must hold at least one name.
	 */
	public Cursor queryData(String table, String[] keys, String[] orders) {
		String whereClause = "";
		int i = 0;
		for (; i < orders.length - 1; i++) {
			whereClause += keys[i] + "=? and ";
		}
		whereClause += keys[i] + "=?";
		return mSQLiteDatabase.query(table, null, whereClause, orders, null, null, null);
	}
	
	/**
	 * The same and-joined filter, with the last argument passed as the ORDER BY clause, for
	 * example "k_order asc".
	 */
	public Cursor queryData(String table, String[] keys, String[] orders, String order) {
		String whereClause = "";
		int i = 0;
		for (; i < orders.length - 1; i++) {
			whereClause += keys[i] + "=? and ";
		}
		whereClause += keys[i] + "=?";
		return mSQLiteDatabase.query(table, null, whereClause, orders, null, null, order);
	}
	
	/**
	 * Chosen columns of rows where key equals order, bound as a parameter.
	 */
	public Cursor queryData(String table, String[] columns, String key, String order) {
		String whereClause = key + "=?";
		String[] whereArgs = {String.valueOf(order)};
		return mSQLiteDatabase.query(table, columns, whereClause, whereArgs, null, null, null);
	}
	
	/**
	 * The byte is written as a quoted literal; Java bytes are signed, so (byte) 200 arrives as -56
	 * and the clause reads key='-56'.
	 */
	public Cursor queryData(String table, String[] columns, String key, byte order) {
		String whereClause = key + "=" + "'" + order + "'";
		return mSQLiteDatabase.query(table, columns, whereClause, null, null, null, null);
	}
	
	/**
	 * The same quoted-literal filter for an int; the built clause is passed to MainDefine.LOGE
	 * before the query runs.
	 */
	public Cursor queryData(String table, String[] columns, String key, int order) {
		String whereClause = key + "=" + "'" + order + "'";
	    MainDefine.LOGE("SQL===" + whereClause);
		return mSQLiteDatabase.query(table, columns, whereClause, null, null, null, null);
	}
	
	/**
	 * One projected column with a bound key; queryKeyColumn uses this form for text keys.
	 */
	public Cursor queryData(String table, String column, String key, String order) {
		String[] columns={column};
		String whereClause = key + "=?";
		String[] whereArgs = {String.valueOf(order)};
	    
		return mSQLiteDatabase.query(table, columns, whereClause, whereArgs, null, null, null);
	}
	
	/**
	 * One column, with a byte key written as a quoted literal.
	 */
	public Cursor queryData(String table, String column, String key, byte order) {
		String[] columns={column};
		String whereClause = key + "=" + "'" + order + "'";
	    
		return mSQLiteDatabase.query(table, columns, whereClause, null, null, null, null);
	}
	
	/**
	 * One column, with an int key written as a quoted literal; the int overload of queryKeyColumn
	 * goes through here.
	 */
	public Cursor queryData(String table, String column, String key, int order) {
		String[] columns={column};
		String whereClause = key + "=" + "'" + order + "'";
	    
		return mSQLiteDatabase.query(table, columns, whereClause, null, null, null, null);
	}
	
	/**
	 * Chosen columns of rows whose key equals any of the values, or-joined as in the array form of
	 * deleteData.
	 */
	public Cursor queryData(String table, String[] columns, String key, String[] order) {
		String whereClause = "";
		for (int i = 1; i < order.length; i++) {
	        whereClause += key + "=? or ";
		}
		whereClause += key + "=?";
		                          
		return mSQLiteDatabase.query(table, columns, whereClause, order, null, null, null);
	}
	
	/**
	 * Chosen columns of rows matching every key/value pair, and-joined.
	 */
	public Cursor queryData(String table, String[] columns, String[] keys, String[] order) {
		String whereClause = "";
		int i = 0;
		for (; i < order.length - 1; i++) {
			whereClause += keys[i] + "=? and ";
		}
		whereClause += keys[i] + "=?";
		return mSQLiteDatabase.query(table, columns, whereClause, order, null, null, null);
	}
	
	/**
	 * One column, or-joined over the values.
	 */
	public Cursor queryData(String table,String column, String key, String[] order) {
		String[] columns={column};
		String whereClause = "";
		for (int i = 1; i < order.length; i++) {
	        whereClause += key + "=? or ";
		}
		whereClause += key + "=?";
		                          
		return mSQLiteDatabase.query(table, columns, whereClause, order, null, null, null);
	}
	
	/**
	 * One column, and-joined pairs; the multi-key queryKeyColumn passes the upsert key arrays
	 * here, e.g. {"mac","type"} with {mac,"2"} gives mac=? and type=?.
	 */
	public Cursor queryData(String table,String column, String[] keys, String[] order) {
	    String[] columns={column};
		String whereClause = "";
		int i = 0;
		for (; i < order.length - 1; i++) {
			whereClause += keys[i] + "=? and ";
		}
		whereClause += keys[i] + "=?";
		return mSQLiteDatabase.query(table, columns, whereClause, order, null, null, null);
	}
	
	/**
	 * Existence test: moveToFirst returns false on an empty cursor. The cursor is closed before
	 * returning, so callers can branch on the result without owning a cursor.
	 */
	public boolean queryKeyColumn(String table, String column, String key, String order) {
		Cursor cursor = queryData(table, column, key, order);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
	}
	
	/**
	 * Existence test for an int key, through the quoted-literal query.
	 */
	public boolean queryKeyColumn(String table, String column, String key, int order) {
		Cursor cursor = queryData(table, column, key, order);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
	}

	/**
	 * Existence test for a multi-column key; column only sets the projection, while the match uses
	 * every key/value pair.
	 */
	public boolean queryKeyColumn(String table, String column, String[] keys, String[] order) {
		Cursor cursor = queryData(table, column, keys, order);
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}

	/**
	 * The username and password stored for the camera with this DID, or null when no camera has it.
	 */
	public String[] queryIPCameraLogin(String did) {
		// Indexes 0 and 1 below follow this projection's order, username then password.
		Cursor cursor = queryData("ipcamera_control_device", new String[]{"username", "password"}, "did", did);
		// When several cameras share the did, only the first row returned is read.
		String[] login = cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
		cursor.close();
		return login;
	}

	/**
	 * count(*) always yields exactly one row, so simpleQueryForLong returns the row count, 0 for
	 * an empty table.
	 */
	public long queryTableRows(String table) {
		String sql="select count(*) from " + table;
		SQLiteStatement statement = mSQLiteDatabase.compileStatement(sql);
		return statement.simpleQueryForLong();
	}
	
	/**
	 * Counts rows whose rmac equals param1, so the table must have an rmac column; a null param1
	 * is bound as the text "null".
	 */
	public long queryTableRows(String table, String param1) {
		String sql="select count(*) from " + table + " where rmac=?;";
		SQLiteStatement statement = mSQLiteDatabase.compileStatement(sql);
		statement.bindString(1, String.valueOf(param1));
		return statement.simpleQueryForLong();
	}
	
	/**
	 * Counts rows where the column named by param1 equals param2; the column name is joined into
	 * the SQL text and only the value is bound.
	 */
	public long queryTableRows(String table, String param1, String param2) {
		String sql="select count(*) from " + table + " where " + param1 + "=?;";
		SQLiteStatement statement = mSQLiteDatabase.compileStatement(sql);
		statement.bindString(1, String.valueOf(param2));
		return statement.simpleQueryForLong();
	}
	
	/**
	 * Lists devices in one place across seven controller and camera tables, with columns name,
	 * type, project, place, mac, ip, status, online at indexes 0 to 7. UNION drops rows identical
	 * in all eight columns, the outer WHERE then filters the merged set, and the result's column
	 * names come from the first select.
	 */
	public Cursor queryByPlaceUnionTable(String order) {
		String[] his = {order};
		
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from ipcamera_control_device " +
				") " +
				"where place=?"
				, his);
    }
	
	/**
	 * Wider variant over fifteen tables, adding the gateway, RF converter, sensor and water heater
	 * tables, with updated_at as a ninth column at index 8. The int is bound as decimal text,
	 * which equals the text stored in the TEXT place columns.
	 */
	public Cursor queryByPlaceUnionTable(int order) {
		String[] his = {Integer.toString(order)};
		
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online,updated_at from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from rf_converter_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from ipcamera_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from combustible_gas_sensor_device " +
                "union " +
                "select name,type,project,place,mac,ip,status,online,updated_at from water_heater_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,updated_at from water_sensor_device " +

                ") " +
					"where place=?"
				, his);
    }
	
	/**
	 * Counts rows across twelve tables whose rmac equals order. The count is taken after UNION
	 * removes duplicates over the ten selected columns, so an identical row held in two tables
	 * counts once; the gateway, RF converter and water heater tables are not in this set.
	 */
	public long queryRowsByRmacUnionTable(String order) {
		String sql="select count(*) from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from ipcamera_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from water_sensor_device " +
				")"
				+ " where rmac=?";
		// Compiled on each call and bound at index 1, the only placeholder, which sits in the
		// outer WHERE.
		SQLiteStatement statement = mSQLiteDatabase.compileStatement(sql);
		statement.bindString(1, String.valueOf(order));
		return statement.simpleQueryForLong();
	}

	/**
	 * Returns the rows that queryRowsByRmacUnionTable counts: the same twelve tables and ten
	 * columns filtered on rmac, so that method's result equals this cursor's getCount for the same
	 * argument.
	 */
	public Cursor queryGatewayNodeUnionTable(String order) {
		String[] his = {order};
		
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from ipcamera_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,rmac,updated_at from water_sensor_device " +
				") " +
				"where rmac=?"
				, his);
	}
	
	/**
	 * Finds a device by mac across fifteen tables. UNION deduplicates on all eight columns, so one
	 * mac stored with differing values in two tables yields two rows.
	 */
	public Cursor queryByMacUnionTable(String order) {
		String[] his = {order};
		
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from rf_converter_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from ipcamera_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from water_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from water_heater_device " +
				") " +
					"where mac=?"
				, his);
    }
	
	/**
	 * Gateway and RF converter rows whose type equals order, bound as decimal text, with active
	 * and updated_at appended at indexes 8 and 9.
	 */
	public Cursor queryUnionAllGatewayDeviceTable(int order) {
		String[] his = {Integer.toString(order)};
		
		return mSQLiteDatabase.rawQuery("select * from " +
				"("+
				"select name,type,project,place,mac,ip,status,online,active,updated_at from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from rf_converter_device " +
				")" +
                " where type=?",his);
    }
	
	/**
	 * The five sensor tables merged and filtered on type, with the same ten columns as the gateway
	 * variant.
	 */
	public Cursor queryUnionAllSensorDeviceTable(int order) {
		String[] his = {Integer.toString(order)};
		
		return mSQLiteDatabase.rawQuery("select * from " +
				"("+
				"select name,type,project,place,mac,ip,status,online,active,updated_at from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from water_sensor_device " +
				")" +
				" where type=?",his);
    }
	
	/**
	 * Every device row from fifteen tables with the eight shared columns and no filter,
	 * deduplicated by UNION.
	 */
	public Cursor queryUnionAllDeviceTable() {
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from rf_converter_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from ipcamera_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online from water_sensor_device " +
                "union " +
                "select name,type,project,place,mac,ip,status,online from water_heater_device " +
                ") "
				, null);
    }
	
	/**
	 * The same fifteen tables as queryUnionAllDeviceTable with active and updated_at added,
	 * keeping only rows whose active equals 1.
	 */
	public Cursor queryUnionAllActiveDevice() {
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from rf_converter_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from ipcamera_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,active,updated_at from water_sensor_device " +
                "union " +
                "select name,type,project,place,mac,ip,status,online,active,updated_at from water_heater_device " +
                ") "
				+ " where active = 1"
				, null);
    }
	
	/**
	 * True when any of thirteen tables holds a row whose related_ipc equals order. The camera
	 * table is absent since it has no related_ipc column, and the water heater table is not
	 * queried either; the cursor is closed before returning.
	 */
	public boolean queryUnionAllDeviceForIPC(String order) {
		String[] his = {order};
		
		Cursor cursor = mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online,related_ipc from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from rf_converter_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,related_ipc from water_sensor_device " +
				") " +
					"where related_ipc=?"
				, his);

		boolean found = cursor != null && cursor.moveToFirst();
		if (cursor != null)
			cursor.close();
		return found;
	}
	
	/**
	 * Thirteen tables with version_code as the ninth column, index 8, and no filter; the camera
	 * and water heater tables are not included.
	 */
	public Cursor queryUnionAllVersionDevice() {
		return mSQLiteDatabase.rawQuery("select * from " +
				"(" +
				"select name,type,project,place,mac,ip,status,online,version_code from smart_gateway_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from rf_converter_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from door_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from window_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from curtain_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from light_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from plug_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from switch_control_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from motion_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from door_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from smoke_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from combustible_gas_sensor_device " +
				"union " +
				"select name,type,project,place,mac,ip,status,online,version_code from water_sensor_device " +
				") "
				, null);
    }
	
	/**
	 * All messages, newest updated_at first. updated_at is TEXT, so ordering goes character by
	 * character and matches time order only when every stored value has the same fixed-width
	 * layout; for instance "9" sorts after "10".
	 */
	public Cursor querySystemMessage() {
		return mSQLiteDatabase.rawQuery("select * from system_message order by updated_at desc", null);
    }
}
