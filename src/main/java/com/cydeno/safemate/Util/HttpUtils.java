package com.cydeno.safemate.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过OkHttp向云服务器提交表单
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /** 手机系统类型的登录表单 */
    public static FormBody createLoginBody(String securitycode, String account, String password, String devicetoken,
                                           String logintime, String phonetype, String appversion) {
        return new FormBody.Builder()
                .add("security_code", securitycode)
                .add("account", account)
                .add("password", password)
                .add("devicetoken", devicetoken)
                .add("login_time", logintime)
                .add("phone_type", phonetype)
                .add("app_version", appversion)
                .build();
    }

    public static FormBody createLoginBody(String securitycode, String account, String password, String devicetoken) {
        return new FormBody.Builder()
                .add("security_code", securitycode)
                .add("account", account)
                .add("password", password)
                .add("devicetoken", devicetoken)
                .build();
    }

    /** 一键登录：用本机号码代替密码 */
    public static FormBody createQuickLoginBody(String securitycode, String account, String countrycode, String phonecode,
                                                String devicetoken, String logintime, String phonetype, String appversion) {
        return new FormBody.Builder()
                .add("security_code", securitycode)
                .add("account", account)
                .add("country_code", countrycode)
                .add("phone_code", phonecode)
                .add("devicetoken", devicetoken)
                .add("login_time", logintime)
                .add("phone_type", phonetype)
                .add("app_version", appversion)
                .build();
    }

    /**
     * 同步提交登录表单
     * @return 服务器返回的内容，失败时为null
     */
    public static String httpPostLogin(FormBody body, String url) {
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
