package com.calrorex;

import com.calrorex.config.connection.ConfigDB;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

/**
 * What the tests share: work on the event thread, the windows the program opens, the answers to
 * its messages, and the rows of the real database.
 */
public final class Gui {

    private static final long WAIT_MS = 30_000;

    private Gui() {
    }

    /** Runs on the event thread and waits for it. */
    public static <T> T edt(Callable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(call.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (failure.get() != null) {
            throw new IllegalStateException(failure.get());
        }
        return result.get();
    }

    public static void run(Runnable run) {
        edt(() -> {
            run.run();
            return null;
        });
    }

    /** Starts an action that may open a modal window, without waiting for it. */
    public static void later(Runnable run) {
        SwingUtilities.invokeLater(run);
    }

    /** Waits until a window of this type, other than those given, is showing. */
    public static <W extends Window> W await(Class<W> type, Window... besides) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && !List.of(besides).contains(w)) {
                    return type.cast(w);
                }
            }
            pause(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " window showed");
    }

    /**
     * Waits for the next message of the program, closes it with the given answer
     * (JOptionPane.YES_OPTION confirms) and returns its text.
     */
    public static String answer(int value) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    List<JOptionPane> panes = find((JDialog) w, JOptionPane.class);
                    if (!panes.isEmpty()) {
                        JOptionPane pane = panes.get(0);
                        Object message = pane.getMessage();
                        run(() -> pane.setValue(value));
                        while (w.isShowing()) {
                            pause(20);
                        }
                        return message instanceof JLabel ? ((JLabel) message).getText() : String.valueOf(message);
                    }
                }
            }
            pause(50);
        }
        throw new AssertionError("no message showed");
    }

    public static String answer() {
        return answer(JOptionPane.OK_OPTION);
    }

    /** Every component of this type inside the container. */
    public static <C extends Component> List<C> find(Container root, Class<C> type) {
        List<C> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** Presses and releases the left mouse button over the middle of the component. */
    public static void click(Component c) throws Exception {
        Point p = edt(() -> {
            Point at = c.getLocationOnScreen();
            at.translate(c.getWidth() / 2, c.getHeight() / 2);
            return at;
        });
        Robot robot = new Robot();
        robot.setAutoDelay(50);
        // A window that has just shown may not be mapped on the screen yet.
        robot.waitForIdle();
        robot.delay(500);
        robot.mouseMove(p.x, p.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** The text of every page of the report that this viewer shows, one line per text element. */
    public static String reportText(JRViewer viewer) throws Exception {
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print(viewer).getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    text.append(((JRPrintText) e).getFullText()).append('\n');
                }
            }
        }
        return text.toString();
    }

    /** The filled report that this viewer shows. */
    public static JasperPrint print(JRViewer viewer) throws Exception {
        Field context = JRViewer.class.getDeclaredField("viewerContext");
        context.setAccessible(true);
        return ((JRViewerController) context.get(viewer)).getJasperPrint();
    }

    /** The table's rows, each as the given columns' values joined by "|". */
    public static List<String> cells(JTable table, int... columns) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c : columns) {
                row.append(row.length() == 0 ? "" : "|").append(table.getValueAt(r, c));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Disposes every window the test left open. */
    public static void closeAll() {
        run(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    public static void update(String sql, Object... values) {
        try (Connection conn = new ConfigDB().getConnection();
                PreparedStatement pst = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                pst.setObject(i + 1, values[i]);
            }
            pst.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a query, each as its columns' text joined by "|". */
    public static List<String> rows(String sql, Object... values) {
        List<String> rows = new ArrayList<>();
        try (Connection conn = new ConfigDB().getConnection();
                PreparedStatement pst = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                pst.setObject(i + 1, values[i]);
            }
            ResultSet rs = pst.executeQuery();
            while (rs.next()) {
                StringBuilder row = new StringBuilder(rs.getString(1));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append('|').append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /**
     * Empties the tables the screens write and puts in three products (stock 20, 100 and 3), one
     * customer and one cashier.
     */
    public static void freshData() {
        for (String table : new String[] {"SalesDetail", "Sales", "Products", "Customers", "Admin"}) {
            update("DELETE FROM " + table);
        }
        String product = "INSERT INTO Products (ProductID, UnitID, ProdName, SellPrice, CostPrice, "
                + "Netto, Stock, StockIn, StockOut) VALUES (?,?,?,?,?,?,?,?,?)";
        update(product, "B001", 1, "Sabun Mandi", 5000, 4000, "90 gr", 20, 20, 0);
        update(product, "B002", 4, "Mie Instan", 3000, 2500, "75 gr", 100, 100, 0);
        update(product, "B003", 1, "Pasta Gigi", 12000, 10000, "150 gr", 3, 3, 0);
        update("INSERT INTO Customers (CustID, CustName, Address, City, PostCode, Email, Contact) "
                + "VALUES (?,?,?,?,?,?,?)", 7, "Budi Santoso", "Jl. Merdeka 1", "Bandung", "40111",
                "budi@contoh.id", "08123456789");
        update("INSERT INTO Admin (AdminID, FullName, GenderID, Phone, Email, Address, CreatedAt, "
                + "RoleID, Password) VALUES (?,?,?,?,?,?,NOW(),?,?)", 5, "Siti Aminah", 2, "0811111",
                "siti@contoh.id", "Jl. Asia 2", 2, "rahasia");
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
