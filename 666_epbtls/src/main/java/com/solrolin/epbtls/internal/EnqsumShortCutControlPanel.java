/*
 * Shows a toolbar that loads saved queries into a combo box and opens the chosen one in one of two
 * ways. The query button opens it in a modal dialog, with the panel class chosen by the query's
 * type character. The full-screen button asks for a set of queries and shows them in rotation in a
 * borderless full-screen frame. A background thread drives the rotation: it builds and swaps
 * panels through blocking calls on the event dispatch thread, starts when the frame opens, and is
 * interrupted when the frame closes. Every failure is logged at the global logging level and shown
 * to the user.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Biquery;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.BiqueryComboBox;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class EnqsumShortCutControlPanel extends JPanel {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final WhereClauseCollector whereClauseCollector;
    /**
     * Passed on only to the type 'B' and showcase panels, never to the type 'S' panel.
     */
    private final String alternativePrivilegeControlAppCode;

    /**
     * Runs after initComponents, because it needs the combo box to exist. A load failure is
     * reported but does not abort construction, so the panel can appear with an empty combo box.
     */
    private void postInit() {
        try {
            biqueryComboBox.load(applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doQueryButtonActionPerformed() {
        try {
            Object object = biqueryComboBox.getSelectedItem();
            // No selection, or an item that is not a Biquery, leaves the button with no effect.
            if (!(object instanceof Biquery)) {
                return;
            }
            Biquery query = (Biquery) object;
            // The constant is the receiver, so a null type yields false instead of throwing. Types
            // other than 'S' and 'B' fall through and open nothing.
            if (new Character('S').equals(query.getType())) {
                EnqsumShortCutContentPanel contentPanel = new EnqsumShortCutContentPanel(applicationHomeVariable, whereClauseCollector, query);
                // The dialog is modal and owned by the shell frame, so setVisible blocks here
                // until it closes; DISPOSE_ON_CLOSE then releases it.
                JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
                dialog.getContentPane().add(contentPanel);
                dialog.pack();
                dialog.setTitle(query.getName());
                dialog.setLocationRelativeTo(null);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.setVisible(true);
            } else if (new Character('B').equals(query.getType())) {
                // Passes display mode 0, whereas the showcase passes the mode picked in the
                // selection dialog.
                EnqbiShortCutContentPanel contentPanel = new EnqbiShortCutContentPanel(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode, query, 0);
                JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
                dialog.getContentPane().add(contentPanel);
                dialog.pack();
                dialog.setTitle(query.getName());
                dialog.setLocationRelativeTo(null);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.setVisible(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFullScreenButtonActionPerformed() {
        try {
            ShowcaseQuerySelectionDialog dialog = new ShowcaseQuerySelectionDialog(biqueryComboBox.getLoadedBiqueries());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // Cancelling the selection dialog leaves no frame or thread behind.
            if (dialog.isCancelled()) {
                return;
            }
            final List<Biquery> biqueries = dialog.getSelectedQueries();
            final int displayMode = dialog.getDisplayMode();
            final String showcaseTitle = dialog.getShowcaseTitle();
            final int intervalInSeconds = dialog.getIntervalInSeconds();
            final ShowcasePanel panel = new ShowcasePanel();
            panel.setShowcaseTitle(showcaseTitle);

            // setFullScreenWindow below needs a frame without decorations; DISPOSE_ON_CLOSE is
            // what fires windowClosed and stops the thread.
            JFrame frame = new JFrame();
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.setUndecorated(true);
            frame.setResizable(false);
            frame.getContentPane().add(panel, BorderLayout.CENTER);
            frame.validate();

            // cycles through the selected queries, preparing the next panel while the current one is shown
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int index = 0;
                        EnqbiShortCutContentPanel enqbiShortCutContentPanelPrepared = null;
                        // Trace with three queries: the first pass builds the panel for index 0,
                        // shows it, sets index to 1, prepares query 1 and sleeps. Each later pass
                        // shows the panel prepared earlier, then prepares the next one. With one
                        // query the modulo keeps index at 0, and the same query is rebuilt each
                        // time. An empty selection makes get(0) throw, and the outer catch reports
                        // it.
                        while (true) {
                            if (enqbiShortCutContentPanelPrepared == null) {
                                Biquery query = biqueries.get(index);
                                enqbiShortCutContentPanelPrepared = createShowcaseContentPanel(query, displayMode);
                            } else {
                                // The cast holds because this thread installs only
                                // EnqbiShortCutContentPanel instances. The branch is reached only
                                // after the first reset has installed one.
                                EnqbiShortCutContentPanel enqbiShortCutContentPanelInUse = (EnqbiShortCutContentPanel) panel.getConentPanel();
                                // A panel still loading gets one extra interval and is then shown
                                // anyway, without the column widths being copied over.
                                if (enqbiShortCutContentPanelPrepared.isWorking()) {
                                    // The interval is in seconds, so 30 becomes 30000
                                    // milliseconds.
                                    Thread.sleep(intervalInSeconds * 1000);
                                } else {
                                    applyColumnWidthsOnEventDispatchThread(enqbiShortCutContentPanelPrepared, enqbiShortCutContentPanelInUse);
                                }
                            }
                            // The swap must run on the event dispatch thread. invokeAndWait keeps
                            // the loop from preparing the next panel before this one is installed.
                            resetContentPanelOnEventDispatchThread(panel, enqbiShortCutContentPanelPrepared);
                            index = (index + 1) % biqueries.size();
                            Biquery query = biqueries.get(index);
                            enqbiShortCutContentPanelPrepared = createShowcaseContentPanel(query, displayMode);
                            // The closing frame interrupts this sleep, or a pending invokeAndWait,
                            // and the resulting InterruptedException ends the loop.
                            Thread.sleep(intervalInSeconds * 1000);
                        }
                    } catch (Throwable t) {
                        // Interruption is the normal stop signal, so it is swallowed silently; any
                        // other error is logged and shown.
                        if (!(t instanceof InterruptedException)) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                        }
                    }
                }
            });

            // Starting in windowOpened keeps the loop from swapping panels into a frame that is
            // not displayed yet.
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }

                @Override
                public void windowClosed(WindowEvent e) {
                    thread.interrupt();
                }
            });

            // The frame is handed to the default screen device, which makes it visible as a
            // full-screen window.
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(frame);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Swing components are built on the event dispatch thread. The one-element array carries the
     * result out of the Runnable, and invokeAndWait guarantees it is set before it is returned.
     * The toolbar is hidden because the showcase is display-only.
     */
    private EnqbiShortCutContentPanel createShowcaseContentPanel(final Biquery query, final int displayMode) throws InterruptedException, InvocationTargetException {
        final EnqbiShortCutContentPanel[] created = new EnqbiShortCutContentPanel[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                created[0] = new EnqbiShortCutContentPanel(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode, query, displayMode);
                created[0].showToolbar(false);
            }
        });
        return created[0];
    }

    /**
     * Copies the column widths currently in the displayed panel onto the next one, so the widths
     * carry across the rotation.
     */
    private static void applyColumnWidthsOnEventDispatchThread(final EnqbiShortCutContentPanel prepared, final EnqbiShortCutContentPanel inUse) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                prepared.applyPreferredColumnWidths(inUse.getCurrentColumnWidths());
            }
        });
    }

    /**
     * Replaces the showcase content on the event dispatch thread and waits for the replacement to
     * finish.
     */
    private static void resetContentPanelOnEventDispatchThread(final ShowcasePanel panel, final EnqbiShortCutContentPanel prepared) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                panel.resetContentPanel(prepared);
            }
        });
    }

    /**
     * Creates new form EnqsumShortCutControlPanel
     */
    public EnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        // The fields are assigned before initComponents and postInit, because postInit loads the
        // combo box using applicationHomeVariable.
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new JToolBar();
        biqueryComboBox = new BiqueryComboBox();
        button = new JButton();
        fullScreenButton = new JButton();

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);

        toolBar.add(biqueryComboBox);

        button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif"))); // NOI18N
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonActionPerformed(evt);
            }
        });
        toolBar.add(button);

        fullScreenButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))); // NOI18N
        fullScreenButton.setFocusable(false);
        fullScreenButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fullScreenButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        fullScreenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fullScreenButtonActionPerformed(evt);
            }
        });
        toolBar.add(fullScreenButton);

        // The toolbar fills the panel; its preferred width is 300, and it stretches without limit
        // in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

    }// </editor-fold>//GEN-END:initComponents

    /**
     * The generated listener delegates here, and the delegate holds the error handling.
     */
    private void buttonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_buttonActionPerformed

    /**
     * Delegates to the full-screen logic, which catches and reports its own errors.
     */
    private void fullScreenButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_fullScreenButtonActionPerformed
        doFullScreenButtonActionPerformed();
    }//GEN-LAST:event_fullScreenButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private BiqueryComboBox biqueryComboBox;
    /**
     * The query button, which opens the selected query in a dialog.
     */
    private JButton button;
    private JButton fullScreenButton;
    private JToolBar toolBar;
    // End of variables declaration//GEN-END:variables

}
