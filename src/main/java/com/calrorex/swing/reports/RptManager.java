/*
 * Shows a non-resizable dialog with an Ok button above four tabs and, when Ok is pressed, fills
 * the first three tabs with JasperReports viewers built from database queries. The click calls
 * showAllReport, which runs the sales-line, low-stock and high-stock reports one after another.
 * Each report clears its target panel, loads a .jrxml design from the working directory, swaps in
 * its SQL, compiles and fills the report, and places a JRViewer in the panel. Errors are shown in
 * a message dialog and do not stop the next report. main starts the dialog on its own, modal over
 * a frame that is never shown.
 */
package com.calrorex.swing.reports;

import com.calrorex.config.connection.ConfigDB;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.swing.JRViewer;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class RptManager extends JDialog {

    /**
     * Creates new form RptManager
     */
    public RptManager(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jButton1 = new JButton();
        jTabbedPane1 = new JTabbedPane();
        pnUmum = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        // Closing only disposes the dialog; when the dialog is run from main, a separate listener
        // exits the JVM.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        jButton1.setText("Ok");
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jTabbedPane1.setName("jTabbedPane1"); // NOI18N
        // Font style 0 is Font.PLAIN. Each panel starts with a GroupLayout that holds only a
        // sizing gap, preferred 1131 by 518 here; the report methods later replace it with a
        // BorderLayout.
        pnUmum.setFont(new Font("Arial", 0, 14));
        pnUmum.setName("pnUmum");
        GroupLayout pnUmumLayout = new GroupLayout(pnUmum);
        pnUmum.setLayout(pnUmumLayout);
        pnUmumLayout.setHorizontalGroup(
            pnUmumLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1131, Short.MAX_VALUE)
        );
        pnUmumLayout.setVerticalGroup(
            pnUmumLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 518, Short.MAX_VALUE)
        );
        // Tab order is Admin, Pelanggan/Member, Kasir and Supplier, backed by pnUmum, jPanel1,
        // jPanel2 and jPanel3. The report methods write into these panels by field, so renaming a
        // tab does not change which report it shows.
        jTabbedPane1.addTab("Admin", pnUmum);
        jPanel1.setFont(new Font("Arial", 0, 14));
        jPanel1.setName("jPanel1");
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1131, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 518, Short.MAX_VALUE)
        );
        jTabbedPane1.addTab("Pelanggan/Member", jPanel1);
        jPanel2.setFont(new Font("Arial", 0, 14));
        jPanel2.setName("jPanel2");
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1131, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 518, Short.MAX_VALUE)
        );
        jTabbedPane1.addTab("Kasir", jPanel2);
        jPanel3.setFont(new Font("Arial", 0, 14));
        jPanel3.setName("jPanel3");
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Only this panel prefers a width of 1150 rather than 1131. The tab pane takes the widest
        // child, so the dialog is packed to fit this one.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1150, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 518, Short.MAX_VALUE)
        );
        jTabbedPane1.addTab("Supplier", jPanel3);
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        // The button keeps a fixed width of 80 px, and the flexible gap after it pushes it to the
        // left edge. The tab pane spans the full width between the container gaps.
        contentLayout.setHorizontalGroup(
            contentLayout.createParallelGroup(GroupLayout.LEADING)
            .add(contentLayout.createSequentialGroup()
                .addContainerGap()
                .add(contentLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTabbedPane1)
                    .add(contentLayout.createSequentialGroup()
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Top to bottom: an 18 px gap, the button, an unrelated gap, then the tabs.
        contentLayout.setVerticalGroup(
            contentLayout.createParallelGroup(GroupLayout.LEADING)
            .add(contentLayout.createSequentialGroup()
                .add(18, 18, 18)
                .add(jButton1)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jTabbedPane1)
                .addContainerGap())
        );
        // Because the dialog is not resizable, it keeps the size pack() computes here; centring
        // comes after pack so that it uses this size.
        pack();
        setLocationRelativeTo(null);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        showAllReport();
    }

    public static void main(String args[]) {

        // When Nimbus is missing or fails to load, the dialog falls back to the default look and
        // feel, with only a log entry.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(RptManager.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(RptManager.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(RptManager.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(RptManager.class.getName()).log(Level.SEVERE, null, ex);
        }
        EventQueue.invokeLater(() -> {
            // The owner is a new JFrame that is never shown, so the dialog appears on its own.
            // setVisible on a modal dialog does not return until the dialog is closed.
            RptManager dialog = new RptManager(new JFrame(), true);
            dialog.addWindowListener(new WindowAdapter() {
            	@Override
                public void windowClosing(WindowEvent e) {
                    // Ends the JVM when the user closes the dialog, instead of only the dispose
                    // that DISPOSE_ON_CLOSE would do.
                    System.exit(0);
                }
            });
            dialog.setVisible(true);
        });
    }

    private JButton jButton1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTabbedPane jTabbedPane1;
    private JPanel pnUmum;

    private void RptStockItem() {
        // The connection is a try-with-resources resource, so it is closed when the block ends,
        // after the report has been filled. The JasperPrint already holds the filled pages, so the
        // viewer needs no open connection. If getConnection throws, the body is skipped and the
        // panel keeps whatever it showed before.
        try (Connection conn = new ConfigDB().getConnection()) {
            // Removing the previous viewer first stops repeated clicks from stacking viewers in
            // the panel; if a later step fails, the panel is left empty.
            pnUmum.removeAll();
            pnUmum.repaint();
            pnUmum.revalidate();
            // Returns one row per sale line, oldest sale first. The AS aliases set the column
            // labels that the report's fields are matched to, so they must stay in step with the
            // .jrxml design.
            String sql = "SELECT Sales.SaleID,Sales.SaleDate,SalesDetail.ProductID,Products.ProdName AS Product,Products.Stock AS First,Products.StockIn AS StockIn,Products.StockOut AS StockOut FROM `Sales` INNER JOIN SalesDetail ON Sales.SaleID = SalesDetail.SaleID INNER JOIN Products ON SalesDetail.ProductID = Products.ProductID ORDER BY Sales.SaleDate ASC";
            JRDesignQuery q = new JRDesignQuery();
            q.setText(sql);
            // The design is read from a path under the working directory, so the program must be
            // started from the folder that contains src. A missing file surfaces as a JRException
            // in the catch below, and the design is recompiled on every click.
            JasperDesign jasperDesign = JRXmlLoader.load(System.getProperty("user.dir") + "/src/com/resources/jrxml/RptStockBarang.jrxml");
            // Replacing the query means the SQL here, not any query saved in the design, decides
            // the data.
            jasperDesign.setQuery(q);
            JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
            // Passing null supplies no parameter values, so the filled report gets only the query
            // results.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, null, conn);
            JRViewer jv = new JRViewer(jasperPrint);
            // With a BorderLayout, the viewer is added without a constraint, so it sits in the
            // centre and fills the whole tab.
            pnUmum.setLayout(new BorderLayout());
            jv.setFitPageZoomRatio();
            jv.setFont(new Font("Arial", Font.PLAIN, 14));
            pnUmum.add(jv);
        } catch (JRException | SQLException e) {
            // With a null parent, the message dialog is centred on the screen. Only JRException
            // and SQLException are caught, so other runtime exceptions leave this method.
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n" + e.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    private void RptStockLimit() {
        try (Connection conn = new ConfigDB().getConnection()) {
            jPanel1.removeAll();
            jPanel1.repaint();
            jPanel1.revalidate();
            // Products with Stock below 5, joined to ProdUnit for the unit name. Stock 4 lands
            // here and Stock 51 lands in the over-stock tab, while Stock 5 and Stock 50 fall
            // outside both reports.
            String sql = "SELECT `ProdName`,`SellPrice`,`CostPrice`,`Netto`,`Stock`,ProdUnit.UnitName AS Unit FROM `Products` INNER JOIN ProdUnit ON Products.UnitID = ProdUnit.UnitID WHERE `Stock` <5";
            JRDesignQuery q = new JRDesignQuery();
            q.setText(sql);
            JasperDesign jasperDesign = JRXmlLoader.load(System.getProperty("user.dir") + "/src/com/resources/jrxml/RptStokBarangLimit.jrxml");
            jasperDesign.setQuery(q);
            JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, null, conn);
            JRViewer jv = new JRViewer(jasperPrint);
            jPanel1.setLayout(new BorderLayout());
            jv.setFitPageZoomRatio();
            jv.setFont(new Font("Arial", Font.PLAIN, 14));
            jPanel1.add(jv);
        } catch (JRException | SQLException e) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n" + e.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
        }
    }
        
    private void RptStockOver() {
        try (Connection conn = new ConfigDB().getConnection()) {
            jPanel2.removeAll();
            jPanel2.repaint();
            jPanel2.revalidate();
            // Uses the same columns as the low-stock report, filtered to Stock above 50, and shows
            // them in the Kasir tab.
            String sql = "SELECT `ProdName`,`SellPrice`,`CostPrice`,`Netto`,`Stock`,ProdUnit.UnitName AS Unit FROM `Products` INNER JOIN ProdUnit ON Products.UnitID = ProdUnit.UnitID WHERE `Stock` >50";
            JRDesignQuery q = new JRDesignQuery();
            q.setText(sql);
            JasperDesign jasperDesign = JRXmlLoader.load(System.getProperty("user.dir") + "/src/com/resources/jrxml/RptStokBarangOver.jrxml");
            jasperDesign.setQuery(q);
            JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, null, conn);
            JRViewer jv = new JRViewer(jasperPrint);
            jPanel2.setLayout(new BorderLayout());
            jv.setFitPageZoomRatio();
            jv.setFont(new Font("Arial", Font.PLAIN, 14));
            jPanel2.add(jv);
        } catch (JRException | SQLException e) {
            JOptionPane.showMessageDialog(null, "Terjadi Error Pada:\n" + e.toString(), "Kesalahan", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Runs in sequence on the event thread. Each report opens its own connection, fills its own
     * tab and closes the connection.
     */
    private void showAllReport(){
        RptStockItem();
        // Each report catches its own errors, so a failure in the sales-line report still lets
        // this one and the next run.
        RptStockLimit();
        RptStockOver();
    }
}
