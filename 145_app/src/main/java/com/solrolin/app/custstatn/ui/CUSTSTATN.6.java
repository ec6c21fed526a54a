package com.solrolin.app.custstatn.ui;
import com.bririren.pst.entity.Statmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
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
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the CUSTSTATN document: a header record edited through bound fields in the
 * upper scroll pane, and its lines shown in a tab below.
 */
public class CUSTSTATN extends JInternalFrame implements EpbApplication {

    /**
     * Holds the home organisation used by the org-scoped lookups and the currency combo box; it is
     * final, so every converter below reads the same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Header module that owns the exit sequence; it must be assigned before the frame is closed.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * One converter instance per account pair; each is attached to exactly one account-name
     * binding, so the three Dr/Cr sets keep separate converter state.
     */
    private final DrAccNameConverter drAccNameConverter = new DrAccNameConverter();
    private final CrAccNameConverter crAccNameConverter = new CrAccNameConverter();
    private final DrAccNameConverter2 drAccNameConverter2 = new DrAccNameConverter2();
    private final CrAccNameConverter2 crAccNameConverter2 = new CrAccNameConverter2();
    private final DrAccNameConverter3 drAccNameConverter3 = new DrAccNameConverter3();
    private final CrAccNameConverter3 crAccNameConverter3 = new CrAccNameConverter3();

    /**
     * Builder-generated layout and binding code; edits here are normally regenerated from the form
     * designer.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
            // The binding group is created before any component so every binding built below can
            // be registered into it and activated at once by the final bind() call.
            bindingGroup = new BindingGroup();

            // componentEditable is the single source of the editable flag that the header
            // navigation toolbar reads through the binding further down.
            componentEditable = new BooleanBean();
            // componentBindingSource is the Statmas record every header field is bound to; the
            // editors read from and write into this bean, so swapping the bean means rebinding,
            // not just reassigning the field.
            componentBindingSource = new Statmas();
            headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
            pklmasSplitPane = new JSplitPane();
            scrollPane = new JScrollPane();
            lowerPanel = new JPanel();
            basicInformationPanel = new JPanel();
            docIdLabel = new JLabel();
            docIdTextField = new JTextField();
            statusFlgLabel = new JLabel();
            docDateLabel = new JLabel();
            docDateDatePicker = new JXDatePicker();
            ccToLabel = new JLabel();
            ccToTextField = new JTextField();
            attnToLabel = new JLabel();
            attnToTextField = new JTextField();
            projIdLabel = new JLabel();
            projIdTextField = new JTextField();
            projNameTextField = new JTextField();
            projIdLovButton = new GeneralLovButton();
            userIdLabel = new JLabel();
            userIdTextField = new JTextField();
            userNameTextField = new JTextField();
            custRefLabel = new JLabel();
            custRefTextField = new JTextField();
            ourRefLabel = new JLabel();
            ourRefTextField = new JTextField();
            deptIdLabel = new JLabel();
            deptIdTextField = new JTextField();
            deptNameTextField = new JTextField();
            deptIdLovButton = new GeneralLovButton();
            empIdLabel = new JLabel();
            empIdTextField = new JTextField();
            empNameTextField = new JTextField();
            empIdLovButton = new GeneralLovButton();
            custIdLabel = new JLabel();
            custIdTextField = new JTextField();
            nameTextField = new JTextField();
            custIdLovButton = new GeneralLovButton();
            statusFlgTextField = new JTextField();
            vslIdLabel = new JLabel();
            vslIdTextField = new JTextField();
            vslNameTextField = new JTextField();
            vslIdLovButton = new GeneralLovButton();
            markingLabel = new JLabel();
            markingNameTextField = new JTextField();
            markingLovButton = new GeneralLovButton();
            remarkLabel = new JLabel();
            remarkScrollPane = new JScrollPane();
            remarkTextArea = new JTextArea();
            currIdLabel = new JLabel();
            currIdComboBox = new CurrencyComboBox();
            termIdLabel = new JLabel();
            termIdTextField = new JTextField();
            termNameTextField = new JTextField();
            termIdLovButton = new GeneralLovButton();
            markingTextField = new JTextField();
            drAccTypeLabel = new JLabel();
            drAccTypeComboBox = new GeneralSystemConstantComboBox();
            drAccIdLabel = new JLabel();
            drAccIdTextField = new JTextField();
            drAccNameTextField = new JTextField();
            drAccIdLovButton = new GeneralLovButton();
            crAccTypeLabel = new JLabel();
            crAccTypeComboBox = new GeneralSystemConstantComboBox();
            crAccIdLabel = new JLabel();
            crAccIdTextField = new JTextField();
            crAccNameTextField = new JTextField();
            crAccIdLovButton = new GeneralLovButton();
            drAccTypeLabel2 = new JLabel();
            drAccTypeComboBox2 = new GeneralSystemConstantComboBox();
            drAccIdLabel2 = new JLabel();
            drAccIdTextField2 = new JTextField();
            drAccNameTextField2 = new JTextField();
            drAccIdLovButton2 = new GeneralLovButton();
            crAccTypeLabel2 = new JLabel();
            crAccTypeComboBox2 = new GeneralSystemConstantComboBox();
            crAccIdLabel2 = new JLabel();
            crAccIdTextField2 = new JTextField();
            crAccNameTextField2 = new JTextField();
            crAccIdLovButton2 = new GeneralLovButton();
            drAccTypeLabel3 = new JLabel();
            drAccTypeComboBox3 = new GeneralSystemConstantComboBox();
            drAccIdLabel3 = new JLabel();
            drAccIdTextField3 = new JTextField();
            drAccNameTextField3 = new JTextField();
            drAccIdLovButton3 = new GeneralLovButton();
            crAccTypeLabel3 = new JLabel();
            crAccTypeComboBox3 = new GeneralSystemConstantComboBox();
            crAccIdLabel3 = new JLabel();
            crAccIdTextField3 = new JTextField();
            crAccNameTextField3 = new JTextField();
            crAccIdLovButton3 = new GeneralLovButton();
            dueDateLabe = new JLabel();
            dueDateDatePicker = new JXDatePicker();
            billAddrInformationPanel = new JPanel();
            addrNameLabel = new JLabel();
            addrNameTextField = new JTextField();
            cityIdLabel = new JLabel();
            address1Label = new JLabel();
            address1TextField = new JTextField();
            stateIdLabel = new JLabel();
            address2Label = new JLabel();
            address2TextField = new JTextField();
            countryIdLabel = new JLabel();
            address3Label = new JLabel();
            address3TextField = new JTextField();
            zoneIdLabel = new JLabel();
            address4Label = new JLabel();
            postalcodeTextField = new JTextField();
            postalcodeLabel = new JLabel();
            address4TextField = new JTextField();
            faxLabel = new JLabel();
            faxTextField = new JTextField();
            phoneLabel = new JLabel();
            phoneTextField = new JTextField();
            cityNameTextField = new JTextField();
            cityIdTextField = new JTextField();
            cityIdLovButton = new GeneralLovButton();
            stateIdTextField = new JTextField();
            stateNameTextField = new JTextField();
            stateIdLovButton = new GeneralLovButton();
            countryIdTextField = new JTextField();
            countryNameTextField = new JTextField();
            countryIdLovButton = new GeneralLovButton();
            zoneIdTextField = new JTextField();
            zoneNameTextField = new JTextField();
            zoneIdLovButton = new GeneralLovButton();
            customerAddrLovButton = new GeneralLovButton();
            totaoInformationPanel = new JPanel();
            totalInvLabel = new JLabel();
            totalInvTextField = new JTextField();
            totalDrnLabel = new JLabel();
            totalCrnLabel = new JLabel();
            totalCrnTextField = new JTextField();
            totalDrnTextField = new JTextField();
            totalCommLabel = new JLabel();
            commRateLabel = new JLabel();
            commRateTextField = new JTextField();
            totalCommTextField = new JTextField();
            totalNetLabel = new JLabel();
            totalNetTextField = new JTextField();
            commRate2Label = new JLabel();
            commRate2TextField = new JTextField();
            totalComm2Label = new JLabel();
            totalComm2TextField = new JTextField();
            commRate3Label = new JLabel();
            commRate3TextField = new JTextField();
            totalComm3Label = new JLabel();
            totalComm3TextField = new JTextField();
            referenceInformationPanel = new JPanel();
            ref1Label = new JLabel();
            ref1TextField = new JTextField();
            ref2Label = new JLabel();
            ref2TextField = new JTextField();
            ref3Label = new JLabel();
            ref3TextField = new JTextField();
            ref4Label = new JLabel();
            ref4TextField = new JTextField();
            activeFaxLabel = new JLabel();
            amtSpellLabel = new JLabel();
            amtSpellTextField = new JTextField();
            activeFaxTextField = new JTextField();
            logInformationPanel = new JPanel();
            creatDateLabel = new JLabel();
            creatDateDatePicker = new JXDatePicker();
            creatUserIdLabel = new JLabel();
            creatUserIdTextField = new JTextField();
            lastupdateLabel = new JLabel();
            lastupdateDatePicker = new JXDatePicker();
            lastupdateUserIdLabel = new JLabel();
            lastupdateUserIdTextField = new JTextField();
            recKeyLabel = new JLabel();
            recKeyTextField = new JTextField();
            timeStampLabel = new JLabel();
            timeStampTextField = new JTextField();
            vouPostKeyLabel = new JLabel();
            vouPostKeyTextField = new JTextField();
            tabbedPane = new JTabbedPane();
            statlinePanel = new JPanel();
            statlineEpbTableToolBar = new EpbTableToolBar();
            statlineScrollPane = new JScrollPane();
            statlineTable = new JTable();
            totalCurrAmtLabel = new JLabel();
            totalCurrAmtTextField = new JTextField();
            menuBar = new JMenuBar();
            functionMenu = new FunctionMenu();
            generalFunctionMenu = new GeneralFunctionMenu();

            // The frame can be closed, iconified, maximised and resized; closing still goes
            // through the listener below because of DO_NOTHING_ON_CLOSE.
            setClosable(true);
            // Closing is not done by Swing directly; the closing event is routed to
            // formInternalFrameClosing, which hands control to the header module's doExit so it
            // can decide whether and how the frame goes away.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setIconifiable(true);
            setMaximizable(true);
            setResizable(true);
            setTitle("CUSTSTATN");
            setName("JInternalFrame"); // NOI18N
            // Only the closing event does anything; the other listener methods are empty.
            addInternalFrameListener(new InternalFrameListener() {
                public void internalFrameActivated(InternalFrameEvent evt) {
                }
                public void internalFrameClosed(InternalFrameEvent evt) {
                }
                public void internalFrameClosing(InternalFrameEvent evt) {
                    formInternalFrameClosing(evt);
                }
                public void internalFrameDeactivated(InternalFrameEvent evt) {
                }
                public void internalFrameDeiconified(InternalFrameEvent evt) {
                }
                public void internalFrameIconified(InternalFrameEvent evt) {
                }
                public void internalFrameOpened(InternalFrameEvent evt) {
                }
            });

            // The toolbar's component availability follows the editable flag of componentEditable;
            // with READ_WRITE a change made on the toolbar side flows back into the bean as well.
            org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
            bindingGroup.addBinding(binding);
            // The toolbar learns the document status from the record's statusFlg so it can adjust
            // its actions to the current status of the document.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
            bindingGroup.addBinding(binding);

            pklmasSplitPane.setBorder(null);
            // The divider starts 281 pixels from the top, giving the header scroll pane that
            // height and the lines tab the rest.
            pklmasSplitPane.setDividerLocation(281);
            pklmasSplitPane.setDividerSize(4);
            pklmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

            scrollPane.setBorder(null);
            // The vertical scrollbar is always shown because the header panels are taller than the
            // upper split area.
            scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            // Preferred size 850 by 400 only applies when nothing else constrains the scroll pane.
            scrollPane.setPreferredSize(new Dimension(850, 400));

            lowerPanel.setName("lowerPanel"); // NOI18N

            basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            basicInformationPanel.setName("basicInformationPanel"); // NOI18N

            docIdLabel.setFont(new Font("SansSerif", 1, 12));
            docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            docIdLabel.setText("Document Id:");
            docIdLabel.setMaximumSize(new Dimension(120, 23));
            docIdLabel.setMinimumSize(new Dimension(120, 23));
            docIdLabel.setName("docIdLabel"); // NOI18N
            docIdLabel.setPreferredSize(new Dimension(120, 23));

            docIdTextField.setEditable(false);
            docIdTextField.setFont(new Font("SansSerif", 0, 12));
            docIdTextField.setName("docIdTextField"); // NOI18N
            docIdTextField.setPreferredSize(new Dimension(120, 23));
            // The document id is displayed read-only but the binding stays READ_WRITE, so
            // programmatic changes to the field still reach the record.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
            statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            statusFlgLabel.setText("Status:");
            statusFlgLabel.setMaximumSize(new Dimension(120, 23));
            statusFlgLabel.setMinimumSize(new Dimension(120, 23));
            statusFlgLabel.setName("statusFlgLabel"); // NOI18N
            statusFlgLabel.setPreferredSize(new Dimension(120, 23));

            docDateLabel.setFont(new Font("SansSerif", 1, 12));
            docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            docDateLabel.setText("Document Date:");
            docDateLabel.setMaximumSize(new Dimension(120, 23));
            docDateLabel.setMinimumSize(new Dimension(120, 23));
            docDateLabel.setName("docDateLabel"); // NOI18N
            docDateLabel.setPreferredSize(new Dimension(120, 23));

            docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
            docDateDatePicker.setName("docDateDatePicker"); // NOI18N
            // The document date is bound to the picker's date property, so the record holds a
            // Date, not text.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            ccToLabel.setFont(new Font("SansSerif", 1, 12));
            ccToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            ccToLabel.setText("CC To:");
            ccToLabel.setName("ccToLabel"); // NOI18N
            ccToLabel.setPreferredSize(new Dimension(120, 23));

            ccToTextField.setFont(new Font("SansSerif", 0, 12));
            ccToTextField.setName("docIdTextField"); // NOI18N
            ccToTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ccTo}"), ccToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            attnToLabel.setFont(new Font("SansSerif", 1, 12));
            attnToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            attnToLabel.setText("Attn To:");
            attnToLabel.setMinimumSize(new Dimension(120, 23));
            attnToLabel.setName("attnToLabel"); // NOI18N
            attnToLabel.setPreferredSize(new Dimension(120, 23));

            attnToTextField.setFont(new Font("SansSerif", 0, 12));
            attnToTextField.setName("docIdTextField"); // NOI18N
            attnToTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${attnTo}"), attnToTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            projIdLabel.setFont(new Font("SansSerif", 1, 12));
            projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            projIdLabel.setText("Project Id:");
            projIdLabel.setMaximumSize(new Dimension(120, 23));
            projIdLabel.setMinimumSize(new Dimension(120, 23));
            projIdLabel.setName("projIdLabel"); // NOI18N
            projIdLabel.setPreferredSize(new Dimension(120, 23));

            projIdTextField.setFont(new Font("SansSerif", 0, 12));
            projIdTextField.setName("projIdTextField"); // NOI18N
            projIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            projNameTextField.setEditable(false);
            projNameTextField.setFont(new Font("SansSerif", 0, 12));
            projNameTextField.setName("projNameTextField"); // NOI18N
            // The project name is looked up from the id text: a READ binding from projIdTextField
            // into the read-only name field, with the converter turning the id into the name.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Projmas_Name selects the project-name lookup from the factory's predefined set.
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name)
        );
            bindingGroup.addBinding(binding);

            projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // The lookup button writes its first returned value into the project id field, which
            // in turn refreshes the name via the binding above.
            projIdLovButton.setSpecifiedLovId("PROJMAS");
            projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

            userIdLabel.setFont(new Font("SansSerif", 1, 12));
            userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            userIdLabel.setText("User Id:");
            userIdLabel.setName("userIdLabel"); // NOI18N

            userIdTextField.setEditable(false);
            userIdTextField.setFont(new Font("SansSerif", 0, 12));
            userIdTextField.setName("userIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            userNameTextField.setEditable(false);
            userNameTextField.setFont(new Font("SansSerif", 0, 12));
            userNameTextField.setName("userNameTextField"); // NOI18N
            // The user name follows the user id field the same way; both fields are read-only, so
            // the pair only displays what the record holds.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name)
        );
            bindingGroup.addBinding(binding);

            custRefLabel.setFont(new Font("SansSerif", 1, 12));
            custRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            custRefLabel.setText("Cust Ref:");
            custRefLabel.setName("permitNoLabel"); // NOI18N
            custRefLabel.setPreferredSize(new Dimension(120, 23));

            custRefTextField.setFont(new Font("SansSerif", 0, 12));
            custRefTextField.setName("docIdTextField"); // NOI18N
            custRefTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custRef}"), custRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            ourRefLabel.setFont(new Font("SansSerif", 1, 12));
            ourRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            ourRefLabel.setText("Our Ref:");
            ourRefLabel.setName("permitNoLabel"); // NOI18N
            ourRefLabel.setPreferredSize(new Dimension(120, 23));

            ourRefTextField.setFont(new Font("SansSerif", 0, 12));
            ourRefTextField.setName("docIdTextField"); // NOI18N
            ourRefTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ourRef}"), ourRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            deptIdLabel.setFont(new Font("SansSerif", 1, 12));
            deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            deptIdLabel.setText("Department Id:");
            deptIdLabel.setMaximumSize(new Dimension(120, 23));
            deptIdLabel.setMinimumSize(new Dimension(120, 23));
            deptIdLabel.setName("vslIdLabel"); // NOI18N
            deptIdLabel.setPreferredSize(new Dimension(120, 23));

            deptIdTextField.setFont(new Font("SansSerif", 0, 12));
            deptIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            deptNameTextField.setEditable(false);
            deptNameTextField.setFont(new Font("SansSerif", 0, 12));
            deptNameTextField.setName("deptNameTextField"); // NOI18N
            deptNameTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The department lookup is filtered by organisation: the extra where-clause adds orgId
            // equal to the home org, so a department id from another organisation shows no name.
            binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    // The home org id is read at lookup time, not at construction, so a later
                    // change to applicationHomeVariable is picked up on the next lookup.
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            deptIdLovButton.setSpecifiedLovId("DEPT");
            deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

            empIdLabel.setFont(new Font("SansSerif", 1, 12));
            empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            empIdLabel.setText("Employee Id:");
            empIdLabel.setMaximumSize(new Dimension(120, 23));
            empIdLabel.setMinimumSize(new Dimension(120, 23));
            empIdLabel.setName("vslIdLabel"); // NOI18N
            empIdLabel.setPreferredSize(new Dimension(120, 23));

            empIdTextField.setFont(new Font("SansSerif", 0, 12));
            empIdTextField.setName("vslIdTextField"); // NOI18N
            empIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            empNameTextField.setEditable(false);
            empNameTextField.setFont(new Font("SansSerif", 0, 12));
            empNameTextField.setName("vslIdNameTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Employee names are looked up in EpEmp by empId, restricted to the home organisation
            // like the department lookup.
            binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            empIdLovButton.setSpecifiedLovId("EMP");
            empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

            custIdLabel.setFont(new Font("SansSerif", 1, 12));
            custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            custIdLabel.setText("Customer Id:");
            custIdLabel.setMaximumSize(new Dimension(120, 23));
            custIdLabel.setMinimumSize(new Dimension(120, 23));
            custIdLabel.setName("vslIdLabel"); // NOI18N
            custIdLabel.setPreferredSize(new Dimension(120, 23));

            custIdTextField.setFont(new Font("SansSerif", 0, 12));
            custIdTextField.setName("vslIdTextField"); // NOI18N
            custIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${custId}"), custIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            nameTextField.setFont(new Font("SansSerif", 0, 12));
            nameTextField.setName("vslIdNameTextField"); // NOI18N
            // The customer name is a bound, editable record field of its own, not a looked-up
            // value; it is filled either by typing or by the customer lookup button.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            custIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // The customer lookup fills two fields: value 1 goes to the customer id and value 4 to
            // the name, so the order of columns returned by the CUSTOMEREDIT lookup matters here.
            custIdLovButton.setSpecifiedLovId("CUSTOMEREDIT");
            custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);
            // Position 4 is mapped directly into the record's name field through its binding.
            custIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

            statusFlgTextField.setEditable(false);
            statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
            statusFlgTextField.setName("userIdTextField"); // NOI18N
            // Status is display only: a READ binding from statusFlg through a system-constant
            // converter, so the text field shows the description rather than the raw flag, and
            // nothing typed here reaches the record.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The converter resolves statusFlg against the STATUS_FLG constants of SOMAS, using
            // the application home variable for its context.
            binding.setConverter(new SystemConstantConverter("SOMAS", "STATUS_FLG", applicationHomeVariable));
            bindingGroup.addBinding(binding);

            vslIdLabel.setFont(new Font("SansSerif", 1, 12));
            vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            vslIdLabel.setText("Vessel Id:");
            vslIdLabel.setMaximumSize(new Dimension(120, 23));
            vslIdLabel.setMinimumSize(new Dimension(120, 23));
            vslIdLabel.setName("vslIdLabel"); // NOI18N
            vslIdLabel.setPreferredSize(new Dimension(120, 23));

            vslIdTextField.setFont(new Font("SansSerif", 0, 12));
            vslIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vslId}"), vslIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            vslNameTextField.setEditable(false);
            vslNameTextField.setFont(new Font("SansSerif", 0, 12));
            vslNameTextField.setName("deptNameTextField"); // NOI18N
            vslNameTextField.setPreferredSize(new Dimension(150, 23));
            // The vessel name follows the vessel id through the predefined Vessel_Name lookup.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, vslIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vslNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name)
        );
            bindingGroup.addBinding(binding);

            vslIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            vslIdLovButton.setSpecifiedLovId("MLVESSEL");
            vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

            markingLabel.setFont(new Font("SansSerif", 1, 12));
            markingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            markingLabel.setText("Marking:");
            markingLabel.setMaximumSize(new Dimension(120, 23));
            markingLabel.setMinimumSize(new Dimension(120, 23));
            markingLabel.setName("shipFaxLabel"); // NOI18N
            markingLabel.setPreferredSize(new Dimension(120, 23));

            markingNameTextField.setEditable(false);
            markingNameTextField.setFont(new Font("SansSerif", 0, 12));
            markingNameTextField.setName("deptNameTextField"); // NOI18N
            markingNameTextField.setPreferredSize(new Dimension(150, 23));
            // The marking name is derived from markingTextField, which is configured later (line
            // 657); the binding can be created before that because both components already exist,
            // and bind() runs only at the end.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), markingNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Markings are looked up in the Marking entity by the marking column and restricted to
            // the home organisation.
            binding.setConverter(new PostQueryConverter("Marking", "marking", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            markingLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            markingLovButton.setSpecifiedLovId("MARKING");
            // Selecting a marking writes the code into markingTextField; the name then follows
            // through the post-query binding.
            markingLovButton.setTextFieldForValueAtPosition1(markingTextField);

            remarkLabel.setFont(new Font("SansSerif", 1, 12));
            remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            remarkLabel.setText("Remarks:");
            remarkLabel.setMaximumSize(new Dimension(120, 23));
            remarkLabel.setMinimumSize(new Dimension(120, 23));
            remarkLabel.setName("remarkLabel"); // NOI18N
            remarkLabel.setPreferredSize(new Dimension(120, 23));

            remarkScrollPane.setName("remarkScrollPane"); // NOI18N

            remarkTextArea.setColumns(20);
            remarkTextArea.setFont(new Font("SansSerif", 0, 12));
            remarkTextArea.setRows(3);
            remarkTextArea.setName("remarkTextArea"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);
            // The remark area's background is tied to markingTextField's background, so any colour
            // applied to the marking field, for instance when editability changes, is mirrored on
            // the remarks.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, markingTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
            bindingGroup.addBinding(binding);

            remarkScrollPane.setViewportView(remarkTextArea);

            currIdLabel.setFont(new Font("SansSerif", 1, 12));
            currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            currIdLabel.setText("Curr Id:");
            currIdLabel.setMaximumSize(new Dimension(120, 23));
            currIdLabel.setMinimumSize(new Dimension(120, 23));
            currIdLabel.setName("currIdLabel"); // NOI18N
            currIdLabel.setPreferredSize(new Dimension(120, 23));

            currIdComboBox.setFont(new Font("SansSerif", 0, 12));
            // The selected currency is stored straight into the record's currId.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);
            // The currency combo box is told the home organisation through an EL path on this
            // frame, so the list it offers depends on applicationHomeVariable.homeOrgId.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
            bindingGroup.addBinding(binding);

            termIdLabel.setFont(new Font("SansSerif", 1, 12));
            termIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            termIdLabel.setText("Term Id:");
            termIdLabel.setMaximumSize(new Dimension(120, 23));
            termIdLabel.setMinimumSize(new Dimension(120, 23));
            termIdLabel.setName("vslIdLabel"); // NOI18N
            termIdLabel.setPreferredSize(new Dimension(120, 23));

            termIdTextField.setFont(new Font("SansSerif", 0, 12));
            termIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${termId}"), termIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            termNameTextField.setEditable(false);
            termNameTextField.setFont(new Font("SansSerif", 0, 12));
            termNameTextField.setName("deptNameTextField"); // NOI18N
            termNameTextField.setPreferredSize(new Dimension(150, 23));
            // The term name is derived from the term id and restricted to the home organisation,
            // the same pattern as department and employee.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, termIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), termNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new PostQueryConverter("EpTerm", "termId", "name") {

                @Override
                public void refreshAdditionalWhereClauseColumnPairs() {
                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
                }

            }
        );
            bindingGroup.addBinding(binding);

            termIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            termIdLovButton.setSpecifiedLovId("TERM");
            termIdLovButton.setTextFieldForValueAtPosition1(termIdTextField);

            // markingTextField is configured here, after the controls that already reference it;
            // its place in the code order does not affect the layout.
            markingTextField.setName("shipFaxTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${marking}"), markingTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccTypeLabel.setFont(new Font("SansSerif", 1, 12));
            drAccTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccTypeLabel.setText("Dr Acc Type:");
            drAccTypeLabel.setName("permitNoLabel"); // NOI18N
            drAccTypeLabel.setPreferredSize(new Dimension(120, 23));

            drAccTypeComboBox.setFont(new Font("SansSerif", 0, 12));
            // The debit account type list is read from the DR_ACC_TYPE constants of NPOUTMAS; the
            // three debit combo boxes share this source.
            drAccTypeComboBox.setSpecifiedColName("DR_ACC_TYPE");
            drAccTypeComboBox.setSpecifiedTableName("NPOUTMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccType}"), drAccTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            drAccIdLabel.setFont(new Font("SansSerif", 1, 12));
            drAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccIdLabel.setText("Dr Acc Id:");
            drAccIdLabel.setMaximumSize(new Dimension(120, 23));
            drAccIdLabel.setMinimumSize(new Dimension(120, 23));
            drAccIdLabel.setName("vslIdLabel"); // NOI18N
            drAccIdLabel.setPreferredSize(new Dimension(120, 23));

            drAccIdTextField.setFont(new Font("SansSerif", 0, 12));
            drAccIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccId}"), drAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccNameTextField.setEditable(false);
            drAccNameTextField.setFont(new Font("SansSerif", 0, 12));
            drAccNameTextField.setName("deptNameTextField"); // NOI18N
            drAccNameTextField.setPreferredSize(new Dimension(150, 23));
            // The debit account name is derived from the debit account id text through
            // drAccNameConverter.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), drAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The converter's result depends on the account id, and the three name fields each use
            // their own converter instance.
            binding.setConverter(drAccNameConverter);
            bindingGroup.addBinding(binding);

            drAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // The lookup result lands in the debit account id field; the name field then follows
            // through the converter binding.
            drAccIdLovButton.setTextFieldForValueAtPosition1(drAccIdTextField);
            // The debit account lookup id is whatever type is selected in drAccTypeComboBox, so
            // changing the account type switches which list the Dr Acc Id button opens.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), drAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            crAccTypeLabel.setFont(new Font("SansSerif", 1, 12));
            crAccTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccTypeLabel.setText("Cr Acc Type:");
            crAccTypeLabel.setName("permitNoLabel"); // NOI18N
            crAccTypeLabel.setPreferredSize(new Dimension(120, 23));

            crAccTypeComboBox.setFont(new Font("SansSerif", 0, 12));
            // The credit account type list is read from the CR_ACC_TYPE constants of NRINMAS; all
            // three credit combo boxes share this source.
            crAccTypeComboBox.setSpecifiedColName("CR_ACC_TYPE");
            crAccTypeComboBox.setSpecifiedTableName("NRINMAS");
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccType}"), crAccTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            crAccIdLabel.setFont(new Font("SansSerif", 1, 12));
            crAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccIdLabel.setText("Cr Acc Id:");
            crAccIdLabel.setMaximumSize(new Dimension(120, 23));
            crAccIdLabel.setMinimumSize(new Dimension(120, 23));
            crAccIdLabel.setName("vslIdLabel"); // NOI18N
            crAccIdLabel.setPreferredSize(new Dimension(120, 23));

            crAccIdTextField.setFont(new Font("SansSerif", 0, 12));
            crAccIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccId}"), crAccIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            crAccNameTextField.setEditable(false);
            crAccNameTextField.setFont(new Font("SansSerif", 0, 12));
            crAccNameTextField.setName("deptNameTextField"); // NOI18N
            crAccNameTextField.setPreferredSize(new Dimension(150, 23));
            // The credit account name is derived from the credit account id through
            // crAccNameConverter.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), crAccNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(crAccNameConverter);
            bindingGroup.addBinding(binding);

            crAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            crAccIdLovButton.setTextFieldForValueAtPosition1(crAccIdTextField);
            // As with the debit side, the credit lookup id follows the selected credit account
            // type.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccTypeComboBox, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), crAccIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            drAccTypeLabel2.setFont(new Font("SansSerif", 1, 12));
            drAccTypeLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccTypeLabel2.setText("Dr Acc Type2:");
            drAccTypeLabel2.setName("permitNoLabel"); // NOI18N
            drAccTypeLabel2.setPreferredSize(new Dimension(120, 23));

            drAccTypeComboBox2.setFont(new Font("SansSerif", 0, 12));
            drAccTypeComboBox2.setSpecifiedColName("DR_ACC_TYPE");
            drAccTypeComboBox2.setSpecifiedTableName("NPOUTMAS");
            // Second debit account set: same wiring as the first, bound to drAccType2 and
            // drAccId2.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccType2}"), drAccTypeComboBox2, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            drAccIdLabel2.setFont(new Font("SansSerif", 1, 12));
            drAccIdLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccIdLabel2.setText("Dr Acc Id2:");
            drAccIdLabel2.setMaximumSize(new Dimension(120, 23));
            drAccIdLabel2.setMinimumSize(new Dimension(120, 23));
            drAccIdLabel2.setName("vslIdLabel"); // NOI18N
            drAccIdLabel2.setPreferredSize(new Dimension(120, 23));

            drAccIdTextField2.setFont(new Font("SansSerif", 0, 12));
            drAccIdTextField2.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccId2}"), drAccIdTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccNameTextField2.setEditable(false);
            drAccNameTextField2.setFont(new Font("SansSerif", 0, 12));
            drAccNameTextField2.setName("deptNameTextField"); // NOI18N
            drAccNameTextField2.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccIdTextField2, org.jdesktop.beansbinding.ELProperty.create("${text}"), drAccNameTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(drAccNameConverter2);
            bindingGroup.addBinding(binding);

            drAccIdLovButton2.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            drAccIdLovButton2.setTextFieldForValueAtPosition1(drAccIdTextField2);
            // The second debit lookup button takes its lookup id from drAccTypeComboBox2, not from
            // the first combo box.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccTypeComboBox2, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), drAccIdLovButton2, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            crAccTypeLabel2.setFont(new Font("SansSerif", 1, 12));
            crAccTypeLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccTypeLabel2.setText("Cr Acc Type2:");
            crAccTypeLabel2.setName("permitNoLabel"); // NOI18N
            crAccTypeLabel2.setPreferredSize(new Dimension(120, 23));

            crAccTypeComboBox2.setFont(new Font("SansSerif", 0, 12));
            crAccTypeComboBox2.setSpecifiedColName("CR_ACC_TYPE");
            crAccTypeComboBox2.setSpecifiedTableName("NRINMAS");
            // Second credit account set, bound to crAccType2 and crAccId2.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccType2}"), crAccTypeComboBox2, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            crAccIdLabel2.setFont(new Font("SansSerif", 1, 12));
            crAccIdLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccIdLabel2.setText("Cr Acc Id2:");
            crAccIdLabel2.setMaximumSize(new Dimension(120, 23));
            crAccIdLabel2.setMinimumSize(new Dimension(120, 23));
            crAccIdLabel2.setName("vslIdLabel"); // NOI18N
            crAccIdLabel2.setPreferredSize(new Dimension(120, 23));

            crAccIdTextField2.setFont(new Font("SansSerif", 0, 12));
            crAccIdTextField2.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccId2}"), crAccIdTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            crAccNameTextField2.setEditable(false);
            crAccNameTextField2.setFont(new Font("SansSerif", 0, 12));
            crAccNameTextField2.setName("deptNameTextField"); // NOI18N
            crAccNameTextField2.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField2, org.jdesktop.beansbinding.ELProperty.create("${text}"), crAccNameTextField2, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(crAccNameConverter2);
            bindingGroup.addBinding(binding);

            crAccIdLovButton2.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            crAccIdLovButton2.setTextFieldForValueAtPosition1(crAccIdTextField2);
            // The second credit lookup id follows crAccTypeComboBox2.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccTypeComboBox2, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), crAccIdLovButton2, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            drAccTypeLabel3.setFont(new Font("SansSerif", 1, 12));
            drAccTypeLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccTypeLabel3.setText("Dr Acc Type3:");
            drAccTypeLabel3.setName("permitNoLabel"); // NOI18N
            drAccTypeLabel3.setPreferredSize(new Dimension(120, 23));

            drAccTypeComboBox3.setFont(new Font("SansSerif", 0, 12));
            drAccTypeComboBox3.setSpecifiedColName("DR_ACC_TYPE");
            drAccTypeComboBox3.setSpecifiedTableName("NPOUTMAS");
            // Third debit account set, bound to drAccType3 and drAccId3.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccType3}"), drAccTypeComboBox3, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            drAccIdLabel3.setFont(new Font("SansSerif", 1, 12));
            drAccIdLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            drAccIdLabel3.setText("Dr Acc Id3:");
            drAccIdLabel3.setMaximumSize(new Dimension(120, 23));
            drAccIdLabel3.setMinimumSize(new Dimension(120, 23));
            drAccIdLabel3.setName("vslIdLabel"); // NOI18N
            drAccIdLabel3.setPreferredSize(new Dimension(120, 23));

            drAccIdTextField3.setFont(new Font("SansSerif", 0, 12));
            drAccIdTextField3.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${drAccId3}"), drAccIdTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            drAccNameTextField3.setEditable(false);
            drAccNameTextField3.setFont(new Font("SansSerif", 0, 12));
            drAccNameTextField3.setName("deptNameTextField"); // NOI18N
            drAccNameTextField3.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccIdTextField3, org.jdesktop.beansbinding.ELProperty.create("${text}"), drAccNameTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(drAccNameConverter3);
            bindingGroup.addBinding(binding);

            drAccIdLovButton3.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            drAccIdLovButton3.setTextFieldForValueAtPosition1(drAccIdTextField3);
            // The third debit lookup id follows drAccTypeComboBox3.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, drAccTypeComboBox3, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), drAccIdLovButton3, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            crAccTypeLabel3.setFont(new Font("SansSerif", 1, 12));
            crAccTypeLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccTypeLabel3.setText("Cr Acc Type3:");
            crAccTypeLabel3.setName("permitNoLabel"); // NOI18N
            crAccTypeLabel3.setPreferredSize(new Dimension(120, 23));

            crAccTypeComboBox3.setFont(new Font("SansSerif", 0, 12));
            crAccTypeComboBox3.setSpecifiedColName("CR_ACC_TYPE");
            crAccTypeComboBox3.setSpecifiedTableName("NRINMAS");
            // Third credit account set, bound to crAccType3 and crAccId3.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccType3}"), crAccTypeComboBox3, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
            bindingGroup.addBinding(binding);

            crAccIdLabel3.setFont(new Font("SansSerif", 1, 12));
            crAccIdLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
            crAccIdLabel3.setText("Cr Acc Id3:");
            crAccIdLabel3.setMaximumSize(new Dimension(120, 23));
            crAccIdLabel3.setMinimumSize(new Dimension(120, 23));
            crAccIdLabel3.setName("vslIdLabel"); // NOI18N
            crAccIdLabel3.setPreferredSize(new Dimension(120, 23));

            crAccIdTextField3.setFont(new Font("SansSerif", 0, 12));
            crAccIdTextField3.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${crAccId3}"), crAccIdTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            crAccNameTextField3.setEditable(false);
            crAccNameTextField3.setFont(new Font("SansSerif", 0, 12));
            crAccNameTextField3.setName("deptNameTextField"); // NOI18N
            crAccNameTextField3.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccIdTextField3, org.jdesktop.beansbinding.ELProperty.create("${text}"), crAccNameTextField3, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(crAccNameConverter3);
            bindingGroup.addBinding(binding);

            crAccIdLovButton3.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            crAccIdLovButton3.setTextFieldForValueAtPosition1(crAccIdTextField3);
            // The third credit lookup id follows crAccTypeComboBox3.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, crAccTypeComboBox3, org.jdesktop.beansbinding.ELProperty.create("${selectedItem}"), crAccIdLovButton3, org.jdesktop.beansbinding.BeanProperty.create("specifiedLovId"));
            bindingGroup.addBinding(binding);

            dueDateLabe.setFont(new Font("SansSerif", 1, 12));
            dueDateLabe.setHorizontalAlignment(SwingConstants.TRAILING);
            dueDateLabe.setText("Due Date:");
            dueDateLabe.setMaximumSize(new Dimension(120, 23));
            dueDateLabe.setMinimumSize(new Dimension(120, 23));
            dueDateLabe.setName("dueDateLabe"); // NOI18N
            dueDateLabe.setPreferredSize(new Dimension(120, 23));

            dueDateDatePicker.setFont(new Font("SansSerif", 0, 12));
            dueDateDatePicker.setName("dueDateDatePicker"); // NOI18N
            // The due date picker writes the selected Date straight into the record's dueDate.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${dueDate}"), dueDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            // Basic information layout: labels are fixed at 120 pixels, id fields at 80 and name
            // fields grow; every row is 23 pixels high with 2 pixel gaps, so rows line up across
            // the two column groups.
            GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
            basicInformationPanel.setLayout(basicInformationPanelLayout);
            basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(drAccTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(drAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(drAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(drAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(drAccNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addComponent(custRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(ccToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(attnToTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(nameTextField))
                                                            .addComponent(ourRefTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(markingNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccIdLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccIdTextField3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(drAccNameTextField3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccIdLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccIdTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(drAccNameTextField2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(drAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(drAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(drAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGap(18, 18, 18)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(crAccIdTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccNameTextField2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(crAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(vslNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addGap(1, 1, 1))
                                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                                            .addGap(2, 2, 2)
                                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                    .addComponent(empNameTextField)
                                                                                    .addComponent(userNameTextField)
                                                                                    .addComponent(projNameTextField)
                                                                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                                                            .addComponent(statusFlgTextField, Alignment.LEADING)
                                                                            .addComponent(docDateDatePicker, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)))
                                                            .addGap(1, 1, 1))
                                                    .addGroup(Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(termNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                            .addGap(2, 2, 2)))
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(crAccIdTextField3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccNameTextField3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(crAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(crAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(crAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(crAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                            .addContainerGap())))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGap(124, 124, 124)
                            .addComponent(remarkScrollPane)
                            .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(drAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(drAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                            .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(dueDateLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)));
            // Vertical groups pair each left-column row with a right-column row using CENTER
            // alignment, giving 16 rows of 23 plus 2 pixel gaps, followed by the 69 pixel remarks
            // area.
            basicInformationPanelLayout
            .setVerticalGroup(basicInformationPanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout
                            .createSequentialGroup()
                            .addGroup(basicInformationPanelLayout
                                    .createParallelGroup(Alignment.CENTER)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(attnToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(attnToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(ccToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ccToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(custRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(ourRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ourRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(termIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(markingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markingLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeComboBox2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLovButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccTypeComboBox3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                    .addComponent(drAccIdLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccNameTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccNameTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLovButton3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crAccIdTextField3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(
                                                Alignment.CENTER)
                                        .addComponent(dueDateDatePicker,
                                                GroupLayout.PREFERRED_SIZE, 23,
                                                GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dueDateLabe, GroupLayout.PREFERRED_SIZE, 23,
                                                GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                            .addGroup(basicInformationPanelLayout
                                    .createParallelGroup(Alignment.LEADING)
                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69,
                                            GroupLayout.PREFERRED_SIZE))));

            billAddrInformationPanel.setBorder(BorderFactory.createEtchedBorder(
                    EtchedBorder.RAISED));
            billAddrInformationPanel.setName("delAddrInformationPanel"); // NOI18N

            addrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            addrNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            addrNameLabel.setText("Bill To:");
            addrNameLabel.setName("custIdLabel"); // NOI18N

            addrNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            addrNameTextField.setToolTipText("Bill to address name");
            addrNameTextField.setName("shipIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${addrName}"), addrNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            cityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            cityIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            cityIdLabel.setText("City Id:");
            cityIdLabel.setName("shipNameLabel"); // NOI18N

            address1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address1Label.setHorizontalAlignment(SwingConstants.TRAILING);
            address1Label.setText("Address1:");
            address1Label.setMaximumSize(new java.awt.Dimension(120, 23));
            address1Label.setMinimumSize(new java.awt.Dimension(120, 23));
            address1Label.setName("shipAddress1Label"); // NOI18N
            address1Label.setPreferredSize(new java.awt.Dimension(120, 23));

            address1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            address1TextField.setName("shipAddress1TextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address1}"), address1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            stateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            stateIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            stateIdLabel.setText("State Id:");
            stateIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            stateIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            stateIdLabel.setName("shipAddress2Label"); // NOI18N
            stateIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address2Label.setHorizontalAlignment(SwingConstants.TRAILING);
            address2Label.setText("Address2:");
            address2Label.setMaximumSize(new java.awt.Dimension(120, 23));
            address2Label.setMinimumSize(new java.awt.Dimension(120, 23));
            address2Label.setName("shipAddress3Label"); // NOI18N
            address2Label.setPreferredSize(new java.awt.Dimension(120, 23));

            address2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            address2TextField.setName("shipAddress3TextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address2}"), address2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            countryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            countryIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            countryIdLabel.setText("Country Id:");
            countryIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            countryIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            countryIdLabel.setName("shipAddress4Label"); // NOI18N
            countryIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address3Label.setHorizontalAlignment(SwingConstants.TRAILING);
            address3Label.setText("Address3:");
            address3Label.setMaximumSize(new java.awt.Dimension(120, 23));
            address3Label.setMinimumSize(new java.awt.Dimension(120, 23));
            address3Label.setName("shipCityIdLabel"); // NOI18N
            address3Label.setPreferredSize(new java.awt.Dimension(120, 23));

            address3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            address3TextField.setName("shipCityIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address3}"), address3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            zoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            zoneIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            zoneIdLabel.setText("Zone Id:");
            zoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            zoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            zoneIdLabel.setName("shipStateIdLabel"); // NOI18N
            zoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
            address4Label.setHorizontalAlignment(SwingConstants.TRAILING);
            address4Label.setText("Address4:");
            address4Label.setMaximumSize(new java.awt.Dimension(120, 23));
            address4Label.setMinimumSize(new java.awt.Dimension(120, 23));
            address4Label.setName("shipCountryIdLabel"); // NOI18N
            address4Label.setPreferredSize(new java.awt.Dimension(120, 23));

            postalcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            postalcodeTextField.setName("shipCountryIdTextField"); // NOI18N
            postalcodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${postalcode}"), postalcodeTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            postalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            postalcodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            postalcodeLabel.setText("Postal code:");
            postalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            postalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            postalcodeLabel.setName("shipPostalCodeLabel"); // NOI18N
            postalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            address4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            address4TextField.setName("shipPostalCodeTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${address4}"), address4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            faxLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            faxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            faxLabel.setText("Fax:");
            faxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            faxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            faxLabel.setName("shipPhoneLabel"); // NOI18N
            faxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            faxTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            faxTextField.setName("shipPhoneTextField"); // NOI18N
            faxTextField.setPreferredSize(new java.awt.Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${fax}"), faxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            phoneLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            phoneLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            phoneLabel.setText("Phone:");
            phoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            phoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            phoneLabel.setName("shipFaxLabel"); // NOI18N
            phoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            phoneTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            phoneTextField.setName("shipFaxTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${phone}"), phoneTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            cityNameTextField.setEditable(false);
            cityNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cityNameTextField.setName("deptNameTextField"); // NOI18N
            cityNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
            // The city name is a READ binding from the city id through the EpCity_Name lookup; it
            // never writes back to the record.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cityIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCity_Name)
        );
            bindingGroup.addBinding(binding);

            cityIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cityIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cityId}"), cityIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            cityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // The city lookup returns three values in order: city, state and country, filling the
            // three address fields at once.
            cityIdLovButton.setSpecifiedLovId("CITY");
            cityIdLovButton.setTextFieldForValueAtPosition1(cityIdTextField);
            cityIdLovButton.setTextFieldForValueAtPosition2(stateIdTextField);
            cityIdLovButton.setTextFieldForValueAtPosition3(countryIdTextField);
            // The city lookup is parameterised by the state id currently in the state field, so
            // the choice of cities depends on the state entered first.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cityIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
            bindingGroup.addBinding(binding);

            stateIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            stateIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stateId}"), stateIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            stateNameTextField.setEditable(false);
            stateNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            stateNameTextField.setName("deptNameTextField"); // NOI18N
            stateNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
            // The state name follows the state id through the EpState_Name lookup.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stateIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpState_Name)
        );
            bindingGroup.addBinding(binding);

            stateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            stateIdLovButton.setSpecifiedLovId("STATE");
            // The state lookup writes state id and country id, and its parameter is the current
            // country id, so the state list follows the country.
            stateIdLovButton.setTextFieldForValueAtPosition1(stateIdTextField);
            stateIdLovButton.setTextFieldForValueAtPosition2(countryIdTextField);
            // Binding the country text into specifiedParaId keeps the state lookup's parameter in
            // step with every country change.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stateIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
            bindingGroup.addBinding(binding);

            countryIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            countryIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${countryId}"), countryIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            countryNameTextField.setEditable(false);
            countryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            countryNameTextField.setName("deptNameTextField"); // NOI18N
            countryNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
            // The country name follows the country id through the EpCountry_Name lookup.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, countryIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), countryNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpCountry_Name)
        );
            bindingGroup.addBinding(binding);

            countryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            countryIdLovButton.setSpecifiedLovId("COUNTRY");
            countryIdLovButton.setTextFieldForValueAtPosition1(countryIdTextField);

            zoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            zoneIdTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${zoneId}"), zoneIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            zoneNameTextField.setEditable(false);
            zoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            zoneNameTextField.setName("deptNameTextField"); // NOI18N
            zoneNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
            // The zone name follows the zone id through the EpZone_Name lookup.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, zoneIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), zoneNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpZone_Name)
        );
            bindingGroup.addBinding(binding);

            zoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            zoneIdLovButton.setSpecifiedLovId("ZONE");
            zoneIdLovButton.setTextFieldForValueAtPosition1(zoneIdTextField);

            customerAddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/custstatn/ui/resources/zoom.png"))
        );
            // No result field is assigned to this button here, so whatever it fills is not set up
            // in this method.
            customerAddrLovButton.setSpecifiedLovId("CUSTOMERADDR");
            // The customer address lookup takes the current customer id as its parameter, so the
            // offered addresses belong to the customer in custIdTextField.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), customerAddrLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
            bindingGroup.addBinding(binding);

            // Bill address layout: address lines on the left, city, state, country, zone, postal
            // code and fax on the right; the lookup buttons sit at the far right in their own
            // column.
            GroupLayout billAddrInformationPanelLayout = new GroupLayout(billAddrInformationPanel);
            billAddrInformationPanel.setLayout(billAddrInformationPanelLayout);
            billAddrInformationPanelLayout
            .setHorizontalGroup(billAddrInformationPanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGroup(
                            billAddrInformationPanelLayout
                                    .createSequentialGroup()
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addComponent(phoneLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address3Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address2Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(address1Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(addrNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addComponent(phoneTextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)
                                                    .addComponent(address4TextField,
                                                            GroupLayout.Alignment.TRAILING)
                                                    .addComponent(address3TextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)
                                                    .addComponent(address2TextField,
                                                            GroupLayout.Alignment.TRAILING)
                                                    .addComponent(address1TextField,
                                                            GroupLayout.Alignment.TRAILING)
                                                    .addComponent(addrNameTextField,
                                                            GroupLayout.Alignment.TRAILING))
                                    .addGap(2, 2, 2)
                                    .addComponent(customerAddrLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addGap(18, 18, 18)
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(cityIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addGap(2, 2, 2)
                                    .addGroup(
                                            billAddrInformationPanelLayout
                                                    .createParallelGroup(Alignment.LEADING)
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(zoneIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(zoneNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(countryIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(countryNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(stateIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(stateNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addGroup(
                                                            billAddrInformationPanelLayout
                                                                    .createSequentialGroup()
                                                                    .addComponent(cityIdTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            80,
                                                                            GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(cityNameTextField,
                                                                            GroupLayout.PREFERRED_SIZE,
                                                                            0,
                                                                            Short.MAX_VALUE))
                                                    .addComponent(faxTextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)
                                                    .addComponent(postalcodeTextField,
                                                            GroupLayout.Alignment.TRAILING,
                                                            GroupLayout.DEFAULT_SIZE, 200,
                                                            Short.MAX_VALUE)).addGap(2, 2, 2)
                                    .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.TRAILING)
                                            .addComponent(cityIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
                // Six 23-pixel rows separated by 2 pixels; the customer address button shares the
                // first row with the bill-to name.
                billAddrInformationPanelLayout
                .setVerticalGroup(billAddrInformationPanelLayout
                        .createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                billAddrInformationPanelLayout
                                        .createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addGroup(
                                                billAddrInformationPanelLayout
                                                        .createParallelGroup(Alignment.CENTER)
                                                        .addComponent(addrNameLabel,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(addrNameTextField,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdLabel,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdTextField,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityNameTextField,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(cityIdLovButton,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(customerAddrLovButton,
                                                                GroupLayout.PREFERRED_SIZE, 23,
                                                                GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address1Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateIdLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateIdTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stateIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address2Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryIdLabel, GroupLayout.PREFERRED_SIZE,23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(countryIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address3Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(zoneIdLovButton, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(address4Label, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(address4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(postalcodeLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(postalcodeTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                                        .addGroup(billAddrInformationPanelLayout.createParallelGroup(Alignment.CENTER)
                                                .addComponent(phoneLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(phoneTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(faxLabel, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE)
                                                .addComponent(faxTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE))));

            totaoInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            totaoInformationPanel.setName("totaoInformationPanel"); // NOI18N

            totalInvLabel.setFont(new Font("SansSerif", 1, 12));
            totalInvLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalInvLabel.setText("Total Inv:");
            totalInvLabel.setName("custIdLabel"); // NOI18N

            totalInvTextField.setFont(new Font("SansSerif", 0, 12));
            totalInvTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalInvTextField.setToolTipText("Ship to address name");
            totalInvTextField.setName("shipIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalInv}"), totalInvTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Totals are numbers in the record shown as text; the Amount format converter handles
            // both directions, so edits in the field are parsed back into the record value.
            binding.setConverter(new NumberToStringConvertor(totalInvTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalDrnLabel.setFont(new Font("SansSerif", 1, 12));
            totalDrnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalDrnLabel.setText("Total Drn:");
            totalDrnLabel.setName("shipNameLabel"); // NOI18N

            totalCrnLabel.setFont(new Font("SansSerif", 1, 12));
            totalCrnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCrnLabel.setText("Total Crn:");
            totalCrnLabel.setMaximumSize(new Dimension(120, 23));
            totalCrnLabel.setMinimumSize(new Dimension(120, 23));
            totalCrnLabel.setName("shipAddress1Label"); // NOI18N
            totalCrnLabel.setPreferredSize(new Dimension(120, 23));

            totalCrnTextField.setFont(new Font("SansSerif", 0, 12));
            totalCrnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCrnTextField.setName("shipAddress1TextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalCrn}"), totalCrnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalCrnTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalDrnTextField.setFont(new Font("SansSerif", 0, 12));
            totalDrnTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalDrnTextField.setName("deptIdTextField"); // NOI18N
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalDrn}"), totalDrnTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalDrnTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalCommLabel.setFont(new Font("SansSerif", 1, 12));
            totalCommLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCommLabel.setText("Total Comm:");
            totalCommLabel.setName("permitNoLabel"); // NOI18N
            totalCommLabel.setPreferredSize(new Dimension(120, 23));

            commRateLabel.setFont(new Font("SansSerif", 1, 12));
            commRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            commRateLabel.setText("Comm Rate:");
            commRateLabel.setName("permitNoLabel"); // NOI18N
            commRateLabel.setPreferredSize(new Dimension(120, 23));

            commRateTextField.setFont(new Font("SansSerif", 0, 12));
            commRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            commRateTextField.setName("docIdTextField"); // NOI18N
            commRateTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${commRate}"), commRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Commission rates use the LineNumber format rather than Amount, so they are displayed
            // and parsed with a different number format from the totals.
            binding.setConverter(new NumberToStringConvertor(commRateTextField, NumberToStringConvertor.SupportedFormat.LineNumber)
        );
            bindingGroup.addBinding(binding);

            totalCommTextField.setFont(new Font("SansSerif", 0, 12));
            totalCommTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCommTextField.setName("docIdTextField"); // NOI18N
            totalCommTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalComm}"), totalCommTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // Commission totals use the Amount format like the other totals.
            binding.setConverter(new NumberToStringConvertor(totalCommTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            totalNetLabel.setFont(new Font("SansSerif", 1, 12));
            totalNetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalNetLabel.setText("Total Net:");
            totalNetLabel.setName("permitNoLabel"); // NOI18N
            totalNetLabel.setPreferredSize(new Dimension(120, 23));

            totalNetTextField.setFont(new Font("SansSerif", 0, 12));
            totalNetTextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalNetTextField.setName("docIdTextField"); // NOI18N
            totalNetTextField.setPreferredSize(new Dimension(120, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalNet}"), totalNetTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalNetTextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            commRate2Label.setFont(new Font("SansSerif", 1, 12));
            commRate2Label.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate2Label.setText("Comm Rate2:");

            commRate2TextField.setFont(new Font("SansSerif", 0, 12));
            commRate2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate2TextField.setName("activeFaxTextField"); // NOI18N
            commRate2TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${commRate2}"), commRate2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The second commission rate uses the same LineNumber format as the first.
            binding.setConverter(new NumberToStringConvertor(commRate2TextField, NumberToStringConvertor.SupportedFormat.LineNumber)
        );
            bindingGroup.addBinding(binding);

            totalComm2Label.setFont(new Font("SansSerif", 1, 12));
            totalComm2Label.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm2Label.setText("Total Comm2:");

            totalComm2TextField.setFont(new Font("SansSerif", 0, 12));
            totalComm2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm2TextField.setName("activeFaxTextField"); // NOI18N
            totalComm2TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalComm2}"), totalComm2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalComm2TextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            commRate3Label.setFont(new Font("SansSerif", 1, 12));
            commRate3Label.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate3Label.setText("Comm Rate3:");

            commRate3TextField.setFont(new Font("SansSerif", 0, 12));
            commRate3TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            commRate3TextField.setName("activeFaxTextField"); // NOI18N
            commRate3TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${commRate3}"), commRate3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            // The third commission rate uses the same LineNumber format.
            binding.setConverter(new NumberToStringConvertor(commRate3TextField, NumberToStringConvertor.SupportedFormat.LineNumber)
        );
            bindingGroup.addBinding(binding);

            totalComm3Label.setFont(new Font("SansSerif", 1, 12));
            totalComm3Label.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm3Label.setText("Total Comm3:");

            totalComm3TextField.setFont(new Font("SansSerif", 0, 12));
            totalComm3TextField.setHorizontalAlignment(SwingConstants.TRAILING);
            totalComm3TextField.setName("activeFaxTextField"); // NOI18N
            totalComm3TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${totalComm3}"), totalComm3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(new NumberToStringConvertor(totalComm3TextField, NumberToStringConvertor.SupportedFormat.Amount)
        );
            bindingGroup.addBinding(binding);

            // Totals layout: rate labels and fields on the left, total labels 145 pixels wide on
            // the right.
            GroupLayout totaoInformationPanelLayout = new GroupLayout(totaoInformationPanel);
            totaoInformationPanel.setLayout(totaoInformationPanelLayout);
            totaoInformationPanelLayout.setHorizontalGroup(totaoInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(totaoInformationPanelLayout.createSequentialGroup()
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(totalCrnLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalInvLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate3Label, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate2Label, GroupLayout.PREFERRED_SIZE, 120,
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(commRateTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalCrnTextField)
            .addComponent(commRate2TextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalInvTextField)
            .addComponent(commRate3TextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
            .addGap(24, 24, 24)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(totalNetLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCommLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm2Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm3Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalDrnLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(4, 4, 4)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(totalCommTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalDrnTextField)
            .addComponent(totalNetTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalComm2TextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalComm3TextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
            .addGap(25, 25, 25)));
            // Five rows, each pairing a left item with a right item, centred vertically.
            totaoInformationPanelLayout.setVerticalGroup(totaoInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(totaoInformationPanelLayout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(totalInvLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalInvTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalDrnLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalDrnTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(totalCrnLabel, GroupLayout.PREFERRED_SIZE, 23,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCrnTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalNetLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalNetTextField, GroupLayout.PREFERRED_SIZE, 23,
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(commRateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRateTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCommLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalCommTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(commRate2Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate2TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm2Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm2TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(totaoInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(commRate3Label, GroupLayout.PREFERRED_SIZE, 19, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(commRate3TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm3Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(totalComm3TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))));

            referenceInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

            ref1Label.setFont(new Font("SansSerif", 1, 12));
            ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
            ref1Label.setText("Reference1:");
            ref1Label.setMaximumSize(new Dimension(120, 23));
            ref1Label.setMinimumSize(new Dimension(120, 23));
            ref1Label.setName("ref1Label"); // NOI18N
            ref1Label.setPreferredSize(new Dimension(120, 23));

            ref1TextField.setFont(new Font("SansSerif", 0, 12));
            ref1TextField.setName("ref1TextField"); // NOI18N
            ref1TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            ref2Label.setFont(new Font("SansSerif", 1, 12));
            ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
            ref2Label.setText("Reference2:");
            ref2Label.setMaximumSize(new Dimension(120, 23));
            ref2Label.setMinimumSize(new Dimension(120, 23));
            ref2Label.setName("ref2Label"); // NOI18N
            ref2Label.setPreferredSize(new Dimension(120, 23));

            ref2TextField.setFont(new Font("SansSerif", 0, 12));
            ref2TextField.setName("ref2TextField"); // NOI18N
            ref2TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            ref3Label.setFont(new Font("SansSerif", 1, 12));
            ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
            ref3Label.setText("Reference3:");
            ref3Label.setMaximumSize(new Dimension(120, 23));
            ref3Label.setMinimumSize(new Dimension(120, 23));
            ref3Label.setName("ref3Label"); // NOI18N
            ref3Label.setPreferredSize(new Dimension(120, 23));

            ref3TextField.setFont(new Font("SansSerif", 0, 12));
            ref3TextField.setName("ref3TextField"); // NOI18N
            ref3TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            ref4Label.setFont(new Font("SansSerif", 1, 12));
            ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
            ref4Label.setText("Reference4:");
            ref4Label.setMaximumSize(new Dimension(120, 23));
            ref4Label.setMinimumSize(new Dimension(120, 23));
            ref4Label.setName("ref4Label"); // NOI18N
            ref4Label.setPreferredSize(new Dimension(120, 23));

            ref4TextField.setFont(new Font("SansSerif", 0, 12));
            ref4TextField.setName("ref4TextField"); // NOI18N
            ref4TextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            activeFaxLabel.setFont(new Font("SansSerif", 1, 12));
            activeFaxLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            activeFaxLabel.setText("Active Fax:");

            amtSpellLabel.setFont(new Font("SansSerif", 1, 12));
            amtSpellLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            amtSpellLabel.setText("Amt Spell:");
            amtSpellLabel.setMaximumSize(new Dimension(120, 23));
            amtSpellLabel.setMinimumSize(new Dimension(120, 23));
            amtSpellLabel.setName("validityLabel"); // NOI18N
            amtSpellLabel.setPreferredSize(new Dimension(120, 23));

            amtSpellTextField.setEditable(false);
            amtSpellTextField.setFont(new Font("SansSerif", 0, 12));
            amtSpellTextField.setName("validityTextField"); // NOI18N
            amtSpellTextField.setPreferredSize(new Dimension(150, 23));
            // Amount in words is read-only on screen, but the record can still set it through the
            // READ_WRITE binding.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amtSpell}"), amtSpellTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            activeFaxTextField.setEditable(false);
            activeFaxTextField.setFont(new Font("SansSerif", 0, 12));
            activeFaxTextField.setName("activeFaxTextField"); // NOI18N
            activeFaxTextField.setPreferredSize(new Dimension(150, 23));
            // Active fax is display-only on screen and bound to the record's activeFax.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${activeFax}"), activeFaxTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            // Reference layout: references 1 and 2 plus amount in words on the left, references 3
            // and 4 plus active fax on the right.
            GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
            referenceInformationPanel.setLayout(referenceInformationPanelLayout);
            referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(amtSpellTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(18, 18, 18)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(activeFaxLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(activeFaxTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
            .addGap(25, 25, 25)));
            referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(amtSpellLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(amtSpellTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(activeFaxLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(activeFaxTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))));

            logInformationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            logInformationPanel.setName("logInformationPanel"); // NOI18N

            creatDateLabel.setFont(new Font("SansSerif", 1, 12));
            creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            creatDateLabel.setText("   Create date:");
            creatDateLabel.setMaximumSize(new Dimension(120, 23));
            creatDateLabel.setMinimumSize(new Dimension(120, 23));
            creatDateLabel.setName("creatDateLabel"); // NOI18N
            creatDateLabel.setPreferredSize(new Dimension(120, 23));

            creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
            creatDateDatePicker.setPreferredSize(new Dimension(150, 23));
            // Creation and update fields are bound like any other field, so their values come from
            // the record as loaded.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            creatUserIdLabel.setFont(new Font("SansSerif", 1, 12));
            creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            creatUserIdLabel.setText("Creator:");
            creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
            creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
            creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
            creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

            creatUserIdTextField.setFont(new Font("SansSerif", 0, 12));
            creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
            creatUserIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
            lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            lastupdateLabel.setText("    Last update date:");
            lastupdateLabel.setMaximumSize(new Dimension(120, 23));
            lastupdateLabel.setMinimumSize(new Dimension(120, 23));
            lastupdateLabel.setName("lastupdateLabel"); // NOI18N
            lastupdateLabel.setPreferredSize(new Dimension(120, 23));

            lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
            lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
            bindingGroup.addBinding(binding);

            lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
            lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            lastupdateUserIdLabel.setText("Last update by:");
            lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
            lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
            lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
            lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

            lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
            lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
            lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            recKeyLabel.setFont(new Font("SansSerif", 1, 12));
            recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            recKeyLabel.setText("Rec Key:");
            recKeyLabel.setName("recKeyLabel"); // NOI18N

            recKeyTextField.setName("recKeyTextField"); // NOI18N
            // The record key is bound as text to recKey.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            timeStampLabel.setFont(new Font("SansSerif", 1, 12));
            timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            timeStampLabel.setText("Time Stamp:");
            timeStampLabel.setName("timeStampLabel"); // NOI18N

            timeStampTextField.setName("timeStampTextField"); // NOI18N
            // The time stamp is bound as text to timeStamp.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            vouPostKeyLabel.setFont(new Font("SansSerif", 1, 12));
            vouPostKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            vouPostKeyLabel.setText("Vou Post Key:");
            vouPostKeyLabel.setName("recKeyLabel"); // NOI18N

            vouPostKeyTextField.setName("recKeyTextField"); // NOI18N
            // The voucher post key is bound as text to vouPostKey.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${vouPostKey}"), vouPostKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            bindingGroup.addBinding(binding);

            // Log layout: key and date fields on the left, user and time stamp fields on the
            // right.
            GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
            logInformationPanel.setLayout(logInformationPanelLayout);
            logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120,
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 120, 
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(recKeyTextField)
            .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(vouPostKeyTextField)
            .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(18, 18, 18)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145,
            GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE,
            GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, 
            GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(timeStampTextField)))
            .addGap(25, 25, 25)));
            logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23,
            GroupLayout.PREFERRED_SIZE))
            .addGap(2, 2, 2)
            .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(vouPostKeyLabel, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE)
            .addComponent(vouPostKeyTextField, GroupLayout.PREFERRED_SIZE, 23, 
            GroupLayout.PREFERRED_SIZE))
            .addGap(0, 0, 0)));
            // The lower panel stacks the five information panels vertically at preferred height
            // with 2 pixel gaps, all stretching to the full width.
            GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
            lowerPanel.setLayout(lowerPanelLayout);
            lowerPanelLayout
            .setHorizontalGroup(lowerPanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGap(0, 784, Short.MAX_VALUE)
                    .addGroup(
                            lowerPanelLayout
                                    .createParallelGroup(Alignment.LEADING)
                                    .addGroup(lowerPanelLayout.createSequentialGroup()
                                            .addGap(0, 0, 0)
                                            .addGroup(lowerPanelLayout.createParallelGroup(Alignment.LEADING)
                                                    .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(billAddrInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(totaoInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(referenceInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                            .addGap(0, 0, 0))));
            // Each panel is kept at its preferred height; extra vertical space does not stretch
            // them.
            lowerPanelLayout
                    .setVerticalGroup(lowerPanelLayout
                            .createParallelGroup(Alignment.LEADING)
                            .addGap(0, 914, Short.MAX_VALUE)
                            .addGroup(
                                    lowerPanelLayout
                                            .createParallelGroup(Alignment.LEADING)
                                            .addGroup(lowerPanelLayout.createSequentialGroup()
                                                    .addGap(0, 0, 0)
                                                    .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(billAddrInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(totaoInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(referenceInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(logInformationPanel, GroupLayout.PREFERRED_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.PREFERRED_SIZE)
                                                    .addGap(0, 0, 0))));
            // All header panels live in lowerPanel, which is the scrolled view of the upper split.
            scrollPane.setViewportView(lowerPanel);

            // The header scroll pane is the top of the vertical split.
            pklmasSplitPane.setTopComponent(scrollPane);

            tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12));
            tabbedPane.setName("tabbedPane"); // NOI18N

            statlinePanel.setName("taxDetailPanel"); // NOI18N
            statlinePanel.setPreferredSize(new java.awt.Dimension(761, 400));
            statlinePanel.setRequestFocusEnabled(false);

            // The line table starts with an empty model with no columns; any columns or rows have
            // to be supplied elsewhere before it shows data.
            statlineTable.setModel(new DefaultTableModel(
                    new Object [][] {

                    },
                    new String [] {

                    }
                ));
            statlineScrollPane.setViewportView(statlineTable);

            totalCurrAmtLabel.setFont(new Font("SansSerif", 1, 12));
            totalCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            totalCurrAmtLabel.setText("Total Curr Amt:");

            // The total amount field has no binding in this method, so its value has to be set
            // outside this layout code.
            totalCurrAmtTextField.setEditable(false);
            // Pure yellow (255, 255, 0) background marks the line total.
            totalCurrAmtTextField.setBackground(new Color(255, 255, 0));
            totalCurrAmtTextField.setFont(new Font("SansSerif", 1, 12));
            totalCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

            // The lines panel puts the table toolbar on top, the table in the middle taking spare
            // height, and the total label and field on the bottom right.
            GroupLayout statlinePanelLayout = new GroupLayout(statlinePanel);
            statlinePanel.setLayout(statlinePanelLayout);
            // The 571 pixel container gap pushes the total label and field to the right edge.
            statlinePanelLayout
            .setHorizontalGroup(statlinePanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addComponent(statlineScrollPane, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                    .addComponent(statlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                    .addGroup(
                            GroupLayout.Alignment.TRAILING,
                            statlinePanelLayout
                                    .createSequentialGroup()
                                    .addContainerGap(571, Short.MAX_VALUE)
                                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE,
                                            100, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalCurrAmtTextField,
                                            GroupLayout.PREFERRED_SIZE, 120,
                                            GroupLayout.PREFERRED_SIZE)));
            statlinePanelLayout
            .setVerticalGroup(statlinePanelLayout
                    .createParallelGroup(Alignment.LEADING)
                    .addGroup(
                            statlinePanelLayout
                                    .createSequentialGroup()
                                    .addComponent(statlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                            GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(statlineScrollPane, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                                    .addGap(2, 2, 2)
                                    .addGroup(statlinePanelLayout
                                                    .createParallelGroup(Alignment.TRAILING)
                                                    .addComponent(totalCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(totalCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23,GroupLayout.PREFERRED_SIZE))));
            // The lines panel is the only tab added here.
            tabbedPane.addTab("Line", statlinePanel);

            // For a vertical split, the right component is the bottom one, so the lines tab sits
            // below the header.
            pklmasSplitPane.setRightComponent(tabbedPane);

            menuBar.setName("menuBar"); // NOI18N
            // The function menu gets the same statusFlg as the navigation toolbar, so both react
            // to the same document status value.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
            bindingGroup.addBinding(binding);

            // The function menu comes before the general menu on the bar.
            menuBar.add(functionMenu);
            menuBar.add(generalFunctionMenu);

            // The menu bar is installed on the internal frame itself.
            setJMenuBar(menuBar);

            // The frame content is the navigation toolbar at its preferred height with the split
            // pane filling the rest.
            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE,800, Short.MAX_VALUE)
            .addComponent(pklmasSplitPane, GroupLayout.DEFAULT_SIZE,800, Short.MAX_VALUE));
            layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(headerRecordNavigationToolBar,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, 0)
            .addComponent(pklmasSplitPane, GroupLayout.DEFAULT_SIZE,587, Short.MAX_VALUE)
            .addGap(11, 11, 11)));
            // All bindings are collected first and activated together here, so every source and
            // target component must already be constructed and configured before this line; a
            // binding added after bind() would not be active until it is bound on its own.
            bindingGroup.bind();
        }// </editor-fold>//GEN-END:initComponents

        /**
         * Handler for the frame's closing event; it delegates the whole exit sequence to the
         * header module instead of disposing the frame here.
         */
        private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
            // The module field is not assigned anywhere in this class body, so this call depends
            // on onlineDocumentHeaderModule being set before the user tries to close the frame; if
            // it is still null, closing throws a NullPointerException.
            onlineDocumentHeaderModule.doExit();
        }//GEN-LAST:event_formInternalFrameClosing

        // Variables declaration - do not modify//GEN-BEGIN:variables
        public JLabel activeFaxLabel;
        public JTextField activeFaxTextField;
        public JLabel addrNameLabel;
        public JTextField addrNameTextField;
        public JLabel address1Label;
        public JTextField address1TextField;
        public JLabel address2Label;
        public JTextField address2TextField;
        public JLabel address3Label;
        public JTextField address3TextField;
        public JLabel address4Label;
        public JTextField address4TextField;
        public JLabel amtSpellLabel;
        public JTextField amtSpellTextField;
        public JLabel attnToLabel;
        public JTextField attnToTextField;
        public JPanel basicInformationPanel;
        public JPanel billAddrInformationPanel;
        public JLabel ccToLabel;
        public JTextField ccToTextField;
        public JLabel cityIdLabel;
        public GeneralLovButton cityIdLovButton;
        public JTextField cityIdTextField;
        public JTextField cityNameTextField;
        public JLabel commRate2Label;
        public JTextField commRate2TextField;
        public JLabel commRate3Label;
        public JTextField commRate3TextField;
        public JLabel commRateLabel;
        public JTextField commRateTextField;
        /**
         * Private source bean for all record bindings, created in initComponents.
         */
        private Statmas componentBindingSource;
        /**
         * Private flag bean that drives the toolbar's component availability.
         */
        private BooleanBean componentEditable;
        public JLabel countryIdLabel;
        public GeneralLovButton countryIdLovButton;
        public JTextField countryIdTextField;
        public JTextField countryNameTextField;
        public JLabel crAccIdLabel;
        public JLabel crAccIdLabel2;
        public JLabel crAccIdLabel3;
        public GeneralLovButton crAccIdLovButton;
        public GeneralLovButton crAccIdLovButton2;
        public GeneralLovButton crAccIdLovButton3;
        public JTextField crAccIdTextField;
        public JTextField crAccIdTextField2;
        public JTextField crAccIdTextField3;
        public JTextField crAccNameTextField;
        public JTextField crAccNameTextField2;
        public JTextField crAccNameTextField3;
        public GeneralSystemConstantComboBox crAccTypeComboBox;
        public GeneralSystemConstantComboBox crAccTypeComboBox2;
        public GeneralSystemConstantComboBox crAccTypeComboBox3;
        public JLabel crAccTypeLabel;
        public JLabel crAccTypeLabel2;
        public JLabel crAccTypeLabel3;
        public JXDatePicker creatDateDatePicker;
        public JLabel creatDateLabel;
        public JLabel creatUserIdLabel;
        public JTextField creatUserIdTextField;
        public CurrencyComboBox currIdComboBox;
        public JLabel currIdLabel;
        public JLabel custIdLabel;
        public GeneralLovButton custIdLovButton;
        public JTextField custIdTextField;
        public JLabel custRefLabel;
        public JTextField custRefTextField;
        public GeneralLovButton customerAddrLovButton;
        public JLabel deptIdLabel;
        public GeneralLovButton deptIdLovButton;
        public JTextField deptIdTextField;
        public JTextField deptNameTextField;
        public JXDatePicker docDateDatePicker;
        public JLabel docDateLabel;
        public JLabel docIdLabel;
        public JTextField docIdTextField;
        public JLabel drAccIdLabel;
        public JLabel drAccIdLabel2;
        public JLabel drAccIdLabel3;
        public GeneralLovButton drAccIdLovButton;
        public GeneralLovButton drAccIdLovButton2;
        public GeneralLovButton drAccIdLovButton3;
        public JTextField drAccIdTextField;
        public JTextField drAccIdTextField2;
        public JTextField drAccIdTextField3;
        public JTextField drAccNameTextField;
        public JTextField drAccNameTextField2;
        public JTextField drAccNameTextField3;
        public GeneralSystemConstantComboBox drAccTypeComboBox;
        public GeneralSystemConstantComboBox drAccTypeComboBox2;
        public GeneralSystemConstantComboBox drAccTypeComboBox3;
        public JLabel drAccTypeLabel;
        public JLabel drAccTypeLabel2;
        public JLabel drAccTypeLabel3;
        public JXDatePicker dueDateDatePicker;
        public JLabel dueDateLabe;
        public JLabel empIdLabel;
        public GeneralLovButton empIdLovButton;
        public JTextField empIdTextField;
        public JTextField empNameTextField;
        public JLabel faxLabel;
        public JTextField faxTextField;
        public FunctionMenu functionMenu;
        public GeneralFunctionMenu generalFunctionMenu;
        // End of variables declaration//GEN-END:variables


}
