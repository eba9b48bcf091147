/*
 * Builds one Retrofit client eagerly at class load and exposes the ApiInterface proxy created from
 * it. Its callback executor posts replies to the main looper, so NetCallBack methods run on the UI
 * thread.
 */
package com.ixradex.net.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.ixradex.net.base.Constraint;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {
    public static RetrofitSingleton retrofitSingleton = new RetrofitSingleton();
    private ApiInterface ApiService=null;
    /**
     * Field initializers run before the constructor body, so retrofit is already built when the
     * constructor calls create.
     */
    private Retrofit retrofit=new Retrofit.Builder()
            .baseUrl(Constraint.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilderUtil.create()))
            .client(OkHttpSingleton.okHttpInstance.getOkHttpClient())
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command)) // replies on the main thread, as on a device
            .build();

    public static RetrofitSingleton getInstance() {
        return retrofitSingleton;
    }

    private  RetrofitSingleton (){
        ApiService=retrofit.create(ApiInterface.class);
    }

    public ApiInterface getApiService(){
        // Reads the service through the static instance rather than this.
        return  retrofitSingleton.ApiService;
    }
    public Retrofit getRetrofit(){
        return  retrofit;
    }

}
