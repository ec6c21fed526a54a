/*
 * Builds a three-block document editor: a master block over Csrcommmas records, with Csrcommline
 * and Csrcommmsg blocks attached as its sub blocks. The constructor first resolves the application
 * home and creates the blocks. It then wraps the master block in a Document with a default
 * security control, builds the view from the loaded app config, and installs menus, line import
 * actions, shortcuts and a stock quantity action on that view. Each create method sets up one
 * block in the same steps: a defaults applier, name transforms, lookup lists, read-only fields,
 * validators and automators. Once built, action opens or adds documents and close cleans up the
 * view.
 */
package com.solrolin.app.csrcommn;

import com.bririren.beans.Csaccmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Csractivity;
import com.bririren.pst.entity.Csrclaim;
import com.bririren.pst.entity.Csrclose;
import com.bririren.pst.entity.Csrcommline;
import com.bririren.pst.entity.Csrcommmas;
import com.bririren.pst.entity.Csrcommmsg;
import com.bririren.pst.entity.Csrrate;
import com.bririren.pst.entity.Csrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CSRCOMMN extends AbstractApplication {

    /**
     * Built once in the constructor, either from the passed home or from the shared session
     * values; the block create methods read it, so it must be set before they run.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document; the line and message blocks are attached to it, so it has to
     * exist before either is added.
     */
    private final Block csrcommmasBlock;
    private final Block csrcommlineBlock;
    private final Block csrcommmsgBlock;    
    /**
     * Wraps the master block; open and add requests arriving through action are passed to it.
     */
    private final Document document;
    /**
     * Built from the document and the app config; close calls its cleanup.
     */
    private final View documentView;

    /**
     * Used when no caller home exists; every home value then comes from EpbSharedObjects.
     */
    public CSRCOMMN() {
        this(null);
    }

    public CSRCOMMN(ApplicationHome applicationHome) {
        // Charset, location, organisation and user each come from the given home when one is
        // passed, otherwise from EpbSharedObjects; the app code is always this class's simple
        // name.
        this.applicationHome = new ApplicationHome(
                CSRCOMMN.class.getSimpleName(), 
                applicationHome == null? EpbSharedObjects.getCharset(): applicationHome.getCharset(), 
                applicationHome == null? EpbSharedObjects.getLocId(): applicationHome.getLocId(), 
                applicationHome == null? EpbSharedObjects.getOrgId(): applicationHome.getOrgId(), 
                applicationHome == null? EpbSharedObjects.getUserId(): applicationHome.getUserId());
        
        // creates blocks
        this.csrcommmasBlock = this.createCsrcommmasBlock();
        this.csrcommlineBlock = this.createCsrcommlineBlock();
        this.csrcommmsgBlock = this.createCsrcommmsgBlock();
        // builds relationship
        this.csrcommmasBlock.addSubBlock(this.csrcommlineBlock);
        // Both detail blocks hang directly off the master, not off each other, and the document is
        // created only after the block tree is complete.
        this.csrcommmasBlock.addSubBlock(this.csrcommmsgBlock);
        // creates document
        this.document = new Document(this.csrcommmasBlock);
        this.document.addValueContext(this.applicationHome);
                
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.document.setSecurityControl(securityControl);
        
        // creates document view
        Properties prop = ConfigUtility.loadAppConfig(this, true);
        // Loaded once here because the same properties are also handed to both import actions
        // below.
        this.documentView = DocumentViewBuilder.buildDocumentView(document, prop);
        
        // creates document transition function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = 
                new DocumentTransitionFunctionGroup(this.documentView, new int[] {
                    0, 1, 2, 3, 12, 13, 4, 5, 11
                });
        // Each function group gets the view and a fixed integer array; the menu is installed under
        // the group's own name with the group's action list.
        DocumentViewBuilder.installMenu(
                this.documentView, 
                documentTransitionFunctionGroup.getName(), 
                documentTransitionFunctionGroup.getActions());
        
        // creates document helper funciton group
        DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(this.documentView, new int[] {
                    1, 11, 12, 14, 13, 15, 10, 16
                });
        DocumentViewBuilder.installMenu(
                this.documentView, 
                documentHelperFunctionGroup.getName(), 
                documentHelperFunctionGroup.getActions());  

        // installs additional components
        DocumentViewBuilder.installComponent(this.documentView, this.csrcommlineBlock, 
                new PushImportDocumentLineAction(this.documentView, this.csrcommmasBlock, prop, "CSRCOMMMAS", 
                this.csrcommmasBlock, this.csrcommlineBlock));
        // Each detail block gets its own import action. Both read from the master block with the
        // same properties and the CSRCOMMMAS code, but the first pushes into the line block and
        // this one into the message block.
        DocumentViewBuilder.installComponent(this.documentView, this.csrcommmsgBlock, 
                new PushImportDocumentLineAction(this.documentView, this.csrcommmasBlock, prop, "CSRCOMMMAS", 
                this.csrcommmasBlock, this.csrcommmsgBlock));
        
        // Shortcut actions are installed on the master block only.
        DocumentViewBuilder.installComponents(this.documentView, this.csrcommmasBlock,
                new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        
        // One action instance serves both the line block's component and its menu item, so both
        // trigger the same stock quantity action.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, this.csrcommlineBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.csrcommlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(this.documentView, this.csrcommlineBlock, new Action[] {stockQuantityActionForLine});

        // Editing while approving is allowed only when the APPROVINGEDIT setting is exactly "Y";
        // null, "N" or any other value leaves it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(
                BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array on each call, with the master first, then lines, then messages.
        return new Block[] {this.csrcommmasBlock, this.csrcommlineBlock, this.csrcommmsgBlock};
    }

    @Override
    public int close(int condition) {
        // The condition argument is not read. The result is 0 when the view cleaned up, or 1 when
        // cleanup threw; in that case the throwable is logged rather than passed on.
        int status;
        
        try {
            this.documentView.cleanup();
            status = 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            status = 1;
        }
        
        return status;
    }
    
    @Override
    public ValueContext action(ValueContext actionCommand) {

        // Only open and add commands are handled and any other command type does nothing; the
        // method returns null in every case.
        if (actionCommand instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionCommand;
            
            // A source compound view takes precedence over sample beans, and if both are null the
            // open request is ignored; position and edit flag are passed through in either case.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(), 
                        openDocumentActionValueContext.getSourcePosition(), 
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null){
                this.document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(), 
                        openDocumentActionValueContext.getSourcePosition(), 
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionCommand instanceof AddDocumentActionValueContext){
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionCommand;
            
            // Adding uses only the source compound view of the command.
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        
        return null;
    }
    
    private Block createCsrcommmasBlock() {
        // Passes null where the two detail blocks pass their buffering thread classes.
        Block block = new Block(Csrcommmas.class, null);
        
        // A separate ApplicationHomeVariable is filled from the home's organisation, location,
        // charset, user and app code before the defaults applier receives it.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, 
                this.applicationHome.getOrgId(), 
                this.applicationHome.getLocId(), 
                this.applicationHome.getCharset(), 
                this.applicationHome.getUserId(), 
                this.applicationHome.getAppCode());
        
        block.setDefaultsApplier(new CsrcommmasDefaultsApplier(applicationHomeVariable));
        
        // adds transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpUser_CloseUserName());
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        
        // registers lov
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Each field name is tied to the lookup list used to pick its value; accId uses CSACCMAS2
        // and is checked against Csaccmas further down.
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());    
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());    
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());    
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());        
        block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());    
        
                
        // registers readonly fields
        block.registerReadOnlyFieldName("locId");
        // The organisation, location and user fields, the close date and user, and the src and ori
        // reference fields are shown but cannot be edited.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("closeDate");
        block.registerReadOnlyFieldName("closeUserId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        
        // sets up validators
        block.addValidator(new NotNullValidator("locId", 2));
        // Level 2 is passed to every validator in this class. The not-null checks cover location,
        // organisation, document date and csrclaimId, and csrclaimId is also checked for existence
        // in Csrclaim below.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("csrclaimId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrtype.class, "csrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrrate.class, "csrrateId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclaim.class, "csrclaimId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclose.class, "csrcloseId", 2));
        // Employee ids are checked together with orgId, so an id that exists only under another
        // organisation fails.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId", "orgId" }, 2));
        // The first array names the Csaccmas columns and the second names the block fields they
        // are matched against, so csId is compared with accId and orgId with orgId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[] { "csId", "orgId" }, new String[] { "accId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        
        // adds automator
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        // Both account automators work on the same accId, accName and accType fields.
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));   
        // CustomizeStkIdAutomator comes from this package and is the only automator in this block
        // not taken from AutomatorMarks.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        
        // groups fields
        block.registerFormGroup("csrcommmasnGroup1", this.bundle.getString("CSRCOMMN_GROUP_1"));
        // Group titles come from the csrcommn bundle under the CSRCOMMN_GROUP_ keys; a missing key
        // makes getString throw MissingResourceException, which stops construction.
        block.registerFormGroup("csrcommmasnGroup2", this.bundle.getString("CSRCOMMN_GROUP_2"));
        block.registerFormGroup("csrcommmasnGroup3", this.bundle.getString("CSRCOMMN_GROUP_3"));
       
        // registers field pair
        block.registerFormPair("accId", "accName");
        // Links each id field with its name field on the form.
        block.registerFormPair("stkId", "stkName");
        
        return block;
    }
    
    private Block createCsrcommlineBlock() {
        // Line rows load through CsrcommlineDBT, which restricts them to the current master row.
        Block block = new Block(Csrcommline.class, CsrcommlineDBT.class);
        
        // set default applier
        block.setDefaultsApplier(new CsrcommlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
            
        // adds transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());    

        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        
        // registers lov
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        // stkId and refStkId use different lookup lists, STKMASSALESINPUT and STKMAS, but both are
        // checked against Stkmas below, refStkId through the three-argument validator form.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
      
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
     
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        
        // registers readonly fields
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        
        
        // The five attribute ids and the transaction cost price can be shown but not typed.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("uomId");
        // uomRatio and stkQty become read-only whenever this setting is present and not exactly
        // "N". For example, "Y" locks them, while a missing setting or "N" leaves them editable;
        // stkQty stays under the not-null check either way.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        } 
        
        // sets up validators
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // PLU ids are validated against the same PLUMASSALECUST list that serves the pluId lookup.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // In the three-argument form the entity column comes first and the block field second, so
        // Stkuom.uomId is matched against the uom field here and against uomId on the next line;
        // the last Stkmas check does the same for refStkId.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // The first two attributes are checked as pairs with stkId, so a value valid for one stock
        // item can fail for another; attributes 3 to 5 are paired with their own attribute id
        // instead.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] {"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] {"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] {"stkattr5Id", "stkattr5"}, 2));
        // Each attribute id is also checked on its own against its attribute master table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));

        
        // adds automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());        
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());        
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());

     
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        
        return block;        
    }
    
    private Block createCsrcommmsgBlock() {
        // Message rows load through CsrcommmsgDBT, and their defaults applier takes no home
        // variable, unlike the other two blocks.
        Block block = new Block(Csrcommmsg.class, CsrcommmsgDBT.class);
        block.setDefaultsApplier(new CsrcommmsgDefaultsApplier());
        
        // adds transform support
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
       
        // registers lov
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        // registers readonly fields
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        
        // sets up validators
        block.addValidator(new NotNullValidator("csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csractivity.class, "csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId", "orgId" }, 2));
       
        // registers lov
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        // registers readonly fields
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;        
    }
    /**
     * Static logger used by close to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(CSRCOMMN.class);
    /**
     * An instance field initializer, so it runs before the constructor body and is ready when
     * createCsrcommmasBlock reads the group titles, even though it is declared last.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrcommn", BundleControl.getAppBundleControl());    


}
