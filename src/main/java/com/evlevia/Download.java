/*
 * Downloads one URL into a single file under the app's external cache directory, resuming from a
 * byte offset checkpointed through Liblyt under KEY. start records the caller's state, reads the
 * checkpoint and launches a worker thread that first asks the server for the length (getLength)
 * and then streams a ranged GET into the file (down). The worker saves the offset after every
 * chunk and posts numbered messages to handler, which turns them into IDownloadProgress update,
 * complete or fail calls. Only one download runs at a time: a non-null thread blocks start, and
 * stop clears it, which also ends the worker's loop.
 */
package com.evlevia;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Download {
    public static final String TAG = "Download";
    public static final String KEY = "DOWNLOAD_SAVE_KEY";
    public static final String FILE_NAME = "EVLEVIA_DOWNLOAD_OBB";
    public static String FILE_PATH = Environment.getExternalStorageState() + "/Download";
    private static Download instance;
    /**
     * Created with no Looper argument, so it delivers on the Looper of the thread that first
     * builds the instance; the progress callbacks therefore run there, not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //下载状态改变
                    if (downloadProgress != null) {
                        downloadProgress.update(loadSize, sumSize);
                    }
                    break;
                case 2: //下载成功
                    // Clearing thread on success or failure lets a later start run again.
                    stop();
                    if (downloadProgress != null) {
                        downloadProgress.complete();
                    }
                    break;
                case 3: //下载失败
                    stop();
                    if (downloadProgress != null) {
                        downloadProgress.fail();
                    }
                    break;
            }
        }
    };
    private String url = null;
    private String path = null;
    private long loadSize = 0;//已经下载好的大小
    private long sumSize = 0;//文件总大小
    private Context context = null;
    private IDownloadProgress downloadProgress = null;
    private volatile Thread thread = null;

    /**
     * Creates the shared instance on the first call; every caller then shares one url, offset,
     * listener and thread.
     */
    public static Download getInstance() {
        if (instance == null) {
            instance = new Download();
        }
        return instance;
    }

    /**
     * 开始下载
     *
     * @param url              下载地址
     * @param downloadProgress 下载进度监听
     */
    public void start(final Context context, final String url, IDownloadProgress downloadProgress) {
        // While a worker exists, a second call is logged and ignored, and the first call's
        // listener is kept.
        if (thread != null) {
            Log.e(TAG, "已经在下载:" + this.url);
            return;
        }

        FILE_PATH = context.getExternalCacheDir() + "/evlevia";

        this.context = context;
        this.url = url;
        this.downloadProgress = downloadProgress;
        this.loadSize = 0;
        this.sumSize = 0;

        //查询断点
        String json = Liblyt.load(context, KEY);
        // Resume only when the saved record names the same url: {"url":U,"loadSize":1048576} with
        // url U gives loadSize 1048576, while any other url or a parse error leaves it at 0.
        if (json != null && !"".equals(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                //读取记录的地址是否是当前地址
                if (url.equals(jsonObject.getString("url"))) {
                    loadSize = jsonObject.getLong("loadSize");
                }
            } catch (JSONException ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

        //断点为0 如果有文件删除掉旧的文件
        if (loadSize == 0) {
            File file = new File(FILE_PATH, FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
        }

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getLength(); //获取文件大小
                down(); //开始下载
            }
        });
        thread.start();
    }

    /**
     * 获取文件大小
     */
    private void getLength() {
        HttpURLConnection conn = null;
        try {
            URL urlObject = new URL(url);
            conn = (HttpURLConnection) urlObject.openConnection();
            conn.setRequestMethod("GET");    //设置请求方法为GET
            conn.setConnectTimeout(3000);    //设置请求过时时间为3秒

            // Stays -1 unless the server answers 200, and an unknown length (-1) also takes the
            // early return, leaving sumSize at 0.
            long length = -1;
            int response = conn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                length = conn.getContentLength();
            }
            if (length <= 0) {
                Log.e(TAG, "获取文件大小连接失败");
                return;
            }

            //创建路径
            File dir = new File(FILE_PATH);
            if (!dir.exists()) {
                // The directory is made here because down opens the file inside it with
                // RandomAccessFile, which needs the parent to exist.
                dir.mkdirs();
            }

            //设置总大小参数
            sumSize = length;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //断开连接
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        }
    }

    /**
     * 开始下载
     */
    private void down() {
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 60 * 1000);
            long startPosition = loadSize;
            long endPosition = sumSize;
            // With loadSize 1048576 and sumSize 5000000 the header reads bytes=1048576-5000000,
            // asking only for the part not yet saved; with the length unknown (0) it reads
            // bytes=1048576-, up to the end.
            conn.setRequestProperty("Range", "bytes=" + startPosition + "-" + (endPosition > 0 ? endPosition : ""));//设置获取实体数据的范围
            File file = new File(FILE_PATH, FILE_NAME);
            // In rwd mode each write of file content reaches storage synchronously before the
            // offset is checkpointed.
            raf = new RandomAccessFile(file, "rwd");

            //定位到断点
            raf.seek(startPosition);

            // Only a 206 partial reply is streamed, because the writes assume the body starts at
            // startPosition.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                InputStream is = conn.getInputStream();
                byte[] b = new byte[256 * 1024]; //256k
                int len = -1;
                while ((len = is.read(b)) != -1) {
                    //取消下载: stopped, or replaced by a later start, while this chunk was read
                    if(thread != Thread.currentThread()){
                        return;
                    }
                    raf.write(b, 0, len);
                    // The offset is advanced and saved only after the write, so the checkpoint
                    // never counts bytes that are not yet in the file.
                    loadSize = loadSize + len;
                    save();

                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }

                //下载成功
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
                // After this, the next start finds no checkpoint, sets loadSize to 0 and deletes
                // the finished file.
                Liblyt.save(this.context, KEY, "");
            } else {
                // Any other reply (200 ignoring the range, 416 refusing it) is a failure.
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());

            //下载失败
            Message msg = new Message();
            // Any exception, including a connection dropped mid-stream, reports failure; the last
            // saved offset stays so start can resume from it.
            msg.what = 3;
            handler.sendMessage(msg);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        }
    }

    /**
     * 存盘
     */
    private void save() {
        // Record read back by start; sumSize is stored too, but start reads only url and loadSize.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", this.url);
            jsonObject.put("loadSize", loadSize);
            jsonObject.put("sumSize", sumSize);
        } catch (JSONException ex) {
            Log.e(TAG, "生成JSON出错" + ex.toString());
        }
        Liblyt.save(this.context, KEY, jsonObject.toString());
    }

    /**
     * 停止下载。留下断点的
     * */
    public void stop() {
        if (thread == null) {
            return;
        }
        // The worker is not interrupted; down sees the change after its current read and returns
        // without saving that chunk.
        thread = null;
    }
}
