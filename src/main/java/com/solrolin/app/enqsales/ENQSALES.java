/*
 * Sets up a sales enquiry screen and supplies the row filters it must always apply. The
 * constructor works in a fixed order. It reads the session identity, decides cross-organisation
 * mode from two settings, and builds the single data block with transforms and pick lists chosen
 * by that mode. It then wraps the block in an enquiry with this object as a value context,
 * attaches field privileges, and builds the view with preloaded search defaults and installed
 * components. Through the value context, the key "mandatoryCriteriaItems" yields a freshly built
 * list of organisation, location, employee and stock-category restrictions. `close` releases the
 * view and the criteria component.
 */
package com.solrolin.app.enqsales;

import com.bririren.beans.Enqsales;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application (home, view, blocks, close) and a value context that the enquiry
 * is given in the constructor, so its mandatory criteria are computed on request rather than
 * stored.
 */
public class ENQSALES extends AbstractApplication implements ValueContext {

    /**
     * Returns the home built in the constructor from the shared session charset, location,
     * organisation and user.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new one-element array on each call; the single block is the one created by
     * `createEnqsalesBlock`.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{enqsalesBlock};
    }

    /**
     * The view is cleaned up before the criteria component. A Throwable from either is logged and
     * gives 1, otherwise 0. If the view cleanup throws, the criteria component is not cleaned up.
     * `closeCondition` is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ae) {
            LOG.error(this, ae);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        // Uses the runtime class name, so a subclass would report its own name.
        return this.getClass().getName();
    }

    /**
     * The only key answered is "mandatoryCriteriaItems", which builds a new list each time; any
     * other key, including null, gives null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Handles no commands and always answers null.
     */
    @Override
    public ValueContext action(ValueContext actionCommand) {
        return null;
    }

    /**
     * Rebuilds the list on every call and reads the DOCLOCCONT, USERCONT and USERCONTEMPDEPT
     * settings each time, so changes to them take effect on the next call. Items are added in this
     * order: own organisation (only when not cross-org), then for non-admins a location or
     * organisation subquery and an optional employee clause, then the stock category clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String orgId = applicationHome.getOrgId();
        // In single-organisation mode rows are pinned to the home organisation; for example, home
        // org "01" gives the criterion orgId = "01". In cross-org mode this item is left out.
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admin users skip both the location/organisation subquery and the employee restriction,
        // so only the org pin and the stock category clause can apply to them.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // When DOCLOCCONT is "Y", rows are limited to locations assigned to the user; the
                // user id is bound through the "?" placeholder, not spliced into the text.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQSALES.LOC_ID IN"
                        + " (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC"
                        + " WHERE EP_USER_LOC.USER_ID = ? ) ");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Otherwise rows are limited to organisations owning any location assigned to the
                // user. The user id is again bound as a parameter.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQSALES.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC" +
                        " WHERE EP_USER_LOC.USER_ID = ?" +
                        " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID )");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable(this.applicationHome);
            // The employee id is spliced into SQL text below, so each single quote is doubled and
            // each backslash doubled; for example A'B becomes A''B. A null id becomes an empty
            // string.
            String homeEmpId = ahv.getHomeEmpId() == null ? "" : ahv.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");
            // homeEmpId cannot be null at this point, only empty. When the application home has no
            // employee, the employee linked to this user in the home org is looked up. That value
            // is escaped the same way.
            if (homeEmpId == null || homeEmpId.length() == 0) {
                // This lookup binds the user and home organisation as parameters. A missing
                // employee row or a null employee id leaves homeEmpId empty.
                EpEmp epempbean = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{userId, orgId}));
                homeEmpId = epempbean == null || epempbean.getEmpId() == null ? "" : epempbean.getEmpId().replace("'", "''").replace("\\", "\\\\");
            }
            // USERCONT turns the employee restriction on; USERCONTEMPDEPT picks its shape. "B"
            // means the employee group hierarchy, and any other value, null included, means the
            // department hierarchy.
            String empIdAcc = EpbCommonQueryUtility.getAppSetting(ahv, "USERCONT");
            String empIdAccV = EpbCommonQueryUtility.getAppSetting(ahv, "USERCONTEMPDEPT");            
            // restrict to employees under the user's employee group ("B") or department hierarchy
            if ("Y".equals(empIdAcc)) {
                String clauseAccEmpId = null;
                if("B".equals(empIdAccV)){
                    // The clause walks the group tree downward from the home employee's groups:
                    // START WITH takes those groups, and CONNECT BY follows children whose
                    // REF_EMP_GROUP_ID equals the parent's id. It keeps employees listed in any of
                    // those groups in the home organisation. The trailing OR adds the home
                    // employee only when homeEmpId is non-empty.
                    clauseAccEmpId = 
                        " (EMP_ID IN (SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE ORG_ID = '" + orgId + "' AND EMP_GROUP_ID IN ("
                        + "SELECT EMP_GROUP_ID FROM EP_EMP_GROUP "
                        + "WHERE ORG_ID = '" + orgId + "' "
                        + "START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '"+ homeEmpId +"' AND ORG_ID = '" + orgId + "') "
                        + "CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID))"
                        + (homeEmpId == null || "".equals(homeEmpId) ? "" : " OR EMP_ID = '" + homeEmpId + "'") + ") ";
                }else{
                    // The clause starts from departments whose EMP_ID is the home employee and
                    // follows sub-departments through REF_DEPT_ID. It keeps employees of those
                    // departments in the home organisation, plus the home employee itself when
                    // homeEmpId is non-empty.
                    clauseAccEmpId = 
                        " (EMP_ID IN (SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '" + orgId + "' AND DEPT_ID IN ("
                        + "SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '" + orgId + "' START WITH EMP_ID = '" + homeEmpId + "' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID))"
                        + (homeEmpId == null || "".equals(homeEmpId) ? "" : " OR EMP_ID = '" + homeEmpId + "'") + ") ";
                }
                if (clauseAccEmpId != null && clauseAccEmpId.length() != 0) {
                    // A criterion built from the clause alone has no bound values, since
                    // organisation and employee ids are already embedded as quoted literals.
                    mandatoryCriteriaItems.add(new CriteriaItem(clauseAccEmpId));
                }
            }
            
        }
        // Applies to every user, admins included, and to both organisation modes; nothing is added
        // when the returned clause is null or empty.
        String stkcatClause = UserAccessControl.getStkRefCatClause(this.applicationHome, "ENQSALES", true);
        if(stkcatClause != null && stkcatClause.length() > 0){
            CriteriaItem stkCatIdCriteriaItem = new CriteriaItem(stkcatClause);
            mandatoryCriteriaItems.add(stkCatIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Reads `crossorg`, so it must run after that field is set; the constructor calls it right
     * after the mode is decided.
     */
    private Block createEnqsalesBlock() {
        // Binds the block to the Enqsales bean type and the EnqsalesDBT class that go with it.
        Block block = new Block(Enqsales.class, EnqsalesDBT.class);
        // Transforms from PQMarks are registered here; those from SystemConstantMarks follow from
        // `Posline_LineType` onward.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customercat_CustcatName());
        block.addTransformSupport(PQMarks.Customergroup_CustgroupName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Salecat1Name());
        block.addTransformSupport(PQMarks.Salescat2_Salecat2Name());
        block.addTransformSupport(PQMarks.Salescat3_Salecat3Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Segprice_PsegName());
        block.addTransformSupport(PQMarks.Segprice_ListpricePsegName());
        block.addTransformSupport(PQMarks.Segdisc_DsegName());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storecat4_Name());
        block.addTransformSupport(PQMarks.Storecat5_Name());
        block.addTransformSupport(PQMarks.Storecat6_Name());
        block.addTransformSupport(PQMarks.Storecat7_Name());
        block.addTransformSupport(PQMarks.Storecat8_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.Customercat1_Customercat1Name());
        block.addTransformSupport(PQMarks.Customercat2_Customercat2Name());
        block.addTransformSupport(PQMarks.Customercat3_Customercat3Name());
        block.addTransformSupport(PQMarks.Customercat4_Customercat4Name());
        block.addTransformSupport(PQMarks.Customercat5_Customercat5Name());
        block.addTransformSupport(PQMarks.Customercat6_Customercat6Name());
        block.addTransformSupport(PQMarks.Customercat7_Customercat7Name());
        block.addTransformSupport(PQMarks.Customercat8_Customercat8Name());
        block.addTransformSupport(PQMarks.StkmasNamelang_NameLang());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.BidistView_KitFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.Bidist_CustStatusFlg());
        block.addTransformSupport(SystemConstantMarks.Crnmas_CrnType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Wipcost_StkType());
        // Both branches register the same 33 fields in the same order, differing only in which
        // mark each field uses: the plain mark in single-org mode and the CROSSORG mark otherwise.
        // A field added to one branch needs a matching entry in the other.
        if (!"Y".equals(crossorg)) {           
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("custcatId", LOVBeanMarks.CUSTOMERCAT());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salecat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salecat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salecat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            // `empId` and `empId2` share the same list; so do `uom` and `uomId`, and `zoneId` and
            // `dzoneId`.
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASADDC());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("custcatId", LOVBeanMarks.CUSTOMERCATCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salecat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salecat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salecat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
        }
        // From here on, registrations are the same in both organisation modes.
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("custgroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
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
        block.registerLOVBean("psegId", LOVBeanMarks.SEGPRICE());
        block.registerLOVBean("listpricePsegId", LOVBeanMarks.SEGPRICE());
        block.registerLOVBean("dsegId", LOVBeanMarks.SEGDISC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPENQSALES());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4());
        block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5());
        block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6());
        block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7());
        block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8());
        block.registerLOVBean("customercat1Id", LOVBeanMarks.CUSTOMERCAT1());
        block.registerLOVBean("customercat2Id", LOVBeanMarks.CUSTOMERCAT2());
        block.registerLOVBean("customercat3Id", LOVBeanMarks.CUSTOMERCAT3());
        block.registerLOVBean("customercat4Id", LOVBeanMarks.CUSTOMERCAT4());
        block.registerLOVBean("customercat5Id", LOVBeanMarks.CUSTOMERCAT5());
        block.registerLOVBean("customercat6Id", LOVBeanMarks.CUSTOMERCAT6());
        block.registerLOVBean("customercat7Id", LOVBeanMarks.CUSTOMERCAT7());
        block.registerLOVBean("customercat8Id", LOVBeanMarks.CUSTOMERCAT8());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // Sets a StockImageIndicationSwitch on the block before returning it.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(ENQSALES.class);
    /**
     * Holds the session identity from the shared objects; it is also a value context of the
     * enquiry and is read by `getMandatoryCriteriaItems`.
     */
    private final ApplicationHome applicationHome;
    private final Block enqsalesBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always "Y" or "N" as set in the constructor. Fixed for the life of the object, it drives
     * both the pick-list choice and the organisation pin.
     */
    private final String crossorg;
    /**
     * Created at the end of the constructor and released in `close`.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQSALES() {
        applicationHome = new ApplicationHome(ENQSALES.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Cross-org mode is on when either the system setting DOCORGCONT or this application's
        // CROSSORG setting is "Y"; any other value, including null, leaves it off.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))||"Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
            crossorg = "Y";
        } else {
            crossorg = "N";
        }
        // The block is built only after `crossorg` is assigned, because its pick lists depend on
        // that field.
        enqsalesBlock = createEnqsalesBlock();
        enquiry = new Enquiry(enqsalesBlock);
        // The home is added before this object, so both contexts are available to the enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        System.out.print("crossorg = " + crossorg);

        // Maps each listed field to the privilege code that guards it. The COSTPRICE group below
        // covers cost values, and the SALEPRICE group after it covers price and sales amounts.
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        defaultSecurityControl.registerPrivilege("stdValue", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("trnCostPrice", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("distRtnCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("distSaleCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("netPosCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("netSaleCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("posRtnCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("posSaleCost", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("rtnCostAmt", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("saleCostAmt", "COSTPRICE");

        defaultSecurityControl.registerPrivilege("listPrice", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netPriceListAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("rtnListAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("saleListAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("distRtnAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("distSaleAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netPosAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netSaleAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netSaleDiscAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netSaleListAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netSaleNetAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netSaleTaxAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("pieceCommAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("netStkSaleAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("posRtnAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("posSaleAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("rtnDiscAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("rtnNetAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("rtnTaxAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("saleDiscAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("saleNetAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("saleTaxAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("stkRtnAmt", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("stkListPrice", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("retailListPrice", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        defaultSecurityControl.registerPrivilege("stkSaleAmt", "SALEPRICE");
        // The control is attached before the view is built from the enquiry.
        enquiry.setSecurityControl(defaultSecurityControl);

        // The view is built from the enquiry and the configuration loaded for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Using today as both ends of BETWEEN preloads a one-day date range.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem kitFlgCriteriaItem = new CriteriaItem("kitFlg", Character.class);
        kitFlgCriteriaItem.setKeyWord(" IN ");
        kitFlgCriteriaItem.addValue(new Character('N'));
        kitFlgCriteriaItem.addValue(new Character('Y'));
        kitFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(kitFlgCriteriaItem);
        // DOCORGCONTDEFORG "Y" pre-fills the search with the home organisation, even in cross-org
        // mode. This is only a preloaded default, separate from the mandatory org pin added in
        // `getMandatoryCriteriaItems`.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem deforgCriteriaItem = new CriteriaItem("orgId", String.class);
            deforgCriteriaItem.setKeyWord("=");
            deforgCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(deforgCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Hides the control for switching search style, so the style set just after the view is
        // built stays in use.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The compound criteria component is made for this view and installed as its criteria
        // component; `close` later cleans it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // A BIShortCutPanel built from the view and this application is installed on the view for
        // the sales block.
        EnquiryViewBuilder.installComponent(enquiryView, enqsalesBlock, new BIShortCutPanel(enquiryView, this));
    }
}
