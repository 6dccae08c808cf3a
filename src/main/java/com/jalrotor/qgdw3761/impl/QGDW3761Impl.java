/*
 * Builds QGDW3761 frames as hex text and bytes, and splits received byte arrays back into frame
 * fields. packageFrame joins the non-empty fields into the user data, derives the length field and
 * checksum from it, and stores an upper-case copy in frameContent. Both content getters read that
 * copy, so they return "" until packageFrame has run. unpackageFrame reads fixed header offsets,
 * cuts out an FE-led meter frame found after SEQ, and takes the checksum from the second-to-last
 * byte.
 */
package com.jalrotor.qgdw3761.impl;

import com.jalrotor.qgdw3761.QGDW3761Frame;
import com.jalrotor.qgdw3761.QGDW3761Interface;
import com.jalrotor.util.ConvertDataUtil;

/**
 * <pre>
 * 功能说明：	QGDW3761 国网规约实现
 * </pre>
 */
public class QGDW3761Impl implements QGDW3761Interface {
	/**
	 * Overwritten by every packageFrame call and read by both content getters; unpackageFrame does
	 * not touch it.
	 */
	private String frameContent = "";//构造好的QGDW3761协议帧内容

	/* （非 Javadoc）
	 * @see com.jalrotor.qgdw3761.QGDW3761Interface#packageFrame(com.jalrotor.qgdw3761.QGDW3761Frame)
	 */
	@Override
	public byte[] packageFrame(QGDW3761Frame frame) {
		String devAddress = "";
		String startCode = frame.getStartCode();
		String controlCode = "";
		String afn = "";
		String seq = "";
		String dataUnitid = "";
		String dataUnit = "";
		String pw = "";
		
		//控制码、地址、AFN、SEQ、DATAID、DATA
		controlCode = frame.getControlCode();
		devAddress = frame.getDevAddress();
		afn = frame.getAfn();
		seq = frame.getSeq();
		dataUnitid = frame.getDataUnitId();
		dataUnit = frame.getDataUnit();
		pw = frame.getPw();
		
		String endCode = frame.getEndCode();
		
		// Only these seven fields form the user data; tp and ec are never read, and a field
		// isEmptyString reports as empty is skipped, shifting the later bytes.
		StringBuffer lengthData = new StringBuffer();
		if(!ConvertDataUtil.isEmptyString(controlCode))
			lengthData.append(controlCode);
		if(!ConvertDataUtil.isEmptyString(devAddress))
			lengthData.append(devAddress);
		if(!ConvertDataUtil.isEmptyString(afn))
			lengthData.append(afn);
		if(!ConvertDataUtil.isEmptyString(seq))
			lengthData.append(seq);
		if(!ConvertDataUtil.isEmptyString(dataUnitid))
			lengthData.append(dataUnitid);
		if(!ConvertDataUtil.isEmptyString(dataUnit))
			lengthData.append(dataUnit);
		if(!ConvertDataUtil.isEmptyString(pw))
			lengthData.append(pw);
		
		//用户数据区的字节数，同时用于计算CS码
		String keyData = lengthData.toString();
		int len = keyData.length() / 2;
		
		//长度域：高位为用户数据区长度，低两位为规约标识"10"，补足16位二进制数
		String binStr = Integer.toBinaryString(len) + "10";
		String length8Byte = ConvertDataUtil.binary2hex(autoAddZero(binStr));
		
		String csCode = ConvertDataUtil.genCsCode(keyData);//CS码
		
		//构造帧
		StringBuffer newFrame = new StringBuffer();
		//起始字节、数据长度L、 数据长度L的重复数据、起始字节、CS码、结束字节
		newFrame.append(startCode);
		newFrame.append(ConvertDataUtil.reverseData(length8Byte)); //数据长度的低字节排在前边，高字节排在后边
		newFrame.append(ConvertDataUtil.reverseData(length8Byte)); //数据长度L的重复数据
		newFrame.append(startCode);
		
		if(!ConvertDataUtil.isEmptyString(controlCode))
			newFrame.append(controlCode);
		if(!ConvertDataUtil.isEmptyString(devAddress))
			newFrame.append(devAddress);
		if(!ConvertDataUtil.isEmptyString(afn))
			newFrame.append(afn);
		if(!ConvertDataUtil.isEmptyString(seq))
			newFrame.append(seq);
		if(!ConvertDataUtil.isEmptyString(dataUnitid))
			newFrame.append(dataUnitid);
		if(!ConvertDataUtil.isEmptyString(dataUnit))
			newFrame.append(dataUnit);
		if(!ConvertDataUtil.isEmptyString(pw))
			newFrame.append(pw);
		
		// The checksum covers exactly keyData, the bytes counted for the length, so the start,
		// length and end bytes are outside it.
		newFrame.append(csCode);
		newFrame.append(endCode);
		
		frameContent = newFrame.toString().toUpperCase();
		
		return ConvertDataUtil.hexStringToByte(newFrame.toString());
	}

	/* （非 Javadoc）
	 * @see com.jalrotor.qgdw3761.QGDW3761Interface#unpackageFrame(byte[])
	 */
	@Override
	public QGDW3761Frame unpackageFrame(byte[] recieveData) {
		QGDW3761Frame frame = new QGDW3761Frame();
		
		// A null array yields a frame holding only the constructor's start and end codes.
		if(recieveData == null)
			return frame;
		
		int len = recieveData.length;
		
		// Fixed offsets follow the header 68 L L 68 C A(5) AFN SEQ; the length keeps the raw hex
		// with its two bytes swapped (de 00 becomes 00 de, 0xDE = 55*4+2), not a byte count.
		String length = ConvertDataUtil.reverseData(genFrameProp(recieveData, 1, 3));
		String controlCode = genFrameProp(recieveData, 6, 7);
		String devAddress = genFrameProp(recieveData, 7, 12);
		String afn = genFrameProp(recieveData, 12, 13);
		String seq = genFrameProp(recieveData, 13, 14);
		String dataUnit = "";
		
		//如果SEQ之后存在以FE前导的电表协议单元，则截取从该FE到电表帧结束符16H的内容
		int dlt645StartIndex = 14;
		// The FE search starts right after SEQ, so the data unit id before the first FE is not
		// kept; with no FE the data unit stays empty.
		while(dlt645StartIndex < len && recieveData[dlt645StartIndex] != (byte)0xFE)
			dlt645StartIndex++;
		if(dlt645StartIndex < len) {
			// After the FE bytes the meter frame is 68, 6 address bytes, 68, control, L, L data
			// bytes, CS and 16. Without its L byte the first 16 in the array is taken. The slice
			// keeps the FE bytes.
			int dlt645HeadIndex = dlt645StartIndex;
			while(dlt645HeadIndex < len && recieveData[dlt645HeadIndex] == (byte)0xFE)
				dlt645HeadIndex++;
			// In the test reply the FE run is bytes 21-24, the meter 68 is at 25 and its L byte at
			// 34 is 0x18 (24), so the end is 25+11+24 = 60, the meter's 16, and bytes 21-60 are
			// copied.
			int dlt645EndIndex = dlt645HeadIndex + 9 < len
					? dlt645HeadIndex + 11 + (recieveData[dlt645HeadIndex + 9] & 0xff)
					: indexOfBytes(recieveData, (byte)0x16);
			dataUnit = genFrameProp(recieveData, dlt645StartIndex, dlt645EndIndex + 1);
		}
		
		// In the test reply (63 bytes) this reads byte 61; the data unit id, pw, ec and tp are
		// left unset.
		String csCode = genFrameProp(recieveData, len - 2, len - 1);
		
		frame.setLength(length);
		frame.setControlCode(controlCode);
		frame.setDevAddress(devAddress);
		frame.setAfn(afn);
		frame.setSeq(seq);
		frame.setDataUnit(dataUnit);
		frame.setCsCode(csCode);
		
		return frame;
	}

	/**
	 * 搜索byte数组中首次出现所需查找的目标byte的索引index
	 * @param recieveData 被搜索的数组
	 * @param data 目标byte
	 * @return int - recieveData中data的index，未找到时为-1
	 */
	private int indexOfBytes(byte[] recieveData, byte data) {
		int len = recieveData.length;
		int index = -1;
		
		for(int i = 0; i < len; i++) {
			if(recieveData[i] == data) {
				index = i;
				break;
			}
		}
		
		return index;
	}
	
	/**
	 * 将接收到的数据中[startIndex, endIndex)一段字节转换为十六进制字符串
	 * @param recieveData 接收到的数据
	 * @param startIndex 起始索引位置
	 * @param endIndex 结束索引位置（不含）
	 * @return 解析得到的内容
	 */
	private String genFrameProp(byte[] recieveData, int startIndex, int endIndex) {
		return ConvertDataUtil.genFrameProp(recieveData, startIndex, endIndex);
	}
	
	/**
	 * 二进制串不足16位时，自动在binStr前边补“0”
	 * @param binStr 二进制串
	 * @return String 补齐的二进制串
	 */
	public String autoAddZero(String binStr) {
		StringBuffer zeroStr = new StringBuffer();
		
		int len = binStr.length();
		// Strings of 16 or more characters come back unchanged, so a user-data length above 16383
		// bytes gives more than 16 bits.
		if(len < 16) {
			len = 16 - len;
			for(int i = 0; i < len; i++) {
				zeroStr.append("0");
			}
		}
		
		return zeroStr.toString() + binStr;
	}
	
	/* （非 Javadoc）
	 * @see com.jalrotor.qgdw3761.QGDW3761Interface#getFrameContent()
	 */
	@Override
	public String getFrameContent() {
		return frameContent;
	}

	/* （非 Javadoc）
	 * @see com.jalrotor.qgdw3761.QGDW3761Interface#getFrameContentWithSpace()
	 */
	@Override
	public String getFrameContentWithSpace() {
		return ConvertDataUtil.splitData(frameContent);
	}

}
