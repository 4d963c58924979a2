/*
 * Builds a one-sheet spreadsheet that lists individual tax ledger entries from a TaxLedgerBook.
 * The header has fixed department, tax, slip and amount columns, plus account columns whose number
 * depends on the item level. For each sheet, the header object supplies the department and the tax
 * code and name, and these are repeated on every row. Each detail supplies the slip date and
 * number, the account codes, the debit and credit amounts with their tax, and the remark. Only
 * non-blank rows of type Detail are written.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerBook;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 消費税帳票 リスト出力excel
 */
public class TaxLedgerExcel extends TExcel {
	
	/**
	 * Constructor.<br>
	 * 
	 * @param language 言語
	 */
	public TaxLedgerExcel(String language) {
		super(language);
	}
	
	/**
	 * getBinary runs only after createReport has built the sheet, and any exception, including a
	 * failed cast, is rethrown as TException.
	 */
	public byte[] getExcel(TaxLedgerBook book) throws TException {
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}

	}
	
	/**
	 * Excel作成
	 */
	public void createReport(TaxLedgerBook book) {
		
		TaxLedgerGetterCondition condition = book.getCondition();
		
		// シート
		TExcelSheet sheet = addSheet(getWord("C10949"));// 消費税帳票
		
		AccountConfig ac = condition.getCompany().getAccountConfig();
		
		// ヘッダ
		sheet.addColumn(getWord("C00698"), 4200);// 部門コード
		sheet.addColumn(getWord("C00723"), 8400);// 部門名称
		sheet.addColumn(getWord("C00573"), 4200);// 消費税コード
		sheet.addColumn(getWord("C00774"), 8400);// 科目名
		sheet.addColumn(getWord("C00599"), 4200);// 伝票日付
		sheet.addColumn(getWord("C00605"), 8400);// 伝票番号
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200); // 勘定科目コード
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400); // 勘定科目名称
		// Every level except ITEM adds the sub-item pair, and only DETAILITEM also adds the
		// detail-item pair. This gives two, four or six account columns.
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200); // 補助科目コード
			sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400); // 補助科目名称
		}
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200); // 内訳科目コード
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400); // 内訳科目名称
		}
		sheet.addColumn(getWord("C00080"), 6000);// 借方金額
		// Both tax columns use the same label word, so the debit and credit tax columns are told
		// apart only by their position after their amount columns.
		sheet.addColumn(getWord("C00909"), 6000);// 借方消費税
		sheet.addColumn(getWord("C00068"), 6000);// 貸方金額
		sheet.addColumn(getWord("C00909"), 6000);// 貸方消費税
		sheet.addColumn(getWord("C00564"), 4200);// 摘要コード
		sheet.addColumn(getWord("C00384"), 16800);// 摘要
		
		// 小数点以下桁数
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());
		
		for (LedgerSheet bookSheet : book.getSheet()) {
			
			// Each sheet's header must be a TaxLedgerHeader. Its department and tax values fill
			// the first four cells of every row in that sheet.
			TaxLedgerHeader header = (TaxLedgerHeader) bookSheet.getHeader();
			
			for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
				
				TaxLedgerDetail bean = (TaxLedgerDetail) detailRow;
				
				// Skipping these rows means subtotal rows, other non-Detail rows and blank spacer
				// details never reach the spreadsheet.
				if (TaxLedgerDetail.RowType.Detail != bean.getRowType() || bean.isBlank()) {
					// 明細行でないか、空白行の場合は除外
					continue;
				}
				
				// 行追加
				TExcelRow newRow = sheet.addRow();
				
				newRow.addCell(header.getDepartmentCode());// 部門コード
				newRow.addCell(header.getDepartmentName());// 部門名称
				newRow.addCell(header.getTaxCode());// 消費税コード
				newRow.addCell(header.getTaxName());// 科目名
				newRow.addCell(bean.getSlipDate());// 伝票日付
				newRow.addCell(bean.getSlipNo());// 伝票番号
				newRow.addCell(bean.getItemCode());// 科目コード
				newRow.addCell(bean.getItemName());// 科目名称
				// These checks repeat the header conditions exactly, so the amount and remark
				// cells stay under their own headings at every item level.
				if (ItemLevel.ITEM != condition.getItemLevel()) {
					newRow.addCell(bean.getSubItemCode());// 補助科目コード
					newRow.addCell(bean.getSubItemName());// 補助科目名称
				}
				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
					newRow.addCell(bean.getDetailItemCode());// 内訳科目コード
					newRow.addCell(bean.getDetailItemName());// 内訳科目名称
				}
				// Debit and credit amounts and their tax amounts are written in header order, with
				// each amount followed by its tax.
				newRow.addCell(bean.getDebitAmount(), decimalPoint);// 借方金額
				newRow.addCell(bean.getDebitTaxAmount(), decimalPoint);// 借方消費税
				newRow.addCell(bean.getCreditAmount(), decimalPoint);// 貸方金額
				newRow.addCell(bean.getCreditTaxAmount(), decimalPoint);// 貸方消費税
				newRow.addCell(bean.getRemarkCode());// 摘要コード
				newRow.addCell(bean.getRemark());// 摘要
				
			}
		}
	}
}
