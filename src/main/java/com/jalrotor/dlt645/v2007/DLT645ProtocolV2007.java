/*
 * Builds DL/T 645-2007 request frames from a DLT645Frame and parses received bytes back into one,
 * doing all field work on hex text through ConvertDataUtil. packageFrame stores each built frame
 * in frameContent, which the two getters then read, so they show only the last call's frame.
 */
package com.jalrotor.dlt645.v2007;

import com.jalrotor.dlt645.DLT645Frame;
import com.jalrotor.dlt645.DLT645ProtocolInterface;
import com.jalrotor.util.ConvertDataUtil;

/**
 * <pre>
 * 功能说明：	DL/T 645-2007 电表规约实现
 * </pre>
 */
public class DLT645ProtocolV2007 implements DLT645ProtocolInterface {
	/**
	 * Sent before the first 68; unpackageFrame skips any leading bytes by searching for 68H rather
	 * than counting them.
	 */
	private static final String PREFIX = "FEFEFEFE"; //前导字节
	private static final String START_CODE = "68"; //起始字节
	private static final String END_CODE = "16"; //结束字节
	/**
	 * Every byte of the data field goes on the wire plus 33H and comes back less 33H.
	 */
	private static final int OFFSET = 0x33;
	
	/**
	 * Holds the last frame built by packageFrame, in upper case. It stays empty until the first
	 * call, and unpackageFrame leaves it untouched.
	 */
	private String frameContent = "";//构造好的DL/T 645协议帧内容

	/* （非 Javadoc）
	 * @see com.jalrotor.dlt645.DLT645ProtocolInterface#isValidFrame(com.jalrotor.dlt645.DLT645Frame)
	 */
	@Override
	public boolean isValidFrame(DLT645Frame frame) {
		// Checks form only: exactly 12, 2 and 8 hex digits of either case; data is not checked,
		// and a null frame throws NullPointerException.
		return isHexString(frame.getDevAddr(), 12)
				&& isHexString(frame.getControlCode(), 2)
				&& isHexString(frame.getItemId(), 8);
	}
	
	/**
	 * 判断是否为指定长度的十六进制文本
	 * @param data 被检查的文本
	 * @param length 十六进制位数
	 * @return boolean - 不为null、位数相符且只含十六进制字符时为true
	 */
	private boolean isHexString(String data, int length) {
		// matches needs the whole text to fit, so longer text fails as well as shorter.
		return data != null && data.matches("[0-9A-Fa-f]{" + length + "}");
	}

	/* （非 Javadoc）
	 * @see com.jalrotor.dlt645.DLT645ProtocolInterface#packageFrame(com.jalrotor.dlt645.DLT645Frame)
	 */
	@Override
	public byte[] packageFrame(DLT645Frame frame) {
		//数据域：数据标识低字节在前，每字节加33H
		String dataArea = ConvertDataUtil.addEachByte(ConvertDataUtil.reverseData(frame.getItemId()), OFFSET);
		
		//起始字节、地址域（低字节在前）、起始字节、控制码、数据长度L、数据域
		StringBuffer keyData = new StringBuffer();
		keyData.append(START_CODE);
		// Address "123456789012" goes out as 12 90 78 56 34 12.
		keyData.append(ConvertDataUtil.reverseData(frame.getDevAddr()));
		keyData.append(START_CODE);
		keyData.append(frame.getControlCode());
		// L counts data-field bytes, so an 8-character item id gives 04.
		keyData.append(String.format("%02X", dataArea.length() / 2));
		keyData.append(dataArea);
		
		// The CS covers the bytes from the first 68 through the data, not the FE bytes.
		String csCode = ConvertDataUtil.genCsCode(keyData.toString());//CS码
		
		// Upper-casing here makes frameContent upper case even when fields were given in lower
		// case.
		frameContent = (PREFIX + keyData + csCode + END_CODE).toUpperCase();
		
		return ConvertDataUtil.hexStringToByte(frameContent);
	}

	/* （非 Javadoc）
	 * @see com.jalrotor.dlt645.DLT645ProtocolInterface#unpackageFrame(byte[])
	 */
	@Override
	public DLT645Frame unpackageFrame(byte[] recieveData) {
		// Null input returns an empty frame, not null. Short input gives short or empty fields
		// rather than an exception, because genFrameProp clamps its range.
		DLT645Frame frame = new DLT645Frame();
		
		if(recieveData == null)
			return frame;
		
		//跳过首个68H之前的前导字节（如FE）
		int start = 0;
		// With no 68H at all, start ends at the array length and every field below comes out
		// empty.
		while(start < recieveData.length && recieveData[start] != 0x68)
			start++;
		
		// Layout from the first 68: 1 to 6 address, 7 start, 8 control, 9 L, then L data bytes,
		// CS and 16, which are not read. Parsed fields are lower case, unlike frameContent.
		String devAddr = ConvertDataUtil.reverseData(ConvertDataUtil.genFrameProp(recieveData, start + 1, start + 7));
		String controlCode = ConvertDataUtil.genFrameProp(recieveData, start + 8, start + 9);
		// & 0xff reads L unsigned, so 80H and above give 128 and up, not a negative length.
		int len = start + 9 < recieveData.length ? recieveData[start + 9] & 0xff : 0;
		
		//数据域每字节减33H；前四字节为数据标识，其余为数据，均为低字节在前
		String dataArea = ConvertDataUtil.addEachByte(
				ConvertDataUtil.genFrameProp(recieveData, start + 10, start + 10 + len), -OFFSET);
		// With under four data bytes, all of them go to itemId and data is empty.
		int itemIdEnd = Math.min(8, dataArea.length());
		
		frame.setDevAddr(devAddr);
		frame.setControlCode(controlCode);
		// E.g. data bytes 33 32 34 33 34 35 36 37 less 33H are 00 FF 01 00 01 02 03 04, giving
		// itemId 0001ff00 and data 04030201.
		frame.setItemId(ConvertDataUtil.reverseData(dataArea.substring(0, itemIdEnd)));
		frame.setData(ConvertDataUtil.reverseData(dataArea.substring(itemIdEnd)));
		
		return frame;
	}

	/* （非 Javadoc）
	 * @see com.jalrotor.dlt645.DLT645ProtocolInterface#getFrameContent()
	 */
	@Override
	public String getFrameContent() {
		return frameContent;
	}

	/* （非 Javadoc）
	 * @see com.jalrotor.dlt645.DLT645ProtocolInterface#getFrameContentWithSpace()
	 */
	@Override
	public String getFrameContentWithSpace() {
		return ConvertDataUtil.splitData(frameContent);
	}

}
