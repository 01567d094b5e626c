package com.syrelio.driver.event;

/**
 * Asks the carpool queue list to reload.
 */
public class UpdataQueuelListEvent {
}
