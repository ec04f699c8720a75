/*
 * Formats a size given in KB as a string with up to two decimals: values from 1024 are divided by
 * 1024 and labelled MB, positive values below that stay in KB, and zero or negative gives
 * "0.00KB".
 */
package com.garnedor.mp.uicore.util;

import java.math.BigDecimal;

/**
 * 计算文件大小
 */
public class ComputationFileSize {
    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    public static String showFileSzie(float fileS) {
        String fileSizeString;
        if (fileS >= 1024) {
            // The rounded value is turned back into a float before concatenation, so trailing
            // zeros drop: 1536 becomes 1.5 and gives "1.5MB", not "1.50MB".
            fileSizeString = new BigDecimal(fileS / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "MB";
        } else if (fileS > 0) {
            fileSizeString = new BigDecimal(fileS).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "KB";
        } else {
            fileSizeString = "0.00KB";
        }
        return fileSizeString;
    }
}
