/*
 * Flattens the driver entity into the fields the profile page shows, renaming a few fields on the
 * way.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.DriverEntity;

/**
 * 我的页面：司机头像、姓名、车牌和车辆信息
 */
public class MineVO {
    public String driverAvatar;
    public String driverName;
    public String licencePlate;
    public String carColor;
    public String brandName;
    public String carModelName;
    public String shortName;

    /**
     * face becomes driverAvatar, name becomes driverName and plateNum becomes licencePlate; the
     * car fields and shortName keep their names.
     */
    public static MineVO createFrom(DriverEntity entity) {
        MineVO vo = new MineVO();
        vo.driverAvatar = entity.face;
        vo.driverName = entity.name;
        vo.licencePlate = entity.plateNum;
        vo.carColor = entity.carColor;
        vo.brandName = entity.brandName;
        vo.carModelName = entity.carModelName;
        vo.shortName = entity.shortName;
        return vo;
    }
}
