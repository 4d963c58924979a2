/*
 * Builds a one-sheet Excel workbook of long-term and short-term balance figures from a
 * LongShortBook and returns it as bytes. getExcel stores the extraction condition and then calls
 * initWord, which builds the management column titles. After that, createReport has createSheet
 * write the header once and then appends every detail row from every ledger sheet in the book. The
 * management columns depend on the first three management-angle search conditions. createSheet and
 * createReport use the same cascade to choose them, so titles and cells stay aligned.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortBook;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortDetail;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;

/**
 * 長短振替表Excel
 */
public class LongShortExcel extends TExcel {

	/** 抽出条件格納クラス */
	protected LongShortGetterCondition condition = null;

	/**
	 * knr1Code is the title of the first management code column: the item's name followed by the
	 * code suffix word. initWord sets it, and createSheet reads it.
	 */
	protected String knr1Code = null;

	protected String knr2Code = null;

	protected String knr3Code = null;

	/**
	 * knr1Name is the title of the first management name column, built like knr1Code but with the
	 * name suffix word.
	 */
	protected String knr1Name = null;

	protected String knr2Name = null;

	protected String knr3Name = null;

	/**
	 * @param lang
	 */
	public LongShortExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel帳票の取得
	 * 
	 * @param book LongShortBook
	 * @param condition LongShortGetterCondition
	 * @return　エクセルを取得
	 * @throws TException
	 */
	public byte[] getExcel(LongShortBook book, LongShortGetterCondition condition) throws TException {
		try {
			// The condition is stored first because initWord, createSheet and createReport all
			// read it from this field.
			this.condition = condition;

			// initWord must run before createReport, because createSheet places the knr titles it
			// sets into the header.
			initWord();

			createReport(book);

			return getBinary();

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * 初期化
	 */
	protected void initWord() {

		List<LoanManagementAngleSearchCondition> knrconditions = condition.getManagementAngleSearchConditions();

		// This requires at least three management-angle search conditions, since indexes 0 to 2
		// are read. getKnrName is called for each of them, even for an angle of NONE.
		knr1Code = getKnrName(knrconditions.get(0).getManagementAngle(), condition) + getWord("C00174");
		knr2Code = getKnrName(knrconditions.get(1).getManagementAngle(), condition) + getWord("C00174");
		knr3Code = getKnrName(knrconditions.get(2).getManagementAngle(), condition) + getWord("C00174");

		knr1Name = getKnrName(knrconditions.get(0).getManagementAngle(), condition) + getWord("C00518");
		knr2Name = getKnrName(knrconditions.get(1).getManagementAngle(), condition) + getWord("C00518");
		knr3Name = getKnrName(knrconditions.get(2).getManagementAngle(), condition) + getWord("C00518");
	}

	/**
	 * エクセルレポート作成
	 * 
	 * @param book
	 */
	public void createReport(LongShortBook book) {

		List<LoanManagementAngleSearchCondition> knrconditions = condition.getManagementAngleSearchConditions();

		// The header is written once, and detail rows from every ledger sheet in the book go into
		// this single Excel sheet.
		TExcelSheet sheetExcel = createSheet();

		for (LedgerSheet sheet : book.getSheet()) {

			for (LedgerSheetDetail ledgerDetail : sheet.getDetail()) {

				LongShortDetail detail = (LongShortDetail) ledgerDetail;

				// 明細行以外は出力しない
				if (detail.getRowType() != LongShortDetail.RowType.Detail) {
					// Rows whose type is not Detail are skipped, so only detail lines reach the
					// workbook.
					continue;
				}

				TExcelRow newrow = sheetExcel.addRow();

				newrow.addCell(detail.getCompanyCode());
				newrow.addCell(detail.getCompanyName());

				if (detail.getYM() == null) {
					// A missing year-month still adds an empty cell, which keeps the later cells
					// under their own columns.
					newrow.addCell("");
				} else {
					newrow.addCell(DateUtil.toYMString(detail.getYM()), 0);
				}

				// 管理3まで
				if (knrconditions.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					newrow.addCell(detail.getGroupCode1());
					newrow.addCell(detail.getGroupName1());
					newrow.addCell(detail.getGroupCode2());
					newrow.addCell(detail.getGroupName2());
					newrow.addCell(detail.getGroupCode3());
					newrow.addCell(detail.getGroupName3());

					// 管理2まで
				} else if (knrconditions.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					newrow.addCell(detail.getGroupCode1());
					newrow.addCell(detail.getGroupName1());
					newrow.addCell(detail.getGroupCode2());
					newrow.addCell(detail.getGroupName2());

					// 管理1のみ
				} else if (knrconditions.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
					newrow.addCell(detail.getGroupCode1());
					newrow.addCell(detail.getGroupName1());
				}
				newrow.addCell(detail.getBorrowNo());
				// The contract type cell comes from the condition, not from the detail, so it is
				// the same on every row.
				newrow.addCell(getWord(condition.getContractType().getName()), 0);
				newrow.addCell(detail.getCurrencyCode(), 0);

				// 小数点桁数
				newrow.addCell(detail.getBalanceAmount(), detail.getDecimalPoint());
				newrow.addCell(detail.getOneYearAmount(), detail.getDecimalPoint());
				newrow.addCell(detail.getLongTermAmount(), detail.getDecimalPoint());

			}
		}

	}

	/**
	 * Sheet作成
	 * 
	 * @return　TExcelSheet
	 */
	protected TExcelSheet createSheet() {

		List<LoanManagementAngleSearchCondition> knrconditions = condition.getManagementAngleSearchConditions();

		TExcelSheet sheetExcel = this.addSheet(getWord("C02823"));

		sheetExcel.addColumn(getWord("C00596"), 4200); // 会社ｺｰﾄﾞ
		sheetExcel.addColumn(getWord("C01920"), 8400); // 会社名
		sheetExcel.addColumn(getWord("C00606"), 2900); // 年月

		// 管理3まで
		if (knrconditions.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			sheetExcel.addColumn(knr1Code, 4200); // 管理1
			sheetExcel.addColumn(knr1Name, 12000);
			sheetExcel.addColumn(knr2Code, 4200); // 管理2
			sheetExcel.addColumn(knr2Name, 12000);
			sheetExcel.addColumn(knr3Code, 4200); // 管理3
			sheetExcel.addColumn(knr3Name, 12000);

			// 管理2まで
		} else if (knrconditions.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			sheetExcel.addColumn(knr1Code, 4200); // 管理1
			sheetExcel.addColumn(knr1Name, 12000);
			sheetExcel.addColumn(knr2Code, 4200); // 管理2
			sheetExcel.addColumn(knr2Name, 12000);

			// 管理1のみ
		} else if (knrconditions.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
			sheetExcel.addColumn(knr1Code, 4200); // 管理1
			sheetExcel.addColumn(knr1Name, 12000);
		}

		sheetExcel.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0060"), 4200); // 契約番号
		sheetExcel.addColumn(getWord("CLM0061"), 4200); // 契約区分
		sheetExcel.addColumn(getWord("C00371"), 1600); // 通貨
		sheetExcel.addColumn(getWord(condition.getContractType().getCaption()) + getWord("C00199"), 7400); // 残高
		sheetExcel.addColumn(getWord("C03235"), 7400); // 1年以内

		// The long-term title is the CLM0034 word plus the contract type name. The CLM0081 word is
		// appended for every type except LEASE.
		String separateStr = getWord("CLM0034") + getWord(condition.getContractType().getName());
		if (condition.getContractType() != ContractType.LEASE) {
			separateStr += getWord("CLM0081");
		}
		sheetExcel.addColumn(separateStr, 4200); // 長期分

		return sheetExcel;
	}

	/**
	 * 管理項目の名前を取得
	 * 
	 * @param loanManagementAngle 管理項目
	 * @param c 抽出条件
	 * @return 管理項目の名前
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, LongShortGetterCondition c) {

		// The name is normally the word for the angle, looked up for the condition's company.
		String knrName = getWord(LoanManagementAngle.getName(loanManagementAngle, c.getCompany()));

		// For the CUSTOMER angle, the name is replaced by the contract type caption followed by
		// the CLM0066 word.
		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			knrName = getWord(c.getContractType().getCaption()) + getWord("CLM0066");
		}

		return knrName;
	}
}
