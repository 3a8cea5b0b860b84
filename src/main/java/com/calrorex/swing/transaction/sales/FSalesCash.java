/*
 * A modal Swing dialog for one cash sale at a time. The cashier picks a product and a customer
 * from modal pick-list dialogs, then adds rows of qty, unit, price, discount percent and Total to
 * a table, and the Total column feeds the shown subtotal. authPayment checks the inputs.
 * saveDataPayment then writes a Sales row, its SalesDetail rows and the stock decrements in one
 * JDBC transaction on the shared conn, after which a JasperReports invoice is filled for that
 * SaleID. openForms resets everything for the next sale and runs from the constructor, from Baru
 * and from F2. Every query method shares the pst and rs fields, and all money and quantities are
 * whole ints parsed from text.
 */
package com.calrorex.swing.transaction.sales;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceBlue;
import com.calrorex.config.connection.ConfigDB;
import com.calrorex.swing.transaction.SelectCashier;
import com.calrorex.swing.transaction.SelectCustomers;
import com.calrorex.swing.transaction.SelectProduct;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jdesktop.swingx.JXDatePicker;

public class FSalesCash extends JDialog {

    /**
     * Set twice while the dialog is built, first by the constructor and then by openForms. All
     * queries and the save transaction use it. printSalesInvoices asks ConfigDB for a separate
     * connection instead.
     */
    Connection conn;
    /**
     * One statement slot for every method. Each method prepares into it and replaces whatever
     * statement the previous method left there.
     */
    PreparedStatement pst;
    ResultSet rs;
    /**
     * Currency formatter built by decimalFormat for the subtotal and the change. It is only usable
     * after createColumnsOnTable has run, which the constructor ensures through openForms.
     */
    DecimalFormat df;
    DecimalFormatSymbols dfs;
    /**
     * custID is set by selectCustomers and written to Sales.CustID. openForms does not reset it,
     * so it keeps the last chosen customer until another one is picked. empID goes into
     * Sales.EmpID, and nothing in this class assigns it, so it stays 0 unless a caller sets it.
     */
    int discID,custID;
    public int empID;
    String unitItem, itemID;
    /**
     * The clock on jLabel1. Each new sale replaces it, and dispose stops it.
     */
    Timer timer;
    /**
     * Turns the picked sale date into year-month-day text for Sales.SaleDate. This is a different
     * pattern from the day-month-year format the picker displays.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Written to Sales.DiscID. Nothing in this class changes it from 0. Per-row discounts live in
     * table column 5 instead.
     */
    int diskon = 0;
    /**
     * Unit of the last picked product, copied into column 3 of each added row. clearField leaves
     * it alone, so it keeps the previous product's unit until the next pick.
     */
    String satuan = null;

    /**
     * initComponents must run before openForms, because openForms writes into the text fields and
     * the table that initComponents creates.
     */
    public FSalesCash(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // openForms replaces this connection straight away with the one from autoReconnect, and
        // getBillNumber runs on that second one.
        conn = new ConfigDB().getConnection();
        openForms();
    }

    /**
     * Builds every widget and nests one GroupLayout per panel. The table model set here is
     * replaced by createColumnsOnTable with different header titles, so code reads the table by
     * column index, never by title.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jLabel4 = new JLabel();
        txtKasir = new JTextField();
        jLabel5 = new JLabel();
        txtNoStruk = new JTextField();
        jLabel6 = new JLabel();
        jXDatePicker1 = new JXDatePicker();
        jComboBox1 = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        txtSubtotal = new JTextField();
        jPanel5 = new JPanel();
        jLabel7 = new JLabel();
        txtIdCust = new JTextField();
        jLabel9 = new JLabel();
        txtNamaCust = new JTextField();
        jLabel11 = new JLabel();
        txtKontakCust = new JTextField();
        jButton3 = new JButton();
        jPanel6 = new JPanel();
        jLabel14 = new JLabel();
        txtIdBarang = new JTextField();
        jLabel15 = new JLabel();
        txtNamaBarang = new JTextField();
        jLabel16 = new JLabel();
        txtStok = new JTextField();
        jButton1 = new JButton();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        txtQty = new JTextField();
        txtDiscPersen = new JTextField();
        txtHargaJual = new JTextField();
        jButton2 = new JButton();
        txtHasilDiskon = new JTextField();
        jPanel3 = new JPanel();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jButton14 = new JButton();
        jButton9 = new JButton();
        jButton5 = new JButton();
        txtUangTunai = new JTextField();
        jLabel8 = new JLabel();

        // Closing the window goes through the dispose override near the end of the class, which
        // stops the clock timer.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setResizable(false);
        // A KeyListener on the dialog only gets events while the dialog itself holds focus. While
        // a text field is focused, F1, F2, F5 and Esc go to that field instead.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                formKeyReleased(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1"); // NOI18N

        jLabel2.setFont(new Font("Liberation Sans", Font.PLAIN, 18)); // NOI18N
        // The icon is loaded from the classpath, unlike the ok and error icons, which are read
        // from a path under the working directory.
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/com/resources/icon/icons8-buying-30.png"))); // NOI18N
        jLabel2.setText("Menu Transaksi Penjualan Barang");
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel3.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        // The clock label. startTimer rewrites its text every 100 ms.
        jLabel1.setFont(new Font("Liberation Sans", Font.PLAIN, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setName("jLabel1"); // NOI18N

        GroupLayout layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel2, GroupLayout.PREFERRED_SIZE, 423, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 562, Short.MAX_VALUE)
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(GroupLayout.TRAILING, jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel4.setBorder(BorderFactory.createTitledBorder(null, "Detail Penjualan", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 14))); // NOI18N
        jPanel4.setName("jPanel4"); // NOI18N

        jLabel4.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel4.setText("Kasir :");
        jLabel4.setName("jLabel4"); // NOI18N

        txtKasir.setEditable(false);
        txtKasir.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtKasir.setName("txtKasir"); // NOI18N

        jLabel5.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel5.setText("No. Struk :");
        jLabel5.setName("jLabel5"); // NOI18N

        txtNoStruk.setEditable(false);
        txtNoStruk.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtNoStruk.setName("txtNoStruk"); // NOI18N

        jLabel6.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel6.setText("Tgl. Jual :");
        jLabel6.setName("jLabel6"); // NOI18N

        jXDatePicker1.setName("jXDatePicker1"); // NOI18N
        // Sets only how the picker shows and parses dates. saveDataPayment formats the stored date
        // with dateFormat.
        jXDatePicker1.setFormats(new String[] {"dd-MM-yyyy"});

        jComboBox1.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jComboBox1.setMaximumRowCount(5);
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "Tunai", "Kredit" }));
        jComboBox1.setName("jComboBox1"); // NOI18N

        GroupLayout layout1 = new GroupLayout(jPanel4);
        jPanel4.setLayout(layout1);

        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.LEADING)
            .add(layout1.createSequentialGroup()
                .addContainerGap()
                .add(layout1.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel4)
                    .add(jLabel5)
                .add(jLabel6))
                .add(18, 18, Short.MAX_VALUE)
                .add(layout1.createParallelGroup(GroupLayout.LEADING, false)
                    .add(txtKasir, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .add(jXDatePicker1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout1.createSequentialGroup()
                        .add(txtNoStruk, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                    .add(jComboBox1, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .add(546, 546, 546))
        );

        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.LEADING)
            .add(layout1.createSequentialGroup()
                .addContainerGap()
                .add(layout1.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(txtKasir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(6, 6, 6)
                .add(layout1.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(txtNoStruk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout1.createParallelGroup(GroupLayout.BASELINE)
                    .add(jXDatePicker1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // This model lasts only until the constructor calls openForms, which swaps in the
        // seven-column model from createColumnsOnTable.
        jTable1.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {
                "ID. Barang", "Nama", "Jumlah", "Satuan", "Harga Jual", "Diskon", "Total"
            }
        ));
        // tableRenderer later switches this to AUTO_RESIZE_ALL_COLUMNS for the replacement model.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.setName("jTable1"); // NOI18N
        jTable1.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(jTable1);

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Subtotal", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 14))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N

        txtSubtotal.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtSubtotal.setHorizontalAlignment(SwingConstants.RIGHT);
        txtSubtotal.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        txtSubtotal.setName("txtSubtotal"); // NOI18N

        GroupLayout layout2 = new GroupLayout(jPanel2);
        jPanel2.setLayout(layout2);

        layout2.setHorizontalGroup(
            layout2.createParallelGroup(GroupLayout.LEADING)
            .add(layout2.createSequentialGroup()
                .addContainerGap()
                .add(txtSubtotal)
                .addContainerGap())
        );

        layout2.setVerticalGroup(
            layout2.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout2.createSequentialGroup()
                .addContainerGap()
                .add(txtSubtotal)
                .addContainerGap())
        );

        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "Data Pelanggan", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 14))); // NOI18N
        jPanel5.setName("jPanel5"); // NOI18N

        jLabel7.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel7.setText("ID. Pelg. :");
        jLabel7.setName("jLabel7"); // NOI18N

        txtIdCust.setEditable(false);
        txtIdCust.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtIdCust.setName("txtIdCust"); // NOI18N

        jLabel9.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel9.setText("Nama :");
        jLabel9.setName("jLabel9"); // NOI18N

        txtNamaCust.setEditable(false);
        txtNamaCust.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtNamaCust.setName("txtNamaCust"); // NOI18N

        jLabel11.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel11.setText("Kontak :");
        jLabel11.setName("jLabel11"); // NOI18N

        txtKontakCust.setEditable(false);
        txtKontakCust.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtKontakCust.setName("txtKontakCust"); // NOI18N

        jButton3.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jButton3.setText("Cari");
        jButton3.setName("jButton3"); // NOI18N
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout layout3 = new GroupLayout(jPanel5);
        jPanel5.setLayout(layout3);

        layout3.setHorizontalGroup(
            layout3.createParallelGroup(GroupLayout.LEADING)
            .add(layout3.createSequentialGroup()
                .addContainerGap()
                .add(layout3.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel7)
                    .add(jLabel9)
                    .add(jLabel11))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout3.createParallelGroup(GroupLayout.LEADING, false)
                    .add(GroupLayout.TRAILING, txtNamaCust)
                    .add(layout3.createSequentialGroup()
                        .add(txtIdCust, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jButton3, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
                    .add(txtKontakCust))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        layout3.setVerticalGroup(
            layout3.createParallelGroup(GroupLayout.LEADING)
            .add(layout3.createSequentialGroup()
                .addContainerGap()
                .add(layout3.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel7)
                    .add(txtIdCust, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jButton3))
                .add(6, 6, 6)
                .add(layout3.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel9)
                    .add(txtNamaCust, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout3.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(txtKontakCust, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel6.setBorder(BorderFactory.createTitledBorder(null, "Detail Barang", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.PLAIN, 14))); // NOI18N
        jPanel6.setName("jPanel6"); // NOI18N

        jLabel14.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel14.setText("ID. Barang :");
        jLabel14.setName("jLabel14"); // NOI18N

        txtIdBarang.setEditable(false);
        txtIdBarang.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtIdBarang.setName("txtIdBarang"); // NOI18N

        jLabel15.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel15.setText("Nama :");
        jLabel15.setName("jLabel15"); // NOI18N

        txtNamaBarang.setEditable(false);
        txtNamaBarang.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtNamaBarang.setName("txtNamaBarang"); // NOI18N
        txtNamaBarang.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtNamaBarangActionPerformed(evt);
            }
        });

        jLabel16.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel16.setText("Stok :");
        jLabel16.setName("jLabel16"); // NOI18N

        txtStok.setEditable(false);
        txtStok.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtStok.setName("txtStok"); // NOI18N

        jButton1.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jButton1.setText("Cari");
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel17.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel17.setText("Harga Jual :");
        jLabel17.setName("jLabel17"); // NOI18N

        jLabel18.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel18.setText("Diskon :");
        jLabel18.setName("jLabel18"); // NOI18N

        jLabel19.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jLabel19.setText("Quantity :");
        jLabel19.setName("jLabel19"); // NOI18N

        // keyTyped limits the quantity to digits. keyPressed on the Down arrow adds the row, just
        // like the Ok button.
        txtQty.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtQty.setName("txtQty"); // NOI18N
        txtQty.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtQtyKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtQtyKeyTyped(evt);
            }
        });

        txtDiscPersen.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtDiscPersen.setHorizontalAlignment(SwingConstants.CENTER);
        txtDiscPersen.setName("txtDiscPersen"); // NOI18N
        // The discount field has no digit filter. getTotalAfterDiscount parses it with parseInt,
        // which throws NumberFormatException for text that is not a whole number.
        txtDiscPersen.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtDiscPersenKeyReleased(evt);
            }
        });

        // Read-only and filled from the product pick list. insertDataIntoTable parses it as an int
        // price.
        txtHargaJual.setEditable(false);
        txtHargaJual.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtHargaJual.setName("txtHargaJual"); // NOI18N

        jButton2.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        jButton2.setText("Ok");
        jButton2.setName("jButton2"); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // openForms clears this field, but no code in this class writes a value into it.
        txtHasilDiskon.setEditable(false);
        txtHasilDiskon.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtHasilDiskon.setName("txtHasilDiskon"); // NOI18N
        txtHasilDiskon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtHasilDiskonActionPerformed(evt);
            }
        });

        GroupLayout layout4 = new GroupLayout(jPanel6);
        jPanel6.setLayout(layout4);

        layout4.setHorizontalGroup(
            layout4.createParallelGroup(GroupLayout.LEADING)
            .add(layout4.createSequentialGroup()
                .addContainerGap()
                .add(layout4.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel14)
                    .add(jLabel15)
                    .add(jLabel16))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout4.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout4.createSequentialGroup()
                        .add(txtIdBarang)
                        .add(32, 32, 32)
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                    .add(txtNamaBarang)
                .add(GroupLayout.LEADING, txtStok))
                .add(18, 18, 18)
                .add(layout4.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel18)
                    .add(jLabel17)
                    .add(jLabel19))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout4.createParallelGroup(GroupLayout.LEADING, false)
                .add(GroupLayout.TRAILING, layout4.createSequentialGroup()
                    .add(txtQty)
                    .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton2, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, layout4.createSequentialGroup()
                        .add(txtDiscPersen)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                .add(txtHasilDiskon, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, txtHargaJual, GroupLayout.PREFERRED_SIZE, 258, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            );

        layout4.setVerticalGroup(
            layout4.createParallelGroup(GroupLayout.LEADING)
            .add(layout4.createSequentialGroup()
                .addContainerGap()
                .add(layout4.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel14)
                    .add(txtIdBarang, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jButton1)
                    .add(jLabel17)
                    .add(txtHargaJual, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(6, 6, 6)
                .add(layout4.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel15)
                    .add(txtNamaBarang, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel18)
                    .add(txtDiscPersen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(txtHasilDiskon, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout4.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel16)
                    .add(txtStok, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel19)
                    .add(txtQty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(jButton2))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setName("jPanel3"); // NOI18N

        jButton7.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton7.setText("Keluar");
        jButton7.setName("jButton7"); // NOI18N
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton8.setText("Log-out");
        jButton8.setName("jButton8"); // NOI18N
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton10.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton10.setText("Print");
        jButton10.setName("jButton10"); // NOI18N
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        // The +, -, X and = buttons act on the selected table row or on the change. They run
        // plusOption, minusOption, cancelOption and calculatePayment.
        jButton11.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton11.setText("+");
        jButton11.setName("jButton11"); // NOI18N
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton12.setText("-");
        jButton12.setName("jButton12"); // NOI18N
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton13.setText("X");
        jButton13.setName("jButton13"); // NOI18N
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setFont(new Font("Liberation Sans", Font.PLAIN, 17)); // NOI18N
        jButton14.setText("=");
        jButton14.setName("jButton14"); // NOI18N
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        GroupLayout layout5 = new GroupLayout(jPanel3);
        jPanel3.setLayout(layout5);

        layout5.setHorizontalGroup(
            layout5.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout5.createSequentialGroup()
                .add(jButton11, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton12, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton13, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton14, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton10, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton8, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton7, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
        );

        layout5.setVerticalGroup(
            layout5.createParallelGroup(GroupLayout.LEADING)
            .add(layout5.createParallelGroup(GroupLayout.BASELINE)
                .add(jButton7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Bayar runs authPayment. After a successful save it stays disabled until Baru or F2
        // starts a new sale.
        jButton9.setFont(new Font("Liberation Sans", Font.PLAIN, 20)); // NOI18N
        jButton9.setIcon(new ImageIcon(getClass().getResource("/com/resources/icon/icons8-bill-48.png"))); // NOI18N
        jButton9.setText("Bayar ");
        jButton9.setName("jButton9"); // NOI18N
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Liberation Sans", Font.PLAIN, 20)); // NOI18N
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/resources/icon/icons8-synchronize-48.png"))); // NOI18N
        jButton5.setText("Baru ");
        jButton5.setName("jButton5"); // NOI18N
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        txtUangTunai.setFont(new Font("Liberation Sans", Font.PLAIN, 14)); // NOI18N
        txtUangTunai.setName("txtUangTunai"); // NOI18N
        // Only mousePressed does anything, and only when getClickCount is 2, so the second press
        // of a double-click shows the change.
        txtUangTunai.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                txtUangTunaiMousePressed(evt);
            }
            public void mouseClicked(MouseEvent evt) {
                txtUangTunaiMouseClicked(evt);
            }
        });
        // keyTyped filters out non-digits, Down shows the change, and every key release recomputes
        // the change value.
        txtUangTunai.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtUangTunaiKeyTyped(evt);
            }
            public void keyPressed(KeyEvent evt) {
                txtUangTunaiKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtUangTunaiKeyReleased(evt);
            }
        });

        jLabel8.setFont(new Font("Liberation Sans", Font.PLAIN, 36)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Rp.");
        jLabel8.setToolTipText("");
        jLabel8.setName("jLabel8"); // NOI18N

        GroupLayout layout6 = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout6);

        layout6.setHorizontalGroup(
            layout6.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(layout6.createSequentialGroup()
                .addContainerGap()
                .add(layout6.createParallelGroup(GroupLayout.TRAILING)
                    .add(jScrollPane1)
                    .add(layout6.createSequentialGroup()
                        .add(jLabel8, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                        .add(3, 3, 3)
                .add(txtUangTunai, GroupLayout.PREFERRED_SIZE, 358, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jButton9)
                        .addPreferredGap(LayoutStyle.RELATED)
                .add(jButton5))
                    .add(GroupLayout.LEADING, layout6.createSequentialGroup()
                        .add(layout6.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jPanel4, GroupLayout.PREFERRED_SIZE, 366, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout6.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );

        layout6.setVerticalGroup(
            layout6.createParallelGroup(GroupLayout.LEADING)
            .add(layout6.createSequentialGroup()
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout6.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout6.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 265, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout6.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, layout6.createParallelGroup(GroupLayout.BASELINE)
                        .add(jButton5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jButton9))
                    .add(txtUangTunai, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .add(jLabel8, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // pack must come before setLocationRelativeTo so that the size is known. A null argument
        // centres the dialog on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Re-enables Pay, which authPayment turns off after a save. F2 in formKeyPressed runs the same
     * two steps.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        openForms();
        jButton9.setEnabled(true);
    }

    /**
     * Keluar only hides the dialog and does not dispose it, so the clock timer keeps running. The
     * current rows also stay in place if the same instance is shown again.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        authPayment();
    }

    /**
     * SelectProduct is modal, so setVisible blocks until it closes, and the chosen row is read
     * afterwards. With no selection, getSelectedRow gives -1 and getValueAt throws
     * ArrayIndexOutOfBoundsException. The catch swallows it and the fields stay unchanged.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        try{
            SelectProduct sp = new SelectProduct(null, true);
            sp.setVisible(true);
            int i = sp.jTable1.getSelectedRow();
            // The picker's columns 0, 2, 3, 6 and 7 hold id, name, price, stock and unit, and each
            // cast assumes a String cell. These locals hide the fields of the same names, so
            // itemID and unitItem on the class are not set here.
            String itemID = (String) sp.jTable1.getValueAt(i, 0);
            String itemName = (String) sp.jTable1.getValueAt(i, 2);
            String itemPrice = (String) sp.jTable1.getValueAt(i, 3);
            String itemStock = (String) sp.jTable1.getValueAt(i, 6);
            String unitItem = (String) sp.jTable1.getValueAt(i,7);

            txtIdBarang.setText(itemID);
            txtNamaBarang.setText(itemName);
            txtHargaJual.setText(itemPrice);
            txtStok.setText(itemStock);
            // Each pick resets the discount to "0", because clearField leaves the previous row's
            // discount in the field.
            txtDiscPersen.setText("0");
            satuan = unitItem;
            // Moving focus to the quantity field lets the cashier type a number and press Down to
            // add the row.
            txtQty.requestFocus();
            sp.dispose();
        }catch(ArrayIndexOutOfBoundsException e){}
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        selectCustomers();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        insertDataIntoTable();
    }

    /**
     * Consuming the keyTyped event keeps the character out of the field. Only digits, Backspace
     * and Delete get through, so typed cash is a plain whole number for parseInt.
     */
    private void txtUangTunaiKeyTyped(KeyEvent evt) {
        char key = evt.getKeyChar();
        if(!((Character.isDigit(key)) || (key == KeyEvent.VK_BACK_SPACE ) || (key == KeyEvent.VK_DELETE))) {
            evt.consume();
        }
    }

    private void txtDiscPersenKeyReleased(KeyEvent evt) {
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        logOut();
    }

    /**
     * Keyboard shortcuts for the dialog: Esc closes it, F1 pays, F2 starts a new sale and F5 logs
     * out.
     */
    private void formKeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            // Esc disposes the dialog, unlike Keluar, which only hides it. The dispose override
            // stops the clock.
            case KeyEvent.VK_ESCAPE:   this.dispose(); break;
            // Like the buttons: no second payment of a paid sale before a new one starts.
            case KeyEvent.VK_F1:       if (jButton9.isEnabled()) authPayment(); break;
            case KeyEvent.VK_F2:       openForms(); jButton9.setEnabled(true); break;
            case KeyEvent.VK_F5:       logOut(); break;
        }
    }

    private void formKeyReleased(KeyEvent evt) {
    }

    private void txtUangTunaiMouseClicked(MouseEvent evt) {
    }

    /**
     * A double-click registers as two presses. This branch runs on the second one, whose click
     * count is 2.
     */
    private void txtUangTunaiMousePressed(MouseEvent evt) {
        if(evt.getClickCount() == 2) {
            calculatePayment();
        }
    }

    /**
     * Down in the quantity field adds the row, so no mouse is needed after typing a number.
     */
    private void txtQtyKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_DOWN) {
            insertDataIntoTable();
        }
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        // Printing is refused when the cash field is empty or equals the formatted text for zero.
        // The non-short-circuit | evaluates both checks, and both are harmless on empty text.
        if (txtUangTunai.getText().equalsIgnoreCase("Rp. 0.00") | txtUangTunai.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Transaksi Tidak Ada\nBukti Pembayaran Mungkin Tidak Dapat Ditampilkan");
        } else {
            // Prints the sale under the number now in txtNoStruk. After a save, that is the SaleID
            // just written.
            printSalesInvoices();
        }
    }

    /**
     * Down in the cash field shows the change, matching the = button.
     */
    private void txtUangTunaiKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_DOWN) {
            calculatePayment();
        }
    }

    /**
     * Runs on every key release, except on an empty field, which parseInt would refuse. The
     * returned change value is not used here.
     */
    private void txtUangTunaiKeyReleased(KeyEvent evt) {
        if (!txtUangTunai.getText().isEmpty()) getReturnPayment();
    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        plusOption();
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        minusOption();
    }

    private void jButton13ActionPerformed(ActionEvent evt) {
        cancelOption();
    }

    private void jButton14ActionPerformed(ActionEvent evt) {
        calculatePayment();
    }

    /**
     * Same digit filter as the cash field, so the quantity reaches parseInt as a whole number
     * unless it is empty.
     */
    private void txtQtyKeyTyped(KeyEvent evt) {
        char key = evt.getKeyChar();
        if(!((Character.isDigit(key)) || (key==KeyEvent.VK_BACK_SPACE ) || (key==KeyEvent.VK_DELETE))) {
            evt.consume();
        }
    }

    private void txtHasilDiskonActionPerformed(ActionEvent evt) {
    }

    private void txtNamaBarangActionPerformed(ActionEvent evt) {
    }

    /**
     * Launches the dialog on its own. It first looks for Nimbus, but the Plastic XP look and feel
     * installed afterwards always replaces it. An exception from that second install is not caught
     * and leaves main.
     */
    public static void main(String args[]) throws UnsupportedLookAndFeelException {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } 
        catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            JOptionPane.showMessageDialog(null, "Terjadi Error :\n"+ex.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
        }
        
        // The theme must be set before the look and feel is installed so that the theme takes
        // effect.
        PlasticXPLookAndFeel.setPlasticTheme(new ExperienceBlue());
        UIManager.setLookAndFeel(new PlasticXPLookAndFeel());

        // The dialog is built on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater (() -> {
            // A fresh, never-shown JFrame serves as the owner, and the dialog is modal to it.
            FSalesCash dialog = new FSalesCash(new JFrame(), true);
            // Closing the window ends the JVM, because no other window of this launcher would keep
            // the program useful.
            dialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            dialog.setVisible(true);
        });
    }

    /**
     * Replacing the model drops every row. JTable then rebuilds its columns from the new model, so
     * tableRenderer has to run afterwards or its widths would be lost. Each call also restarts the
     * clock and rebuilds the currency formatter.
     */
    protected void createColumnsOnTable() {
        jTable1.setModel(new DefaultTableModel(null,
            new String[] { "ID", "Nama Barang", "Qty", "Satuan", "Harga Jual", "Diskon", "Total" }));
        tableRenderer();
        startTimer();
        decimalFormat();
    }

    /**
     * Declared final because the constructor calls it, which keeps a subclass override from
     * running on a half-built object. It resets every input for a new sale. It replaces the table
     * model, dropping all rows, and fetches a new bill number. The date picker goes back to today.
     */
    protected final void openForms() {
        conn = new ConfigDB().autoReconnect(); // open connection every time when the form is opened...
        createColumnsOnTable();
        txtSubtotal.setEditable(false);
        txtSubtotal.setText("0.00");
        txtUangTunai.setText("");
        txtIdBarang.setText("");
        txtNamaBarang.setText("");
        txtStok.setText("");
        txtDiscPersen.setText("");
        txtHargaJual.setText("");
        txtHasilDiskon.setText("");
        txtQty.setText("");
        // The cash and subtotal fields get very large fonts, 50 and 75 points, so the amounts can
        // be read from a distance.
        txtUangTunai.setFont(new Font("Liberation Sans", Font.PLAIN, 50));
        jXDatePicker1.setFont(new Font("Liberation Sans", Font.PLAIN, 14));
        txtSubtotal.setFont(new Font("Liberation Sans", Font.PLAIN, 75));
        jXDatePicker1.setDate(new Date());
        jPanel3.setSize(281, 20);
        // The bill number is MAX(SaleID) plus one at reset time. saveDataPayment reads it again
        // just before writing.
        txtNoStruk.setText(getBillNumber() + "");
    }

    /**
     * The column indices 0 to 6 assume the seven-column model from createColumnsOnTable; a model
     * with fewer columns would throw here. Under AUTO_RESIZE_ALL_COLUMNS, the preferred widths act
     * as proportions of the viewport width, not fixed pixels.
     */
    protected void tableRenderer() {
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTable1.setFont(new Font("Liberation Sans", Font.PLAIN, 15));
        jTable1.getTableHeader().setSize(20, 30);
        jTable1.setRowHeight(23);
        jTable1.getTableHeader().setFont(new Font("Liberation Sans", Font.PLAIN, 15));

        jTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(400);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(90);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(100);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(100);
        jTable1.getColumnModel().getColumn(6).setPreferredWidth(289);
        jTable1.getColumnModel().getColumn(0).setResizable(false);
        jTable1.getColumnModel().getColumn(1).setResizable(false);
        jTable1.getColumnModel().getColumn(2).setResizable(false);
        jTable1.getColumnModel().getColumn(3).setResizable(false);
        jTable1.getColumnModel().getColumn(4).setResizable(false);
        jTable1.getColumnModel().getColumn(5).setResizable(false);
        jTable1.getColumnModel().getColumn(6).setResizable(false);
    }

    protected void insertDataIntoTable() {
        // The product id is checked first, because only a product pick fills it. The quantity
        // check comes next.
        if (txtIdBarang.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Barang Tidak Ada..\nSilakan Klik Tombol Cari Dan Pilih Barang Pada Tabel");  
            jButton1.requestFocus();
        } else if (txtQty.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Silakan Isi Jumlah Barang Yang Akan Dibeli");
            // Focus moves to the Ok button. The cashier still has to click into the quantity field
            // to type.
            jButton2.requestFocus();
        } else {
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            // Stock is checked against this row's quantity and the rows already holding this
            // product. parseInt throws NumberFormatException if either field is not a whole number.
            if (Integer.parseInt(txtStok.getText()) < getItemFreight(txtIdBarang.getText()) + Integer.parseInt(txtQty.getText())) {
                // txtStok holds the stock shown when the product was picked; it is not read again
                // from the database here, unlike in plusOption. With stock 5, rows already holding
                // 3 and a new qty of 3, the check 5 < 6 refuses the row, while a new qty of 2
                // passes.
                JOptionPane.showMessageDialog(null, "Maaf, Stok Barang Tidak Mencukupi...","Perhatian",JOptionPane.WARNING_MESSAGE);
            } else {
                // Column order is ID, name, Qty, unit, price, discount text, Total, matching
                // createColumnsOnTable. getSubtotal, getItemFreight and the SQL writers read
                // columns 0, 2 and 6 by index. Total is price × qty less the discount percent:
                // price 2500, qty 3 and discount 10 give 6750. The Diskon cell keeps the percent
                // text exactly as typed.
                model.addRow(new Object[]{txtIdBarang.getText(),txtNamaBarang.getText(),Integer.parseInt(txtQty.getText()),satuan,Integer.parseInt(txtHargaJual.getText()),txtDiscPersen.getText(),getTotalAfterDiscount(Integer.parseInt(txtHargaJual.getText()), Integer.parseInt(txtQty.getText()), txtDiscPersen.getText())});
                // clearField refreshes the subtotal from the table and empties the product fields.
                // The discount field keeps its text.
                clearField();
            }
        }
    }

    /**
     * The pattern comes from the default locale's currency format, with only the symbol replaced.
     * In an English default locale, 6750 prints as "Rp. 6,750.00", and separators follow the
     * default locale.
     */
    protected void decimalFormat() {
        df = (DecimalFormat) DecimalFormat.getCurrencyInstance();
		dfs = new DecimalFormatSymbols();
		dfs.setCurrencySymbol("Rp. ");
		df.setDecimalFormatSymbols(dfs);
    }

    /**
     * An empty table gives 0. Rows with totals 6750 and 10800 give 17550.
     */
    protected int getSubtotal() {
        int total = 0;
        for (int i=0; i < jTable1.getRowCount(); i++) {
            // toString before parseInt accepts both the Integer cells from addRow and the ones
            // setItemFreight writes.
            total += Integer.parseInt(jTable1.getValueAt(i, 6).toString());
        }
        return total;
    }

    /**
     * parseInt throws NumberFormatException on empty text or on a value beyond the int range.
     * authPayment checks for empty text before calling this.
     */
    protected int getMoneyCash() {
        return Integer.parseInt(txtUangTunai.getText());
    }

    /**
     * Writes the Sales header row first, then one SalesDetail row per table row, then lowers
     * product stock, all in one transaction: a failure in any step rolls back the others and
     * returns false. The bill number is read again first, since another form may have saved a
     * sale under it, and the detail rows reuse that SaleID from txtNoStruk.
     */
    protected boolean saveDataPayment() {
        try {
            // The stored Time is the moment of payment.
            Time time = new Time(new Date().getTime());
            // The number shown on screen is replaced here, so the saved SaleID, the detail rows
            // and the printed invoice all use this fresh value.
            txtNoStruk.setText(getBillNumber() + "");
            pst = conn.prepareStatement("INSERT INTO Sales (SaleID,SaleDate,Time,EmpID,CustID,Freight,DiscID,MTotal,MCash,MReturn) VALUES (?,?,?,?,?,?,?,?,?,?)");
            pst.setString(1, txtNoStruk.getText());
            pst.setString(2, dateFormat.format(jXDatePicker1.getDate()));
            pst.setTime(3, time);
            pst.setInt(4, empID);
            pst.setInt(5, custID);
            // Freight is the total qty over all rows: rows of 3 and 4 store 7.
            pst.setInt(6, getItemFreight());
            pst.setInt(7, diskon);
            pst.setInt(8, getSubtotal());
            pst.setInt(9, getMoneyCash());
            // MReturn is cash minus subtotal; authPayment refuses cash below the subtotal.
            pst.setInt(10, getReturnPayment());
            // All parameters are set before auto-commit is switched off, so the header insert is
            // the first statement inside the transaction.
            conn.setAutoCommit(false);
            pst.executeUpdate();
            insertDataDetailPayment();
            updateItemStockWhenTransactionSuccess();
            conn.commit();
            // Auto-commit goes back on, so later single queries such as getBillNumber and
            // plusOption commit on their own.
            conn.setAutoCommit(true);
            // This message appears before true is returned, so the cashier sees it before the
            // invoice opens.
            JOptionPane.showMessageDialog(null, "Selamat, Transaksi Penjualan Berhasil...","Informasi",JOptionPane.PLAIN_MESSAGE,getOkIcon());
            return true;
        } catch (SQLException e) {
            // A rollback that itself fails is ignored, so the original error is still the one
            // shown.
            try {
                conn.rollback();
                conn.setAutoCommit(true);
            } catch (SQLException ex) {}
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n"+e.toString(),"Kesalahan",JOptionPane.PLAIN_MESSAGE,getErrorIcon());
            return false;
        }
    }
	
	/**
	 * The path is resolved against the working directory, not the classpath that initComponents
	 * uses for its icons.
	 */
	protected ImageIcon getOkIcon() {
        return new ImageIcon("src/com/resources/icon/icons8-ok-48.png");
    }

    protected ImageIcon getErrorIcon() {
        return new ImageIcon("src/com/resources/icon/icons8-cancel-48.png");
    }

    /**
     * SaleID is parsed to int here, so txtNoStruk must hold a plain number. The value comes from
     * getBillNumber. A failure is thrown to saveDataPayment.
     */
    private void insertDataDetailPayment() throws SQLException {
        pst = conn.prepareStatement("INSERT INTO SalesDetail (SaleID, ProductID, Qty, Total) VALUES (?,?,?,?)");
        int row = jTable1.getRowCount();
        for (int i=0; i<row; i++) {
            pst.setInt(1, Integer.parseInt(txtNoStruk.getText()));
            // Column 0 holds the id text taken from txtIdBarang, so the cast to String holds for
            // rows added by this form.
            pst.setString(2, (String) jTable1.getValueAt(i, 0));
            pst.setInt(3, Integer.parseInt(jTable1.getValueAt(i, 2).toString())); 
            pst.setInt(4, Integer.parseInt(jTable1.getValueAt(i, 6).toString()));
            pst.executeUpdate();
        }
        pst.addBatch();
    }
    
    /**
     * Subtracts each row's qty from that product's stock, one UPDATE per row. A product on two
     * rows is lowered twice: stock 10 with rows of 3 and 2 ends at 5. A failure is thrown to
     * saveDataPayment.
     */
    protected void updateItemStockWhenTransactionSuccess() throws SQLException {
        // The update subtracts in SQL from the stored value, rather than writing back the stock
        // read when the product was picked.
        pst = conn.prepareStatement("UPDATE Products SET Stock = Stock - ? WHERE ProductID = ?");
        for (int i=0; i < jTable1.getRowCount(); i++) {
            pst.setInt(1, Integer.parseInt(jTable1.getValueAt(i, 2).toString()));
            pst.setString(2, jTable1.getValueAt(i, 0).toString());
            pst.executeUpdate();
        }
        pst.addBatch();
    }

    /**
     * An empty Sales table makes MAX return SQL NULL. getInt reads that as 0, which gives bill
     * number 1, and a highest SaleID of 41 gives 42.
     */
    protected int getBillNumber() {
        int billNumber = 1;
        try {
            pst = conn.prepareStatement("SELECT MAX(SaleID) FROM Sales");
            rs = pst.executeQuery();
            // An aggregate query without GROUP BY always returns one row, so the result of next()
            // is not checked.
            rs.next();
            billNumber = rs.getInt(1) + 1;
            rs.close();
            return billNumber;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n"+e.toString(),"Kesalahan",JOptionPane.PLAIN_MESSAGE,getErrorIcon());
        }
        return billNumber;
    }

    /**
     * Compiles the report from the jrxml source under the working directory on every print. It
     * then fills the report with a fresh connection, passing the SaleID text as the parameter.
     */
    protected void printSalesInvoices() {
        try {
            HashMap parameters = new HashMap();
            parameters.put("SaleID", txtNoStruk.getText());
            JasperDesign jasperDesign = JRXmlLoader.load(System.getProperty("user.dir")+"/src/com/resources/jrxml/Invoices.jrxml");
            JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
            // This connection is not conn. It sees the sale only after saveDataPayment has
            // committed, and authPayment calls this method only after that commit.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new ConfigDB().getConnection());
            JasperViewer jasperViewer = new JasperViewer(jasperPrint);

            // Invoices is modal, so setVisible blocks until the cashier closes the invoice window.
            // The viewer's content pane is moved into it before it is shown.
            Invoices ivs = new Invoices(null, true);
            ivs.setContentPane(jasperViewer.getContentPane());
            ivs.setTitle("Struk Penjualan");
            ivs.setResizable(false);
            jasperViewer.setFitPageZoomRatio();
            jasperViewer.setFitWidthZoomRatio();
            ivs.setVisible(true);
        } catch (JRException err) {
            JOptionPane.showMessageDialog(null, "<html><h1>Terjadi Error Pada:</h1></html>\n"+err.toString(),"Kesalahan",JOptionPane.PLAIN_MESSAGE,getErrorIcon());
        }
    }

    /**
     * Cash 20000 against a subtotal of 17550 gives 2450. The result is negative when the cash
     * falls short, and empty cash throws NumberFormatException.
     */
    protected int getReturnPayment() {
        return Integer.parseInt(txtUangTunai.getText()) - getSubtotal();
    }

    protected void calculatePayment() {
        if (txtUangTunai.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Uang Tunai Tidak Ada\nSilakan Masukan Uang Tunai Dahulu, Kemudian Klik Tombol Panah Down","Informasi",JOptionPane.INFORMATION_MESSAGE);
        } else {
            try {
                // The change is shown in a 100-point label, e.g. 2450 as "Rp. 2,450.00" in an
                // English default locale.
                JLabel lbl = new JLabel(df.format(getReturnPayment()));
                lbl.setFont(new Font("Liberation Sans", Font.PLAIN, 100));
                JOptionPane.showMessageDialog(null,lbl,"Uang Kembalian Anda", JOptionPane.PLAIN_MESSAGE);                
            }catch (NumberFormatException e) {}
        }
    }

    /**
     * Sums the Qty column over every row, whatever the product. saveDataPayment stores this as
     * Sales.Freight.
     */
    protected int getItemFreight() {
        int freight = 0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            freight += Integer.parseInt(jTable1.getValueAt(i, 2).toString());
        }
        return freight;
    }

    /**
     * Sums the Qty column over the rows of one product.
     */
    protected int getItemFreight(String prodID) {
        int freight = 0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // The cell is compared with equals. Rows added here hold the id String, so the same id
            // on two rows counts twice.
            if (prodID.equals(jTable1.getValueAt(i, 0))) {
                freight += Integer.parseInt(jTable1.getValueAt(i, 2).toString());
            }
        }
        return freight;
    }

    /**
     * Price × qty less the discount percent, rounded down; an empty discount counts as 0. Price
     * 3000, qty 4 and discount 10 give 10800.
     */
    protected int getTotalAfterDiscount(int price, int qty, String discount) {
        int total = price * qty;
        // The multiplication comes before the division, so rounding happens once: price 999, qty 1
        // and discount 15 give 999 − 14985/100 = 999 − 149 = 850. A discount that is not a whole
        // number makes parseInt throw.
        return discount.isEmpty() ? total : total - total * Integer.parseInt(discount) / 100;
    }

    /**
     * Writes a new qty into a row with its Total, and refreshes the shown subtotal.
     */
    protected void setItemFreight(int row, int qty) {
        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        dtm.setValueAt(qty, row, 2);
        // The Total is recomputed from the row's own stored price in column 4 and discount text in
        // column 5. For price 2500 and discount 10, raising qty to 4 gives 9000.
        dtm.setValueAt(getTotalAfterDiscount(Integer.parseInt(dtm.getValueAt(row, 4).toString()), qty, dtm.getValueAt(row, 5).toString()), row, 6);
        txtSubtotal.setText(df.format(getSubtotal()));
    }

    /**
     * Runs after each added row. The discount field and satuan keep their values, and the next
     * product pick resets the discount to "0".
     */
    protected void clearField() {
        txtSubtotal.setText(df.format(getSubtotal()));
        txtIdBarang.setText("");
        System.out.println(getItemFreight());
        txtNamaBarang.setText("");
        txtStok.setText("");
        txtHargaJual.setText("");
        txtQty.setText("");
    }
    
    /**
     * Writes each row's qty into StockOut, replacing the stored value rather than adding to it.
     * For a product on two rows, the last row's qty remains. Errors are shown, not rethrown, and
     * the updates run outside any transaction started here.
     */
    protected void updateStockOut() {
        try {
            pst = conn.prepareStatement("Update Products Set StockOut = ? Where ProductID = ?");
            for (int i = 0; i < jTable1.getRowCount(); i++) { 
                int qty = Integer.parseInt(jTable1.getValueAt(i, 2).toString());
                String prodID = jTable1.getValueAt(i, 0).toString();
                pst.setInt(1, qty);
                pst.setString(2, prodID);
                pst.executeUpdate();
            }
            pst.addBatch();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n"+e.toString(),"Kesalahan",JOptionPane.PLAIN_MESSAGE,getErrorIcon());
        }
    }

    /**
     * Works like the product pick: the modal list blocks, then the selected row's columns 0, 1 and
     * 6 give id, name and contact. With no selection, the ArrayIndexOutOfBoundsException is
     * swallowed and the customer stays unchanged.
     */
    protected void selectCustomers() {
        try {
            SelectCustomers selCust = new SelectCustomers(null, true);
            selCust.setVisible(true);
            int row = selCust.jTable1.getSelectedRow();
            String idSelectedCustomers = (String) selCust.jTable1.getValueAt(row, 0);
            String nameSelectedCustomers = (String) selCust.jTable1.getValueAt(row, 1);
            String contactSelectedCustomers = (String) selCust.jTable1.getValueAt(row, 6);
            // custID is parsed from the id text before the fields are filled, so a non-numeric id
            // throws before any field changes.
            custID = Integer.parseInt(idSelectedCustomers);
            txtIdCust.setText(idSelectedCustomers);
            txtNamaCust.setText(nameSelectedCustomers);
            txtKontakCust.setText(contactSelectedCustomers);
            selCust.dispose();
        }catch(ArrayIndexOutOfBoundsException e){}
    }

    /**
     * Checks run in order, and the first failing one shows its warning and stops. The subtotal
     * check refuses a table without rows. txtKasir is never filled in this class, so it must be
     * set from outside before a payment can pass.
     */
    protected void authPayment() {
        if(jTable1.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, "Subtotal Penjualan Tidak Ada..", "Perhatian", JOptionPane.WARNING_MESSAGE);
        }
        else if(txtUangTunai.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Uang Tunai Tidak Ada..", "Perhatian", JOptionPane.WARNING_MESSAGE);
            txtUangTunai.requestFocus();
        }
        else if(getMoneyCash() < getSubtotal()) {
            JOptionPane.showMessageDialog(null, "Maaf.\nUang Tunai Tidak Mencukupi Pembayaran Ini...", "Perhatian", JOptionPane.WARNING_MESSAGE);
            txtUangTunai.requestFocus();
        }
        else if(txtKasir.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Kasir Tidak Ada..", "Perhatian", JOptionPane.WARNING_MESSAGE);
        }
        else if(txtNamaCust.getText().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Pelanggan Tidak Ada..", "Perhatian", JOptionPane.WARNING_MESSAGE);
            jButton3.requestFocus();
        }
        else {
            // The invoice is printed only after a successful save, so the report reads the rows
            // just written under the same SaleID. Pay stays off until Baru starts a new sale.
            if (saveDataPayment()) {
                printSalesInvoices();
                jButton9.setEnabled(false);
            }
        }
    }

    /**
     * A Swing Timer fires every 100 ms on the event thread, so jLabel1 can be updated directly
     * from the action. The timer of the previous sale is stopped first.
     */
    protected void startTimer() {
        if (timer != null) {
            timer.stop();
        }
        timer = new Timer(100, (ActionEvent e) -> {
            // HH prints 24-hour hours even though "a" adds an AM/PM marker, and z appends the time
            // zone name.
            jLabel1.setText(new SimpleDateFormat("HH:mm:ss a z").format(new Date()));
        });
        timer.start();
    }

    /**
     * The constructor's openForms has already started the timer, so it is never null here. The
     * parent dispose releases the window's native resources.
     */
    @Override
    public void dispose() {
        timer.stop();
        super.dispose();
    }

    /**
     * Hides this dialog without disposing it, so the clock keeps running. It then opens the modal
     * cashier chooser with "Penjualan Barang" preselected, and setVisible blocks until that
     * chooser closes.
     */
    protected void logOut(){
        SelectCashier selectCashier = new SelectCashier(null, true);
        setVisible(false);
        selectCashier.jComboBox2.setSelectedItem("Penjualan Barang");
        selectCashier.setVisible(true);
    }

    /**
     * Lowers the qty of the selected row by one, with its Total, but not below 1: X removes a
     * row.
     */
    protected void minusOption() {
        int row = jTable1.getSelectedRow();
        // With no selection, row is -1 and the && stops before getValueAt runs. A qty of 1 stays
        // at 1.
        if (row>=0 && Integer.parseInt(jTable1.getValueAt(row, 2).toString()) > 1) {
            setItemFreight(row, Integer.parseInt(jTable1.getValueAt(row, 2).toString()) - 1);
        }
    }

    /**
     * Raises the qty of the selected row by one, with its Total, while the product's stock covers
     * all its rows. With no selection the row is -1 and nothing changes.
     */
    protected void plusOption() {
        try {
            int row = jTable1.getSelectedRow();
            DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
            if (row>=0) {
                String prodID = dtm.getValueAt(row, 0).toString();
                // Stock is read fresh from the database here, unlike the txtStok value that
                // insertDataIntoTable checks.
                pst = conn.prepareStatement("SELECT Stock FROM Products WHERE ProductID = ?");
                pst.setString(1, prodID);
                rs = pst.executeQuery();
                // With stock 5 and rows of this product already totalling 5, 5 < 6 refuses the
                // increase. If the product row is missing from Products, next() is false and the
                // increase goes ahead.
                if (rs.next() && rs.getInt(1) < getItemFreight(prodID) + 1) {
                    JOptionPane.showMessageDialog(null, "Maaf, Stok Barang Tidak Mencukupi...","Perhatian",JOptionPane.WARNING_MESSAGE);
                } else {
                    setItemFreight(row, Integer.parseInt(dtm.getValueAt(row, 2).toString()) + 1);
                }
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            // Index errors are only printed to the console, and no dialog is shown.
            System.out.println(e.getMessage());
        }catch(SQLException e) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n"+e.toString(),"Kesalahan",JOptionPane.PLAIN_MESSAGE,getErrorIcon());
        }
    }

    /**
     * With no selection, removeRow(-1) throws ArrayIndexOutOfBoundsException, which is swallowed,
     * so the table and subtotal stay unchanged. After a real removal, the subtotal is recomputed
     * from the remaining rows.
     */
    protected void cancelOption() {
        try {
            DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
            dtm.removeRow(jTable1.getSelectedRow());
            txtSubtotal.setText(df.format(getSubtotal()));
        }catch(ArrayIndexOutOfBoundsException e) {}
    }

    // Variables declaration - do not modify                     
    protected JButton jButton1;
    protected JButton jButton10;
    protected JButton jButton11;
    protected JButton jButton12;
    protected JButton jButton13;
    protected JButton jButton14;
    protected JButton jButton2;
    protected JButton jButton3;
    protected JButton jButton5;
    protected JButton jButton7;
    protected JButton jButton8;
    protected JButton jButton9;
    protected JComboBox<String> jComboBox1;
    protected JLabel jLabel1;
    protected JLabel jLabel11;
    protected JLabel jLabel14;
    protected JLabel jLabel15;
    protected JLabel jLabel16;
    protected JLabel jLabel17;
    protected JLabel jLabel18;
    protected JLabel jLabel19;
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
    protected JPanel jPanel3;
    protected JPanel jPanel4;
    protected JPanel jPanel5;
    protected JPanel jPanel6;
    protected JScrollPane jScrollPane1;
    /**
     * The sale rows are kept here in the column order ID, name, Qty, unit, price, discount text,
     * Total. The subtotal, stock and SQL code all read these by index.
     */
    protected JTable jTable1;
    protected JXDatePicker jXDatePicker1;
    protected JTextField txtDiscPersen;
    protected JTextField txtHargaJual;
    protected JTextField txtHasilDiskon;
    protected JTextField txtIdBarang;
    protected JTextField txtIdCust;
    /**
     * Public so that the code opening this dialog can fill in the cashier name.
     */
    public JTextField txtKasir;
    protected JTextField txtKontakCust;
    protected JTextField txtNamaBarang;
    protected JTextField txtNamaCust;
    protected JTextField txtNoStruk;
    protected JTextField txtQty;
    protected JTextField txtStok;
    protected JTextField txtSubtotal;
    protected JTextField txtUangTunai;
    // End of variables declaration                   

}
