/*
 * Builds a document editor over Dayclosemas data. The constructor creates seven Block objects,
 * over Dayclosemas, Daycloseline, Daycloseother, Posmas, Posline, ViewDayclosePaymentSum and
 * Poslinev beans. It nests them under the Dayclosemas block, wraps that tree in a Document, and
 * builds a View with menus and actions around it. Each create*Block method registers name
 * transforms, lookups, read-only fields, validators, automators and calculators on one block.
 * Those methods read the bundle, applicationHome and remarklovSetting fields, so the fields must
 * be set before any block is made. Several features are switched by settings read once through
 * BusinessUtility during construction. After construction, action routes open and add requests
 * into the Document, and close tears the view down.
 */
package com.solrolin.app.dayclosen;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.Poslinev;
import com.bririren.beans.ViewDayclosePaymentSum;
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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Daycloseline;
import com.bririren.pst.entity.Dayclosemas;
import com.bririren.pst.entity.Daycloseother;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Projmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds one Document and one View for the life of the instance. Every block, the document and the
 * view are final fields assigned only in the constructor, so the getters below hand back the same
 * objects on every call.
 */
public class DAYCLOSEN extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Builds a new array on each call listing all seven blocks, including poslineBlock, which
     * hangs under posmasBlock rather than the root. The order here is not the order in which the
     * constructor creates the blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
            dayclosemasBlock, daycloselineBlock, daycloseotherBlock, posmasBlock, poslineBlock, viewDayclosePaymentSumBlock, poslinevBlock
        };
    }
    
    /**
     * closeCondition is not read. Returns 0 when the view cleans up and 1 if cleanup throws
     * anything. Because Throwable is caught, Errors are included too. The failure is only logged,
     * never rethrown, so callers learn of it solely from the return value.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openContext = (OpenDocumentActionValueContext) actionContext;
            Character todoType = openContext.getTodoType();
            if (openContext.getSourceCompoundView() != null) {
                document.openDocument(openContext.getSourceCompoundView(), openContext.getSourcePosition(), openContext.isOpenForEdit(), todoType);
            } else if (openContext.getSourceSampleBeans() != null) {
                document.openDocument(openContext.getSourceSampleBeans(), openContext.getSourcePosition(), openContext.isOpenForEdit(), todoType);
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addContext = (AddDocumentActionValueContext) actionContext;
            document.addDocument(addContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Configures the root block over Dayclosemas beans. Unlike every sub-block, it is created with
     * null as its second Block argument rather than a DBT class.
     */
    private Block createDayclosemasBlock() {
        Block dayclosemasBlock = new Block(Dayclosemas.class, null);
        // Only this block's ApplicationHomeVariable goes through
        // initializeApplicationHomeVariable, with org, location, charset, user and app code. The
        // Daycloseline and Daycloseother defaults appliers get a freshly constructed variable
        // without that call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        dayclosemasBlock.setDefaultsApplier(new DayclosemasDefaultsApplier(applicationHomeVariable));
        // Registers the PQMarks name transforms for location, org, department, project and
        // employee ids, plus the document status constant, for the header fields.
        dayclosemasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        dayclosemasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        dayclosemasBlock.addTransformSupport(PQMarks.EpDept_Name());
        dayclosemasBlock.addTransformSupport(PQMarks.Projmas_Name());
        dayclosemasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        dayclosemasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // Lookups for the four id fields. deptId, projId and empId are fetched again with
        // getLOVBean and passed to the foreign-key validators further down, so these registrations
        // have to stay above those validator lines.
        dayclosemasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        dayclosemasBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        dayclosemasBlock.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        dayclosemasBlock.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // Adds the remark lookup only when REMARKLOV is exactly "Y". Calling equals on the
        // constant is null-safe, so a missing setting, or "y" in lower case, leaves remark without
        // a lookup.
        if (STRING_Y.equals((remarklovSetting))){
            dayclosemasBlock.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Location, org, sequence number and posting key are registered read-only and cannot be
        // edited in this block.
        dayclosemasBlock.registerReadOnlyFieldName("locId");
        dayclosemasBlock.registerReadOnlyFieldName("orgId");
        dayclosemasBlock.registerReadOnlyFieldName("daycloseSeqNo");
        dayclosemasBlock.registerReadOnlyFieldName("vouPostKey");
        // Summary fields read only
        dayclosemasBlock.registerReadOnlyFieldName("totalSalesAmt");
        dayclosemasBlock.registerReadOnlyFieldName("totalDepositAmt");
        dayclosemasBlock.registerReadOnlyFieldName("totalCollectionAmt");
        dayclosemasBlock.registerReadOnlyFieldName("totalCommAmt");
        dayclosemasBlock.registerReadOnlyFieldName("totalTaxAmt");     
        dayclosemasBlock.registerReadOnlyFieldName("totalRoundAmt"); 
        dayclosemasBlock.registerReadOnlyFieldName("totalOverpayAmt");
        dayclosemasBlock.registerReadOnlyFieldName("totalDiffAmt");        
        dayclosemasBlock.registerReadOnlyFieldName("srcCode");
        dayclosemasBlock.registerReadOnlyFieldName("srcRecKey");
        // totalRefundAmt is read-only like the summary totals above, even though it is registered
        // after srcCode and srcRecKey.
        dayclosemasBlock.registerReadOnlyFieldName("totalRefundAmt"); 
        // Required header fields. shopName is required as well as shopId, and the two are shown
        // together through registerFormPair at the end of this method.
        dayclosemasBlock.addValidator(new NotNullValidator("locId", 2));
        dayclosemasBlock.addValidator(new NotNullValidator("orgId", 2));
        dayclosemasBlock.addValidator(new NotNullValidator("docDate", 2));
        dayclosemasBlock.addValidator(new NotNullValidator("shopId", 2));
        dayclosemasBlock.addValidator(new NotNullValidator("shopName", 2));
        dayclosemasBlock.addValidator(new NotNullValidator("posNo", 2));
        // shopId must exist in PosShopMas. The department, project and employee checks use the
        // lookup beans registered above; departments and employees are matched by a one-element
        // key array, and projects by a single field name.
        dayclosemasBlock.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        dayclosemasBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, dayclosemasBlock.getLOVBean("deptId"), 2));
        dayclosemasBlock.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", dayclosemasBlock.getLOVBean("projId"), 2));
        dayclosemasBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, dayclosemasBlock.getLOVBean("empId"), 2));
        dayclosemasBlock.addValidator(new DocDateValidator());
        dayclosemasBlock.addAutomator(new CustomizeShopIdAutomator());
        dayclosemasBlock.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Both form group titles come from the dayclosen bundle. A missing key makes getString
        // throw MissingResourceException, which aborts the whole constructor.
        dayclosemasBlock.registerFormGroup("dayclosenGroup1", bundle.getString("DAYCLOSEN_GROUP_1"));
        dayclosemasBlock.registerFormGroup("dayclosenGroup2", bundle.getString("DAYCLOSEN_GROUP_2"));
        dayclosemasBlock.registerFormPair("shopId", "shopName");

        return dayclosemasBlock;
    }
    
    /**
     * Configures the Daycloseline sub-block. Nearly every identifying and money field is
     * registered read-only. surchargeId has a lookup and is not among the read-only names.
     */
    private Block createDaycloselineBlock() {
        Block daycloselineBlock = new Block(Daycloseline.class, DaycloselineDBT.class);
        daycloselineBlock.setDefaultsApplier(new DaycloselineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        daycloselineBlock.addTransformSupport(PQMarks.PosShopMas_ShopName());
        daycloselineBlock.addTransformSupport(PQMarks.Accmas_PayAccName());
        daycloselineBlock.addTransformSupport(PQMarks.Accmas_SaleAccName());
        daycloselineBlock.addTransformSupport(PQMarks.BankmasSurcharge_Name());
        daycloselineBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl("lineMsg", "colorMap"));
        daycloselineBlock.addTransformSupport(SystemConstantMarks.Posline_TransType());
        // payAccId and saleAccId share the ACCMAS lookup. Both fields are also registered
        // read-only below, yet their validators still fetch these lookup beans.
        daycloselineBlock.registerLOVBean("payAccId", LOVBeanMarks.ACCMAS());
        daycloselineBlock.registerLOVBean("saleAccId", LOVBeanMarks.ACCMAS());
        daycloselineBlock.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
        daycloselineBlock.registerLOVBean("surchargeId", LOVBeanMarks.SURCHARGE());
        daycloselineBlock.registerReadOnlyFieldName("pmName");
        daycloselineBlock.registerReadOnlyFieldName("shopId");
        daycloselineBlock.registerReadOnlyFieldName("posNo");
        daycloselineBlock.registerReadOnlyFieldName("lineNo");
        daycloselineBlock.registerReadOnlyFieldName("transType");
        daycloselineBlock.registerReadOnlyFieldName("pmId");
        daycloselineBlock.registerReadOnlyFieldName("payCurrId");
        daycloselineBlock.registerReadOnlyFieldName("payCurrRate");
        daycloselineBlock.registerReadOnlyFieldName("payCurrMoney");
        daycloselineBlock.registerReadOnlyFieldName("payMoney");
        daycloselineBlock.registerReadOnlyFieldName("posDocId");
        daycloselineBlock.registerReadOnlyFieldName("docId");
        daycloselineBlock.registerReadOnlyFieldName("docDate");
        daycloselineBlock.registerReadOnlyFieldName("locId");
        daycloselineBlock.registerReadOnlyFieldName("orgId");
        daycloselineBlock.registerReadOnlyFieldName("mainRecKey");
        daycloselineBlock.registerReadOnlyFieldName("masRecKey");
        daycloselineBlock.registerReadOnlyFieldName("roundAmt");
        daycloselineBlock.registerReadOnlyFieldName("payAccId");
        daycloselineBlock.registerReadOnlyFieldName("saleAccId");
        // payCurrId, payCurrRate and payCurrMoney are required even though all three are
        // read-only. Their values therefore have to come from defaults, automators such as the
        // CurrIdAutomator below, or the stored rows, not from typing.
        daycloselineBlock.addValidator(new NotNullValidator("docDate", 2));
        daycloselineBlock.addValidator(new NotNullValidator("payCurrId", 2));
        daycloselineBlock.addValidator(new NotNullValidator("payCurrRate", 2));
        daycloselineBlock.addValidator(new NotNullValidator("payCurrMoney", 2));
        daycloselineBlock.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        // Matches EpCurr on two keys: its currId against the line's payCurrId, and its orgId
        // against the line's orgId. A currency defined only for another org fails the check.
        daycloselineBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"payCurrId", "orgId"}, 2));
        // Accmas is checked twice, mapping its accId once onto payAccId and once onto saleAccId.
        // Each check uses the lookup bean registered for that field.
        daycloselineBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"payAccId"}, daycloselineBlock.getLOVBean("payAccId"), 2));
        daycloselineBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"saleAccId"}, daycloselineBlock.getLOVBean("saleAccId"), 2));
        daycloselineBlock.addValidator(new ForeignDatabaseValidator(BankmasSurcharge.class, "surchargeId", 2));
        // Links payCurrId with payCurrRate; PmIdAutomator works on the read-only pmId and pmName
        // columns.
        daycloselineBlock.addAutomator(AutomatorMarks.CurrIdAutomator("payCurrId", "payCurrRate"));
        daycloselineBlock.addAutomator(AutomatorMarks.PmIdAutomator());
        // Running totals over roundAmt and payMoney, each labelled from the bundle.
        daycloselineBlock.addCalculator(CalculatorMarks.FieldCalculator("roundAmt",bundle.getString("CALCULATOR_TOTAL_ROUND_AMT")));
        daycloselineBlock.addCalculator(CalculatorMarks.FieldCalculator("payMoney",bundle.getString("CALCULATOR_TOTAL_PAY_MONEY")));
        return daycloselineBlock;
    }
    
    /**
     * The Posmas sub-block registers no lookups, validators or read-only fields. It is shown
     * read-only through setReadOnlyLineBlocks in the constructor and carries only flag and type
     * transforms, employee name transforms and five totals.
     */
    private Block createPosmasBlock() {
        Block posmasBlock = new Block(Posmas.class, PosmasDBT.class);
        posmasBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        posmasBlock.addTransformSupport(SystemConstantMarks._TransactionFlg());
        posmasBlock.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
        posmasBlock.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        posmasBlock.addTransformSupport(PQMarks.EpEmp_Name1());
        posmasBlock.addTransformSupport(PQMarks.EpEmp_Name2());
        // Five field totals, each labelled from the bundle: receive, change, payMoney, grantTotal
        // and commAmount.
        posmasBlock.addCalculator(CalculatorMarks.FieldCalculator("receive",bundle.getString("CALCULATOR_TOTAL_RECEIVE")));
        posmasBlock.addCalculator(CalculatorMarks.FieldCalculator("change",bundle.getString("CALCULATOR_TOTAL_CHANGE")));
        posmasBlock.addCalculator(CalculatorMarks.FieldCalculator("payMoney",bundle.getString("CALCULATOR_TOTAL_PAY_MONEY")));
        posmasBlock.addCalculator(CalculatorMarks.FieldCalculator("grantTotal",bundle.getString("CALCULATOR_TOTAL_GRANT_TOTAL")));
        posmasBlock.addCalculator(CalculatorMarks.FieldCalculator("commAmount",bundle.getString("CALCULATOR_TOTAL_COMM_AMOUNT")));
        return posmasBlock;
    }

    
    /**
     * Summary block with a single payMoney total. The constructor also makes it a read-only line
     * block.
     */
    private Block createViewDayclosePaymentSumBlock() {
        Block viewDayclosePaymentSumBlock = new Block(ViewDayclosePaymentSum.class, ViewDayclosePaymentSumDBT.class);
        viewDayclosePaymentSumBlock.addCalculator(CalculatorMarks.FieldCalculator("payMoney",bundle.getString("CALCULATOR_TOTAL_MAKE_PAYMENT")));
        return viewDayclosePaymentSumBlock;
    }
    
    /**
     * The Poslinev sub-block carries stock category, attribute and location name transforms and 25
     * CustomizeCalculator totals. The constructor makes it a read-only line block.
     */
    private Block createPoslinevBlock() {
        Block poslinevBlock = new Block(Poslinev.class, PoslinevDBT.class);
        // nostk is true only when the SHOPPOSB app setting NONSTK for this location and org is
        // exactly "Y". A null or any other value gives false.
        boolean nostk = "Y".equals(BusinessUtility.getAppSetting("SHOPPOSB", applicationHome.getLocId(), applicationHome.getOrgId(), "NONSTK"));
        poslinevBlock.addTransformSupport(SystemConstantMarks.Posline_LineType());
        poslinevBlock.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        poslinevBlock.addTransformSupport(SystemConstantMarks.Posline_TransType());
        poslinevBlock.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        poslinevBlock.addTransformSupport(SystemConstantMarks._CashCarryFlg());
        poslinevBlock.addTransformSupport(SystemConstantMarks._HeadFlg());
        poslinevBlock.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        poslinevBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        poslinevBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        poslinevBlock.addTransformSupport(PQMarks.PosShopMas_ShopName());
        poslinevBlock.addTransformSupport(PQMarks.Storemas_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        poslinevBlock.addTransformSupport(PQMarks.Invmove_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        poslinevBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Each CustomizeCalculator pairs a Poslinev field with a bundle label and a result name.
        // The pairing is by position, not by matching names: for example pts pairs with salesQty,
        // and minPrice with totalSalesTax. Only stkQty, salesQty, returnQty and depositQty receive
        // the nostk flag. ppCardQty and all amount results use the three-argument constructor.
        poslinevBlock.addCalculator(new CustomizeCalculator("stkQty",bundle.getString("CALCULATOR_QTY"), "stkQty", nostk));
        poslinevBlock.addCalculator(new CustomizeCalculator("stkListPrice",bundle.getString("CALCULATOR_AMT"),"totalAmt"));
        poslinevBlock.addCalculator(new CustomizeCalculator("stkNetPrice",bundle.getString("CALCULATOR_NET"),"totalNet"));
        poslinevBlock.addCalculator(new CustomizeCalculator("retailListPrice",bundle.getString("CALCULATOR_TAX"),"totalTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("pts",bundle.getString("CALCULATOR_SALES_QTY"), "salesQty", nostk));
        poslinevBlock.addCalculator(new CustomizeCalculator("retailNetPrice",bundle.getString("CALCULATOR_SALES"),"totalSales"));
        poslinevBlock.addCalculator(new CustomizeCalculator("vipDisc",bundle.getString("CALCULATOR_NET_SALES"),"totalSalesExTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("minPrice",bundle.getString("CALCULATOR_SALES_TAX"),"totalSalesTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("mainRecKey",bundle.getString("CALCULATOR_RETURN_QTY"), "returnQty", nostk));
        poslinevBlock.addCalculator(new CustomizeCalculator("masRecKey",bundle.getString("CALCULATOR_RETURN"),"totalReturn"));
        poslinevBlock.addCalculator(new CustomizeCalculator("recKey",bundle.getString("CALCULATOR_NET_RETURN"),"totalReturnExTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("rtnQty",bundle.getString("CALCULATOR_RETURN_TAX"),"totalReturnTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("lineTotal",bundle.getString("CALCULATOR_REPOSIT_QTY"), "depositQty", nostk));
        poslinevBlock.addCalculator(new CustomizeCalculator("lineTotalAftdisc",bundle.getString("CALCULATOR_REPOSIT"),"totalDeposit"));
        poslinevBlock.addCalculator(new CustomizeCalculator("lineTotalNet",bundle.getString("CALCULATOR_NET_REPOSIT"),"totalDepositExTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("lineTax",bundle.getString("CALCULATOR_REPOSIT_TAX"),"totalDepositTax"));
        poslinevBlock.addCalculator(new CustomizeCalculator("lineNo",bundle.getString("CALCULATOR_RECEIPT"),"receipt"));
        poslinevBlock.addCalculator(new CustomizeCalculator("deposit",bundle.getString("CALCULATOR_SALES_RECEIPT"),"salesReceipt"));
        poslinevBlock.addCalculator(new CustomizeCalculator("listPrice",bundle.getString("CALCULATOR_RETURN_RECEIPT"),"returnReceipt"));
        poslinevBlock.addCalculator(new CustomizeCalculator("netPrice",bundle.getString("CALCULATOR_NET_RECEIPT"),"netReceipt"));
        poslinevBlock.addCalculator(new CustomizeCalculator("discNum",bundle.getString("CALCULATOR_PPCARD_QTY"),"ppCardQty"));
        poslinevBlock.addCalculator(new CustomizeCalculator("camPrice",bundle.getString("CALCULATOR_PPCART_AMT"),"ppCardAmt"));
        poslinevBlock.addCalculator(new CustomizeCalculator("salesForecast",bundle.getString("CALCULATOR_SALES_AFTDIST"),"salesAftdist"));
        poslinevBlock.addCalculator(new CustomizeCalculator("rptExgRate",bundle.getString("CALCULATOR_RETURN_AFTDIST"),"returnAftdist"));
        poslinevBlock.addCalculator(new CustomizeCalculator("lineTotalDisc",bundle.getString("CALCULATOR_AMT_AFTDIST"),"amtAftdist"));
        return poslinevBlock;
    }
    
    /**
     * Configures the Daycloseother sub-block. Along with Daycloseline, it is one of the two line
     * blocks the constructor leaves editable, and it has the most lookups, validators and currency
     * automators of any block here.
     */
    private Block createDaycloseotherBlock() {
        Block daycloseotherBlock = new Block(Daycloseother.class, DaycloseotherDBT.class);
        // One MaxCalculator over lineNo is both registered on the block and handed to
        // DaycloseotherDefaultsApplier. The applier therefore shares the very instance the block
        // uses, not a separate copy.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        daycloseotherBlock.addCalculator(maxLineNoCalculator);
        daycloseotherBlock.setDefaultsApplier(new DaycloseotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        daycloseotherBlock.addTransformSupport(PQMarks.Csaccmas_AccName());
        daycloseotherBlock.addTransformSupport(PQMarks.EpTerm_Name());
        daycloseotherBlock.addTransformSupport(PQMarks.Paytype_Name());
        daycloseotherBlock.addTransformSupport(PQMarks.Accmas_ContAccName());
        daycloseotherBlock.addTransformSupport(PQMarks.EpDept_Name());
        daycloseotherBlock.addTransformSupport(PQMarks.EpEmp_Name());
        daycloseotherBlock.addTransformSupport(PQMarks.Projmas_Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        daycloseotherBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        daycloseotherBlock.addTransformSupport(PQMarks.Csmas_Name());
        // Adds the Nrinother_AccType constant transform for accType, which is required and linked
        // to accId by an automator below.
        daycloseotherBlock.addTransformSupport(SystemConstantMarks.Nrinother_AccType());
        daycloseotherBlock.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        daycloseotherBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        daycloseotherBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        daycloseotherBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        daycloseotherBlock.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        daycloseotherBlock.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        daycloseotherBlock.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        daycloseotherBlock.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        daycloseotherBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        daycloseotherBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        daycloseotherBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        daycloseotherBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        daycloseotherBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        daycloseotherBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        daycloseotherBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        daycloseotherBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        daycloseotherBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        daycloseotherBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        daycloseotherBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        daycloseotherBlock.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        // Same REMARKLOV switch as the root block: the remark lookup exists only when the setting
        // is exactly "Y".
        if (STRING_Y.equals((remarklovSetting))){
            daycloseotherBlock.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }        
        // dr, cr and taxRate cannot be edited directly. dr and cr appear as the last argument of
        // the currency automators below, paired with currDr and currCr.
        daycloseotherBlock.registerReadOnlyFieldName("dr");
        daycloseotherBlock.registerReadOnlyFieldName("cr");
        daycloseotherBlock.registerReadOnlyFieldName("mainRecKey");
        daycloseotherBlock.registerReadOnlyFieldName("masRecKey");
        daycloseotherBlock.registerReadOnlyFieldName("taxRate");
        // Required line fields. accType is paired with accId by the AccTypeAutomatorForDocument
        // registered further down.
        daycloseotherBlock.addValidator(new NotNullValidator("accType", 2));
        daycloseotherBlock.addValidator(new NotNullValidator("accId", 2));
        daycloseotherBlock.addValidator(new NotNullValidator("currRate", 2));
        daycloseotherBlock.addValidator(new NotNullValidator("description", 2));
        // accId is validated against Csaccmas by mapping that table's csId key onto the line's
        // accId, using the CSACCMAS2 lookup registered above.
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, daycloseotherBlock.getLOVBean("accId"), 2));
        // The term, currency and customer checks match on the id plus orgId, so an id that exists
        // only under another org fails.
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId", }, 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", daycloseotherBlock.getLOVBean("projId"), 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, daycloseotherBlock.getLOVBean("deptId"), 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, daycloseotherBlock.getLOVBean("empId"), 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, daycloseotherBlock.getLOVBean("contAcc"), 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, daycloseotherBlock.getLOVBean("taxId"), 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId", }, 2));
        daycloseotherBlock.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId", }, 2));
        // Analysis checks are added only when VALIDATEANA is exactly "Y". Nine GlanaDtl checks
        // cover the GLANAID01 to GLANAID09 codes for the current org. anaId10 is instead checked
        // against CashflowCode's code column, with its own lookup bean.
        if (STRING_Y.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09",applicationHome.getOrgId()));
            daycloseotherBlock.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", daycloseotherBlock.getLOVBean("anaId10"), 2));
        }
        // Links accId to accName and accType. The no-argument CurrCrAutomator, CurrDrAutomator and
        // CurrIdAutomator follow before the field-specific ones.
        daycloseotherBlock.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        daycloseotherBlock.addAutomator(new CustomizeOtherTaxIdAutomator());
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrCrAutomator());
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrDrAutomator());
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Ties currId and currRate to three amount pairs: currDr with dr, currCr with cr, and
        // currSrcAmt with srcAmt. Each pair is registered with a CurrIdAutomator and a
        // CurrRateAutomator, and the source amount also gets a CurrAmtAutomator.
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        daycloseotherBlock.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        // Totals over currDr, dr, currCr and cr. Unlike the other blocks' field calculators, these
        // are created without a bundle label.
        daycloseotherBlock.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        daycloseotherBlock.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        daycloseotherBlock.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        daycloseotherBlock.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        return daycloseotherBlock;
    }
    
    /**
     * Configures the Posline sub-block, which is nested under posmasBlock rather than the root.
     * The constructor makes it a read-only line block, and nearly every field is also registered
     * read-only one by one.
     */
    private Block createPoslineBlock() {
        Block poslineBlock = new Block(Posline.class, PoslineDBT.class);
        poslineBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        poslineBlock.addTransformSupport(SystemConstantMarks.Posline_LineType());
        poslineBlock.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        poslineBlock.addTransformSupport(SystemConstantMarks.Posline_TransType());
        poslineBlock.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        poslineBlock.addTransformSupport(SystemConstantMarks._CashCarryFlg());
        poslineBlock.addTransformSupport(SystemConstantMarks._HeadFlg());
        poslineBlock.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        poslineBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Same REMARKLOV switch as the other blocks; remark itself is also registered read-only
        // further down this method.
        if (STRING_Y.equals((remarklovSetting))){
        poslineBlock.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        poslineBlock.registerReadOnlyFieldName("lineNo");
        poslineBlock.registerReadOnlyFieldName("lineType");
        poslineBlock.registerReadOnlyFieldName("pluId");
        poslineBlock.registerReadOnlyFieldName("stkId");
        poslineBlock.registerReadOnlyFieldName("name");
        poslineBlock.registerReadOnlyFieldName("model");
        poslineBlock.registerReadOnlyFieldName("stkQty");
        poslineBlock.registerReadOnlyFieldName("uomId");
        poslineBlock.registerReadOnlyFieldName("listPrice");
        poslineBlock.registerReadOnlyFieldName("discChr");
        poslineBlock.registerReadOnlyFieldName("discNum");
        poslineBlock.registerReadOnlyFieldName("discType");
        poslineBlock.registerReadOnlyFieldName("discId");
        poslineBlock.registerReadOnlyFieldName("discName");
        poslineBlock.registerReadOnlyFieldName("netPrice");
        poslineBlock.registerReadOnlyFieldName("camPrice");
        poslineBlock.registerReadOnlyFieldName("costPrice");
        poslineBlock.registerReadOnlyFieldName("minPrice");
        poslineBlock.registerReadOnlyFieldName("storeId");
        poslineBlock.registerReadOnlyFieldName("stkattr1Id");
        poslineBlock.registerReadOnlyFieldName("stkattr1");
        poslineBlock.registerReadOnlyFieldName("stkattr2Id");
        poslineBlock.registerReadOnlyFieldName("stkattr2");
        poslineBlock.registerReadOnlyFieldName("stkattr3Id");
        poslineBlock.registerReadOnlyFieldName("stkattr3");
        poslineBlock.registerReadOnlyFieldName("stkattr4Id");
        poslineBlock.registerReadOnlyFieldName("stkattr4");
        poslineBlock.registerReadOnlyFieldName("stkattr5Id");
        poslineBlock.registerReadOnlyFieldName("stkattr5");
        poslineBlock.registerReadOnlyFieldName("batchId1");
        poslineBlock.registerReadOnlyFieldName("batchId2");
        poslineBlock.registerReadOnlyFieldName("batchId3");
        poslineBlock.registerReadOnlyFieldName("batchId4");
        poslineBlock.registerReadOnlyFieldName("srnId");
        poslineBlock.registerReadOnlyFieldName("mcId");
        poslineBlock.registerReadOnlyFieldName("subMcId");
        poslineBlock.registerReadOnlyFieldName("subMcRemark");
        poslineBlock.registerReadOnlyFieldName("vipId");
        poslineBlock.registerReadOnlyFieldName("vipDisc");
        poslineBlock.registerReadOnlyFieldName("cashCarryFlg");
        poslineBlock.registerReadOnlyFieldName("lineTotal");
        poslineBlock.registerReadOnlyFieldName("lineTotalAftdisc");
        poslineBlock.registerReadOnlyFieldName("lineTax");
        poslineBlock.registerReadOnlyFieldName("lineTotalNet");
        poslineBlock.registerReadOnlyFieldName("deposit");
        poslineBlock.registerReadOnlyFieldName("headFlg");
        poslineBlock.registerReadOnlyFieldName("pts");
        poslineBlock.registerReadOnlyFieldName("ref1");
        poslineBlock.registerReadOnlyFieldName("ref2");
        poslineBlock.registerReadOnlyFieldName("ref3");
        poslineBlock.registerReadOnlyFieldName("ref4");
        poslineBlock.registerReadOnlyFieldName("remark");
        poslineBlock.registerReadOnlyFieldName("srcCode");
        poslineBlock.registerReadOnlyFieldName("srcLocId");
        poslineBlock.registerReadOnlyFieldName("srcRecKey");
        poslineBlock.registerReadOnlyFieldName("srcLineRecKey");
        poslineBlock.registerReadOnlyFieldName("srcDocId");
        poslineBlock.registerReadOnlyFieldName("oriRecKey");
        poslineBlock.registerReadOnlyFieldName("accRecKey");
        poslineBlock.registerReadOnlyFieldName("stcRecKey");
        poslineBlock.registerReadOnlyFieldName("traceRecKey");
        poslineBlock.registerReadOnlyFieldName("taxRefNo");
        poslineBlock.registerReadOnlyFieldName("taxInvNo");
        poslineBlock.registerReadOnlyFieldName("rtnQty");
        poslineBlock.registerReadOnlyFieldName("returnId");
        poslineBlock.registerReadOnlyFieldName("invDate");
        poslineBlock.registerReadOnlyFieldName("invmoveId");
        poslineBlock.registerReadOnlyFieldName("vipDiscFlg");
        poslineBlock.registerReadOnlyFieldName("headdiscMcId");
        poslineBlock.registerReadOnlyFieldName("pmId");
        poslineBlock.registerReadOnlyFieldName("trnCostPrice");
        poslineBlock.registerReadOnlyFieldName("docId");
        poslineBlock.registerReadOnlyFieldName("docDate");
        poslineBlock.registerReadOnlyFieldName("shopId");
        poslineBlock.registerReadOnlyFieldName("posNo");
        poslineBlock.registerReadOnlyFieldName("taxFlg");
        poslineBlock.registerReadOnlyFieldName("taxId");
        poslineBlock.registerReadOnlyFieldName("taxRate");
        poslineBlock.registerReadOnlyFieldName("currId");
        poslineBlock.registerReadOnlyFieldName("currRate");
        poslineBlock.registerReadOnlyFieldName("transType");
        poslineBlock.registerReadOnlyFieldName("refNo");
        poslineBlock.registerReadOnlyFieldName("depositType");
        poslineBlock.registerReadOnlyFieldName("depositRef");
        poslineBlock.registerReadOnlyFieldName("empId1");
        poslineBlock.registerReadOnlyFieldName("empId2");
        poslineBlock.registerReadOnlyFieldName("mainRecKey");
        poslineBlock.registerReadOnlyFieldName("masRecKey");
        poslineBlock.registerReadOnlyFieldName("orgId");
        poslineBlock.registerReadOnlyFieldName("locId");
        poslineBlock.registerReadOnlyFieldName("commRate");
        poslineBlock.registerReadOnlyFieldName("commPrice");
        poslineBlock.registerReadOnlyFieldName("collectionQty");
        poslineBlock.registerReadOnlyFieldName("lineDistBoundledisc");
        poslineBlock.registerReadOnlyFieldName("lineDistBoundlediscTax");
        poslineBlock.registerReadOnlyFieldName("lineDistHeaddisc");
        poslineBlock.registerReadOnlyFieldName("lineDistHeaddiscTax");
        poslineBlock.registerReadOnlyFieldName("lineDistVipdisc");
        poslineBlock.registerReadOnlyFieldName("lineDistVipdiscTax");
        poslineBlock.registerReadOnlyFieldName("passCode");
        poslineBlock.registerReadOnlyFieldName("pbcamCode");
        poslineBlock.registerReadOnlyFieldName("pbcamDocId");
        poslineBlock.registerReadOnlyFieldName("pbcamLocId");
        poslineBlock.registerReadOnlyFieldName("pbcamRecKey");
        poslineBlock.registerReadOnlyFieldName("stkRecKey");
        poslineBlock.registerReadOnlyFieldName("subPmId");
        poslineBlock.registerReadOnlyFieldName("transFlg");
        poslineBlock.registerReadOnlyFieldName("takeawayFlg");
        // Seventeen required fields. Every one of them is also registered read-only above, so
        // values must already be present on the stored rows to pass.
        poslineBlock.addValidator(new NotNullValidator("locId", 2));
        poslineBlock.addValidator(new NotNullValidator("orgId", 2));
        poslineBlock.addValidator(new NotNullValidator("docDate", 2));
        poslineBlock.addValidator(new NotNullValidator("currId", 2));
        poslineBlock.addValidator(new NotNullValidator("currRate", 2));
        poslineBlock.addValidator(new NotNullValidator("posNo", 2));
        poslineBlock.addValidator(new NotNullValidator("shopId", 2));
        poslineBlock.addValidator(new NotNullValidator("name", 2));
        poslineBlock.addValidator(new NotNullValidator("taxFlg", 2));
        poslineBlock.addValidator(new NotNullValidator("taxId", 2));
        poslineBlock.addValidator(new NotNullValidator("taxRate", 2));
        poslineBlock.addValidator(new NotNullValidator("stkQty", 2));
        poslineBlock.addValidator(new NotNullValidator("storeId", 2));
        poslineBlock.addValidator(new NotNullValidator("discNum", 2));
        poslineBlock.addValidator(new NotNullValidator("listPrice", 2));
        poslineBlock.addValidator(new NotNullValidator("netPrice", 2));
        poslineBlock.addValidator(new NotNullValidator("camPrice", 2));
 
        return poslineBlock;
    }
    /**
     * Shared logger; close is its only user in this class.
     */
    private static final Log LOG = LogFactory.getLog(DAYCLOSEN.class);
    
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when the
     * create*Block methods call getString on it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dayclosen", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor. Four of the create methods read it for org, location,
     * charset, user or app code, and the document also registers it as a value context.
     */
    private final ApplicationHome applicationHome;

    /**
     * Used as the receiver of equals, so null settings compare false instead of throwing.
     */
    private static final String STRING_Y = "Y";
    private final Block dayclosemasBlock;
    private final Block daycloselineBlock;
    private final Block daycloseotherBlock;
    private final Block posmasBlock;
    private final Block viewDayclosePaymentSumBlock;
    private final Block poslinevBlock;
    private final Block poslineBlock;
    /**
     * Built over the fully linked block tree, with dayclosemasBlock as its root.
     */
    private final Document document;
    private final View documentView;
    /**
     * REMARKLOV value read once per instance. The Dayclosemas, Daycloseother and Posline blocks
     * consult it, so a changed setting only affects instances created afterwards.
     */
    private final String remarklovSetting;

    /**
     * Passes null, so charset, location, org and user all come from EpbSharedObjects.
     */
    public DAYCLOSEN() {
        this(null);
    }
    
    public DAYCLOSEN(ApplicationHome sourceApplicationHome) {
        // Each of charset, locId, orgId and userId comes from sourceApplicationHome when one is
        // given and from EpbSharedObjects otherwise. The first argument is the simple class name,
        // "DAYCLOSEN".
        applicationHome = new ApplicationHome(DAYCLOSEN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must be read before the create calls. A method can read a blank final field before its
        // assignment; this compiles and yields null, which would silently drop every remark
        // lookup.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV"); 
        // All blocks are created first and linked afterwards. Five become sub-blocks of the root,
        // while poslineBlock is attached under posmasBlock, making posmasBlock its parent.
        dayclosemasBlock = createDayclosemasBlock();
        daycloselineBlock = createDaycloselineBlock();
        posmasBlock = createPosmasBlock();
        viewDayclosePaymentSumBlock = createViewDayclosePaymentSumBlock();
        poslinevBlock = createPoslinevBlock();
        daycloseotherBlock = createDaycloseotherBlock();
        poslineBlock = createPoslineBlock();
        dayclosemasBlock.addSubBlock(daycloselineBlock);
        dayclosemasBlock.addSubBlock(posmasBlock);
        dayclosemasBlock.addSubBlock(viewDayclosePaymentSumBlock);
        dayclosemasBlock.addSubBlock(poslinevBlock);
        dayclosemasBlock.addSubBlock(daycloseotherBlock);
         
        posmasBlock.addSubBlock(poslineBlock);

        // The Document is created only after every sub-block is attached, with the root block as
        // its base, and receives applicationHome as a value context.
        document = new Document(dayclosemasBlock);
        document.addValueContext(applicationHome);
        // Installs DayclosenSecurityControl on the document before the view is built from it.
        DayclosenSecurityControl securityControl = new DayclosenSecurityControl();
        document.setSecurityControl(securityControl);
        // Loaded once and shared by the view builder and the import action on the Daycloseother
        // block.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each function group receives a fixed list of function codes and is installed as a named
        // menu on the view.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 12, 19, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 9, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The import action is bound to the Daycloseother block and receives the root block, the
        // DAYCLOSEMAS code, the same appConfig, and the Daycloseother block as its target.
        DocumentViewBuilder.installComponent(documentView, daycloseotherBlock, new PushImportDocumentLineAction(documentView, dayclosemasBlock, appConfig, "DAYCLOSEMAS", dayclosemasBlock, daycloseotherBlock));
        // Shortcut, chat-room and line-generation actions go on the root block. Only
        // DaycloseGenerateLineAction is installed with true; the other two use false.
        DocumentViewBuilder.installComponents(documentView, dayclosemasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(),false);
        DocumentViewBuilder.installComponent(documentView, dayclosemasBlock, new OpenChatRoomAction(documentView, dayclosemasBlock, applicationHome.getAppCode()), false);
        DocumentViewBuilder.installComponent(documentView, dayclosemasBlock, new DaycloseGenerateLineAction(documentView, dayclosemasBlock), true);
        // Four separate calls mark Posmas, the payment sum, Poslinev and Posline as read-only line
        // blocks. Daycloseline and Daycloseother are not included and stay editable.
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{posmasBlock});
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{viewDayclosePaymentSumBlock});

        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{poslinevBlock});
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{poslineBlock});

        // Each action instance is installed twice on the same block, once as a component and once
        // as a menu item. Both entry points therefore share one object and any state it keeps.
        Action stockQuantityActionForPosline = new StockQuantityAction(documentView, poslineBlock);
        Action daycloseOtherCalculateAction = new DaycloseOtherCalculateAction(documentView, daycloseotherBlock);
        DocumentViewBuilder.installComponent(documentView, poslineBlock, stockQuantityActionForPosline);
        DocumentViewBuilder.installComponent(documentView, daycloseotherBlock, daycloseOtherCalculateAction, true);


        DocumentViewBuilder.installMenuItem(documentView, poslineBlock, new Action[]{stockQuantityActionForPosline});
        DocumentViewBuilder.installMenuItem(documentView, daycloseotherBlock,new Action[]{daycloseOtherCalculateAction});
        // DISABLECREATE is read per location and org. Only an exact "Y" turns off document
        // creation; any other value, null included, leaves it available.
        if ("Y".equals(BusinessUtility.getAppSetting("DAYCLOSEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISABLECREATE"))) {
            DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        }
        // Editing while a document is being approved is allowed only when the APPROVINGEDIT
        // setting is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
