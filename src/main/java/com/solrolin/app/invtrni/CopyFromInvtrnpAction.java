/*
 * Configures a Swing action built on DefaultCopyAction, passing it "INVTRNP" and "INVTRNI". The
 * action supplies preloaded search criteria, a head block and a line block. The constructor sets
 * the action's title from the "invtrni" bundle. The criteria method reads the DEFDATE, OWNLOC and
 * STOREID2 settings each time it is called, so its filters follow the current settings. The head
 * block pairs InvtrnpmasView with its DBT class, pick lists, CopyColorSwitch and two privileges;
 * the line block pairs Invtrnpline with pooled quantity fields and nine privileged price columns.
 */
package com.solrolin.app.invtrni;

import com.bririren.beans.InvtrnpmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtrnpline;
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

public class CopyFromInvtrnpAction extends DefaultCopyAction {
    /**
     * Holds the ACTION_COPY_FROM_INVTRNP title that postInit reads.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrni", BundleControl.getAppBundleControl());            
    
    public CopyFromInvtrnpAction(View clientEnquiryView, Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "INVTRNP", "INVTRNI");
        // This call must stay after super(...). Field initializers run only once super returns, so
        // the bundle is set by the time postInit uses it.
        postInit();
    }
       
    /**
     * Returns a new HashSet on each call, so the criteria have no fixed order. The three text
     * criteria carry only a LIKE keyword and no value. The date, status, location and store
     * criteria carry preset values, and the date, location and store ones are added only when
     * their setting allows.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        ApplicationHome applicationHome = super.getApplicationHome();
        // Only the DEFDATE lookup goes through this ApplicationHomeVariable with app code
        // "INVTRNPN". The OWNLOC and STOREID2 lookups below call BusinessUtility directly under
        // "INVTRNIN" with the home's location and org.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("INVTRNPN");
        
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docId);
        CriteriaItem ourRef = new CriteriaItem("ourRef", String.class);
        ourRef.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRef);
        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark);
        
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // "A" gives docDate >= today, "B" gives docDate <= today and "C" gives docDate BETWEEN
        // today and today. Null or any other setting adds no date criterion, and at most one
        // docDate entry is ever added.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(">=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord("<=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(" BETWEEN ");
            // BETWEEN needs a lower and an upper bound, so both values are appended with addValue
            // instead of a single setValue.
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }
        
        CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        statusFlg.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlg);
        
        String ownlocSetting = BusinessUtility.getAppSetting("INVTRNIN", applicationHome.getLocId(), applicationHome.getOrgId(), "OWNLOC");
        String storeId2Setting = BusinessUtility.getAppSetting("INVTRNIN", applicationHome.getLocId(), applicationHome.getOrgId(), "STOREID2");
        // Each filter is on only for the exact string "Y"; "y", "N" or null leave it off. OWNLOC
        // pins locId to the home location, and STOREID2 pins storeId2 to the default store for
        // that location.
        if (ownlocSetting != null && "Y".equals(ownlocSetting)) {
            CriteriaItem locId = new CriteriaItem("locId", String.class);
            locId.setKeyWord("=");
            locId.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locId);
        }
        if (storeId2Setting != null && "Y".equals(storeId2Setting)) {
            CriteriaItem storeId2 = new CriteriaItem("storeId2", String.class);
            storeId2.setKeyWord("=");
            storeId2.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
            preloadedCriteriaItems.add(storeId2);
        }
        return preloadedCriteriaItems;
    }
    
    /**
     * Adds name transforms for the header's code columns plus its status and print flags. It
     * registers one pick list for each code field: locId and refLocId share LOCASSIGN, and anaId1
     * to anaId10 each get their own GLANAID list.
     */
    public Block setupHeadBlock() {
        Block block = new Block(InvtrnpmasView.class, InvtrnpmasViewDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Invtrnpmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId1", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWINPUT());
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
        block.setColorSwitch(new CopyColorSwitch());
        
        // Only totalRetail and grantTotal get a privilege code here; no other header column is
        // registered with this control.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "NETPRICE");
        block.setSecurityControl(securityControl);
        
        return block;
    } 
    
    /**
     * Adds stock attribute, unit, assortment and line-type transforms. Unlike the head block, it
     * registers no pick lists and no color switch.
     */
    public Block setupLineBlock() {
        Block block = new Block(Invtrnpline.class, InvtrnplineDBT.class);
        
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
        // Lists the line properties that come from the TmpQtydtl pool. Besides the quantity
        // fields, it includes lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "myOnhandQty"}));
        block.addTransformSupport(SystemConstantMarks.Invtrnpline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invtrnpline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
       
        // listPrice and pbPrice share LISTPRICE, discNum, discChr and netPrice share NETPRICE, and
        // trnCostPrice and trnPrice share TRNCOSTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnPrice", "TRNCOSTPRICE");
        block.setSecurityControl(securityControl);
        
        return block;
    }
    
    /**
     * getString throws MissingResourceException when the key is absent, which would make the
     * constructor fail.
     */
    private void postInit() {
        putValue(Action.NAME, this.bundle.getString("ACTION_COPY_FROM_INVTRNP"));
    }
}
