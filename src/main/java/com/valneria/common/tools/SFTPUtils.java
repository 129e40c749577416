/*
 * Hands out a JSch ChannelSftp obtained from a.a.a.d.SftpHelper.
 */
package com.valneria.common.tools;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;

/**
 * @description sftp办理器<br>
 * <br>
 *              前置 application.properties<br>
 *              sftp.host : sftp主机地址 <br>
 *              sftp.port : sftp接口 <br>
 *              sftp.username : sftp账号 <br>
 *              sftp.password : sftp密码 <br>
 */
public class SFTPUtils {

    /**
     * @description 获取 connect
     * @return channelSftp
     * @throws JSchException 抛出
     */
    public static ChannelSftp get() throws JSchException {
        // No host, port or credentials are passed, so every channel depends on settings held
        // outside this method, such as the properties the class comment lists.
        return  a.a.a.d.SftpHelper.get();
    }

}
