/*
 * Helpers the POS tests build on. open gets a fresh app through the shell's log-in and application
 * pool. onScreen and click run work on the Swing event thread and wait for it, and field reads a
 * screen's private components by name. rows, receipts and receiptsSince read back what a sale
 * stored. Since the Swing helpers wait for the event thread, tests must call them from their own
 * thread, never from inside onScreen.
 */
package com.bririren.app;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posmas;
import com.bririren.xposshell.Shell;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * What the POS tests share: the POS opened from the shell as the main view opens apps
 * (ApplicationPool.openApplication with the shell's home), its windows arranged with its own
 * button, its screen's components (by their field names) and its saved rows read back through the
 * program's LocalPersistence. The seeded sale: POS_REG_MAS of site 1 (shop SHOP01, pos no. P01),
 * items 4890000000011 (12.50) and 4890000000028 (8.00), payment method CASH
 * (src/main/resources/db/seed-pos.sql).
 */
public final class PosTestSupport {

    public static final String TEA = "4890000000011";
    public static final String BISCUIT = "4890000000028";
    public static final String UNKNOWN = "0000000000000";

    /**
     * Logs in as the start does and opens the app as the shell opens it, on the event thread. XPOS,
     * which the shell opens in the background after the log-in (one XPOS at a time), is closed first.
     */
    public static Application open(String appCode) throws Exception {
        // The log-in comes first, so the wait and the pool calls below see the logged-in shell.
        Shell.login();
        if ("XPOS".equals(appCode)) {
            // Waiting until the background open has put XPOS in the pool lets the close below
            // remove it. Without the wait, the close could run too early and the background copy
            // could appear beside the test's own.
            Shell.await(() -> ApplicationPool.getInstance().containsApplication(appCode), 30);
        }
        // Any copy of the app already open is closed, and the shell's recorded output cleared, so
        // the test sees only its own app and messages.
        onScreen(() -> ApplicationPool.getInstance().closeApplications(appCode));
        Shell.clearRecorded();
        AtomicReference<Application> application = new AtomicReference<>();
        // The result is carried out of the event thread in an AtomicReference; whatever
        // openApplication returns, null included, is handed back.
        onScreen(() -> application.set(ApplicationPool.getInstance().openApplication(appCode, Shell.home(), null)));
        return application.get();
    }

    /** Presses the view's "Arrange Windows" button and gives the screen (of the class) it shows. */
    public static <T extends Component> T arrange(Container view, Class<T> screenClass) throws Exception {
        // The first button Shell finds in the view is taken to be the arrange button.
        List<JButton> buttons = Shell.find(JButton.class, view);
        click(buttons.get(0));
        AtomicReference<T> screen = new AtomicReference<>();
        // Polls every showing window for the screen class; when several windows hold one, the last
        // window in the list wins.
        Shell.await(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && !Shell.find(screenClass, window).isEmpty()) {
                    screen.set(Shell.find(screenClass, window).get(0));
                }
            }
            return screen.get() != null;
        }, 30);
        return screen.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only one class's own fields, so the search climbs the
        // superclasses, and the nearest declaration wins when a name is declared twice. A missing
        // name ends in NoSuchFieldException; a wrong T shows up as a ClassCastException at the
        // caller.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // Needed to read the screens' private fields.
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException ex) {
                // the super class
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void click(AbstractButton button) throws Exception {
        // invokeAndWait returns only after the click's listeners have run on the event thread, and
        // it must not be called from the event thread itself.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /**
     * Clicks the button as a user can: it must be showing, whole (not cut off by the panels it
     * sits in), inside its window and on the screen.
     */
    public static void clickShown(AbstractButton button) throws Exception {
        onScreen(() -> {
            // The button's text and its bounds within its parent label any failure message.
            String where = "\"" + button.getText() + "\" at " + button.getBounds();
            if (!button.isShowing()) {
                throw new AssertionError(where + " is not showing");
            }
            Rectangle visible = button.getVisibleRect();
            Rectangle onScreen = new Rectangle(button.getLocationOnScreen(), button.getSize());
            Window window = SwingUtilities.getWindowAncestor(button);
            // A partly hidden button has a visible rectangle smaller than its size: an 80 by 30
            // button in a viewport showing 80 by 20 fails here. The button's rectangle on the
            // screen must also lie inside its window and inside the bounds of the screen that
            // window is on.
            if (visible.width < button.getWidth() || visible.height < button.getHeight()
                    || !window.getBounds().contains(onScreen)
                    || !window.getGraphicsConfiguration().getBounds().contains(onScreen)) {
                throw new AssertionError(where + " is cut off: visible " + visible + ", on the screen "
                        + onScreen + ", window " + window.getBounds());
            }
        });
        // The click comes after the checks, so a failed check throws before anything is clicked.
        click(button);
    }

    public static void onScreen(ThrowingRunnable runnable) throws Exception {
        AtomicReference<Exception> failure = new AtomicReference<>();
        // Checked and runtime exceptions of the work are caught on the event thread and rethrown
        // here unchanged. An Error such as AssertionError is not caught there: invokeAndWait
        // passes it to the caller wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                runnable.run();
            } catch (Exception ex) {
                failure.set(ex);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
    }

    /** The rows of the entity class that the query finds, in the program's local database. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(Class<T> entityClass, String sql, Object... parameters) {
        List<T> rows = LocalPersistence.getResultList(entityClass, sql, parameters);
        // A null result becomes an empty list, so callers can count and loop over it without a
        // null check.
        return rows == null ? new ArrayList<>() : rows;
    }

    /** The receipts of the seeded shop and till (SHOP01 / P01) now in POSMAS. */
    public static List<Posmas> receipts() {
        return rows(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ?", "SHOP01", "P01");
    }

    /** The receipts of SHOP01 / P01 saved since {@code before} was read: their keys were not among its keys. */
    public static List<Posmas> receiptsSince(List<Posmas> before) {
        // Receipts are compared by rec key: with keys 1 and 2 read before and 1, 2 and 3 now, only
        // receipt 3 is returned. A receipt deleted in the meantime is simply absent.
        Set<Object> keys = new HashSet<>();
        for (Posmas receipt : before) {
            keys.add(receipt.getRecKey());
        }
        List<Posmas> saved = new ArrayList<>();
        for (Posmas receipt : receipts()) {
            if (!keys.contains(receipt.getRecKey())) {
                saved.add(receipt);
            }
        }
        return saved;
    }

    public static void close(Application application) throws Exception {
        // A null application skips the close, but open dialogs are still closed.
        if (application != null) {
            // on the event thread, as the shell closes apps: the main view lays itself out again
            onScreen(() -> ApplicationPool.getInstance().closeApplication(application, 0));
        }
        Shell.closeDialogs();
    }

    /**
     * Lets the lambdas given to onScreen throw checked exceptions, as field does.
     */
    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    private PosTestSupport() {
    }
}
