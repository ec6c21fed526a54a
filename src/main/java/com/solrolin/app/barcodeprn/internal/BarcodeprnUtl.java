/*
 * Maps document application codes to line-table names, and parses a slash-separated serial-port
 * setting string into a COMPortParameters object. The two static methods share no state.
 * getLineTableName falls back to a default table for unrecognised codes.
 * getCOMPortParametersString returns null as soon as any field fails validation, so callers get
 * either a fully populated object or nothing.
 */
package com.solrolin.app.barcodeprn.internal;

import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Utility class of Barcodeprn
 */
public class BarcodeprnUtl {

    /**
     * Number of slash-separated fields the port string must hold, in the order baud rate, data
     * bits, stop bits, parity, flow control.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;

    /**
     * Function for obtaining line table name
     * @param appCode
     *               Application code
     * @return Line table name
     */
    public static final String getLineTableName(String appCode) {
        // Each branch accepts a base code and the same code with a trailing N, and both resolve to
        // the same table; comparing from the literal side means a null appCode reaches the
        // fallback instead of throwing.
        try {
      if("GR".equals(appCode) || "GRN".equals(appCode)) {
        return "GRLINE";
      }

      if("PO".equals(appCode) || "PON".equals(appCode)) {
        return "POLINE";
      }

      if("RFQ".equals(appCode) || "RFQN".equals(appCode)) {
        return "RFQLINE";
      }

      if("RNS".equals(appCode) || "RNSN".equals(appCode)) {
        return "RNSLINE";
      }

      if("RNSR".equals(appCode) || "RNSRN".equals(appCode)) {
        return "RNSRLINE";
      }

      if("SCRN".equals(appCode) || "SCRNN".equals(appCode)) {
        return "SCRNLINE";
      }

      if("SCRNR".equals(appCode) || "SCRNRN".equals(appCode)) {
        return "SCRNRLINE";
      }

      if("SDRN".equals(appCode) || "SDRNN".equals(appCode)) {
        return "SDRNLINE";
      }

      if("SINV".equals(appCode) || "SINVN".equals(appCode)) {
        return "SINVLINE";
      }

      if("SP".equals(appCode) || "SPN".equals(appCode)) {
        return "SPLINE";
      }

      if("WGR".equals(appCode) || "WGRN".equals(appCode)) {
        return "WGRLINE";
      }

      if("WPO".equals(appCode) || "WPON".equals(appCode)) {
        return "WPOLINE";
      }

      if("WRNS".equals(appCode) || "WRNSN".equals(appCode)) {
        return "WRNSLINE";
      }

      if("CINV".equals(appCode) || "CINVN".equals(appCode)) {
        return "CINVLINE";
      }

      if("CRN".equals(appCode) || "CRNN".equals(appCode)) {
        return "CRNLINE";
      }

      if("CRNR".equals(appCode) || "CRNRN".equals(appCode)) {
        return "CRNRLINE";
      }

      // Here the table name is not simply the code plus LINE: DN and DNN resolve to DOLINE.
      if("DN".equals(appCode) || "DNN".equals(appCode)) {
        return "DOLINE";
      }

      if("DP".equals(appCode) || "DPN".equals(appCode)) {
        return "DPLINE";
      }

      if("DRN".equals(appCode) || "DRNN".equals(appCode)) {
        return "DRNLINE";
      }

      if("INV".equals(appCode) || "INVN".equals(appCode)) {
        return "INVLINE";
      }

      if("QUOT".equals(appCode) || "QUOTN".equals(appCode)) {
        return "QUOTLINE";
      }

      if("RNC".equals(appCode) || "RNCN".equals(appCode)) {
        return "RNCLINE";
      }

      if("RNCR".equals(appCode) || "RNCRN".equals(appCode)) {
        return "RNCRLINE";
      }

      if("SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)) {
        return "SAMPLEILINE";
      }

      if("SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)) {
        return "SAMPLERLINE";
      }

      if("SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)) {
        return "SAMPLETLINE";
      }

      if("SO".equals(appCode) || "SON".equals(appCode)) {
        return "SOLINE";
      }

      if("SOCHG".equals(appCode) || "SOCHGN".equals(appCode)) {
        return "SOCHGLINE";
      }

      if("INR3PL".equals(appCode) || "INR3PLN".equals(appCode)) {
        return "INR3PLLINE";
      }

      if("INVIN".equals(appCode) || "INVINN".equals(appCode)) {
        return "INVINLINE";
      }

      if("INVINR".equals(appCode) || "INVINRN".equals(appCode)) {
        return "INVINRLINE";
      }

      if("INVOUT".equals(appCode) || "INVOUTN".equals(appCode)) {
        return "INVOUTLINE";
      }

      if("INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)) {
        return "INVOUTRLINE";
      }

      if("INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)) {
        return "INVTRNILINE";
      }

      if("INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)) {
        return "INVTRNRLINE";
      }

      if("INVTRNT".equals(appCode) || "INVTRNTN".equals(appCode)) {
        return "INVTRNTLINE";
      }

      if("OUTR3PL".equals(appCode) || "OUTR3PLN".equals(appCode)) {
        return "OUTR3PLLINE";
      }

      // Any code not matched above, including null or an empty string, falls back to SOLINE; for
      // example an unknown code such as XYZ yields SOLINE rather than null.
      return "SOLINE";
        } catch (Throwable ex) {
            // The exception is logged and shown to the user, and this is the only path that
            // returns null, so callers must handle both a table name and null.
            Logger.getLogger(BarcodeprnUtl.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Function for obtaining COMPortParameters based on comPortParametersString
     * @param comPortParametersString
     *                               Com Port Parameters String
     * @return COM Port Parameters
     */
    public static COMPortParameters getCOMPortParametersString(String comPortParametersString) {
        // Null or empty input yields null rather than an exception.
        if (comPortParametersString == null || comPortParametersString.equals("")) {
            return null;
        }

        // StringTokenizer collapses consecutive slashes and ignores leading or trailing ones, so a
        // missing field between two slashes shifts the later fields instead of appearing as empty,
        // and 9600/8/1/NONE/NONE/ with a trailing slash still counts as five tokens.
        StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString, "/");
        // Requiring exactly five tokens guarantees that the five nextToken calls below cannot run
        // out of tokens.
        if (strTokenizer.countTokens() != COM_PORT_PARAMETER_NUMBER) {
            return null;
        }

        COMPortParameters cpp = new COMPortParameters();
        strTokenizer = new StringTokenizer(comPortParametersString, "/");

        //Baud Rates
        String baudRates = strTokenizer.nextToken();
        // Tokens from StringTokenizer are never empty, but one made only of spaces trims to empty
        // and is rejected here; only the eight listed rates are accepted, and the trimmed text is
        // parsed, so " 9600 " becomes 9600.
        if (baudRates != null && !baudRates.trim().equals("")) {
            if (baudRates.trim().equals("1200") || baudRates.trim().equals("2400") || baudRates.trim().equals("4800") || baudRates.trim().equals("9600")
                    || baudRates.trim().equals("19200") || baudRates.trim().equals("38400") || baudRates.trim().equals("57600") || baudRates.trim().equals("115200")) {
                cpp.setBaudRates(Integer.parseInt(baudRates.trim()));
            } else {
                return null;
            }
        } else {
            return null;
        }

        //Data Bits
        String dataBits = strTokenizer.nextToken();
        // The single-character check rejects inputs such as 08 before the comparisons; only 5, 6,
        // 7 and 8 are stored.
        if (dataBits != null && !dataBits.trim().equals("") && dataBits.trim().length() == 1) {
            if (dataBits.trim().equals("5")) {
                cpp.setDataBits(5);
            } else if (dataBits.trim().equals("6")) {
                cpp.setDataBits(6);
            } else if (dataBits.trim().equals("7")) {
                cpp.setDataBits(7);
            } else if (dataBits.trim().equals("8")) {
                cpp.setDataBits(8);
            } else {
                return null;
            }
        } else {
            return null;
        }

        //Stop Bits (1, 2 or "15" for 1.5)
        String stopBits = strTokenizer.nextToken();
        if (stopBits != null && !stopBits.trim().equals("")) {
            if (stopBits.trim().equals("1")) {
                cpp.setStopBits(1);
            } else if (stopBits.trim().equals("2")) {
                cpp.setStopBits(2);
            } else if (stopBits.trim().equals("15")) {
                // The text 15 is stored as the code 3 rather than as a bit count, while 1 and 2
                // are stored as themselves.
                cpp.setStopBits(3);
            } else {
                return null;
            }
        } else {
            return null;
        }

        //Parity
        String parity = strTokenizer.nextToken();
        if (parity != null && !parity.trim().equals("")) {
            // Parity names are matched case-insensitively by upper-casing and stored as NONE 0,
            // ODD 1, EVEN 2, MARK 3 and SPACE 4.
            if (parity.trim().toUpperCase().equals("NONE")) {
                cpp.setParitySchema(0);
            } else if (parity.trim().toUpperCase().equals("ODD")) {
                cpp.setParitySchema(1);
            } else if (parity.trim().toUpperCase().equals("EVEN")) {
                cpp.setParitySchema(2);
            } else if (parity.trim().toUpperCase().equals("SPACE")) {
                cpp.setParitySchema(4);
            } else if (parity.trim().toUpperCase().equals("MARK")) {
                cpp.setParitySchema(3);
            } else {
                return null;
            }
        } else {
            return null;
        }

        //Flow Control
        String flow_control = strTokenizer.nextToken();
        if (flow_control != null && !flow_control.trim().equals("")) {
            // Flow-control names are matched case-insensitively and stored as the codes 0, 1, 2, 4
            // and 8; a string names exactly one mode, so no combination of these codes can be
            // produced here.
            if (flow_control.trim().toUpperCase().equals("NONE")) {
                cpp.setFlowControl(0);
            } else if (flow_control.trim().toUpperCase().equals("RTSCTS_IN")) {
                cpp.setFlowControl(1);
            } else if (flow_control.trim().toUpperCase().equals("RTSCTS_OUT")) {
                cpp.setFlowControl(2);
            } else if (flow_control.trim().toUpperCase().equals("XONXOFF_IN")) {
                cpp.setFlowControl(4);
            } else if (flow_control.trim().toUpperCase().equals("XONXOFF_OUT")) {
                cpp.setFlowControl(8);
            } else {
                return null;
            }
        } else {
            return null;
        }
        // Reached only when all five fields pass; for example 9600/8/1/none/none gives baud 9600,
        // data bits 8, stop bits 1, parity 0 and flow control 0.
        return cpp;
    }
}
