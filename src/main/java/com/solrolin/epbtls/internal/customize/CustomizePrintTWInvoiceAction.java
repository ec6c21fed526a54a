/*
 * Adds a single-record action that prints the selected document and then refreshes its print flag
 * and QR random value from the database. The update method maps the application code to a settings
 * source code and reads two settings for it. It stops without printing if either setting is blank
 * or the bean has no recKey. Otherwise it calls Printer.print, re-reads the row from the table
 * named after the bean's class, and copies PRINT_FLG and QR_RANDOM back onto the bean copy. The
 * constructor calls postInit to give the action its localized name and icon.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.print.Printer;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Prints the selected document and refreshes its print flag and QR random values.
 *
 */
public class CustomizePrintTWInvoiceAction extends SingleSelectUpdateAction   {

    private static final Log LOG = LogFactory.getLog(CustomizePrintTWInvoiceAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";     
    private static final String PROPERTY_PRINT_FLG = "printFlg";  
    private static final String PROPERTY_QR_RANDOM = "qrRandom";    
    /**
     * Supplies the localized action name that postInit looks up.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());     
    /**
     * Both settings are overwritten on every update call and kept on the instance between calls,
     * so they hold the values from the most recent lookup.
     */
    private String einvportSetting = null;
    private String einvprnsetSetting = null;    
    /**
     * Constructor.
     *
     * @param view
     * @param block
     */
    public CustomizePrintTWInvoiceAction(View view, Block block)  {
        super(view, block);        
        // Runs after the superclass constructor, so the name, descriptions and icon are set on an
        // action whose base state already exists.
        postInit();
    }
    
    /**
     * To customize a bean copy to update.
     * @param beanCopyToUpdate The bean copy to customize.
     */ 
    public void update(Object beanCopyToUpdate) {
	// Any failure here is logged and swallowed, including reflection, cast and remote-call errors.
	// If it happens before the two setProperty calls, the bean copy keeps its old values.
	try {
            if (beanCopyToUpdate == null) {
                return;
            }
            
            ApplicationHome h = super.getApplicationHome();
            if (h == null) {
                return;
            }
            // The SELECT below reads from the table whose name is converted from the bean's simple
            // class name, so the bean class must match a real table.
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            String sourceCode = null;
            // An application code and its "N" variant map to the same source code, for example
            // "INV" or "INVN" gives "INVN". Any other code ends update before anything is printed.
            if("DN".equals(h.getAppCode()) || "DNN".equals(h.getAppCode())){
                sourceCode = "DNN";
            }else if("INV".equals(h.getAppCode()) || "INVN".equals(h.getAppCode()) ){
                sourceCode = "INVN";
            }else if("DRN".equals(h.getAppCode()) || "DRNN".equals(h.getAppCode())){
                sourceCode = "DRNN";
            }else if("CRN".equals(h.getAppCode()) || "CRNN".equals(h.getAppCode())){
                sourceCode = "CRNN";
            }else if("RNC".equals(h.getAppCode()) || "RNCN".equals(h.getAppCode())){
                sourceCode = "RNCN";
            }else if("SA".equals(h.getAppCode()) || "SAN".equals(h.getAppCode())){
                sourceCode = "SAN";
            }else if("MALLSET".equals(h.getAppCode()) || "MALLSETN".equals(h.getAppCode())){
                sourceCode = "MALLSETN";
            }else{
                return;
            }
            
            // Both settings are looked up for the same source code, location and organisation.
            einvportSetting = BusinessUtility.getAppSetting(sourceCode, h.getLocId(), h.getOrgId(),"EINVPORT");
            einvprnsetSetting = BusinessUtility.getAppSetting(sourceCode, h.getLocId(), h.getOrgId(), "EINVPRNSET");
            
            // A null or whitespace-only value in either setting is treated as not configured.
            if (einvportSetting == null || einvportSetting.trim().length() == 0) {
                return;
            }   
            if (einvprnsetSetting == null || einvprnsetSetting.trim().length() == 0) {
                return;
            }
            
            // The recKey property must hold a BigDecimal. Any other type throws a
            // ClassCastException, which is caught and logged below.
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            if (recKey == null) {
                return;
            }
            Printer.print(h,beanCopyToUpdate);
            
            // The row is re-read only after the print call, so the bean picks up the stored values
            // as they stand after printing.
            String sqlXML = "SELECT * FROM "+tableName+" WHERE REC_KEY = ?";            
            List<RowSet> rsList = EPBRemoteFunctionCall.pullRowSet(sqlXML, new Object[]{recKey});

            // Requires exactly one row set, and next() must move it onto a first row before its
            // columns can be read.
            if(rsList==null || rsList.size() != 1 || !rsList.get(0).next()){
                return;
            }
            
            String qrRandom = (String)rsList.get(0).getObject("QR_RANDOM");
            // A null PRINT_FLG, or one whose string form is empty, becomes null. Otherwise the
            // first character is kept, so "Y" gives 'Y' and a numeric 1 gives '1'.
            Character printFlg = rsList.get(0).getObject("PRINT_FLG")==null ? null : (rsList.get(0).getObject("PRINT_FLG")+"").length()==0? null:(rsList.get(0).getObject("PRINT_FLG")+"").charAt(0);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRINT_FLG, printFlg);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_QR_RANDOM, qrRandom);
	} catch (Throwable throwable) {
            // Fail to print
            LOG.error("error printing", throwable);
	}        
    }    

    /**
     * Post initialization.
     */
    private void postInit() {        
        super.byPassRecordControl = true;
        
        final String name = bundle.getString("ACTION_PRINT_INVOICE");
        Icon icon = new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png")); // NOI18N        
        
        // Setup properties of this action.
        this.putValue(Action.NAME, name);
        // The short and long descriptions reuse the localized name as their text.
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));        
        this.putValue(Action.SMALL_ICON, icon);
    }
}
