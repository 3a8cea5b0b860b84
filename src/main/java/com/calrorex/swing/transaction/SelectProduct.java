/*
 * Shows the result of one query in a read-only table and closes on a double-click on a row. The
 * public constructor supplies the product query joined with unit names, and subclasses pass their
 * own title, headers and query through the protected constructor. After dispose the table and its
 * selection remain, so the caller reads the chosen row from jTable1 once its modal setVisible call
 * returns.
 */
package com.calrorex.swing.transaction;

import com.calrorex.config.connection.ConfigDB;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Product picker of the sales forms. A double-click on a row closes the dialog and leaves that
 * row selected, so the caller, whose setVisible(true) then returns, reads it from jTable1.
 */
public class SelectProduct extends JDialog {

    Connection conn;
    PreparedStatement pst;
    ResultSet rs;

    public SelectProduct(Frame parent, boolean modal) {
        // The eight headers match the eight selected columns, which showDataItem reads by
        // position.
        this(parent, modal, "Pilih Barang", new String[] {"ID", "Kode Satuan", "Nama Barang",
            "Harga Jual", "Harga Beli", "Netto", "Stok", "Satuan"},
            "SELECT Products.ProductID, Products.UnitID, Products.ProdName, Products.SellPrice, "
            + "Products.CostPrice, Products.Netto, Products.Stock, ProdUnit.UnitName FROM Products "
            + "LEFT JOIN ProdUnit ON Products.UnitID = ProdUnit.UnitID ORDER BY Products.ProdName");
    }

    /**
     * Every cell is the query's column as a String, in the query's order.
     */
    protected SelectProduct(Frame parent, boolean modal, String title, String[] columns, String sql) {
        super(parent, modal);
        initComponents();
        // initComponents sets no title, so the one passed in here is the dialog's only title.
        setTitle(title);
        conn = new ConfigDB().getConnection();
        // This runs inside the constructor, so the rows are loaded before the caller makes the
        // dialog visible.
        showDataItem(columns, sql);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        jLabel1.setFont(new Font("Liberation Sans", 0, 18)); // NOI18N
        jLabel1.setText("Klik Dua Kali Pada Data Yang Dipilih");
        jLabel1.setName("jLabel1"); // NOI18N

        jTable1.setFont(new Font("Liberation Sans", 0, 15)); // NOI18N
        jTable1.setRowHeight(23);
        // Every DefaultTableModel column reports Object as its class. Removing the editor for
        // Object therefore keeps all cells read-only and stops a double-click from starting a cell
        // edit.
        jTable1.setDefaultEditor(Object.class, null);
        jTable1.setName("jTable1"); // NOI18N
        // Columns cannot be dragged, so view column indexes stay equal to model indexes and a
        // caller reading column 0 or 6 gets that query column.
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 860, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // Only a double-click with a row selected closes the dialog; a single click just selects,
        // and a double-click with nothing selected does nothing.
        if (evt.getClickCount() == 2 && jTable1.getSelectedRow() != -1) {
            dispose();
        }
    }//GEN-LAST:event_jTable1MouseClicked

    private void showDataItem(String[] columns, String sql) {
        DefaultTableModel model = new DefaultTableModel(null, columns);
        try {
            pst = conn.prepareStatement(sql);
            rs = pst.executeQuery();
            while (rs.next()) {
                // There is one cell per header: query column i + 1 goes to cell i. The query must
                // select at least as many columns as there are headers, in header order, and any
                // extra query columns are ignored.
                String[] row = new String[columns.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getString(i + 1);
                }
                model.addRow(row);
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n" + ex.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
        }
        // This is set outside the try, so even after an error the table shows the headers and any
        // rows read before it.
        jTable1.setModel(model);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected JLabel jLabel1;
    protected JScrollPane jScrollPane1;
    /**
     * Public so the opening form can read the selected row after the dialog closes.
     */
    public JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
