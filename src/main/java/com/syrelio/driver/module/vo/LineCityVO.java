package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.LineCityEntity;

/**
 * A city with carpool lines; isLight marks the one the queue screen shows.
 */
public class LineCityVO {
    private String name;
    private String uuid;
    private int matchCurPoint;
    public boolean isLight;

    /**
     * isLight is not copied from the entity; it stays false until setLight marks this city.
     */
    public static LineCityVO createFrom(LineCityEntity entity) {
        LineCityVO vo = new LineCityVO();
        vo.name = entity.name;
        vo.uuid = entity.uuid;
        vo.matchCurPoint = entity.matchCurPoint;
        return vo;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * 1 when the driver's position lies in this city.
     */
    public int getMatchCurPoint() {
        return matchCurPoint;
    }

    /**
     * Writes the public isLight field, which callers may also read or set directly.
     */
    public void setLight(boolean light) {
        isLight = light;
    }
}
