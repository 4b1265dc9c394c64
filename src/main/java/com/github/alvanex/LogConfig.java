/*
 * Log file settings fixed at construction; building one with a nonempty tag registers it with
 * FragmentBinder, replacing any earlier config with the same tag.
 */
package com.github.alvanex;

/**
 * 文件日志配置：tag 是写文件时交给 FragmentBinder 的键，dir/name 为日志文件的目录和文件名。
 */
public class LogConfig {
    private final String tag;
    private final String dir;
    private final String name;

    protected LogConfig(String tag, String dir, String name) {
        this.tag = tag;
        this.dir = dir;
        this.name = name;
        // A null or empty tag is never registered, so writes under it use the default file.
        if (tag != null && tag.length() > 0) {
            FragmentBinder.register(this);
        }
    }

    public String getTag() {
        return tag;
    }

    public String getDir() {
        return dir;
    }

    public String getName() {
        return name;
    }

    public static class Builder extends LogConfig {
        public Builder(String tag, String dir, String name) {
            super(tag, dir, name);
        }
    }
}
