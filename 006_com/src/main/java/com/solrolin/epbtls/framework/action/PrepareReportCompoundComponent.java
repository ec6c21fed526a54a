/*
 * A toolbar panel with a prepare-report button, a status icon label and a progress bar, which
 * reads a report log table on the server to show the state of the current user's queued report for
 * the enquiry view's application. The constructor builds the widgets, puts the PrepareReportAction
 * on the button, runs one check that also restores saved criteria, then starts a timer thread that
 * repeats the check every thirty seconds until cleanup is called. Each check runs on its own
 * QueueStatusCheckingThread, and the shared checkingThread field lets only one run at a time.
 * Results appear as the label's icon and tooltip.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ParameterStringBuilder;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class PrepareReportCompoundComponent extends JPanel {
    private static final Log LOG = LogFactory.getLog(PrepareReportCompoundComponent.class);
    /**
     * 1000 * 30 ms = 30000 ms is the pause between timer checks, so the first timer check comes
     * thirty seconds after construction.
     */
    private static final int SLEEP = 1000 * 30;
    
    /**
     * Supplies the tooltip texts, looked up by the MESSAGE_PREPARE_REPORT_* keys used in the check
     * thread.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * These three icons are swapped onto messageLabel to show the error, pending-work and ready
     * states.
     */
    private final Icon errorIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    private final Icon waitIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png"));
    private final Icon readyIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));

    private final View enquiryView;
    private final Class templateClass;
    
    private final Thread timerThread;
    private final Action prepareReportAction;
    
    /**
     * Non-null only while a check thread is running. checkQueueStatus tests it as a guard, and the
     * thread clears it in its finally block.
     */
    private QueueStatusCheckingThread checkingThread = null;
    /**
     * Set by cleanup and tested by the timer loop after each sleep.
     */
    private boolean scheduledExit = false;
        
    /**
     * Creates new form PrepareReportCompoundComponent
     */
    public PrepareReportCompoundComponent(View enquiryView, Class templateClass) {
        this.enquiryView = enquiryView;
        this.templateClass = templateClass;
        
        // The loop sleeps and then checks. An interrupt during the sleep lands in the catch and
        // ends the thread.
        timerThread = new Thread() {
            public void run() {
                try {
                    while (!scheduledExit) {
                        Thread.sleep(SLEEP);
                        LOG.debug("scheduled timer working");
                        checkQueueStatus(false);
                    }
                } catch (InterruptedException ex) {
                    LOG.debug("timer thread interrupted");
                }
            }
        };
        
        // The action receives this panel. checkQueueStatus() is package-visible, so code in this
        // package can ask for a check.
        prepareReportAction = new PrepareReportAction(this.enquiryView, PrepareReportCompoundComponent.this);
        
        // Must run before postInit, which uses prepareReportButton and progressBar created here.
        initComponents();
        postInit();
    }
    
    /**
     * The interrupt ends a sleep at once, and the flag stops the loop at its next test. A check
     * thread that is already running is not stopped.
     */
    public void cleanup() {
        timerThread.interrupt();
        scheduledExit = true;
    }
    
    /**
     * Entry point for callers outside the class. It never restores criteria.
     */
    void checkQueueStatus() {
        checkQueueStatus(false);
    }
    
    private void postInit() {
        // The bar starts idle until a check reports otherwise.
        updateProgressBar(false);
        
        prepareReportButton.setAction(prepareReportAction);  
        
        // The first check passes true so the criteria saved in the log row are loaded back into
        // the enquiry view. Timer checks pass false.
        checkQueueStatus(true);   
        
        // Started last, so its first check comes thirty seconds after the initial one. If the
        // initial check is still running then, the timer's call is skipped.
        timerThread.start();
    }
    
    /**
     * A call made while a check runs returns at once, so the request is dropped, not deferred. The
     * field is assigned before start(), so the new thread already sees itself there.
     */
    private void checkQueueStatus(boolean recoverCriteria) {
        if (checkingThread != null) {
            return; // do not allow multiple threads accessing the server at the same time (due to any reason)
        }
        checkingThread = new QueueStatusCheckingThread(recoverCriteria);
        checkingThread.start();
        
    }
    
    /**
     * Null becomes the keyword NULL, and each single quote is doubled inside quotes. For example,
     * O'Neil becomes 'O''Neil'.
     */
    private static String toSqlLiteral(String value) {
        if (value == null) {
            return "NULL";
        }
        return "'" + value.replace("'", "''") + "'";
    }
    
    /**
     * Posts the change to the Swing event thread, since the check and timer threads call this
     * method.
     */
    private void updateProgressBar(final boolean indeterminate) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                progressBar.setIndeterminate(indeterminate);
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new javax.swing.JToolBar();
        prepareReportButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        messageLabel = new javax.swing.JLabel();
        // The two fillers add fixed 4-pixel gaps on either side of the progress bar.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        progressBar = new javax.swing.JProgressBar();
        filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        separator2 = new javax.swing.JToolBar.Separator();

        setOpaque(false);

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);

        prepareReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/prepare16.png"))); // NOI18N
        prepareReportButton.setText("Prepare Report");
        prepareReportButton.setFocusPainted(false);
        prepareReportButton.setFocusable(false);
        prepareReportButton.setOpaque(false);
        prepareReportButton.setPreferredSize(new java.awt.Dimension(110, 23));
        toolBar.add(prepareReportButton);
        toolBar.add(separator1);

        messageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png"))); // NOI18N
        toolBar.add(messageLabel);
        toolBar.add(filler1);

        progressBar.setPreferredSize(new java.awt.Dimension(80, 14));
        toolBar.add(progressBar);
        toolBar.add(filler2);
        toolBar.add(separator2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The toolbar is held at a preferred width of 224.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 224, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JButton prepareReportButton;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables

    private class QueueStatusCheckingThread extends Thread {
        /**
         * Chooses whether this run loads the saved report parameters into the enquiry view.
         */
        private final boolean recoverCriteria;
        
        @Override
        public void run() {
            try {
                // If no application home is found among the view's value contexts, the run does
                // nothing except clear checkingThread in finally.
                ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
                ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
                // valueContext no longer needed, performs clean up
                Arrays.fill(valueContexts, null);
                if (applicationHome != null) {
                    // checkingThread was assigned before start(), so this compares the running
                    // thread with the one the field records.
                    if (checkingThread == this) {
                        // only when queue checking is really needed

                        updateProgressBar(true);
                        messageLabel.setIcon(waitIcon);
                        messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_CHECKING_QUEUE_STATUS"));
                    }
                    
                    String siteNum = EpbSharedObjects.getSiteNum();
                    String userId = EpbSharedObjects.getUserId();
                    String appCode = applicationHome.getAppCode();
                    
                    List<RowSet> rowSets = null;
                    RowSet rowSet = null;
                    // Selects the log rows for this user, site and application code, each value
                    // quoted by toSqlLiteral.
                    rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT * FROM EPB_RPT_LOG WHERE USER_ID = " + toSqlLiteral(userId) + " AND SITE_NUM = " + toSqlLiteral(siteNum) + " AND APP_CODE = " + toSqlLiteral(appCode));
                    // A null result, or a count other than one, raises an exception. The catch
                    // below turns it into the error icon.
                    if (rowSets == null || rowSets.size() != 1) {
                        throw new RuntimeException("row sets not available");
                    }
                    rowSet = rowSets.get(0);
                    // No log row means nothing is queued, so the bar goes idle with the
                    // ready-to-submit tooltip.
                    if (rowSet.next() == false) {
                        updateProgressBar(false);
                        messageLabel.setIcon(readyIcon);
                        messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_READY_TO_SUBMIT"));
                    } else {
                        // Only the first row is read. Both values are copied out before the list
                        // is cleared.
                        String statusFlg = rowSet.getString("STATUS_FLG");
                        String reportPara = rowSet.getString("REPORT_PARA");
                        
                        rowSets.clear();
                        
                        // "B" keeps the bar running with the work-in-process tooltip, and "C"
                        // stops it with the ready-to-query tooltip. Any other flag leaves the
                        // display as the checking-state block above set it.
                        if ("B".equals(statusFlg)) {
                            updateProgressBar(true);
                            messageLabel.setIcon(waitIcon);
                            messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_WORK_IN_PROCESS"));
                        } else if ("C".equals(statusFlg)) {
                            updateProgressBar(false);
                            messageLabel.setIcon(readyIcon);
                            messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_READY_TO_QUERY"));
                        }
                        
                        // Criteria are restored whenever a log row exists, whatever its status
                        // flag.
                        if (recoverCriteria) {
                            // REPORT_PARA is parsed against templateClass. The HashSet drops items
                            // that are equal to one another.
                            List<CriteriaItem> criteriaItems = ParameterStringBuilder.toReportCriteriaItems(reportPara, templateClass);
                            Set<CriteriaItem> criteriaItemSet = new HashSet(criteriaItems);
                            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItemSet);
                            // performs clean up
                            criteriaItemSet.clear();
                            criteriaItems.clear();
                            LOG.debug("report criteria restored");
                        }
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable means any failure, including the row-set exception above,
                // shows the error state instead of ending the thread silently.
                LOG.error("error checking queue status", t);
                updateProgressBar(false);
                messageLabel.setIcon(errorIcon);
                messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_ERROR_CHECKING_QUEUE_STATUS"));
            } finally {
                // Always cleared, so the next call can start a new check. Without this, every
                // later check would be skipped by the guard.
                checkingThread = null;
            }
        }
        
        private QueueStatusCheckingThread(boolean recoverCriteria) {
            this.recoverCriteria = recoverCriteria;
        }
    }
}
