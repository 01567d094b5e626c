/*
 * Mutable pair of a waiting fare and a waiting time, returned by the order sources' waitFare call.
 */
package com.syrelio.driver.data.entity;

public class WaitFare {

    /**
     * Both fields default to zero until a setter runs.
     */
    private double waitFare;
    private int waitTime;

    public double getWaitFare() {
        return waitFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
