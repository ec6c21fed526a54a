/*
 * Builds a searchable enquiry screen over one block of Enqoutr3pl rows and supplies per-user
 * criteria to it. Field initializers create the application home and the block, then the Enquiry
 * that wraps the block; the constructor builds the view from the loaded app config, preloads
 * default criteria, installs the compound criteria component and attaches print, attachment,
 * source and stock-quantity actions. The class also registers itself as a ValueContext, so the
 * enquiry can ask it for mandatory criteria: a stock reference category access clause for users
 * who are not admins. close releases the view and the criteria component.
 */
package com.solrolin.app.enqoutr3pl;

import com.bririren.beans.Enqoutr3pl;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQOUTR3PL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQOUTR3PL.class);
    /**
     * Built from the shared session values (charset, location, organisation, user), so each
     * instance is tied to the user logged in when it is created; getMandatoryCriteriaItems reads
     * the user id from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQOUTR3PL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Runs during field initialization, before the constructor body; this is workable because
     * createEnqoutr3plBlock reads no instance fields.
     */
    private final Block enqoutr3plBlock = createEnqoutr3plBlock();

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
        // A new one-element array on each call, so callers may change the array without affecting
        // this application, though the block inside is shared.
        return new Block[]{enqoutr3plBlock};
    }
    /**
     * Declared after enqoutr3plBlock on purpose: field initializers run in text order, so the
     * block already exists here and is not null.
     */
    private final Enquiry enquiry = new Enquiry(enqoutr3plBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQOUTR3PL() {
        // Both contexts must be added before the view is built, so the built view works with an
        // enquiry that already carries the session values and this class's criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        {
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // Two values with BETWEEN form an inclusive range; passing today twice makes the
            // default date filter cover only the current day.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

            CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            // LIKE is set with no value, so the name field is offered as a criterion but filters
            // nothing until the user types something.
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);

            CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
            modelCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(modelCriteriaItem);

            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            // Emptied after the items have been handed to the builder; these items are also built
            // only once, in this scoped block.
            preloadedCriteriaItems.clear();
        }

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is also kept in a field because close must clean it up on its own, apart
        // from the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.installComponent(enquiryView, enqoutr3plBlock, new PrintDynamicReportAction(enquiryView, this, enqoutr3plBlock), false);
        {
            // One instance of each action serves both as a component and as a menu item, so both
            // entry points run the same object.
            Action viewSourceAction = new ViewSourceAction(enquiryView, enqoutr3plBlock, 0, "OUTR3PLN");
            Action stockQuantityAction = new StockQuantityAction(enquiryView, enqoutr3plBlock);
            Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqoutr3plBlock);
            EnquiryViewBuilder.installComponent(enquiryView, enqoutr3plBlock, showAttachmentAction);
            EnquiryViewBuilder.installComponent(enquiryView, enqoutr3plBlock, viewSourceAction);
            EnquiryViewBuilder.installComponent(enquiryView, enqoutr3plBlock, stockQuantityAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqoutr3plBlock, new Action[]{showAttachmentAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, enqoutr3plBlock, new Action[]{viewSourceAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, enqoutr3plBlock, new Action[]{stockQuantityAction});
        }
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success and 1 on any Throwable, which is logged; if the view cleanup
        // throws, the criteria component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only this one key gives a value; any other id, including null, yields null.
        if ("mandatoryCriteriaItems".equals(valueId)
                || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // This context performs no action; it returns null for any input.
        return null;
    }

    /**
     * Returns a new list on each call: empty for admins, and for other users empty too unless the
     * access clause is non-null and non-empty, in which case it holds one raw clause item.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            System.out.append("userId = " + userId);
            // The access clause is looked up for this application's own id, using the home's
            // session values.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQOUTR3PL");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                // Wraps the ready-made clause text as a criterion, unlike the field-based items
                // built in the constructor.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }

    private Block createEnqoutr3plBlock() {
        // Pairs the row bean class with its DBT class; the block's fields are the bean's
        // properties, as the names registered below show.
        Block block = new Block(Enqoutr3pl.class, Enqoutr3plDBT.class);

        // Each transform support adds a name lookup for an id column, so rows can show readable
        // names next to codes; the last two map system-constant status and line-type codes.
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Inr3plmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Inr3plline_LineType());

        // List-of-values beans are keyed by field name; the key must match a property of the bean,
        // or the lookup is not bound to any field.
        block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("cust3plId", LOVBeanMarks.CUSTOMER3PL());
        block.registerLOVBean("supp3plId", LOVBeanMarks.SUPPLIER3PL());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        // The Id-suffixed attribute fields use the plain attribute LOVs, while stkattr1 to
        // stkattr5 above use the detail variants.
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // uom and uomId share the same STKUOM list of values.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        // Attached last, after all lookups are registered; the block is then returned fully set up
        // for use by the enquiry.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
