/*
 * Resolves a list-of-values id to its table, its selected columns with matching bean field names,
 * whether its rows are filtered by organisation, and the columns its parameters filter. get is the
 * only entry point. It checks a synchronized cache, then builds the definition from the hard-coded
 * OLD_FACE_LISTS table or reflectively from a static method of LOVBeanMarks named after the id,
 * and caches the outcome, null included. The static maps are filled once at class load and only
 * read afterwards. getParameterColumns reads PARAMETER_COLUMNS by the definition's own id,
 * whichever source built the definition.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * What a general list of values lists: its table, its columns (the first the value picked, the
 * second its name) and the columns its parameters filter. Lists are those the new face defines
 * (LOVBeanMarks: entity class and fields) and the few the old face alone uses.
 */
final class LovDefinition {

    /**
     * Loaded by name at lookup time, so nothing here depends on it at compile time; when the class
     * is absent every id outside OLD_FACE_LISTS resolves to null.
     */
    private static final String LOV_BEAN_MARKS = "com.bririren.persistence.lov.LOVBeanMarks";
    /**
     * Keyed by list id and holds null values too, so an id nobody defines is looked up
     * reflectively only once. It is guarded by get being synchronized and is never cleared.
     */
    private static final Map<String, LovDefinition> CACHE = new HashMap<String, LovDefinition>();

    /**
     * Columns filtered by the parameters, in parameter order, of the lists that take them.
     */
    private static final Map<String, String[]> PARAMETER_COLUMNS = new HashMap<String, String[]>();
    /**
     * Lists only the old face uses: table and columns.
     */
    private static final Map<String, String[]> OLD_FACE_LISTS = new HashMap<String, String[]>();

    static {
        // Attributes 1 to 5 share one pattern. For i = 3 this adds STKATTRDTL3 and STKATTR3_DTL
        // filtered by STKATTR3_ID, STKMASATTR3 filtered by STK_ID, and three old-face lists over
        // table STKATTR3_DTL.
        for (int i = 1; i <= 5; i++) {
            PARAMETER_COLUMNS.put("STKATTRDTL" + i, new String[]{"STKATTR" + i + "_ID"});
            PARAMETER_COLUMNS.put("STKATTR" + i + "_DTL", new String[]{"STKATTR" + i + "_ID"});
            PARAMETER_COLUMNS.put("STKMASATTR" + i, new String[]{"STK_ID"});
            // Each array holds the table at index 0 and then the columns in order, the first
            // column being the value picked. The ALL variant adds the parent attribute id before
            // SORT_NUM.
            OLD_FACE_LISTS.put("STKATTRDTL" + i, new String[]{"STKATTR" + i + "_DTL", "STKATTR" + i, "NAME", "SORT_NUM"});
            OLD_FACE_LISTS.put("STKATTRDTL" + i + "ALL", new String[]{"STKATTR" + i + "_DTL", "STKATTR" + i, "NAME", "STKATTR" + i + "_ID", "SORT_NUM"});
            OLD_FACE_LISTS.put("STKATTR" + i + "_DTL", new String[]{"STKATTR" + i + "_DTL", "STKATTR" + i, "NAME", "SORT_NUM"});
        }
        PARAMETER_COLUMNS.put("STKMASATTR", new String[]{"STK_ID"});
        PARAMETER_COLUMNS.put("UOMREFSTK", new String[]{"STK_ID"});
        PARAMETER_COLUMNS.put("ASSORTMENT", new String[]{"STKATTR2_ID"});
        PARAMETER_COLUMNS.put("STATE", new String[]{"COUNTRY_ID"});
        PARAMETER_COLUMNS.put("CITY", new String[]{"STATE_ID"});
        PARAMETER_COLUMNS.put("BANKMASSUB", new String[]{"BANK_ID"});
        PARAMETER_COLUMNS.put("WHBINMAS", new String[]{"WH_ID"});
        // Two columns mean two parameters, matched by position: the first parameter filters STK_ID
        // and the second SUPP_ID.
        PARAMETER_COLUMNS.put("STKMASSUPP", new String[]{"STK_ID", "SUPP_ID"});
        PARAMETER_COLUMNS.put("STKMASCUST", new String[]{"STK_ID", "CUST_ID"});
        PARAMETER_COLUMNS.put("PLUMASALL2", new String[]{"STK_ID"});
        PARAMETER_COLUMNS.put("WOOPT2", new String[]{"WO_REC_KEY"});
        PARAMETER_COLUMNS.put("STKATTR2MAS", new String[]{"STKATTR2_ID"});

        OLD_FACE_LISTS.put("STKMASATTR", new String[]{"STKMAS_ATTR3", "STKATTR3", "STK_ID", "SORT_NUM"});
        OLD_FACE_LISTS.put("PLUMASALL", new String[]{"PLUMAS", "PLU_ID", "NAME", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"});
        OLD_FACE_LISTS.put("PLUMASALL2", new String[]{"PLUMAS", "PLU_ID", "NAME", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"});
        OLD_FACE_LISTS.put("PLUMASSALE", new String[]{"PLUMAS", "PLU_ID", "NAME", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"});
        OLD_FACE_LISTS.put("POSVIP", new String[]{"POS_VIP_MAS", "VIP_ID", "NAME", "CARD_NO", "CLASS_ID"});
        OLD_FACE_LISTS.put("POSVALIDATEVIPS", new String[]{"POS_VIP_MAS", "VIP_ID", "NAME", "CARD_NO", "CLASS_ID"});
        OLD_FACE_LISTS.put("VIPCARD5", new String[]{"POS_VIP_MAS", "CARD_NO", "NAME", "VIP_ID", "CLASS_ID"});
        OLD_FACE_LISTS.put("LOCVIEW", new String[]{"EP_LOC", "LOC_ID", "NAME", "ORG_ID"});
        OLD_FACE_LISTS.put("STOREMASCONS", new String[]{"STOREMAS", "STORE_ID", "NAME", "ORG_ID"});
        OLD_FACE_LISTS.put("EBOMMAS", new String[]{"EBOMMAS", "EBOM_ID", "NAME"});
        OLD_FACE_LISTS.put("ACCMASBANK2", new String[]{"ACCMAS", "ACC_ID", "ACC_NAME", "GLACCGROUP_ID"});
        OLD_FACE_LISTS.put("STKMASPURNOSTATUS", new String[]{"STKMAS", "STK_ID", "NAME", "MODEL", "UOM_ID"});
        OLD_FACE_LISTS.put("STKMASSALESNOSTATUS", new String[]{"STKMAS", "STK_ID", "NAME", "MODEL", "UOM_ID"});
        OLD_FACE_LISTS.put("STKMASSPEICALTYPE", new String[]{"STKMAS", "STK_ID", "NAME", "MODEL", "UOM_ID"});
        OLD_FACE_LISTS.put("WOMAS3", new String[]{"WOMAS", "DOC_ID", "STK_ID", "REC_KEY"});
        // The old faces name the list of an account id by its account type (TRUCKNOTEMAS and
        // CLRBHMAS ACC_TYPE, NPOUTMAS DR_ACC_TYPE, NRINMAS CR_ACC_TYPE, MISCMAS CS_TYPE, SBOOKINGMAS
        // BOOK_TYPE): the id first, the name second, as the new face's lists of the same tables.
        OLD_FACE_LISTS.put("C", new String[]{"CUSTOMER", "CUST_ID", "NAME", "NAME_LANG", "CUSTOMERCAT_ID"});
        OLD_FACE_LISTS.put("S", new String[]{"SUPPLIER", "SUPP_ID", "NAME", "NAME_LANG"});
        OLD_FACE_LISTS.put("G", new String[]{"ACCMAS", "ACC_ID", "ACC_NAME", "GLACCGROUP_ID"});
        OLD_FACE_LISTS.put("E", new String[]{"EP_EMP", "EMP_ID", "NAME", "NAME_LANG", "DEPT_ID"});
        OLD_FACE_LISTS.put("P", new String[]{"POS_SHOP_MAS", "SHOP_ID", "SHOP_NAME"});
        OLD_FACE_LISTS.put("T", new String[]{"STOREMAS", "STORE_ID", "NAME"});
    }

    private final String lovId;
    private final String tableName;
    private final List<String> fieldNames;
    private final List<String> columnNames;
    private final boolean orgControlled;

    /**
     * Called only by the two factories below; the lists are kept as given and are exposed only
     * through read-only views.
     */
    private LovDefinition(String lovId, String tableName, List<String> fieldNames, List<String> columnNames, boolean orgControlled) {
        this.lovId = lovId;
        this.tableName = tableName;
        this.fieldNames = fieldNames;
        this.columnNames = columnNames;
        this.orgControlled = orgControlled;
    }

    /**
     * The definition of the list, or null for a list nobody defines.
     */
    static synchronized LovDefinition get(String lovId) {
        // Returned before the cache is touched, so null is never stored as a key.
        if (lovId == null) {
            return null;
        }
        // Uses containsKey rather than a null check on get, so a cached null for an undefined list
        // is returned without another reflective lookup.
        if (CACHE.containsKey(lovId)) {
            return CACHE.get(lovId);
        }
        // An id present in OLD_FACE_LISTS is never looked up in LOVBeanMarks.
        LovDefinition definition = OLD_FACE_LISTS.containsKey(lovId) ? fromOldFaceList(lovId) : fromLovBeanMarks(lovId);
        CACHE.put(lovId, definition);
        return definition;
    }

    private static LovDefinition fromOldFaceList(String lovId) {
        String[] spec = OLD_FACE_LISTS.get(lovId);
        List<String> columns = new ArrayList<String>();
        List<String> fields = new ArrayList<String>();
        // Starts at 1 because spec[0] is the table. For LOCVIEW this yields columns LOC_ID, NAME
        // and ORG_ID, each with a field name from StyleConvertor.toJavaStyle at the same index.
        for (int i = 1; i < spec.length; i++) {
            columns.add(spec[i]);
            fields.add(com.bririren.persistence.StyleConvertor.toJavaStyle(spec[i]));
        }
        // Every old-face table is filtered by organisation except the stock attribute tables and
        // EBOMMAS. STKATTR1_DTL and STKMAS_ATTR3 give false, while STKMAS and EP_LOC give true.
        boolean orgControlled = !spec[0].startsWith("STKATTR") && !spec[0].startsWith("STKMAS_ATTR") && !"EBOMMAS".equals(spec[0]);
        return new LovDefinition(lovId, spec[0], fields, columns, orgControlled);
    }

    private static LovDefinition fromLovBeanMarks(String lovId) {
        try {
            Class<?> lovBeanMarks = Class.forName(LOV_BEAN_MARKS);
            // The id must name a public no-argument method, and invoke(null) requires it to be
            // static. An id with no such method throws NoSuchMethodException and ends as null
            // below.
            Method method = lovBeanMarks.getMethod(lovId);
            Object lovBean = method.invoke(null);
            if (lovBean == null) {
                return null;
            }
            // The returned bean is read only through reflection, so getTemplateClass and
            // getSelectingFieldNames are all that is required of it.
            Class templateClass = (Class) lovBean.getClass().getMethod("getTemplateClass").invoke(lovBean);
            String[] selectingFieldNames = (String[]) lovBean.getClass().getMethod("getSelectingFieldNames").invoke(lovBean);
            // Without a template class or at least one selected field there is no value column, so
            // the list counts as undefined.
            if (templateClass == null || selectingFieldNames == null || selectingFieldNames.length == 0) {
                return null;
            }
            List<String> fields = new ArrayList<String>();
            List<String> columns = new ArrayList<String>();
            for (String fieldName : selectingFieldNames) {
                fields.add(fieldName);
                // Adds one annotated column per field, so fields and columns stay index-aligned.
                columns.add(EpbBeansUtility.parseColumnAnnotation(templateClass, fieldName));
            }
            // A list the new face keys by its record key (a location, an address) gives the old
            // face its id as the value picked, and the record key last, where the old faces read it.
            if (fields.size() > 1 && "recKey".equals(fields.get(0))) {
                // Calling remove(0) and then add moves the head to the tail in both lists
                // together, so [recKey, a, b] becomes [a, b, recKey] and the columns follow in
                // step.
                fields.add(fields.remove(0));
                columns.add(columns.remove(0));
            }
            // Organisation filtering follows whether the entity has an orgId field.
            return new LovDefinition(lovId, EpbBeansUtility.parseTableAnnotation(templateClass), fields, columns, EpbBeansUtility.hasField(templateClass, "orgId"));
        } catch (ClassNotFoundException | NoSuchMethodException ex) {
            return null;
        } catch (Throwable throwable) {
            Logger.getLogger(LovDefinition.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        }
    }

    String getLovId() {
        return lovId;
    }

    String getTableName() {
        return tableName;
    }

    List<String> getFieldNames() {
        // The views are read-only, so callers cannot disturb the id, name and record-key positions
        // of a definition that the cache shares.
        return Collections.unmodifiableList(fieldNames);
    }

    List<String> getColumnNames() {
        return Collections.unmodifiableList(columnNames);
    }

    boolean isOrgControlled() {
        return orgControlled;
    }

    String[] getParameterColumns() {
        // Looked up by id alone, so the filtered columns do not depend on which source built the
        // definition.
        String[] parameterColumns = PARAMETER_COLUMNS.get(lovId);
        // Returns an empty array rather than null for lists without parameters; for the others the
        // stored array itself is returned and shared.
        return parameterColumns == null ? new String[0] : parameterColumns;
    }
}
