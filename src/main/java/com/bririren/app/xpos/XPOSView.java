/*
 * Control panel that prepares and shows the POS windows. The constructor creates the arrange
 * action and a timer thread, lays out a button, a progress bar and a status label, and postInit
 * then starts the thread. arrangeWindows first runs basicCheck (a version match, then a data
 * download) and only once both pass does it create MainView and place it in mainFrame and its
 * second view in secondFrame. The timer refreshes the online/offline label every second and
 * retries failed checks every ten seconds. arrangeWindows and basicCheck are synchronized on this
 * view, so the button and the timer never run them at the same time.
 */
package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XPOSView extends View {

    private static final Log LOG = LogFactory.getLog(XPOSView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final AbstractAction arrangeWindowsAction;
    private final JFrame mainFrame = new JFrame();
    private final JFrame secondFrame = new JFrame();
    private final Thread timerThread;
    /**
     * Set only by scheduleExitAndInterruptTimerThread; the timer loop stops once it reads true.
     */
    private boolean _exitScheduled = false;
    /**
     * True while basicCheck runs; the timer skips its retry while it is set.
     */
    private boolean _checking = false;
    /**
     * This flag and _checkDataPass are assigned only while still false, so once a check passes it
     * is never repeated.
     */
    private boolean _checkVersionPass = false;
    private boolean _checkDataPass = false;
    private MainView _mainView;

    @Override
    public void cleanup() {
        // Both frames are disposed and emptied; getMainView(false) then cleans up an existing
        // MainView without ever creating one.
        mainFrame.dispose();
        mainFrame.removeAll();
        secondFrame.dispose();
        secondFrame.removeAll();

        View mainView = getMainView(false);
        if (mainView != null) {
            mainView.cleanup();
        }

        scheduleExitAndInterruptTimerThread();
    }

    private void postInit() {
        arrangeWindowsButton.setAction(arrangeWindowsAction);

        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));

        // Starts with the progress bar hidden until a check begins.
        adjustProgressBar(false, null);

        timerThread.start();

        // On a self-service machine the button is clicked at once, so the checks and window
        // arrangement start without any user action.
        if (XposBussinessUtility.selfserviceMachine()) {
            arrangeWindowsButton.requestFocusInWindow();
            arrangeWindowsButton.doClick();
        }
    }

    private synchronized void arrangeWindows() {
        try {
            // The button stays disabled for the whole run and is re-enabled in the finally block,
            // even after the early return below.
            arrangeWindowsButton.setEnabled(false);

            basicCheck();

            // A failed check leaves the windows unarranged; the timer thread retries and calls
            // back here once both checks pass.
            if (!_checkVersionPass || !_checkDataPass) {
                return;
            }

            MainView mainView = getMainView(true);

            // Adding the views only when the content panes are empty lets arrangeWindows be called
            // again without adding them twice.
            if (mainFrame.getContentPane().getComponentCount() == 0) {
                mainFrame.getContentPane().add(mainView);
                mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            }

            if (secondFrame.getContentPane().getComponentCount() == 0) {
                secondFrame.getContentPane().add(mainView.getSecondView());
                secondFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            }

            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            // Exactly two screens put mainFrame maximized on the default device and secondFrame on
            // the other; any other count packs both frames and centers them on the default screen.
            if (ge.getScreenDevices().length == 2) {
                for (GraphicsDevice device : ge.getScreenDevices()) {
                    if (device == ge.getDefaultScreenDevice()) {
                        // Decorations can only be changed while a frame is not displayable, so
                        // this runs only before the first show and later calls keep the current
                        // decoration.
                        if (!mainFrame.isDisplayable()) {
                            mainFrame.setUndecorated(true);
                        }
                        mainFrame.setLocation(0, 0);
                        mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                    } else {
                        if (!secondFrame.isDisplayable()) {
                            secondFrame.setUndecorated(true);
                        }
                        // Places secondFrame just past the right edge of the default screen, e.g.
                        // x = 1920 when that screen is 1920 pixels wide.
                        secondFrame.setLocation(ge.getDefaultScreenDevice().getDefaultConfiguration().getBounds().width, 0);
                        secondFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                    }
                }
            } else {
                mainFrame.pack();
                mainFrame.setLocationRelativeTo(null);
                secondFrame.pack();
                secondFrame.setLocationRelativeTo(null);
            }

            secondFrame.setVisible(true);

            mainFrame.setVisible(true);

            // With the self-service setting 'Y', the main view goes full screen and the shell
            // frame is minimized.
            if (Character.valueOf('Y').equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                mainView.fullScreen();
                EpbSharedObjects.getShellFrame().setExtendedState(JFrame.ICONIFIED);
            }
        } finally {
            arrangeWindowsButton.setEnabled(true);
        }
    }

    private String getMessage() {
        StringBuilder sbld = new StringBuilder();

        sbld.append(XposBussinessUtility.online() ? bundle.getString("STRING_ONLINE") : bundle.getString("STRING_OFFLINE"));

        return sbld.toString();
    }

    private void scheduleExitAndInterruptTimerThread() {
        _exitScheduled = true;
        timerThread.interrupt();
    }

    private boolean exitScheduled() {
        return _exitScheduled;
    }

    /**
     * Creates MainView lazily, and only when asked; with false it may return null.
     */
    private MainView getMainView(boolean createIfNotExist) {
        if (_mainView == null && createIfNotExist) {
            _mainView = new MainView(applicationHome);
        }
        return _mainView;
    }

    private synchronized void basicCheck() {
        try {
            _checking = true;

            if (!_checkVersionPass) {
                adjustProgressBar(true, bundle.getString("STRING_VERSION_UPGRADING"));
                // Shows the upgrading message while the version check runs; the result decides
                // whether the data step is tried at all.
                _checkVersionPass = XposCommonUtility.checkVersionMatch();
            }

            if (_checkVersionPass && !_checkDataPass) {
                adjustProgressBar(true, bundle.getString("STRING_DOWNLOADING_DATA"));
                // The data step counts as passed when downloadingData returns false.
                _checkDataPass = !XposCommonUtility.downloadingData();
            }

            // The bar is hidden only when both checks pass; otherwise it keeps showing the last
            // step's message.
            if (_checkVersionPass && _checkDataPass) {
                adjustProgressBar(false, null);
            }
        } catch (Throwable throwable) {
            // Any failure is logged at debug level and swallowed, leaving the flags unchanged so
            // the timer can retry.
            LOG.debug("arrangeWindows", throwable);
        } finally {
            _checking = false;
        }
    }

    private void adjustProgressBar(final boolean active, final String description) {
        // Queued onto the event dispatch thread because both basicCheck and the constructor call
        // this, possibly from the timer thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisible(active);
                progressBar.setIndeterminate(active);
                progressBar.setString(description);
                progressBar.setToolTipText(description);
            }
        });
    }

    public XPOSView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;

        arrangeWindowsAction = new AbstractAction(bundle.getString("ACTION_ARRANGE_WINDOWS")) {
            @Override
            public void actionPerformed(ActionEvent evt) {
                arrangeWindows();
            }
        };

        // polls the online status every second and retries the checks every ten seconds
        timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int timer = 0;
                    while (!exitScheduled()) {
                        messageLabel.setText(getMessage());
                        Thread.sleep(1000);
                        timer++;

                        if (timer == 10 && !_checking) {
                            try {
                                if (!_checkVersionPass || !_checkDataPass) {
                                    basicCheck();
                                    if (_checkVersionPass && _checkDataPass) {
                                        arrangeWindows();
                                    }
                                }
                            } catch (Throwable th) {
                                LOG.debug("error checking.......");
                            }
                            timer = 0;
                        }
                    }
                } catch (Throwable throwable) {
                    // cleanup interrupts the thread, usually during its sleep, so an
                    // InterruptedException is the normal way the thread ends and is logged at
                    // debug level only.
                    if (throwable instanceof InterruptedException) {
                        LOG.debug("timer thread interrupted");
                    } else {
                        LOG.error("error in timer thread", throwable);
                    }
                } finally {
                    LOG.debug("timer thread terminated");
                }
            }
        });

        initComponents();
        postInit();
    }

    private void initComponents() {
        arrangeWindowsButton = new JButton();
        messageLabel = new JLabel();
        progressBar = new JProgressBar();

        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        arrangeWindowsButton.setText("Arrange Windows");

        messageLabel.setText("-");

        progressBar.setPreferredSize(new Dimension(100, 14));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The progress bar is fixed at 200 pixels (-2, 200, -2) next to the button, and the
        // trailing gap absorbs the extra width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(messageLabel, -1, -1, 32767).addGroup(layout.createSequentialGroup().addComponent(arrangeWindowsButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(progressBar, -2, 200, -2).addGap(0, 29, 32767))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(arrangeWindowsButton, -1, -1, 32767).addComponent(progressBar, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(messageLabel).addContainerGap(224, 32767)));

        // Axis 1 is SwingConstants.VERTICAL, so the button and the message label get the same
        // height.
        layout.linkSize(1, new Component[]{arrangeWindowsButton, messageLabel});

    }// </editor-fold>
    
    private JButton arrangeWindowsButton;
    private JLabel messageLabel;
    private JProgressBar progressBar;
}
