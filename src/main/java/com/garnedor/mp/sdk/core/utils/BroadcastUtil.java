/*
 * Helpers for app-local broadcasts and for checking running services. sendBroadCastLocal builds an
 * Intent from an action and optional extras and sends it through LocalBroadcastManager, which
 * delivers only inside this process. isRegister works out whether any registered receiver listens
 * for an action. It reads the manager's private receiver map and each IntentFilter's private
 * action list through reflection, and returns false when those fields cannot be found or read.
 * isServiceRunning compares class names in the system's list of running services.
 */
package com.garnedor.mp.sdk.core.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 与广播相关的操作类
 *
 */
public class BroadcastUtil {
    /**
     * Only receivers registered with the same LocalBroadcastManager instance for this context get
     * the intent. A null bundle sends the intent with no extras.
     */
    public static void sendBroadCastLocal(Context context, String action, Bundle bundle) {

        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setFlags replaces any flags already on the intent, leaving only
        // FLAG_INCLUDE_STOPPED_PACKAGES.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 获取某个广播是否被注册
     *
     * @param action
     * @return
     */
    public static boolean isRegister(LocalBroadcastManager manager, String action) {
        Field mReceiversField;
        boolean flag = false;
        try {
            // The receiver map is looked up by its private field name. If the field does not
            // exist, NoSuchFieldException is caught below and the method returns false.
            mReceiversField = manager.getClass().getDeclaredField("mReceivers");
            mReceiversField.setAccessible(true);
            HashMap<BroadcastReceiver, ArrayList<IntentFilter>> mReceivers = (HashMap<BroadcastReceiver, ArrayList<IntentFilter>>) mReceiversField
                    .get(manager);
            // Every filter of every receiver is scanned. flag starts false and becomes true once
            // any filter lists an action equal to the argument; the match is exact and
            // case-sensitive.
            for (Iterator<BroadcastReceiver> iterator = mReceivers.keySet().iterator(); iterator.hasNext(); ) {
                ArrayList<IntentFilter> list = mReceivers.get(iterator.next());
                for (int i = 0; i < list.size(); i++) {
                    IntentFilter intentFilter = list.get(i);
                    Field mActionsField = intentFilter.getClass().getDeclaredField("mActions");
                    mActionsField.setAccessible(true);
                    ArrayList<String> actions = (ArrayList<String>) mActionsField.get(intentFilter);
                    for (int j = 0; j < actions.size(); j++) {
                        if (actions.get(j).equals(action)) {
                            flag = true;
                            // break leaves only the loop over one filter's actions. The outer
                            // loops go on, but flag cannot turn back to false.
                            break;
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断某服务是否正在运行
     *
     * @param context
     * @param serviceName
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager mAtyManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are requested, so a service outside that list reports false.
        // An empty list returns false at once.
        List<ActivityManager.RunningServiceInfo> rs = mAtyManager.getRunningServices(30);
        if (rs.size() <= 0) {
            return false;
        }
        boolean isStart = false;
        for (int i = 0; i < rs.size(); i++) {
            // The match is against the service's fully qualified class name, so serviceName must
            // include the package.
            if (rs.get(i).service.getClassName().equals(serviceName)) {
                isStart = true;
                break;
            }
        }
        return isStart;
    }


}
