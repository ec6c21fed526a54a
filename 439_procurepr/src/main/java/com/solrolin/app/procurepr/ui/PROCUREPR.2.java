package com.solrolin.app.procurepr.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPool;
import com.bririren.pst.entity.PrPoolLog;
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
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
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

public class PROCUREPR extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PrPoolViewTableSelectionListener prPoolViewTableSelectionListener = new PrPoolViewTableSelectionListener();
    private final PrPoolTableSelectionListener prPoolTableSelectionListener = new PrPoolTableSelectionListener();
    private final PurchasePriceBeanTableMouseAdapter purchasePriceBeanTableMouseAdapter = new PurchasePriceBeanTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private final FilteringThread filteringThread = new FilteringThread();
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();
    private final QtyFilteringThread qtyFilteringThread = new QtyFilteringThread();
    private final PrPoolTableCellEditorListener prPoolTableTableCellEditorListener = new PrPoolTableCellEditorListener();
    private String qtyContSetId = "N";
    private PrPool componentBindingSourcePrPool;
    public JTextField confirmUomQtyTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTable extendedPurchasePriceBeanTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JTable prPoolTable;
    public JTable prPoolViewTable;
    public JTextField searchTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    private BindingGroup bindingGroup;

    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // These home values are registered as named parameters on the table model.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            // This assumes the task pane's content border is a CompoundBorder; only its inner
            // padding is replaced by a zero-width empty border.
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder,
                    BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Reconciles the confirmed quantities kept in the user's PR pool log with the PR pool records
    private void setupPrPoolLog() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            List<Object> entitiesToMerge = new ArrayList<Object>();
            List<PrPoolLog> prPoolLogs = EpbApplicationUtility.getEntityBeanResultList(PrPoolLog.class, "SELECT * FROM PR_POOL_LOG WHERE ORG_ID = ? AND USER_ID = ?", Arrays.asList(new Object[]{orgId, userId}));
            // A user with no log entries leaves the PR pool untouched.
            if (prPoolLogs == null || prPoolLogs.isEmpty()) {
                return;
            }
            for (PrPoolLog prPoolLog : prPoolLogs) {
                PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, prPoolLog.getRecKey());
                // Logs whose pool record no longer exists, or which hold no quantity, are skipped
                // and never merged.
                if (prPool == null || prPoolLog.getConfirmUomQty() == null) {
                    continue;
                }
                // A pool record with no confirmed quantity takes the logged one, and only the pool
                // record is queued; the log is left as it is.
                if ((prPool.getConfirmUomQty() == null)) {
                    prPool.setConfirmUomQty(prPoolLog.getConfirmUomQty());
                    entitiesToMerge.add(prPool);
                    continue;
                }
                // The log keeps the smaller of the two quantities: when the pool's confirmed
                // quantity has dropped below the logged value, the log is lowered to match, while
                // a larger pool value leaves the log unchanged. For example, pool 3 and log 5 sets
                // the log to 3; pool 7 and log 5 changes nothing.
                if (prPool.getConfirmUomQty().compareTo(prPoolLog.getConfirmUomQty()) < 0) {
                    prPoolLog.setConfirmUomQty(prPool.getConfirmUomQty());
                    entitiesToMerge.add(prPoolLog);
                }
            }
            // All changed pool and log records are merged in one call after the loop, so a failure
            // part way through the loop merges nothing.
            EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupListeners() {
        try {
            // The custom renderers wrap each table's existing default renderer and are installed
            // in its place.
            TableCellRenderer defaultRenderer = prPoolViewTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            prPoolViewTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            TableCellRenderer lineDefaultRenderer = prPoolTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer lineCustomTableCellRenderer = new CustomTableCellRenderer(lineDefaultRenderer);
            prPoolTable.setDefaultRenderer(Object.class, lineCustomTableCellRenderer);
            prPoolTable.getDefaultEditor(Object.class).addCellEditorListener(prPoolTableTableCellEditorListener);
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                }

                public void removeUpdate(DocumentEvent e) {
                    triggerFiltering();
                }

                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                }
            });
            prPoolViewTable.getSelectionModel().addListSelectionListener(prPoolViewTableSelectionListener);
            prPoolTable.getSelectionModel().addListSelectionListener(prPoolTableSelectionListener);
            extendedPurchasePriceBeanTable.addMouseListener(purchasePriceBeanTableMouseAdapter);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);
            // The four filtering threads are started once here; calling this method again would
            // start an already started thread, which Thread rejects.
            filteringThread.start();
            historyFilteringThread.start();
            priceFilteringThread.start();
            qtyFilteringThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Triggers are switched off around each recalculation so that setting the net
                    // price does not fire the net-price trigger, which would recompute the
                    // discount and loop back.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Editing the net price works backwards to the discount, while list price and discount
            // text work forwards to the net price.
            EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // A currency change re-reads today's rate and re-prices the line; the new price book
            // code and price go straight onto the bound PR pool record rather than through a
            // field.
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String) currIdComboBox.getSelectedItem();
                    Date date = new Date(System.currentTimeMillis());
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                    // The rate is written as plain text without the unit price format used for the
                    // prices.
                    currRateTextField.setText(currRate.toString());
                    PurchasePriceBean purchasePriceBean = getPrices();
                    listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getListPrice()));
                    discChrTextField.setText(purchasePriceBean.getDiscChr());
                    discNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(purchasePriceBean.getDiscNum()));
                    netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getNetPrice()));
                    componentBindingSourcePrPool.setPbCode(purchasePriceBean.getPbCode());
                    componentBindingSourcePrPool.setPbPrice(purchasePriceBean.getPbPrice());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
                    try {
                        // Only a supplier id found in the lookup list fills the name, currency and
                        // prices; an unmatched non-empty id changes nothing.
                        if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
                            String suppId = suppIdTextField.getText();
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            if (suppId == null || suppId.length() == 0) {
                                // Returns here still pass through the finally block, so triggers
                                // switched off above are turned back on.
                                return;
                            }
                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
                            if (supplier == null) {
                                return;
                            }
                            String currId = (String) currIdComboBox.getSelectedItem();
                            // An empty currency selection falls back to the supplier's currency,
                            // in which case no switch below takes place.
                            currId = (currId == null || (currId.length() == 0)) ? supplier.getCurrId() : currId;
                            suppNameTextField.setText(supplier.getName());
                            // When the supplier's currency differs from the selected one, the
                            // combo box is moved to the supplier's currency, but the rate is
                            // looked up for the previously selected currency.
                            if (supplier.getCurrId() != null && supplier.getCurrId().length() != 0 && (!supplier.getCurrId().equals(currId))) {
                                currIdComboBox.setSelectedItem(supplier.getCurrId());
                                Date date = new Date(System.currentTimeMillis());
                                BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                                currRateTextField.setText(currRate.toString());
                            }
                            PurchasePriceBean purchasePriceBean = getPrices();
                            listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getListPrice()));
                            discChrTextField.setText(purchasePriceBean.getDiscChr());
                            discNumTextField.setText(EpbSharedObjects.getLineNumberFormat().format(purchasePriceBean.getDiscNum()));
                            netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purchasePriceBean.getNetPrice()));
                            componentBindingSourcePrPool.setPbCode(purchasePriceBean.getPbCode());
                            componentBindingSourcePrPool.setPbPrice(purchasePriceBean.getPbPrice());
                        } else {
                            // Clearing the supplier id resets the prices to zero, the discount to
                            // the system default and removes the price book code and price.
                            if (suppIdTextField.getText() == null || "".equals(suppIdTextField.getText())) {
                                suppNameTextField.setText(null);
                                listPriceTextField.setText("0");
                                discChrTextField.setText(EpbCommonSysUtility.getDefDiscChr());
                                discNumTextField.setText(EpbCommonSysUtility.getDefDiscNum().toString());
                                netPriceTextField.setText("0");
                                componentBindingSourcePrPool.setPbCode(null);
                                componentBindingSourcePrPool.setPbPrice(null);
                            }

                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    } finally {
                        // The mapping stays null when triggers were never turned off, so nothing
                        // is turned back on in that case.
                        if (bindingToListenersMapping != null) {
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        // The new verifier wraps the field's current one, which the cast requires to be an
        // AllInOneInputVerifierWrapper.
        confirmUomQtyTextField.setInputVerifier(
                new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper) confirmUomQtyTextField.getInputVerifier()) {
                    public boolean selfishVerify(JComponent component) {
                        try {
                            // A read-only field or an empty entry always passes, so clearing the
                            // quantity is never blocked here.
                            if (!confirmUomQtyTextField.isEditable()) {
                                return true;
                            }
                            String verifyingValue = confirmUomQtyTextField.getText();
                            if (verifyingValue == null || (verifyingValue.length() == 0)) {
                                return true;
                            }
                            // Thousands separators are stripped before parsing, so "1,200" reads
                            // as 1200; any other unparsable text lands in the catch and fails
                            // verification.
                            BigDecimal confirmUomQty = ((confirmUomQtyTextField.getText() == null) || ("".equals(confirmUomQtyTextField.getText())))
                                    ? BigDecimal.ZERO : new BigDecimal(confirmUomQtyTextField.getText().replaceAll(",", ""));
                            // The confirmed quantity may exceed the UOM quantity only when
                            // qtyContSetId is not "Y"; a missing UOM quantity counts as zero, so
                            // any positive entry is rejected under "Y". For example, UOM 10 and
                            // confirmed 12 is refused; confirmed 10 is accepted.
                            if (confirmUomQty.compareTo(componentBindingSourcePrPool.getUomQty() == null
                                    ? BigDecimal.ZERO : componentBindingSourcePrPool.getUomQty()) > 0 && qtyContSetId.equals("Y")) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREPR.class.getSimpleName(), "MSG_ID_7", "Confirm qty can not be greater than uom qty", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                return false;
                            }
                            return true;
                        } catch (Throwable throwable) {
                            Logger.getLogger(PROCUREPR.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            // Verification fails on any error, which keeps focus in the field
                            // rather than accepting a value that could not be checked.
                            return false;
                        }
                    }
                });
    }

    private void loadPicture(String stkId) {
        try {
            if (stkId == null) {
                pictureLabel.setIcon(null);
                return;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // With no launch path the current picture is left in place, unlike a null id or a
            // missing file, which clear it.
            if (applicationLaunchPath == null) {
                return;
            }
            // The picture is expected as <stkId>.gif in the picture folder under the launch path.
            String pictureFilePathString = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator")
                    + stkId + ".gif";
            File pictureFile = new File(pictureFilePathString);
            if (!pictureFile.exists()) {
                pictureLabel.setIcon(null);
                return;
            }
            System.out.println(pictureFilePathString);
            ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            Image image = imageIcon.getImage();
            // An image that fits the label height is shown unscaled. A taller one is scaled to the
            // label height, and if that makes it at least as wide as the label it is scaled to the
            // label width instead. For example, a 200x400 image in a 100x150 label first becomes
            // 75x150; at 300x400 it would be 112 wide, so it becomes 100x133.
            if (imageIcon.getIconHeight() <= pictureLabel.getHeight()) {
                pictureLabel.setIcon(imageIcon);
            } else {
                int height = pictureLabel.getHeight();
                double hPercent = (pictureLabel.getHeight() + 0.0) / imageIcon.getIconHeight();
                int width = (int) (imageIcon.getIconWidth() * hPercent);
                if (width >= pictureLabel.getWidth()) {
                    double vPercent = (pictureLabel.getWidth() + 0.0) / imageIcon.getIconWidth();
                    height = (int) (imageIcon.getIconHeight() * vPercent);
                    width = pictureLabel.getWidth();
                }
                Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                ImageIcon scaledImageIcon = new ImageIcon(scaledImage);
                pictureLabel.setIcon(scaledImageIcon);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateNetPrice() {
        // The net price is cleared first, so unparsable list price or discount text leaves it
        // empty and leaves the discount number unchanged.
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable thr) {
            System.out.println("calculateNetPrice: " + thr);
            return;
        }
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }
}
