/*
 * Runs com.jalrotor.test.Test.main with System.out redirected to a UTF-8 buffer and checks the
 * three lines it prints.
 */
package com.jalrotor.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * <pre>
 * 功能说明：	主程序输出测试
 * </pre>
 */
public class MainTest {

	@Test
	public void mainPrintsRequestFramesAndMeterData() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			com.jalrotor.test.Test.main(new String[0]);
		} finally {
			// Restoring in finally keeps later output on the console even if main throws.
			System.setOut(out);
		}

		// println ends lines with the platform separator, so the expected text builds them the
		// same way.
		String n = System.lineSeparator();
		assertEquals("FE FE FE FE 68 12 00 18 03 11 00 68 11 04 33 32 34 33 EF 16" + n
				+ "68 CA 00 CA 00 68 4B 05 32 01 00 02 10 71 00 00 01 00 02 6B 82 32 10 00 68 12 00 18 03 11 00 68 11 04 33 32 34 33 EF 16 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 2C 16" + n
				+ "0000009000000831000000000000000000000921" + n, buffer.toString("UTF-8"));
	}
}
