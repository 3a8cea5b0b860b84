/*
 * Drives the report manager dialog end to end against a database that the test seeds through Gui,
 * and reads back what its three report tabs print. One test adds a product that was never sold and
 * one sale, presses Ok twice, and after each press checks which product names land in the stock
 * movement, low-stock and high-stock tabs. After both presses it checks that the server's
 * connection count has not grown and that right-aligned figures keep clear of the text beside
 * them. The helpers find the single JRViewer in a tab and either take its text or walk the
 * elements of its printed pages.
 */
package com.calrorex.swing.reports;

import static com.calrorex.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrorex.Gui;

import java.awt.Container;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.swing.JRViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RptManagerTest {

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void okFillsStockMovementLowStockAndHighStockTabs() throws Exception {
        Gui.freshData();
        // Gula Pasir (B004, stock 50) is never sold, so it must stay out of both stock tabs
        // checked below.
        Gui.update("INSERT INTO Products (ProductID, UnitID, ProdName, SellPrice, CostPrice, Netto, Stock) "
                + "VALUES (?,?,?,?,?,?,?)", "B004", 2, "Gula Pasir", 15000, 13000, "1 kg", 50);
        // The sale is dated 2026-12-01, and the movement tab must show that date as 01-12-2026;
        // its detail lines sell two B001 and one B002.
        Gui.update("INSERT INTO Sales (SaleID, SaleDate, Time, EmpID, CustID, Freight, DiscID, MTotal, MCash, MReturn) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?)", 1, "2026-12-01", "10:00:00", 5, 7, 3, 0, 13000, 20000, 7000);
        Gui.update("INSERT INTO SalesDetail (SaleID, ProductID, Qty, Total) VALUES (?,?,?,?)", 1, "B001", 2, 10000);
        Gui.update("INSERT INTO SalesDetail (SaleID, ProductID, Qty, Total) VALUES (?,?,?,?)", 1, "B002", 1, 3000);

        RptManager.main(new String[0]);
        RptManager dialog = Gui.await(RptManager.class);
        JButton ok = edt(() -> Gui.find(dialog, JButton.class).stream().filter(b -> "Ok".equals(b.getText())).findFirst().orElseThrow());
        JTabbedPane tabs = edt(() -> Gui.find(dialog, JTabbedPane.class).get(0));
        String connected = "SHOW STATUS LIKE 'Threads_connected'";
        // The status query comes back as one row of the form "Threads_connected|N", so splitting
        // on the pipe and taking index 1 yields the count taken before any report runs.
        int before = Integer.parseInt(Gui.rows(connected).get(0).split("\\|")[1]);
        // A second press must yield the same three reports, and it doubles the fills that the
        // connection check after the loop covers.
        for (int press = 0; press < 2; press++) {
            Gui.run(ok::doClick);
            List<String> text = List.of(report(tabs, 0), report(tabs, 1), report(tabs, 2));

            assertTrue(text.get(0).contains("Sabun Mandi") && text.get(0).contains("Mie Instan"), text.get(0));
            assertTrue(text.get(0).contains("B001") && text.get(0).contains("01-12-2026"), text.get(0));
            assertFalse(text.get(0).contains("Pasta Gigi"), text.get(0));

            assertTrue(text.get(1).contains("Pasta Gigi") && text.get(1).contains("Pcs"), text.get(1));
            assertFalse(text.get(1).contains("Sabun Mandi") || text.get(1).contains("Gula Pasir"), text.get(1));

            assertTrue(text.get(2).contains("Mie Instan") && text.get(2).contains("Dus"), text.get(2));
            assertFalse(text.get(2).contains("Sabun Mandi") || text.get(2).contains("Gula Pasir"), text.get(2));
        }
        // Each press fills three reports; their connections must not stay open.
        assertTrue(Integer.parseInt(Gui.rows(connected).get(0).split("\\|")[1]) <= before, Gui.rows(connected).toString());
        assertFiguresApart(tabs, 1);
        assertFiguresApart(tabs, 2);
    }

    /**
     * In the stock tabs a right-aligned figure (Harga Beli, Stok) must not end where the
     * left-aligned text after it on the same line (Netto, Satuan) begins, or the two read as one.
     */
    private static void assertFiguresApart(JTabbedPane tabs, int tab) throws Exception {
        for (JRPrintPage page : Gui.print(viewer(tabs, tab)).getPages()) {
            for (JRPrintElement figure : page.getElements()) {
                for (JRPrintElement text : page.getElements()) {
                    // Every pair of text elements on a page is compared, so a figure is matched
                    // against each left-aligned text on its line, not only the nearest one.
                    if (figure instanceof JRPrintText && text instanceof JRPrintText && figure.getY() == text.getY()
                            && ((JRPrintText) figure).getHorizontalTextAlign() == HorizontalTextAlignEnum.RIGHT
                            && ((JRPrintText) text).getHorizontalTextAlign() == HorizontalTextAlignEnum.LEFT) {
                        // For example, a figure at x=100 with width 60 ends at 160; text starting
                        // at 162 gives a gap of 2 and fails, while text at 165 gives 5 and passes.
                        int gap = text.getX() - (figure.getX() + figure.getWidth());
                        // A negative gap means the left-aligned text starts before the figure's
                        // right edge, as with text standing left of the figure, so only a gap from
                        // 0 to 4 fails.
                        assertTrue(gap < 0 || gap >= 5, ((JRPrintText) figure).getFullText() + " runs into "
                                + ((JRPrintText) text).getFullText() + " in tab " + tab);
                    }
                }
            }
        }
    }

    /** The text of the one report viewer in that tab. */
    private static String report(JTabbedPane tabs, int tab) throws Exception {
        return Gui.reportText(viewer(tabs, tab));
    }

    private static JRViewer viewer(JTabbedPane tabs, int tab) throws Exception {
        List<JRViewer> viewers = edt(() -> Gui.find((Container) tabs.getComponentAt(tab), JRViewer.class));
        // Requiring exactly one viewer keeps index 0 from picking a wrong or missing viewer in the
        // tab.
        assertEquals(1, viewers.size());
        return viewers.get(0);
    }
}
