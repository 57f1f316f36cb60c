/*
 * Builds and sends the app's form posts. One OkHttp client is shared by a blocking login post and
 * by a Retrofit service based on a fixed registration server. The registration helpers run that
 * service on an IO thread, deliver results on the main thread and tie each call to a
 * ScopeViewModel. The remote-controller helpers return Observables that send nothing until
 * subscribed. Every Retrofit form starts with the same security_code field.
 */
package com.cydeno.safemate.Util;

import com.cydeno.safemate.Base.IResponseCallBack;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Interface.IApiService;
import com.cydeno.safemate.Model.BaseBean;
import com.rxjava.rxlife.ScopeViewModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 通过OkHttp向云服务器提交表单
 */
public class HttpUtils {
    /**
     * Static and shared, so its 10-second connect and read timeouts apply to every request in this
     * class.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /** 手机系统类型的登录表单 */
    public static FormBody createLoginBody(String securitycode, String account, String password, String devicetoken,
                                           String logintime, String phonetype, String appversion) {
        // Differs from the four-field overload below only by adding login_time, phone_type and
        // app_version.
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
        // Sends country_code and phone_code where the other login forms send a password.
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
        // Blocks the calling thread until the server answers or a timeout trips, so it must run
        // off the main thread.
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the response on every path. A non-2xx status, a missing body
        // or any IOException, timeouts included, all give null, so callers cannot tell them apart.
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 注册和验证码请求的服务器 */
    private static final String REGIST_SERVER_DOMAIN = "www.device-cloud.example";

    /**
     * Static fields start up in textual order, so client is already built here; the RxJava2
     * adapter lets httppost return an Observable.
     */
    private static final IApiService apiService = new Retrofit.Builder()
            .baseUrl(HTTPInfoDefine.HTTP_STRING + REGIST_SERVER_DOMAIN + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(IApiService.class);

    /** 异步提交表单，结果在主线程回调，随ViewModel销毁而取消 */
    private static void httpPost(ScopeViewModel scope, String phpfile, FormBody body, IResponseCallBack<BaseBean<String>> callBack) {
        // The Disposable goes to scope.onScopeStart so the request can end with the ViewModel;
        // success and error both go to the same callback object.
        scope.onScopeStart(apiService.httppost(HTTPInfoDefine.GetPhpUrl(REGIST_SERVER_DOMAIN, phpfile), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onFail));
    }

    /** 注册：校验短信验证码 */
    public static void httpRegistPost(ScopeViewModel scope, String phonecode, String phone, String captcha, int type,
                                      IResponseCallBack<BaseBean<String>> callBack) {
        // Posts captcha with phone_code, phone and type to URL_CHECK_CAPTCHA; type is sent as
        // decimal text.
        httpPost(scope, HTTPInfoDefine.URL_CHECK_CAPTCHA, new FormBody.Builder()
                .add("security_code", HTTPInfoDefine.YET_SECURITY_CODE)
                .add("phone_code", phonecode)
                .add("phone", phone)
                .add("captcha", captcha)
                .add("type", String.valueOf(type))
                .build(), callBack);
    }

    /** 注册：发送短信验证码 */
    public static void httpPostCaptcha(ScopeViewModel scope, String phonecode, String phone, int type,
                                       IResponseCallBack<BaseBean<String>> callBack) {
        // Same fields as the check call without captcha, posted to URL_GET_CAPTCHA.
        httpPost(scope, HTTPInfoDefine.URL_GET_CAPTCHA, new FormBody.Builder()
                .add("security_code", HTTPInfoDefine.YET_SECURITY_CODE)
                .add("phone_code", phonecode)
                .add("phone", phone)
                .add("type", String.valueOf(type))
                .build(), callBack);
    }

    /** 注册：验证码发送到邮箱 */
    public static void httpPostCaptchaWithEmail(ScopeViewModel scope, String phonecode, String phone, String email, int type,
                                                IResponseCallBack<BaseBean<String>> callBack) {
        // Same script and fields as httpPostCaptcha, with an email field added.
        httpPost(scope, HTTPInfoDefine.URL_GET_CAPTCHA, new FormBody.Builder()
                .add("security_code", HTTPInfoDefine.YET_SECURITY_CODE)
                .add("phone_code", phonecode)
                .add("phone", phone)
                .add("email", email)
                .add("type", String.valueOf(type))
                .build(), callBack);
    }

    /** 上报遥控器的请求（update_remote_controller.php），订阅后才发送 */
    public static Observable<BaseBean<String>> getreportRemoteControllerOb(String url, String mac, int r_order, String r_name,
                                                                         int id, int brand, int frequency) {
        // Only the Observable is built; the caller picks the url and schedulers. Numbers are sent
        // as decimal text, so r_order 3 becomes "3".
        return apiService.httppost(url, new FormBody.Builder()
                .add("security_code", HTTPInfoDefine.YET_SECURITY_CODE)
                .add("mac", mac)
                .add("r_order", String.valueOf(r_order))
                .add("r_name", r_name)
                .add("id", String.valueOf(id))
                .add("brand", String.valueOf(brand))
                .add("frequency", String.valueOf(frequency))
                .build());
    }

    /** 上报遥控器按键的请求，字段同 update_remote_controller_key.php，订阅后才发送 */
    public static Observable<BaseBean<String>> getUpdateRemoteControllerKey(String url, String mac, int r_order, int k_order,
                                                                          String k_name, int image, int type, int value) {
        // Keyed by both r_order and k_order, and carries the key's name, image, type and value.
        return apiService.httppost(url, new FormBody.Builder()
                .add("security_code", HTTPInfoDefine.YET_SECURITY_CODE)
                .add("mac", mac)
                .add("r_order", String.valueOf(r_order))
                .add("k_order", String.valueOf(k_order))
                .add("k_name", k_name)
                .add("image", String.valueOf(image))
                .add("type", String.valueOf(type))
                .add("value", String.valueOf(value))
                .build());
    }
}
