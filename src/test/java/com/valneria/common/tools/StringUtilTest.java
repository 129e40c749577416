/*
 * Pins StringUtil, humpUtils and ArrayUtil to fixed inputs and outputs. It covers blank and HTML
 * cleanup, placeholder templates, XML, map and JSON conversion, query strings and case styles.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.ui.ZipLayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void htmlAndBlanks() {
        assertEquals("hi there", StringUtil.replaceHTML("<p>hi <b>there</b></p>"));
        // trimAll removes every blank, including tab and the ideographic space U+3000; trim strips
        // U+3000 only at the ends; replaceNomalBlank drops ASCII spaces but keeps U+3000.
        assertEquals("abc", StringUtil.trimAll(" a\u3000b\tc "));
        assertEquals("a b", StringUtil.trim("\u3000 a b \u3000"));
        assertEquals("a\u3000b", StringUtil.replaceNomalBlank(" a\u3000 b"));
        // Tab, CR and LF vanish while the ordinary space stays, so "a\t\r\n b" gives "a b".
        assertEquals("a b", StringUtil.replaceBlank2("a\t\r\n b"));
        assertTrue(StringUtil.randomString(6).matches("\\d{6}"));
        assertEquals("abc", StringUtil.StringLimit("abcdef", 3));
        assertTrue(StringUtil.isHttp("https://x") && !StringUtil.isHttp("ftp://x"));
        // Segments are joined with exactly one slash between them, and the "//" after the scheme
        // survives.
        assertEquals("http://h/a/b/c", StringUtil.bePath("http://h/", "/a/", "b", "/c"));
    }

    @Test
    void templates() {
        // With an array, ${...} slots are filled by position, not by name.
        assertEquals("suffix/ios/mobile", StringUtil.parse("suffix/${os}/${browser}", new Object[]{"ios", "mobile"}));
        assertEquals("[a]-b", StringUtil.parse("[{x}]-{y}", "{", "}", "a", "b"));
        String xml = StringUtil.parse("<xml><appid>${appid}</appid><total_fee>${total_fee}</total_fee></xml>", Map.of("appid", "wx1", "total_fee", "100"));
        assertTrue(xml.contains("<appid>wx1</appid>") && xml.contains("<total_fee>100</total_fee>"));
    }

    @Test
    void xmlMapAndJson() throws Exception {
        // Attributes are dropped, a repeated child c becomes a list and a nested element becomes a
        // map.
        Map<String, Object> map = StringUtil.xmlStr2Map("<xml><a x=\"1\">1</a><b><c>2</c><c>3</c></b></xml>");
        assertEquals("1", map.get("a"));
        assertEquals(Map.of("c", List.of("2", "3")), map.get("b"));
        Map<String, Object> flat = new LinkedHashMap<>();
        flat.put("k", "v&");
        flat.put("n", 1);
        // Values are XML-escaped (& becomes &amp;); the root is xml by default, and the
        // two-argument form names it.
        assertEquals("<xml><k>v&amp;</k><n>1</n></xml>", StringUtil.map2XmlStr(flat));
        assertEquals("<r><k>v&amp;</k><n>1</n></r>", StringUtil.map2XmlStr("r", flat));
        assertEquals("{\"a\":\"1\"}", StringUtil.xmlStr2Json("<xml><a>1</a></xml>"));
        assertThrows(Exception.class, () -> StringUtil.xmlStr2Map("<xml><a></xml>"));
    }

    @Test
    void params() throws Exception {
        assertEquals("{\"a\":\"1\",\"b\":\"2\"}", StringUtil.params2Json("a=1&b=2"));
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("b", "2");
        assertEquals("a=1&b=2", StringUtil.map2Params(map));
        // The null folderInZip is skipped, and fields appear in declaration order.
        assertEquals("path=p&fileName=n", StringUtil.Obj2Params(new ZipLayer("p", null, "n")));
    }

    @Test
    void caseAndJoin() {
        // The text is split on _ and -, and each word is capitalised with the rest lowered, so ID
        // becomes Id.
        assertEquals("UserNameId", StringUtil.standardFirstToUpperEachWord("user_name-ID"));
        assertEquals("USER_NAME", StringUtil.standardAllToUpper("user name"));
        // Punctuation is dropped and the result starts in lower case: "User-name!" gives
        // "userName".
        assertEquals("userName", StringUtil.standardOnly("User-name!"));
        assertEquals("userName", humpUtils.lineToHump("user_name"));
        assertEquals("user_name", humpUtils.humpToLine("userName"));
        assertEquals("aB", humpUtils.toLowerCaseFirstOne("AB"));
        assertEquals("Ab", humpUtils.toUpperCaseFirstOne("ab"));
        assertEquals("1,2,3", ArrayUtil.join(new int[]{1, 2, 3}, ","));
    }
}
