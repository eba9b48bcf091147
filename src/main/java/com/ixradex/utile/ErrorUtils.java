/*
 * Turns the error body of a failed Retrofit response into an APIError through the shared
 * Retrofit's converter, returning an empty APIError if reading throws IOException.
 */
package com.ixradex.utile;

import com.ixradex.module.APIError;
import com.ixradex.net.retrofit.RetrofitSingleton;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {
    public static APIError parseError(Response<?> response){
        Converter<ResponseBody,APIError> converter = RetrofitSingleton.getInstance().getRetrofit().responseBodyConverter(APIError.class,new Annotation[0]);
        APIError error;
        try{
            error =  converter.convert(response.errorBody());
        }catch (IOException e){
            return new APIError();
        }
        return  error;
    }

}
