/*
 * Builds a modal Swing dialog with two levels of tabs: an outer tabbed pane holds four tabs, and
 * each wraps an inner tabbed pane whose tabs are panels with no child components. The constructor
 * calls initComponents to create, lay out, size and centre every component, then calls initForms.
 * The components are kept in protected fields, so a subclass can reach each panel after
 * construction. main installs the Plastic XP look and feel with the ExperienceBlue theme before
 * any component exists. It then builds and shows the dialog on the event dispatch thread and exits
 * the JVM when the window is closed.
 */
package com.calrorex.swing.reports;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceBlue;

import java.awt.Cursor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.layout.GroupLayout;

/**
 * A JDialog subclass whose only state is the component fields below, each assigned once in
 * initComponents and not reassigned anywhere in this class.
 */
public class RptReport extends javax.swing.JDialog {

    /**
     * The 22 panels have two roles. jPanel1, jPanel6, jPanel11 and jPanel16 each hold one inner
     * tabbed pane and form a tab of jTabbedPane1. The other 18 are leaf tabs with no children,
     * sized only by the gaps in their GroupLayout.
     */
    protected javax.swing.JPanel jPanel1;
    protected javax.swing.JPanel jPanel10;
    protected javax.swing.JPanel jPanel11;
    protected javax.swing.JPanel jPanel12;
    protected javax.swing.JPanel jPanel13;
    protected javax.swing.JPanel jPanel14;
    protected javax.swing.JPanel jPanel15;
    protected javax.swing.JPanel jPanel16;
    protected javax.swing.JPanel jPanel17;
    protected javax.swing.JPanel jPanel18;
    protected javax.swing.JPanel jPanel19;
    protected javax.swing.JPanel jPanel2;
    protected javax.swing.JPanel jPanel20;
    protected javax.swing.JPanel jPanel21;
    protected javax.swing.JPanel jPanel22;
    protected javax.swing.JPanel jPanel3;
    protected javax.swing.JPanel jPanel4;
    protected javax.swing.JPanel jPanel5;
    protected javax.swing.JPanel jPanel6;
    protected javax.swing.JPanel jPanel7;
    protected javax.swing.JPanel jPanel8;
    protected javax.swing.JPanel jPanel9;
    /**
     * jTabbedPane1 is the outer pane placed in the content pane; jTabbedPane2 to jTabbedPane5 are
     * the inner panes, one inside each of the four wrapper panels.
     */
    protected javax.swing.JTabbedPane jTabbedPane1;
    protected javax.swing.JTabbedPane jTabbedPane2;
    protected javax.swing.JTabbedPane jTabbedPane3;
    protected javax.swing.JTabbedPane jTabbedPane4;
    protected javax.swing.JTabbedPane jTabbedPane5;
    
    /** Creates new form RptReport */
    public RptReport(java.awt.Frame parent, boolean modal) {
        // Passing modal as true makes setVisible(true) block its caller until the dialog is hidden
        // or disposed.
        super(parent, modal);
        // initComponents assigns every component field, so it runs before initForms; when the
        // constructor returns, the dialog is packed and centred but not yet visible.
        initComponents();
        initForms();
    }

    /**
     * Creates every component, lays them out and sizes the dialog. All components are created
     * first because each layout group refers to a component that must already exist. Nesting then
     * goes bottom-up: leaf panels into inner tabbed panes, inner panes into wrapper panels,
     * wrappers into jTabbedPane1, and jTabbedPane1 into the content pane.
     */
    @SuppressWarnings("unchecked")    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel21 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jTabbedPane3 = new javax.swing.JTabbedPane();
        jPanel7 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jPanel9 = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jPanel22 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jTabbedPane4 = new javax.swing.JTabbedPane();
        jPanel12 = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jPanel14 = new javax.swing.JPanel();
        jPanel15 = new javax.swing.JPanel();
        jPanel16 = new javax.swing.JPanel();
        jTabbedPane5 = new javax.swing.JTabbedPane();
        jPanel17 = new javax.swing.JPanel();
        jPanel18 = new javax.swing.JPanel();
        jPanel19 = new javax.swing.JPanel();
        jPanel20 = new javax.swing.JPanel();

        // Closing the window disposes the dialog instead of only hiding it; window listeners, such
        // as the one main adds, still receive windowClosing first.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Only jTabbedPane2 gets an explicit default cursor; the other panes keep whatever cursor
        // they inherit.
        jTabbedPane2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Leaf panel layout uses one gap per axis: width has minimum 0, preferred 1290 and maximum
        // Short.MAX_VALUE, and height has 0, 561 and Short.MAX_VALUE. An empty panel therefore
        // asks for 1290 by 561 pixels but can shrink to nothing or stretch to fill its tab. Every
        // leaf panel below repeats this pattern.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        // Tabs take their index from the order of addTab calls, so index 0 of jTabbedPane2 is
        // "Rangkuman" and index 4 is "Chart-Grafik". Code that selects tabs by index depends on
        // this order.
        jTabbedPane2.addTab("Rangkuman", jPanel2);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Pelanggan-Member", jPanel3);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Kasir", jPanel4);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Rincian", jPanel5);

        GroupLayout jPanel21Layout = new GroupLayout(jPanel21);
        jPanel21.setLayout(jPanel21Layout);
        jPanel21Layout.setHorizontalGroup(
            jPanel21Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel21Layout.setVerticalGroup(
            jPanel21Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane2.addTab("Chart-Grafik", jPanel21);

        // Wrapper panel: jTabbedPane2 is added with no size arguments on both axes, so GroupLayout
        // uses the pane's own minimum, preferred and maximum sizes. The inner pane's preferred
        // size, the 1290 by 561 leaf plus its tab strip, then sets the wrapper's preferred size.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane2)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane2)
        );

        // Index 0 of jTabbedPane1, wrapping the five tabs of jTabbedPane2.
        jTabbedPane1.addTab("Penjualan", jPanel1);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        // jTabbedPane3 repeats the five-tab structure of jTabbedPane2, except that its second tab
        // is titled "Supplier" where jTabbedPane2 has "Pelanggan-Member".
        jTabbedPane3.addTab("Rangkuman", jPanel7);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane3.addTab("Supplier", jPanel8);

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane3.addTab("Kasir", jPanel9);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane3.addTab("Rincian", jPanel10);

        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane3.addTab("Chart-Grafik", jPanel22);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane3)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane3)
        );

        // Index 1 of jTabbedPane1, wrapping the five tabs of jTabbedPane3.
        jTabbedPane1.addTab("Pembelian", jPanel6);

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        // jTabbedPane4 and, further down, jTabbedPane5 each hold four leaf tabs titled "tab1" to
        // "tab4".
        jTabbedPane4.addTab("tab1", jPanel12);

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane4.addTab("tab2", jPanel13);

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane4.addTab("tab3", jPanel14);

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane4.addTab("tab4", jPanel15);

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane4)
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane4)
        );

        // Index 2 of jTabbedPane1, wrapping the four tabs of jTabbedPane4.
        jTabbedPane1.addTab("Manajer", jPanel11);

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane5.addTab("tab1", jPanel17);

        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel18Layout.setVerticalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane5.addTab("tab2", jPanel18);

        GroupLayout jPanel19Layout = new GroupLayout(jPanel19);
        jPanel19.setLayout(jPanel19Layout);
        jPanel19Layout.setHorizontalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel19Layout.setVerticalGroup(
            jPanel19Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane5.addTab("tab3", jPanel19);

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1290, Short.MAX_VALUE)
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 561, Short.MAX_VALUE)
        );

        jTabbedPane5.addTab("tab4", jPanel20);

        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(
            jPanel16Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane5)
        );
        jPanel16Layout.setVerticalGroup(
            jPanel16Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane5)
        );

        // Index 3 of jTabbedPane1, wrapping jTabbedPane5; the outer pane ends with four tabs.
        jTabbedPane1.addTab("Manajer", jPanel16);

        // Horizontally, jTabbedPane1 takes its default sizes. Vertically, a trailing sequential
        // group places a gap above the pane with minimum 0, preferred 38 and maximum
        // Short.MAX_VALUE, and the pane itself is fixed at 627 pixels. The packed content height
        // is therefore 38 + 627 = 665. When the dialog grows taller, the extra height goes into
        // the gap, so the tabs stay pinned to the bottom at 627; when it shrinks, the gap
        // collapses toward 0 first.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTabbedPane1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(0, 38, Short.MAX_VALUE)
                .add(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 627, GroupLayout.PREFERRED_SIZE))
        );

        // pack sets the dialog to the preferred size computed by the layouts. It must come before
        // setLocationRelativeTo, which centres the window on the screen when given null and needs
        // the final size to do that.
        pack();
        setLocationRelativeTo(null) ;
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Launches the dialog on its own. The throws clause covers the setLookAndFeel call placed
     * after the try block, which none of the catches handle.
     */
    public static void main(String args[]) throws UnsupportedLookAndFeelException {
        try {
            // Scans the installed look and feels for one named "Nimbus" and installs the first
            // match. If no name matches, the loop sets nothing.
            for ( UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels() ) {
                if ( "Nimbus".equals( info.getName() ) ) {
                    UIManager.setLookAndFeel( info.getClassName() );
                    break;
                }
            }
        } catch ( ClassNotFoundException ex ) {
            // Each catch logs the exception at SEVERE with a null message and lets main continue,
            // so a failure in the loop does not stop startup.
            Logger.getLogger( RptReport.class.getName() ).log( Level.SEVERE,
                null,
                ex );
        } catch ( InstantiationException ex ) {
            Logger.getLogger( RptReport.class.getName() ).log( Level.SEVERE,
                null,
                ex );
        } catch ( IllegalAccessException ex ) {
            Logger.getLogger( RptReport.class.getName() ).log( Level.SEVERE,
                null,
                ex );
        } catch ( UnsupportedLookAndFeelException ex ) {
            Logger.getLogger( RptReport.class.getName() ).log( Level.SEVERE,
                null,
                ex );
        }
        // The theme is set first and the Plastic XP look and feel installed next, replacing any
        // Nimbus setting from the loop. Both happen before any component is created, so the
        // dialog's components pick up the new look without a UI tree update.
        PlasticXPLookAndFeel.setPlasticTheme( new ExperienceBlue() );
        UIManager.setLookAndFeel( new PlasticXPLookAndFeel() );
        // Construction and display run on the event dispatch thread, where Swing components are
        // meant to be created and shown.
        java.awt.EventQueue.invokeLater( new Runnable() {

            @Override
            public void run() {
                // The new JFrame is never shown; it serves only as the owner of the modal dialog.
                RptReport dialog = new RptReport( new javax.swing.JFrame(),
                        true );
                // When the user closes the dialog's window, the listener ends the JVM with status
                // 0.
                dialog.addWindowListener( new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing( java.awt.event.WindowEvent e ) {
                        System.exit( 0 );
                    }
                } );
                // Because the dialog is modal, this call blocks run until the dialog closes;
                // closing the window then exits the process through the listener above.
                dialog.setVisible( true );
            }
        } );
    }
    
    private void initForms() {
    }
    
}
