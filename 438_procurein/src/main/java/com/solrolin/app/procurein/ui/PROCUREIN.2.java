package com.solrolin.app.procurein.ui;

import com.bririren.pst.entity.InvPool;
import com.bririren.pst.entity.InvPoolLog;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.Image;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;

public class PROCUREIN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final InvPoolViewTableSelectionListener invPoolViewTableSelectionListener = new InvPoolViewTableSelectionListener();
    private final InvPoolTableSelectionListener invPoolTableSelectionListener = new InvPoolTableSelectionListener();
    private final PurchasePriceBeanTableMouseAdapter purchasePriceBeanTableMouseAdapter = new PurchasePriceBeanTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();
    private final FilteringThread filteringThread = new FilteringThread();
    private InvPool componentBindingSourceInvPool;

    public JXTaskPaneContainer confirmedItemsTaskPaneContainer;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JPanel detailPanel;
    public JXTaskPane detailTaskPane;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTable extendedPurchasePriceBeanTable;
    public JTable invPoolTable;
    public JTable invPoolViewTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JTextField searchTextField;
    public JSplitPane splitPane;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    private BindingGroup bindingGroup;

    private void customizeUI() {
        try{
            EpbApplicationUtility.assembleTaskPaneAndPanel(detailTaskPane, detailPanel);
            removeEmptySpaces(detailTaskPane);
            confirmedItemsTaskPaneContainer.setLayout(new VerticalLayout(4));
            
            // The default currency is the home currency of the org, with today's rate. These are
            // set on the binding source, and the binding is then refreshed so the fields show
            // them.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.util.Date today = new java.util.Date(System.currentTimeMillis());
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, today);

            componentBindingSourceInvPool.setCurrId(currId);
            componentBindingSourceInvPool.setCurrRate(currRate);
            
            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceInvPool, bindingGroup);
            
            EpbApplicationUtility.customizeSplitPane(splitPane);
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * These session values are supplied as query parameters under fixed names for the given table
     * model.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void removeEmptySpaces(JXTaskPane taskPane){
        try{
            // The task pane's content border is assumed to be a compound border. Its inner border
            // is replaced with a zero-width empty border, and the outer border is kept.
            CompoundBorder compoundBorder = (CompoundBorder)((JComponent)taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent)taskPane.getContentPane()).setBorder(compoundBorder);
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The pool and log committed quantities are brought into line for the home org, so the log
     * never stays above the pool.
     */
    private void setupInvPoolLog(){
        try{
            List<Object> entitiesToMerge = new ArrayList<>();
            
            // Only log rows for the home org are read. An empty or null result returns before
            // anything is merged.
            List<InvPoolLog> invPoolLogs = EpbApplicationUtility.getEntityBeanResultList(InvPoolLog.class, "SELECT * FROM INV_POOL_LOG WHERE ORG_ID = ? ", Arrays.asList(applicationHomeVariable.getHomeOrgId()));
            if(invPoolLogs==null || invPoolLogs.size() == 0){
                return;
            }
            
            // reconcile the committed quantity between each pool record and its log record
            for(InvPoolLog invPoolLog : invPoolLogs){
                // Each log row is matched to the pool row that has the same rec key. Log rows with
                // no matching pool row, or with no committed quantity, are skipped.
                InvPool invPool = (InvPool)EpbApplicationUtility.findEntityBeanWithRecKey(InvPool.class, invPoolLog.getRecKey());
                if(invPool == null || invPoolLog.getComUomQty() == null){
                    continue;
                }
                
                // If the pool has no committed quantity yet, it takes the value from the log. If
                // the pool's quantity is smaller than the log's, the log is lowered to match. When
                // the pool's quantity is equal or larger, neither row changes. For example, pool 5
                // and log 8 set the log to 5, while pool 8 and log 5 leave both as they are.
                if(invPool.getComUomQty() == null){
                    invPool.setComUomQty(invPoolLog.getComUomQty());
                    entitiesToMerge.add(invPool);
                } else if(invPool.getComUomQty().compareTo(invPoolLog.getComUomQty()) < 0){
                    invPoolLog.setComUomQty(invPool.getComUomQty());
                    entitiesToMerge.add(invPoolLog);
                }
            }
            
            // All changed rows are merged in one call after the loop. A row is never merged while
            // the loop is still reading.
            EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupListeners(){
        try{
            // The default renderer of the table is wrapped instead of replaced, so cells the
            // custom renderer does not handle are still drawn by the default renderer.
            TableCellRenderer defaultRenderer = invPoolViewTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            
            invPoolViewTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            
            // Every kind of edit to the search text, including insert, remove and attribute
            // change, triggers filtering.
            searchTextField.getDocument().addDocumentListener(new DocumentListener(){
                @Override
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
                
                @Override
                public void removeUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
                
                @Override
                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
            });
            
            invPoolViewTable.getSelectionModel().addListSelectionListener(invPoolViewTableSelectionListener);
            invPoolTable.getSelectionModel().addListSelectionListener(invPoolTableSelectionListener);
            extendedPurchasePriceBeanTable.addMouseListener(purchasePriceBeanTableMouseAdapter);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);

            // The filtering threads are started only once all the listeners that feed them are
            // registered. Each thread object is created once per frame.
            filteringThread.start();
            stkMovementInfoFilteringThread.start();
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers(){
        try{
            EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener(){
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event){
                    // Triggers are switched off while the net price is recalculated. Otherwise
                    // writing the net price field would fire its own trigger, which recalculates
                    // the discount and comes back here.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener(){
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event){
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            // This is the reverse direction: editing the net price recomputes the discount from
            // the list price. Triggers stay off during the recalculation so the discount fields
            // can be written without firing the list price or discount triggers.
            EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener(){
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event){
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener(){
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event){
                    // Changing the currency reloads the rate for today and fetches prices again
                    // with getPrices. All four price fields are written while triggers are off, so
                    // the chained net price and discount triggers do not run on these values.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String)currIdComboBox.getSelectedItem();
                    java.util.Date date = new java.util.Date(System.currentTimeMillis());
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                    currRateTextField.setText(currRate.toString());
                    
                    PurchasePriceBean purchasePriceBean = getPrices();
                    listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getListPrice()));
                    discChrTextField.setText(purchasePriceBean.getDiscChr());
                    discNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(purchasePriceBean.getDiscNum()));
                    netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getNetPrice()));
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener(){
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event){
                    // The mapping stays null unless the supplier passes the list check. The
                    // finally block then turns triggers back on only if they were turned off. The
                    // early returns below also pass through the finally block, so triggers are
                    // restored on those paths too.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
                    try{
                        // A supplier id that is not in the list of values only has an effect when
                        // it is empty. In that case the fields fall through to the reset branch
                        // below. Any other invalid text leaves every field as it is.
                        if(suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())){
                            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
                            String suppId = suppIdTextField.getText();
                            String orgId = applicationHomeVariable.getHomeOrgId();

                            if(suppId==null || suppId.length()==0){
                                return;
                            }

                            Supplier supplier = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
                            if(supplier == null){
                                return;
                            }

                            suppNameTextField.setText(supplier.getName());

                            // A supplier with a null or empty currency falls back to the home
                            // currency of the org. The same choice is written both to the combo
                            // box and to the binding source, so the two agree.
                            currIdComboBox.setSelectedItem((supplier.getCurrId()==null || "".equals(supplier.getCurrId()))?EpbCommonQueryUtility.getHomeCurrId(orgId)
                                    :supplier.getCurrId());

                            componentBindingSourceInvPool.setCurrId((supplier.getCurrId()==null || "".equals(supplier.getCurrId()))?EpbCommonQueryUtility.getHomeCurrId(orgId)
                                    :supplier.getCurrId());

                            // The rate is read back from the combo box after it has been set, so
                            // the rate always matches the currency that was just chosen.
                            String currId = (String)currIdComboBox.getSelectedItem();
                            java.util.Date date = new java.util.Date(System.currentTimeMillis());
                            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                            currRateTextField.setText(currRate.toString());

                            PurchasePriceBean purchasePriceBean = getPrices();
                            listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getListPrice()));
                            discChrTextField.setText(purchasePriceBean.getDiscChr());
                            discNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(purchasePriceBean.getDiscNum()));
                            netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getNetPrice()));
                        } else if(suppIdTextField.getText()==null || "".equals(suppIdTextField.getText())){
                            // Clearing the supplier resets the prices to zero and the discount to
                            // the system defaults. These writes happen with triggers still on.
                            suppNameTextField.setText(null);

                            listPriceTextField.setText("0");
                            discChrTextField.setText(EpbCommonSysUtility.getDefDiscChr());
                            discNumTextField.setText(EpbCommonSysUtility.getDefDiscNum().toString());
                            netPriceTextField.setText("0");
                        }
                    } catch(Throwable throwable){
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    } finally{
                        if(bindingToListenersMapping != null){
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                }
            });
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers(){
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
    }

    private void loadPicture(String stkId){
        try{
            // A null stock id clears the picture. A missing launch path leaves the current picture
            // as it is.
            if(stkId == null){
                pictureLabel.setIcon(null);
                return;
            }
            
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            if(applicationLaunchPath==null){
                return;
            }
            
            // The picture is looked up as the stock id followed by ".gif" in the "picture" folder
            // under the launch path. If no such file exists, the picture is cleared.
            String pictureFilePathString = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + stkId + ".gif";
            File pictureFile = new File(pictureFilePathString);

            if(!pictureFile.exists()){
                pictureLabel.setIcon(null);
                return;
            }
            System.out.println(pictureFilePathString);
            ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            Image image = imageIcon.getImage();
            
            // An image no taller than the label is shown at full size. A taller image is scaled
            // down instead.
            if(imageIcon.getIconHeight() <= pictureLabel.getHeight()){
                pictureLabel.setIcon(imageIcon);
            } else{
                // scale down to fit the label, keeping the aspect ratio
                int height = pictureLabel.getHeight();
                // The image is first scaled so it fits the label's height. For example, with a 100
                // by 200 label and a 400 by 300 image, the factor is 100/300, which gives about
                // 133 by 100.
                double hPercent = (pictureLabel.getHeight()+0.0)/imageIcon.getIconHeight();
                int width = (int)(imageIcon.getIconWidth()*hPercent);
                
                // If the width still does not fit, the image is scaled to the label's width
                // instead. For example, a 900 by 300 image with a factor of 200/900 gives 200 by
                // 66.
                if(width >= pictureLabel.getWidth()){
                    double vPercent = (pictureLabel.getWidth()+0.0)/imageIcon.getIconWidth();
                    height = (int)(imageIcon.getIconHeight()*vPercent);
                    width = pictureLabel.getWidth();
                }
                
                Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                ImageIcon scaledImageIcon = new ImageIcon(scaledImage);
                
                pictureLabel.setIcon(scaledImageIcon);
            }
        } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void calculateNetPrice(){
        // The net price is cleared first, so a list price or discount that cannot be parsed leaves
        // the net price empty instead of stale. The method then returns without touching the
        // discount fields.
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        String discChr = null;

        try{
            // Thousands separators are removed before parsing. For example, "1,250.50" becomes
            // 1250.50.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // The discount text is turned into a single net discount number. The text is then
            // rewritten in its normalised form, that number followed by "%".
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
            discChr = discNum.toString() + "%";
        } catch(Throwable throwable){
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
        discChrTextField.setText(discChr);
    }

    private void calculateDiscount(){
        // Both discount fields and the bound discount number are cleared first. If either price
        // does not parse, the discount stays empty instead of keeping an old value.
        discChrTextField.setText(null);
        discNumTextField.setText(null);
        componentBindingSourceInvPool.setDiscNum(null);
        BigDecimal listPrice = null;
        BigDecimal netPrice = null;

        try{
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch(Throwable throwable){
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        // The discount is derived from the list price and the net price. The same value is written
        // to the binding source and to both text fields, where the text field version adds a
        // trailing "%".
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

        componentBindingSourceInvPool.setDiscNum(discNum);
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

}
