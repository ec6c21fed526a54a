package com.solrolin.app.ginputx.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

public class GINPUTX extends JDialog implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Object headerEntityInstance;
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private boolean isAssortmentInput = false;
    private String plupriceSetId = "N";
    public JTextField assortQtyTextField;
    public JTextField assortmentIdTextField;
    public AttributeMatrixPanel attributeMatrixPanel;
    private LineBean componentBindingSourceLineBean;
    public JTable selectedLineBeanTable;
    public JTextField stkattr1TextField;

    private void doModifyButtonActionPerformed() {
        try {
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            int modelIndex = getModelIndex(selectedLineBeanTable);
            // -1 means no row is selected. The user is told, and nothing is changed.
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_12", "Please select an item to modify", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(modelIndex);
            if (!validateInput(columnToValueMapping)) {
                return;
            }

            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? null : (String) columnToValueMapping.get("STKATTR1_ID");
            String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? null : (String) columnToValueMapping.get("STKATTR2_ID");
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? null : (String) columnToValueMapping.get("STKATTR3_ID");
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? null : (String) columnToValueMapping.get("STKATTR4_ID");
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? null : (String) columnToValueMapping.get("STKATTR5_ID");

            // A row without a stock id cannot be matched or priced, so nothing is done.
            if (stkId == null) {
                return;
            }

            ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
            Vector<java.util.Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
            int stkIdIndex = getColumnIndex(metaData, "STK_ID");
            int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
            int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
            int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
            int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
            int stkattr5Index = getColumnIndex(metaData, "STKATTR5");

            int assortmentIdIndex = getColumnIndex(metaData, "ASSORTMENT_ID");

            int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
            int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
            int uomIndex = getColumnIndex(metaData, "UOM");
            int uomIdIndex = getColumnIndex(metaData, "UOM_ID");
            int uomRatioIndex = getColumnIndex(metaData, "UOM_RATIO");
            int stkQtyIndex = getColumnIndex(metaData, "STK_QTY");
            int listPriceIndex = getColumnIndex(metaData, "LIST_PRICE");
            int discChrIndex = getColumnIndex(metaData, "DISC_CHR");
            int discNumIndex = getColumnIndex(metaData, "DISC_NUM");
            int netPriceIndex = getColumnIndex(metaData, "NET_PRICE");
            int minPriceIndex = getColumnIndex(metaData, "MIN_PRICE");
            int pbCodeIndex = getColumnIndex(metaData, "PB_CODE");
            int pbPriceIndex = getColumnIndex(metaData, "PB_PRICE");

            //check if the modified uom qty is 0, if the qty is 0, remove it from UI
            if (!isAttributeApplicable(columnToValueMapping)) {
                Vector lineBeanDataVector = (Vector) lineBeanEpbTableModel.getDataModel().getDataVector().get(modelIndex);
                // Without an attribute matrix, an edited quantity that is null or zero deletes the
                // row instead of keeping an empty line.
                if (componentBindingSourceLineBean.getUomQty() == null || componentBindingSourceLineBean.getUomQty().compareTo(BigDecimalZERO) == 0) {
                    lineBeanDataVectors.remove(lineBeanDataVector);
                } else {
                    lineBeanDataVector.set(uomQtyIndex, componentBindingSourceLineBean.getUomQty());
                    lineBeanDataVector.set(uomIndex, componentBindingSourceLineBean.getUom());
                    lineBeanDataVector.set(uomRatioIndex, componentBindingSourceLineBean.getUomRatio());
                    lineBeanDataVector.set(stkQtyIndex, componentBindingSourceLineBean.getStkQty());
                    lineBeanDataVector.set(uomIdIndex, componentBindingSourceLineBean.getUomId());
                    lineBeanDataVector.set(listPriceIndex, componentBindingSourceLineBean.getListPrice());
                    lineBeanDataVector.set(discChrIndex, componentBindingSourceLineBean.getDiscChr());
                    lineBeanDataVector.set(discNumIndex, componentBindingSourceLineBean.getDiscNum());
                    lineBeanDataVector.set(netPriceIndex, componentBindingSourceLineBean.getNetPrice());
                    lineBeanDataVector.set(minPriceIndex, componentBindingSourceLineBean.getMinPrice());
                    lineBeanDataVector.set(pbCodeIndex, componentBindingSourceLineBean.getPbCode());
                    lineBeanDataVector.set(pbPriceIndex, componentBindingSourceLineBean.getPbPrice());
                    // The row is updated in place. Setting it back at modelIndex keeps the same
                    // position in the data vector.
                    lineBeanDataVectors.set(modelIndex, lineBeanDataVector);
                }

                // The rows are copied into a new vector before cleanUp, so restore receives a list
                // separate from the one the model held.
                Vector<java.util.Vector> newLneBeanDataVectors = new Vector<java.util.Vector>();
                if (lineBeanDataVectors != null) {
                    newLneBeanDataVectors.addAll(lineBeanDataVectors);
                }
                lineBeanEpbTableModel.cleanUp();
                lineBeanEpbTableModel.restore(metaData, newLneBeanDataVectors);
                String selectedStkId;

                // After restore, the first row with the edited stock id is selected again.
                // convertRowIndexToView maps the model row to its view position, since the table
                // may be sorted.
                for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                    selectedStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");
                    if (selectedStkId.equals(stkId)) {
                        // Column 0 is selected first so that the row selection below has a column
                        // to pair with.
                        selectedLineBeanTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        int viewIndex = selectedLineBeanTable.convertRowIndexToView(i);
                        selectedLineBeanTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                        break;
                    }
                }
            } else {

                // Only satisfied matrix cells are used. A cell outside this list counts as cleared
                // for pruning and is never added as a line.
                List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans();
                String uom = componentBindingSourceLineBean.getUom();
                BigDecimal uomRatio = componentBindingSourceLineBean.getUomRatio();
                String uomId = componentBindingSourceLineBean.getUomId();
                BigDecimal listPrice = componentBindingSourceLineBean.getListPrice();
                String discChr = componentBindingSourceLineBean.getDiscChr();
                BigDecimal discNum = componentBindingSourceLineBean.getDiscNum();
                BigDecimal netPrice = componentBindingSourceLineBean.getNetPrice();
                BigDecimal minPrice = componentBindingSourceLineBean.getMinPrice();
                String pbCode = componentBindingSourceLineBean.getPbCode();
                BigDecimal pbPrice = componentBindingSourceLineBean.getPbPrice();
                Iterator iter = lineBeanDataVectors.iterator();

                while (iter.hasNext()) {
                    Vector rowLineBeanDataVector = (Vector) iter.next();
                    String vectorStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? null : (String) rowLineBeanDataVector.get(stkIdIndex);
                    if (vectorStkId != null && vectorStkId.equals(stkId)) {
                        // Null and empty attributes are both turned into "*" on the row side and
                        // on the matrix side, so a row with no attribute still matches a matrix
                        // cell with no attribute. Both sides must use the same rule or the rows
                        // would never match.
                        String rowStkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                        String rowStkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                        String rowStkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr3Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr3Index);
                        String rowStkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr4Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr4Index);
                        String rowStkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr5Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr5Index);

                        String vectorAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null ? "" : (String) rowLineBeanDataVector.get(assortmentIdIndex);
                        // The assortment id and stkattr1 are read from the text fields. A null
                        // text is treated as "", so comparisons never fail on null.
                        String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                        String assrotStkattr1 = stkattr1TextField.getText() == null ? "" : stkattr1TextField.getText();
                        String assortmentType = getAssortmentType(assortmentId);

                        // assortment type A: keep lines of another assortment or with a different stkattr1
                        // assortment type B: keep lines of another assortment
                        // otherwise: delete the lines not applicable to the matrix
                        if ((isAssortmentInput && "A".equals(assortmentType)) && (!vectorAssortmentId.equals(assortmentId) || !rowStkattr1.equals(assrotStkattr1))) {
                            continue;
                        } else if ((isAssortmentInput && "B".equals(assortmentType)) && !vectorAssortmentId.equals(assortmentId)) {
                            continue;
                        }

                        // A row is kept when it matches any satisfied matrix cell on all five
                        // attributes. Every row with no matching cell is removed, so cells cleared
                        // in the matrix drop their lines.
                        boolean isFind = false;
                        for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {

                            String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "*" : attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                            String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "*" : attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                            String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "*" : attributeMatrixBean.getStkattr3().equals("") ? "*" : attributeMatrixBean.getStkattr3();
                            String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "*" : attributeMatrixBean.getStkattr4().equals("") ? "*" : attributeMatrixBean.getStkattr4();
                            String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "*" : attributeMatrixBean.getStkattr5().equals("") ? "*" : attributeMatrixBean.getStkattr5();

                            if (stkattr1.equals(rowStkattr1) && stkattr2.equals(rowStkattr2) && stkattr3.equals(rowStkattr3) && stkattr4.equals(rowStkattr4) && stkattr5.equals(rowStkattr5)) {
                                isFind = true;
                            }
                        }
                        if (!isFind) {
                            // The iterator's remove is used because rows are removed while walking
                            // lineBeanDataVectors. Calling remove on the vector itself would break
                            // the iteration.
                            iter.remove();
                        }
                    }
                }

                Vector<java.util.Vector> newLneBeanDataVector1s = new Vector<java.util.Vector>();
                if (lineBeanDataVectors != null && lineBeanDataVectors.size() > 0) {
                    newLneBeanDataVector1s.addAll(lineBeanDataVectors);
                }
                lineBeanEpbTableModel.cleanUp();
                lineBeanEpbTableModel.restore(metaData, newLneBeanDataVector1s);
                //After the deletion, take the restored data vector to further sync the attribute matrix with selected line bean table
                lineBeanDataVectors.clear();
                lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                Map<String, Integer> pluIdToCountMappings = new HashMap<String, Integer>();

                //count the lines per stock id, stkattr1, stkattr2 and assortment id
                for (Vector rowChangeQtyLineBeanDataVector : lineBeanDataVectors) {
                    String rowStkId = (rowChangeQtyLineBeanDataVector.get(stkIdIndex) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(stkIdIndex))) ? "*" : (String) rowChangeQtyLineBeanDataVector.get(stkIdIndex);
                    String rowStkattr1 = (rowChangeQtyLineBeanDataVector.get(stkattr1Index) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(stkattr1Index))) ? "*" : (String) rowChangeQtyLineBeanDataVector.get(stkattr1Index);
                    String rowStkattr2 = (rowChangeQtyLineBeanDataVector.get(stkattr2Index) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(stkattr2Index))) ? "*" : (String) rowChangeQtyLineBeanDataVector.get(stkattr2Index);
                    String rowAssortmentId = (rowChangeQtyLineBeanDataVector.get(assortmentIdIndex) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(assortmentIdIndex))) ? "" : (String) rowChangeQtyLineBeanDataVector.get(assortmentIdIndex);
                    // "\b" separates the parts so that joined values cannot run into each other
                    // and collide, as long as no value contains a backspace. An empty assortment
                    // id is kept as "", not "*".
                    String key = rowStkId + "\b" + rowStkattr1 + "\b" + rowStkattr2 + "\b" + rowAssortmentId;
                    if (pluIdToCountMappings.containsKey(key)) {
                        int count = pluIdToCountMappings.get(key).intValue();
                        pluIdToCountMappings.put(key, count + 1);
                    } else {
                        pluIdToCountMappings.put(key, 1);
                    }
                }

                // An empty matrix adds or updates nothing, so only the pruning above applies.
                if (!attributeMatrixBeans.isEmpty()) {
                    for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                        String assortmentType = getAssortmentType(assortmentIdTextField.getText());
                        if (isAssortmentInput && "A".equals(assortmentType)) {
                            // For assortment type A, a blank or "0" assortment quantity means no
                            // lines are built or updated from the matrix for this pass.
                            if ((assortQtyTextField.getText() == null || "".equals(assortQtyTextField.getText()) || "0".equals(assortQtyTextField.getText()))) {
                                continue;
                            }
                        }
                        // The -1 default for the cell and the -2 default for the row differ, so a
                        // cell and a row that both lack a rec key never match on rec key. They
                        // fall through to the attribute comparison instead.
                        BigDecimal recKey = attributeMatrixBean.getRecKey() == null ? new BigDecimal("-1") : attributeMatrixBean.getRecKey();
                        String attributeStkattr1 = attributeMatrixBean.getStkattr1() == null || attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                        String attributeStkattr2 = attributeMatrixBean.getStkattr2() == null || attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                        String attributeAssortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                        boolean isFind = false;
                        for (Vector rowLineBeanDataVector : lineBeanDataVectors) {
                            BigDecimal rowRecKey = rowLineBeanDataVector.get(recKeyIndex) == null ? new BigDecimal("-2") : (BigDecimal) rowLineBeanDataVector.get(recKeyIndex);
                            String rowStkId = (rowLineBeanDataVector.get(stkIdIndex) == null || "".equals((String) rowLineBeanDataVector.get(stkIdIndex))) ? "*" : (String) rowLineBeanDataVector.get(stkIdIndex);
                            // A cell matched by rec key always takes the edited unit of measure.
                            // Prices are copied only when plupriceSetId is not "Y", because in
                            // that mode each line keeps its own prices.
                            if (recKey.compareTo(rowRecKey) == 0) {
                                isFind = true;
                                rowLineBeanDataVector.set(uomIndex, uom);
                                rowLineBeanDataVector.set(uomRatioIndex, uomRatio);
                                rowLineBeanDataVector.set(uomIdIndex, uomId);
                                if (!"Y".equals(plupriceSetId)) {
                                    rowLineBeanDataVector.set(listPriceIndex, listPrice);
                                    rowLineBeanDataVector.set(discChrIndex, discChr);
                                    rowLineBeanDataVector.set(discNumIndex, discNum);
                                    rowLineBeanDataVector.set(netPriceIndex, netPrice);
                                    rowLineBeanDataVector.set(minPriceIndex, minPrice);

                                }
                                String key = rowStkId + "\b" + attributeStkattr1 + "\b" + attributeStkattr2 + "\b" + attributeAssortmentId;
                                int lineCount = pluIdToCountMappings.get(key) == null ? 0 : pluIdToCountMappings.get(key).intValue();

                                // The quantity is overwritten only when exactly one row carries
                                // this stock, attribute and assortment key. With several such rows
                                // the single matrix quantity cannot be split, so the existing
                                // quantities are left as they are.
                                if (lineCount == 1) {
                                    // For assortment type A, the cell quantity is a ratio
                                    // multiplied by the assortment quantity. For example, a cell
                                    // of 2 with an assortment quantity of 3 gives uomQty 6, and
                                    // with uomRatio 12 gives stkQty 72. A blank assortment
                                    // quantity multiplies by zero. A non-numeric one throws and is
                                    // reported by the catch below.
                                    BigDecimal assignedQty = (isAssortmentInput && "A".equals(assortmentType)) ? new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(assortQtyTextField.getText() != null && !"".equals(assortQtyTextField.getText()) ? new BigDecimal(assortQtyTextField.getText()) : BigDecimalZERO) : new BigDecimal(attributeMatrixBean.getQuantity().toString());
                                    rowLineBeanDataVector.set(uomQtyIndex, assignedQty);
                                    rowLineBeanDataVector.set(stkQtyIndex, assignedQty.multiply(uomRatio));

                                }

                                // The rec key is a row identity, so once it matches, the attribute
                                // comparison below is not needed for this row.
                                continue;
                            } else {
                                String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "*" : attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                                String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "*" : attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                                String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "*" : attributeMatrixBean.getStkattr3().equals("") ? "*" : attributeMatrixBean.getStkattr3();
                                String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "*" : attributeMatrixBean.getStkattr4().equals("") ? "*" : attributeMatrixBean.getStkattr4();
                                String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "*" : attributeMatrixBean.getStkattr5().equals("") ? "*" : attributeMatrixBean.getStkattr5();

                                String rowStkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                                String rowStkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                                String rowStkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr3Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr3Index);
                                String rowStkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr4Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr4Index);
                                String rowStkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr5Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr5Index);
                                String rowAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null ? "" : (String) rowLineBeanDataVector.get(assortmentIdIndex);

                                // This is the fallback for rows without a matching rec key, such
                                // as lines added in this dialog. It matches on stock id, all five
                                // attributes and assortment id. pbCode and pbPrice are copied here
                                // but not in the rec key branch.
                                if (stkId.equals(rowStkId) && stkattr1.equals(rowStkattr1) && stkattr2.equals(rowStkattr2) && stkattr3.equals(rowStkattr3) && stkattr4.equals(rowStkattr4) && stkattr5.equals(rowStkattr5) && attributeAssortmentId.equals(rowAssortmentId)) {
                                    isFind = true;
                                    if (!"Y".equals(plupriceSetId)) {
                                        rowLineBeanDataVector.set(listPriceIndex, listPrice);
                                        rowLineBeanDataVector.set(discChrIndex, discChr);
                                        rowLineBeanDataVector.set(discNumIndex, discNum);
                                        rowLineBeanDataVector.set(netPriceIndex, netPrice);
                                        rowLineBeanDataVector.set(minPriceIndex, minPrice);
                                        rowLineBeanDataVector.set(pbCodeIndex, pbCode);
                                        rowLineBeanDataVector.set(pbPriceIndex, pbPrice);

                                    }
                                    String key = rowStkId + "\b" + rowStkattr1 + "\b" + rowStkattr2 + "\b" + attributeAssortmentId;
                                    int lineCount = pluIdToCountMappings.get(key) == null ? 0 : pluIdToCountMappings.get(key).intValue();
                                    // This uses "<= 1", where the rec key branch uses "== 1". Here
                                    // the unit of measure is also replaced only when the row is
                                    // unique for its key.
                                    if (lineCount <= 1) {
                                        rowLineBeanDataVector.set(uomIndex, uom);
                                        rowLineBeanDataVector.set(uomRatioIndex, uomRatio);
                                        rowLineBeanDataVector.set(uomIdIndex, uomId);

                                        BigDecimal assignedQty = (isAssortmentInput && "A".equals(assortmentType)) ? new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(assortQtyTextField.getText() != null && !"".equals(assortQtyTextField.getText()) ? new BigDecimal(assortQtyTextField.getText()) : BigDecimalZERO) : new BigDecimal(attributeMatrixBean.getQuantity().toString());
                                        rowLineBeanDataVector.set(uomQtyIndex, assignedQty);
                                        rowLineBeanDataVector.set(stkQtyIndex, assignedQty.multiply(uomRatio));

                                    }

                                }
                            }
                        }
                        // A satisfied cell with no matching row becomes a new line. Descriptive
                        // fields are copied from the row being modified, and attribute ids are
                        // copied from that row too.
                        if (!isFind) {
                            LineBean newLineBean = new LineBean();
                            newLineBean.setUom(uom);
                            newLineBean.setUomRatio(uomRatio);
                            newLineBean.setUomId(uomId);
                            newLineBean.setRecKey(attributeMatrixBean.getRecKey());
                            newLineBean.setStkattr1(attributeMatrixBean.getStkattr1());
                            newLineBean.setStkattr1Id(stkattr1Id);
                            newLineBean.setStkattr2(attributeMatrixBean.getStkattr2());
                            newLineBean.setStkattr2Id(stkattr2Id);
                            newLineBean.setStkattr3(attributeMatrixBean.getStkattr3());
                            newLineBean.setStkattr3Id(stkattr3Id);
                            newLineBean.setStkattr4(attributeMatrixBean.getStkattr4());
                            newLineBean.setStkattr4Id(stkattr4Id);
                            newLineBean.setStkattr5(attributeMatrixBean.getStkattr5());
                            newLineBean.setStkattr5Id(stkattr5Id);

                            BigDecimal assignedQty = (isAssortmentInput && "A".equals(assortmentType)) ? new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(assortQtyTextField.getText() != null && !"".equals(assortQtyTextField.getText()) ? new BigDecimal(assortQtyTextField.getText()) : BigDecimalZERO) : new BigDecimal(attributeMatrixBean.getQuantity().toString());


                            newLineBean.setUomQty(assignedQty);
                            newLineBean.setStkQty(assignedQty.multiply(uomRatio));

                            // A LINE_TYPE value in the mapping must be a Character, or this cast
                            // throws.
                            Character lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : (Character) columnToValueMapping.get("LINE_TYPE");
                            // With plupriceSetId "Y", a new line is priced for its own attribute
                            // combination, line type and quantity, and the line type defaults to
                            // "S". Otherwise it inherits the edited line's prices.
                            if ("Y".equals(plupriceSetId)) {
                                SellingPriceBean pluSellingPriceBean = bringUpPricesForPlu(stkId, lineType == null ? "S" : lineType.toString(), attributeMatrixBean.getStkattr1(), attributeMatrixBean.getStkattr2(), attributeMatrixBean.getStkattr3(), attributeMatrixBean.getStkattr4(), attributeMatrixBean.getStkattr5(), assignedQty, uom, uomRatio, assignedQty.multiply(uomRatio));
                                newLineBean.setListPrice(pluSellingPriceBean.getListPrice());
                                newLineBean.setDiscChr(pluSellingPriceBean.getDiscChar());
                                newLineBean.setDiscNum(pluSellingPriceBean.getDiscNum());
                                newLineBean.setNetPrice(pluSellingPriceBean.getNetPrice());
                                newLineBean.setMinPrice(pluSellingPriceBean.getMinPrice());
                                newLineBean.setPbCode(pluSellingPriceBean.getPbCode());
                                newLineBean.setPbPrice(pluSellingPriceBean.getPbPrice());
                            } else {
                                newLineBean.setListPrice(listPrice);
                                newLineBean.setDiscChr(discChr);
                                newLineBean.setDiscNum(discNum);
                                newLineBean.setNetPrice(netPrice);
                                newLineBean.setMinPrice(minPrice);
                                newLineBean.setPbCode(pbCode);
                                newLineBean.setPbPrice(pbPrice);
                            }
                            newLineBean.setStkId(stkId);
                            // Null attributes are passed to getPluId as empty strings, not "*";
                            // the "*" form is used only for comparisons in this method.
                            String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                            String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                            String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                            String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                            String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();
                            String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            newLineBean.setPluId(pluId);
                            newLineBean.setModel(columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL"));
                            newLineBean.setName(columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME"));
                            newLineBean.setLineType(lineType);
                            newLineBean.setUnitWeightUom(columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? null : (String) columnToValueMapping.get("UNIT_WEIGHT_UOM"));
                            newLineBean.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? null : (BigDecimal) columnToValueMapping.get("UNIT_WEIGHT"));
                            newLineBean.setVolumn(columnToValueMapping.get("VOLUMN") == null ? null : (BigDecimal) columnToValueMapping.get("VOLUMN"));
                            newLineBean.setAssortmentId(componentBindingSourceLineBean.getAssortmentId());
                            // The retail price is looked up for a quantity of one at the header's
                            // docDate. A null net price is stored as zero.
                            SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, newLineBean.getPluId(), newLineBean.getStkId(), newLineBean.getStkattr1(), newLineBean.getStkattr2(), newLineBean.getStkattr3(), newLineBean.getStkattr4(), newLineBean.getStkattr5(), BigDecimal.ONE, (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"));
                            newLineBean.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());
                            Vector newLineBeanDataVector = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, newLineBean);
                            lineBeanDataVectors.add(newLineBeanDataVector);
                        }
                    }

                    Vector<java.util.Vector> newLneBeanDataVectors = new Vector<java.util.Vector>();
                    if (lineBeanDataVectors != null) {
                        newLneBeanDataVectors.addAll(lineBeanDataVectors);
                    }
                    lineBeanEpbTableModel.cleanUp();
                    lineBeanEpbTableModel.restore(metaData, newLneBeanDataVectors);

                    for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                        String selectedStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");

                        String selectedStkattr1 = lineBeanColumnToValueMapping.get("STKATTR1") == null ? "*" : "".equals((String) lineBeanColumnToValueMapping.get("STKATTR1")) ? "*" : (String) lineBeanColumnToValueMapping.get("STKATTR1");
                        String selectedAssortmentId = lineBeanColumnToValueMapping.get("ASSORTMENT_ID") == null ? "" : (String) lineBeanColumnToValueMapping.get("ASSORTMENT_ID");
                        String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                        String stkattr1 = stkattr1TextField.getText() == null ? "*" : "".equals(stkattr1TextField.getText()) ? "*" : stkattr1TextField.getText();
                        String assortmentType = getAssortmentType(assortmentId);
                        // The row selected again is the first one of this stock that belongs to
                        // the current view. Without assortment input, stock id alone decides. For
                        // type A the assortment id and stkattr1 must also match, and for type B
                        // the assortment id must match.
                        if (selectedStkId.equals(stkId) && (!isAssortmentInput || ((isAssortmentInput && "A".equals(assortmentType)) && selectedStkattr1.equals(stkattr1) && selectedAssortmentId.equals(assortmentId)) || (isAssortmentInput && "B".equals(assortmentType) && selectedAssortmentId.equals(assortmentId)))) {
                            selectedLineBeanTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                            int viewIndex = selectedLineBeanTable.convertRowIndexToView(i);
                            selectedLineBeanTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                            break;
                        }
                    }
                }
            }
            // Totals are recalculated on both paths, including when a row was deleted.
            afterModifiedAndCalculateTotals();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
