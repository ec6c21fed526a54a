/*
 * Fills in a new stock id on the selected Nstkmas record. update opens a dialog for brand and
 * category 1 to 8, copies the chosen values onto the record, and may then check, under the
 * CHKSTKID setting and its per-field flags, whether stock with the same values already exists,
 * asking the user before going on. If the STKID setting is Y, it gets the new id from a remote
 * function call for line type 'N', or from a web service otherwise. It then sets stkId and, when
 * the record has no name, a name made from the brand name and the model. Any failed step or user
 * refusal returns early.
 */
package com.solrolin.app.nstkn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Nstkmas;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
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
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateStkIdAction
        extends SingleSelectUpdateAction {

    /**
     * Creates a <code>GenerateStkIdAction</code> with the given
     * <code>Block</code> on the given <code>View</code>.
     *
     * @param view the <code>View</code> which the action works on.
     * @param block the <code>Block</code> which the action works on.
     */
    public GenerateStkIdAction(View view, Block block) {
        super(view, block);
        // The instance initializer has already loaded the bundle before this constructor body
        // runs, so postInit can read the action name from it.
        postInit();
    }

    public void update(Object object) {
        ApplicationHome applicationHome = getApplicationHome();
        String charset = applicationHome.getCharset();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        Nstkmas nstkmas = (Nstkmas) object;
        // Both variables are built from the same application home. Only the reduced one gets its
        // home app code set, to NONSTKMAS for line type 'N' and STKMAS otherwise, and it is used
        // for every setting lookup. The unmodified one goes to the dialog.
        ApplicationHomeVariable browseRelationAppHomeVar = new ApplicationHomeVariable(applicationHome);
        ApplicationHomeVariable reducedBrowseRelationAppHomeVar = new ApplicationHomeVariable(applicationHome);
        EpbBeansUtility.tryToCopyContent(browseRelationAppHomeVar, reducedBrowseRelationAppHomeVar);
        reducedBrowseRelationAppHomeVar.setHomeAppCode(Character.valueOf('N').equals(nstkmas.getLineType()) ? "NONSTKMAS" : "STKMAS");

        GenerateStkIdView view = new GenerateStkIdView(browseRelationAppHomeVar);
        View.showDialog(view, (String) getValue(NAME));
        // On cancel the record is left untouched.
        if (view.isCancelled()) {
            return;
        }
        // The chosen values are stored before any check, so they stay on the record even when a
        // later step returns early.
        nstkmas.setBrandId(view.getBrandId());
        nstkmas.setCat1Id(view.getCat1Id());
        nstkmas.setCat2Id(view.getCat2Id());
        nstkmas.setCat3Id(view.getCat3Id());
        nstkmas.setCat4Id(view.getCat4Id());
        nstkmas.setCat5Id(view.getCat5Id());
        nstkmas.setCat6Id(view.getCat6Id());
        nstkmas.setCat7Id(view.getCat7Id());
        nstkmas.setCat8Id(view.getCat8Id());

        // Only the exact value "Y" turns on the duplicate check; a missing setting skips it.
        String chkstkidSetId = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKSTKID");
        if (chkstkidSetId != null && "Y".equals(chkstkidSetId)) {
            String chkbrand = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKBRAND");
            String chkcat1 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT1");
            String chkcat2 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT2");
            String chkcat3 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT3");
            String chkcat4 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT4");
            String chkcat5 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT5");
            String chkcat6 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT6");
            String chkcat7 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT7");
            String chkcat8 = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "CHKCAT8");

            // A missing per-field flag counts as "N", so the equals calls below never meet null.
            chkbrand = null == chkbrand ? "N" : chkbrand;
            chkcat1 = null == chkcat1 ? "N" : chkcat1;
            chkcat2 = null == chkcat2 ? "N" : chkcat2;
            chkcat3 = null == chkcat3 ? "N" : chkcat3;
            chkcat4 = null == chkcat4 ? "N" : chkcat4;
            chkcat5 = null == chkcat5 ? "N" : chkcat5;
            chkcat6 = null == chkcat6 ? "N" : chkcat6;
            chkcat7 = null == chkcat7 ? "N" : chkcat7;
            chkcat8 = null == chkcat8 ? "N" : chkcat8;
            // The query runs only when at least one flag is Y.
            if (chkbrand.equals("Y") || chkcat1.equals("Y") || chkcat2.equals("Y") || chkcat3.equals("Y")
                    || chkcat4.equals("Y") || chkcat5.equals("Y") || chkcat6.equals("Y") || chkcat7.equals("Y")
                    || chkcat8.equals("Y")) {

                List<Object> params = new ArrayList<>();
                // The org scope is the same pattern used elsewhere: a null or blank ORG_ID, the
                // current org, or its master org from EP_ORG. That is why orgId is bound twice.
                String org = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " + "OR ORG_ID IN "
                        + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE " + "ORG_ID = ?))";
                params.add(orgId);
                params.add(orgId);
                String sql = "SELECT * FROM STKMAS WHERE " + org;
                // Each flagged field must be non-blank, or an information message is shown and
                // update returns before any id is made. Each field adds its clause and its
                // parameter in the same order. With only CHKBRAND and CHKCAT2 set, brand B1 and
                // cat2 C2, the query ends "AND BRAND_ID = ? AND CAT2_ID = ?" and the parameters
                // are orgId, orgId, B1, C2.
                if (chkbrand.equals("Y")) {
                    String brand = nstkmas.getBrandId();
                    if (brand == null || "".equals(brand)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_BRAND_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND BRAND_ID = ?";
                        params.add(brand);
                    }
                }
                if (chkcat1.equals("Y")) {
                    String cat1 = nstkmas.getCat1Id();

                    if (cat1 == null || "".equals(cat1)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT1_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT1_ID = ?";
                        params.add(cat1);
                    }
                }
                if (chkcat2.equals("Y")) {
                    String cat2 = nstkmas.getCat2Id();
                    if (cat2 == null || "".equals(cat2)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT2_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT2_ID = ?";
                        params.add(cat2);
                    }
                }
                if (chkcat3.equals("Y")) {
                    String cat3 = nstkmas.getCat3Id();
                    if (cat3 == null || "".equals(cat3)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT3_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT3_ID = ?";
                        params.add(cat3);
                    }
                }
                if (chkcat4.equals("Y")) {
                    String cat4 = nstkmas.getCat4Id();
                    if (cat4 == null || "".equals(cat4)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT4_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT4_ID = ?";
                        params.add(cat4);
                    }
                }
                if (chkcat5.equals("Y")) {
                    String cat5 = nstkmas.getCat5Id();
                    if (cat5 == null || "".equals(cat5)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT5_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT5_ID = ?";
                        params.add(cat5);
                    }
                }
                if (chkcat6.equals("Y")) {
                    String cat6 = nstkmas.getCat6Id();
                    if (cat6 == null || "".equals(cat6)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT6_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT6_ID = ?";
                        params.add(cat6);
                    }
                }
                if (chkcat7.equals("Y")) {
                    String cat7 = nstkmas.getCat7Id();
                    if (cat7 == null || "".equals(cat7)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT7_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT7_ID = ?";
                        params.add(cat7);
                    }
                }
                if (chkcat8.equals("Y")) {
                    String cat8 = nstkmas.getCat8Id();
                    if (cat8 == null || "".equals(cat8)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CAT8_IS_NULL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT8_ID = ?";
                        params.add(cat8);
                    }
                }

                System.out.println("----sql:" + sql);
                List<Object> result = LocalPersistence.getResultList(Stkmas.class, sql, params.toArray());
                // Only the first match's stkId is shown in the yes/no question. Any answer but YES
                // (0), including closing the dialog, ends the action without generating an id.
                if (result != null && result.size() > 0) {
                    Stkmas rb = (Stkmas) result.get(0);
                    String stk = rb.getStkId();
                    result.clear();
                    int vv = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_GENERATING_STK_ID_EXISTS") + stk, (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (0 != vv) {
                        return;
                    }
                }
            }
        }

        String brandId = nstkmas.getBrandId();
        String cat1Id = nstkmas.getCat1Id();
        String cat2Id = nstkmas.getCat2Id();
        String cat3Id = nstkmas.getCat3Id();
        String cat4Id = nstkmas.getCat4Id();
        String cat5Id = nstkmas.getCat5Id();
        String cat6Id = nstkmas.getCat6Id();
        String cat7Id = nstkmas.getCat7Id();
        String cat8Id = nstkmas.getCat8Id();
        String appSetId;
        // When STKID is not Y, update ends here, with the dialog values copied and stkId and name
        // unchanged.
        appSetId = EpbCommonQueryUtility.getAppSetting(reducedBrowseRelationAppHomeVar, "STKID");
        String stkid = null;
        String stkName = "";
        if ("Y".equals(null == appSetId ? "N" : appSetId)) {
            if (Character.valueOf('N').equals(nstkmas.getLineType())) {
                // For line type 'N', a responsive and positive reply must carry a non-blank
                // businessResponseMessage as the id; in any other case it returns with no message.
                Properties props = EPBRemoteFunctionCall.getNostkId(orgId, locId, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id);
                if (EPBRemoteFunctionCall.isResponsive(props) && EPBRemoteFunctionCall.isPositiveResponse(props)) {
                    stkid = props.getProperty("businessResponseMessage");
                    if (stkid == null || stkid.isEmpty()) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // Other line types go through the web service. A null result or a msgID other than
                // "OK" shows a message and returns; otherwise masNo becomes the id.
                EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = consumer.consumeGetStkId(charset, orgId, locId, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id);
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                } else {
                    stkid = returnValueManager.getMasNo();
                }
            }
            // The name is built as the brand name, then a space and the model. Brand name "Acme"
            // and model "X1" give "Acme X1". With no brand name, model "X1" gives " X1" with a
            // leading space, and with neither the name stays "" and is not applied. An existing
            // non-blank name is never overwritten.
            String brandName = getBrandName(nstkmas.getBrandId(), orgId);
            stkName = brandName == null || brandName.length() == 0 ? stkName : stkName + "" + brandName;
            stkName = nstkmas.getModel() == null || nstkmas.getModel().length() == 0 ? stkName : stkName + " " + nstkmas.getModel();
            if (!stkName.equals("") && (nstkmas.getName() == null || nstkmas.getName().length() == 0)) {
                nstkmas.setName(stkName);
            }
            nstkmas.setStkId(stkid);
        }
    }

    /**
     * A blank brandId returns "" without a query. Otherwise the brand is looked up in the same org
     * scope as above, with orgId bound twice, and a missing row also gives "". The caller checks
     * for a null name, because a found brand may have none.
     */
    private String getBrandName(String brandId, String orgId) {
        if (brandId == null || brandId.length() == 0) {
            return "";
        }
        String sql = "SELECT * FROM STKBRAND WHERE BRAND_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
        Stkbrand stkBrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, sql, Arrays.asList(new Object[]{brandId, orgId, orgId}));
        return stkBrand == null ? "" : stkBrand.getName();
    }

    private void postInit() {
        // The action's display name comes from the "nstkn" bundle; it is also the title of every
        // dialog in update.
        putValue(NAME, bundle.getString("ACTION_GENERATE_STK_ID"));
    }

    private final ResourceBundle bundle;
    private static final Log LOG = LogFactory.getLog(GenerateStkIdAction.class);

    {
        // This instance initializer runs before the constructor body, so the bundle is ready for
        // postInit and for every message key used in update.
        bundle = ResourceBundle.getBundle("nstkn", BundleControl.getAppBundleControl());
    }
}
