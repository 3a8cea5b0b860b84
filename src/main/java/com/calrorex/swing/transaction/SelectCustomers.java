package com.calrorex.swing.transaction;

import java.awt.Frame;

/**
 * Customer picker of the sales forms: the same dialog as the product picker, over the Customers
 * table. Column 0 holds the CustID, 1 the name and 6 the contact.
 */
public class SelectCustomers extends SelectProduct {

    public SelectCustomers(Frame parent, boolean modal) {
        super(parent, modal, "Pilih Pelanggan", new String[] {"ID", "Nama", "Alamat", "Kota",
            "Kode Pos", "E-Mail", "Kontak"},
            "SELECT CustID, CustName, Address, City, PostCode, Email, Contact FROM Customers "
            + "ORDER BY CustName");
    }
}
