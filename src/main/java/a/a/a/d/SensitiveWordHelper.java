/*
 * Finds registered sensitive words in text using a character trie that all callers share through
 * the static ROOT. add walks or creates one node per character and marks the node of each word's
 * last character as an end. getSensitiveWords asks match for a hit at every position and skips
 * past each hit, so the words it finds never overlap. Any rule other than MAX_MATCH, null
 * included, means shortest match.
 */
package a.a.a.d;

import com.valneria.common.enums.MatchRuleEnum;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * SensitiveWordUtils 的实现, 基于DFA词树(Map套Map)
 */
public class SensitiveWordHelper {

    /** 词树的节点 */
    private static class Node {
        final Map<Character, Node> next = new HashMap<>();
        boolean end;
    }

    private static final Node ROOT = new Node();

    /** 加入敏感词 */
    public static synchronized void add(Set<String> keywordSet) {
        for (String word : keywordSet) {
            Node node = ROOT;
            for (char c : word.toCharArray()) {
                node = node.next.computeIfAbsent(c, k -> new Node());
            }
            node.end = true;
        }
    }

    /** 文字中的敏感词, 最小匹配时每处取最短的词, 最大匹配时取最长的 */
    public static Set<String> getSensitiveWords(String txt, MatchRuleEnum matchType) {
        Set<String> words = new LinkedHashSet<>();
        for (int i = 0; i < txt.length(); i++) {
            int length = match(txt, i, matchType == MatchRuleEnum.MAX_MATCH);
            if (length > 0) {
                words.add(txt.substring(i, i + length));
                // The loop's own increment adds the last 1, so scanning resumes right after the
                // hit. With the words ab and abc, the text abcd yields ab under minimum matching
                // and abc under maximum matching.
                i += length - 1;
            }
        }
        return words;
    }

    /** 从 begin 开始匹配到的词的长度, 无则为0 */
    private static int match(String txt, int begin, boolean longest) {
        Node node = ROOT;
        int length = 0;
        for (int j = begin; j < txt.length(); j++) {
            node = node.next.get(txt.charAt(j));
            if (node == null) {
                break;
            }
            if (node.end) {
                length = j - begin + 1;
                if (!longest) {
                    break;
                }
            }
        }
        return length;
    }
}
