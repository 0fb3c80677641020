/*
 * Sends text fields and files to one URL as a multipart/form-data POST and reports the outcome
 * through a BaseAsyncTaskInterface, tagged with the caller's funId. On the UI thread, onPreExecute
 * may show a progress dialog and then calls dataSubmit. The upload and dataParse run on the
 * background thread. onPostExecute dismisses the dialog, then calls dataSuccess with the parsed
 * object, or dataError when it is null. Any exception, including one thrown by dataParse, turns
 * into a null result.
 */
package com.velrolio.http;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.velrolio.widget.MyProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 以 multipart/form-data 上传文本参数和文件，结果交给 BaseAsyncTaskInterface
 */
public class BaseAsyncTaskFile extends AsyncTask<Map<String, String>, Void, Object> {
    /**
     * Each part opens with two dashes plus this value, and the body ends with the value followed
     * by two more dashes. Field values and file bytes must not contain this sequence.
     */
    private static final String BOUNDARY = "----velrolio-upload";

    private Context mContext;
    private boolean mShowProgress;
    private int mFunId;
    private String mUrl;
    private BaseAsyncTaskInterface mInterface;
    /**
     * Sent after the text fields, keyed by form field name; doInBackground iterates this map, so
     * it must not be null.
     */
    private Map<String, File> mFiles;
    private Dialog mDialog;

    public BaseAsyncTaskFile(Context context, boolean showProgress, int funId, String url,
                             BaseAsyncTaskInterface baseAsyncTaskInterface, Map<String, File> files) {
        mContext = context;
        mShowProgress = showProgress;
        mFunId = funId;
        mUrl = url;
        mInterface = baseAsyncTaskInterface;
        mFiles = files;
    }

    @Override
    protected void onPreExecute() {
        if (mShowProgress) {
            mDialog = new MyProgressDialog(mContext, true);
            mDialog.show();
        }
        // Runs after the dialog is shown and before doInBackground starts.
        mInterface.dataSubmit(mFunId);
    }

    @Override
    protected Object doInBackground(Map<String, String>... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // Only the first map passed to execute is read. Each entry becomes one part: its
            // Content-Disposition header carries the field name, then a blank line, then the
            // value.
            for (Map.Entry<String, String> entry : params[0].entrySet()) {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> entry : mFiles.entrySet()) {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + entry.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // File bytes go out raw in 8 KB chunks, and copy closes the file stream once it is
                // done.
                copy(new FileInputStream(entry.getValue()), out);
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            // Closing the request stream finishes the body before getInputStream waits for the
            // reply.
            out.close();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            copy(conn.getInputStream(), reply);
            // The whole reply is decoded as UTF-8 before parsing. If dataParse returns null, the
            // task also ends in dataError.
            return mInterface.dataParse(mFunId, reply.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }

    @Override
    protected void onPostExecute(Object result) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (result != null) {
            mInterface.dataSuccess(mFunId, result);
        } else {
            mInterface.dataError(mFunId);
        }
    }
}
