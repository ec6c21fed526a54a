/*
 * Builds a weighing-document entry screen in which a header block owns line, device and export
 * sub-blocks, each set up with defaults, validators, lookup lists, automators and read-only
 * fields. The constructor fixes the order: it resolves the application home and the REMARKLOV
 * setting first because every block factory reads them. It then creates and links the blocks,
 * wraps the header in a Document, builds the Swing view from the app config, and finally installs
 * menus and actions. At runtime, action() routes open and add requests into that document, and
 * close() tears the view down.
 */
package com.solrolin.app.weighingn;

import com.bririren.beans.TrnFromStkmasLoc;
import com.bririren.beans.TrnFromWeighingDevice;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.WeighingExport;
import com.bririren.pst.entity.Weighingdevice;
import com.bririren.pst.entity.Weighingline;
import com.bririren.pst.entity.Weighingmas;
import com.bririren.pst.entity.Weighingscalemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.weighing.WeighinglineDBT;
import com.solrolin.app.weighing.WeighingdeviceDBT;
import com.solrolin.app.weighing.WeighingExportDBT;

public class WEIGHINGN extends AbstractApplication {
  
  @Override
  public ApplicationHome getApplicationHome() {
    return applicationHome;
  }

  @Override
  public View getApplicationView() {
    return documentView;
  }

  /**
   * Returns a new array on each call: the three configured blocks plus two fresh, unconfigured
   * blocks for the stock-location and weighing-device transfer beans.
   */
  @Override
  public Block[] getBlocks() {
    return new Block[] {
      weighingmasBlock,
      weighinglineBlock,
      weighingdeviceBlock,
      new Block(TrnFromWeighingDevice.class,null),
      new Block(TrnFromStkmasLoc.class,null)
    };
  }

  /**
   * closeCondition is not consulted; the result is 0 when cleanup succeeds and 1 when anything is
   * thrown, errors included, after logging it.
   */
  @Override
  public int close(int closeCondition) {
    try {
      documentView.cleanup();
      return 0;
    } catch (Throwable t) {
      LOG.error(this, t);
      return 1;
    }
  }

  /**
   * An open request prefers the source compound view over sample beans, and does nothing when both
   * are null. Context types other than open and add are ignored, and every path returns null.
   */
  @Override
  public ValueContext action(ValueContext actionCtx) {
    if (actionCtx instanceof OpenDocumentActionValueContext) {
      OpenDocumentActionValueContext openDocCtx = (OpenDocumentActionValueContext) actionCtx;
      Character todoType = openDocCtx.getTodoType();
      if (openDocCtx.getSourceCompoundView() != null) {
        document.openDocument(openDocCtx.getSourceCompoundView(), openDocCtx.getSourcePosition(), openDocCtx.isOpenForEdit(), todoType);
      } else if (openDocCtx.getSourceSampleBeans() != null) {
        document.openDocument(openDocCtx.getSourceSampleBeans(), openDocCtx.getSourcePosition(), openDocCtx.isOpenForEdit(), todoType);
      }
    } else if (actionCtx instanceof AddDocumentActionValueContext) {
      AddDocumentActionValueContext addDocCtx = (AddDocumentActionValueContext) actionCtx;
      document.addDocument(addDocCtx.getSourceCompoundView());
    }
    return null;
  }
  
  /**
   * Header block: the defaults applier gets a home-variable bean filled with the org, location,
   * charset, user and app code of this screen's application home.
   */
  private Block createWeighingmasBlock() {
    Block block = new Block(Weighingmas.class,null);
    ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
    EpbApplicationUtility.initializeApplicationHomeVariable(ahv,
            applicationHome.getOrgId(),
            applicationHome.getLocId(),
            applicationHome.getCharset(),
            applicationHome.getUserId(),
            applicationHome.getAppCode());
    block.setDefaultsApplier(new WeighingmasDefaultsApplier(ahv));
    block.addTransformSupport(PQMarks.EpLoc_Name());
    block.addTransformSupport(PQMarks.EpOrg_Name());
    block.addTransformSupport(PQMarks.EpUser_Name());
    block.addTransformSupport(PQMarks.EpEmp_Name());
    block.addTransformSupport(PQMarks.EpDept_Name());
    block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
    block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
    block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
    // The remark lookup is attached only when the setting is exactly "Y"; a null or any other
    // value leaves remark without a lookup list.
    if ("Y".equals(remarklovSetting)) block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
    block.registerReadOnlyFieldName("orgId");
    block.registerReadOnlyFieldName("locId");
    block.registerReadOnlyFieldName("userId");
    // These reject a header that lacks a location, an organisation or a document date.
    block.addValidator(new NotNullValidator("locId", 2));
    block.addValidator(new NotNullValidator("orgId", 2));
    block.addValidator(new NotNullValidator("docDate", 2));
    // Department and employee are checked together with orgId, and each extra clause is built from
    // the same lookup mark the field's lookup list uses.
    block.addValidator(
            new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId","orgId"},
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()),
            2)
    );
    block.addValidator(
            new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId","orgId"},
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
            2)
    );
    block.addAutomator(AutomatorMarks.EmpIdAutomator());
    // Reads the group title from the bundle, which is already loaded because field initialisers
    // run before the constructor body calls this factory.
    block.registerFormGroup("weighingnGroup1", bundle.getString("WEIGHINGN_GROUP_1"));
    return block;
  }
  
  /**
   * Line block, persisted through WeighinglineDBT rather than the default set by a null second
   * argument.
   */
  private Block createWeighinglineBlock() {
    Block block = new Block(Weighingline.class, WeighinglineDBT.class);
    Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
    block.addCalculator(maxLineNoCalculator);
    block.setDefaultsApplier(new WeighinglineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
    block.setDuplicateResetter(new WeighinglineDuplicateResetter());
    block.addTransformSupport(PQMarks.Stkuom_UomIdName());
    block.addTransformSupport(PQMarks.Stkmas_NameLang());
    block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
    block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
    block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
    if ("Y".equals(remarklovSetting)) block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
    // Keys, the uom and the price-book fields are display-only here and are filled by the
    // automators or defaults, not by the user.
    block.registerReadOnlyFieldName("discNum");
    block.registerReadOnlyFieldName("uomId");
    block.registerReadOnlyFieldName("recKey");
    block.registerReadOnlyFieldName("mainRecKey");
    block.registerReadOnlyFieldName("masRecKey");
    block.registerReadOnlyFieldName("pbCode");
    block.registerReadOnlyFieldName("pbPrice");
    block.registerReadOnlyFieldName("pbRemark");
    block.addValidator(
            new PluIdValidator("PLUMASSALECUST")
    );
    block.addValidator(
            new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId",
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()),
            2)
    );
    // The uom validator is added only when UOMREFSTK is exactly "N"; with "Y" or no setting, uomId
    // is not checked against Stkuom.
    String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
    if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
      block.addValidator(
            new ForeignDatabaseValidator(Stkuom.class,"uomId","uomId", 
            BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()),
            2)
            );
    }
    // pluId and stkId are each validated in relation to the Weighingmas header, with the same two
    // flags for both fields.
    block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(Weighingmas.class,
            "pluId",
            false,
            true)
    );
    block.addValidator(
            new LegacyDocumentLineRelatedInformationValidator(Weighingmas.class,
            "stkId",
            false,
            true)
    );
    // Automators are registered in this order, covering stock and PLU ids, then list price,
    // discount and net price, then line type and name.
    block.addAutomator(AutomatorMarks.StkIdAutomator());
    block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
    block.addAutomator(AutomatorMarks.ListPriceAutomator());
    block.addAutomator(AutomatorMarks.DiscChrAutomator());
    block.addAutomator(AutomatorMarks.NetPriceAutomator());
    block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
    block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
    // With STKNAMEUOM = "Y", the line shows a stock-name tooltip and flags in red any row whose
    // uom differs from uomId; otherwise it shows only a name tooltip. The remark tooltip is added
    // in both cases.
    String stknamesetting =  BusinessUtility.getSetting("STKNAMEUOM");
    if ("Y".equals(stknamesetting)) {
        block.addToolTipSwitch(new StkNameToolTipSwitch());
        block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null,null, Color.RED));
    }else{
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
    }
    block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
    return block;
  }
  
  /**
   * Device block: the max-lineNo calculator is shared with the defaults applier, in the same way
   * as on the line block.
   */
  private Block createWeighingdeviceBlock(){
      Block block = new Block(Weighingdevice.class,WeighingdeviceDBT.class);
      block.setDuplicateResetter(new WeighingdeviceDuplicateResetter());
      Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
      block.addCalculator(maxLineNoCalculator);
      block.setDefaultsApplier(new WeighingdeviceDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
      block.addTransformSupport(PQMarks.PosShopMas_ShopName());
      block.registerLOVBean("deviceId",LOVBeanMarks.WEIGHINGSCALEMAS());
      block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
      block.addTransformSupport(SystemConstantMarks.Weighingscalemas_DeviceType());
      if ("Y".equals(remarklovSetting)) block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
      block.registerReadOnlyFieldName("recKey");
      block.registerReadOnlyFieldName("mainRecKey");
      block.registerReadOnlyFieldName("masRecKey");
      // Shop and device ids are checked against their master tables without the extra lookup
      // clause used on the other blocks.
      block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 
              2));
      block.addValidator(new ForeignDatabaseValidator(Weighingscalemas.class, "deviceId",
              2));
      // A device-id automator specific to this screen, unlike the shared marks used on the other
      // blocks.
      block.addAutomator(new CustomizeDeviceIdAutomator());
      
      return block;
  }
  
  /**
   * Export block: only keys are locked, and it has no validators, lookup lists or automators.
   */
  private Block createWeighingExportBlock(){
      Block block = new Block(WeighingExport.class,WeighingExportDBT.class);
      block.setDuplicateResetter(new WeighingExportDuplicateResetter());
      Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
      block.addCalculator(maxLineNoCalculator);
      block.setDefaultsApplier(new WeighingExportDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
      block.registerReadOnlyFieldName("recKey");
      block.registerReadOnlyFieldName("mainRecKey");
      block.registerReadOnlyFieldName("masRecKey");
      
      return block;
  }
  
  private static final Log LOG = LogFactory.getLog(WEIGHINGN.class);
  /**
   * Loaded per instance before the constructor body runs, so the header factory can read
   * WEIGHINGN_GROUP_1.
   */
  private final ResourceBundle bundle = ResourceBundle.getBundle("weighingn", BundleControl.getAppBundleControl());
  private final ApplicationHome applicationHome;
  private final Block weighingmasBlock;
  private final Block weighinglineBlock;
  private final Block weighingdeviceBlock;
  private final Block weighingExportBlock;
  private final Document document;
  private final View documentView;
  /**
   * Read once in the constructor and reused by all three factories that register the remark
   * lookup.
   */
  private final String remarklovSetting;
  
  /**
   * Passing null makes the application home take charset, location, organisation and user from the
   * shared session objects.
   */
  public WEIGHINGN() {
    this(null);
  }

  public WEIGHINGN(ApplicationHome sourceApplicationHome) {
    // The home is named after the class's simple name; each of the four values comes from the
    // source home when one is given, otherwise from the shared session.
    applicationHome = new ApplicationHome(WEIGHINGN.class.getSimpleName(),
            (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
            (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
            (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
            (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
    // Must be assigned before the block factories run, because they read this final field and
    // would otherwise see null and skip the remark lookup.
    remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
    
    weighingmasBlock = createWeighingmasBlock();
    weighinglineBlock = createWeighinglineBlock();
    weighingdeviceBlock = createWeighingdeviceBlock();
    weighingExportBlock=createWeighingExportBlock();
    
    // Line, device and export blocks all become children of the header, so the document below
    // loads and saves them under the header.
    weighingmasBlock.addSubBlock(weighinglineBlock);
    weighingmasBlock.addSubBlock(weighingdeviceBlock);
    weighingmasBlock.addSubBlock(weighingExportBlock);
    
    // The application home is added as a value context so document components can look up org,
    // location and user from it.
    document = new Document(weighingmasBlock);
    document.addValueContext(applicationHome);
    WeighingnSecurityControl securityCtrl = new WeighingnSecurityControl();
    document.setSecurityControl(securityCtrl);
    
    // The same config drives the view layout and is passed to the push-import and transfer actions
    // below.
    Properties appConfig = ConfigUtility.loadAppConfig(this, true);
    documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
    
    // codes of the transition functions offered in the menu
    DocumentTransitionFunctionGroup transitionFG = new DocumentTransitionFunctionGroup(documentView,
            new int[]{0, 2, 3, 12, 19, 11});
    DocumentViewBuilder.installMenu(documentView, transitionFG.getName(), transitionFG.getActions());
    // codes of the helper functions offered in the menu
    DocumentHelperFunctionGroup helperFG = new DocumentHelperFunctionGroup(documentView,
            new int[]{1, 10, 11, 12, 14, 30});
    DocumentViewBuilder.installMenu(documentView, helperFG.getName(), helperFG.getActions());
    // The header receives two installations here: its own action, and then a call with a null
    // action and the flag set to true.
    DocumentViewBuilder.installComponent(documentView, weighingmasBlock, new WeighingmasAction(documentView, weighingmasBlock));
    DocumentViewBuilder.installComponent(documentView, weighingmasBlock, null, true);
    // Both push-import actions name "WEIGHINGMAS" and the header block as their source and differ
    // only in the target block, line or device.
    DocumentViewBuilder.installComponent(documentView, weighinglineBlock, new PushImportDocumentLineAction(documentView, weighingmasBlock, appConfig, "WEIGHINGMAS", weighingmasBlock, weighinglineBlock));
    DocumentViewBuilder.installComponent(documentView, weighingdeviceBlock, new PushImportDocumentLineAction(documentView, weighingmasBlock, appConfig, "WEIGHINGMAS", weighingmasBlock, weighingdeviceBlock));
    // The two transfer actions sit on the header with the flag set; they pair with the two
    // transfer-bean blocks returned by getBlocks.
    DocumentViewBuilder.installComponent(documentView, weighingmasBlock, new TransferFromStkmasLocAction(documentView, appConfig),true);
    DocumentViewBuilder.installComponent(documentView, weighingmasBlock, new TransferFromWeighingDeviceAction(documentView, appConfig),true);
    // One action instance serves both as a line-block component and as a line-block menu item, so
    // both entries share its state.
    Action stockQuantityActionLine = new StockQuantityAction(documentView,weighinglineBlock);
    DocumentViewBuilder.installComponent(documentView, weighinglineBlock, stockQuantityActionLine);
    DocumentViewBuilder.installMenuItem(documentView, weighinglineBlock, new Action[]{stockQuantityActionLine});
    // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any other
    // value disables it.
    DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, (("Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")))));
  }
}
