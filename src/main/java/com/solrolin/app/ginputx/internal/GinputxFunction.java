/*
 * Converts one line of item data between a LineBean and a row Vector whose positions follow the
 * column order of a JTable's EpbTableModel result-set metadata. Each public static method creates
 * a throwaway instance and delegates to a private method. Both conversion directions resolve the
 * same column labels through getColumnIndex, so a vector built from a bean with one table can be
 * read back into a bean with that same table. Two helpers convert a camel-case name to an
 * upper-case, underscore-separated name and find a column's position in a table model by name.
 * Failures are logged, shown through EpbExceptionMessenger, and replaced by an empty Vector, null
 * or -1.
 */
package com.solrolin.app.ginputx.internal;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;

public class GinputxFunction {

    /**
     * Builds one row with exactly one entry per metadata column, in column order. Each column
     * whose label matches a known field gets that bean field, and every other column gets null.
     */
    public static Vector getLineBeanDataVector(JTable table, LineBean data) {
        return (new GinputxFunction()).doGetLineBeanDataVector(table, data);
    }

    /**
     * Reverse of getLineBeanDataVector: reads the entry at each mapped column position and casts
     * it to the type that bean setter takes. The result is null if anything throws.
     */
    public static LineBean getDataVectorToLineBean(JTable table, Vector data) {
        return (new GinputxFunction()).doGetDataVectorToLineBean(table, data);
    }    
    
    /**
     * Example: "stkMas" becomes "STK_MAS". There is no try block here, so a null argument throws a
     * NullPointerException straight to the caller.
     */
    public static String getTableName(String dicTableName) {
        return (new GinputxFunction()).doGetTableName(dicTableName);
    }

    /**
     * Returns a zero-based position in the table model, or -1 if no column matches or the lookup
     * throws.
     */
    public static int getColumnModelIndex(EpbTableModel tableModel, String colName) {
        return (new GinputxFunction()).doGetColumnModelIndex(tableModel, colName);
    }
    
    /**
     * Column positions are looked up again on every call. A label that is absent yields -1, which
     * no loop index equals, so that bean field is simply not written.
     */
    private Vector doGetLineBeanDataVector(JTable table, LineBean data) {
        try {
            final EpbTableModel model = (EpbTableModel) table.getModel();
            final ResultSetMetaData meta = model.getDataModel().getMetaData();
            // Null metadata returns an empty vector without showing any message.
            if (meta==null) return new Vector();
            //<editor-fold defaultstate="collapsed" desc="取得table 欄名順序">
            final int pluIdIdx = getColumnIndex(meta, "PLU_ID");
            final int stkIdIdx = getColumnIndex(meta, "STK_ID");
            final int nameIdx = getColumnIndex(meta, "NAME");
            final int modelIdx = getColumnIndex(meta, "MODEL");
            final int stkattr1Idx = getColumnIndex(meta, "STKATTR1");
            final int stkattr2Idx = getColumnIndex(meta, "STKATTR2");
            final int stkattr3Idx = getColumnIndex(meta, "STKATTR3");
            final int stkattr4Idx = getColumnIndex(meta, "STKATTR4");
            final int stkattr5Idx = getColumnIndex(meta, "STKATTR5");
            final int stkattr1IdIdx = getColumnIndex(meta, "STKATTR1_ID");
            final int stkattr2IdIdx = getColumnIndex(meta, "STKATTR2_ID");
            final int stkattr3IdIdx = getColumnIndex(meta, "STKATTR3_ID");
            final int stkattr4IdIdx = getColumnIndex(meta, "STKATTR4_ID");
            final int stkattr5IdIdx = getColumnIndex(meta, "STKATTR5_ID");
            final int uomQtyIdx = getColumnIndex(meta, "UOM_QTY");
            final int uomIdIdx = getColumnIndex(meta, "UOM_ID");
            final int uomIdx = getColumnIndex(meta, "UOM");
            final int uomRatioIdx = getColumnIndex(meta, "UOM_RATIO");
            final int stkQtyIdx = getColumnIndex(meta, "STK_QTY");
            final int lineTypeIdx = getColumnIndex(meta, "LINE_TYPE");
            final int listPriceIdx = getColumnIndex(meta, "LIST_PRICE");
            final int discChrIdx = getColumnIndex(meta, "DISC_CHR");
            final int discNumIdx = getColumnIndex(meta, "DISC_NUM");
            final int netPriceIdx = getColumnIndex(meta, "NET_PRICE");
            final int minPriceIdx = getColumnIndex(meta, "MIN_PRICE");
            final int unitWeightIdx = getColumnIndex(meta, "UNIT_WEIGHT");
            final int unitWeightUomIdx = getColumnIndex(meta, "UNIT_WEIGHT_UOM");
            final int volumnIdx = getColumnIndex(meta, "VOLUMN");
            final int masRecKeyIdx = getColumnIndex(meta, "MAS_REC_KEY");
            final int recKeyIdx = getColumnIndex(meta, "REC_KEY");
            final int hsIdIdx = getColumnIndex(meta, "HS_ID");
            final int assortmentIdIdx = getColumnIndex(meta, "ASSORTMENT_ID");
            final int pbCodeIdx = getColumnIndex(meta, "PB_CODE");
            final int pbPriceIdx = getColumnIndex(meta, "PB_PRICE");
            final int retailNetPriceIdx = getColumnIndex(meta, "RETAIL_NET_PRICE");
            //</editor-fold>
            final Vector data_vector = new Vector();
            // Example: labels REC_KEY, STK_ID, FOO give the vector [recKey, stkId, null], so the
            // vector's length always equals the column count and positions stay aligned with the
            // model.
            for (int idx=0; idx<meta.getColumnCount(); idx++) {
                if        (idx==stkIdIdx) {
                    data_vector.add(data.getStkId());
                } else if (idx==pluIdIdx) {
                    data_vector.add(data.getPluId());
                } else if (idx==nameIdx){
                    data_vector.add(data.getName());
                } else if (idx==modelIdx){
                    data_vector.add(data.getModel());
                } else if (idx==stkattr1Idx){
                    data_vector.add(data.getStkattr1());
                } else if (idx==stkattr1IdIdx){
                    data_vector.add(data.getStkattr1Id());
                } else if (idx==stkattr2Idx){
                    data_vector.add(data.getStkattr2());
                } else if (idx==stkattr2IdIdx){
                    data_vector.add(data.getStkattr2Id());
                } else if (idx==stkattr3Idx){
                    data_vector.add(data.getStkattr3());
                } else if (idx==stkattr3IdIdx){
                    data_vector.add(data.getStkattr3Id());
                } else if (idx==stkattr4Idx){
                    data_vector.add(data.getStkattr4());
                } else if (idx==stkattr4IdIdx){
                    data_vector.add(data.getStkattr4Id());
                } else if (idx==stkattr5Idx){
                    data_vector.add(data.getStkattr5());
                } else if (idx==stkattr5IdIdx){
                    data_vector.add(data.getStkattr5Id());
                } else if (idx==uomQtyIdx){
                    data_vector.add(data.getUomQty());
                } else if (idx==uomRatioIdx){
                    data_vector.add(data.getUomRatio());
                } else if (idx==stkQtyIdx){
                    data_vector.add(data.getStkQty());
                } else if (idx==uomIdIdx){
                    data_vector.add(data.getUomId());
                } else if (idx==uomIdx){
                    data_vector.add(data.getUom());
                } else if (idx==lineTypeIdx){
                    data_vector.add(data.getLineType());
                } else if (idx==listPriceIdx){
                    data_vector.add(data.getListPrice());
                } else if (idx==netPriceIdx){
                    data_vector.add(data.getNetPrice());
                } else if (idx==discChrIdx){
                    data_vector.add(data.getDiscChr());
                } else if (idx==discNumIdx){
                    data_vector.add(data.getDiscNum());
                } else if (idx==unitWeightIdx){
                    data_vector.add(data.getUnitWeight());
                } else if (idx==unitWeightUomIdx){
                    data_vector.add(data.getUnitWeightUom());
                } else if (idx==volumnIdx){
                    data_vector.add(data.getVolumn());
                } else if (idx==masRecKeyIdx){
                    data_vector.add(data.getMasRecKey());
                } else if (idx==recKeyIdx){
                    data_vector.add(data.getRecKey());
                } else if (idx==minPriceIdx){
                    data_vector.add(data.getMinPrice());
                } else if (idx==hsIdIdx){
                    data_vector.add(data.getHsId());
                } else if (idx==assortmentIdIdx){
                    data_vector.add(data.getAssortmentId());
                } else if (idx==pbCodeIdx){
                    data_vector.add(data.getPbCode());
                } else if (idx==pbPriceIdx){
                    data_vector.add(data.getPbPrice());    
                } else if (idx==retailNetPriceIdx){
                    data_vector.add(data.getRetailNetPrice());                    
                } else {
                    data_vector.add(null);
                }
            }
            return data_vector;
        } catch (Throwable t) {
            // Any Throwable lands here, including a ClassCastException when the table's model is
            // not an EpbTableModel. It is logged at the level EpbGlobalSetting supplies and shown
            // to the user. The empty vector returned looks the same as the null-metadata result.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new Vector();
        }
    }

    /**
     * The vector must have at least as many entries as there are metadata columns, and each mapped
     * entry must already have the exact type cast below. Otherwise get or the cast throws and the
     * method returns null.
     */
    private LineBean doGetDataVectorToLineBean(JTable table, Vector data_vector) {
        try {
            final EpbTableModel model = (EpbTableModel) table.getModel();
            // Unlike the other direction, metadata is not checked for null here. With null
            // metadata every index becomes -1 and the getColumnCount call in the loop throws,
            // which the catch turns into null.
            final ResultSetMetaData meta = model.getDataModel().getMetaData();
            //<editor-fold defaultstate="collapsed" desc="取得table 欄名順序">
            final int pluIdIdx = getColumnIndex(meta, "PLU_ID");
            final int stkIdIdx = getColumnIndex(meta, "STK_ID");
            final int nameIdx = getColumnIndex(meta, "NAME");
            final int modelIdx = getColumnIndex(meta, "MODEL");
            final int stkattr1Idx = getColumnIndex(meta, "STKATTR1");
            final int stkattr2Idx = getColumnIndex(meta, "STKATTR2");
            final int stkattr3Idx = getColumnIndex(meta, "STKATTR3");
            final int stkattr4Idx = getColumnIndex(meta, "STKATTR4");
            final int stkattr5Idx = getColumnIndex(meta, "STKATTR5");
            final int stkattr1IdIdx = getColumnIndex(meta, "STKATTR1_ID");
            final int stkattr2IdIdx = getColumnIndex(meta, "STKATTR2_ID");
            final int stkattr3IdIdx = getColumnIndex(meta, "STKATTR3_ID");
            final int stkattr4IdIdx = getColumnIndex(meta, "STKATTR4_ID");
            final int stkattr5IdIdx = getColumnIndex(meta, "STKATTR5_ID");
            final int uomQtyIdx = getColumnIndex(meta, "UOM_QTY");
            final int uomIdIdx = getColumnIndex(meta, "UOM_ID");
            final int uomRatioIdx = getColumnIndex(meta, "UOM_RATIO");
            final int uomIdx = getColumnIndex(meta, "UOM");            
            final int stkQtyIdx = getColumnIndex(meta, "STK_QTY");
            final int lineTypeIdx = getColumnIndex(meta, "LINE_TYPE");
            final int listPriceIdx = getColumnIndex(meta, "LIST_PRICE");
            final int discChrIdx = getColumnIndex(meta, "DISC_CHR");
            final int discNumIdx = getColumnIndex(meta, "DISC_NUM");
            final int netPriceIdx = getColumnIndex(meta, "NET_PRICE");
            final int minPriceIdx = getColumnIndex(meta, "MIN_PRICE");
            final int unitWeightIdx = getColumnIndex(meta, "UNIT_WEIGHT");
            final int unitWeightUomIdx = getColumnIndex(meta, "UNIT_WEIGHT_UOM");
            final int volumnIdx = getColumnIndex(meta, "VOLUMN");
            final int masRecKeyIdx = getColumnIndex(meta, "MAS_REC_KEY");
            final int recKeyIdx = getColumnIndex(meta, "REC_KEY");
            final int hsIdIdx = getColumnIndex(meta, "HS_ID");
            final int assortmentIdIdx = getColumnIndex(meta, "ASSORTMENT_ID");
            final int pbCodeIdx = getColumnIndex(meta, "PB_CODE");
            final int pbPriceIdx = getColumnIndex(meta, "PB_PRICE");
            final int retailNetPriceIdx = getColumnIndex(meta, "RETAIL_NET_PRICE");
            //</editor-fold>
            final LineBean data = new LineBean();
            // Columns with no matching field are skipped, so those bean fields keep whatever value
            // a new LineBean starts with.
            for (int idx=0; idx<meta.getColumnCount(); idx++) {
                 if        (idx==stkIdIdx) {
                    // A null entry sets the field to null. Text columns are read as String.
                    data.setStkId(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==pluIdIdx) {
                    data.setPluId(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==nameIdx){
                    data.setName(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==modelIdx){
                    data.setModel(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr1Idx){
                    data.setStkattr1(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr1IdIdx){
                    data.setStkattr1Id(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr2Idx){
                    data.setStkattr2(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr2IdIdx){
                    data.setStkattr2Id(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr3Idx){
                    data.setStkattr3(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr3IdIdx){
                    data.setStkattr3Id(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr4Idx){
                    data.setStkattr4(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr4IdIdx){
                    data.setStkattr4Id(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr5Idx){
                    data.setStkattr5(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==stkattr5IdIdx){
                    data.setStkattr5Id(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==uomQtyIdx){
                    // Quantity, ratio, price, weight and volume columns must hold BigDecimal
                    // values.
                    data.setUomQty(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==uomRatioIdx){
                    data.setUomRatio(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==stkQtyIdx){
                    data.setStkQty(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==uomIdIdx){
                    data.setUomId(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==uomIdx){
                    data.setUom(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==lineTypeIdx){
                    // LINE_TYPE must hold a Character, not a one-letter String.
                    data.setLineType(data_vector.get(idx)==null?null:(Character)data_vector.get(idx));
                } else if (idx==listPriceIdx){
                    data.setListPrice(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==netPriceIdx){
                    data.setNetPrice(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==discChrIdx){
                    data.setDiscChr(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==discNumIdx){
                    data.setDiscNum(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==unitWeightIdx){
                    data.setUnitWeight(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==unitWeightUomIdx){
                    data.setUnitWeightUom(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==volumnIdx){
                    data.setVolumn(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==masRecKeyIdx){
                    // MAS_REC_KEY is read as BigInteger, while REC_KEY below is read as
                    // BigDecimal. A vector built elsewhere must use these exact classes.
                    data.setMasRecKey(data_vector.get(idx)==null?null:(BigInteger)data_vector.get(idx));
                } else if (idx==recKeyIdx){
                    data.setRecKey(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==minPriceIdx){
                    data.setMinPrice(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==hsIdIdx){
                    data.setHsId(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==assortmentIdIdx){
                    data.setAssortmentId(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==pbCodeIdx){
                    data.setPbCode(data_vector.get(idx)==null?null:(String)data_vector.get(idx));
                } else if (idx==pbPriceIdx){
                    data.setPbPrice(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));
                } else if (idx==retailNetPriceIdx){
                    data.setRetailNetPrice(data_vector.get(idx)==null?null:(BigDecimal)data_vector.get(idx));  
                }
            }
            return data;
        } catch (Throwable t) {
            // Returns null on failure, so callers must check the result before using the bean.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }        
    }    
    
    // Returns the zero-based position of the column whose label matches colName (case-insensitive), or -1.
    private int getColumnIndex(ResultSetMetaData meta, String colName) {
        try {
            // Null metadata gives -1 silently, so every field counts as absent.
            if (meta==null) return -1;
            // Column labels are used rather than names, so SQL aliases are what get matched. The
            // first match wins when labels repeat.
            for (int col=1; col<=meta.getColumnCount(); col++) {
                final String dbColName = meta.getColumnLabel(col);
                // Both sides are trimmed and upper-cased. A null label and a null colName both
                // become "", so they match each other and any blank label.
                final String deal_dbColName = dbColName==null?"":dbColName.trim().toUpperCase();
                final String deal_inColName = colName==null?"":colName.trim().toUpperCase();
                if (deal_dbColName.equals(deal_inColName)) {
                    // Example: label " stk_id " in metadata column 2 matches "STK_ID" and returns
                    // 1.
                    return col - 1;
                }
            }
            return -1;
        } catch (Throwable t) {
            // An error while reading metadata is reported and then treated as "column not found".
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }
    
    // Converts a camel-case name to upper case, inserting '_' before each upper-case letter.
    private String doGetTableName(String dicTableName) {
        String tableNme=dicTableName;
        char[] name=tableNme.toCharArray();
        StringBuilder builder=new StringBuilder();
        boolean isasc=false;
        // Each character is upper-cased, and an underscore follows it when the next character is
        // an upper-case ASCII letter. An empty input gives an empty result.
        for(int i=0;i<name.length;i++){
            if(i<name.length-1){
            Character charTmp=name[i+1];
            // Takes the first byte of the next character's encoding in the platform default
            // charset. Values 65 to 90 are ASCII 'A' to 'Z', so other characters never trigger an
            // underscore.
            byte[] bitArray=charTmp.toString().getBytes();
            int ascNum=bitArray[0];
            isasc=ascNum>=65&&ascNum<=90?true:false;
            }else{
             // The last character has no successor, so the result never ends with an underscore.
             isasc=false;
            }
            // Example: "ABc" gives "A_" at i=0 (next is 'B'), then "B", then "C", for "A_BC".
            if(isasc){
            builder.append(Character.toUpperCase(name[i])).append('_');
            }else{
            builder.append(Character.toUpperCase(name[i]));
            }
        }
        String tname=builder.toString();
        return tname;
    }

    /**
     * Scans the model's own column order, not the order of the view, and returns the first match.
     */
    private int doGetColumnModelIndex(EpbTableModel tableModel, String colName) {
        try {
            for (int col=0; col<tableModel.getColumnCount(); col++) {
                final String dbColName = tableModel.getColumnName(col);
                final String deal_dbColName = dbColName==null?"":dbColName.trim().toUpperCase();
                // Only the model's column name is trimmed and upper-cased, so colName must already
                // be upper-case and trimmed to match. A null colName throws here, and the catch
                // returns -1.
                if (colName.equals(deal_dbColName)) {
                    return col;
                }
            }
            return -1;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }
    
    /**
     * The private constructor means instances exist only as the temporary ones the static methods
     * create.
     */
    private GinputxFunction() {}
    
}
