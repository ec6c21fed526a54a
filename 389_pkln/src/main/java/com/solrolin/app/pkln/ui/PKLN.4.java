package com.solrolin.app.pkln.ui;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class PKLN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable pkldtlTable;
    public JTable pkllineTable;
    
    /**
     * This handles a single edited cell on a packing line row. CARTON pulls the dimensions and
     * volume from the package master, and any measure change recomputes the volume. Errors are
     * logged and shown to the user rather than thrown.
     */
    private void doColumnUpdatedForPklline(int row, String columnName, Object changingValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel EPBTABLEMODEL_PKLINE_TABLE = (EpbTableModel) pkllineTable.getModel();
            // The edits go into a copy of the row map, and only setRow pushes them to the table. A
            // branch that never calls setRow leaves the row untouched.
            final Map<String, Object> COLUMNNAME_TO_VALUE_MAPPING_PKLINE = new HashMap<String, Object>(currentColumnToValueMapping);
            
            if ("CARTON".equals(columnName)){
                // A missing carton becomes an empty string, so the lookup below runs only for a
                // non-blank package id.
                String cartonId = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("CARTON") == null ? "" : COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("CARTON").toString();
                if (cartonId != null && ! "".equals(cartonId.trim())){
                    final String SQL = "SELECT * FROM WHPACKAGE WHERE WHPACKAGE_ID = ?" ;
                    Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(Whpackage.class, SQL,  Arrays.asList(new Object[]{cartonId}));

                    // If no package matches, the row is not written back, and the measures and
                    // volume keep their old values.
                    if (whpackage != null){
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("MEASURE_L", whpackage.getPackL());
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("MEASURE_H", whpackage.getPackH());
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("MEASURE_W", whpackage.getPackW());
                        COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", whpackage.getVolumn());
                        EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
                    }                
                }          
            }else if ("MEASURE_L".equals(columnName)){
                // A measure counts only when its cell already holds a BigDecimal; any other value,
                // including null or text, makes it zero, so the volume becomes zero. Commas are
                // stripped before parsing, so a value whose text reads 1,200 parses as 1200.
                final BigDecimal L = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal H = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal W = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                
                // Volume is length times height times width, e.g. 10 x 20 x 30 gives 6000. It is
                // formatted with the shared line number format and parsed back, so the stored
                // value carries that format's rounding.
                final BigDecimal volume = L.multiply(H).multiply(W);
                // The formatted text is parsed without stripping commas, unlike the measures
                // above, so a volume the format prints with a grouping separator will fail to
                // parse. The exception is then caught below and shown to the user.
                COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(volume))); 
                EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
            }else if ("MEASURE_H".equals(columnName)){
                // This branch does the same work as the MEASURE_L branch, so the volume is
                // recomputed from all three measures whichever one changed.
                final BigDecimal L = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal H = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal W = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W").toString().replaceAll(",", "")) : new BigDecimal("0"); 

                final BigDecimal volume = L.multiply(H).multiply(W);
                COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(volume))); 
                EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
            }else if ("MEASURE_W".equals(columnName)){
                // This branch also repeats the MEASURE_L calculation. Any change to the volume
                // rule has to be made in all three branches.
                final BigDecimal L = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_L").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal H = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_H").toString().replaceAll(",", "")) : new BigDecimal("0"); 
                final BigDecimal W = COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W") instanceof BigDecimal ? new BigDecimal (COLUMNNAME_TO_VALUE_MAPPING_PKLINE.get("MEASURE_W").toString().replaceAll(",", "")) : new BigDecimal("0"); 

                final BigDecimal volume = L.multiply(H).multiply(W);
                COLUMNNAME_TO_VALUE_MAPPING_PKLINE.put("VOLUMN", new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(volume))); 
                EPBTABLEMODEL_PKLINE_TABLE.setRow(row, COLUMNNAME_TO_VALUE_MAPPING_PKLINE);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This resolves the detail table's model and hands it to the overload below, which lets that
     * logic run against any EpbTableModel.
     */
    private void doColumnUpdatedForPkldtl(int row, String columnName, Object changingValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel EPBTABLEMODEL_PKLDTL_TABLE = (EpbTableModel) pkldtlTable.getModel();
            doColumnUpdatedForPkldtl(row, columnName, changingValue, currentColumnToValueMapping, EPBTABLEMODEL_PKLDTL_TABLE);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This applies the side effects of editing one column on a detail row. It works on a copy of
     * the row map and writes the copy back with setRow, and other columns are ignored.
     */
    private void doColumnUpdatedForPkldtl(int row, String columnName, Object changingValue, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            final Map<String, Object> COLUMNNAME_TO_VALUE_MAPPING = new HashMap<String, Object>(currentColumnToValueMapping);
            
            // Changing the line type resets every item-related field. Quantities and the ratio go
            // back to 1, weight and volume go to 0, and the attributes are cleared, so no leftover
            // item data remains for the new type.
            if ("LINE_TYPE".equals(columnName)) {
                COLUMNNAME_TO_VALUE_MAPPING.put("PLU_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("MODEL", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("NAME", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT_UOM", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_QTY", new BigDecimal("1"));
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", new BigDecimal("1"));
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", new BigDecimal("1"));
                COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT", new BigDecimal("0"));
                COLUMNNAME_TO_VALUE_MAPPING.put("VOLUMN", new BigDecimal("0"));
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", null);
                COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", null);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STK_ID".equals(columnName)) {
                // NAME is filled with the typed value first, in case the lookup below uses it. It
                // is overwritten whichever way the lookup goes.
                COLUMNNAME_TO_VALUE_MAPPING.put("NAME", changingValue);
                final Stkmas STKMAS = getStkmas(COLUMNNAME_TO_VALUE_MAPPING);
                // When no stock item matches, the line becomes type "M" and the item-derived
                // fields are blanked. MODEL, UOM and the quantities are not reset here.
                if (STKMAS == null || STKMAS.getStkId() == null || "".equals(STKMAS.getStkId())) {
                    COLUMNNAME_TO_VALUE_MAPPING.put("LINE_TYPE", "M");
                    COLUMNNAME_TO_VALUE_MAPPING.put("NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("PLU_ID", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_NAME", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_NAME", "");
                } else {
                    COLUMNNAME_TO_VALUE_MAPPING.put("NAME", STKMAS.getName());
                    // getLineType is called with no null check, so an item with no line type
                    // throws here, and the whole edit is abandoned by the catch below.
                    COLUMNNAME_TO_VALUE_MAPPING.put("LINE_TYPE", STKMAS.getLineType().toString());
                    COLUMNNAME_TO_VALUE_MAPPING.put("MODEL", STKMAS.getModel());
                    COLUMNNAME_TO_VALUE_MAPPING.put("PLU_ID", STKMAS.getStkId());
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", ""); 
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", "");
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", "");
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", STKMAS.getStkattr1Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", STKMAS.getStkattr2Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", STKMAS.getStkattr3Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", STKMAS.getStkattr4Id());
                    COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", STKMAS.getStkattr5Id());
                    
                    COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT", STKMAS.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(STKMAS.getUnitWeight()).replaceAll(",", "")));
                    COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT_UOM", STKMAS.getUnitWeightUom());
                    COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID", STKMAS.getUomId());
                    COLUMNNAME_TO_VALUE_MAPPING.put("VOLUMN", STKMAS.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(STKMAS.getVolumn()).replaceAll(",", "")));
                    COLUMNNAME_TO_VALUE_MAPPING.put("PACK_QTY", STKMAS.getPackQty() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(STKMAS.getPackQty()).replaceAll(",", "")));
                    
                    // When a sales UOM is set it becomes the line's UOM, and the ratio is looked
                    // up from the base UOM to the sales UOM. Without one, the base UOM is used and
                    // the existing ratio is kept.
                    if (STKMAS.getSuomId() != null && ! "".equals(STKMAS.getSuomId())) {                        
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM", STKMAS.getSuomId());
                        final String ORG_ID = applicationHomeVariable.getHomeOrgId();
                        final String STK_ID = STKMAS.getStkId();
                        final String UOM_ID = STKMAS.getUomId();
                        final String TO_UOM = STKMAS.getSuomId();
                        
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(STKMAS.getSuomId())); 
                        final BigDecimal UOM_RATIO = EpbCommonQueryUtility.getUomRatio(ORG_ID,STK_ID,UOM_ID,TO_UOM);
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO); 
                        // The result of getStkQty is discarded here, so STK_QTY is written only if
                        // getStkQty updates the map itself.
                        getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                    } else {
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM", STKMAS.getUomId()); 
                        COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(STKMAS.getUomId())); 
                    }
                } 
                
                // The attribute names are looked up again after either branch, so they match the
                // IDs now in the map, even the blanked ones.
                getStkattr1Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr2Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr3Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr4Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr5Name(COLUMNNAME_TO_VALUE_MAPPING);
                
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);

                // This runs after setRow, so any further lookups see the row as already updated.
                bringUpRelatedInformationForDocumentDtl(COLUMNNAME_TO_VALUE_MAPPING, epbTableModel);
            } else if ("UOM".equals(columnName)) {
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", changingValue);
                // Choosing a new UOM resets the ratio to its default, and the stock quantity is
                // then derived from it. The ratio has to be set first, because getStkQty reads it
                // from the map.
                final BigDecimal UOM_RATIO = getDefaultUomRatio(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO);
                final BigDecimal STK_QTY = getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", STK_QTY);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("UOM_QTY".equals(columnName)) {
                final BigDecimal STK_QTY = getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", STK_QTY);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("UOM_RATIO".equals(columnName)) {
                final BigDecimal STK_QTY = getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("STK_QTY", STK_QTY);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STK_QTY".equals(columnName)) {
                // Editing the stock quantity changes the ratio rather than the UOM quantity, which
                // keeps the three values consistent.
                final BigDecimal UOM_RATIO = getUomRatio(COLUMNNAME_TO_VALUE_MAPPING);
                COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("PLU_ID".equals(columnName)) {
                // A non-string PLU_ID value would throw a ClassCastException here, which the catch
                // below handles.
                final String plu_id = COLUMNNAME_TO_VALUE_MAPPING.get("PLU_ID") == null ? "" : (String) COLUMNNAME_TO_VALUE_MAPPING.get("PLU_ID");

                if(!"".equals(plu_id))
                {
                    System.out.println("----------plu id:" +plu_id );
                  
                   // The flag passed to the PLU lookup is the inverse of the attrValidate setting:
                   // "N" when the setting is "Y", and "Y" otherwise, including when the setting is
                   // unset.
                   String check = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate")) ? "N" : "Y";
                   System.out.println("----------set flg:" +check );
                   
                   PluBean pluBean = new PluBean();
                   pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), plu_id, check);
                    
                   // When no PLU resolves to a stock id, the row is still written back with only
                   // the attribute names refreshed, and the typed PLU_ID is kept.
                   if(pluBean != null && pluBean.getStkId() != null && ! "".equals(pluBean.getStkId())){ 
                       
                     // The DiscFormat setting is read but its value is not used.
                     EpbCommonQueryUtility.getSetting("DiscFormat");
                     
                     COLUMNNAME_TO_VALUE_MAPPING.put("LINE_TYPE", pluBean.getLineType().toString());
                     COLUMNNAME_TO_VALUE_MAPPING.put("MODEL", pluBean.getModel());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STK_ID", pluBean.getStkId());
                     
                     COLUMNNAME_TO_VALUE_MAPPING.put("NAME", pluBean.getName());
                     
                     
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1", pluBean.getStkattr1()); 
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2", pluBean.getStkattr2());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3", pluBean.getStkattr3());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4", pluBean.getStkattr4());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5", pluBean.getStkattr5());
                    
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR1_ID", pluBean.getStkattr1Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR2_ID", pluBean.getStkattr2Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR3_ID", pluBean.getStkattr3Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR4_ID", pluBean.getStkattr4Id());
                     COLUMNNAME_TO_VALUE_MAPPING.put("STKATTR5_ID", pluBean.getStkattr5Id());
                    
                     COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                     COLUMNNAME_TO_VALUE_MAPPING.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                     COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID", pluBean.getUomId());
                     COLUMNNAME_TO_VALUE_MAPPING.put("UOM_ID_NAME", getUomName(pluBean.getUomId())); 
                     COLUMNNAME_TO_VALUE_MAPPING.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                     // PACK_QTY is always 0 on a PLU entry, while an STK_ID entry takes it from
                     // the stock master.
                     COLUMNNAME_TO_VALUE_MAPPING.put("PACK_QTY",  new BigDecimal("0"));
                    
                     if (pluBean.getSuomId() != null && ! "".equals(pluBean.getSuomId())) {                        
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM", pluBean.getSuomId());
                         final String ORG_ID = applicationHomeVariable.getHomeOrgId();
                         final String STK_ID = pluBean.getStkId();
                         final String UOM_ID = pluBean.getUomId();
                         final String TO_UOM = pluBean.getSuomId();
                        
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(pluBean.getSuomId())); 
                         final BigDecimal UOM_RATIO = EpbCommonQueryUtility.getUomRatio(ORG_ID,STK_ID,UOM_ID,TO_UOM);
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM_RATIO", UOM_RATIO); 
                         getStkQty(COLUMNNAME_TO_VALUE_MAPPING);
                     } else {
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM", pluBean.getUomId());
                         COLUMNNAME_TO_VALUE_MAPPING.put("UOM_NAME", getUomName(pluBean.getUomId())); 
                     }
                    }  
               }

                
                getStkattr1Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr2Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr3Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr4Name(COLUMNNAME_TO_VALUE_MAPPING);
                getStkattr5Name(COLUMNNAME_TO_VALUE_MAPPING);

                
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);

                bringUpRelatedInformationForDocumentDtl(COLUMNNAME_TO_VALUE_MAPPING, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(COLUMNNAME_TO_VALUE_MAPPING);
                 epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(COLUMNNAME_TO_VALUE_MAPPING);
                epbTableModel.setRow(row, COLUMNNAME_TO_VALUE_MAPPING);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * This loads the packing lines for the selected header. It does nothing unless the header's
     * REC_KEY is a BigDecimal. The table is cleared before the SQL is built, so a null SQL leaves
     * it empty.
     */
    private void doFactualQueryForPklline(Map<String, Object> referenceColumnToValueMapping) {
                
        try {
            final BigDecimal MAS_REC_KEY = referenceColumnToValueMapping == null ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (MAS_REC_KEY == null) {
                return;
            }

            final EpbTableModel EPBTABLEMODEL = (EpbTableModel) pkllineTable.getModel();
            EPBTABLEMODEL.cleanUp();

            // LOC_ID is selected twice, the second time as LOC_NAME, so the model has a column to
            // show a location name in. Rows are sorted by line number, then by REC_KEY.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("PKLLINE"
                    , new String[]{"LINE_NO", "LINE_NAME", "CONTAINER", "PALLET_NO", "CARTON", "GROSS_WT", "WT_UOM", "VOLUMN", "MEASURE_H", "MEASURE_L", "MEASURE_W", "LWH_UOM", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "NET_WT", "CHARGE_AMT", "LINE_TOTAL_QTY", "PKL_START_TIME", "PKL_END_TIME", "ORI_REC_KEY", "LOC_ID", "LOC_ID AS LOC_NAME", "CREATE_DATE", "CREATE_USER_ID", "TRUCKNOTE_LOC_ID", "TRUCKNOTE_DOC_ID", "TRUCKNOTE_REC_KEY", "TRUCKNOTE_LINE_REC_KEY"}
                    , new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{MAS_REC_KEY}
                    , null, null
                    , new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }

            EPBTABLEMODEL.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
