/*
 * Tests DLT645ProtocolV2007 through its interface: a read request built with settings from
 * dlt2007.properties, the field checks, and parsing of a full frame and of null and cut-short
 * input.
 */
package com.jalrotor.dlt645.v2007;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jalrotor.dlt645.DLT645Frame;
import com.jalrotor.dlt645.DLT645ProtocolInterface;
import com.jalrotor.util.ConfigManager;
import com.jalrotor.util.ConvertDataUtil;

/**
 * <pre>
 * 功能说明：	DL/T 645-2007 电表规约的构造、检查与解析测试
 * </pre>
 */
public class DLT645ProtocolV2007Test {
	/**
	 * JUnit makes a new instance for each test method, so frameContent never carries from one test
	 * to the next.
	 */
	private DLT645ProtocolInterface p = new DLT645ProtocolV2007();

	private DLT645Frame frame(String devAddr, String controlCode, String itemId) {
		DLT645Frame frame = new DLT645Frame();
		frame.setDevAddr(devAddr);
		frame.setControlCode(controlCode);
		frame.setItemId(itemId);
		return frame;
	}

	@Test
	public void packageFrameBuildsReadRequestFromSettings() {
		ConfigManager config = new ConfigManager("dlt2007.properties");
		// The expected frame below holds only while the properties file maps controlCodeV11 to 11
		// and itemIdV0001FF00 to 0001FF00.
		byte[] bytes = p.packageFrame(frame("123456789012", config.getString("controlCodeV11"), config.getString("itemIdV0001FF00")));

		assertEquals("FE FE FE FE 68 12 90 78 56 34 12 68 11 04 33 32 34 33 67 16", p.getFrameContentWithSpace());
		assertArrayEquals(ConvertDataUtil.hexStringToByte(p.getFrameContent()), bytes);
	}

	@Test
	public void isValidFrameChecksEachField() {
		assertTrue(p.isValidFrame(frame("12345678901a", "11", "0001ff00")));

		// Each false case breaks one field: null, empty, 10 digits, 7 digits, then a non-hex G.
		assertFalse(p.isValidFrame(frame(null, "11", "0001FF00")));
		assertFalse(p.isValidFrame(frame("123456789012", "", "0001FF00")));
		assertFalse(p.isValidFrame(frame("1234567890", "11", "0001FF00")));
		assertFalse(p.isValidFrame(frame("123456789012", "11", "0001FF0")));
		assertFalse(p.isValidFrame(frame("12345678901G", "11", "0001FF00")));
	}

	@Test
	public void unpackageFrameSkipsLeadingBytesAndTakesOff33H() {
		// Only two leading FE bytes; CS is never read, so its value does not affect the result.
		DLT645Frame frame = p.unpackageFrame(ConvertDataUtil.hexStringToByte(
				"FEFE68129078563412689108333234333435363767" + "16"));

		assertEquals("123456789012", frame.getDevAddr());
		assertEquals("91", frame.getControlCode());
		assertEquals("0001ff00", frame.getItemId());
		assertEquals("04030201", frame.getData());
	}

	@Test
	public void unpackageFrameOfNullOrShortInputGivesEmptyFields() {
		assertNull(p.unpackageFrame(null).getItemId());

		// Input ends after two address bytes, so the address is just those reversed and L counts
		// as 0, leaving item id and data empty.
		DLT645Frame frame = p.unpackageFrame(ConvertDataUtil.hexStringToByte("FEFE681290"));
		assertEquals("9012", frame.getDevAddr());
		assertEquals("", frame.getItemId());
		assertEquals("", frame.getData());
	}
}
