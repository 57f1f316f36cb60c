package stubs.cloud;

import com.cydeno.safemate.Model.MainDefine;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's cloud server: the data and the answers of the PHP endpoints under
 * /yetcloud_release/ (accounts, SMS codes, sub-accounts, devices, places, timers, linkage, remote
 * controllers, electric quantity, system messages, update information, uploaded images). Written
 * from what the app's HTTP classes send and read; everything lives in memory, in plain tables of
 * rows. The first region name of MainDefine.SERVER_DOMAIN_NAME and every other host name reach the
 * main instance; the other three region names are separate servers of their own, empty until
 * something is stored there. SMS codes are not sent anywhere: they go to the log.
 */
public final class Cloud {
    private static final Cloud MAIN = new Cloud();
    private static final Map<String, Cloud> REGIONS = new HashMap<>();
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    /** Table name -> rows; every row is a map of its fields. */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int messageIndex;

    private Cloud() {
        release("Safemate", "1.0.0", 1);
    }

    /** Serves HTTP on 127.0.0.1:80 and the TCP relay on 127.0.0.1:8950. */
    public static void start() {
        try {
            CloudHttp.start();
            CloudTcp.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException("cloud stand-in could not start", e);
        }
    }

    /** Closes the TCP relay's open connections, as a server restart does; with reset, by a reset (RST). */
    public static void dropTcp(boolean reset) {
        try {
            CloudTcp.drop(reset);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Holds the TCP relay's answers back while on; turned off, sends them cut across two writes (see CloudTcp.hold). */
    public static void holdTcp(boolean on) {
        try {
            CloudTcp.hold(on);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static Cloud main() {
        return MAIN;
    }

    /** The server a request reached through the given host name. */
    static Cloud forHost(String host) {
        if (!host.equals(MainDefine.ALI_SG_SERVER_DOMAIN_NAME) && !host.equals(MainDefine.ALI_CN_SERVER_DOMAIN_NAME)
                && !host.equals(MainDefine.ALI_CNT_SERVER_DOMAIN_NAME)) {
            return MAIN;
        }
        synchronized (REGIONS) {
            return REGIONS.computeIfAbsent(host, h -> new Cloud());
        }
    }

    public static void log(String line) {
        LOG.add(line);
        System.out.println("[cloud] " + line);
    }

    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    // ---------------------------------------------------------------- API for stand-ins and tests

    /** An account as if registered with this phone and password; an existing one starts over, without data. */
    public synchronized void account(String phone, String password) {
        deleteAccount(phone);
        insert("user", row("account", phone, "password", password, "phone", phone, "phone_code", "",
                "country_code", "", "email", "", "login_method", 0, "devicetoken", "", "account_type", 0,
                "master_account", "", "devicepush", 1, "systempush", 1, "valid_date", "", "pushtoken", ""));
        log("account " + phone);
    }

    /** Binds a device to an account as add_new_device.php does; returns its record (the live row). */
    public synchronized Map<String, Object> bind(String account, String mac, int type, int project, String name) {
        Map<String, Object> d = device(mac);
        if (d == null) {
            d = newDevice(account, mac, String.valueOf(type), String.valueOf(project));
            insert("device", d);
        }
        d.put("account", account);
        if (name != null) {
            d.put("name", name);
        }
        return d;
    }

    /** The record of a bound device (the live row; change it inside synchronized (cloud)), or null. */
    public synchronized Map<String, Object> device(String mac) {
        return first("device", "mac", mac);
    }

    /** Energy a device used on a day (yyyy-MM-dd), in millionths of a kWh. */
    public synchronized void electric(String mac, String date, int quantity) {
        delete("electric", "mac", mac, "date", date);
        insert("electric", row("mac", mac, "date", date, "electric_quantity", quantity));
    }

    /** Publishes a version of the app ("Safemate") or of a device model ("YET6956" ...). */
    public synchronized void release(String name, String version, int code) {
        delete("version", "name", name);
        insert("version", row("name", name, "version", version, "version_code", code,
                "download_url", "/yetcloud_upload/release/" + name + "_" + version + (name.equals("Safemate") ? ".apk" : ".bin")));
    }

    /** The file of a published release (a stand-in file that names the release), or null. */
    synchronized byte[] releaseFile(String url) {
        return select("version", "download_url", url).isEmpty() ? null : url.getBytes(StandardCharsets.US_ASCII);
    }

    synchronized byte[] image(String path) {
        return images.get(path);
    }

    // ---------------------------------------------------------------- endpoints

    /** Missing required form field: errno 1. */
    private static final class Missing extends RuntimeException {
    }

    /** Answers one PHP call; null for an unknown name. */
    synchronized Map<String, Object> call(String php, Map<String, String> p, Map<String, byte[]> files, String host) {
        try {
            return dispatch(php, p, files, host);
        } catch (Missing e) {
            return err(1);
        }
    }

    private Map<String, Object> dispatch(String php, Map<String, String> p, Map<String, byte[]> files, String host) {
        switch (php) {
            case "user_register.php": {
                String account = req(p, "account");
                if (user(account) != null) {
                    return err(16);
                }
                insert("user", row("account", account, "password", req(p, "password"), "phone", p.getOrDefault("phone", account),
                        "phone_code", p.getOrDefault("phone_code", ""), "country_code", p.getOrDefault("country_code", ""),
                        "email", p.getOrDefault("email", ""), "login_method", 0, "devicetoken", p.getOrDefault("devicetoken", ""),
                        "account_type", 0, "master_account", "", "devicepush", 1, "systempush", 1, "valid_date", "", "pushtoken", ""));
                log("registered " + account);
                return ok(list());
            }
            case "user_login.php": {
                Map<String, Object> u = user(req(p, "account"));
                if (u == null) {
                    return err(17);
                }
                // without a password it is the one-tap login with the SIM's number
                if (p.containsKey("password") && !p.get("password").equals(u.get("password"))) {
                    return err(18);
                }
                if (expired(u)) {
                    return err(27);
                }
                // another phone than the account's own: its identity is checked by SMS first (type 3)
                String token = p.getOrDefault("devicetoken", "");
                if (!token.equals(u.get("devicetoken")) && !u.get("devicetoken").equals("") && !verified.remove(u.get("account"))) {
                    return err(23);
                }
                u.put("devicetoken", token);
                log("login " + u.get("account") + " via " + host);
                return ok(list(pick(u, "account", "account_type", "master_account")));
            }
            case "check_existing_data.php": {
                if (p.containsKey("mac")) {
                    Map<String, Object> d = device(p.get("mac"));
                    return d == null ? ok(list()) : reply(1, 33, list(pick(d, "account", "mac")));
                }
                return user(req(p, "account")) == null ? ok(list()) : err(16);
            }
            case "get_sms_captcha_20240320.php": {
                int type = Integer.parseInt(req(p, "type"));
                String key;
                String to;
                if (type == 1 || type == 3) {
                    Map<String, Object> u = user(req(p, "account"));
                    if (u == null) {
                        return err(17, "");
                    }
                    key = (String) u.get("account");
                    to = u.get("phone_code") + " " + u.get("phone");
                } else {
                    key = req(p, "phone");
                    if (user(key) != null) {
                        return err(16, "");
                    }
                    to = p.getOrDefault("phone_code", "") + " " + key;
                }
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(key, code);
                log("SMS to " + to + (p.containsKey("email") ? " and e-mail to " + p.get("email") : "")
                        + ": verification code " + code + " (type " + type + ")");
                return reply(0, 0, "");
            }
            case "check_sms_captcha.php": {
                String phone = req(p, "phone");
                if (req(p, "captcha").equals(captchas.get(phone))) {
                    captchas.remove(phone);
                    if ("3".equals(p.get("type"))) {
                        verified.add(phone);
                    }
                    return reply(0, 0, "");
                }
                boolean byAccount = "1".equals(p.get("type")) || "3".equals(p.get("type"));
                return err(byAccount && user(phone) == null ? 17 : 22, "");
            }
            case "get_user_data.php": {
                Map<String, Object> u = user(req(p, "account"));
                return u == null ? err(17) : ok(list(pick(u, "account", "password", "phone", "email", "login_method", "devicetoken",
                        "account_type", "master_account", "devicepush", "systempush")));
            }
            case "update_user_data.php": {
                Map<String, Object> u = user(req(p, "account"));
                if (u == null) {
                    return err(17);
                }
                if (p.containsKey("old_password")) {
                    if (!p.get("old_password").equals(u.get("password"))) {
                        return err(18);
                    }
                    u.put("password", req(p, "new_password"));
                }
                for (String k : new String[]{"password", "email", "login_method", "pushtoken", "app_type", "devicepush", "valid_date"}) {
                    if (p.containsKey(k)) {
                        u.put(k, p.get(k));
                    }
                }
                return ok(list());
            }
            case "delete_user.php": {
                String account = req(p, "account");
                if (user(account) == null) {
                    return err(17);
                }
                for (Map<String, Object> sub : select("user", "master_account", account)) {
                    deleteAccount((String) sub.get("account"));
                }
                deleteAccount(account);
                log("deleted account " + account);
                return ok(list());
            }
            case "add_subsite_account.php": {
                String account = req(p, "account");
                String master = req(p, "master_account");
                if (user(account) != null) {
                    return err(16);
                }
                if (user(master) == null) {
                    return err(17);
                }
                insert("user", row("account", account, "password", req(p, "password"), "phone", p.getOrDefault("phone", account),
                        "phone_code", p.getOrDefault("phone_code", ""), "country_code", p.getOrDefault("country_code", ""),
                        "email", p.getOrDefault("email", ""), "login_method", 0, "devicetoken", "", "account_type", 1,
                        "master_account", master, "devicepush", 1, "systempush", 1, "valid_date", p.getOrDefault("valid_date", ""),
                        "pushtoken", ""));
                return ok(list());
            }
            case "get_subsite_account_data.php": {
                List<Object> subs = list();
                for (Map<String, Object> u : select("user", "master_account", req(p, "master_account"))) {
                    subs.add(pick(u, "master_account", "account", "password", "phone", "email", "devicetoken", "valid_date"));
                }
                return subs.isEmpty() ? err(21) : ok(subs);
            }
            case "get_subordinate_device.php": {
                String account = req(p, "account");
                if (user(account) == null) {
                    return err(17);
                }
                return ok(list(subDevices(account)));
            }
            case "update_subordinate_device.php": {
                String account = req(p, "account");
                if (user(account) == null) {
                    return err(17);
                }
                Map<String, Object> s = subDevices(account);
                for (int i = 1; i <= 20; i++) {
                    s.put("mac" + i, p.getOrDefault("mac" + i, ""));
                }
                return ok(list());
            }
            case "get_all_place_data.php": {
                String account = req(p, "account");
                List<Object> places = list();
                for (Map<String, Object> pl : select("place", "account", account)) {
                    Map<String, Object> out = pick(pl, "account", "name", "image", "descriptions", "type");
                    out.put("device_number", count(visible(account), d -> same(d.get("place"), pl.get("type"))));
                    places.add(out);
                }
                return ok(places);
            }
            case "update_place_data.php": {
                String account = req(p, "account");
                if (user(account) == null) {
                    return err(17);
                }
                String type = req(p, "type");
                Map<String, Object> pl = first("place", "account", account, "type", type);
                if (pl == null) {
                    insert("place", pl = row("account", account, "type", type));
                }
                pl.put("name", p.getOrDefault("name", ""));
                pl.put("image", p.getOrDefault("image", ""));
                pl.put("descriptions", p.getOrDefault("descriptions", ""));
                return ok(list());
            }
            case "delete_place.php":
                return delete("place", "account", req(p, "account"), "type", req(p, "type")) == 0 ? err(48) : ok(list());
            case "upload_image_file.php": {
                String account = req(p, "account");
                if (files.isEmpty()) {
                    return err(25);
                }
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    images.put(account + "/" + f.getKey(), f.getValue());
                    log("image stored: /yetcloud_upload/images/" + account + "/" + f.getKey());
                }
                return ok(list());
            }
            case "get_all_device_data.php": {
                String account = req(p, "account");
                List<Object> out = list();
                for (Map<String, Object> d : visible(account)) {
                    out.add(as(d, account));
                }
                return out.isEmpty() ? err(19) : ok(out);
            }
            case "get_device_data.php": {
                String account = req(p, "account");
                String mac = req(p, "mac");
                for (Map<String, Object> d : visible(account)) {
                    if (d.get("mac").equals(mac)) {
                        return ok(list(as(d, account)));
                    }
                }
                return err(35);
            }
            case "add_new_device.php": {
                String account = req(p, "account");
                String mac = req(p, "mac");
                String type = req(p, "type");
                String project = req(p, "project");
                if (user(account) == null) {
                    return err(17);
                }
                if (!Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "33").contains(type)) {
                    return err(32);
                }
                Map<String, Object> d = device(mac);
                if (d != null && !d.get("account").equals(account)) {
                    return reply(1, 33, list(pick(d, "account", "mac")));
                }
                if (d == null) {
                    insert("device", d = newDevice(account, mac, type, project));
                    log("device " + mac + " (type " + type + ", project " + project + ") bound to " + account);
                }
                return ok(list(as(d, account)));
            }
            case "device_unbind_request.php": {
                String owner = req(p, "account");
                String mac = req(p, "mac");
                if (user(owner) == null) {
                    return err(17);
                }
                Map<String, Object> d = device(mac);
                if (d == null || !d.get("account").equals(owner)) {
                    return err(35);
                }
                message(owner, 3, 300, req(p, "request_account"), mac, String.valueOf(d.get("type")), String.valueOf(d.get("project")), "");
                return ok(list());
            }
            case "device_unbind_handle.php": {
                String owner = req(p, "account");
                String mac = req(p, "mac");
                String handle = req(p, "handle");
                List<Map<String, Object>> requests = select("message", "account", owner, "message_type", 300, "parameter2", mac);
                if (requests.isEmpty()) {
                    return err(26);
                }
                tables.get("message").removeAll(requests);
                if (handle.equals("1")) {
                    deleteDevice(mac);
                }
                for (Map<String, Object> r : requests) {
                    message((String) r.get("parameter1"), 2, 200, owner, mac, "", "", handle);
                }
                return ok(list());
            }
            case "delete_device.php": {
                String account = req(p, "account");
                String mac = req(p, "mac");
                Map<String, Object> u = user(account);
                Map<String, Object> d = device(mac);
                if (u != null && same(u.get("account_type"), 1)) {
                    subDevices(account).replaceAll((k, v) -> k.startsWith("mac") && mac.equals(v) ? "" : v);
                } else if (d != null && d.get("account").equals(account)) {
                    deleteDevice(mac);
                } else {
                    return err(35);
                }
                return ok(list(row("account", account, "mac", mac)));
            }
            case "get_active_device.php": {
                String account = req(p, "account");
                List<Object> out = list();
                for (Map<String, Object> d : visible(account)) {
                    if (same(d.get("active"), 1)) {
                        out.add(pick(as(d, account), "account", "mac", "type", "project"));
                    }
                }
                return ok(out);
            }
            case "update_active_device.php": {
                String account = req(p, "account");
                List<String> macs = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    macs.add(p.getOrDefault("mac" + i, ""));
                }
                for (Map<String, Object> d : visible(account)) {
                    d.put("active", macs.contains(d.get("mac")) ? 1 : 0);
                }
                return ok(list());
            }
            case "update_restore_default.php": {
                Map<String, Object> d = device(req(p, "mac"));
                if (d == null) {
                    return err(35);
                }
                Map<String, Object> fresh = newDevice((String) d.get("account"), (String) d.get("mac"), req(p, "type"), req(p, "project"));
                for (String k : new String[]{"name", "place", "ip", "online", "active", "fw_version", "rssi", "rmac", "rssid"}) {
                    fresh.put(k, d.get(k));
                }
                d.putAll(fresh);
                return ok(list());
            }
            case "get_electric_quantity.php": {
                String mac = req(p, "mac");
                if (device(mac) == null) {
                    return err(35);
                }
                String date = req(p, "date");
                int type = Integer.parseInt(req(p, "query_type"));
                Map<String, Integer> sums = new java.util.TreeMap<>();
                // 0: the last seven days, 1: this month by day, 2: this year by month
                String from = type == 0 ? shift(date, -6) : type == 1 ? date.substring(0, 8) + "01" : date.substring(0, 5) + "01-01";
                for (Map<String, Object> e : select("electric", "mac", mac)) {
                    String day = (String) e.get("date");
                    if (day.compareTo(from) < 0 || day.compareTo(date) > 0) {
                        continue;
                    }
                    sums.merge(type == 2 ? day.substring(0, 7) : day, (Integer) e.get("electric_quantity"), Integer::sum);
                }
                List<Object> out = list();
                sums.forEach((day, q) -> out.add(row("mac", mac, "date", day, "electric_quantity", q)));
                return out.isEmpty() ? err(40) : ok(out);
            }
            case "get_operation_timer_data.php": {
                List<Object> out = list();
                if (p.containsKey("mac")) {
                    out.addAll(select("timer", "mac", p.get("mac")));
                } else {
                    for (Map<String, Object> d : visible(req(p, "account"))) {
                        out.addAll(select("timer", "mac", d.get("mac")));
                    }
                }
                return ok(out);
            }
            case "update_operation_timer.php": {
                String mac = req(p, "mac");
                if (device(mac) == null) {
                    return err(35);
                }
                Map<String, Object> t = first("timer", "mac", mac, "timer_type", req(p, "timer_type"));
                if (t == null) {
                    if (!p.containsKey("operation")) {
                        return err(38);
                    }
                    insert("timer", t = row("mac", mac, "timer_type", p.get("timer_type")));
                }
                for (String k : new String[]{"enable", "operation", "hour", "minute", "monday", "tuesday", "wednesday", "thursday",
                        "friday", "saturday", "sunday", "circulate"}) {
                    t.put(k, p.containsKey(k) ? p.get(k) : t.getOrDefault(k, 0));
                }
                return ok(list());
            }
            case "delete_operation_timer.php":
                return delete("timer", "mac", req(p, "mac"), "timer_type", req(p, "timer_type")) == 0 ? err(38) : ok(list());
            case "get_device_linkage.php": {
                String owner = owner(req(p, "account"));
                List<Object> out = list();
                for (Map<String, Object> l : select("linkage", "account", owner)) {
                    if (!p.containsKey("g_mac") || p.get("g_mac").equals(l.get("g_mac"))) {
                        out.add(l);
                    }
                }
                return out.isEmpty() ? err(43) : ok(out);
            }
            case "update_device_linkage.php": {
                String owner = owner(req(p, "account"));
                Map<String, Object> l = first("linkage", "account", owner, "g_mac", req(p, "g_mac"), "l_order", req(p, "l_order"));
                if (l == null) {
                    insert("linkage", l = row("account", owner, "g_mac", p.get("g_mac"), "l_order", p.get("l_order")));
                }
                for (String k : new String[]{"i_name", "i_mac", "i_type", "i_project", "i_action", "p_name", "p_mac", "p_type",
                        "p_project", "p_action"}) {
                    l.put(k, req(p, k));
                }
                return ok(list());
            }
            case "delete_device_linkage.php":
                return delete("linkage", "account", owner(req(p, "account")), "g_mac", req(p, "g_mac"), "l_order", req(p, "l_order")) == 0
                        ? err(43) : ok(list());
            case "get_remote_controller.php": {
                List<Object> out = list();
                for (Map<String, Object> r : select("remote", "mac", req(p, "mac"))) {
                    if (!p.containsKey("r_order") || same(p.get("r_order"), r.get("r_order"))) {
                        Map<String, Object> o = new LinkedHashMap<>(r);
                        o.put("key", new ArrayList<Object>(select("key", "mac", r.get("mac"), "r_order", r.get("r_order"))));
                        out.add(o);
                    }
                }
                return out.isEmpty() ? err(41) : ok(out);
            }
            case "update_remote_controller.php": {
                String mac = req(p, "mac");
                if (device(mac) == null) {
                    return err(35, "");
                }
                Map<String, Object> r = first("remote", "mac", mac, "r_order", req(p, "r_order"));
                if (r == null) {
                    insert("remote", r = row("mac", mac, "r_order", p.get("r_order"), "speed", 0));
                }
                for (String k : new String[]{"r_name", "id", "brand", "frequency", "speed"}) {
                    if (p.containsKey(k)) {
                        r.put(k, p.get(k));
                    }
                }
                return reply(0, 0, "");
            }
            case "update_remote_controller_key.php": {
                String mac = req(p, "mac");
                String order = req(p, "r_order");
                if (first("remote", "mac", mac, "r_order", order) == null) {
                    return err(41, "");
                }
                Map<String, Object> k = first("key", "mac", mac, "r_order", order, "k_order", req(p, "k_order"));
                if (k == null) {
                    insert("key", k = row("mac", mac, "r_order", order, "k_order", p.get("k_order")));
                }
                for (String f : new String[]{"k_name", "image", "type", "value"}) {
                    k.put(f, req(p, f));
                }
                return reply(0, 0, "");
            }
            case "delete_remote_controller.php": {
                String mac = req(p, "mac");
                String order = req(p, "r_order");
                delete("key", "mac", mac, "r_order", order);
                return delete("remote", "mac", mac, "r_order", order) == 0 ? err(41) : ok(list());
            }
            case "delete_remote_controller_key.php":
                return delete("key", "mac", req(p, "mac"), "r_order", req(p, "r_order"), "k_order", req(p, "k_order")) == 0
                        ? err(42) : ok(list());
            case "get_system_message.php": {
                List<Object> out = new ArrayList<>(select("message", "account", req(p, "account")));
                return out.isEmpty() ? err(24) : ok(out);
            }
            case "update_system_message.php": {
                Map<String, Object> m = first("message", "account", req(p, "account"), "message_index", req(p, "index"));
                if (m == null) {
                    return err(26);
                }
                m.put("message_status", 1);
                return ok(list());
            }
            case "get_update_information.php": {
                List<Object> out = list();
                for (Map<String, Object> v : select("version")) {
                    Map<String, Object> o = new LinkedHashMap<>(v);
                    o.put("download_url", "http://" + host + v.get("download_url"));
                    out.add(o);
                }
                return ok(out);
            }
            default:
                if (php.matches("update_[a-z_]+_data\\.php")) {
                    Map<String, Object> d = device(req(p, "mac"));
                    if (d == null) {
                        return err(35);
                    }
                    p.forEach((k, v) -> {
                        if (d.containsKey(k) && !k.equals("mac") && !k.equals("account")) {
                            d.put(k, v);
                        }
                    });
                    d.put("updated_at", now());
                    return ok(list());
                }
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts and devices

    private Map<String, Object> user(String account) {
        return first("user", "account", account);
    }

    private boolean expired(Map<String, Object> u) {
        String valid = (String) u.get("valid_date");
        return same(u.get("account_type"), 1) && !valid.isEmpty() && valid.compareTo(now()) < 0;
    }

    /** The account whose devices and linkage an account works on: a sub-account's master. */
    private String owner(String account) {
        Map<String, Object> u = user(account);
        return u != null && same(u.get("account_type"), 1) ? (String) u.get("master_account") : account;
    }

    private Map<String, Object> subDevices(String account) {
        Map<String, Object> s = first("subdevice", "account", account);
        if (s == null) {
            insert("subdevice", s = row("account", account));
            for (int i = 1; i <= 20; i++) {
                s.put("mac" + i, "");
            }
        }
        return s;
    }

    /** The devices an account sees: its own, or for a sub-account those of its master given to it. */
    private List<Map<String, Object>> visible(String account) {
        String owner = owner(account);
        List<Map<String, Object>> own = select("device", "account", owner);
        if (!owner.equals(account)) {
            Map<String, Object> s = subDevices(account);
            own.removeIf(d -> !s.containsValue(d.get("mac")));
        }
        return own;
    }

    /** A device record as the asking account gets it. */
    private static Map<String, Object> as(Map<String, Object> d, String account) {
        Map<String, Object> o = new LinkedHashMap<>(d);
        o.put("account", account);
        return o;
    }

    private void deleteDevice(String mac) {
        for (String t : new String[]{"device", "timer", "remote", "key", "electric"}) {
            delete(t, "mac", mac);
        }
        delete("linkage", "g_mac", mac);
        log("device " + mac + " unbound");
    }

    private void deleteAccount(String account) {
        for (Map<String, Object> d : select("device", "account", account)) {
            deleteDevice((String) d.get("mac"));
        }
        for (String t : new String[]{"user", "place", "subdevice", "message", "linkage"}) {
            delete(t, "account", account);
        }
    }

    private void message(String account, int level, int type, String... params) {
        Map<String, Object> m = row("account", account, "message_level", level, "message_index", ++messageIndex,
                "message_type", type);
        for (int i = 0; i < 5; i++) {
            m.put("parameter" + (i + 1), params[i]);
        }
        m.put("message_status", 0);
        m.put("validity_period", "");
        m.put("updated_at", now());
        insert("message", m);
        log("system message " + type + " to " + account + ": " + Arrays.toString(params));
    }

    /** Every field any device type's record carries (HTTPGetAllDevices / HTTPGetDeviceData read them by type). */
    private static Map<String, Object> newDevice(String account, String mac, String type, String project) {
        Map<String, Object> d = row("account", account, "mac", mac, "type", type, "project", project, "name", mac, "ip", "",
                "fw_version", "1.0.0", "rmac", "", "rssid", "", "related_ipc", "", "updated_at", now());
        for (String k : ("wifi_ssid wifi_encrypt_type wifi_password wifi_bssid wifi_power wan_protocol wan_ip wan_netmask wan_gateway"
                + " wan_mac lan_protocol lan_ip lan_netmask ble_mac did username password start_time end_time timer_date").split(" ")) {
            d.put(k, "");
        }
        for (String k : ("place push online active rssi status wan_status lan1_status wifi_status security_alarm alarm_delay"
                + " wifi_channel memory_total memory_used memory_free lock set_method close_delay auto_close lock_set motor_speed"
                + " motor_direction soft_start_stop soft_start_time soft_stop_time ir_switch limit_switch rf_key open_push close_push"
                + " current_journey total_journey motor1_cjourney motor2_cjourney motor1_tjourney motor2_tjourney motor_select mode"
                + " direction cascading touch_mode brightness color_temperature rgb_r rgb_g rgb_b gradual usb_status voltage current"
                + " power status1 status2 status3 status4 heating_status water_level target_temperature current_temperature mode_type"
                + " battery alarm_type trigger_mode").split(" ")) {
            d.put(k, 0);
        }
        return d;
    }

    // ---------------------------------------------------------------- tables

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    private void insert(String table, Map<String, Object> row) {
        table(table).add(row);
    }

    /** Rows whose fields equal the given key/value pairs (compared as text). */
    private List<Map<String, Object>> select(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2) {
                match &= same(r.get((String) kv[i]), kv[i + 1]);
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }

    private Map<String, Object> first(String table, Object... kv) {
        List<Map<String, Object>> rows = select(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private int delete(String table, Object... kv) {
        List<Map<String, Object>> rows = select(table, kv);
        table(table).removeAll(rows);
        return rows.size();
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static <T> int count(List<T> items, Predicate<T> p) {
        return (int) items.stream().filter(p).count();
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, from.get(k));
        }
        return m;
    }

    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String req(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) {
            throw new Missing();
        }
        return v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String shift(String day, int days) {
        return java.time.LocalDate.parse(day).plusDays(days).toString();
    }

    // ---------------------------------------------------------------- replies

    /** {"result":..,"errno":..,"message":..}: a list of records, or text where the app reads it into BaseBean<String>. */
    private static Map<String, Object> reply(int result, int errno, Object message) {
        return row("result", result, "errno", errno, "message", message);
    }

    private static Map<String, Object> ok(List<Object> message) {
        return reply(0, 0, message);
    }

    private static Map<String, Object> err(int errno) {
        return reply(1, errno, list());
    }

    private static Map<String, Object> err(int errno, String message) {
        return reply(1, errno, message);
    }
}
