/*
 * Boots the desktop shell in a fixed order. It shows a splash screen and registers library,
 * framework and look-and-feel settings. It prunes old temp and log files, runs setup and login,
 * and then builds and shows one maximised main frame. Both the main method and the frame's close
 * handler end in cleanupAndExit, which releases shared resources, persists the last location and
 * user, and exits the JVM. The static frame is shared by all methods, and showFrame can rebuild
 * its contents in place when the main view requests a reset.
 */
package com.bririren.xposshell;

import com.bririren.framework.ApplicationPool;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Main {

    private static final Log LOG;
    private static final javax.swing.JFrame FRAME;

    static {
        // The log folder is created, and the Log4J logger chosen, before the first LogFactory
        // lookup so that LOG is bound to that implementation.
        System.out.println("created log directory: " + new File(System.getProperty("user.dir"), "log").mkdir());
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.Log4JLogger");
        LOG = LogFactory.getLog(Main.class);
        // Created during class initialisation, so the one frame is ready before main runs and is
        // shared by setupFrame, showFrame and the close handler.
        FRAME = new javax.swing.JFrame();
    }

    /**
     * Sets process-wide defaults that later components read: the Jasper missing-font setting, the
     * BeanUtils converters, the framework class-name system properties, and the Swing UI defaults.
     * Any Throwable is logged and swallowed, so a failed step skips the rest of the registration
     * but startup still continues.
     */
    private synchronized static void executeStaticRegistration() {
        try {
            // register jasper report///////////////////////////////////////////
            net.sf.jasperreports.engine.DefaultJasperReportsContext.getInstance().setProperty("net.sf.jasperreports.awt.ignore.missing.font", "true");
            LOG.debug("finished registering jasper report");
            ////////////////////////////////////////////////////////////////////

            // register bean utilities converter////////////////////////////////
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.DateConverter(null), java.util.Date.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.ByteConverter(null), java.lang.Byte.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.ShortConverter(null), java.lang.Short.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.IntegerConverter(null), java.lang.Integer.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.LongConverter(null), java.lang.Long.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.FloatConverter(null), java.lang.Float.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.DoubleConverter(null), java.lang.Double.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.BigDecimalConverter(null), java.math.BigDecimal.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.BigIntegerConverter(null), java.math.BigInteger.class);
            org.apache.commons.beanutils.ConvertUtils.register(new org.apache.commons.beanutils.converters.CharacterConverter(null), java.lang.Character.class);
            LOG.debug("finished registering bean utilities");
            ////////////////////////////////////////////////////////////////////

            // register framework///////////////////////////////////////////////
            final File bootDirectory = new File(System.getProperty("user.dir"));
            // The config folder lives under the working directory and is created on first run; its
            // absolute path is published so the framework can find it.
            final File appConfigFolder = new File(bootDirectory, "appcfg");
            if (!appConfigFolder.exists()) {
                appConfigFolder.mkdir();
            }
            System.setProperty("appConfigFolderPath", appConfigFolder.getAbsolutePath());
            System.setProperty("paginatedRecordLoaderClassName", "com.solrolin.epbtls.framework.DefaultPaginatedRecordLoader");
            System.setProperty("paginatedAggregationLoaderClassName", "com.solrolin.epbtls.framework.DefaultPaginatedAggregationLoader");
            System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
            System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
            System.setProperty("imageLocatorClassName", "com.solrolin.epbtls.framework.StockImageLocator");
            System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
            System.setProperty("applicationBuilderClassName", "com.solrolin.epbtls.framework.DefaultApplicationBuilder");
            LOG.debug("finished registering framework");
            ////////////////////////////////////////////////////////////////////

            // register look and feel //////////////////////////////////////////
            javax.swing.UIManager.put("Table.alternateRowColor", new Color(222, 222, 222));
            javax.swing.UIManager.put("Table.focusCellHighlightBorder", javax.swing.BorderFactory.createLineBorder(Color.WHITE));
            javax.swing.UIManager.put("TabbedPane.tabInsets", new Insets(2, 0, 0, 8));
            javax.swing.UIManager.put("TabbedPane.selectedTabInsets", new Insets(2, 0, 0, 8));
            javax.swing.UIManager.getDefaults().put("MonthViewUI", "com.bririren.tls.customization.AdvancedMonthViewUI");
            javax.swing.UIManager.getDefaults().put("DatePickerUI", "com.bririren.tls.customization.AdvancedDatePickerUI");

            // The platform look and feel is applied only on macOS and Windows; other systems keep
            // the default cross-platform look.
            final String os = System.getProperty("os.name");
            if (os.indexOf("Mac OS X") >= 0 || os.startsWith("Windows")) {
                javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
            }

            // F6 and F8 are remapped to "none" in the split pane's ancestor map, so split panes no
            // longer claim those keys.
            Object o = javax.swing.UIManager.getLookAndFeelDefaults().get("SplitPane.ancestorInputMap");
            if (o != null && (o instanceof javax.swing.plaf.InputMapUIResource)) {
                ((javax.swing.plaf.InputMapUIResource) o).put(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), "none");
                ((javax.swing.plaf.InputMapUIResource) o).put(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), "none");
            }
            LOG.debug("finished registering look and feel");
            ////////////////////////////////////////////////////////////////////
        } catch (Throwable t) {
            LOG.error("error executing static registration", t);
        }
    }

    /**
     * Deletes files in the shell's temp folder that were last modified before midnight today. At
     * 15:30, for example, a file written at 23:00 yesterday is removed and one written at 09:00
     * today is kept. The results of the individual deletes are ignored, so the logged count is the
     * number of matched files, not the number actually removed.
     */
    private synchronized static void deleteOutdatedTempFiles() {
        final File tmpdir = new File(System.getProperty("java.io.tmpdir"));
        final File epbTempFolder = new File(tmpdir, "EPB9209");
        if (!epbTempFolder.exists()) {
            if (!epbTempFolder.mkdir()) {
                LOG.debug("no temp directory found, or failed to create one");
                return;
            }
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Setting AM_PM and HOUR to zero moves the time to the 00 hour of the current day.
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        final long beginningOfTheDay = calendar.getTimeInMillis();
        final java.io.File[] outdatedTempFiles = epbTempFolder.listFiles(new java.io.FileFilter() {

            @Override
            public boolean accept(File file) {
                return file.lastModified() < beginningOfTheDay;
            }
        });
        for (File outdatedTempFile : outdatedTempFiles) {
            outdatedTempFile.delete();
        }
        Arrays.fill(outdatedTempFiles, null);
        LOG.debug("finished deleting outdated temp files (" + outdatedTempFiles.length + ")");
    }

    /**
     * Removes the single legacy log file from the working directory. It then deletes files in the
     * log folder last modified before midnight ten days ago. On day D this means files older than
     * 00:00 of D minus 10.
     */
    private synchronized static void deleteOutdatedLogFiles() {
        final File bootDirectory = new File(System.getProperty("user.dir"));
        final File legacyLogFile = new File(bootDirectory, "shell.log");
        if (legacyLogFile.exists()) {
            LOG.debug("legacy log file deleted: " + legacyLogFile.delete());
        }
        final File logFolder = new File(bootDirectory, "log");
        if (!logFolder.exists()) {
            LOG.debug("no log folder found");
            return;
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DATE, -10);
        final long tenDaysAgo = calendar.getTimeInMillis();
        final File[] outdatedLogFiles = logFolder.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                return file.lastModified() < tenDaysAgo;
            }
        });
        for (File outdatedLogFile : outdatedLogFiles) {
            outdatedLogFile.delete();
        }
        Arrays.fill(outdatedLogFiles, null);
        LOG.debug("finished deleting outdated log files (" + outdatedLogFiles.length + ")");
    }

    /**
     * Releases state in a fixed order: the shell utility, the application pool, local persistence,
     * then the file lock. It then saves the last location and user, and the exit code is always 0.
     * Since System.exit never returns, any caller stops here.
     */
    private static synchronized void cleanupAndExit() {
        LOG.debug("cleaning up shell");
        ShellUtility.cleanup();
        LOG.debug("cleaning up application pool");
        ApplicationPool.cleanup();
        LOG.debug("shutting down local persistence");
        LocalPersistence.shutdown();
        LOG.debug("releasing file lock");
        LaunchUtility.releaseFileLock();
        LOG.debug("last used location persisted: " + LaunchUtility.persistLastUsedLocation());
        LOG.debug("last login user persisted: " + LaunchUtility.persistLastUserLogin());
        LOG.debug("exiting system");
        System.exit(0);
    }

    private static synchronized void setupFrame() {
        EpbSharedObjects.setShellFrame(FRAME);
        // Closing does nothing by default, so the window listener can ask for confirmation before
        // the frame goes away.
        FRAME.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        FRAME.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                final ResourceBundle bundle = ResourceBundle.getBundle("shell", BundleControl.getLibBundleControl());
                final int decision = JOptionPane.showConfirmDialog(FRAME, bundle.getString("MESSAGE_CONFIRM_EXIT_SYSTEM"), bundle.getString("STRING_EXIT_SYSTEM"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
                // Disposing the frame fires windowClosed, and that handler performs the full
                // cleanup and exit.
                FRAME.dispose();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                cleanupAndExit();
            }
        });
        FRAME.pack();
        // Sizes the frame to the usable screen area before maximising it, so it has sensible
        // bounds if it is later un-maximised.
        FRAME.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        FRAME.setExtendedState(JFrame.MAXIMIZED_BOTH);
        FRAME.setLocationRelativeTo(null);
    }

    /**
     * Replaces the frame's contents with a new main view bound to an application home built from
     * the shared location, organisation and user values. A reset request from the view cleans up
     * the view, shell and application pool, optionally deletes the user's saved UI configs, and
     * then calls this method again to rebuild everything.
     */
    private static synchronized void showFrame() {
        // Clearing first matters on a reset, so the old main view is not left beside the new one.
        FRAME.getContentPane().removeAll();

        final com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("SHELL", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        final MainView mainView = new MainView(applicationHome);
        mainView.setMainViewListener(new MainView.MainViewListener() {

            @Override
            public void resetRequested(MainView mainView, boolean restoreUIPreferences) {
                mainView.cleanup();
                ShellUtility.cleanup();
                ApplicationPool.cleanup();
                if (restoreUIPreferences) {
                    final boolean removed = com.bririren.framework.ConfigUtility.removeUserConfigs(applicationHome.getUserId());
                    LOG.debug("user configs removed: " + removed);
                }
                Main.showFrame();
            }
        });
        FRAME.setTitle(ShellUtility.getInstance().getLegacyShellTitle());
        FRAME.getContentPane().add(mainView);
        FRAME.validate();
        FRAME.repaint();
        FRAME.setVisible(true);
    }

    /**
     * Each step depends on the ones before it. Registration sets the look and feel before any
     * dialog appears, and setup and login run before the frame is built. If setup or login reports
     * false, cleanupAndExit ends the process and the later steps never run.
     */
    public static void main(String[] args) {
        SplashUtility.show();
        executeStaticRegistration();
        deleteOutdatedTempFiles();
        deleteOutdatedLogFiles();
        boolean continueExecution = LaunchUtility.setupSystem();
        if (!continueExecution) {
            cleanupAndExit();
        }
        LOG.debug("end systemSetup");
        continueExecution = LaunchUtility.loginSystem();
        if (!continueExecution) {
            cleanupAndExit();
        }
        LOG.debug("end systemLoggedIn");
        setupFrame();
        LOG.debug("end setupFrame");
        showFrame();
        LOG.debug("end showFrame");
    }
}
