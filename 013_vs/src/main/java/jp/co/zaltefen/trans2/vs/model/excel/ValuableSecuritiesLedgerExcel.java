/*
 * Exports the securities ledger as a single Excel sheet. getExcel runs createReport and then
 * getBinary. createReport walks every ledger sheet in a VsLedgerBook and writes one 30-column row
 * for each detail entry whose row type is DETAIL. Amounts are written twice, once with the decimal
 * places of the display currency and once with those of the trade currency. The display currency
 * is chosen from the book's condition.
 */
package jp.co.zaltefen.trans2.vs.model.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.logic.ledger.VsLedgerBook;
import jp.co.zaltefen.trans2.vs.logic.ledger.VsLedgerDetail;
import jp.co.zaltefen.trans2.vs.logic.ledger.VsLedgerGetterCondition;
import jp.co.zaltefen.trans2.vs.logic.ledger.VsLedgerHeader;
import jp.co.zaltefen.trans2.vs.util.VsUtil;

/**
 * 有価証券台帳
 */
public class ValuableSecuritiesLedgerExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public ValuableSecuritiesLedgerExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel出力
	 * 
	 * @param book
	 * @return Excelバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(VsLedgerBook book) throws TException {
		try {
			// Excel作成
			createReport(book);

			// This serialises the workbook that createReport just filled, so createReport must run
			// first.
			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel作成
	 * 
	 * @param book 台帳情報
	 * @throws TException
	 */
	public void createReport(VsLedgerBook book) throws TException {
		// The condition supplies the closing date shown on every row, the currency type and the
		// company's account configuration.
		VsLedgerGetterCondition cond = book.getCondition();

		// Unlike the category export, the sheet title and headers here are fixed strings and are
		// not passed through getWord.
		TExcelSheet sheet = addSheet("有価証券台帳");
		sheet.addColumn("証券ＩＤ", 3500);
		sheet.addColumn("銘柄", 13000);
		sheet.addColumn("保有目的区分", 8000);
		sheet.addColumn("証券種類コード", 5000);
		sheet.addColumn("証券種類名称", 13000);
		sheet.addColumn("取扱証券会社コード", 5700);
		sheet.addColumn("取扱証券会社名称", 13000);
		sheet.addColumn("部門コード", 5000);
		sheet.addColumn("部門名称", 13000);
		sheet.addColumn("決算日", 3500);
		sheet.addColumn("口数", 5000);
		sheet.addColumn("通貨", 2500);
		sheet.addColumn("レート", 5000);
		sheet.addColumn("取得価額", 5000);
		sheet.addColumn("薄価", 5000);
		sheet.addColumn("時価", 5000);
		sheet.addColumn("時価-薄価", 6000);
		sheet.addColumn("評価差額金", 5000);
		sheet.addColumn("繰延税金", 5000);
		sheet.addColumn("減損損失", 5000);
		sheet.addColumn("取得価額（外貨）", 6000);
		sheet.addColumn("薄価（外貨）", 6000);
		sheet.addColumn("時価（外貨）", 6000);
		sheet.addColumn("時価-薄価（外貨）", 6000);
		sheet.addColumn("評価差額金（外貨）", 6000);
		sheet.addColumn("繰延税金（外貨）", 6000);
		sheet.addColumn("減損損失（外貨）", 6000);
		sheet.addColumn("償還日", 3500);
		sheet.addColumn("長短区分", 7000);
		sheet.addColumn("下落率", 5000);

		// 出力
		for (LedgerSheet bookSheet : book.getSheet()) {
			// The header belongs to the whole ledger sheet. Its holding class is repeated in every
			// row written from that sheet.
			VsLedgerHeader header = (VsLedgerHeader) bookSheet.getHeader();

			List<LedgerSheetDetail> detail = bookSheet.getDetail();
			for (int i = 0; i < detail.size(); i++) {
				VsLedgerDetail d = (VsLedgerDetail) detail.get(i);

				// When the condition's currency type is key, amounts use the key currency;
				// otherwise they use the functional currency. This choice depends only on the
				// condition, so it is the same for every detail.
				boolean isKey = cond.getCurrencyType().isKey();
				AccountConfig accountConfig = cond.getCompany().getAccountConfig();
				Currency displayCur = isKey ? accountConfig.getKeyCurrency() : accountConfig.getFunctionalCurrency();
				Currency tradeCurrency = d.getCurrency();

				// keyDecimal sets the decimals for the first block of amount columns, and tradeDec
				// sets them for the "（外貨）" block.
				int keyDecimal = displayCur.getDecimalPoint();
				int tradeDec = tradeCurrency.getDecimalPoint();
				// 明細
				if (d.getRowType() == VsLedgerDetail.RowType.DETAIL) {
					TExcelRow row = sheet.addRow();
					row.addCell(d.getVsId());
					row.addCell(d.getVsName());
					row.addCell(header.getHoldClass());
					row.addCell(d.getCategCode());
					row.addCell(d.getCategName());
					row.addCell(d.getTriCode());
					row.addCell(d.getTriName());
					row.addCell(d.getDepCode());
					row.addCell(d.getDepName());
					// The closing date comes from the condition, not from the detail, so every row
					// shows the same date.
					row.addCell(DateUtil.toYMDString(cond.getDate()), 0);
					row.addCell(d.getLot(), VsUtil.lotDecPoint);
					row.addCell(d.getCurrency().getCode(), 0);
					// The rate is first formatted from both the display currency and the trade
					// currency, then written with the shared rate decimal point from RateFormat.
					row.addCell(FormatUtil.rateDecimalFormat(displayCur, tradeCurrency, d.getRate()), RateFormat
						.getRateDecimalPoint());
					row.addCell(d.getSyutoku(), keyDecimal);
					row.addCell(d.getBoka(), keyDecimal);
					row.addCell(d.getMarketValue(), keyDecimal);
					// The market-minus-book column is computed here rather than read from the
					// detail. For example, a market value of 1200 and a book value of 1000 give
					// 200.
					row.addCell(d.getMarketValue().subtract(d.getBoka()), keyDecimal);
					row.addCell(d.getSagaku(), keyDecimal);
					row.addCell(d.getKurizei(), keyDecimal);
					row.addCell(d.getImpareLoss(), keyDecimal);
					row.addCell(d.getSyutoku_t(), tradeDec);
					row.addCell(d.getBoka_t(), tradeDec);
					row.addCell(d.getMarketValue_t(), tradeDec);
					// This is the same subtraction in trade-currency amounts, rounded to the trade
					// currency's decimal places.
					row.addCell(d.getMarketValue_t().subtract(d.getBoka_t()), tradeDec);
					row.addCell(d.getSagaku_t(), tradeDec);
					row.addCell(d.getKurizei_t(), tradeDec);
					row.addCell(d.getImpareLoss_t(), tradeDec);
					row.addCell(DateUtil.toYMDString(d.getRedemptionDate()), 0);
					row.addCell(d.getTermDivision());
					// The last cell written fills the "下落率" column, using the decline-rate decimal
					// setting from VsUtil.
					row.addCell(d.getDownRate(), VsUtil.downRateDecPoint);
				}
			}
		}
	}
}
