/*
 * Lets the user complete a workflow task chosen in a document view, via a remote web service.
 * update reads the selected bean's record key and parent workflow key and builds a map from
 * completion-flag values to display names. It then loads the parent remark and comment history,
 * shows them in a CompleteDialog, and sends the user's choice to the service. On an "OK" reply it
 * copies the completion columns from a fresh database read back into the bean and reselects.
 * furtherCheckEnabled enables the action only for beans with a non-negative record key.
 */
package com.solrolin.app.wfdtaskn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.WfdMas;
import com.bririren.pst.entity.WfdMasComment;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single-selection update action; the framework supplies the selected bean to update and asks
 * furtherCheckEnabled whether the action applies to it.
 */
public class WfdtaskCompleteAction extends SingleSelectUpdateAction {

    // <editor-fold defaultstate="collapsed" desc="Class Variable(s)">
    private static final Log LOG = LogFactory.getLog(WfdtaskCompleteAction.class);
    // </editor-fold>    
    // <editor-fold defaultstate="collapsed" desc="Property(s)">
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Bean property names; the refresh step turns them into column names with
     * StyleConvertor.toDatabaseStyle, so they must match the bean's property names exactly.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_COMPLETE_DATE = "completeDate";
    private static final String PROPERTY_COMPLETE_USER_ID = "completeUserId";
    private static final String PROPERTY_COMPLETE_FLG = "completeFlg";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_WFD_MAS_REC_KEY = "wfdMasRecKey";
    // </editor-fold>
    private final ResourceBundle bundle;

    /**
     * The bundle must be assigned before postInit, which reads the action label from it.
     */
    public WfdtaskCompleteAction(View compoundView, Block block) {
        super(compoundView, block);
        this.bundle = ResourceBundle.getBundle("wfdtaskn", BundleControl.getLibBundleControl());
        postInit();
    }

    /**
     * Every failure, including bad casts or remote errors, ends in the catch below, which only
     * logs; the user then sees no message.
     */
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Blocks completion only when the view is both editing and holding uncommitted
            // changes; editing with nothing changed may proceed.
            if (DocumentViewBuilder.isEditing(this.compoundView) && DocumentViewBuilder.hasUncommittedChanges(this.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_COMPLETE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Casts assume the bean stores recKey as BigDecimal and wfdMasRecKey as BigInteger;
            // any other type throws ClassCastException into the logging catch.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            final BigInteger wfdMasRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_WFD_MAS_REC_KEY);
            final String userId = applicationHome.getUserId();

            // Maps each completion-flag value to its base name, then overwrites it with the name
            // for the current charset when one exists. An empty constant table leaves the map
            // empty.
            Map<String, String> completeFlgValueNameMap = new HashMap<String, String>();
            List<Object> epSysConstants = LocalPersistence.getResultList(
                    EpSysConstant.class,
                    "SELECT * FROM EP_SYS_CONSTANT "
                    + "WHERE TABLE_NAME = ? AND COL_NAME = ? "
                    + "ORDER BY VALUE ASC",
                    new Object[]{
                        "WFD_NODE", "COMPLETE_FLG"
                    });
            if (epSysConstants != null && !epSysConstants.isEmpty()) {
                EpSysConstant epSysConstant;
                for (Object object : epSysConstants) {
                    epSysConstant = (EpSysConstant) object;
                    completeFlgValueNameMap.put(epSysConstant.getValue(), epSysConstant.getValueName());

                    EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility
                            .getSingleEntityBeanResult(
                                    EpSysConstantLang.class,
                                    "SELECT * FROM EP_SYS_CONSTANT_LANG "
                                    + "WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? "
                                    + "AND CHARSET = ? "
                                    + "ORDER BY VALUE ASC",
                                    Arrays.asList(
                                            new Object[]{
                                                "WFD_NODE", "COMPLETE_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()
                                            }));
                    // The localized name replaces the base name put just above for the same value.
                    if (epSysConstantLang != null) {
                        completeFlgValueNameMap.put(epSysConstant.getValue(), epSysConstantLang.getValueName());
                    }
                }
            }

            // Without a parent workflow row the method returns silently, before any dialog is
            // shown.
            List<Object> result = EPBRemoteFunctionCall.pullEntities("SELECT REMARK FROM WFD_MAS WHERE REC_KEY = ?", new Object[]{wfdMasRecKey}, WfdMas.class);
            if (result == null || result.isEmpty()) {
                return;
            }

            String parentRemark = ((WfdMas) result.get(0)).getRemark();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String approveTimeline = "";
            result = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_MAS_COMMENT WHERE MAS_REC_KEY = ?", new Object[]{wfdMasRecKey}, WfdMasComment.class);
            if (result != null && !result.isEmpty()) {
                for (Object object : result) {
                    // Puts the "\b\n" separator only between entries, not before the first. Two
                    // comments give "[d1 u1,n1]\b\nc1\b\n[d2 u2,n2]\b\nc2".
                    if (approveTimeline != null && !approveTimeline.isEmpty()) {
                        approveTimeline += "\b\n";
                    }

                    // The flag is looked up as a string via + "". A flag with no entry in the map
                    // yields null, which is appended as the text "null".
                    approveTimeline += "[" + sdf.format(((WfdMasComment) object).getCreateDate()) + " "
                            + EpbCommonQueryUtility.getUserName(((WfdMasComment) object).getCreateUserId())
                            + "," + completeFlgValueNameMap.get(((WfdMasComment) object).getCompleteFlg() + "") + "]";
                    approveTimeline += "\b\n" + ((WfdMasComment) object).getComments();
                }
            }
            CompleteDialog completeDialog = new CompleteDialog(new ApplicationHomeVariable(applicationHome));
            completeDialog.setRemark(parentRemark);
            completeDialog.setApproveHistory(approveTimeline);
            completeDialog.setVisible(true);
            // Closing or cancelling the dialog ends the action without calling the service.
            if (!completeDialog.isOkButtonClicked()) {
                return;
            }

            // recKey.toString() needs a non-null key, which furtherCheckEnabled requires before
            // enabling the action.
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCompleteTask(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), userId, completeDialog.getComplete(), completeDialog.getComment(), applicationHome.getLocId());

            // A null result means the service could not be reached, which is reported differently
            // from a reply that carries an error.
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Any message id other than "OK" is treated as failure and its formatted details are
            // shown; the bean is not refreshed.
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }

            // The table name comes from the bean's class name, so this refresh works only for bean
            // classes whose converted name is a real table.
            String dbTableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            String query = "SELECT * FROM " + dbTableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(query);
            // Refreshes only when exactly one row set returns and it has a row; otherwise the bean
            // keeps its stale values, but the success message is still shown.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map tmpBeanMap = PropertyUtils.describe(beanCopyToUpdate);
                String fieldName;
                Object valueInRs;
                // describe lists all readable properties, and only the five completion-related
                // ones are copied from the row, each column named by converting the property name.
                // BeanUtils.setProperty converts the column value to the property's type.
                for (Object key : tmpBeanMap.keySet()) {
                    fieldName = (String) key;

                    if (PROPERTY_STATUS_FLG.equals(fieldName)) {
                        //STATUS_FLG
                        valueInRs = rowSets.get(0).getObject(StyleConvertor.toDatabaseStyle(fieldName));
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, valueInRs);
                    } else if (PROPERTY_COMPLETE_DATE.equals(fieldName)) {
                        //COMPLETE_DATE
                        valueInRs = rowSets.get(0).getObject(StyleConvertor.toDatabaseStyle(fieldName));
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, valueInRs);
                    } else if (PROPERTY_COMPLETE_USER_ID.equals(fieldName)) {
                        //COMPLETE_USER_ID
                        valueInRs = rowSets.get(0).getObject(StyleConvertor.toDatabaseStyle(fieldName));
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, valueInRs);
                    } else if (PROPERTY_COMPLETE_FLG.equals(fieldName)) {
                        //COMPLETE_FLG
                        valueInRs = rowSets.get(0).getObject(StyleConvertor.toDatabaseStyle(fieldName));
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, valueInRs);
                    } else if (PROPERTY_REMARK.equals(fieldName)) {
                        //REMARK
                        valueInRs = rowSets.get(0).getObject(StyleConvertor.toDatabaseStyle(fieldName));
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, valueInRs);
                    }
                }

                // Clears the list of row sets; the row sets themselves are not closed here.
                rowSets.clear();
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

            // Reselects after the user dismisses the done message, so the view shows the completed
            // state.
            super.reselect();

        } catch (Exception ex) {
            // Logs the failure only; there is no user-facing message for exceptions.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Gives the record key the same BigDecimal cast as update, so both agree on which
            // beans are valid.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Null or negative keys disable the action; zero is allowed. For example, -1 gives
            // false and 0 gives true.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            // An unreadable property or a wrong type disables the action instead of propagating.
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Sets byPassRecordControl and labels the action from the bundle.
     */
    private void postInit() {
        //Configure
        super.byPassRecordControl = true;

        //local UI
        putValue(Action.NAME, bundle.getString("ACTION_COMPLETE"));
    }
}
