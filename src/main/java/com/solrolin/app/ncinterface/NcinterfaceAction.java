/*
 * Sends selected log rows to a remote interface server and records the outcome on each row. act
 * keeps the rows whose status is not 'C'. For each kept row it pulls head and item rows through
 * remote SQL, turns them into XML with NcInterface and posts it to the address held in the
 * NCIPADDR setting. GRN rows are instead gathered and sent together in one batch after the loop.
 * Each log is pushed through remoteUpdate with status 'B' before posting, then with 'C' and the
 * sent date on success, or 'A' and the error on failure.
 */
package com.solrolin.app.ncinterface;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpbNcLog;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.ncinterface.internal.NcInterface;
import com.solrolin.epbbns.util.EpbBeansUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 接口公司 action
 */
public class NcinterfaceAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(NcinterfaceAction.class);
    private final ResourceBundle  bundle = ResourceBundle.getBundle("ncinterface", BundleControl.getAppBundleControl());

    /**
     * Called from the constructor once the superclass is set up; the action's NAME also serves as
     * the title of the dialogs in act.
     */
    private void postInit() {
        //Action name
        putValue(NAME, bundle.getString("ACTION_NC_INTERFACE"));
    }

    @SuppressWarnings("OverridableMethodCallInConstructor")
    public NcinterfaceAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    @Override
    @SuppressWarnings("UseOfObsoleteCollectionType")
    public void act(List<Object> beans) {
        try {
            if(beans == null){
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            Date maxDate = null;
            if (applicationHome == null) {
                return;
            }
            
            // An empty selection and a selection of only 'C' rows show the same reminder and send
            // nothing.
            if (beans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                final List<EpbNcLog> beansCopy = new ArrayList<EpbNcLog>();
                for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                    final EpbNcLog bean = (EpbNcLog) iterator.next();
                    // Rows with status 'C' are skipped; every other row is copied out and removed
                    // from beans, and beans is emptied afterwards either way.
                    if (bean.getStatusFlg() == null || (bean.getStatusFlg() != null && !bean.getStatusFlg().equals('C'))) {
                         
                        beansCopy.add(bean);
                        // maxDate ends as the latest srcDocDate among kept rows: while it is null
                        // each row's date is taken as is, and after that only a later non-null
                        // date replaces it.
                        if (maxDate == null) {
                            maxDate = bean.getSrcDocDate();
                        } else if (bean.getSrcDocDate() != null && bean.getSrcDocDate().after(maxDate)) {
                            maxDate = bean.getSrcDocDate();
                        }
                        iterator.remove();
                    }
                }
                beans.clear();
                if (beansCopy.isEmpty()) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                String ipaddr = BusinessUtility.getAppSetting(applicationHome, "NCIPADDR");
                SimpleDateFormat dateformatSystem = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateformatSystem1 = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                // Nothing is sent when NCIPADDR is null or blank, and the action then ends without
                // any message.
                if (ipaddr != null && ipaddr.trim().length() != 0) {
                    // The sent date is only set when posting succeeds
                    String sqlcode = "";
                    // The single document date used for all XML built below is maxDate formatted
                    // as yyyy-MM-dd, or today when no kept row had a date.
                    String maxdateString = dateformatSystem.format(maxDate == null ? new Date() : maxDate);
                    final List<Object> beanUpdate = new ArrayList<Object>();//更新
                    final List<Object> beanUpdate1 = new ArrayList<Object>();//更新
                    for (EpbNcLog epbNcLog : beansCopy) {
                        // A fresh NcInterface per row supplies that row's SQL; a second one is
                        // built for the XML after the status push.
                        NcInterface ncInterface = new NcInterface(epbNcLog.getSrcDocId(), maxdateString, epbNcLog.getSrcCode());
                        String headSql = "";
                        // INVCLOSEN queries also take the row's storeId; every other source code
                        // is looked up by srcRecKey alone.
                        if (epbNcLog.getSrcCode().equals("INVCLOSEN")) {
                            headSql = ncInterface.getHeadSql(epbNcLog.getSrcCode(), epbNcLog.getSrcRecKey().toString(), epbNcLog.getStoreId());
                        } else {
                            headSql = ncInterface.getHeadSql(epbNcLog.getSrcCode(), epbNcLog.getSrcRecKey().toString());
                        }
                        List<RowSet> headRowsetList = EPBRemoteFunctionCall.pullRowSet(headSql);
                        // An empty result stops the whole action, so later rows and the GRN batch
                        // are not sent.
                        if (headRowsetList.isEmpty()) {
                            JOptionPane.showMessageDialog(null, "No Data Found!");
                            return;
                        }
                        // GRN rows are not posted here: a copy with status 'B' is queued for one
                        // later update, and the srcRecKey joins a quoted comma list, e.g. keys 11
                        // then 12 give '11','12', which later filters the GRN batch queries.
                        if (epbNcLog.getSrcCode().equals("GRN")) {
                            EpbNcLog epbNcLogCopy = new EpbNcLog();
                            EpbBeansUtility.tryToCopyContent(epbNcLog, epbNcLogCopy);
                            epbNcLogCopy.setStatusFlg(new Character('B'));
                            beanUpdate1.add(epbNcLogCopy);
                            
                            sqlcode = "".equals(sqlcode) || sqlcode.length() == 0 ? "'" + epbNcLog.getSrcRecKey() + "'" : sqlcode + "," + "'" + epbNcLog.getSrcRecKey() + "'";
                            continue;
                        }
                        String itemSql = "";
                        if (epbNcLog.getSrcCode().equals("INVCLOSEN")) {
                            itemSql = ncInterface.getItemSql(epbNcLog.getSrcCode(), epbNcLog.getSrcRecKey().toString(), epbNcLog.getStoreId());
                        } else {
                            itemSql = ncInterface.getItemSql(epbNcLog.getSrcCode(), epbNcLog.getSrcRecKey().toString());
                        }
                        List<RowSet> itemRowsetList = EPBRemoteFunctionCall.pullRowSet(itemSql);

                        if (itemRowsetList.isEmpty()) {
                            JOptionPane.showMessageDialog(null, "No Data Found!");
                            return;
                        }
                        final List<Object> beanUpdate2 = new ArrayList<Object>();
                        
                            // The row is pushed as 'B' before posting; if that push fails, the row
                            // is skipped without posting.
                            epbNcLog.setStatusFlg(new Character('B'));
                            beanUpdate2.add(epbNcLog);
                            if (!remoteUpdate(applicationHome, beanUpdate2)) {
                                continue;
                            }
                       
                        NcInterface ncInterfaceXml = new NcInterface(epbNcLog.getSrcDocId(), maxdateString, epbNcLog.getSrcCode());
                        if (epbNcLog.getSrcCode() != null && "INVCLOSEN".equals(epbNcLog.getSrcCode())) {
                            ncInterfaceXml.resultSetINVCLOSEXML(headRowsetList, itemRowsetList, "ufinterface");
                        } else {
                            ncInterfaceXml.resultSetGR2XML(headRowsetList, itemRowsetList, "ufinterface");
                        }
                        // On success the row gets 'C', today's sent date and the server content as
                        // its remark; on failure it goes back to 'A' with the result code and
                        // description, so it can be selected and sent again.
                        boolean k = ncInterfaceXml.postToServerlet(ipaddr);
                        if (k) {
                                epbNcLog.setStatusFlg(new Character('C'));
                                epbNcLog.setSentDate(BusinessUtility.today());
                                epbNcLog.setRemark(ncInterfaceXml.getContent());
                        } else {
                                epbNcLog.setStatusFlg(new Character('A'));
                                epbNcLog.setRemark(ncInterfaceXml.getResultCode() + "," + ncInterfaceXml.getReusltDescription());
                        }
                        beanUpdate2.clear();
                        beanUpdate2.add(epbNcLog);
                        // A failed final push shows the document id and stops the action, leaving
                        // later rows unsent.
                        if (!remoteUpdate(applicationHome, beanUpdate2)) {
                            JOptionPane.showMessageDialog(null, "Failed to update log: " + epbNcLog.getSrcDocId(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    }
                    // Collects the kept GRN rows again from beansCopy; sqlcode already holds their
                    // keys in the same order.
                    final List<EpbNcLog> arrGRN = new ArrayList<EpbNcLog>();
                    for( final EpbNcLog epbNcLog : beansCopy ) {
                        if( epbNcLog.getSrcCode().equals("GRN") ) {
                            arrGRN.add(epbNcLog) ;
                        }
                    }
                    if( !arrGRN.isEmpty() ) {
                        // GRN documents collected above are sent together in one batch
                        final NcInterface ncInterfaceXml = new NcInterface(dateformatSystem1.format(new Date()).replace(" ", "").replaceAll(":", ""), maxdateString, "GRN");
                        String headSql = ncInterfaceXml.getHeadSql("GRN", sqlcode);
                        String itemSql = ncInterfaceXml.getItemSql("GRN", sqlcode);
                        System.out.println("headsql = " + headSql);
                        System.out.println("----------itemsql = " + itemSql);
                        List<RowSet> headRowsetList = EPBRemoteFunctionCall.pullRowSet(headSql);
                        if (headRowsetList.isEmpty()) {
                            JOptionPane.showMessageDialog(null, "No Data Found!");
                            return;
                        }
                        List<RowSet> itemRowsetList = EPBRemoteFunctionCall.pullRowSet(itemSql);
                        if (itemRowsetList.isEmpty()) {
                            JOptionPane.showMessageDialog(null, "No Data Found!");
                            return;
                        }
                        // The queued 'B' copies are pushed only once both queries return rows; if
                        // this push fails, nothing is posted and no message appears.
                        if (!remoteUpdate(applicationHome, beanUpdate1)) {
                            return;
                        }
                        ncInterfaceXml.resultSetGR2XML(headRowsetList, itemRowsetList, "ufinterface");
                        boolean k = ncInterfaceXml.postToServerlet(ipaddr);
                        if (k) {
                            // Each GRN row is matched by srcRecKey against all kept rows, so it
                            // always matches itself, and the whole batch shares one outcome.
                            for( final EpbNcLog epbNcLog : arrGRN ) {
                                for( final EpbNcLog epbNcLog1 : beansCopy ) {
                                    if( epbNcLog1.getSrcRecKey().equals(epbNcLog.getSrcRecKey()) ) {
                                        epbNcLog1.setStatusFlg(new Character('C'));
                                        epbNcLog1.setSentDate(BusinessUtility.today());
                                        epbNcLog1.setRemark(ncInterfaceXml.getContent());
                                        beanUpdate.add(epbNcLog1);
                                    }
                                }
                            }
                        } else {
                            for( final EpbNcLog epbNcLog : arrGRN ) {
                                for( final EpbNcLog epbNcLog1 : beansCopy ) {
                                    if( epbNcLog1.getSrcRecKey().equals(epbNcLog.getSrcRecKey()) ) {
                                        epbNcLog1.setStatusFlg(new Character('A'));
                                        epbNcLog1.setRemark(ncInterfaceXml.getResultCode() + "," + ncInterfaceXml.getReusltDescription());
                                        beanUpdate.add(epbNcLog1);
                                    }
                                }
                            }
                        }
                        //更新Application Log
                        if (!remoteUpdate(applicationHome, beanUpdate)) {
                            JOptionPane.showMessageDialog(null, "Failed to update log: GRN", (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    }

                    // The done message appears only when no step above returned early.
                    beansCopy.clear();
                    arrGRN.clear();
                     JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                }
            }
        } catch (Exception ex) {
            // Any exception from the remote calls, the XML step or the dialogs is only logged, and
            // statuses already pushed stay as they are.
            LOG.error("error getting properties", ex);
        }
    }

    /**
     * Pushes the given entities with the application's charset, code, org, location and user,
     * keyed by the single listed key, and returns true only when the server responds and the reply
     * is positive.
     */
    private boolean remoteUpdate(final ApplicationHome applicationHome, final List<Object> entityList) {
        final String[] singlePrimaryKeys = new String[]{
            "EPB_NC_LOG.xxxx"
        };
        final Properties prop = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entityList, singlePrimaryKeys);
        final boolean pushPositive = EPBRemoteFunctionCall.isResponsive(prop) && EPBRemoteFunctionCall.isPositiveResponse(prop);
        if (!pushPositive) {
            return false;
        }
         

        return true;
    }
}
