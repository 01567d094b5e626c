package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.PassengerEntity;

import java.io.Serializable;

/**
 * 乘客信息，随费用录入页面传递
 */
public class PassengerVO implements Serializable {
    public String uuid;
    public String nickname;
    public String mobile;

    public static PassengerVO createFrom(PassengerEntity entity) {
        PassengerVO vo = new PassengerVO();
        if (entity != null) {
            vo.uuid = entity.uuid;
            vo.nickname = entity.nickname;
            vo.mobile = entity.mobile;
        }
        return vo;
    }
}
