package com.zenmevex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegUtilsTest {
    @Test
    public void mobileNumberIsElevenDigitsStartingOneThenThreeToNine() {
        assertTrue(RegUtils.isMobileNumber("13812345678"));
        assertTrue(RegUtils.isMobileNumber("19912345678"));
        assertFalse(RegUtils.isMobileNumber("12812345678"));
        assertFalse(RegUtils.isMobileNumber("23812345678"));
        assertFalse(RegUtils.isMobileNumber("1381234567"));
        assertFalse(RegUtils.isMobileNumber("138123456789"));
        assertFalse(RegUtils.isMobileNumber("1381234567a"));
        assertFalse(RegUtils.isMobileNumber(null));
    }
}
