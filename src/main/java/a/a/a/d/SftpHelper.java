/*
 * Opens an SFTP channel from the sftp.* settings read through ConfigUtils, connecting a new
 * password-authenticated JSch session on every call.
 */
package a.a.a.d;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import com.valneria.common.tools.ConfigUtils;

/**
 * SFTPUtils 的实现: 按 application.properties 中的 sftp.host, sftp.port, sftp.username, sftp.password 连接
 */
public class SftpHelper {

    /** 已连接的 ChannelSftp */
    public static ChannelSftp get() throws JSchException {
        Session session = new JSch().getSession(ConfigUtils.getPropertyValue("sftp.username"),
                ConfigUtils.getPropertyValue("sftp.host"), Integer.parseInt(ConfigUtils.getPropertyValue("sftp.port")));
        session.setPassword(ConfigUtils.getPropertyValue("sftp.password"));
        session.setConfig("StrictHostKeyChecking", "no");
        session.connect();
        ChannelSftp channel = (ChannelSftp) session.openChannel("sftp");
        channel.connect();
        // The session stays open behind the returned channel, so callers must disconnect both the
        // channel and channel.getSession() when done.
        return channel;
    }
}
