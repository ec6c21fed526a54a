/*
 * Lets the user pick a new VIP or customer for one selected order header and apply the change
 * through a web service. `update` reads `recKey` and `vipId` from the selected bean and opens a
 * lookup dialog; the `POSN`/`VIPCUST` setting chooses which lookup is shown. It sends the choice
 * to the `ECORDERCHANGE` common web service action and, on an `OK` reply, writes the stored VIP
 * id, name and class back into the bean. `furtherCheckEnabled` gates the action on the row's key,
 * its active status and the user's `ECORDER` `UPDATE` privilege. The constructor runs `postInit`
 * to set the flag and label.
 */
package com.solrolin.app.ecordern;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EcordermasChangeVipAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigDecimal recKey;
            String vipId;
            try {
                // Both properties are read before any dialog opens, so a bean lacking either one
                // ends the action silently after logging.
                recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                vipId = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_VIP_ID);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // A setting of "A" selects the VIP master lookup titled "VIP"; any other value, null
            // included, falls back to the customer lookup titled "CUSTOMER".
            String vipcustlovSetting = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCUST");
            LOVBean lovBean;
            if("A".equals(vipcustlovSetting)){
                lovBean = LOVBeanMarks.POSVIPMAS().setCreatorAppCode("POSVIP");
            }else{
                lovBean = LOVBeanMarks.CUSTOMER().setCreatorAppCode("CUSTOMER");
            }
            List<String> codes = new ArrayList();
            // A null or empty `vipId` adds no recovery key, so nothing is preselected, while the
            // same value is still passed as the initial filter.
            if (vipId != null && vipId.length() != 0) {
                codes.add(vipId);
            }
            String initialFilterString = vipId;
            Object[] recoveringSelectionKeys = codes.toArray();
            Object[] selections = LOVViewBuilder.showLOVDialog("A".equals(vipcustlovSetting) ? "VIP" : "CUSTOMER", lovBean, new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
            // A null result means the dialog was closed without a choice, so no service call is
            // made.
            if (selections == null) {
                return;
            }
            // An empty selection array gives a null id, and concatenation then sends the text
            // "null". For `recKey` 1001 and choice V01 the parameter reads
            // "REC_KEY^=^1001^VIP_ID^=^V01".
            String newVipId = (selections.length > 0) ? selections[0].toString() : null;
            String parameter = "REC_KEY^=^" + recKey + "^VIP_ID^=^" + newVipId;
            LOG.info("parameter:" + parameter);
            // Site, organisation, location and user come from `EpbSharedObjects` here, while the
            // setting lookup above used the application home's location and organisation.
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "ECORDERCHANGE", "ECORDERN", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }
            // Any message id other than "OK" is shown to the user in formatted form and the bean
            // keeps its old values.
            if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The new id is written first so the bean reflects the change even when the reload
            // below finds no row.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_VIP_ID, newVipId);
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT VIP_ID, VIP_NAME, CLASS_ID FROM ECORDERMAS WHERE REC_KEY = " + recKey, Ecordermas.class);
            // When the header row is found, its stored id, name and class overwrite the bean,
            // keeping it in line with what the service saved.
            if (!entities.isEmpty()) {
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_VIP_ID, ((Ecordermas)entities.get(0)).getVipId());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_VIP_NAME, ((Ecordermas)entities.get(0)).getVipName());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CLASS_ID, ((Ecordermas)entities.get(0)).getClassId());
            }
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Zero passes this check and only null or negative keys fail it.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // `BeanUtils` returns the property as text, so the status is compared with the string
            // "A".
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (!STATUS_ACTIVE.equals(statusFlgString)) {
                return false;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            // A null application home throws here, and the catch below turns that into a disabled
            // action.
            if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "ECORDER", "UPDATE")) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Runs from the constructor after the superclass is set up; the label comes from the
     * `ecordern` bundle.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(NAME, bundle.getString("ACTION_CHANGE_VIP_ID"));
    }
    private static final Log LOG = LogFactory.getLog(EcordermasChangeVipAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_VIP_NAME = "vipName";
    private static final String PROPERTY_CLASS_ID = "classId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String STATUS_ACTIVE = "A";
    private static final String OK = "OK";
    /**
     * Instance fields are initialised before the constructor body continues, so `bundle` is ready
     * when `postInit` reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ecordern", BundleControl.getAppBundleControl());

    public EcordermasChangeVipAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
