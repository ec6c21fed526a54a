/*
 * Converts between rows of an EpbTableModel-backed JTable and LineBean objects, and also turns
 * camel-case names into upper-case names with underscores and finds a column's model index by
 * name. Each public static method creates a new instance with no fields and hands the work to a
 * private method, so calls share no state. Both row conversions first find a zero-based position
 * for each known column with getColumnIndex, using the labels in the model's result-set metadata.
 * They then walk every column position and copy only the values whose position matched. Failures
 * are logged, shown to the user through EpbExceptionMessenger and returned as an empty vector,
 * null or -1 instead of being thrown.
 */
package com.solrolin.app.invtaken.internal;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;

public class InvtakeGinputFunction {

    /**
     * The private constructor keeps callers on the static entry points; an instance holds nothing
     * and is dropped after one call.
     */
    private InvtakeGinputFunction() {
    }

    /**
     * Returns a vector with one element per metadata column, or an empty vector when the metadata
     * is missing or any failure occurs.
     */
    public static Vector getLineBeanDataVector(JTable jTable, LineBean lineBean) {
        return (new InvtakeGinputFunction()).doGetLineBeanDataVector(jTable, lineBean);
    }

    /**
     * Returns null instead of throwing when the row cannot be read, so callers must check the
     * result before using it.
     */
    public static LineBean getDataVectorToLineBean(JTable jTable, Vector bindVector) {
        return (new InvtakeGinputFunction()).doGetDataVectorToLineBean(jTable, bindVector);
    }
    
    /**
     * There is no try block on this path: a null argument throws NullPointerException straight to
     * the caller.
     */
    public static String getTableName(String mixString) {
        return (new InvtakeGinputFunction()).doGetTableName(mixString);    
    }
    
    /**
     * Returns -1 when no column matches and on any failure, so callers must test for it before
     * using the value as an index.
     */
    public static int getColumnModelIndex(EpbTableModel epbTableModel, String columnName){
        return (new InvtakeGinputFunction()).doGetColumnModelIndex(epbTableModel, columnName);
        
    }

    /**
     * Builds a row vector from the bean, in the column order of the table's metadata.
     * Columns the bean does not hold are filled with null.
     */
    private Vector doGetLineBeanDataVector(JTable jt, LineBean bean) {
        // A model that is not an EpbTableModel raises ClassCastException, which is handled by the
        // catch block below.
        try {
            EpbTableModel etb = (EpbTableModel) jt.getModel();
            ResultSetMetaData rm = etb.getDataModel().getMetaData();
            // Without metadata there is no column order to follow, so an empty row is returned.
            if (rm == null) {
                return new Vector();
            }

            //系统默认列
            int pluIdIndex = getColumnIndex(rm, "PLU_ID");
            int stkIdIndex = getColumnIndex(rm, "STK_ID");
            int nameIndex = getColumnIndex(rm, "NAME");
            int modelIndex = getColumnIndex(rm, "MODEL");
            int stkAttr1Index = getColumnIndex(rm, "STKATTR1");
            int stkAttr2Index = getColumnIndex(rm, "STKATTR2");
            int stkAttr3Index = getColumnIndex(rm, "STKATTR3");
            int stkAttr4Index = getColumnIndex(rm, "STKATTR4");
            int stkAttr5Index = getColumnIndex(rm, "STKATTR5");
            int stkAttr1IdIndex = getColumnIndex(rm, "STKATTR1_ID");
            int stkAttr2IdIndex = getColumnIndex(rm, "STKATTR2_ID");
            int stkAttr3IdIndex = getColumnIndex(rm, "STKATTR3_ID");
            int stkAttr4IdIndex = getColumnIndex(rm, "STKATTR4_ID");
            int stkAttr5IdIndex = getColumnIndex(rm, "STKATTR5_ID");
            int actuomQtyIndex = getColumnIndex(rm, "ACT_UOM_QTY");
            int uomIdIndex = getColumnIndex(rm, "UOM_ID");
            int uomIndex = getColumnIndex(rm, "UOM");
            int uomRatioIndex = getColumnIndex(rm, "UOM_RATIO");
            int actStkqtyIndex = getColumnIndex(rm, "ACT_STK_QTY");
            getColumnIndex(rm, "LINE_TYPE");
            getColumnIndex(rm, "UNIT_WEIGHT");
            getColumnIndex(rm, "UNIT_WEIGHT_UOM");
            getColumnIndex(rm, "VOLUMN");
            int masReckeyIndex = getColumnIndex(rm, "MAS_REC_KEY");
            int recKeyIndex = getColumnIndex(rm, "REC_KEY");

            Vector result = new Vector();
            // One element is added for every metadata column, so positions in the result match
            // column positions even when the bean holds none of the values. If two columns share a
            // label, only the first gets the bean value and the later one gets null, because
            // getColumnIndex stops at the first match.
            for (int i = 0; i < rm.getColumnCount(); i++) {
                if (i == stkIdIndex) {
                    result.add(bean.getStkId());
                } else if (i == pluIdIndex) {
                    result.add(bean.getPluId());
                } else if (i == nameIndex) {
                    result.add(bean.getName());
                } else if (i == modelIndex) {
                    result.add(bean.getModel());
                } else if (i == stkAttr1Index) {
                    result.add(bean.getStkattr1());
                } else if (i == stkAttr1IdIndex) {
                    result.add(bean.getStkattr1Id());
                } else if (i == stkAttr2Index) {
                    result.add(bean.getStkattr2());
                } else if (i == stkAttr2IdIndex) {
                    result.add(bean.getStkattr2Id());
                } else if (i == stkAttr3Index) {
                    result.add(bean.getStkattr3());
                } else if (i == stkAttr3IdIndex) {
                    result.add(bean.getStkattr3Id());
                } else if (i == stkAttr4Index) {
                    result.add(bean.getStkattr4());
                } else if (i == stkAttr4IdIndex) {
                    result.add(bean.getStkattr4Id());
                } else if (i == stkAttr5Index) {
                    result.add(bean.getStkattr5());
                } else if (i == stkAttr5IdIndex) {
                    result.add(bean.getStkattr5Id());
                } else if (i == actuomQtyIndex) {
                    result.add(bean.getActUomQty());
                } else if (i == uomRatioIndex) {
                    result.add(bean.getUomRatio());
                } else if (i == actStkqtyIndex) {
                    result.add(bean.getActStkQty());
                } else if (i == uomIdIndex) {
                    result.add(bean.getUomId());
                } else if (i == uomIndex) {
                    result.add(bean.getUom());
                } else if (i == masReckeyIndex) {
                    result.add(bean.getMasRecKey());
                } else if (i == recKeyIndex) {
                    result.add(bean.getRecKey());
                } else {
                    // Columns outside the known set get null, so the row keeps its full width.
                    result.add(null);
                }
            }
            return result;
        } catch (Throwable t) {
            // Any Throwable, Errors included, is logged at the globally configured level and shown
            // to the user. The empty vector returned then has no columns, unlike a normal result.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new Vector();
        }
    }

    /**
     * Fills a new LineBean from a row vector laid out in the column order of the table's metadata.
     */
    private LineBean doGetDataVectorToLineBean(JTable jt, Vector bindVector) {
        // This method has no early return for missing metadata. With null metadata the
        // column-count call throws, and the method returns null from the catch block.
        try {
            EpbTableModel etb = (EpbTableModel) jt.getModel();
            ResultSetMetaData rm = etb.getDataModel().getMetaData();
            //系统默认列
            int pluIdIndex = getColumnIndex(rm, "PLU_ID");
            int stkIdIndex = getColumnIndex(rm, "STK_ID");
            int nameIndex = getColumnIndex(rm, "NAME");
            int modelIndex = getColumnIndex(rm, "MODEL");
            int stkAttr1Index = getColumnIndex(rm, "STKATTR1");
            int stkAttr2Index = getColumnIndex(rm, "STKATTR2");
            int stkAttr3Index = getColumnIndex(rm, "STKATTR3");
            int stkAttr4Index = getColumnIndex(rm, "STKATTR4");
            int stkAttr5Index = getColumnIndex(rm, "STKATTR5");
            int stkAttr1IdIndex = getColumnIndex(rm, "STKATTR1_ID");
            int stkAttr2IdIndex = getColumnIndex(rm, "STKATTR2_ID");
            int stkAttr3IdIndex = getColumnIndex(rm, "STKATTR3_ID");
            int stkAttr4IdIndex = getColumnIndex(rm, "STKATTR4_ID");
            int stkAttr5IdIndex = getColumnIndex(rm, "STKATTR5_ID");
            int actuomQtyIndex = getColumnIndex(rm, "ACT_UOM_QTY");
            int uomIdIndex = getColumnIndex(rm, "UOM_ID");
            int uomRatioIndex = getColumnIndex(rm, "UOM_RATIO");
            int uomIndex = getColumnIndex(rm, "UOM");
            int actStkqtyIndex = getColumnIndex(rm, "ACT_STK_QTY");
            getColumnIndex(rm, "LINE_TYPE");
            getColumnIndex(rm, "UNIT_WEIGHT");
            getColumnIndex(rm, "UNIT_WEIGHT_UOM");
            getColumnIndex(rm, "VOLUMN");
            int masReckeyIndex = getColumnIndex(rm, "MAS_REC_KEY");
            int recKeyIndex = getColumnIndex(rm, "REC_KEY");

            LineBean bean = new LineBean();
            // bindVector must hold at least one element per metadata column. A shorter vector
            // throws ArrayIndexOutOfBoundsException, and the whole conversion yields null,
            // discarding the fields already set.
            for (int i = 0; i < rm.getColumnCount(); i++) {
                if (i == stkIdIndex) {
                    // Each cell is cast to the exact field type: String for text and ids,
                    // BigDecimal for the quantities, the ratio and REC_KEY, and BigInteger for
                    // MAS_REC_KEY. A cell of another type, such as a BigDecimal under MAS_REC_KEY,
                    // throws ClassCastException and the method returns null.
                    bean.setStkId((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == pluIdIndex) {
                    bean.setPluId((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == nameIndex) {
                    bean.setName((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == modelIndex) {
                    bean.setModel((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr1Index) {
                    bean.setStkattr1((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr1IdIndex) {
                    bean.setStkattr1Id((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr2Index) {
                    bean.setStkattr2((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr2IdIndex) {
                    bean.setStkattr2Id((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr3Index) {
                    bean.setStkattr3((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr3IdIndex) {
                    bean.setStkattr3Id((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr4Index) {
                    bean.setStkattr4((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr4IdIndex) {
                    bean.setStkattr4Id((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr5Index) {
                    bean.setStkattr5((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == stkAttr5IdIndex) {
                    bean.setStkattr5Id((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == actuomQtyIndex) {
                    bean.setActUomQty((bindVector.get(i) == null) ? null : (BigDecimal) bindVector.get(i));
                } else if (i == uomRatioIndex) {
                    bean.setUomRatio((bindVector.get(i) == null) ? null : (BigDecimal) bindVector.get(i));
                } else if (i == actStkqtyIndex) {
                    bean.setActStkQty((bindVector.get(i) == null) ? null : (BigDecimal) bindVector.get(i));
                } else if (i == uomIdIndex) {
                    bean.setUomId((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == uomIndex) {
                    bean.setUom((bindVector.get(i) == null) ? null : (String) bindVector.get(i));
                } else if (i == masReckeyIndex) {
                    bean.setMasRecKey((bindVector.get(i) == null) ? null : (BigInteger) bindVector.get(i));
                } else if (i == recKeyIndex) {
                    bean.setRecKey((bindVector.get(i) == null) ? null : (BigDecimal) bindVector.get(i));
                }
            }
            // Bean fields whose column is missing from the metadata stay null, as do fields whose
            // cell was null.
            return bean;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On any failure the caller gets null, after the user has already seen the error
            // message.
            return null;
        }
    }

    /**
     * Returns the zero-based index of the column whose label matches columnName,
     * ignoring case and surrounding blanks, or -1 if there is none.
     */
    private int getColumnIndex(ResultSetMetaData rm, String columnName) {
        try {
            if (rm == null) {
                return -1;
            }
            String tmp;
            // JDBC metadata counts columns from 1. The loop follows that and subtracts one on a
            // match, so the result lines up with Vector and table model positions.
            for (int i = 1; i <= rm.getColumnCount(); i++) {
                tmp = rm.getColumnLabel(i);
                // Labels are compared rather than column names, so an SQL alias takes the place of
                // the underlying name. A null label is treated as empty.
                tmp = (tmp == null) ? "" : tmp.trim().toUpperCase();
                // Normalising the requested name again on each pass leaves it unchanged after the
                // first pass. A null request becomes empty and can match only a null or blank
                // label.
                columnName = (columnName == null) ? "" : columnName.trim().toUpperCase();
                if (tmp.equals(columnName)) {
                    // Example: with labels PLU_ID, STK_ID and NAME, a request for " stk_id " is
                    // trimmed and upper-cased, matches at JDBC position 2, and returns 1.
                    return i - 1;
                }
            }
        } catch (Throwable t) {
            // A SQLException from the metadata is shown to the user and then reported as not
            // found.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
        return -1;
    }

    /**
     * Turns a camel-case name into an upper-case table name, putting an
     * underscore before each upper-case letter that follows another character.
     */
    private String doGetTableName(String mixString) {
        // A null mixString throws NullPointerException here, outside any try block; an empty
        // string gives an empty result.
        String inputString = mixString;
        char[] ch = inputString.toCharArray();
        StringBuilder sb = new StringBuilder();

        boolean isChange = false;

        for (int i = 0; i < ch.length; i++) {
            // Each character's output depends on the character after it: an underscore follows the
            // current character when the next one is upper case. The last character has no next
            // one, so it is never followed by an underscore.
            if (i < ch.length - 1) {
                Character c = ch[i + 1];
                // The next character is encoded in the platform default charset and only its first
                // byte is tested against 'A' to 'Z'. ASCII upper-case letters set the flag;
                // lower-case letters, digits and underscores clear it.
                byte[] bs = c.toString().getBytes();

                int s = (int) bs[0];

                if (s >= (int) 'A' && s <= (int) 'Z') {
                    isChange = true;
                } else {
                    isChange = false;
                }
            } else {
                isChange = false;
            }

            // Example: "invTakenLine" becomes INV_TAKEN_LINE, because 'v' and 'n' are each
            // followed by an upper-case letter. In a run of capitals the split falls after every
            // capital except the last: "ABc" gives A_BC, since only 'A' has an upper-case
            // successor.
            if (isChange) {
                sb.append(Character.toUpperCase(ch[i]));
                sb.append('_');
            } else {
                sb.append(Character.toUpperCase(ch[i]));
            }
        }

        String string = sb.toString();
        return string;

    }

    /**
     * Returns the model index of the column whose trimmed, upper-cased name
     * equals targetColumnName, or -1 if there is none.
     */
    private int doGetColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            String tmp;
            // Names come from the table model's getColumnName, not from result-set metadata. The
            // index returned is a model index, which can differ from the view position after the
            // user moves columns.
            for (int i = 0; i < epbTableModel.getColumnCount(); i++) {
                tmp = epbTableModel.getColumnName(i);
                tmp = (tmp == null) ? "" : tmp.trim().toUpperCase();
                // Only the model's names are normalised; targetColumnName is compared as given, so
                // it must already be trimmed and upper case, and "stk_id" never matches a column
                // named STK_ID. When there are columns, a null target throws NullPointerException,
                // which is caught and reported as -1.
                if (targetColumnName.equals(tmp)) {
                    return i;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
        return -1;
    }
    
}
