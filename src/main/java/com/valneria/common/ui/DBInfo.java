/*
 * Plain Lombok data holder for one database's host, port, name and login credentials.
 */
package com.valneria.common.ui;

import lombok.Data;

/**
 * @description ：数据库信息
 */
@Data
public class DBInfo {

    private String ip;
    private Integer port;
    private String dbName;
    private String username;
    private String password;

}
