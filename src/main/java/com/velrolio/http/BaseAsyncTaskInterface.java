/*
 * Callbacks for one funId-tagged request. They run in the order dataSubmit, then dataParse, then
 * either dataSuccess or dataError.
 */
package com.velrolio.http;

/**
 * BaseAsyncTaskFile 的回调：提交前、解析、成功、失败
 */
public interface BaseAsyncTaskInterface {
    void dataSubmit(int funId);

    Object dataParse(int funId, String json) throws Exception;

    void dataSuccess(int funId, Object result);

    void dataError(int funId);
}
