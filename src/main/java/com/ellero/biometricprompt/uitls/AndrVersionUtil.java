/*
 * Answers Android version questions for callers: the M check returns true outright, while the P
 * check compares the running API level against P.
 */
package com.ellero.biometricprompt.uitls;

import android.os.Build;

/**
 * 版本判断辅助类
 */
public class AndrVersionUtil
{
    public static boolean isAboveAndrM()
    {
        return true;
    }

    public static boolean isAboveAndrP()
    {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.P)
        {
            return true;
        }
        return false;
    }
}
