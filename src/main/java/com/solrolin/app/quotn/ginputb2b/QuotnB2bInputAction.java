/*
 * Drives an input action that turns stock master and document history rows into TmpGinputb lines
 * for a destination document, then sends those lines to the server. The constructor reads
 * application settings once and wires an InputAdapter whose callbacks delegate to the private do*
 * methods. setupInputBlock loads the destination's existing line numbers into values before
 * building its block, so that applyDefaults can number new lines. initialize caches the
 * destination currency rate, which doOverwriteValues needs for margins. Confirmation assigns
 * record keys, pushes all lines through EPBRemoteFunctionCall behind a modal progress dialog, and
 * reloads the destination bean from the server.
 */
package com.solrolin.app.quotn.ginputb2b;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Enqquotpur;
import com.bririren.beans.Enqsopur;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hisinv;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisso;
import com.bririren.beans.StkmasGinput;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.InputAction;
import com.bririren.framework.InputAdapter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinputb;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.quotn.CustomizeXMarginAutomator;
import com.solrolin.app.sastx.HisinvDBT;
import com.solrolin.app.son.ginputb2b.CustomizePurAccIdAutomator;
import com.solrolin.app.son.ginputb2b.GINPUTBTransferDialog;
import com.solrolin.app.son.ginputb2b.HispoBufferingThread;
import com.solrolin.app.son.ginputb2b.SuppInfoBeanBufferingThread;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.infothread.HisgrDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasGinputDBT;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.MaxCalculator;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class is both the input action and the DefaultsApplier of its own input block, so the
 * framework calls applyDefaults on this instance for every new line.
 */
public final class QuotnB2bInputAction extends InputAction implements DefaultsApplier {

    public final boolean confirmInput(String destinationAppCode, Object destinationBean, List<Object> positiveObjects, List<Object> negativeObjects) {

        // With GINPUTEXIT set to Y this returns true without doing any work. In that case the
        // adapter's isCustomConfirm reports true, and customConfirm runs doConfirmInput instead.
        if (isCustomizeInput) {
            return true;
        }
        return doConfirmInput(positiveObjects, negativeObjects);

    }

    /**
     * Builds the searchable stock block. It is backed by StkmasGinputDBT and carries the action's
     * value contexts, code-to-name transforms, lookup lists, price privileges and a colour
     * indication switch.
     */
    public final Block setupFilterBlock() {

        //init filter block
        Block filterBlock = new Block(StkmasGinput.class, StkmasGinputDBT.class);
        // Each value context of the action is copied into the block, so its loader and lookups see
        // the same application and destination context.
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            filterBlock.addValueContext(valueContexts);
        }
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        filterBlock.addTransformSupport(PQMarks.EpOrg_Name());
        filterBlock.addTransformSupport(PQMarks.Stkuom_Name());
        filterBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        filterBlock.addTransformSupport(PQMarks.Stkhs_Name());

        filterBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        filterBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        filterBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        filterBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        filterBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        filterBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        filterBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        filterBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        filterBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        filterBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        filterBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        filterBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        filterBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        filterBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        filterBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        filterBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        filterBlock.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        filterBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());


        // security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties each price field to a privilege code. The list, sale, cost and retail price fields
        // each map to their own code.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");

        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");

        securityControl.registerPrivilege("stdCost", "COSTPRICE");

        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");

        filterBlock.setSecurityControl(securityControl);
        // Row colouring comes from QuotnB2bInputColorSwitch, wrapped in the stock image indication
        // switch.
        filterBlock.setIndicationSwitch(new StockImageIndicationSwitch(new QuotnB2bInputColorSwitch()));
        return filterBlock;

    }

    public final Block setupInputBlock() {

        // The input block has no buffering thread class, so it holds only the lines created by
        // picking, defaults or custom inserts.
        Block inputBlock = new Block(TmpGinputb.class, null);
        ApplicationHome applicationHome = super.getApplicationHome();
        getLineNoList();
        if (!values.isEmpty()) {
            maxLineNoCalculator = new MaxCalculator("lineNo");
            maxLineNoCalculator.setValues(values);
            inputBlock.addCalculator(maxLineNoCalculator);
        }

        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContexts);
        }

        // The empty branches list the editable fields. Every other TmpGinputb property, such as
        // margin or purNetPrice, is registered read-only.
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(TmpGinputb.class);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            if ("discChr".equals(fieldName)) {
            } else if ("expDlyDate".equals(fieldName)) {
            } else if ("lineNo".equals(fieldName)) {
            } else if ("lineRef".equals(fieldName)) {
            } else if ("lineType".equals(fieldName)) {
            } else if ("listPrice".equals(fieldName)) {
            } else if ("netPrice".equals(fieldName)) {
            } else if ("stkId".equals(fieldName)) {
            } else if ("name".equals(fieldName)) {
            } else if ("model".equals(fieldName)) {
            } else if ("ref1".equals(fieldName)) {
            } else if ("ref2".equals(fieldName)) {
            } else if ("ref3".equals(fieldName)) {
            } else if ("ref4".equals(fieldName)) {
            } else if ("remark".equals(fieldName)) {
            } else if ("stkQty".equals(fieldName)) {
            } else if ("storeId".equals(fieldName)) {
            } else if ("taxId".equals(fieldName)) {
            } else if ("taxRate".equals(fieldName)) {
            } else if ("uom".equals(fieldName)) {
            } else if ("uomQty".equals(fieldName)) {
            } else if ("uomRatio".equals(fieldName)) {
            } else if ("purAccId".equals(fieldName)) {
            } else if ("purCurrId".equals(fieldName)) {
            } else if ("purUomQty".equals(fieldName)) {
            } else if ("purUom".equals(fieldName)) {
            } else if ("purPrice".equals(fieldName)) {
            } else if ("purDiscChr".equals(fieldName)) {
            } else {
                inputBlock.registerReadOnlyFieldName(fieldName);
            }
        }
        // Any set DISABLEUOMRATIO value other than "N" locks both uomRatio and stkQty, because
        // those two values are tied together.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            inputBlock.registerReadOnlyFieldName("uomRatio");
            inputBlock.registerReadOnlyFieldName("stkQty");
        }

        // stkNameSetting is read from the STKNAME application setting in the constructor.
        if ("N".equals(stkNameSetting)) {
            inputBlock.registerReadOnlyFieldName("model");
        }

        inputBlock.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());

        // stkId uses the same sales-input lookup list as the filter block. The purchase fields get
        // supplier, currency and unit lookups.
        inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        inputBlock.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        inputBlock.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        inputBlock.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        inputBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        inputBlock.addTransformSupport(PQMarks.Storemas_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        inputBlock.addTransformSupport(PQMarks.Supplier_PurAccName());



        // Generic automators for the sales side of the line, covering line type, PLU, stock code,
        // name, discount, prices and unit quantities.
        inputBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        // Purchase-side automators. CurrIdAutomator fills purCurrRate from purCurrId, and the
        // generic price and unit automators are reused with the purchase field names, so purchase
        // prices and quantities are derived the same way as the sales ones.
        inputBlock.addAutomator(new CustomizePurAccIdAutomator());
        inputBlock.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        //for listPrice,discChr,netPrice
        inputBlock.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("discChr"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        //end for
        //for purCurrId, purCurrRate, purPrice, purDiscChr, purNetPrice
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        inputBlock.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));


        // stkId must exist in Stkmas. The stkId lookup bean is fetched from the inherited block
        // rather than from inputBlock.
        inputBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        // purAccId is validated as a supplier and purCurrId as a currency. Both are matched
        // together with orgId, so a code from another organisation fails.
        inputBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, 2));
        inputBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));

        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // Only when UOMREFSTK is exactly "N" is the unit checked against Stkuom, both through uom
        // and through uomId.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            inputBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            inputBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }

        // New lines get their defaults from applyDefaults in this class.
        inputBlock.setDefaultsApplier(this);
        // security control
        QuotnB2bInputSecurityControl securityControl = new QuotnB2bInputSecurityControl();

        // The input block's control adds cost and purchase price fields to the sales ones.
        // purPrice and purNetPrice need PURPRICE, and costPrice needs COSTPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");

        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");

        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");

        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        inputBlock.setSecurityControl(securityControl);

        return inputBlock;

    }

    /**
     * Builds the reference blocks shown next to the input block. The LinkedHashMap keeps them in
     * insertion order. The Boolean is true for the hispo, hisinv, hisso, hisquot and hisgr blocks
     * and false for the others.
     */
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<Block, Boolean>();

        //init ppb block
        Block suppInfoBlock;
        {
            // The supplier price block. It has its own control, which ties list, discount, net and
            // price book prices to PURPRICE and the minimum price to MINPRICE.
            suppInfoBlock = new Block(SuppInfoBean.class, SuppInfoBeanBufferingThread.class);
            suppInfoBlock.addTransformSupport(PQMarks.Supplier_Name());
            //ppb security control
            DefaultSecurityControl ppbSecurityControl = new DefaultSecurityControl();
            ppbSecurityControl.registerPrivilege("listPrice", "PURPRICE");
            ppbSecurityControl.registerPrivilege("discNum", "PURPRICE");
            ppbSecurityControl.registerPrivilege("discChr", "PURPRICE");
            ppbSecurityControl.registerPrivilege("netPrice", "PURPRICE");
            ppbSecurityControl.registerPrivilege("minPrice", "MINPRICE");
            ppbSecurityControl.registerPrivilege("pbPrice", "PURPRICE");
            suppInfoBlock.setSecurityControl(ppbSecurityControl);
            infoBlocks.put(suppInfoBlock, false);
        }
        //prepare high level security control for other info blocks
        DefaultSecurityControl hisPurSecurityControl = new DefaultSecurityControl();
        hisPurSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("discNum", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("discChr", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisPurSecurityControl.registerPrivilege("pbPrice", "PURPRICE");
        // One shared control instance guards hisinv, hisso, hisquot, enqquotpur and enqsopur. A
        // change to it applies to all five blocks.
        DefaultSecurityControl hisSalesSecurityControl = new DefaultSecurityControl();
        hisSalesSecurityControl.registerPrivilege("listPrice", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisSalesSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        hisSalesSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisSalesSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisSalesSecurityControl.registerPrivilege("purPrice", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("purNetPrice", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("purDiscNum", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("purDiscChr", "PURPRICE");
        hisSalesSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisSalesSecurityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        hisSalesSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");

        //init hispo block
        Block hispoBlock = new Block(Hispo.class, HispoBufferingThread.class);
        // The purchase order history block gets an ApplicationHome for app code "PON", copying
        // charset, location, organisation and user from this action's home, so that block works in
        // PON's context.
        ApplicationHome poApplicationHome = new ApplicationHome("PON", super.getApplicationHome().getCharset(), super.getApplicationHome().getLocId(), super.getApplicationHome().getOrgId(), super.getApplicationHome().getUserId());
        hispoBlock.addValueContext(poApplicationHome);
        //set security control for hispo block
        DefaultSecurityControl poPurSecurityControl = new DefaultSecurityControl();
        poPurSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        poPurSecurityControl.registerPrivilege("discNum", "PURPRICE");
        poPurSecurityControl.registerPrivilege("discChr", "PURPRICE");
        poPurSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        poPurSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        poPurSecurityControl.registerPrivilege("pbPrice", "PURPRICE");
        hispoBlock.setSecurityControl(poPurSecurityControl);
        //add hispo block
        infoBlocks.put(hispoBlock, true);

        //init hisinv block
        Block hisinvBlock = new Block(Hisinv.class, HisinvDBT.class);
        // Invoice history uses the shared sales-side control and gets no transforms of its own
        // here; its transforms come from the loop further down.
        hisinvBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hisinvBlock, true);

        //init hisso block
        Block hissoBlock = new Block(Hisso.class, HissoDBT.class);
        hissoBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        hissoBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        hissoBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hissoBlock, true);

        //init hisquot block
        Block hisquotBlock = new Block(Hisquot.class, HisquotDBT.class);
        hisquotBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        hisquotBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        hisquotBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(hisquotBlock, true);

        //init invstoreattr block
        Block invStoreAttrBlock = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);

        invStoreAttrBlock.addTransformSupport(PQMarks.Storemas_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        // The inventory store attribute block only resolves store and attribute names and has no
        // security control.
        infoBlocks.put(invStoreAttrBlock, false);

        //init sales price block
        Block sellingPriceBlock = new Block(SellingPriceBean.class, SellingPriceBeanBufferingThread.class);
        sellingPriceBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        sellingPriceBlock.addTransformSupport(PQMarks.Crmcampaign_Name());
        //spb security control
        DefaultSecurityControl spbSecurityControl = new DefaultSecurityControl();
        spbSecurityControl.registerPrivilege("listPrice", "SALEPRICE");
        spbSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        spbSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        spbSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        spbSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        spbSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        sellingPriceBlock.setSecurityControl(spbSecurityControl);
        // The selling price block's control ties every price, including pbPrice, to SALEPRICE, and
        // the minimum price to MINPRICE.
        infoBlocks.put(sellingPriceBlock, false);

        //init hisgr block
        Block hisgrBlock = new Block(Hisgr.class, HisgrDBT.class);
        // The goods receipt history block gets a "GRN" ApplicationHome built the same way as the
        // PON one above.
        ApplicationHome grApplicationHome = new ApplicationHome("GRN", super.getApplicationHome().getCharset(), super.getApplicationHome().getLocId(), super.getApplicationHome().getOrgId(), super.getApplicationHome().getUserId());
        hisgrBlock.addValueContext(grApplicationHome);
        //set security control for hisgr block
        DefaultSecurityControl grPurSecurityControl = new DefaultSecurityControl();
        grPurSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        grPurSecurityControl.registerPrivilege("discNum", "PURPRICE");
        grPurSecurityControl.registerPrivilege("discChr", "PURPRICE");
        grPurSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        grPurSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        grPurSecurityControl.registerPrivilege("pbPrice", "PURPRICE");
        hisgrBlock.setSecurityControl(grPurSecurityControl);
        //add hisgr block
        infoBlocks.put(hisgrBlock, true);

        //init enqquotpur block
        {
            // The enquiry blocks add document status, supplier, department, employee, project,
            // term, user, vessel, location, organisation and store names, and use the shared
            // sales-side control.
            Block enqquotpurBlock = new Block(Enqquotpur.class, EnqquotpurDBT.class);
            enqquotpurBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
            enqquotpurBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
            enqquotpurBlock.addTransformSupport(PQMarks.EpDept_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.EpEmp_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.EpEmp_Name2());
            enqquotpurBlock.addTransformSupport(PQMarks.Projmas_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.EpTerm_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.EpUser_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.Mlvessel_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.EpLoc_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.EpOrg_Name());
            enqquotpurBlock.addTransformSupport(PQMarks.Storemas_Name());
            enqquotpurBlock.setSecurityControl(hisSalesSecurityControl);
            infoBlocks.put(enqquotpurBlock, false);

        }
        //end enqquotpur
        //ENQSOPUR
        Block enqsopurBlock = new Block(Enqsopur.class, EnqsopurDBT.class);
        enqsopurBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        enqsopurBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        enqsopurBlock.addTransformSupport(PQMarks.EpDept_Name());
        enqsopurBlock.addTransformSupport(PQMarks.EpEmp_Name());
        enqsopurBlock.addTransformSupport(PQMarks.EpEmp_Name2());
        enqsopurBlock.addTransformSupport(PQMarks.Projmas_Name());
        enqsopurBlock.addTransformSupport(PQMarks.EpTerm_Name());
        enqsopurBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqsopurBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        enqsopurBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqsopurBlock.addTransformSupport(PQMarks.EpOrg_Name());
        enqsopurBlock.addTransformSupport(PQMarks.Storemas_Name());


        enqsopurBlock.setSecurityControl(hisSalesSecurityControl);
        infoBlocks.put(enqsopurBlock, false);
        //end ENQSOPUR
        //controller for hisquot, hisso, hisinv, hispo, hisgr
        for (int i = 0; i < 5; i++) {
            // Index 0 to 4 picks hisquot, hisso, hisinv, hispo and hisgr in turn, so the five
            // history blocks get one identical list of transforms.
            Block hisBlock = null;
            if (i == 0) {
                hisBlock = hisquotBlock;
            } else if (i == 1) {
                hisBlock = hissoBlock;
            } else if (i == 2) {
                hisBlock = hisinvBlock;
            } else if (i == 3) {
                hisBlock = hispoBlock;
            } else {
                hisBlock = hisgrBlock;
            }
            //apply transform support
            hisBlock.addTransformSupport(PQMarks.EpLoc_Name());
            // Location, store, user and party names, attribute details, addresses, vessel,
            // marking, stock clusters, units, project, term and organisation names are resolved
            // the same way in every history block.
            hisBlock.addTransformSupport(PQMarks.Storemas_Name());
            hisBlock.addTransformSupport(PQMarks.EpUser_Name());
            hisBlock.addTransformSupport(PQMarks.EpDept_Name());
            hisBlock.addTransformSupport(PQMarks.Trade_Name());
            hisBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
            hisBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.EpEmp_Name());
            hisBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
            hisBlock.addTransformSupport(PQMarks.Stkmas_NameLang());

            hisBlock.addTransformSupport(PQMarks.EpCity_Name());
            hisBlock.addTransformSupport(PQMarks.EpState_Name());
            hisBlock.addTransformSupport(PQMarks.EpCountry_Name());
            hisBlock.addTransformSupport(PQMarks.EpZone_Name());

            hisBlock.addTransformSupport(PQMarks.EpCity_DcityName());
            hisBlock.addTransformSupport(PQMarks.EpState_DstateName());
            hisBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
            hisBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
            hisBlock.addTransformSupport(PQMarks.Mlvessel_Name());
            hisBlock.addTransformSupport(PQMarks.Marking_Name());
            //::::present cluster related info
            hisBlock.addTransformSupport(PQMarks.Stkbrand_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat1_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat2_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat3_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat4_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat5_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat6_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat7_Name());
            hisBlock.addTransformSupport(PQMarks.Stkcat8_Name());
            hisBlock.addTransformSupport(PQMarks.Stkuom_UomName());
            hisBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
            hisBlock.addTransformSupport(PQMarks.Projmas_Name());
            hisBlock.addTransformSupport(PQMarks.EpTerm_Name());
            hisBlock.addTransformSupport(PQMarks.EpOrg_Name());


        }
        //end controller
        //add ValueContext
        ValueContext[] valueContexts = super.getInputActionValueContexts();
        // Value contexts are added only after every block is in the map, so each info block,
        // including those created with their own ApplicationHome, receives all of the action's
        // contexts.
        for (Block infoBlock : infoBlocks.keySet()) {
            for (ValueContext valueContext : valueContexts) {
                infoBlock.addValueContext(valueContext);
            }
        }
        // The array's slots are nulled once every block has taken the contexts it needs.
        Arrays.fill(valueContexts, null);



        return infoBlocks;
    }

    public final void initialize(ValueContext[] valueContexts) {

        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            // The destination header's currRate becomes docCurrRate, which doOverwriteValues uses
            // to convert the sale side of the margin.
            docCurrRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
        } catch (Throwable ex) {
            // On failure docCurrRate keeps its previous value, which starts as ONE.
            LOG.error("Failed to initialize", ex);
        }

    }

    @SuppressWarnings("unchecked")
    public final void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Handles two cases. A line created without picking gets fixed starting values. A picked
        // line copies stock, unit, price and purchase data from the selected stock or history row,
        // priced against the destination header.
        try {
            Object selectedBean = ValueContextUtility.findValueIn(valueContexts, "selectedBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Boolean isPicking = (Boolean) ValueContextUtility.findValueIn(valueContexts, "picking", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // Without a destination bean or an ApplicationHome nothing is defaulted, and the line
            // keeps the framework's values.
            if (destinationBean == null || applicationHome == null) {
                return;
            }

            if (isPicking == false) {
                TmpGinputb tmpGinputb = (TmpGinputb) applicant;
                //applies defaults

                Character lineType = STOCKITEM;
                // A blank line starts as a stock item ("S") with the DEFQTY quantity, a unit ratio
                // of 1, zero weight, volume and prices, the system default discount and the
                // location's default store.
                BigDecimal uomQty = defqty;
                BigDecimal uomRatio = ONE;
                BigDecimal stkQty = defqty;
                BigDecimal unitWeight = ZERO;
                String unitWeightUom = KG;
                BigDecimal volumn = ZERO;
                BigDecimal listPrice = ZERO;
                BigDecimal netPrice = ZERO;
                String discChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());


                //set default values
                if (maxLineNoCalculator != null) {
                    Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                    // The next line number is the current maximum plus one. A null maximum counts
                    // as 0, so the first line becomes 1.
                    tmpGinputb.setLineNo((maxLineNo == null ? ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
                }
                tmpGinputb.setLineType(lineType);
                tmpGinputb.setUomQty(uomQty);
                tmpGinputb.setUomRatio(uomRatio);
                tmpGinputb.setStkQty(stkQty);
                tmpGinputb.setUnitWeight(unitWeight);
                tmpGinputb.setUnitWeightUom(KG);
                tmpGinputb.setVolumn(volumn);

                tmpGinputb.setListPrice(listPrice);
                tmpGinputb.setNetPrice(netPrice);
                tmpGinputb.setDiscChr(discChr);
                tmpGinputb.setDiscNum(discNum);
                tmpGinputb.setNetPrice(netPrice);
                //purchase
                tmpGinputb.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                // The purchase side defaults to the organisation's home currency at rate 1, one
                // purchase unit, zero prices and the same discount as the sales side.
                tmpGinputb.setPurCurrRate(ONE);
                tmpGinputb.setPurStkQty(ONE);
                tmpGinputb.setPurUomQty(ONE);
                tmpGinputb.setPurUomRatio(ONE);
                tmpGinputb.setPurPrice(ZERO);
                tmpGinputb.setPurNetPrice(ZERO);
                tmpGinputb.setPurDiscChr(discChr);
                tmpGinputb.setPurDiscNum(discNum);
                tmpGinputb.setStoreId(storeId);
                //end purchase
            } else {
                // When picking, a selection is required. Rows from any other bean type are
                // ignored, because they have no pick type.
                if (selectedBean == null) {
                    return;
                }
                // StkmasGinput is a stock master pick. Hisquot, Hisso and Hisinv are sales history
                // picks. Hispo and Hisgr are purchase history picks.
                int pickType;
                if (selectedBean instanceof StkmasGinput) {
                    pickType = PICK_STKMAS;
                } else if (selectedBean instanceof Hisquot || selectedBean instanceof Hisso || selectedBean instanceof Hisinv) {
                    pickType = PICK_SALES;
                } else if (selectedBean instanceof Hispo || selectedBean instanceof Hisgr) {
                    pickType = PICK_PURCHASE;
                } else {
                    return;
                }
                // meta is used only to test which properties the selected bean has, so fields
                // absent from some history types can fall back to the stock master.
                Map meta = PropertyUtils.describe(selectedBean);
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                String stkId = BeanUtils.getProperty(selectedBean, PROPERTY_STK_ID);
                String lineType = BeanUtils.getProperty(selectedBean, PROPERTY_LINE_TYPE);
                String uomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM_ID);

                //end find properties
                Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);

                // The quantity is always DEFQTY, whatever quantity the picked history row had.
                BigDecimal uomQty = defqty;

                //declare properties
                String defStoreId;
                String uom;
                BigDecimal uomRatio;
                BigDecimal stkQty;
                BigDecimal listPrice;
                BigDecimal netPrice;
                String discChr;
                BigDecimal discNum;
                BigDecimal minPrice;
                String pbCode;
                BigDecimal pbPrice;
                String pbRemark;
                //end declare properties

                String taxId;
                // The stock master is read locally by stkId. Only the first row is used, and
                // stkmas is null when none is found.
                List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                Stkmas stkmas = (entities != null && !entities.isEmpty() ? (Stkmas) entities.get(0) : null);

                // An attribute id comes from the selected row when that row has the property, and
                // otherwise from the stock master. Attribute values come only from the row and are
                // null when it lacks them.
                String stkattr1Id = meta.containsKey(PROPERTY_STKATTR1_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1_ID) : (stkmas == null ? null : stkmas.getStkattr1Id());
                String stkattr2Id = meta.containsKey(PROPERTY_STKATTR2_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2_ID) : (stkmas == null ? null : stkmas.getStkattr2Id());
                String stkattr3Id = meta.containsKey(PROPERTY_STKATTR3_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3_ID) : (stkmas == null ? null : stkmas.getStkattr3Id());
                String stkattr4Id = meta.containsKey(PROPERTY_STKATTR4_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4_ID) : (stkmas == null ? null : stkmas.getStkattr4Id());
                String stkattr5Id = meta.containsKey(PROPERTY_STKATTR5_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5_ID) : (stkmas == null ? null : stkmas.getStkattr5Id());
                String stkattr1 = meta.containsKey(PROPERTY_STKATTR1) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1) : null;
                String stkattr2 = meta.containsKey(PROPERTY_STKATTR2) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2) : null;
                String stkattr3 = meta.containsKey(PROPERTY_STKATTR3) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3) : null;
                String stkattr4 = meta.containsKey(PROPERTY_STKATTR4) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4) : null;
                String stkattr5 = meta.containsKey(PROPERTY_STKATTR5) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5) : null;

                // A sales history pick copies the store, unit, ratio and all sale prices of that
                // earlier line. The minimum price is 0, and the price book remark and tax id are
                // left null.
                if (pickType == PICK_SALES) {
                    defStoreId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                    uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                    uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                    // The stock quantity is derived from the default unit quantity and the picked
                    // ratio, with stkId passed to Calculator.
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    listPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE);
                    netPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                    discChr = BeanUtils.getProperty(selectedBean, PROPERTY_DISC_CHR);
                    discNum = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM);
                    minPrice = BigDecimal.ZERO;
                    pbCode = BeanUtils.getProperty(selectedBean, PROPERTY_PB_CODE);
                    pbPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_PB_PRICE);
                    pbRemark = null;
                    taxId = null;
                } else if (pickType == PICK_PURCHASE) {
                    // A purchase history pick keeps the store and unit of the purchase line, but
                    // re-prices the sale side through EpSalespbutl. It uses the destination
                    // header's customer, currency, rate, employee, sale type and document date.
                    String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                    String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                    BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                    String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                    String saletypeId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID);
                    defStoreId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                    uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                    uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                    pbRemark = sellingPriceBean.getPbItemRemark();
                    // The tax id is looked up for the stock with type 'S'.
                    taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, new Character('S'));
                } else {
                    // A stock master pick needs the Stkmas row, because the sales unit is read
                    // from it. Without that row nothing is set.
                    if (stkmas == null) {
                        return;
                    }
                    String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                    String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                    BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                    String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                    String saletypeId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID);
                    // The default store depends on the stock and the destination customer rather
                    // than on the location alone.
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, custId);
                    String suomId = (stkmas == null ? null : stkmas.getSuomId());
                    // A missing or empty sales unit falls back to the base unit. For example, with
                    // suomId "" and uomId "PCS", uom becomes "PCS" and the ratio is looked up from
                    // PCS to PCS.
                    uom = (suomId == null || suomId.length() == 0) ? uomId : suomId;
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                    pbRemark = sellingPriceBean.getPbItemRemark();
                    taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, new Character('S'));
                }

                //put attributes into tmpGinputb
                if (maxLineNoCalculator != null) {
                    // This numbers the line exactly like the blank-line path, using max plus one
                    // from the shared calculator.
                    Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                    ((TmpGinputb) applicant).setLineNo((maxLineNo == null ? ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
                }
                // The PLU id is resolved from the stock code and the five attribute values
                // collected above.
                String newPluId = BusinessUtility.getPluId(applicationHome.getOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                ((TmpGinputb) applicant).setPluId(newPluId);
                ((TmpGinputb) applicant).setStkId(stkId);
                ((TmpGinputb) applicant).setLineType(lineType.charAt(0));
                ((TmpGinputb) applicant).setName(BeanUtils.getProperty(selectedBean, PROPERTY_NAME));
                ((TmpGinputb) applicant).setModel(BeanUtils.getProperty(selectedBean, PROPERTY_MODEL));
                ((TmpGinputb) applicant).setUomQty(uomQty);
                ((TmpGinputb) applicant).setUom(uom);
                ((TmpGinputb) applicant).setUomRatio(uomRatio);
                ((TmpGinputb) applicant).setStkQty(stkQty);
                ((TmpGinputb) applicant).setUomId(uomId);
                ((TmpGinputb) applicant).setStoreId(defStoreId);
                ((TmpGinputb) applicant).setListPrice(listPrice);
                ((TmpGinputb) applicant).setDiscChr(discChr);
                ((TmpGinputb) applicant).setDiscNum(discNum);
                ((TmpGinputb) applicant).setNetPrice(netPrice);
                ((TmpGinputb) applicant).setMinPrice(minPrice);
                ((TmpGinputb) applicant).setPbCode(pbCode);
                ((TmpGinputb) applicant).setPbPrice(pbPrice);
                ((TmpGinputb) applicant).setPbRemark(pbRemark);
                ((TmpGinputb) applicant).setStkattr1Id(stkattr1Id);
                ((TmpGinputb) applicant).setStkattr2Id(stkattr2Id);
                ((TmpGinputb) applicant).setStkattr3Id(stkattr3Id);
                ((TmpGinputb) applicant).setStkattr4Id(stkattr4Id);
                ((TmpGinputb) applicant).setStkattr5Id(stkattr5Id);
                ((TmpGinputb) applicant).setStkattr1(stkattr1);
                ((TmpGinputb) applicant).setStkattr2(stkattr2);
                ((TmpGinputb) applicant).setStkattr3(stkattr3);
                ((TmpGinputb) applicant).setStkattr4(stkattr4);
                ((TmpGinputb) applicant).setStkattr5(stkattr5);


                // skumas
                {
                    // The name is set in three layers, and the last non-empty one wins: first the
                    // selected row's name, then the SKU master's name when a SKU matches the
                    // attributes, then the name from getStkName. The model is replaced only by a
                    // non-empty SKU model.
                    String newSkuId = "";
                    Skumas skumas = EpPluUtility.getSkumas(applicationHome.getOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    if (skumas != null) {
                        newSkuId = skumas.getSkuId();
                        ((TmpGinputb) applicant).setSkuId(newSkuId);
                        ((TmpGinputb) applicant).setName(skumas.getName());
                        if (skumas.getModel() != null && skumas.getModel().length() != 0) {
                            ((TmpGinputb) applicant).setModel(skumas.getModel());
                        }
                    }

                    // stkmas name
                    String newName = EpPluUtility.getStkName(applicationHome.getOrgId(), stkId, newPluId, newSkuId, false);
                    if (newName != null && newName.length() != 0) {
                        ((TmpGinputb) applicant).setName(newName);
                    }
                }


                // Only history picks carry a line remark, so a stock master pick leaves remark as
                // it is.
                if (pickType == PICK_SALES || pickType == PICK_PURCHASE) {
                    ((TmpGinputb) applicant).setRemark(BeanUtils.getProperty(selectedBean, PROPERTY_LINE_REMARK));
                }

                // A purchase history pick fills the purchase side from that row: supplier,
                // currency, rate, list and net price, and discount. The purchase unit is the row's
                // unit, with the ratio from the base unit to it.
                if (pickType == PICK_PURCHASE) {
                    String puomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                    BigDecimal purUomQty = defqty;
                    BigDecimal purUomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, puomId);
                    BigDecimal purStkQty = Calculator.getStkQty(defqty, purUomRatio, stkId);
                    ((TmpGinputb) applicant).setPurUomQty(purUomQty);
                    ((TmpGinputb) applicant).setPurUom(puomId);
                    ((TmpGinputb) applicant).setPurUomRatio(purUomRatio);
                    ((TmpGinputb) applicant).setPurStkQty(purStkQty);
                    ((TmpGinputb) applicant).setPurUomId(uomId);
                    ((TmpGinputb) applicant).setPurAccId(BeanUtils.getProperty(selectedBean, PROPERTY_SUPP_ID));
                    ((TmpGinputb) applicant).setPurCurrId(BeanUtils.getProperty(selectedBean, PROPERTY_CURR_ID));
                    ((TmpGinputb) applicant).setPurCurrRate((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_CURR_RATE));
                    ((TmpGinputb) applicant).setPurPrice((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE));
                    ((TmpGinputb) applicant).setPurNetPrice((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE));
                    ((TmpGinputb) applicant).setPurDiscChr((String) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_CHR));
                    ((TmpGinputb) applicant).setPurDiscNum((BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM));
                } else if (YES.equals(pbSuppIdSetting)) {
                    // For other picks with PBSUPPID set to Y, the purchase unit is the stock's
                    // puomId, or the base unit when that is empty, and the supplier is taken from
                    // GetSuppInfo for the document date.
                    String puomId = (stkmas == null ? null : stkmas.getPuomId());
                    puomId = (puomId == null || puomId.length() == 0) ? uomId : puomId;
                    BigDecimal purUomQty = defqty;
                    BigDecimal purUomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, puomId);
                    BigDecimal purStkQty = Calculator.getStkQty(defqty, purUomRatio, stkId);
                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null, purUomQty, purUomRatio, purStkQty, true);
                    ((TmpGinputb) applicant).setPurUomQty(purUomQty);
                    ((TmpGinputb) applicant).setPurUom(puomId);
                    ((TmpGinputb) applicant).setPurUomRatio(purUomRatio);
                    ((TmpGinputb) applicant).setPurStkQty(purStkQty);
                    ((TmpGinputb) applicant).setPurUomId(uomId);

                    // With no supplier found, supplier and currency are cleared and the rate is 1.
                    // Prices are 0 when AUTOPURPRICE is "N", and otherwise the standard cost fills
                    // both purchase prices.
                    if (suppInfoBean == null) {
                        ((TmpGinputb) applicant).setPurAccId(null);
                        ((TmpGinputb) applicant).setPurCurrId(null);
                        ((TmpGinputb) applicant).setPurCurrRate(BigDecimal.ONE);
                        if (NO.equals(autoPurPriceSetting)) {
                            ((TmpGinputb) applicant).setPurPrice(BigDecimal.ZERO);
                            ((TmpGinputb) applicant).setPurNetPrice(BigDecimal.ZERO);
                        } else {
                            BigDecimal stdCost = EpbCommonQueryUtility.getStdCost(applicationHome.getOrgId(), applicationHome.getLocId(), stkId);
                            ((TmpGinputb) applicant).setPurPrice(stdCost);
                            ((TmpGinputb) applicant).setPurNetPrice(stdCost);
                        }
                        ((TmpGinputb) applicant).setPurDiscChr(EpbCommonSysUtility.getDefDiscChr());
                        ((TmpGinputb) applicant).setPurDiscNum(EpbCommonSysUtility.getDefDiscNum());
                    } else {
                        ((TmpGinputb) applicant).setPurAccId(suppInfoBean.getSuppId());
                        ((TmpGinputb) applicant).setPurCurrId(suppInfoBean.getCurrId());
                        ((TmpGinputb) applicant).setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), suppInfoBean.getCurrId(), docDate, new Character('P')));
                        ((TmpGinputb) applicant).setPurPrice(suppInfoBean.getListPrice());
                        ((TmpGinputb) applicant).setPurNetPrice(suppInfoBean.getNetPrice());
                        ((TmpGinputb) applicant).setPurDiscChr(suppInfoBean.getDiscChr());
                        ((TmpGinputb) applicant).setPurDiscNum(suppInfoBean.getDiscNum());
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure is logged, and the line keeps whatever fields were set before it
            // occurred.
            LOG.error("error applying defaults", throwable);
        }
    }

    /**
     * The filter screen starts with stkId and name criteria that use LIKE, so users can search
     * them by pattern.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        return preloadedCriteriaItems;
    }

    public final void cleanup() {
    }

    private void postInit() {
        // Called from the constructor after inputAdapter is assigned; otherwise setInputAdapter
        // would receive null.
        putValue(Action.NAME, bundle.getString("ACTION_GINPUTB"));
        setInputAdapter(inputAdapter);
    }

    /**
     * Values can be copied into a line only from supplier prices, purchase and goods receipt
     * history, invoice, order and quotation history, or selling prices. A null block, and any
     * other block such as the store or enquiry blocks, returns false.
     */
    private boolean doIsOverwriteValuesSupported(Block infoBlock) {
        if (infoBlock == null) {
            return false;
        } else if (SuppInfoBean.class != infoBlock.getTemplateClass() &&
                Hisgr.class != infoBlock.getTemplateClass() &&
                Hispo.class != infoBlock.getTemplateClass() &&
                Hisinv.class != infoBlock.getTemplateClass() &&
                Hisso.class != infoBlock.getTemplateClass() &&
                Hisquot.class != infoBlock.getTemplateClass() &&
                SellingPriceBean.class != infoBlock.getTemplateClass()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies prices from the chosen info row into the line, then recomputes margin. Purchase
     * sources fill the pur* fields, and sales sources fill the sale price fields and pbCode.
     */
    private void doOverwriteValues(Object inputBlockBeanCopy, Object infoBlockBeanCopy) {

        ApplicationHome applicationHome = super.getApplicationHome();

        // The method works only on TmpGinputb lines with a non-null source row; anything else is
        // left untouched.
        if (!(inputBlockBeanCopy instanceof TmpGinputb) || infoBlockBeanCopy == null) {
            return;
        }
        TmpGinputb tmpGinputb = (TmpGinputb) inputBlockBeanCopy;
        if (infoBlockBeanCopy instanceof SuppInfoBean) {
            SuppInfoBean suppInfoBean = (SuppInfoBean) infoBlockBeanCopy;
            tmpGinputb.setPurAccId(suppInfoBean.getSuppId());
            tmpGinputb.setPurCurrId(suppInfoBean.getCurrId());
            // Purchase-side rates are looked up for the current date with type 'P', not for the
            // document date.
            tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), suppInfoBean.getCurrId(), new Date(), PURCHASE));
            tmpGinputb.setPurPrice(suppInfoBean.getListPrice());
            tmpGinputb.setPurDiscChr(suppInfoBean.getDiscChr());
            // purDiscNum is cleared rather than copied; only the discount text, list price and net
            // price come from the source.
            tmpGinputb.setPurDiscNum(null);
            tmpGinputb.setPurNetPrice(suppInfoBean.getNetPrice());
            tmpGinputb.setRemark(suppInfoBean.getPbRemark());
        } else if (infoBlockBeanCopy instanceof Hisgr) {
            Hisgr hisgr = (Hisgr) infoBlockBeanCopy;
            tmpGinputb.setPurAccId(hisgr.getSuppId());
            tmpGinputb.setPurCurrId(hisgr.getCurrId());
            tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), hisgr.getCurrId(), new Date(), PURCHASE));
            tmpGinputb.setPurPrice(hisgr.getListPrice());
            tmpGinputb.setPurDiscChr(hisgr.getDiscChr());
            tmpGinputb.setPurDiscNum(null);
            tmpGinputb.setPurNetPrice(hisgr.getNetPrice());
            // updateNameSetting comes from the SON application's UPDATENAME setting. With "Y",
            // name, model and remark are copied. Otherwise, with DESCCONT set to "Y", only the
            // name is copied, and only for a source line of type 'N'.
            if (YES.equals(updateNameSetting)) {
                tmpGinputb.setName(hisgr.getName());
                tmpGinputb.setModel(hisgr.getModel());
                tmpGinputb.setRemark(hisgr.getLineRemark());
            } else if (YES.equals(desccontSetting) && NONSTOCKWITHCODE.equals(hisgr.getLineType())) {
                tmpGinputb.setName(hisgr.getName());
            }
        } else if (infoBlockBeanCopy instanceof Hispo) {
            Hispo hispo = (Hispo) infoBlockBeanCopy;
            tmpGinputb.setPurAccId(hispo.getSuppId());
            tmpGinputb.setPurCurrId(hispo.getCurrId());
            tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), hispo.getCurrId(), new Date(), PURCHASE));
            tmpGinputb.setPurPrice(hispo.getListPrice());
            tmpGinputb.setPurDiscChr(hispo.getDiscChr());
            tmpGinputb.setPurDiscNum(null);
            tmpGinputb.setPurNetPrice(hispo.getNetPrice());
            // For purchase orders, "R" in UPDATENAME copies just the line remark.
            if (YES.equals(updateNameSetting)) {
                tmpGinputb.setName(hispo.getName());
                tmpGinputb.setModel(hispo.getModel());
                tmpGinputb.setRemark(hispo.getLineRemark());
            } else if ("R".equals(updateNameSetting)) {
                tmpGinputb.setRemark(hispo.getLineRemark());
            } else if (YES.equals(desccontSetting) && NONSTOCKWITHCODE.equals(hispo.getLineType())) {
                tmpGinputb.setName(hispo.getName());
            }
        } else if (infoBlockBeanCopy instanceof Hisinv) {
            Hisinv hisinv = (Hisinv) infoBlockBeanCopy;
            tmpGinputb.setListPrice(hisinv.getListPrice());
            tmpGinputb.setDiscChr(hisinv.getDiscChr());
            tmpGinputb.setDiscNum(hisinv.getDiscNum());
            tmpGinputb.setNetPrice(hisinv.getNetPrice());
            // The price book code records the source document: invoice doc id 123 gives "INVN123",
            // and the net price becomes pbPrice.
            tmpGinputb.setPbCode("INVN" + hisinv.getDocId());
            tmpGinputb.setPbPrice(hisinv.getNetPrice());
            if (YES.equals(updateNameSetting)) {
                tmpGinputb.setName(hisinv.getName());
                tmpGinputb.setModel(hisinv.getModel());
                tmpGinputb.setRemark(hisinv.getLineRemark());
            }
        } else if (infoBlockBeanCopy instanceof Hisso) {
            Hisso hisso = (Hisso) infoBlockBeanCopy;
            tmpGinputb.setListPrice(hisso.getListPrice());
            tmpGinputb.setDiscChr(hisso.getDiscChr());
            tmpGinputb.setDiscNum(hisso.getDiscNum());
            tmpGinputb.setNetPrice(hisso.getNetPrice());
            // Sales order history uses the prefix "SON".
            tmpGinputb.setPbCode("SON" + hisso.getDocId());
            tmpGinputb.setPbPrice(hisso.getNetPrice());
            if (YES.equals(updateNameSetting)) {
                tmpGinputb.setName(hisso.getName());
                tmpGinputb.setModel(hisso.getModel());
                tmpGinputb.setRemark(hisso.getLineRemark());
            }
        } else if (infoBlockBeanCopy instanceof Hisquot) {
            Hisquot hisquot = (Hisquot) infoBlockBeanCopy;
            tmpGinputb.setListPrice(hisquot.getListPrice());
            tmpGinputb.setDiscChr(hisquot.getDiscChr());
            tmpGinputb.setDiscNum(hisquot.getDiscNum());
            tmpGinputb.setNetPrice(hisquot.getNetPrice());
            // Quotation history uses the prefix "QUOTN".
            tmpGinputb.setPbCode("QUOTN" + hisquot.getDocId());
            tmpGinputb.setPbPrice(hisquot.getNetPrice());
            if (YES.equals(updateNameSetting)) {
                tmpGinputb.setName(hisquot.getName());
                tmpGinputb.setModel(hisquot.getModel());
                tmpGinputb.setRemark(hisquot.getLineRemark());
            }
        } else if (infoBlockBeanCopy instanceof SellingPriceBean) {
            // The selling price row also brings the minimum price and its own price book code and
            // price.
            SellingPriceBean sellingPriceBean = (SellingPriceBean) infoBlockBeanCopy;
            tmpGinputb.setListPrice(sellingPriceBean.getListPrice());
            tmpGinputb.setDiscChr(sellingPriceBean.getDiscChr());
            tmpGinputb.setDiscNum(sellingPriceBean.getDiscNum());
            tmpGinputb.setNetPrice(sellingPriceBean.getNetPrice());
            tmpGinputb.setMinPrice(sellingPriceBean.getMinPrice());
            tmpGinputb.setPbCode(sellingPriceBean.getPbCode());
            tmpGinputb.setPbPrice(sellingPriceBean.getPbPrice());
        }

        // This is the same calculation as CustomizeXMarginAutomator, but it uses docCurrRate from
        // initialize. A missing net price counts as 0 and a missing purchase rate as 1. With
        // MARGIN not "A", net 50 and purchase 40 at rates of 1 give 10 * 100 / 50 = 20.00.
        String marginFlg = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
        Character lineType = tmpGinputb.getLineType();
        // Lines of type 'S' keep their margin unchanged, just as the automator skips them.
        if (!STOCK_ITEM.equals(lineType)) {
            BigDecimal netPrice = tmpGinputb.getNetPrice() == null ? 
                ZERO : tmpGinputb.getNetPrice();
            BigDecimal purNetPrice = tmpGinputb.getPurNetPrice() == null ? 
                ZERO : tmpGinputb.getPurNetPrice();
            BigDecimal purCurrRate = tmpGinputb.getPurCurrRate() == null ? 
                ONE : tmpGinputb.getPurCurrRate();
            
            BigDecimal margin;
            // A zero purchase price yields a margin of 0 in both modes, which also avoids dividing
            // by zero in the "A" mode.
            if (purNetPrice == null || purNetPrice.compareTo(ZERO) == 0) {
                margin = ZERO;
            } else if ("A".equals(marginFlg)) {
                margin = netPrice.multiply(docCurrRate).subtract(
                        purNetPrice.multiply(purCurrRate == null ? 
                            docCurrRate : purCurrRate)).multiply(
                        new BigDecimal(100)).divide(purNetPrice.multiply(
                            purCurrRate == null ? 
                            docCurrRate : purCurrRate), 2, RoundingMode.HALF_UP);
            } else if (netPrice != null && netPrice.compareTo(ZERO) != 0) {
                // Sale-based mode divides by the converted net price, so it runs only when that
                // price is non-zero; otherwise the margin is 0.
                margin = netPrice.multiply(docCurrRate).subtract(
                        purNetPrice.multiply(purCurrRate == null ? 
                            docCurrRate : purCurrRate)).multiply(
                        new BigDecimal(100)).divide(netPrice.multiply(
                        docCurrRate), 2, RoundingMode.HALF_UP);
            } else {
                margin = ZERO;
            }
            tmpGinputb.setMargin(margin);
        }
    }

    /**
     * Lets the user pick rows in GINPUTBTransferDialog and turns each checked row that has a
     * non-blank NAME into a new non-stock line. It returns the new lines, an empty list when the
     * dialog is cancelled or nothing is checked, and null when there is no destination bean or an
     * error occurs.
     */
    private List<Object> doCreateCustomInsertObjects() {

        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (destinationBean == null) {
                return null;
            }
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            // The context array is cleared once the customer, currency and document date have been
            // read from it.
            Arrays.fill(valueContexts, null);

            List<Object> customInsertObjects = new ArrayList<Object>();

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("CUST_ID", custId);
            parameters.put("CURR_ID", currId);
            parameters.put("ACTION_TYPE", ACTION_TRANSFER);
            // The dialog receives the header customer and currency, with ACTION_TRANSFER as the
            // action type, and its results are read as soon as setVisible returns.
            GINPUTBTransferDialog transferDialog = new GINPUTBTransferDialog(applicationHomeVariable, parameters);
            transferDialog.setLocationRelativeTo(null);
            transferDialog.setVisible(true);
            if (!transferDialog.isCancelled() && !transferDialog.getCheckedColumnToValueMapping().isEmpty()) {
                for (Map<String, Object> columnToValueMapping : transferDialog.getCheckedColumnToValueMapping()) {
                    String stkName = (columnToValueMapping.get("NAME") == null ? 
                        null : (String) columnToValueMapping.get("NAME"));
                    // Numeric cells are parsed after their commas are removed, so "1,250.50"
                    // becomes 1250.50. Missing prices and discounts become 0, and a missing
                    // purchase unit ratio becomes 1.
                    BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") == null ? 
                        BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")));
                    BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") == null ? 
                        BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")));
                    BigDecimal discNum = (columnToValueMapping.get("DISC_NUM") == null ? 
                        BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")));
                    String discChr = (columnToValueMapping.get("DISC_CHR") == null ? 
                        null : (String) columnToValueMapping.get("DISC_CHR"));
                    String purAccId = (columnToValueMapping.get("PUR_ACC_ID") == null ? 
                        null : (String) columnToValueMapping.get("PUR_ACC_ID"));
                    // A row without a purchase currency gets the home currency of the home
                    // organisation.
                    String purCurrId = (columnToValueMapping.get("PUR_CURR_ID") == null ? 
                        EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : (String) columnToValueMapping.get("PUR_CURR_ID"));
                    BigDecimal purPrice = (columnToValueMapping.get("PUR_PRICE") == null ? 
                        BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")));
                    BigDecimal purDiscNum = (columnToValueMapping.get("PUR_DISC_NUM") == null ? 
                        BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", "")));
                    BigDecimal purNetPrice = (columnToValueMapping.get("PUR_NET_PRICE") == null ? 
                        BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", "")));
                    BigDecimal purUomRatio = (columnToValueMapping.get("PUR_UOM_RATIO") == null ? 
                        BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")));
                    String purUom = (columnToValueMapping.get("PUR_UOM") == null ? 
                        null : (String) columnToValueMapping.get("PUR_UOM"));
                    String purDiscChr = (columnToValueMapping.get("PUR_DISC_CHR") == null ? 
                        null : (String) columnToValueMapping.get("PUR_DISC_CHR"));
                    String uomId = (columnToValueMapping.get("UOM_ID") == null ? 
                        null : (String) columnToValueMapping.get("UOM_ID"));

                    // Rows with a blank or missing NAME are skipped, because a non-stock line has
                    // no stock code to identify it.
                    if (stkName != null && !"".equals(stkName.trim())) {
                        TmpGinputb tmpGinputb = new TmpGinputb();
                        //general
                        tmpGinputb.setLineType(NONSTOCK);
                        // The line type is 'M' with no PLU or stock code, and quantities are fixed
                        // at one unit.
                        tmpGinputb.setPluId(null);
                        tmpGinputb.setStkId(null);
                        tmpGinputb.setName(stkName);
                        tmpGinputb.setModel((columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL")));
                        tmpGinputb.setUomQty(BigDecimal.ONE);
                        tmpGinputb.setUom((columnToValueMapping.get("UOM") == null ? null : (String) columnToValueMapping.get("UOM")));
                        tmpGinputb.setUomRatio((columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""))));
                        tmpGinputb.setStkQty(BigDecimal.ONE);
                        tmpGinputb.setUomId(uomId);
                        //selling information
                        tmpGinputb.setListPrice(listPrice);
                        tmpGinputb.setNetPrice(netPrice);
                        tmpGinputb.setDiscChr(discChr);
                        tmpGinputb.setDiscNum(discNum);
                        //volume and unit weight
                        tmpGinputb.setVolumn((columnToValueMapping.get("VOLUMN") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",", ""))));
                        tmpGinputb.setUnitWeight((columnToValueMapping.get("UNIT_WEIGHT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", ""))));
                        tmpGinputb.setUnitWeightUom((columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? null : columnToValueMapping.get("UNIT_WEIGHT_UOM").toString()));

                        //purchase information
                        tmpGinputb.setPurStkQty(BigDecimal.ONE);
                        tmpGinputb.setPurUom(purUom);
                        tmpGinputb.setPurUomId(uomId);
                        tmpGinputb.setPurUomRatio(purUomRatio);
                        // The purchase unit quantity is 1 divided by the ratio, truncated to nine
                        // places, so a ratio of 3 gives 0.333333333. A zero ratio throws, the
                        // method logs the error, and it returns null.
                        tmpGinputb.setPurUomQty(BigDecimal.ONE.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN));
                        tmpGinputb.setPurAccId(purAccId);
                        tmpGinputb.setPurCurrId(purCurrId);
                        // The purchase rate uses the document date with type 'P', unlike
                        // doOverwriteValues, which uses the current date.
                        tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, PURCHASE));
                        tmpGinputb.setPurPrice(purPrice);
                        tmpGinputb.setPurDiscChr(purDiscChr);
                        tmpGinputb.setPurDiscNum(purDiscNum);
                        tmpGinputb.setPurNetPrice(purNetPrice);
                        // The store is the location's default, not a per-stock default.
                        tmpGinputb.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
                        customInsertObjects.add(tmpGinputb);
                    }
                }
            }

            return customInsertObjects;

        } catch (Throwable throwable) {
            LOG.error("error inserting", throwable);
            return null;
        }

    }

    /**
     * A custom price refresh applies only to TmpGinputb lines without a stock code, which are the
     * non-stock lines created by the custom insert.
     */
    private boolean doIsCustomUpdateApplicable(Object inputBlockBeanCopy) {
        if (!(inputBlockBeanCopy instanceof TmpGinputb)) {
            return false;
        }
        TmpGinputb tmpGinputb = (TmpGinputb) inputBlockBeanCopy;
        String stkId = tmpGinputb.getStkId();
        return stkId == null || stkId.isEmpty();
    }

    /**
     * Opens the transfer dialog in refresh-price mode and copies prices from the last checked row
     * into the given line.
     */
    private void doCustomUpdate(Object inputBlockBeanCopy) {

        try {
            if (!(inputBlockBeanCopy instanceof TmpGinputb)) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (destinationBean == null) {
                return;
            }
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            Arrays.fill(valueContexts, null);
            TmpGinputb tmpGinputb = (TmpGinputb) inputBlockBeanCopy;

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("CUST_ID", custId);
            parameters.put("CURR_ID", currId);
            parameters.put("ACTION_TYPE", ACTION_REFRESHPRICE);
            // The dialog gets the same customer and currency parameters as the insert, with
            // ACTION_REFRESHPRICE as the action type.
            GINPUTBTransferDialog transferDialog = new GINPUTBTransferDialog(applicationHomeVariable, parameters);
            transferDialog.setLocationRelativeTo(null);
            transferDialog.setVisible(true);

            if (transferDialog.isCancelled() || transferDialog.getCheckedColumnToValueMapping().isEmpty()) {
                return;
            }
            // When several rows are checked, only the last one is used.
            Map<String, Object> lastColumnToValueMapping = transferDialog.getCheckedColumnToValueMapping().get(transferDialog.getCheckedColumnToValueMapping().size() - 1);


            BigDecimal recKey = tmpGinputb.getRecKey();
            // A line without a recKey is left unchanged even when a row was chosen.
            if (recKey != null) {
                BigDecimal listPrice = (lastColumnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")));
                BigDecimal netPrice = (lastColumnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")));
                // Here a missing discount falls back to the system defaults, whereas the custom
                // insert uses 0 and null.
                BigDecimal discNum = (lastColumnToValueMapping.get("DISC_NUM") == null ? EpbCommonSysUtility.getDefDiscNum() : new BigDecimal(lastColumnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")));
                String discChr = (lastColumnToValueMapping.get("DISC_CHR") == null ? EpbCommonSysUtility.getDefDiscChr() : lastColumnToValueMapping.get("DISC_CHR").toString());
                String purAccId = (lastColumnToValueMapping.get("PUR_ACC_ID") == null ? null : (String) lastColumnToValueMapping.get("PUR_ACC_ID"));
                String purCurrId = (lastColumnToValueMapping.get("PUR_CURR_ID") == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : (String) lastColumnToValueMapping.get("PUR_CURR_ID"));
                BigDecimal purPrice = (lastColumnToValueMapping.get("PUR_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("PUR_PRICE").toString().replaceAll(",", "")));
                BigDecimal purDiscNum = (lastColumnToValueMapping.get("PUR_DISC_NUM") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("PUR_DISC_NUM").toString().replaceAll(",", "")));
                BigDecimal purNetPrice = (lastColumnToValueMapping.get("PUR_NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(lastColumnToValueMapping.get("PUR_NET_PRICE").toString().replaceAll(",", "")));
                String purDiscChr = (lastColumnToValueMapping.get("PUR_DISC_CHR") == null ? null : (String) lastColumnToValueMapping.get("PUR_DISC_CHR"));

                tmpGinputb.setListPrice(listPrice);
                tmpGinputb.setDiscChr(discChr);
                tmpGinputb.setDiscNum(discNum);
                tmpGinputb.setNetPrice(netPrice);

                // The purchase side is overwritten only when the row names a supplier, so a row
                // without PUR_ACC_ID refreshes only the sale prices.
                if (purAccId != null && purAccId.length() != 0) {
                    tmpGinputb.setPurAccId(purAccId);
                    tmpGinputb.setPurCurrId(purCurrId);
                    tmpGinputb.setPurCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, PURCHASE));
                    tmpGinputb.setPurPrice(purPrice);
                    tmpGinputb.setPurDiscChr(purDiscChr);
                    tmpGinputb.setPurDiscNum(purDiscNum);
                    tmpGinputb.setPurNetPrice(purNetPrice);
                }



            }


        } catch (Throwable throwable) {
            LOG.error("error updating", throwable);
        }

    }

    /**
     * Returns the DEFQTY application setting as a number. A missing or empty setting gives 1, and
     * so does an unparsable value, because the NumberFormatException is swallowed. For example,
     * "2" gives 2.
     */
    private BigDecimal getDefQty() {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            String defqtySetting = BusinessUtility.getAppSetting(applicationHome, "DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return BigDecimal.ONE;
            } else {
                return new BigDecimal(defqtySetting);
            }
        } catch (Throwable throwable) {
        }

        return BigDecimal.ONE;

    }

    private List<String> getRecKeys(int numerOfRecKeys) {

        try {

            //get reckeys
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            // A null reply means the web service could not be reached. The user is told, and null
            // makes the caller abort confirmation.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // Any message id other than "OK" is shown to the user in formatted form and also
            // returns null.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // The list is expected to hold the requested number of keys, and doConfirmInput checks
            // that size.
            return returnValueManager.getManyRecKey();
            //end get reckeys

        } catch (Throwable throwable) {
            // Exceptions are logged at the global logging level and shown to the user, and the
            // method returns null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;

    }

    /**
     * Fills values with the LINE_NO of every existing line of the destination document, read from
     * the table named after the template class. setupInputBlock relies on this to seed the
     * line-number calculator.
     */
    public void getLineNoList() {
        try {

            // Clearing first means a repeated call never mixes old numbers with new ones.
            values.clear();

            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Arrays.fill(valueContexts, null);
            // The destination's recKey is parsed as an integer and bound to MAS_REC_KEY.
            BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            String sampleTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT LINE_NO FROM ");
            stringBuilder.append(sampleTableName);
            stringBuilder.append(" WHERE MAS_REC_KEY = ?");
            String sql = stringBuilder.toString();
            //GET ROWSETS
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{destinationRecKey});
            // With no rows, values holds a single 0, so the calculator still exists and the first
            // new line becomes 1.
            if (rowSets == null || rowSets.isEmpty()) {
                values.add(ZERO);
                return;
            }
            for (RowSet rowSet : rowSets) {
                while (rowSet.next()) {

                    // Null LINE_NO values are skipped. Non-null values are cast to BigDecimal.
                    Object value = rowSet.getObject(1);
                    if (value != null) {
                        values.add((BigDecimal) value);
                    }
                }
            }
            // If every row had a null line number, values also gets a single 0.
            if (values.isEmpty()) {
                values.add(ZERO);
            }
            //end GET ROWSETS


        } catch (Exception ex) {
            LOG.error("error getting line NO", ex);
            // On any error values is emptied, so setupInputBlock creates no calculator.
            values.clear();
        }

    }

    /**
     * Prepares every positive and negative line for the server, then pushes them on a worker
     * thread while a modal progress dialog blocks the caller. It returns true only if the push
     * succeeds and the destination reload completes; validation failures, key shortages and errors
     * return false.
     */
    private boolean doConfirmInput(List<Object> positiveObjects, List<Object> negativeObjects) {

        try {

            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Arrays.fill(valueContexts, null);
            // The destination key becomes tarRecKey on every line and is also used later to
            // re-read the lines and the header.
            BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            ApplicationHome applicationHome = super.getApplicationHome();
            String userId = applicationHome.getUserId();
            // allObjects lists the positive lines first, then the negative ones. The checks below
            // use contains on the original lists to tell which list a line came from.
            List<Object> allObjects = new ArrayList<Object>();
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);
            BigInteger recKeyRef = null;

            if (isCustomizeInput) {
                Iterator iter = allObjects.iterator();
                while (iter.hasNext()) {
                    TmpGinputb tmpGinputb = (TmpGinputb) iter.next();
                    // Lines whose recKey equals 0 are dropped from allObjects but stay in the
                    // caller's lists.
                    if (BigDecimal.ZERO.compareTo(tmpGinputb.getRecKey()) == 0) {
                        iter.remove();
                    }
                }
                int size = 0;
                int index = 0;
                for (Object object : allObjects) {
                    TmpGinputb tmpGinputb = (TmpGinputb) object;
                    // Every positive line needs a name. The first one without a name stops
                    // confirmation, and its lineNo is shown to the user.
                    if (positiveObjects.contains(object)) {
                        if (tmpGinputb.getName() == null || tmpGinputb.getName().length() == 0) {
                            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EMPTY_NAME") + "->" + "lineNo=" + tmpGinputb.getLineNo(), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                            LOG.info("index:" + index++);
                            return false;
                        }
                    }
                    // A negative recKey marks a line that has no server key yet. These are counted
                    // so that all the keys can be fetched in one call.
                    BigDecimal oldRecKey = tmpGinputb.getRecKey();
                    if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        ++size;
                    }
                }
                List<String> recKeys = (size == 0 ? null : getRecKeys(size));
                // If keys were needed but the service returned none, or a different number,
                // nothing is pushed.
                if (size != 0 && (recKeys == null || recKeys.size() != size)) {
                    return false;
                }
                for (Object object : allObjects) {
                    TmpGinputb tmpGinputb = (TmpGinputb) object;

                    BigDecimal oldRecKey = tmpGinputb.getRecKey();
                    // Negative lines that never had a server key are skipped entirely. Every other
                    // line is stamped with site, target app, target key and user, and flagged for
                    // deletion when it is negative.
                    if (!negativeObjects.contains(object) || BigDecimal.ZERO.compareTo(oldRecKey) <= 0) {
                        tmpGinputb.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                        tmpGinputb.setTarAppCode(destinationAppCode);
                        tmpGinputb.setTarRecKey(destinationRecKey);
                        tmpGinputb.setUserId(userId);

                        tmpGinputb.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');

                        // The first stamped line fixes recKeyRef, using its new key or its
                        // existing one, and every later line shares it. For keys -1, -2 and 500,
                        // the first two receive fetched keys K1 and K2, and all three get
                        // recKeyRef K1.
                        if (recKeyRef == null) {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                                tmpGinputb.setRecKey(newRecKey);
                                recKeyRef = newRecKey.toBigInteger();
                            } else {
                                recKeyRef = oldRecKey.toBigInteger();
                            }
                        } else {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                                tmpGinputb.setRecKey(newRecKey);
                            }
                        }
                        tmpGinputb.setRecKeyRef(recKeyRef);
                    }
                }
            } else {

                // Without GINPUTEXIT, lines are stamped the same way, but a fresh key is fetched
                // only for the first stamped line, one key per call. Later lines keep their recKey
                // and only take recKeyRef.
                for (Object object : allObjects) {
                    TmpGinputb tmpGinputb = (TmpGinputb) object;

                    BigDecimal oldRecKey = tmpGinputb.getRecKey();
                    if (!negativeObjects.contains(object) || BigDecimal.ZERO.compareTo(oldRecKey) <= 0) {
                        tmpGinputb.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                        tmpGinputb.setTarAppCode(destinationAppCode);
                        tmpGinputb.setTarRecKey(destinationRecKey);
                        tmpGinputb.setUserId(userId);

                        tmpGinputb.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');

                        if (recKeyRef == null) {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                String newRecKeyString = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                                BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                                tmpGinputb.setRecKey(newRecKey);
                                recKeyRef = newRecKey.toBigInteger();
                            } else {
                                recKeyRef = oldRecKey.toBigInteger();
                            }
                        }
                        tmpGinputb.setRecKeyRef(recKeyRef);
                    }
                }

            }


            JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(Action.NAME);
            // The dialog is modal, so setVisible below blocks the caller until the worker disposes
            // it. DO_NOTHING_ON_CLOSE stops the user from closing it early.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // A one-element array lets the anonymous worker report success back to this method.
            final boolean[] result = new boolean[]{false};

            final Thread thread = new Thread(new Runnable() {

                public void run() {
                    try {
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));
                        {
                            // All stamped lines, including deletions, are sent in one call. If the
                            // server gives no usable response or a negative one, the worker
                            // returns and result stays false.
                            Properties responseProperties =
                                EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(),
                                        applicationHome.getAppCode(),
                                        applicationHome.getOrgId(),
                                        applicationHome.getLocId(),
                                        applicationHome.getUserId(),
                                        allObjects);
                            if (!EPBRemoteFunctionCall.isResponsive(responseProperties)) {
                                return;
                            }
                            if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                                return;
                            }
                            // refresh the pushed lines with what the server saved
                            if (isCustomizeInput && allObjects != null && !allObjects.isEmpty()) {
                                // In GINPUTEXIT mode, the saved lines are read back by
                                // MAS_REC_KEY, and each pushed positive line takes every property
                                // it shares with the saved row of the same recKey, except "class".
                                String lineTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("SELECT * FROM ");
                                stringBuilder.append(lineTableName);
                                stringBuilder.append(" WHERE MAS_REC_KEY = ?");
                                String sql = stringBuilder.toString();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{destinationRecKey}, templateClass);

                                for (Object object : allObjects) {
                                    TmpGinputb tmpGinputb = (TmpGinputb) object;
                                    if (!positiveObjects.contains(object)) {
                                        continue;
                                    }
                                    BigDecimal recKey = tmpGinputb.getRecKey();
                                    Object line = null;
                                    for (Object entity : entities) {
                                        // Every entity is scanned, so if two saved rows share a
                                        // recKey, the last one wins.
                                        if (recKey.compareTo((BigDecimal) PropertyUtils.getProperty(entity, PROPERTY_REC_KEY)) == 0) {
                                            line = entity;
                                        }
                                    }
                                    if (line == null) {
                                        continue;
                                    }
                                    Map description = PropertyUtils.describe(tmpGinputb);
                                    Map solineMeta = PropertyUtils.describe(line);
                                    for (Object key : description.keySet()) {
                                        String fieldName = (String) key;
                                        if (SKIPPING_PROPERTY.equals(fieldName)) {
                                            continue;
                                        }
                                        if (solineMeta.containsKey(fieldName)) {
                                            BeanUtils.setProperty(tmpGinputb, fieldName, PropertyUtils.getProperty(line, fieldName));
                                        }
                                    }
                                }
                                // The caller's lists are then replaced by a single negative line
                                // whose recKey is 0.
                                entities.clear();
                                positiveObjects.clear();
                                negativeObjects.clear();
                                TmpGinputb tmpGinputb = new TmpGinputb();
                                tmpGinputb.setRecKey(BigDecimal.ZERO);
                                negativeObjects.add(tmpGinputb);


                            }

                        }
                        //GET ROWSET

                        String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                        // The destination header is re-read by REC_KEY, and each bean property is
                        // filled from the column with the matching database-style name.
                        String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // The header is copied only when exactly one row set comes back and it has
                        // a row; otherwise the bean keeps its values, but the result is still
                        // true.
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            Map description = PropertyUtils.describe(destinationBean);
                            for (Object key : description.keySet()) {
                                String fieldName = (String) key;
                                if (SKIPPING_PROPERTY.equals(fieldName)) {
                                    continue;
                                }
                                String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                Object value = rowSets.get(0).getObject(columnName);
                                BeanUtils.setProperty(destinationBean, fieldName, value);
                            }
                            rowSets.clear();
                        }
                        // This is reached only after the push succeeded and the reload ran without
                        // throwing.
                        result[0] = true;
                        //END GET ROWSET

                    } catch (Throwable throwable) {
                        LOG.error("error transferring", throwable);
                    } finally {
                        // Disposing the dialog in finally unblocks setVisible in the calling
                        // thread whether the push succeeded or failed. allObjects is the combined
                        // list built above, not one of the caller's lists.
                        progressDialog.dispose();
                        allObjects.clear();
                    }
                }
            });

            // The worker starts only once the modal dialog is open, so the dialog is showing
            // before any work begins and its dispose cannot come before setVisible.
            progressDialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);

            // By this point the modal dialog has closed, so the worker has finished and result
            // holds its outcome.
            return result[0];


        } catch (Throwable throwable) {
            LOG.error("error transferring", throwable);
        }
        return false;

    }
    private static final Log LOG = LogFactory.getLog(QuotnB2bInputAction.class);
    /**
     * BeanUtils describe maps include the "class" entry, which must never be copied back.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_SALETYPE_ID = "saletypeId";
    private static final String PROPERTY_SUOM_ID = "suomId";
    private static final String PROPERTY_PUOM_ID = "puomId";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MODEL = "model";
    private static final String PROPERTY_STKATTR1_ID = "stkattr1Id";
    private static final String PROPERTY_STKATTR2_ID = "stkattr2Id";
    private static final String PROPERTY_STKATTR3_ID = "stkattr3Id";
    private static final String PROPERTY_STKATTR4_ID = "stkattr4Id";
    private static final String PROPERTY_STKATTR5_ID = "stkattr5Id";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_LIST_PRICE = "listPrice";
    private static final String PROPERTY_DISC_CHR = "discChr";
    private static final String PROPERTY_DISC_NUM = "discNum";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_PB_CODE = "pbCode";
    private static final String PROPERTY_PB_PRICE = "pbPrice";
    private static final String PROPERTY_LINE_REMARK = "lineRemark";
    /**
     * The 'P' rate type passed to BusinessUtility.getCurrRate for purchase currencies.
     */
    private static final Character PURCHASE = new Character('P');
    private static final Character STOCKITEM = new Character('S');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String KG = "Kg";
    private static final String CONNECTOR = " - ";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    /**
     * Pick types chosen in applyDefaults from the selected bean's class.
     */
    private static final int PICK_STKMAS = 0;//stkmas
    private static final int PICK_SALES = 1;//QUOTN SON INVN
    private static final int PICK_PURCHASE = 2;//PO GR
    /**
     * Action types sent to GINPUTBTransferDialog under ACTION_TYPE.
     */
    public static final int ACTION_REFRESHPRICE = 0;
    public static final int ACTION_TRANSFER = 1;
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * Line type 'N' is compared with history line types for the DESCCONT name copy. 'M' is the
     * type given to custom non-stock lines, and 'S' is the stock item type that margin
     * recalculation skips.
     */
    private static final Character NONSTOCKWITHCODE = 'N';
    private static final Character NONSTOCK = 'M';
    private static final Character STOCK_ITEM = 'S';
    /**
     * Settings read once in the constructor, so a change takes effect only for a new action
     * instance.
     */
    private final String stkNameSetting;
    private final String updateNameSetting;
    private final String desccontSetting;
    private final String pbSuppIdSetting;
    private final String autoPurPriceSetting;
    private final BigDecimal defqty;
    /**
     * True when GINPUTEXIT is "Y". It selects the custom confirmation path and the batch key
     * assignment.
     */
    private final boolean isCustomizeInput;
    private final String destinationAppCode;
    /**
     * The class of the client's recovering block. Its simple name, converted to database style,
     * names the line table queried for line numbers and saved lines.
     */
    private final Class templateClass;
    /**
     * Starts at ONE and is replaced by initialize with the destination's currency rate.
     */
    private BigDecimal docCurrRate = ONE;
    /**
     * Stays null when getLineNoList leaves values empty; applyDefaults then sets no line number.
     */
    private MaxCalculator maxLineNoCalculator;
    /**
     * Filled by getLineNoList and shared by reference with the line-number calculator.
     */
    private final List<Number> values = new ArrayList<Number>();
    /**
     * Messages and the action name come from the "quotn" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
    private final InputAdapter inputAdapter;

    public QuotnB2bInputAction(View clientDocumentView, Block clientRecoveringSampleBlock, Properties clientConfig, String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig, destinationAppCode);
        this.destinationAppCode = destinationAppCode;
        // Taken from the recovering block, so the same line table is used for reading line numbers
        // and saved lines.
        templateClass = clientRecoveringSampleBlock.getTemplateClass();
        isCustomizeInput = YES.equals(BusinessUtility.getSetting("GINPUTEXIT"));
        ApplicationHome applicationHome = super.getApplicationHome();
        stkNameSetting = BusinessUtility.getAppSetting(applicationHome, "STKNAME");
        // UPDATENAME is read from the SON application at this location and organisation, not from
        // this action's own app code.
        updateNameSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "UPDATENAME");
        desccontSetting = BusinessUtility.getAppSetting(applicationHome, "DESCCONT");
        // PBSUPPID and AUTOPURPRICE use this action's own app code with the current location and
        // organisation.
        pbSuppIdSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
        autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");

        // Each adapter callback delegates to a private method. Custom insert and custom update are
        // always offered, while custom confirmation is offered only when GINPUTEXIT is "Y".
        inputAdapter = new InputAdapter() {

            public boolean isOverwriteValuesSupported(Block infoBlock) {
                return doIsOverwriteValuesSupported(infoBlock);
            }

            public void overwriteValues(Object inputBlockBeanCopy, Object infoBlockBeanCopy) {
                doOverwriteValues(inputBlockBeanCopy, infoBlockBeanCopy);
            }

            public boolean isCustomInsertSupported() {
                return true;
            }

            public List<Object> createCustomInsertObjects() {
                return doCreateCustomInsertObjects();
            }

            public boolean isCustomUpdateSupported() {
                return true;
            }

            public boolean isCustomUpdateApplicable(Object inputBlockBeanCopy) {
                return doIsCustomUpdateApplicable(inputBlockBeanCopy);
            }

            public void customUpdate(Object inputBlockBeanCopy) {
                doCustomUpdate(inputBlockBeanCopy);
            }

            public boolean isCustomConfirm() {
                return isCustomizeInput;
            }

            // The framework passes negative lines first; the call swaps them into doConfirmInput's
            // positive-then-negative order.
            public boolean customConfirm(List<Object> negativeObjects, List<Object> positiveObjects) {
                return doConfirmInput(positiveObjects, negativeObjects);
            }
        };

        // postInit runs after inputAdapter is assigned, and defqty is read last, before any
        // defaults can be applied.
        postInit();
        defqty = getDefQty();
    }

    /**
     * No main or detail info block is supplied; the info blocks come only from setupInfoBlocks.
     */
    public Block getMainInfoBlock() {
        return null;
    }

    public Block getDetailInfoBlock() {
        return null;
    }
}
