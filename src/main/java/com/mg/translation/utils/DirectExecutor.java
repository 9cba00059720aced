/*
 * Executor singleton that runs each task synchronously on the calling thread before execute
 * returns.
 */
package com.mg.translation.utils;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    public static Executor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable r) {
        r.run();
    }
}
