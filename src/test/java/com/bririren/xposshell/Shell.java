package com.bririren.xposshell;

import com.bririren.ap.standin.EpbApStandIn;
import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.ConfigUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultApplicationBuilder;
import com.solrolin.epbusl.utl.LoginUtility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Starts the program once a test run, as scripts/start.sh and Main do: a copy of launch/ in
 * target/launch, the stand-in server on a free localhost port (ap.properties of the copy), Main's
 * registrations and LaunchUtility.setupSystem in that folder; login() then logs ADMIN in through
 * LoginUtility, takes the seeded location as LocationView does and shows Main's frame. Records
 * the errors logged and the messages shown (dialogs other than progress dialogs are closed as
 * they come).
 */
public final class Shell {

    public static final String USER = "ADMIN";
    public static final String PASSWORD = "admin";
    public static final String CHARSET = "eng";

    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        Path project = new File(System.getProperty("basedir", System.getProperty("user.dir"))).toPath();
        Path source = project.resolve("launch");
        Path launch = project.resolve("target/launch");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = launch.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path shellFolder = launch.resolve("epb/shell");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path apProperties = shellFolder.resolve("ap.properties");
        Files.writeString(apProperties, Files.readString(apProperties).replaceAll("localhost:\\d+", "localhost:" + port));
        Path settingXml = launch.resolve("epb/Setting.xml");
        Files.writeString(settingXml, Files.readString(settingXml).replaceAll("localhost:\\d+", "localhost:" + port));
        EpbApStandIn.main(new String[]{shellFolder.toString()});

        // the folder Main runs in (surefire's working directory, else only user.dir points there)
        System.setProperty("user.dir", shellFolder.toString());
        recordErrors();
        closeMessagesAsTheyCome();
        callMain("executeStaticRegistration");
        Runtime.getRuntime().addShutdownHook(new Thread(LaunchUtility::releaseFileLock));
        if (!LaunchUtility.setupSystem()) {
            throw new IllegalStateException("LaunchUtility.setupSystem failed: " + RECORDED);
        }
        launched = true;
    }

    public static synchronized void login() throws Exception {
        launch();
        if (loggedIn) {
            return;
        }
        if (!LoginUtility.loginUser(USER, PASSWORD, CHARSET)) {
            throw new IllegalStateException("log-in refused: " + RECORDED);
        }
        // LocationView: the seeded location and its organisation, then the pack
        EpbSharedObjects.setLocId("HQ01");
        EpbSharedObjects.setOrgId("HQ");
        String packId = BusinessUtility.getPackId(home());
        if (packId != null && !packId.isEmpty()) {
            ConfigUtility.setPackageName(packId);
        }
        callMain("setupFrame");
        callMain("showFrame");
        loggedIn = true;
    }

    /** Opens the app as the shell's list does on a double-click: on the event thread, with the shell's home. */
    public static Application open(String appCode) throws Exception {
        AtomicReference<Application> application = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> application.set(ApplicationPool.getInstance().openApplication(appCode, home(), new DefaultApplicationBuilder.ParameterMapWrapperValueContext(null))));
        return application.get();
    }

    /** The home the shell's main view opens apps with. */
    public static ApplicationHome home() {
        return new ApplicationHome("SHELL", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    }

    /** Errors logged ("error: ...") and messages shown ("message: ...") since the last clear. */
    public static List<String> recorded() {
        return new ArrayList<>(RECORDED);
    }

    public static void clearRecorded() {
        RECORDED.clear();
    }

    /** Polls the condition on the event thread, where the shell changes the pool and the windows. */
    public static boolean await(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(100)) {
            if (onScreen(condition)) {
                return true;
            }
        }
        return onScreen(condition);
    }

    /** The condition read on the event thread. */
    public static boolean onScreen(BooleanSupplier condition) throws InterruptedException {
        AtomicBoolean met = new AtomicBoolean();
        try {
            SwingUtilities.invokeAndWait(() -> met.set(condition.getAsBoolean()));
        } catch (InvocationTargetException ex) {
            throw new IllegalStateException(ex.getCause());
        }
        return met.get();
    }

    public static <T extends Component> List<T> find(Class<T> type, Component root) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(find(type, child));
            }
        }
        return found;
    }

    /** Disposes every dialog still showing (one left by an app that did not come up in time). */
    public static void closeDialogs() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    RECORDED.add("message: dialog left open: " + ((JDialog) window).getTitle());
                    window.dispose();
                }
            }
        });
    }

    private static void callMain(String step) throws Exception {
        Method method = Main.class.getDeclaredMethod(step);
        method.setAccessible(true);
        method.invoke(null);
    }

    private static void recordErrors() {
        org.apache.log4j.Logger.getRootLogger().addAppender(new org.apache.log4j.AppenderSkeleton() {
            @Override
            protected void append(org.apache.log4j.spi.LoggingEvent event) {
                if (event.getLevel().isGreaterOrEqual(org.apache.log4j.Level.ERROR)) {
                    RECORDED.add("error: " + event.getRenderedMessage() + cause(event.getThrowableInformation() == null ? null : event.getThrowableInformation().getThrowable()));
                }
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        });
        java.util.logging.Logger.getLogger("").addHandler(new java.util.logging.Handler() {
            @Override
            public void publish(java.util.logging.LogRecord record) {
                if (record.getLevel().intValue() >= java.util.logging.Level.SEVERE.intValue()) {
                    RECORDED.add("error: " + record.getMessage() + cause(record.getThrown()));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** The root cause and the first frame of the program's own code it passed. */
    private static String cause(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        Throwable root = throwable;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        for (StackTraceElement frame : root.getStackTrace()) {
            if (!frame.getClassName().matches("(java|javax|jdk|sun|com\\.sun)\\..*")) {
                return " [" + root + " at " + frame + "]";
            }
        }
        return " [" + root + "]";
    }

    /** Leaves the windows a test works itself to that test: the message closer passes them by. */
    public static void leaveOpen(Predicate<Window> windows) {
        LEFT_OPEN.add(windows);
    }

    /** Closes each dialog but the progress dialogs as it comes, recording its title and text. */
    private static void closeMessagesAsTheyCome() {
        Thread closer = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(200);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window window : Window.getWindows()) {
                            if (window instanceof JDialog && window.isShowing() && find(JProgressBar.class, window).isEmpty()
                                    && LEFT_OPEN.stream().noneMatch(leftOpen -> leftOpen.test(window))) {
                                StringBuilder text = new StringBuilder(((JDialog) window).getTitle() + ":");
                                for (JOptionPane pane : find(JOptionPane.class, window)) {
                                    text.append(' ').append(pane.getMessage());
                                }
                                for (JLabel label : find(JLabel.class, window)) {
                                    text.append(label.getText() == null ? "" : " " + label.getText());
                                }
                                for (JTextComponent field : find(JTextComponent.class, window)) {
                                    text.append(' ').append(field.getText());
                                }
                                RECORDED.add("message: " + text.substring(0, Math.min(text.length(), 400)).replace('\n', ' '));
                                window.dispose();
                            }
                        }
                    });
                } catch (Exception ex) {
                    // keep watching
                }
            }
        }, "test message closer");
        closer.setDaemon(true);
        closer.start();
    }

    private static final List<String> RECORDED = new CopyOnWriteArrayList<>();
    private static final List<Predicate<Window>> LEFT_OPEN = new CopyOnWriteArrayList<>();
    private static boolean launched;
    private static boolean loggedIn;

    private Shell() {
    }
}
