/*
 * Registers keyword sets and looks for them in text, both through a.a.a.d.SensitiveWordHelper.
 */
package com.valneria.common.tools;

import com.valneria.common.enums.MatchRuleEnum;

import java.util.Set;

/***
 * 基于DFA算法进行敏感词检索（first：确定敏感词库，second：定义算法，three：定义方法)
 * 确定项目的敏感词 一般敏感词库为2w-5w个最佳
 * 代码中采用类似Map<Map> 的数据结构
 */
public class SensitiveWordUtils {

    public static void add(Set<String> keywordSet) throws Exception {
        a.a.a.d.SensitiveWordHelper.add(keywordSet);
    }

    /**
     * @description 获取文字中的敏感词
     * @param txt 文字
     * @param matchType 敏感词规则(1：最小匹配规则，2：最大匹配规则)
     */
    @SuppressWarnings({ "rawtypes" })
    public static Set<String> getSensitiveWords(String txt, MatchRuleEnum matchType) {
        // The match rule arrives as a MatchRuleEnum, and the result is a Set, so a word found
        // twice appears once.
        return a.a.a.d.SensitiveWordHelper.getSensitiveWords(txt, matchType);
    }
}
