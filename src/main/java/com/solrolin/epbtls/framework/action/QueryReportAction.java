/*
 * Swing action for an enquiry form that runs the form's search, optionally after asking a remote
 * service to prepare a report from the form's criteria. The constructor loads the label bundle and
 * then sets the default label and icon. In auto-prepare mode the action starts disabled while a
 * background thread reads EPB_RPT_LOG for the current user, site and application, and it enables
 * the action unless a report is still being prepared. Clicking in that mode submits the criteria
 * on another thread and searches only if the reply is accepted. After each label change, the
 * tooltip texts are copied from the name.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ParameterStringBuilder;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * For enquiry forms which are for querying report results only.
 */
public final class QueryReportAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        // With auto-prepare on, the search runs later on a worker thread once the report request
        // is accepted; otherwise it runs at once on the calling thread.
        if (autoPrepareReport) {
            prepareAndSearch();
        } else {
            enquiry.search();
        }
    }

    /**
     * Called last in the constructor, because it reads the bundle, the icons and the flag, which
     * must all be set first.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_QUERY_REPORT"));
        putValue(Action.SMALL_ICON, searchIcon);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        // The action stays disabled until the queue check enables it, so a missing application
        // home or a failed check leaves it disabled.
        if (autoPrepareReport) {
            setEnabled(false);
            checkQueueStatus();
        }
    }

    /**
     * Doubles each single quote so the value fits inside a quoted SQL literal, e.g. O'Neil becomes
     * O''Neil; null is returned unchanged.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void checkQueueStatus() {
        (new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    ValueContext[] valueContexts = enquiry.getTopBlock().getValueContexts();
                    ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
                    // Clears the array once the home is found, dropping the references it held.
                    Arrays.fill(valueContexts, null);
                    if (applicationHome == null) {
                        return;
                    }
                    putValue(Action.NAME, bundle.getString("MESSAGE_PREPARE_REPORT_CHECKING_QUEUE_STATUS"));
                    putValue(Action.SMALL_ICON, waitIcon);
                    String siteNum = EpbSharedObjects.getSiteNum();
                    String userId = EpbSharedObjects.getUserId();
                    String appCode = applicationHome.getAppCode();
                    // Looks up the report log rows for this user, site and application code.
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT * FROM EPB_RPT_LOG WHERE "
                            + "USER_ID = '" + escapeSql(userId) + "' AND SITE_NUM = '" + escapeSql(siteNum) + "' "
                            + "AND APP_CODE = '" + escapeSql(appCode) + "'");
                    // Exactly one row set is expected; any other result jumps to the catch block,
                    // which shows the error label.
                    if (rowSets == null || rowSets.size() != 1) {
                        throw new RuntimeException("row sets not available");
                    }
                    RowSet rowSet = rowSets.remove(0);
                    // Only the first row is read; flag B keeps the action disabled with a
                    // work-in-progress label, while no row or any other flag enables it.
                    if (rowSet.next() && "B".equals(rowSet.getString("STATUS_FLG"))) {
                        setEnabled(false);
                        putValue(Action.NAME, bundle.getString("MESSAGE_PREPARE_REPORT_WORK_IN_PROCESS"));
                        putValue(Action.SMALL_ICON, errorIcon);
                    } else {
                        setEnabled(true);
                        putValue(Action.NAME, bundle.getString("ACTION_QUERY_REPORT"));
                        putValue(Action.SMALL_ICON, searchIcon);
                    }
                } catch (Throwable t) {
                    LOG.error("error checking queue status", t);
                    putValue(Action.NAME, bundle.getString("MESSAGE_PREPARE_REPORT_ERROR_CHECKING_QUEUE_STATUS"));
                    putValue(Action.SMALL_ICON, errorIcon);
                } finally {
                    // Runs on every exit, including the early return, so the tooltips always match
                    // the latest name.
                    putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
                    putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
                }
            }
        })).start();
    }

    private void prepareAndSearch() {
        (new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Disabling first stops a second click from starting another request while
                    // this one runs.
                    setEnabled(false);
                    putValue(Action.NAME, bundle.getString("MESSAGE_PREPARE_REPORT_SUBMITTING_REQUEST"));
                    putValue(Action.SMALL_ICON, waitIcon);
                    String parameterString = ParameterStringBuilder.buildParameterString(enquiry.getTopBlock().getCriteria().getCriteriaItems().toArray(new CriteriaItem[0]));
                    LOG.debug("parameterString: " + parameterString);
                    // There is no null check here, so a missing home throws, and the catch block
                    // only logs it.
                    ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(enquiry.getTopBlock().getValueContexts());
                    Properties responseProperties = EPBRemoteFunctionCall.prepareReport(
                            applicationHome.getCharset(),
                            applicationHome.getAppCode(),
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            applicationHome.getUserId(),
                            parameterString);
                    // A reply that is unresponsive or negative ends the run without searching, and
                    // the finally block still restores the action.
                    if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)) {
                        return;
                    }
                    if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                        return;
                    }
                    enquiry.search();
                } catch (Throwable t) {
                    LOG.error("error submitting", t);
                } finally {
                    // The default state is restored whatever the outcome, unlike the queue check,
                    // which leaves its error label showing.
                    setEnabled(true);
                    putValue(Action.NAME, bundle.getString("ACTION_QUERY_REPORT"));
                    putValue(Action.SMALL_ICON, searchIcon);
                    putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
                    putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
                }
            }
        })).start();
    }
    private final static Log LOG = LogFactory.getLog(QueryReportAction.class);
    /**
     * Icons load from the classpath for each instance: error for failures and reports in progress,
     * wait during remote calls, and search as the default.
     */
    private final Icon errorIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    private final Icon waitIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png"));
    private final Icon searchIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png"));
    private final ResourceBundle bundle;
    private final Enquiry enquiry;
    private final boolean autoPrepareReport;

    /**
     * Defaults to a plain search with no report preparation.
     */
    public QueryReportAction(Enquiry enquiry) {
        this(enquiry, false);
    }

    public QueryReportAction(Enquiry enquiry, boolean autoPrepareReport) {
        // The epbtls bundle supplies every label this action shows.
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        this.enquiry = enquiry;
        this.autoPrepareReport = autoPrepareReport;
        postInit();
    }
}
