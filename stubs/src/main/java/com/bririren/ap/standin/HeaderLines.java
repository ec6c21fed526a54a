/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the lines that go
 * with a header the client removes.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client removes a header with one delete and expects its lines to go with it. Lines that
 * hang under a header by its rec key are the rows of the tables whose entities have a
 * MAS_REC_KEY or MAIN_REC_KEY column (the schema holds the entities' @Column fields) holding it.
 * Lines that hang under a header by its code are the rows the master apps' sub-blocks read for
 * it: the joins below are those of the apps' block registrations (addSubBlock) and of their
 * sub-blocks' detail queries (the ...DBT setupForDetail criteria), a line's own lines going too.
 */
final class HeaderLines {

    /**
     * A table whose rows hang under the rows of a header table: line column = header column for
     * each pair; an empty text counts as no value (as EpDivDeptDBT reads an empty org).
     */
    private static final class CodeJoin {
        final String headerTable;
        final String lineTable;
        final String[] headerColumns;
        final String[] lineColumns;

        CodeJoin(String headerTable, String lineTable, String... headerAndLineColumns) {
            this.headerTable = headerTable;
            this.lineTable = lineTable;
            this.headerColumns = new String[headerAndLineColumns.length / 2];
            this.lineColumns = new String[headerAndLineColumns.length / 2];
            for (int i = 0; i < headerColumns.length; i++) {
                headerColumns[i] = headerAndLineColumns[2 * i];
                lineColumns[i] = headerAndLineColumns[2 * i + 1];
            }
        }
    }

    private static final CodeJoin[] CODE_JOINS = {
        // SKUMAS: SkumasOrgPriceDBT, SkumasSuppPriceDBT
        new CodeJoin("SKUMAS", "SKUMAS_ORG_PRICE", "SKU_ID", "SKU_ID"),
        new CodeJoin("SKUMAS", "SKUMAS_SUPP_PRICE", "SKU_ID", "SKU_ID"),
        // MODMAS: ModitemDBT
        new CodeJoin("MODMAS", "MODITEM", "MOD_ID", "MOD_ID", "ORG_ID", "ORG_ID"),
        // RESTMENU: RestmenuModDBT, RestmenuRecipeDBT, RestmenuCombogroupDBT,
        // RestmenuPriceDBT, RestmenuTimingControlDBT, RestmenuSetDBT; RestmenuComboitemDBT
        // under the combo group
        new CodeJoin("RESTMENU", "RESTMENU_MOD", "MENU_ID", "MENU_ID", "ORG_ID", "ORG_ID"),
        new CodeJoin("RESTMENU", "RESTMENU_RECIPE", "MENU_ID", "REF_MENU_ID", "ORG_ID", "ORG_ID"),
        new CodeJoin("RESTMENU", "RESTMENU_COMBOGROUP", "MENU_ID", "REF_MENU_ID", "ORG_ID", "ORG_ID"),
        new CodeJoin("RESTMENU", "RESTMENU_PRICE", "MENU_ID", "MENU_ID", "ORG_ID", "ORG_ID"),
        new CodeJoin("RESTMENU", "RESTMENU_TIMING_CONTROL", "MENU_ID", "MENU_ID", "ORG_ID", "ORG_ID"),
        new CodeJoin("RESTMENU", "RESTMENU_SET", "MENU_ID", "REF_MENU_ID", "ORG_ID", "ORG_ID"),
        new CodeJoin("RESTMENU_COMBOGROUP", "RESTMENU_COMBOITEM", "REF_MENU_ID", "REF_MENU_ID", "ORG_ID", "ORG_ID", "GROUP_NO", "GROUP_NO"),
        // INGREDIENT: IngredientItemDBT, IngredientFinishItemDBT
        new CodeJoin("INGREDIENT_MAS", "INGREDIENT_ITEM", "IND_ID", "IND_ID"),
        new CodeJoin("INGREDIENT_MAS", "INGREDIENT_FINISH_ITEM", "IND_ID", "IND_ID"),
        // DIVISION: EpDivDeptDBT
        new CodeJoin("EP_DIVISION", "EP_DIV_DEPT", "DIV_ID", "DIV_ID", "ORG_ID", "ORG_ID")
    };

    private final StandInDatabase database;

    HeaderLines(StandInDatabase database) {
        this.database = database;
    }

    /**
     * Deletes the lines of a header row (the values it held, by column).
     */
    void remove(Connection connection, String headerTable, Map<String, Object> header) throws SQLException {
        Object recKey = header.get(RowStore.REC_KEY);
        if (recKey instanceof BigDecimal) {
            for (String column : new String[]{MAS_REC_KEY, MAIN_REC_KEY}) {
                for (String lineTable : database.findTablesWithColumns(connection, RowStore.REC_KEY, column)) {
                    if (!lineTable.equals(headerTable.toUpperCase()) && !lineTable.startsWith("STANDIN_")) {
                        List<Object> parameters = new ArrayList<Object>();
                        parameters.add(recKey);
                        RowStore.execute(connection, "DELETE FROM " + lineTable + " WHERE " + column + " = ?", parameters);
                    }
                }
            }
        }
        removeByCode(connection, headerTable, header);
    }

    private void removeByCode(Connection connection, String headerTable, Map<String, Object> header) throws SQLException {
        for (CodeJoin codeJoin : CODE_JOINS) {
            if (!codeJoin.headerTable.equalsIgnoreCase(headerTable) || database.getColumns(connection, codeJoin.lineTable).isEmpty()) {
                continue;
            }
            StringBuilder clause = new StringBuilder();
            List<Object> parameters = new ArrayList<Object>();
            for (int i = 0; i < codeJoin.headerColumns.length; i++) {
                Object value = header.get(codeJoin.headerColumns[i]);
                clause.append(i == 0 ? "" : " AND ");
                if (value == null || value.toString().trim().isEmpty()) {
                    clause.append("(").append(codeJoin.lineColumns[i]).append(" IS NULL OR ").append(codeJoin.lineColumns[i]).append(" = '')");
                } else {
                    clause.append(codeJoin.lineColumns[i]).append(" = ?");
                    parameters.add(value);
                }
            }
            for (Map<String, Object> line : select(connection, "SELECT * FROM " + codeJoin.lineTable + " WHERE " + clause, parameters)) {
                removeByCode(connection, codeJoin.lineTable, line);
            }
            RowStore.execute(connection, "DELETE FROM " + codeJoin.lineTable + " WHERE " + clause, parameters);
        }
    }

    static List<Map<String, Object>> select(Connection connection, String sql, List<Object> parameters) throws SQLException {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < parameters.size(); i++) {
                preparedStatement.setObject(i + 1, StandInDatabase.toParameter(parameters.get(i)));
            }
            ResultSet resultSet = preparedStatement.executeQuery();
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            while (resultSet.next()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                    row.put(resultSetMetaData.getColumnName(i).toUpperCase(), resultSet.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        } finally {
            preparedStatement.close();
        }
    }

    private static final String MAS_REC_KEY = "MAS_REC_KEY";
    private static final String MAIN_REC_KEY = "MAIN_REC_KEY";
}
