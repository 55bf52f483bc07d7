/*
 * What Download reports to its caller, on the thread that created Download.
 */
package com.evlevia;

public interface IDownloadProgress {
    /**
     * @param loadSize 已经下载好的大小
     * @param sumSize  文件总大小
     */
    void update(long loadSize, long sumSize);

    void complete();

    void fail();
}
