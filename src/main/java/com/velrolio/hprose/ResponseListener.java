/*
 * Internal callback from HproseHttpPost: parsed result on success, wrapped exception on failure.
 */
package com.velrolio.hprose;

public interface ResponseListener {
    void onSuccess(ResultData data);
    void onExceptionError(Exception e);
}
