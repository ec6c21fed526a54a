/*
 * Defines the copy action that brings INVTRNI documents into INVTRNT, filling in the hooks of
 * DefaultCopyAction. The constructor hands both document codes to the parent and then sets the
 * action's display label from the invtrnt resource bundle. setupPreloadedCriteriaItems builds the
 * default search criteria, shaped by the DEFDATE, OWNLOC and STOREID2 application settings.
 * setupHeadBlock and setupLineBlock describe the head and line beans: their lookup transforms,
 * value lists, privilege-guarded price fields and, on the head only, the CopyColorSwitch row
 * colouring.
 */
package com.solrolin.app.invtrnt;

import com.bririren.beans.InvtrnimasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtrniline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies INVTRNI documents into INVTRNT.
 */
public class CopyFromInvtrniAction extends DefaultCopyAction {

    /**
     * Field initializers run after the parent constructor returns and before the rest of this
     * constructor's body, so the bundle is ready when postInit reads from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnt", BundleControl.getAppBundleControl());

    public CopyFromInvtrniAction(View clientEnquiryView, Properties clientConfig) {
        // The two codes are the INVTRNI source and INVTRNT target named in the class comment.
        super(clientEnquiryView, clientConfig, "INVTRNI", "INVTRNT");
        // Runs after super(...), once the bundle field has been set, so the label lookup works.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // A home variable built from the current home, with its app code set to INVTRNIN, is used
        // only for the DEFDATE lookup below; the other settings are read against INVTRNTN.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("INVTRNIN");
        // docId, ourRef and remark are offered as LIKE criteria with no preset value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks the default date criterion. "A" gives docDate >= today and "B" gives
        // docDate <= today. "C" gives docDate BETWEEN today and today, which is a single day. Any
        // other value, including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // By default, only documents whose status flag is E are offered.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // OWNLOC and STOREID2 are read for the user's location and organisation, and only an exact
        // "Y" adds the matching criterion.
        String ownlocSetting = BusinessUtility.getAppSetting("INVTRNTN", applicationHome.getLocId(), applicationHome.getOrgId(), "OWNLOC");
        String storeId2Setting = BusinessUtility.getAppSetting("INVTRNTN", applicationHome.getLocId(), applicationHome.getOrgId(), "STOREID2");
        if (ownlocSetting != null && "Y".equals(ownlocSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            // This limits the search to documents at the user's own location.
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }
        if (storeId2Setting != null && "Y".equals(storeId2Setting)) {
            CriteriaItem storeId2CriteriaItem = new CriteriaItem("storeId2", String.class);
            storeId2CriteriaItem.setKeyWord("=");
            // storeId2 is preset to the default store of the user's location.
            storeId2CriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
            preloadedCriteriaItems.add(storeId2CriteriaItem);
        }
        return preloadedCriteriaItems;
    }
    /**
     * Sets up the mapping Block instance for the "Head" part of the
     * source document.
     */
    @Override
    public Block setupHeadBlock() {
        // The head block pairs the InvtrnimasView bean with InvtrnimasViewDBT and registers the
        // PQMarks name lookups and the SystemConstantMarks status and print-flag lookups listed
        // below.
        Block block = new Block(InvtrnimasView.class, InvtrnimasViewDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Invtrntype_Name());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Invtrnimas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());

        // Each call ties a head field to its value list. locId and refLocId share LOCASSIGN, the
        // two stores use different lists, and anaId1 to anaId10 map in order to GLANAID01 to
        // GLANAID10.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWOUTPUT());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREMASLOC3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
        block.registerLOVBean("refLocId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());

        // Head beans with a positive copyCounts are shown in blue.
        block.setColorSwitch(new CopyColorSwitch());
        // totalRetail is tied to the RETAILPRICE privilege and grantTotal to NETPRICE; how
        // unprivileged users see them is left to DefaultSecurityControl.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "NETPRICE");
        block.setSecurityControl(securityControl);
        return block;
    }

    /**
     * Sets up the mapping Block instance for the source document detail lines.
     */
    @Override
    public Block setupLineBlock() {
        // Unlike the head, the line block maps the Invtrniline entity directly, paired with
        // InvtrnilineDBT, and sets no colour switch.
        Block block = new Block(Invtrniline.class, InvtrnilineDBT.class);

        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        // The TmpQtydtl pool supplies the twelve named extra fields: the stock quantities,
        // lineMsg, colorMap, packQty and myOnhandQty.
        block.setupTransformSupportPool(
                TransformSupportPoolBeanMarks.TmpQtydtl(
                        new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty",
                            "docReservedQty", "docLocatedQty", "docBackorderQty",
                            "inqcQty", "lineMsg", "colorMap", "packQty", "myOnhandQty"
                        }));

        block.addTransformSupport(SystemConstantMarks.Invtrniline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invtrniline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // Price fields are tied to privileges. discNum, discChr and netPrice go to NETPRICE,
        // listPrice and pbPrice to LISTPRICE, and costPrice to COSTPRICE. retailNetPrice goes to
        // RETAILPRICE, and trnCostPrice and trnPrice go to TRNCOSTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnPrice", "TRNCOSTPRICE");

        block.setSecurityControl(securityControl);
        return block;
    }

    private void postInit() {
        // Sets the Swing Action NAME, the label shown on buttons and menus. If the key is missing,
        // getString throws MissingResourceException and construction fails.
        super.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_INVTRNI"));
    }
}
