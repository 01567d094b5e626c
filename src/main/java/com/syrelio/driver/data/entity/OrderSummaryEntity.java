/*
 * Public-field order summary with no logic; every field is a boxed type or String, so any may be
 * null.
 */
package com.syrelio.driver.data.entity;

public class OrderSummaryEntity {
    /**
     * 乘车人数
     */
   public Integer actualPasNum;
    /**
     * 离发车(到达)的预计时间,实时单为空
     */
  public Long deparTime;
    /**
     * 终点
     */
  public String destAddress;
    /**
     * 起点
     */
  public String originAddress;
    /**
     * 0已激活，1执行中，2已完成，3已取消
     */
  public Integer mainStatus;


    public Double planTrip;
    /**
     * Stored separately from mainStatus; nothing here checks that the two agree.
     */
    public Integer subStatus;
    /**
     * 总价
     */
  public Double totalFare;
    public Integer typeModule; //    5专车，6接送机
    public Integer typeTime;  //预约单 1专车，2拼车  3巴士
    /**
     * 1实时单  2预约单
     */
    public Integer typeTrip;
    public String uuid;
}
