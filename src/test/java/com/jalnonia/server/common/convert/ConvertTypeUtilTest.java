/*
 * Checks that ConvertTypeUtil converts strings and numbers, and falls back to the given default on
 * bad input or a bad index.
 */
package com.jalnonia.server.common.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertTypeUtilTest {

	@Test
	public void convertsOrGivesTheDefault() {
		assertEquals(Integer.valueOf(12), ConvertTypeUtil.toInt("12", -1));
		// The string 12.5 is not an int, so the result is the default rather than a truncated 12.
		assertEquals(Integer.valueOf(-1), ConvertTypeUtil.toInt("12.5", -1));
		assertEquals(Integer.valueOf(-1), ConvertTypeUtil.toInt("", -1));
		assertEquals(1.5f, ConvertTypeUtil.toFloat("1.5", 0f), 0f);
		assertEquals(0.5d, ConvertTypeUtil.toDouble("x", 0.5d), 0d);
		assertEquals("d", ConvertTypeUtil.toString(null, "d"));
		// A double is printed with two decimals, and -0.0 prints as 0 with no sign.
		assertEquals("3.14", ConvertTypeUtil.toString(3.14159d, "d"));
		assertEquals("0", ConvertTypeUtil.toString(-0.0d, "d"));
		// A float keeps all its digits, unlike the double above.
		assertEquals("3.14159", ConvertTypeUtil.toString(3.14159f, "d"));
	}

	@Test
	public void getsFromAnArrayByIndex() {
		Object[] src = { "7", "2.5", "a" };
		assertEquals(Integer.valueOf(7), ConvertTypeUtil.getInt(0, src, -1));
		assertEquals(Double.valueOf(2.5), ConvertTypeUtil.getDouble(1, src, 0d));
		assertEquals("a", ConvertTypeUtil.getString(2, src, "d"));
		// Index 3 is one past the end of the array, and a null array in the last check also gives
		// the default.
		assertEquals(Integer.valueOf(-1), ConvertTypeUtil.getInt(3, src, -1));
		assertEquals(Double.valueOf(0d), ConvertTypeUtil.getDouble(3, src, 0d));
		assertEquals("d", ConvertTypeUtil.getString(3, null, "d"));
	}
}
