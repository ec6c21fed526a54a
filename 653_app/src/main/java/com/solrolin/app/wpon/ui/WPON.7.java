package com.solrolin.app.wpon.ui;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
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
 * Over-all purpose of this class is: to become the main window of WPON
 * need override getApplicationHomeVariable() to return an Application-Scope
 * instance
 */

@SuppressWarnings("PMD.ExcessiveImports")
public class WPON extends JInternalFrame implements EpbApplication {
    /**
     * Created once with the frame and never reassigned, so every caller of
     * getApplicationHomeVariable gets this same non-null instance. A variable passed to the
     * constructor goes only to preInit and does not replace this field.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Wpomas componentBindingSource;
    private BooleanBean componentEditable;

    /**
     * Creates new form WPON
     */
    public WPON() {
        // Passes null on to the main constructor, so preInit must accept a null variable when the
        // frame is built without one.
        this(null);
    }

    /**
     * The three steps run in a fixed order. preInit gets the incoming variable before any
     * component exists, initComponents builds the component fields declared below, and postInit
     * runs last, once those fields are in place.
     */
    public WPON(ApplicationHomeVariable applicationHomeVariable) {
        // Runs before initComponents, so at this point every component field below is still null.
        preInit(applicationHomeVariable);
        initComponents();
        // Runs after initComponents, so it is the first step that can rely on the component fields
        // being set.
        postInit();
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public AnalysisLovButton anaId10LovButton;
    /**
     * Each analysis slot, 1 to 10, has the same set of parts: an id text field, a lov button, a
     * name text field and, in most cases, a label. The parts share the slot number in their names,
     * so a change to one slot should be repeated across all ten.
     */
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    /**
     * City, country, state and zone come as an id text field, a lov button and a name text field.
     * The d-prefixed fields further down repeat the same arrangement, so changes to one set
     * usually apply to the other.
     */
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public CurrencyComboBox currIdComboBox;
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
     * The total fields below (totalLineNet, totalLineTax, totalLineTotal, totalStkQty) appear
     * together with this button in the same declaration block.
     */
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel lumpsumDiscLabel;
    public JTextField lumpsumDiscTextField;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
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
    public JScrollPane scrollPane;
    public JSplitPane splitPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JTextField srcDocIdTextField;
    public JLabel srcDocLabel;
    public JTextField srcLineRecKeyTextField;
    public JLabel srcLineReckeyLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcLocLabel;
    public JTextField srcRecKeyTextField;
    public JLabel srcReckeyLabel;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdProdLabel;
    public JTextField stkIdProdNameTextField;
    public JTextField stkIdProdTextField;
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
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
    public JLabel totalLineTaxLabel;
    public JTextField totalLineTaxTextField;
    public JLabel totalLineTotalLabel;
    public JTextField totalLineTotalTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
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

    /**
     * The wpoline and wporef groups each combine a table, its scroll pane, an EpbTableToolBar and
     * a panel, so the two detail tables are declared the same way.
     */
    public JPanel wpolinePanel;
    public EpbTableToolBar wpolineEpbTableToolBar;
    public JScrollPane wpolineScrollPane;
    public JTable wpolineTable;
    public EpbTableToolBar wporefEpbTableToolBar;
    public JPanel wporefPanel;
    public JScrollPane wporefScrollPane;
    public JTable wporefTable;

    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    // End of variables declaration//GEN-END:variables
    private BindingGroup bindingGroup;
    /**
     * Returns the field created at construction, never the constructor argument. It is never null
     * and is the same object on every call.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
