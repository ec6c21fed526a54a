/*
 * Builds the row filter for a list of accounts in the current organisation, narrowed by account
 * type and by per-type status letters taken from application settings. initialize first binds the
 * organisation id to the single placeholder. It then turns the ACCMAS, CUSTOMER and SUPPLIER
 * status settings into three quoted letter lists and picks a type code from the two JVN settings.
 * Finally it appends one AND fragment combining them to the inherited clause. Status letters are
 * written into the SQL text as literals, so only the organisation id enters the parameter list.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class ACCCUSTSUPPJV extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // One ApplicationHome supplies the organisation and location ids for all eleven setting
        // lookups below, so they all share the same pair.
        ApplicationHome applicationHome = super.findApplicationHome();

        // This is assigned, not appended, so it replaces any earlier clause; its one placeholder
        // matches the single parameter added next.
        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());

        // Each status setting is looked up by module key, location and organisation, and a missing
        // setting (null) counts as enabled.
        String statusASetId = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetId = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetId = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

        // Defaulting to "Y" means only an explicit "N" removes a status; any other value, even a
        // blank one, keeps it.
        statusASetId = statusASetId == null ? "Y" : statusASetId;
        statusBSetId = statusBSetId == null ? "Y" : statusBSetId;
        statusCSetId = statusCSetId == null ? "Y" : statusCSetId;

        String AccmasStatusString = "";
        // When all three are "N" the list stays empty and later no STATUS_FLG test is added for
        // general accounts, so every status passes rather than none.
        if (statusASetId.equals("N") && statusBSetId.equals("N") && statusCSetId.equals("N")) {
            AccmasStatusString = "";
        } else {
            // Builds a comma-separated quoted list in A, B, C order, where the empty check decides
            // whether a comma is needed. Example: A "Y", B "N" and C null give 'A','C'.
            if (!statusASetId.equals("N")) {
                AccmasStatusString = "'A'";
            }
            if (!statusBSetId.equals("N")) {
                AccmasStatusString = AccmasStatusString.equals("") ? "'B'" : AccmasStatusString + ",'B'";
            }
            if (!statusCSetId.equals("N")) {
                AccmasStatusString = AccmasStatusString.equals("") ? "'C'" : AccmasStatusString + ",'C'";
            }
        }

        final String AccStatusClause = AccmasStatusString;

        // Same rules as the ACCMAS block, applied to the CUSTOMER settings that filter ACC_TYPE
        // 'C' rows.
        String statusASetIdCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetIdCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetIdCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

        statusASetIdCust = statusASetIdCust == null ? "Y" : statusASetIdCust;
        statusBSetIdCust = statusBSetIdCust == null ? "Y" : statusBSetIdCust;
        statusCSetIdCust = statusCSetIdCust == null ? "Y" : statusCSetIdCust;

        String CustStatusString = "";
        if (statusASetIdCust.equals("N") && statusBSetIdCust.equals("N") && statusCSetIdCust.equals("N")) {
            CustStatusString = "";
        } else {
            if (!statusASetIdCust.equals("N")) {
                CustStatusString = "'A'";
            }
            if (!statusBSetIdCust.equals("N")) {
                CustStatusString = CustStatusString.equals("") ? "'B'" : CustStatusString + ",'B'";
            }
            if (!statusCSetIdCust.equals("N")) {
                CustStatusString = CustStatusString.equals("") ? "'C'" : CustStatusString + ",'C'";
            }
        }

        final String CustStatusClause = CustStatusString;

        // Same rules again for the SUPPLIER settings, which filter ACC_TYPE 'S' rows.
        String statusASetIdSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetIdSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetIdSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

        statusASetIdSupp = statusASetIdSupp == null ? "Y" : statusASetIdSupp;
        statusBSetIdSupp = statusBSetIdSupp == null ? "Y" : statusBSetIdSupp;
        statusCSetIdSupp = statusCSetIdSupp == null ? "Y" : statusCSetIdSupp;

        String SuppStatusString = "";
        if (statusASetIdSupp.equals("N") && statusBSetIdSupp.equals("N") && statusCSetIdSupp.equals("N")) {
            SuppStatusString = "";
        } else {
            if (!statusASetIdSupp.equals("N")) {
                SuppStatusString = "'A'";
            }
            if (!statusBSetIdSupp.equals("N")) {
                SuppStatusString = SuppStatusString.equals("") ? "'B'" : SuppStatusString + ",'B'";
            }
            if (!statusCSetIdSupp.equals("N")) {
                SuppStatusString = SuppStatusString.equals("") ? "'C'" : SuppStatusString + ",'C'";
            }
        }

        final String SuppStatusClause = SuppStatusString;

        // These two switches choose which other account types join the general ones. Unlike the
        // status settings, a missing value here counts as off.
        String accIdCustSetId = BusinessUtility.getAppSetting("JVN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
        String accIdSuppSetId = BusinessUtility.getAppSetting("JVN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");

        // Maps the two switches to a type code: both on gives "", customer only gives "GC",
        // supplier only gives "GS", and neither gives "G". Example: ACCIDCUST "Y" with ACCIDSUPP
        // null yields "GC".
        String paraId = (accIdCustSetId != null && !"N".equals(accIdCustSetId))
                ? (accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) ? ""
                : (accIdCustSetId != null && !"N".equals(accIdCustSetId))
                        ? "GC" : (accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) ? "GS" : "G"
                : (accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) ? "GS" : "G";

        // Doubles quotes and backslashes before the code is compared; the codes produced above
        // contain neither, so the value passes through unchanged.
        String type = paraId == null ? "" : paraId.replace("'", "''").replace("\\", "\\\\");

        // Each branch adds one ACC_TYPE test per included type, paired with that type's STATUS_FLG
        // list when the list is non-empty. The code "" falls to the last branch, which covers G, C
        // and S. Example: code "GC" with general list 'A' and an empty customer list gives AND
        // ((ACC_TYPE = 'G' AND STATUS_FLG IN ('A')) OR (ACC_TYPE = 'C' )).
        final String addClause
                = (type != null && type.equals("G"))
                        ? "AND ACC_TYPE = 'G' "
                        + ((AccStatusClause != null && !"".equals(AccStatusClause)) ? "AND STATUS_FLG IN (" + AccStatusClause + ") " : "")
                        : (type != null && type.equals("C"))
                                ? "AND ACC_TYPE = 'C' "
                                + ((CustStatusClause != null && !"".equals(CustStatusClause)) ? "AND STATUS_FLG IN (" + CustStatusClause + ") " : "")
                                : (type != null && type.equals("S"))
                                        ? "AND ACC_TYPE = 'S' "
                                        + ((SuppStatusClause != null && !"".equals(SuppStatusClause)) ? "AND STATUS_FLG IN (" + SuppStatusClause + ") " : "")
                                        : (type != null && type.equals("GC"))
                                                ? "AND ((ACC_TYPE = 'G' "
                                                + ((AccStatusClause != null && !"".equals(AccStatusClause)) ? "AND STATUS_FLG IN (" + AccStatusClause + ")" : "")
                                                + ")"
                                                + " OR (ACC_TYPE = 'C' "
                                                + ((CustStatusClause != null && !"".equals(CustStatusClause)) ? "AND STATUS_FLG IN (" + CustStatusClause + ")" : "")
                                                + ")) "
                                                : (type != null && type.equals("GS"))
                                                        ? "AND ((ACC_TYPE = 'G' "
                                                        + ((AccStatusClause != null && !"".equals(AccStatusClause)) ? "AND STATUS_FLG IN (" + AccStatusClause + ")" : "")
                                                        + ")"
                                                        + " OR (ACC_TYPE = 'S' "
                                                        + ((SuppStatusClause != null && !"".equals(SuppStatusClause)) ? "AND STATUS_FLG IN (" + SuppStatusClause + ")" : "")
                                                        + ")) "
                                                        : (type != null && type.equals("CS"))
                                                                ? "AND ((ACC_TYPE = 'C' "
                                                                + ((CustStatusClause != null && !"".equals(CustStatusClause)) ? "AND STATUS_FLG IN (" + CustStatusClause + ")" : "")
                                                                + ")"
                                                                + " OR (ACC_TYPE = 'S' "
                                                                + ((SuppStatusClause != null && !"".equals(SuppStatusClause)) ? "AND STATUS_FLG IN (" + SuppStatusClause + ")" : "")
                                                                + ")) "
                                                                : "AND ((ACC_TYPE = 'G' "
                                                                + ((AccStatusClause != null && !"".equals(AccStatusClause)) ? "AND STATUS_FLG IN (" + AccStatusClause + ")" : "")
                                                                + ")"
                                                                + " OR (ACC_TYPE = 'C' "
                                                                + ((CustStatusClause != null && !"".equals(CustStatusClause)) ? "AND STATUS_FLG IN (" + CustStatusClause + ")" : "")
                                                                + ")"
                                                                + " OR (ACC_TYPE = 'S' "
                                                                + ((SuppStatusClause != null && !"".equals(SuppStatusClause)) ? "AND STATUS_FLG IN (" + SuppStatusClause + ")" : "")
                                                                + ")) ";

        // Appending after the organisation test means the type and status filter only narrows rows
        // within that organisation.
        super.mandatoryClause += addClause;

        // Field names requested for each list row, in this order.
        super.selectingFieldNames = new String[]{"accId", "accName", "currId", "contAcc", "accType"};
    }

    /**
     * Only hands the block to the superclass; all filtering is set up in initialize.
     */
    public ACCCUSTSUPPJV(Block block) {
        super(block);
    }

}
