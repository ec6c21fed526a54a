/*
 * Lets the user pick a brand and eight category ids in a GenerateStkIdView dialog, writes them
 * into the selected Stkmas copy, and may assign a temporary stock id. When the CHKSTKID setting is
 * "Y", the CHKBRAND and CHKCAT1 to CHKCAT8 settings decide which ids must be filled. Those ids
 * must then match an existing STKMAS row visible to the user's organisation, and a match needs the
 * user's confirmation before work continues. When the STKID setting is "Y", the record gets a
 * stock id of "_TP" plus the current milliseconds, and an empty name is filled from brand name and
 * model. getBrandName supplies the brand name with the same organisation filter as the duplicate
 * check.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sets brand and categories chosen in a dialog and generates a temporary StkId
 */
public class GenerateStkIdAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(GenerateStkIdAction.class);
    private final ResourceBundle bundle;

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_STK_ID"));
    }

    public GenerateStkIdAction(final View compoundView, final Block block) {
        super(compoundView, block);
        bundle = ResourceBundle.getBundle("nonstkmas", BundleControl.getAppBundleControl());
        postInit();
    }

    /**
     * Cancelling the dialog changes nothing. A blank required id or a declined confirmation
     * returns after the chosen ids are already written to the copy, but before any stock id is
     * set.
     */
    @Override
    public void update(Object objectCopy) {
        ApplicationHome ah = this.getApplicationHome();
        ah.getCharset();
        String orgId = ah.getOrgId();
        ah.getLocId();
        // context wraps the ApplicationHome and serves the setting lookups below; the dialog gets
        // its own ApplicationHomeVariable, filled from context by tryToCopyContent.
        ApplicationHomeVariable context = new ApplicationHomeVariable(ah);
        ApplicationHomeVariable genericTargetContext = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(context, genericTargetContext);
        GenerateStkIdView generateStkIdView = new GenerateStkIdView(genericTargetContext);
        View.showDialog(generateStkIdView, (String) getValue(Action.NAME));
        // The view's cancelled flag is read once showDialog returns; when it is set, the method
        // ends before the copy is touched.
        if (generateStkIdView.isCancelled()) {
            return;
        }

        // objectCopy must be a Stkmas, otherwise this cast throws.
        Stkmas stkMas = (Stkmas) objectCopy;

        stkMas.setBrandId(generateStkIdView.getBrandId());
        stkMas.setCat1Id(generateStkIdView.getCat1Id());
        stkMas.setCat2Id(generateStkIdView.getCat2Id());
        stkMas.setCat3Id(generateStkIdView.getCat3Id());
        stkMas.setCat4Id(generateStkIdView.getCat4Id());
        stkMas.setCat5Id(generateStkIdView.getCat5Id());
        stkMas.setCat6Id(generateStkIdView.getCat6Id());
        stkMas.setCat7Id(generateStkIdView.getCat7Id());
        stkMas.setCat8Id(generateStkIdView.getCat8Id());

        //Check StkId existed or not
        String chkstkidSetId = EpbCommonQueryUtility.getAppSetting(context, "CHKSTKID");
        // stkId collects brand name and model for the default name, not the id; cntStkId holds the
        // id of a matching existing row for the confirmation text.
        String stkId = "";
        String cntStkId = "";
        // Only the exact value "Y" turns the check on; null or any other value skips it entirely.
        if ((chkstkidSetId != null) && ("Y").equals(chkstkidSetId)) {
            String chkbrandSetId = EpbCommonQueryUtility.getAppSetting(context, "CHKBRAND");
            String chkcat1SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT1");
            String chkcat2SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT2");
            String chkcat3SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT3");
            String chkcat4SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT4");
            String chkcat5SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT5");
            String chkcat6SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT6");
            String chkcat7SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT7");
            String chkcat8SetId = EpbCommonQueryUtility.getAppSetting(context, "CHKCAT8");

            // A missing setting counts as "N", so the equals calls below never run on null.
            chkbrandSetId = (chkbrandSetId == null) ? "N" : chkbrandSetId;
            chkcat1SetId = (chkcat1SetId == null) ? "N" : chkcat1SetId;
            chkcat2SetId = (chkcat2SetId == null) ? "N" : chkcat2SetId;
            chkcat3SetId = (chkcat3SetId == null) ? "N" : chkcat3SetId;
            chkcat4SetId = (chkcat4SetId == null) ? "N" : chkcat4SetId;
            chkcat5SetId = (chkcat5SetId == null) ? "N" : chkcat5SetId;
            chkcat6SetId = (chkcat6SetId == null) ? "N" : chkcat6SetId;
            chkcat7SetId = (chkcat7SetId == null) ? "N" : chkcat7SetId;
            chkcat8SetId = (chkcat8SetId == null) ? "N" : chkcat8SetId;

            // If none of the nine settings is "Y", no query runs even though CHKSTKID is on.
            if (chkbrandSetId.equals("Y")
                    || chkcat1SetId.equals("Y")
                    || chkcat2SetId.equals("Y")
                    || chkcat3SetId.equals("Y")
                    || chkcat4SetId.equals("Y")
                    || chkcat5SetId.equals("Y")
                    || chkcat6SetId.equals("Y")
                    || chkcat7SetId.equals("Y")
                    || chkcat8SetId.equals("Y")) {
                String sql;
                List<Object> sqlParams = new ArrayList<Object>();
                // Matches rows with no organisation, the user's organisation, or that
                // organisation's master organisation; orgId is added twice, once for each
                // placeholder.
                sql = "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                        + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                sqlParams.add(orgId);
                sqlParams.add(orgId);

                // Each enabled check either appends an AND clause plus its value in the same
                // order, or stops with a message. For example, CHKBRAND and CHKCAT2 set to "Y"
                // with brand "B1" and cat2 "C2" give "... AND BRAND_ID = ? AND CAT2_ID = ?" with
                // parameters [orgId, orgId, B1, C2].
                if (chkbrandSetId.equals("Y")) {
                    String brandIdvalue = stkMas.getBrandId();
                    // Blank means null or empty; the message key is specific to the field, and the
                    // method returns without generating anything.
                    if (brandIdvalue == null || ("").equals(brandIdvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_BRAND_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND BRAND_ID = ?";
                        sqlParams.add(brandIdvalue);
                    }
                }

                // The same pattern repeats for categories 1 to 8, so clause order and parameter
                // order always stay aligned.
                if (chkcat1SetId.equals("Y")) {
                    String cat1Idvalue = stkMas.getCat1Id();
                    if (cat1Idvalue == null || ("").equals(cat1Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT1_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT1_ID = ?";
                        sqlParams.add(cat1Idvalue);
                    }
                }
                if (chkcat2SetId.equals("Y")) {
                    String cat2Idvalue = stkMas.getCat2Id();
                    if (cat2Idvalue == null || ("").equals(cat2Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT2_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT2_ID = ?";
                        sqlParams.add(cat2Idvalue);
                    }
                }
                if (chkcat3SetId.equals("Y")) {
                    String cat3Idvalue = stkMas.getCat3Id();
                    if (cat3Idvalue == null || ("").equals(cat3Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT3_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT3_ID = ?";
                        sqlParams.add(cat3Idvalue);
                    }
                }
                if (chkcat4SetId.equals("Y")) {
                    String cat4Idvalue = stkMas.getCat4Id();
                    if (cat4Idvalue == null || ("").equals(cat4Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT4_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT4_ID = ?";
                        sqlParams.add(cat4Idvalue);
                    }
                }
                if (chkcat5SetId.equals("Y")) {
                    String cat5Idvalue = stkMas.getCat5Id();
                    if (cat5Idvalue == null || ("").equals(cat5Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT5_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT5_ID = ?";
                        sqlParams.add(cat5Idvalue);
                    }
                }
                if (chkcat6SetId.equals("Y")) {
                    String cat6Idvalue = stkMas.getCat6Id();
                    if (cat6Idvalue == null || ("").equals(cat6Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT6_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT6_ID = ?";
                        sqlParams.add(cat6Idvalue);
                    }
                }
                if (chkcat7SetId.equals("Y")) {
                    String cat7Idvalue = stkMas.getCat7Id();
                    if (cat7Idvalue == null || ("").equals(cat7Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT7_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT7_ID = ?";
                        sqlParams.add(cat7Idvalue);
                    }
                }
                if (chkcat8SetId.equals("Y")) {
                    String cat8Idvalue = stkMas.getCat8Id();
                    if (cat8Idvalue == null || ("").equals(cat8Idvalue)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_CAT8_IS_NULL"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return;
                    } else {
                        sql += " AND CAT8_ID = ?";
                        sqlParams.add(cat8Idvalue);
                    }
                }

                System.out.println("----sql:" + sql);
                // Any match counts as a duplicate, and only the first row's stock id is shown to
                // the user.
                List<Object> resultList = LocalPersistence.getResultList(Stkmas.class, sql, sqlParams.toArray());
                if (resultList != null && resultList.size() > 0) {
                    Stkmas TempStkmas = (Stkmas) resultList.get(0);
                    cntStkId = TempStkmas.getStkId();
                    resultList.clear();
                    int option = JOptionPane.showConfirmDialog(null,
                            bundle.getString("MESSAGE_CONFIRM_GENERATING_STK_ID_EXISTS") + cntStkId,
                            (String) getValue(Action.NAME),
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE);
                    // Any answer other than Yes, including closing the dialog, ends the update.
                    if (JOptionPane.YES_OPTION != option) {
                        return;
                    }
                }

            }
        }//end of stkId existed or not

        stkMas.getBrandId();
        stkMas.getCat1Id();
        stkMas.getCat2Id();
        stkMas.getCat3Id();
        stkMas.getCat4Id();
        stkMas.getCat5Id();
        stkMas.getCat6Id();
        stkMas.getCat7Id();
        stkMas.getCat8Id();
        // A missing STKID setting is treated as "N", in which case no stock id or name is
        // generated.
        String autoCodeSetId = EpbCommonQueryUtility.getAppSetting(context, "STKID");
        if ("Y".equals((autoCodeSetId == null) ? "N" : autoCodeSetId)) {
            // Temporary id made from the clock; for example, at millisecond 12345 it becomes
            // "_TP12345".
            String TimeCode = "_TP" + System.currentTimeMillis();
            //build default name from brand and model
            String brandName = getBrandName(stkMas.getBrandId(), orgId);

            // A blank brand name adds nothing, so stkId stays a non-null empty string.
            if ((brandName == null) || (brandName.length() == 0)) {
                stkId += "";//append to zero string and grant not null
            } else {
                stkId += "" + brandName;
            }

            // The model is appended after a space. Brand "BR" with model "X1" gives "BR X1", and
            // with no brand name the result is " X1" with a leading space.
            if ((stkMas.getModel() == null) || (stkMas.getModel().length() == 0)) {
                stkId += ""; //append to zero string and grant not null
            } else {
                stkId += " " + stkMas.getModel();
            }

            // The built text replaces the name only when it is non-empty and the current name is
            // null or empty; an existing name is kept.
            if (!stkId.equals("") && (stkMas.getName() == null || stkMas.getName().length() == 0)) {
                stkMas.setName(stkId);
            }

            // The temporary id is set whether or not the name was changed.
            stkMas.setStkId(TimeCode);

        }
    }

    /**
     * Returns "" for a blank brand id or when no brand row is visible to the organisation;
     * otherwise returns the brand's stored name. Parameters bind as brandId, then orgId twice.
     */
    private String getBrandName(String brandId, String orgId) {
        if (brandId == null || (brandId.length() == 0)) {
            return "";
        }

        Stkbrand stkBrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))", Arrays.asList(new Object[]{brandId, orgId, orgId}));

        if (stkBrand == null) {
            return "";
        } else {
            return stkBrand.getName();
        }
    }
}
