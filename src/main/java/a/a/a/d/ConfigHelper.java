/*
 * Reads one key from a properties file, looked up first as a classpath resource and then as a file
 * path. The file is loaded afresh on every call.
 */
package a.a.a.d;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * ConfigUtils 的实现
 */
public class ConfigHelper {

    /** 默认的配置文件 */
    private static final String DEFAULT_CONFIG = "application.properties";

    /**
     * 先在classpath中, 再按文件路径查找配置文件; 文件或配置项不存在时返回null
     */
    public static String getPropertyValue(String propertyName, String configFile) {
        // A classpath resource wins over a file with the same relative path.
        InputStream in = ConfigHelper.class.getClassLoader().getResourceAsStream(configFile);
        try {
            if (in == null) {
                if (!new File(configFile).isFile()) {
                    return null;
                }
                in = new FileInputStream(configFile);
            }
            // A UTF-8 reader is used because Properties.load on a raw stream assumes ISO-8859-1,
            // which would garble non-Latin values. The reader also closes the stream opened above.
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Properties properties = new Properties();
                properties.load(reader);
                return properties.getProperty(propertyName);
            }
        } catch (IOException e) {
            // Load failures become unchecked, while a missing file or a missing key yields null.
            throw new IllegalStateException("读取配置文件失败: " + configFile, e);
        }
    }

    /** application.properties 中的配置项 */
    public static String getPropertyValue(String propertyName) {
        return getPropertyValue(propertyName, DEFAULT_CONFIG);
    }
}
