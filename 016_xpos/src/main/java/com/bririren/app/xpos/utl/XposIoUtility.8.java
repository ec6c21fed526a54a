package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posline;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposIoUtility {

	private static final byte[] CTL_LF = ("\r\n").getBytes();
	private static final byte[] CUT_PAPER={(byte)27, (byte)105};
	private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

	public static void openDrawer(boolean needCheck) {
		try {
			if(!"Y".equals(XposGlobal.xposlogic.xposSetting.isCashBox)) {
				return;
			}
			if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)){
				if(needCheck) {
					// When the lpr report mode is on, the need-check rule runs before the lpr
					// call, so the call is skipped whenever the drawer should stay shut.
					if(!XposCommonUtility.checkIfNeedOpenDrawerOrNot()) {
						return;
					}
				}
				MacPrinter.callLprPrinter(
						XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn
						, XposGlobal.xposlogic.xposSetting.printPort
						, false
						, true);
			}
			if("".equals(XposGlobal.xposlogic.xposSetting.cashPort)) return;
			if("".equals(XposGlobal.xposlogic.xposSetting.cashCommand)) return;
	        // The check runs again here, since the port-write path also applies when lpr mode is
	        // on or off.
	        if(needCheck) {
	        	if(!XposCommonUtility.checkIfNeedOpenDrawerOrNot()) {
	        		return;
	        	}
	        }
	        // Only COM or LPT port names, in any case, are written to as files; any other
	        // non-empty port skips the open without notice.
	        if(XposGlobal.xposlogic.xposSetting.cashPort.toUpperCase().startsWith("COM")
					|| XposGlobal.xposlogic.xposSetting.cashPort.toUpperCase().startsWith("LPT")) {

				FileOutputStream ioPrint = null;
				try {
					ioPrint = new FileOutputStream(XposGlobal.xposlogic.xposSetting.cashPort);
					String commandSpilt = XposStringParser.getSplitString(
													XposGlobal.xposlogic.xposSetting.cashCommand);
					ioPrint.write(commandSpilt.getBytes());
					System.out.println("----open drawer----");
					PosDatagramSocket.openDrawer();
					XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.OPEN_CASH_DRAWER, "");
				} catch (Throwable ex) {
					// Clearing the stream on failure means finally does not close it, so an open
					// stream leaks if the write or the audit call throws.
					ioPrint = null;
				} finally {
					if(ioPrint != null) ioPrint.close();
				}
			}
		} catch (Throwable ex) {
			LOG.error("Open drawer failed!", ex);
		}
	}
	
	public static BigDecimal getVipPriceDiscount(String vipId, String docId) {
		if(vipId == null || vipId.length() == 0) return BigDecimal.ZERO;
		// Sums (MIN_PRICE - LIST_PRICE) * STK_QTY over sale lines of types S and N, so the
		// discount comes out negative when list price exceeds min price.
		final String sql = "SELECT SUM("
				  + "MIN_PRICE*STK_QTY) - SUM(LIST_PRICE*STK_QTY) LINE_TOTAL "
				  + "FROM POSLINE "
				  + "WHERE DOC_ID = ? AND LINE_TYPE IN ('S', 'N')";
		List<Object> entities = LocalPersistence.getResultList(Posline.class, sql, new Object[]{docId});
		// Only the first row is read, as a Posline whose lineTotal holds the aliased sum.
		return (entities != null && !entities.isEmpty()) 
				? ((Posline)entities.get(0)).getLineTotal()
				: BigDecimal.ZERO;
	}
	
	public static String getSjEInvoiceNo(String docId, Date docDate) {
		// A configured prefix is used only when it is longer than five characters; a null, empty
		// or short setting falls back to the built-in URL.
		String prefix = 
			(XposGlobal.xposlogic.xposSetting.appSettingPrefixEInv != null 
			&& XposGlobal.xposlogic.xposSetting.appSettingPrefixEInv.length() > 5)
			? XposGlobal.xposlogic.xposSetting.appSettingPrefixEInv 
			: "http://einvoice.example:8116/2";
		SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
		// Takes the last six characters of docId, so an id shorter than six characters throws
		// StringIndexOutOfBoundsException. The check code is the first two hex characters of the
		// MD5 of that salted suffix.
		String chkNo = XposIoUtility.md5Java("sj!@#" + docId.substring(docId.length() - 6, docId.length())).substring(0, 2);
		// Result layout is prefix, then the yyMMdd document date, then the full docId, then the
		// two-character check code.
		String sjEInvoiceNo = prefix + yyMMddSimpleDateFormat.format(docDate) + docId + chkNo;
		return sjEInvoiceNo;
	}
	
	public static void customzizePrintPrePaidCard(String cardNo, BigDecimal payMoney,
			BigDecimal balance, String posNo, int masNo, String userId) {
		FileOutputStream ioPrint = null;
		try {
			if(!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) return;
			try {
				ioPrint = new FileOutputStream(XposGlobal.xposlogic.xposSetting.printPort);
			} catch(Throwable ex) {
				ioPrint = null;
			}
			if(ioPrint == null) return;
			// Prints two copies of the same slip, the first titled stub and the second titled
			// customer, each cut at the end.
			for(int i = 0; i < 2; i++) {
				String line = "";
				String title = i == 0 ? "(存根联)" : "(顾客联)";
				line = "        " +"会员扣款清单" + title;
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				line = ("  "+"打印时间:").concat(
						(new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date())
						);
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				line = "  " + "流水号:" + masNo;
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				line = "  "+"款机号:" + posNo + " "
							 + " "
							 + "收款号:"
							 + userId;
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);
				
				line = "  " + "卡号:" + cardNo + "";
				
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				line = "  " + "扣款金额:" + String.format("%1$.2f", payMoney) + " "
							 + " "
							 + "余额:"
							 + String.format("%1$.2f", balance.subtract(payMoney));

				LOG.debug(line);
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				// Five blank lines feed the text past the cutter before the cut command.
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CUT_PAPER);
			}
		} catch (Throwable ex) {
			LOG.error("Print receipt pre-paid card failed!", ex);
		} finally {
			try {if(ioPrint != null) ioPrint.close();} catch(Throwable ex) {}
		}
	
	}
	
    private static String md5Java(String message){
          String digest = "";
          try {
              MessageDigest md = MessageDigest.getInstance("MD5");
              // Hex-encodes every byte as two lowercase digits, giving a 32-character string. On
              // an exception the empty string is returned, and the substring in getSjEInvoiceNo
              // then throws.
              byte[] hash = md.digest(message.getBytes("utf-8"));
              //converting byte array to Hexadecimal String
              StringBuilder sb = new StringBuilder(2*hash.length);
              for(byte b : hash){
                   sb.append(String.format("%02x", b&0xff));
              }

              digest = sb.toString();

          } catch (NoSuchAlgorithmException ex) {
              System.out.println(ex.toString());
          } catch (UnsupportedEncodingException ex) {
              System.out.println(ex.toString());
          }
          return digest;
    }    
	
	private boolean numberIsZero(String tableName, String varialbe) {
		
		if(("POSMAS".equals(tableName))
			|| ("POSLINE".equals(tableName))
			|| ("POSPAY".equals(tableName))) {

			if("POSLINE".equals(tableName)) {
				if("@LINE_TOTAL_DISC@".equals(varialbe)) {

					// True when the line discount is null or zero, or when the line type is Y, M
					// or C. Other table and variable pairs give false.
					return (numberIsZero(
								XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc) 
							|| "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
							|| "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
							|| "C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)	);
				}
			}
		}
		
		return false;
	}

	private boolean stringIsEmpty(String tableName, String varialbe) {
		
		if(("POSMAS".equals(tableName))
			|| ("POSLINE".equals(tableName))
			|| ("POSPAY".equals(tableName))) {

			if("POSMAS".equals(tableName)) {
				if("@VIP_ID@".equals(varialbe)) {
					return stringIsEmpty(XposGlobal.xposlogic.xposmas.vipID);
				}
			} else if("POSLINE".equals(tableName)) {
				if("@STK_ID@".equals(varialbe)) {
					return stringIsEmpty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);					
				}
			}
		}
		
		return false;
	}

	
	private boolean numberIsZero(BigDecimal num) {
		// compareTo is used instead of equals so that a zero with any scale, such as 0.00, counts
		// as zero.
		return (num == null || BigDecimal.ZERO.compareTo(num) == 0);
	}

	private boolean stringIsEmpty(String str) {
		return (str == null || str.length() == 0);
	}
	
	/**
	 * Closes a Statement, ResultSet or Connection and logs any failure. Other types are ignored.
	 */
	private void release(Object resource) {
		try {
			if(resource instanceof Statement) {
				((Statement)resource).close();
			} else if(resource instanceof ResultSet) {
				((ResultSet)resource).close();
			} else if(resource instanceof Connection) {
				((Connection)resource).close();
			}
		} catch(Throwable throwable) {
			LOG.error(throwable);
		}
	}
	
	public static void main (String[] args) {
		new XposIoUtility();
		XposIoUtility.getSjEInvoiceNo("20171012-00001", new Date());
	}
}
