/*
 * Public-field holder; boxed fields stay null when absent, while date defaults to 0.
 */
package com.syrelio.driver.data.entity;

public class HomeEntity {

    public long date;
    public Long onWorkTime;
    public HomePageOrderEntity orderList;
    public Double totalIncome;
    public Integer totalOrderDone;
}
