/*
 * Converts between bytes and hex text with two characters per byte and does the byte-wise steps
 * frames need: reversing order, adding an offset, summing a checksum and spacing for display. Text
 * input goes through hexStringToByte and text output through genFrameProp, so results are lower
 * case.
 */
package com.jalrotor.util;

/**
 * <pre>
 * 功能说明：	十六进制文本（每字节两个字符）的转换工具
 * </pre>
 */
public class ConvertDataUtil {

	/**
	 * 将十六进制文本转换为字节数组，大小写均可
	 * @param hexData 十六进制文本，如"68de"
	 * @return byte[] 对应的字节，如0x68、0xDE
	 */
	public static byte[] hexStringToByte(String hexData) {
		// An odd length drops the last character, and non-hex characters make parseInt throw
		// NumberFormatException.
		byte[] result = new byte[hexData.length() / 2];
		
		for(int i = 0; i < result.length; i++) {
			// The cast keeps the low eight bits, so "de" (222) becomes byte -34.
			result[i] = (byte)Integer.parseInt(hexData.substring(2 * i, 2 * i + 2), 16);
		}
		
		return result;
	}
	
	/**
	 * 将接收到的数据中[startIndex, endIndex)一段字节转换为十六进制字符串（小写），超出数组的部分忽略
	 * @param recieveData 接收到的数据
	 * @param startIndex 起始索引位置
	 * @param endIndex 结束索引位置（不含）
	 * @return 解析得到的内容
	 */
	public static String genFrameProp(byte[] recieveData, int startIndex, int endIndex) {
		StringBuffer result = new StringBuffer();
		String temp;
		// Clamping lets callers pass ranges past either end; out-of-range parts add nothing.
		int from = Math.max(startIndex, 0);
		int to = Math.min(endIndex, recieveData.length);
		
		for(int i = from; i < to; i++) {
			//字节转换为整数，并且为无符号：b&0xff [JAVA 无符号类型]
			temp = Integer.toHexString(recieveData[i] & 0xff);
			// toHexString gives one digit below 10H, e.g. 5 for 05, so a zero is put back.
			if(temp.length() == 1)
				temp = "0" + temp;
			result.append(temp);
		}
		
		return result.toString();
	}
	
	/**
	 * 判断字符串是否为空
	 * @param str 字符串
	 * @return boolean - null或""时为true
	 */
	public static boolean isEmptyString(String str) {
		return str == null || str.length() == 0;
	}
	
	/**
	 * 二进制串转换为十六进制文本，每四位二进制对应一位十六进制，保留前导零
	 * @param binStr 二进制串，长度为4的倍数，如"0000000011001010"
	 * @return String 十六进制文本，如"00CA"
	 */
	public static String binary2hex(String binStr) {
		StringBuffer result = new StringBuffer();
		
		for(int i = 0; i + 4 <= binStr.length(); i += 4) {
			result.append(Integer.toHexString(Integer.parseInt(binStr.substring(i, i + 4), 2)));
		}
		
		return result.toString().toUpperCase();
	}
	
	/**
	 * 计算校验码CS：各字节之和模256
	 * @param hexData 参与校验的十六进制文本
	 * @return String 两位十六进制的CS码
	 */
	public static String genCsCode(String hexData) {
		int sum = 0;
		
		for(byte b : hexStringToByte(hexData)) {
			// E.g. 68 12 90 78 56 34 12 68 11 04 33 32 34 33 sum to 367H, giving 67.
			sum += b & 0xff;
		}
		
		return String.format("%02X", sum % 256);
	}
	
	/**
	 * 将十六进制文本按字节倒序，如"00CA"得到"CA00"
	 * @param hexData 十六进制文本
	 * @return String 倒序后的十六进制文本
	 */
	public static String reverseData(String hexData) {
		StringBuffer result = new StringBuffer();
		
		// Steps back two characters at a time from the end, so input is expected to have even
		// length.
		for(int i = hexData.length() - 2; i >= 0; i -= 2) {
			result.append(hexData.substring(i, i + 2));
		}
		
		return result.toString();
	}
	
	/**
	 * 十六进制文本的每个字节加上value（模256），如DL/T 645的加33H、减33H
	 * @param hexData 十六进制文本
	 * @param value 所加的数值，减时为负
	 * @return String 小写的十六进制文本
	 */
	public static String addEachByte(String hexData, int value) {
		byte[] data = hexStringToByte(hexData);
		
		for(int i = 0; i < data.length; i++) {
			// byte += wraps mod 256: 00 plus 33H gives 33, and 00 less 33H gives CD.
			data[i] += value;
		}
		
		return genFrameProp(data, 0, data.length);
	}
	
	/**
	 * 十六进制文本的字节间以空格分隔，末尾无空格，如"68CA00"得到"68 CA 00"
	 * @param hexData 十六进制文本
	 * @return String 以空格分隔的十六进制文本
	 */
	public static String splitData(String hexData) {
		StringBuffer result = new StringBuffer();
		
		for(int i = 0; i + 2 <= hexData.length(); i += 2) {
			if(i > 0)
				result.append(" ");
			result.append(hexData.substring(i, i + 2));
		}
		
		return result.toString();
	}
}
