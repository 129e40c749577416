/*
 * Static string helpers for whitespace and HTML stripping, placeholder filling, URL and path
 * joining, XML to Map and back, query-string and JSON conversion, and identifier case styles.
 * Placeholder filling funnels into replace, which scans ${...} or custom delimiters and asks a
 * function for each value. xmlStr2Map parses with dom4j and recurses through element2Map and
 * elements2Map. bePath builds on beUrl, and the case-style methods share words for splitting.
 * Nothing here keeps state.
 */
package a.a.a.d;

import cn.hutool.core.io.IoUtil;
import cn.hutool.http.HtmlUtil;
import cn.hutool.core.util.ModifierUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.XmlUtil;
import cn.hutool.json.JSONUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * StringUtil 的实现
 */
public class StringHelper {

    /** 替换HTML字符串, 去掉标签 */
    public static String replaceHTML(String html) {
        return HtmlUtil.cleanHtmlTag(html);
    }

    /** 去掉所有空白, 含全角空格 */
    public static String trimAll(String str) {
        return StrUtil.cleanBlank(str);
    }

    /** 去掉首尾空白, 含全角空格 */
    public static String trim(String str) {
        return StrUtil.trim(str);
    }

    /** 只替换半角空格 */
    public static String replaceNomalBlank(String str) {
        // Only the ASCII space is removed; tabs, newlines and full-width spaces stay.
        return str == null ? null : str.replace(" ", "");
    }

    /** 去掉制表符、回车和换行 */
    public static String replaceBlank2(String source) {
        return source == null ? null : source.replaceAll("[\\t\\r\\n]", "");
    }

    /** 指定长度的随机数字 */
    public static String randomString(int length) {
        return RandomUtil.randomNumbers(length);
    }

    /** 最多保留 limit 个字符 */
    public static String StringLimit(String str, int limit) {
        // A negative limit on a non-null string makes substring throw.
        return str == null || str.length() <= limit ? str : str.substring(0, limit);
    }

    /** 是否以 http:// 或 https:// 开头 */
    public static Boolean isHttp(String url) {
        return StrUtil.startWithAnyIgnoreCase(url, "http://", "https://");
    }

    /** 拼接url, 两段之间只有一个 "/" */
    public static String beUrl(String url, String index) {
        // Only trailing slashes of url and leading slashes of index are dropped, so "a//" and "/b"
        // give "a/b" while inner slashes stay.
        return url.replaceAll("/+$", "") + "/" + index.replaceAll("^/+", "");
    }

    /** 按左右分隔符依次填充占位符 */
    public static String parse(String template, String variabilityLeft, String variabilityRight, Object... variability) {
        // The counter sits in an array so the lambda can advance it. Keys are ignored and values
        // are used in order, e.g. "${a}-${b}-${c}" with 1 and 2 gives "1-2-${c}".
        int[] i = {0};
        return replace(template, variabilityLeft, variabilityRight,
                key -> i[0] < variability.length ? StrUtil.toString(variability[i[0]++]) : null);
    }

    /** 依次填充 ${...} 占位符 */
    public static String parse(String template, Object... variability) {
        return parse(template, "${", "}", variability);
    }

    /** 以 gen 中的值替换 ${key} */
    public static String parse(String template, Map<String, String> gen) {
        return replace(template, "${", "}", gen::get);
    }

    /** 占位符替换, 无值时保留原样 */
    private static String replace(String template, String left, String right, Function<String, String> values) {
        // Delimiters are quoted so characters like $ and { match literally, and the non-greedy
        // group stops at the first closing delimiter.
        Matcher m = Pattern.compile(Pattern.quote(left) + "(.*?)" + Pattern.quote(right)).matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = values.apply(m.group(1));
            // quoteReplacement keeps $ and \ inside values from being read as group references; a
            // null value puts back the whole placeholder.
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
        }
        return m.appendTail(sb).toString();
    }

    /** 解析xml字符串 */
    public static Map<String, Object> xmlStr2Map(String xmlstr) throws Exception {
        return doc2Map(DocumentHelper.parseText(xmlstr));
    }

    /** 递归解析doc下的所有节点, 属性被忽略 */
    public static Map<String, Object> doc2Map(Document doc) {
        // The root element's own name is not in the result; the map holds only its children.
        return element2Map(doc.getRootElement());
    }

    /** 递归解析element下的所有节点, 属性被忽略 */
    public static Map<String, Object> element2Map(Element e) {
        return elements2Map(e.elements());
    }

    /** 解析子节点, 同名节点成为List */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> elements2Map(List<Element> childEs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Element child : childEs) {
            Object value = child.elements().isEmpty() ? child.getText() : element2Map(child);
            Object old = map.get(child.getName());
            if (old == null) {
                map.put(child.getName(), value);
            } else {
                // The first duplicate turns the stored single value into a mutable list, so
                // <a>1</a><a>2</a> ends as a -> [1, 2] while a lone <a> stays a plain value.
                List<Object> list = old instanceof List ? (List<Object>) old : new ArrayList<>(List.of(old));
                list.add(value);
                map.put(child.getName(), list);
            }
        }
        return map;
    }

    /** Map 转 &lt;xml&gt; 字符串 */
    public static String map2XmlStr(Map<String, Object> param) {
        return map2XmlStr("xml", param);
    }

    /** Map 转以 tagName 为根的xml字符串 */
    @SuppressWarnings("unchecked")
    public static String map2XmlStr(String tagName, Map<String, Object> param) {
        StringBuilder sb = new StringBuilder("<").append(tagName).append(">");
        // Nested maps become nested elements named by their key. Other values become XML-escaped
        // text, while keys are written as given.
        param.forEach((k, v) -> sb.append(v instanceof Map ? map2XmlStr(k, (Map<String, Object>) v)
                : "<" + k + ">" + XmlUtil.escape(StrUtil.toString(v)) + "</" + k + ">"));
        return sb.append("</").append(tagName).append(">").toString();
    }

    /** a=1&amp;b=2 转 {"a":"1","b":"2"} */
    public static String params2Json(String param) {
        Map<String, String> map = new LinkedHashMap<>();
        // Pairs are trimmed, empty ones are dropped and each splits at its first "=", so
        // "a=1&b=x=y" gives {"a":"1","b":"x=y"}.
        for (String pair : StrUtil.split(param, '&', true, true)) {
            map.put(StrUtil.subBefore(pair, "=", false), StrUtil.subAfter(pair, "=", false));
        }
        return JSONUtil.toJsonStr(map);
    }

    /** Map 转 a=1&amp;b=2 */
    public static String map2Params(Map<String, String> charMap) {
        // Keys and values are written as they are, with no URL encoding, in the map's iteration
        // order.
        return charMap.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    }

    /** 对象的非空字段转 a=1&amp;b=2 */
    public static <O> String Obj2Params(O obj) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        for (Field field : ReflectUtil.getFields(obj.getClass())) {
            // Static fields are skipped, and fields whose value is null are left out entirely.
            Object value = ModifierUtil.isStatic(field) ? null : ReflectUtil.getFieldValue(obj, field);
            if (value != null) {
                map.put(field.getName(), value.toString());
            }
        }
        return map2Params(map);
    }

    /** xml转json */
    public static String xmlStr2Json(String param) throws Exception {
        return JSONUtil.toJsonStr(xmlStr2Map(param));
    }

    /** 读取body流字符串 */
    public static String getXmlStr(HttpServletRequest request) throws IOException {
        // Consumes the whole body reader; under the Servlet API this fails if getInputStream was
        // already used on the request.
        return IoUtil.read(request.getReader());
    }

    /** 多段路径拼接, 段与段之间只有一个 "/" */
    public static String bePath(String... paths) {
        // Needs at least one element; an empty array throws ArrayIndexOutOfBoundsException.
        String path = paths[0];
        for (int i = 1; i < paths.length; i++) {
            path = beUrl(path, paths[i]);
        }
        return path;
    }

    /** 每个单词首字母大写, 其余小写, 连在一起: user_name -&gt; UserName */
    public static String standardFirstToUpperEachWord(String str) {
        // Case changes do not split words, so camelCase input stays one word: "userName" gives
        // "Username".
        return words(str).stream().map(w -> StrUtil.upperFirst(w.toLowerCase())).collect(Collectors.joining());
    }

    /** 单词全部大写, 以 "_" 相连: user name -&gt; USER_NAME */
    public static String standardAllToUpper(String str) {
        return words(str).stream().map(String::toUpperCase).collect(Collectors.joining("_"));
    }

    /** 首个单词小写, 其后单词首字母大写, 无特殊字符: user_name -&gt; userName */
    public static String standardOnly(String str) {
        return StrUtil.lowerFirst(standardFirstToUpperEachWord(str));
    }

    /** 以非字母数字的字符切分单词 */
    private static List<String> words(String str) {
        // Each run of characters that are neither letters nor digits becomes one space, and
        // splitTrim then drops empty parts; "user_name" yields [user, name].
        return StrUtil.splitTrim(str.replaceAll("[^\\p{L}\\p{N}]+", " "), ' ');
    }
}
