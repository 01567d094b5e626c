package com.syrelio.driver.data.entity;

/**
 * Driver profile; the boxed fields such as lat, score and status may be null, so unbox them with
 * care.
 */
public class DriverEntity {

    public String brandName;    // 车型品牌名称
    public int businessType;    // 业务类型

    public String carColor; // 车辆颜色
    public String carModelName; // 车型名字
    public int carModelType; // 车型类型
    public String currentAngle; //当前司机的角度
    public String face;  // 司机头像
    public Double lat;    // 经纬度
    public Double lng;  //经纬度

    public String mobile;   //司机登录手机号
    public String name; //  司机的名字
    public Integer orderCount;  //订单量
    public double percent;  //抽成比例
    public String phone;    // 联系电话
    public String plateNum;  //车牌号
    public double poundageMoney; //提现手续费
    public String poundageTitle;   //提现文字
    public int poundageType; //提现方式

    public String responsibleMobile;    //负责人电话
    public Double score; //  评分
    public String serviceTel;   //客服电话
    public Integer sex; //  性别
    public String shortName;    // 公司的简称
    public String token;
    public String uuid;
    public Integer status;   //司机状态 0 收车  1 发车 2 维修 3司机禁用
    public double balance; //总计收益
    public double withdrawalCash; //提现金额
    /**
     * The field name is spelled totalBlance; renaming it changes the key it maps to.
     */
    public double totalBlance; // 剩余可提现金额
    public String bankAccount; //银行账号
    public String bankAccountName; //username of bank account
    public Integer isFirst;
    /**
     * The field name is spelled canWishdraw; keep it as it stands, since 0 allows withdrawal and 1
     * blocks it.
     */
    public Integer canWishdraw; // 0代表可以1代表不可以提现

}
