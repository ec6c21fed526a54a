package com.solrolin.app.wochgn.ui;

import com.solrolin.app.wochgn.internal.CustomRenderingConvertor;
import com.solrolin.app.wochgn.internal.WofgAttrRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionListener;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the WOCHGN screen. It registers itself as an action listener, and postInit
 * does all of its wiring after the components exist.
 */
public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * One converter instance is shared by every name column of the material, operation and
     * finished-goods grids, so changing its behaviour changes all of them at once.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Used only by the attribute-name columns of the finished-goods attribute grid. The other
     * grids render the same STKATTR names through customRenderingConvertor.
     */
    private final WofgAttrRenderingConvertor wofgAttrRenderingConvertor = new WofgAttrRenderingConvertor();
    
    // Wires lookup buttons to the home context, registers editable components,
    // attaches table models and installs the rendering converters of each grid.
    private void postInit() {

        // Every step below runs inside one try block. A failure at any step skips all the steps
        // after it, so later grids or listeners may be left unconfigured.
        try {

            // Each lookup button gets the home charset, location and organisation, so its lookups
            // run in the same context as the screen. A new lookup button needs the same three
            // calls.
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            supplierAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            supplierAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dcityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dcountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dstateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dstateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dstateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            dzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            routeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            routeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            routeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId()); 
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr1GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr1GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr1GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr2GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr2GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr2GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr3GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr3GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr3GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr4GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr4GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr4GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            attr5GroupLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            attr5GroupLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            attr5GroupLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());           
            // The order of the location and organisation setters differs here from the other
            // buttons. Each setter sets its own value, so the order has no effect.
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());            
            // The combo box only takes a charset. It has no location or organisation setters in
            // this code.
            woTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());


            

           
            // Every input listed here is registered with componentEditable, so their editable
            // state is driven from that one place. An input left off this list is not toggled with
            // the rest.
            componentEditable.addComponent(supplierAddrLovButton);
            componentEditable.addComponent(daddrNameTextField);
            componentEditable.addComponent(daddress1TextField);
            componentEditable.addComponent(daddress2TextField);
            componentEditable.addComponent(daddress3TextField);
            componentEditable.addComponent(daddress4TextField);
            componentEditable.addComponent(dcityIdLovButton);
            componentEditable.addComponent(dcityIdTextField);
            componentEditable.addComponent(dcountryIdLovButton);
            componentEditable.addComponent(dcountryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(dfaxTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dueDateDatePicker);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(leadTimeTextField);
            componentEditable.addComponent(planQtyTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(routeIdLovButton);
            componentEditable.addComponent(routeIdTextField);
            componentEditable.addComponent(startDateDatePicker);
            componentEditable.addComponent(stkIdLovButton);
            componentEditable.addComponent(stkIdTextField);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            componentEditable.addComponent(woTypeComboBox);
            componentEditable.addComponent(attr1IdTextField);
            componentEditable.addComponent(attr1GroupLovButton);
            componentEditable.addComponent(attr2IdTextField);
            componentEditable.addComponent(attr2GroupLovButton);
            componentEditable.addComponent(attr3IdTextField);
            componentEditable.addComponent(attr3GroupLovButton);
            componentEditable.addComponent(attr4IdTextField);
            componentEditable.addComponent(attr4GroupLovButton);
            componentEditable.addComponent(attr5IdTextField);
            componentEditable.addComponent(attr5GroupLovButton);
            componentEditable.addComponent(wotypeIdLovButton);
            componentEditable.addComponent(wotypeIdTextField);

            // These calls must run before the casts at the info-table link and at each grid's
            // converter setup. Those casts assume the table model is an EpbTableModel and would
            // throw a ClassCastException if this step were moved after them.
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgmatTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgoptTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgfgrTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgrefTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wochgfgAttrTable);
            

            // The info table gets an online model tied to the material grid's model, so it depends
            // on the offline model installed just above. It also has to come before the
            // InfoTableModel casts on the next lines.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) wochgmatTable.getModel(), wochgmatInfoTable);
            ((InfoTableModel) wochgmatInfoTable.getModel()).addMappingKey("REC_KEY");            
            ((InfoTableModel) wochgmatInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY",
                        "DOC_RESERVED_QTY", "DOC_LOCATED_QTY", "DOC_BACKORDER_QTY", "INQC_QTY"});

                        
            
            // Each formatter type is built once and reused across all five grids, so a column's
            // format is chosen only by which instance it is registered with.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);            
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);            
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);            
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor  = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            
            
            EpbTableModel wochgmatTableEpbTableModel = (EpbTableModel) wochgmatTable.getModel();
            // LINE_TYPE codes are shown through the system constant table keyed by "WOMAT" and
            // "LINE_TYPE". The operation grid uses "WOOPT" and "OPT_TYPE" in the same way.
            wochgmatTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("WOMAT", "LINE_TYPE"));
            wochgmatTableEpbTableModel.registerRenderingConvertor("STK_NAME_MAT", customRenderingConvertor);          
            wochgmatTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);  
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("OPT_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_STORE_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor); 
            // The key columns use the line-number formatter, and so do the rate and ratio columns
            // OVER_ISSUE_RATE, CONVERT_RATE, COST_DISC and DURATION. The only exception is
            // UOM_RATIO, which uses the UomRate formatter.
            wochgmatTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAT_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAT_NO", lineNumberFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("MAT_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("SHRINK_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ADJ_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ISSUE_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("RETURN_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("OVER_ISSUE_RATE", lineNumberFormattingRenderingConvertor); 
            // The ORI_ columns hold the earlier values next to the current ones, so each uses the
            // same formatter as its counterpart. For example, ORI_MAT_QTY is formatted as a
            // quantity like MAT_QTY, and ORI_DUE_DATE as a date like DUE_DATE.
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_MAT_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_SHRINK_QTY", quantityFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_DUE_DATE", dateFormattingRenderingConvertor); 
            wochgmatTableEpbTableModel.registerRenderingConvertor("ORI_OVER_ISSUE_RATE", lineNumberFormattingRenderingConvertor); 
            
             
            EpbTableModel wochgoptTableEpbTableModel = (EpbTableModel) wochgoptTable.getModel();                      
            wochgoptTableEpbTableModel.registerRenderingConvertor("OPT_TYPE", new SystemConstantRenderingConvertor("WOOPT", "OPT_TYPE"));
            wochgoptTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("OPT_NAME", customRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("START_DATE", dateFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("END_DATE", dateFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("WPO_DOC_DATE", dateFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgoptTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("MPS_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("WPO_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("DURATION", lineNumberFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("OPEN_QTY", quantityFormattingRenderingConvertor);
            wochgoptTableEpbTableModel.registerRenderingConvertor("COMP_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("HOLD_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("REWORK_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor); 
            wochgoptTableEpbTableModel.registerRenderingConvertor("CONVERT_RATE", lineNumberFormattingRenderingConvertor); 
            // PRICE is the only column on any grid that uses the unit-price formatter.
            wochgoptTableEpbTableModel.registerRenderingConvertor("PRICE", unitPriceFormattingRenderingConvertor); 
             
            EpbTableModel wochgfgrTableEpbTableModel = (EpbTableModel) wochgfgrTable.getModel();            
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("FGRTYPE_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            // The finished-goods, reference and attribute grids show CREATE_DATE with date and
            // time. DUE_DATE and the operation dates show the date only.
            wochgfgrTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("FINISH_QTY", quantityFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            wochgfgrTableEpbTableModel.registerRenderingConvertor("COST_DISC", lineNumberFormattingRenderingConvertor);
            
            EpbTableModel wochgrefTableEpbTableModel = (EpbTableModel) wochgrefTable.getModel();
            wochgrefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);            
            wochgrefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgrefTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                       
              
            // The attribute grid's own parameter registration runs before its converters are
            // attached. This grid is also left out of the shared registerParameters calls further
            // down.
            EpbTableModel wochgfgAttrTableEpbTableModel = (EpbTableModel) wochgfgAttrTable.getModel();             
            // The same model is fetched and cast again here. It is the same object held in
            // wochgfgAttrTableEpbTableModel.
            registerParametersFgAttr((EpbTableModel) wochgfgAttrTable.getModel());
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", wofgAttrRenderingConvertor);      
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", wofgAttrRenderingConvertor);  
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);            
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor); 
            wochgfgAttrTableEpbTableModel.registerRenderingConvertor("PLAN_QTY", quantityFormattingRenderingConvertor);                                                        
           


            // Parameters are registered on the four offline grids and on the info model. The
            // attribute grid is covered only by registerParametersFgAttr above.
            registerParameters((EpbTableModel) wochgmatTable.getModel());
            registerParameters((EpbTableModel) wochgoptTable.getModel());
            registerParameters((EpbTableModel) wochgfgrTable.getModel());
            registerParameters((EpbTableModel) wochgrefTable.getModel());            
            // The info model is passed with its InfoTableModel type, so the call resolves against
            // that type rather than the EpbTableModel casts above it.
            registerParameters((InfoTableModel) wochgmatInfoTable.getModel());
            
            // The title is built from the home variables, so it reflects the same context the
            // lookup buttons were given.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
    
            // These setup steps run in this order after all models and converters are in place.
            // Listeners and editors can therefore rely on the grids already having their final
            // models.
            setupTriggers();
            customizeUI();
            setupListeners();
            setupModules();                        
            setupEditors();
            // User-specific UI properties are applied after the setup calls above, so they act on
            // the components as those calls left them.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // This needs bindingGroup, which the script generation function uses together with
            // this frame.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupInputVerifiers();               
            // Both split panes are customised last, once the rest of the frame has been set up.
            EpbApplicationUtility.customizeSplitPane(woSplitPane);                                                            
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);        
            
           
            
        } catch (Throwable t) {

            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * This is created with the instance, before postInit reads its charset, location, organisation
     * and user values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private BooleanBean componentEditable;
    public GeneralLovButton supplierAddrLovButton;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JXDatePicker dueDateDatePicker;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField leadTimeTextField;
    public JTextField planQtyTextField;
    public JSplitPane innerSplitPane;
    public JXDatePicker startDateDatePicker;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton routeIdLovButton;
    public JTextField routeIdTextField;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JTable wochgfgAttrTable;
    public JTable wochgfgrTable;
    public JTable wochgmatInfoTable;
    public JTable wochgmatTable;
    public JTable wochgoptTable;
    public JTable wochgrefTable;
    public JSplitPane woSplitPane;
    public GeneralLovButton attr1GroupLovButton;
    public JTextField attr1IdTextField;
    public JTextField attr2IdTextField;
    public GeneralLovButton attr2GroupLovButton;
    public GeneralLovButton attr3GroupLovButton;
    public JTextField attr3IdTextField;
    public GeneralLovButton attr4GroupLovButton;
    public JTextField attr4IdTextField;
    public GeneralLovButton attr5GroupLovButton;
    public JTextField attr5IdTextField;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;
}
