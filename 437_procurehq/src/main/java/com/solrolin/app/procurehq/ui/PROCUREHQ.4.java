package com.solrolin.app.procurehq.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.HqPoPoolLog;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.Image;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;

public class PROCUREHQ extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private InvStoreAttrGetterThread invStoreAttrGetterThread = null;
    private final JTable jTableCache = new JTable();
    public CurrencyComboBox currIdComboBox;
    private HqPoPoolLog componentBindingSource;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTable hqPoPoolLogTable;
    public JTable invStoreAttrTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JTextField searchTextField;
    public GeneralLovButton shoptypeIdLovButton;
    public JTextField shoptypeIdTextField;
    public JTable stkmasTable;
    public JTextField suppIdTextField;
    public JTextField totalQtyTextField;
    private BindingGroup bindingGroup;

    private void setupInputVerifiers() {
        // The shop type field is checked against the values its LOV button offers.
        EpbFunctionProvider.provideValidateFromListFunctionFor(shoptypeIdTextField, shoptypeIdLovButton);

    }

    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

        } catch (Throwable throwable) {
            // A failure while registering parameters is logged and shown. Any parameters
            // registered before the failure stay registered.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void loadPicture(final String stkId) {
        try {
            if (stkId == null) {
                pictureLabel.setIcon(null);
                return;
            }
            final File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // With no launch path the current icon is left as it is, unlike the missing-file case
            // below, which clears it.
            if (applicationLaunchPath == null) {
                return;
            }
            // The picture is read from launchPath/picture/<stkId>.gif. Only the .gif extension is
            // tried.
            final String pictureFilePathString = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "picture" + System.getProperty("file.separator") + stkId + ".gif";
            final File pictureFile = new File(pictureFilePathString);

            if (!pictureFile.exists()) {
                pictureLabel.setIcon(null);
                return;
            }

            System.out.println(pictureFilePathString);

            final ImageIcon imageIcon = new ImageIcon(pictureFilePathString);
            final Image image = imageIcon.getImage();

            // Icons no taller than the label are shown unscaled, even if they are wider than the
            // label.
            if (imageIcon.getIconHeight() <= pictureLabel.getHeight()) {
                pictureLabel.setIcon(imageIcon);
            } else {

                int height;
                int width;
                int h;
                int t;

                // scale to the label height, keeping the aspect ratio
                h = pictureLabel.getHeight();
                t = imageIcon.getIconWidth();
                height = h;
                // Example: a 400x200 icon in a 100-high, 150-wide label first gives a width of
                // 100/200*400 = 200. That is not less than 150, so the icon is scaled to the label
                // width instead, giving 150 wide and 150/400*200 = 75 high.
                width = (int) ((h + 0.0) / imageIcon.getIconHeight() * t);

                // too wide: scale to the label width instead
                if (width >= pictureLabel.getWidth()) {
                    h = imageIcon.getIconHeight();
                    t = pictureLabel.getWidth();
                    width = pictureLabel.getWidth();
                    height = (int) ((t + 0.0) / imageIcon.getIconWidth() * h);
                }

                final Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                final ImageIcon scaledImageIcon = new ImageIcon(scaledImage);
                pictureLabel.setIcon(scaledImageIcon);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            // Commas are stripped from the text before parsing. An empty or non-numeric field
            // throws, and the method then returns with netPrice left blank.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }
        final BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        // The discount text is first turned into a numeric discount by Calculator.getNetDiscount.
        // Both the net price and the numeric discount are derived from the same parse.
        discNumTextField.setText(discNum.toString());
    }

    private void calculateDiscount() {
        // Both discount fields are cleared first, so they stay blank if either price fails to
        // parse.
        discChrTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }
        final BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The character form is the numeric discount with "%" appended, for example 10 gives
        // "10%".
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    private void calculateTotal() {

        try {
            final EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            BigDecimal totalAssignQty = (new BigDecimal(0));
            for (int index = 0; index < epbTableModel.getRowCount(); index++) {
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(index);
                // A null ASSIGNED_QTY counts as zero. Any other value must already be a
                // BigDecimal, or the cast throws and the catch reports it.
                final BigDecimal assignQty = columnToValueMapping.get("ASSIGNED_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ASSIGNED_QTY");
                totalAssignQty = totalAssignQty.add(assignQty);
            }
            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalAssignQty));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // <editor-fold defaultstate="collapsed" desc="Button Action Methods">

    private void doConfirmButtonActionPerformed() {
        try {
            final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            final EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrTable.getModel();

            // -1 means no stkmas row is selected, and the method returns without any message.
            final int modelIndex = getModelIndex(stkmasTable);
            if (modelIndex == -1) {
                return;
            }
            final Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
            final String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String) stkmasColumnToValueMapping.get("STK_ID");
            final Stkmas stkmas = getStkmas(stkId);
            // The selected row must resolve to an item master record. A null STK_ID is passed to
            // getStkmas as is, and a null result shows the select-item message.
            if (stkmas == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_1", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // These checks run in order and stop at the first failure, so only one message is
            // shown per click.
            if (suppIdTextField.getText() == null || "".equals(suppIdTextField.getText())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_3", "Please specify supplier id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            if (currIdComboBox.getSelectedItem() == null || "".equals(currIdComboBox.getSelectedItem())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_5", "Please specify currency id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // Any of the four price fields left empty blocks the confirm. All four share the same
            // message id.
            if (listPriceTextField.getText() == null || "".equals(listPriceTextField.getText())
                    || netPriceTextField.getText() == null || "".equals(netPriceTextField.getText())
                    || discChrTextField.getText() == null || "".equals(discChrTextField.getText())
                    || discNumTextField.getText() == null || "".equals(discNumTextField.getText())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_6", "Please specify currency rate", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            final List<HqPoPoolLog> delHqPoPoolLogs = new ArrayList<HqPoPoolLog>();
            final List<HqPoPoolLog> hqPoPoolLogs = new ArrayList<HqPoPoolLog>();
            // negative, time based base key for the rec keys of new records
            final String recKey = -1L * System.currentTimeMillis() + "";
            int i = 0;
            for (int j = 0; j < invStoreAttrEpbTableModel.getRowCount(); j++) {
                final Map<String, Object> invStoreAttrColumnToValueMapping = invStoreAttrEpbTableModel.getColumnToValueMapping(j);
                final String shopId = invStoreAttrColumnToValueMapping.get("SHOP_ID") == null ? null : (String) invStoreAttrColumnToValueMapping.get("SHOP_ID");
                if (shopId == null) {
                    continue;
                }
                // A missing or empty ASSIGNED_QTY counts as zero. Otherwise the value's text has
                // its commas stripped before parsing, so "1,200" gives 1200. Text that still does
                // not parse throws, and the catch at the end of the method reports it.
                final BigDecimal assignedQty = invStoreAttrColumnToValueMapping.get("ASSIGNED_QTY") == null ? new BigDecimal("0") : ("".equals(invStoreAttrColumnToValueMapping.get("ASSIGNED_QTY").toString()) ? new BigDecimal("0") : new BigDecimal(invStoreAttrColumnToValueMapping.get("ASSIGNED_QTY").toString().replaceAll(",", "")));
                // A zero quantity means the shop is taken off the pool. Every existing log row for
                // this org, shop and item is queued for removal, and no new row is created.
                if (assignedQty.compareTo(new BigDecimal("0")) == 0) {
                    List<HqPoPoolLog> preDelHqPoPoolLogs = EpbApplicationUtility.getEntityBeanResultList(
                            HqPoPoolLog.class,
                            "SELECT * FROM HQ_PO_POOL_LOG WHERE ORG_ID = ? AND SHOP_ID = ? AND STK_ID = ? ",
                            Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), shopId, stkId}));

                    if (preDelHqPoPoolLogs != null && !preDelHqPoPoolLogs.isEmpty()) {
                        delHqPoPoolLogs.addAll(preDelHqPoPoolLogs);
                    }
                } else {
                    // This lookup expects at most one row per org, shop and item, while the
                    // zero-quantity branch above accepts a list.
                    HqPoPoolLog hqPoPoolLog = (HqPoPoolLog) EpbApplicationUtility.getSingleEntityBeanResult(
                            HqPoPoolLog.class,
                            "SELECT * FROM HQ_PO_POOL_LOG WHERE ORG_ID = ? AND SHOP_ID = ? AND STK_ID = ? ",
                            Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), shopId, stkId}));

                    // A shop with no log row yet gets a new one built from the item master and the
                    // current header values. An existing row keeps its item fields and has only
                    // its quantity and header values overwritten.
                    if (hqPoPoolLog == null) {
                        HqPoPoolLog hqPoPoolLogNew;
                        i++;
                        // Keys run downward from the negated current time, and i is bumped before
                        // use, so the first new row gets recKey - 2, the next recKey - 3, and so
                        // on. With a base of -1700000000000 the keys are -1700000000002,
                        // -1700000000003. Keys stay negative and distinct within one confirm.
                        final BigDecimal key = new BigDecimal(recKey).subtract(new BigDecimal(i + 1 + ""));

                        hqPoPoolLogNew = new HqPoPoolLog();
                        hqPoPoolLogNew.setRecKey(key);
                        hqPoPoolLogNew.setOrgId(applicationHomeVariable.getHomeOrgId());
                        hqPoPoolLogNew.setLocId(applicationHomeVariable.getHomeLocId());
                        hqPoPoolLogNew.setStkId(stkmas.getStkId());
                        hqPoPoolLogNew.setName(stkmas.getName());
                        hqPoPoolLogNew.setShopId(shopId);
                        hqPoPoolLogNew.setStkQty(assignedQty);
                        hqPoPoolLogNew.setUomId(stkmas.getUomId());
                        hqPoPoolLogNew.setLineType('S');
                        hqPoPoolLogNew.setModel(stkmas.getModel());
                        hqPoPoolLogNew.setStkattr1Id(stkmas.getStkattr1Id());
                        hqPoPoolLogNew.setStkattr2Id(stkmas.getStkattr2Id());
                        hqPoPoolLogNew.setStkattr3Id(stkmas.getStkattr3Id());
                        hqPoPoolLogNew.setStkattr4Id(stkmas.getStkattr4Id());
                        hqPoPoolLogNew.setStkattr5Id(stkmas.getStkattr5Id());
                        hqPoPoolLogNew.setSuppId(componentBindingSource.getSuppId());
                        hqPoPoolLogNew.setSuppName(componentBindingSource.getSuppName());
                        hqPoPoolLogNew.setCurrId(componentBindingSource.getCurrId());
                        hqPoPoolLogNew.setCurrRate(componentBindingSource.getCurrRate());
                        hqPoPoolLogNew.setNetPrice(componentBindingSource.getNetPrice());
                        hqPoPoolLogNew.setDiscNum(componentBindingSource.getDiscNum());
                        hqPoPoolLogNew.setDiscChr(componentBindingSource.getDiscChr());
                        hqPoPoolLogNew.setListPrice(componentBindingSource.getListPrice());
                        hqPoPoolLogNew.setPbCode(componentBindingSource.getPbCode());
                        hqPoPoolLogNew.setPbPrice(componentBindingSource.getPbPrice());

                        hqPoPoolLogs.add(hqPoPoolLogNew);
                    } else {
                        hqPoPoolLog.setStkQty(assignedQty);
                        hqPoPoolLog.setSuppId(componentBindingSource.getSuppId());
                        hqPoPoolLog.setSuppName(componentBindingSource.getSuppName());
                        hqPoPoolLog.setCurrId(componentBindingSource.getCurrId());
                        hqPoPoolLog.setCurrRate(componentBindingSource.getCurrRate());
                        hqPoPoolLog.setNetPrice(componentBindingSource.getNetPrice());
                        hqPoPoolLog.setDiscNum(componentBindingSource.getDiscNum());
                        hqPoPoolLog.setDiscChr(componentBindingSource.getDiscChr());
                        hqPoPoolLog.setListPrice(componentBindingSource.getListPrice());
                        hqPoPoolLog.setPbCode(componentBindingSource.getPbCode());
                        hqPoPoolLog.setPbPrice(componentBindingSource.getPbPrice());

                        hqPoPoolLogs.add(hqPoPoolLog);
                    }
                }
            }
            // Removals run before the merge. Both lists are built from separate shop rows, so the
            // same log row never lands in both.
            if (delHqPoPoolLogs.size() > 0) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(delHqPoPoolLogs);
            }
            if (hqPoPoolLogs.size() > 0) {
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(hqPoPoolLogs);
            }

            // The detail view is refreshed only after both the remove and the merge have finished.
            // A failure in either skips the refresh and goes to the catch.
            showDetail();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doViewLogButtonActionPerformed() {
        try {

            final HqPoPoolLogDialog hqPoPoolLogDialog = new HqPoPoolLogDialog(applicationHomeVariable);
            hqPoPoolLogDialog.setLocationRelativeTo(null);
            hqPoPoolLogDialog.setVisible(true);
            // If the dialog did not generate, the screen is only reloaded when the dialog reports
            // a change, and the reset below is skipped.
            if (!hqPoPoolLogDialog.isGenerated()) {
                if (hqPoPoolLogDialog.isModified()) {
                    showDetail();
                    setupShopInfo();
                }
                return;
            }

            final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            final EpbTableModel hqPoPoolLogEpbTableModel = (EpbTableModel) hqPoPoolLogTable.getModel();
            final EpbTableModel jTableCacheEpbTableModel = (EpbTableModel) jTableCache.getModel();
            final EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
            // After a generate, every table is cleared and the header goes back to defaults: home
            // currency, zero prices and a "0%" discount. refreshBeansBindingTarget then pushes
            // these values to the bound fields.
            jTableCacheEpbTableModel.cleanUp();
            invStoreAttrEpbTableModel.cleanUp();
            hqPoPoolLogEpbTableModel.cleanUp();
            stkmasEpbTableModel.cleanUp();
            searchTextField.setText("");
            pictureLabel.setIcon(null);
            componentBindingSource.setSuppId(null);
            componentBindingSource.setSuppName(null);
            componentBindingSource.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            componentBindingSource.setCurrRate(new BigDecimal("0"));
            componentBindingSource.setNetPrice(new BigDecimal("0"));
            componentBindingSource.setDiscChr("0%");
            componentBindingSource.setDiscNum(new BigDecimal("0"));
            componentBindingSource.setListPrice(new BigDecimal("0"));
            componentBindingSource.setPbCode(null);
            componentBindingSource.setPbPrice(null);

            EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSource, bindingGroup);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREHQ.class.getSimpleName(), "MSG_ID_11", "Generate success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFormWindowClosing() {
        try {
            ((EpbTableModel) jTableCache.getModel()).cleanUp();
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            ((EpbTableModel) hqPoPoolLogTable.getModel()).cleanUp();
            ((EpbTableModel) stkmasTable.getModel()).cleanUp();
            // The attribute loader thread is interrupted before dispose. The invStoreAttr model is
            // cleaned once more afterwards, which also clears any rows added while the interrupt
            // was handled.
            if (invStoreAttrGetterThread != null) {
                invStoreAttrGetterThread.interrupt();
            }
            ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // </editor-fold>
}
