/*
 * Carries an integer event type and up to three untyped payloads; the companion holds the type
 * codes for navigation start and completion and for round and polygon fences.
 */
package com.zenmevex.map.event

/**
 * 给地图发送事件用
 */
class MapEvent(
        val type: Int,
        val any1: Any? = null,
        val any2: Any? = null,
        val any3: Any? = null
) {
    constructor(type: Int, any1: Any) : this(type, any1, null, null)

    companion object {
        const val NAVIGATION_START = 100
        const val NAVIGATION_COMPLETE = 101


        const val FENCE_ROUND = 3050
        const val FENCE_POLYGON = 3051
    }
}
