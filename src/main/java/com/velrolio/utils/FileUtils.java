/*
 * Sums file lengths under a directory and recurses into subdirectories. A plain file or unreadable
 * path adds 0 because listFiles returns null for it.
 */
package com.velrolio.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 目录下所有文件的大小（字节）
     */
    public static long sizeOfDirectory(File directory) {
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOfDirectory(file) : file.length();
            }
        }
        return size;
    }
}
