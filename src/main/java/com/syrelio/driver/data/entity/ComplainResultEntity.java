package com.syrelio.driver.data.entity;

/**
 * 投诉结果
 */
public class ComplainResultEntity {
}
