/*
 * Builds one Excel sheet that lays several books side by side, one row per loan number, with year
 * columns grouped into repayment, balance, interest and accrued-interest blocks. createReport
 * calls createSheet for the headings, then createHeader, which creates each row with its fixed
 * cells and zero-filled blocks and returns a map from key to row, then writes the repayment,
 * balance and interest values into cells at computed columns. Each book takes seven year columns
 * in every block, so column positions depend on the book's index and the number of books. Detail
 * rows sharing a loan number, across months or books, share one row.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeBook;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeDetail;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 支払利息不動異動レポートエクセル出力
 */
public class PaymentChangeExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public PaymentChangeExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel出力のメイン処理
	 * @param books 
	 * @param condition 検索条件
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(List<PaymentChangeBook> books, PaymentChangeGetterCondition condition) throws TException {
		try {
			// Exceptions from building or serialising the workbook are rethrown wrapped in a
			// TException.
			createReport(books, condition);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * EXCEL作成とデータ取得
	 * @param books 
	 * @param condition 検索条件
	 */
	public void createReport(List<PaymentChangeBook> books, PaymentChangeGetterCondition condition) {

		// シートの作成
		TExcelSheet sheet = createSheet(books, condition);

		// ヘッダ部分を作成
		Map<String, TExcelRow> rowMap = createHeader(sheet, books, condition);

		// 項目数
		int startColumnIndex = 7;

		// 管理分類数
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
		// startColumnIndex is the column of the first repayment cell: the classification pairs
		// come first, then seven fixed columns (SIM through initial interest), so two active slots
		// give 4 + 7 = 11.
		if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
			startColumnIndex += 2;
		}
		if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			startColumnIndex += 2;
		}
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			startColumnIndex += 2;
		}

		for (int bookIndex = 0; bookIndex < books.size(); bookIndex++) {

			// 月数分
			for (LedgerSheet bookSheet : books.get(bookIndex).getSheet()) {

				List<LedgerSheetDetail> detail = bookSheet.getDetail();
				for (int i = 0; i < detail.size(); i++) {

					PaymentChangeDetail row = (PaymentChangeDetail) detail.get(i);

					// 明細のみ対象
					if (PaymentChangeDetail.RowType.Detail == row.getRowType()) {
						// createHeader built a row for every Detail key from the same books, so
						// this lookup finds a row.
						String currentKey = getKey(row);

						// 作成した行取得
						TExcelRow newRow = rowMap.get(currentKey);
						// Book b's repayment values start 7*b columns into the repayment block;
						// balances start one full block (7 * books) later and interest two blocks
						// later. With two books, book 1 writes repayments from start+7, balances
						// from start+21 and interest from start+35.
						int plusIndex = 7 * bookIndex;
						int col = 0;

						// 年数分
						for (BigDecimal value : row.getRepayment()) {
							// Cells are addressed by absolute row and column; a null value leaves
							// the zero createHeader placed there, and a later detail row with the
							// same loan number overwrites the cells it has values for.
							Cell cell = sheet.getCell(newRow.row.getRowNum(), startColumnIndex + plusIndex + col);
							// 返済額
							if (value != null) {
								cell.setCellValue(value.doubleValue());
							}
							col++;
						}
						plusIndex = (7 * books.size()) + (7 * bookIndex);
						col = 0;
						// 年数分
						for (BigDecimal value : row.getBalance()) {
							Cell cell = sheet.getCell(newRow.row.getRowNum(), startColumnIndex + plusIndex + col);
							// 残高
							if (value != null) {
								cell.setCellValue(value.doubleValue());
							}
							col++;
						}
						plusIndex = (7 * books.size() * 2) + (7 * bookIndex);
						col = 0;
						// 年数分
						for (BigDecimal value : row.getSumInterest()) {
							Cell cell = sheet.getCell(newRow.row.getRowNum(), startColumnIndex + plusIndex + col);
							// 次払利息
							if (value != null) {
								cell.setCellValue(value.doubleValue());
							}
							col++;
						}
					}
				}
			}
		}
	}

	/**
	 * 月分のループ その2 ヘッダとマップ作成
	 * 
	 * @param sheet シート
	 * @param books 
	 * @param condition 検索条件
	 * @return マップ
	 */
	protected Map<String, TExcelRow> createHeader(TExcelSheet sheet, List<PaymentChangeBook> books,
		PaymentChangeGetterCondition condition) {

		// マップを初期化
		Map<String, TExcelRow> rowMap = new TreeMap<String, TExcelRow>();

		// The first pass only collects the distinct keys with null placeholders; a null loan
		// number would make the TreeMap throw NullPointerException, which getExcel wraps in a
		// TException.
		for (PaymentChangeBook book : books) {

			// 月分のループ
			for (LedgerSheet bookSheet : book.getSheet()) {

				List<LedgerSheetDetail> detail = bookSheet.getDetail();
				for (int i = 0; i < detail.size(); i++) {

					PaymentChangeDetail row = (PaymentChangeDetail) detail.get(i);

					// 明細のみ対象
					if (PaymentChangeDetail.RowType.Detail == row.getRowType()) {
						String currentKey = getKey(row);

						if (!rowMap.containsKey(currentKey)) {
							rowMap.put(currentKey, null);
						}
					}
				}
			}
		}

		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// 保存用
		String key = null;
		TExcelRow newRow = null;

		// 月分のループ
		for (PaymentChangeBook book : books) {

			for (LedgerSheet bookSheet : book.getSheet()) {

				List<LedgerSheetDetail> detail = bookSheet.getDetail();
				for (int i = 0; i < detail.size(); i++) {

					PaymentChangeDetail row = (PaymentChangeDetail) detail.get(i);

					// 明細行のみ対象
					if (PaymentChangeDetail.RowType.Detail == row.getRowType()) {
						String currentKey = getKey(row);

						// A null entry means no row exists yet, so only the first detail row met
						// for each loan number writes the fixed cells, and sheet rows follow the
						// order rows are met rather than the map's sorted key order.
						newRow = rowMap.get(currentKey);

						if (newRow == null) {
							// 行追加
							newRow = sheet.addRow();

							key = currentKey;

							// 初回の際にMapに残す
							rowMap.put(key, newRow);

							// 管理分類
							if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
								// Classification pairs are written only for slots not NONE,
								// matching the columns createSheet added and the offset
								// createReport computes.
								newRow.addCell(row.getGroupCode1());
								newRow.addCell(row.getGroupName1());
							}
							if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
								newRow.addCell(row.getGroupCode2());
								newRow.addCell(row.getGroupName2());
							}
							if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
								newRow.addCell(row.getGroupCode3());
								newRow.addCell(row.getGroupName3());
							}

							// シミュレーション区分
							newRow.addCell(SimulationDivision.getNameExcel(row.getSimulationDivision()), 0);

							// 借入No.
							newRow.addCell(row.getLoanNo());
							
							//摘要
							newRow.addCell(row.getTekiyo());

							// 借入種別
							newRow.addCell(getWord(condition.getContractType().getName()));

							// 資金勘定
							newRow.addCell(getWord(CapitalType.getName(row.getCapitalType())));

							// 通貨
							newRow.addCell(row.getCurrencyCode(), 0);

							// 期首発生済利息
							newRow.addCell(row.getInitialBalance(), row.getDecimalPoint());

							// 返済額
							for (int year = 0; year < (7 * books.size()); year++) {
								// Each block is pre-filled with 7 * books zeros so that every
								// column createReport writes to already exists with a default of
								// zero.
								newRow.addCell(BigDecimal.ZERO, row.getDecimalPoint());
							}

							// 残高
							for (int year = 0; year < (7 * books.size()); year++) {
								newRow.addCell(BigDecimal.ZERO, row.getDecimalPoint());
							}

							// 次払利息
							for (int year = 0; year < (7 * books.size()); year++) {
								newRow.addCell(BigDecimal.ZERO, row.getDecimalPoint());
							}

							// 計上済利息
							for (BigDecimal value : row.getAccruedInterest()) {
								// Accrued interest is appended as given, one cell per value, with
								// no padding; createSheet provides 7 * books headings for this
								// block.
								newRow.addCell(value, row.getDecimalPoint());
							}
						}
					}
				}
			}
		}

		// マップを返す
		return rowMap;
	}

	/**
	 * マップ用キー作成
	 * @param detail 明細
	 * @return 借入No.
	 */
	protected String getKey(PaymentChangeDetail detail) {

		// The key is the loan number alone, so details with the same number but different
		// classifications or types share the first one's row and fixed cells.
		String key = detail.getLoanNo();

		return key;
	}

	/**
	 * Excelのシートを作成する
	 * 
	 * @param books 
	 * @param condition 検索条件
	 * @return TExcelSheet
	 */
	protected TExcelSheet createSheet(List<PaymentChangeBook> books, PaymentChangeGetterCondition condition) {

		// シート名
		TExcelSheet sheetExcel = addSheet(//
			getWord("CLM0084") + getContractTypeStr(condition) + getWord("CLM0085") + "（" + getWord("C02832") + "）");

		// 管理分類名をCOULUMNに表記
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
		// Each active slot adds a code and a name column titled from getKnrName, in the same slot
		// order createHeader writes cells.
		if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {

			String management = getKnrName(groups.get(0).getManagementAngle(), condition);

			sheetExcel.addColumn(management + getWord("C00174"), 4200);
			sheetExcel.addColumn(management + getWord("C00518"), 12000);
		}

		if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

			String management = getKnrName(groups.get(1).getManagementAngle(), condition);

			sheetExcel.addColumn(management + getWord("C00174"), 4200);
			sheetExcel.addColumn(management + getWord("C00518"), 12000);
		}

		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

			String management = getKnrName(groups.get(2).getManagementAngle(), condition);

			sheetExcel.addColumn(management + getWord("C00174"), 4200);
			sheetExcel.addColumn(management + getWord("C00518"), 12000);
		}

		// シミュレーション区分
		sheetExcel.addColumn("SIM", 2400);

		// {0}No.
		sheetExcel.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0060"), 7400);

		// 摘要
		sheetExcel.addColumn(getWord("CLM0086"), 7400);

		// 借入種別
		sheetExcel.addColumn(getWord("CLM0061"), 4200);

		// 資金勘定
		sheetExcel.addColumn(getWord("C03055"), 4200);

		// 通貨コード
		sheetExcel.addColumn(getWord("C00371"), 1600);

		// 期首発生済利息
		int firstYear = DateUtil.getYear(condition.getObjectYM());
		// firstYear comes from the object year-month; each block titles its columns firstYear,
		// firstYear + 1 and so on, so with two books a block covers firstYear to firstYear + 13.
		sheetExcel.addColumn(firstYear + getWord("C02571") + getWord("C02569"), 7400);

		// 返済額
		for (int year = 0; year < (7 * books.size()); year++) {
			sheetExcel.addColumn((firstYear + year) + getWord("C02571") + getWord("C11331"), 7400);
		}

		// 各年の残高
		for (int year = 0; year < (7 * books.size()); year++) {
			sheetExcel.addColumn((firstYear + year) + getWord("C02571") + getWord("C00199"), 7400);
		}

		// 次払利息
		for (int year = 0; year < (7 * books.size()); year++) {
			sheetExcel.addColumn((firstYear + year) + getWord("C02571") + getWord("C11332"), 7400);
		}

		// 計上済利息
		for (int year = 0; year < (7 * books.size()); year++) {
			sheetExcel.addColumn((firstYear + year) + getWord("C02571") + getWord("CLM0087"), 7400);
		}

		return sheetExcel;
	}

	/**
	 * 借入種別取得
	 * @param condition 検索条件
	 * @return 借入種別
	 */
	protected String getContractTypeStr(PaymentChangeGetterCondition condition) {

		ContractType contractType = condition.getContractType();

		String returnStr = "";

		// LOAN picks one word and every other contract type, including null, the other.
		if (contractType == ContractType.LOAN) {
			returnStr = getWord("CLM0088");
		} else {
			returnStr = getWord("CLM0089");
		}

		return returnStr;
	}

	/**
	 * 管理分類名取得
	 * 
	 * @param loanManagementAngle 管理分類
	 * @param c 条件
	 * @return 管理分類名
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, PaymentChangeGetterCondition c) {

		// The generic word for the classification and company is replaced for CUSTOMER by the
		// contract-type caption plus a suffix word.
		String knrName = getWord(LoanManagementAngle.getName(loanManagementAngle, c.getCompany()));

		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			knrName = getWord(c.getContractType().getCaption()) + getWord("CLM0066");
		}
		return knrName;
	}
}
