/*
 * Builds the start screen: it creates data blocks for to-do items, mail, bulletins, campaign
 * (PosMcMas) records and chat threads, each with its transform supports, renderer delegates and
 * list-of-values beans. Field initializers run first and create applicationHome and every block,
 * so the constructor can use them at once. The constructor links sub-blocks to their masters,
 * wraps each master in an Enquiry, builds enquiry views, wires panels, toolbar components, menu
 * items and double-click actions onto them, and hands the views to a StartView. Campaign and chat
 * views are added as info cards only when the DISPCAM or DISPCHATTER app settings are "Y". The
 * overridden methods expose the home, view and blocks, pass notifications to the view and clean it
 * up on close.
 */
package com.bririren.start;

import com.bririren.beans.EpChatLog;
import com.bririren.beans.EpTodo;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Notification;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bulletin;
import com.bririren.pst.entity.EpChat;
import com.bririren.pst.entity.EpChatTxt;
import com.bririren.pst.entity.EpChatUser;
import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application class for the start screen; an instance owns one ApplicationHome, which it passes to
 * the enquiries, panels and chat actions it builds.
 */
public class START extends AbstractApplication {
    
    /**
     * Returns the home built at construction from the shared charset, location, organisation and
     * user.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the StartView assembled in the constructor; it is set once the constructor
     * completes.
     */
    @Override
    public View getApplicationView() {
        return startView;
    }

    /**
     * Builds a fresh array on each call with all eleven blocks, masters and sub-blocks alike,
     * including the campaign and chat blocks even when their cards are not shown; the chat
     * sub-blocks are listed as log, text, user, which is not their field order.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{epTodoBlock, epMailBlock, bulletinBlock, epMailPreviewBlock, bulletinPreviewBlock, 
            posMcMasBlock, posMcItemBlock, epChatBlock, epChatLogBlock, epChatTxtBlock, epChatUserBlock};
    }

    /**
     * Returns 0 when the start view cleans up, and 1 when cleanup throws anything, errors
     * included; the Throwable is logged and not rethrown. closeCondition plays no part in the
     * result.
     */
    @Override
    public int close(int closeCondition) {
        try {
            startView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Only Notification contexts are handed to the start view to resolve; every context, handled
     * or not, is returned as the same object.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof Notification) {
            startView.resolveNotification((Notification) valueContext);
        }
        return valueContext;
    }

    private Block createEpTodoBlock() {
        Block block = new Block(EpTodo.class, EpTodoDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Epappcharset_TarAppName());
        block.addTransformSupport(PQMarks.EpOrg_SrcOrgName());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_FromUserName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.EpTodo_DocStatus());
        block.registerRendererDelegate("statusFlg", new TodoStatusRendererDelegate());
        block.registerRendererDelegate("todoType", new TodoTypeRendererDelegate());

        return block;
    }

    /**
     * Mail block has no transform supports; the status, reservation and attachment flags each get
     * a renderer delegate, and MailIndicationSwitch is set as its indication switch.
     */
    private Block createEpMailBlock() {
        Block block = new Block(EpMail.class, EpMailDBT.class);
        block.registerRendererDelegate("statusFlg", new MailStatusRendererDelegate());
        block.registerRendererDelegate("reserveFlg", new MailReservationRendererDelegate());
        block.registerRendererDelegate("attachFlg", new MailAttachmentRendererDelegate());
        block.setIndicationSwitch(new MailIndicationSwitch());
        return block;
    }

    /**
     * Bulletin block: transform supports for organisation and creator names plus the bulletin type
     * and status constants.
     */
    private Block createBulletinBlock() {
        Block block = new Block(Bulletin.class, BulletinDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(SystemConstantMarks.Bulletin_Type());
        block.addTransformSupport(SystemConstantMarks.Bulletin_StatusFlg());

        return block;
    }

    /**
     * Preview blocks are built on buffering-thread classes instead of DBT classes; the constructor
     * attaches each one as a sub-block of its master.
     */
    private Block createEpMailPreviewBlock() {
        return new Block(EpMailPreview.class, EpMailPreviewBufferingThread.class);
    }

    private Block createBulletinPreviewBlock() {
        return new Block(BulletinPreview.class, BulletinPreviewBufferingThread.class);
    }

    /**
     * Campaign master block. Each id column gets an LOV bean; userId, createUserId and
     * lastupdateUserId all share the USER bean. It is built even when the DISPCAM setting leaves
     * the campaign card out.
     */
    private Block createPosMcMasBlock() {
        Block block = new Block(PosMcMas.class, PosMcMasDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());

        block.addTransformSupport(SystemConstantMarks.PosMcMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._VipBirthdayFlg());
        block.addTransformSupport(SystemConstantMarks._MaxPromoFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        return block;
    }

    /**
     * Campaign item block, the sub-block of the campaign master; it has only transform supports
     * and no LOV beans.
     */
    private Block createPosMcItemBlock() {
        Block block = new Block(PosMcItem.class, PosMcItemDBT.class);

        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());

        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType1());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_TotalType());

        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());

        return block;
    }

    /**
     * Chat thread block, the master of the text, user and log sub-blocks.
     */
    private Block createEpChatBlock() {
        Block block = new Block(EpChat.class, EpChatDBT.class);

        block.addTransformSupport(PQMarks.EpUsers_ToUserName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(SystemConstantMarks.EpChat_Priority());
        block.addTransformSupport(SystemConstantMarks.EpChat_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.EpChat_ViewStatus());

        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("toUserId", LOVBeanMarks.USERGRPVIEW());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        // The indication switch takes applicationHome, read here during field initialization; this
        // is why the applicationHome field is declared above epChatBlock, since Java runs field
        // initializers in textual order and a later declaration would still be null here.
        block.setIndicationSwitch(new EpChatIndicationSwitch(applicationHome));
        return block;
    }

    /**
     * Chat text sub-block; only creator and last-update user names are transformed.
     */
    private Block createEpChatTxtBlock() {
        Block block = new Block(EpChatTxt.class, EpChatTxtDBT.class);

        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastUserName());

        return block;
    }

    /**
     * Chat user sub-block; userId picks from the USER bean, like userId in the chat and campaign
     * blocks.
     */
    private Block createEpChatUserBlock() {
        Block block = new Block(EpChatUser.class, EpChatUserDBT.class);

        block.registerLOVBean("userId", LOVBeanMarks.USER());

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastUserName());

        return block;
    }

    /**
     * Chat log sub-block; its action type is transformed through a system constant.
     */
    private Block createEpChatLogBlock() {
        Block block = new Block(EpChatLog.class, EpChatLogDBT.class);

        block.addTransformSupport(SystemConstantMarks.EpChatLog_ActionType());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastUserName());

        return block;
    }
    /**
     * Class-wide logger; close records cleanup failures through it.
     */
    private static final Log LOG = LogFactory.getLog(START.class);

    /**
     * Loaded through the app bundle control; supplies the info card titles STRING_CAMPAIGN and
     * STRING_CHATTER, and a missing key makes getString throw from the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    /**
     * Codes 0 to 7 passed to EpChatDoAction, one per instance built in the chat section of the
     * constructor; each constant is used exactly once.
     */
    private static final int TYPE_ASSIGN = 0;
    private static final int TYPE_ACKNOWLEDGED = 1;
    private static final int TYPE_RESOLVED = 2;
    private static final int TYPE_CLOSED = 3;
    private static final int TYPE_REOPEN = 4;
    private static final int TYPE_ADDNOTE = 5;
    private static final int TYPE_ADDUSER = 6;
    private static final int TYPE_ADDME = 7;
    /**
     * Session context built from the shared objects when the instance is created; it must stay
     * above the block fields because createEpChatBlock reads it during field initialization.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(START.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Each block comes from its factory method as the instance is initialized, before the
     * constructor body runs, so the constructor can link blocks without null checks.
     */
    private final Block epTodoBlock = createEpTodoBlock();
    private final Block epMailBlock = createEpMailBlock();

    private final Block bulletinBlock = createBulletinBlock();
    private final Block epMailPreviewBlock = createEpMailPreviewBlock();
    private final Block bulletinPreviewBlock = createBulletinPreviewBlock();
    private final Block posMcMasBlock = createPosMcMasBlock();
    private final Block posMcItemBlock = createPosMcItemBlock();

    private final Block epChatBlock = createEpChatBlock();
    private final Block epChatTxtBlock = createEpChatTxtBlock();
    private final Block epChatUserBlock = createEpChatUserBlock();
    private final Block epChatLogBlock = createEpChatLogBlock();

    /**
     * Final enquiries assigned in the constructor; posMcMasEnquiry and chatterEnquiry are created
     * even when their views are never built.
     */
    private final Enquiry epTodoEnquiry;
    private final Enquiry epMailEnquiry;
    private final Enquiry bulletinEnquiry;
    private final Enquiry posMcMasEnquiry;
    private final Enquiry chatterEnquiry;


    /**
     * Assigned once in the constructor, before the optional info cards are added to it.
     */
    private final StartView startView;

    /**
     * Sub-blocks are linked to their masters first, before any Enquiry is created over those
     * masters.
     */
    public START() {
        epMailBlock.addSubBlock(epMailPreviewBlock);
        bulletinBlock.addSubBlock(bulletinPreviewBlock);
        posMcMasBlock.addSubBlock(posMcItemBlock);

        epChatBlock.addSubBlock(epChatTxtBlock);
        epChatBlock.addSubBlock(epChatUserBlock);
        epChatBlock.addSubBlock(epChatLogBlock);

        epTodoEnquiry = new Enquiry(epTodoBlock);
        epMailEnquiry = new Enquiry(epMailBlock);
        bulletinEnquiry = new Enquiry(bulletinBlock);
        posMcMasEnquiry = new Enquiry(posMcMasBlock);
        chatterEnquiry = new Enquiry(epChatBlock);
        // All five enquiries get the same applicationHome as a value context.
        epTodoEnquiry.addValueContext(applicationHome);
        epMailEnquiry.addValueContext(applicationHome);
        bulletinEnquiry.addValueContext(applicationHome);
        posMcMasEnquiry.addValueContext(applicationHome);
        chatterEnquiry.addValueContext(applicationHome);

        // Loaded once and shared by every enquiry view built below, the optional campaign and chat
        // views included.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        View epTodoEnquiryView = EnquiryViewBuilder.buildEnquiryView(epTodoEnquiry, appConfig);
        View epMailEnquiryView = EnquiryViewBuilder.buildEnquiryView(epMailEnquiry, appConfig);
        View bulletinEnquiryView = EnquiryViewBuilder.buildEnquiryView(bulletinEnquiry, appConfig);

        // The to-do panel wraps both the enquiry and its view and is installed on the to-do
        // block's area of that view.
        TodoPanel todoPanel = new TodoPanel(epTodoEnquiry, epTodoEnquiryView);
        EnquiryViewBuilder.installComponent(epTodoEnquiryView, epTodoBlock, todoPanel);

        // One OpenSourceAction instance serves as toolbar component, context menu item and
        // double-click action for to-do rows.
        Action openSourceAction = new OpenSourceAction(epTodoEnquiryView, epTodoBlock);
        EnquiryViewBuilder.installComponent(epTodoEnquiryView, epTodoBlock, openSourceAction, false);
        EnquiryViewBuilder.installMenuItem(epTodoEnquiryView, epTodoBlock, new Action[]{openSourceAction});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(epTodoEnquiryView, epTodoBlock, openSourceAction);

        // Mail rows allow multi-selection; the mailbox panel, a separator and a print action go on
        // the mail block's toolbar in that order.
        MailBoxPanel mailBoxPanel = new MailBoxPanel(epMailEnquiry, epMailEnquiryView, applicationHome);
        EnquiryViewBuilder.setMultiSelectionVisible(epMailEnquiryView, epMailBlock, true);
        EnquiryViewBuilder.installComponent(epMailEnquiryView, epMailBlock, mailBoxPanel);
        EnquiryViewBuilder.installComponent(epMailEnquiryView, epMailBlock, new JToolBar.Separator());
        EnquiryViewBuilder.installComponent(epMailEnquiryView, epMailBlock, new PrintDocumentReportAction(epMailEnquiryView, epMailBlock), false);

        // MailFunctionPanel supplies the open, reply, forward and marking actions, while
        // MailBoxPanel supplies delete, recall and view source; both lists feed one menu.
        MailFunctionPanel mailFunctionPanel = new MailFunctionPanel(epMailEnquiryView, applicationHome);
        List<Action> actions = new ArrayList<>();
        actions.add(mailFunctionPanel.getOpenMailAction());
        actions.add(mailFunctionPanel.getReplyMailAction());
        actions.add(mailFunctionPanel.getReplyAllMailAction());
        actions.add(mailFunctionPanel.getForwardMailAction());
        // The null entries split the menu list into groups: open, reply, reply all and forward;
        // delete; recall; view source; then the opened and reserved toggles.
        actions.add(null);
        actions.add(mailBoxPanel.getDeleteMailAction());
        actions.add(null);
        actions.add(mailBoxPanel.getRecallMailAction());
        actions.add(null);
        actions.add(mailBoxPanel.getViewSourceAction());
        actions.add(null);
        // Only the exact value "Y" (null or any other value goes to the else branch) makes a
        // single selection mark mail as opened; in that case the toggle-opened item is left out of
        // the menu, otherwise it is added.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "MARKMAIL"))) {
            EnquiryViewBuilder.setSingleSelectTriggeredAction(epMailEnquiryView, epMailBlock, mailFunctionPanel.getMarkMailAsOpenedAction());
        } else {
            actions.add(mailFunctionPanel.getToggleOpenedMailAction());
        }
        // The reserved toggle is always the last menu item, whichever MARKMAIL branch ran.
        actions.add(mailFunctionPanel.getToggleReservedMailAction());
        EnquiryViewBuilder.installMenuItem(epMailEnquiryView, epMailBlock, actions.toArray(new Action[0]));
        // Double-clicking a mail row runs the same open action that heads the menu.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(epMailEnquiryView, epMailBlock, mailFunctionPanel.getOpenMailAction());

        // The custom preview view replaces the generated one for the preview block and shares
        // mailFunctionPanel with the menu.
        MailPreviewView mailPreviewView = new MailPreviewView(epMailPreviewBlock, mailFunctionPanel);
        EnquiryViewBuilder.replaceView(epMailEnquiryView, epMailPreviewBlock, mailPreviewView);

        // The bulletin view gets a refresh button and a custom preview view for its preview
        // sub-block.
        BulletinPreviewView bulletinPreviewView = new BulletinPreviewView(bulletinPreviewBlock);
        EnquiryViewBuilder.installComponent(bulletinEnquiryView, bulletinBlock, new RefreshAction(bulletinEnquiryView), false);
        EnquiryViewBuilder.replaceView(bulletinEnquiryView, bulletinPreviewBlock, bulletinPreviewView);

        // Assembling View of Start Application
        startView = new StartView(epTodoEnquiryView, epMailEnquiryView, bulletinEnquiryView, mailBoxPanel, todoPanel);
        // startView already exists here because both optional sections add info cards to it; any
        // DISPCAM value other than exact "Y", null included, skips the campaign card entirely.
        String displayCampaignSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCAM");
        if ("Y".equals(displayCampaignSetting)) {
            // The campaign view is built only when its card is shown; its refresh action is
            // installed on the toolbar and also passed to addInfoCard with the view.
            View posMcMasEnquiryView = EnquiryViewBuilder.buildEnquiryView(posMcMasEnquiry, appConfig);
            Action refreshCampaignAction = new RefreshAction(posMcMasEnquiryView);
            EnquiryViewBuilder.installComponent(posMcMasEnquiryView, posMcMasBlock, refreshCampaignAction, false);
            startView.addInfoCard(bundle.getString("STRING_CAMPAIGN"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/campaign16.png")), refreshCampaignAction, posMcMasEnquiryView);
        }
        //checking display chatter
        if("Y".equals(BusinessUtility.getAppSetting(applicationHome, "DISPCHATTER"))){
            // Chat card is built only when DISPCHATTER is exactly "Y"; like the campaign view, the
            // chat view reuses appConfig.
            final View chatterEnquiryView = EnquiryViewBuilder.buildEnquiryView(chatterEnquiry, appConfig);
            //setting default criteria
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            // Default criteria restrict threads to the session organisation and to status A, B or
            // C; the summary and description items carry only the LIKE keyword and no value.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            statusFlgCriteriaItem.setKeyWord(" IN ");
            statusFlgCriteriaItem.addValue(new Character('A'));
            statusFlgCriteriaItem.addValue(new Character('B'));
            statusFlgCriteriaItem.addValue(new Character('C'));
            preloadedCriteriaItems.add(statusFlgCriteriaItem);
            CriteriaItem summaryCriteriaItem = new CriteriaItem("summary", String.class);
            summaryCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(summaryCriteriaItem);
            CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
            descriptionCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(descriptionCriteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(chatterEnquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
            // The refresh action goes on the chat toolbar and is handed to the info card with the
            // view.
            final Action refreshChatterAction = new RefreshAction(chatterEnquiryView);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, refreshChatterAction, false);
            // The chat card uses an empty ImageIcon, where the campaign card loads a bundled
            // image.
            startView.addInfoCard(bundle.getString("STRING_CHATTER"), new ImageIcon(), refreshChatterAction, chatterEnquiryView);
            // Given the chat columns srcCode, srcRecKey and srcLocId along with the view and
            // block.
            final Action viewSourceAction = new ViewSourceAction(chatterEnquiryView, epChatBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            final Action showAttachmentAction = new ShowAttachmentAction(chatterEnquiryView, epChatBlock);
            // EpChatAddAction takes the view and applicationHome, while the eight EpChatDoAction
            // instances below take the view, the chat block and their TYPE_ code.
            final Action addAction = new EpChatAddAction(chatterEnquiryView, applicationHome);
            final Action assignAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_ASSIGN);
            final Action acknowledegdAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_ACKNOWLEDGED);
            final Action resolvedAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_RESOLVED);
            final Action closedAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_CLOSED);
            final Action reopenAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_REOPEN);
            final Action addNoteAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_ADDNOTE);
            final Action addUserAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_ADDUSER);
            final Action addMeAction = new EpChatDoAction(chatterEnquiryView, epChatBlock, TYPE_ADDME);
            // View source, attachment and add use the installComponent overload with false, while
            // the eight EpChatDoAction instances use the three-argument form; separators split the
            // toolbar into three groups.
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, viewSourceAction, false);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, showAttachmentAction, false);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, new JToolBar.Separator());
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, addAction, false);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, new JToolBar.Separator());
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, assignAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, acknowledegdAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, resolvedAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, closedAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, reopenAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, addNoteAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, addUserAction);
            EnquiryViewBuilder.installComponent(chatterEnquiryView, epChatBlock, addMeAction);
            // Each action also gets its own single-item installMenuItem call, in the same order as
            // the toolbar.
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{viewSourceAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{showAttachmentAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{addAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{assignAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{acknowledegdAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{resolvedAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{closedAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{reopenAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{addNoteAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{addUserAction});
            EnquiryViewBuilder.installMenuItem(chatterEnquiryView, epChatBlock, new Action[]{addMeAction});
        }

        // Only the bulletin enquiry is searched here, after every view is wired; no other enquiry
        // gets a search call in this constructor.
        bulletinEnquiry.search();
    }
}
