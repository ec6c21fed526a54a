/*
 * Loads purchase-history rows for one stock item in a background buffering thread and hands them
 * to the coupled block. The constructor fixes how many days back to look. doHeavyJob takes
 * organisation and location from the input action's destination bean and the stock id and line
 * type from the block's criteria. It then queries HISPO from that cutoff date on and hides prices
 * on stock lines when the user lacks the B2BPOSTKPRICE privilege. On any failure it only logs, so
 * no buffer is delivered.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.beans.Hispo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HispoBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(HispoBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    /**
     * Fallback look-back window in days, used when the MAXHISTORY setting is absent or not an
     * integer.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    private static final Character STOCK_ITEM = 'S';
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HispoBufferingThread(Block coupledBlock) {
        super(coupledBlock);
        try {
            // A null setting makes trim throw and a non-numeric one makes parseInt throw. Either
            // way the catch keeps the 90-day default.
            this.dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable throwable) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void doHeavyJob() {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = super.findApplicationHome();

            // context data
            String userId = applicationHome.getUserId();
            String orgId = BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            String locId = BeanUtils.getProperty(destinationBean, PROPERTY_LOC_ID);

            // The start date is today minus dayOfHistory calendar days. With the default of 90,
            // rows dated within the last 90 days are kept.
            Date date = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -dayOfHistory);
            Date startDate = calendar.getTime();

            // yyyyMMdd is fixed-width with the year first, so comparing it as text against
            // TO_CHAR(DOC_DATE) orders the same way as comparing the dates.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            boolean b2bPoStkPrice = BusinessUtility.checkPrivilege(userId, locId, "SO", "B2BPOSTKPRICE");

            // criteria data
            String stkId = null;
            Character lineType = null;

            // Scans the criteria for the stock id and line type. It stops once both are found, so
            // a later duplicate is ignored, and a missing one stays null.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    lineType = (Character) criteriaItem.getValue();
                }
                if (stkId != null && lineType != null) {
                    break;
                }
            }

            // pull data
            List<Object> sqlParameters = new ArrayList<Object>();
            sqlParameters.add(stkId);
            sqlParameters.add(orgId);
            sqlParameters.add(yyyyMMddSimpleDateFormat.format(startDate));
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM HISPO WHERE STK_ID = ? AND ORG_ID = ? AND TO_CHAR(DOC_DATE, 'YYYYMMDD') >= ?");
            // Admins, or anyone when DOCLOCCONT is not "Y", see every location. Otherwise rows are
            // limited to the user's locations, and userId is bound last to match the fourth
            // placeholder.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                sb.append(" AND LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                sqlParameters.add(userId);
            }
            sb.append(" ORDER BY DOC_DATE DESC, DOC_ID, LINE_NO, LINE_REC_KEY");
            String sql = sb.toString();

            LOG.debug("SQL:" + sql);
            LOG.debug("stkId:" + stkId);
            LOG.debug("orgId:" + orgId);
            LOG.debug("startDate:" + yyyyMMddSimpleDateFormat.format(startDate));

            List<Object> hispoTemps = EPBRemoteFunctionCall.pullEntities(sql, sqlParameters.toArray(), Hispo.class);

            List<Hispo> hispos = new ArrayList<Hispo>();

            LOG.debug("SIZE:" + hispoTemps.size());
            if (!hispoTemps.isEmpty()) {
                for (Object entity : hispoTemps) {
                    Hispo hispo = (Hispo) entity;
                    // STOCK_ITEM.equals tolerates a null lineType. Prices are blanked only for
                    // stock lines viewed without the B2BPOSTKPRICE privilege.
                    if (STOCK_ITEM.equals(lineType) && !b2bPoStkPrice) {
                        hispo.setListPrice(null);
                        hispo.setNetPrice(null);
                    }
                    hispos.add(hispo);
                }
            }
            // This fires even when no rows matched, passing an empty array.
            super.fireBufferLoaded(hispos.toArray());
        } catch (Throwable throwable) {
            LOG.error("error doing heavy job", throwable);
        }
    }
}
