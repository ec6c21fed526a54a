/*
 * Builds a Swing panel that shows customer and invoice details from a CustomerPM presentation
 * model, and lets the user page between views with up and down arrow actions in a title bar. The
 * constructor first builds and binds the components in initComponents, then postInit wires the
 * actions, the gradient painting and the labels fetched by message id, and starts on page 0. Four
 * read-write bindings tie the text fields to properties of the model's customer and invoice beans.
 * propertyChange reacts to two named events by resynchronising the model and jumping to a page.
 * currentPageIndex records the page, and both the show methods and the arrow actions keep it up to
 * date.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.pm.CustomerPM;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

import org.jdesktop.swingx.util.PaintUtils;

/**
 * As a PropertyChangeListener it acts only on the two property names checked in propertyChange; an
 * event with any other property name is ignored.
 */
public class CustomerPanel extends javax.swing.JPanel implements PropertyChangeListener {

    /**
     * initComponents must run first, because postInit uses the model, buttons, labels and card
     * panel that it assigns, and would hit null fields if the order were swapped.
     */
    public CustomerPanel() {
        initComponents();
        postInit();
    }
    
    /**
     * Returns the model created in initComponents, so it is not null once construction finishes;
     * it is the same instance that every binding reads from.
     */
    public CustomerPM getCustomerPM() {
        return customerPM;
    }
    
    /**
     * The three synch calls run for every requestedFunctionalAction event before its new value is
     * examined, so even a null or unrecognised action refreshes the model; only the tax reference
     * and registration actions also change the page.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if ("requestedFunctionalAction".equals(evt.getPropertyName())) {
            customerPM.synchCustomer();
            customerPM.synchInvoice();
            customerPM.synchTable();
            // The cast assumes the new value is a String or null; any other type throws
            // ClassCastException here, after the model has already been synchronised.
            String requestedAction = (String) evt.getNewValue();
            if (requestedAction == null) {
                return;
            } else if ("TAX_REF_NO_ACTION".equals(requestedAction) 
                    || "REG_INV_ACTION".equals(requestedAction)) {
                // Jumps straight to page 2 from any page; for example, from page 0 the index
                // becomes 2, the up arrow is enabled and the down arrow is disabled.
                showInvoiceInfo();
            }
        } else if("requestedCustomerScanAction".equals(evt.getPropertyName())) {
            // A scan event refreshes only the table data, not the customer or invoice, and always
            // returns the view to page 0.
            customerPM.synchTable();
            showTableInfo();
        }
    }
    
    /**
     * Each show method sets currentPageIndex itself, so the index and the visible card stay in
     * step whether the change comes from an arrow click or from propertyChange.
     */
    private void showTableInfo() {
        currentPageIndex = 0;
        CardLayout cardLayout = (CardLayout) cardLayoutPanel.getLayout();
        // first selects the card added first in initComponents, the customerInfoPanel card; page 0
        // has nothing above it, so the up arrow is turned off.
        cardLayout.first(cardLayoutPanel);
        // Toggle the buttons
        upAction.setEnabled(false);
        downAction.setEnabled(true);
    }
    
    private void showCustomerInfo() {
        currentPageIndex = 1;
        CardLayout cardLayout = (CardLayout) cardLayoutPanel.getLayout();
        cardLayout.first(cardLayoutPanel);
        // Going to first and then next shows the second card whatever was showing before; with the
        // two cards added in initComponents, that is the invoiceInfoPanel card.
        cardLayout.next(cardLayoutPanel);
        // Toggle the buttons
        upAction.setEnabled(true);
        downAction.setEnabled(true);
    }
    
    private void showInvoiceInfo() {
        currentPageIndex = 2;
        CardLayout cardLayout = (CardLayout) cardLayoutPanel.getLayout();
        // last selects the final card added, invoiceInfoPanel; page 2 is the top of the range, so
        // only the up arrow stays enabled.
        cardLayout.last(cardLayoutPanel);
        // Toggle the buttons
        upAction.setEnabled(true);
        downAction.setEnabled(false);
    }
    
    /**
     * Finishes the setup after initComponents, which is why it runs second in the constructor.
     */
    private void postInit() {
        // This English title is overwritten by the MSG_ID_1 message in customizeTranslate, which
        // runs at the end of this method.
        titlePanel.setTitle("Customer"); // _("Customer")
        // Assigning the actions gives the arrow buttons their icons and click handlers; the show
        // methods later enable and disable the buttons through these same Action objects.
        titlePanel.getUpButton().setAction(upAction);
        titlePanel.getDownButton().setAction(downAction);
        // Apply the ui
        PanelUI panelUI = new PanelUI() {

            // The anonymous UI keeps no state of its own beyond the two constant colours, so a
            // single instance is shared by both card panels.
            @Override
            public void paint(Graphics g, JComponent c) {
                // Fills the whole component with a gradient between the two constant colours; the
                // inner label and field panels are non-opaque, so the gradient shows through them.
                PaintUtils.paintGradient(g, c, TOP_COLOR, BOTTOM_COLOR);
            }
        };
        // setUI replaces the look-and-feel delegate of these two panels; a later updateUI call,
        // such as one made when the look and feel changes, would reinstall the default panel UI.
        customerInfoPanel.setUI(panelUI);
        invoiceInfoPanel.setUI(panelUI);
        // Apply the actions
        selectCustomerButton.setAction(customerPM.getSelectCustomerAction());
        // Both customer buttons take their behaviour from actions owned by the model, so selecting
        // or clearing a customer is handled there and not in this panel.
        clearCustomerButton.setAction(customerPM.getClearCustomerAction());
        // Starts on page 0 with the up arrow disabled and the down arrow enabled; this is the same
        // state the arrows reach after paging all the way up.
        showTableInfo();
        // Customize the translate
        customizeTranslate();
    }
    
    /**
     * Moves one page up or down within the range 0 to 2 and does nothing at either end. For
     * example, at index 1 a down click makes it 2 and calls showInvoiceInfo, while a second down
     * click returns early and leaves the index at 2.
     */
    private void reloadFunctionsAtPage(boolean up) {
        // Toggle the page
        if (up) {
            if (currentPageIndex <= 0) {
                return;
            }
            currentPageIndex--;
        } else {
            if (currentPageIndex >= 2) {
                return;
            }
            currentPageIndex++;
        }
        // Show the pages
        if (currentPageIndex == 0) {
            // The index has already been moved and checked against both ends, so exactly one of
            // these three branches runs.
            showTableInfo();
        } else if (currentPageIndex == 1) {
            showCustomerInfo();
        } else if (currentPageIndex == 2) {
            showInvoiceInfo();
        }
    }
    
    /**
     * Fetches each label text by message id under the POSN application and this class's simple
     * name, passing the English text as the default argument, and applies the returned message.
     * Only ids 1 to 5 are fetched.
     */
    private void customizeTranslate() {
        EpMsg epMsg;
        
        // MSG_ID_1
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", CustomerPanel.class.getSimpleName(), "MSG_ID_1", "Customer", null);
        // The returned EpMsg is used without a null check, so getMessage must return a message
        // object for every id here.
        titlePanel.setTitle(epMsg.getMsg());
        // MSG_ID_2
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", CustomerPanel.class.getSimpleName(), "MSG_ID_2", "ID", null);
        // The id, name, invoice number and registration number labels receive their text here,
        // replacing the English text set in initComponents.
        idLabel.setText(epMsg.getMsg());
        // MSG_ID_3
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", CustomerPanel.class.getSimpleName(), "MSG_ID_3", "Name", null);
        nameLabel.setText(epMsg.getMsg());
        // MSG_ID_4
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", CustomerPanel.class.getSimpleName(), "MSG_ID_4", "Invoice NO.", null);
        invoiceNoLabel.setText(epMsg.getMsg());
        // MSG_ID_5
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", CustomerPanel.class.getSimpleName(), "MSG_ID_5", "Registration NO.", null);
        registrationNoLabel.setText(epMsg.getMsg());
    }
    
    // MSG_ID
    public static final String MSG_ID_1 = "Customer";
    /**
     * customizeTranslate passes its ids and default texts as literals rather than these constants,
     * so editing a constant does not change what is displayed.
     */
    public static final String MSG_ID_2 = "ID";
    public static final String MSG_ID_3 = "Name";
    public static final String MSG_ID_4 = "Invoice NO.";
    public static final String MSG_ID_5 = "Registration NO.";
    /**
     * MSG_ID_6 and MSG_ID_7 hold texts for table and guest numbers, which customizeTranslate does
     * not fetch.
     */
    public static final String MSG_ID_6 = "Table NO.";
    public static final String MSG_ID_7 = "Guest NO.";
    
    /**
     * The current page, 0, 1 or 2. reloadFunctionsAtPage keeps it within that range, and each show
     * method assigns it directly.
     */
    private int currentPageIndex = 0;
    
    /**
     * The gradient end colours: pure white, and a light grey with 240 on each channel.
     */
    private static final Color TOP_COLOR = new Color(255, 255, 255);
    private static final Color BOTTOM_COLOR = new Color(240, 240, 240);
    
    /**
     * Field initialisers run before the constructor body, so both actions exist by the time
     * postInit assigns them to the title buttons. The leading slash makes getResource look up the
     * icon from the classpath root.
     */
    private final Action upAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/up.png"))) {
        public void actionPerformed(ActionEvent e) {
            // Moves one page back; the show methods disable this action on page 0, and
            // reloadFunctionsAtPage ignores a call at index 0 anyway.
            reloadFunctionsAtPage(true);
        }
    };
    
    private final Action downAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/down.png"))) {
        public void actionPerformed(ActionEvent e) {
            // Mirrors upAction: moves one page forward, is disabled on page 2, and is ignored at
            // index 2.
            reloadFunctionsAtPage(false);
        }
    };
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group collects the four bindings built below; none of them is active until bind() is
        // called at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The model is created here, so every binding below reads from this instance, which is the
        // same one getCustomerPM returns.
        customerPM = new com.bririren.app.posn.pm.CustomerPM();
        cardLayoutPanel = new javax.swing.JPanel();
        idPanel = new javax.swing.JPanel();
        idLabel = new javax.swing.JLabel();
        idTextField = new javax.swing.JTextField();
        separator1 = new javax.swing.JSeparator();
        namePanel = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        nameTextField = new javax.swing.JTextField();
        separator2 = new javax.swing.JSeparator();
        selectCustomerButton = new javax.swing.JButton();
        clearCustomerButton = new javax.swing.JButton();
        invoiceNoPanel = new javax.swing.JPanel();
        invoiceNoLabel = new javax.swing.JLabel();
        invoiceNoTextField = new javax.swing.JTextField();
        separator3 = new javax.swing.JSeparator();
        registrationNoPanel = new javax.swing.JPanel();
        registrationNoLabel = new javax.swing.JLabel();
        registrationNoTextField = new javax.swing.JTextField();

        // titlePanel, the two card panels and the dual labels were created by their field
        // initialisers before the constructor ran, so here they are only configured, not
        // constructed.
        titlePanel.setName("titlePanel"); // NOI18N

        cardLayoutPanel.setName("cardLayoutPanel"); // NOI18N
        // CardLayout shows one child at a time, and the order of the add calls below decides which
        // card first, next and last select.
        cardLayoutPanel.setLayout(new java.awt.CardLayout());

        customerInfoPanel.setName("customerInfoPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        idPanel.setName("idPanel"); // NOI18N
        idPanel.setOpaque(false);

        idLabel.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        idLabel.setForeground(java.awt.Color.darkGray);
        idLabel.setText("ID"); // NOI18N
        idLabel.setName("idLabel"); // NOI18N

        // The value fields are read-only, borderless and transparent, so they appear as plain text
        // over the gradient background.
        idTextField.setEditable(false);
        idTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 14)); // NOI18N
        idTextField.setBorder(null);
        idTextField.setName("idTextField"); // NOI18N
        idTextField.setOpaque(false);

        // READ_WRITE keeps customerBean.customerId on the model and the field text in step in both
        // directions once the group is bound; the field is not editable, so changes normally come
        // from the model.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, customerPM, org.jdesktop.beansbinding.ELProperty.create("${customerBean.customerId}"), idTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Each small panel stacks its label above its value field, and the horizontal group lets
        // both stretch to the panel's width.
        javax.swing.GroupLayout idPanelLayout = new javax.swing.GroupLayout(idPanel);
        idPanel.setLayout(idPanelLayout);
        idPanelLayout.setHorizontalGroup(
            idPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(idLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
            .addComponent(idTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
        );
        idPanelLayout.setVerticalGroup(
            idPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(idPanelLayout.createSequentialGroup()
                .addComponent(idLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(idTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The vertical separators divide the id, name and button columns on the customer card.
        separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator1.setName("separator1"); // NOI18N

        namePanel.setName("namePanel"); // NOI18N
        namePanel.setOpaque(false);

        nameLabel.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        nameLabel.setForeground(java.awt.Color.darkGray);
        nameLabel.setText("Name"); // NOI18N
        nameLabel.setName("nameLabel"); // NOI18N

        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 14)); // NOI18N
        nameTextField.setBorder(null);
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setOpaque(false);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, customerPM, org.jdesktop.beansbinding.ELProperty.create("${customerBean.customerName}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout namePanelLayout = new javax.swing.GroupLayout(namePanel);
        namePanel.setLayout(namePanelLayout);
        namePanelLayout.setHorizontalGroup(
            namePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(nameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
            .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
        );
        namePanelLayout.setVerticalGroup(
            namePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(namePanelLayout.createSequentialGroup()
                .addComponent(nameLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator2.setName("separator2"); // NOI18N

        // These icons are set on the buttons here, and postInit then assigns them the model's
        // select and clear actions.
        selectCustomerButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/user.png"))); // NOI18N
        selectCustomerButton.setFocusPainted(false);
        selectCustomerButton.setName("selectCustomerButton"); // NOI18N

        clearCustomerButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/clear.png"))); // NOI18N
        clearCustomerButton.setFocusPainted(false);
        clearCustomerButton.setName("clearCustomerButton"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        javax.swing.GroupLayout customerInfoPanelLayout = new javax.swing.GroupLayout(customerInfoPanel);
        customerInfoPanel.setLayout(customerInfoPanelLayout);
        // The row runs dualLabel1 across the top, then id, separator, name, separator and two
        // buttons fixed at 42 pixels wide, with dualLabel2 across the bottom.
        customerInfoPanelLayout.setHorizontalGroup(
            customerInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
            .addGroup(customerInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(idPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(namePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(selectCustomerButton, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearCustomerButton, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
        );
        // Centre alignment lines the row's items up vertically; the id and name panels and the
        // buttons may grow taller, while the separators keep their own size.
        customerInfoPanelLayout.setVerticalGroup(
            customerInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(customerInfoPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(customerInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(idPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(separator1)
                    .addComponent(namePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(separator2)
                    .addComponent(selectCustomerButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(clearCustomerButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        // Added first, so this is the card that first, and therefore showTableInfo, selects.
        cardLayoutPanel.add(customerInfoPanel, "card2");

        invoiceInfoPanel.setName("invoiceInfoPanel"); // NOI18N

        dualLabel3.setName("dualLabel3"); // NOI18N

        invoiceNoPanel.setName("invoiceNoPanel"); // NOI18N
        invoiceNoPanel.setOpaque(false);

        invoiceNoLabel.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        invoiceNoLabel.setForeground(java.awt.Color.darkGray);
        invoiceNoLabel.setText("Invoice NO."); // NOI18N
        invoiceNoLabel.setName("invoiceNoLabel"); // NOI18N

        invoiceNoTextField.setEditable(false);
        invoiceNoTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 14)); // NOI18N
        invoiceNoTextField.setBorder(null);
        invoiceNoTextField.setName("invoiceNoTextField"); // NOI18N
        invoiceNoTextField.setOpaque(false);

        // Binds the invoice bean's invoiceNumber to the text field in the same read-write way as
        // the customer fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, customerPM, org.jdesktop.beansbinding.ELProperty.create("${invoiceBean.invoiceNumber}"), invoiceNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout invoiceNoPanelLayout = new javax.swing.GroupLayout(invoiceNoPanel);
        invoiceNoPanel.setLayout(invoiceNoPanelLayout);
        invoiceNoPanelLayout.setHorizontalGroup(
            invoiceNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invoiceNoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
            .addComponent(invoiceNoTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
        );
        invoiceNoPanelLayout.setVerticalGroup(
            invoiceNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invoiceNoPanelLayout.createSequentialGroup()
                .addComponent(invoiceNoLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoiceNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        separator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator3.setName("separator3"); // NOI18N

        registrationNoPanel.setName("registrationNoPanel"); // NOI18N
        registrationNoPanel.setOpaque(false);

        registrationNoLabel.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        registrationNoLabel.setForeground(java.awt.Color.darkGray);
        registrationNoLabel.setText("Registration NO."); // NOI18N
        registrationNoLabel.setName("registrationNoLabel"); // NOI18N

        registrationNoTextField.setEditable(false);
        registrationNoTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 14)); // NOI18N
        registrationNoTextField.setBorder(null);
        registrationNoTextField.setName("registrationNoTextField"); // NOI18N
        registrationNoTextField.setOpaque(false);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, customerPM, org.jdesktop.beansbinding.ELProperty.create("${invoiceBean.registrationNumber}"), registrationNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout registrationNoPanelLayout = new javax.swing.GroupLayout(registrationNoPanel);
        registrationNoPanel.setLayout(registrationNoPanelLayout);
        registrationNoPanelLayout.setHorizontalGroup(
            registrationNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(registrationNoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
            .addComponent(registrationNoTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
        );
        registrationNoPanelLayout.setVerticalGroup(
            registrationNoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(registrationNoPanelLayout.createSequentialGroup()
                .addComponent(registrationNoLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(registrationNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        dualLabel4.setName("dualLabel4"); // NOI18N

        javax.swing.GroupLayout invoiceInfoPanelLayout = new javax.swing.GroupLayout(invoiceInfoPanel);
        invoiceInfoPanel.setLayout(invoiceInfoPanelLayout);
        // The inner parallel group is not resizable because of the false flag, and the gap before
        // registrationNoPanel can widen, which pushes that panel toward the right edge.
        invoiceInfoPanelLayout.setHorizontalGroup(
            invoiceInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invoiceInfoPanelLayout.createSequentialGroup()
                .addGroup(invoiceInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(dualLabel4, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dualLabel3, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, invoiceInfoPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(invoiceNoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(separator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(registrationNoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // linkSize gives the invoice number and registration number panels the same width, the
        // larger of their two preferred widths.
        invoiceInfoPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {invoiceNoPanel, registrationNoPanel});

        // dualLabel3 and dualLabel4 get a preferred height of 0 with their minimum and maximum
        // tied to it, so on this card they take up no vertical space.
        invoiceInfoPanelLayout.setVerticalGroup(
            invoiceInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invoiceInfoPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoiceInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invoiceNoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(separator3)
                    .addComponent(registrationNoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Added second and last, so both next after first and last select this card.
        cardLayoutPanel.add(invoiceInfoPanel, "card3");

        // The panel stacks the title bar above the card panel with no gap between them; the card
        // panel is held at its preferred height, which CardLayout takes from its largest card.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(titlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(cardLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(titlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(cardLayoutPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Binding here, after all components and bindings exist, copies the model's current values
        // into the four text fields.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * A standalone launcher that shows the panel in its own frame. The system look and feel and
     * the launch path are set before the panel is built, so its components and message lookups use
     * them.
     */
    public static void main(String[] args) throws Throwable {
        // Apply the look and feel
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        // Prepare the funcational settings
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        // After applying the look and feel
        final CustomerPanel panel = new CustomerPanel();
        
        final JFrame frame = new JFrame();
        // EXIT_ON_CLOSE ends the JVM when this test frame is closed.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        
        // pack sizes the frame to the panel's preferred size before it is centred on screen; only
        // showing the frame is passed to the event dispatch thread.
        frame.pack();
        frame.setLocationRelativeTo(null);
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                frame.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public final javax.swing.JPanel customerInfoPanel = new javax.swing.JPanel();
    /**
     * Assigned in initComponents; it holds the customer and invoice beans that all four bindings
     * read and write.
     */
    private com.bririren.app.posn.pm.CustomerPM customerPM;
    public final javax.swing.JPanel invoiceInfoPanel = new javax.swing.JPanel();
    private javax.swing.JButton clearCustomerButton;
    private javax.swing.JPanel idPanel;
    private javax.swing.JSeparator separator1;
    private javax.swing.JTextField nameTextField;
    private javax.swing.JLabel registrationNoLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField idTextField;
    private javax.swing.JTextField invoiceNoTextField;
    public final javax.swing.JLabel dualLabel4 = new javax.swing.JLabel();
    private javax.swing.JLabel invoiceNoLabel;
    private javax.swing.JTextField registrationNoTextField;
    /**
     * Created at field initialisation, before initComponents runs; postInit gives its up and down
     * buttons the paging actions.
     */
    public final TitlePanel titlePanel = new TitlePanel();
    private javax.swing.JPanel invoiceNoPanel;
    private javax.swing.JSeparator separator3;
    private javax.swing.JSeparator separator2;
    private javax.swing.JLabel idLabel;
    private javax.swing.JPanel cardLayoutPanel;
    private javax.swing.JPanel registrationNoPanel;
    public final javax.swing.JLabel dualLabel3 = new javax.swing.JLabel();
    private javax.swing.JPanel namePanel;
    public final javax.swing.JLabel dualLabel2 = new javax.swing.JLabel();
    private javax.swing.JButton selectCustomerButton;
    public final javax.swing.JLabel dualLabel1 = new javax.swing.JLabel();
    /**
     * Created at the start of initComponents and bound at its end.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
