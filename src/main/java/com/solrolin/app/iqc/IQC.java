/*
 * Sets up a quality-check enquiry screen over a master block of Qcmas records with a nested block
 * of Qcline records. Field initializers run in declaration order before the constructor body, so
 * the application home and both blocks already exist when the constructor runs. The constructor
 * then links the line block under the master, wraps the master in an Enquiry, and builds the view
 * from the application config. It preloads search criteria taken from app settings and installs
 * panels, menu actions and the line import action on that view. The view is later handed out by
 * getApplicationView and released by close.
 */
package com.solrolin.app.iqc;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Qcfault;
import com.bririren.pst.entity.Qcline;
import com.bririren.pst.entity.Qcmas;
import com.bririren.pst.entity.Qcprocess;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IQC extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // The master block is listed before the line block, matching the parent–child link made in
        // the constructor.
        return new Block[]{qcmasBlock, qclineBlock};
    }

    /**
     * Cleanup failures are logged rather than thrown, so the caller only sees the status: 0 when
     * the view was cleaned up, 1 when cleanup threw.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value; any other id, including null, gets
     * null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a fresh list on every call holding one raw clause, ORG_ID = ?, bound to the home org
     * id. A holder may therefore clear the returned list without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the master block: transform supports for the code-to-name columns and status
     * constants, and LOV beans keyed by entity field name. Only static helpers are used, so
     * running this from a field initializer does not depend on any other instance field.
     */
    private Block createQcmasBlock() {
        Block block = new Block(Qcmas.class, QcmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Qcmas_StatusFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("qcId", LOVBeanMarks.QC());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMAS());

        return block;
    }

    /**
     * The line block resolves process and fault names and parameter flags. The two validators
     * check faultId against Qcfault and processId against Qcprocess in the database.
     */
    private Block createQclineBlock() {
        Block block = new Block(Qcline.class, QclineDBT.class);

        block.addTransformSupport(PQMarks.Qcprocess_Name());
        block.addTransformSupport(PQMarks.Qcfault_Name());
        block.addTransformSupport(SystemConstantMarks.Qcitem_ParaRenk1());
        block.addTransformSupport(SystemConstantMarks.Qcitem_ParaRenk2());
        block.addTransformSupport(SystemConstantMarks.Qcline_ParaRenk1());
        block.addTransformSupport(SystemConstantMarks.Qcline_ParaRenk2());
        block.addTransformSupport(SystemConstantMarks._ExtFlg());
        block.addTransformSupport(SystemConstantMarks._IntFlg());

        block.addValidator(new ForeignDatabaseValidator(Qcfault.class, "faultId", 2));
        block.addValidator(new ForeignDatabaseValidator(Qcprocess.class, "processId", 1));

        return block;
    }

    private static final Log LOG = LogFactory.getLog(IQC.class);
    /**
     * The app code is the simple class name "IQC"; location, org, user and charset come from the
     * shared session objects when the application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(IQC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These two initializers must stay below applicationHome and above the constructor body, which
     * uses both blocks right away.
     */
    private final Block qcmasBlock = createQcmasBlock();
    private final Block qclineBlock = createQclineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public IQC() {
        // The lines become a sub-block before the enquiry and view are built from the master, so
        // the view is built with the nested block already attached.
        qcmasBlock.addSubBlock(qclineBlock);

        enquiry = new Enquiry(qcmasBlock);
        // Adding the application home as a value context lets blocks find it during loading;
        // QcmasDBT calls findApplicationHome and returns early when it is absent.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Hiding the style switch keeps users on the search style fixed just above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // App settings are looked up under the app code IQCN rather than the class-derived IQC.
        // The same override is made in QcmasDBT, so both read one settings set.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("IQCN");
        String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value "Y" limits the search to the current user; a null or any other
        // value adds no user criterion.
        if ("Y".equals(usercont)) {
        	CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        	userIdCriteriaItem.setKeyWord("=");
        	userIdCriteriaItem.setValue(applicationHome.getUserId());
        	preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location criterion is preloaded unconditionally, defaulting the search to the
        // session location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        
        // DEFDATE picks the preset docDate filter. "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives BETWEEN today and today, so only today's documents. Any other
        // value, or null, adds no date criterion.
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
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Turns on multi-selection for the view, passing -1 for the block index as the other
        // install calls here do.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, -1, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Standard functions 0 and 1 are switched off before the panel is installed.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, -1, documentStandardFunctionPanel);
        EnquiryViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView);
        // The transition group's actions go in as menu items rather than as a component.
        EnquiryViewBuilder.installMenuItem(enquiryView, -1, documentTransitionFunctionGroup.getActions());

        /////////////
        // Collect
        /////////////
        EnquiryViewBuilder.installComponent(enquiryView, 0, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "QCMAS", qcmasBlock, qclineBlock));
      
    }
}
