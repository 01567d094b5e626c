package com.syrelio.driver.data.entity;

/**
 * The meaning of each number depends on the queue kind, so check which kind applies before reading
 * it.
 */
public class QueueEntity {
    //供应排队
    //0代表不在排队状态、1代表等待排队状态、2代表排队状态、3代表取消排队状态，4表示排队失败
    //需求排队
    //1为等待排队状态，2代表排队状态，0代表取消排队状态，3代表排队失败
    public int onQueue;
}
