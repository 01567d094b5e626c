/*
 * One fare line; cost is text, not a number, so summing the lines needs parsing.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * 费用项
 */
public class ItemFareEntity implements Serializable {
    public String item;
    public String cost;
}
