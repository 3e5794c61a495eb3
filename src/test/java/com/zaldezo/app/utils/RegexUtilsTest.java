/*
 * Pins down which strings RegexUtils.isCellPhone accepts: plain digit runs of 5, 10 and 11 digits
 * pass. The empty string, 4 digits, 16 digits and a number with dashes fail.
 */
package com.zaldezo.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void acceptsNumbersOfAnyCountryAndRejectsTheRest() {
        assertTrue(RegexUtils.isCellPhone("13800000000"));
        assertTrue(RegexUtils.isCellPhone("2025550123"));
        assertTrue(RegexUtils.isCellPhone("91234"));
        assertFalse(RegexUtils.isCellPhone(""));
        assertFalse(RegexUtils.isCellPhone("1234"));
        assertFalse(RegexUtils.isCellPhone("1234567890123456"));
        assertFalse(RegexUtils.isCellPhone("138-0000-0000"));
    }
}
