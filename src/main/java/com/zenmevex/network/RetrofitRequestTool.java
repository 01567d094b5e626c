/*
 * Builds a Retrofit client whose OkHttp interceptor adds the saved token to each request and whose
 * converter unwraps a JSON envelope. The token is read from SP on each request, so a token saved
 * after the client is built is sent from then on. Answers are parsed with fastjson: a non-zero
 * code fails the call with RequestError, otherwise the data field is converted to the requested
 * type. Request bodies go through fastjson unchanged, and calls are returned as RxJava
 * observables.
 */
package com.zenmevex.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.syrelio.driver.api.ApiConfig;
import com.zenmevex.utils.SP;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit clients of the Api interfaces. Every request carries the login token as the
 * header "token"; every answer is {"code","msg","data"}: code 0 hands data on, any other code
 * fails the call with RequestError(code, msg).
 */
public class RetrofitRequestTool {
    /** SP key of the login token. */
    public static final String KEY_TOKEN = "token";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN, "");
    }

    public static void saveToken(SP sp, String token) {
        sp.putString(KEY_TOKEN, token);
    }

    public static Retrofit getRetrofit(SP sp) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header(KEY_TOKEN, getToken(sp)).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.APP_DOMAIN + "/")
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * fastjson's converter, with the envelope taken off the answers.
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Retrofit2ConverterFactory mFastJson = Retrofit2ConverterFactory.create();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The fastjson converter for the target type is looked up once per method; the
            // envelope is unwrapped on each answer.
            Converter<ResponseBody, Object> data = mFastJson.responseBodyConverter(type, annotations, retrofit);
            return body -> {
                JSONObject envelope = JSON.parseObject(body.string());
                // getIntValue returns 0 when the code is missing, so an answer without a code is
                // treated as success.
                int code = envelope.getIntValue("code");
                if (code != 0) {
                    throw new RequestError(code, envelope.getString("msg"));
                }
                Object value = envelope.get("data");
                // A String target gets data's JSON text when data is not already a string: {"a":1}
                // comes back as that text and 5 as "5". A missing data field gives null.
                if (type == String.class && !(value instanceof String)) {
                    return value == null ? null : JSON.toJSONString(value);
                }
                // Otherwise data is written back to JSON and parsed again by fastjson into the
                // target type, so the envelope fields never reach the model.
                return data.convert(ResponseBody.create(JSON_TYPE, JSON.toJSONString(value)));
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return mFastJson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
