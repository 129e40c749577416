/*
 * Starts an embedded Apache FTP server and an Apache SSHD SFTP server on the loopback address,
 * both rooted in the temp dir. It then drives FTPUtils and SFTPUtils through upload, listing,
 * download and delete round trips against them.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.jcraft.jsch.ChannelSftp;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FtpSftpTest {

    @TempDir
    Path home;

    @Test
    void ftpRoundTrips() throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the OS pick a free port, which is read back from the listener after start.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("u");
        user.setPassword("p");
        user.setHomeDirectory(home.toString());
        user.setAuthorities(List.of(new WritePermission()));
        // Without a properties file, this user manager keeps users in memory; WritePermission lets
        // the user upload, create folders and delete.
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        int port = factory.getListener("default").getPort();
        try {
            FTPUtils ftp = FTPUtils.createFtpCli("127.0.0.1", port, "u", "p", "/");
            ftp.connect();
            // uploadFile creates the missing /a/b folders and returns the full remote path.
            assertEquals("/a/b/x.txt", ftp.uploadFile("/a/b", new ByteArrayInputStream("hi".getBytes()), "x.txt"));
            assertEquals(List.of("x.txt"), ftp.listFileNames("/a/b"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ftp.retrieveFile("/a/b/x.txt", out);
            assertEquals("hi", out.toString());
            ftp.makeDirs("/m/n");
            assertTrue(ftp.changeWorkingDirectory("/m/n"));
            // After changing into /m/n, the parent is reported as /m.
            assertEquals("/m", ftp.printParentDirectory());

            Path local = Files.createDirectories(home.resolve("local/sub"));
            Files.writeString(local.resolve("y.txt"), "yy");
            // uploadDir and downloadDir recurse: local/sub/y.txt goes to /up/sub/y.txt and comes
            // back as back/sub/y.txt.
            ftp.uploadDir("/up", home.resolve("local").toString());
            ftp.downloadDir("/up", home.resolve("back").toString());
            assertEquals("yy", Files.readString(home.resolve("back/sub/y.txt")));
            ftp.deleteFile("/a/b/x.txt");
            assertEquals(List.of(), ftp.listFileNames("/a/b"));
            ftp.disconnect();
            // With the relative base "m", relative paths such as n/o resolve under it, so upload
            // and downloadFileFromDailyDir must use the same form.
            FTPUtils rel = FTPUtils.createFtpCli("127.0.0.1", port, "u", "p", "m");
            rel.connect();
            rel.uploadFile("n/o", new ByteArrayInputStream("r".getBytes()), "r.txt");
            out.reset();
            rel.downloadFileFromDailyDir("n/o/r.txt", out);
            assertEquals("r", out.toString());
            rel.disconnect();
            // The four-argument factory with a wrong password fails at connect with an IOException
            // carrying FTP reply 530, not logged in.
            assertTrue(assertThrows(IOException.class, () -> FTPUtils.createFtpCli("127.0.0.1", port, "u", "bad").connect())
                    .getMessage().contains("530"));
        } finally {
            server.stop();
        }
    }

    @Test
    void sftpPutAndGet() throws Exception {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // The port is read from the sftp.port property and the authenticator accepts one fixed
        // user and password, so SFTPUtils.get connects only if its settings match both.
        sshd.setPort(Integer.parseInt(ConfigUtils.getPropertyValue("sftp.port")));
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(home.resolve("host.key")));
        sshd.setPasswordAuthenticator((u, p, s) -> "tester".equals(u) && "secret".equals(p));
        sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        // The virtual file system roots the session at the temp dir, so the relative f.txt lands
        // at home/f.txt.
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(home));
        sshd.start();
        try {
            ChannelSftp sftp = SFTPUtils.get();
            sftp.put(new ByteArrayInputStream("sftp!".getBytes()), "f.txt");
            assertEquals("sftp!", new String(sftp.get("f.txt").readAllBytes()));
            assertEquals("sftp!", Files.readString(home.resolve("f.txt")));
            // Disconnecting the session also ends the channel opened on it.
            sftp.getSession().disconnect();
        } finally {
            sshd.stop();
        }
    }
}
