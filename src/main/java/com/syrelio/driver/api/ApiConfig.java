package com.syrelio.driver.api;

/**
 * Server addresses. Both are read from system properties: api.domain is the HTTP base
 * (scheme://host:port), socket.domain the push socket as host:port.
 */
public class ApiConfig {
    /**
     * Read once when the class loads; null when the property is not set.
     */
    public static String APP_DOMAIN = System.getProperty("api.domain");

    /**
     * Like APP_DOMAIN, fixed for the life of the process and null if unset.
     */
    public static String SOCKET_DOMAIN = System.getProperty("socket.domain");
}
