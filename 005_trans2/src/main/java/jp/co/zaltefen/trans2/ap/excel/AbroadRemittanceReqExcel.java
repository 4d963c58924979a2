/*
 * Writes foreign-remittance request data to a one-sheet workbook and returns its bytes.
 * createSheet sets up twenty-five equal-width column headers. createReport then fills one row per
 * detail, starting with the acceptance number and the drawing bank and branch from that
 * LedgerSheet's header. The remaining cells come from the detail, in the same order as the
 * headers, and nearly all are written as plain values with no decimal-point argument.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqBook;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqDetail;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 外貨送金依頼書Excel
 */
public class AbroadRemittanceReqExcel extends TExcel {

	/**
	 * インスタンスを生成します。
	 * @param lang
	 */
	public AbroadRemittanceReqExcel(String lang) {
		super(lang);
	}

	/**
	 * 帳票作成
	 * @param book
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(AbroadRemittanceReqBook book) throws TException {
		// Exceptions from building or serialising the workbook are rethrown as TException.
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
	 */
	protected void createReport(AbroadRemittanceReqBook book) {

		// Headers are created before any row, and each row's twenty-five cells must keep the order
		// set in createSheet.
		TExcelSheet sheet = createSheet();

		// データ項目の追加
		for (LedgerSheet bookData : book.getSheet()) {

			// ヘッダ項目
			AbroadRemittanceReqHeader header = (AbroadRemittanceReqHeader) bookData.getHeader();

			// 明細データ
			List<LedgerSheetDetail> details = bookData.getDetail();

			// The header and detail casts assume AbroadRemittanceReqHeader and
			// AbroadRemittanceReqDetail; other types throw ClassCastException.
			for (int i = 0; i < details.size(); i++) {

				// 明細
				AbroadRemittanceReqDetail detail = (AbroadRemittanceReqDetail) details.get(i);

				TExcelRow row = sheet.addRow();
				// These three header values repeat on every row from the same LedgerSheet, so each
				// row can be read on its own.
				row.addCell(header.getAcceptanceNo());// 受付No.
				row.addCell(header.getDrawingBankName());// 支払銀行名(英字)
				row.addCell(header.getDrawingBranchName());// 支払支店名(英字)
				// The remittance date is turned into a string by DateUtil.toYMDString and passed
				// with 0, in the same way as the currency code.
				row.addCell(DateUtil.toYMDString(detail.getRemittanceDate()), 0);// 送金日
				row.addCell(detail.getPayBankComm());// 銀行手数料負担
				// This amount cell is the only one given a decimal-point count, taken from the
				// detail so that each currency keeps its own precision.
				row.addCell(detail.getRemittanceAmount(), detail.getDecimalPoint());// 送金額(外貨)
				row.addCell(detail.getCurrencyCode(), 0);// 通貨
				row.addCell(detail.getClientEnglishName());// 仕入先名(英字)
				row.addCell(detail.getTransferBank());// 口座銀行名(英字)
				row.addCell(detail.getTransferBranch());// 口座支店名(英字)
				row.addCell(detail.getTransferBankAddress());// 口座銀行住所(英字)
				row.addCell(detail.getAccountNo());// 口座番号
				row.addCell(detail.getRecipientName());// 自社担当者氏名
				row.addCell(detail.getRecipientAddress());// 送金依頼書作成元
				row.addCell(detail.getRemittancePurpose());// 送金目的
				row.addCell(detail.getLicenceNo());// ライセンスNo.
				// The licence date is passed through unformatted, unlike the remittance date.
				row.addCell(detail.getLicenceDate());// ライセンス日付
				row.addCell(detail.getReplacedMoneySettMethod());// 立替清算方法
				row.addCell(detail.getReservationNumber());// 予約Ｎｏ．
				row.addCell(detail.getReplacedMoneyWithdrawingBranchCode());// 引落支店コード
				row.addCell(detail.getReplacedMoneyWithdrawingDepositType());// 預金種別
				row.addCell(detail.getReplacedMoneyWithdrawingAccountNo());// 口座番号
				row.addCell(detail.getIntermediaryBank());// 中継銀行
				row.addCell(detail.getIntermediaryBranch());// 中継銀行支店
				row.addCell(detail.getIntermediaryBankAddr());// 中継銀行住所
			}
		}
	}

	/**
	 * 外貨送金依頼書のシートを追加する
	 * @return TExcelSheet
	 */
	protected TExcelSheet createSheet() {
		// Every column uses the same width of 10000, and the header order here defines where each
		// row cell appears.
		TExcelSheet sheet = addSheet(getWord("C02574"));
		sheet.addColumn(getWord("C10373"), 10000);// 1. 受付番号
		sheet.addColumn(getWord("C02621"), 10000);// 2. 支払銀行名 (英字)
		sheet.addColumn(getWord("C02632"), 10000);// 3. 支払支店名 (英字)
		sheet.addColumn(getWord("C10249"), 10000);// 4. 送金日
		sheet.addColumn(getWord("C02633"), 10000);// 5. 銀行手数料負担
		sheet.addColumn(getWord("C02634"), 10000);// 6. 送金額 (外貨)
		sheet.addColumn(getWord("C02635"), 10000);// 7. 通 貨
		sheet.addColumn(getWord("C02576"), 10000);// 8. 送金先名 (英字)
		sheet.addColumn(getWord("C02636"), 10000);// 9. 口座銀行名 (英字)
		sheet.addColumn(getWord("C02637"), 10000);// 10. 口座支店名 (英字)
		sheet.addColumn(getWord("C02638"), 10000);// 11. 口座銀行住所1 (英字)
		sheet.addColumn(getWord("C00794"), 10000);// 12. 口座番号
		sheet.addColumn(getWord("C02578"), 10000);// 13. 自社担当者氏名
		sheet.addColumn(getWord("C00805"), 10000);// 14. 送金依頼作成元
		sheet.addColumn(getWord("C00947"), 10000);// 15. 送金目的
		sheet.addColumn(getWord("C10173"), 10000);// 16. ライセンスNo.
		sheet.addColumn(getWord("C10174"), 10000);// 17. ライセンス日付
		sheet.addColumn(getWord("C02582"), 10000);// 18. 立替清算方法
		sheet.addColumn(getWord("C10273"), 10000);// 19. 予約No.
		sheet.addColumn(getWord("C02640"), 10000);// 20. 引落銀行支店コード
		sheet.addColumn(getWord("C02641"), 10000);// 21. 引落口座種別
		sheet.addColumn(getWord("C02642"), 10000);// 22. 引落口座番号
		sheet.addColumn(getWord("C02643"), 10000);// 23. 中継銀行
		sheet.addColumn(getWord("C02644"), 10000);// 24. 中継銀行支店
		sheet.addColumn(getWord("C02645"), 10000);// 25. 中継銀行住所
		return sheet;
	}
}
