package com.solrolin.app.posn.util;
import com.solrolin.app.posn.ui.PosCashVoucherBuyDialog;
import com.solrolin.app.posn.ui.PosChangePriceDialog;
import com.solrolin.app.posn.ui.PosChangeQtyDialog;
import com.solrolin.app.posn.ui.PosChangeStkModelDialog;
import com.solrolin.app.posn.ui.PosPpcardDialog;
import com.solrolin.app.posn.ui.PosRAEWarrantyDialog;
import com.solrolin.app.posn.ui.PosSerialNoDialog;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of one POS transaction: master, lines, line details, payments, the PLU being
 * entered, the VIP, plus print and invoice-number state.
 */
public class EpbPosLogic
{
	public EpbPosSetting epbPosSetting;
	public EpbPosMas epbPosMas;
	public EpbPosLine epbPosLine;
	public EpbPosPay epbPosPay;
	public EpbPosPlu epbPosPlu;
	public EpbPosVip epbPosVip;
	public EpbPoslinedtl epbPoslinedtl;
	public List<EpbPosLine> epbPosLineList;
	public List<EpbPoslinedtl> epbPoslinedtlList;
	public List<EpbPosPay> epbPosPayList;
	public String printDocId = "";
	public String posDiscId;
	public String posDiscName;

	public List<EpbPosLine> epbPosLineListMcTemp;
	public EpbPosLine epbPosLineMcTemp;
	public EpbStructPrint epbStructPrint;
	public EpbStructInvoice epbStructInvoice;
	public List<String> scanPluList;

	/**
	 * Every object and list starts non-null, so the other methods can use them without null
	 * checks.
	 */
	public EpbPosLogic()
	{
		epbPosSetting = new EpbPosSetting();
		epbPosMas = new EpbPosMas();
		epbPosLine = new EpbPosLine();
		epbPoslinedtl = new EpbPoslinedtl();
		epbPosPay = new EpbPosPay();
		epbPosPlu = new EpbPosPlu();
		epbPosVip = new EpbPosVip();
		epbPosLineMcTemp = new EpbPosLine();

		epbPosLineList = new ArrayList<EpbPosLine>();
		epbPoslinedtlList = new ArrayList<EpbPoslinedtl>();
		epbPosPayList = new ArrayList<EpbPosPay>();
		epbStructPrint = new EpbStructPrint();
		epbStructInvoice = new EpbStructInvoice();
		epbPosLineListMcTemp = new ArrayList<EpbPosLine>();
		// This runs before scanPluList is assigned, so scanPluList is still null during this call.
		recordValueForScreen();
		scanPluList = new ArrayList<String>();
	}

	// print layout and paging state
	public class EpbStructPrint
	{
		public int currentPage;
		public int currentPagePrintRows;
		public int currentPagePrintSaleDtlRows;
		public int currentPageSaleDtlRowsFrom;
		public int currentPageSaleDtlRowsTo;
		public int totalPagesOccupied;
		public int eachPagePrintRows;
		public int headHeadRows;
		public int headMiddleRows;
		public int headEndRows;
		public int eachSaleDtlRowsOccupied;
		public int totalSaleDtlRowsOccupied;
		public int eachPaymentRowsOccupied;
		public int totalPaymentRowsOccupied;
		public int eachPagePrintSaleDtlRows;
		public int firstPagePrintSaleDtlRows;
		public int lastPagePrintSaleDtlRows;
		public BigDecimal currentPageQty;
		public BigDecimal currentPageGrandTotal;
		public int printTimes;
		public String breakCmd;
		public String headHeadFlg;
		public String headMiddleFlg;
		public String headEndFlg;
	}

	// invoice number range
	public class EpbStructInvoice
	{
		public BigDecimal recKey;
		public Boolean regFlg;
		public String prefix;
		public BigInteger startNo;
		public BigInteger stopNo;
		public BigInteger lastNo;
		public BigInteger totalNo;
		public BigInteger length;
	}

	/**
	 * Resets the transaction for the next sale. epbPosSetting, epbStructPrint, epbStructInvoice
	 * and printDocId are not reset here.
	 */
	public void EpbPosLogicInit()
	{
		epbPosMas.epbPosMasInit();
		epbPosLine.epbPosLineInit();
		epbPoslinedtl.epbPoslinedtlInit();
		epbPosPay.epbPosPayInit();
		epbPosPlu.epbPosPluInit();
		epbPosVip.epbPosVipInit();

		if (epbPosLineList != null)
		{
			epbPosLineList.clear();
		}
		if (epbPoslinedtlList != null)
		{
			epbPoslinedtlList.clear();
		}
		if (epbPosPayList != null)
		{
			epbPosPayList.clear();
		}

		if (epbPosLineListMcTemp != null)
		{
			epbPosLineListMcTemp.clear();
		}

		if (epbPosLineMcTemp != null)
		{
			epbPosLineMcTemp.epbPosLineInit();
		}
		if (scanPluList != null)
		{
			scanPluList.clear();

		}
	}

	/**
	 * Turns the current epbPosPlu into a new line. Depending on the PLU flags, a dialog may ask
	 * for a card or batch reference, a serial number, a voucher amount or warranty data first. An
	 * empty or cleared pluId means nothing is added.
	 */
	public void addPlu()
	{
		String srnId = "";
		String ref2 = "";
		String ref4 = "";
		String alternateDeviceId = "";
		String partNumber = "";
		String purchaseMode = "";

		BigDecimal ppcardListPrice = BigDecimal.ZERO;
		String ppcardDiscChr = "0%";
		BigDecimal ppcardDiscNum = BigDecimal.ZERO;
		BigDecimal ppcardNetPrice = BigDecimal.ZERO;
		boolean isFindPpcardTransiction = false;

		// An empty pluId skips every dialog and still reaches addPosLine below. The pluId check
		// after that call then returns.
		if (this.epbPosPlu.pluId == null || this.epbPosPlu.pluId.equals(""))
		{
		}
		else
		{
			// A null lineType is treated as "S", so it never counts as "C" in this test.
			if (this.epbPosPlu.refFlg4.equals("Y") && "C".equals(this.epbPosPlu.lineType == null ? "S" : this.epbPosPlu.lineType))
			{
				PosPpcardDialog dialog = new PosPpcardDialog();
				dialog.refFlg4 = this.epbPosPlu.refFlg4;
				dialog.lineType = this.epbPosPlu.lineType;
				dialog.batchNoTextField.setEnabled(true);
				// Transaction type "E" works from the card balance, so a top-up amount is preset
				// only for other types.
				if (!this.epbPosMas.transType.equals("E"))
				{
					dialog.topupAmt = this.epbPosPlu.netPrice;
				}

				dialog.setVisible(true);
				if (dialog.success)
				{
					if (this.epbPosMas.transType.equals("E"))
					{
						// A balance of -1 means the dialog found no card, so the default prices
						// stay in place.
						if (dialog.ppCardBalAmt.compareTo(new BigDecimal("-1")) != 0)
						{
							ref4 = dialog.ref4;
							isFindPpcardTransiction = true;

							ppcardNetPrice = dialog.ppCardBalAmt;
							ppcardListPrice = dialog.ppCardBalAmt;

							ppcardDiscChr = EpbCommonSysUtility.getDefDiscChr();
							ppcardDiscNum = EpbCommonSysUtility.getDefDiscNum();
						}
					}
					else
					{
						// Only an amount above -1 counts. Zero is accepted as a top-up.
						if (dialog.topupAmt.compareTo(new BigDecimal("-1")) > 0)
						{
							ref4 = dialog.ref4;
							isFindPpcardTransiction = true;

							ppcardNetPrice = dialog.topupAmt;

							// With no positive list price, the entered amount becomes the list
							// price and the default discount is used. Otherwise the discount is
							// derived from the PLU list price and the entered amount.
							if (this.epbPosPlu.listPrice.compareTo(BigDecimal.ZERO) <= 0)
							{
								ppcardListPrice = dialog.topupAmt;

								ppcardDiscChr = EpbCommonSysUtility.getDefDiscChr();
								ppcardDiscNum = EpbCommonSysUtility.getDefDiscNum();
							}
							else
							{
								ppcardListPrice = this.epbPosPlu.listPrice;
								ppcardDiscNum = Calculator.getDiscNum(ppcardListPrice, ppcardNetPrice);
								ppcardDiscChr = ppcardDiscNum + "%";
							}
						}
					}
				}

				// Clearing pluId on a missing reference makes the pluId check after addPosLine
				// return early, so no line is filled or listed.
				if (ref4 == null || "".equals(ref4))
				{
					this.epbPosPlu.pluId = "";
					return;
				}
			}
			else if (this.epbPosPlu.srnContFlg.equals("Y") || this.epbPosPlu.refFlg4.equals("Y"))
			{
				PosSerialNoDialog dialog = new PosSerialNoDialog();
				dialog.srnContFlg = this.epbPosPlu.srnContFlg;
				dialog.refFlg4 = this.epbPosPlu.refFlg4;
				dialog.lineType = this.epbPosPlu.lineType;

				if (!this.epbPosPlu.srnContFlg.equals("Y"))
				{
					dialog.serialNoTextField.setEnabled(false);
				}

				if (!this.epbPosPlu.refFlg4.equals("Y"))
				{
					dialog.batchNoTextField.setEnabled(false);
				}

				dialog.setVisible(true);
				if (dialog.success)
				{
					srnId = dialog.srnId;
					ref4 = dialog.ref4;
				}
				// Each enabled field is required on its own. Cancelling the dialog leaves both
				// values empty, which aborts the entry.
				if (this.epbPosPlu.srnContFlg.equals("Y") && (srnId == null || "".equals(srnId)))
				{
					this.epbPosPlu.pluId = "";
					return;
				}

				if (this.epbPosPlu.refFlg4.equals("Y") && (ref4 == null || "".equals(ref4)))
				{
					this.epbPosPlu.pluId = "";
					return;
				}
			}
			else if (this.epbPosMas.transType.equals("A") && this.epbPosPlu.refFlg2.equals("Y") && "C".equals(this.epbPosPlu.lineType == null ? "S" : this.epbPosPlu.lineType))
			{
				PosCashVoucherBuyDialog dialog = new PosCashVoucherBuyDialog();
				dialog.refFlg2 = epbPosPlu.refFlg2;
				dialog.lineType = epbPosPlu.lineType;
				dialog.buyAmt = epbPosPlu.netPrice;
				dialog.setPayAmt(epbPosPlu.netPrice);
				dialog.setVisible(true);
				if (dialog.success && dialog.buyAmt.compareTo(new BigDecimal("-1")) > 0)
				{
					ref2 = dialog.ref2;
					isFindPpcardTransiction = true;

					ppcardNetPrice = dialog.buyAmt;

					if (this.epbPosPlu.listPrice.compareTo(BigDecimal.ZERO) <= 0)
					{
						ppcardListPrice = dialog.buyAmt;

						ppcardDiscChr = EpbCommonSysUtility.getDefDiscChr();

						ppcardDiscNum = EpbCommonSysUtility.getDefDiscNum();
					}
					else
					{
						ppcardListPrice = this.epbPosPlu.listPrice;
						ppcardDiscNum = Calculator.getDiscNum(ppcardListPrice, ppcardNetPrice);
						ppcardDiscChr = ppcardDiscNum + "%";
					}
				}

				if (ref2 == null || "".equals(ref2))
				{
					this.epbPosPlu.pluId = "";
					return;
				}
			}
			else if (this.epbPosPlu.lineType.equals("N") && this.epbPosPlu.raeFlg != null && this.epbPosPlu.raeFlg.equals("Y"))
			{

				PosRAEWarrantyDialog dialog = new PosRAEWarrantyDialog(EpbPosRAE.getDefApplicationHomeVariable());
				dialog.setVisible(true);
				// Cancelling the warranty dialog does not abort. The line is still added, with
				// empty warranty fields.
				if (dialog.isCancelled())
				{
				}
				else
				{
					srnId = dialog.getSerialNumber();
					alternateDeviceId = dialog.getAlternateDeviceId();
					partNumber = dialog.getPartNumber();
					purchaseMode = dialog.getPurchaseMode();
				}
			}
		}

		// addPosLine runs even when pluId is empty. The check below stops before anything is
		// copied or listed.
		this.addPosLine();
		if (this.epbPosPlu.pluId.equals(""))
		{
			return;
		}

		// Settings are read from the global EpbPosGloabl.epbPoslogic instance, not from this one.
		if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingStkmodel != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingStkmodel.trim().toUpperCase().equals("Y"))
		{

			// When the setting is on but there is no stkId or the line type ends in "X", the model
			// is never copied from the PLU.
			if (this.epbPosPlu.stkId != null && !"".equals(this.epbPosPlu.stkId) && !this.epbPosPlu.lineType.endsWith("X"))
			{
				PosChangeStkModelDialog dialog = new PosChangeStkModelDialog();
				dialog.setStkModel(this.epbPosPlu.model);
				dialog.setVisible(true);
				// Cancelling here returns before addPosLineToList, so the started line is neither
				// listed nor totalled.
				if (!dialog.success)
				{
					return;
				}
				else
				{
					this.epbPosLine.structEpbPosLine.model = dialog.stkModel;
				}
			}

		}
		else
		{
			this.epbPosLine.structEpbPosLine.model = this.epbPosPlu.model;
		}

		this.epbPosLine.structEpbPosLine.brandId = this.epbPosPlu.brandId;

		this.epbPosLine.structEpbPosLine.cat1Id = this.epbPosPlu.cat1Id;

		this.epbPosLine.structEpbPosLine.cat2Id = this.epbPosPlu.cat2Id;

		this.epbPosLine.structEpbPosLine.cat3Id = this.epbPosPlu.cat3Id;

		this.epbPosLine.structEpbPosLine.cat4Id = this.epbPosPlu.cat4Id;

		this.epbPosLine.structEpbPosLine.cat5Id = this.epbPosPlu.cat5Id;

		this.epbPosLine.structEpbPosLine.cat6Id = this.epbPosPlu.cat6Id;

		this.epbPosLine.structEpbPosLine.cat7Id = this.epbPosPlu.cat7Id;

		this.epbPosLine.structEpbPosLine.cat8Id = this.epbPosPlu.cat8Id;

		// Prices entered in a dialog replace the PLU prices. minPrice always comes from the PLU.
		if (isFindPpcardTransiction)
		{
			this.epbPosLine.structEpbPosLine.listPrice = ppcardListPrice;

			this.epbPosLine.structEpbPosLine.discChr = ppcardDiscChr;

			this.epbPosLine.structEpbPosLine.discNum = ppcardDiscNum;

			this.epbPosLine.structEpbPosLine.netPrice = ppcardNetPrice;

			this.epbPosLine.structEpbPosLine.minPrice = this.epbPosPlu.minPrice;

		}
		else
		{
			this.epbPosLine.structEpbPosLine.listPrice = this.epbPosPlu.listPrice;

			this.epbPosLine.structEpbPosLine.discChr = this.epbPosPlu.discChr;

			this.epbPosLine.structEpbPosLine.discNum = this.epbPosPlu.discNum;

			this.epbPosLine.structEpbPosLine.netPrice = this.epbPosPlu.netPrice;

			this.epbPosLine.structEpbPosLine.minPrice = this.epbPosPlu.minPrice;
		}

		this.epbPosLine.structEpbPosLine.stkattr1 = this.epbPosPlu.stkattr1;
		this.epbPosLine.structEpbPosLine.stkattr1Id = this.epbPosPlu.stkattr1Id;
		this.epbPosLine.structEpbPosLine.stkattr2 = this.epbPosPlu.stkattr2;
		this.epbPosLine.structEpbPosLine.stkattr2Id = this.epbPosPlu.stkattr2Id;
		this.epbPosLine.structEpbPosLine.stkattr3 = this.epbPosPlu.stkattr3;
		this.epbPosLine.structEpbPosLine.stkattr3Id = this.epbPosPlu.stkattr3Id;
		this.epbPosLine.structEpbPosLine.stkattr4 = this.epbPosPlu.stkattr4;
		this.epbPosLine.structEpbPosLine.stkattr4Id = this.epbPosPlu.stkattr4Id;
		this.epbPosLine.structEpbPosLine.stkattr5 = this.epbPosPlu.stkattr5;
		this.epbPosLine.structEpbPosLine.stkattr5Id = this.epbPosPlu.stkattr5Id;

		// A "C" line with refFlg3 is turned into a zero-priced "X" line. This overrides any dialog
		// prices set above.
		if (this.epbPosPlu.lineType.equals("C") && this.epbPosPlu.refFlg3.equals("Y"))
		{
			this.epbPosLine.structEpbPosLine.lineType = "X";
			this.epbPosLine.structEpbPosLine.refFlg3 = "Y";
			this.epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
			this.epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
			this.epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
			this.epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
			this.epbPosLine.structEpbPosLine.minPrice = BigDecimal.ZERO;
		}
		else
		{
			this.epbPosLine.structEpbPosLine.lineType = this.epbPosPlu.lineType;
		}

		this.epbPosLine.structEpbPosLine.name = this.epbPosPlu.name;

		this.epbPosLine.structEpbPosLine.pluId = this.epbPosPlu.pluId;

		this.epbPosLine.structEpbPosLine.stkQty = this.epbPosPlu.stkQty;

		this.epbPosLine.structEpbPosLine.stkId = this.epbPosPlu.stkId;

		this.epbPosLine.structEpbPosLine.uomId = this.epbPosPlu.uomId;

		this.epbPosLine.structEpbPosLine.ref1 = this.epbPosPlu.ref1;

		// ref2 and ref4 copied here are replaced further down by the dialog values when their
		// flags are "Y".
		this.epbPosLine.structEpbPosLine.ref2 = this.epbPosPlu.ref2;

		this.epbPosLine.structEpbPosLine.ref3 = this.epbPosPlu.ref3;

		this.epbPosLine.structEpbPosLine.ref4 = this.epbPosPlu.ref4;

		this.epbPosLine.structEpbPosLine.taxId = this.epbPosPlu.taxId;

		this.epbPosLine.structEpbPosLine.taxRate = this.epbPosPlu.taxRate;

		this.epbPosLine.structEpbPosLine.vipPointCoef = this.epbPosPlu.vipPointCoef;

		this.epbPosLine.structEpbPosLine.vipDiscFlg = this.epbPosPlu.vipDiscFlg;

		this.epbPosLine.structEpbPosLine.headFlg = this.epbPosPlu.headDiscFlg;

		this.epbPosLine.structEpbPosLine.pbMcId = this.epbPosPlu.pbMcId;

		this.epbPosLine.structEpbPosLine.pbPriceBookCode = this.epbPosPlu.pbPriceBookCode;

		this.epbPosLine.structEpbPosLine.pbPriceBookLocId = this.epbPosPlu.pbPriceBookLocId;

		this.epbPosLine.structEpbPosLine.pbPriceBookDocId = this.epbPosPlu.pbPriceBookDocId;

		this.epbPosLine.structEpbPosLine.pbPriceBookRecKey = this.epbPosPlu.pbPriceBookRecKey;

		this.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = this.epbPosPlu.pbPriceBookHeadFlg;

		this.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = this.epbPosPlu.pbPriceBookPtsFlg;

		this.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = this.epbPosPlu.pbPriceBookVipDiscFlg;

		this.epbPosLine.structEpbPosLine.raeFlg = this.epbPosPlu.raeFlg;

		// Only transaction types "G" and "J" are marked as not cash-and-carry.
		if (!EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G") && !EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J"))
		{
			this.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
		}
		else
		{
			this.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
		}

		this.epbPosLine.structEpbPosLine.transType = this.epbPosMas.transType;

		if (this.epbPosPlu.srnContFlg.equals("Y"))
		{
			this.epbPosLine.structEpbPosLine.srnId = srnId;
		}

		if (this.epbPosPlu.refFlg4.equals("Y"))
		{
			this.epbPosLine.structEpbPosLine.ref4 = ref4;
		}

		if (this.epbPosPlu.refFlg2.equals("Y"))
		{
			this.epbPosLine.structEpbPosLine.ref2 = ref2;
		}

		if (this.epbPosPlu.lineType.equals("N") && this.epbPosPlu.raeFlg != null && this.epbPosPlu.raeFlg.equals("Y"))
		{
			this.epbPosLine.structEpbPosLine.srnId = srnId;
			this.epbPosLine.structEpbPosLine.alternateDeviceId = alternateDeviceId;
			this.epbPosLine.structEpbPosLine.partNumber = partNumber;
			this.epbPosLine.structEpbPosLine.purchaseMode = purchaseMode;
		}

		// Line totals are computed before the line is added to the list.
		this.epbPosLine.calDocumentLineTotal();
		this.epbPosLine.calDocumentLineTotalAfterDisc();

		this.addPosLineToList();

		// An "X" PLU without refFlg3 asks for a quantity. When the dialog succeeds, the method
		// returns without the campaign and master-total recalculation. When it is cancelled,
		// processing falls through.
		if (this.epbPosPlu.lineType.endsWith("X") && !this.epbPosPlu.refFlg3.endsWith("Y"))
		{
			PosChangeQtyDialog dialog = new PosChangeQtyDialog();
			dialog.applyAllCheckBox.setEnabled(false);
			dialog.setVisible(true);
			if (dialog.success)
			{
				boolean isChangeOk;
				// With appSettingFirstLine "Y" the change targets index 0, otherwise the last
				// index of the list.
				if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y"))
				{
					isChangeOk = EpbPosGloabl.epbPoslogic.changeQty(dialog.applyAll, dialog.qty, 0);
				}
				else
				{
					isChangeOk = EpbPosGloabl.epbPoslogic.changeQty(dialog.applyAll, dialog.qty, EpbPosGloabl.epbPoslogic.epbPosLineList.size() - 1);
				}

				if (!isChangeOk)
				{
					// A rejected quantity change sets the line quantity to zero but keeps the
					// line.
					this.epbPosLine.structEpbPosLine.stkQty = new BigDecimal("0");
				}
				return;
			}
		}

		// The price prompt appears only for a zero list price, on non-"X" lines, when
		// appSettingPromptZorePrice is not "Y". When it succeeds, the method returns before the
		// campaign recalculation below.
		if (!this.epbPosSetting.appSettingPromptZorePrice.equals("Y") && this.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0 && !this.epbPosLine.structEpbPosLine.lineType.equals("X"))
		{
			PosChangePriceDialog dialog = new PosChangePriceDialog();
			dialog.pluIdTextField.setText(epbPosPlu.pluId);
			dialog.nameTextField.setText(epbPosPlu.name);
			dialog.setVisible(true);
			if (dialog.success)
			{
				if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y"))
				{
					EpbPosGloabl.epbPoslogic.changePrice(dialog.applyAll, dialog.type, dialog.amount, 0, "");
				}
				else
				{
					EpbPosGloabl.epbPoslogic.changePrice(dialog.applyAll, dialog.type, dialog.amount, EpbPosGloabl.epbPoslogic.epbPosLineList.size() - 1, "");
				}

				return;
			}
		}

		// In isGinput mode the campaign and master totals are not recalculated here.
		if (EpbPosGloabl.epbPoslogic.epbPosSetting.isGinput)
		{
			return;
		}
		// Order matters. Campaigns without head discount come first, then the head-discount pass,
		// then the master total, which depends on both.
		this.calCampaignExceptHeadDisc();
		this.calCampaignForHeadDiscOrNo();
		this.calDocumentMasTotal();
	}

	/**
	 * Adds `line` separate copies of the current PLU, each with quantity 1 and discNum zero, and
	 * without any dialogs. A zero or negative count adds nothing but still recalculates.
	 */
	public void addPluMullines(int line)
	{
		for (int i = 0; i < line; i++)
		{
			this.addPosLine();
			this.epbPosLine.structEpbPosLine.pluId = this.epbPosPlu.pluId;
			this.epbPosLine.structEpbPosLine.name = this.epbPosPlu.name;
			this.epbPosLine.structEpbPosLine.uomId = this.epbPosPlu.uomId;
			this.epbPosLine.structEpbPosLine.listPrice = epbPosPlu.listPrice;
			this.epbPosLine.structEpbPosLine.netPrice = epbPosPlu.netPrice;
			this.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
			this.epbPosLine.structEpbPosLine.stkId = this.epbPosPlu.stkId;
			this.epbPosLine.structEpbPosLine.discNum = BigDecimal.ZERO;
			// Unlike addPlu, the line is listed before its totals are computed.
			this.addPosLineToList();
			this.epbPosLine.calDocumentLineTotal();
			this.epbPosLine.calDocumentLineTotalAfterDisc();
		}
		// Campaigns and the master total are recalculated once, after all lines are added.
		this.calCampaignExceptHeadDisc();
		this.calCampaignForHeadDiscOrNo();
		this.calDocumentMasTotal();
	}
}
