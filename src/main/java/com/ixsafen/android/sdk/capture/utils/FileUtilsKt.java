/*
 * Reports how many bytes are free on the file system holding a file, choosing the StatFs call by
 * API level.
 */
package com.ixsafen.android.sdk.capture.utils;

import android.os.StatFs;

import java.io.File;

import k2.j_2;

public final class FileUtilsKt {

    public static final long getAvailableStorageSpace(File file) {
        j_2.e(file, "<this>");
        StatFs stat = new StatFs(file.getPath());

        // From API 18 StatFs reports bytes directly.
        if (ContextUtilsKt.apilevelAtLeast(18)) {
            return stat.getAvailableBytes();
        } else {
            int blockSize = stat.getBlockSize();
            int availableBlocks = stat.getAvailableBlocks();
            // The count is cast to long before multiplying: 1,000,000 blocks of 4096 bytes make
            // 4,096,000,000, past the int maximum of 2,147,483,647.
            return (long) availableBlocks * blockSize;
        }
    }

}
