/*
 * Opens the main window and the report dialog through their main methods and checks how their
 * tabbed panes are built. The main window test counts the tabs and their close buttons under the
 * JGoodies Plastic XP look and feel, then closes one tab by its button and checks which panel went
 * away. The report dialog test compares the outer and inner tab titles and counts. Every window is
 * closed after each test.
 */
package com.calrorex.swing.reports;

import static com.calrorex.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.calrorex.Gui;
import com.jidesoft.swing.JideTabbedPane;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TabWindowsTest {

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void mainWindowHasEighteenTabsThatEachCloseByTheirButton() throws Exception {
        Panel.main(new String[0]);
        Panel panel = Gui.await(Panel.class);
        // The look and feel is read from UIManager after main has run, so main must have installed
        // it before showing the window.
        assertEquals("JGoodies Plastic XP", UIManager.getLookAndFeel().getName());
        assertEquals(18, (int) edt(panel.jideTabbedPane1::getTabCount));

        // The buttons on the tabs stand in the tab strip, the tabbed pane's own buttons beside it.
        List<JideTabbedPane.NoFocusButton> buttons = edt(() -> Gui.find(panel, JideTabbedPane.NoFocusButton.class)
                .stream().filter(b -> b.isShowing() && b.getParent() != panel.jideTabbedPane1)
                .collect(Collectors.toList()));
        // One showing close button per tab: 18 buttons for 18 tabs.
        assertEquals(18, buttons.size());

        // The button with index 2 belongs to the third tab, the one that holds jPanel3.
        Gui.click(buttons.stream().filter(b -> b.getIndex() == 2).findFirst().orElseThrow());
        // Removal may come later than the click, so the count is polled every 100 ms for at most
        // 50 rounds, about 5 seconds, before the check below.
        for (int wait = 0; wait < 50 && edt(panel.jideTabbedPane1::getTabCount) == 18; wait++) {
            Gui.pause(100);
        }
        assertEquals(17, (int) edt(panel.jideTabbedPane1::getTabCount));
        assertEquals(-1, (int) edt(() -> panel.jideTabbedPane1.indexOfComponent(panel.jPanel3)));
        // jPanel2 sits in the tab before the removed one and must still be present, so only the
        // clicked tab went.
        assertFalse(edt(() -> panel.jideTabbedPane1.indexOfComponent(panel.jPanel2) < 0));
    }

    @Test
    void reportDialogShowsItsFourTabsEachWithInnerTabs() throws Exception {
        RptReport.main(new String[0]);
        RptReport report = Gui.await(RptReport.class);
        assertEquals("JGoodies Plastic XP", UIManager.getLookAndFeel().getName());
        assertEquals(List.of("Penjualan", "Pembelian", "Manajer", "Manajer"), edt(() -> titles(report.jTabbedPane1)));
        assertEquals(List.of("Rangkuman", "Pelanggan-Member", "Kasir", "Rincian", "Chart-Grafik"), edt(() -> titles(report.jTabbedPane2)));
        assertEquals(5, (int) edt(report.jTabbedPane3::getTabCount));
        assertEquals(4, (int) edt(report.jTabbedPane4::getTabCount));
        assertEquals(4, (int) edt(report.jTabbedPane5::getTabCount));
    }

    private static List<String> titles(JTabbedPane tabs) {
        // Reads each title by index from 0 to the tab count; it touches the pane, so callers run
        // it through edt.
        return java.util.stream.IntStream.range(0, tabs.getTabCount()).mapToObj(tabs::getTitleAt).collect(Collectors.toList());
    }
}
