/*
 * Bundles five executors that are created once per instance: three thread pools and a
 * single-thread scheduled pool for background work, plus one that posts to the main thread.
 * Callers pick a pool through the getters. The public constructor builds every pool, and
 * BaseApplication.getExecutors creates one instance on first use and returns it afterwards.
 */
package com.mg.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppExecutors {
    private final ExecutorService diskIoExecutor;

    private final Executor mainThreadExecutor;

    private final Executor networkExecutor;

    private final Executor dbExecutor;

    private final Executor newThreadExecutor;


    private AppExecutors(ExecutorService diskIoExecutor, Executor networkExecutor,
                         Executor mainThreadExecutor,Executor mDbExecutor,Executor mNewThread) {
        this.diskIoExecutor = diskIoExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.dbExecutor=mDbExecutor;
        this.newThreadExecutor = mNewThread;
    }

    public Executor getDbExecutor() {
        return dbExecutor;
    }

    public ExecutorService getDiskIoExecutor() {
        return diskIoExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public Executor getNewThreadExecutor() {
        return newThreadExecutor;
    }

    public AppExecutors() {
        // Disk pool: with zero core threads, tasks wait in the 1024-slot queue. Extra threads, up
        // to 64, start only once that queue is full, and submission is rejected beyond that.
        this(new ThreadPoolExecutor(0, 64, 0L,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1024),
                        new NamedThreadFactory("Disk")),
                new ThreadPoolExecutor(4, 8, 2000L,
                         TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("NetWork") {}),
                new MainThreadExecutor(),
                new ScheduledThreadPoolExecutor(1,new NamedThreadFactory("DB")),
                new ThreadPoolExecutor(2, 4, 3000L,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("newThread") {}));
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * Handler bound to the main Looper; execute queues the Runnable on it instead of running
         * it immediately, even when called from the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}
