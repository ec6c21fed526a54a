/*
 * Sets up a copy action over INVTRNR documents by overriding three setup hooks of
 * DefaultCopyAction. The first builds the search criteria shown up front, partly driven by app
 * settings. The second builds the head block over InvtrnrmasView, and the third builds the line
 * block over Invtrnrline. Both blocks attach display-name transforms, value lookups and
 * price-field privileges. Only the head block gets a CopyColorSwitch. The constructor then sets
 * the action's display name from the "invtrnp" resource bundle.
 */
package com.solrolin.app.invtrnp;

import com.bririren.beans.InvtrnrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtrnrline;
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

public class CopyFromInvtrnrAction extends DefaultCopyAction {
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // This copy of the application home has its app code set to "INVTRNRN", so the DEFDATE
        // lookup below reads that app's setting. The OWNLOC lookup further down uses "INVTRNPN"
        // with the unmodified home's location and organisation.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("INVTRNRN");
        {
            // Each text criterion uses " LIKE " and starts with no value, leaving the pattern to
            // the user.
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
        }
        {
            CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
            ourRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ourRefCriteriaItem);
        }
        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }
        {
            // DEFDATE chooses the default date window. "A" gives docDate on or after today, "B" on
            // or before today, and "C" between today and today, which is a single-day range. Any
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
                // BETWEEN takes two values, so both bounds are added in order rather than set
                // once.
                docDateCriteriaItem.addValue(BusinessUtility.today());
                docDateCriteriaItem.addValue(BusinessUtility.today());
                preloadedCriteriaItems.add(docDateCriteriaItem);
            }
        }
        {
            // Only documents whose status flag equals 'E' are offered by default.
            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            statusFlgCriteriaItem.setKeyWord("=");
            statusFlgCriteriaItem.setValue(new Character('E'));
            preloadedCriteriaItems.add(statusFlgCriteriaItem);
        }
        {
            // When OWNLOC is "Y", results are limited to the user's current location. Otherwise
            // every location stays visible.
            String ownlocSetting = BusinessUtility.getAppSetting("INVTRNPN", applicationHome.getLocId(), applicationHome.getOrgId(), "OWNLOC");
            if (ownlocSetting != null && "Y".equals(ownlocSetting)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
                locIdCriteriaItem.setKeyWord("=");
                locIdCriteriaItem.setValue(applicationHome.getLocId());
                preloadedCriteriaItems.add(locIdCriteriaItem);
            }
        }
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // The head block pairs the view bean with its table-description class. The transforms
        // added next supply the name columns shown next to ids, such as location, store,
        // department and status.
        Block block = new Block(InvtrnrmasView.class, InvtrnrmasViewDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Invtrnrmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // Both locId and refLocId use the same LOCASSIGN lookup. storeId1 draws from output stores
        // and storeId2 from input stores.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWOUTPUT());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWINPUT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
        block.registerLOVBean("refLocId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        // The ten analysis codes map one-to-one onto GLANAID01 to GLANAID10.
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
        // Head rows whose copyCounts is above zero are shown in blue.
        block.setColorSwitch(new CopyColorSwitch());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // totalRetail needs the RETAILPRICE privilege and grantTotal needs NETPRICE.
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "NETPRICE");
        block.setSecurityControl(securityControl);
        return block;
    }

    @Override
    public Block setupLineBlock() {
        Block block = new Block(Invtrnrline.class, InvtrnrlineDBT.class);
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
        // One shared pool supplies these computed quantity and message fields, such as atpQty and
        // onhandQty, for each line, instead of one transform per field.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "myOnhandQty",}));
        block.addTransformSupport(SystemConstantMarks.Invtrnrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invtrnrline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Discount and net price fields need NETPRICE, list-based prices need LISTPRICE, and
        // retailNetPrice needs RETAILPRICE.
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        block.setSecurityControl(securityControl);
        return block;
    }

    private void postInit() {
        // It must run only after bundle is assigned. Field initializers run right after the super
        // constructor returns, so calling it from the constructor body is safe.
        this.putValue(NAME, bundle.getString("ACTION_COPY_FROM_INVTRNR"));
    }

    /**
     * The bundle is loaded through the app bundle control, and it supplies the
     * ACTION_COPY_FROM_INVTRNR label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnp", BundleControl.getAppBundleControl());

    public CopyFromInvtrnrAction(View clientEnquiryView, Properties clientConfig) {
        // The two app codes, "INVTRNR" and "INVTRNP", are passed to the copy base along with the
        // view and client config.
        super(clientEnquiryView, clientConfig, "INVTRNR", "INVTRNP");
        postInit();
    }
}
