/*
 * Keeps the Admin table in step with a table model. showDataItem clears the model and refills it
 * from a join that turns the gender and role IDs into names, while addItem, editItem and delItem
 * each run one statement with the values passed in. All four prepare on one connection opened when
 * the object is built and reuse the shared pst and rs fields. A failing statement shows an error
 * dialog and the method returns normally, so the caller gets no other sign of the failure.
 */
package com.calrorex.config.controller;

import com.calrorex.config.connection.ConfigDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Reads and writes the Admin table for the Data Admin dialog. Gender and role are stored as IDs
 * and shown by their names.
 */
public class CAdmin {

    Connection conn = new ConfigDB().getConnection();
    PreparedStatement pst;
    ResultSet rs;

    public DefaultTableModel model = new DefaultTableModel(null, new String[]
        {"ID", "Nama Lengkap", "J. Kelamin", "No. Telp", "E-Mail", "Alamat", "Role"});

    public void showDataItem() {
        // Clearing first means a reload after any write shows only the current rows, with no
        // duplicates.
        model.setRowCount(0);
        try {
            // LEFT JOIN keeps an admin whose GenderID or RoleID has no match, and those cells then
            // hold null; rows come out ordered by AdminID.
            pst = conn.prepareStatement("SELECT Admin.AdminID, Admin.FullName, Gender.GenderName, "
                    + "Admin.Phone, Admin.Email, Admin.Address, Role.RoleName FROM Admin "
                    + "LEFT JOIN Gender ON Admin.GenderID = Gender.GenderID "
                    + "LEFT JOIN Role ON Admin.RoleID = Role.RoleID ORDER BY Admin.AdminID");
            rs = pst.executeQuery();
            while (rs.next()) {
                model.addRow(new Object[] {rs.getString(1), rs.getString(2), rs.getString(3),
                    rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7)});
            }
        } catch (SQLException ex) {
            showError(ex);
        }
    }

    /**
     * JKelamin and UserRole are bound to GenderID and RoleID, so the caller passes the IDs as text
     * rather than the names shown in the model; Password is stored exactly as given.
     */
    public void addItem(String ID, String Nama, String JKelamin, String Tlp, String Email,
            String Alamat, Timestamp date, String UserRole, String Password) {
        try {
            pst = conn.prepareStatement("INSERT INTO Admin (AdminID, FullName, GenderID, Phone, "
                    + "Email, Address, CreatedAt, RoleID, Password) VALUES (?,?,?,?,?,?,?,?,?)");
            pst.setString(1, ID);
            pst.setString(2, Nama);
            pst.setString(3, JKelamin);
            pst.setString(4, Tlp);
            pst.setString(5, Email);
            pst.setString(6, Alamat);
            pst.setTimestamp(7, date);
            pst.setString(8, UserRole);
            pst.setString(9, Password);
            pst.executeUpdate();
        } catch (SQLException ex) {
            showError(ex);
        }
    }

    public void editItem(String ID, String Nama, String JKelamin, String Tlp, String Email,
            String Alamat, String UserRole) {
        try {
            // CreatedAt and Password keep their values; an ID that matches no row updates nothing
            // and raises no error.
            pst = conn.prepareStatement("UPDATE Admin SET FullName = ?, GenderID = ?, Phone = ?, "
                    + "Email = ?, Address = ?, RoleID = ? WHERE AdminID = ?");
            pst.setString(1, Nama);
            pst.setString(2, JKelamin);
            pst.setString(3, Tlp);
            pst.setString(4, Email);
            pst.setString(5, Alamat);
            pst.setString(6, UserRole);
            pst.setString(7, ID);
            pst.executeUpdate();
        } catch (SQLException ex) {
            showError(ex);
        }
    }

    public void delItem(String ID) {
        try {
            pst = conn.prepareStatement("DELETE FROM Admin WHERE AdminID = ?");
            pst.setString(1, ID);
            pst.executeUpdate();
        } catch (SQLException ex) {
            showError(ex);
        }
    }

    private void showError(SQLException ex) {
        JOptionPane.showMessageDialog(null, "Terjadi Error Pada: \n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
