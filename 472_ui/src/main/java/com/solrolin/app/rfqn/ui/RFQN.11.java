package com.solrolin.app.rfqn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for one RFQN document: a header with supplier, currency, tax, delivery address
 * and reference fields, plus tables for lines, kit lines, distribution lines and references. It is
 * hosted as an EpbApplication.
 */
public class RFQN
        extends JInternalFrame
        implements EpbApplication {
    /**
     * Created with the object and final, so it is never null and getApplicationHomeVariable always
     * returns this same instance. Field initializers run before the constructor body, so it
     * already exists when preInit receives the caller's variable.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public RFQN() {
        // The no-argument form passes null, so preInit must accept a null ApplicationHomeVariable.
        this(null);
    }

    /**
     * Each call builds a separate window with its own ApplicationHomeVariable; the argument is
     * handed to preInit and is never stored in the field directly.
     */
    public RFQN(final ApplicationHomeVariable applicationHomeVariable) {
        // Runs in three fixed steps: preInit sees the argument before any component exists,
        // initComponents then builds every public field below, and postInit runs only once they
        // are all set, so it may use them and nothing before it can.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the frame's own instance, not the one passed to the constructor, which may be null.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // Variables declaration - do not modify
    public CurrencyComboBox currIdComboBox;
    /**
     * The fields below are public so other classes can reach the widgets directly. They stay null
     * until initComponents runs, so nothing should read them from preInit.
     */
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel daddrNameLabel;
    public JTextField daddrNameTextField;
    public JLabel daddress1Label;
    public JTextField daddress1TextField;
    public JLabel daddress2Label;
    public JTextField daddress2TextField;
    public JLabel daddress3Label;
    public JTextField daddress3TextField;
    public JLabel daddress4Label;
    public JTextField daddress4TextField;
    public JLabel dcityIdLabel;
    /**
     * Each GeneralLovButton sits beside the id text field with the matching prefix, and most also
     * have a matching name field, for example dcityIdLovButton, dcityIdTextField and
     * dcityNameTextField.
     */
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JPanel distPanel;
    public JTabbedPane distTabbedPane;
    public JXDatePicker dlyDateDatePicker;
    public JLabel dlyDateLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dphoneLabel;
    public JTextField dphoneTextField;
    public JLabel dpostalcodeLabel;
    public JTextField dpostalcodeTextField;
    public JLabel dstateIdLabel;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    /**
     * getTotalButton and getDistTotalButton sit beside the totalLine and totalDistQty text fields
     * that show the header and distribution totals.
     */
    public JButton getDistTotalButton;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JPanel logInformationPanel;
    public JLabel lumpsumDiscLabel;
    public JTextField lumpsumDiscTextField;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JButton pbDistributeButton;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel purcat1IdLabel;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public JTextField purcat1NameTextField;
    public JLabel purcat2IdLabel;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public JTextField purcat2NameTextField;
    public JLabel purcat3IdLabel;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public JTextField purcat3NameTextField;
    public JLabel purtypeIdLabel;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JTextField purtypeNameTextField;
    public JLabel reasonIdLabel1;
    public JTextField reasonIdTextField;
    public JTextField reasonNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    /**
     * Each EpbTableToolBar is paired with the JTable of the same prefix: rfqline, rfqlineKit,
     * rfqlineDist and rfqref.
     */
    public EpbTableToolBar rfqlineDistEpbTableToolBar;
    public JScrollPane rfqlineDistScrollPane;
    public JTable rfqlineDistTable;
    public EpbTableToolBar rfqlineEpbTableToolBar;
    public EpbTableToolBar rfqlineKitEpbTableToolBar;
    public JPanel rfqlineKitPanel;
    public JScrollPane rfqlineKitScrollPane;
    public JTable rfqlineKitTable;
    public JPanel rfqlinePanel;
    public JPanel rfqlinePanel2;
    public JScrollPane rfqlineScrollPane;
    public JSplitPane rfqlineSplitPane;
    public JTable rfqlineTable;
    public JSplitPane rfqmasSplitPane;
    public EpbTableToolBar rfqrefEpbTableToolBar;
    public JPanel rfqrefPanel;
    public JScrollPane rfqrefScrollPane;
    public JTable rfqrefTable;
    public JScrollPane scrollPane;
    public JLabel shipToLocIdLabel;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JLabel suppRefLabel;
    public JTextField suppRefTextField;
    public JTabbedPane tabbedPane;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JTextField taxRateTextField;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalDistQtyLabel;
    public JTextField totalDistQtyTextField;
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
    public JLabel totalLineTaxLabel;
    public JTextField totalLineTaxTextField;
    public JLabel totalLineTotalLabel;
    public JTextField totalLineTotalTextField;
    public JLabel totalRetailNetLabel;
    public JTextField totalRetailNetTextField;
    public JLabel totalStkQtyLabel;
    public JLabel totalStkQtyLabel2;
    public JTextField totalStkQtyTextField;
    public JTextField totalStkQtyTextField2;
    public JLabel tradeIdLabel;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public JTextField tradeNameTextField;
    public JLabel transportIdLabel;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTextField transportNameTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    /**
     * Private, unlike the widgets, and assigned only during initComponents; it is not available
     * before that step.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
