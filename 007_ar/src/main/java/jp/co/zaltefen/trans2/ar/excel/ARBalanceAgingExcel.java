/*
 * Builds a receivables aging workbook from an ARBalanceAgingBook as a single sheet and can return
 * it as bytes. The condition's book type sets the sheet label and decides whether four slip and
 * invoice columns are added. Columns are declared first. Then each detail row of every LedgerSheet
 * becomes one row, with the sheet header's department. Amounts are split into five age ranges plus
 * a total, once in the row's own currency and once in the key currency.
 */
package jp.co.zaltefen.trans2.ar.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingBook;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingDetail;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 売掛金年令表EXCEL出力クラス
 */
public class ARBalanceAgingExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 */
	public ARBalanceAgingExcel(String lang) {
		// The language string is passed to TExcel unchanged; nothing else is stored here.
		super(lang);
	}

	/**
	 * 売掛金年令表EXCEL生成
	 * 
	 * @param balanceAgingBook
	 * @return binary
	 * @throws TException
	 */
	public byte[] getExcel(ARBalanceAgingBook balanceAgingBook) throws TException {

		// createReport must fill the sheet before getBinary serialises it. Any exception from
		// either step, checked or runtime, is rethrown wrapped in a TException.
		try {
			createReport(balanceAgingBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 売掛金年令表EXCEL生成
	 * 
	 * @param balanceAgingBook
	 */
	public void createReport(ARBalanceAgingBook balanceAgingBook) {

		ARBalanceAgingCondition cond = balanceAgingBook.getCondition();

		TExcelSheet sheet = null;
		// Only the DETAIL book type gets the detail sheet label; every other book type falls into
		// the summary branch.
		if (cond.getBookType() == ARBalanceAgingCondition.BookType.DETAIL) {
			// 明細
			sheet = addSheet(getWord("CAG004")); //"明細"
		} else {
			// 集計
			sheet = addSheet(getWord("CAG003")); //"集計"
		}
		// 部門コード
		sheet.addColumn(getWord("CAG014"), 3 * 1400); //"部門コード"
		// 部門名称
		sheet.addColumn(getWord("CAG015"), 6 * 1400); //"部門名称"
		// 取引先コード
		sheet.addColumn(getWord("CAG042"), 3 * 1400); //"取引先コード"
		// 取引先名称
		sheet.addColumn(getWord("CAG043"), 6 * 1400); //"取引先名称"
		// 所属事業所名略称
		sheet.addColumn(getWord("CAG044"), 6 * 1400); //"所属事業所略称"
		// 通貨コード
		sheet.addColumn(getWord("CAG008"), 3 * 1200); //"通貨"

		// Cells are placed by position, so this check must agree with the one inside the row loop.
		// With DETAIL the sheet has 6 + 4 + 12 = 22 columns; otherwise it has 18. A mismatch would
		// shift every amount under the wrong heading.
		if (cond.getBookType() == ARBalanceAgingCondition.BookType.DETAIL) {
			// 伝票番号
			sheet.addColumn(getWord("CAG026"), 5 * 1200); //"伝票番号"
			// 請求日
			sheet.addColumn(getWord("CAG027"), 5 * 1200); //"請求日"
			// 請求書番号
			sheet.addColumn(getWord("CAG028"), 5 * 1200); //"請求書番号"
			// 請求書日付
			sheet.addColumn(getWord("CAG024"), 5 * 1200); //"請求書日付"
		}
		// 外貨売掛計
		sheet.addColumn(getWord("CAG031"), 5 * 1200); //"外貨売掛金計"
		// 外貨○0日～○15日
		sheet.addColumn(getWord("CAG037"), 5 * 1200); //"外貨○0～○15日"
		// 外貨○16日～○30日
		sheet.addColumn(getWord("CAG038"), 5 * 1200); //"外貨○16～○30日"
		// 外貨○31日～○60日
		sheet.addColumn(getWord("CAG039"), 5 * 1200); //"外貨○31～○60日"
		// 外貨○61日～○90日
		sheet.addColumn(getWord("CAG040"), 5 * 1200); //"外貨○61～○90日"
		// 外貨○91日～
		sheet.addColumn(getWord("CAG041"), 5 * 1200); //"外貨○91日～"
		// 売掛計
		sheet.addColumn(getWord("CAG030"), 5 * 1200); //"売掛金計"
		// ～○15日
		sheet.addColumn(getWord("CAG032"), 5 * 1200); //"○0～○15日"
		// ○16日～○30日
		sheet.addColumn(getWord("CAG033"), 5 * 1200); //"○16～○30日"
		// ○31日～○60日
		sheet.addColumn(getWord("CAG034"), 5 * 1200); //"○31～○60日"
		// ○61日～○90日
		sheet.addColumn(getWord("CAG035"), 5 * 1200); //"○61～○90日"
		// ○91日～
		sheet.addColumn(getWord("CAG036"), 5 * 1200); //"○91日～"

		// 基軸通貨取得
		Currency kccurrency = cond.getCompany().getAccountConfig().getKeyCurrency();

		// シート
		for (LedgerSheet sheetData : balanceAgingBook.getSheet()) {

			// The header is cast to the aging header type. Its department code and name are copied
			// onto every row of this LedgerSheet.
			ARBalanceAgingHeader header = (ARBalanceAgingHeader) sheetData.getHeader();

			// 明細
			for (int j = 0; j < sheetData.getDetail().size(); j++) {

				// Every detail row is written, with no row-type filter, so the book supplies
				// exactly the rows to print.
				ARBalanceAgingDetail lbean = (ARBalanceAgingDetail) sheetData.getDetail().get(j);

				// The first six cells are identity data, and the currency code is written with 0
				// as its second argument. The six in-currency amounts use the row's decimal point,
				// while the six key-currency amounts use the company key currency's decimal point.
				TExcelRow row = sheet.addRow();
				// 部門コード
				row.addCell(header.getDepartmentCode());
				// 部門名称
				row.addCell(header.getDepartmentName());
				// 取引先コード
				row.addCell(lbean.getCustomerCode());
				// 取引先名称
				row.addCell(lbean.getCustomerName());
				// 所属事業所名略称
				row.addCell(lbean.getOfficeName());
				// 通貨コード
				row.addCell(lbean.getCurrencyCode(), 0);
				// This must mirror the column check above. The slip date and the invoice date are
				// converted to strings by DateUtil.toYMDString before they are written.
				if (cond.getBookType() == ARBalanceAgingCondition.BookType.DETAIL) {
					// 伝票番号
					row.addCell(lbean.getDenNo());
					// 請求日
					row.addCell(DateUtil.toYMDString(lbean.getDenDate()), 0);
					// 請求書番号
					row.addCell(lbean.getSeiNo());
					// 請求書日付
					row.addCell(DateUtil.toYMDString(lbean.getSeiDate()), 0);
				}
				// 外貨売掛計
				row.addCell(lbean.getBalanceInSum(), lbean.getDecimalPoint());
				// 外貨○0日～○15日
				row.addCell(lbean.getBalanceIn0_15(), lbean.getDecimalPoint());
				// 外貨○16日～○30日
				row.addCell(lbean.getBalanceIn16_30(), lbean.getDecimalPoint());
				// 外貨○31日～○60日
				row.addCell(lbean.getBalanceIn31_60(), lbean.getDecimalPoint());
				// 外貨○61日～○90日
				row.addCell(lbean.getBalanceIn61_90(), lbean.getDecimalPoint());
				// 外貨○91日～
				row.addCell(lbean.getBalanceIn91_(), lbean.getDecimalPoint());
				// 売掛計
				row.addCell(lbean.getBalanceSum(), kccurrency.getDecimalPoint());
				// ～○15日
				row.addCell(lbean.getBalance0_15(), kccurrency.getDecimalPoint());
				// ○16日～○30日
				row.addCell(lbean.getBalance16_30(), kccurrency.getDecimalPoint());
				// ○31日～○60日
				row.addCell(lbean.getBalance31_60(), kccurrency.getDecimalPoint());
				// ○61日～○90日
				row.addCell(lbean.getBalance61_90(), kccurrency.getDecimalPoint());
				// ○91日～
				row.addCell(lbean.getBalance91_(), kccurrency.getDecimalPoint());
			}
		}
	}

}
