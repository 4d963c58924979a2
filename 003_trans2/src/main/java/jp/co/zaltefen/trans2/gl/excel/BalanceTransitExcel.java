/*
 * Builds a balance transition Excel workbook from a BalanceTransitBook, with amounts by month,
 * quarter, half year or year according to the settlement term. getExcel stores the condition, the
 * output currency's decimal point, and the three management angles and their display names in
 * fields. It then calls createReport, which calls createSheet to add the header columns and then
 * writes one row per detail. createReport and createSheet read those fields, so they rely on
 * getExcel having set them first. The header columns built by createSheet and the cells written
 * per row must follow the same conditions and order.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitHeader;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

public class BalanceTransitExcel extends TExcel {

	/** 検索条件 */
	protected BalanceTransitGetterCondition condition;

	/** 管理1 */
	protected ManagementAngle management1;

	/** 管理2 */
	protected ManagementAngle management2;

	/** 管理3 */
	protected ManagementAngle management3;

	/** 管理1 */
	protected String managementAngle1;

	/** 管理2 */
	protected String managementAngle2;

	/** 管理3 */
	protected String managementAngle3;

	/** 小数点桁数 */
	protected int decPoint = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public BalanceTransitExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelバイナリデータ取得
	 * 
	 * @param book 出力データ
	 * @return Excelバイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(BalanceTransitBook book) throws TException {
		try {

			// Every field is set before createReport because createReport and createSheet read
			// only these fields, not the book's condition directly.
			condition = book.getCondition();

			// 通貨情報から小数桁数を取得
			Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
			// Output currency decimal places. Rows that are not currency rows use this for their
			// amounts.
			decPoint = currency.getDecimalPoint();

			// 管理
			management1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
			management2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();
			management3 = condition.getManagementAngleSearchConditions().get(2).getManagementAngle();

			// 管理
			managementAngle1 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
				.getManagementAngle(), condition.getCompany()));
			managementAngle2 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
				.getManagementAngle(), condition.getCompany()));
			managementAngle3 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
				.getManagementAngle(), condition.getCompany()));

			createReport(book);
			
			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 出力
	 * 
	 * @param book
	 */
	public void createReport(BalanceTransitBook book) {

		// Adds the header columns. Their layout depends on the fields set in getExcel.
		TExcelSheet sheet = createSheet();

		// The output currency is looked up again here only to supply its code for the currency
		// column.
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		for (LedgerSheet sheet1 : book.getSheet()) {

			BalanceTransitHeader header = (BalanceTransitHeader) sheet1.getHeader();

			for (LedgerSheetDetail sheetDetail : sheet1.getDetail()) {
				BalanceTransitDetail detail = (BalanceTransitDetail) sheetDetail;

				// A row is added for every detail, whatever its row type.
				TExcelRow row = sheet.addRow();

				// 下半期の場合、前半部分スキップ
				if (SettlementTerm.MONTH != condition.getSettlementTerm() || header.isFirstHalf()) {

					// With a MONTH term and a header that is not first half, neither the key cells
					// nor any amount cells are written, so the row added above gets no cells. All
					// other terms, and first-half MONTH headers, write the key columns.
					row.addCell(header.getDepartmentCode());
					row.addCell(header.getDepartmentName());

					if (ManagementAngle.NONE != management1) {
						row.addCell(header.getManagementAngle1Code());
						row.addCell(header.getManagementAngle1Name());
					}

					if (ManagementAngle.NONE != management2) {
						row.addCell(header.getManagementAngle2Code());
						row.addCell(header.getManagementAngle2Name());
					}

					if (ManagementAngle.NONE != management3) {
						row.addCell(header.getManagementAngle3Code());
						row.addCell(header.getManagementAngle3Name());
					}

					row.addCell(detail.getItemCode());
					row.addCell(detail.getItemName());

					if (condition.getItemLevel() != ItemLevel.ITEM) {
						row.addCell(detail.getSubItemCode());
						row.addCell(detail.getSubItemName());
					}

					if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
						row.addCell(detail.getDetailItemCode());
						row.addCell(detail.getDetailItemName());
					}

					if (condition.isByCurrency()) {
						// 通貨行以外で通貨コードがある明細は、出力通貨のコードとする
						if (BalanceTransitDetail.RowType.Currency != detail.getRowType() && !Util.isNullOrEmpty(detail.getCurrencyCode())) {
							// Rows that are not currency rows but carry a currency code show the
							// output currency's code. Currency rows, and rows without a code, show
							// the detail's own value.
							row.addCell(currency.getCode());
						} else {
							row.addCell(detail.getCurrencyCode());
						}

					}
				}

				// Currency rows use their own decimal places. All other rows use the output
				// currency's.
				int decimalPoint = decPoint;
				if (BalanceTransitDetail.RowType.Currency == detail.getRowType()) {
					decimalPoint = detail.getDecimalPoint();
				}

				// Every branch writes the carried-forward balance first. Then MONTH writes 12
				// monthly amounts, QUARTER 4, HALF 2 and YEAR 1. This matches createSheet's header
				// counts of 13, 5, 3 and 2 amount columns.
				if (SettlementTerm.MONTH == condition.getSettlementTerm() && header.isFirstHalf()) {
					// 月次
					row.addCell(detail.getPreBalance(), decimalPoint);
					for (int i = 0; i < 12; i++) {
						row.addCell(detail.getAmount()[i], decimalPoint);
					}
				} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
					// 四半期
					row.addCell(detail.getPreBalance(), decimalPoint);
					for (int i = 1; i <= 4; i++) {
						// Quarter amounts are fetched with indexes 1 to 4, not 0 to 3.
						row.addCell(detail.getQuoterAmountAt(i), decimalPoint);
					}
				} else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
					// 半期
					row.addCell(detail.getPreBalance(), decimalPoint);
					row.addCell(detail.getFirstHalfAmount(), decimalPoint);
					row.addCell(detail.getSecondHalfAmount(), decimalPoint);
				} else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
					// 年
					row.addCell(detail.getPreBalance(), decimalPoint);
					// The year column shows only the twelfth monthly entry, index 11, so the
					// amount array must hold at least 12 entries.
					row.addCell(detail.getAmount()[11], decimalPoint);
				}
			}
		}
	}

	/**
	 * シートヘッダー作成
	 * 
	 * @return TExcelSheet
	 */
	protected TExcelSheet createSheet() {
		// Column widths must follow the same conditions and order as the cells written in
		// createReport. Widths are code 4200, name 8400, currency 3000 and amount 5000.
		TExcelSheet sheet = this.addSheet(getWord("C10916"));

		AccountConfig ac = condition.getCompany().getAccountConfig();

		sheet.addColumn(getWord("C00698"), 4200);
		sheet.addColumn(getWord("C00723"), 8400);

		if (ManagementAngle.NONE != management1) {
			sheet.addColumn(managementAngle1 + getWord("C00174"), 4200);
			sheet.addColumn(managementAngle1 + getWord("C00518"), 8400);
		}

		if (ManagementAngle.NONE != management2) {
			sheet.addColumn(managementAngle2 + getWord("C00174"), 4200);
			sheet.addColumn(managementAngle2 + getWord("C00518"), 8400);
		}

		if (ManagementAngle.NONE != management3) {
			sheet.addColumn(managementAngle3 + getWord("C00174"), 4200);
			sheet.addColumn(managementAngle3 + getWord("C00518"), 8400);
		}

		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200);
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400);

		// With level ITEM only the item pair is shown. DETAILITEM adds both the sub item and
		// detail item pairs. Any other level adds only the sub item pair.
		if (condition.getItemLevel() != ItemLevel.ITEM) {
			sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);
			sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);
		}

		if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);
		}

		if (condition.isByCurrency()) {
			sheet.addColumn(getWord("C00371"), 3000); // 取引通貨
		}

		if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
			// 年
			sheet.addColumn(getWord("C02569"), 5000); // 前期繰越
			sheet.addColumn(getWord("C10917"), 5000); // 当年発生金額
		} else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
			// 半期
			sheet.addColumn(getWord("C02569"), 5000); // 前期繰越
			sheet.addColumn(getWord("C02834"), 5000); // 上半期発生金額
			sheet.addColumn(getWord("C02835"), 5000); // 下半期発生金額

		} else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {

			// 四半期
			sheet.addColumn(getWord("C02569"), 5000); // 前期繰越
			sheet.addColumn(getWord("C10918"), 5000); // 1Q発生金額
			sheet.addColumn(getWord("C10919"), 5000); // 2Q発生金額
			sheet.addColumn(getWord("C10920"), 5000); // 3Q発生金額
			sheet.addColumn(getWord("C10921"), 5000); // 4Q発生金額
		} else if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
			// 月次
			sheet.addColumn(getWord("C02569"), 5000); // 前期繰越

			FiscalPeriod fp = condition.getCompany().getFiscalPeriod();
			// The monthly headers start on day 1 of the period's beginning month, in the fiscal
			// year that contains the slip date.
			Date d = DateUtil.getDate(fp.getFiscalYear(condition.getSlipDate()),
				fp.getMonthBeginningOfPeriod(),
				1);

			// 12ヶ月分
			for (int i = 0; i < 12; i++) {
				// Each header is the start date plus i months, formatted as year and month, giving
				// twelve months from the period's first month.
				Date month = DateUtil.addMonth(d, i);
				sheet.addColumn(DateUtil.toYMString(month), 5000);
			}
		}

		return sheet;
	}
}
