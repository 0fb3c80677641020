/*
 * Process-wide singleton that starts Hprose calls through the builder chain and turns their
 * callbacks into HttpListener calls, optionally showing a progress dialog while a call runs. The
 * three post overloads differ only in whether extra arguments are plain, a string map, or a
 * byte-array list. Dialog handling and listener calls run on the thread that called post, because
 * HproseHttpPost creates its Handler there. One dialog field serves every call, so the first call
 * to finish closes it.
 */
package com.velrolio.hprose;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velrolio.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;

public class HttpLoader<T> {
    /**
     * Stored as a raw type, so every caller shares this one instance whatever T it expects.
     */
    private static HttpLoader sInstance;

    /**
     * One dialog shared by every request made through the singleton.
     */
    private Dialog progressDialog;
    private Context mContext;

    private HttpLoader(Context context) {
        // The application context is kept rather than the caller's, while dialogs use the context
        // passed to each post call.
        mContext = context.getApplicationContext();
    }

    public static synchronized HttpLoader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HttpLoader(context);
        }
        return sInstance;
    }

    /**
     * The dialog is cancelled before either callback; a null ResultData, from empty response text
     * or text JsonUtil could not turn into an object, reaches listener.onError as an Exception
     * without a message.
     */
    public void post(String uri, String method, final Class<T> clazz, final String dataStr, final Context context, boolean isShowProgress, final HttpListener listener, Object... objs) {
        if (isShowProgress) {
            showDialog(context);
        }
        HproseHttpUtils.post().url(uri, method).params(objs).build().execute(new ResponseListener() {
            @Override
            public void onSuccess(ResultData data) {//代表请求成功
                cancelDialog();
                if (data != null) {
                    listener.onSuccess(data);//获取ResultData对象
                } else {
                    //解析异常
                    listener.onError(new Exception());
                }
            }

            @Override
            public void onExceptionError(Exception e) {//代表请求失败
                cancelDialog();
                listener.onError(e);
            }
        }, clazz, dataStr);
    }

    /**
     * Same flow as the plain overload; the map is sent after the other arguments only when
     * non-empty and never enters the signature.
     */
    public void post(String uri, String method, final Class<T> clazz, final String dataStr, final Context context, boolean isShowProgress, final HttpListener listener, HashMap<String, String> objects, Object... objs) {
        if (isShowProgress) {
            showDialog(context);
        }
        HproseHttpUtils.post().url(uri, method).params(objects, objs).build().execute(new ResponseListener() {
            @Override
            public void onSuccess(ResultData data) {//代表请求成功
                cancelDialog();
                if (data != null) {
                    listener.onSuccess(data);//获取ResultData对象
                } else {
                    //解析异常
                    listener.onError(new Exception());
                }
            }

            @Override
            public void onExceptionError(Exception e) {//代表请求失败
                cancelDialog();
                listener.onError(e);
            }
        }, clazz, dataStr);
    }

    /**
     * Same flow again; the byte-array list goes last in the call unless StringUtils.isEmpty
     * reports it empty, and is not part of the signature.
     */
    public void post(String uri, String method, final Class<T> clazz, final String dataStr, final Context context, boolean isShowProgress, final HttpListener listener, List<byte[]> list, Object... objs) {
        if (isShowProgress) {
            showDialog(context);
        }
        HproseHttpUtils.post().url(uri, method).params(list, objs).build().execute(new ResponseListener() {
            @Override
            public void onSuccess(ResultData data) {//代表请求成功
                cancelDialog();
                if (data != null) {
                    listener.onSuccess(data);//获取ResultData对象
                } else {
                    //解析异常
                    listener.onError(new Exception());
                }
            }

            @Override
            public void onExceptionError(Exception e) {//代表请求失败
                cancelDialog();
                listener.onError(e);
            }
        }, clazz, dataStr);
    }

    private void showDialog(Context context) {
        // An existing dialog is reused, so an overlapping call shows the same one again; errors
        // while creating or showing are only printed and the request still runs.
        try {
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(context, true);
            }
            progressDialog.show();
        } catch (Exception e) {
            System.out.println("显示弹窗showDialog:" + e.toString());
        }
    }

    private void cancelDialog() {
        try {
            if (progressDialog != null) {
                // onCancel nulls the field, so the next showDialog builds a fresh dialog with that
                // call's context.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        progressDialog = null;
                    }
                });
                progressDialog.cancel();
            }
        } catch (Exception e) {
            System.out.println("关闭弹窗cancelDialog:" + e.toString());
        }
    }

    /**
     * onSuccess gets the object built by ResultData.parse; onError gets the call's exception or a
     * plain one when parsing returned null.
     */
    public interface HttpListener<E> {
        void onSuccess(ResultData<E> data);

        void onError(Exception e);
    }
}
