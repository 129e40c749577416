/*
 * Issues, verifies, reads and refreshes JWT strings through a.a.a.d.JwtHelper, using Auth0's
 * DecodedJWT for parsed tokens. A token is created from a user id, optionally with an authority
 * array. verifyToken turns a token string into a DecodedJWT, and the DecodedJWT overloads read
 * from that object rather than from the string. No token state is held in this class.
 */
package com.valneria.common.tools;

import com.auth0.jwt.exceptions.JWTCreationException;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.io.UnsupportedEncodingException;

/**
 * Jwt相关的辅助工具类<br>
 * 主要用于token在用户登录后、鉴权时使用<br>
 * 
 *
 */
public class JwtUtils {

	/**
	 * 生成加密摘要
	 * @param userId 用户标识
	 * @return 用户登录成功后返回的加密摘要
	 * @throws IllegalArgumentException
	 * @throws JWTCreationException
	 * @throws UnsupportedEncodingException
	 */
	public static String createToken(Long userId) throws IllegalArgumentException, JWTCreationException, UnsupportedEncodingException {
		return a.a.a.d.JwtHelper.createToken(userId);
	}

	/**
	 * 生成加密摘要
	 * @param userId 用户标识
	 * @return 用户登录成功后返回的加密摘要
	 * @throws IllegalArgumentException
	 * @throws JWTCreationException
	 * @throws UnsupportedEncodingException
	 */
	public static String createToken(Long userId, String[] auths) throws IllegalArgumentException, JWTCreationException, UnsupportedEncodingException {
		// auths is a plain array parameter, not varargs, so callers must build a String[]
		// explicitly.
		return a.a.a.d.JwtHelper.createToken(userId, auths);
	}
	
	/**
	 * 校验用户凭证
	 * @param token 用户凭据
	 * @return Auth0.jwt
	 * @throws Exception
	 */
	public static DecodedJWT verifyToken(String token) throws Exception {
		return a.a.a.d.JwtHelper.verifyToken(token);
	}

	/**
	 * 删除token
	 * @param token token
	 * @return realToken
	 */
	public static String getRealToken(String token) {
		return a.a.a.d.JwtHelper.getRealToken(token);
	}

	/**
	 * 得到用户
	 * @param token 用户账号
	 * @return 用户账号
	 * @throws Exception 校验失败
	 */
	public static Long getPoint(String token) throws Exception {
		// getPoint(String) returns a Long and getPoint(DecodedJWT) returns a String. The static
		// argument type picks the method, so the result type changes with it.
		return a.a.a.d.JwtHelper.getPoint(token);
	}


	/**
	 * 读取token中用户账号
	 * @param jwt 用户账号
	 * @return 用户账号
	 * @throws Exception 校验失败
	 */
	public static String getPoint(DecodedJWT jwt) throws Exception {
		return a.a.a.d.JwtHelper.getPoint(jwt);
	}


	/**
	 * 读取用户所有的权限
	 * @param jwt 用户Token
	 * @return 用户的权限
	 * @throws Exception 校验失败
	 */
	public static String[] getAuthorities(DecodedJWT jwt) throws Exception {
		return a.a.a.d.JwtHelper.getAuthorities(jwt);
	}


	/**
	 * 读取用户账号
	 * @param token 用户凭证
	 * @return 用户账号
	 * @throws Exception 校验失败
	 */
	public static String getFoo(String token) throws Exception {
		return a.a.a.d.JwtHelper.getFoo(token);
	}

	/**
	 * refresh
	 * @param token expectToken存在于服务器端，与此参数refreshToken都需要正确的条件下，才能正确刷新refreshToken
	 * @return newToken
	 * @throws IllegalArgumentException iae
	 * @throws UnsupportedEncodingException uee
	 */
	public static String refresh(String token) throws IllegalArgumentException, UnsupportedEncodingException{
		// Like createToken, refresh declares IllegalArgumentException and
		// UnsupportedEncodingException rather than a general Exception.
		return a.a.a.d.JwtHelper.refresh(token);
	}
}
