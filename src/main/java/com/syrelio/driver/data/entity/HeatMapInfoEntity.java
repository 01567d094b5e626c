/*
 * Carries a list of coordinate points; the list starts empty rather than null, but setCoordinates
 * can replace it with null.
 */
package com.syrelio.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

public class HeatMapInfoEntity {

    private List<NearByPointEntity> coordinates=new ArrayList<>();

    public List<NearByPointEntity> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<NearByPointEntity> coordinates) {
        this.coordinates = coordinates;
    }
}
