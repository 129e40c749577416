/*
 * String, URL, template and XML conversions. Each forwards its arguments in order to
 * a.a.a.d.StringHelper and returns the result unchanged. The XML readers work at three levels: a
 * whole dom4j Document, a single Element, and a list of child Elements. map2XmlStr and xmlStr2Json
 * go the other way or across formats. The parse and map2XmlStr overloads are chosen at compile
 * time, so the static argument types decide which helper method runs.
 */
package com.valneria.common.tools;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 字符串工具方法类<br>
 * 这里的方法重载比较多是因为在不同的项目中发现存在一些各自需求的参数类型，因此先保留
 * 各位大佬也可以自行补充完善<br>
 * 包含替换HTML字符串、算头转Xml、字符串替换、分割等<br>
 * 同时也包含占位符转换等方法
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public class StringUtil {

    /**
     * @description 替换HTML字符串
     *
     * @param html html源码
     * @return 返回纯文字字符串
     */
    public static String replaceHTML(String html) {
    	return a.a.a.d.StringHelper.replaceHTML(html);
    }

    /**
     * 去空格
     * @param str 待处理字符串
     * @return trimStr
     */
    public static String trimAll(String str) {
    	return a.a.a.d.StringHelper.trimAll(str);
	}
    
    public static String trim(String str) {
    	// trim and trimAll are separate helper calls; which characters each one removes is decided
    	// by the helper, not here.
    	return a.a.a.d.StringHelper.trim(str);
	}

    /**
     * 只替换半角空格
     * @param str 半角空格
     * @return str
     */
    public static String replaceNomalBlank(String str) {
    	return a.a.a.d.StringHelper.replaceNomalBlank(str);
	}
    
    /**
     * @description 重编码dest字符串
     *
     * @param source 源目标
     * @return 重编码目标
     */
    public static String replaceBlank2(String source) {
    	return a.a.a.d.StringHelper.replaceBlank2(source);
    }

    /**
     * 生成指定长度随机数字
     * @param length 长度
     * @return String
     */
    public static String randomString(int length) {
    	return a.a.a.d.StringHelper.randomString(length);
	}

    /**
     * 获取长度
     * @param str 字符串
     * @param limit 界限长度
     * @return 裁剪后字符
     */
    public static String StringLimit(String str, int limit) {
    	return a.a.a.d.StringHelper.StringLimit(str, limit);
	}

    /**
     * 判断路径是否以Http协议
     */
    public static Boolean isHttp(String url) {
    	// Returns a boxed Boolean, so unboxing it into a boolean relies on the helper never
    	// returning null.
    	return a.a.a.d.StringHelper.isHttp(url);
	}
    
    /**
     * 拼接url
     * @param url 建议统一以"/"开头
     * @param index 建议统一以"/"开头
     * @return defaultBaseUrl + index url
     */
    public static String beUrl(String url, String index) {
    	return a.a.a.d.StringHelper.beUrl(url, index);
	}

    /**
     * 合并String,存在条件将其转换为String.format("")
     * 和parse(String template, Map<String, String> gen) 一起进行
     * <p>
     * 示例 suffix/${os}/${browser} hello ios mobile
     *
     * @param variabilityLeft  参数
     * @param variabilityRight 参数
     * @param template         模版
     * @param variability      单词只能为数字占位符,其余为变量
     * @return 合并结果
     */
    public static String parse(String template, String variabilityLeft, String variabilityRight, Object... variability) {
    	// parse(t, "a", "b") binds here rather than to parse(String, Object...), because three
    	// String parameters are more specific than a String followed by Object varargs. Cast the
    	// extra values to Object to reach the plain form.
    	return a.a.a.d.StringHelper.parse(template, variabilityLeft, variabilityRight, variability);
    }

    /**
     * 合并String,仅支持变量参数
     *
     * @param template    模版
     * @param variability 单词只能为占位符,est.yyyymmdd
     * @return 合并结果
     */
    public static String parse(String template, Object... variability) {
    	// With one value after the template, only this overload applies. With a Map as the only
    	// value, the Map overload below wins, because fixed-arity methods are tried before varargs
    	// ones.
    	return a.a.a.d.StringHelper.parse(template, variability);
    }

    /**
     * 合并String
     *
     * @param template 模版
     * @param gen      占位符对应的值
     * @return 合并结果
     */
    public static String parse(String template, Map<String, String> gen) {
    	return a.a.a.d.StringHelper.parse(template, gen);
    }

    /**
     * 解析xml文件
     *
     * @param xmlstr xml 字符串
     * @return map
     * @throws Exception 解析异常
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> xmlStr2Map(String xmlstr) throws Exception {
        // xmlStr2Map declares Exception for parse failures, while doc2Map and element2Map below
        // declare none, because they start from already-parsed dom4j objects.
        return a.a.a.d.StringHelper.xmlStr2Map(xmlstr);
    }

    /**
     * 本方法将递归解析doc下的所有节点。属性将被忽略。
     *
     * @param doc org.dom4j.Document
     * @return xml文件对应的Map
     */
    @SuppressWarnings("Duplicates")
    public static Map<String, Object> doc2Map(Document doc) {
    	return a.a.a.d.StringHelper.doc2Map(doc);
    }

    /**
     * 本方法将递归解析element下的所有节点。节点的属性将被忽略。
     *
     * @param e Element
     * @return xml文件对应的Map
     */
    @SuppressWarnings({"all"})
    public static Map<String, Object> element2Map(Element e) {
    	return a.a.a.d.StringHelper.element2Map(e);
    }

    /**
     * 解析子节点
     *
     * @param childEs List
     * @return 调用element
     */
    public static Map<String, Object> elements2Map(List<Element> childEs) {
    	// elements2Map takes the children as a List<Element>, the level between a single Element
    	// and the whole Document.
    	return a.a.a.d.StringHelper.elements2Map(childEs);
    }

    /**
     * Map 转 XmlStr
     *
     * @param param map
     * @return xml
     */
    public static String map2XmlStr(Map<String, Object> param) {
    	return a.a.a.d.StringHelper.map2XmlStr(param);
    }

    /**
     * Map 转 XmlStr
     *
     * @param param map
     * @return xml
     */
    public static String map2XmlStr(String tagName,Map<String, Object> param) {
    	// The two-argument form adds a tagName; the one-argument form passes none, leaving the
    	// outer tag to the helper.
    	return a.a.a.d.StringHelper.map2XmlStr(tagName, param);
    }


    /**
     * 参数转json
     *
     * @param param 参数
     * @return json
     */
    public static String params2Json(String param) {
    	return a.a.a.d.StringHelper.params2Json(param);
    }


    /**
     * 参数拼接字符
     *
     * @param charMap Map
     * @return String, str
     */
    @SuppressWarnings({"rawtypes"})
    public static String map2Params(Map<String, String> charMap) {
    	// map2Params builds from a Map<String, String>, while Obj2Params below reads an arbitrary
    	// object reflectively and so declares Exception.
    	return a.a.a.d.StringHelper.map2Params(charMap);
    }


    /**
     * 通过反射将对象变成Params
     * @param obj 对象
     * @return param
     * @throws Exception 异常
     */
    public static <O> String Obj2Params(O obj) throws Exception {
    	return a.a.a.d.StringHelper.Obj2Params(obj);
    }

    /**
     * xml转json
     *
     * @param param xml
     * @return json
     */
    public static String xmlStr2Json(String param) throws Exception {
    	return a.a.a.d.StringHelper.xmlStr2Json(param);
    }

    /**
     * 读取body流字符串
     *
     * @param request request
     */
    public static String getXmlStr(HttpServletRequest request) throws IOException {
    	// A servlet request body stream can normally be read only once, so call this before any
    	// other code reads the request's input.
    	return a.a.a.d.StringHelper.getXmlStr(request);
    }

    /**
     * 将地址带分叉的地址统一输出
     * @param paths 字符串数组
     * @return 路径
     */
    public static String bePath(String... paths) {
    	// bePath takes any number of path segments, including none, as a varargs array.
    	return a.a.a.d.StringHelper.bePath(paths);
    }

    /**
     * 驼峰标准,每个单词首字母大写
     * @param str 字符串
     * @return 最终结果
     */
    public static String standardFirstToUpperEachWord(String str){ 
    	return a.a.a.d.StringHelper.standardFirstToUpperEachWord(str);
    }

    /**
     * 驼峰标准,单词全部大写
     * @param str 字符串
     * @return 最终结果
     */
    public static String standardAllToUpper(String str){ 
    	return a.a.a.d.StringHelper.standardAllToUpper(str);
    }

    /**
     * 规范定义,有单词大写,无单词小写,无特殊字符
     * @param str 字符串
     * @return 最终结果
     */
    public static String standardOnly(String str){ 
    	// standardFirstToUpperEachWord, standardAllToUpper and standardOnly are independent helper
    	// calls; none of them feeds into another.
    	return a.a.a.d.StringHelper.standardOnly(str);
    }

}
