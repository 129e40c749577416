/*
 * Queries Zillow's GetSearchResults with one of several configured ZWSIDs and parses the XML reply
 * into Zillow.Searchresults. When the current key reports its daily limit, it retries with the
 * next key.
 */
package a.a.a.d;

import a.a.a.b.HttpHelper;

import com.valneria.common.tools.ConfigUtils;
import com.valneria.common.ui.Zillow;

import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.DocumentHelper;

/**
 * ZillowUtils 的实现: 调用 Zillow 的 GetSearchResults.<br>
 * application.properties: zillow.zwsid 为逗号分隔的多个 ZWSID, zillow.url 为服务地址
 */
public class ZillowSearcher {

    /** 默认的服务地址 */
    private static final String DEFAULT_URL = "https://www.zillow.com/webservice/GetSearchResults.htm";

    /** 该 ZWSID 当日调用次数已用完 */
    private static final int LIMIT_CODE = 7;

    /**
     * 以第 keyCount 个 ZWSID(按个数取余) 查询; 其调用次数已用完时换下一个再试,
     * apiCount 为最多尝试的次数
     */
    public static Zillow.Searchresults search(Integer apiCount, String address, String cityStateZip, Integer keyCount) throws Exception {
        String[] keys = ConfigUtils.getPropertyValue("zillow.zwsid").split(",");
        String url = ConfigUtils.getPropertyValue("zillow.url");
        Map<String, String> params = new LinkedHashMap<>();
        // keyCount picks a key modulo the count: with three keys, keyCount 4 uses index 1. A
        // negative keyCount gives a negative index and throws.
        params.put("zws-id", keys[keyCount % keys.length].trim());
        params.put("address", address);
        params.put("citystatezip", cityStateZip);
        String xml = HttpHelper.httpGet(url == null ? DEFAULT_URL : url, params);
        Zillow.Searchresults results = new Zillow.Searchresults(DocumentHelper.parseText(xml).getRootElement());
        // Retries only while apiCount exceeds 1, so apiCount 3 tries at most three keys; the
        // Integer equals tolerates a null code.
        if (apiCount > 1 && results.getMessage() != null && Integer.valueOf(LIMIT_CODE).equals(results.getMessage().getCode())) {
            return search(apiCount - 1, address, cityStateZip, keyCount + 1);
        }
        return results;
    }
}
