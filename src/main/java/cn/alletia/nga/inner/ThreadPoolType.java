/*
 * Names the kinds of work that TaskScheduler keeps a separate executor for; NETWORK is the only
 * one.
 */
package cn.alletia.nga.inner;

/**
 * 线程池类型
 */
public enum ThreadPoolType {
    NETWORK
}
