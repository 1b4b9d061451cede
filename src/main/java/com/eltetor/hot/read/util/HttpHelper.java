/*
 * Runs network calls on RxJava's io scheduler and delivers their results on the Android main
 * thread through callbacks. uploadImage builds a multipart form from a parameter map, posts it
 * through the API service and judges success by the returned message. request subscribes to a
 * given Observable and judges success by the response code. Both cast each emitted item to
 * ResultResponse, and both send exceptions thrown while handling it to the callback's onError.
 */
package com.eltetor.hot.read.util;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.base.BaseApplication;
import com.eltetor.hot.read.base.ResultResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * okhttp工具类
 */

public class HttpHelper<T> {


    public static void uploadImage(HashMap<String, Object> params, final UploadCallback
            callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            addFormPart(builder, entry.getKey(), entry.getValue());
        }
        MultipartBody requestBody = builder.build();
        // subscribeOn moves the upload onto the io pool. observeOn runs every callback on the main
        // thread, so callbacks may update views.
        AppClient.getApiService()
                .postImg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by the callback's own onError is caught and dropped.
                        try {
                            if (callback != null) {
                                callback.onError(e.toString());
                            }
                        } catch (Exception e1) {

                        }

                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((ResultResponse<String>) response);
                    }

                    public void handleResponse(ResultResponse<String> response) {
                        try {
                            if (callback != null) {
                                // Success is decided by comparing msg with a fixed success text,
                                // and any other msg goes to onError. A null msg throws here and
                                // ends in onError with a fixed failure text.
                                if (response.msg.equals("上传成功")) {
                                    callback.onSuccess(response.data);
                                } else {
                                    callback.onError(response.msg);
                                }
                            }
                        } catch (Exception e) {
                            callback.onError("上传失败");
                        }

                    }
                });
    }
    private static String generateImageName() {
        // The quoted IMG is literal text, so names take the form IMG_yyyyMMdd_HHmmss.jpg, filled
        // with the current date and time in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(new Date()) + ".jpg";
    }

    private static void addFormPart(MultipartBody.Builder builder, String key, Object value) {
        // A File value becomes a file part with a generated name and the image/jpg type, and a
        // String value becomes a plain field. Values of any other type, and null, are left out of
        // the body.
        if (value instanceof File) {
            File file = (File) value;
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart(key, generateImageName(), body);
        } else if (value instanceof String) {
            builder.addFormDataPart(key, (String) value);
        }
    }


    public void request(Observable observable, final ResultCallback<T> callback) {
        // A null observable is reported as onError with the text Error, and nothing is subscribed.
        if (observable == null) {
            if (callback != null) {
                callback.onError("Error");
            }
        } else {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onError(e.toString());
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((ResultResponse<T>) response);
                        }

                        public void handleResponse(ResultResponse<T> response) {
                            try {
                                if (callback != null) {
                                    // Code "0" means success and hands data to onSuccess; any
                                    // other code passes msg to onFailure. A null code throws, and
                                    // the exception text is reported through onError.
                                    if (response.code.equals("0")) {
                                        callback.onSuccess(response.data);
                                    } else {
                                        callback.onFailure(response.msg);
                                    }
                                }
                            } catch (Exception e) {
                                callback.onError(e.toString());
                            }

                        }
                    });
        }

    }

    /**
     * onSuccess gets the data for code "0" and onFailure gets the server message for any other
     * code. onError gets an exception text, or the text Error when the observable is null.
     */
    public interface ResultCallback<T> {
        void onSuccess(T response);
        void onError(String message);
        void onFailure(String message);
    }

    /**
     * Shows the server's message for a refusal and operate_fail for a transport error.
     */
    public abstract static class ToastCallback<T> implements ResultCallback<T> {
        @Override
        public void onError(String message) {
            // The message argument is ignored in favour of the app's operate_fail string.
            ToastUtil.show(BaseApplication.getInstance().getString(R.string.operate_fail));
        }

        @Override
        public void onFailure(String message) {
            ToastUtil.show(message);
        }
    }

    /**
     * Has no separate failure method, so server refusals and transport errors both reach onError.
     */
    public interface UploadCallback {
        void onSuccess(String response);

        void onError(String message);
    }

}
