/*
 * Runs delayed tasks on single-thread scheduled executors, one per pool type, each created the
 * first time its type is used. Tasks of one type therefore run one at a time, in order of when
 * they fall due.
 */
package cn.alletia.nga.inner;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 任务调度：每种线程池类型一个定时线程池
 */
public class TaskScheduler {

    private static final Map<ThreadPoolType, ScheduledExecutorService> POOLS = new EnumMap<>(ThreadPoolType.class);

    /**
     * synchronized so that two first calls for the same type cannot each create an executor.
     */
    public static synchronized void schedule(ThreadPoolType type, Runnable task, long delayMs) {
        ScheduledExecutorService pool = POOLS.get(type);
        if (pool == null) {
            pool = Executors.newSingleThreadScheduledExecutor();
            POOLS.put(type, pool);
        }
        pool.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
