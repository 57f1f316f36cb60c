/*
 * Declares a Retrofit endpoint that POSTs a form body to a URL given on each call and returns an
 * RxJava Observable of BaseBean<String>.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Model.BaseBean;

import io.reactivex.Observable;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IApiService {
    @POST
    Observable<BaseBean<String>> httppost(@Url String url, @Body FormBody formBody);
}
