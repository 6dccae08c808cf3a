/*
 * Carries one DL/T 645 frame as hex text between the caller and DLT645ProtocolV2007, which reads
 * it in packageFrame and fills it in unpackageFrame; it does no checking or conversion itself.
 */
package com.jalrotor.dlt645;

/**
 * <pre>
 * 功能说明：	DL/T 645 电表规约帧结构
 * </pre>
 */
public class DLT645Frame {
	/**
	 * Every field holds hex text with two characters per byte, high byte first as written, e.g.
	 * devAddr "001103180012" and itemId "0001FF00". The protocol reverses the bytes on the wire.
	 */
	private String devAddr; //地址域
	private String controlCode; //控制码
	private String itemId; //数据标识DI3..DI0
	/**
	 * packageFrame never reads it; unpackageFrame sets it to the data bytes after the item id,
	 * reversed, and to empty text when there are none.
	 */
	private String data; //数据

	/**
	 * @return the devAddr
	 */
	public String getDevAddr() {
		return devAddr;
	}

	/**
	 * @param devAddr the devAddr to set
	 */
	public void setDevAddr(String devAddr) {
		this.devAddr = devAddr;
	}

	/**
	 * @return the controlCode
	 */
	public String getControlCode() {
		return controlCode;
	}

	/**
	 * @param controlCode the controlCode to set
	 */
	public void setControlCode(String controlCode) {
		this.controlCode = controlCode;
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * @param itemId the itemId to set
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}
}
