/*
 * Opens or closes the main switch of a financial period for the selected record. The direction is
 * fixed at construction by swithType. The constructor loads the fyear bundle, and postInit names
 * the action from it. furtherCheckEnabled enables the action only for a non-negative recKey, the
 * FYEAR/OPENFLG privilege and an openFlg opposite to the target. update checks SYS_LOCK, asks for
 * confirmation and calls the common web service. Only on an OK reply does it write the new flag
 * and the reread row's stamps into the bean, then pass that row to
 * mergeOrPersistEntityBeanWithRecKey.
 */
package com.solrolin.app.fyear;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FperiodMainSwitchAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(FperiodMainSwitchAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    /**
     * These are the openFlg values. An OPEN action is enabled only while openFlg equals CLOSE and
     * writes OPEN, and the CLOSE action mirrors this.
     */
    private static final Character OPEN = new Character('A');
    private static final Character CLOSE = new Character('B');
    /**
     * Any value other than OPEN is handled as a close in every branch. The value is also sent
     * unchanged as OPEN_FLG to the service.
     */
    private final Character swithType;
    private final ResourceBundle bundle;

    public FperiodMainSwitchAction(View compoundView, Block optBlock, Character swithType) {
        super(compoundView, optBlock);
        this.bundle = ResourceBundle.getBundle("fyear", BundleControl.getLibBundleControl());
        this.swithType = swithType;
        // postInit must run after bundle and swithType are assigned, because it reads both to pick
        // the action name.
        postInit();
    }

    /**
     * Every early return leaves the bean untouched, and any exception is only logged, so the
     * caller sees no failure.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, FperiodMainSwitchAction.PROPERTY_REC_KEY);
            applicationHome.getUserId();
            // A row in SYS_LOCK for this key ends the action silently, before any dialog is shown.
            String sql = "SELECT * FROM SYS_LOCK WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Only the first row set is checked: a null or empty list, or a first set with no
            // rows, counts as not locked.
            if (rowSets != null && rowSets.size() > 0 && rowSets.get(0).next()) {
                return;
            }
            int decision;
            if (FperiodMainSwitchAction.OPEN.equals(this.swithType)) {
                decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_ASK_OPEN"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            } else {
                decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_ASK_CLOSE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            }
            // Choosing No or closing the dialog both give a value other than YES_OPTION, so either
            // one cancels.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(),
                    applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());

            // Builds caret-joined key^=^value pairs. For example, org 01, key 1001 and OPEN give
            // ORG_ID^=^01^REC_KEY^=^1001^OPEN_FLG^=^A.
            String params = "ORG_ID^=^" + applicationHome.getOrgId() + "^REC_KEY^=^" + recKey + "^OPEN_FLG^=^" + this.swithType;
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", "MAINSWITCH", "FYEAR", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    params, null, null, null, null, null, null, null, null, null);
            // An unreachable service or a negative response shows the generic service error. A
            // positive response whose msgID is not OK shows the service's own formatted message
            // below instead.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The flag is set only after the server confirmed the switch, so the bean never shows
            // a state the server rejected.
            if (FperiodMainSwitchAction.OPEN.equals(this.swithType)) {
                PropertyUtils.setProperty(beanCopyToUpdate, FperiodMainSwitchAction.PROPERTY_OPEN_FLG, FperiodMainSwitchAction.OPEN);
            } else {
                PropertyUtils.setProperty(beanCopyToUpdate, FperiodMainSwitchAction.PROPERTY_OPEN_FLG, FperiodMainSwitchAction.CLOSE);
            }
            // The row is reread so the bean picks up the timeStamp, lastupdate and
            // lastupdateUserId the service wrote. If no row comes back, the bean keeps its old
            // stamps and the done message still appears.
            List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM FPERIOD WHERE REC_KEY = ?", new Object[]{recKey}, Fperiod.class);
            if (beans != null && !beans.isEmpty()) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP, ((Fperiod) beans.get(0)).getTimeStamp());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, ((Fperiod) beans.get(0)).getLastupdate());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, ((Fperiod) beans.get(0)).getLastupdateUserId());
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(beans);
            }
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            FperiodMainSwitchAction.LOG.error("error acting", ex);
        }
    }

    /**
     * Any exception, a null or negative recKey, or a missing FYEAR/OPENFLG privilege disables the
     * action. Otherwise openFlg must be the opposite of swithType, so a null openFlg disables both
     * directions.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, FperiodMainSwitchAction.PROPERTY_REC_KEY);
            // Zero passes this check; only null and negative keys are rejected.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            if (!BusinessUtility.checkPrivilege(super.getApplicationHome().getUserId(), super.getApplicationHome().getLocId(), "FYEAR", "OPENFLG")) {
                return false;
            }
            if (FperiodMainSwitchAction.OPEN.equals(this.swithType)) {
                Character openFlg = (Character) PropertyUtils.getProperty(bean, FperiodMainSwitchAction.PROPERTY_OPEN_FLG);
                return FperiodMainSwitchAction.CLOSE.equals(openFlg);
            } else {
                Character openFlg = (Character) PropertyUtils.getProperty(bean, FperiodMainSwitchAction.PROPERTY_OPEN_FLG);
                return FperiodMainSwitchAction.OPEN.equals(openFlg);
            }
        } catch (Exception ex) {
            FperiodMainSwitchAction.LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Picks the open or close label from the bundle by swithType and sets byPassRecordControl on
     * the superclass.
     */
    private void postInit() {
        if (FperiodMainSwitchAction.OPEN.equals(this.swithType)) {
            putValue(Action.NAME, this.bundle.getString("ACTION_OPEN_MAIN_SWITCH"));
        } else {
            putValue(Action.NAME, this.bundle.getString("ACTION_CLOSE_MAIN_SWITCH"));
        }
        super.byPassRecordControl = true;
    }
    
}
