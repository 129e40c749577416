/*
 * Excel helpers that forward their arguments in the same order to a.a.a.d.ExcelHelper; neither
 * method keeps state.
 */
package com.valneria.common.tools;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * excel相关基础工具 <br>
 * 封装了excel数据填充、导出、以及excel模板化 <br>
 * 详细请查看方法注释 <br>
 */
public class ExcelUtil {

	/**
	 * 导出数据为excel
	 * 可以直接写出到浏览器
	 * @param dataList 被填充的数据列表
	 * @param title 表格标题
	 * @param sheetName sheet表明
	 * @param pojoClass 实体类类型
	 * @param fileName 导出时的文件名字
	 * @param response HttpServletResponse Get请求
	 * @throws IOException 抛出
	 */
	public static void exportExcel(List<?> dataList, String title, String sheetName, Class<?> pojoClass, String fileName,
									   HttpServletResponse response) throws IOException {
		// The element type of dataList is not checked against pojoClass here; both go to the
		// helper as given, together with the servlet response.
		a.a.a.d.ExcelHelper.exportExcel(dataList, title, sheetName, pojoClass, fileName, response);
	}

	/**
	 * 把fillDataMap对应的数据填充到templateFile模板对应的excel并输出到outputFile文件
	 * 可以参照AsposeCellsUtil这个工具类
	 * @param templateFile 附有模板数据的excel
	 * @param outputFile 生成填充模板后的excel文件
	 * @param fillDataMap 被手动填充的数据
	 * @throws IOException 抛出
	 */
	public static void fillTemplate2Live(String templateFile, String outputFile, String sheetName, Map<String, Object> fillDataMap) throws IOException {
		// Unlike AsposeCellsUtil.insertVal, this variant also names the sheet to fill, besides the
		// template and output paths.
		a.a.a.d.ExcelHelper.fillTemplate2Live(templateFile, outputFile, sheetName, fillDataMap);
	}
}
