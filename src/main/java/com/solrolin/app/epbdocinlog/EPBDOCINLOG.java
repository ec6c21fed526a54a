/*
 * Assembles an enquiry screen over EpbdocInlog rows. The master block has three sub-blocks:
 * EpbdocHead, EpbdocLine and DocumentTrace, and each block has its own DatabaseBufferingThread
 * subclass that builds its SQL. The constructor links the blocks, then builds the Enquiry and its
 * view from the app config. It also preloads a statusFlg filter and installs the generate and
 * view-source actions. The framework reaches the app through getApplicationHome,
 * getApplicationView and getBlocks, and close releases the view and the criteria component.
 */
package com.solrolin.app.epbdocinlog;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.EpbdocInlog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.EpbdocHead;
import com.bririren.pst.entity.EpbdocLine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EPBDOCINLOG extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(EPBDOCINLOG.class);
    
    private final ApplicationHome applicationHome = new ApplicationHome(EPBDOCINLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Field initialisers run before the constructor body, so all four blocks and the application
     * home exist before the constructor links them.
     */
    private final Block epbdocInlogBlock = createEpbdocInlogBlock();
    private final Block epbdocHeadBlock = createEpbdocHeadBlock();
    private final Block epbdocLineBlock = createEpbdocLineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public EPBDOCINLOG() {        
        // The three detail blocks hang under the inlog block. Each detail query builder looks for
        // a recKey criterion and falls back to NEVER_TRUE when none is given.
        this.epbdocInlogBlock.addSubBlock(this.epbdocHeadBlock);
        this.epbdocInlogBlock.addSubBlock(this.epbdocLineBlock);
        this.epbdocInlogBlock.addSubBlock(this.documentTraceBlock);
        enquiry = new Enquiry(epbdocInlogBlock);        
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the block tree, the value context and the security control
        // are all set on the enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // statusFlg is offered as an IN list of 'A' and 'E', starting on 'A'. GenerateAction is
        // enabled only for rows whose statusFlg is 'A'.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('A'));
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.setValue(new Character('A'));
        

        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);                
        // The criteria component is kept in a field because close must call its cleanup.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // srcCode, srcRecKey and srcLocId are columns of the inlog row passed to ViewSourceAction.
        // The trace block below passes srcAppCode in the first of these slots.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, epbdocInlogBlock, 3, "srcCode", "srcRecKey", "srcLocId");        
        final Action generateAction = new GenerateAction(enquiryView, epbdocInlogBlock);
        // Generate and view source are each installed on the inlog block both as a component and
        // as a menu item. A double-click on an inlog row runs view source, not generate.
        EnquiryViewBuilder.installComponent(enquiryView, epbdocInlogBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, epbdocInlogBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, epbdocInlogBlock, new Action[] {generateAction});   
        EnquiryViewBuilder.installMenuItem(enquiryView, epbdocInlogBlock, new Action[] {viewSourceAction});   
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, epbdocInlogBlock, viewSourceAction);
        
        // The head block gets view source as a component and a menu item but no double-click
        // binding. The line block gets no action at all.
        final Action viewSourceActionHead = new ViewSourceAction(enquiryView, epbdocHeadBlock, 3, "srcCode", "srcRecKey", "srcLocId");                
        EnquiryViewBuilder.installComponent(enquiryView, epbdocHeadBlock, viewSourceActionHead);
        EnquiryViewBuilder.installMenuItem(enquiryView, epbdocHeadBlock, new Action[] {viewSourceActionHead});   
        
        
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");                
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace});         
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;    
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call: master first, then head, line and trace, the same order in
     * which the sub-blocks were added.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {epbdocInlogBlock, epbdocHeadBlock,epbdocLineBlock,documentTraceBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 if either throws. Because cleanup runs in order, a
     * failure in the view cleanup also skips the criteria component cleanup. Any Throwable is
     * logged and not rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    /**
     * The inlog block resolves names for the from and to EPB ids and the source code, and decodes
     * account type and status flag through system constants. It offers value lists for accId, both
     * EPB ids, createUserId and srcCode.
     */
    private Block createEpbdocInlogBlock() {
        Block block = new Block(EpbdocInlog.class, EpbdocInlogDBT.class);
        block.addTransformSupport(PQMarks.Epbmas_FromEpbName());
        block.addTransformSupport(PQMarks.Epbmas_ToEpbName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.EpbdocInlog_AccType());
        block.addTransformSupport(SystemConstantMarks.EpbdocInlog_StatusFlg());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("fromEpbId", LOVBeanMarks.EPB());
        block.registerLOVBean("toEpbId", LOVBeanMarks.EPB());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        return block;    
    }

    /**
     * The head block adds the Stkmas name, model and NameLang lookups plus six flag and type
     * decodings, and registers no value lists.
     */
    private Block createEpbdocHeadBlock() {
        Block block = new Block(EpbdocHead.class, EpbdocHeadDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Receiptitem_OrderType());
        block.addTransformSupport(SystemConstantMarks.Restmenu_KotType());
        block.addTransformSupport(SystemConstantMarks.Restmenu_MenuType());
        block.addTransformSupport(SystemConstantMarks._DiscFlg());
        block.addTransformSupport(SystemConstantMarks._ServiceFlg());
        block.addTransformSupport(SystemConstantMarks._ConfirmFlg());
        return block;
    }

    /**
     * The line block only decodes _RefFlg and _PtsFlg and has no value lists.
     */
    private Block createEpbdocLineBlock() {
        Block block = new Block(EpbdocLine.class, EpbdocLineDBT.class);
        block.addTransformSupport(SystemConstantMarks._RefFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        return block;
    }

    /**
     * The trace block resolves source application, user and source location names, and decodes
     * action type and status.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;        
    }

}
