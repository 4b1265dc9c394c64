/*
 * Appends log text to files on one shared background executor. register() maps a LogConfig's tag
 * to its settings; write() looks the tag up under the class lock, falls back to the JVM temp
 * directory and "tag.log" when the config or its fields are missing or empty, and queues an
 * append. A single-thread executor keeps appends in the order they were submitted.
 */
package com.github.alvanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志文件的写入：按配置的 tag 找到文件，在单线程执行器上追加内容。
 */
final class FragmentBinder {
    private static ExecutorService executor;
    private static final Map<String, LogConfig> configs = new HashMap<String, LogConfig>();

    private FragmentBinder() {
    }

    static synchronized void register(LogConfig config) {
        configs.put(config.getTag(), config);
    }

    static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // Created lazily; after setExecutor replaces it, writes go to that executor instead.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    static synchronized void setExecutor(ExecutorService executor) {
        FragmentBinder.executor = executor;
    }

    static void write(String tag, final String content) {
        LogConfig config;
        synchronized (FragmentBinder.class) {
            config = configs.get(tag);
        }
        String dir = config == null || config.getDir() == null || config.getDir().length() == 0
                ? System.getProperty("java.io.tmpdir") : config.getDir();
        String name = config == null || config.getName() == null || config.getName().length() == 0
                ? tag + ".log" : config.getName();
        final File file = new File(dir, name);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                OutputStream out = null;
                try {
                    // Creates the directory on every write, so a deleted log directory is
                    // recreated.
                    file.getParentFile().mkdirs();
                    out = new FileOutputStream(file, true);
                    out.write(content.getBytes("UTF-8"));
                } catch (IOException e) {
                    // A failed write is only logged; its content is lost.
                    android.util.Log.w("Logger", "write log failed", e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }
}
