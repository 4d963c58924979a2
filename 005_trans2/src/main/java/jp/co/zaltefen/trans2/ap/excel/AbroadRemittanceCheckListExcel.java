/*
 * Produces a foreign-remittance check list as a one-sheet workbook and returns it as bytes.
 * createSheet first lays down fourteen fixed column headers, and createReport then writes one row
 * per detail across every LedgerSheet in the book, in header order. Currency codes, foreign
 * amounts and exchange rates go through FormatUtil together with the key currency code. Amounts
 * already in the key currency are written directly using the key decimal point.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListBook;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListDetail;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;

/**
 * 外貨送金チェックリストExcel
 */
public class AbroadRemittanceCheckListExcel extends TExcel {

	/**
	 * インスタンスを生成します。
	 * @param lang
	 */
	public AbroadRemittanceCheckListExcel(String lang) {
		super(lang);
	}

	/**
	 * 帳票作成
	 * @param book
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(AbroadRemittanceCheckListBook book) throws TException {
		// Any failure while building or serialising is wrapped in a TException.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票作成
	 * @param book
	 * @throws TException
	 */
	protected void createReport(AbroadRemittanceCheckListBook book) throws TException {

		// The sheet and its headers must exist before rows are added; the cells written below
		// follow the same order as the fourteen headers there.
		TExcelSheet sheet = createSheet();

		// データ項目の追加
		for (LedgerSheet bookData : book.getSheet()) {

			List<LedgerSheetDetail> details = bookData.getDetail();

			// 明細データ
			for (int i = 0; i < details.size(); i++) {

				// The cast assumes each detail is an AbroadRemittanceCheckListDetail; a different
				// type throws ClassCastException.
				AbroadRemittanceCheckListDetail detail = (AbroadRemittanceCheckListDetail) details.get(i);
				TExcelRow row = sheet.addRow();
				row.addCell(detail.getAccpNo());
				row.addCell(detail.getPayDate());
				row.addCell(detail.getBankName());// 銀行名(カナ)
				row.addCell(detail.getBranchName());// 支店名(カナ)
				row.addCell(detail.getDepositType(), 0);
				row.addCell(detail.getAccountNo());
				// The scheduled-payment currency code is passed with the key currency code, so
				// FormatUtil can format it relative to the key currency.
				row.addCell(FormatUtil.currencyFormat(detail.getKeyCurCode(), detail.getSchePayCurCode()), 0);
				// The scheduled foreign amount is formatted with that currency's code and written
				// using its own decimal point rather than the key one.
				row.addCell(FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurCode(),
					detail.getSchePayCurCode(),
					detail.getSchePayAmtFrgnCur()),
					detail.getSchePayDecimalPoint());
				row.addCell(detail.getSchePayAmt(), detail.getKeyDecimalPoint());
				row.addCell(FormatUtil.currencyFormat(detail.getKeyCurCode(), detail.getCurCode()), 0);
				// The rate cell gets its own decimal-point count, separate from either amount
				// precision.
				row.addCell(FormatUtil.rateDecimalFormat(detail.getKeyCurCode(), detail.getCurCode(),
					detail.getCurRate()), detail.getCurRateDecimalPoint());
				row.addCell(FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurCode(),
					detail.getCurCode(),
					detail.getPayAmtFrgnCur()),
					detail.getPayDecimalPoint());
				// The payment amount and the exchange gain or loss share the key decimal point
				// with the scheduled key amount above.
				row.addCell(detail.getPayAmt(), detail.getKeyDecimalPoint());
				row.addCell(detail.getExchGainAndLoss(), detail.getKeyDecimalPoint());
			}
		}
	}

	/**
	 * 外貨送金チェックリスト用Sheet作成
	 * @return Sheet
	 */
	protected TExcelSheet createSheet() {
		TExcelSheet sheet = addSheet(getWord("C02626"));
		sheet.addColumn(getWord("C10373"), 3500); // 受付番号
		sheet.addColumn(getWord("C01098"), 4000); // 支払日
		sheet.addColumn(getWord("C10361"), 7500); // 銀行名(カナ)
		sheet.addColumn(getWord("C02631"), 7500); // 支店名(カナ)
		sheet.addColumn(getWord("C01825"), 3000); // 預金種別
		sheet.addColumn(getWord("C00794"), 3500); // 口座番号
		sheet.addColumn(getWord("C00665"), 3000); // 支払通貨
		sheet.addColumn(getWord("C10394"), 6000); // 支払いFor金額
		sheet.addColumn(getWord("C10395"), 6000); // 支払いKey金額
		// This header uses the same word code as the payment-currency column, so both currency
		// columns carry the same label.
		sheet.addColumn(getWord("C00665"), 3000); // 通貨
		sheet.addColumn(getWord("C00556"), 6000); // 為替レート
		sheet.addColumn(getWord("C10376"), 6000); // 支払通貨金額
		sheet.addColumn(getWord("C00229"), 6000); // 支払金額
		sheet.addColumn(getWord("C00995"), 6000); // 為替損益
		return sheet;
	}
}
