/*
 * Builds a single-sheet accounts-payable aging workbook from an APBalanceAgingBook and returns its
 * bytes. The sheet title and columns depend on the condition's book type: DETAIL adds four slip
 * and invoice columns that the other type leaves out. Each LedgerSheet in the book supplies one
 * header, whose department code and name are repeated on every row built from its details. Each
 * row shows one set of balances in the detail's own currency and a second set in the company's key
 * currency.
 */
package jp.co.zaltefen.trans2.ap.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingBook;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingCondition;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingDetail;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * エクセル(買掛金エイジング表)
 */
public class APBalanceAgingExcel extends TExcel {

	/**
	 * インスタンスを生成します。
	 * @param lang
	 */
	public APBalanceAgingExcel(String lang) {
		super(lang);
	}
	
	/**
	 * 帳票作成
	 * @param book
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(APBalanceAgingBook book) throws TException {
		// Any exception raised while building or serialising the sheet is rethrown wrapped in a
		// TException, so callers handle only one exception type.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}
	
	/**
	 * 帳票作成処理
	 * @param book
	 */
	public void createReport(APBalanceAgingBook book) {

		// The book type is read from this condition three times: for the sheet title, for the
		// column headers and for every row, so all three stay consistent.
		final APBalanceAgingCondition condition = book.getCondition();
		TExcelSheet sheet = null;

		if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
			sheet = addSheet(getWord("CAG002"));
		} else {
			sheet = addSheet(getWord("CAG001"));
		}

		// ヘッダ項目の追加
		sheet.addColumn(getWord("CAG014"), 4200); // 部門コード
		sheet.addColumn(getWord("CAG015"), 8400); // 部門名
		sheet.addColumn(getWord("CAG042"), 4200); // 仕入先コード
		sheet.addColumn(getWord("CAG043"), 8400); // 仕入先名
		sheet.addColumn(getWord("CAG044"), 8400);
		sheet.addColumn(getWord("CAG008"), 3600); // 通貨
		// These four headers must line up with the four DETAIL-only cells written per row below;
		// otherwise every later amount lands under the wrong heading.
		if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
			sheet.addColumn(getWord("CAG026"), 6000); // 伝票番号
			sheet.addColumn(getWord("CAG027"), 6000); // 伝票日付
			sheet.addColumn(getWord("CAG028"), 6000); // 請求書番号
			sheet.addColumn(getWord("CAG029"), 6000); // 請求書日付
		}
		// For example, a non-DETAIL sheet has 6 leading columns plus these 12 amount columns, 18
		// in all, and a DETAIL sheet has 22.
		sheet.addColumn(getWord("CAG031"), 6000); // 検索日時点計
		sheet.addColumn(getWord("CAG037"), 6000); // 検索日時点-0_15
		sheet.addColumn(getWord("CAG038"), 6000); // 検索日時点-16_30
		sheet.addColumn(getWord("CAG039"), 6000); // 検索日時点-31_60
		sheet.addColumn(getWord("CAG040"), 6000); // 検索日時点-61_90
		sheet.addColumn(getWord("CAG041"), 6000); // 検索日時点-91_
		sheet.addColumn(getWord("CAG030"), 6000); // 会計基準通貨換算時点計
		sheet.addColumn(getWord("CAG032"), 6000); // 会計基準通貨換算時点-0_15
		sheet.addColumn(getWord("CAG033"), 6000); // 会計基準通貨換算時点-16_30
		sheet.addColumn(getWord("CAG034"), 6000); // 会計基準通貨換算時点-31_60
		sheet.addColumn(getWord("CAG035"), 6000); // 会計基準通貨換算時点-61_90
		sheet.addColumn(getWord("CAG036"), 6000); // 会計基準通貨換算時点-91_

		// Taken once, outside the loop, because every row's converted amounts use the same
		// key-currency decimal point.
		Currency keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();

		// データ項目の追加
		for (LedgerSheet bookData : book.getSheet()) {

			// ヘッダ行
			APBalanceAgingHeader header = (APBalanceAgingHeader) bookData.getHeader();

			// 明細データ
			for (int i = 0; i < bookData.getDetail().size(); i++) {

				// The cast assumes every detail in the book is an APBalanceAgingDetail; any other
				// type throws ClassCastException.
				APBalanceAgingDetail detail = (APBalanceAgingDetail) bookData.getDetail().get(i);
				TExcelRow row = sheet.addRow();

				// Department values come from the sheet header, not the detail, so all rows from
				// one LedgerSheet share them.
				row.addCell(header.getDepartmentCode());
				row.addCell(header.getDepartmentName());
				row.addCell(detail.getCustomerCode());
				row.addCell(detail.getCustomerName());
				row.addCell(detail.getOfficeName());
				// Text cells such as the currency code and dates pass 0 in the position where
				// amount cells pass a decimal-point count.
				row.addCell(detail.getCurrencyCode(), 0);

				if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
					row.addCell(detail.getDenNo());
					// Dates are written as formatted strings from DateUtil.toYMDString rather than
					// as date values.
					row.addCell(DateUtil.toYMDString(detail.getDenDate()), 0);
					row.addCell(detail.getSeiNo());
					row.addCell(DateUtil.toYMDString(detail.getSeiDate()), 0);
				}
				// These six in-currency balances are formatted with the detail's own decimal
				// point, which can differ from row to row.
				row.addCell(detail.getBalanceInSum(), detail.getDecimalPoint());
				row.addCell(detail.getBalanceIn0_15(), detail.getDecimalPoint());
				row.addCell(detail.getBalanceIn16_30(), detail.getDecimalPoint());
				row.addCell(detail.getBalanceIn31_60(), detail.getDecimalPoint());
				row.addCell(detail.getBalanceIn61_90(), detail.getDecimalPoint());
				row.addCell(detail.getBalanceIn91_(), detail.getDecimalPoint());
				// The next six balances use the key currency's decimal point instead, so they stay
				// uniform across rows in different currencies.
				row.addCell(detail.getBalanceSum(), keyCurrency.getDecimalPoint());
				row.addCell(detail.getBalance0_15(), keyCurrency.getDecimalPoint());
				row.addCell(detail.getBalance16_30(), keyCurrency.getDecimalPoint());
				row.addCell(detail.getBalance31_60(), keyCurrency.getDecimalPoint());
				row.addCell(detail.getBalance61_90(), keyCurrency.getDecimalPoint());
				row.addCell(detail.getBalance91_(), keyCurrency.getDecimalPoint());
			}
		}
	}
}
