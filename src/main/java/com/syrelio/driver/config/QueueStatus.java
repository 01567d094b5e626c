/*
 * Flags for whether a vehicle is in the queue.
 */
package com.syrelio.driver.config;

/**
 * 车辆列队
 **/

public class QueueStatus {
    /**
     * 是否列队(默认0,1是)
     */
    public static final int ONQUEUE_YES = 1;
    public static final int ONQUEUE_NO = 0;
}
