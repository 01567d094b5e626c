/*
 * Single-token bean returned by faceVerify; the token stays null until set.
 */
package com.syrelio.driver.data.entity;

/**
 * 人脸识别认证令牌
 */
public class FaceVerifyEntity {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
