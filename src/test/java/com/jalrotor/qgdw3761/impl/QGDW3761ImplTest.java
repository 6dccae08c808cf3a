/*
 * Tests the QGDW3761 implementation through its interface: building a frame whose data unit id is
 * empty, and reading the fields of a received frame that carries a DL/T 645 meter frame in its
 * data unit.
 */
package com.jalrotor.qgdw3761.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.jalrotor.qgdw3761.QGDW3761Frame;
import com.jalrotor.qgdw3761.QGDW3761Interface;
import com.jalrotor.util.ConvertDataUtil;

/**
 * <pre>
 * 功能说明：	QGDW3761 国网规约的构造与解析测试
 * </pre>
 */
public class QGDW3761ImplTest {
	private QGDW3761Interface q = new QGDW3761Impl();

	@Test
	public void packageFrameCountsAndChecksOnlyFilledUserData() {
		QGDW3761Frame frame = new QGDW3761Frame();
		frame.setControlCode("4B");
		frame.setDevAddress("0532010002");
		frame.setAfn("10");
		frame.setSeq("71");
		// An empty data unit id adds no bytes to the user data.
		frame.setDataUnitId("");

		q.packageFrame(frame);

		// 8 bytes of user data: 8 << 2 | 10b = 22H; CS 4B+05+32+01+00+02+10+71 = 06H.
		assertEquals("68 22 00 22 00 68 4B 05 32 01 00 02 10 71 06 16", q.getFrameContentWithSpace());
	}

	@Test
	public void unpackageFrameReadsFieldsAndMeterFrame() {
		QGDW3761Frame frame = q.unpackageFrame(ConvertDataUtil.hexStringToByte(
				"6842004200688805320100020c6100000100fefe681290785634126891043332343367165a16"));

		// Length comes back high byte first, 42 00 giving 0042, while the address keeps wire
		// order.
		assertEquals("0042", frame.getLength());
		assertEquals("88", frame.getControlCode());
		assertEquals("0532010002", frame.getDevAddress());
		assertEquals("0c", frame.getAfn());
		assertEquals("61", frame.getSeq());
		// The data unit runs from the meter frame's FE bytes through its 16, not through the outer
		// CS.
		assertEquals("fefe68129078563412689104333234336716", frame.getDataUnit());
		assertEquals("5a", frame.getCsCode());

		// FE and 16 in the terminal address and 16 in the meter address: the meter frame ends
		// where its own length field puts its 16.
		assertEquals("fefe6816907856341268910433323433eb16", q.unpackageFrame(ConvertDataUtil.hexStringToByte(
				"687a007a0068880532fe16020c6100000100fefe6816907856341268910433323433eb162b16")).getDataUnit());

		// Null input yields a frame whose fields stay null.
		assertNull(q.unpackageFrame(null).getControlCode());
	}
}
