/*
 * Holds one queued driver's plate number, name and id, which createFrom copies from the entity so
 * list rows read only this object.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.LineListEntity;

/**
 * One driver in a line's queue.
 */
public class LineListVO {
    private String plateNum;
    private String driName;
    private String driUuid;

    /**
     * Reads the entity through its getters rather than its fields; a null entity throws a
     * NullPointerException here.
     */
    public static LineListVO createFrom(LineListEntity entity) {
        LineListVO vo = new LineListVO();
        vo.plateNum = entity.getPlateNum();
        vo.driName = entity.getDriName();
        vo.driUuid = entity.getDriUuid();
        return vo;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getDriName() {
        return driName;
    }

    public String getDriUuid() {
        return driUuid;
    }
}
