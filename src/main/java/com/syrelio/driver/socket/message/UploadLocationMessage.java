/*
 * A plain bean carrying either a socket login or a position report; JSON.toJSONString reads its
 * getters, so every field with a getter is written, and unset numbers go out as 0. SocketService
 * sets token, type and both ids for LOGIN, and for UPLOAD_LOCATION the position, status, car and
 * id fields; the order and join fields are left unset there.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.MessageType;

/**
 * A position report: sent over the push socket, and as JSON text with order requests.
 */
public class UploadLocationMessage {
    /**
     * LOGIN or UPLOAD_LOCATION; the server tells the two message kinds apart by this value.
     */
    private MessageType type;
    /**
     * Set only on the LOGIN message.
     */
    private String token;
    private String appid;
    /**
     * SocketService puts the local driver id in both clientUuid and driverUuid.
     */
    private String clientUuid;
    private String driverUuid;
    /**
     * Left unset in the socket reports, so they serialize as null.
     */
    private String orderUuid;
    private String mainOrderUuid;
    /**
     * SocketService fills this with the send time in milliseconds, as text.
     */
    private String locationUuid;
    /**
     * The area code comes from the location fix's AdCode.
     */
    private String areaCode;
    private String positionType;
    /**
     * Latitude and longitude of the last fix, in degrees.
     */
    private double lat;
    private double lng;
    /**
     * Not set in the socket reports, so it goes out as 0.
     */
    private double distance;
    private double elevation;
    /**
     * Angle is the fix's bearing; speed, accuracy and elevation also come straight from the fix.
     */
    private float angle;
    private float speed;
    private float accuracy;
    /**
     * Filled with the service's current business status, which BIZ_STATUS events update.
     */
    private int bizStatus;
    private int driverType;
    private int carModelType;
    /**
     * Not set in the socket reports, so both go out as 0.
     */
    private int joinStatus;
    private int mainJoinStatus;

    public MessageType getType() { return type; }
    public void setType(MessageType type) { this.type = type; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getClientUuid() { return clientUuid; }
    public void setClientUuid(String clientUuid) { this.clientUuid = clientUuid; }
    public String getDriverUuid() { return driverUuid; }
    public void setDriverUuid(String driverUuid) { this.driverUuid = driverUuid; }
    public String getOrderUuid() { return orderUuid; }
    public void setOrderUuid(String orderUuid) { this.orderUuid = orderUuid; }
    public String getMainOrderUuid() { return mainOrderUuid; }
    public void setMainOrderUuid(String mainOrderUuid) { this.mainOrderUuid = mainOrderUuid; }
    public String getLocationUuid() { return locationUuid; }
    public void setLocationUuid(String locationUuid) { this.locationUuid = locationUuid; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getPositionType() { return positionType; }
    public void setPositionType(String positionType) { this.positionType = positionType; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }
    public double getElevation() { return elevation; }
    public void setElevation(double elevation) { this.elevation = elevation; }
    public float getAngle() { return angle; }
    public void setAngle(float angle) { this.angle = angle; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public int getBizStatus() { return bizStatus; }
    public void setBizStatus(int bizStatus) { this.bizStatus = bizStatus; }
    public int getDriverType() { return driverType; }
    public void setDriverType(int driverType) { this.driverType = driverType; }
    public int getCarModelType() { return carModelType; }
    public void setCarModelType(int carModelType) { this.carModelType = carModelType; }
    public int getJoinStatus() { return joinStatus; }
    public void setJoinStatus(int joinStatus) { this.joinStatus = joinStatus; }
    public int getMainJoinStatus() { return mainJoinStatus; }
    public void setMainJoinStatus(int mainJoinStatus) { this.mainJoinStatus = mainJoinStatus; }
}
