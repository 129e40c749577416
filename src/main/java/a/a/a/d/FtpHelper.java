/*
 * Wraps one commons-net FTPClient per instance to connect, move between directories and transfer
 * files and directory trees. create only stores settings; connect must run before any other call,
 * and disconnect ends the session. The client's current directory is shared state: relative paths
 * in every transfer resolve against it, and makeDirs changes it while probing and restores it
 * afterwards. Failed server replies on transfers become IOException carrying the reply text, while
 * the boolean-returning wrappers rethrow I/O errors unchecked.
 */
package a.a.a.d;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTPUtils 的实现, 基于 commons-net 的 FTPClient
 */
public class FtpHelper {

    /**
     * Created with the instance and reused across connect and disconnect; each instance has its
     * own client.
     */
    private final FTPClient client = new FTPClient();
    private String host;
    private int port;
    private String username;
    private String password;
    /**
     * Starts as the configured directory; after connect it holds the server's absolute form of
     * that directory.
     */
    private String ftpPath;
    /**
     * Used as the control-connection encoding, so file names are sent and read in this charset.
     */
    private String charset = "UTF-8";

    /** 会抛出IOException的调用 */
    private interface IoCall<T> {
        T call() throws IOException;
    }

    public static FtpHelper create(String host, int port, String username, String password, String ftpPath) {
        FtpHelper helper = new FtpHelper();
        helper.host = host;
        helper.port = port;
        helper.username = username;
        helper.password = password;
        helper.ftpPath = ftpPath;
        return helper;
    }

    public static FtpHelper create(String host, int port, String username, String password, String ftpPath, String charset) {
        FtpHelper helper = create(host, port, username, password, ftpPath);
        helper.charset = charset;
        return helper;
    }

    /** 连接并登录, 被动模式, 二进制传输, 进入 ftpPath, 并记下其绝对路径 */
    public void connect() throws IOException {
        // The encoding is set before connect so that it applies to the control channel from the
        // first reply.
        client.setControlEncoding(charset);
        client.connect(host, port);
        // connect does not throw on a negative greeting, so the reply code is checked here, as is
        // login's false result. The socket is closed before throwing, so a failed attempt leaves
        // no open connection.
        if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(username, password)) {
            String reply = client.getReplyString();
            client.disconnect();
            throw new IOException("FTP login refused: " + reply);
        }
        // In passive mode the client opens the data connections to the server, which usually works
        // through client-side firewalls and NAT.
        client.enterLocalPassiveMode();
        // Binary type stops the server from rewriting line endings in transferred files.
        client.setFileType(FTP.BINARY_FILE_TYPE);
        if (StrUtil.isNotBlank(ftpPath)) {
            if (!client.changeWorkingDirectory(ftpPath)) {
                throw new IOException("No such FTP directory: " + ftpPath);
            }
            // Keeping the absolute path lets downloadFileFromDailyDir resolve names correctly even
            // after the working directory changes.
            ftpPath = client.printWorkingDirectory();
        }
    }

    /** 连接并登录, language 为服务器的语言代码 */
    public static FTPClient connect(String host, int port, String username, String password, String ftpPath, String language) throws IOException {
        FtpHelper helper = create(host, port, username, password, ftpPath);
        if (language != null) {
            FTPClientConfig config = new FTPClientConfig();
            config.setServerLanguageCode(language);
            // The configuration is applied before connecting; the language code affects how month
            // names in listings are parsed.
            helper.client.configure(config);
        }
        helper.connect();
        // Only the raw client is returned, so the caller must disconnect that client itself.
        return helper.client;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /** 上传到 targetDir(不存在时创建), 返回保存的路径 */
    public String uploadFile(String targetDir, InputStream input, String fileName) throws IOException {
        // A relative targetDir resolves against the current working directory.
        makeDirs(targetDir);
        String path = join(targetDir, fileName);
        // storeFile returns false when the server refuses the transfer, and check turns that into
        // an IOException. The input stream is left open for the caller to close.
        check(client.storeFile(path, input), path);
        return path;
    }

    /** 下载 ftpPath 下的文件 */
    public void downloadFileFromDailyDir(String workingFileName, OutputStream output) throws IOException {
        // When ftpPath is blank, the name resolves against the current working directory.
        retrieveFile(StrUtil.isBlank(ftpPath) ? workingFileName : join(ftpPath, workingFileName), output);
    }

    public void retrieveFile(String remotePath, OutputStream localFile) throws IOException {
        check(client.retrieveFile(remotePath, localFile), remotePath);
    }

    public void deleteFile(String sourceFile) throws IOException {
        check(client.deleteFile(sourceFile), sourceFile);
    }

    /** 上传本地文件到 target, 目录不存在时创建 */
    public void upload(String target, File localFile) throws IOException {
        // Only a target containing a slash gets its parent created: "a/b/c.txt" creates "a/b",
        // while a bare name goes into the current directory.
        if (target.contains("/")) {
            makeDirs(StrUtil.subBefore(target, "/", true));
        }
        try (InputStream in = new FileInputStream(localFile)) {
            check(client.storeFile(target, in), target);
        }
    }

    /** 上传整个目录树 */
    public void uploadDir(String ftpBasePath, String localDir) throws IOException {
        makeDirs(ftpBasePath);
        // FileUtil.ls lists one level only. Subdirectories recurse, and files go through upload,
        // which checks their parent again.
        for (File file : FileUtil.ls(new File(localDir).getAbsolutePath())) {
            if (file.isDirectory()) {
                uploadDir(join(ftpBasePath, file.getName()), file.getPath());
            } else {
                upload(join(ftpBasePath, file.getName()), file);
            }
        }
    }

    public void download(String remoteFile, File localFile) throws IOException {
        // The local stream is closed after the transfer, even when retrieveFile throws.
        try (OutputStream out = FileUtil.getOutputStream(localFile)) {
            retrieveFile(remoteFile, out);
        }
    }

    public boolean changeWorkingDirectory(String path) {
        // I/O errors are rethrown as UncheckedIOException, so this method needs no throws clause.
        return unchecked(() -> client.changeWorkingDirectory(path));
    }

    /** 下载整个目录树 */
    public void downloadDir(String ftpBasePath, String localDir) throws IOException {
        FileUtil.mkdir(new File(localDir));
        // Each remote subdirectory is mirrored into a local folder with the same name, and each
        // file is streamed through download.
        for (FTPFile file : client.listFiles(ftpBasePath)) {
            String remote = join(ftpBasePath, file.getName());
            if (file.isDirectory()) {
                downloadDir(remote, new File(localDir, file.getName()).getPath());
            } else {
                download(remote, new File(localDir, file.getName()));
            }
        }
    }

    public List<String> listFileNames(String ftpPath) throws IOException {
        List<String> names = new ArrayList<>();
        for (FTPFile file : client.listFiles(ftpPath)) {
            names.add(file.getName());
        }
        return names;
    }

    public void sendSiteCommand(String command) throws IOException {
        check(client.sendSiteCommand(command), command);
    }

    public String printWorkingDirectory() {
        return unchecked(client::printWorkingDirectory);
    }

    public boolean changeToParentDirectory() {
        return unchecked(client::changeToParentDirectory);
    }

    /** 当前目录的上级目录, 不改变当前目录 */
    public String printParentDirectory() {
        String pwd = printWorkingDirectory();
        // "/a/b" gives "/a"; "/a" has its only slash at index 0 and gives "/".
        int index = pwd.lastIndexOf('/');
        return index <= 0 ? "/" : pwd.substring(0, index);
    }

    public boolean makeDirectory(String path) throws IOException {
        return client.makeDirectory(path);
    }

    /** 逐级创建不存在的目录, 相对路径相对于当前目录 */
    public void makeDirs(String path) throws IOException {
        // The starting directory is remembered so it can be restored after probing.
        String pwd = client.printWorkingDirectory();
        // Absolute paths are built from the root; relative ones start from the current directory
        // with a trailing slash. With pwd "/x" and path "a/b", the probes are "/x/a/" and then
        // "/x/a/b/".
        String current = path.startsWith("/") ? "/" : join(pwd, "");
        // The split trims each segment and drops empty ones, so doubled or trailing slashes create
        // no extra levels.
        for (String dir : StrUtil.split(path, '/', true, true)) {
            current += dir + "/";
            // A directory that can be entered already exists, so only the missing levels are
            // created.
            if (!client.changeWorkingDirectory(current)) {
                check(client.makeDirectory(current), current);
            }
        }
        client.changeWorkingDirectory(pwd);
    }

    public void disconnect() {
        // Logout is sent before the socket is closed, and both are skipped when the client is not
        // connected.
        unchecked(() -> {
            if (client.isConnected()) {
                client.logout();
                client.disconnect();
            }
            return null;
        });
    }

    private static String join(String dir, String name) {
        // join("/a", "b") and join("/a/", "b") both give "/a/b".
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    private void check(boolean ok, String what) throws IOException {
        if (!ok) {
            throw new IOException("FTP failed on " + what + ": " + client.getReplyString());
        }
    }

    private static <T> T unchecked(IoCall<T> call) {
        try {
            return call.call();
        } catch (IOException e) {
            // Lets client calls that throw IOException be used in methods without a throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
