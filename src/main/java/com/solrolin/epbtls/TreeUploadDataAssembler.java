/*
 * Builds a flat list of upload records for a header entity and its cascading child records. Both
 * public overloads format the header first, then walk each topmost module depth-first. A module's
 * rows are formatted against the parent's record key and appended, and then each row becomes the
 * parent for every audience module. One overload works from entity objects through
 * CascadingModule, the other from raw result-set rows through OnlineCascadingModule using
 * column-to-value maps. Each method catches any Throwable, logs and shows it, and returns an empty
 * list.
 */
package com.solrolin.epbtls;

import com.bririren.ap.TreeUploadData;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.module.CascadingModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

class TreeUploadDataAssembler {
    /**
     * Header records come first, then each topmost module's subtree in array order, with
     * referenceOject as the parent of every topmost module.
     */
    List<TreeUploadData> assembleTreeUploadData(Object headerEntityInstance, CascadingModule[] topmostCascadingModules, Object referenceOject) {
        try {
            List<TreeUploadData> header = TreeUploadDataFormatter.formatHeader(headerEntityInstance);
            for (CascadingModule cascadingModule : topmostCascadingModules) {
                // Each topmost module gets a fresh list, and its whole subtree is appended to the
                // header list.
                List<TreeUploadData> details = assembleDetailTreeUploadData(new ArrayList<TreeUploadData>(), cascadingModule, referenceOject);
                header.addAll(details);
            }
            return header;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure the caller gets an empty list, not the header records built so far.
            return new ArrayList<TreeUploadData>();
        }
    }

    /**
     * The mapping must hold a REC_KEY entry, because the detail step reads it as the parent key.
     */
    List<TreeUploadData> assembleTreeUploadData(Object headerEntityInstance, OnlineCascadingModule[] topmostOnlineCascadingModules, Map<String, Object> referenceColumnToValueMapping) {
        try {
            List<TreeUploadData> header = TreeUploadDataFormatter.formatHeader(headerEntityInstance);
            for (OnlineCascadingModule onlineCascadingModule : topmostOnlineCascadingModules) {
                List<TreeUploadData> details = assembleDetailTreeUploadData(new ArrayList<TreeUploadData>(), onlineCascadingModule, referenceColumnToValueMapping);
                header.addAll(details);
            }
            return header;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList<TreeUploadData>();
        }
    }

    /**
     * Recursive and returns the same list it appends to. A module's own rows come before any of
     * their descendants: a module A with rows A1 and A2 and one audience B yields A1, A2, then B's
     * rows for A1, then B's rows for A2.
     */
    private List<TreeUploadData> assembleDetailTreeUploadData(List<TreeUploadData> accumulatingList, CascadingModule cascadingModule, Object referenceObject) {
        try {
            List entityInstanceList = cascadingModule.getFactualQueryResult(referenceObject);
            // Child records are linked to their parent through this record key string.
            String refRecKeyString = EpbBeansUtility.parseRecKey(referenceObject);
            List<TreeUploadData> detail = TreeUploadDataFormatter.formatDetails(entityInstanceList, refRecKeyString);
            accumulatingList.addAll(detail);
            for (Object entityInstance : entityInstanceList) {
                for (CascadingModule audience : cascadingModule.getAudiences()) {
                    // The return value is ignored. If a nested call fails, the records it already
                    // added stay in the shared list, and the walk goes on with the next audience.
                    assembleDetailTreeUploadData(accumulatingList, audience, entityInstance);
                }
            }
            return accumulatingList;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList<TreeUploadData>();
        }
    }

    private List<TreeUploadData> assembleDetailTreeUploadData(List<TreeUploadData> accumulatingList, OnlineCascadingModule onlineCascadingModule, Map<String, Object> referenceColumnToValueMapping) {
        try {
            Set<String> uploadingColumnNames = onlineCascadingModule.getUploadingColumnNames();
            ResultSetMetaData resultSetMetaData = onlineCascadingModule.loadMetaData(referenceColumnToValueMapping);
            Vector<Vector> dataVector = onlineCascadingModule.loadDataVector(referenceColumnToValueMapping);
            String tableName = onlineCascadingModule.getTableName();
            // A missing REC_KEY causes a NullPointerException, which the catch below turns into an
            // empty list for this subtree.
            String refRecKeyString = referenceColumnToValueMapping.get("REC_KEY").toString();
            List<TreeUploadData> detail = TreeUploadDataFormatter.formatDetails(uploadingColumnNames, resultSetMetaData, dataVector, refRecKeyString, tableName);
            accumulatingList.addAll(detail);
            for (Vector vector : dataVector) {
                // Each row is turned into its own column-to-value map, which becomes the parent
                // for the next level, so the row needs a REC_KEY column for its audiences.
                Map<String, Object> referenceColumnToValueMappingForAudience = EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, vector);
                for (OnlineCascadingModule audience : onlineCascadingModule.getAudiences()) {
                    assembleDetailTreeUploadData(accumulatingList, audience, referenceColumnToValueMappingForAudience);
                }
            }
            return accumulatingList;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList<TreeUploadData>();
        }
    }
}
