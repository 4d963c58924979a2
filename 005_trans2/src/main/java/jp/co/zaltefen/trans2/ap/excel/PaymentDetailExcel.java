/*
 * Writes a payment detail book to one Excel sheet of twenty-nine columns and returns it as bytes.
 * createSheet declares the columns, then createReport turns each DETAIL row of every ledger sheet
 * into one Excel row. Each row repeats its sheet header's payee, address, bank account, currency,
 * pay date and monthly totals. It then appends the detail's own division, slip, memo, invoice,
 * amount and accept-number fields, and ends with one cell that joins three drawing-bank fields.
 * Rows of any other type add nothing.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailBook;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払詳細
 */
public class PaymentDetailExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param language
	 */
	public PaymentDetailExcel(String language) {
		super(language);
	}

	/**
	 * 集計表作成.
	 * 
	 * @param ledgerBook
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(PaymentDetailBook ledgerBook) throws TException {
		try {
			// createReport must complete before getBinary so the bytes include the filled sheet.
			// Any exception, TException included, is rewrapped as a new TException.
			createReport(ledgerBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * データ出力
	 * 
	 * @param ledgerBook
	 */
	protected void createReport(PaymentDetailBook ledgerBook) {

		// シート作成
		TExcelSheet sheet = createSheet();

		// A book with no ledger sheets, or with sheets holding no DETAIL rows, yields a sheet with
		// its columns but no rows.
		for (LedgerSheet obj : ledgerBook.getSheet()) {

			PaymentDetailHeader header = (PaymentDetailHeader) obj.getHeader();
			List<LedgerSheetDetail> detailList = obj.getDetail();

			for (int i = 0; i < detailList.size(); i++) {
				PaymentDetailDetail detail = (PaymentDetailDetail) detailList.get(i);

				// Only DETAIL rows become Excel rows; every other row type is skipped without
				// output.
				if (detail.getRowType() != PaymentDetailDetail.ROW_TYPE.DETAIL) {
					continue;
				}

				// エクセルの行
				TExcelRow row = sheet.addRow();

				/*
				 * エクセルに書き出す項目
				 */
				row.addCell(detail.getClearanceDiv(), 0); // 均等消込区分
				row.addCell(header.getTransferredRequesterName()); // 振込依頼人
				row.addCell(header.getPostNo()); // 郵便番号
				row.addCell(header.getAddress1()); // 住所1
				row.addCell(header.getAddress2()); // 住所2
				row.addCell(header.getPayeeName()); // 支払先
				row.addCell(header.getOfficeName()); // 支店名
				row.addCell(header.getPayeeCode()); // 支払先コード
				row.addCell(header.getBankName()); // 金融機関
				row.addCell(header.getBranchOffice()); // 支店
				row.addCell(header.getDepositType(), 0); // 口座種別
				row.addCell(header.getAccontNo()); // 口座
				row.addCell(header.getCurrCode(), 0); // 通貨
				row.addCell(header.getPayDate()); // 支払日
				// The seven monthly totals use the header's decimal places, while the detail
				// amount further down uses the detail's own, so the two can differ within one row.
				row.addCell(header.getLastMBroughtValue(), header.getDecimalPoint()); // 前月繰越
				row.addCell(header.getMonthBillValue(), header.getDecimalPoint()); // 当月請求
				row.addCell(header.getMonthOffsetValue(), header.getDecimalPoint()); // 当月相殺
				row.addCell(header.getTransferExpValue(), header.getDecimalPoint()); // 振込手数料
				row.addCell(header.getCashTransferValue(), header.getDecimalPoint()); // 現金振込
				row.addCell(header.getEtcValue(), header.getDecimalPoint()); // その他
				row.addCell(header.getNextMBroughtValue(), header.getDecimalPoint()); // 翌月繰越
				row.addCell(detail.getDivisionName()); // 区分名
				row.addCell(detail.getEntryDate()); // 入力日
				row.addCell(detail.getSlipNo()); // 伝票番号
				row.addCell(detail.getMemo()); // 摘要
				row.addCell(detail.getInvoiceNo()); // インボイス番号
				row.addCell(detail.getAmount(), detail.getDecimalPoint()); // 金額
				row.addCell(detail.getAcceptNo()); // 受付番号

				// Joins the drawing-bank account code, account name and branch office with single
				// spaces, so parts A, B and C give "A B C". StringBuilder writes a null part as
				// the text null.
				StringBuilder sb = new StringBuilder();
				sb.append(detail.getdrawingBankAcctCode()).append(" ");
				sb.append(detail.getDrawingBankAcctName()).append(" ");
				sb.append(detail.getDrawingBranchOffice());

				row.addCell(sb.toString()); // 支払銀行行
			}
		}
	}

	/**
	 * シート作成
	 * 
	 * @return シート
	 */
	protected TExcelSheet createSheet() {
		TExcelSheet sheet = addSheet(getWord("C02548"));

		// All columns share a width of 60 * 100 = 6000. Adding, removing or moving a column here
		// needs the matching addCell change in createReport, since cells carry no column index.
		sheet.addColumn(getWord("C02499"), 60 * 100); // 均等消込区分
		sheet.addColumn(getWord("C02500"), 60 * 100); // 振込依頼人
		sheet.addColumn(getWord("C00527"), 60 * 100); // 郵便番号
		sheet.addColumn(getWord("C00687"), 60 * 100); // 住所1
		sheet.addColumn(getWord("C00688"), 60 * 100); // 住所2
		sheet.addColumn(getWord("C02485"), 60 * 100); // 支払先
		sheet.addColumn(getWord("C02487"), 60 * 100); // 支店名
		sheet.addColumn(getWord("C10309"), 60 * 100); // 支払先コード
		sheet.addColumn(getWord("C10361"), 60 * 100); // 金融機関
		sheet.addColumn(getWord("C10362"), 60 * 100); // 支店
		sheet.addColumn(getWord("C01825"), 60 * 100); // 口座種別
		sheet.addColumn(getWord("C00794"), 60 * 100); // 口座
		sheet.addColumn(getWord("C00665"), 60 * 100); // 通貨
		sheet.addColumn(getWord("C01098"), 60 * 100); // 支払日
		sheet.addColumn(getWord("C02477"), 60 * 100); // 前月繰越
		sheet.addColumn(getWord("C02478"), 60 * 100); // 当月請求
		sheet.addColumn(getWord("C02479"), 60 * 100); // 当月相殺
		sheet.addColumn(getWord("C02480"), 60 * 100); // 振込手数料
		sheet.addColumn(getWord("C02481"), 60 * 100); // 現金振込
		sheet.addColumn(getWord("C00338"), 60 * 100); // その他
		sheet.addColumn(getWord("C02482"), 60 * 100); // 翌月繰越
		sheet.addColumn(getWord("C02501"), 60 * 100); // 区分名
		sheet.addColumn(getWord("C00598"), 60 * 100); // 入力日
		sheet.addColumn(getWord("C00605"), 60 * 100); // 伝票番号
		sheet.addColumn(getWord("C00384"), 60 * 100); // 摘要
		sheet.addColumn(getWord("C01708"), 60 * 100); // インボイス番号
		sheet.addColumn(getWord("C00123"), 60 * 100); // 金額
		sheet.addColumn(getWord("C10373"), 60 * 100); // 受付番号
		sheet.addColumn(getWord("C01879"), 60 * 100); // 支払銀行行

		return sheet;
	}

}
