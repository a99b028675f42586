/*
 * Keeps one process-wide, synchronized list of weak references to ProgressBytesListener objects.
 * addProgressListener registers a listener only when findProgressListener finds no existing entry
 * for it, so each listener is held at most once.
 */
package com.zalneto.android.core.util.glide.progress;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 以弱引用保存进度监听
 */
public class ProgressManager {

    private final static ProgressBytesListener LISTENER = new ProgressBytesListener() {

    };

    /**
     * Weak references let registered listeners be garbage-collected; entries whose referent has
     * been cleared stay in the list.
     */
    private static List<WeakReference<ProgressBytesListener>> listeners = Collections.synchronizedList(new ArrayList<WeakReference<ProgressBytesListener>>());

    public static void addProgressListener(final ProgressBytesListener progressListener) {
        if (progressListener == null) {
            return;
        }
        WeakReference<ProgressBytesListener> listener = findProgressListener(progressListener);
        if (listener == null) {
            listeners.add(new WeakReference<>(progressListener));
        }
    }

    private static WeakReference<ProgressBytesListener> findProgressListener(ProgressBytesListener progressListener) {
        WeakReference<ProgressBytesListener> listener = null;
        if (progressListener == null) {
            return null;
        }
        if (listeners == null || listeners.size() == 0) {
            return null;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listener = listeners.get(i);
            // The comparison is by identity, not equals, so two distinct but equal listeners are
            // both kept; a cleared reference returns null and never matches.
            if (listener.get() == progressListener) {
                return listener;
            }
        }
        return null;
    }

}
