package com.telnotix.amdphone.activity.live.utils;

/** 
 * @ClassName: HttpCommon 
 */
public abstract class HttpCommon implements Runnable {

	/** 超时-长等待 毫秒 */
	public static final int TIMEOUT = 30000;
	/** 超时-2G 毫秒 */
	public static final int TIMEOUT_2G = 30000;
	/** 超时-3G 毫秒 */
	public static final int TIMEOUT_3G = 10000;
	/** wifi或4G下的超时 */
	public static final int TIMEOUT_WIFI_4G = 8000;
	/** 超时-短等待 毫秒 */
	public static final int TIMEOUT_SHORT = 10000;
	/**
	 * Math.pow returns a double, so the cast is needed; 2^11 = 2048.
	 */
	protected static final int SOCKET_BUFFER_SIZE = (int) Math.pow(2, 11);
	/**
	 * 2^13 = 8192, four times SOCKET_BUFFER_SIZE.
	 */
	protected static final int BUFFERED_READER_SIZE = (int) Math.pow(2, 13);
	/** 编码 */
	protected String mEncoding = "UTF-8";

}
