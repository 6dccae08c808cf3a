/*
 * Runs an end-to-end example: a DL/T645 2007 read frame is built from keys in dlt2007.properties
 * and printed, then carried as the data unit of a QGDW3761 frame with fixed header fields and
 * printed. A fixed QGDW3761 reply is then split, and its embedded meter frame is parsed by the
 * same DLT645 protocol object, whose data is printed. Nothing runs if isValidFrame rejects the
 * meter frame.
 */
package com.jalrotor.test;

import com.jalrotor.dlt645.DLT645Frame;
import com.jalrotor.dlt645.DLT645ProtocolInterface;
import com.jalrotor.dlt645.v2007.DLT645ProtocolV2007;
import com.jalrotor.qgdw3761.QGDW3761Frame;
import com.jalrotor.qgdw3761.QGDW3761Interface;
import com.jalrotor.qgdw3761.impl.QGDW3761Impl;
import com.jalrotor.util.ConfigManager;
import com.jalrotor.util.ConvertDataUtil;

/**
 * <pre>
 * 功能说明：	基础信息查询测试
 * </pre>
 */
public class Test {
	public static void main(String[] args) {
		DLT645Frame frame = new DLT645Frame();
		ConfigManager config = new ConfigManager("dlt2007.properties");
		
		frame.setDevAddr("001103180012");
		frame.setControlCode(config.getString("controlCodeV11"));
		frame.setItemId(config.getString("itemIdV0001FF00"));
		DLT645ProtocolInterface p = new DLT645ProtocolV2007();
		
		if(p.isValidFrame(frame)) {
			p.packageFrame(frame);

			String dataUnit = p.getFrameContent();

			System.out.println(p.getFrameContentWithSpace());
			
			QGDW3761Frame qFrame = new QGDW3761Frame();
			
			qFrame.setControlCode("4B");
			qFrame.setDevAddress("0532010002");
			qFrame.setAfn("10");
			qFrame.setSeq("71");
			qFrame.setDataUnitId("00 00 01 00 02 6B 82 32 10 00".replaceAll(" ", ""));
			// String.replace drops every FEFEFEFE in the text, not just a leading one.
			qFrame.setDataUnit(dataUnit.replace("FEFEFEFE", ""));
			qFrame.setPw("00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00".replaceAll(" ", ""));
			QGDW3761Interface qGDW3761Interface = new QGDW3761Impl();
			
			qGDW3761Interface.packageFrame(qFrame);
			
			System.out.println(qGDW3761Interface.getFrameContentWithSpace());
			
			// The four FE bytes before the meter frame stay in the data unit that unpackageFrame
			// returns, so the DLT645 parser receives them too.
			String s = "68 de 00 de 00 68 88 05 32 01 00 02 10 61 00 00 01 00 02 28 00 fe fe fe fe 68 12 00 18 03 11 00 68 91 18 33 32 34 33 54 3c 33 33 33 33 33 33 33 33 33 33 64 3b 33 33 c3 33 33 33 72 16 50 16 ";
			byte[] recieveData = ConvertDataUtil.hexStringToByte(s.replaceAll(" ", ""));
			QGDW3761Frame qFrame2 = qGDW3761Interface.unpackageFrame(recieveData);
			
			String dlt645str = qFrame2.getDataUnit();
			byte[] dlt645Data = ConvertDataUtil.hexStringToByte(dlt645str);
			DLT645Frame frame2 = p.unpackageFrame(dlt645Data);
			
			System.out.println(frame2.getData());
		}
	}
}
