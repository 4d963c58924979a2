/*
 * Builds a general ledger spreadsheet from a GeneralLedgerBook and returns it as bytes.
 * createReport adds one sheet and declares its header columns. Which columns appear depends on the
 * query condition, the company's AccountConfig and four static server flags. It then writes one
 * row for every ledger detail across all ledger sheets, testing the same conditions in the same
 * order. Header declarations and row cells must therefore stay in lockstep, or values land under
 * the wrong headings. Amount, currency and rate formatting use the key currency, swapped for the
 * functional currency when the condition asks for it.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * ＥＸＣＥＬ出力.
 */
public class GeneralLedgerExcel extends TExcel {

	/** BS項目を使用するかどうか */
	public static boolean isUseBS = ServerConfig.isFlagOn("trans.slip.use.bs");

	/** BS項目を全部出力するかどうか */
	public static boolean isShowAllBs = ServerConfig.isFlagOn("trans.slip.use.bs.sousai.mark");

	/** AP項目を使用しない（マッピングしない）かどうか */
	public static boolean isNotUseAP = ServerConfig.isFlagOn("trans.slip.disable.ap.zan");

	/** AR項目を使用しない（マッピングしない）かどうか */
	public static boolean isNotUseAR = ServerConfig.isFlagOn("trans.slip.disable.ar.zan");

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 */
	public GeneralLedgerExcel(String lang) {
		super(lang);
	}

	/**
	 * Runs createReport, then serializes the sheet with the inherited getBinary. Any Exception
	 * from either step is rethrown wrapped in a new TException, so callers see a single exception
	 * type.
	 */
	public byte[] getExcel(GeneralLedgerBook book) throws TException {

		try {
			createReport(book);

			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Works in two phases on one sheet: first the header columns, then the data rows. Every
	 * optional header pair or cell below is guarded by the same test in both phases, so a change
	 * to one phase needs the matching change in the other.
	 */
	public void createReport(GeneralLedgerBook book) throws Exception {

		GeneralLedgerGetterCondition condition = book.getCondition();

		AccountConfig ac = condition.getCompany().getAccountConfig();
		// This currency's code is passed to every FormatUtil call, and its decimal point sets the
		// scale of key-currency amounts. When the condition selects CurrencyType.FUNCTIONAL it is
		// replaced below.
		Currency keyCurrency = ac.getKeyCurrency();
		
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			keyCurrency = ac.getFunctionalCurrency();
		}

		// The sheet name depends only on the item level, via getTitleName.
		TExcelSheet sheet = addSheet(getTitleName(condition));

		// 事業部
		sheet.addColumn(getWord("C03679"), 4200); // 事業部コード

		sheet.addColumn(getWord("C00723"), 8400); // 事業部名称

		// ＩＴＥＭ起票部門用
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200); // 〇〇コード

		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400); // 〇〇名称

		// 明細が表示されない場合は大項目がないので、項番４以降も編集しない
		if (ItemLevel.ITEM != condition.getItemLevel()) {

			// Item columns nest by level: ITEM shows only the item pair, any other level adds the
			// sub-item pair, and DETAILITEM adds the detail pair too. Counting the two department
			// columns, that gives 4 leading columns at ITEM and 8 at DETAILITEM.
			sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200); // 〇〇コード

			sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400); // 〇〇名称
		}

		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {

			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200); // 〇〇コード

			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400); // 〇〇名称
		}

		// Indexes 0 to 2 are read unconditionally, so the condition must carry at least three
		// management angle entries or get throws IndexOutOfBoundsException. Each entry that is not
		// NONE adds a code/name pair. Its label is the angle's company-specific name resolved
		// through getWord.
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {

			String angle1 = this.getWord(ManagementAngle
				.getName(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), condition
					.getCompany()));
			
			sheet.addColumn(angle1 + getWord("C00174"), 4200); // 〇〇コード
			
			sheet.addColumn(angle1 + getWord("C00518"), 8400); // 〇〇名称
		}

		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {

			String angle1 = this.getWord(ManagementAngle
				.getName(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), condition
					.getCompany()));
			
			sheet.addColumn(angle1 + getWord("C00174"), 4200); // 〇〇コード
			
			sheet.addColumn(angle1 + getWord("C00518"), 8400); // 〇〇名称
		}

		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {

			String angle1 = this.getWord(ManagementAngle
				.getName(condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), condition
					.getCompany()));
			
			sheet.addColumn(angle1 + getWord("C00174"), 4200); // 〇〇コード
			
			sheet.addColumn(angle1 + getWord("C00518"), 8400); // 〇〇名称
		}

		// From here through the employee columns, 29 columns are always present whatever the
		// condition. The row loop fills exactly 29 cells in the matching block.
		sheet.addColumn(getWord("C00599"), 4200); // 伝票日付

		sheet.addColumn(getWord("C00605"), 4200); // 伝票番号

		sheet.addColumn(getWord("C00571"), 4200); // 事業部コード

		sheet.addColumn(getWord("C10538"), 8400); // 事業部名称

		sheet.addColumn(getWord("C10897"), 4200); // 相手科目コード

		sheet.addColumn(getWord("C10963"), 8400); // 相手科目名称

		sheet.addColumn(getWord("C00786"), 4200); // 取引先コード

		sheet.addColumn(getWord("C00830"), 8400); // 取引先名称

		sheet.addColumn(getWord("C00431"), 4200); // 発生日

		sheet.addColumn(getWord("C00371"), 3600); // 通貨

		sheet.addColumn(getWord("C00556"), 4200); // レート

		sheet.addColumn(getWord("C01814"), 6000); // 外貨借方金額

		sheet.addColumn(getWord("C01815"), 6000); // 外貨貸方金額

		sheet.addColumn(getWord("C01811"), 6000); // 外貨残高

		sheet.addColumn(getWord("C02935"), 6000); // 基軸借方金額

		sheet.addColumn(getWord("C02936"), 6000); // 基軸貸方金額

		sheet.addColumn(getWord("C01810"), 6000); // 基軸残高

		sheet.addColumn(getWord("C01560"), 4200); // 摘要コード

		sheet.addColumn(getWord("C00119"), 16800); // 摘要

		sheet.addColumn(getWord("C01178"), 4200); // 伝票番号

		sheet.addColumn(getWord("C00837"), 4200); // 伝票種別コード

		sheet.addColumn(getWord("C00838"), 8400); // 伝票種別名称

		sheet.addColumn(getWord("C01069"), 4200); // 伝票状態

		sheet.addColumn(getWord("C00573"), 4200); // 税区分コード

		sheet.addColumn(getWord("C00774"), 8400); // 税区分名称

		sheet.addColumn(getWord("C10585"), 6000); // 外貨消費税額

		sheet.addColumn(getWord("C10946"), 6000); // 消費税額

		sheet.addColumn(getWord(getWord("C00697")), 4200); // 社員コード

		sheet.addColumn(getWord(getWord("C00807")), 8400); // 社員名

		// Each management slot enabled in AccountConfig adds a code/name pair, in slot order 1 to
		// 6. The rows emit the same pairs in the same order.
		if (ac.isUseManagement1()) { // 管理１
			sheet.addColumn(ac.getManagement1Name() + getWord("C00174"), 4200); // 管理1コード
			sheet.addColumn(ac.getManagement1Name() + getWord("C00518"), 8400); // 管理1名称
		}

		if (ac.isUseManagement2()) { // 管理２
			sheet.addColumn(ac.getManagement2Name() + getWord("C00174"), 4200); // 管理2コード
			sheet.addColumn(ac.getManagement2Name() + getWord("C00518"), 8400); // 管理2名称
		}

		if (ac.isUseManagement3()) { // 管理３
			sheet.addColumn(ac.getManagement3Name() + getWord("C00174"), 4200); // 管理3コード
			sheet.addColumn(ac.getManagement3Name() + getWord("C00518"), 8400); // 管理3名称
		}

		if (ac.isUseManagement4()) { // 管理４
			sheet.addColumn(ac.getManagement4Name() + getWord("C00174"), 4200); // 管理4コード
			sheet.addColumn(ac.getManagement4Name() + getWord("C00518"), 8400); // 管理4名称
		}

		if (ac.isUseManagement5()) { // 管理５
			sheet.addColumn(ac.getManagement5Name() + getWord("C00174"), 4200); // 管理5コード
			sheet.addColumn(ac.getManagement5Name() + getWord("C00518"), 8400); // 管理5名称
		}

		if (ac.isUseManagement6()) { // 管理６
			sheet.addColumn(ac.getManagement6Name() + getWord("C00174"), 4200); // 管理6コード
			sheet.addColumn(ac.getManagement6Name() + getWord("C00518"), 8400); // 管理6名称
		}

		// Each enabled non-accounting item adds a single column headed by its configured name. Its
		// cell type is chosen per row from the item's NonAccountingDivision.
		if (ac.isUseNotAccounting1()) { // 非会計項目1
			sheet.addColumn(ac.getNonAccounting1Name(), 4200); // 非会計1
		}

		if (ac.isUseNotAccounting2()) { // 非会計項目2
			sheet.addColumn(ac.getNonAccounting2Name(), 4200); // 非会計2
		}

		if (ac.isUseNotAccounting3()) { // 非会計項目3
			sheet.addColumn(ac.getNonAccounting3Name(), 4200); // 非会計3
		}

		// The BS pair is added when the flag is on. The AP and AR pairs are added when their flags
		// are off, because those flags disable the columns. All three pairs reuse the same second
		// header word.
		if (isUseBS) {
			sheet.addColumn(getWord("C04291"), 3500); // BS消込記号
			sheet.addColumn(getWord("C01582"), 4200); // BS伝票番号
		}

		if (!isNotUseAP) {
			sheet.addColumn(getWord("C01084"), 3500); // AP
			sheet.addColumn(getWord("C01582"), 4200); // 伝票番号
		}

		if (!isNotUseAR) {
			sheet.addColumn(getWord("C01080"), 3500); // AR
			sheet.addColumn(getWord("C01582"), 4200); // 伝票番号
		}

		// Every detail of every ledger sheet becomes one row, and the sheet's header values are
		// repeated on each of its rows. A sheet with no details contributes nothing. Headers and
		// details are cast to the general ledger types, so other implementations would fail with
		// ClassCastException.
		for (LedgerSheet body : book.getSheet()) {

			GeneralLedgerHeader header = (GeneralLedgerHeader) body.getHeader();

			for (LedgerSheetDetail row : body.getDetail()) {

				GeneralLedgerDetail b = (GeneralLedgerDetail) row;

				TExcelRow r = sheet.addRow();

				// Cells are appended positionally, so this order must mirror the column
				// declarations above.
				r.addCell(header.getDepartmentCode());

				r.addCell(header.getDepartmentName());

				// ＩＴＥＭ起票部門用
				r.addCell(header.getItemCode());

				r.addCell(header.getItemName());

				// 明細が表示されない場合は大項目がないので、項番４以降も編集しない
				if (ItemLevel.ITEM != condition.getItemLevel()) {

					r.addCell(header.getSubItemCode());

					r.addCell(header.getSubItemName());
				}

				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {

					r.addCell(header.getDetailItemCode());

					r.addCell(header.getDetailItemName());
				}

				if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions()
					.get(0)
					.getManagementAngle()) {

					r.addCell(header.getManagementAngle1Code());

					r.addCell(header.getManagementAngle1Name());
				}

				if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions()
					.get(1)
					.getManagementAngle()) {

					r.addCell(header.getManagementAngle2Code());

					r.addCell(header.getManagementAngle2Name());
				}

				if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions()
					.get(2)
					.getManagementAngle()) {

					r.addCell(header.getManagementAngle3Code());

					r.addCell(header.getManagementAngle3Name());
				}

				r.addCell(b.getSlipDate());

				r.addCell(b.getSlipNo());

				r.addCell(b.getDepartmentCode());

				r.addCell(b.getDepartmentName());

				r.addCell(b.getOtherItemCode());

				r.addCell(b.getOtherItemName());

				r.addCell(b.getCustomerCode());

				r.addCell(b.getCustomerName());

				r.addCell(b.getOccurDate());

				// The currency code is formatted against the key currency, with a scale argument
				// of 0.
				r.addCell(FormatUtil.currencyFormat(keyCurrency.getCode(), b.getCurrencyCode()), 0);

				// The rate is formatted against the key currency, with its decimal places taken
				// from RateFormat.
				r.addCell(FormatUtil.rateDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), b.getRate()),
						RateFormat.getRateDecimalPoint());

				// The four prior-balance and balance row types are summary rows. For them the
				// foreign debit and credit cells are formatted from null instead of the detail's
				// amounts. Transaction rows use their own foreign amounts at the detail's decimal
				// point.
				if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance == b.getRowType()
						|| GeneralLedgerDetail.RowType.ByCurrencyPreBalance == b.getRowType()
						|| GeneralLedgerDetail.RowType.ByCurrencyBalance == b.getRowType()
						|| GeneralLedgerDetail.RowType.KeyCurrencyBalance == b.getRowType()) {

					r.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), null),
							b.getDecimalPoint());
					r.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), null),
							b.getDecimalPoint());

				} else {
					r.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), b
						.getDebitForeignAmount()), b.getDecimalPoint());
					r.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), b
						.getCreditForeignAmount()), b.getDecimalPoint());
				}

				// 通貨別の場合のみ
				if (condition.isByCurrency()) {

					// In by-currency mode, key-currency summary rows get an empty foreign balance.
					// By-currency summary rows and transaction rows show the detail's foreign
					// balance. Every branch writes exactly one cell, so the column count never
					// changes.
					if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance == b.getRowType()
							|| GeneralLedgerDetail.RowType.KeyCurrencyBalance == b.getRowType()) {
						r.addCell("");

					} else {
						r.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), b
							.getForeignBalance()), b.getDecimalPoint());
					}

				} else {
					// Outside by-currency mode the foreign balance column exists but is always
					// blank.
					r.addCell(""); // 外貨残高
				}

				// Summary rows leave key debit and credit blank. The balance cell below is written
				// for every row type, so summary rows show only the balance among the key-amount
				// columns.
				if (GeneralLedgerDetail.RowType.KeyCurrencyPreBalance == b.getRowType()
						|| GeneralLedgerDetail.RowType.ByCurrencyPreBalance == b.getRowType()
						|| GeneralLedgerDetail.RowType.ByCurrencyBalance == b.getRowType()
						|| GeneralLedgerDetail.RowType.KeyCurrencyBalance == b.getRowType()) {

					r.addCell("");
					r.addCell("");
				} else {
					r.addCell(b.getDebitAmount(), keyCurrency.getDecimalPoint());
					r.addCell(b.getCreditAmount(), keyCurrency.getDecimalPoint());
				}

				// Key-currency amounts use the key currency's decimal point, not the detail's
				// decimal point used for the foreign columns.
				r.addCell(b.getBalance(), keyCurrency.getDecimalPoint());

				r.addCell(b.getRemarkCode());

				// The remark is passed through getWord before output, as is the slip state name
				// looked up from SlipState.
				r.addCell(getWord(b.getRemark()));

				r.addCell(b.getVoucherNo());

				r.addCell(b.getSlipTypeCode());

				r.addCell(b.getSlipTypeName());

				r.addCell(getWord(SlipState.getSlipStateName(b.getSlipState())));

				r.addCell(b.getTaxCode());

				r.addCell(b.getTaxName());

				// The foreign tax amount follows the foreign-amount formatting and detail decimal
				// point. The key tax amount on the next cell uses the key currency's decimal
				// point.
				r.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurrency.getCode(), b.getCurrencyCode(), b
					.getTaxForeignAmount()), b.getDecimalPoint());

				r.addCell(b.getTaxAmount(), keyCurrency.getDecimalPoint());

				r.addCell(b.getEmployeeCode());

				r.addCell(b.getEmployeeName());

				if (ac.isUseManagement1()) { // 管理１

					r.addCell(b.getManagement1Code());

					r.addCell(b.getManagement1Name());
				}

				if (ac.isUseManagement2()) { // 管理２
					r.addCell(b.getManagement2Code());

					r.addCell(b.getManagement2Name());
				}

				if (ac.isUseManagement3()) { // 管理３
					r.addCell(b.getManagement3Code());

					r.addCell(b.getManagement3Name());
				}

				if (ac.isUseManagement4()) { // 管理４
					r.addCell(b.getManagement4Code());

					r.addCell(b.getManagement4Name());
				}

				if (ac.isUseManagement5()) { // 管理５
					r.addCell(b.getManagement5Code());

					r.addCell(b.getManagement5Name());
				}

				if (ac.isUseManagement6()) { // 管理６
					r.addCell(b.getManagement6Code());

					r.addCell(b.getManagement6Name());
				}

				// 非会計項目の区分を取得
				if (ac.isUseNotAccounting1()) { // 非会計1
					// NUMBER items become BigDecimal cells whose scale DecimalUtil.getScale reads
					// from the stored string. Null or empty values become an empty string and
					// never reach toBigDecimal. YMD_DATE values are converted with
					// DateUtil.toYMDDate, YMDHM_DATE values are written as text with a 0 argument,
					// and any other division is plain text.
					if (NonAccountingDivision.NUMBER == ac.getNonAccounting1()) {
						if (Util.isNullOrEmpty(b.getNonAccounting1())) {
							r.addCell("");
						} else {
							r.addCell(DecimalUtil.toBigDecimal(b.getNonAccounting1()), DecimalUtil.getScale(b
								.getNonAccounting1()));
						}
					} else if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting1()) {
						r.addCell(DateUtil.toYMDDate(b.getNonAccounting1()));
					} else if (NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting1()) {
						r.addCell(b.getNonAccounting1(), 0);
					} else {
						r.addCell(b.getNonAccounting1());
					}
				}

				if (ac.isUseNotAccounting2()) { // 非会計2
					// Same typed-cell rules as the first non-accounting item, applied to the
					// second.
					if (NonAccountingDivision.NUMBER == ac.getNonAccounting2()) {
						if (Util.isNullOrEmpty(b.getNonAccounting2())) {
							r.addCell("");
						} else {
							r.addCell(DecimalUtil.toBigDecimal(b.getNonAccounting2()), DecimalUtil.getScale(b
								.getNonAccounting2()));
						}
					} else if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting2()) {
						r.addCell(DateUtil.toYMDDate(b.getNonAccounting2()));
					} else if (NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting2()) {
						r.addCell(b.getNonAccounting2(), 0);
					} else {
						r.addCell(b.getNonAccounting2());
					}
				}

				if (ac.isUseNotAccounting3()) { // 非会計3
					// Same typed-cell rules again, for the third item.
					if (NonAccountingDivision.NUMBER == ac.getNonAccounting3()) {
						if (Util.isNullOrEmpty(b.getNonAccounting3())) {
							r.addCell("");
						} else {
							r.addCell(DecimalUtil.toBigDecimal(b.getNonAccounting3()), DecimalUtil.getScale(b
								.getNonAccounting3()));
						}
					} else if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting3()) {
						r.addCell(DateUtil.toYMDDate(b.getNonAccounting3()));
					} else if (NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting3()) {
						r.addCell(b.getNonAccounting3(), 0);
					} else {
						r.addCell(b.getNonAccounting3());
					}
				}

				// Both BS cells default to empty strings, so the column pair is always filled.
				// With isShowAllBs, the mark comes from the original and opposite flags regardless
				// of row number, and the slip number is written null-safe even when no mark
				// applies. Otherwise both cells stay empty unless a BS erase row number exists. In
				// that case any row that is not the original gets the C11766 word.
				if (isUseBS) {
					String bsMark = "";
					String sousaiNo = "";

					if (isShowAllBs) {
						if (b.isBsEraseOriginal()) {
							bsMark = getWord("C03191"); // 反対
						} else if (b.isBsEraseOppt()) {
							bsMark = getWord("C11766"); // 消込
						}

						sousaiNo = Util.avoidNull(b.getBsEraseSlipNo());
					} else {
						if (b.getBsEraseRowNo() != null) {
							if (b.isBsEraseOriginal()) {
								bsMark = getWord("C03191"); // 反対
							} else {
								bsMark = getWord("C11766"); // 消込
							}

							sousaiNo = b.getBsEraseSlipNo();
						}
					}

					r.addCell(bsMark, 0);
					r.addCell(sousaiNo);
				}

				// One field drives both AP and AR. The value 1 or 2 fills the AP pair and 3 or 4
				// fills the AR pair, so a row fills at most one of them. Odd values pick the
				// C03191 word and even values pick C11766. Any other value, such as 0, leaves both
				// cells of each enabled pair empty.
				int aparKbn = b.getSWK_APAR_KESI_KBN();

				if (!isNotUseAP) {
					String bsMark = "";
					String sousaiNo = "";

					if (aparKbn == 1 || aparKbn == 2) {
						if (aparKbn == 1) {
							bsMark = getWord("C03191"); // 反対
						} else {
							bsMark = getWord("C11766"); // 消込
						}

						sousaiNo = b.getSWK_APAR_DEN_NO();
					}

					// The mark cell is written with the same 0 argument as the BS mark. An
					// unmatched kind still writes two empty cells to keep the columns aligned.
					r.addCell(bsMark, 0);
					r.addCell(sousaiNo);
				}

				if (!isNotUseAR) {
					String bsMark = "";
					String sousaiNo = "";

					if (aparKbn == 3 || aparKbn == 4) {
						if (aparKbn == 3) {
							bsMark = getWord("C03191"); // 反対
						} else {
							bsMark = getWord("C11766"); // 消込
						}

						sousaiNo = b.getSWK_APAR_DEN_NO();
					}

					r.addCell(bsMark, 0);
					r.addCell(sousaiNo);
				}
			}
		}
	}

	/**
	 * タイトルの取得
	 * 
	 * @param condition
	 * @return String
	 */
	protected String getTitleName(GeneralLedgerGetterCondition condition) {

		// Only ITEM level gets the C00329 title. Every other level falls through to C01821. The
		// method is protected so a subclass can supply a different sheet name.
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			return getWord("C00329"); // 勘定科目元帳
		}

		return getWord("C01821"); // 補助科目
	}
}
