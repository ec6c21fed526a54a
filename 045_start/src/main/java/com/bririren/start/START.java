/*
 * Builds the start application out of three enquiries: to-do items, internal mail and bulletins.
 * Each is backed by a Block, and the mail and bulletin blocks each carry a preview sub-block.
 * Field initialisers create the five blocks and one ApplicationHome before the constructor runs.
 * The constructor then links the sub-blocks, wraps each top block in an Enquiry, builds its view
 * from the app config, adds panels and actions, and swaps in the preview views. Last, it hands the
 * three views to StartView. action passes notifications on to StartView, and close tells it to
 * clean up.
 */
package com.bririren.start;

import com.bririren.beans.EpTodo;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Notification;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Bulletin;
import com.bririren.pst.entity.EpMail;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class START extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return startView;
    }

    /**
     * Returns a fresh array each call with all five blocks, the three top-level blocks followed by
     * the two preview sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {epTodoBlock, epMailBlock, bulletinBlock, epMailPreviewBlock, bulletinPreviewBlock};
    }

    /**
     * Reports 0 when view cleanup finishes and 1 when any Throwable escapes it; closeCondition is
     * not consulted.
     */
    @Override
    public int close(int closeCondition) {
        try {
            startView.cleanup();
        } catch (Throwable throwable) {
            // The failure is logged and turned into the return code rather than rethrown, so the
            // caller only sees 1.
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * Only a Notification triggers work, and the same context object is returned unchanged in
     * every case.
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
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(PQMarks.EpApp_TarAppName());
        block.addTransformSupport(PQMarks.EpOrg_SrcOrgName());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_FromUserName());
        block.addTransformSupport(SystemConstantMarks.EpTodo_DocStatus());
        block.registerRendererDelegate("statusFlg", new TodoStatusRendererDelegate());
        block.registerRendererDelegate("todoType", new TodoTypeRendererDelegate());
        return block;
    }

    /**
     * Unlike the to-do and bulletin blocks, the mail block registers no transform support; it uses
     * three renderer delegates and an indication switch instead.
     */
    private Block createEpMailBlock() {
        Block block = new Block(EpMail.class, EpMailDBT.class);
        block.registerRendererDelegate("statusFlg", new MailStatusRendererDelegate());
        block.registerRendererDelegate("reserveFlg", new MailReservationRendererDelegate());
        block.registerRendererDelegate("attachFlg", new MailAttachmentRendererDelegate());
        block.setIndicationSwitch(new MailIndicationSwitch());
        return block;
    }

    private Block createBulletinBlock() {
        Block block = new Block(Bulletin.class, BulletinDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Bulletin_Type());
        block.addTransformSupport(SystemConstantMarks.Bulletin_StatusFlg());
        return block;
    }

    /**
     * Preview blocks pair their bean with a buffering thread class rather than a DBT class, and
     * the constructor attaches them under their parent blocks.
     */
    private Block createEpMailPreviewBlock() {
        Block block = new Block(EpMailPreview.class, EpMailPreviewBufferingThread.class);
        return block;
    }

    private Block createBulletinPreviewBlock() {
        Block block = new Block(BulletinPreview.class, BulletinPreviewBufferingThread.class);
        return block;
    }

    /**
     * Field initialisers run top to bottom before the constructor body, so every block and
     * applicationHome already exist when the constructor links them.
     */
    private static final Log LOG = LogFactory.getLog(START.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    /**
     * Reads charset, location, organisation and user ids from EpbSharedObjects once, when START is
     * constructed; all three enquiries later share this one instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(START.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block epTodoBlock = createEpTodoBlock();
    private final Block epMailBlock = createEpMailBlock();
    private final Block bulletinBlock = createBulletinBlock();
    private final Block epMailPreviewBlock = createEpMailPreviewBlock();
    private final Block bulletinPreviewBlock = createBulletinPreviewBlock();
    private final Enquiry epTodoEnquiry;
    private final Enquiry epMailEnquiry;
    private final Enquiry bulletinEnquiry;
    private final StartView startView;

    public START() {
        // Sub-blocks are attached before the Enquiry objects wrap the parent blocks and before any
        // view is built over them.
        epMailBlock.addSubBlock(epMailPreviewBlock);
        bulletinBlock.addSubBlock(bulletinPreviewBlock);
        epTodoEnquiry = new Enquiry(epTodoBlock);
        epMailEnquiry = new Enquiry(epMailBlock);
        bulletinEnquiry = new Enquiry(bulletinBlock);
        epTodoEnquiry.addValueContext(applicationHome);
        epMailEnquiry.addValueContext(applicationHome);
        bulletinEnquiry.addValueContext(applicationHome);
        // One config load is shared by all three view builds.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        View epTodoEnquiryView = EnquiryViewBuilder.buildEnquiryView(epTodoEnquiry, appConfig);
        View epMailEnquiryView = EnquiryViewBuilder.buildEnquiryView(epMailEnquiry, appConfig);
        View bulletinEnquiryView = EnquiryViewBuilder.buildEnquiryView(bulletinEnquiry, appConfig);
        EnquiryViewBuilder.installComponent(epTodoEnquiryView, -1,
                new TodoPanel(epTodoEnquiry, epTodoEnquiryView));
        // A single OpenSourceAction instance is installed both as a component and as a menu item,
        // so the one Action drives both.
        Action openSourceAction = new OpenSourceAction(epTodoEnquiryView, -1);
        EnquiryViewBuilder.installComponent(epTodoEnquiryView, -1, openSourceAction, false);
        EnquiryViewBuilder.installMenuItem(epTodoEnquiryView, -1, new Action[] {openSourceAction});
        MailBoxPanel mailBoxPanel = new MailBoxPanel(epMailEnquiry, epMailEnquiryView, applicationHome);
        MailFunctionPanel mailFunctionPanel = new MailFunctionPanel(epMailEnquiryView, applicationHome);
        EnquiryViewBuilder.setMultiSelectionVisible(epMailEnquiryView, -1, true);
        EnquiryViewBuilder.installComponent(epMailEnquiryView, -1, mailBoxPanel);
        // The null entries split the menu actions into three groups: open, reply, reply-all and
        // forward; reserve; and delete.
        EnquiryViewBuilder.installMenuItem(epMailEnquiryView, -1, new Action[] {
            mailFunctionPanel.getOpenMailAction(),
            mailFunctionPanel.getReplyMailAction(),
            mailFunctionPanel.getReplyAllMailAction(),
            mailFunctionPanel.getForwardMailAction(),
            null,
            mailFunctionPanel.getReserveMailAction(),
            null,
            mailBoxPanel.getDeleteMailAction()
        });
        EnquiryViewBuilder.installComponent(epMailEnquiryView, -1, new JToolBar.Separator());
        EnquiryViewBuilder.installComponent(epMailEnquiryView, -1,
                new PrintDocumentReportAction(epMailEnquiryView, -1), false);
        // The preview view gets the same mailFunctionPanel whose actions fill the mail menu above.
        MailPreviewView mailPreviewView = new MailPreviewView(epMailPreviewBlock, mailFunctionPanel);
        // View 0 of each of the mail and bulletin enquiry views is replaced by its preview view,
        // which is built over the matching preview block.
        EnquiryViewBuilder.replaceView(epMailEnquiryView, 0, mailPreviewView);
        BulletinPreviewView bulletinPreviewView = new BulletinPreviewView(bulletinPreviewBlock);
        EnquiryViewBuilder.replaceView(bulletinEnquiryView, 0, bulletinPreviewView);
        // Created last, once all three views are fully assembled; mailBoxPanel is passed so that
        // mail notifications can switch the mailbox.
        startView = new StartView(epTodoEnquiryView, epMailEnquiryView, bulletinEnquiryView, mailBoxPanel);
    }

}
