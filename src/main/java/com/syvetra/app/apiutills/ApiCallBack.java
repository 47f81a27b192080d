package com.syvetra.app.apiutills;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a Retrofit reply: a successful HTTP status gives onSuccess(body), any other status
 * onError(message), and a failed request onFailed(throwable).
 */
public abstract class ApiCallBack<T> implements Callback<T> {

    public abstract void onSuccess(Object body);

    public abstract void onError(String message);

    public abstract void onFailed(Throwable throwable);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(response.code() + " " + response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(t);
    }
}
