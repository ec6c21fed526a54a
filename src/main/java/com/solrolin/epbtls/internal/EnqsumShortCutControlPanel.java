/*
 * Provides a toolbar that lets the user pick a saved query from a combo box and either open it
 * once in a modal dialog or rotate several queries on a full-screen display. The combo box is
 * loaded once at construction from the application home variable. Both actions pass the
 * collectors, query parameters and privilege code received by the constructor into the content
 * panels they build. The full-screen path runs a background thread that builds each next panel on
 * the event dispatch thread and swaps it in after an interval, until the full-screen window is
 * closed.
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class EnqsumShortCutControlPanel extends JPanel {

    /**
     * Called once from the constructor after initComponents. A load failure is logged at the
     * global logging level and shown to the user, and the panel is still constructed.
     */
    private void postInit() {
        try {
            biqueryComboBox.load(applicationHomeVariable);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }

    }

    /**
     * Does nothing when the selection is not a Biquery, which includes having no selection. Type S
     * opens an EnqsumShortCutContentPanel, and type B opens an EnqbiShortCutContentPanel in
     * display mode 0. Any other type, or a null type, is ignored because Character.equals is false
     * for it.
     */
    private void doQueryButtonActionPerformed() {
        try {
            Object object = biqueryComboBox.getSelectedItem();
            if (!(object instanceof Biquery)) {
                return;
            }
            Biquery query = (Biquery) object;
            if (new Character('S').equals(query.getType())) {
                EnqsumShortCutContentPanel panel = new EnqsumShortCutContentPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector, queryParameters, query);
                // The dialog is modal and owned by the shell frame, so setVisible blocks here
                // until the user closes it, and DISPOSE_ON_CLOSE then disposes it.
                JDialog dlg = new JDialog(EpbSharedObjects.getShellFrame(), true);
                dlg.getContentPane().add(panel);
                dlg.pack();
                dlg.setTitle(query.getName());
                dlg.setLocationRelativeTo(null);
                dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                dlg.setVisible(true);
            } else if (new Character('B').equals(query.getType())) {
                EnqbiShortCutContentPanel panel = new EnqbiShortCutContentPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector, alternativePrivilegeControlAppCode, queryParameters, query, 0);
                JDialog dlg = new JDialog(EpbSharedObjects.getShellFrame(), true);
                dlg.getContentPane().add(panel);
                dlg.pack();
                dlg.setTitle(query.getName());
                dlg.setLocationRelativeTo(null);
                dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                dlg.setVisible(true);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Reads the selection dialog's choices after setVisible returns and stops if it reports
     * cancelled. The chosen queries, display mode, title and interval are held in final locals so
     * the worker thread and listeners below can use them.
     */
    private void doFullScreenButtonActionPerformed() {
        try {
            final ShowcaseQuerySelectionDialog showcaseQuerySelectionDialog = new ShowcaseQuerySelectionDialog(biqueryComboBox.getLoadedBiqueries());
            showcaseQuerySelectionDialog.setLocationRelativeTo(null);
            showcaseQuerySelectionDialog.setVisible(true);
            if (showcaseQuerySelectionDialog.isCancelled()) {
                return;
            }
            final List<Biquery> biqueries = showcaseQuerySelectionDialog.getSelectedQueries();
            final int displayMode = showcaseQuerySelectionDialog.getDisplayMode();
            final String showcaseTitle = showcaseQuerySelectionDialog.getShowcaseTitle();
            final int intervalInSeconds = showcaseQuerySelectionDialog.getIntervalInSeconds();

            final ShowcasePanel showcasePanel = new ShowcasePanel();
            showcasePanel.setShowcaseTitle(showcaseTitle);
            // The frame is undecorated and not resizable because it becomes the full-screen
            // window, and its open and close events drive the worker thread through the listener
            // added below.
            final JFrame frame = new JFrame();
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.setUndecorated(true);
            frame.setResizable(false);
            frame.getContentPane().add(showcasePanel, BorderLayout.CENTER);
            frame.validate();
            // This thread has Swing panels built and swapped on the event dispatch thread. Each
            // next panel is created one interval ahead, so its query can load while the current
            // one is displayed.
            final Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        int currentIndex = 0;
                        EnqbiShortCutContentPanel contentPanel = null;
                        while (true) {
                            // Only the first pass builds a panel here; every later pass starts
                            // with the panel prepared at the end of the previous pass.
                            if (contentPanel == null) {
                                Biquery preparedQuery = biqueries.get(currentIndex);
                                contentPanel = createShowcaseContentPanel(preparedQuery, displayMode);
                            } else {
                                // This is the panel still on screen, used as the source of column
                                // widths.
                                EnqbiShortCutContentPanel oldContentPanel = (EnqbiShortCutContentPanel) showcasePanel.getConentPanel();
                                // If the prepared panel is still working, the thread waits one
                                // more interval and then shows the panel anyway, without copying
                                // the column widths.
                                if (contentPanel.isWorking()) {
                                    Thread.sleep(intervalInSeconds * 1000);
                                } else {
                                    // copy column widths preference settings from oldContentPanel
                                    applyColumnWidthsOnEventDispatchThread(contentPanel, oldContentPanel);
                                }
                            }
                            // Swaps in the panel, advances the index modulo the list size, and
                            // builds the next panel before sleeping, so that panel has a whole
                            // interval to load. With three queries the order is 0, 1, 2, 0 and so
                            // on; with one query a fresh panel for the same query is built each
                            // cycle. An empty list fails at the first get, and the Throwable
                            // handler reports that error.
                            resetContentPanelOnEventDispatchThread(showcasePanel, contentPanel);
                            currentIndex = (currentIndex + 1) % biqueries.size();
                            Biquery preparedQuery = biqueries.get(currentIndex);
                            contentPanel = createShowcaseContentPanel(preparedQuery, displayMode);
                            // An interval of 10 seconds gives a 10000 ms sleep between swaps.
                            Thread.sleep(intervalInSeconds * 1000);
                        }
                    } catch (InterruptedException ex) {
                        // the showcase window was closed
                    } catch (Throwable th) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            });
            // The thread starts only when the frame has opened. windowClosed interrupts it, which
            // ends a sleep or a pending invokeAndWait with InterruptedException and stops the loop
            // quietly.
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
            // setFullScreenWindow makes the frame visible if it is not already, which fires
            // windowOpened and so starts the thread.
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(frame);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * A one-element array carries the panel out of the anonymous Runnable, which cannot assign a
     * local variable. invokeAndWait blocks until the panel exists and throws if called on the
     * event dispatch thread, so this method and the two helpers below are for the worker thread
     * only. The panel's toolbar is hidden for display.
     */
    private EnqbiShortCutContentPanel createShowcaseContentPanel(final Biquery preparedQuery, final int displayMode) throws InterruptedException, InvocationTargetException {
        final EnqbiShortCutContentPanel[] created = new EnqbiShortCutContentPanel[1];
        SwingUtilities.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                created[0] = new EnqbiShortCutContentPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector, alternativePrivilegeControlAppCode, queryParameters, preparedQuery, displayMode);
                created[0].showToolbar(false);
            }
        });
        return created[0];
    }

    /**
     * Copies the displayed panel's current column widths onto the new panel on the event dispatch
     * thread, before the new panel is swapped in.
     */
    private static void applyColumnWidthsOnEventDispatchThread(final EnqbiShortCutContentPanel contentPanel, final EnqbiShortCutContentPanel oldContentPanel) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                contentPanel.applyPreferredColumnWidths(oldContentPanel.getCurrentColumnWidths());
            }
        });
    }

    /**
     * Swaps the showcase content on the event dispatch thread and waits, so the worker does not
     * build the next panel until the swap is done.
     */
    private static void resetContentPanelOnEventDispatchThread(final ShowcasePanel showcasePanel, final EnqbiShortCutContentPanel contentPanel) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                showcasePanel.resetContentPanel(contentPanel);
            }
        });
    }
    /**
     * These constructor inputs are stored unchanged and passed into the content panels that this
     * toolbar creates.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final WhereClauseCollector whereClauseCollector;
    private final WhereClauseCollector backupWhereClauseCollector;
    private final String alternativePrivilegeControlAppCode;
    private final String queryParameters;

    /** Creates new form EnqsumShortCutControlPanel */
    public EnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, WhereClauseCollector backupWhereClauseCollector, String alternativePrivilegeControlAppCode, String queryParameters) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.backupWhereClauseCollector = backupWhereClauseCollector;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        this.queryParameters = queryParameters;
        // initComponents must run first because postInit loads the combo box that it creates.
        initComponents();
        postInit();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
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

        // Icons are loaded from the classpath, so the named image files must be present as
        // resources there.
        button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif"))); // NOI18N
        // The generated listeners only forward to doQueryButtonActionPerformed and
        // doFullScreenButtonActionPerformed, which hold the logic and their own error handling.
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonActionPerformed(evt);
            }
        });
        toolBar.add(button);

        fullScreenButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))); // NOI18N
        // Not focusable, so clicking it leaves keyboard focus where it was, such as in the combo
        // box.
        fullScreenButton.setFocusable(false);
        fullScreenButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fullScreenButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        fullScreenButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                fullScreenButtonActionPerformed(evt);
            }
        });
        toolBar.add(fullScreenButton);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The toolbar fills the panel in both directions, with a default width of 300.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void buttonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_buttonActionPerformed

    private void fullScreenButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_fullScreenButtonActionPerformed
        doFullScreenButtonActionPerformed();
    }//GEN-LAST:event_fullScreenButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private BiqueryComboBox biqueryComboBox;
    private JButton button;
    private JButton fullScreenButton;
    private JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
}
