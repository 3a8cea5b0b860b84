package com.calrorex.config.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * Opens connections to the shop database. The URL, user and password can be changed with the
 * system properties db.url, db.user and db.password; the defaults reach the database created by
 * src/com/resources/sql/toko.sql on the local MariaDB.
 */
public class ConfigDB {

    private final String url = System.getProperty("db.url", "jdbc:mysql://localhost:3306/toko");
    private final String user = System.getProperty("db.user", "root");
    private final String password = System.getProperty("db.password", "");

    public Connection getConnection() {
        return open(url);
    }

    /**
     * A new connection on which the driver reconnects by itself after the server dropped it.
     */
    public Connection autoReconnect() {
        return open(url + (url.contains("?") ? "&" : "?") + "autoReconnect=true");
    }

    private Connection open(String address) {
        try {
            return DriverManager.getConnection(address, user, password);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n" + e.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
            return null;
        }
    }
}
