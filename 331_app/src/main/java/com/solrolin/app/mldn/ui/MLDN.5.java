package com.solrolin.app.mldn.ui;

import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for the MLDN screen, plugged into the application framework through
 * EpbApplication. The UI widgets are public fields, so other classes can reach them directly.
 * Renaming or removing one can break callers outside this file.
 */
public class MLDN extends javax.swing.JInternalFrame implements EpbApplication {
    /**
     * Final and set once in the constructor. It always points to an instance created by this
     * frame, never to the object a caller passes in.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private BindingGroup bindingGroup;
    /**
     * No-argument form, for tools or code that build the frame reflectively. It hands null to the
     * one-argument constructor.
     */
    public MLDN() {
        // preInit therefore receives null on this path. The field still gets a fresh
        // ApplicationHomeVariable, so getApplicationHomeVariable never returns null.
        this(null);
    }

    /**
     * The argument goes only to preInit. The stored field is a separate new instance, so later
     * changes to the caller's object are not seen through getApplicationHomeVariable.
     */
    public MLDN(ApplicationHomeVariable applicationHomeVariable) {
        // Assigned first because the field is final and must be set before any step below reads
        // it.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        // Runs before initComponents, so any widget field is still null at this point. Code
        // reached from here must not touch the public components.
        preInit(applicationHomeVariable);
        // Creates and lays out the widgets declared below. postInit depends on this having run, so
        // these three calls must stay in this order.
        initComponents();
        postInit();
    }

    /**
     * Returns the instance created in the constructor, not the argument given to it.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
        
    // Variables declaration - do not modify                     
    public javax.swing.JTextField consAddress1TextField;
    public javax.swing.JLabel consAddress2Label;
    public javax.swing.JTextField consAddress2TextField;
    public javax.swing.JLabel consAddress3Label;
    public javax.swing.JTextField consAddress3TextField;
    public javax.swing.JLabel consAddress4Label;
    public javax.swing.JTextField consAddress4TextField;
    public javax.swing.JLabel consCityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton consCityIdLovButton;
    public javax.swing.JTextField consCityIdTextField;
    public javax.swing.JTextField consCityNameTextField;
    public javax.swing.JLabel consCountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton consCountryIdLovButton;
    public javax.swing.JTextField consCountryIdTextField;
    public javax.swing.JTextField consCountryNameTextField;
    public javax.swing.JLabel consEmailAddrLabel;
    public javax.swing.JTextField consEmailAddrTextField;
    public javax.swing.JLabel consFaxLabel;
    public javax.swing.JTextField consFaxTextField;
    public javax.swing.JLabel consIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton consIdLovButton;
    public javax.swing.JTextField consIdTextField;
    public javax.swing.JTextField consNameTextField;
    public javax.swing.JLabel consPhoneLabel;
    public javax.swing.JLabel consPhoneLabel1;
    public javax.swing.JTextField consPhoneTextField;
    public javax.swing.JLabel consPostalCodeLabel;
    public javax.swing.JTextField consPostalCodeTextField;
    public javax.swing.JLabel consStateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton consStateIdLovButton;
    public javax.swing.JTextField consStateIdTextField;
    public javax.swing.JTextField consStateNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public com.solrolin.epbrui.CurrencyComboBox currencyComboBox;
    public javax.swing.JPanel custAddrInformationPanel;
    public javax.swing.JLabel custAddress1Label;
    public javax.swing.JTextField custAddress1TextField;
    public javax.swing.JLabel custAddress2Label;
    public javax.swing.JTextField custAddress2TextField;
    public javax.swing.JLabel custAddress3Label;
    public javax.swing.JTextField custAddress3TextField;
    public javax.swing.JLabel custAddress4Label;
    public javax.swing.JTextField custAddress4TextField;
    public javax.swing.JLabel custCityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custCityIdLovButton;
    public javax.swing.JTextField custCityIdTextField;
    public javax.swing.JTextField custCityNameTextField;
    public javax.swing.JLabel custCountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custCountryIdLovButton;
    public javax.swing.JTextField custCountryIdTextField;
    public javax.swing.JTextField custCountryNameTextField;
    public javax.swing.JLabel custEmailAddrLabel;
    public javax.swing.JTextField custEmailAddrTextField;
    public javax.swing.JLabel custFaxLabel;
    public javax.swing.JTextField custFaxTextField;
    public javax.swing.JLabel custPhoneLabel;
    public javax.swing.JTextField custPhoneTextField;
    public javax.swing.JLabel custPostalCodeLabel;
    public javax.swing.JTextField custPostalCodeTextField;
    public javax.swing.JLabel custStateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custStateIdLovButton;
    public javax.swing.JTextField custStateIdTextField;
    public javax.swing.JTextField custStateNameTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JLabel itemRefLabel;
    public javax.swing.JTextField itemRefTextField;
    public javax.swing.JLabel jLabel1;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JLabel markingLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingNameTextField;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JMenuBar menuBar;
    public com.solrolin.epblovext.ui.GeneralLovButton mlLocIdLovButton;
    /**
     * The three detail tables (mldchg, mlddtl, mldline) each have a panel, scroll pane, table and
     * EpbTableToolBar, and the four are kept as a set.
     */
    public EpbTableToolBar mldchgEpbTableToolBar;
    public javax.swing.JPanel mldchgPanel;
    public javax.swing.JScrollPane mldchgScrollPane;
    public javax.swing.JTable mldchgTable;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public javax.swing.JPanel mlddtlPanel;
    public javax.swing.JScrollPane mlddtlScrollPane;
    public javax.swing.JTable mlddtlTable;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public javax.swing.JPanel mldlinePanel;
    public javax.swing.JScrollPane mldlineScrollPane;
    public javax.swing.JTable mldlineTable;
    /**
     * Split pane between the header area and the detail tabs.
     */
    public javax.swing.JSplitPane mldmasSplitPane;
    public javax.swing.JLabel mllocIdLabel;
    public javax.swing.JTextField mllocIdTextField;
    public javax.swing.JTextField mllocNameTextField;
    public javax.swing.JLabel mlownerIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton mlownerIdLovButton;
    public javax.swing.JTextField mlownerIdTextField;
    public javax.swing.JTextField mlownerNameTextField;
    public javax.swing.JLabel packAsLabel;
    public javax.swing.JTextField packAsTextField;
    public javax.swing.JLabel permitNoLabel;
    public javax.swing.JTextField permitNoTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JPanel shipAddrInformationPanel;
    public javax.swing.JLabel shipAddress1Label;
    public javax.swing.JTextField shipAddress1TextField;
    public javax.swing.JLabel shipAddress2Label;
    public javax.swing.JTextField shipAddress2TextField;
    public javax.swing.JLabel shipAddress3Label;
    public javax.swing.JTextField shipAddress3TextField;
    public javax.swing.JLabel shipAddress4Label;
    public javax.swing.JTextField shipAddress4TextField;
    public javax.swing.JLabel shipCityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shipCityIdLovButton;
    public javax.swing.JTextField shipCityIdTextField;
    public javax.swing.JTextField shipCityNameTextField;
    public javax.swing.JLabel shipCountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shipCountryIdLovButton;
    public javax.swing.JTextField shipCountryIdTextField;
    public javax.swing.JTextField shipCountryNameTextField;
    public javax.swing.JLabel shipCurrIdLabel;
    public javax.swing.JLabel shipEmailAddrLabel;
    public javax.swing.JTextField shipEmailAddrTextField;
    public javax.swing.JLabel shipFaxLabel;
    public javax.swing.JTextField shipFaxTextField;
    public javax.swing.JLabel shipIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shipIdLovButton;
    public javax.swing.JTextField shipIdTextField;
    public javax.swing.JTextField shipNameTextField;
    public javax.swing.JLabel shipPhoneLabel;
    public javax.swing.JLabel shipPhoneLabel1;
    public javax.swing.JLabel shipPhoneLabel2;
    public javax.swing.JTextField shipPhoneTextField;
    public javax.swing.JLabel shipPostalCodeLabel;
    public javax.swing.JTextField shipPostalCodeTextField;
    public javax.swing.JLabel shipStateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shipStateIdLovButton;
    public javax.swing.JTextField shipStateIdTextField;
    public javax.swing.JTextField shipStateNameTextField;
    /**
     * Currency selector for the ship section, separate from currencyComboBox above.
     */
    public com.solrolin.epbrui.CurrencyComboBox shipcurrIdComboBox;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalPkgNumLabel;
    public javax.swing.JTextField totalPkgNumTextField;
    public javax.swing.JLabel totalPkgWtLabel;
    public javax.swing.JTextField totalPkgWtTextField;
    public javax.swing.JLabel totalShipAmtLabel;
    public javax.swing.JTextField totalShipAmtTextField;
    public javax.swing.JLabel transportIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton transportIdLovButton;
    public javax.swing.JTextField transportIdTextField;
    public javax.swing.JTextField transportNameTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vslIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public javax.swing.JTextField vslNameTextField;
    // End of variables declaration                   

}
