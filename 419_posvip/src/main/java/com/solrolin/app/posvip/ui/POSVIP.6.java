package com.solrolin.app.posvip.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posvip.internal.PosVipMasRenderingConvertor;
import com.solrolin.app.posvip.internal.PosVipMasTrigger;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralFilterCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.WhereClauseCollector;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {
	
    /**
     * Recomputes the summary fields beneath the VIP table from its current model. Any failure is
     * logged and shown to the user rather than thrown, so a bad cell never stops the screen.
     */
    private void calculateTotals() {
        try {
            final EpbTableModel POSVIPEpbTableModel = (EpbTableModel) this.posvipTable.getModel();
            BigDecimal lineCount = BigDecimal.ZERO;
            BigDecimal totalPoints = BigDecimal.ZERO;
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal grandtotalSales = BigDecimal.ZERO;
            
            // Iterates over model rows, not view rows, so the totals cover every loaded row
            // whether or not a sorter or filter hides some of them.
            for (int i = 0; i < POSVIPEpbTableModel.getRowCount(); i++) {
                final Map<String, Object> columnToValueMapping = POSVIPEpbTableModel.getColumnToValueMapping(i);
                // Cell values may arrive as formatted text with thousands separators, so commas
                // are stripped before parsing; a value such as "1,250.50" becomes 1250.50. A null
                // cell counts as zero, but any other non-numeric text throws and is reported by
                // the catch below, leaving the total fields unchanged.
                final BigDecimal lineTotalPoint = (columnToValueMapping.get("TOTAL_POINT") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_POINT").toString().replace(",", ""));
                final BigDecimal lineTotalSales = (columnToValueMapping.get("TOTAL_SALES") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TOTAL_SALES").toString().replace(",", ""));
                // The grand total sums the GRAND_TOTAL_POINT column, not a sales column, even
                // though the local is named grandtotalSales; it is shown with the amount format.
                final BigDecimal lineGrandTotalSales = (columnToValueMapping.get("GRAND_TOTAL_POINT") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("GRAND_TOTAL_POINT").toString().replace(",", ""));
                // The line count is kept as a BigDecimal so that it can be passed to the same
                // number formatter as the point total.
                lineCount = lineCount.add(BigDecimal.ONE);
                totalPoints = totalPoints.add(lineTotalPoint);
                totalSales = totalSales.add(lineTotalSales);
                grandtotalSales = grandtotalSales.add(lineGrandTotalSales);
                
            }
            
        	this.lineCountTextField.setText(EpbSharedObjects.getLineNumberFormat().format(lineCount));
        	this.totalPointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(totalPoints));
        	this.totalSalesTextField.setText(EpbSharedObjects.getAmountFormat().format(totalSales));
        	this.grandtotalPointsTextField.setText(EpbSharedObjects.getAmountFormat().format(grandtotalSales));
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Validates one date-of-birth part typed by the user. An empty or null string passes, so the
     * field is optional. "DAY" must fall in 1 to 31; any other comboType is checked as a month in
     * 1 to 12. The check does not test the day against the month, so 31 with month 2 passes. On
     * failure a message ending in the entered text is shown and false is returned.
     */
    private boolean checkValidNumber(String dobFiledStr, String comboType) {
    	try {
    		if (dobFiledStr == null || "".equals(dobFiledStr)) {
    			return true;
    		}
    		// BigDecimal accepts fractions, so "2.5" passes the month range; text that is not a
    		// number throws and lands in the catch, which shows the "valid number" message.
    		BigDecimal no = new BigDecimal(dobFiledStr);
    		// comboType must not be null; a null here throws inside the try and is reported as an
    		// invalid number.
    		if (comboType.equals("DAY")) {
	    		if (no.compareTo(BigDecimal.ZERO) > 0 && no.compareTo(new BigDecimal("31")) <= 0) {
	    			return true;
	    		}
	    		final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_4", "Between 1 and 31:", null);
	            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + dobFiledStr, epMsg.getMsgTitle());
    		} else {
	    		if (no.compareTo(BigDecimal.ZERO) > 0 && no.compareTo(new BigDecimal("12")) <= 0) {
	    			return true;
	    		}
	    		final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_5", "Between 1 and 12:", null);
	            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + dobFiledStr, epMsg.getMsgTitle());
    		}
    		return false;
    	} catch (Throwable t) {
    		final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_3", "Please input a valid number:", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + dobFiledStr, epMsg.getMsgTitle());
            return false;
        }
    }
    
    /**
     * Opens the attachment application for the VIP on the selected row. It acts only when exactly
     * one row is selected, and quietly does nothing when VIP_ID is empty or REC_KEY is missing.
     */
    private void doGotoAttachment() {
        try {
            if (this.posvipTable.getSelectedRows() == null || this.posvipTable.getSelectedRows().length != 1) {
                return;
            }
            final EpbTableModel posVipEpbTableModel = (EpbTableModel)this.posvipTable.getModel();
            final int viewIndex = this.posvipTable.getSelectedRows()[0];
            // The selected index refers to the view, so it is converted before reading the model;
            // without this a sorted table would open the wrong VIP.
            final int modelIndex = this.posvipTable.convertRowIndexToModel(viewIndex);
            final Map<String, Object> columnToValueMapping = posVipEpbTableModel.getColumnToValueMapping(modelIndex);
            final String vipId = (columnToValueMapping.get("VIP_ID") == null) ? null : (String)columnToValueMapping.get("VIP_ID");
            // REC_KEY may come back as BigDecimal, BigInteger or another type depending on the
            // data source, so each case is normalised to BigDecimal. A value whose text is not
            // numeric throws and is reported by the catch.
            final BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null) ? null : 
            	((columnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)columnToValueMapping.get("REC_KEY") :
            		(columnToValueMapping.get("REC_KEY") instanceof BigInteger) ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) :
        				new BigDecimal(columnToValueMapping.get("REC_KEY").toString()));
            if (vipId == null || "".equals(vipId) || recKey == null) {
                return;
            }
            final Map<String, Object> parameters = new HashMap<String, Object>();
            final String srcOrgId = applicationHomeVariable.getHomeOrgId();
            final String srcLocId = applicationHomeVariable.getHomeLocId();
            final String srcAppCode = applicationHomeVariable.getHomeAppCode();
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            // The attachment application receives the key as a BigInteger, so any fractional part
            // of REC_KEY is dropped here.
            parameters.put("SRC_REC_KEY", recKey.toBigInteger());
            parameters.put("SRC_DOC_ID", vipId);
            EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Opens the CSRMASN document for the selected row of the csrmas table. It returns silently
     * when nothing is selected, the index falls outside the model, or REC_KEY is blank.
     */
    private void viewSource() {
		try {
			final EpbTableModel csrmasTableModel = (EpbTableModel) this.csrmasTable.getModel();
			
//Checking on selected row			
			final int viewIndex = this.csrmasTable.getSelectedRow();
			if (viewIndex < 0) {
				return;
			}
			
//Checking on model index
			final int modelIndex = this.csrmasTable.convertRowIndexToModel(viewIndex);
			if (modelIndex < 0 || modelIndex >= csrmasTableModel.getRowCount()) {
				return;
			}
			
//Checking on reckey			
			final Map<String, Object> columnToValueMapping = csrmasTableModel.getColumnToValueMapping(modelIndex);
			if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null ||
				columnToValueMapping.get("REC_KEY").toString().length() == 0) {
				return;
			}
			
//Opening the source document under its own location
			final BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
			final String srcLocId = (String) columnToValueMapping.get("LOC_ID");
			// A copy of the home variables is made so that switching the location to the source
			// row's LOC_ID does not change this screen's own applicationHomeVariable.
			ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
			EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
			modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
			final Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("REC_KEY", srcRecKey);
			EpbApplicationUtility.callEpbApplication("CSRMASN", parameters, modifiedApplicationHomeVariable);
					
		} catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
		}
    }

	private final PosVipMasRenderingConvertor posVipMasRenderingConvertor;

	private final PoslineRenderingConvertor poslineRenderingConvertor;

	private final Map<String, Object> parameterMap;

	private final PosVipMasTrigger posVipMasTrigger;

	private WhereClauseCollector whereClauseCollector = null;

    public POSVIP() {
        posVipMasRenderingConvertor = new PosVipMasRenderingConvertor();
        poslineRenderingConvertor = new PoslineRenderingConvertor();
        parameterMap = new HashMap<String, Object>();
        // The trigger receives applicationHomeVariable while the constructor is still running, so
        // it gets whatever value the field holds at this point.
        posVipMasTrigger = new PosVipMasTrigger(applicationHomeVariable);
        // Order matters here: preInit runs first, the private parameters are read before
        // initComponents builds the UI, and postInit runs only after the components exist.
        preInit();
        
        getPrivateParameter();
        initComponents();
        postInit();
    }
    
    // Variables declaration - do not modify
    public JButton attachButton;
    public JCheckBox autoAppendWildCardCheckBox;
    public GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    private GeneralCollectorButton cityIdCollectorButton;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private GeneralCollectorButton classIdCollectorButton;
    public JLabel classIdLabel;
    public GeneralLovButton classIdLovButton;
    public JTextField classIdTextField;
    public JTextField classNameTextField;
    public EpbTableToolBar csrmasEpbTableToolBar;
    public JPanel csrmasPanel;
    public JScrollPane csrmasScrollPane;
    public JTable csrmasTable;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JTextField dobDay2TextField;
    public JLabel dobDayLabel;
    public JTextField dobDayTextField;
    public JTextField dobMonth2TextField;
    public JLabel dobMonthLabel;
    public JTextField dobMonthTextField;
    public JTextField dobYear2TextField;
    public JLabel dobYearLabel;
    public JTextField dobYearTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JXDatePicker expDateFromDatePicker;
    public JLabel expDateFromLabel;
    public JXDatePicker expDateToDatePicker;
    public JLabel expDateToLabel;
    public JComboBox genderComboBox;
    public JLabel genderLabel;
    public JLabel grandtotalPointsLabel;
    public JTextField grandtotalPointsTextField;
    public JXDatePicker lastDateFromDatePicker;
    public JLabel lastDateFromLabel;
    public JXDatePicker lastDateToDatePicker;
    public JLabel lastDateToLabel;
    public JLabel lineCountLabel;
    public JTextField lineCountTextField;
    public JPanel mainPanel;
    public JButton moreButton;
    public JLabel nameLabel;
    public JTextField nameTextField;
    public JPanel notePanel;
    public JPanel optometryPanel;
    public JLabel point1Label;
    public JTextField point1TextField;
    public JLabel point2Label;
    public JTextField point2TextField;
    public EpbTableToolBar posVipNoteEpbTableToolBar;
    public JScrollPane posVipNoteScrollPane;
    public JTable posVipNoteTable;
    public EpbTableToolBar posVipOptometryEpbTableToolBar;
    public JScrollPane posVipOptometryScrollPane;
    public JTable posVipOptometryTable;
    public EpbTableToolBar poslineEpbTableToolBar;
    public JPanel poslinePanel;
    public JTable poslineTable;
    public JScrollPane poslinetScrollPane;
    public EpbTableToolBar posvipEpbTableToolBar;
    public JTable posvipTable;
    public JScrollPane posvipTableScrollPane;
    public JButton queryButton;
    public JXDatePicker refdate1FromDatePicker;
    public JLabel refdate1FromLabel;
    public JXDatePicker refdate1ToDatePicker;
    public JLabel refdate1ToLabel;
    public JXDatePicker refdate2FromDatePicker;
    public JLabel refdate2FromLabel;
    public JXDatePicker refdate2ToDatePicker;
    public JLabel refdate2ToLabel;
    public JScrollPane scrollPane;
    public JLabel searchLabel;
    public JTextField searchTextField;
    public JLabel self1IdLabel;
    public GeneralLovButton self1IdLovButton;
    public JTextField self1IdTextField;
    public JTextField self1NameTextField;
    public JLabel self2IdLabel;
    public GeneralLovButton self2IdLovButton;
    public JTextField self2IdTextField;
    public JTextField self2NameTextField;
    public JLabel self3IdLabel;
    public GeneralLovButton self3IdLovButton;
    public JTextField self3IdTextField;
    public JTextField self3NameTextField;
    public JLabel self4IdLabel;
    public GeneralLovButton self4IdLovButton;
    public JTextField self4IdTextField;
    public JTextField self4NameTextField;
    public JLabel self5IdLabel;
    public GeneralLovButton self5IdLovButton;
    public JTextField self5IdTextField;
    public JTextField self5NameTextField;
    public JLabel self6IdLabel;
    public GeneralLovButton self6IdLovButton;
    public JTextField self6IdTextField;
    public JTextField self6NameTextField;
    public JLabel self7IdLabel;
    public GeneralLovButton self7IdLovButton;
    public JTextField self7IdTextField;
    public JTextField self7NameTextField;
    public JLabel self8IdLabel;
    public GeneralLovButton self8IdLovButton;
    public JTextField self8IdTextField;
    public JTextField self8NameTextField;
    private GeneralFilterCollectorButton shopIdFilterCollectorButton;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JCheckBox spaceAsWildCardCheckBox;
    public JSplitPane splitPane;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JSplitPane subSplitPane;
    public JTabbedPane tabbedPane;
    public JLabel totalPointsLabel;
    public JTextField totalPointsTextField;
    public JLabel totalSalesLabel;
    public JTextField totalSalesTextField;
    public JPanel upperPanel;
    public JPanel upperPanel1;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    public JLabel vipPhone1Label;
    public JTextField vipPhone1TextField;
    public JLabel vipPhone2Label;
    public JTextField vipPhone2TextField;
    public EpbTableToolBar vippointEpbTableToolBar;
    public JPanel vippointPanel;
    public JScrollPane vippointScrollPane;
    public JTable vippointTable;
    public GeneralCollectorButton zoneIdCollectorButton;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    private BindingGroup bindingGroup;

    // End of variables declaration
}
