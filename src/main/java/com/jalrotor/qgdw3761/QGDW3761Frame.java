package com.jalrotor.qgdw3761;

import com.jalrotor.dlt645.DLT645Frame;

/**
 * <pre>
 * 功能说明：	QGDW3761 国网规约帧结构
 * </pre>
 */
public class QGDW3761Frame {
	/**
	 * Every field holds hex text with two characters per byte, e.g. "4B". packageFrame counts
	 * bytes as characters / 2, so each value must have an even length.
	 */
	private String startCode; //起始字节
	/**
	 * Only unpackageFrame fills this, high byte first. packageFrame never reads it and works out
	 * the length from the other fields.
	 */
	private String length; //长度域
	private String controlCode; //控制码
	private String devAddress;
	private String afn; //应用功能码
	private String seq; //帧序列域
	private String dataUnitId; 
	private String dataUnit; //数据单元
	/**
	 * packageFrame does not read this. Meter data goes into the frame only as hex text through
	 * dataUnit.
	 */
	private DLT645Frame dlt645Frame;
	private String pw;
	private String ec;
	private String tp; //时间标签
	/**
	 * Only unpackageFrame fills this. packageFrame never reads it and computes its own CS.
	 */
	private String csCode;
	private String endCode;
	
	/**
	 * These have no setters, so every frame holds 68 and 16. unpackageFrame does not read them
	 * from the data, so a parsed frame reports 68 and 16 whatever bytes arrived.
	 */
	public QGDW3761Frame(){
		startCode = "68";
		endCode = "16";
	}

	/**
	 * @return the startCode
	 */
	public String getStartCode() {
		return startCode;
	}
	
	/**
	 * @return the length
	 */
	public String getLength() {
		return length;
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
	 * @return the devAddress
	 */
	public String getDevAddress() {
		return devAddress;
	}


	/**
	 * @param devAddress the devAddress to set
	 */
	public void setDevAddress(String devAddress) {
		this.devAddress = devAddress;
	}


	/**
	 * @return the afn
	 */
	public String getAfn() {
		return afn;
	}


	/**
	 * @param afn the afn to set
	 */
	public void setAfn(String afn) {
		this.afn = afn;
	}


	/**
	 * @return the dataUnitId
	 */
	public String getDataUnitId() {
		return dataUnitId;
	}


	/**
	 * @param dataUnitId the dataUnitId to set
	 */
	public void setDataUnitId(String dataUnitId) {
		this.dataUnitId = dataUnitId;
	}


	/**
	 * @return the dataUnit
	 */
	public String getDataUnit() {
		return dataUnit;
	}


	/**
	 * @param dataUnit the dataUnit to set
	 */
	public void setDataUnit(String dataUnit) {
		this.dataUnit = dataUnit;
	}


	/**
	 * @return the pw
	 */
	public String getPw() {
		return pw;
	}

	/**
	 * @param pw the pw to set
	 */
	public void setPw(String pw) {
		this.pw = pw;
	}


	/**
	 * @return the ec
	 */
	public String getEc() {
		return ec;
	}


	/**
	 * @param ec the ec to set
	 */
	public void setEc(String ec) {
		this.ec = ec;
	}


	/**
	 * @return the tp
	 */
	public String getTp() {
		return tp;
	}


	/**
	 * @param tp the tp to set
	 */
	public void setTp(String tp) {
		this.tp = tp;
	}


	/**
	 * @return the csCode
	 */
	public String getCsCode() {
		return csCode;
	}


	/**
	 * @return the endCode
	 */
	public String getEndCode() {
		return endCode;
	}


	/**
	 * @return the seq
	 */
	public String getSeq() {
		return seq;
	}


	/**
	 * @param seq the seq to set
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}


	/**
	 * @param length the length to set
	 */
	public void setLength(String length) {
		this.length = length;
	}


	/**
	 * @param csCode the csCode to set
	 */
	public void setCsCode(String csCode) {
		this.csCode = csCode;
	}

	/**
	 * @return the dlt645Frame
	 */
	public DLT645Frame getDlt645Frame() {
		return dlt645Frame;
	}

	/**
	 * @param dlt645Frame the dlt645Frame to set
	 */
	public void setDlt645Frame(DLT645Frame dlt645Frame) {
		this.dlt645Frame = dlt645Frame;
	}
	
	
}
