package com.syrelio.driver.data.entity;

/**
 * Daily stats; most values are Strings except onlineTime, orderCount and orderIncome.
 */
public class HomePageEntity {

    //投诉次数;
    public String complainCnt;
    //创建时间;
    public String createOn;
    //司机简码;
    public String driverUuid;
    //收车时间;
    public String offWorkTime;
    //发车时间;
    public String onWorkTime;
    //起止时间;
    public String onbanTime;
    //在线里程;
    public String onlineMileage;
    //在线时长;
    public Long onlineTime;
    //服务时长;
    public String onserviceTime;
    //累计收单，司机接单量量多少;
    public Integer orderCount;
    //订单总额;
    public Double orderIncome;
    //服务里程;
    public String serviceMileage;
    //司机首页数据统计简码;
    public String uuid;
    //工作日;
    public String workday;
}
