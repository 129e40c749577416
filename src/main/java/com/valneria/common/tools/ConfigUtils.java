/*
 * Reads single configuration values through a.a.a.d.ConfigHelper, either from a named file or
 * without one.
 */
package com.valneria.common.tools;

/**
 * 配置信息相关封装工具类
 *
 */
public class ConfigUtils {

	/**
	 * 获取指定配置文件中的配置项
	 * @param propertyName 配置项
	 * @param configFile 配置文件路径
	 * @return 配置项的值
	 */
	public static String getPropertyValue(String propertyName, String configFile) {
		return a.a.a.d.ConfigHelper.getPropertyValue(propertyName, configFile);
	}

	/**
	 * 获取配置文件中的配置项
	 * @param propertyName 配置项
	 * @return 配置项的值
	 */
	public static String getPropertyValue(String propertyName) {
		// No file path is passed here, so the helper decides where the value comes from.
		return a.a.a.d.ConfigHelper.getPropertyValue(propertyName);
	}
}
