/*
 * Flattens one or more external bank-transfer payment books into a single Excel sheet and returns
 * it as bytes. createSheet declares twenty columns once, then createReport walks every book, every
 * ledger sheet and every detail row in order. Each DETAIL row becomes one Excel row. That row
 * repeats its sheet header's transfer date, drawing bank, payment method, payer and drawing
 * account, followed by the detail's vendor, payee bank, account and amounts. An empty list still
 * yields a sheet with its columns but no rows.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfBook;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfDetail;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfHeader;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 外部支払振込データExcel
 */
public class ExternalPayBankTrsfExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param language
	 */
	public ExternalPayBankTrsfExcel(String language) {
		super(language);
	}

	/**
	 * 集計表作成.
	 * 
	 * @param ledgerBookList
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(List<ExternalPayBankTrsfBook> ledgerBookList) throws TException {
		try {
			// createReport must finish before getBinary so the bytes include the filled sheet. Any
			// failure, TException included, is rewrapped as a new TException.
			createReport(ledgerBookList);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * データ出力
	 * 
	 * @param ledgerBookList
	 */
	protected void createReport(List<ExternalPayBankTrsfBook> ledgerBookList) {

		// シート作成
		TExcelSheet sheet = createSheet();

		// シート分繰り返し
		for (ExternalPayBankTrsfBook ledgerBook : ledgerBookList) {
			// All books are appended to the same sheet, so rows keep book order, then ledger-sheet
			// order, then detail order.
			for (LedgerSheet obj : ledgerBook.getSheet()) {
				// ヘッダー
				ExternalPayBankTrsfHeader header = (ExternalPayBankTrsfHeader) obj.getHeader();
				// 明細
				List<LedgerSheetDetail> detailList = obj.getDetail();

				// 明細数分繰り返し
				for (int i = 0; i < detailList.size(); i++) {
					// 明細
					ExternalPayBankTrsfDetail detail = (ExternalPayBankTrsfDetail) detailList.get(i);
					// 対象行以外は無視
					if (detail.getRowType() != ExternalPayBankTrsfDetail.ROW_TYPE.DETAIL) {
						continue;
					}
					/*
					 * Excel明細作成
					 */
					TExcelRow row = sheet.addRow();

					// Header fields are copied onto every detail row of their ledger sheet. For
					// example, a header with three DETAIL rows gives three Excel rows whose first
					// nine cells are identical. The date is turned into text by
					// DateUtil.toYMDString.
					row.addCell(DateUtil.toYMDString((header.getTransferredDate())), 0); // 振込指定日
					row.addCell(header.getDrawingBankName()); // 出金銀行名
					row.addCell(header.getDrawingBranchName()); // 出金支店名
					row.addCell(header.getPaymentMethodCode()); // 支払方法コード
					row.addCell(header.getPaymentMethodName()); // 支払方法名
					row.addCell(header.getPayerNameKana()); // 支払依頼人（カナ）
					// The deposit-kind code is mapped to a word key by
					// DepositKind.getDepositKindName and then localized by getWord. The detail's
					// deposit kind further down is handled the same way.
					row.addCell(getWord(DepositKind.getDepositKindName(header.getDepositKind())),
							0); // 出金口座種別
					row.addCell(header.getDrawingAccount()); // 出金口座
					row.addCell(header.getAcceptNo()); // 受付№
					row.addCell(detail.getVendorCode()); // 振込先仕入先コード
					row.addCell(detail.getVendorName()); // 振込先仕入先名
					row.addCell(detail.getTransferredBookCode()); // 金融機関コード
					row.addCell(detail.getTransferredBookNameKana()); // 振込先金融機関名（カナ）
					row.addCell(detail.getTransferredBranchCode()); // 支店コード
					row.addCell(detail.getTransferredBranchNameKana()); // 振込支店名（カナ）
					row.addCell(getWord(DepositKind.getDepositKindName(detail.getDepositKind())),
							0); // 預金種別
					row.addCell(detail.getTransferredAccountNo()); // 振込口座番号
					row.addCell(detail.getRecipient()); // 受取人
					// The fee and the amount take the detail's own decimal places, so rows in
					// different currencies keep their own precision.
					row.addCell(detail.getTrsfComm(), detail.getDecimalPoint()); // 振込手数料
					row.addCell(detail.getTrsfAmt(), detail.getDecimalPoint()); // 支払金額
				}
			}
		}

	}

	/**
	 * シート作成
	 * 
	 * @return シート
	 */
	protected TExcelSheet createSheet() {

		// シート作成
		TExcelSheet sheet = addSheet(getWord("C02543")); // 外部支払振込データ一覧表

		// 列設定
		sheet.addColumn(getWord("C10365"), 60 * 100); // 振込指定日
		// Every column uses a width of 60 * 100 = 6000. addCell takes no column index, so the cell
		// order in createReport must follow this column order exactly.
		sheet.addColumn(getWord("C10361"), 60 * 100); // 出金銀行名
		sheet.addColumn(getWord("C10362"), 60 * 100); // 出金支店名
		sheet.addColumn(getWord("C00864"), 60 * 100); // 支払方法コード
		sheet.addColumn(getWord("C00865"), 60 * 100); // 支払方法名
		sheet.addColumn(getWord("C10133"), 60 * 100); // 支払依頼人（カナ）
		sheet.addColumn(getWord("C01326"), 60 * 100); // 出金口座種別
		sheet.addColumn(getWord("C00794"), 60 * 100); // 出金口座
		sheet.addColumn(getWord("C10373"), 60 * 100); // 受付№
		sheet.addColumn(getWord("C00786"), 60 * 100); // 振込先仕入先コード
		sheet.addColumn(getWord("C00830"), 60 * 100); // 振込先仕入先名
		sheet.addColumn(getWord("C00811"), 60 * 100); // 金融機関コード
		sheet.addColumn(getWord("C02470"), 60 * 100); // 振込先金融機関名（カナ）
		sheet.addColumn(getWord("C00812"), 60 * 100); // 支店コード
		sheet.addColumn(getWord("C00473"), 60 * 100); // 振込支店名
		sheet.addColumn(getWord("C01326"), 60 * 100); // 預金種別
		sheet.addColumn(getWord("C00813"), 60 * 100); // 振込口座番号
		sheet.addColumn(getWord("C00021"), 60 * 100); // 受取人
		sheet.addColumn(getWord("C01183"), 60 * 100); // 振込手数料
		sheet.addColumn(getWord("C02471"), 60 * 100); // 支払金額

		return sheet;
	}
}
