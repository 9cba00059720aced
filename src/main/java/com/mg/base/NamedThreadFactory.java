/*
 * Thread factory that lets the JDK default factory build each thread, then renames it with a fixed
 * prefix, the base name and a per-factory counter.
 */
package com.mg.base;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory
{
	private final AtomicInteger threadNumber = new AtomicInteger(0);
	private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
	private final String baseName;
	public NamedThreadFactory(final String baseName)
	{
		this.baseName = baseName;
	}

	@Override
	public Thread newThread(final Runnable runnable)
	{
		final Thread thread = defaultFactory.newThread(runnable);
		// getAndIncrement starts numbering at 0 and keeps numbers unique across concurrent calls.
		thread.setName("com.yf.Accelerator " + baseName + " pool thread id " + threadNumber.getAndIncrement());
		return thread;
	}
}
