/*
 * Fills a selected stock master record with a brand and up to eight category ids chosen in a
 * dialog, can warn when a record with the same values already exists, and then asks a web service
 * for a new stock id. update is the entry point. It shows GenerateStkIdView and copies its choices
 * into the Stkmas copy it receives. It then runs the duplicate check driven by the CHKSTKID and
 * per-field app settings. Only when the STKID setting is "Y" does it call the service, set stkId
 * and fill an empty name from the brand name and model. getBrandName supports the naming step, and
 * the resource bundle supplies the dialog texts and the action's name.
 */
package com.solrolin.app.stkmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateStkIdAction extends SingleSelectUpdateAction  {
    
    private static final Log LOG = LogFactory.getLog(GenerateStkIdAction.class);

    /**
     * Called with the record copy to edit. Cancelling the dialog changes nothing, but every later
     * return leaves the brand and category ids already written into the record while stkId stays
     * unset.
     */
    @Override
    public void update(Object objectCopy) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String charset = applicationHome.getCharset();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();

        // The dialog works on a second ApplicationHomeVariable filled by tryToCopyContent from
        // this one, while the app-setting queries below keep using this first one.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        GenerateStkIdView generateStkIdView = new GenerateStkIdView(modifiedApplicationHomeVariable);
        // The view's choices are read right after this call, so the dialog must have closed by
        // then.
        View.showDialog(generateStkIdView, (String) getValue(Action.NAME));
        if (generateStkIdView.isCancelled()) {
            return;
        }

        // All nine ids are copied from the dialog as they are, including null or empty ones, so
        // earlier values on the record are overwritten.
        Stkmas stkmas = ((Stkmas) objectCopy);
        stkmas.setBrandId(generateStkIdView.getBrandId());
        stkmas.setCat1Id(generateStkIdView.getCat1Id());
        stkmas.setCat2Id(generateStkIdView.getCat2Id());
        stkmas.setCat3Id(generateStkIdView.getCat3Id());
        stkmas.setCat4Id(generateStkIdView.getCat4Id());
        stkmas.setCat5Id(generateStkIdView.getCat5Id());
        stkmas.setCat6Id(generateStkIdView.getCat6Id());
        stkmas.setCat7Id(generateStkIdView.getCat7Id());
        stkmas.setCat8Id(generateStkIdView.getCat8Id());

        // The duplicate check runs only when CHKSTKID is exactly "Y"; a missing (null) setting
        // skips it.
        String chkstkidSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKSTKID");
        String stkName = "";
        if(chkstkidSetId != null && "Y".equals(chkstkidSetId)) {
            // 获取配置是否逐级检查是否存在已建档的stockID
            String chkbrandSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKBRAND");
            String chkcat1SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT1");
            String chkcat2SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT2");
            String chkcat3SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT3");
            String chkcat4SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT4");
            String chkcat5SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT5");
            String chkcat6SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT6");
            String chkcat7SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT7");
            String chkcat8SetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHKCAT8");
            // Each per-field setting counts as "N" when null; if none of the nine is "Y", no query
            // is built even though CHKSTKID is on.
            if((chkbrandSetId == null ? "N" : chkbrandSetId).equals("Y")
                || (chkcat1SetId == null ? "N" : chkcat1SetId).equals("Y")
                || (chkcat2SetId == null ? "N" : chkcat2SetId).equals("Y")
                || (chkcat3SetId == null ? "N" : chkcat3SetId).equals("Y")
                || (chkcat4SetId == null ? "N" : chkcat4SetId).equals("Y")
                || (chkcat5SetId == null ? "N" : chkcat5SetId).equals("Y")
                || (chkcat6SetId == null ? "N" : chkcat6SetId).equals("Y")
                || (chkcat7SetId == null ? "N" : chkcat7SetId).equals("Y")
                || (chkcat8SetId == null ? "N" : chkcat8SetId).equals("Y")){
                List<Object> sqlParameters = new ArrayList<>();
                // The base query keeps rows with no org, the current org, or the master org of the
                // current org, so orgId is bound twice. Each flagged field then adds one AND term
                // and one parameter in the same order; for example, CHKBRAND and CHKCAT2 on gives
                // the parameters [orgId, orgId, brandId, cat2Id].
                String sql = "SELECT * FROM STKMAS" + 
                    " WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " + 
                    "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                sqlParameters.add(orgId);
                sqlParameters.add(orgId);
                if ((chkbrandSetId == null ? "N" : chkbrandSetId).equals("Y")) {
                    String brandId = stkmas.getBrandId();
                    // A flagged field that is null or empty ends the action with an information
                    // message, before any query or id request.
                    if (brandId == null || "".equals(brandId)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_BRAND_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND BRAND_ID = ?";
                    sqlParameters.add(brandId);
                }
                // Categories 1 to 8 follow the same pattern as the brand, each with its own
                // message key, column and parameter.
                if ((chkcat1SetId == null ? "N" : chkcat1SetId).equals("Y")) {
                    String cat1Id = stkmas.getCat1Id();
                    if (cat1Id == null || "".equals(cat1Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT1_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT1_ID = ?";
                    sqlParameters.add(cat1Id);
                }
                if ((chkcat2SetId == null ? "N" : chkcat2SetId).equals("Y")) {
                    String cat2Id = stkmas.getCat2Id();
                    if (cat2Id == null || "".equals(cat2Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT2_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT2_ID = ?";
                    sqlParameters.add(cat2Id);
                }
                if ((chkcat3SetId == null ? "N" : chkcat3SetId).equals("Y")) {
                    String cat3Id = stkmas.getCat3Id();
                    if (cat3Id == null || "".equals(cat3Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT3_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT3_ID = ?";
                    sqlParameters.add(cat3Id);
                }
                if ((chkcat4SetId == null ? "N" : chkcat4SetId).equals("Y")) {
                    String cat4Id = stkmas.getCat4Id();
                    if (cat4Id == null || "".equals(cat4Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT4_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT4_ID = ?";
                    sqlParameters.add(cat4Id);
                }
                if ((chkcat5SetId == null ? "N" : chkcat5SetId).equals("Y")) {
                    String cat5Id = stkmas.getCat5Id();
                    if (cat5Id == null || "".equals(cat5Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT5_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT5_ID = ?";
                    sqlParameters.add(cat5Id);
                }
                if ((chkcat6SetId == null ? "N" : chkcat6SetId).equals("Y")) {
                    String cat6Id = stkmas.getCat6Id();
                    if (cat6Id == null || "".equals(cat6Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT6_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT6_ID = ?";
                    sqlParameters.add(cat6Id);
                }
                if ((chkcat7SetId == null ? "N" : chkcat7SetId).equals("Y")) {
                    String cat7Id = stkmas.getCat7Id();
                    if (cat7Id == null || "".equals(cat7Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT7_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT7_ID = ?";
                    sqlParameters.add(cat7Id);
                }
                if ((chkcat8SetId == null ? "N" : chkcat8SetId).equals("Y")) {
                    String cat8Id = stkmas.getCat8Id();
                    if (cat8Id == null || "".equals(cat8Id)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT8_IS_NULL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    sql += " AND CAT8_ID = ?";
                    sqlParameters.add(cat8Id);
                }
                System.out.println("----sql:" + sql);
                // Only the first matching row's stkId is shown. Any answer other than Yes,
                // including closing the confirm dialog, ends the action without generating an id.
                List<Stkmas> stkmass = EpbApplicationUtility.getEntityBeanResultList(Stkmas.class, sql, sqlParameters);
                if (stkmass != null && stkmass.size() > 0) {
                    String stkId = stkmass.get(0).getStkId();
                    int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_GENERATING_STK_ID_EXISTS") + stkId, (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (JOptionPane.YES_OPTION != decision) {
                        return;
                    }
                }
            }
        }

        // These are the dialog's choices set above, read back from the record for the service
        // call.
        String brandId = stkmas.getBrandId();
        String cat1Id = stkmas.getCat1Id();
        String cat2Id = stkmas.getCat2Id();
        String cat3Id = stkmas.getCat3Id();
        String cat4Id = stkmas.getCat4Id();
        String cat5Id = stkmas.getCat5Id();
        String cat6Id = stkmas.getCat6Id();
        String cat7Id = stkmas.getCat7Id();
        String cat8Id = stkmas.getCat8Id();
                
        // Id generation happens only when STKID is "Y"; otherwise the method ends with just the
        // dialog's ids copied in.
        String autoCodeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKID");
        if("Y".equals(autoCodeSetId == null ? "N" : autoCodeSetId)) {
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            // The service gets the charset, org, location, brand and all eight category ids. A
            // null result or a msgID other than "OK" ends the action with a message and leaves
            // stkId unset.
            ReturnValueManager returnValueManager = consumer.consumeGetStkId(charset,orgId, locId, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            
            String stkId = returnValueManager.getMasNo();
            String brandName = getBrandName(orgId, stkmas.getBrandId());
            // The default name is built from brand name and model, so brand "ACME" and model "X1"
            // give "ACME X1". It is written only when it is non-empty and the record has no name
            // yet, so an existing name is kept.
            stkName = brandName!=null && brandName.length()!=0 ? stkName + "" + brandName : stkName;
            stkName = stkmas.getModel()!=null && stkmas.getModel().length()!=0 ? stkName+ " " + stkmas.getModel() : stkName;
            if (!stkName.equals("") && (stkmas.getName()==null || stkmas.getName().length()==0)) {
                stkmas.setName(stkName);
            }
            // stkId is set last, after naming, and only on the successful service path.
            stkmas.setStkId(stkId);
            return;
        }
    }
    
    /**
     * Returns "" for a null or empty brand id or when no STKBRAND row matches, and otherwise the
     * row's name, which the caller still checks for null or empty. The org filter matches the
     * duplicate check: no org, the given org, or its master org, with orgId bound twice after
     * brandId.
     */
    private String getBrandName(String orgId, String brandId) {
        if (brandId == null || brandId.length() == 0) {
            return "";
        } else {
            String eSQL = "SELECT * FROM STKBRAND"
                + " WHERE BRAND_ID = ?"
                + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?"
                + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            Stkbrand stkbrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, eSQL, Arrays.asList(brandId, orgId, orgId));
            return stkbrand == null ? "" : stkbrand.getName();
        }
    }

    public GenerateStkIdAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

    /**
     * bundle is already set here, because instance field initializers, even those written below,
     * run after super(...) and before the rest of the constructor body.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_STK_ID"));
    }
    
    /**
     * Used by postInit and by every message in update, and loaded under the base name stkmas
     * through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
}
