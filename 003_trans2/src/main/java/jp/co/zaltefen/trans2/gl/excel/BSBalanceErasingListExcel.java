/*
 * Builds an Excel workbook with one sheet that lists balance-sheet erasing details, one row per
 * detail line of a BSBalanceBook. createReport first lays out the column titles, choosing the
 * optional ones from the company's AccountConfig flags. It then walks every ledger sheet and fills
 * rows using the same flags, so the titles and the cells line up. getExcel runs createReport and
 * then getBinary to return the file bytes, so it must be called on a fresh instance or the sheet
 * is added again.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 ** 貸借対照表残高照会(消込リスト)のExcel作成
 */
public class BSBalanceErasingListExcel extends TExcel {

	/**
	 * @param lang
	 */
	public BSBalanceErasingListExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelを取得する
	 * 
	 * @param book
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(BSBalanceBook book) throws TException {
		// createReport has to finish before getBinary so that the sheet and its rows exist. Any
		// exception, including unchecked ones such as a failed cast, is rethrown as TException, so
		// callers handle only one type.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * 印刷データ作成
	 * 
	 * @param book
	 * @throws TException
	 */
	public void createReport(BSBalanceBook book) throws TException {

		// The condition is used only to reach the company, whose AccountConfig decides which
		// optional columns appear.
		BSBalanceGetterCondition condition = book.getCondition();

		// シートを追加
		TExcelSheet sheet = addSheet(getWord("C02029")); // 貸借対照表残高照会(消込リスト)

		// The same AccountConfig is read again in the row loop, and each isUse flag is checked in
		// both places. If a flag is added or moved in one section but not the other, every later
		// cell shifts under the wrong title.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// ヘッダ部作成
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200); // 科目コード
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400); // 科目名称
		sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200); // 補助科目コード
		sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400); // 補助科目名称

		// When detail items are off, both columns are left out here and both cells are left out in
		// the rows.
		if (ac.isUseDetailItem()) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200); // 内訳科目コード
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400); // 内訳科目名称
		}

		sheet.addColumn(getWord("C00599"), 4200); // 伝票日付
		sheet.addColumn(getWord("C00605"), 4200); // 伝票番号
		sheet.addColumn(getWord("C00571"), 4200); // 部門コード
		sheet.addColumn(getWord("C10538"), 8400); // 部門名称
		sheet.addColumn(getWord("C00786"), 4200); // 得意先コード
		sheet.addColumn(getWord("C00830"), 8400); // 得意先名称
		sheet.addColumn(getWord("C00697"), 4200); // 社員コード
		sheet.addColumn(getWord("C00807"), 8400); // 社員名称

		// Each enabled management field adds a code and a name column in fixed order 1 to 6. For
		// example, with only fields 1 and 3 on, four columns are added, and field 2 leaves no gap.
		if (ac.isUseManagement1()) {
			sheet.addColumn(ac.getManagement1Name() + getWord("C00174"), 4200); // 管理①コード
			sheet.addColumn(ac.getManagement1Name() + getWord("C00518"), 8400); // 管理①名称
		}
		if (ac.isUseManagement2()) {
			sheet.addColumn(ac.getManagement2Name() + getWord("C00174"), 4200); // 管理②コード
			sheet.addColumn(ac.getManagement2Name() + getWord("C00518"), 8400); // 管理②名称
		}
		if (ac.isUseManagement3()) {
			sheet.addColumn(ac.getManagement3Name() + getWord("C00174"), 4200); // 管理③コード
			sheet.addColumn(ac.getManagement3Name() + getWord("C00518"), 8400); // 管理③名称
		}
		if (ac.isUseManagement4()) {
			sheet.addColumn(ac.getManagement4Name() + getWord("C00174"), 4200); // 管理④コード
			sheet.addColumn(ac.getManagement4Name() + getWord("C00518"), 8400); // 管理④名称
		}
		if (ac.isUseManagement5()) {
			sheet.addColumn(ac.getManagement5Name() + getWord("C00174"), 4200); // 管理⑤コード
			sheet.addColumn(ac.getManagement5Name() + getWord("C00518"), 8400); // 管理⑤名称
		}
		if (ac.isUseManagement6()) {
			sheet.addColumn(ac.getManagement6Name() + getWord("C00174"), 4200); // 管理⑥コード
			sheet.addColumn(ac.getManagement6Name() + getWord("C00518"), 8400); // 管理⑥名称
		}
		// Non-accounting fields add a single column each, titled only by the configured name with
		// no suffix.
		if (ac.isUseNotAccounting1()) {
			sheet.addColumn(ac.getNonAccounting1Name(), 4200); // 非会計①
		}
		if (ac.isUseNotAccounting2()) {
			sheet.addColumn(ac.getNonAccounting2Name(), 4200); // 非会計②
		}
		if (ac.isUseNotAccounting3()) {
			sheet.addColumn(ac.getNonAccounting3Name(), 4200); // 非会計③
		}
		// The fixed tail always adds 11 columns. With no optional flag on, the sheet has 4 + 8 +
		// 11 = 23 columns; with every flag on, 2 + 12 + 3 more make 40.
		sheet.addColumn(getWord("C01560"), 4200); // 摘要コード
		sheet.addColumn(getWord("C00119"), 16800); // 摘要
		sheet.addColumn(getWord("C10922"), 4200); // 消込番号
		sheet.addColumn(getWord("C01582"), 4200); // 消込伝票番号
		sheet.addColumn(getWord("C00431"), 4200); // 発生日付
		sheet.addColumn(getWord("C00371"), 4200); // 通貨コード
		sheet.addColumn(getWord("C01814"), 6000); // 通貨借方
		sheet.addColumn(getWord("C01815"), 6000); // 通貨貸方
		sheet.addColumn(getWord("C00080"), 6000); // 借方
		sheet.addColumn(getWord("C00068"), 6000); // 貸方
		sheet.addColumn(getWord("C01819"), 6000); // 残高

		// データ部作成
		// 明細
		for (LedgerSheet bookSheet : book.getSheet()) {
			BSBalanceHeader header = (BSBalanceHeader) bookSheet.getHeader();

			for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
				// Each detail is assumed to be a BSBalanceDetail. Any other type raises
				// ClassCastException, which getExcel wraps.
				BSBalanceDetail bean = (BSBalanceDetail) detailRow;
				// Only rows of type Detail are written; rows of every other type are skipped and
				// produce no output row.
				if (BSBalanceDetail.RowType.Detail == bean.getRowType()) {
					TExcelRow newRow = sheet.addRow();

					// Account codes and names come from the header, not the row, so every detail
					// under one header shows the same account.
					newRow.addCell(header.getItemCode()); // 科目コード
					newRow.addCell(header.getItemName()); // 科目名
					newRow.addCell(header.getSubItemCode()); // 補助科目コード
					newRow.addCell(header.getSubItemName()); // 補助科目名

					if (ac.isUseDetailItem()) {
						newRow.addCell(header.getDetailItemCode()); // 内訳科目コード
						newRow.addCell(header.getDetailItemName()); // 内訳科目名
					}
					newRow.addCell(bean.getSlipDate());
					newRow.addCell(bean.getSlipNo());
					newRow.addCell(bean.getDepartmentCode());
					newRow.addCell(bean.getDepartmentName());
					newRow.addCell(bean.getCustomerCode());
					newRow.addCell(bean.getCustomerName());
					newRow.addCell(bean.getEmployeeCode());
					newRow.addCell(bean.getEmployeeName());

					if (ac.isUseManagement1()) {
						newRow.addCell(bean.getManagement1Code()); // 管理①コード
						newRow.addCell(bean.getManagement1Name()); // 管理①名称
					}
					if (ac.isUseManagement2()) {
						newRow.addCell(bean.getManagement2Code()); // 管理②コード
						newRow.addCell(bean.getManagement2Name()); // 管理②名称
					}
					if (ac.isUseManagement3()) {
						newRow.addCell(bean.getManagement3Code()); // 管理③コード
						newRow.addCell(bean.getManagement3Name()); // 管理③名称
					}
					if (ac.isUseManagement4()) {
						newRow.addCell(bean.getManagement4Code()); // 管理④コード
						newRow.addCell(bean.getManagement4Name()); // 管理④名称
					}
					if (ac.isUseManagement5()) {
						newRow.addCell(bean.getManagement5Code()); // 管理⑤コード
						newRow.addCell(bean.getManagement5Name()); // 管理⑤名称
					}
					if (ac.isUseManagement6()) {
						newRow.addCell(bean.getManagement6Code()); // 管理⑥コード
						newRow.addCell(bean.getManagement6Name()); // 管理⑥名称
					}
					if (ac.isUseNotAccounting1()) {
						newRow.addCell(bean.getHm1()); // 非会計①
					}
					if (ac.isUseNotAccounting2()) {
						newRow.addCell(bean.getHm2()); // 非会計②
					}
					if (ac.isUseNotAccounting3()) {
						newRow.addCell(bean.getHm3()); // 非会計③
					}

					newRow.addCell(bean.getRemarkCode()); // 摘要コード
					newRow.addCell(bean.getRemark()); // 摘要
					newRow.addCell(bean.getEraseNo()); // 消込番号
					newRow.addCell(bean.getEraseSlipNo()); // 消込伝票番号
					// The next three cells pass the key currency code together with the row's
					// currency code to FormatUtil. The currency-code cell is given 0, and the two
					// foreign amounts are given the row's own decimal point.
					newRow.addCell(bean.getOccurDate()); // 発生日付

					// 通貨
					newRow.addCell(FormatUtil.currencyFormat(ac.getKeyCurrency().getCode(), bean.getCurrencyCode()), 0);
					// 借方発生通貨
					newRow.addCell(FormatUtil.foreingAmountDecimalFormat(ac.getKeyCurrency().getCode(), bean
						.getCurrencyCode(), bean.getDebitForeignAmount()), bean.getDecimalPoint());
					// 貸方発生通貨
					newRow.addCell(FormatUtil.foreingAmountDecimalFormat(ac.getKeyCurrency().getCode(), bean
						.getCurrencyCode(), bean.getCreditForeignAmount()), bean.getDecimalPoint());

					// Base-currency amounts use the key currency's decimal point rather than the
					// row's, unlike the foreign amounts above.
					newRow.addCell(bean.getDebitAmount(), ac.getKeyCurrency().getDecimalPoint()); // 借方発生
					newRow.addCell(bean.getCreditAmount(), ac.getKeyCurrency().getDecimalPoint()); // 貸方発生
					// The balance column is filled from getOccur.
					newRow.addCell(bean.getOccur(), ac.getKeyCurrency().getDecimalPoint()); // 残高

				}
			}
		}
	}

}
