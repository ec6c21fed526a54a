package com.solrolin.app.ssn.ui;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class SSN extends JInternalFrame implements EpbApplication {

  private String plupriceSetId = "N";
  private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
  public JXDatePicker docDateDatePicker;
  public JTextField suppIdTextField;

  /**
   * Reacts to one edited cell of a document line: fills the fields that depend on it, writes the
   * whole row back with table.setRow, and for edits that touch quantity, price or item,
   * recalculates totals. Any Throwable is logged and shown to the user instead of being rethrown,
   * so a failed lookup leaves the row as it was before the edit.
   */
  private void doColumnUpdated(int row, String column, Object newValue, Map<String, Object> columnToValueMapping, EpbTableModel table) {
    try {
      // Works on a copy of the row, so the caller's map is never changed and the table only sees
      // the edit once setRow is called.
      columnToValueMapping = new HashMap(columnToValueMapping);

      if ("ACC_ID".equals(column)) {
        // acc id
        columnToValueMapping.put("ACC_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DEPT_ID".equals(column)) {
        columnToValueMapping.put("DEPT_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DISC_CHR".equals(column)) {
        // The discount number is computed from DISC_CHR before the net price, because the net
        // price calculation reads DISC_NUM from the map.
        BigDecimal discNum = this.getDiscNum(columnToValueMapping);
        columnToValueMapping.put("DISC_NUM", discNum);
        BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
        columnToValueMapping.put("NET_PRICE", netPrice);
        table.setRow(row, columnToValueMapping);
        // Totals are recalculated only after setRow, so they read the updated row.
        calculateTotals();
        return;
      } else if ("DLYCODE_ID".equals(column)) {
        columnToValueMapping.put("DLYCODE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DLYTYPE_ID".equals(column)) {
        columnToValueMapping.put("DLYTYPE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("DLYZONE_ID".equals(column)) {
        columnToValueMapping.put("DLYZONE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("HS_ID".equals(column)) {
        columnToValueMapping.put("HS_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("ASSORTMENT_ID".equals(column)) {
        columnToValueMapping.put("ASSORTMENT_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("LINE_TYPE".equals(column)) {
        //when the line type is changed, reset the following data
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
        columnToValueMapping.put("PLU_ID", null);
        columnToValueMapping.put("STK_ID", null);
        columnToValueMapping.put("MODEL", null);
        // For line types "T" and "M" the typed description in NAME survives a line type change;
        // for any other type it is cleared with the item.
        if (!"T".equals(lineType) && !"M".equals(lineType)) {
          columnToValueMapping.put("NAME", null);
        }

        columnToValueMapping.put("UOM", null);
        columnToValueMapping.put("UOM_ID", null);
        columnToValueMapping.put("UNIT_WEIGHT_UOM", null);

        columnToValueMapping.put("STKATTR1_ID", null);
        columnToValueMapping.put("STKATTR2_ID", null);
        columnToValueMapping.put("STKATTR3_ID", null);
        columnToValueMapping.put("STKATTR4_ID", null);
        columnToValueMapping.put("STKATTR5_ID", null);

        columnToValueMapping.put("STKATTR1", null);
        columnToValueMapping.put("STKATTR2", null);
        columnToValueMapping.put("STKATTR3", null);
        columnToValueMapping.put("STKATTR4", null);
        columnToValueMapping.put("STKATTR5", null);
        // Quantities and ratio go back to 1 and weight and volume to 0, so a line with no item
        // still has usable numbers, for example 1 unit times a ratio of 1 gives a stock quantity
        // of 1.
        columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
        columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
        columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
        columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
        columnToValueMapping.put("VOLUMN", new BigDecimal("0"));

        // HS_ID and PB_CODE are reset to an empty string, while the account, tax and price book
        // price fields are reset to null.
        columnToValueMapping.put("HS_ID", "");
        columnToValueMapping.put("ACC_ID", null);
        columnToValueMapping.put("TAX_ID", null);
        columnToValueMapping.put("TAX_RATE", null);

        columnToValueMapping.put("PB_CODE", "");
        columnToValueMapping.put("PB_PRICE", null);
        // Called after the item fields are cleared, so the retail net price is worked out from the
        // reset row.
        this.getRetailNetPrice(columnToValueMapping);

        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("LIST_PRICE".equals(column)) {
        // A new list price keeps the current discount: the discount number is recomputed first and
        // then used for the net price.
        BigDecimal discNum = this.getDiscNum(columnToValueMapping);
        columnToValueMapping.put("DISC_NUM", discNum);
        BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
        columnToValueMapping.put("NET_PRICE", netPrice);
        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("NET_PRICE".equals(column)) {
        // update disc chr
        BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
        columnToValueMapping.put("DISC_NUM", discNum);
        // A null discount clears DISC_CHR as well, rather than writing "null%".
        String discChr = discNum == null ? null : discNum.toString() + "%";
        columnToValueMapping.put("DISC_CHR", discChr);
        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("PROJ_ID".equals(column)) {
        columnToValueMapping.put("PROJ_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STK_ID".equals(column)) {
        // A null STK_ID is passed to getStkmas as null.
        String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
        Stkmas stkmas = getStkmas(stkId);

        // Only a found item with a non-empty id fills the line; otherwise the else branch clears
        // the item fields.
        if (stkmas != null && (stkmas.getStkId() != null && !"".equals(stkmas.getStkId()))) {
          columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
          columnToValueMapping.put("NAME", stkmas.getName());
          columnToValueMapping.put("MODEL", stkmas.getModel());
          // PLU_ID is set to the stock id itself.
          columnToValueMapping.put("PLU_ID", stkmas.getStkId());

          // Attribute values are cleared, while the attribute ids come from the item; the
          // getStkattrNName calls after this branch fill in names from those ids.
          columnToValueMapping.put("STKATTR1", "");
          columnToValueMapping.put("STKATTR2", "");
          columnToValueMapping.put("STKATTR3", "");
          columnToValueMapping.put("STKATTR4", "");
          columnToValueMapping.put("STKATTR5", "");

          columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
          columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
          columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
          columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
          columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());

          columnToValueMapping.put("BRAND_ID", stkmas.getBrandId());
          columnToValueMapping.put("CAT1_ID", stkmas.getCat1Id());
          columnToValueMapping.put("CAT2_ID", stkmas.getCat2Id());
          columnToValueMapping.put("CAT3_ID", stkmas.getCat3Id());
          columnToValueMapping.put("CAT4_ID", stkmas.getCat4Id());
          columnToValueMapping.put("CAT5_ID", stkmas.getCat5Id());
          columnToValueMapping.put("CAT6_ID", stkmas.getCat6Id());
          columnToValueMapping.put("CAT7_ID", stkmas.getCat7Id());
          columnToValueMapping.put("CAT8_ID", stkmas.getCat8Id());

          columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
          // The weight is formatted with the line number format, the grouping commas are removed,
          // and the text is parsed back. This rounds the value to the line format's precision, so
          // for example 1,234.5678 could become 1234.57.
          columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
          columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());

          columnToValueMapping.put("UOM_ID", stkmas.getUomId());
          columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
          columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
          // If a purchase unit is set, the line uses it and converts with a ratio from the item's
          // base unit; otherwise the base unit is used and UOM_RATIO is left as it was.
          if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
            columnToValueMapping.put("UOM", stkmas.getPuomId());
            String orgId = applicationHomeVariable.getHomeOrgId();
            String uomId = stkmas.getUomId();
            String puomId = stkmas.getPuomId();
            columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getPuomId()));
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, puomId);
            columnToValueMapping.put("UOM_RATIO", uomRatio);

            // STK_QTY is recomputed here because UOM_RATIO has just changed.
            BigDecimal stkQty = this.getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
          } else {
            columnToValueMapping.put("UOM", stkmas.getUomId());
            columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
          }

          // Prices are fetched only after UOM, ratio and quantity are set, because getPrices reads
          // them from the row.
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
         columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          // PB_PRICE takes the list price here, not getPbPrice; the UOM branch below uses
          // getPbPrice.
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());


          // Account and tax come from the document date picker, so changing the date later does
          // not refresh lines that already exist.
          StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), docDateDatePicker.getDate());
          columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
          columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
          columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

          //Bring up the reference stock id
         
          
          String suppId = suppIdTextField.getText();
          // Rows are sorted by REC_KEY descending, so the first row taken below is the supplier
          // reference with the highest key for this item, organisation and supplier.
          List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(stkmas.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId));

          if (stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
            StkmasSupp stkmasSupp = stkmasSuppList.get(0);
            String refStkId = stkmasSupp.getStkIdSupp();
            columnToValueMapping.put("REF_STK_ID", refStkId);
          } else {
            // When no supplier reference exists, REF_STK_ID is set to an empty string rather than
            // null.
            columnToValueMapping.put("REF_STK_ID", "");
          }

          columnToValueMapping.put("HS_ID", stkmas.getHsId());
        } else {
          //If this is not an emtpy string from the previous stock id, try not to change the attribute pf the line type which is passed in                
          String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
          //stock ID is deleted, reset the line type to other than S if necessary
          if (!"T".equals(lineType)) {
            // When no stock item is found, every line type except "T" becomes "M", a free-text
            // line.
            columnToValueMapping.put("LINE_TYPE", "M");
          }

          columnToValueMapping.put("PLU_ID", "");

          columnToValueMapping.put("STKATTR1", "");
          columnToValueMapping.put("STKATTR2", "");
          columnToValueMapping.put("STKATTR3", "");
          columnToValueMapping.put("STKATTR4", "");
          columnToValueMapping.put("STKATTR5", "");

          columnToValueMapping.put("STKATTR1_ID", "");
          columnToValueMapping.put("STKATTR2_ID", "");
          columnToValueMapping.put("STKATTR3_ID", "");
          columnToValueMapping.put("STKATTR4_ID", "");
          columnToValueMapping.put("STKATTR5_ID", "");
          columnToValueMapping.put("REF_STK_ID", "");

          columnToValueMapping.put("BRAND_ID", "");
          columnToValueMapping.put("CAT1_ID", "");
          columnToValueMapping.put("CAT2_ID", "");
          columnToValueMapping.put("CAT3_ID", "");
          columnToValueMapping.put("CAT4_ID", "");
          columnToValueMapping.put("CAT5_ID", "");
          columnToValueMapping.put("CAT6_ID", "");
          columnToValueMapping.put("CAT7_ID", "");
          columnToValueMapping.put("CAT8_ID", "");

          columnToValueMapping.put("HS_ID", "");
          columnToValueMapping.put("ACC_ID", null);
          columnToValueMapping.put("TAX_ID", null);
          columnToValueMapping.put("TAX_RATE", null);
          columnToValueMapping.put("PB_CODE", "");
          columnToValueMapping.put("PB_PRICE", null);
        }

        // These run on both paths, so the attribute name columns follow the ids that were just set
        // or cleared.
        getStkattr1Name(columnToValueMapping);
        getStkattr2Name(columnToValueMapping);
        getStkattr3Name(columnToValueMapping);
        getStkattr4Name(columnToValueMapping);
        getStkattr5Name(columnToValueMapping);

        this.getRetailNetPrice(columnToValueMapping);

        table.setRow(row, columnToValueMapping);
        // The table is passed in here after the row has been written; the STORE_ID branch uses a
        // form of this call that takes only the row.
        bringUpRelatedInformationForDocumentLine(columnToValueMapping, table);
        this.calculateTotals();
        return;
      } else if ("NAME".equals(column)) {
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        // If a name is typed without a stock id, the line becomes free text: it is turned to "M"
        // unless it is "T", and PLU_ID is cleared.
        if ("".equals(stkId)) {
          //When the user input something in the name, but there is no stk_id input.          
          String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
          //stock ID is deleted, reset the line type to other than S if necessary
          if (!"T".equals(lineType)) {
            columnToValueMapping.put("LINE_TYPE", "M");
          }

          columnToValueMapping.put("PLU_ID", "");
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("STK_QTY".equals(column)) {

        // A quantity edit recomputes the ratio instead of the stock quantity; the UOM_QTY and
        // UOM_RATIO branches do the reverse.
        BigDecimal uomRatio = this.getUomRatio(columnToValueMapping);
        columnToValueMapping.put("UOM_RATIO", uomRatio);

        // The application setting is read on every edit. Prices are refreshed by quantity only
        // when it is "Y".
        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");

        if ("Y".equals(appSetting)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
        }

        table.setRow(row, columnToValueMapping);
        calculateTotals();
        return;
      } else if ("STORE_ID".equals(column)) {
        columnToValueMapping.put("STORE_NAME", newValue);
        table.setRow(row, columnToValueMapping);
        bringUpRelatedInformationForDocumentLine(columnToValueMapping);
        return;
      } else if ("UOM".equals(column)) {
        columnToValueMapping.put("UOM_NAME", newValue);

        // A unit change reloads the default ratio first and then the stock quantity. For example,
        // a ratio of 12 and a UOM quantity of 2 give a stock quantity of 24.
        BigDecimal uomRatio = this.getDefaultUomRatio(columnToValueMapping);
        columnToValueMapping.put("UOM_RATIO", uomRatio);

        BigDecimal stkQty = this.getStkQty(columnToValueMapping);
        columnToValueMapping.put("STK_QTY", stkQty);

        String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
        Stkmas stkmas = getStkmas(stkId);
        // Prices follow the unit only for items whose UomContFlg is "Y".
        if (stkmas != null && stkmas.getUomContFlg() != null && "Y".equals(stkmas.getUomContFlg().toString())) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("UOM_QTY".equals(column)) {
        BigDecimal stkQty = this.getStkQty(columnToValueMapping);
        columnToValueMapping.put("STK_QTY", stkQty);

        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");

        if ("Y".equals(appSetting)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("UOM_RATIO".equals(column)) {

        BigDecimal stkQty = this.getStkQty(columnToValueMapping);
        columnToValueMapping.put("STK_QTY", stkQty);

        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");

        if ("Y".equals(appSetting)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
        }

        table.setRow(row, columnToValueMapping);
        this.calculateTotals();
        return;
      } else if ("PLU_ID".equals(column)) {
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        // An empty PLU entry changes no item fields, but the attribute names, retail price, setRow
        // and totals steps still run.
        if (!"".equals(pluId)) {
          // The home location and the "Y" argument are passed in. The returned bean decides the
          // stock item and can give a different PLU id.
          PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
          if (pluBean != null && (pluBean.getStkId() != null && !"".equals(pluBean.getStkId()))) {
            Stkmas stkmas = getStkmas(pluBean.getStkId());
            // If the PLU's stock item is missing, the method returns before setRow, so the edit is
            // not written through this path.
            if (stkmas == null) {
              return;
            }
            // The result of this call is not used.
            EpbCommonQueryUtility.getSetting("DiscFormat");
            columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
            columnToValueMapping.put("MODEL", pluBean.getModel());
            // A non-empty replacement PLU id takes priority over the entered one, and a null PLU
            // id becomes an empty string.
            columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : (pluBean.getPluId() == null ? "" : pluBean.getPluId()));

            columnToValueMapping.put("STK_ID", pluBean.getStkId());
            columnToValueMapping.put("NAME", pluBean.getName());
            columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
            columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
            columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
            columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
            columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());

            columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
            columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
            columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
            columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
            columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
            columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
            columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
            columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
            columnToValueMapping.put("UOM_ID", pluBean.getUomId());
            columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
            columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
            if (pluBean.getPuomId() != null && !"".equals(pluBean.getPuomId())) {
              columnToValueMapping.put("UOM", pluBean.getPuomId());
              String orgId = applicationHomeVariable.getHomeOrgId();
              String stkId = pluBean.getStkId();
              String uomId = pluBean.getUomId();
              String puomId = pluBean.getPuomId();
              columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getPuomId()));
              BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, puomId);
              columnToValueMapping.put("UOM_RATIO", uomRatio);

              BigDecimal stkQty = this.getStkQty(columnToValueMapping);
              columnToValueMapping.put("STK_QTY", stkQty);
            } else {
              columnToValueMapping.put("UOM", pluBean.getUomId());
              columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
            }

            // Unlike the STK_ID branch, account and tax are set here before the prices are
            // fetched.
            StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, pluBean.getStkId(), docDateDatePicker.getDate());
            columnToValueMapping.put("ACC_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
            columnToValueMapping.put("TAX_ID", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
            columnToValueMapping.put("TAX_RATE", stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());

            PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
            columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
            columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
            columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
            columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
            columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
            columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());

            //Bring up the referrence stkId
        
            String suppId = suppIdTextField.getText();
            List<StkmasSupp> stkmasSuppList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC ", Arrays.asList(pluBean.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId));

            if (stkmasSuppList != null && !stkmasSuppList.isEmpty()) {
              StkmasSupp stkmasSupp = stkmasSuppList.get(0);
              String refStkId = stkmasSupp.getStkIdSupp();
              columnToValueMapping.put("REF_STK_ID", refStkId);
            } else {
              columnToValueMapping.put("REF_STK_ID", "");
            }
            // HS_ID is taken from the stock master, not from the PLU bean.
            columnToValueMapping.put("HS_ID", stkmas.getHsId());
          }
        }
        getStkattr1Name(columnToValueMapping);
        getStkattr2Name(columnToValueMapping);
        getStkattr3Name(columnToValueMapping);
        getStkattr4Name(columnToValueMapping);
        getStkattr5Name(columnToValueMapping);
        this.getRetailNetPrice(columnToValueMapping);

        table.setRow(row, columnToValueMapping);
        bringUpRelatedInformationForDocumentLine(columnToValueMapping, table);
        this.calculateTotals();
        return;
      } else if ("STKATTR1".equals(column)) {
        // plupriceSetId starts as "N", and nothing shown sets it. With "Y", attribute edits
        // refresh prices because prices can vary by attribute.
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr1Name(columnToValueMapping);
        // After an attribute edit, a PLU id matching the new combination is looked up; totals are
        // not recalculated here.
        this.bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR2".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr2Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR3".equals(column) || "STKATTR3_ID".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr3Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR4".equals(column) || "STKATTR4_ID".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr4Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      } else if ("STKATTR5".equals(column) || "STKATTR5_ID".equals(column)) {
        if ("Y".equals(plupriceSetId)) {
          PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
          columnToValueMapping.put("PB_PRICE", purchasePriceBean.getListPrice());
          this.getRetailNetPrice(columnToValueMapping);
        }
        getStkattr5Name(columnToValueMapping);
        bringUpPluId(columnToValueMapping);
        table.setRow(row, columnToValueMapping);
        return;
      }
    } catch (Throwable throwable) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }


}
