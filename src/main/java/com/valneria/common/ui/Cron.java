/*
 * Holds the value lists for each field of a cron schedule: seconds, minutes, hours, days, months,
 * years and weekdays. Each field type has a private constructor, so instances come only from its
 * static get. That get rejects a null array and stores the given array as is. Week alone can also
 * shift zero-based ordinals into the range 1 to 7 before storing them.
 */
package com.valneria.common.ui;

/**
 * @description ：cron corn定时任务的实体类
 */
public class Cron {

    /**
     * 秒
     */
    public static class Second {
        private int[] vals; // 值
        /**
         * Private so that get, with its null check, is the only way to build an instance.
         */
        private Second() {}

        /**
         * 获取秒数
         */
        public static Second get(int... vals) {
            // Only an explicit null array is rejected; calling get() with no arguments produces an
            // empty array, which is accepted.
            if(vals == null) {
                throw new RuntimeException("秒不能为空！");
            }
            Second second = new Second();
            // The caller's array reference is kept rather than copied, so later changes to that
            // array show through getVals.
            second.vals = vals;
            return second;
        }

        public int[] getVals() {
            return vals;
        }
    }

    /**
     * 分钟
     */
    public static class Minute {
        private int[] vals; // 值
        private Minute() {}

        /**
         * 获取分钟
         */
        public static Minute get(int... vals) {
            if(vals == null) {
                throw new RuntimeException("分不能为空！");
            }
            Minute minute = new Minute();
            minute.vals = vals;
            return minute;
        }

        public int[] getVals() {
            return vals;
        }
    }

    /**
     * 小时
     */
    public static class Hour {
        private int[] vals; // 值
        private Hour() {}

        /**
         * 获取小时
         */
        public static Hour get(int... vals) {
            if(vals == null) {
                throw new RuntimeException("时不能为空！");
            }
            Hour hour = new Hour();
            hour.vals = vals;
            return hour;
        }

        public int[] getVals() {
            return vals;
        }
    }

    /**
     * 天
     */
    public static class Day {
        private int[] vals; // 值
        private Day() {}

        /**
         * 获取 天
         */
        public static Day get(int... vals) {
            if(vals == null) {
                throw new RuntimeException("日不能为空！");
            }
            Day day = new Day();
            day.vals = vals;
            return day;
        }

        public int[] getVals() {
            return vals;
        }
    }

    /**
     * 月份
     */
    public static class Month {
        private int[] vals; // 值
        private Month() {}

        /**
         * 获取月份
         */
        public static Month get(int... vals) {
            if(vals == null) {
                throw new RuntimeException("月不能为空！");
            }
            Month month = new Month();
            month.vals = vals;
            return month;
        }

        public int[] getVals() {
            return vals;
        }
    }

    /**
     * 年
     */
    public static class Year {
        private int[] vals;
        private Year() {}

        /**
         * 获取年
         */
        public static Year get(int... vals) {
            if(vals == null) {
                throw new RuntimeException("年不能为空！");
            }
            Year year = new Year();
            year.vals = vals;
            return year;
        }
        public int[] getVals() {
            return vals;
        }

    }

    /**
     * 周
     */
    public static class Week {
        private int[] vals; // 值
        private Week() {}

        /**
         * 星期
         */
        public static Week get(int... vals) {
            return get(false, vals);
        }

        /**
         * 获取星期几的格式
         */
        public static Week get(boolean isOrdinal, int... vals) {
            if(vals == null) {
                throw new RuntimeException("周不能为空！");
            }
            // The new array is used only on the ordinal path; otherwise it is discarded and the
            // caller's array is stored instead.
            int[] weeks = new int[vals.length];
            if(isOrdinal) {
                for (int i = 0; i < vals.length; i++) {
                    int v = vals[i]; // 从 0 开始的序号转为从 1 开始，0 或超过 7 时取 1
                    // Worked values: 0 gives 1, 3 becomes 4, 6 becomes 7, and 7 increments to 8
                    // and wraps to 1. A negative input such as -1 increments to 0, which passes
                    // both tests and is kept.
                    if (v == 0 || ++v > 7) {
                        v = 1;
                    }
                    weeks[i] = v;
                }
            } else {
                // Like the other field types, this keeps the caller's array reference without
                // copying it.
                weeks = vals; // 原样使用
            }
            Week week = new Week();
            week.vals = weeks;
            return week;
        }

        public int[] getVals() {
            return vals;
        }
    }
}
