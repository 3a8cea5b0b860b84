/*
 * Maintains admin records in a database through a modal dialog with two tabs: Entry Data holds a
 * form, and View Data shows a table whose model belongs to a CAdmin instance. The constructor
 * builds the widgets, opens a connection through ConfigDB, fills the role and gender combo boxes
 * from the Role and Gender tables, and then calls initForms to load the table and clear the form.
 * Clicking a row copies that admin into the form. The Simpan and Edit buttons validate the form,
 * while Hapus needs a selected row. Simpan and Edit turn the chosen gender and role names into IDs
 * with queries on the same connection, then hand the values to CAdmin. After each of the three
 * actions, initForms reloads the table and clears the form. Every query in this class reuses the
 * shared pst and rs fields, so they only hold the latest statement and result.
 */
package com.calrorex.swing.manager;

import com.calrorex.config.connection.ConfigDB;
import com.calrorex.config.controller.CAdmin;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableModel;

/**
 * Runs as a modal JDialog over a parent frame; both the Keluar button and the close box dispose
 * it.
 */
public class ViewAdmin extends javax.swing.JDialog {

    /**
     * Single connection opened in the constructor and used by every lookup in this class; it must
     * be set before showRole, showGender or any handler runs.
     */
    Connection conn;
    PreparedStatement pst;
    ResultSet rs;
    
    /**
     * Owns the table model shown in jTable1 and does the add, edit, delete and reload work; the
     * dialog only gathers and passes values.
     */
    CAdmin cAdmin = new CAdmin();
    
    public ViewAdmin(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        // The connection is opened after initComponents but before showRole and showGender, which
        // query through it and add to combo boxes that initComponents must already have created.
        conn = new ConfigDB().getConnection();
        showRole();
        showGender();
        // initForms runs last so the table is loaded and both combo boxes, which now hold database
        // names after their placeholders, are reset to those placeholders.
        initForms();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        txtNL = new JTextField();
        jLabel4 = new JLabel();
        txtEMail = new JTextField();
        jLabel5 = new JLabel();
        txtNoTelp = new JTextField();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel9 = new JLabel();
        cmbRole = new JComboBox<>();
        jScrollPane2 = new JScrollPane();
        txtAlamat = new JTextArea();
        cmbJKelamin = new JComboBox<>();
        jPasswordField1 = new JPasswordField();
        jLabel8 = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();

        // Closing the window disposes only this dialog; main adds its own listener that exits the
        // JVM on the close box.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        jPanel1.setFont(new Font("Liberation Sans", Font.PLAIN, 12)); // NOI18N

        jLabel3.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel3.setText("Nama Lengkap :");

        txtNL.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N

        jLabel4.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel4.setText("J. Kelamin :");

        txtEMail.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N

        jLabel5.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel5.setText("E-Mail :");

        txtNoTelp.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N

        jLabel6.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel6.setText("No. Telp :");

        jLabel7.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel7.setText("Alamat :");

        jLabel9.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel9.setText("Role :");

        cmbRole.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        // The popup shows five entries before it starts to scroll.
        cmbRole.setMaximumRowCount(5);
        // The placeholder is item 0. The Simpan and Edit checks and initForms compare against this
        // exact text, so any change here must be made in all of them.
        cmbRole.setModel(new DefaultComboBoxModel<>(new String[] { "<Pilih Role>" }));
        cmbRole.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                cmbRolePopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
        });
        cmbRole.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbRoleActionPerformed(evt);
            }
        });

        txtAlamat.setColumns(20);
        txtAlamat.setRows(5);
        jScrollPane2.setViewportView(txtAlamat);

        cmbJKelamin.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        cmbJKelamin.setMaximumRowCount(5);
        // The gender placeholder is item 0 and is matched by its exact text in the save checks and
        // in initForms, like the role placeholder.
        cmbJKelamin.setModel(new DefaultComboBoxModel<>(new String[] { "<Pilih Data>" }));
        cmbJKelamin.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                cmbJKelaminPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
        });

        jPasswordField1.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jPasswordField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPasswordField1ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel8.setText("Password :");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel7)
                    .addComponent(jLabel9)
                    .addComponent(jLabel5)
                    .addComponent(jLabel8))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(cmbRole, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(cmbJKelamin, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                        .addGap(34, 34, 34)
                        .addComponent(jLabel6)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(txtNoTelp))
                    .addComponent(txtNL)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE)
                    .addComponent(txtEMail)
                    .addComponent(jPasswordField1))
                .addContainerGap(21, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtNL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(cmbJKelamin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtNoTelp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txtEMail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(cmbRole, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jPasswordField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8))
                .addGap(104, 104, 104))
        );

        // Entry Data becomes tab 0, and View Data, added below, becomes tab 1.
        jTabbedPane1.addTab("Entry Data", jPanel1);

        // This placeholder model is replaced in initForms by the model owned by cAdmin.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // With resizing off, the preferred widths set in tableRenderer are kept. Their total is
        // 50+290+100+155+255+250+100 = 1200 pixels, wider than the 700-pixel preferred width of
        // the scroll pane, so the table scrolls horizontally.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jTextField1.setFont(new Font("Liberation Sans", Font.PLAIN, 12)); // NOI18N

        jLabel2.setFont(new Font("Liberation Sans", Font.PLAIN, 12)); // NOI18N
        jLabel2.setText("Cari Data :");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jLabel2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 302, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                .addGap(67, 67, 67))
        );

        jTabbedPane1.addTab("View Data", jPanel2);

        jLabel1.setFont(new Font("Liberation Sans", Font.PLAIN, 36)); // NOI18N
        // getResource returns null when the icon is not on the classpath, and ImageIcon then
        // throws a NullPointerException, so the dialog cannot be built without this file.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/resources/icon/icons8-management-48.png"))); // NOI18N
        jLabel1.setText("Data Admin");

        jSeparator1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 2));

        jButton1.setFont(new Font("Liberation Sans", Font.PLAIN, 16)); // NOI18N
        jButton1.setText("Keluar");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Liberation Sans", Font.PLAIN, 16)); // NOI18N
        jButton2.setText("Hapus");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Liberation Sans", Font.PLAIN, 16)); // NOI18N
        jButton3.setText("Edit");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("Liberation Sans", Font.PLAIN, 16)); // NOI18N
        jButton4.setText("Simpan");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jTabbedPane1)
            .addComponent(jSeparator1)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addGap(24, 24, 24))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 622, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 426, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton3)
                    .addComponent(jButton4)
                    .addComponent(jButton1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the preferred sizes set in the layouts above, and the next line
        // centres it on screen because no relative component is given.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Any answer other than yes, including closing the prompt, leaves the dialog open.
        if (JOptionPane.showConfirmDialog(null, "Keluar Dari Menu Ini..?", "Perhatian", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            dispose();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Deletes the selected admin after confirmation. Column 0 of the row supplies the ID passed to
     * delItem, and the name in column 1 is only shown in the prompt.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // getSelectedRow returns -1 when nothing is selected; that case is reported before any
        // cell is read.
        if (jTable1.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(null, "Data Tidak Dipilih");
        } else if (JOptionPane.showConfirmDialog(null, jTable1.getValueAt(jTable1.getSelectedRow(), 1) + " Ini Akan Dihapus..?", "Perhatian", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            // The ID cell is cast to String, so column 0 of the model must hold strings; any other
            // type throws ClassCastException.
            cAdmin.delItem((String) jTable1.getValueAt(jTable1.getSelectedRow(), 0));
            // initForms reloads the rows from CAdmin so the deleted admin no longer appears, and
            // clears the form.
            initForms();
            JOptionPane.showMessageDialog(null, "Data Berhasil Dihapus...");
            tableRenderer();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Updates the selected admin. The checks run in order, and the first failure shows a message
     * and moves focus to that field. E-mail is not checked, and neither the password nor a
     * timestamp is passed to editItem.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
          if (jTable1.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(this, "Data Harus Dipilih Dulu.");
        }  else  if (txtNL.getText().isEmpty()){
            JOptionPane.showMessageDialog(this, "Nama Lengkap Harus Diisi");
            txtNL.requestFocus();
        } else if (cmbJKelamin.getSelectedItem().equals("<Pilih Data>")) {
            JOptionPane.showMessageDialog(this, "Jenis Kelamin Harus Diisi");
            cmbJKelamin.requestFocus();
        } else if (txtNoTelp.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "No. Telepon Harus Diisi");
            txtNoTelp.requestFocus();
        }else if (txtAlamat.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this,"Alamat Harus Harus Diisi");
            txtAlamat.requestFocus();
        } else if ("<Pilih Role>".equals(cmbRole.getSelectedItem())) {
            JOptionPane.showMessageDialog(this, "Satuan Barang Harus Diisi");
            cmbRole.requestFocus();
        } else {  
            // The ID is taken from column 0 of the row selected when the button is pressed, not
            // from the form, so that row is the one updated.
            String ID = (String) jTable1.getValueAt(jTable1.getSelectedRow(), 0);
            String Nama = txtNL.getText();
            String Tlp = txtNoTelp.getText();
            String Email = txtEMail.getText();
            String Alamat = txtAlamat.getText();

            // Each lookup turns the displayed name into its ID. It returns null when no row
            // matches or the query fails, and that null is passed on to CAdmin.
            String JKelamin= getGenderID();
            String UserRole= getRoleID();

            cAdmin.editItem(ID, Nama, JKelamin, Tlp, Email, Alamat, UserRole);
            JOptionPane.showMessageDialog(null, "Data Telah Disimpan");
            // Clears the form and reloads the table so the edited values are shown.
            initForms();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Adds a new admin using the same checks, in the same order, as Edit, apart from the
     * row-selection check. E-mail and password are not checked and may be empty.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
         if (txtNL.getText().isEmpty()){
            JOptionPane.showMessageDialog(this, "Nama Lengkap Harus Diisi");
            txtNL.requestFocus();
        } else if (cmbJKelamin.getSelectedItem().equals("<Pilih Data>")) {
            JOptionPane.showMessageDialog(this, "Jenis Kelamin Harus Diisi");
            cmbJKelamin.requestFocus();
        } else if (txtNoTelp.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "No. Telepon Harus Diisi");
            txtNoTelp.requestFocus();
        }else if (txtAlamat.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this,"Alamat Harus Harus Diisi");
            txtAlamat.requestFocus();
        } else if ("<Pilih Role>".equals(cmbRole.getSelectedItem())) {
            JOptionPane.showMessageDialog(this, "Satuan Barang Harus Diisi");
            cmbRole.requestFocus();
        } else {  
            // ID is passed as null; what gets stored for it is left to CAdmin.addItem.
            String ID   = null;
            String Nama = txtNL.getText();
            String Tlp = txtNoTelp.getText();
            String Email = txtEMail.getText();
            String Alamat = txtAlamat.getText();
            // getText on the password field returns its content as a plain String.
            String Password = jPasswordField1.getText();
            
            // Stores the current time with millisecond precision.
            java.sql.Timestamp date = new java.sql.Timestamp(new Date().getTime());

            String JKelamin= getGenderID();
            // As in Edit, a failed or unmatched lookup passes null to addItem.
            String UserRole= getRoleID();

            cAdmin.addItem(ID, Nama, JKelamin, Tlp, Email, Alamat, date, UserRole, Password);
            JOptionPane.showMessageDialog(null, "Data Telah Disimpan");
            // Resetting after the save clears the entered values and refreshes the table with the
            // new row.
            initForms();
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Runs the role lookup when the popup closes; the ID is only printed to standard output and
     * the return value is not kept.
     */
    private void cmbRolePopupMenuWillBecomeInvisible(PopupMenuEvent evt) {//GEN-FIRST:event_cmbRolePopupMenuWillBecomeInvisible
        getRoleID();
    }//GEN-LAST:event_cmbRolePopupMenuWillBecomeInvisible

    /**
     * A click on a row copies that admin's stored values into the Entry Data form.
     */
    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        getSelectedItem();
    }//GEN-LAST:event_jTable1MouseClicked

    private void cmbRoleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbRoleActionPerformed
        
    }//GEN-LAST:event_cmbRoleActionPerformed

    /**
     * Runs the gender lookup when the popup closes; as with roles, the ID is printed and not kept.
     */
    private void cmbJKelaminPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {//GEN-FIRST:event_cmbJKelaminPopupMenuWillBecomeInvisible
             getGenderID();
    }//GEN-LAST:event_cmbJKelaminPopupMenuWillBecomeInvisible

    private void jPasswordField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jPasswordField1ActionPerformed
        
    }//GEN-LAST:event_jPasswordField1ActionPerformed

    public static void main(String args[]) {
        
        try {
            // Searches the installed look-and-feels for Nimbus; if none matches, the default stays
            // in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of these failures is logged, and startup continues with whatever look-and-feel
            // is current.
            Logger.getLogger(ViewAdmin.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ViewAdmin.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ViewAdmin.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ViewAdmin.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // The dialog is built on the event dispatch thread, with a new JFrame as its parent that
        // is never shown.
        EventQueue.invokeLater(() -> {
            ViewAdmin dialog = new ViewAdmin(new JFrame(), true);
            // This listener ends the JVM when the close box is used; dispose() does not trigger
            // windowClosing.
            dialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            dialog.setVisible(true);
        });
    }    

    protected JComboBox<String> cmbJKelamin;
    protected JComboBox<String> cmbRole;
    protected JButton jButton1;
    protected JButton jButton2;
    protected JButton jButton3;
    protected JButton jButton4;
    protected JLabel jLabel1;
    protected JLabel jLabel2;
    protected JLabel jLabel3;
    protected JLabel jLabel4;
    protected JLabel jLabel5;
    protected JLabel jLabel6;
    protected JLabel jLabel7;
    protected JLabel jLabel8;
    protected JLabel jLabel9;
    protected JPanel jPanel1;
    protected JPanel jPanel2;
    protected JPasswordField jPasswordField1;
    protected JScrollPane jScrollPane1;
    protected JScrollPane jScrollPane2;
    protected JSeparator jSeparator1;
    protected JTabbedPane jTabbedPane1;
    protected JTable jTable1;
    protected JTextField jTextField1;
    protected JTextArea txtAlamat;
    protected JTextField txtEMail;
    protected JTextField txtNL;
    protected JTextField txtNoTelp;
    
    /**
     * Looks up the Gender row whose GenderName equals the selected item and returns its first
     * column as a string. It returns null when no row matches, such as for the placeholder unless
     * a row has that name. It also returns null when the query throws, after an error dialog has
     * been shown.
     */
    private String getGenderID() {
        String value = null;
        try {
            pst = conn.prepareStatement("SELECT * FROM Gender WHERE GenderName = ?");
            pst.setString(1, (String) cmbJKelamin.getSelectedItem());
            rs = pst.executeQuery();
            // If several rows share the name, only the first one returned is used.
            if (rs.next()) {
                value = rs.getString(1);
                // Each successful lookup also writes the ID to standard output.
                System.out.println(value);
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada: \n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        return value;
    }

    /**
     * Same lookup as getGenderID but against Role and RoleName. It returns the first column of the
     * first match, or null on no match or on an SQLException, which is reported in a dialog.
     */
    private String getRoleID() {
        String value = null;
        try {
            pst = conn.prepareStatement("SELECT * FROM Role WHERE RoleName =?");
            pst.setString(1, (String) cmbRole.getSelectedItem());
            rs = pst.executeQuery();
            if (rs.next()) {
                value = rs.getString(1);
                System.out.println(value);
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada: \n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        return value;
    }
    private String getImagesAndURL(){
        return null;
        
    }
    
    /**
     * Appends the second column of every Gender row after the placeholder, in the order the query
     * returns them. getGenderID later matches the chosen text against GenderName, so lookups
     * succeed only when this column holds that same text. Calling this again would add the names a
     * second time.
     */
    private void showGender() {
        try {
            pst = conn.prepareStatement("SELECT * FROM Gender");
            rs = pst.executeQuery();
            while (rs.next()) {
                cmbJKelamin.addItem(rs.getString(2));
            }
        } catch (SQLException ex) {
            // On failure the error is shown and the combo keeps any names added before the
            // exception.
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada: \n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }

    }
    /**
     * Fills the role combo the same way from the second column of every Role row; getRoleID later
     * matches the chosen text against RoleName.
     */
    private void showRole() {
        try {
            pst = conn.prepareStatement("SELECT * FROM Role");
            rs = pst.executeQuery();
            while (rs.next()) {
                cmbRole.addItem(rs.getString(2));
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada: \n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Binds the table to CAdmin's model, has CAdmin load its rows, restyles the table, and resets
     * every form field and both combo boxes.
     */
    private void initForms() {
        // Setting a model rebuilds the table's columns and drops earlier widths, so tableRenderer
        // must run after it.
        this.jTable1.setModel(cAdmin.model);
        cAdmin.showDataItem();
        tableRenderer();
        
        this.txtNL.setText("");
        this.txtAlamat.setText("");
        this.cmbRole.setSelectedItem("");
        this.txtEMail.setText("");
        this.txtNoTelp.setText("");
        this.jPasswordField1.setText("");
        // The combos return to their placeholder items, which the save checks treat as not chosen.
        this.cmbRole.setSelectedItem("<Pilih Role>");
        this.cmbJKelamin.setSelectedItem("<Pilih Data>");
    }
    
     /**
      * Sets fonts, row height and preferred widths for columns 0 through 6. The model must have at
      * least seven columns, or getColumn throws ArrayIndexOutOfBoundsException.
      */
     private void tableRenderer(){
        jTable1.setFont(new Font("Liberation Sans", Font.PLAIN, 15));
        jTable1.getTableHeader().setSize(20,30);
        jTable1.setRowHeight(23);
        jTable1.getTableHeader().setFont(new Font("Liberation Sans", Font.PLAIN, 15));
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(290);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(100);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(155);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(255);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(250);
        jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);
    }
    
    /**
     * Fills the form from the Admin row whose AdminID equals column 0 of the selected table row.
     * Text fields are read from the result by position: 2 for the name, 4 for the phone, 5 for the
     * e-mail and 6 for the address. The password field is not filled.
     */
    private void getSelectedItem() {
        try {
            pst = conn.prepareStatement("Select * From Admin where AdminID = ?");
            pst.setString(1, (String) jTable1.getValueAt(jTable1.getSelectedRow(), 0));
            rs = pst.executeQuery();
            if (rs.next()) {
                this.txtNL.setText(rs.getString(2));
                this.txtAlamat.setText(rs.getString(6));
                this.txtEMail.setText(rs.getString(5));
                this.txtNoTelp.setText(rs.getString(4));
                // Gender and role are selected by the names in table columns 2 and 6. A name not
                // in a non-editable combo leaves that selection unchanged.
                this.cmbJKelamin.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 2));
                this.cmbRole.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 6));
                
                // These lookups only print the IDs for the selected names; the results are not
                // kept.
                getGenderID();
                getRoleID();
            }

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada: \n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
