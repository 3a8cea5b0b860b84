/*
 * Drives the admin dialog end to end against the real database. Each test starts from
 * Gui.freshData, which leaves one admin (ID 5, Siti Aminah, gender 2, role 2), opens the dialog
 * through main and waits for it to show; all windows are disposed afterwards. Presses that open a
 * message go through later, so the test thread stays free to answer it with Gui.answer. Results
 * are checked both in the Admin table and in the dialog's table.
 */
package com.calrorex.swing.manager;

import static com.calrorex.Gui.answer;
import static com.calrorex.Gui.edt;
import static com.calrorex.Gui.later;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrorex.Gui;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViewAdminTest {

    private ViewAdmin admin;

    @BeforeEach
    void open() {
        Gui.freshData();
        ViewAdmin.main(new String[0]);
        // await polls for up to 30 seconds until a ViewAdmin is showing.
        admin = Gui.await(ViewAdmin.class);
    }

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void opensWithRolesGendersAndTheAdminList() {
        // Each combo starts with its placeholder, followed by the names in this order.
        assertEquals(List.of("<Pilih Role>", "Admin", "Kasir", "Manajer"), edt(() -> items(admin.cmbRole)));
        assertEquals(List.of("<Pilih Data>", "Laki-laki", "Perempuan"), edt(() -> items(admin.cmbJKelamin)));
        // The stored gender 2 and role 2 appear as Perempuan and Kasir.
        assertEquals(List.of("5|Siti Aminah|Perempuan|0811111|siti@contoh.id|Jl. Asia 2|Kasir"), edt(this::tableRows));
    }

    @Test
    void simpanStoresTheNewAdminAndReloadsTheList() {
        fill("Andi Wijaya", "Laki-laki", "0822", "andi@contoh.id", "Jl. Baru 3", "Admin");
        Gui.run(() -> admin.jPasswordField1.setText("kunci"));
        // doClick runs later because the message it opens is modal; running it through Gui.run
        // would block the test thread until that message closed.
        later(admin.jButton4::doClick);
        assertEquals("Data Telah Disimpan", answer());

        // Laki-laki and Admin are each stored as ID 1 and the password as typed, and the last
        // column is 1 when CreatedAt falls within the last minute.
        assertEquals(List.of("Andi Wijaya|1|0822|andi@contoh.id|Jl. Baru 3|1|kunci|1"), Gui.rows("SELECT FullName, GenderID, "
                + "Phone, Email, Address, RoleID, Password, CreatedAt > NOW() - INTERVAL 1 MINUTE FROM Admin WHERE FullName = ?", "Andi Wijaya"));
        List<String> rows = edt(this::tableRows);
        assertEquals(2, rows.size());
        // The new admin's ID is not fixed, so only the rest of the row is matched; being row 1
        // means it sorts after 5.
        assertTrue(rows.get(1).endsWith("|Andi Wijaya|Laki-laki|0822|andi@contoh.id|Jl. Baru 3|Admin"), rows.get(1));
        assertEquals("", edt(admin.txtNL::getText));
        assertEquals("", edt(admin.jPasswordField1::getText));
        assertEquals("<Pilih Data>", edt(admin.cmbJKelamin::getSelectedItem));
    }

    @Test
    void clickingARowFillsTheForm() {
        clickRow(0);
        assertEquals(List.of("Siti Aminah", "Perempuan", "0811111", "siti@contoh.id", "Jl. Asia 2", "Kasir"), edt(() -> List.of(
                admin.txtNL.getText(), admin.cmbJKelamin.getSelectedItem(), admin.txtNoTelp.getText(), admin.txtEMail.getText(),
                admin.txtAlamat.getText(), admin.cmbRole.getSelectedItem())));
    }

    @Test
    void editUpdatesTheSelectedAdmin() {
        clickRow(0);
        Gui.run(() -> {
            admin.txtNoTelp.setText("0899");
            admin.cmbRole.setSelectedItem("Manajer");
        });
        later(admin.jButton3::doClick);
        assertEquals("Data Telah Disimpan", answer());
        // Manajer is stored as RoleID 3, while the untouched gender keeps ID 2.
        assertEquals(List.of("Siti Aminah|2|0899|3"), Gui.rows("SELECT FullName, GenderID, Phone, RoleID FROM Admin WHERE AdminID = ?", 5));
        assertEquals(List.of("5|Siti Aminah|Perempuan|0899|siti@contoh.id|Jl. Asia 2|Manajer"), edt(this::tableRows));
    }

    @Test
    void hapusDeletesTheSelectedAdminAfterItIsConfirmed() {
        clickRow(0);
        later(admin.jButton2::doClick);
        // Answering no must leave the row in place; the second press is confirmed and followed by
        // a separate success message.
        assertEquals("Siti Aminah Ini Akan Dihapus..?", answer(JOptionPane.NO_OPTION));
        assertEquals(1, Gui.rows("SELECT AdminID FROM Admin").size());

        later(admin.jButton2::doClick);
        assertEquals("Siti Aminah Ini Akan Dihapus..?", answer(JOptionPane.YES_OPTION));
        assertEquals("Data Berhasil Dihapus...", answer());
        assertEquals(List.of(), Gui.rows("SELECT AdminID FROM Admin"));
        assertEquals(List.of(), edt(this::tableRows));
    }

    @Test
    void keluarClosesTheDialogOnlyWhenConfirmed() {
        later(admin.jButton1::doClick);
        assertEquals("Keluar Dari Menu Ini..?", answer(JOptionPane.NO_OPTION));
        assertTrue(edt(admin::isShowing));

        later(admin.jButton1::doClick);
        answer(JOptionPane.YES_OPTION);
        assertFalse(edt(admin::isShowing));
    }

    @Test
    void simpanRefusesAMissingNameGenderOrRole() {
        fill("", "Laki-laki", "0822", "", "Jl. Baru 3", "Admin");
        later(admin.jButton4::doClick);
        assertEquals("Nama Lengkap Harus Diisi", answer());

        fill("Andi Wijaya", "<Pilih Data>", "0822", "", "Jl. Baru 3", "Admin");
        later(admin.jButton4::doClick);
        assertEquals("Jenis Kelamin Harus Diisi", answer());

        fill("Andi Wijaya", "Laki-laki", "0822", "", "Jl. Baru 3", "<Pilih Role>");
        later(admin.jButton4::doClick);
        // A missing role is reported with exactly this text, which the test pins.
        assertEquals("Satuan Barang Harus Diisi", answer());
        // None of the three refused saves adds a row.
        assertEquals(1, Gui.rows("SELECT AdminID FROM Admin").size());
    }

    @Test
    void editAndHapusNeedASelectedRow() {
        fill("Andi Wijaya", "Laki-laki", "0822", "", "Jl. Baru 3", "Admin");
        later(admin.jButton3::doClick);
        // No row was clicked, so both buttons refuse and the stored admin stays unchanged.
        assertEquals("Data Harus Dipilih Dulu.", answer());
        later(admin.jButton2::doClick);
        assertEquals("Data Tidak Dipilih", answer());
        assertEquals(List.of("Siti Aminah|0811111"), Gui.rows("SELECT FullName, Phone FROM Admin"));
    }

    private void fill(String name, String gender, String phone, String email, String address, String role) {
        Gui.run(() -> {
            admin.txtNL.setText(name);
            admin.cmbJKelamin.setSelectedItem(gender);
            admin.txtNoTelp.setText(phone);
            admin.txtEMail.setText(email);
            admin.txtAlamat.setText(address);
            admin.cmbRole.setSelectedItem(role);
        });
    }

    private void clickRow(int row) {
        Gui.run(() -> {
            admin.jTable1.setRowSelectionInterval(row, row);
            // A synthetic MOUSE_CLICKED with click count 1 at (5, 5) reaches the table's click
            // listeners without moving the real mouse, after the row has been selected for them to
            // read.
            admin.jTable1.dispatchEvent(new MouseEvent(admin.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    private List<String> tableRows() {
        // All seven columns, ID first, joined by |.
        return Gui.cells(admin.jTable1, 0, 1, 2, 3, 4, 5, 6);
    }

    private static List<String> items(javax.swing.JComboBox<String> combo) {
        List<String> items = new java.util.ArrayList<>();
        // The list includes the placeholder at index 0.
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        return items;
    }
}
