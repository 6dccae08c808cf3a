package com.jalrotor.dlt645;

/**
 * <pre>
 * 功能说明：	DL/T 645 电表规约接口
 * </pre>
 */
public interface DLT645ProtocolInterface {
	
	/**
	 * 检查DL/T 645协议帧对象的地址、控制码和数据标识是否合法
	 * @param frame 所要检查的DL/T 645协议帧对象
	 * @return 合法时为true
	 */
	public boolean isValidFrame(DLT645Frame frame);
	
	/**
	 * 完成对DL/T 645协议帧的构造
	 * @param frame 所构造的DL/T 645协议帧对象
	 * @return 构造好的DL/T 645协议帧字节
	 */
	public byte[] packageFrame(DLT645Frame frame);
	
	/**
	 * 接收电表发来的数据，然后根据DL/T 645规约，解析之
	 * @param data 接收到的数据
	 * @return 所解析好的DL/T 645协议帧对象
	 */
	public DLT645Frame unpackageFrame(byte[] data);
	
	/**
	 * 得到构造好的DL/T 645协议帧内容
	 * @return 返回构造好的DL/T 645协议帧内容
	 */
	public String getFrameContent();
	
	/**
	 * 得到构造好的DL/T 645协议帧内容（字节间以空格分隔）
	 * @return 返回构造好的DL/T 645协议帧内容
	 */
	public String getFrameContentWithSpace();
	
}
