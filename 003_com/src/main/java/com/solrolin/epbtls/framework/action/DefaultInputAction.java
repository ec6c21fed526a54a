/*
 * Runs a generic line-entry dialog that adds stock lines to a destination document, and its
 * behaviour is chosen from the destination app code given to the constructor. The constructor
 * sorts that code into sales, purchase, inventory or other input and records which history views
 * the user may open. setupFilterBlock, setupInputBlock and setupInfoBlocks then build the stock
 * search grid, the editable TmpGinput grid and the side panels from that choice. applyDefaults
 * fills each typed or picked line, numbering it from the line numbers getLineNoList loads and
 * pricing it through the selling, purchase or inventory price lookups. On confirm, doConfirmInput
 * assigns record keys, checks PLUs and pushes the lines from a worker thread behind a modal
 * progress dialog, then reloads the destination header; it is reached from confirmInput or, when
 * GINPUTEXIT is Y, through the InputAdapter.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Enqrns;
import com.bririren.beans.Hiscrn;
import com.bririren.beans.Hisdn;
import com.bririren.beans.Hisdrn;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisrnc;
import com.bririren.beans.Hisso;
import com.bririren.beans.InvStoreAttrMatrix;
import com.bririren.beans.InvStoreAttrSum;
import com.bririren.beans.Onorder;
import com.bririren.beans.Shipmentschedule;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.Invqty;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultMatrixAdapter;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.infothread.EnqrnsDBT;
import com.solrolin.epbtls.framework.action.infothread.HiscrnDBT;
import com.solrolin.epbtls.framework.action.infothread.HisdnDBT;
import com.solrolin.epbtls.framework.action.infothread.HisdrnDBT;
import com.solrolin.epbtls.framework.action.infothread.HisgrDBT;
import com.solrolin.epbtls.framework.action.infothread.HispoDBT;
import com.solrolin.epbtls.framework.action.infothread.HisquotDBT;
import com.solrolin.epbtls.framework.action.infothread.HisrncDBT;
import com.solrolin.epbtls.framework.action.infothread.HissoDBT;
import com.solrolin.epbtls.framework.action.infothread.InvStoreAttrBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.InvStoreAttrSumBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.InvqtyDBT;
import com.solrolin.epbtls.framework.action.infothread.OnorderDBT;
import com.solrolin.epbtls.framework.action.infothread.PbColorSwitch;
import com.solrolin.epbtls.framework.action.infothread.PurchasePriceBeanBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.SellingPriceBeanBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.ShipmentscheduleDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasAltDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasGinputDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasRetDBT;
import com.solrolin.epbtls.framework.action.infothread.StoreIdColorSwitch;
import com.solrolin.epbtls.framework.action.infothread.SuppInfoBeanBufferingThread;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.MaxCalculator;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.validator.PluIdValidator;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends InputAction and is also its own DefaultsApplier, so the input block calls back into
 * applyDefaults for every new row. Most state is final and fixed by the constructor. Only
 * destinationStoreId, maxLineNoCalculator and the contents of values change afterwards, while the
 * blocks are set up. The static srcCode is shared by every instance.
 */
public final class DefaultInputAction extends InputAction implements DefaultsApplier {

    /**
     * When GINPUTEXIT is Y, the adapter's customConfirm does the confirmation instead. In that
     * case this returns true at once and leaves both lists untouched. Otherwise doConfirmInput
     * runs the full stamp, check and push, and its result tells the caller whether the lines were
     * stored. Example: with customization off and a PLU that fails its check, the user sees a
     * message naming the PLU and this returns false.
     */
    public final boolean confirmInput(String destinationAppCode, Object destinationBean,
            List<Object> positiveObjects, List<Object> negativeObjects) {
        if (isCustomizeInput) {
            return true;
        } else {
            return doConfirmInput(positiveObjects, negativeObjects);
        }
    }

    /**
     * Builds the search grid over StkmasGinput rows loaded by StkmasGinputDBT; the user picks
     * stock from it. Every inherited value context is attached so the loader can see the
     * destination. The stock lookup list and the price privileges depend on destinationAppCode and
     * inputType, so both must already hold their values when this runs.
     */
    public final Block setupFilterBlock() {
        Block filterBlock = new Block(StkmasGinput.class, StkmasGinputDBT.class);
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            filterBlock.addValueContext(valueContexts);
        }
        // Display transforms from SystemConstantMarks and PQMarks are registered for the code
        // columns of the stock row. Removing one changes only how that column is shown, not the
        // value that is picked.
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
        // Lookup lists are keyed by property name. Both createUserId and lastupdateUserId share
        // the USER list, and suomId and uomId share STKUOM.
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
        // SBOOKINGN gets its own stock list whatever the input type. For every other destination
        // the list follows inputType, and the inventory and other types share the inventory list.
        if ("SBOOKINGN".equals(destinationAppCode)) {
            filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASBOOK());
        } else {
            if (INPUT_TYPE_SALES == inputType) {
                filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
            } else if (INPUT_TYPE_PURCHASE == inputType) {
                filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
            } else {
                filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
            }
        }
        // Adds a tooltip switch for the name column (PROPERTY_NAME is "name"), so long names can
        // be read without widening the column.
        filterBlock.addToolTipSwitch(new ColumnValueToolTipSwitch(PROPERTY_NAME));
        // Maps each price column to the privilege code that guards it. stdCost needs STDCOST for
        // QUOTN and SON and COSTPRICE for all other destinations. All four retail columns share
        // RETAILPRICE, and discount and net price share SALEPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode)) {
            securityControl.registerPrivilege("stdCost", "STDCOST");
        } else {
            securityControl.registerPrivilege("stdCost", "COSTPRICE");
        }
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        filterBlock.setSecurityControl(securityControl);
        // QUOTN and SON wrap the stock-image indication in a PbColorSwitch. Every other
        // destination uses the plain image switch.
        if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode)) {
            filterBlock.setIndicationSwitch(new StockImageIndicationSwitch(new PbColorSwitch()));
        } else {
            filterBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        }
        return filterBlock;
    }

    /**
     * Builds the editable grid of TmpGinput lines that become document lines. getLineNoList runs
     * first, so the line-number calculator is seeded before any row is defaulted. The block names
     * this object as its DefaultsApplier, so applyDefaults fills every new row. Read-only fields,
     * lookups, automators, validators and privileges are chosen from inputType, destinationAppCode
     * and several system settings.
     */
    public final Block setupInputBlock() {
        Block inputBlock = new Block(TmpGinput.class, null);
        getLineNoList();
        if (!values.isEmpty()) {
            maxLineNoCalculator = new MaxCalculator("lineNo");
            maxLineNoCalculator.setValues(values);
            inputBlock.addCalculator(maxLineNoCalculator);
        }
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContexts);
        }
        // Every TmpGinput property outside the list below becomes read-only, so a property added
        // to TmpGinput is locked unless it is named here. Example: stkattr1 and stkattr2 stay
        // editable while stkattr3 to stkattr5 are locked. actStkQty is not in the list, so it is
        // always read-only, even where it is visible.
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(TmpGinput.class);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            if (!"discChr".equals(fieldName) &&
                    !"expDlyDate".equals(fieldName) &&
                    !"lineNo".equals(fieldName) &&
                    !"lineRef".equals(fieldName) &&
                    !"lineType".equals(fieldName) &&
                    !"pluId".equals(fieldName) &&
                    !"stkId".equals(fieldName) &&
                    !"stkattr1".equals(fieldName) &&
                    !"stkattr2".equals(fieldName) &&
                    !"name".equals(fieldName) &&
                    !"model".equals(fieldName) &&
                    !"listPrice".equals(fieldName) &&
                    !"netPrice".equals(fieldName) &&
                    !"ref1".equals(fieldName) &&
                    !"ref2".equals(fieldName) &&
                    !"ref3".equals(fieldName) &&
                    !"ref4".equals(fieldName) &&
                    !"remark".equals(fieldName) &&
                    !"stkQty".equals(fieldName) &&
                    !"storeId".equals(fieldName) &&
                    !"taxId".equals(fieldName) &&
                    !"taxRate".equals(fieldName) &&
                    !"uom".equals(fieldName) &&
                    !"uomQty".equals(fieldName) &&
                    !"uomRatio".equals(fieldName) &&
                    !"actUomQty".equals(fieldName)) {
                inputBlock.registerReadOnlyFieldName(fieldName);
            }
        }
        // SBOOKINGN also locks the item identity, so its lines keep the pluId and stkId they were
        // given when picked from the filter.
        if ("SBOOKINGN".equals(destinationAppCode)) {
            inputBlock.registerReadOnlyFieldName("pluId");
            inputBlock.registerReadOnlyFieldName("stkId");
        }
        // A missing setting (null) or exactly N leaves uomRatio and stkQty editable. Any other
        // value, for example Y, locks both.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            inputBlock.registerReadOnlyFieldName("uomRatio");
            inputBlock.registerReadOnlyFieldName("stkQty");
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        // STKNAME is read as an app setting of the running application, not of the destination.
        // Only the exact value N locks model.
        String stkNameSetting = BusinessUtility.getAppSetting(applicationHome, "STKNAME");
        if ("N".equals(stkNameSetting)) {
            inputBlock.registerReadOnlyFieldName("model");
        }
        // The two stock-take apps lock uomQty and leave actUomQty editable, so counts go into
        // actUomQty. Every other running app hides both actUomQty and actStkQty. The test uses the
        // running app's code, not destinationAppCode.
        if ("INVTAKEN".equals(applicationHome.getAppCode()) || "INVTAKESLIPN".equals(applicationHome.getAppCode())) {
            inputBlock.registerReadOnlyFieldName("uomQty");
        } else {
            inputBlock.registerInvisibleFieldNames(new String[]{"actUomQty", "actStkQty"});
        }
        // These transforms cover the line type, store and first two attribute columns shown in the
        // input grid.
        inputBlock.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        inputBlock.addTransformSupport(PQMarks.Storemas_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        // The PLU and stock lookups follow the input type: sales lists, purchase lists, or the
        // inventory lists for inventory and other types.
        if (INPUT_TYPE_SALES == inputType) {
            inputBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        } else if (INPUT_TYPE_PURCHASE == inputType) {
            inputBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        } else {
            inputBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        }
        inputBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        // Automators are added in a fixed order. The document-wide automators come first. The last
        // three are set up by field name for the count columns actUomQty and actStkQty together
        // with uom, uomRatio and uomId.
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
        inputBlock.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr3AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr4AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr5AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomator("actUomQty", "uomRatio", "actStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomAutomator("uom", "uomRatio", "uomId", "actUomQty", "actStkQty"));
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomator("actUomQty", "uomRatio", "actStkQty"));
        // Tooltips are added for the name and remark columns, the two free-text columns most
        // likely to be cut off.
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch(PROPERTY_NAME));
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Registers this instance as the defaults source. This is how applyDefaults receives each
        // new TmpGinput row.
        inputBlock.setDefaultsApplier(DefaultInputAction.this);
        // The PluIdValidator code matches the PLU lookup list registered above for the same input
        // type. A typed PLU is therefore checked against the same set the lookup offers.
        if (INPUT_TYPE_SALES == inputType) {
            inputBlock.addValidator(new PluIdValidator("PLUMASSALECUST"));
        } else if (INPUT_TYPE_PURCHASE == inputType) {
            inputBlock.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        } else {
            inputBlock.addValidator(new PluIdValidator("PLUMASINV"));
        }
        // stkId is checked against STKMAS using the lookup bean the block already holds for stkId.
        // This line must come after the stkId LOV registration above, or getLOVBean would find
        // nothing to pass.
        inputBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", inputBlock.getLOVBean("stkId"), 2));
        // Purchase input guards every price column with PURPRICE, except retailNetPrice, which
        // needs RETAILPRICE. All other types use sales-side privileges, and for QUOTN and SON
        // stdCost is registered again with STDCOST after COSTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        if (INPUT_TYPE_PURCHASE == inputType) {
            securityControl.registerPrivilege("discNum", "PURPRICE");
            securityControl.registerPrivilege("discChr", "PURPRICE");
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            securityControl.registerPrivilege("lastPrice", "PURPRICE");
        } else {
            securityControl.registerPrivilege("listPrice", "LISTPRICE");
            securityControl.registerPrivilege("discNum", "SALEPRICE");
            securityControl.registerPrivilege("discChr", "SALEPRICE");
            securityControl.registerPrivilege("netPrice", "SALEPRICE");
            securityControl.registerPrivilege("stdCost", "COSTPRICE");
            if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode)) {
                securityControl.registerPrivilege("stdCost", "STDCOST");
            }
            securityControl.registerPrivilege("costPrice", "COSTPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        }
        // Only an explicit N for UOMREFSTK adds the two Stkuom checks, one tying uom to uomId and
        // one on uomId alone. A missing setting or any other value adds neither.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null) {
            if ("N".equals(uomRefStkSetting)) {
                inputBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
                inputBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
            }
        }
        inputBlock.setRequestFocusFieldName("stkId");
        inputBlock.setSecurityControl(securityControl);
        return inputBlock;
    }

    /**
     * Returns the shared InvStoreAttrSum block built by the field initializer. This is the same
     * instance that setupInfoBlocks places in the info map.
     */
    public Block getMainInfoBlock() {
        return invStoreAttrSumBlock;
    }

    /**
     * Returns the matrix block built in the constructor. This is the same instance that
     * setupInfoBlocks adds last to the info map.
     */
    public Block getDetailInfoBlock() {
        return invStoreAttrMatrixBlock;
    }

    /**
     * Returns the side panels in insertion order, which the LinkedHashMap keeps. First comes one
     * price panel chosen by input type, then the stock summary, then the optional blocks switched
     * on in EP_SYS_SETTING, and finally the matrix. History blocks are entered with true, all
     * others with false. At the end every block in the map receives all inherited value contexts.
     */
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<Block, Boolean>();
        // PRNN purchase input shows supplier info loaded by SuppInfoBeanBufferingThread. Other
        // purchase input shows purchase prices. Sales, inventory and other types all show selling
        // prices, under SALEPRICE rather than PURPRICE.
        if (INPUT_TYPE_PURCHASE == inputType && "PRNN".equals(destinationAppCode)) {
            Block suppInfoBlock = new Block(SuppInfoBean.class, SuppInfoBeanBufferingThread.class);
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("discNum", "PURPRICE");
            securityControl.registerPrivilege("discChr", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            suppInfoBlock.setSecurityControl(securityControl);
            infoBlocks.put(suppInfoBlock, false);
        } else if (INPUT_TYPE_PURCHASE == inputType) {
            Block purchasePriceBlock = new Block(PurchasePriceBean.class, PurchasePriceBeanBufferingThread.class);
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("discNum", "PURPRICE");
            securityControl.registerPrivilege("discChr", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            purchasePriceBlock.setSecurityControl(securityControl);
            infoBlocks.put(purchasePriceBlock, false);
        } else {
            Block sellingPriceBlock = new Block(SellingPriceBean.class, SellingPriceBeanBufferingThread.class);
            sellingPriceBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("listPrice", "SALEPRICE");
            securityControl.registerPrivilege("discNum", "SALEPRICE");
            securityControl.registerPrivilege("discChr", "SALEPRICE");
            securityControl.registerPrivilege("netPrice", "SALEPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("pbPrice", "SALEPRICE");
            sellingPriceBlock.setSecurityControl(securityControl);
            infoBlocks.put(sellingPriceBlock, false);
        }
        // Only INVTRNIN reads storeId1 from the destination header. For any other code
        // destinationStoreId keeps its current value, which starts as the empty string. A failed
        // read is logged, and the color switch below then gets the value already held.
        if ("INVTRNIN".equals(destinationAppCode)) {
            try {
                ValueContext[] valueContexts = super.getInputActionValueContexts();
                Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
                // Nulls the array entries once the destination bean has been taken from it.
                Arrays.fill(valueContexts, null);
                destinationStoreId = BeanUtils.getProperty(destinationBean, PROPERTY_STORE_ID1);
            } catch (Throwable t) {
                LOG.error("Failed to get store ID1", t);
            }
        }
        // The summary block's color switch is replaced on every call with one built from the
        // current store id. The summary block always enters the map, right after the price panel.
        invStoreAttrSumBlock.setIndicationSwitch(new StoreIdColorSwitch(destinationStoreId));
        infoBlocks.put(invStoreAttrSumBlock, false);
        // All history and optional blocks are built here whether or not they are shown. The
        // settings loop below decides which of them enter the map.
        Block hisquotBlock = new Block(Hisquot.class, HisquotDBT.class);
        hisquotBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisquotBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisquotBlock.addTransformSupport(PQMarks.Trade_Name());
        hisquotBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisquotBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisquotBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisquotBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisquotBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpState_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisquotBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisquotBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisquotBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisquotBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisquotBlock.addTransformSupport(PQMarks.Marking_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hisquotBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hisquotBlock.addTransformSupport(PQMarks.Projmas_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hisquotBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        hisquotBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // Cost and margin columns need COSTPRICE or TRNCOSTPRICE, and sales price and total
        // columns need SALEPRICE or LISTPRICE. The purchase-side columns need PURPRICE for SON and
        // QUOTN and COSTPRICE for all other destinations.
        DefaultSecurityControl hisquotSecurityControl = new DefaultSecurityControl();
        hisquotSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisquotSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("minPrice", "MINPRICE");

        hisquotSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");

        if ("SON".equals(destinationAppCode) || "QUOTN".equals(destinationAppCode)) {
            hisquotSecurityControl.registerPrivilege("purDiscChr", "PURPRICE");
            hisquotSecurityControl.registerPrivilege("purDiscNum", "PURPRICE");
            hisquotSecurityControl.registerPrivilege("purNetPrice", "PURPRICE");
            hisquotSecurityControl.registerPrivilege("purPrice", "PURPRICE");
        } else {
            hisquotSecurityControl.registerPrivilege("purDiscChr", "COSTPRICE");
            hisquotSecurityControl.registerPrivilege("purDiscNum", "COSTPRICE");
            hisquotSecurityControl.registerPrivilege("purNetPrice", "COSTPRICE");
            hisquotSecurityControl.registerPrivilege("purPrice", "COSTPRICE");
        }
        hisquotSecurityControl.registerPrivilege("oriDiscChr", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("oriDiscNum", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("totalDisc", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisquotSecurityControl.registerPrivilege("oriListPrice", "LISTPRICE");
        hisquotSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("oriNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("grandTotal", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("totalNet", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("totalTax", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        hisquotBlock.setSecurityControl(hisquotSecurityControl);
        // hissoBlock repeats hisquotBlock's transforms plus Docstatus_StatusFlg. Its purchase-side
        // columns follow the same SON and QUOTN split.
        Block hissoBlock = new Block(Hisso.class, HissoDBT.class);
        hissoBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        hissoBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hissoBlock.addTransformSupport(PQMarks.Storemas_Name());
        hissoBlock.addTransformSupport(PQMarks.EpUser_Name());
        hissoBlock.addTransformSupport(PQMarks.EpDept_Name());
        hissoBlock.addTransformSupport(PQMarks.Trade_Name());
        hissoBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hissoBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hissoBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hissoBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hissoBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hissoBlock.addTransformSupport(PQMarks.EpCity_Name());
        hissoBlock.addTransformSupport(PQMarks.EpState_Name());
        hissoBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hissoBlock.addTransformSupport(PQMarks.EpZone_Name());
        hissoBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hissoBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hissoBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hissoBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hissoBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hissoBlock.addTransformSupport(PQMarks.Marking_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hissoBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hissoBlock.addTransformSupport(PQMarks.Projmas_Name());
        hissoBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hissoBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        hissoBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hisoSecurityControl = new DefaultSecurityControl();
        hisoSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisoSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        if ("SON".equals(destinationAppCode) || "QUOTN".equals(destinationAppCode)) {
            hisoSecurityControl.registerPrivilege("purDiscChr", "PURPRICE");
            hisoSecurityControl.registerPrivilege("purDiscNum", "PURPRICE");
            hisoSecurityControl.registerPrivilege("purNetPrice", "PURPRICE");
            hisoSecurityControl.registerPrivilege("purPrice", "PURPRICE");
        } else {
            hisoSecurityControl.registerPrivilege("purDiscChr", "COSTPRICE");
            hisoSecurityControl.registerPrivilege("purDiscNum", "COSTPRICE");
            hisoSecurityControl.registerPrivilege("purNetPrice", "COSTPRICE");
            hisoSecurityControl.registerPrivilege("purPrice", "COSTPRICE");
        }
        hisoSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisoSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisoSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hissoBlock.setSecurityControl(hisoSecurityControl);
        // hisdnBlock and the three blocks after it (hisrnc, hisdrn, hiscrn) share one transform
        // list and one privilege map. Unlike hisquotBlock and hissoBlock, they drop
        // Supplier_PurAccName and register no purchase-side columns.
        Block hisdnBlock = new Block(Hisdn.class, HisdnDBT.class);
        hisdnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisdnBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisdnBlock.addTransformSupport(PQMarks.Trade_Name());
        hisdnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisdnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisdnBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisdnBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisdnBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpState_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisdnBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisdnBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisdnBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisdnBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisdnBlock.addTransformSupport(PQMarks.Marking_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hisdnBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hisdnBlock.addTransformSupport(PQMarks.Projmas_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hisdnSecurityControl = new DefaultSecurityControl();
        hisdnSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisdnSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisdnSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisdnSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisdnSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisdnBlock.setSecurityControl(hisdnSecurityControl);
        Block hisrncBlock = new Block(Hisrnc.class, HisrncDBT.class);
        hisrncBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisrncBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisrncBlock.addTransformSupport(PQMarks.Trade_Name());
        hisrncBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisrncBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisrncBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisrncBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisrncBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpState_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisrncBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisrncBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisrncBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisrncBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisrncBlock.addTransformSupport(PQMarks.Marking_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hisrncBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hisrncBlock.addTransformSupport(PQMarks.Projmas_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hisrncSecurityControl = new DefaultSecurityControl();
        hisrncSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisrncSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisrncSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisrncSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisrncSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisrncBlock.setSecurityControl(hisrncSecurityControl);
        Block hisdrnBlock = new Block(Hisdrn.class, HisdrnDBT.class);
        hisdrnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Trade_Name());
        hisdrnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisdrnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisdrnBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisdrnBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpState_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisdrnBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisdrnBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisdrnBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisdrnBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Marking_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hisdrnBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hisdrnBlock.addTransformSupport(PQMarks.Projmas_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hisdrnSecurityControl = new DefaultSecurityControl();
        hisdrnSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisdrnSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisdrnSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisdrnSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisdrnSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisdrnBlock.setSecurityControl(hisdrnSecurityControl);
        Block hiscrnBlock = new Block(Hiscrn.class, HiscrnDBT.class);
        hiscrnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Storemas_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpUser_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpDept_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Trade_Name());
        hiscrnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hiscrnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hiscrnBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hiscrnBlock.addTransformSupport(PQMarks.EpCity_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpState_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpZone_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hiscrnBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hiscrnBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hiscrnBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hiscrnBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Marking_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hiscrnBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hiscrnBlock.addTransformSupport(PQMarks.Projmas_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hiscrnSecurityControl = new DefaultSecurityControl();
        hiscrnSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hiscrnSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hiscrnSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hiscrnSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hiscrnSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hiscrnBlock.setSecurityControl(hiscrnSecurityControl);
        // hispoBlock and hisgrBlock guard every price and total column with PURPRICE and register
        // no cost or margin columns. hisgrBlock also omits Epappcharset_SrcAppName.
        Block hispoBlock = new Block(Hispo.class, HispoDBT.class);
        hispoBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hispoBlock.addTransformSupport(PQMarks.Storemas_Name());
        hispoBlock.addTransformSupport(PQMarks.EpUser_Name());
        hispoBlock.addTransformSupport(PQMarks.EpDept_Name());
        hispoBlock.addTransformSupport(PQMarks.Trade_Name());
        hispoBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hispoBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hispoBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hispoBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hispoBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hispoBlock.addTransformSupport(PQMarks.EpCity_Name());
        hispoBlock.addTransformSupport(PQMarks.EpState_Name());
        hispoBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hispoBlock.addTransformSupport(PQMarks.EpZone_Name());
        hispoBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hispoBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hispoBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hispoBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hispoBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hispoBlock.addTransformSupport(PQMarks.Marking_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hispoBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hispoBlock.addTransformSupport(PQMarks.Projmas_Name());
        hispoBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hispoBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hispoSecurityControl = new DefaultSecurityControl();
        hispoSecurityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("discNum", "PURPRICE");
        hispoSecurityControl.registerPrivilege("discChr", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        hispoSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTax", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        hispoBlock.setSecurityControl(hispoSecurityControl);
        Block hisgrBlock = new Block(Hisgr.class, HisgrDBT.class);
        hisgrBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisgrBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisgrBlock.addTransformSupport(PQMarks.Trade_Name());
        hisgrBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisgrBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisgrBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpState_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisgrBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisgrBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisgrBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisgrBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisgrBlock.addTransformSupport(PQMarks.Marking_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        hisgrBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        hisgrBlock.addTransformSupport(PQMarks.Projmas_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpTerm_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl hisgrsecurityControl = new DefaultSecurityControl();
        hisgrsecurityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("discNum", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("discChr", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTax", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        hisgrBlock.setSecurityControl(hisgrsecurityControl);
        // enqrnsBlock uses Epappcharset_SrcCodeName instead of SrcAppName. It adds account,
        // analysis, delivery, purchase-type, supplier and transport transforms, and its privileges
        // match hispoBlock's.
        Block enqrnsBlock = new Block(Enqrns.class, EnqrnsDBT.class);
        enqrnsBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Storemas_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpDept_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Trade_Name());
        enqrnsBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        enqrnsBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpEmp_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        enqrnsBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        enqrnsBlock.addTransformSupport(PQMarks.EpCity_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpState_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpCountry_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpZone_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        enqrnsBlock.addTransformSupport(PQMarks.EpState_DstateName());
        enqrnsBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        enqrnsBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        enqrnsBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Marking_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        enqrnsBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        enqrnsBlock.addTransformSupport(PQMarks.Projmas_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpTerm_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Accmas_AccName());
        enqrnsBlock.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        enqrnsBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        enqrnsBlock.addTransformSupport(PQMarks.Dlycode_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Dlytype_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        enqrnsBlock.addTransformSupport(PQMarks.Stkhs_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Purtype_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Purcat1_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Purcat2_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Purcat3_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Suppliercat_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Suppliergroup_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Transport_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpOrg_Name());
        DefaultSecurityControl enqrnsSecurityControl = new DefaultSecurityControl();
        enqrnsSecurityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("discNum", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("discChr", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTax", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        enqrnsBlock.setSecurityControl(enqrnsSecurityControl);
        // The Onorder, Invqty, Shipmentschedule, StkmasAlt and StkmasRet blocks get transforms
        // only. None of them has a security control.
        Block onorderBlock = new Block(Onorder.class, OnorderDBT.class);
        onorderBlock.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        onorderBlock.addTransformSupport(PQMarks.Storemas_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        onorderBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        onorderBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        onorderBlock.addTransformSupport(PQMarks.Csmas_Name());
        onorderBlock.addTransformSupport(PQMarks.EpOrg_Name());
        onorderBlock.addTransformSupport(PQMarks.Projmas_Name());
        onorderBlock.addTransformSupport(PQMarks.Storemas_ToStoreName());
        onorderBlock.addTransformSupport(PQMarks.EpUser_Name());
        onorderBlock.addTransformSupport(PQMarks.EpZone_Name());
        Block invqtyBlock = new Block(Invqty.class, InvqtyDBT.class);
        invqtyBlock.addTransformSupport(PQMarks.Storemas_Name());
        invqtyBlock.addTransformSupport(PQMarks.Stkmas_Name());
        invqtyBlock.addTransformSupport(PQMarks.Projmas_Name());
        invqtyBlock.addTransformSupport(PQMarks.Supplier_Name());
        invqtyBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        invqtyBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        Block shipmentscheduleBlock = new Block(Shipmentschedule.class, ShipmentscheduleDBT.class);
        shipmentscheduleBlock.addTransformSupport(PQMarks.Storemas_Name());
        shipmentscheduleBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        shipmentscheduleBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        Block stkmasAltBlock = new Block(StkmasAlt.class, StkmasAltDBT.class);
        stkmasAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltName());
        Block stkmasRetBlock = new Block(StkmasRet.class, StkmasRetDBT.class);
        stkmasRetBlock.addTransformSupport(PQMarks.Stkmas_StkRetName());
        // Only GINPUT rows whose SET_STRING differs from N are read. Under standard SQL a NULL
        // SET_STRING also fails the != test and is skipped. Sorting by string length and then by
        // value fixes the order in which the chosen blocks enter the map. Example: SET_STRING
        // values 2, 10 and 3 come back as 2, 3, 10.
        List<Object> entities = LocalPersistence.getResultList(EpSysSetting.class, "SELECT SET_ID, SET_STRING FROM EP_SYS_SETTING WHERE REF_SET_ID = 'GINPUT' AND SET_STRING != ? ORDER BY LENGTH(SET_STRING) ASC, SET_STRING ASC", new Object[]{"N"});
        // Each row is matched by SET_ID. History blocks also need their canView flag from the
        // constructor, so a sales destination can never show hispoBlock, and PRNN shows no history
        // at all. A SET_ID that matches nothing, or a history id without its flag, is ignored.
        for (Object entitie : entities) {
            if (DISPGINPUTALT.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(stkmasAltBlock, false);
            } else if (DISPGINPUTRET.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(stkmasRetBlock, false);
            } else if (canViewHisquot && DISPGINPUTHISQUOT.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisquotBlock, true);
            } else if (canViewHisso && DISPGINPUTHISSO.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hissoBlock, true);
            } else if (canViewHisdn && DISPGINPUTHISDN.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisdnBlock, true);
            } else if (canViewHisrnc && DISPGINPUTHISRNC.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisrncBlock, true);
            } else if (canViewHisdrn && DISPGINPUTHISDRN.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisdrnBlock, true);
            } else if (canViewHiscrn && DISPGINPUTHISCRN.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hiscrnBlock, true);
            } else if (canViewHispo && DISPGINPUTHISPO.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hispoBlock, true);
            } else if (canViewHisgr && DISPGINPUTHISGR.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisgrBlock, true);
            } else if (canViewEnqrns && DISPGINPUTHISRNS.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(enqrnsBlock, true);
            } else if (DISPGINPUTSS.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(shipmentscheduleBlock, false);
            } else if (DISPGINPUTONORDER.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(onorderBlock, false);
            } else if (DISPINVQTY.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(invqtyBlock, false);
            }
        }
        // The matrix block is always added last, after every optional block.
        infoBlocks.put(invStoreAttrMatrixBlock, false);
        ValueContext[] valueContexts = super.getInputActionValueContexts();
        // Each block, including the shared summary and matrix blocks, is handed every value
        // context. The array entries are nulled only after all blocks have them.
        for (Block infoBlock : infoBlocks.keySet()) {
            for (ValueContext valueContext : valueContexts) {
                infoBlock.addValueContext(valueContext);
            }
        }
        Arrays.fill(valueContexts, null);
        return infoBlocks;
    }

    /**
     * Has no work to do here; all setup happens in the constructor and the setup methods.
     */
    public final void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Fills a new TmpGinput row. Without picking, it writes fixed defaults. When picking, it
     * derives the line from selectedBean, which may be a filter row, a history line or another
     * TmpGinput, and prices it by inputType, destinationAppCode and whether the pick came from
     * history. Nothing is done without a destination bean and an application home. Any Throwable
     * is logged and swallowed, so a failure leaves the row with whatever was set before it.
     */
    public final void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        try {
            Object selectedBean = ValueContextUtility.findValueIn(valueContexts, "selectedBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Boolean isPicking = (Boolean) ValueContextUtility.findValueIn(valueContexts, "picking", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            if (destinationBean == null || applicationHome == null) {
                return;
            }
            // picking must be found among the contexts. The Boolean is unboxed here, and a missing
            // value ends in the catch below with the row untouched.
            if (!isPicking) {
                TmpGinput tmpGinput = (TmpGinput) applicant;
                // A typed-in row gets stock line type S, quantity defqty at ratio 1, zero weight,
                // volume and prices, Kg weight unit, the system default discount and the
                // location's default store. Example: with defqty 1 the row starts with uomQty 1,
                // uomRatio 1 and stkQty 1; with defqty null both quantities are null.
                Character lineType = STOCKITEM;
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
                // The next number is the calculator's current value, truncated to a long, plus
                // one. Example: a current value of 5 gives 6, 5.7 also gives 6, and a null value
                // gives 1.
                if (maxLineNoCalculator != null) {
                    Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                    tmpGinput.setLineNo((maxLineNo == null ? ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
                }
                tmpGinput.setLineType(lineType);
                tmpGinput.setUomQty(uomQty);
                tmpGinput.setUomRatio(uomRatio);
                tmpGinput.setStkQty(stkQty);
                tmpGinput.setUnitWeight(unitWeight);
                tmpGinput.setUnitWeightUom(KG);
                tmpGinput.setVolumn(volumn);
                tmpGinput.setListPrice(listPrice);
                tmpGinput.setNetPrice(netPrice);
                tmpGinput.setDiscChr(discChr);
                tmpGinput.setDiscNum(discNum);
                tmpGinput.setStoreId(storeId);
                tmpGinput.setNetPrice(netPrice);
            } else {
                // Only three kinds of selection are handled: StkmasGinput, the nine history types,
                // and TmpGinput. A TmpGinput is copied whole and skips pricing and numbering. Any
                // other type, like a null selection, leaves the row untouched.
                if (selectedBean == null) {
                    return;
                }
                boolean isHistory;
                if (selectedBean instanceof StkmasGinput) {
                    isHistory = false;
                } else if (selectedBean instanceof Hisquot || selectedBean instanceof Hisso || selectedBean instanceof Hisdn || selectedBean instanceof Hisrnc || selectedBean instanceof Hiscrn || selectedBean instanceof Hisdrn || selectedBean instanceof Hispo || selectedBean instanceof Hisgr || selectedBean instanceof Enqrns) {
                    isHistory = true;
                } else if (selectedBean instanceof TmpGinput) {
                    BeanUtils.copyProperties(applicant, selectedBean);
                    return;
                } else {
                    return;
                }
                // headerMeta and selectBeanMeta let optional properties be tested with
                // containsKey. A bean that lacks a property then falls back to EMPTY, null or the
                // stock master value instead of throwing.
                Map headerMeta = PropertyUtils.describe(destinationBean);
                Map selectBeanMeta = PropertyUtils.describe(selectedBean);
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                String stkId = BeanUtils.getProperty(selectedBean, PROPERTY_STK_ID);
                // Attribute values and dlytypeId are optional on the selection. A missing one
                // becomes the empty string and is passed to the price lookups as such.
                String stkattr1 = selectBeanMeta.containsKey(PROPERTY_STKATTR1) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1) : EMPTY;
                String stkattr2 = selectBeanMeta.containsKey(PROPERTY_STKATTR2) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2) : EMPTY;
                String stkattr3 = selectBeanMeta.containsKey(PROPERTY_STKATTR3) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3) : EMPTY;
                String stkattr4 = selectBeanMeta.containsKey(PROPERTY_STKATTR4) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4) : EMPTY;
                String stkattr5 = selectBeanMeta.containsKey(PROPERTY_STKATTR5) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5) : EMPTY;
                String dlytypeId = selectBeanMeta.containsKey(PROPERTY_DLYTYPE_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_DLYTYPE_ID) : EMPTY;
                // lineType and uomId are read unconditionally, so every handled selection type
                // must expose both properties.
                String lineType = BeanUtils.getProperty(selectedBean, PROPERTY_LINE_TYPE);
                String uomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM_ID);
                Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
                // The picked quantity always starts from defqty, even for a history line; the
                // history line's own quantity is not carried over.
                BigDecimal uomQty = defqty;
                // The stock master row is read once. It supplies attribute ids, sales and purchase
                // uoms, weight, volume and hsId whenever the selection lacks them. With no match
                // stkmas is null and those fall back to null or zero.
                List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                Stkmas stkmas = entities != null && !entities.isEmpty() ? (Stkmas) entities.get(0) : null;
                String stkattr1Id = selectBeanMeta.containsKey(PROPERTY_STKATTR1_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1_ID) : (stkmas == null ? null : stkmas.getStkattr1Id());
                String stkattr2Id = selectBeanMeta.containsKey(PROPERTY_STKATTR2_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2_ID) : (stkmas == null ? null : stkmas.getStkattr2Id());
                String stkattr3Id = selectBeanMeta.containsKey(PROPERTY_STKATTR3_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3_ID) : (stkmas == null ? null : stkmas.getStkattr3Id());
                String stkattr4Id = selectBeanMeta.containsKey(PROPERTY_STKATTR4_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4_ID) : (stkmas == null ? null : stkmas.getStkattr4Id());
                String stkattr5Id = selectBeanMeta.containsKey(PROPERTY_STKATTR5_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5_ID) : (stkmas == null ? null : stkmas.getStkattr5Id());
                // skuId is taken only from a selection that has it. It is used to choose the
                // default store and is later replaced by the SKU found from stock and attributes.
                String skuId = selectBeanMeta.containsKey(PROPERTY_SKU_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_SKU_ID) : null;
                String uom = null;
                BigDecimal uomRatio = null;
                BigDecimal stkQty = null;
                BigDecimal listPrice = null;
                BigDecimal netPrice = null;
                String discChr = null;
                BigDecimal discNum = null;
                BigDecimal minPrice = null;
                String pbCode = null;
                BigDecimal pbPrice = null;
                String pbRemark = null;
                String taxId = null;
                String defStoreId;
                // Branches are tried in order. History picks fail the first three tests, which all
                // require !isHistory, and land in the history branch whatever the input type.
                // Non-history picks go to sales, PRNN purchase, other purchase, inventory, or the
                // last branch for other input types.
                if (INPUT_TYPE_SALES == inputType && !isHistory) {
                    // Header fields are optional here. A missing currency falls back to the
                    // organisation's home currency, a missing rate to 1, and a missing custId,
                    // empId or saletypeId to null.
                    String custId = headerMeta.containsKey(PROPERTY_CUST_ID) ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID) : null;
                    String currId = headerMeta.containsKey(PROPERTY_CURR_ID) ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID) : BusinessUtility.getHomeCurrId(applicationHome.getOrgId());
                    BigDecimal currRate = headerMeta.containsKey(PROPERTY_CURR_RATE) ? (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE) : BigDecimal.ONE;
                    String empId = headerMeta.containsKey(PROPERTY_EMP_ID) ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID) : null;
                    String saletypeId = headerMeta.containsKey(PROPERTY_SALETYPE_ID) ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID) : null;
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, custId, skuId);
                    String suomId = stkmas == null ? null : stkmas.getSuomId();
                    // The sales uom is the stock's suomId when set, otherwise the uom of the pick.
                    // Example: suomId BOX with picked uomId PCS gives uom BOX, with the ratio
                    // looked up for PCS and BOX. An empty suomId gives PCS, with the ratio looked
                    // up from PCS to itself.
                    uom = suomId == null || suomId.length() == 0 ? uomId : suomId;
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    // All price fields come from one selling-price lookup. It takes the header's
                    // custId, empId, saletypeId and currency together with the stock, attributes,
                    // delivery type and the quantities just derived. taxId uses the S tax kind.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, dlytypeId, uomQty, uom, uomRatio, stkQty, true);
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                    pbRemark = sellingPriceBean.getPbItemRemark();
                    taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, 'S');
                } else if (INPUT_TYPE_PURCHASE == inputType && "PRNN".equals(destinationAppCode) && !isHistory) {
                    // PRNN uses the purchase uom rule and a supplier-info lookup without a
                    // supplier id. If no supplier info is found, prices are zero, the discount
                    // defaults apply and taxId stays null. Otherwise the prices come from that
                    // info, taxId uses the P tax kind, and minPrice is zero.
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, null, skuId);
                    String puomId = stkmas == null ? null : stkmas.getPuomId();
                    uom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(destinationAppCode, applicationHome.getOrgId(), applicationHome.getLocId(), null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                    if (suppInfoBean == null) {
                        listPrice = BigDecimal.ZERO;
                        netPrice = BigDecimal.ZERO;
                        discChr = EpbCommonSysUtility.getDefDiscChr();
                        discNum = EpbCommonSysUtility.getDefDiscNum();
                        minPrice = BigDecimal.ZERO;
                        pbCode = null;
                        pbPrice = BigDecimal.ZERO;
                        pbRemark = null;
                        taxId = null;
                    } else {
                        listPrice = suppInfoBean.getListPrice();
                        netPrice = suppInfoBean.getNetPrice();
                        discChr = suppInfoBean.getDiscChr();
                        discNum = suppInfoBean.getDiscNum();
                        minPrice = BigDecimal.ZERO;
                        pbCode = suppInfoBean.getPbCode();
                        pbPrice = suppInfoBean.getPbPrice();
                        pbRemark = null;
                        taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, 'P');
                    }
                } else if (INPUT_TYPE_PURCHASE == inputType && !isHistory) {
                    // Other purchase input reads suppId and currId unconditionally, so the header
                    // must have both properties or the defaulting ends in the catch with the row
                    // untouched. purtypeId is optional.
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, null, skuId);
                    // As with sales, the stock's puomId wins over the picked uom when it is set.
                    String puomId = stkmas == null ? null : stkmas.getPuomId();
                    uom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    String suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                    String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                    String purtypeId = headerMeta.containsKey(PROPERTY_PURTYPE_ID) ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_PURTYPE_ID) : null;
                    // The purchase price comes from the header supplier and purchase type, at
                    // docDate and in the header currency.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, purtypeId, docDate, currId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, null, true);
                    listPrice = purchasePriceBean.getListPrice();
                    netPrice = purchasePriceBean.getNetPrice();
                    discChr = purchasePriceBean.getDiscChr();
                    discNum = purchasePriceBean.getDiscNum();
                    minPrice = BigDecimal.ZERO;
                    pbCode = purchasePriceBean.getPbCode();
                    pbPrice = purchasePriceBean.getPbPrice();
                    pbRemark = purchasePriceBean.getPbItemRemark();
                    taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, 'P');
                } else if (isHistory) {
                    defStoreId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                    uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                    uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    listPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE);
                    netPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                    discChr = BeanUtils.getProperty(selectedBean, PROPERTY_DISC_CHR);
                    discNum = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM);
                    minPrice = BigDecimal.ZERO;
                    pbCode = BeanUtils.getProperty(selectedBean, PROPERTY_PB_CODE);
                    pbPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_PB_PRICE);
                    pbRemark = null;
                } else if (INPUT_TYPE_INVENTORY == inputType && !isHistory) {
                    defStoreId = null;
                    uom = uomId;
                    uomRatio = BigDecimal.ONE;
                    stkQty = uomQty;
                    taxId = null;
                    if ("INVINN".equals(destinationAppCode) || "INVINRN".equals(destinationAppCode) || "INVOUTN".equals(destinationAppCode) || "INVOUTRN".equals(destinationAppCode) || "INVOUTPN".equals(destinationAppCode)) {
                        // The price lookups in this group get a copy of the application home whose
                        // home app code is the destination, not the running app.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
                        boolean isGetSalePb = false;
                        String custId;
                        // custId and suppId are read tolerantly: a header without the property
                        // gives null instead of aborting the defaulting.
                        try {
                            custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                        } catch (Throwable ex) {
                            custId = null;
                        }
                        String suppId;
                        try {
                            suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                        } catch (Throwable ex) {
                            suppId = null;
                        }
                        // INVOUTN, INVOUTRN and INVOUTPN switch to customer prices only when
                        // CHGCUSTPRICE is Y and the customer exists in this organisation. A
                        // missing setting counts as N.
                        if (("INVOUTN".equals(destinationAppCode) || "INVOUTRN".equals(destinationAppCode) || "INVOUTPN".equals(destinationAppCode)) && custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if ("Y".equals(chgCustPriceAppSetting)) {
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // INVINN and INVINRN with a supplier take purchase prices with an empty
                        // purchase type, and this test runs before isGetSalePb. Without a supplier
                        // they use the inventory selling price. Quantities are passed as uomQty at
                        // ratio 1.
                        if (("INVINN".equals(destinationAppCode) || "INVINRN".equals(destinationAppCode)) && suppId != null && suppId.length() != 0) {
                            String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                            // An empty currency on the header falls back to the organisation's
                            // home currency.
                            currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, "", docDate, currId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, BigDecimal.ONE, uomQty, null, true);
                            listPrice = purchasePriceBean.getListPrice();
                            netPrice = purchasePriceBean.getNetPrice();
                            discChr = purchasePriceBean.getDiscChr();
                            discNum = purchasePriceBean.getDiscNum();
                            minPrice = BigDecimal.ZERO;
                            pbCode = purchasePriceBean.getPbCode();
                            pbPrice = purchasePriceBean.getPbPrice();
                            pbRemark = purchasePriceBean.getPbItemRemark();
                        } else if (isGetSalePb) {
                            String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                            currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                            // A null rate counts as 1.
                            currRate = currRate == null ? BigDecimal.ONE : currRate;
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, BigDecimal.ONE, uomQty, true);
                            listPrice = sellingPriceBean.getListPrice();
                            netPrice = sellingPriceBean.getNetPrice();
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();
                            minPrice = sellingPriceBean.getMinPrice();
                            pbCode = sellingPriceBean.getPbCode();
                            pbPrice = sellingPriceBean.getPbPrice();
                            pbRemark = sellingPriceBean.getPbItemRemark();
                        } else {
                            // This inventory lookup takes the modified application home and no
                            // reference location.
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, BigDecimal.ONE, uomQty, true);
                            listPrice = sellingPriceBean.getListPrice();
                            netPrice = sellingPriceBean.getNetPrice();
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();
                            minPrice = sellingPriceBean.getMinPrice();
                            pbCode = sellingPriceBean.getPbCode();
                            pbPrice = sellingPriceBean.getPbPrice();
                            pbRemark = sellingPriceBean.getPbItemRemark();
                        }
                    } else if ("INVTRNN".equals(destinationAppCode) || "INVTRNRN".equals(destinationAppCode) || "INVTRNPN".equals(destinationAppCode) || "INVTRNIN".equals(destinationAppCode)) {
                        // INVTRNN, INVTRNRN, INVTRNPN and INVTRNIN price in home currency at rate
                        // 1. A header customer that exists in this organisation selects customer
                        // prices. Otherwise the inventory lookup uses refLocId (null for INVTRNN)
                        // and storeId1 and storeId2. custId and both store ids are read directly,
                        // so a header without them ends in the catch.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
                        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                        BigDecimal currRate = BigDecimal.ONE;
                        boolean isGetSalePb = false;
                        String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                        if (custId != null && custId.length() != 0) {
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                        }
                        if (isGetSalePb) {
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, BigDecimal.ONE, uomQty, true);
                            listPrice = sellingPriceBean.getListPrice();
                            netPrice = sellingPriceBean.getNetPrice();
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();
                            minPrice = sellingPriceBean.getMinPrice();
                            pbCode = sellingPriceBean.getPbCode();
                            pbPrice = sellingPriceBean.getPbPrice();
                            pbRemark = sellingPriceBean.getPbItemRemark();
                        } else {
                            SellingPriceBean sellingPriceBean;
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(destinationAppCode) ? null : (String) PropertyUtils.getProperty(destinationBean, PROPERTY_REF_LOC_ID), lineType + EMPTY, stkId, uomQty, uom, BigDecimal.ONE, uomQty, (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STORE_ID1), (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STORE_ID2), true);
                            listPrice = sellingPriceBean.getListPrice();
                            netPrice = sellingPriceBean.getNetPrice();
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();
                            minPrice = sellingPriceBean.getMinPrice();
                            pbCode = sellingPriceBean.getPbCode();
                            pbPrice = sellingPriceBean.getPbPrice();
                            pbRemark = sellingPriceBean.getPbItemRemark();
                        }
                    } else {
                        // INVTRNTN, INVTAKEN, INVTAKESLIPN and any other inventory code get zero
                        // prices and the default discount.
                        listPrice = BigDecimal.ZERO;
                        netPrice = BigDecimal.ZERO;
                        discChr = EpbCommonSysUtility.getDefDiscChr();
                        discNum = EpbCommonSysUtility.getDefDiscNum();
                        minPrice = BigDecimal.ZERO;
                        pbCode = null;
                        pbPrice = BigDecimal.ZERO;
                        pbRemark = null;
                    }
                } else {
                    // Non-history picks for INPUT_TYPE_OTHERS get the default store by SKU and the
                    // picked uom, with a ratio looked up from that uom to itself. They also get
                    // zero prices, the default discount and no tax.
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, null, skuId);
                    uom = uomId;
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    listPrice = BigDecimal.ZERO;
                    netPrice = BigDecimal.ZERO;
                    discChr = EpbCommonSysUtility.getDefDiscChr();
                    discNum = EpbCommonSysUtility.getDefDiscNum();
                    minPrice = BigDecimal.ZERO;
                    pbCode = null;
                    pbPrice = BigDecimal.ZERO;
                    pbRemark = null;
                    taxId = null;
                }
                // Numbering here matches the typed-in path: the calculator's value plus one, or no
                // change without a calculator.
                if (maxLineNoCalculator != null) {
                    Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                    ((TmpGinput) applicant).setLineNo((maxLineNo == null ? ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
                }
                // The PLU is recomputed from stock and attributes rather than copied. lineType
                // must be non-empty for charAt(0). Weight and volume come from the selection when
                // it has the property, with null giving zero; otherwise they come from stkmas.
                // With no stkmas, weight falls to zero but volume to null. taxRate is looked up
                // for docDate only when a taxId was found.
                String newPluId = BusinessUtility.getPluId(applicationHome.getOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                ((TmpGinput) applicant).setPluId(newPluId);
                ((TmpGinput) applicant).setStkId(stkId);
                ((TmpGinput) applicant).setLineType(Character.valueOf(lineType.charAt(0)));
                ((TmpGinput) applicant).setName(BeanUtils.getProperty(selectedBean, PROPERTY_NAME));
                ((TmpGinput) applicant).setModel(BeanUtils.getProperty(selectedBean, PROPERTY_MODEL));
                ((TmpGinput) applicant).setUomQty(uomQty);
                ((TmpGinput) applicant).setUom(uom);
                ((TmpGinput) applicant).setUomRatio(uomRatio);
                ((TmpGinput) applicant).setStkQty(stkQty);
                ((TmpGinput) applicant).setUomId(uomId);
                ((TmpGinput) applicant).setStoreId(defStoreId);
                ((TmpGinput) applicant).setListPrice(listPrice);
                ((TmpGinput) applicant).setDiscChr(discChr);
                ((TmpGinput) applicant).setDiscNum(discNum);
                ((TmpGinput) applicant).setNetPrice(netPrice);
                ((TmpGinput) applicant).setMinPrice(minPrice);
                ((TmpGinput) applicant).setPbCode(pbCode);
                ((TmpGinput) applicant).setPbPrice(pbPrice);
                ((TmpGinput) applicant).setPbRemark(pbRemark);
                ((TmpGinput) applicant).setStkattr1Id(stkattr1Id);
                ((TmpGinput) applicant).setStkattr2Id(stkattr2Id);
                ((TmpGinput) applicant).setStkattr3Id(stkattr3Id);
                ((TmpGinput) applicant).setStkattr4Id(stkattr4Id);
                ((TmpGinput) applicant).setStkattr5Id(stkattr5Id);
                ((TmpGinput) applicant).setUnitWeight(selectBeanMeta.containsKey(PROPERTY_UNIT_WEIGHT) ? (BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT))) : (stkmas == null ? BigDecimal.ZERO : stkmas.getUnitWeight()));
                ((TmpGinput) applicant).setUnitWeightUom(selectBeanMeta.containsKey(PROPERTY_UNIT_WEIGHT_UOM) ? BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT_UOM) : (stkmas == null ? null : stkmas.getUnitWeightUom()));
                ((TmpGinput) applicant).setVolumn(selectBeanMeta.containsKey(PROPERTY_VOLUMN) ? (BeanUtils.getProperty(selectedBean, PROPERTY_VOLUMN) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_VOLUMN))) : (stkmas == null ? null : stkmas.getVolumn()));
                ((TmpGinput) applicant).setHsId(selectBeanMeta.containsKey(PROPERTY_HS_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_HS_ID) : (stkmas == null ? null : stkmas.getHsId()));
                ((TmpGinput) applicant).setTaxId(taxId);
                ((TmpGinput) applicant).setTaxRate(taxId == null ? null : EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, docDate));
                // A SKU matching the stock and attributes sets skuId and name, and sets model only
                // when the SKU's model is non-empty. newSkuId stays EMPTY when no SKU exists.
                Skumas skumas = EpPluUtility.getSkumas(applicationHome.getOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                String newSkuId = EMPTY;
                if (skumas != null) {
                    newSkuId = skumas.getSkuId();
                    ((TmpGinput) applicant).setSkuId(newSkuId);
                    ((TmpGinput) applicant).setName(skumas.getName());
                    if (skumas.getModel() != null && skumas.getModel().length() != 0) {
                        ((TmpGinput) applicant).setModel(skumas.getModel());
                    }
                }
                // The computed stock name is applied last and wins when it is non-empty. Example:
                // selected name A, SKU name B and computed name C leave C; an empty computed name
                // leaves B.
                String newName = EpPluUtility.getStkName(applicationHome.getOrgId(), stkId, newPluId, newSkuId, false);
                if (newName != null && newName.length() != 0) {
                    ((TmpGinput) applicant).setName(newName);
                }
            }
        } catch (Throwable t) {
            // Any failure is only logged, so the row keeps whatever setters ran before it.
            LOG.error("error applying defaults", t);
        }
    }

    /**
     * Has no teardown work.
     */
    public final void cleanup() {
    }

    /**
     * The filter opens with two preloaded criteria, stkId and name, each using the LIKE keyword. A
     * HashSet is used, so the two items have no fixed order.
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

    /**
     * Reads DEFQTY only when the running application is QUOTN or SON; any other application gets
     * 1. An empty or missing setting yields null. A non-numeric value fails in the BigDecimal
     * constructor, is caught, and also yields null. Example: DEFQTY 2.5 gives 2.5.
     */
    private BigDecimal getDefQty() {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if ("QUOTN".equals(applicationHome.getAppCode()) || "SON".equals(applicationHome.getAppCode())) {
                String defqtySetting = BusinessUtility.getAppSetting(applicationHome, "DEFQTY");
                if (defqtySetting == null || defqtySetting.length() == 0) {
                    return null;
                } else {
                    return new BigDecimal(defqtySetting);
                }
            } else {
                return BigDecimal.ONE;
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Asks the web service for numerOfRecKeys new record keys and returns them as strings. A null
     * reply, or a message id other than OK, shows a dialog titled with this action's Name and
     * returns null. A thrown error is logged and shown. Callers must treat null as failure.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                return returnValueManager.getManyRecKey();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    /**
     * Static builder run from a field initializer, so it uses nothing from the instance. It guards
     * stkValue with COSTPRICE and trnStkValue with TRNCOSTPRICE, while the matrix block uses
     * STKVALUE and TRNSTKVALUE.
     */
    private static Block setupMainBlock() {
        Block invStoreAttrSumBlock = new Block(InvStoreAttrSum.class, InvStoreAttrSumBufferingThread.class);
        DefaultSecurityControl invSecurityControl = new DefaultSecurityControl();
        invSecurityControl.registerPrivilege("stkValue", "COSTPRICE");
        invSecurityControl.registerPrivilege("trnStkValue", "TRNCOSTPRICE");
        invStoreAttrSumBlock.setSecurityControl(invSecurityControl);
        return invStoreAttrSumBlock;
    }

    /**
     * Reads the static srcCode. The constructor assigns srcCode before calling this, so the block
     * gets this instance's destination app code.
     */
    private static Block setupDetailBlock() {
        Block invStoreAttrMatrixBlock = new Block(InvStoreAttrMatrix.class, InvStoreAttrBufferingThread.class);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        invStoreAttrMatrixBlock.setSecurityControl(securityControl);
        // A TABLEMATRIX value of N sets default view mode 1 on the adapter. Any other value, or
        // none, keeps the adapter's own default.
        if ("N".equals(BusinessUtility.getSetting("TABLEMATRIX"))) {
            DefaultMatrixAdapter defaultMatrixAdapter = new DefaultMatrixAdapter(srcCode);
            defaultMatrixAdapter.setDefaultViewMode(1);
            invStoreAttrMatrixBlock.setMatrixAdapter(defaultMatrixAdapter);
        } else {
            invStoreAttrMatrixBlock.setMatrixAdapter(new DefaultMatrixAdapter(srcCode));
        }
        return invStoreAttrMatrixBlock;
    }

    /**
     * Reloads the existing line numbers of the destination document into values. No line number
     * read gives a single 0, so the first new line becomes 1. Any failure, such as a header without
     * a numeric recKey, leaves values empty.
     */
    public void getLineNoList() {
        try {
            // values is cleared first, so repeated calls do not pile up old numbers.
            values.clear();
            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Arrays.fill(valueContexts, null);
            BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));

            // Line rows are read from the table named after the template class in database style,
            // linked to the header by MAS_REC_KEY.
            String sampleTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT LINE_NO FROM ");
            stringBuilder.append(sampleTableName);
            stringBuilder.append(" WHERE MAS_REC_KEY = ?");
            String sql = stringBuilder.toString();

            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{destinationRecKey});
            if (rowSets == null || rowSets.isEmpty()) {
                values.add(ZERO);
            } else {
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        Object value = rowSet.getObject(1);
                        // Null LINE_NO values are skipped. Non-null values are cast to BigDecimal,
                        // so a column of any other type throws and leaves values empty.
                        if (value == null) {
                            // do nothing
                        } else {
                            values.add((BigDecimal) value);
                        }
                    }
                }
            }
            // If rows came back but every LINE_NO was null, a single 0 is still added, so the
            // first new line becomes 1.
            if (values.isEmpty()) {
                values.add(ZERO);
            }
        } catch (Exception ex) {
            LOG.error("error getting line NO", ex);
            values.clear();
        }
    }

    /**
     * Prepares every positive and negative TmpGinput and sends them in one push. A negative recKey
     * marks an unsaved line that needs a new key. Each sent line is stamped with site, target app
     * code, target recKey, user, delete flag and a shared recKeyRef. Returns true only when the
     * push got a positive response and the follow-up reload ran without error.
     */
    private boolean doConfirmInput(List<Object> positiveObjects, List<Object> negativeObjects) {
        try {
            ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Arrays.fill(valueContexts, null);
            // The header's recKey must parse as an integer; if it does not, the outer catch
            // returns false before any line is touched.
            BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            ApplicationHome applicationHome = super.getApplicationHome();
            String userId = applicationHome.getUserId();
            // allObjects is a separate list, so removals from it and the final clear do not touch
            // the caller's lists. contains() on those lists still tells each line's side.
            List<Object> allObjects = new ArrayList<Object>();
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);
            // change record keys 
            BigInteger recKeyRef = null;
            if (isCustomizeInput) {
                // In custom mode a line whose recKey is exactly zero is dropped first. This also
                // discards the zero-key placeholder left in negativeObjects by the previous
                // successful custom push.
                Iterator iter = allObjects.iterator();
                while (iter.hasNext()) {
                    TmpGinput tmpGinput = (TmpGinput) iter.next();
                    if (BigDecimal.ZERO.compareTo(tmpGinput.getRecKey()) == 0) {
                        iter.remove();
                    }
                }
                int size = 0;
                for (Object object : allObjects) {
                    TmpGinput tmpGinput = (TmpGinput) object;
                    // A positive line with an empty name aborts the whole confirm before any key
                    // is requested.
                    if (positiveObjects.contains(object) && (tmpGinput.getName() == null || tmpGinput.getName().length() == 0)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EMPTY_LINE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                    BigDecimal oldRecKey = tmpGinput.getRecKey();
                    // size counts every line with a negative key, including deleted ones that the
                    // loop below skips.
                    if (BigDecimal.ZERO.compareTo(oldRecKey) <= 0) {
                        // do nothing 
                    } else {
                        size++;
                    }
                }
                // Keys are fetched in one call. A null reply, or a count different from size,
                // aborts. Example: keys -1, 10 and -2 give size 2 and need two fresh keys, say 100
                // and 101.
                List<String> recKeys = size == 0 ? null : getRecKeys(size);
                if (size == 0) {
                    // do nothing 
                } else if (recKeys == null) {
                    return false;
                } else if (recKeys.size() != size) {
                    return false;
                }
                for (Object object : allObjects) {
                    TmpGinput tmpGinput = (TmpGinput) object;
                    BigDecimal oldRecKey = tmpGinput.getRecKey();
                    // A deleted line that was never saved is neither checked nor stamped, but it
                    // stays in allObjects and is pushed as it is.
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    } else {
                        // check
                        String pluId = tmpGinput.getPluId();
                        String stkId = tmpGinput.getStkId();
                        Character lineType = tmpGinput.getLineType();
                        String stkattr1 = tmpGinput.getStkattr1();
                        String stkattr2 = tmpGinput.getStkattr2();
                        String stkattr3 = tmpGinput.getStkattr3();
                        String stkattr4 = tmpGinput.getStkattr4();
                        String stkattr5 = tmpGinput.getStkattr5();
                        // Only stock lines (type S) with both a PLU and a stock id are checked
                        // against the PLU rules for the input type. A failed check shows the PLU
                        // and aborts.
                        if (pluId == null || pluId.length() == 0 || stkId == null || stkId.length() == 0 || !STOCKITEM.equals(lineType)) {
                            // do nothing 
                        } else {
                            boolean checkOk;
                            if (INPUT_TYPE_SALES == inputType) {
                                checkOk = EpPluUtility.checkPlusalecustutl(applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), tmpGinput.getPluId());
                            } else if (INPUT_TYPE_PURCHASE == inputType) {
                                checkOk = EpPluUtility.checkPlupursupputl(applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), destinationAppCode, tmpGinput.getPluId());
                            } else {
                                checkOk = EpPluUtility.checkPluinvutl(applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), tmpGinput.getPluId());
                            }
                            if (!checkOk) {
                                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_MATCH_PLU") + "->" + pluId, bundle.getString("ACTION_GENERIC_INPUT"), JOptionPane.INFORMATION_MESSAGE);
                                return false;
                            }
                        }
                        // The site number must parse as an int; a non-numeric value reaches the
                        // outer catch and returns false.
                        tmpGinput.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                        tmpGinput.setTarAppCode(destinationAppCode);
                        tmpGinput.setTarRecKey(destinationRecKey);
                        tmpGinput.setUserId(userId);
                        tmpGinput.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');
                        // The first stamped line fixes recKeyRef: its new key if it was unsaved,
                        // else its own key. Unsaved lines take fetched keys in order. Example:
                        // keys -1, 10, -2 with fetched 100 and 101 become 100, 10, 101, all with
                        // recKeyRef 100.
                        if (recKeyRef == null) {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                                tmpGinput.setRecKey(newRecKey);
                                recKeyRef = newRecKey.toBigInteger();
                            } else {
                                recKeyRef = oldRecKey.toBigInteger();
                            }
                        } else {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                                tmpGinput.setRecKey(newRecKey);
                            }
                        }
                        tmpGinput.setRecKeyRef(recKeyRef);
                    }
                }
            } else {
                // The standard path differs from the custom one in three ways: zero keys are kept,
                // names are not checked, and the PLU check is skipped when every attribute is
                // empty, null or *.
                for (Object object : allObjects) {
                    TmpGinput tmpGinput = (TmpGinput) object;
                    BigDecimal oldRecKey = tmpGinput.getRecKey();
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    } else {
                        // check 
                        String pluId = tmpGinput.getPluId();
                        String stkId = tmpGinput.getStkId();
                        Character lineType = tmpGinput.getLineType();
                        String stkattr1 = tmpGinput.getStkattr1();
                        String stkattr2 = tmpGinput.getStkattr2();
                        String stkattr3 = tmpGinput.getStkattr3();
                        String stkattr4 = tmpGinput.getStkattr4();
                        String stkattr5 = tmpGinput.getStkattr5();
                        if (pluId == null || pluId.length() == 0 || stkId == null || stkId.length() == 0 || !STOCKITEM.equals(lineType)) {
                            // do nothing 
                        } else if ((stkattr1 == null || stkattr1.length() == 0 || "*".equals(stkattr1)) && (stkattr2 == null || stkattr2.length() == 0 || "*".equals(stkattr2)) && (stkattr3 == null || stkattr3.length() == 0 || "*".equals(stkattr3)) && (stkattr4 == null || stkattr4.length() == 0 || "*".equals(stkattr4)) && (stkattr5 == null || stkattr5.length() == 0 || "*".equals(stkattr5))) {
                            // do nothing 
                        } else {
                            boolean checkOk;
                            if (INPUT_TYPE_SALES == inputType) {
                                checkOk = EpPluUtility.checkPlusalecustutl(applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), tmpGinput.getPluId());
                            } else if (INPUT_TYPE_PURCHASE == inputType) {
                                checkOk = EpPluUtility.checkPlupursupputl(applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), destinationAppCode, tmpGinput.getPluId());
                            } else {
                                checkOk = EpPluUtility.checkPluinvutl(applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), tmpGinput.getPluId());
                            }
                            if (!checkOk) {
                                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_MATCH_PLU") + "->" + pluId, bundle.getString("ACTION_GENERIC_INPUT"), JOptionPane.INFORMATION_MESSAGE);
                                return false;
                            }
                        }
                        tmpGinput.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                        tmpGinput.setTarAppCode(destinationAppCode);
                        tmpGinput.setTarRecKey(destinationRecKey);
                        tmpGinput.setUserId(userId);
                        tmpGinput.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');
                        // Only the first stamped line can get a new key here, fetched singly from
                        // the web service. Later lines keep their current recKey and only receive
                        // recKeyRef. Example: keys -1 then 10 with fetched 100 become 100 and 10,
                        // both with recKeyRef 100.
                        if (recKeyRef == null) {
                            if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                                // A null reply or an empty key list throws here; the outer catch
                                // logs it and the method returns false.
                                String newRecKeyString = (new EpbWebServiceConsumer()).consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                                BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                                tmpGinput.setRecKey(newRecKey);
                                recKeyRef = newRecKey.toBigInteger();
                            } else {
                                recKeyRef = oldRecKey.toBigInteger();
                            }
                        }
                        tmpGinput.setRecKeyRef(recKeyRef);
                    }
                }
            }
            // push data
            JProgressBar progressBar = new JProgressBar();
            // The modal dialog blocks in setVisible until the worker disposes it. The worker
            // starts only once the window has opened, so the dialog is showing before the push
            // begins. result is a one-element array because the anonymous Runnable can only
            // capture final locals.
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue("Name");
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // DO_NOTHING_ON_CLOSE stops the user from closing the dialog mid-push. Only dispose in
            // the worker's finally ends it.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            final boolean[] result = {false};
            final Thread thread = new Thread(new Runnable() {

                public void run() {
                    try {
                        // The title is extended to show progress; the base title is kept in
                        // basicTitle for the join.
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));
                        // All lines, positive and negative, are pushed together. A non-responsive
                        // or negative response leaves result false and skips the reloads.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), allObjects);
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties)) {
                            // do nothing 
                        } else if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            // do nothing 
                        } else {
                            // After a custom push, each positive line is refreshed from the stored
                            // line with the same recKey, copying every property the two share. The
                            // caller's lists are then emptied, and one zero-key TmpGinput is left
                            // in negativeObjects.
                            if (!isCustomizeInput) {
                                // do nothing
                            } else if (allObjects == null || allObjects.isEmpty()) {
                                // do nothing
                            } else {
                                String lineTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("SELECT * FROM ");
                                stringBuilder.append(lineTableName);
                                stringBuilder.append(" WHERE MAS_REC_KEY = ?");
                                String sql = stringBuilder.toString();
                                List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{destinationRecKey}, templateClass);
                                for (Object object : allObjects) {
                                    TmpGinput tmpGinput = (TmpGinput) object;
                                    if (!positiveObjects.contains(object)) {
                                        continue;
                                    }
                                    BigDecimal recKey = tmpGinput.getRecKey();
                                    Object line = null;
                                    // The last entity with an equal recKey wins. A line with no
                                    // stored match is left as sent.
                                    for (Object entity : entities) {
                                        if (recKey.compareTo((BigDecimal) PropertyUtils.getProperty(entity, PROPERTY_REC_KEY)) == 0) {
                                            line = entity;
                                        }
                                    }
                                    if (line == null) {
                                        continue;
                                    }
                                    Map description = PropertyUtils.describe(tmpGinput);
                                    Map solineMeta = PropertyUtils.describe(line);
                                    for (Object key : description.keySet()) {
                                        String fieldName = (String) key;
                                        // class is skipped because describe reports getClass as a
                                        // property, and it has no setter.
                                        if (SKIPPING_PROPERTY.equals(fieldName)) {
                                            continue;
                                        }
                                        if (!solineMeta.containsKey(fieldName)) {
                                            continue;
                                        }
                                        BeanUtils.setProperty(tmpGinput, fieldName, PropertyUtils.getProperty(line, fieldName));
                                    }
                                }
                                entities.clear();
                                positiveObjects.clear();
                                negativeObjects.clear();
                                TmpGinput tmpGinput = new TmpGinput();
                                tmpGinput.setRecKey(BigDecimal.ZERO);
                                negativeObjects.add(tmpGinput);
                            }
                            // The header is re-read by REC_KEY from the table named after its
                            // class. Each property is set from the column with its database-style
                            // name, and only when exactly one row set with a row comes back.
                            // result is set true either way.
                            String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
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
                            result[0] = true;
                        }
                    } catch (Throwable t) {
                        // Any failure in the worker is logged and leaves result false. The finally
                        // block still disposes the dialog and clears allObjects.
                        LOG.error("error transferring", t);
                    } finally {
                        progressDialog.dispose();
                        allObjects.clear();
                    }
                }
            });
            progressDialog.addWindowListener(new WindowAdapter() {

                // Starting the thread on windowOpened means the push begins only after the modal
                // dialog is on screen.
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            // Returns after the dialog is disposed, with the value the worker left in result.
            progressDialog.setVisible(true);
            return result[0];
        } catch (Throwable t) {
            // Failures before the dialog opens, such as an unparsable header recKey or a
            // key-service error, are logged and give false.
            LOG.error("error transferring", t);
        }
        return false;
    }
    private static final Log LOG = LogFactory.getLog(DefaultInputAction.class);
    /**
     * Codes for inputType, compared with ==; the constructor picks one from destinationAppCode.
     */
    private static final int INPUT_TYPE_PURCHASE = 0;
    private static final int INPUT_TYPE_SALES = 1;
    private static final int INPUT_TYPE_INVENTORY = 2;
    private static final int INPUT_TYPE_OTHERS = 3;
    /**
     * The name describe() gives the getClass entry, skipped whenever properties are copied.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_PURTYPE_ID = "purtypeId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_SALETYPE_ID = "saletypeId";
    private static final String PROPERTY_SUOM_ID = "suomId";
    private static final String PROPERTY_PUOM_ID = "puomId";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_SKU_ID = "skuId";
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
    private static final String PROPERTY_UNIT_WEIGHT = "unitWeight";
    private static final String PROPERTY_UNIT_WEIGHT_UOM = "unitWeightUom";
    private static final String PROPERTY_VOLUMN = "volumn";
    private static final String PROPERTY_HS_ID = "hsId";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_LIST_PRICE = "listPrice";
    private static final String PROPERTY_DISC_CHR = "discChr";
    private static final String PROPERTY_DISC_NUM = "discNum";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_PB_CODE = "pbCode";
    private static final String PROPERTY_PB_PRICE = "pbPrice";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_REF_LOC_ID = "refLocId";
    private static final String PROPERTY_STORE_ID1 = "storeId1";
    private static final String PROPERTY_STORE_ID2 = "storeId2";
    private static final String PROPERTY_DLYTYPE_ID = "dlytypeId";
    /**
     * The line type of stock lines. It is the default for typed-in rows, and only lines of this
     * type are PLU-checked. It is compared with equals because lineType is a Character.
     */
    private static final Character STOCKITEM = new Character('S');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Weight unit written on typed-in rows.
     */
    private static final String KG = "Kg";
    private static final String CONNECTOR = " - ";
    /**
     * Preferred width and height of the progress bar, in pixels.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private static final String YES = "Y";
    private static final String EMPTY = "";
    /**
     * SET_ID values of GINPUT settings, matched in setupInfoBlocks to decide which optional blocks
     * appear.
     */
    private static final String DISPGINPUTALT = "DISPGINPUTALT";
    private static final String DISPGINPUTRET = "DISPGINPUTRET";
    private static final String DISPGINPUTHISQUOT = "DISPGINPUTHISQUOT";
    private static final String DISPGINPUTHISSO = "DISPGINPUTHISSO";
    private static final String DISPGINPUTHISDN = "DISPGINPUTHISDN";
    private static final String DISPGINPUTHISRNC = "DISPGINPUTHISRNC";
    private static final String DISPGINPUTHISDRN = "DISPGINPUTHISDRN";
    private static final String DISPGINPUTHISCRN = "DISPGINPUTHISCRN";
    private static final String DISPGINPUTHISPO = "DISPGINPUTHISPO";
    private static final String DISPGINPUTHISGR = "DISPGINPUTHISGR";
    private static final String DISPGINPUTHISRNS = "DISPGINPUTHISRNS";
    private static final String DISPGINPUTSS = "DISPGINPUTSS";
    private static final String DISPGINPUTONORDER = "DISPGINPUTONORDER";
    private static final String DISPINVQTY = "DISPINVQTY";
    /**
     * Starting quantity for new and picked lines. It is set last in the constructor by getDefQty
     * and may be null.
     */
    private final BigDecimal defqty;
    /**
     * True only when GINPUTEXIT is exactly Y. It switches confirmInput, the adapter and
     * doConfirmInput to the custom path.
     */
    private final boolean isCustomizeInput;
    /**
     * Class of the destination's line beans. Its database-style name is the line table queried by
     * getLineNoList and after a custom push.
     */
    private final Class templateClass;
    /**
     * Messages and titles for the dialogs, from the epbtls bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final int inputType;
    /**
     * Whether the current location and user may view each history app. These flags are true only
     * for sales or non-PRNN purchase destinations, and they gate the history blocks in
     * setupInfoBlocks.
     */
    private final boolean canViewHisquot;
    private final boolean canViewHisso;
    private final boolean canViewHisdn;
    private final boolean canViewHisrnc;
    private final boolean canViewHispo;
    private final boolean canViewHisgr;
    private final boolean canViewEnqrns;
    private final boolean canViewHiscrn;
    private final boolean canViewHisdrn;
    private final String destinationAppCode;
    /**
     * Static copy of the latest destination app code. Every construction overwrites it for all
     * instances, because the static setupDetailBlock reads it.
     */
    private static String srcCode;
    /**
     * Store id passed to the summary block's color switch; it is set only for INVTRNIN.
     */
    private String destinationStoreId = EMPTY;
    /**
     * Null until setupInputBlock finds existing line numbers. While null, rows get no lineNo.
     */
    private MaxCalculator maxLineNoCalculator;
    /**
     * Existing line numbers of the destination document, refilled by each getLineNoList call.
     */
    private final List<Number> values = new ArrayList<Number>();
    /**
     * Built by the static setupMainBlock during field initialization, right after super returns.
     */
    private final Block invStoreAttrSumBlock = setupMainBlock();
    private final Block invStoreAttrMatrixBlock;
    /**
     * Routes custom confirmation back into doConfirmInput; set on the base class at the end of the
     * constructor.
     */
    private final InputAdapter inputAdapter;

    /**
     * The index names a sub-block of the document's top block; a negative one the top block.
     */
    @Deprecated
    public DefaultInputAction(View clientDocumentView, int clientRecoveringSampleBlockViewIndex, Properties clientConfig,
            String destinationAppCode) {
        // Boxes the index so the private constructor can tell an index from a block with
        // instanceof.
        this(clientDocumentView, Integer.valueOf(clientRecoveringSampleBlockViewIndex), clientConfig, destinationAppCode);
    }

    public DefaultInputAction(View clientDocumentView, Block clientRecoveringSampleBlock, Properties clientConfig,
            String destinationAppCode) {
        // The Object cast selects the private constructor. Without it, this call would name this
        // same constructor.
        this(clientDocumentView, (Object) clientRecoveringSampleBlock, clientConfig, destinationAppCode);
    }

    /**
     * Super must run first. The main shared block is then built by a field initializer, and the
     * detail block is built below once srcCode is assigned.
     */
    private DefaultInputAction(View clientDocumentView, Object clientRecoveringSampleBlockViewIndexOrBlock,
            Properties clientConfig, String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlockViewIndexOrBlock, clientConfig, destinationAppCode);
        // An index beyond the sub-block array throws here, ending construction. A given Block
        // supplies its own template class directly.
        templateClass = (clientRecoveringSampleBlockViewIndexOrBlock instanceof Integer
                ? (Integer) clientRecoveringSampleBlockViewIndexOrBlock < 0 ? block : block.getSubBlocks()[(Integer) clientRecoveringSampleBlockViewIndexOrBlock]
                : (Block) clientRecoveringSampleBlockViewIndexOrBlock).getTemplateClass();
        // GINPUTEXIT must be read before the adapter below, which returns this flag from
        // isCustomConfirm.
        isCustomizeInput = YES.equals(BusinessUtility.getSetting("GINPUTEXIT"));
        // The inherited matrix adapter is built from destinationAppCode and is separate from the
        // detail block's adapter.
        super.setMatrixAdapter(new DefaultMatrixAdapter(destinationAppCode));
        this.destinationAppCode = destinationAppCode;
        srcCode = destinationAppCode;
        invStoreAttrMatrixBlock = setupDetailBlock();
        // customConfirm takes the negatives first, so the call below swaps the arguments into
        // doConfirmInput's positive-first order.
        inputAdapter = (new InputAdapter() {

            public boolean isCustomConfirm() {
                return isCustomizeInput;
            }

            public boolean customConfirm(List<Object> negativeObjects, List<Object> positiveObjects) {
                return doConfirmInput(positiveObjects, negativeObjects);
            }
        });
        // These codes are sales input. Each of the six sales history views is offered only if
        // canViewApp allows it for the shared location and user. Purchase history is never offered
        // here.
        if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode) ||
                "DPN".equals(destinationAppCode) || "DNN".equals(destinationAppCode) ||
                "RNCRN".equals(destinationAppCode) || "RNCN".equals(destinationAppCode) ||
                "INVN".equals(destinationAppCode) || "CINVN".equals(destinationAppCode) ||
                "CRNRN".equals(destinationAppCode) || "CRNN".equals(destinationAppCode) ||
                "DRNN".equals(destinationAppCode) || "SAMPLERN".equals(destinationAppCode) ||
                "SAMPLEIN".equals(destinationAppCode) || "SAMPLETRN".equals(destinationAppCode) ||
                "SAMPLETN".equals(destinationAppCode) || "SAN".equals(destinationAppCode) ||
                "SBOOKINGN".equals(destinationAppCode) || "REPLACERN".equals(destinationAppCode) ||
                "REPLACEIN".equals(destinationAppCode) || "REPLACETRN".equals(destinationAppCode) ||
                "REPLACETN".equals(destinationAppCode)) {
            inputType = INPUT_TYPE_SALES;
            String locId = EpbSharedObjects.getLocId();
            String userId = EpbSharedObjects.getUserId();
            canViewHisquot = BusinessUtility.canViewApp(locId, userId, "QUOT");
            canViewHisso = BusinessUtility.canViewApp(locId, userId, "SO");
            canViewHisdn = BusinessUtility.canViewApp(locId, userId, "DN");
            canViewHisrnc = BusinessUtility.canViewApp(locId, userId, "RNC");
            canViewHiscrn = BusinessUtility.canViewApp(locId, userId, "CRN");
            canViewHisdrn = BusinessUtility.canViewApp(locId, userId, "DRN");
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        } else if ("RFQN".equals(destinationAppCode) || "PON".equals(destinationAppCode) ||
                "SPN".equals(destinationAppCode) || "GRN".equals(destinationAppCode) ||
                "RNSRN".equals(destinationAppCode) || "RNSN".equals(destinationAppCode) ||
                "SINVN".equals(destinationAppCode) || "SSN".equals(destinationAppCode) ||
                "SCRNRN".equals(destinationAppCode) || "SCRNN".equals(destinationAppCode) ||
                "SDRNRN".equals(destinationAppCode) || "SDRNN".equals(destinationAppCode) ||
                "SQCN".equals(destinationAppCode) || "PRNN".equals(destinationAppCode)) {
            // Purchase codes may see PO, GR and RNS history, subject to canViewApp. PRNN sees
            // none, and its flags are set without calling canViewApp.
            inputType = INPUT_TYPE_PURCHASE;
            String locId = EpbSharedObjects.getLocId();
            String userId = EpbSharedObjects.getUserId();
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            canViewHispo = "PRNN".equals(destinationAppCode) ? false : BusinessUtility.canViewApp(locId, userId, "PO");
            canViewHisgr = "PRNN".equals(destinationAppCode) ? false : BusinessUtility.canViewApp(locId, userId, "GR");
            canViewEnqrns = "PRNN".equals(destinationAppCode) ? false : BusinessUtility.canViewApp(locId, userId, "RNS");
        } else if ("INVINRN".equals(destinationAppCode) || "INVINN".equals(destinationAppCode) ||
                "INVOUTRN".equals(destinationAppCode) || "INVOUTPN".equals(destinationAppCode) ||
                "INVOUTN".equals(destinationAppCode) || "INVTRNN".equals(destinationAppCode) ||
                "INVTRNRN".equals(destinationAppCode) || "INVTRNPN".equals(destinationAppCode) ||
                "INVTRNIN".equals(destinationAppCode) || "INVTRNTN".equals(destinationAppCode) ||
                "INVTAKEN".equals(destinationAppCode) || "INVTAKESLIPN".equals(destinationAppCode)) {
            // Inventory codes see no history; their prices come from the inventory branches of
            // applyDefaults.
            inputType = INPUT_TYPE_INVENTORY;
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        } else {
            // Unlisted codes become OTHERS, except OJOBN, which counts as sales but still sees no
            // history.
            inputType = "OJOBN".equals(destinationAppCode) ? INPUT_TYPE_SALES : INPUT_TYPE_OTHERS;
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        }
        // The adapter is handed to the base class, and defqty, read from the running application's
        // settings, is computed last.
        setInputAdapter(inputAdapter);
        defqty = getDefQty();
    }
}
