/*
 * Builds an Excel workbook of split-period detail rows on a sheet named by the caller, with one
 * SplitPeriod per row, and returns it as bytes. The company given to the constructor supplies the
 * JPY currency. Its code labels the yen columns and its decimal count formats the yen amounts,
 * while each row's own digit count formats that row's other amounts. The condition's calculation
 * type chooses between two header sets for the comparison columns, but the cells under them are
 * the same either way. Dates are turned into text by RDate, which formats according to a numeric
 * kind code.
 */
package jp.co.zaltefen.trans2.tc.excel;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriod;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition;

/**
 * 按分期間
 */
public class SplitPeriodExcel extends TExcel {

	/** 会社情報 */
	protected Company company = null;

	/**
	 * コンストラクタ
	 * @param lang 
	 * @param _company 
	 */
	public SplitPeriodExcel(String lang, Company _company) {
		super(lang);
		// The company must be set before createReport runs, because createReport reads its JPY
		// currency.
		this.company = _company;
	}

	/**
	 * 作成
	 * @param list 
	 * @param condition 
	 * @param sheetName 
	 * @return excel
	 * @throws Exception 
	 */
	public byte[] getExcel(List<SplitPeriod> list, SplitPeriodCondition condition, String sheetName) throws Exception {
		// createReport has to fill the sheet first so that getBinary serialises the finished rows.
		createReport(list, condition, sheetName);
		return getBinary();
	}

	/**
	 * ExcelのReport作成
	 * @param list 明細一覧 
	 * @param condition 
	 * @param sheetName 
	 */
	public void createReport(List<SplitPeriod> list, SplitPeriodCondition condition, String sheetName) {
		TExcelSheet sheet = addSheet(sheetName);

		Currency jpyCurrency = company.getJPY();
		// The JPY decimal count is read once and reused for the four yen amount cells in every
		// row.
		int jpyDigits = jpyCurrency.getDecimalPoint();

		// Headers are added in the exact order of the 26 cells that each row adds below, so
		// changing one list means changing the other at the same place.
		sheet.addColumn(getWord("C11545"), 0);
		sheet.addColumn(getWord("C11546"), 5000);
		sheet.addColumn(getWord("CTC0049"), 5000);
		sheet.addColumn(getWord("CTC0050"), 5000);
		sheet.addColumn(getWord("C00123"), 5000);
		sheet.addColumn(getWord("C00674"), 5000);
		sheet.addColumn(getWord("C00665"), 5000);
		sheet.addColumn(getWord("C00123") + "(" + jpyCurrency.getCode() + ")", 5000);
		sheet.addColumn(getWord("C00674") + "(" + jpyCurrency.getCode() + ")", 5000);
		sheet.addColumn(getWord("CTC0051"), 0);
		sheet.addColumn(getWord("CTC0052"), 5000);
		sheet.addColumn(getWord("CTC0053"), 0);
		sheet.addColumn(getWord("CTC0054"), 5000);
		sheet.addColumn(getWord("CTC0055"), 5000);
		sheet.addColumn(getWord("CTC0056"), 5000);
		// Only the header text depends on the calculation type: SETTLEMENT gets one pair of labels
		// and any other type gets another. The row cells stay the same.
		if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {
			sheet.addColumn(getWord("C11547"), 5000);
			sheet.addColumn(getWord("C11548"), 5000);
		} else {
			sheet.addColumn(getWord("C11512"), 5000);
			sheet.addColumn(getWord("C11513"), 5000);
		}
		sheet.addColumn(getWord("同日数"), 6000);
		if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {
			sheet.addColumn(getWord("C11550"), 5000);
			sheet.addColumn(getWord("C11551"), 5000);
			sheet.addColumn(getWord("C11550") + "(" + jpyCurrency.getCode() + ")", 6000);
			sheet.addColumn(getWord("C11551") + "(" + jpyCurrency.getCode() + ")", 6000);
		} else {
			sheet.addColumn(getWord("C11515"), 5000);
			sheet.addColumn(getWord("C11516"), 5000);
			sheet.addColumn(getWord("C11515") + "(" + jpyCurrency.getCode() + ")", 6000);
			sheet.addColumn(getWord("C11516") + "(" + jpyCurrency.getCode() + ")", 6000);
		}
		sheet.addColumn(getWord("C00569"), 8000);
		sheet.addColumn(getWord("CTC0057"), 10000);
		sheet.addColumn(getWord("C00605"), 5000);
		sheet.addColumn(getWord("C00599"), 5000);

		// An empty list leaves a sheet with headers only.
		for (SplitPeriod data : list) {
			TExcelRow newRow = sheet.addRow();

			newRow.addCell(data.getDetailType().value);
			newRow.addCell(data.getDetailTypeName());
			newRow.addCell(RYMDHM(data.getDateFrom()), 0);
			newRow.addCell(RYMDHM(data.getDateTo()), 0);
			// Amount and tax use the row's own decimal count from getDecKeta, while the yen
			// columns use jpyDigits. For example, a row with 2 digits shows its amount to 2 places
			// but shows its yen amount to the company's JPY digits.
			newRow.addCell(data.getAmount(), data.getDecKeta().intValue());
			newRow.addCell(data.getTax(), data.getDecKeta().intValue());
			newRow.addCell(data.getCurCode(), 0);
			newRow.addCell(data.getAmountYen(), jpyDigits);
			newRow.addCell(data.getTaxYen(), jpyDigits);
			newRow.addCell(data.getVesselCode());
			newRow.addCell(data.getVesselName());
			// The code column shows OtTriCode when it is set and falls back to the charterer code
			// when it is null or empty. The name column next to it always shows the charterer
			// name.
			newRow.addCell(Util.isNullOrEmpty(data.getOtTriCode()) ? data.getChartererCode() : data.getOtTriCode());
			newRow.addCell(data.getChartererName());
			newRow.addCell(RYMDHM(data.getDateFromLct()), 0);
			newRow.addCell(RYMDHM(data.getDateToLct()), 0);
			newRow.addCell(RYMDHM(data.getOtherDateFromJst()), 0);
			newRow.addCell(RYMDHM(data.getOtherDateToJst()), 0);
			newRow.addCell(data.getSameTime(), 0);
			newRow.addCell(data.getOtherAmount(), data.getDecKeta().intValue());
			newRow.addCell(data.getOtherTax(), data.getDecKeta().intValue());
			newRow.addCell(data.getOtherAmountYen(), jpyDigits);
			newRow.addCell(data.getOtherTaxYen(), jpyDigits);
			newRow.addCell(data.getVoucherRemark());
			newRow.addCell(data.getRemarks());
			newRow.addCell(data.getVoucherNo());
			newRow.addCell(RYMD(data.getVoucherDate()), 0);
		}
	}

	/**
	 * 文字列変換(YMD)
	 * @param dt 
	 * @return String
	 */
	public String RYMD(Date dt) {
		// Kind 3 selects year-month-day formatting in RDate.
		return RDate(dt, 3);
	}

	/**
	 * 文字列変換(YMDHM)
	 * @param dt 
	 * @return String
	 */
	public String RYMDHM(Date dt) {
		// Kind 5 selects year-month-day-hour-minute formatting in RDate.
		return RDate(dt, 5);
	}

	/**
	 * 文字列変換
	 * @param dt 
	 * @param calType 5:年月日時分、3:年月日、それ以外:空文字
	 * @return String
	 */
	public String RDate(Date dt, int calType) {

		// Only kinds 5 and 3 produce a formatted date, and any other kind returns empty text
		// whatever the date is.
		if (calType == 5) {
			return DateUtil.toYMDHMString(dt);
		}

		if (calType == 3) {
			return DateUtil.toYMDString(dt);
		}

		return "";
	}
}
