/*
 * Swing toolbar panel that lists the loaded biqueries in a combo box and opens them in one of two
 * ways: the query button shows the selected query in a modal dialog, and the full-screen button
 * runs an undecorated full-screen showcase that rotates through several chosen queries. The
 * constructor stores three collaborators, builds the components and then loads the combo box. In
 * the showcase, a background thread is started when the frame opens and interrupted when it
 * closes. That thread builds each panel and swaps it in on the event dispatch thread, preparing
 * the next query while the current one is on screen. Failures are logged and shown in a message.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.Biquery;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class EnqsumShortCutControlPanel extends javax.swing.JPanel {
    
    /**
     * Passed unchanged to every content panel this class creates.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final WhereClauseCollector whereClauseCollector;
    /**
     * Only the 'B' panels receive this code; the 'S' panel is built without it.
     */
    private final String alternativePrivilegeControlAppCode;

    /**
     * Fills the combo box from the home variable. A failure is logged and shown rather than
     * thrown, so the constructor still completes with an empty or partial list.
     */
    private void postInit() {
        try {
            biqueryComboBox.load(applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the selected query in a modal dialog owned by the shell frame, choosing the panel
     * class by the query's type character.
     */
    private void doQueryButtonActionPerformed() {
        try {
            Object object = biqueryComboBox.getSelectedItem();

            // A null selection, or any item that is not a Biquery, returns without doing anything.
            if (!(object instanceof Biquery)) {
                return;
            }

            Biquery biquery = (Biquery) object;

            // Only 'S' and 'B' are handled; any other type, or a null type, opens nothing.
            if (new Character('S').equals(biquery.getType())) {
                EnqsumShortCutContentPanel masterPanel = new EnqsumShortCutContentPanel(applicationHomeVariable, whereClauseCollector, biquery);
                JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
                dialog.getContentPane().add(masterPanel);
                dialog.pack();
                dialog.setTitle(biquery.getName());
                dialog.setLocationRelativeTo(null);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                // The dialog is modal, so this call blocks until the user closes it, and
                // DISPOSE_ON_CLOSE then frees it.
                dialog.setVisible(true);
            } else if (new Character('B').equals(biquery.getType())) {
                EnqbiShortCutContentPanel masterPanel = new EnqbiShortCutContentPanel(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode, biquery);
                JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
                dialog.getContentPane().add(masterPanel);
                dialog.pack();
                dialog.setTitle(biquery.getName());
                dialog.setLocationRelativeTo(null);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.setVisible(true);
            }
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Asks which queries to rotate, the title and the interval, then builds a full-screen frame
     * whose window events start and stop the rotation thread.
     */
    private void doFullScreenButtonActionPerformed() {
        try {
            // The dialog offers only the queries already loaded into the combo box, and
            // isCancelled is read as soon as setVisible returns.
            ShowcaseQuerySelectionDialog dialog = new ShowcaseQuerySelectionDialog(biqueryComboBox.getLoadedBiqueries());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            
            if (dialog.isCancelled()) {
                return;
            }
            
            // If this list is empty, the thread's first get(0) throws, and that error is logged
            // and shown by the thread's catch.
            final List<Biquery> biqueries = dialog.getSelectedQueries();
            String showcaseTitle = dialog.getShowcaseTitle();
            final int intervalInSeconds = dialog.getIntervalInSeconds();
            
            final ShowcasePanel showcasePanel = new ShowcasePanel();
            showcasePanel.setShowcaseTitle(showcaseTitle);
            
            JFrame frame = new JFrame();
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            // Undecorated must be set before the frame becomes displayable, which happens at
            // setFullScreenWindow below.
            frame.setUndecorated(true);
            frame.setResizable(false);
            frame.getContentPane().add(showcasePanel, BorderLayout.CENTER);
            frame.validate();
            
            // Rotation loop. With three queries, the first pass shows query 0 and prepares query
            // 1, and each later pass shows the prepared panel and prepares the next one, so the
            // index runs 0, 1, 2, 0, and so on. With one query, the same query is rebuilt every
            // round.
            final Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    
                    try {
                        int index = 0;
                        
                        EnqbiShortCutContentPanel shortCutContentPanel = null;
                        EnqbiShortCutContentPanel shortCutContentPanelInUse;
                        
                        while(true) {
                            if (shortCutContentPanel == null) {
                                Biquery biquery = biqueries.get(index); //Show default result
                                
                                shortCutContentPanel = createShowcaseContentPanel(biquery);
                            } else {
                                // The cast holds because only EnqbiShortCutContentPanel instances
                                // are ever passed to resetContentPanel by this loop.
                                shortCutContentPanelInUse = (EnqbiShortCutContentPanel)showcasePanel.getConentPanel();
                                
                                // If the prepared query is still running, the loop waits one more
                                // interval and then shows the panel anyway, without copying column
                                // widths.
                                if (shortCutContentPanel.isWorking()) { //Wait for the default query to finish
                                    Thread.sleep(1000 * intervalInSeconds);
                                } else{
                                    // Carries the column widths of the panel on screen over to the
                                    // incoming panel, so the columns keep their widths when the
                                    // panels are swapped.
                                    applyColumnWidthsOnEventDispatchThread(shortCutContentPanel, shortCutContentPanelInUse);
                                }
                            }
                           
                            resetContentPanelOnEventDispatchThread(showcasePanel, shortCutContentPanel); //Display result of current query
                                
                            // The modulo wraps the index back to 0 after the last query.
                            index = (index + 1) % biqueries.size(); //Determine the index of the NEXT query
                            
                            Biquery biquery = biqueries.get(index);

                            shortCutContentPanel = createShowcaseContentPanel(biquery);
                            Thread.sleep(1000 * intervalInSeconds); //Preload the next query for specified seconds
                        }
                    } catch (Throwable t) {
                        // Closing the frame interrupts this thread, which surfaces as
                        // InterruptedException from sleep or invokeAndWait. That is the normal
                        // exit and is not reported.
                        if (!(t instanceof InterruptedException)) { //Window has been closed
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                        }
                    }
                }
            });

            // windowOpened fires once when the frame is first shown, so the thread is started only
            // once. DISPOSE_ON_CLOSE makes windowClosed fire, which stops the thread.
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
            
            // Making the frame the full-screen window also shows it, which triggers windowOpened
            // and starts the thread.
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(frame);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the panel on the event dispatch thread and waits for it. The one-element array
     * carries the result out of the anonymous Runnable. Because invokeAndWait cannot be called
     * from the event dispatch thread, this method is only used from the rotation thread.
     */
    private EnqbiShortCutContentPanel createShowcaseContentPanel(final Biquery biquery) throws InterruptedException, InvocationTargetException {
        final EnqbiShortCutContentPanel[] created = new EnqbiShortCutContentPanel[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                created[0] = new EnqbiShortCutContentPanel(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode, biquery);
                created[0].showToolbar(false);
            }
        });
        return created[0];
    }

    /**
     * Reads the current widths and applies them on the event dispatch thread, blocking the
     * rotation thread until that is done.
     */
    private static void applyColumnWidthsOnEventDispatchThread(final EnqbiShortCutContentPanel shortCutContentPanel, final EnqbiShortCutContentPanel shortCutContentPanelInUse) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                shortCutContentPanel.applyPreferredColumnWidths(shortCutContentPanelInUse.getCurrentColumnWidths());
            }
        });
    }

    /**
     * Blocks until the swap is finished, so the next panel is created only after the previous one
     * is on screen.
     */
    private static void resetContentPanelOnEventDispatchThread(final ShowcasePanel showcasePanel, final EnqbiShortCutContentPanel shortCutContentPanel) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                showcasePanel.resetContentPanel(shortCutContentPanel);
            }
        });
    }

    /**
     * Creates new form EnqsumShortCutControlPanel
     */
    public EnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        // The fields must be set before postInit, which reads applicationHomeVariable, and
        // initComponents must run before postInit because it creates biqueryComboBox.
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new javax.swing.JToolBar();
        biqueryComboBox = new com.solrolin.epbrui.BiqueryComboBox();
        button = new javax.swing.JButton();
        fullScreenButton = new javax.swing.JButton();

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.add(biqueryComboBox);

        button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif"))); // NOI18N
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Delegates to doQueryButtonActionPerformed.
                buttonActionPerformed(evt);
            }
        });
        toolBar.add(button);

        fullScreenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))); // NOI18N
        fullScreenButton.setFocusable(false);
        fullScreenButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        fullScreenButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        fullScreenButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Delegates to doFullScreenButtonActionPerformed.
                fullScreenButtonActionPerformed(evt);
            }
        });
        toolBar.add(fullScreenButton);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The toolbar fills the panel and stretches without limit in both directions, with a
        // preferred width of 300.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void buttonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_buttonActionPerformed

    private void fullScreenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fullScreenButtonActionPerformed
        doFullScreenButtonActionPerformed();
    }//GEN-LAST:event_fullScreenButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.solrolin.epbrui.BiqueryComboBox biqueryComboBox;
    /**
     * Runs the single selected query; fullScreenButton starts the showcase.
     */
    private javax.swing.JButton button;
    private javax.swing.JButton fullScreenButton;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables

}
