/*
 * Keeps the disposables of running requests grouped by tag, so that cancelling a tag disposes all
 * of them at once. One shared instance is used, and both methods lock it.
 */
package com.garnedor.mp.sdk.core.net.http.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Running requests by tag, so that HttpClient.cancelTag can dispose them.
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();
    /**
     * Tags are looked up by equals and hashCode, so equal tags share one list.
     */
    private final Map<Object, List<Disposable>> map = new HashMap<>();

    public static ApiManager get() {
        return INSTANCE;
    }

    public synchronized void add(Object tag, Disposable disposable) {
        List<Disposable> list = map.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            map.put(tag, list);
        }
        // finished requests are dropped here, so the lists do not grow
        Iterator<Disposable> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().isDisposed()) it.remove();
        }
        list.add(disposable);
    }

    public synchronized void cancel(Object tag) {
        // Removing the entry means a request added later with the same tag starts a new list.
        List<Disposable> list = map.remove(tag);
        if (list == null) return;
        for (Disposable disposable : list) {
            disposable.dispose();
        }
    }
}
