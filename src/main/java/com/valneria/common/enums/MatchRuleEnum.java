/*
 * Names the minimum and maximum sensitive-word match rules, each carrying a fixed numeric code.
 */
package com.valneria.common.enums;

/**
 * 敏感词匹配规则
 */
public enum MatchRuleEnum {

    /** 最小匹配规则 */
    MIN_MATCH(1),
    /** 最大匹配规则 */
    MAX_MATCH(2);

    private final int code;

    MatchRuleEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
