/*
 * Shows a small panel with an arrange-windows button and a status label, and manages two frames
 * that hold a MainView and its second view. A background thread rewrites the label every second
 * with online or offline text until cleanup sets the exit flag and interrupts it. Arranging
 * creates the MainView on first use, fills each frame once, and either spreads the frames over two
 * monitors or centers them. On a self-service machine the arranging happens during construction.
 * Cleanup disposes both frames, cleans the MainView if one exists, and stops the thread.
 */
package com.bririren.app.zpos;

import com.bririren.app.zpos.utl.ZposBussinessUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZPOSView extends View {

    /*
     * Public constructors.
     */
    /**
     * Creates new form ZPOSView
     */
    public ZPOSView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        arrangeWindowsAction = new AbstractAction(bundle.getString("ACTION_ARRANGE_WINDOWS")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                arrangeWindows();
            }
        };
        // The thread is only created here. postInit starts it after initComponents, because the
        // loop writes to messageLabel, which is null until then.
        timerThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Each pass writes the current text and then sleeps one second. The flag alone
                    // would end the loop only after the sleep ends, so cleanup also interrupts the
                    // thread.
                    while (!exitScheduled()) {
                        messageLabel.setText(getMessage());
                        Thread.sleep(1000);
                    }
                } catch (Throwable throwable) {
                    // An interrupt ends the thread quietly at debug level. Any other error also
                    // ends it but is logged as an error, and the finally block logs termination in
                    // both cases.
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

    @Override
    public void cleanup() {
        mainFrame.dispose();
        mainFrame.removeAll();
        secondFrame.dispose();
        secondFrame.removeAll();
        // Passing false means a MainView that was never created, because windows were never
        // arranged, is skipped rather than built only to be cleaned up.
        View mainView = getMainView(false);
        if (mainView != null) {
            mainView.cleanup();
        }

        scheduleExitAndInterruptTimerThread();
    }

    /*
     * Private supporting methods.
     */
    private void postInit() {
        // setAction replaces the button's generated text with the action's name from the bundle.
        arrangeWindowsButton.setAction(arrangeWindowsAction);
        timerThread.start();
        
        // On a self-service machine the button is clicked in code, so the windows are arranged
        // with no user action.
        if (ZposBussinessUtility.selfserviceMachine()) {
            arrangeWindowsButton.requestFocusInWindow();
            arrangeWindowsButton.doClick();
        }
    }

    private void arrangeWindows() {
        MainView mainView = getMainView(true);

        // Content is added only while a frame is still empty, so repeated clicks reuse the same
        // views instead of adding duplicates. DO_NOTHING_ON_CLOSE stops the window close button
        // from closing either frame.
        if (mainFrame.getContentPane().getComponentCount() == 0) {
            mainFrame.getContentPane().add(mainView);
            mainFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        }
        if (secondFrame.getContentPane().getComponentCount() == 0) {
            secondFrame.getContentPane().add(mainView.getSecondView());
            secondFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        }

        GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // With exactly two screens, the main frame fills the default screen at (0,0). The second
        // frame starts at the default screen's width, for example x=1920 for a 1920-wide default
        // screen. Any other count packs and centers both frames.
        if (environment.getScreenDevices().length == 2) {
            for (GraphicsDevice gd : environment.getScreenDevices()) {
                if (gd == environment.getDefaultScreenDevice()) {
                    // setUndecorated throws IllegalComponentStateException if the frame is already
                    // displayable, so it is only called before the frame is first shown.
                    if (!mainFrame.isDisplayable()) {
                        mainFrame.setUndecorated(true);
                    }
                    mainFrame.setLocation(0, 0);
                    mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                } else {
                    if (!secondFrame.isDisplayable()) {
                        secondFrame.setUndecorated(true);
                    }
                    secondFrame.setLocation(environment.getDefaultScreenDevice().getDefaultConfiguration().getBounds().width, 0);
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
    }

    private String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(ZposBussinessUtility.online() ? bundle.getString("STRING_ONLINE") : bundle.getString("STRING_OFFLINE"));
        return sb.toString();
    }

    private void scheduleExitAndInterruptTimerThread() {
        // The flag ends the loop at its next check, and the interrupt cuts short a sleep in
        // progress.
        _exitScheduled = true;
        timerThread.interrupt();
    }

    private boolean exitScheduled() {
        return _exitScheduled;
    }

    private MainView getMainView(boolean createIfNotExist) {
        // The MainView is created only on request, so with false the result stays null until
        // arrangeWindows has run once.
        if (_mainView == null && createIfNotExist) {
            _mainView = new MainView(applicationHome);
        }
        return _mainView;
    }

    /*
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        arrangeWindowsButton = new JButton();
        messageLabel = new JLabel();

        arrangeWindowsButton.setText("Arrange Windows");

        messageLabel.setText("-");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(arrangeWindowsButton)
                .addGap(0, 235, Short.MAX_VALUE))
                .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(arrangeWindowsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(messageLabel)
                .addContainerGap(224, Short.MAX_VALUE))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{arrangeWindowsButton, messageLabel});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton arrangeWindowsButton;
    private JLabel messageLabel;
    // End of variables declaration//GEN-END:variables

    /*
     * Instance fields.
     */
    private static final Log LOG = LogFactory.getLog(ZPOSView.class);
    /**
     * As a field initializer, the bundle is loaded before the constructor body, which reads the
     * action name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final AbstractAction arrangeWindowsAction;
    /**
     * Both frames exist from construction but stay hidden and empty until arrangeWindows fills and
     * shows them.
     */
    private final JFrame mainFrame = new JFrame();
    private final JFrame secondFrame = new JFrame();
    private final Thread timerThread;
    /**
     * Written by cleanup on the caller's thread and read by the timer thread's loop.
     */
    private boolean _exitScheduled = false;
    private MainView _mainView;
}
