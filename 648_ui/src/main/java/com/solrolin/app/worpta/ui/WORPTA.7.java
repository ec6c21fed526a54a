package com.solrolin.app.worpta.ui;
import com.bririren.pst.entity.Worpt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Internal frame for entering a work order report. Key fields are bound to a Worpt bean, and each
 * ID field drives a read-only name field through a database lookup.
 */
public class WORPTA extends JInternalFrame implements EpbApplication {

    /**
     * Supplies the home organisation ID. Every lookup converter below filters on it, and reads it
     * at query time rather than capturing it at construction.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Bean behind the READ_WRITE bindings. Edits to those text fields are written back into this
     * object, and bean changes show in the fields.
     */
    private Worpt componentBindingSource;
    private BindingGroup bindingGroup;

    private void initComponents() {
        // The group and the bean must exist before any binding is created, because every binding
        // below is added to this group and refers to this bean.
        bindingGroup = new BindingGroup();
        componentBindingSource = new Worpt();

        mainPanel = new JPanel() ;
        dualLabel1 = new JLabel() ;
        dualLabel2 = new JLabel() ;

        optIdLabel = new JLabel() ;
        optIdTextField = new JTextField() ;
        optNoTextField = new JTextField() ;
        optNameTextField = new JTextField() ;
        selectOptIdButton = new JButton() ;
        resourceIdLabel = new JLabel() ;
        resourceIdTextField = new JTextField() ;
        resourceNameTextField = new JTextField() ;
        selectResourceIdButton = new JButton() ;
        costIdLabel = new JLabel() ;
        costIdTextField = new JTextField() ;
        costNameTextField = new JTextField() ;
        selectCostIdButton = new JButton() ;
        optErrIdLabel = new JLabel() ;
        optErrIdTextField = new JTextField() ;
        optErrNameTextField = new JTextField() ;
        selectOptErrIdButton = new JButton() ;
        goodQtyLabel = new JLabel() ;
        goodQtyTextField = new JTextField() ;
        badQtyLabel = new JLabel() ;
        badQtyTextField = new JTextField() ;
        userIdLabel = new JLabel() ;
        userIdTextField = new JTextField() ;
        userNameTextField = new JTextField() ;
        selectUserIdButton = new JButton() ;
        startDateLabel = new JLabel() ;
        stopDateLabel = new JLabel() ;
        pbSubmitButton = new JButton() ;
        startDateTextField = new JTextField() ;
        stopDateTextField = new JTextField() ;

        docIdLabel = new JLabel() ;
        docIdTextField = new JTextField() ;
        selectWoDocIdButton = new JButton() ;
        durationLabel = new JLabel() ;
        durationTextField = new JTextField() ;
        scanningLabel = new JLabel() ;
        scanningTextField = new JTextField() ;
        
        empIdLabel = new JLabel() ;
        empIdTextField = new JTextField() ;
        empNameTextField = new JTextField() ;
        selectEmpIdButton = new JButton() ;
        stkIdLabel = new JLabel() ;
        stkIdTextField =  new JTextField() ;
        stkNameTextField = new JTextField() ;
        planQtyTextField = new JTextField() ;
        remarkLabel = new JLabel() ;
        remarkScrollPane = new JScrollPane() ;
        remarkTextArea = new JTextArea() ;
        lastStopDateLabel = new JLabel() ;
        lastStopDateTextField = new JTextField() ;
        lastMatiDocLabel = new JLabel() ;

        pbMatiButton = new JButton() ;
        pbFgrButton = new JButton() ;
        lastMatiDocTextField = new JTextField() ;
        lastFgrDocLabel = new JLabel() ;
        lastFgrDocTextField = new JTextField() ;
        reportMsgLabel = new JLabel() ;
        hrsUsedLabel = new JLabel() ;
        hrsUsedTextField = new JTextField() ;
        lastMatrDocTextField = new JTextField() ;
        lastMatrDocLabel = new JLabel() ;
        pbMatrButton = new JButton() ;
        
        jSeparator1 = new JSeparator();
        
        ref1Label =  new JLabel() ;
        ref1TextField = new JTextField() ;
        ref2Label =  new JLabel() ;
        ref2TextField = new JTextField() ;
        ref3Label =  new JLabel() ;
        ref3TextField = new JTextField() ;
        ref4Label =  new JLabel() ;
        ref4TextField = new JTextField() ;
        worptRemarkLabel = new JLabel() ;
        worptRemarkScrollPane = new JScrollPane() ;
        worptRemarkTextArea = new JTextArea() ;
            
        // Desktop users can close, minimise, maximise and resize the frame. Closing is also routed
        // through the listener below.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WORPTA");
        setToolTipText("");
        // setName is used as a plain tag here and repeats across components, so no component name
        // in this class is a unique lookup key.
        setName("POS");
        // pack() at the end sizes the frame from this preferred size and the layout's preferred
        // sizes.
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Only the closing event has a handler. The other callbacks are required by the listener
        // interface and do nothing.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }

            // Fires before the frame closes, so cleanup in the delegate runs while the components
            // are still present.
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        mainPanel.setName("mainPanel");
        mainPanel.setRequestFocusEnabled(false);

        optIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        optIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optIdLabel.setText("Opt ID:");
        optIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setName("optIdLabel");
        optIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        optIdLabel.setRequestFocusEnabled(false);

        optNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optNoTextField.setName("deptIdTextField");
        // Two-way link between the bean's optNo and this field. Typing updates the bean, and
        // changing the bean updates the field.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${optNo}"), optNoTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        optIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optIdTextField.setName("deptIdTextField");
        // Two-way link to optId. The name lookup below reads this field's text, so a bean change
        // also refreshes the shown description.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${optId}"), optIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optNameTextField.setName("deptNameTextField");
        optNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // One-way link from the ID field's text to the name field, which is not editable. The
        // converter turns the typed ID into the matching description.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, optIdTextField, 
                ELProperty.create("${text}"), optNameTextField, BeanProperty.create("text"));
        // Looks up the description column of Optmas where optId equals the field text.
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {

            // Called to add extra WHERE conditions to the lookup. Here it restricts matches to the
            // current home organisation, so the same ID in another organisation is not returned.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);                

        // getResource returns null when the icon is not on the classpath, and ImageIcon then
        // throws, so frame construction depends on this resource being packaged.
        selectOptIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        // The zoom buttons never take focus, so keyboard and scanner input stays in the text
        // fields.
        selectOptIdButton.setFocusPainted(false);
        selectOptIdButton.setFocusable(false);
        selectOptIdButton.setHideActionText(true);
        selectOptIdButton.setOpaque(false);

        costIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        costIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costIdLabel.setText("Cost ID:");
        costIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        costIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        costIdLabel.setName("optIdLabel");
        costIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        costIdLabel.setRequestFocusEnabled(false);

        costIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        costIdTextField.setName("deptIdTextField");

        costNameTextField.setEditable(false);
        costNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        costNameTextField.setName("deptNameTextField");
        costNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The description for the typed cost ID comes from Costmas, filtered by organisation in
        // the same way as the opt lookup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, costIdTextField, 
                ELProperty.create("${text}"), costNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Costmas", "costId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);

        selectCostIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectCostIdButton.setFocusPainted(false);
        selectCostIdButton.setFocusable(false);
        selectCostIdButton.setHideActionText(true);
        selectCostIdButton.setOpaque(false);

        resourceIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        resourceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resourceIdLabel.setText("Resource ID:");
        resourceIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setName("optIdLabel");
        resourceIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setRequestFocusEnabled(false);

        resourceIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        resourceIdTextField.setName("deptIdTextField");
        // The bean's empId is shown and edited through this field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${empId}"), resourceIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        resourceNameTextField.setEditable(false);
        resourceNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        resourceNameTextField.setName("deptNameTextField");
        resourceNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The typed resource ID is looked up in Resourcemas and filtered by home organisation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, resourceIdTextField, 
                ELProperty.create("${text}"), resourceNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Resourcemas", "resourceId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);

        selectResourceIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectResourceIdButton.setFocusPainted(false);
        selectResourceIdButton.setFocusable(false);
        selectResourceIdButton.setHideActionText(true);
        selectResourceIdButton.setOpaque(false);

        optErrIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        optErrIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optErrIdLabel.setText("Opt Err ID:");
        optErrIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optErrIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optErrIdLabel.setName("optIdLabel");
        optErrIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        optErrIdLabel.setRequestFocusEnabled(false);

        optErrIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optErrIdTextField.setName("deptIdTextField");

        optErrNameTextField.setEditable(false);
        optErrNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optErrNameTextField.setName("deptNameTextField");
        optErrNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The typed error ID is looked up in Opterrmas and filtered by home organisation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, optErrIdTextField, 
                ELProperty.create("${text}"), optErrNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Opterrmas", "optErrId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);
          
        selectOptErrIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectOptErrIdButton.setFocusPainted(false);
        selectOptErrIdButton.setFocusable(false);
        selectOptErrIdButton.setHideActionText(true);
        selectOptErrIdButton.setOpaque(false);

        goodQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        goodQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyLabel.setText("Good Qty:");
        goodQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        goodQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        goodQtyLabel.setName("bankIdLabel");
        goodQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        goodQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        goodQtyTextField.setName("deptNameTextField");
        goodQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        badQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        badQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setName("bankIdLabel");
        badQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        badQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        badQtyTextField.setName("deptNameTextField");
        badQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        userIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User ID:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("nameLabel");
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        userIdLabel.setRequestFocusEnabled(false);

        userIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        userIdTextField.setName("deptIdTextField");

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        userNameTextField.setName("deptNameTextField");
        userNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Uses the library's predefined converter for user names instead of an inline query, so no
        // organisation filter is added here.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, 
                ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);                

        selectUserIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectUserIdButton.setFocusPainted(false);
        selectUserIdButton.setFocusable(false);
        selectUserIdButton.setHideActionText(true);
        selectUserIdButton.setOpaque(false);

        startDateLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        startDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        startDateLabel.setText("Start:");
        startDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setName("bankIdLabel");
        startDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stopDateLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        stopDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stopDateLabel.setText("Stop:");
        stopDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stopDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stopDateLabel.setName("bankIdLabel");
        stopDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pbSubmitButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        pbSubmitButton.setText("Submit");
        pbSubmitButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbSubmitButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbSubmitButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbSubmitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbSubmitButtonActionPerformed(evt);
            }
        });

        // Start, stop, duration, hours used, the last-document fields and the ref fields are
        // display-only. Their text is set by code, not by the user.
        startDateTextField.setEditable(false);
        startDateTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        startDateTextField.setName("deptNameTextField");
        startDateTextField.setPreferredSize(new java.awt.Dimension(150, 23));
                        
        stopDateTextField.setEditable(false);
        stopDateTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        stopDateTextField.setName("deptNameTextField");
        stopDateTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        docIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("nameLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        docIdLabel.setRequestFocusEnabled(false);

        docIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        docIdTextField.setName("deptIdTextField");
        // Two-way link between the bean's woDocId and the document ID field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${woDocId}"), docIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        selectWoDocIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectWoDocIdButton.setFocusPainted(false);
        selectWoDocIdButton.setFocusable(false);
        selectWoDocIdButton.setHideActionText(true);
        selectWoDocIdButton.setOpaque(false);
        

        durationLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        durationLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        durationLabel.setText("Duration:");
        durationLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        durationLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        durationLabel.setName("bankIdLabel");
        durationLabel.setPreferredSize(new java.awt.Dimension(120, 23));
                
        durationTextField.setEditable(false);
        durationTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        durationTextField.setName("deptNameTextField");
        durationTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        
        scanningLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setName("nameLabel");
        scanningLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        scanningLabel.setRequestFocusEnabled(false);

        // The green background marks the scan input field. The tooltip gives the scan order:
        // employee, then document ID, then operation.
        scanningTextField.setBackground(Color.GREEN);
        scanningTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        scanningTextField.setToolTipText("Emp -> Doc ID -> OPT");
        scanningTextField.setName("deptIdTextField");
        
        empIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp ID:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("nameLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        empIdLabel.setRequestFocusEnabled(false);

        empIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        empIdTextField.setName("deptIdTextField");
        // Two-way link to the bean's empId. The employee name lookup below reads this field's
        // text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${empId}"), empIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        empNameTextField.setName("deptNameTextField");
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, 
                ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Looks up the employee name in EpEmp by empId for the home organisation.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);                

        selectEmpIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        // The employee picker starts disabled, so the employee ID has to come from typing or
        // scanning.
        selectEmpIdButton.setEnabled(false);
        selectEmpIdButton.setFocusPainted(false);
        selectEmpIdButton.setFocusable(false);
        selectEmpIdButton.setHideActionText(true);
        selectEmpIdButton.setOpaque(false);
        
        stkIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("nameLabel");
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setRequestFocusEnabled(false);

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        stkIdTextField.setName("deptIdTextField");
        
        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The stock name is looked up from the stock ID text with the library's stock-name
        // converter. The ID field is read-only, so only code fills it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, 
                ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);
        
        // Plan quantity is both non-editable and disabled, so it cannot take focus or input and is
        // drawn greyed.
        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        planQtyTextField.setEnabled(false);
        planQtyTextField.setName("deptIdTextField");
        
        remarkScrollPane.setName("remarkScrollPane");
                
        // 20 columns by 3 rows sets the remark area's preferred size. The scroll pane handles
        // longer text.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel");
        
        pbMatiButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        pbMatiButton.setText("Gen MATI");
        pbMatiButton.setToolTipText("Generate Material Issue");
        pbMatiButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbMatiButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbMatiButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbMatiButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbMatiButtonActionPerformed(evt);
            }
        });

        pbFgrButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        pbFgrButton.setText("Gen FGR");
        pbFgrButton.setToolTipText("Generate Finish Goods Receive");
        pbFgrButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbFgrButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbFgrButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbFgrButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbFgrButtonActionPerformed(evt);
            }
        });

        lastStopDateLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastStopDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastStopDateLabel.setText("Last Stop Date:");
        lastStopDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastStopDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastStopDateLabel.setName("bankIdLabel");
        lastStopDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastStopDateTextField.setEditable(false);
        lastStopDateTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastStopDateTextField.setName("deptNameTextField");
        lastStopDateTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastMatiDocLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastMatiDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastMatiDocLabel.setText("Last MATI Doc:");
        lastMatiDocLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastMatiDocLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastMatiDocLabel.setName("bankIdLabel");
        lastMatiDocLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastMatiDocTextField.setEditable(false);
        lastMatiDocTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastMatiDocTextField.setName("deptNameTextField");
        lastMatiDocTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastFgrDocLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastFgrDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastFgrDocLabel.setText("Last FGR Doc:");
        lastFgrDocLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastFgrDocLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastFgrDocLabel.setName("bankIdLabel");
        lastFgrDocLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastFgrDocTextField.setEditable(false);
        lastFgrDocTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastFgrDocTextField.setName("deptNameTextField");
        lastFgrDocTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Red bold text makes messages from report actions stand out.
        reportMsgLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        reportMsgLabel.setForeground(new java.awt.Color(255, 0, 0));
        reportMsgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reportMsgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reportMsgLabel.setName("bankIdLabel");
        reportMsgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        hrsUsedLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        hrsUsedLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        hrsUsedLabel.setText("Hours Used:");
        hrsUsedLabel.setToolTipText("Time-consuming");
        hrsUsedLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        hrsUsedLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        hrsUsedLabel.setName("bankIdLabel");
        hrsUsedLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        hrsUsedTextField.setEditable(false);
        hrsUsedTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        hrsUsedTextField.setName("deptNameTextField");
        hrsUsedTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastMatrDocTextField.setEditable(false);
        lastMatrDocTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastMatrDocTextField.setName("deptNameTextField");
        lastMatrDocTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastMatrDocLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastMatrDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastMatrDocLabel.setText("Last MATR Doc:");
        lastMatrDocLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastMatrDocLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastMatrDocLabel.setName("bankIdLabel");
        lastMatrDocLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pbMatrButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        pbMatrButton.setText("Gen MATR");
        pbMatrButton.setToolTipText("Generate Material Return");
        pbMatrButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbMatrButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbMatrButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbMatrButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbMatrButtonActionPerformed(evt);
            }
        });

        // Vertical line between the main form columns and the Ref1 to Ref4 and R Remark column.
        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        
        ref1Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("bankIdLabel");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref1TextField.setName("deptNameTextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        
        ref2Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("bankIdLabel");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref2TextField.setName("deptNameTextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref3Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("bankIdLabel");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref3TextField.setName("deptNameTextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref4Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("bankIdLabel");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref4TextField.setName("deptNameTextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        worptRemarkScrollPane.setName("remarkScrollPane");
                
        worptRemarkTextArea.setColumns(20);
        worptRemarkTextArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        worptRemarkTextArea.setRows(3);
        worptRemarkTextArea.setName("remarkTextArea");
        worptRemarkScrollPane.setViewportView(worptRemarkTextArea);

        worptRemarkLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        worptRemarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        worptRemarkLabel.setText("R Remark:");
        worptRemarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        worptRemarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        worptRemarkLabel.setName("bankIdLabel");
        worptRemarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        // Horizontal layout. From left to right: a 10 px margin, a 140 px label column, a field
        // column and a 22 px zoom-button column, then the separator, a 100 px ref label column and
        // a stretchable ref field column. The button row and the message row sit below. Each ID
        // field is 120 px wide. On the opt row, optNo and optId share that width: 38 + 2 + 80 =
        // 120, so the opt description lines up with the other descriptions. The resource row is a
        // separate sequence that repeats the same widths (10, 140, 120, 2, description, 22), so it
        // lines up with the rows above. Changing one width means changing its counterpart.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)                    
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            // LEFT
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(lastFgrDocLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastMatrDocLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastMatiDocLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(durationLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stopDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(hrsUsedLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastStopDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(badQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(goodQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(optErrIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(costIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(optIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(scanningLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))

                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    // MID     
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE,       37, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))                    
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))                    
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)                    
                                .addComponent(costIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)    
                                .addComponent(optErrIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)    
                                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()                                        
                                    .addComponent(optNoTextField, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                )
                            )  
                            .addGap(2, 2, 2)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)                            
                                .addComponent(optErrNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addComponent(costNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addComponent(optNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            )
                        )
                        .addComponent(lastFgrDocTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lastMatrDocTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(lastMatiDocTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(durationTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(stopDateTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(hrsUsedTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lastStopDateTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(badQtyTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(goodQtyTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(docIdTextField)
                        .addComponent(startDateTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(scanningTextField)                        
                    )                  
                    .addGap(0, 0, 0)
                    // RIGHT   
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectOptErrIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectCostIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectOptIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectWoDocIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectEmpIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)                    
                    )
                )
                // 2ND LEFT
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(resourceIdLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    // 2nd MID
                    .addComponent(resourceIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)    
                    .addGap(2, 2, 2)
                    .addComponent(resourceNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    // 2nd RIGHT   
                    .addGap(0, 0, 0)
                    .addComponent(selectResourceIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                 )
                )
                //SPLITTER
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                //REF COLUMN
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(worptRemarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                )
                //REF COLUMN
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ref4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                    
                    .addComponent(worptRemarkScrollPane, GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE)                
                )
                )
                .addGroup(mainPanelLayout.createSequentialGroup()              
                    // Buttons
                    .addGap(134, 134, 134)
                    .addComponent(pbMatiButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(pbSubmitButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(pbFgrButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(pbMatrButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                   )
                .addGroup(mainPanelLayout.createSequentialGroup()              
                    // Error messages
                    .addGap(30, 30, 30)
                    .addComponent(reportMsgLabel, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                   )
                )

                .addContainerGap())
        );

        // Vertical layout. Each row is 24 px fields and a 23 px label, centred, with 2 px gaps.
        // The ref column starts 84 px below the scanning row: 6 + 24 + 2 + 24 + 2 + 24 + 2 = 84,
        // which puts Ref1 level with the Opt ID row. Adding or resizing rows above that point
        // shifts the alignment unless this gap is changed to match. The separator's fixed height
        // of 410 must also be kept in step with the left column's height.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel1)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)    
                            .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(6, 6, 6)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)    
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                //LEFT COLUMN
                                .addGap(6, 6, 6)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectEmpIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectWoDocIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optNoTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectOptIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                            
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(resourceIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(resourceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                    .addComponent(resourceNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectResourceIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(costIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                    .addComponent(costIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                
                                    .addComponent(costNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectCostIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(optErrIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optErrIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optErrNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectOptErrIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)                                     
                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                                                   
                                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastStopDateTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastStopDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    

                                )

                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(hrsUsedTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(hrsUsedLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(6, 6, 6)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(startDateTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(stopDateTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stopDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(durationTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastMatiDocTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastMatiDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastMatrDocTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastMatrDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastFgrDocTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastFgrDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )                                
                            )
                            //RIGHT COLUMN
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(84, 84, 84)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                                        .addComponent(worptRemarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(worptRemarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                    )
                                          
                                )
                            )
                        )
                        .addGroup(mainPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)  
                        )
                    )                    
                    .addGap(10, 10, 10)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                        .addComponent(pbMatiButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbSubmitButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbFgrButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbMatrButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                        
                    )
                    .addGap(18, 18, 18)
                    .addComponent(reportMsgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dualLabel2)                                
                 )
                
        );

        // The main panel fills the whole content pane in both directions with no gaps.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
            	layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(0, 0, 0)
                )
        );
        // Activates every binding added above in one step. This runs after all components are
        // configured, so the initial bean values and lookups land in fully set-up fields.
        bindingGroup.bind();
        // Sizes the frame to the preferred sizes from the layout and setPreferredSize.
        pack();
    }

    /**
     * The close event is passed to the shared closing routine.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

    /**
     * Submit is handled by doSubmit.
     */
    private void pbSubmitButtonActionPerformed(ActionEvent evt) {
        doSubmit();
    }

    /**
     * Gen MATI (material issue) is handled by doGenMati.
     */
    private void pbMatiButtonActionPerformed(ActionEvent evt) {
        doGenMati();
    }

    /**
     * Gen FGR (finished goods receive) is handled by doGenFgr.
     */
    private void pbFgrButtonActionPerformed(ActionEvent evt) {
        doGenFgr();
    }

    /**
     * Gen MATR (material return) is handled by doGenMatr.
     */
    private void pbMatrButtonActionPerformed(ActionEvent evt) {
        doGenMatr();
    }
    /**
     * Most components are public so code outside initComponents can read them and set their text.
     * The zoom buttons, the separator and the dual labels stay private.
     */
    public JButton pbMatiButton;
    public JButton pbMatrButton;
    public JButton pbFgrButton;

    public JLabel lastStopDateLabel;
    
    public JButton pbSubmitButton;

    private JButton selectEmpIdButton;

    public JTextField empNameTextField;

    public JLabel empIdLabel;
    public JLabel ref1Label;
    
    public JTextField ref1TextField;
    public JLabel ref2Label;
    
    public JTextField ref2TextField;
    public JLabel ref3Label;
    
    public JTextField ref3TextField;
    public JLabel ref4Label;
    
    public JTextField ref4TextField;
    public JLabel worptRemarkLabel;
    
    public JScrollPane worptRemarkScrollPane;
    public JTextArea worptRemarkTextArea;

    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JLabel costIdLabel;
    public JTextField costIdTextField;
    public JTextField costNameTextField;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    /**
     * The dual labels only pad the top and bottom of the layout and carry no text.
     */
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    public JLabel durationLabel;
    public JTextField durationTextField;
    public JTextField empIdTextField;
    public JLabel goodQtyLabel;
    public JTextField goodQtyTextField;
    public JLabel hrsUsedLabel;
    public JTextField hrsUsedTextField;
    private JSeparator jSeparator1;
    public JLabel lastFgrDocLabel;
    public JTextField lastFgrDocTextField;
    public JLabel lastMatiDocLabel;
    public JTextField lastMatiDocTextField;
    public JLabel lastMatrDocLabel;
    public JTextField lastMatrDocTextField;
    public JTextField lastStopDateTextField;
    public JPanel mainPanel;
    public JLabel optErrIdLabel;
    public JTextField optErrIdTextField;
    public JTextField optErrNameTextField;
    public JLabel optIdLabel;
    public JTextField optIdTextField;
    public JTextField optNameTextField;
    public JTextField optNoTextField;
    public JTextField planQtyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel reportMsgLabel;
    public JLabel resourceIdLabel;
    public JTextField resourceIdTextField;
    public JTextField resourceNameTextField;
    public JLabel scanningLabel;
    public JTextField scanningTextField;
    private JButton selectCostIdButton;
    private JButton selectOptErrIdButton;
    private JButton selectOptIdButton;
    private JButton selectResourceIdButton;
    private JButton selectUserIdButton;
    private JButton selectWoDocIdButton;
    public JLabel startDateLabel;
    public JTextField startDateTextField;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JLabel stopDateLabel;
    public JTextField stopDateTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;

}
