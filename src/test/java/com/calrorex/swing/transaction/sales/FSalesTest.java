/*
 * Exercises the sales till and its cash variant on a fresh database, opening FSales before each
 * test and closing every window after it. Tests press the form's buttons and keys, then read its
 * fields, its item table, the messages it raises and the rows it writes to Sales, SalesDetail and
 * Products. Clicks that open a picker, a message or another window go through later, then the test
 * waits for that window with Gui.await or reads the message with answer(). The helpers pick a
 * product or customer by double-clicking its row, choose a cashier, send key presses and poll for
 * values that change after an event.
 */
package com.calrorex.swing.transaction.sales;

import static com.calrorex.Gui.answer;
import static com.calrorex.Gui.edt;
import static com.calrorex.Gui.later;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrorex.Gui;
import com.calrorex.swing.transaction.SelectCashier;
import com.calrorex.swing.transaction.SelectCustomers;
import com.calrorex.swing.transaction.SelectProduct;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import net.sf.jasperreports.swing.JRViewer;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FSalesTest {

    private FSales sales;

    @BeforeEach
    void open() throws Exception {
        Gui.freshData();
        FSales.main(new String[0]);
        sales = Gui.await(FSales.class);
    }

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void opensWithTheNextBillNumberTheClockAndToday() throws Exception {
        // With Sales empty, the first bill number is 1.
        assertEquals("1", edt(sales.txtNoStruk::getText));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JXDatePicker picker = edt(() -> Gui.find(sales, JXDatePicker.class).get(0));
        assertEquals(day, new SimpleDateFormat("yyyy-MM-dd").format(edt(picker::getDate)));
        // The 300 ms pause gives the clock time to write its first reading, and the 1.1 s pause
        // crosses at least one second so the label must change.
        Thread.sleep(300);
        String time = edt(sales.jLabel1::getText);
        assertTrue(time.matches("\\d\\d:\\d\\d:\\d\\d .*"), time);
        Thread.sleep(1100);
        assertNotEquals(time, edt(sales.jLabel1::getText));

        // After a sale with ID 41 is stored, pressing jButton5 must offer 42.
        Gui.update("INSERT INTO Sales (SaleID) VALUES (?)", 41);
        Gui.run(sales.jButton5::doClick);
        assertEquals("42", edt(sales.txtNoStruk::getText));
    }

    @Test
    void thePickersFillTheProductAndTheCustomer() {
        later(sales.jButton1::doClick);
        SelectProduct products = Gui.await(SelectProduct.class);
        // Columns 2 and 7 of the picker hold the name and unit of each of the three seeded
        // products.
        assertEquals(List.of("Mie Instan|Dus", "Pasta Gigi|Pcs", "Sabun Mandi|Pcs"), edt(() -> Gui.cells(products.jTable1, 2, 7)));
        choose(products, "B001");
        // Picking B001 fills its price 5000, stock 20 and a discount of 0.
        assertEquals(List.of("B001", "Sabun Mandi", "5000", "20", "0"), edt(() -> List.of(sales.txtIdBarang.getText(),
                sales.txtNamaBarang.getText(), sales.txtHargaJual.getText(), sales.txtStok.getText(), sales.txtDiscPersen.getText())));

        later(sales.jButton3::doClick);
        choose(Gui.await(SelectCustomers.class), "7");
        assertEquals(List.of("7", "Budi Santoso", "08123456789"), edt(() -> List.of(sales.txtIdCust.getText(),
                sales.txtNamaCust.getText(), sales.txtKontakCust.getText())));
    }

    @Test
    void okAndDownAddItemsWithTheirDiscountedTotalsToTheSubtotal() {
        addItem("B001", "3");
        pickProduct("B002");
        Gui.run(() -> {
            sales.txtDiscPersen.setText("10");
            sales.txtQty.setText("4");
            // The down arrow in the quantity field adds the item just as Ok does.
            key(sales.txtQty, KeyEvent.VK_DOWN);
        });
        // Totals are price times quantity less the discount: 3 × 5000 = 15000, and 4 × 3000 =
        // 12000 less 10% = 10800.
        assertEquals(List.of("B001|Sabun Mandi|3|Pcs|5000|0|15000", "B002|Mie Instan|4|Dus|3000|10|10800"),
                edt(() -> Gui.cells(sales.jTable1, 0, 1, 2, 3, 4, 5, 6)));
        // The subtotal is 15000 + 10800 = 25800; digits are compared only, so the separators and
        // decimals of its formatting don't matter.
        assertTrue(edt(sales.txtSubtotal::getText).replaceAll("\\D", "").startsWith("25800"));
        assertEquals("", edt(sales.txtIdBarang::getText));
    }

    @Test
    void okRefusesNoProductNoQuantityAndTooLittleStock() {
        later(sales.jButton2::doClick);
        assertTrue(answer().startsWith("Barang Tidak Ada.."));
        pickProduct("B003");
        later(sales.jButton2::doClick);
        assertEquals("Silakan Isi Jumlah Barang Yang Akan Dibeli", answer());
        Gui.run(() -> sales.txtQty.setText("4"));
        later(sales.jButton2::doClick);
        // B003 has 3 in stock, so a quantity of 4 is refused; the table stays empty and the
        // product stays picked.
        assertEquals("Maaf, Stok Barang Tidak Mencukupi...", answer());
        assertEquals(0, (int) edt(sales.jTable1::getRowCount));
        assertEquals("B003", edt(sales.txtIdBarang::getText));
    }

    @Test
    void plusAndMinusChangeTheQuantityWithinTheStockAndXRemovesTheRow() {
        addItem("B001", "3");
        addItem("B003", "2");
        Gui.run(() -> sales.jTable1.setRowSelectionInterval(0, 0));
        Gui.run(sales.jButton11::doClick);
        // Plus on the selected first row raises B001 from 3 to 4, which makes 4 × 5000 = 20000;
        // B003 at 2 × 12000 = 24000 is untouched.
        assertEquals(List.of("B001|4|20000", "B003|2|24000"), edt(() -> Gui.cells(sales.jTable1, 0, 2, 6)));
        Gui.run(sales.jButton12::doClick);
        assertEquals(List.of("B001|3|15000", "B003|2|24000"), edt(() -> Gui.cells(sales.jTable1, 0, 2, 6)));

        // Pasta Gigi has 3 in stock: 2 more on a second row, or one more with plus, is too many.
        pickProduct("B003");
        Gui.run(() -> sales.txtQty.setText("2"));
        later(sales.jButton2::doClick);
        // Two on the row plus 2 more makes 4, more than the 3 in stock, even though the new entry
        // alone would fit.
        assertEquals("Maaf, Stok Barang Tidak Mencukupi...", answer());
        Gui.run(() -> sales.jTable1.setRowSelectionInterval(1, 1));
        Gui.run(sales.jButton11::doClick);
        later(sales.jButton11::doClick);
        // The first plus takes the row to 3, which is the whole stock; the second would make 4 and
        // is refused, leaving 3 × 12000 = 36000.
        assertEquals("Maaf, Stok Barang Tidak Mencukupi...", answer());
        assertEquals(List.of("B001|3|15000", "B003|3|36000"), edt(() -> Gui.cells(sales.jTable1, 0, 2, 6)));
        Gui.run(sales.jButton13::doClick);
        // X removes the selected second row, and the subtotal falls back to B001's 15000.
        assertEquals(List.of("B001"), edt(() -> Gui.cells(sales.jTable1, 0)));
        assertTrue(edt(sales.txtSubtotal::getText).replaceAll("\\D", "").startsWith("15000"));
    }

    @Test
    void equalsDownAndDoubleClickShowTheChangeOrRefuseTooLittleCash() {
        addItem("B001", "3");
        later(sales.jButton14::doClick);
        // The change button checks cash before anything else, so the empty cash field is refused
        // first.
        assertTrue(answer().startsWith("Uang Tunai Tidak Ada"));
        Gui.run(() -> sales.txtUangTunai.setText("10000"));
        later(sales.jButton14::doClick);
        // 10000 is less than the 3 × 5000 = 15000 owed.
        assertEquals("Maaf.\nUang Tunai Tidak Mencukupi Pembayaran Ini...", answer());

        Gui.run(() -> sales.txtUangTunai.setText("20000"));
        later(() -> key(sales.txtUangTunai, KeyEvent.VK_DOWN));
        // 20000 less 15000 leaves 5000 in change, shown in the message.
        assertTrue(answer().replaceAll("\\D", "").startsWith("5000"));
        // A press event with click count 2 stands in for a double click on the cash field, which
        // must give the same change.
        later(() -> sales.txtUangTunai.dispatchEvent(new MouseEvent(sales.txtUangTunai, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false)));
        assertTrue(answer().replaceAll("\\D", "").startsWith("5000"));
    }

    @Test
    void logOutChoosesTheCashierWhoseFormPaysPrintsAndStartsTheNextBill() throws Exception {
        later(() -> key(sales, KeyEvent.VK_F5));
        SelectCashier cashier = Gui.await(SelectCashier.class);
        // F5 hides the till while the chooser is open, and the chooser's jComboBox2 comes preset
        // to the sales form.
        assertFalse(edt(sales::isShowing));
        assertEquals("Penjualan Barang", edt(cashier.jComboBox2::getSelectedItem));
        chooseCashier(cashier, "Siti Aminah");
        // The old form is passed as the second argument; the form returned takes its place from
        // here on.
        FSales till = Gui.await(FSales.class, sales);
        assertEquals("Siti Aminah", edt(till.txtKasir::getText));
        // Siti Aminah's employee ID, 5, is carried on the new form.
        assertEquals(5, till.empID);

        sales = till;
        addItem("B001", "2");
        addItem("B002", "4");
        later(sales.jButton3::doClick);
        choose(Gui.await(SelectCustomers.class), "7");
        Gui.run(() -> sales.txtUangTunai.setText("50000"));
        String paying = paying();
        later(sales.jButton9::doClick);
        assertEquals("Selamat, Transaksi Penjualan Berhasil...", answer());
        // The stored time must not be earlier than the time paying() read before the payment.
        assertEquals(List.of("1"), Gui.rows("SELECT Time >= ? FROM Sales", paying));

        Invoices receipt = Gui.await(Invoices.class);
        // Dots and commas are stripped so that amounts compare as plain digits, whatever grouping
        // the receipt uses.
        String text = Gui.reportText(edt(() -> Gui.find(receipt, JRViewer.class).get(0))).replaceAll("[.,]", "");
        assertTrue(text.contains("No Struk : 1") && text.contains("Sabun Mandi") && text.contains("Mie Instan"), text);
        // The total is 2 × 5000 + 4 × 3000 = 22000, paid with 50000 for 28000 change.
        assertTrue(text.contains("22000\n") && text.contains("50000\n") && text.contains("28000\n"), text);
        assertEquals(List.of("1|5|7|6|0|22000|50000|28000"), Gui.rows("SELECT SaleID, EmpID, CustID, Freight, DiscID, MTotal, MCash, MReturn FROM Sales"));
        assertEquals(List.of("1|B001|2|10000", "1|B002|4|12000"), Gui.rows("SELECT * FROM SalesDetail ORDER BY ProductID"));
        // Stock drops by the quantities sold: B001 from 20 to 18, B002 to 96, and unsold B003
        // stays at 3.
        assertEquals(List.of("B001|18", "B002|96", "B003|3"), Gui.rows("SELECT ProductID, Stock FROM Products ORDER BY ProductID"));

        Gui.run(receipt::dispose);
        // Closing the receipt starts the next bill, which may come after the dispose returns, so
        // the bill number is polled for.
        assertEquals("2", waitFor(() -> sales.txtNoStruk.getText(), "2"));
        assertEquals(0, (int) edt(sales.jTable1::getRowCount));
        assertEquals("", edt(sales.txtUangTunai::getText));
    }

    @Test
    void bayarRefusesNoSubtotalNoCashNoCashierAndNoCustomer() {
        // F1 takes the pay path as jButton9 does and is refused first for the empty subtotal.
        later(() -> key(sales, KeyEvent.VK_F1));
        assertEquals("Subtotal Penjualan Tidak Ada..", answer());
        addItem("B001", "1");
        later(sales.jButton9::doClick);
        assertEquals("Uang Tunai Tidak Ada..", answer());
        Gui.run(() -> sales.txtUangTunai.setText("4000"));
        later(sales.jButton9::doClick);
        // One B001 owes 5000, so 4000 is refused and exactly 5000 passes to the cashier check.
        assertEquals("Maaf.\nUang Tunai Tidak Mencukupi Pembayaran Ini...", answer());
        Gui.run(() -> sales.txtUangTunai.setText("5000"));
        later(sales.jButton9::doClick);
        assertEquals("Kasir Tidak Ada..", answer());
        Gui.run(() -> sales.txtKasir.setText("Siti Aminah"));
        later(sales.jButton9::doClick);
        assertEquals("Pelanggan Tidak Ada..", answer());
        // None of the refusals may store a sale.
        assertEquals(List.of(), Gui.rows("SELECT SaleID FROM Sales"));
    }

    @Test
    void printShowsTheCurrentBillOnlyWithCash() throws Exception {
        later(sales.jButton10::doClick);
        // Print is refused while there is no cash, even before any item is added.
        assertTrue(answer().startsWith("Transaksi Tidak Ada"));
        Gui.run(() -> sales.txtUangTunai.setText("5000"));
        later(sales.jButton10::doClick);
        Invoices receipt = Gui.await(Invoices.class);
        assertEquals("Struk Penjualan", edt(receipt::getTitle));
        // With cash entered, the receipt for bill 1 shows even though no item was added.
        assertTrue(Gui.reportText(edt(() -> Gui.find(receipt, JRViewer.class).get(0))).contains("No. Struk : 1"));
    }

    @Test
    void baruStartsANewFormKeluarHidesItAndEscapeClosesIt() {
        addItem("B001", "1");
        Gui.run(sales.jButton5::doClick);
        assertEquals(0, (int) edt(sales.jTable1::getRowCount));
        // jButton5 empties the table and resets the subtotal to 0.00; F2 below does the same.
        assertEquals("0.00", edt(sales.txtSubtotal::getText));
        addItem("B001", "1");
        Gui.run(() -> key(sales, KeyEvent.VK_F2));
        assertEquals(0, (int) edt(sales.jTable1::getRowCount));

        Gui.run(sales.jButton7::doClick);
        // jButton7 only hides the form, so it can be shown again; Escape then disposes it.
        assertFalse(edt(sales::isShowing));
        later(() -> sales.setVisible(true));
        Gui.await(FSales.class);
        Gui.run(() -> key(sales, KeyEvent.VK_ESCAPE));
        assertFalse(edt(sales::isDisplayable));
        assertClockStopped(sales.jLabel1);
    }

    @Test
    void theCashFormSellsThroughTheSamePickersReceiptAndCashierChooser() throws Exception {
        // The cash form is opened beside the FSales form from open(), which the cashier chooser
        // below must leave alone.
        FSalesCash.main(new String[0]);
        FSalesCash cash = Gui.await(FSalesCash.class);
        assertEquals("1", edt(cash.txtNoStruk::getText));
        later(cash.jButton1::doClick);
        choose(Gui.await(SelectProduct.class), "B002");
        Gui.run(() -> {
            cash.txtQty.setText("2");
            cash.jButton2.doClick();
            cash.txtUangTunai.setText("10000");
        });
        Gui.run(() -> {
            cash.jTable1.setRowSelectionInterval(0, 0);
            cash.jButton11.doClick();
        });
        // Plus raises B002 from 2 to 3, giving 3 × 3000 = 9000; minus brings it back to 2 × 3000 =
        // 6000.
        assertEquals(List.of("B002|3|9000"), edt(() -> Gui.cells(cash.jTable1, 0, 2, 6)));
        Gui.run(cash.jButton12::doClick);
        assertEquals(List.of("B002|2|6000"), edt(() -> Gui.cells(cash.jTable1, 0, 2, 6)));
        later(cash.jButton14::doClick);
        // 10000 less 6000 leaves 4000 in change.
        assertTrue(answer().replaceAll("\\D", "").startsWith("4000"));

        later(cash.jButton10::doClick);
        Invoices receipt = Gui.await(Invoices.class);
        assertTrue(Gui.reportText(edt(() -> Gui.find(receipt, JRViewer.class).get(0))).contains("No. Struk : 1"));
        Gui.run(receipt::dispose);

        Gui.run(() -> {
            cash.txtKasir.setText("Siti Aminah");
            cash.txtUangTunai.setText("5000");
        });
        later(cash.jButton9::doClick);
        // With a cashier set, 5000 short of 6000 is refused before the missing customer is
        // reached.
        assertEquals("Maaf.\nUang Tunai Tidak Mencukupi Pembayaran Ini...", answer());
        later(cash.jButton3::doClick);
        choose(Gui.await(SelectCustomers.class), "7");
        Gui.run(() -> cash.txtUangTunai.setText("10000"));
        String paying = paying();
        later(cash.jButton9::doClick);
        assertEquals("Selamat, Transaksi Penjualan Berhasil...", answer());
        Gui.run(Gui.await(Invoices.class)::dispose);
        // Total 6000, change 4000 from 10000, and a time not earlier than paying().
        assertEquals(List.of("1|6000|4000|1"), Gui.rows("SELECT SaleID, MTotal, MReturn, Time >= ? FROM Sales", paying));

        later(cash.jButton8::doClick);
        SelectCashier cashier = Gui.await(SelectCashier.class);
        chooseCashier(cashier, "Siti Aminah");
        // Choosing a cashier from the cash form's jButton8 opens an FSales form for that cashier.
        assertEquals("Siti Aminah", edt(Gui.await(FSales.class, sales).txtKasir::getText));
        Gui.run(cash::dispose);
        assertClockStopped(cash.jLabel1);
    }

    /** Waits a good second, then gives the clock time that a sale paid from now on must carry. */
    private static String paying() {
        // The pause keeps this reading clear of any earlier second, so a time stored before the
        // sale can't pass Time >= ?.
        Gui.pause(1500);
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /** A closed form's clock no longer writes its label. */
    private static void assertClockStopped(javax.swing.JLabel clock) {
        // A clock still running would overwrite the blank label within the pause.
        Gui.run(() -> clock.setText(""));
        Gui.pause(300);
        assertEquals("", edt(clock::getText));
    }

    private void addItem(String id, String qty) {
        pickProduct(id);
        Gui.run(() -> {
            sales.txtQty.setText(qty);
            sales.jButton2.doClick();
        });
    }

    private void pickProduct(String id) {
        later(sales.jButton1::doClick);
        choose(Gui.await(SelectProduct.class), id);
    }

    /** Double-clicks the picker's row whose first column holds this ID. */
    private static void choose(SelectProduct picker, String id) {
        Gui.run(() -> {
            // The last row whose first column equals the ID is selected; if none matches, the
            // selection is left as it was.
            for (int r = 0; r < picker.jTable1.getRowCount(); r++) {
                if (id.equals(picker.jTable1.getValueAt(r, 0))) {
                    picker.jTable1.setRowSelectionInterval(r, r);
                }
            }
            // A clicked event with click count 2 at (5, 5) stands in for the double click that
            // takes the selected row.
            picker.jTable1.dispatchEvent(new MouseEvent(picker.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
        });
        // The picker hides once it has taken the choice; until then the form's fields are not yet
        // filled.
        while (edt(picker::isShowing)) {
            Gui.pause(20);
        }
        // The caller reads the choice in the same event that opened the picker: let it finish.
        edt(() -> null);
    }

    /** Picks the cashier in the chooser's other combo and presses its Ok. */
    private static void chooseCashier(SelectCashier chooser, String name) {
        // Every combo except jComboBox2, which holds the form to open, gets the cashier's name.
        Gui.run(() -> Gui.find(chooser, JComboBox.class).stream().filter(c -> c != chooser.jComboBox2)
                .forEach(c -> c.setSelectedItem(name)));
        // The Ok click opens another form, so it goes through later and the caller awaits that
        // form.
        later(() -> Gui.find(chooser, JButton.class).stream().filter(b -> "Ok".equals(b.getText())).forEach(JButton::doClick));
    }

    private static void key(Component target, int code) {
        // A bare KEY_PRESSED with no modifiers and no character is enough for the key handling
        // tested here.
        target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    private static String waitFor(java.util.concurrent.Callable<String> value, String expected) {
        // Polls every 50 ms for up to 30 seconds.
        long end = System.currentTimeMillis() + 30_000;
        while (!expected.equals(edt(value)) && System.currentTimeMillis() < end) {
            Gui.pause(50);
        }
        // The last value is returned even when it never matched, so the caller's assertEquals
        // shows what was there.
        return edt(value);
    }
}
