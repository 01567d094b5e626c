/*
 * Passenger record of public fields with one derived value: the tail of the mobile number.
 */
package com.syrelio.driver.data.entity;

public class PassengerEntity {

    public String abortRemark;
    public Double balance;  //余额
    public String face; // 乘客头像
    public Integer isFirst;
    public String mobile;  //乘客手机
    public String nickname;
    public Integer orderCount;
    public Integer point;
    public Integer sex;
    public Integer status;
    public String token;
    public String uuid;


    /**
     * Null mobile gives an empty string and four or fewer characters are returned whole;
     * otherwise, for example, a length of 11 yields substring(7), the last four characters.
     */
    public String getPassengerPhoneEnd(){
        if(mobile == null){
            return "";
        }else {
            if(mobile.length() <= 4){
                return mobile;
            }
            return mobile.substring(mobile.length() - 4);
        }
    }


}
