/*
 * Mutable bean of twenty fields exposed only through matching getter and setter pairs, with no
 * validation and no derived values. Each setter stores its argument unchanged and each getter
 * returns it. String fields start null and int fields start 0, so a 0 in assignStatus, isEmpty,
 * resNum, seats or sort cannot be told apart from a value that was never set.
 */
package com.syrelio.driver.data.entity;

public class LineListEntity {

    private String agentUuid;
    private String appid;
    private int assignStatus;
    private String carModelUuid;
    private String companyUuid;
    private String destSiteUuid;
    private String driName;
    private String driUuid;
    /**
     * Both departure times are strings, so comparing firstDeparTime with endDeparTime by compareTo
     * is lexical; it matches time order only when both use the same fixed-width format.
     */
    private String endDeparTime;
    private String firstDeparTime;
    /**
     * An int rather than a boolean; the class gives no meaning to particular values and accepts
     * any int.
     */
    private int isEmpty;
    private String joinOff;
    private String joinOn;
    private String originSiteUuid;
    private String plateNum;
    /**
     * resNum and seats are independent ints and nothing keeps resNum within seats. A caller
     * computing seats minus resNum can therefore get a negative result, for example 4 - 6 = -2.
     */
    private int resNum;
    private int seats;
    /**
     * The class defines no ordering of its own; sort is only stored and returned.
     */
    private int sort;
    private String uuid;
    private String wayUuid;

    public String getAgentUuid() {
        return agentUuid;
    }

    public void setAgentUuid(String agentUuid) {
        this.agentUuid = agentUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(int assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getCarModelUuid() {
        return carModelUuid;
    }

    public void setCarModelUuid(String carModelUuid) {
        this.carModelUuid = carModelUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getDestSiteUuid() {
        return destSiteUuid;
    }

    public void setDestSiteUuid(String destSiteUuid) {
        this.destSiteUuid = destSiteUuid;
    }

    public String getDriName() {
        return driName;
    }

    public void setDriName(String driName) {
        this.driName = driName;
    }

    public String getDriUuid() {
        return driUuid;
    }

    public void setDriUuid(String driUuid) {
        this.driUuid = driUuid;
    }

    public String getEndDeparTime() {
        return endDeparTime;
    }

    public void setEndDeparTime(String endDeparTime) {
        this.endDeparTime = endDeparTime;
    }

    public String getFirstDeparTime() {
        return firstDeparTime;
    }

    public void setFirstDeparTime(String firstDeparTime) {
        this.firstDeparTime = firstDeparTime;
    }

    public int getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(int isEmpty) {
        this.isEmpty = isEmpty;
    }

    public String getJoinOff() {
        return joinOff;
    }

    public void setJoinOff(String joinOff) {
        this.joinOff = joinOff;
    }

    public String getJoinOn() {
        return joinOn;
    }

    public void setJoinOn(String joinOn) {
        this.joinOn = joinOn;
    }

    public String getOriginSiteUuid() {
        return originSiteUuid;
    }

    public void setOriginSiteUuid(String originSiteUuid) {
        this.originSiteUuid = originSiteUuid;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public int getResNum() {
        return resNum;
    }

    public void setResNum(int resNum) {
        this.resNum = resNum;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
