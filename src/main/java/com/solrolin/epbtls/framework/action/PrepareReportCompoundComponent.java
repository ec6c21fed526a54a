/*
 * Shows a toolbar with a prepare-report button, a status label and a progress bar, and keeps the
 * label in step with the user's entry in the report queue. On construction it runs one queue check
 * that also restores saved report criteria into the enquiry view. It then starts a timer thread
 * that repeats the check every 30 seconds until cleanup is called. Each check runs on its own
 * worker thread, reads the EPB_RPT_LOG row for the current user, site, application and
 * organisation, and sets the icon, tooltip and bar from that row's status flag. The shared
 * checkingThread field keeps a new check from starting while one is in progress. The prepare
 * action is disabled when the application defines a BUILD privilege that the user lacks.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppPrivilege;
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
    
    /**
     * Interrupting wakes the timer from its sleep so it leaves through the InterruptedException
     * branch, and the flag ends the loop if the thread is between sleeps; a check already running
     * is not stopped.
     */
    public void cleanup() {

        timerThread.interrupt();
        scheduledExit = true;
    }

    private static final Log LOG = LogFactory.getLog(PrepareReportCompoundComponent.class);
    /**
     * Milliseconds between timer checks, so 30 seconds.
     */
    private static final int SLEEP = 30000;

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); // NOI18N
    private final Icon errorIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png")); // NOI18N
    private final Icon waitIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png")); // NOI18N
    private final Icon readyIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png")); // NOI18N
    private final View enquiryView;
    private final Class templateClass;
    private final Thread timerThread;
    private final Action prepareReportAction;
    /**
     * Holds the running check, or null when none is running; it is set before the thread starts
     * and cleared in that thread's finally block.
     */
    private QueueStatusCheckingThread checkingThread = null;
    /**
     * Written by cleanup and read by the timer loop as its exit condition.
     */
    private boolean scheduledExit = false;

    public PrepareReportCompoundComponent(
        View enquiryView,
        Class templateClass) {

        this(enquiryView, templateClass, null);
    }

    public PrepareReportCompoundComponent(
        View enquiryView,
        Class templateClass,
        String customizeTitle) {

        this.enquiryView = enquiryView;
        this.templateClass = templateClass;
        // The timer sleeps before each check, so its first check comes 30 seconds after start; the
        // immediate check is the one issued by postInit.
        this.timerThread = new Thread() {

            @Override
            public void run() {
                try {
                    while (!scheduledExit) {
                        sleep(SLEEP);
                        LOG.debug("scheduled timer working");
                        checkQueueStatus();
                    }
                } catch (InterruptedException ex) {
                    LOG.debug("timer thread interrupted");
                }
            }
        };
        this.prepareReportAction = new PrepareReportAction(
            this.enquiryView,
            this,
            customizeTitle);
        // Must run before postInit, which sets the button's action and starts checks that use
        // messageLabel and progressBar.
        initComponents();
        postInit();
    }

    /**
     * Used for the periodic checks and never restores criteria, so only the first check from
     * postInit overwrites the view's preloaded criteria.
     */
    void checkQueueStatus() {

        checkQueueStatus(false);
    }

    private void postInit() {

        updateProgressBar(false);
        prepareReportButton.setAction(prepareReportAction);
        // The only call that asks for criteria recovery, and it runs once per component.
        checkQueueStatus(true);
        timerThread.start();
        ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
        String appCode = applicationHome.getAppCode();
        // The user's privilege is checked only when EP_APP_PRIVILEGE has a BUILD row for this
        // application; with no such row the action stays enabled.
        String priId = "BUILD";
        List<Object> entities = LocalPersistence.getResultList(EpAppPrivilege.class, "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ?", new Object[]{appCode, priId});
        if (!entities.isEmpty()) {
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "BUILD")) {
                prepareReportAction.setEnabled(false);
            }
        }
    }

    /**
     * When a check is still running the call is dropped rather than queued. For example, a timer
     * tick that arrives while the first check waits on the remote call does nothing.
     */
    private void checkQueueStatus(boolean recoverCriteria) {

        if (checkingThread != null) {
            return;
        }
        checkingThread = new QueueStatusCheckingThread(recoverCriteria);
        checkingThread.start();
    }

    private void updateProgressBar(final boolean indeterminate) {

        // Posted to the event dispatch thread because the callers are worker threads.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                progressBar.setIndeterminate(indeterminate);
            }
        });
    }

    private class QueueStatusCheckingThread extends Thread {

        private final boolean recoverCriteria;

        @Override
        public void run() {

            try {
                ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(enquiryView);
                ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
                Arrays.fill(valueContexts, null);
                if (applicationHome == null) {
                    return;
                }
                // True for the check registered in checkingThread; that check switches the label
                // to the checking state before querying.
                if (checkingThread == QueueStatusCheckingThread.this) {
                    updateProgressBar(true);
                    messageLabel.setIcon(waitIcon);
                    messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_CHECKING_QUEUE_STATUS")); // NOI18N
                }
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = EpbSharedObjects.getUserId();
                String appCode = applicationHome.getAppCode();
                String orgId = applicationHome.getOrgId();
                // Matches rows for this organisation and also rows whose organisation is null or
                // empty.
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                    "SELECT * FROM EPB_RPT_LOG WHERE USER_ID = ? AND SITE_NUM = ? AND APP_CODE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    new Object[]{
                        userId,
                        siteNum,
                        appCode,
                        orgId});
                // Anything other than exactly one row set is treated as a failure and falls to the
                // catch block, which shows the error icon.
                if (rowSets == null || rowSets.size() != 1) {
                    throw new RuntimeException("row sets not available");
                }
                RowSet rowSet = rowSets.get(0);
                // No row means nothing is queued, so the label shows ready-to-submit and criteria
                // recovery is skipped even when requested.
                if (!rowSet.next()) {
                    updateProgressBar(false);
                    messageLabel.setIcon(readyIcon);
                    messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_READY_TO_SUBMIT")); // NOI18N
                    return;
                }
                String statusFlg = rowSet.getString("STATUS_FLG"); // NOI18N
                String reportPara = rowSet.getString("REPORT_PARA"); // NOI18N
                rowSets.clear();
                // B means the report is still being built. The bar keeps spinning and the wait
                // icon is shown. C means it is finished and can be queried. Any other flag leaves
                // the label as set above.
                if ("B".equals(statusFlg)) { // NOI18N
                    updateProgressBar(true);
                    messageLabel.setIcon(waitIcon);
                    messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_WORK_IN_PROCESS")); // NOI18N
                } else if ("C".equals(statusFlg)) { // NOI18N
                    updateProgressBar(false);
                    messageLabel.setIcon(readyIcon);
                    messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_READY_TO_QUERY")); // NOI18N
                }
                // Criteria are restored from REPORT_PARA whatever the status flag is. Passing them
                // through a HashSet drops items that are equal by equals before they are handed to
                // the view as its preloaded criteria.
                if (recoverCriteria) {
                    List<CriteriaItem> criteriaItems = ParameterStringBuilder.toReportCriteriaItems(reportPara, templateClass);
                    Set<CriteriaItem> criteriaItemSet = new HashSet<CriteriaItem>(criteriaItems);
                    EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItemSet);
                    criteriaItemSet.clear();
                    criteriaItems.clear();
                    LOG.debug("report criteria restored");
                }
            } catch (Throwable throwable) {
                LOG.error("error checking queue status", throwable);
                updateProgressBar(false);
                messageLabel.setIcon(errorIcon);
                messageLabel.setToolTipText(bundle.getString("MESSAGE_PREPARE_REPORT_ERROR_CHECKING_QUEUE_STATUS")); // NOI18N
            } finally {
                // Cleared on every exit, including the early returns, so the next call to
                // checkQueueStatus can start a check.
                checkingThread = null;
            }
        }

        private QueueStatusCheckingThread(boolean recoverCriteria) {

            this.recoverCriteria = recoverCriteria;
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new JToolBar();
        prepareReportButton = new JButton();
        separator1 = new JToolBar.Separator();
        messageLabel = new JLabel();
        // Fixed 4-pixel gaps on either side of the progress bar.
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        progressBar = new JProgressBar();
        filler2 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        separator2 = new JToolBar.Separator();

        setOpaque(false);

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);

        prepareReportButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/prepare16.png"))); // NOI18N
        prepareReportButton.setText("Prepare Report"); // NOI18N
        prepareReportButton.setFocusPainted(false);
        prepareReportButton.setFocusable(false);
        prepareReportButton.setOpaque(false);
        prepareReportButton.setPreferredSize(new Dimension(110, 23));
        toolBar.add(prepareReportButton);
        toolBar.add(separator1);

        messageLabel.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png"))); // NOI18N
        toolBar.add(messageLabel);
        toolBar.add(filler1);

        progressBar.setPreferredSize(new Dimension(80, 14));
        toolBar.add(progressBar);
        toolBar.add(filler2);
        toolBar.add(separator2);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The toolbar is held at a preferred width of 224 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration//GEN-BEGIN:variables
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel messageLabel;
    private JButton prepareReportButton;
    private JProgressBar progressBar;
    private JToolBar.Separator separator1;
    private JToolBar.Separator separator2;
    private JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
}
