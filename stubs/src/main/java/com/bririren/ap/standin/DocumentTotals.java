/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the line and header
 * totals it computes when it saves a document.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Prices a saved document as the client prices a document it edits (EpbCommonQueryUtility
 * getLineTotals and getSaleDocEditTotals / getPurDocEditTotals). Its lines are the rows of the
 * head's ...LINE table (the head's ...MAS table name with LINE, as the client joins them) that hold
 * its rec key in MAS_REC_KEY; a line of type T carries no amount (a line of no type, or in a table
 * without LINE_TYPE, as DRNLINE or WPOLINE, does). For each other line, with qty
 * the STK_QTY (UOM_QTY when the setting PriceFormat is not B or the line has no STK_QTY), disc the head's DISC_NUM (or its
 * LUMPSUM_DISC as a percentage of the lines' qty x NET_PRICE), rate the line's TAX_RATE (the head's
 * when the line has no TAX_ID or a zero rate) and the head's TAX_FLG Y when prices include tax:
 * <ul>
 * <li>LINE_TOTAL = qty x NET_PRICE;</li>
 * <li>LINE_TOTAL_AFTDISC = LINE_TOTAL x (1 - disc / 100), or x disc / 100 when the setting
 * DiscFormat is B;</li>
 * <li>LINE_TAX = LINE_TOTAL_AFTDISC x rate / 100, or x rate / (100 + rate) when tax is included;</li>
 * <li>LINE_TOTAL_NET = LINE_TOTAL_AFTDISC, less LINE_TAX when tax is included;</li>
 * </ul>
 * rounded half up to the setting LINETOTALROUND (LINE_TAX to LINETAXROUND); LINE_TOTAL_WITH_TAX =
 * LINE_TOTAL_NET + LINE_TAX. The head: BEFORE_DISC, TOTAL_TAX and TOTAL_NET the sums of LINE_TOTAL,
 * LINE_TAX and LINE_TOTAL_NET, TOTAL_DISC = BEFORE_DISC - the sum of LINE_TOTAL_AFTDISC,
 * GRANT_TOTAL (or GRAND_TOTAL) = TOTAL_NET + TOTAL_TAX; TOTAL_QTY, TOTAL_WEIGHT, TOTAL_VOLUMN and TOTAL_RETAIL the sums
 * of the lines' STK_QTY and of STK_QTY times UNIT_WEIGHT, VOLUMN and RETAIL_NET_PRICE (TOTAL_ACT_STK_QTY
 * the sum of a stock take's ACT_STK_QTY, priced or not). The HOME_
 * amounts (line and head) are these times the head's CURR_RATE. Only the columns a table has are
 * written; without the rounding settings nothing is. A contra (CONTRAMAS) is not priced: each of its
 * lines clears CLR_CURR_OPEN_AMT (CLR_OPEN_AMT at home) of the item it names (DTL_REC_KEY), which
 * its AR_CLR_CURR_AMT and AR_CLR_AMT hold for a customer's item, AP_CLR_CURR_AMT and AP_CLR_AMT for
 * a supplier's (ACC_TYPE S; a line of no item: its ACC_ID the head's SUPP_ID), CLR_AMT for either.
 */
final class DocumentTotals {

    private final StandInDatabase database;

    DocumentTotals(StandInDatabase database) {
        this.database = database;
    }

    void compute(Connection connection, String headTable, BigDecimal headRecKey) throws SQLException {
        String head = headTable.toUpperCase();
        String lineTable = head.endsWith("MAS") ? head.substring(0, head.length() - 3) + "LINE" : null;
        Map<String, Integer> lineColumns = lineTable == null ? null : database.getColumns(connection, lineTable);
        if ("CONTRAMAS".equals(head)) {
            for (Map<String, Object> line : HeaderLines.select(connection, "SELECT l.REC_KEY, l.CLR_CURR_OPEN_AMT, l.CLR_OPEN_AMT, COALESCE(a.ACC_TYPE, CASE WHEN l.ACC_ID = m.SUPP_ID THEN 'S' END) AS ACC_TYPE"
                    + " FROM CONTRALINE l JOIN CONTRAMAS m ON m.REC_KEY = l.MAS_REC_KEY LEFT JOIN ARAPDTL a ON a.REC_KEY = l.DTL_REC_KEY WHERE l.MAS_REC_KEY = ?", Arrays.<Object>asList(headRecKey))) {
                boolean supplier = line.get("ACC_TYPE") != null && "S".equals(line.get("ACC_TYPE").toString().trim());
                Map<String, Object> values = new LinkedHashMap<String, Object>();
                values.put("AR_CLR_CURR_AMT", supplier ? BigDecimal.ZERO : number(line.get("CLR_CURR_OPEN_AMT")));
                values.put("AR_CLR_AMT", supplier ? BigDecimal.ZERO : number(line.get("CLR_OPEN_AMT")));
                values.put("AP_CLR_CURR_AMT", supplier ? number(line.get("CLR_CURR_OPEN_AMT")) : BigDecimal.ZERO);
                values.put("AP_CLR_AMT", supplier ? number(line.get("CLR_OPEN_AMT")) : BigDecimal.ZERO);
                values.put("CLR_AMT", number(line.get("CLR_OPEN_AMT")));
                write(connection, lineTable, lineColumns, line.get(RowStore.REC_KEY), values);
            }
            return;
        }
        if (lineColumns != null && lineColumns.containsKey(MAS_REC_KEY) && lineColumns.containsKey("ACT_STK_QTY")) {
            write(connection, head, database.getColumns(connection, head), headRecKey, HeaderLines.select(connection,
                    "SELECT COALESCE(SUM(ACT_STK_QTY), 0) AS TOTAL_ACT_STK_QTY FROM " + lineTable + " WHERE MAS_REC_KEY = ?", Arrays.<Object>asList(headRecKey)).get(0));
        }
        String lineTotalRound = getSetting(connection, "LINETOTALROUND");
        String lineTaxRound = getSetting(connection, "LINETAXROUND");
        if (lineColumns == null || !lineColumns.containsKey(MAS_REC_KEY) || !lineColumns.containsKey(NET_PRICE) || lineTotalRound == null || lineTaxRound == null) {
            return;
        }
        int totalScale = new BigDecimal(lineTotalRound.trim()).intValue();
        int taxScale = new BigDecimal(lineTaxRound.trim()).intValue();
        String priceFormat = getSetting(connection, "PriceFormat");
        String qtyColumn = (priceFormat == null || "B".equals(priceFormat)) && lineColumns.containsKey("STK_QTY") ? "STK_QTY" : "UOM_QTY";
        boolean keptDisc = "B".equals(getSetting(connection, "DiscFormat"));
        Map<String, Object> header = HeaderLines.select(connection, "SELECT * FROM " + head + " WHERE REC_KEY = ?", Arrays.<Object>asList(headRecKey)).get(0);
        boolean taxIncluded = "Y".equals(header.get("TAX_FLG") == null ? null : header.get("TAX_FLG").toString().trim());
        BigDecimal headTaxRate = number(header.get("TAX_RATE"));
        BigDecimal currRate = header.get("CURR_RATE") == null ? BigDecimal.ONE : number(header.get("CURR_RATE"));

        List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
        BigDecimal gross = BigDecimal.ZERO;
        for (Map<String, Object> line : HeaderLines.select(connection, "SELECT * FROM " + lineTable + " WHERE MAS_REC_KEY = ?", Arrays.<Object>asList(headRecKey))) {
            if (line.get("LINE_TYPE") == null || !"T".equals(line.get("LINE_TYPE").toString())) {
                lines.add(line);
                gross = gross.add(number(line.get(qtyColumn)).multiply(number(line.get(NET_PRICE))));
            }
        }
        BigDecimal disc = number(header.get("DISC_NUM"));
        if (number(header.get("LUMPSUM_DISC")).signum() != 0 && gross.signum() != 0) {
            disc = number(header.get("LUMPSUM_DISC")).multiply(HUNDRED).divide(gross, 9, RoundingMode.DOWN);
        }
        BigDecimal discShare = disc.divide(HUNDRED, 9, RoundingMode.DOWN);
        BigDecimal kept = keptDisc ? discShare : BigDecimal.ONE.subtract(discShare);

        BigDecimal beforeDisc = BigDecimal.ZERO;
        BigDecimal totalAftDisc = BigDecimal.ZERO;
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalNet = BigDecimal.ZERO;
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalWeight = BigDecimal.ZERO;
        BigDecimal totalVolumn = BigDecimal.ZERO;
        BigDecimal totalRetail = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            BigDecimal stkQty = number(line.get("STK_QTY"));
            totalQty = totalQty.add(stkQty);
            totalWeight = totalWeight.add(number(line.get("UNIT_WEIGHT")).multiply(stkQty));
            totalVolumn = totalVolumn.add(number(line.get("VOLUMN")).multiply(stkQty));
            totalRetail = totalRetail.add(number(line.get("RETAIL_NET_PRICE")).multiply(stkQty));
            String taxId = line.get("TAX_ID") == null ? "" : line.get("TAX_ID").toString();
            BigDecimal rate = taxId.isEmpty() || number(line.get("TAX_RATE")).signum() == 0 ? headTaxRate : number(line.get("TAX_RATE"));
            BigDecimal taxShare = rate.divide(taxIncluded ? HUNDRED.add(rate) : HUNDRED, 9, RoundingMode.DOWN);
            BigDecimal lineTotal = number(line.get(qtyColumn)).multiply(number(line.get(NET_PRICE)));
            BigDecimal lineTotalAftDisc = lineTotal.multiply(kept);
            BigDecimal lineTax = lineTotalAftDisc.multiply(taxShare);
            BigDecimal lineTotalNet = taxIncluded ? lineTotalAftDisc.subtract(lineTax) : lineTotalAftDisc;
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            values.put("LINE_TOTAL", lineTotal.setScale(totalScale, RoundingMode.HALF_UP));
            values.put("LINE_TOTAL_AFTDISC", lineTotalAftDisc.setScale(totalScale, RoundingMode.HALF_UP));
            values.put("LINE_TAX", lineTax.setScale(taxScale, RoundingMode.HALF_UP));
            values.put("LINE_TOTAL_NET", lineTotalNet.setScale(totalScale, RoundingMode.HALF_UP));
            values.put("LINE_TOTAL_WITH_TAX", ((BigDecimal) values.get("LINE_TOTAL_NET")).add((BigDecimal) values.get("LINE_TAX")));
            values.put("HOME_LINE_TAX", ((BigDecimal) values.get("LINE_TAX")).multiply(currRate));
            values.put("HOME_LINE_TOTAL_NET", ((BigDecimal) values.get("LINE_TOTAL_NET")).multiply(currRate));
            values.put("HOME_LINE_TOTAL_WITH_TAX", ((BigDecimal) values.get("LINE_TOTAL_WITH_TAX")).multiply(currRate));
            write(connection, lineTable, lineColumns, line.get(RowStore.REC_KEY), values);
            beforeDisc = beforeDisc.add((BigDecimal) values.get("LINE_TOTAL"));
            totalAftDisc = totalAftDisc.add((BigDecimal) values.get("LINE_TOTAL_AFTDISC"));
            totalTax = totalTax.add((BigDecimal) values.get("LINE_TAX"));
            totalNet = totalNet.add((BigDecimal) values.get("LINE_TOTAL_NET"));
        }
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        values.put("BEFORE_DISC", beforeDisc);
        values.put("TOTAL_DISC", beforeDisc.subtract(totalAftDisc));
        values.put("TOTAL_TAX", totalTax);
        values.put("TOTAL_NET", totalNet);
        values.put("GRANT_TOTAL", totalNet.add(totalTax));
        values.put("GRAND_TOTAL", totalNet.add(totalTax));
        values.put("HOME_TOTAL_TAX", totalTax.multiply(currRate));
        values.put("HOME_TOTAL_NET", totalNet.multiply(currRate));
        values.put("HOME_GRAND_TOTAL", totalNet.add(totalTax).multiply(currRate));
        values.put("TOTAL_QTY", totalQty);
        values.put("TOTAL_WEIGHT", totalWeight);
        values.put("TOTAL_VOLUMN", totalVolumn);
        values.put("TOTAL_RETAIL", totalRetail);
        write(connection, head, database.getColumns(connection, head), headRecKey, values);
    }

    private static void write(Connection connection, String tableName, Map<String, Integer> columns, Object recKey, Map<String, Object> values) throws SQLException {
        StringBuilder assignments = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (columns.containsKey(entry.getKey())) {
                assignments.append(assignments.length() == 0 ? "" : ", ").append(entry.getKey()).append(" = ?");
                parameters.add(entry.getValue());
            }
        }
        parameters.add(recKey);
        if (assignments.length() != 0) {
            RowStore.execute(connection, "UPDATE " + tableName + " SET " + assignments + " WHERE " + RowStore.REC_KEY + " = ?", parameters);
        }
    }

    static String getSetting(Connection connection, String setId) throws SQLException {
        List<Map<String, Object>> rows = HeaderLines.select(connection, "SELECT SET_STRING FROM EP_SYS_SETTING WHERE UPPER(SET_ID) = ?", Arrays.<Object>asList(setId.toUpperCase()));
        return rows.isEmpty() || rows.get(0).get("SET_STRING") == null ? null : rows.get(0).get("SET_STRING").toString();
    }

    /** The number a column holds, zero when it holds none. */
    static BigDecimal number(Object value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    private static final String MAS_REC_KEY = "MAS_REC_KEY";
    private static final String NET_PRICE = "NET_PRICE";
    private static final BigDecimal HUNDRED = new BigDecimal(100);
}
