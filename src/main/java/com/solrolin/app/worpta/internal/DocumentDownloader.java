package com.solrolin.app.worpta.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Brings one document (named by its table and record key) from the server into the local store,
 * so a document made by the report can be opened at once.
 */
public class DocumentDownloader {

    public boolean downloadDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableName, final String recKeyString) {
        if (recKeyString == null || recKeyString.length() == 0) {
            return false;
        }
        final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        columnToValueMapping.put("REC_KEY", new BigDecimal(recKeyString));
        return EpbApplicationUtility.downloadDocument(applicationHomeVariable, tableName, columnToValueMapping);
    }
}
