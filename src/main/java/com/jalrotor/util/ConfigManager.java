/*
 * Loads one classpath properties file in the constructor and answers key lookups from it
 * afterwards.
 */
package com.jalrotor.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <pre>
 * 功能说明：	读取类路径下的.properties配置文件
 * </pre>
 */
public class ConfigManager {
	private Properties props = new Properties();
	
	/**
	 * @param fileName 类路径下的配置文件名，如"dlt2007.properties"
	 */
	public ConfigManager(String fileName) {
		try(InputStream in = ConfigManager.class.getClassLoader().getResourceAsStream(fileName)) {
			props.load(in);
		} catch(IOException e) {
			// Read failures become unchecked, carrying the file name, so callers need no try
			// block.
			throw new IllegalStateException(fileName, e);
		}
	}
	
	/**
	 * 取配置项的值
	 * @param key 配置项名
	 * @return String 配置项的值，文件中没有该项时为null
	 */
	public String getString(String key) {
		return props.getProperty(key);
	}
}
