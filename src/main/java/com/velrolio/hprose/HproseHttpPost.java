/*
 * Runs one remote Hprose call on a background thread and reports the outcome through an Android
 * Handler. execute must come first, on a thread with a Looper: it creates the Handler there and
 * then starts the thread. run then posts either the result (what 1) or the exception (what -1)
 * back to that thread, where the result is parsed into ResultData and given to the listener. When
 * there are arguments, run puts an MD5 signature in front of them and adds the optional map and
 * byte list after them before invoking.
 */
package com.velrolio.hprose;

import android.os.Handler;
import android.os.Message;

import com.velrolio.base.ConfigUtils;
import com.velrolio.utils.DemoUtils;
import com.velrolio.utils.LogUtil;
import com.velrolio.utils.StringUtils;

import hprose.client.HproseHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HproseHttpPost extends Thread {
    private Handler handle = null;
    private String mUri;
    private String mMethod;
    private HashMap mMap;
    protected List<byte[]> mList = null;
    private Object[] mParams;

    public HproseHttpPost(String uri, String method, HashMap map, List<byte[]> list, Object... params) {
        mUri = uri;
        mMethod = method;
        mMap = map;
        mList = list;
        mParams = params;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so both listener callbacks run
     * on the thread that called execute; clazz and dataStr are only passed on to ResultData.parse.
     */
    public <T> void execute(final ResponseListener responseListener, final Class<T> clazz, final String dataStr) {
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == -1) {
                    Exception e = (Exception) msg.obj;
                    responseListener.onExceptionError(e);
                } else if (msg.what == 1) {
                    // The call result is cast to String here, so the remote method is expected to
                    // return JSON text; empty text makes parse return null.
                    String obj = (String) msg.obj;
                    ResultData<T> resultData = new ResultData<>();
                    ResultData data = resultData.parse(obj, clazz, dataStr);
                    responseListener.onSuccess(data);
                }
            }
        };
        // A Thread can be started only once, so a second execute on the same instance throws
        // IllegalThreadStateException.
        start();//开启子线程
    }

    @Override
    public void run() {
        super.run();
        try {
            String data;
            Object result = null;
            HproseHttpClient client = new HproseHttpClient();
            client.setKeepAlive(false);
            // The service address is the configured server base with this call's path appended.
            client.useService(ConfigUtils.Server + mUri);
            if (mParams.length > 0) {
                try {
                    synchronized (this) {
                        data = mMethod;
                        for (int i = 0; i < mParams.length; i++) {
                            try {
                                // The cast serves only as a type test: HashMap arguments, and null
                                // ones since casting null succeeds, stay out of the signed text,
                                // while every other argument is appended through its string form.
                                HashMap json = (HashMap) mParams[i];
                            } catch (Exception e) {
                                data += mParams[i];
                            }
                        }
                        //签名：方法名与非HashMap参数拼接后再做MD5
                        String sign = signToken(data);
                        // Final argument order is signature, the original arguments, then the map
                        // if non-empty, then the byte list if present; e.g. method "getX" with
                        // arguments "a", 3 and a HashMap signs "getXa3" and sends sign, "a", 3,
                        // that HashMap.
                        List<Object> paramList = new ArrayList<Object>(Arrays.asList(mParams));
                        paramList.add(0, sign);
                        if (mMap != null && !mMap.isEmpty()) {
                            paramList.add(mMap);
                        }
                        if (!StringUtils.isEmpty(mList)) {
                            paramList.add(mList);
                        }
                        mParams = paramList.toArray();
                        for (int i = 0; i < mParams.length; i++) {
                            data += mParams[i];
                        }
                    }
                    result = client.invoke(mMethod, mParams);
                    LogUtil.d("hproseCall", "result:" + result.toString());
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is wrapped so the outer catch reports it to
                    // the Handler as what -1.
                    throw new Exception(e);
                }
            } else {
                try {
                    // With no arguments the method is invoked without any signature.
                    result = client.invoke(mMethod);
                } catch (Throwable e) {
                    throw new Exception(e);
                }
            }
            //用于接收子线程传回数据
            Message message = handle.obtainMessage(1);
            message.obj = result;//网络传来数据
            handle.sendMessage(message);
        } catch (Exception e) {
            // Failures go back to the calling thread, where onExceptionError receives the
            // exception.
            Message message = handle.obtainMessage(-1);
            message.obj = e;
            handle.sendMessage(message);
            e.printStackTrace();
        }
    }

    /**
     * Returns md5(md5(data) + md5(key)) with a fixed key held in this method.
     */
    private String signToken(String data) {
        String key = "SIGN_KEY_PLACEHOLDER";
        data = DemoUtils.md5(DemoUtils.md5(data) + DemoUtils.md5(key));
        return data;
    }

    private Object[] concat(Object[] a, Object[] b) {
        Object[] c = new Object[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
