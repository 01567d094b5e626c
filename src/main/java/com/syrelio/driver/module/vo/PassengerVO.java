package com.syrelio.driver.module.vo;

import java.io.Serializable;

/**
 * 乘客信息，随费用录入页面传递
 */
public class PassengerVO implements Serializable {
}
