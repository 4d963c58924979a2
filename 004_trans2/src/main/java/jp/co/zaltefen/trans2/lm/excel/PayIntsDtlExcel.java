/*
 * Turns a book of interest ledger sheets into a single-sheet Excel workbook and returns it as
 * bytes. getExcel stores the condition in a field, then initWord builds the classification column
 * headings, then createReport asks createSheet for the sheet with its headings and appends one row
 * per Detail row from every ledger sheet. The condition field is shared state read by all of
 * these, so it has to be set first, which getExcel does. createSheet's column list and
 * createReport's cell order must stay in step, since both add a code and name pair only for
 * classification slots not set to NONE. Any exception is rethrown wrapped in a TException.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.InterestDataType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlBook;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlDetail;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetterCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlHeader;

/**
 * 未収利息明細エクセル出力
 */
public class PayIntsDtlExcel extends TExcel {

	/** 条件 */
	protected PayIntsDtlGetterCondition condition = null;

	/** 名称 */
	protected String knr1Code = null;
	/**
	 * Headings for classification slots 1 to 3, each the slot name from getAngleName plus a code
	 * or name suffix word; initWord fills them and createSheet reads them, so initWord must run
	 * first.
	 */
	protected String knr2Code = null;
	protected String knr3Code = null;
	protected String knr1Name = null;
	protected String knr2Name = null;
	protected String knr3Name = null;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public PayIntsDtlExcel(String lang) {
		super(lang);
	}

	/**
	 * Excel出力のメイン処理
	 * @param book 明細リスト
	 * @param cond 条件
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(PayIntsDtlBook book, PayIntsDtlGetterCondition cond) throws TException {
		try {

			// Stored before initWord and createReport because they, getAngleName and createSheet
			// read this field rather than taking the condition as a parameter.
			condition = cond;

			// getAngleName indexes slots 0, 1 and 2, so the condition's classification list needs
			// at least three entries even when some are NONE.
			initWord();

			// book⇒Excel作成
			createReport(book);

			// バイナリとして返す
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 言語初期化
	 *
	 */
	protected void initWord() {

		// {0}コード
		knr1Code = getAngleName(0) + getWord("C00174");
		knr2Code = getAngleName(1) + getWord("C00174");
		knr3Code = getAngleName(2) + getWord("C00174");

		// {0}名称
		knr1Name = getAngleName(0) + getWord("C00518");
		knr2Name = getAngleName(1) + getWord("C00518");
		knr3Name = getAngleName(2) + getWord("C00518");
	}

	/**
	 * 管理分類名取得
	 *
	 * @param i 配列位置
	 * @return String 管理分類名
	 */
	protected String getAngleName(int i) {
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
		LoanManagementAngle angle = groups.get(i).getManagementAngle();
		// A CUSTOMER slot is named after the contract type, with any type other than CREDIT or
		// LEASE using the LOAN word; every other classification is looked up through
		// LoanManagementAngle.getName for the condition's company.
		if (angle == LoanManagementAngle.CUSTOMER) {
			switch (condition.getContractType()) {
				case LOAN:
					return getWord("CLM0056");
				case CREDIT:
					return getWord("CLM0057");
				case LEASE:
					return getWord("CLM0058");
				default:
					return getWord("CLM0056");
			}
		}

		return getWord(LoanManagementAngle.getName(angle, condition.getCompany()));
	}

	/**
	 * 帳票作成
	 * @param book
	 */
	public void createReport(PayIntsDtlBook book) {

		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
		// Headings are written first; the rows of every ledger sheet then go onto this one Excel
		// sheet, one after another in book order.
		TExcelSheet sheet = createSheet(book);

		// シートループ 月
		for (LedgerSheet bookSheet : book.getSheet()) {

			PayIntsDtlHeader h = (PayIntsDtlHeader) bookSheet.getHeader();

			// Detailループ 行
			for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {

				PayIntsDtlDetail data = (PayIntsDtlDetail) detailRow;
				// Only Detail rows become Excel rows; any other row type is skipped and produces
				// nothing.
				if (data.getRowType() != PayIntsDtlDetail.RowType.Detail) {
					continue;
				}

				// 行追加
				TExcelRow newrow = sheet.addRow();

				// 管理分類追加
				if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
					// Each slot that is not NONE adds its code and name cells, matching the column
					// pairs createSheet added, so the later cells stay under their headings.
					newrow.addCell(data.getGroupCode1());
					newrow.addCell(data.getGroupName1());
				}
				if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					newrow.addCell(data.getGroupCode2());
					newrow.addCell(data.getGroupName2());
				}
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					newrow.addCell(data.getGroupCode3());
					newrow.addCell(data.getGroupName3());
				}

				newrow.addCell(data.getBorrowNo());
				newrow.addCell(getWord(condition.getContractType().getName()));
				newrow.addCell(getWord(CapitalType.getName(data.getCapitalType())));
				// Currency code and day counts use scale 0, the rate a fixed 6, and money amounts
				// the row's own decimal point.
				newrow.addCell(data.getCurrencyCode(), 0);
				newrow.addCell(data.getBalanceAmount(), data.getDecimalPoint());
				newrow.addCell(data.getRate(), 6);

				newrow.addCell(data.getBeforeStartDate());
				newrow.addCell(data.getBeforeEndDate());
				newrow.addCell(data.getBeforeDays(), 0);
				newrow.addCell(data.getBeforeInterest(), data.getDecimalPoint());

				newrow.addCell(data.getStartDate());
				newrow.addCell(data.getEndDate());
				newrow.addCell(data.getDays(), 0);

				// 未収
				if (h.getInterestDataType() == InterestDataType.UNPAID) {
					// The interest value lands in exactly one of the last four columns, chosen by
					// the header's interest data type, and the other three get zero; for example
					// ADVANCE gives zero, interest, zero, zero, and a type matching none of the
					// four leaves all four zero.
					newrow.addCell(data.getInterest(), data.getDecimalPoint());
				} else {
					// 0
					newrow.addCell(BigDecimal.ZERO, data.getDecimalPoint());
				}

				// 前受
				if (h.getInterestDataType() == InterestDataType.ADVANCE) {
					newrow.addCell(data.getInterest(), data.getDecimalPoint());
				} else {
					// 0
					newrow.addCell(BigDecimal.ZERO, data.getDecimalPoint());
				}

				// 未払
				if (h.getInterestDataType() == InterestDataType.DEFERRED) {
					newrow.addCell(data.getInterest(), data.getDecimalPoint());
				} else {
					// 0
					newrow.addCell(BigDecimal.ZERO, data.getDecimalPoint());
				}

				// 前払
				if (h.getInterestDataType() == InterestDataType.UNEARNED) {
					newrow.addCell(data.getInterest(), data.getDecimalPoint());
				} else {
					// 0
					newrow.addCell(BigDecimal.ZERO, data.getDecimalPoint());
				}
			}
		}
	}

	/**
	 * Excelのシートを作成する
	 * @param book 
	 * @return TExcelSheet
	 */
	protected TExcelSheet createSheet(PayIntsDtlBook book) {

		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		String sheetName = null;

		// For LOAN the first name is kept unless any ledger sheet's header is DEFERRED or
		// UNEARNED; the switch is never undone, so a single such sheet decides the name. Every
		// other contract type uses the second name directly.
		if (condition.getContractType() == ContractType.LOAN) {
			// 貸付・預入・法人間貸付
			sheetName = getWord("CLM0082");

			// book
			// n月
			for (LedgerSheet bookSheet : book.getSheet()) {

				PayIntsDtlHeader h = (PayIntsDtlHeader) bookSheet.getHeader();

				// 未払利息 or 前払利息の場合に切り替え
				if (h.getInterestDataType() == InterestDataType.DEFERRED || h.getInterestDataType() == InterestDataType.UNEARNED) {
					sheetName = getWord("CLM0083");
				}
			}

		} else {
			// 借入
			// 未払利息明細処理
			sheetName = getWord("CLM0083");
		}

		// シート追加
		TExcelSheet sheet = addSheet(sheetName);

		// 管理分類
		if (groups.get(0).getManagementAngle() != LoanManagementAngle.NONE) {
			// Each active slot adds a code column 4200 wide and a name column 12000 wide, in the
			// slot order createReport fills cells.
			sheet.addColumn(knr1Code, 4200);
			sheet.addColumn(knr1Name, 12000);
		}
		if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			sheet.addColumn(knr2Code, 4200);
			sheet.addColumn(knr2Name, 12000);
		}
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			sheet.addColumn(knr3Code, 4200);
			sheet.addColumn(knr3Name, 12000);
		}

		// {0}No.
		sheet.addColumn(getWord(condition.getContractType().getCaption()) + getWord("CLM0060"), 6000);

		// 種別
		sheet.addColumn(getWord("CLM0061"), 4200);
		
		// 資金勘定
		sheet.addColumn(getWord("C03055"), 4200);

		// 通貨コード
		sheet.addColumn(getWord("C00371"), 1600);

		// 残高
		sheet.addColumn(getWord("C00199"), 7400);

		// 利率
		sheet.addColumn(getWord("C00126"), 3150);

		// 前期開始日
		sheet.addColumn(getWord("C02872") + "(" + getWord("C01013") + ")", 6000);

		// 前期終了日
		sheet.addColumn(getWord("C02872") + "(" + getWord("C00260") + ")", 6000);

		// 日数
		sheet.addColumn(getWord("C00416"), 2000);

		// 前期利息
		sheet.addColumn(getWord("C02702"), 7400);

		// 当期開始日
		sheet.addColumn(getWord("C11330") + "(" + getWord("C01013") + ")", 6000);

		// 当期終了日
		sheet.addColumn(getWord("C11330") + "(" + getWord("C00260") + ")", 6000);

		// 日数
		sheet.addColumn(getWord("C00416"), 2000);

		// 未収利息
		sheet.addColumn(getWord("C02812"), 7400);

		// 前受利息
		sheet.addColumn(getWord("C02810"), 7400);

		// 未払利息
		sheet.addColumn(getWord("C02890"), 7400);

		// 前払利息
		sheet.addColumn(getWord("C02811"), 7400);

		return sheet;
	}

	/**
	 * 管理分類名取得
	 * 
	 * @param loanManagementAngle 管理分類
	 * @param c 条件
	 * @return 管理分類名
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, PayIntsDtlGetterCondition c) {

		// Starts from the generic word for the classification and company, then replaces it for
		// CUSTOMER with the contract-type caption plus a suffix word.
		String knrName = getWord(LoanManagementAngle.getName(loanManagementAngle, c.getCompany()));

		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			knrName = getWord(c.getContractType().getCaption()) + getWord("CLM0066");
		}

		return knrName;
	}

}
