/*
 * Lets the user pick which admin works as cashier, then opens the sales form for that admin. The
 * constructor builds the widgets, opens a connection and fills jComboBox1 with admin names sorted
 * by name. Their AdminIDs go into cashierID in the same order, shifted by one position because of
 * the placeholder. On OK the dialog closes itself and opens a modal sales form that receives both
 * the chosen name and its ID.
 */
package com.calrorex.swing.transaction;

import com.calrorex.config.connection.ConfigDB;
import com.calrorex.swing.transaction.sales.FSales;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Cashier chooser opened by Log-out: the chosen admin becomes the cashier of a new sales form.
 */
public class SelectCashier extends JDialog {

    Connection conn;
    PreparedStatement pst;
    ResultSet rs;
    /**
     * AdminID of each cashier, in the order of jComboBox1 after its placeholder.
     */
    private final List<Integer> cashierID = new ArrayList<>();

    public SelectCashier(Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run before showCashier, which appends to the combo whose placeholder
        // it creates.
        initComponents();
        conn = new ConfigDB().getConnection();
        showCashier();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel3 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jButton1 = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Pilih Kasir");

        jLabel1.setFont(new Font("Liberation Sans", 0, 18)); // NOI18N
        jLabel1.setText("Pilih Kasir");
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setFont(new Font("Liberation Sans", 0, 14)); // NOI18N
        jLabel2.setText("Kasir :");
        jLabel2.setName("jLabel2"); // NOI18N

        jComboBox1.setFont(new Font("Liberation Sans", 0, 14)); // NOI18N
        // The placeholder holds index 0, which the OK handler treats as nothing chosen.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "<Pilih Kasir>" }));
        jComboBox1.setName("jComboBox1"); // NOI18N

        jLabel3.setFont(new Font("Liberation Sans", 0, 14)); // NOI18N
        jLabel3.setText("Menu :");
        jLabel3.setName("jLabel3"); // NOI18N

        jComboBox2.setFont(new Font("Liberation Sans", 0, 14)); // NOI18N
        jComboBox2.setModel(new DefaultComboBoxModel<>(new String[] { "Penjualan Barang" }));
        jComboBox2.setName("jComboBox2"); // NOI18N

        jButton1.setFont(new Font("Liberation Sans", 0, 14)); // NOI18N
        jButton1.setText("Ok");
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Both combos share a preferred width of 250 and stretch with the dialog; the button keeps
        // 80 pixels and sits at the trailing edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel2)
                            .add(jLabel3))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jComboBox1, 0, 250, Short.MAX_VALUE)
                            .add(jComboBox2, 0, 250, Short.MAX_VALUE)))
                    .add(GroupLayout.TRAILING, jButton1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(jButton1)
                .addContainerGap())
        );

        // pack sizes the dialog from the layout first, so setLocationRelativeTo(null) can centre
        // it on the screen.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the sales form of the chosen menu, with the chosen admin as its cashier.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Index 0 is the placeholder and -1 means no selection, so both are refused and focus
        // returns to the combo.
        if (jComboBox1.getSelectedIndex() < 1) {
            JOptionPane.showMessageDialog(this, "Kasir Harus Dipilih");
            jComboBox1.requestFocus();
        } else {
            // Disposing first takes this dialog off the screen before the modal sales form opens,
            // because its setVisible call blocks until that form closes.
            dispose();
            FSales sales = new FSales(null, true);
            // Both fields are set before setVisible because that call does not return until the
            // modal form is closed.
            sales.txtKasir.setText((String) jComboBox1.getSelectedItem());
            // Subtracting one from the combo index gives the cashierID slot. For example, with
            // entries [<Pilih Kasir>, Andi, Siti] and IDs [9, 5], choosing Siti at index 2 reads
            // cashierID.get(1), which is 5.
            sales.empID = cashierID.get(jComboBox1.getSelectedIndex() - 1);
            sales.setVisible(true);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void showCashier() {
        try {
            // Sorting by FullName sets the combo order, and the ID list follows the same order
            // because both are filled in one pass.
            pst = conn.prepareStatement("SELECT AdminID, FullName FROM Admin ORDER BY FullName");
            rs = pst.executeQuery();
            while (rs.next()) {
                // The ID is added in the same loop step as the name, which keeps position i of
                // cashierID matched to combo index i + 1. With no admins, the combo keeps only its
                // placeholder and OK always refuses.
                cashierID.add(rs.getInt(1));
                jComboBox1.addItem(rs.getString(2));
            }
        } catch (SQLException ex) {
            // After an error, the combo keeps whatever names were added before the failure.
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n" + ex.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected JButton jButton1;
    protected JComboBox<String> jComboBox1;
    public JComboBox<String> jComboBox2;
    protected JLabel jLabel1;
    protected JLabel jLabel2;
    protected JLabel jLabel3;
    // End of variables declaration//GEN-END:variables
}
