/*
 * Lays out one landscape page of an interest calculation sheet from a PayIntsDtlBook. The
 * framework calls initWord to build labels from the book's condition, then drawHeader and
 * drawDetail. The header and the rows share the width constants, the startY field and the
 * grouping-level choice, so every column lines up under its heading. The condition must hold at
 * least three grouping entries, because all three are read by index. drawDetail draws one 0.4 cm
 * row per list entry, leaves repeated group codes blank, and separates detail runs from summary
 * rows with lines.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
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
 * 利息計算シートテンプレート
 */
public class PayIntsDtlListLayout extends TReportLayout {

	/** 科目欄の幅 */
	protected static double MANAGEMENT_WIDTH = 2.5d;

	/** 借入№列の幅 */
	protected static double LOANNO_WIDTH = 3d;

	/** 資本区分列の幅 */
	protected static double CAPITAL_TYPE_WIDTH = 2d;

	/** 期首、借入金額列の幅 */
	protected static double AMOUNT_WIDTH = 2.4d;

	/** 期間列の幅 */
	protected static double DATE_WIDTH = 2.55d;

	/** 日数列の幅 */
	protected static double DAYS_WIDTH = 1d;

	/** 期間の文字列 */
	protected String yMD = null;

	/** 明細表示開始位置 */
	protected double startY = 3.2d;

	/** 通貨名称 */
	protected String currencyName = null;

	/** 合計名称 */
	protected String sumName = null;

	/** 集計単位名称 1 */
	protected String knr1Name = null;

	/** 集計単位名称 2 */
	protected String knr2Name = null;

	/** 集計単位名称 3 */
	protected String knr3Name = null;

	/** 集計単位名称 1小計名称 */
	protected String knr1SumName = null;

	/** 集計単位名称 12小計名称 */
	protected String knr12SumName = null;

	/** 集計単位名称 123小計名称 */
	protected String knr123SumName = null;

	/**
	 * コンストラクタ.
	 * @param lang
	 * @throws TException
	 */
	public PayIntsDtlListLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙サイズ設定
	 */
	@Override
	protected void initFrameSize() {
		// Sets the printable frame and its offset on the sheet. drawer.getLedgerDoubleWidth(),
		// used for every horizontal rule, presumably derives from this frame.
		setFrameSize(28.7, 21);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected PayIntsDtlBook getBook() {
		// The book set on this layout must be a PayIntsDtlBook, or this cast throws
		// ClassCastException.
		return (PayIntsDtlBook) book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {

		// initWord runs before drawing. The labels it stores in fields are reused by drawHeader
		// and by every summary row in drawDetail.
		PayIntsDtlGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// 期間
		yMD = "(" + DateUtil.toYMDString(DateUtil.getLastDate(condition.getDate())) + ")";
		// 通貨
		currencyName = getWord("C00371") + ":";
		// 合計
		sumName = "<" + getWord("C01787") + ">";

		// get(0), get(1) and get(2) require at least three grouping conditions. With fewer, this
		// throws IndexOutOfBoundsException even when only one level is in use.
		knr1Name = getKnrName(groups.get(0).getManagementAngle(), condition);

		knr2Name = getKnrName(groups.get(1).getManagementAngle(), condition);

		knr3Name = getKnrName(groups.get(2).getManagementAngle(), condition);

		// The length is measured in bytes under the platform default charset, not in characters. A
		// name longer than 7 bytes goes through StringUtil.leftBX with limit 9 and no suffix. A
		// shorter name goes through leftBX with limit 7 and gets the C01899 word appended. For
		// example, a 10-byte name takes the first branch.
		if (knr1Name.getBytes().length > 7) {
			knr1SumName = "<" + StringUtil.leftBX(knr1Name, 9) + ">";
		} else {
			knr1SumName = "<" + StringUtil.leftBX(knr1Name, 7) + getWord("C01899") + ">";
		}
		// The level-12 subtotal label is built from the second level's name alone, and the
		// level-123 label below is built from the third level's name alone.
		if (knr2Name.getBytes().length > 7) {
			knr12SumName = "<" + StringUtil.leftBX(knr2Name, 9) + ">";
		} else {
			knr12SumName = "<" + StringUtil.leftBX(knr2Name, 7) + getWord("C01899") + ">";
		}
		if (knr3Name.getBytes().length > 7) {
			knr123SumName = "<" + StringUtil.leftBX(knr3Name, 9) + ">";
		} else {
			knr123SumName = "<" + StringUtil.leftBX(knr3Name, 7) + getWord("C01899") + ">";
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		PayIntsDtlHeader h = (PayIntsDtlHeader) header;
		PayIntsDtlGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// タイトル
		String title = getContractTypeStrForTitle(condition.getContractType()) + getWord("CLM0293") + "（"
			+ getWord(InterestDataType.getNameShort(h.getInterestDataType())) + getWord("CLM0028") + "）";

		drawer.drawText(titleStyle, title, 0, 0);

		// 企業情報
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0.6d);

		// 通貨
		drawer.drawText(leftStyle,
			getWord(condition.getContractType().getCaption()) + getWord("CLM0119") + " : " + h.getCurrencyCode(), 0,
			1.2d);

		// 借入or投資
		drawer.drawText(leftStyle, getWord("CLM0061") + " : " + getWord(condition.getContractType().getName()), 0,
			1.7d);

		// 期間
		drawer.drawText(centerStyle, yMD, 0, 1.2d);

		// This x,y pair is the base for the output information. The currency cells are drawn 1.2
		// cm lower, at y = 1.8.
		double x = 0.0d;
		double y = 0.6d;

		// 出力情報
		drawOutputInformation(drawer, x, y);

		LedgerCellTable cellTable = new LedgerCellTable();

		// 通貨(基軸or借入金or投資金)
		cellTable.addCell(new LedgerCell(rightStyle, -1 * 256, currencyName));
		// Shows the company's key currency code when the condition asks for key-currency output.
		// Otherwise it shows the header's currency code.
		cellTable.addCell(new LedgerCell(rightStyle, 2, condition.isOutputKeyCurrency() ? condition.getCompany()
			.getAccountConfig().getKeyCurrency().getCode() : h.getCurrencyCode()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, x, y + 1.2d));

		cellTable = new LedgerCellTable();
		// The number of active grouping levels decides the layout, checked from the deepest level
		// up. Three levels give three 2.5 cm columns. Two levels give two columns of 7.5 / 2 =
		// 3.75 cm. One level gives a single 7.5 cm column. The total is always 7.5 cm, so the
		// columns after it keep their positions, and drawDetail makes the same choice.
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

			// 科目1
			cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, knr1Name);

			// 科目2
			cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, knr2Name);

			// 科目3
			cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, knr3Name);
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

			double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

			// 科目1
			cellTable.addCell(leftStyle, width, knr1Name);

			// 科目2
			cellTable.addCell(leftStyle, width, knr2Name);

		} else {
			cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, knr1Name);
		}

		// 借入金
		cellTable.addCell(leftStyle, LOANNO_WIDTH,
			getShortWord(condition.getContractType().getCaption()) + getShortWord("CLM0060"));

		// 資本区分
		cellTable.addCell(leftStyle, CAPITAL_TYPE_WIDTH, getShortWord("C03055"));

		// 期首
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00199"));

		// 年利
		cellTable.addCell(rightStyle, -1 * 256, getShortWord("C00126"));
		// A 0.1 cm empty spacer after the rate column. drawDetail repeats it at the same position
		// so the rows align with these headings.
		cellTable.addCell(rightStyle, 0.1d, "");

		// 期間
		cellTable.addCell(centerStyle, DATE_WIDTH, getShortWord("C02872"));

		// 日数
		cellTable.addCell(rightStyle, DAYS_WIDTH, getShortWord("C00416"));

		// 発生利息
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getContractTypeStrForTitle(condition.getContractType())
			+ getShortWord("CLM0028"));
		cellTable.addCell(rightStyle, 0.1d, "");

		// 支払or受取(期間)
		cellTable.addCell(centerStyle, DATE_WIDTH, getShortWord(InterestDataType.getNameShort(h.getInterestDataType()))
			+ getShortWord("C00101"));

		// 支払or受取(日数)
		cellTable.addCell(rightStyle, DAYS_WIDTH, getShortWord("C00416"));

		// 支払or受取(利息)
		cellTable.addCell(rightStyle, AMOUNT_WIDTH,
			getShortWord(InterestDataType.getNameShort(h.getInterestDataType())) + getShortWord("CLM0028"));

		// Headings sit at 2.8 cm. The title rule at startY (3.2 cm) separates them from the first
		// detail row, which drawDetail also places at startY.
		drawer.drawText(cellTable, 0, 2.8d);

		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		PayIntsDtlGetterCondition condition = getBook().getCondition();
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// Each entry, detail or summary, advances y by 0.4 cm from the title rule. The method
		// never starts a new page, so all rows in the list are drawn on this page.
		double y = startY;

		// Starting from empty codes makes the first detail row print its group cells, unless its
		// group code is itself null or empty.
		String preKnr1 = "";
		String preKnr2 = "";
		String preKnr3 = "";

		// Starting with Detail means no thin separator line is drawn above a leading detail row.
		PayIntsDtlDetail.RowType preType = PayIntsDtlDetail.RowType.Detail;

		for (int i = 0; i < list.size(); i++) {

			PayIntsDtlDetail detail = (PayIntsDtlDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			if (PayIntsDtlDetail.RowType.Detail == detail.getRowType()) {

				// 一つ手前の明細が集計行の場合
				if (detail.getRowType() != preType) {
					// A detail row that follows a summary row gets a thin line across its top
					// edge, which closes off the subtotal block.
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {

					// A level is printed only when it or a higher level changed from the previous
					// detail row. For rows (A,X,1), (A,X,2), (A,Y,1), the second row shows only
					// "2", and the third shows Y and 1 but leaves A blank.
					if (!preKnr1.equals(detail.getGroupCode1())) {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, Util.avoidNull(detail.getGroupCode1()) + " "
							+ Util.avoidNull(detail.getGroupName1()), 16);
					} else {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH);
					}

					if (preKnr1.equals(detail.getGroupCode1()) && preKnr2.equals(detail.getGroupCode2())) {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH);
					} else {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, Util.avoidNull(detail.getGroupCode2()) + " "
							+ Util.avoidNull(detail.getGroupName2()), 16);
					}

					if (preKnr1.equals(detail.getGroupCode1()) && preKnr2.equals(detail.getGroupCode2())
						&& preKnr3.equals(detail.getGroupCode3())) {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH);
					} else {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH, Util.avoidNull(detail.getGroupCode3()) + " "
							+ Util.avoidNull(detail.getGroupName3()), 16);
					}
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {

					// Uses the same 3.75 cm two-level split as the header, so these cells sit
					// under the knr1 and knr2 headings.
					double width = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

					// 科目1
					if (!preKnr1.equals(detail.getGroupCode1())) {
						cellTable.addCell(leftStyle, width, Util.avoidNull(detail.getGroupCode1()) + " "
							+ Util.avoidNull(detail.getGroupName1()), 25);
					} else {
						cellTable.addCell(leftStyle, width);
					}

					// 科目2
					if (!preKnr1.equals(detail.getGroupCode1()) || !preKnr2.equals(detail.getGroupCode2())) {
						cellTable.addCell(leftStyle, width, Util.avoidNull(detail.getGroupCode2()) + " "
							+ Util.avoidNull(detail.getGroupName2()), 25);
					} else {
						cellTable.addCell(leftStyle, width);
					}
				} else {

					if (!preKnr1.equals(detail.getGroupCode1())) {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, Util
							.avoidNull(detail.getGroupCode1())
							+ " " + Util.avoidNull(detail.getGroupName1()), 52);
					} else {
						cellTable.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH);
					}

				}

				// 借入№
				cellTable.addCell(leftStyle, LOANNO_WIDTH, detail.getBorrowNo());

				// 資本区分
				cellTable.addCell(leftStyle, CAPITAL_TYPE_WIDTH, getShortWord(CapitalType.getName(detail
					.getCapitalType())), 14);

				// 期首
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalanceAmount(), detail.getDecimalPoint());

				// 年利
				cellTable.addCell(rightStyle, -1 * 256, detail.getRate(), 6);
				cellTable.addCell(rightStyle, 0.1d, "");

				// 期間
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toMDString(detail.getBeforeStartDate()) + " ～ "
					+ DateUtil.toMDString(detail.getBeforeEndDate()));

				// 日数
				cellTable.addCell(rightStyle, DAYS_WIDTH, detail.getBeforeDays(), 0);

				// 発生利息
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBeforeInterest(), detail.getDecimalPoint());
				cellTable.addCell(rightStyle, 0.1d, "");

				// 支払or受取(期間)
				cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toMDString(detail.getStartDate()) + " ～ "
					+ DateUtil.toMDString(detail.getEndDate()));

				// 支払or受取(日数)
				cellTable.addCell(rightStyle, DAYS_WIDTH, detail.getDays(), 0);

				// 支払or受取(利息)
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getInterest(), detail.getDecimalPoint());

				// A broken line at y + 0.4 underlines the detail row at its bottom edge.
				drawer.drawLine(brokenLineStyle, 0, y + 0.4d, drawer.getLedgerDoubleWidth(), y + 0.4d);

				// Only detail rows update the previous codes, so summary rows in between do not
				// reset them. A detail row after a subtotal that shares the earlier codes still
				// has its group cells left blank.
				preKnr1 = Util.avoidNull(detail.getGroupCode1());
				preKnr2 = Util.avoidNull(detail.getGroupCode2());
				preKnr3 = Util.avoidNull(detail.getGroupCode3());
			} else {

				// 一つ手前の明細が明細行の場合は線を引く
				// 先頭の行の場合は引かない
				if (i != 0) {

					// A summary row gets a thin top line only when the entry just before it was a
					// detail row. Consecutive subtotals and totals are not separated.
					PayIntsDtlDetail preRow = (PayIntsDtlDetail) list.get(i - 1);
					if (PayIntsDtlDetail.RowType.Detail == preRow.getRowType()) {
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					}
				}

				// 集計の行は科目と借入金を「空白」で出力
				cellTable
					.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + LOANNO_WIDTH
						+ AMOUNT_WIDTH, "");

				// 合計
				if (PayIntsDtlDetail.RowType.Item123Sum == detail.getRowType()) {
					// The blank cell before this one spans 7.5 + 3 + 2.4 = 12.9 cm. Adding this 2
					// cm label gives 14.9 cm, the same total as the detail columns, so the rate
					// that follows lines up. Any row type other than the three subtotal types,
					// including a total row, gets the sumName label.
					cellTable.addCell(rightStyle, CAPITAL_TYPE_WIDTH, knr123SumName);
				} else if (PayIntsDtlDetail.RowType.Item12Sum == detail.getRowType()) {
					cellTable.addCell(rightStyle, CAPITAL_TYPE_WIDTH, knr12SumName);
				} else if (PayIntsDtlDetail.RowType.Item1Sum == detail.getRowType()) {
					cellTable.addCell(rightStyle, CAPITAL_TYPE_WIDTH, knr1SumName);
				} else {
					cellTable.addCell(rightStyle, CAPITAL_TYPE_WIDTH, sumName);
				}

				// 年利
				cellTable.addCell(rightStyle, -1 * 256, detail.getRate(), 6);
				// 0.1 + 2.55 + 1 = 3.65 cm covers the spacer, period and days columns together.
				// This places the accrued interest under its heading, and the identical spacer
				// below does the same for the paid or received interest.
				cellTable.addCell(rightStyle, 0.1d + DATE_WIDTH + DAYS_WIDTH, "");

				// 発生利息
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBeforeInterest(), detail.getDecimalPoint());
				cellTable.addCell(rightStyle, 0.1d + DATE_WIDTH + DAYS_WIDTH, "");

				// 支払or受取(利息)
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getInterest(), detail.getDecimalPoint());

			}

			// The row is placed by an explicit centimetre point at the current y, starting from
			// the left edge.
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			// preType is updated for summary rows too, which is what the line check at the top of
			// the detail branch relies on.
			preType = detail.getRowType();

			y += 0.4d;

		}

	}

	/**
	 * タイトル用借入投資区分
	 * @param contractType
	 * @return タイトル用文字列
	 */
	protected String getContractTypeStrForTitle(ContractType contractType) {
		// Only ContractType.LOAN takes the CLM0088 word. Every other value, including null, falls
		// to CLM0388.
		String returnStr = "";

		if (contractType == ContractType.LOAN) {
			returnStr = getShortWord("CLM0088");
		} else {
			returnStr = getShortWord("CLM0388");
		}

		return returnStr;
	}

	/**
	 * 集計単位名称を取得します.
	 * @param loanManagementAngle
	 * @param c
	 * @return String
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, PayIntsDtlGetterCondition c) {

		// The name comes from the grouping angle, resolved against the company. For CUSTOMER this
		// value is discarded and replaced with the contract type caption plus the CLM0066 word.
		String knrName = getShortWord(LoanManagementAngle.getName(loanManagementAngle, c.getCompany()));

		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			knrName = getShortWord(c.getContractType().getCaption()) + getShortWord("CLM0066");

		}
		return knrName;
	}

}
