package com.syrelio.driver.data.entity;

/**
 * @desc 信息页面
 */
public class InformationEntity {

}
