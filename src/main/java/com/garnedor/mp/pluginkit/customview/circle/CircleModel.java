/*
 * Routes request callbacks through an AsyncTask. Both public methods share requestServer, whose
 * background step returns null, so the listener's loadSuccess later receives null.
 */
package com.garnedor.mp.pluginkit.customview.circle;

import android.os.AsyncTask;

/**
 * <p>Description:模拟网络请求</p>
 */

public class CircleModel {
    public void loadData(final IDataRequestListener listener) {
        requestServer(listener);
    }

    public void addComment(final IDataRequestListener listener) {
        requestServer(listener);
    }

    /**
     * 模拟网络请求
     */
    private void requestServer(final IDataRequestListener iDataRequestListener) {
        new AsyncTask<Object, Integer, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Object bean) {
                //请求成功返回
                iDataRequestListener.loadSuccess(bean);
            }
        }.execute();
    }
}
