package com.jalrotor.qgdw3761;

/**
 * <pre>
 * 功能说明：	QGDW3761国网协议接口
 * </pre>
 */
public interface QGDW3761Interface {
	
	/**
	 * 完成对QGDW3761协议帧的构造
	 * @param frame 所构造的QGDW3761协议帧对象
	 * @return 构造好的QGDW3761协议帧字节
	 */
	public byte[] packageFrame(QGDW3761Frame frame);
	
	/**
	 * 接收终端发来的数据，然后根据QGDW3761规约，解析之
	 * @param data 接收到的数据
	 * @return 所解析好的QGDW3761协议帧对象
	 */
	public QGDW3761Frame unpackageFrame(byte[] data);
	
	/**
	 * 得到构造好的QGDW3761协议帧内容
	 * @return 返回构造好的QGDW3761协议帧内容
	 */
	public String getFrameContent();
	
	/**
	 * 得到构造好的QGDW3761协议帧内容（字节间以空格分隔）
	 * @return 返回构造好的QGDW3761协议帧内容
	 */
	public String getFrameContentWithSpace();
	
}
