package com.solrolin.app.rfid;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.RfidRectifyBuf;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RectifyRfidDataDtl;
import com.solrolin.app.rfid.beans.RfidPlumas;
import com.solrolin.app.rfid.beans.RfidSummary;
import com.solrolin.app.rfid.utl.CommonUtilily;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.toedter.calendar.JDateChooser;

import java.awt.CardLayout;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * View for preparing RFID tag printing and rectification. It switches between the "print" and
 * "rectify" cards of rfidCardPanel and listens for new RFID events and table changes.
 */
public class RfidView
  extends View
  implements RfidNewEventListener, EpbCTblChangedListener {
  private final static Log LOG = LogFactory.getLog(RfidView.class);
  private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());
  private final ApplicationHome applicationHome;
  private final AbstractTableModel rfidPrintTableModel;
  private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();
  private final AbstractTableModel rectifyRfidDataTableModel;
  private final ListSelectionModel rectifyRfidDataSelectionModel;
  private final List<RectifyRfidData> rectifyDataList = new ArrayList<RectifyRfidData>();
  private final List<RectifyRfidDataDtl> rectifyDataDtlList = new ArrayList<RectifyRfidDataDtl>();
  private final List<RectifyRfidDataDtl> rectifyDataDtlPoolList = new ArrayList<RectifyRfidDataDtl>();
  private final AbstractTableModel rfidTransferPluTableModel;
  private final List<RfidPlumas> rfidPlumasList = new ArrayList<RfidPlumas>();
  private final AbstractTableModel rfidTransferPoTableModel;
  private final ListSelectionModel rfidTransferPoSelectionModel;
  private final List<Pomas> rfidPomasList = new ArrayList<>();
  private final List<Poline> rfidPolineList = new ArrayList<>();
  private final ListSelectionModel rfidSourcemasSelectionModel;
  private final List<Docmas> rfidSourcemasList = new ArrayList<>();
  private final List<Docline> rfidSourcelineList = new ArrayList<>();
  private final List<RfidSummary> rfidSummaryList = new ArrayList<>();
  /**
   * Keeps tags in read order, and a tag read twice is stored once.
   */
  private final LinkedHashSet<String> rfidReaderRectifyTagSet = new LinkedHashSet<>();
  private final Set<String> stkIdSet = new HashSet<>();
  private int rfidReaderStatus = 1;
  private int rfidRectifyStatus = 1;
  private String transferFromSource = "GRN";
  private String prnTransferFromSource = "PLU";
  public JTextField confirmQtyTextField;
  public JTextField goodQtyTextField;
  public JTextField oriQtyTextField;
  public JTextField pOriQtyTextField;
  public JTextField pReqQtyTextField;
  private JDateChooser poDocDateChooser;
  public JTextField poDocIdTextField;
  public JTextField printLineCountTextField;
  public JTextField prnQtyTextField;
  public JTextField rectifyLineCountTextField;
  private JPanel rfidCardPanel;
  public JComboBox stkIdComboBox;
  public JTextField stkIdTextField;
  public JTextField summaryLineCountTextField;
  public JTextField summaryQtyTextField;
  public JTextField userIdTextField;

  private void rfidUpload() {
    // A status of 0 on either the reader or the rectify side blocks the upload without any
    // message.
    if (RfidView.this.rfidReaderStatus == 0) {
      return;
    }
    if (RfidView.this.rfidRectifyStatus == 0) {
      return;
    }

    int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_RFID_UPLOAD"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    // Closing the dialog without choosing does not count as No, so the upload continues.
    if (JOptionPane.NO_OPTION == decision) {
      return;
    }
    LOG.debug("RFID upload");

    // The confirm dialog is shown even when there is nothing to upload.
    int count = rectifyDataList.size();
    if (count == 0) {
      return;
    }

    EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
    // One call fetches a key for every row.
    ReturnValueManager returnValueManager = consumer.consumeGetManyRecKey(EpbSharedObjects.getCharset(), count + "");
    if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
      return;
    }
    List<String> recKeys = returnValueManager.getManyRecKey();
    List<Object> entities = new ArrayList<Object>();
    BigInteger recKeyRef = null;
    // rows without a source of their own take the source of the first row
    String srcCode = rectifyDataList.get(0).getSrcCode();
    String srcDocId = rectifyDataList.get(0).getSrcDocId();
    BigInteger srcRecKey = rectifyDataList.get(0).getSrcRecKey();
    for (RectifyRfidData rectifyRfidData : rectifyDataList) {
      RfidRectifyBuf rfidRectifyBuf = new RfidRectifyBuf();
      // Each row takes one key from the front of the list fetched for exactly count rows, so that
      // list must hold at least as many keys as rectifyDataList has rows.
      String recKeyString = recKeys.remove(0);
      BigDecimal recKey = new BigDecimal(recKeyString);
      // The first row's key becomes the reference key stamped on every row of this upload, which
      // ties the whole batch together.
      recKeyRef = recKeyRef == null ? recKey.toBigInteger() : recKeyRef;
      rfidRectifyBuf.setRecKeyRef(recKeyRef);
      rfidRectifyBuf.setRecKey(recKey);
      rfidRectifyBuf.setPluId(rectifyRfidData.getPluId());
      rfidRectifyBuf.setStkId(rectifyRfidData.getStkId());
      rfidRectifyBuf.setStkattr1(rectifyRfidData.getStkattr1());
      rfidRectifyBuf.setStkattr2(rectifyRfidData.getStkattr2());
      rfidRectifyBuf.setConfirmQty(new BigDecimal(rectifyRfidData.getConfirmQty()));
      // Only rows with a source header of their own carry a source line key. Rows that fall back
      // to the first row's source leave it unset.
      if (rectifyRfidData.getSrcRecKey() == null) {
        rfidRectifyBuf.setSrcCode(srcCode);
        rfidRectifyBuf.setSrcRecKey(srcRecKey);
        rfidRectifyBuf.setSrcDocId(srcDocId);
      }
      else {
        rfidRectifyBuf.setSrcCode(rectifyRfidData.getSrcCode());
        rfidRectifyBuf.setSrcDocId(rectifyRfidData.getSrcDocId());
        rfidRectifyBuf.setSrcRecKey(rectifyRfidData.getSrcRecKey());
        rfidRectifyBuf.setSrcLineRecKey(rectifyRfidData.getSrcLineRecKey());
      }
      rfidRectifyBuf.setSiteNum(Integer.valueOf(EpbSharedObjects.getSiteNum()));
      rfidRectifyBuf.setUserId(applicationHome.getUserId());
      rfidRectifyBuf.setCreateDate(new Date());
      entities.add(rfidRectifyBuf);
    }
    // Only the first entry names a field to skip. The others stay null.
    String[] skipsArrays = new String[4];
    skipsArrays[0] = "RFID_RECTIFY_BUF.xxxx";
    Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "RFID", applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities, skipsArrays);
    // A responsive but negative reply shows no message. In every case the local lists are kept as
    // they are.
    if (EPBRemoteFunctionCall.isResponsive(properties, false)) {
      if (EPBRemoteFunctionCall.isPositiveResponse(properties, false)) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), "", JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else {
      return;
    }
  }

  private void deleteRectify() {
    try {
      if (rectifyRfidDataSelectionModel.isSelectionEmpty()) {
        return;
      }
      // With several rows selected, only the topmost one is removed.
      int selectionIndex = rectifyRfidDataSelectionModel.getMinSelectionIndex();
      RectifyRfidData mas = rectifyDataList.get(selectionIndex);
      Iterator it = rectifyDataDtlPoolList.iterator();
      // Only rows without a source line key are deleted. A selected row that came from a source
      // document stays in place, and the totals are merely recomputed.
      if (mas.getSrcLineRecKey() == null) {
        while (it.hasNext()) {
          RectifyRfidDataDtl rc = (RectifyRfidDataDtl) it.next();
          // Attributes compare with null treated as an empty string. This branch runs only when
          // the row's source line key is null, so the last clause matches only pool entries that
          // also have none.
          if (mas.getStkId().equals(rc.getStkId())
                  && (mas.getStkattr1() == null ? "" : mas.getStkattr1()).equals(rc.getStkattr1() == null ? "" : rc.getStkattr1())
                  && (mas.getStkattr2() == null ? "" : mas.getStkattr2()).equals(rc.getStkattr2() == null ? "" : rc.getStkattr2())
                  && (mas.getSrcLineRecKey() == null && rc.getSrcLineRecKey() == null
                  || mas.getSrcLineRecKey() != null && rc.getSrcLineRecKey() != null && mas.getSrcLineRecKey().compareTo(rc.getSrcLineRecKey()) == 0)) {
            // Dropping the tag lets the same tag be read and counted again later.
            rfidReaderRectifyTagSet.remove(rc.getTagId());
            it.remove();
          }
        }
        rectifyDataList.remove(selectionIndex);
        rectifyRfidDataTableModel.fireTableDataChanged();
        return;
      }
    }
    finally {
      // Runs on every exit path, including the early returns, so the totals always match the list.
      calculateRectifyRfid();
    }
  }

  private void clearRectify() {
    try {
      int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_PURGE_DATA"), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (JOptionPane.NO_OPTION == decision) {
        return;
      }
      LOG.debug("Clear rectify data");
      // The rows, both detail lists and the tag set are cleared together, so no tag stays marked
      // as read for a row that is gone.
      rectifyDataList.clear();
      rectifyDataDtlPoolList.clear();
      rectifyDataDtlList.clear();
      rfidReaderRectifyTagSet.clear();
      rectifyRfidDataTableModel.fireTableDataChanged();
    }
    finally {
      calculateRectifyRfid();
    }
  }

  private void calculateRectifyRfid() {
    // Sums in long. An empty list shows 0 for both totals and a line count of 0.
    long oriQty = 0;
    long confirmQty = 0;
    for (RectifyRfidData rectifyRfidData : rectifyDataList) {
      oriQty += rectifyRfidData.getOriQty();
      confirmQty += rectifyRfidData.getConfirmQty();
    }
    oriQtyTextField.setText(oriQty + "");
    confirmQtyTextField.setText(confirmQty + "");
    rectifyLineCountTextField.setText(rectifyDataList.size() + "");
  }

  private void calcualteSummary() {
    int qty = 0;
    for (RfidSummary rfidSummary : rfidSummaryList) {
      qty += rfidSummary.getQty().intValue();
    }
    summaryQtyTextField.setText(qty + "");
    summaryLineCountTextField.setText(rfidSummaryList.size() + "");
  }

  private void calculatePrintRfid() {
    long oriQty = 0;
    long reqQty = 0;
    long prnQty = 0;
    long goodQty = 0;
    for (ExtendRfidCart rc : rfidPrintList) {
      oriQty += rc.getOriQty();
      reqQty += rc.getReqQty();
      prnQty += rc.getPrnQty();
      goodQty += rc.getGoodQty();
    }
    pOriQtyTextField.setText(oriQty + "");
    pReqQtyTextField.setText(reqQty + "");
    prnQtyTextField.setText(prnQty + "");
    goodQtyTextField.setText(goodQty + "");
    printLineCountTextField.setText(rfidPrintList.size() + "");
  }

  /**
   * Undoes a multi-selection by emptying the set and unlocking the operator and text for free
   * typing.
   */
  private void doClearStkId() {
    stkIdTextField.setText("");
    stkIdSet.clear();
    stkIdComboBox.setSelectedItem("like");
    stkIdComboBox.setEditable(true);
    stkIdTextField.setEditable(true);
  }

  private void doSelectStkId() {
    String stkId = stkIdTextField.getText();
    List<String> selectedStkIds = CommonUtilily.selectMulitiplyStkId(stkId, stkIdSet, true);
    if (!selectedStkIds.isEmpty()) {
      if (selectedStkIds.size() == 1) {
        stkIdTextField.setText(selectedStkIds.get(0));
        stkIdComboBox.setSelectedItem("like");
        stkIdComboBox.setEditable(true);
        stkIdTextField.setEditable(true);
      }
      else {
        String stkIdClause = "";
        for (String xStkId : selectedStkIds) {
          // Joins the ids with "/", so A, B and C give "A/B/C". The field and combo box are then
          // locked so the text cannot drift from stkIdSet.
          stkIdClause = stkIdClause != null && !stkIdClause.isEmpty() ? stkIdClause + "/" + xStkId + "" : xStkId;
        }
        stkIdTextField.setText(stkIdClause);
        stkIdSet.addAll(selectedStkIds);
        stkIdComboBox.setSelectedItem("in");
        stkIdComboBox.setEditable(false);
        stkIdTextField.setEditable(false);
      }
    }
  }

  private void doSelectUserId() {
    String userId = userIdTextField.getText();
    String selectedUserId = CommonUtilily.selectUserId(userId);
    if (selectedUserId == null || selectedUserId.length() == 0) {
      return;
    }
    userIdTextField.setText(selectedUserId);
  }

  private void doSearchPlu() {
    if (!rfidPlumasList.isEmpty()) {
      rfidPlumasList.clear();
    }
    // Falls back to "like" when the combo box has no selection or an empty one.
    String keyWord = stkIdComboBox.getSelectedItem() != null && !"".equals(stkIdComboBox.getSelectedItem() + "") ? stkIdComboBox.getSelectedItem() + "" : "like";
    // The "like" operator wraps the text in wildcards, so "ABC" becomes "%ABC%". Any other
    // operator sends the text as typed.
    String stkId = "like".equals(keyWord) ? "%" + stkIdTextField.getText() + "%" : stkIdTextField.getText();
    List<String> stkIdList = new ArrayList<String>();
    // A multi-selection held in stkIdSet takes precedence over the text field. Under "like" an
    // empty field still yields "%%", which matches every stock id.
    if (!stkIdSet.isEmpty()) {
      stkIdList.addAll(stkIdSet);
    }
    else if (stkId != null && !stkId.isEmpty()) {
      stkIdList.add(stkId);
    }
    // The mobile source also filters by the user id in the text field.
    if ("MOBILE".equals(prnTransferFromSource)) {
      rfidPlumasList.addAll(CommonUtilily.getRfidMobileCartList(keyWord, stkIdList, userIdTextField.getText()));
    }
    else {
      rfidPlumasList.addAll(CommonUtilily.getRfidPlumasList(keyWord, stkIdList));
    }
    rfidTransferPluTableModel.fireTableDataChanged();
  }

  private void execRfidPluTransfer() {
    try {
      if (rfidPlumasList.isEmpty()) {
        return;
      }
      boolean success = false;
      for (RfidPlumas rfidPlumas : rfidPlumasList) {
        // Rows with zero or negative quantity are not carried over.
        if (rfidPlumas.getQty().intValue() <= 0) {
          continue;
        }
        ExtendRfidCart extendRfidCart = new ExtendRfidCart();
        extendRfidCart.setPluId(rfidPlumas.getPluId());
        extendRfidCart.setStkId(rfidPlumas.getStkId());
        extendRfidCart.setStkName(rfidPlumas.getStkName());
        extendRfidCart.setStkModel(rfidPlumas.getStkModel());
        extendRfidCart.setStkattr1(rfidPlumas.getStkattr1());
        extendRfidCart.setStkattr2(rfidPlumas.getStkattr2());
        extendRfidCart.setRef1(rfidPlumas.getRef1());
        extendRfidCart.setRef2(rfidPlumas.getRef2());
        extendRfidCart.setRef3(rfidPlumas.getRef3());
        extendRfidCart.setRef4(rfidPlumas.getRef4());
        extendRfidCart.setSeqNo(null);
        extendRfidCart.setOriQty(rfidPlumas.getQty().intValue());
        extendRfidCart.setReqQty(rfidPlumas.getQty().intValue());
        // Print and good counts start at zero, while original and requested both start at the
        // source quantity.
        extendRfidCart.setPrnQty(0L);
        extendRfidCart.setGoodQty(0L);
        extendRfidCart.setSrcCode(rfidPlumas.getSrcCode());
        extendRfidCart.setSrcRecKey(rfidPlumas.getRecKey().toBigInteger());
        // A PLU row has no separate header, so its own key serves as both the source key and the
        // source line key.
        extendRfidCart.setSrcLineRecKey(rfidPlumas.getRecKey().toBigInteger());
        // Rows are appended, so repeating the transfer adds the same items again.
        rfidPrintList.add(extendRfidCart);
        success = true;
      }
      // The view switches to the print card only when at least one row was added.
      if (!success) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_ITEMS_TRANSFERRED"), "", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
      rfidPrintTableModel.fireTableDataChanged();
    }
    finally {
      calculatePrintRfid();
    }
  }

  private void exitPluTransfer() {
    ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
  }

  private void execRfidPoTransfer() {
    try {
      if (rfidPolineList.isEmpty()) {
        return;
      }
      if (rfidTransferPoSelectionModel.isSelectionEmpty()) {
        return;
      }
      int selectionIndex = rfidTransferPoSelectionModel.getMinSelectionIndex();
      Pomas pomas = rfidPomasList.get(selectionIndex);
      if (pomas == null) {
        return;
      }
      boolean success = false;
      for (Poline poline : rfidPolineList) {
        // longValueExact throws ArithmeticException for a fractional quantity or one outside the
        // long range, which aborts the whole transfer. The finally block still refreshes the
        // totals.
        if (poline.getStkQty().longValueExact() <= 0) {
          continue;
        }
        // Lines whose stock item has no master record are skipped, since the ref fields come from
        // it.
        Stkmas stkmas = CommonUtilily.getStkmas(poline.getStkId());
        if (stkmas == null) {
          continue;
        }
        ExtendRfidCart extendRfidCart = new ExtendRfidCart();
        extendRfidCart.setPluId(poline.getPluId());
        extendRfidCart.setStkId(poline.getStkId());
        extendRfidCart.setStkName(poline.getName());
        extendRfidCart.setStkModel(poline.getModel());
        extendRfidCart.setStkattr1(poline.getStkattr1());
        extendRfidCart.setStkattr2(poline.getStkattr2());
        extendRfidCart.setRef1(stkmas.getRef1());
        extendRfidCart.setRef2(stkmas.getRef2());
        extendRfidCart.setRef3(stkmas.getRef3());
        extendRfidCart.setRef4(stkmas.getRef4());
        extendRfidCart.setSeqNo(null);
        extendRfidCart.setOriQty(poline.getStkQty().longValueExact());
        extendRfidCart.setReqQty(poline.getStkQty().longValueExact());
        extendRfidCart.setPrnQty(0L);
        extendRfidCart.setGoodQty(0L);
        extendRfidCart.setSrcCode("PON");
        extendRfidCart.setSrcDocDate(pomas.getDocDate());
        extendRfidCart.setSrcDocId(pomas.getDocId());
        extendRfidCart.setSrcLocId(pomas.getLocId());
        extendRfidCart.setSrcRecKey(pomas.getRecKey().toBigInteger());
        extendRfidCart.setSrcLineRecKey(poline.getRecKey().toBigInteger());
        rfidPrintList.add(extendRfidCart);
        success = true;
      }
      if (!success) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_ITEMS_TRANSFERRED"), "", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
      rfidPrintTableModel.fireTableDataChanged();
    }
    finally {
      calculatePrintRfid();
    }
  }

  private void exitPoTransfer() {
    ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
  }

  private void doSearchPo() {
    if (!rfidPomasList.isEmpty()) {
      rfidPomasList.clear();
    }
    String docId = poDocIdTextField.getText();
    Date docDate = poDocDateChooser.getDate();
    // An empty document id matches every document.
    if (docId == null || docId.isEmpty()) {
      docId = "%";
    }
    // The date filter compares against the truncated date. Only headers with status E are listed,
    // newest first.
    List<Object> entities = EPBRemoteFunctionCall.pullEntities(docDate == null ? "SELECT * FROM POMAS WHERE DOC_ID LIKE ? AND ORG_ID = ? AND STATUS_FLG = 'E' ORDER BY DOC_DATE DESC" : "SELECT * FROM POMAS WHERE DOC_ID LIKE ? AND DOC_DATE = ? AND ORG_ID = ? AND STATUS_FLG = 'E' ORDER BY DOC_DATE DESC", docDate == null ? new Object[]{docId, applicationHome.getOrgId()} : new Object[]{docId, BusinessUtility.getTruncDate(docDate), applicationHome.getOrgId()}, Pomas.class);
    for (Object entity : entities) {
      Pomas pomas = (Pomas) entity;
      rfidPomasList.add(pomas);
    }
    rfidTransferPoTableModel.fireTableDataChanged();
  }

  private void execRfidSourceTransfer() {
    try {
      if (rfidSourcelineList.isEmpty()) {
        return;
      }
      if (rfidSourcemasSelectionModel.isSelectionEmpty()) {
        return;
      }
      int selectionIndex = rfidSourcemasSelectionModel.getMinSelectionIndex();
      Docmas mas = rfidSourcemasList.get(selectionIndex);
      if (mas == null) {
        return;
      }
      boolean success = false;
      for (Docline line : rfidSourcelineList) {
        if (line.getStkQty().longValueExact() <= 0) {
          continue;
        }
        Stkmas stkmas = CommonUtilily.getStkmas(line.getStkId());
        if (stkmas == null) {
          continue;
        }
        RectifyRfidData rectifyRfidData = new RectifyRfidData();
        rectifyRfidData.setPluId(line.getPluId());
        rectifyRfidData.setStkId(line.getStkId());
        rectifyRfidData.setStkName(line.getStkName());
        rectifyRfidData.setStkModel(line.getStkModel());
        rectifyRfidData.setStkattr1(line.getStkattr1());
        rectifyRfidData.setStkattr2(line.getStkattr2());
        rectifyRfidData.setOriQty(line.getStkQty().longValueExact());
        // Confirmed quantity starts at zero, and the source quantity goes into oriQty.
        rectifyRfidData.setConfirmQty(0L);
        // The source code is whatever transferFromSource holds at that moment, which is "GRN"
        // unless it has been changed.
        rectifyRfidData.setSrcCode(transferFromSource);
        rectifyRfidData.setSrcDocDate(mas.getDocDate());
        rectifyRfidData.setSrcDocId(mas.getDocId());
        rectifyRfidData.setSrcLocId(mas.getLocId());
        rectifyRfidData.setSrcRecKey(mas.getRecKey().toBigInteger());
        rectifyRfidData.setSrcLineRecKey(line.getRecKey().toBigInteger());
        rectifyDataList.add(rectifyRfidData);
        success = true;
      }
      if (!success) {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_ITEMS_TRANSFERRED"), "", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "rectify");
      rectifyRfidDataTableModel.fireTableDataChanged();
    }
    finally {
      calculateRectifyRfid();
    }
  }
}
