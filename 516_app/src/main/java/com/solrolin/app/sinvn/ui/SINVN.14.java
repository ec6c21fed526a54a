package com.solrolin.app.sinvn.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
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
 * Internal frame that holds the header, detail tables and totals of one document, and serves the
 * home variable that EpbApplication requires.
 */
public class SINVN
extends JInternalFrame
implements EpbApplication {

    /* the application home variable */
    private final ApplicationHomeVariable applicationHomeVariable;

    
    /**
     * Creates new form SINVN
     */
    public SINVN() {
        // Passes null on to preInit, so the frame can be built with no context supplied.
        this(null);
    }

    /**
     * Creates new form SINVN
     * @param applicationHomeVariable <code>ApplicationHomeVariable</code>
     */
    public SINVN(ApplicationHomeVariable applicationHomeVariable) {
        // The field is always a fresh instance, never the caller's object, so
        // getApplicationHomeVariable never returns the argument itself. The argument reaches only
        // preInit, which therefore sees the caller's values while the field still holds the new
        // instance.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        // Runs before initComponents, while every component field below is still null, so anything
        // it does cannot touch a component.
        preInit(applicationHomeVariable);
        // Assigns the component fields declared below. Code that reads them must run after this
        // call.
        initComponents();
        // Runs last, once all components exist.
        postInit();
    }

    /** {@inheritDoc } */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the instance created in the constructor. It is never null and never the object
        // passed to the constructor.
        return applicationHomeVariable;
    }

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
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
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    /**
     * Unlike the other lookup buttons, this one has no matching label or id field declared beside
     * it.
     */
    public GeneralLovButton inputTaxIdLovButton;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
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
    public JLabel payIdLabel;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
    public JTextField payNameTextField;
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
    public JXDatePicker refDateDatePicker;
    public JLabel refDateLabel;
    public JLabel refInvAmtLabel;
    public JTextField refInvAmtTextField;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public EpbTableToolBar sinvclrEpbTableToolBar;
    public JPanel sinvclrPanel;
    public JScrollPane sinvclrScrollPane;
    public JTable sinvclrTable;
    public EpbTableToolBar sinvgrEpbTableToolBar;
    public JPanel sinvgrPanel;
    public JScrollPane sinvgrScrollPane;
    public JTable sinvgrTable;
    public EpbTableToolBar sinvlineEpbTableToolBar;
    public EpbTableToolBar sinvlineKitEpbTableToolBar;
    public JPanel sinvlineKitPanel;
    public JScrollPane sinvlineKitScrollPane;
    public JTable sinvlineKitTable;
    public JPanel sinvlinePanel;
    public JPanel sinvlinePanel2;
    public JScrollPane sinvlineScrollPane;
    public JTable sinvlineTable;
    public JSplitPane sinvmasSplitPane;
    public EpbTableToolBar sinvotherEpbTableToolBar;
    public JPanel sinvotherPanel;
    public JScrollPane sinvotherScrollPane;
    public JTable sinvotherTable;
    public EpbTableToolBar sinvrefEpbTableToolBar;
    public JPanel sinvrefPanel;
    public JScrollPane sinvrefScrollPane;
    public JTable sinvrefTable;
    public EpbTableToolBar sinvtaxEpbTableToolBar;
    public JPanel sinvtaxPanel;
    public JScrollPane sinvtaxScrollPane;
    public JTable sinvtaxTable;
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
    public JLabel taxIdLabel;
    public JTextField taxIdTextField;
    public JLabel taxInvNoLabel;
    public JTextField taxInvNoTextField;
    public JTextField taxNameTextField;
    public JCheckBox taxOnlyFlgCheckBox;
    public JLabel taxOnlyFlgLabel;
    public JTextField taxRateTextField;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalCrLabel;
    public JTextField totalCrTextField;
    public JLabel totalCurrAmtLabel;
    public JTextField totalCurrAmtTextField;
    public JLabel totalDrLabel;
    public JTextField totalDrTextField;
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
    public JLabel totalLineTaxLabel;
    public JTextField totalLineTaxTextField;
    public JLabel totalLineTotalLabel;
    public JTextField totalLineTotalTextField;
    public JLabel totalRetailNetLabel;
    public JTextField totalRetailNetTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel totalSubstractLabel;
    public JTextField totalSubstractTextField;
    public JLabel tradeIdLabel;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public JTextField tradeNameTextField;
    public JCheckBox transactionFlgCheckBox;
    public JLabel transactionFlgLabel;
    public JButton transferButton;
    public JButton transferGrButton;
    public JLabel transportIdLabel;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTextField transportNameTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    /**
     * Private, unlike the components, so outside classes cannot reach the bindings through this
     * frame.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
