/*
 * Empty data holder with no fields, methods or behavior.
 */
package com.syrelio.driver.data.entity;

public class UpderwayEntity {

}
