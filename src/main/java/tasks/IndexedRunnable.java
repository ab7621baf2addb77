/*
 * Dispatches on index. Index 5 casts target to AppStartTrace and calls checkBackgroundStart, and
 * any other index does nothing.
 */
package tasks;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if(index == 5) {
            ((AppStartTrace)target).checkBackgroundStart();
        }
    }
}
