/*
 * Writes the securities book value report as one Excel sheet with one row per ledger detail. For
 * each ledger sheet in the book, the header's security attributes repeat on every detail row,
 * followed by the transaction's amounts. The condition's currency type chooses the key or the
 * functional currency, whose decimal places format the plain amount columns, while the trade
 * currency's decimals format the foreign-currency (_T) columns. getExcel wraps any failure in
 * TException.
 */
package jp.co.zaltefen.trans2.vs.model.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportBook;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportDetail;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportGetterCondition;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportHeader;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 有価証券簿価推移表Excel
 */
public class BookValueReportExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public BookValueReportExcel(String lang) {
		super(lang);
	}

	/**
	 * データ取得
	 * 
	 * @param book
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(BookValueReportBook book) throws TException {
		try {
			this.createReport(book);
			return this.getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票作成
	 * 
	 * @param book
	 * @throws TException
	 */
	public void createReport(BookValueReportBook book) throws TException {
		// The condition is read once and then gives the company and currency type for every row.
		BookValueReportGetterCondition condition = book.getCondition();

		// シート
		TExcelSheet sheet = addSheet(getWord("有価証券薄価推移表"));

		// There are 33 columns, 13 of security attributes, 17 of transaction values and 3 of slip
		// data, and the addCell order below must match them. Only the first two headers go through
		// getWord, while the rest are fixed strings.
		sheet.addColumn(getWord("証券ＩＤ"), 5000);
		sheet.addColumn(getWord("銘柄"), 13000);
		sheet.addColumn("保有区分", 7000);
		sheet.addColumn("証券種類コード", 5000);
		sheet.addColumn("証券種類名称", 13000);
		sheet.addColumn("取扱証券会社コード", 7000);
		sheet.addColumn("取扱証券会社名称", 13000);
		sheet.addColumn("部門コード", 5000);
		sheet.addColumn("部門名称", 13000);
		sheet.addColumn("備考①", 7500);
		sheet.addColumn("備考②", 7500);
		sheet.addColumn("備考③", 7500);
		sheet.addColumn("備考④", 7500);

		sheet.addColumn("長短区分", 5000);
		sheet.addColumn("償還日", 3500);
		sheet.addColumn("処理日", 3500);
		sheet.addColumn("処理区分", 5000);
		sheet.addColumn("約定日", 3500);
		sheet.addColumn("受渡日", 3500);
		sheet.addColumn("通貨", 2500);
		sheet.addColumn("レート", 5000);
		sheet.addColumn("薄価", 5000);
		sheet.addColumn("増減薄価", 5000);
		sheet.addColumn("処理後薄価", 5000);
		sheet.addColumn("単価", 5000);
		sheet.addColumn("薄価（外貨）", 5000);
		sheet.addColumn("増減薄価(外貨）", 5000);
		sheet.addColumn("処理後薄価（外貨）", 6000);
		sheet.addColumn("単価（外貨）", 5000);
		sheet.addColumn("株数・口数", 5000);

		sheet.addColumn("起票日", 3500);
		sheet.addColumn("伝票番号", 5000);
		sheet.addColumn("摘要", 47000);

		// The casts assume the book holds BookValueReportHeader and BookValueReportDetail objects.
		// Any other type throws ClassCastException, which getExcel wraps.
		for (LedgerSheet bookSheet : book.getSheet()) {
			// 帳票のヘッダー情報
			BookValueReportHeader header = (BookValueReportHeader) bookSheet.getHeader();

			List<LedgerSheetDetail> detail = bookSheet.getDetail();
			for (int i = 0; i < detail.size(); i++) {
				// 帳票の明細情報
				BookValueReportDetail row = (BookValueReportDetail) detail.get(i);

				Currency tradeCur = row.getTradeCurrency();

				// The same config and currency type apply to every row, even though they are read
				// again on each pass.
				AccountConfig accConfig = condition.getCompany().getAccountConfig();
				boolean isKeyCurrency = condition.getCurrencyType().isKey();

				// 通貨・小数点
				Currency tCurrency = isKeyCurrency ? accConfig.getKeyCurrency() : accConfig.getFunctionalCurrency();

				int cd = tCurrency.getDecimalPoint();
				int cdt = tradeCur.getDecimalPoint();

				TExcelRow cRow = sheet.addRow(); // 有価証券薄価推移表

				cRow.addCell(header.getVsId());
				cRow.addCell(header.getVsName());
				cRow.addCell(header.getHoldClass());
				cRow.addCell(header.getCategCode());
				cRow.addCell(header.getCategName());
				cRow.addCell(header.getBrokerageComCode());
				cRow.addCell(header.getBrokerageComName());
				cRow.addCell(header.getDepartmentCode());
				cRow.addCell(header.getDepartmentName());
				cRow.addCell(header.getRemarks_1());
				cRow.addCell(header.getRemarks_2());
				cRow.addCell(header.getRemarks_3());
				cRow.addCell(header.getRemarks_4());
				cRow.addCell(header.getTermDivision().name);
				cRow.addCell(DateUtil.toYMDString(header.getRedemptionDate()), 0);
				cRow.addCell(DateUtil.toYMDString(row.getTransactDate()), 0);
				cRow.addCell(row.getTransactDiv().name);
				// Only the trade and delivery dates are wrapped in Util.avoidNull, unlike the
				// redemption and transaction dates.
				cRow.addCell(Util.avoidNull(DateUtil.toYMDString(row.getTRADE_DATE())), 0);
				cRow.addCell(Util.avoidNull(DateUtil.toYMDString(row.getDELIVERY_DATE())), 0);
				cRow.addCell(row.getTradeCurrency().getCode(), 0);
				// The rate text comes from both the reporting and the trade currency, and its
				// decimal places are set by RateFormat, not by either currency.
				cRow.addCell(FormatUtil.rateDecimalFormat(tCurrency, tradeCur, row.getCUR_RATE()),
					RateFormat.getRateDecimalPoint());
				// The amount columns run previous, change, then after-processing book value
				// (getSumBookValue). All three use the reporting currency's decimals.
				cRow.addCell(row.getPRE_BOOK_VALUE(), cd);
				cRow.addCell(row.getINC_DEC_BOOK_VALUE(), cd);
				cRow.addCell(row.getSumBookValue(), cd);
				// The unit value is computed by VsUtil from the after-processing value and the
				// lot. Its decimals are fixed by VsUtil.unitValueDecPoint and do not depend on the
				// currency.
				cRow.addCell(VsUtil.getUnitValue(row.getSumBookValue(), row.getLOT()), VsUtil.unitValueDecPoint);
				// These mirror the three amount columns above in the trade currency, using cdt
				// decimals.
				cRow.addCell(row.getPRE_BOOK_VALUE_T(), cdt);
				cRow.addCell(row.getINC_DEC_BOOK_VALUE_T(), cdt);
				cRow.addCell(row.getSumBookValue_T(), cdt);
				cRow.addCell(VsUtil.getUnitValue(row.getSumBookValue_T(), row.getLOT()), VsUtil.unitValueDecPoint);
				cRow.addCell(row.getLOT(), VsUtil.lotDecPoint);
				// The slip date, slip number and description close the row, matching the last
				// three headers.
				cRow.addCell(DateUtil.toYMDString(row.getSWK_DATE()), 0);
				cRow.addCell(row.getSWK_DEN_NO());
				cRow.addCell(row.getTEK());
			}
		}
	}
}
