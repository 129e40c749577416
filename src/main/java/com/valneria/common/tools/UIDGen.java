/*
 * Generates numeric or prefixed string IDs through a.a.a.d.UidHelper, optionally within a cluster
 * value the caller chooses.
 */
package com.valneria.common.tools;

/**
 * 唯一id生成
 */
public class UIDGen {

	/**
	 * 生成固有标识  4位固定机器id + 13位毫秒 + 3位序列计 <br>
	 * 不保证连续性，但可以保证id单机自增 <br>
	 * 结果示例：1008147905904669698
	 * @return long
	 */
	@SuppressWarnings("unused")
	public static long getUID(){
		return a.a.a.d.UidHelper.getUID();
	}

	/**
	 * 生成固有标识  2位 4 A~Z,划分26个不同的集群 + 01~99 时间集群  + 13位毫秒 + 3位序列计 <br>
	 * 可以保证id绝对自增以时间为集群，<br>
	 * @param explicit 集群显式，0~ 999
	 * @return long
	 */
	@SuppressWarnings("unused")
	public static long getUID(long explicit){
		// An int or char argument widens to long and lands here, so getUID('E') picks this method,
		// not the String one; pass "E" for a prefix.
		return a.a.a.d.UidHelper.getUID(explicit);
	}

	/**
	 * 生成固有标识  4位固定机器id + 13位毫秒 + 3位序列计 <br>
	 * 不保证连续性，但可以保证id单机自增 <br>
	 * 结果示例：EG04147905904669698
	 * @param preId 前缀
	 * @return String
	 */
	@SuppressWarnings("unused")
	public static String getUID(String preId){
		return a.a.a.d.UidHelper.getUID(preId);
	}

	/**
	 * 生成固有标识  2位 4 A~Z,划分26个不同的集群 + 01~99 时间集群  + 13位毫秒 + 3位序列计 <br>
	 * 可以保证id绝对自增以时间为集群，<br>
	 * @param explicit 集群显式
	 * @param preId 前缀
	 * @return String
	 */
	@SuppressWarnings("unused")
	public static String getUID(long explicit, String preId){
		// Combines the cluster value and the prefix, both passed through as given.
		return a.a.a.d.UidHelper.getUID(explicit, preId);
	}
}
