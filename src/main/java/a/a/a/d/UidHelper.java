/*
 * Builds numeric ids by placing explicit above the 16 decimal digits that next fills, so getUID()
 * with the default 100 gives 100 followed by those digits; the String overloads just prepend
 * preId.
 */
package a.a.a.d;

/**
 * UIDGen 的实现: 集群或机器号 + 13位毫秒 + 3位序列, 单进程内不重复且递增
 */
public class UidHelper {

    /** 固定机器号 */
    private static final long MACHINE_ID = 100;

    /** 毫秒与序列所占的位数之上 */
    private static final long SHIFT = 10_000_000_000_000_000L;

    private static long last;

    /** 13位毫秒 + 3位序列, 同一毫秒超过1000个时借用下一毫秒 */
    private static synchronized long next() {
        // Millis times 1000 leaves three low digits for a counter: a second call in millisecond T
        // gives T*1000+1, and max keeps values rising even if the clock steps back.
        last = Math.max(System.currentTimeMillis() * 1000, last + 1);
        return last;
    }

    public static long getUID() {
        return getUID(MACHINE_ID);
    }

    /** explicit 为集群号, 结果须在 long 内, 即不超过 921 */
    public static long getUID(long explicit) {
        // multiplyExact and addExact throw ArithmeticException instead of wrapping when explicit
        // is too large.
        return Math.addExact(Math.multiplyExact(explicit, SHIFT), next());
    }

    public static String getUID(String preId) {
        return preId + getUID();
    }

    public static String getUID(long explicit, String preId) {
        return preId + getUID(explicit);
    }
}
