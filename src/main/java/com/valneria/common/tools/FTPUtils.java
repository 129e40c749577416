/*
 * Wraps one FtpHelper per instance behind a small FTP client API. The createFtpCli factories build
 * that helper from host, port, credentials, an optional default path and an optional charset, and
 * every instance method forwards to it. The private constructor means the client field is assigned
 * only inside a factory. A separate static connect returns an Apache Commons Net FTPClient without
 * touching any instance. Nothing here enforces an order of calls.
 */
package com.valneria.common.tools;

import a.a.a.d.FtpHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;

/**
 * FTP
 * javadoc在　org.apache.commons.net.ftp.FTPClient 这个类里面
 * <pre>{@code
 * FTPUtils ftp = FTPUtils.createFtpCli("ip地址", 21 /默认端口, "ftp帐号", "ftp密码");
 * 或者指定ftp默认路径为ftp://ip地址/static/upload/cms
 * FTPUtils ftp = FTPUtils.createFtpCli("ip地址", 21 /默认端口, "ftp帐号", "ftp密码", "static/upload/cms");
 * 或者进一步指定编码格式为gbk
 * FTPUtils ftp = FTPUtils.createFtpCli("ip地址", 21 /默认端口, "ftp帐号", "ftp密码", "static/upload/cms", "gbk");
 * }</pre>
 */
public class FTPUtils {

	/**
	 * Set once by a factory and never reassigned; every instance method dereferences it without a
	 * null check.
	 */
	private FtpHelper client;

	/**
	 * 仅供内部调用使用，外部不可直接new，请使用静态的createFtpCli方法
	 */
	private FTPUtils(){}

	/**
	 * 创建ftp工具实例
	 *
	 * @param host     ip地址
	 * @param port     端口号
	 * @param username 用户名
	 * @param password 密码
	 * @return ftpUtil
	 */
	public static FTPUtils createFtpCli(String host, int port, String username, String password) {
		FTPUtils ftp = new FTPUtils();
		// The four-argument form passes null as the default path, so the helper gets no starting
		// directory.
		ftp.client = FtpHelper.create(host, port, username, password, null);
		return ftp;
	}

	/**
	 * 创建ftp工具实例
	 *
	 * @param host     ip地址
	 * @param port     端口号
	 * @param username 用户名
	 * @param password 密码
	 * @param ftpPath 连接上ftp后的默认路径
	 * @return ftpUtil
	 */
	public static FTPUtils createFtpCli(String host, int port, String username, String password, String ftpPath) {
		FTPUtils ftp = new FTPUtils();
		ftp.client = FtpHelper.create(host, port, username, password, ftpPath);
		return ftp;
	}

	/**
	 * 创建ftp工具实例
	 *
	 * @param host     ip地址
	 * @param port     端口号
	 * @param username 用户名
	 * @param password 密码
	 * @param ftpPath 连接上ftp后的默认路径
	 * @param charset 编码格式
	 * @return ftpUtil
	 */
	public static FTPUtils createFtpCli(String host, int port, String username, String password, String ftpPath, String charset) {
		FTPUtils ftp = new FTPUtils();
		// Only this form passes a charset; the shorter factories call FtpHelper.create without
		// one.
		ftp.client = FtpHelper.create(host, port, username, password, ftpPath, charset);
		return ftp;
	}


	/**
	 * 连接上ftp服务器
	 *
	 * @throws IOException ioexception
	 */
	public void connect() throws IOException {
		// Instance connect uses the settings captured by the factory, unlike the static connect
		// below, which takes them all as arguments.
		this.client.connect();
	}

	/**
	 * 连接
	 *
	 * @param host     ip地址
	 * @param port     端口号
	 * @param username 用户名
	 * @param password 密码
	 * @throws IOException ioexception
	 */
	public static FTPClient connect(String host, int port, String username, String password, String ftpPath, String language) throws IOException {
		// Each call builds its own FTPClient through FtpHelper.connect; this class keeps no
		// reference to the returned client.
		return FtpHelper.connect(host, port, username, password, ftpPath, language);
	}

	/**
	 * 是否连接上来,判断是否连上FTP,只有连相应端口连上了才能收到该返回
	 *
	 * @return boolean
	 */
	public boolean isConnected() {
		return this.client.isConnected();
	}

	/**
	 * 上传文件
	 *
	 * @param fileName    def.xml
	 * @param input       文件流
	 * @param targetDir   测试用 /au8711/AU/GWRRP_6_0_0
	 * @return 上传结果
	 * @throws IOException ioexception
	 */
	public String uploadFile(String targetDir, InputStream input, String fileName) throws IOException {
		// Arguments reach the helper in the order directory, stream, file name, and the returned
		// String is the helper's result unchanged.
		return this.client.uploadFile(targetDir, input, fileName);
	}


	/**
	 * 从日常使用的ftp路径下载文件
	 *
	 * @param workingFileName 日常使用的ftp路径
	 * @param output          输出流
	 * @throws IOException 异常
	 */
	public void downloadFileFromDailyDir(String workingFileName, OutputStream output) throws IOException {
		this.client.downloadFileFromDailyDir(workingFileName, output);
	}


	/**
	 * 下载文件
	 *
	 * @param remotePath /au8711/AU/GWRRP_6_0_0/encoding.xml
	 * @param localFile 本地输出流
	 * @throws IOException ioe
	 */
	public void retrieveFile(String remotePath, OutputStream localFile) throws IOException {
		// retrieveFile writes into an OutputStream the caller supplies, while download below takes
		// a local File instead.
		this.client.retrieveFile(remotePath, localFile);
	}


	/**
	 * 删除文件
	 *
	 * @param sourceFile sourcefie
	 * @throws IOException log err
	 */
	public void deleteFile(String sourceFile) throws IOException {
		this.client.deleteFile(sourceFile);
	}

 
	public void upload(String target, File localFile) throws IOException {
		this.client.upload(target, localFile);
	}

	public void uploadDir(String ftpBasePath, String localDir) throws IOException {
		// uploadDir and downloadDir work on whole directories, pairing a remote base path with a
		// local directory path.
		this.client.uploadDir(ftpBasePath, localDir);
	}

	public void download(String remoteFile, File localFile) throws IOException {
		this.client.download(remoteFile, localFile);
	}

	/**
	 * Declares no checked exception, unlike most methods here, so callers should read the returned
	 * boolean.
	 */
	public boolean changeWorkingDirectory(String path) {
		return this.client.changeWorkingDirectory(path);
	}

	public void downloadDir(String ftpBasePath, String localDir) throws IOException {
		this.client.downloadDir(ftpBasePath, localDir);
	}

	/**
	 * 返回目录下的文件名
	 *
	 * @param ftpPath ftp目录
	 * @return 文件列表
	 * @throws IOException ioe
	 */
	public List<String> listFileNames(String ftpPath) throws IOException {
		return this.client.listFileNames(ftpPath);
	}

	/**
	 * 执行一条SITE命令，一般用来修改权限(例：SITE CHMOD 755 XXX).
	 *
	 * @param command 命令
	 * @throws IOException 异常
	 */
	public void sendSiteCommand(String command) throws IOException {
		this.client.sendSiteCommand(command);
 	}

 	public String printWorkingDirectory() {
		return this.client.printWorkingDirectory();
	}

	public boolean changeToParentDirectory() {
 		return this.client.changeToParentDirectory();
	}

	public String printParentDirectory() {
		return this.client.printParentDirectory();
	}

	public boolean makeDirectory(String path) throws IOException {
 		// makeDirectory reports its outcome as a boolean; makeDirs returns nothing, so a failure
 		// there can surface only as an exception.
 		return this.client.makeDirectory(path);
	}

	public void makeDirs(String path) throws IOException {
 		this.client.makeDirs(path);
	}

	/**
	 * 关闭连接
	 */
	public void disconnect() {
		// disconnect declares no IOException, so a failure while closing cannot reach the caller
		// as a checked exception.
		this.client.disconnect();
	}


}
