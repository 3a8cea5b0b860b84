/*
 * Builds a window whose whole content is one JideTabbedPane holding eighteen empty panels, each
 * given a preferred size of 1196 by 658 so that pack() can size the frame before it is shown. The
 * constructor runs initComponents, which creates the panels, lays them out and adds them as tabs,
 * and then initForm, which centres the frame and styles the tabs. That order matters because
 * centring needs the size pack() has just computed. main installs the look and feel first and then
 * builds the frame on the event dispatch thread, so the components are created with the Plastic XP
 * theme.
 */
package com.calrorex.swing.reports;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceBlue;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.EventQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.layout.GroupLayout;

public class Panel extends JFrame {

	/**
	 * The panels are protected, so subclasses can put content into them; each is empty here and
	 * owes its size only to the layout gaps set in initComponents. jPanel1 through jPanel18 become
	 * tabs at indexes 0 to 17 in numeric order, not in the order the fields are declared.
	 */
	protected JPanel jPanel1;
    protected JPanel jPanel10;
    protected JPanel jPanel11;
    protected JPanel jPanel12;
    protected JPanel jPanel13;
    protected JPanel jPanel14;
    protected JPanel jPanel15;
    protected JPanel jPanel16;
    protected JPanel jPanel17;
    protected JPanel jPanel18;
    protected JPanel jPanel2;
    protected JPanel jPanel3;
    protected JPanel jPanel4;
    protected JPanel jPanel5;
    protected JPanel jPanel6;
    protected JPanel jPanel7;
    protected JPanel jPanel8;
    protected JPanel jPanel9;
    /**
     * Holds all eighteen panels and is itself the only component placed in the content pane.
     */
    protected JideTabbedPane jideTabbedPane1;

    public Panel() {
        // Must run before initForm, which reads jideTabbedPane1 and relies on the frame size set
        // by pack(); reversing the two calls would dereference a null tab pane.
        initComponents();
        initForm();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All components are created before any layout is built, since each GroupLayout below is
        // bound to a panel that must already exist.
        jideTabbedPane1 = new JideTabbedPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        jPanel9 = new JPanel();
        jPanel10 = new JPanel();
        jPanel11 = new JPanel();
        jPanel12 = new JPanel();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        jPanel15 = new JPanel();
        jPanel16 = new JPanel();
        jPanel17 = new JPanel();
        jPanel18 = new JPanel();

        // Closing this frame ends the whole JVM, not only the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // The panel has no children, so its GroupLayout holds just one gap: minimum 0, preferred
        // 1196 and maximum Short.MAX_VALUE wide, and 0, 658 and Short.MAX_VALUE tall. That gives
        // an empty panel a preferred size of 1196 by 658 while still letting it shrink or stretch
        // with the frame; the same pattern repeats for every panel below.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        // Titles alternate, so odd-numbered panels are titled tab1 and even-numbered ones tab2.
        // The pane accepts repeated titles, so code that looks up a tab must use its index, not
        // its title; for example, jPanel9 is index 8.
        jideTabbedPane1.addTab("tab1", jPanel1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel2);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel3);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel4);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel5);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel6);

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel7);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel8);

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel9);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel10);

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel11);

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel12);

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel13);

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel14);

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel15);

        GroupLayout jPanel16Layout = new GroupLayout(jPanel16);
        jPanel16.setLayout(jPanel16Layout);
        jPanel16Layout.setHorizontalGroup(
            jPanel16Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel16Layout.setVerticalGroup(
            jPanel16Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel16);

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab1", jPanel17);

        GroupLayout jPanel18Layout = new GroupLayout(jPanel18);
        jPanel18.setLayout(jPanel18Layout);
        jPanel18Layout.setHorizontalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1196, Short.MAX_VALUE)
        );
        jPanel18Layout.setVerticalGroup(
            jPanel18Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 658, Short.MAX_VALUE)
        );

        jideTabbedPane1.addTab("tab2", jPanel18);

        // The tab pane takes its minimum and preferred size from its own content and has an
        // unbounded maximum, so it fills the content pane in both directions as the window is
        // resized.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
            contentLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jideTabbedPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        contentLayout.setVerticalGroup(
            contentLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jideTabbedPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the frame from the tab pane's preferred size, which comes from the 1196 by 658
        // panels plus the tab strip, and makes the frame displayable.
        pack();
    }

    /**
     * Declares UnsupportedLookAndFeelException because the Plastic XP call at the end is outside
     * the try block; if that call fails, main ends with the exception and no frame is created.
     */
    public static void main(String args[]) throws UnsupportedLookAndFeelException {

        try {
            // Picks Nimbus by name when it is installed; if no entry matches, the loop simply ends
            // and the current look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
            {
                if ("Nimbus".equals(info.getName()))
                {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } 
        catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) 
        {
            // A failure to load Nimbus is only logged, so start-up goes on to the Plastic step.
            Logger.getLogger(Panel.class.getName()).log(Level.SEVERE, null, e);
        }
        // The theme is set before the look and feel is installed, so the installed Plastic XP uses
        // ExperienceBlue. This install runs after the Nimbus loop, so Plastic XP is the look and
        // feel in force whether or not Nimbus was found.
        PlasticXPLookAndFeel.setPlasticTheme(new ExperienceBlue());
        UIManager.setLookAndFeel(new PlasticXPLookAndFeel());
        // The frame is built and shown on the event dispatch thread only after the look and feel
        // is in place, so its components get the Plastic XP UI delegates.
        EventQueue.invokeLater(() -> {
            new Panel().setVisible(true);
        });
    }

    private void initForm() {
        // Passing null centres the frame on the screen, using the size that pack() already set.
        setLocationRelativeTo(null);
        // These settings apply to the whole pane, so every tab, including any added later, shows a
        // close button and the Windows tab shape.
        jideTabbedPane1.setShowCloseButtonOnTab(true);
        jideTabbedPane1.setTabShape(JideTabbedPane.SHAPE_WINDOWS);
    }
    
}
