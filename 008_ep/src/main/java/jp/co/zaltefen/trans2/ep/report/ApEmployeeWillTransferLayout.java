/*
 * Draws the scheduled transfer list onto report pages. initFrameSize and initStyle fix the frame
 * and the line and text styles. initWord reads the key currency from the book's search condition.
 * drawHeader paints the title block, a ruled box at the top right and the column headings, and
 * drawDetail lays out each list entry at fixed 0.4 cm steps below the heading rule. Amounts in
 * detail rows and total rows take the key currency's decimal places, so keyCurrency must be set by
 * initWord before either draw method runs.
 */
package jp.co.zaltefen.trans2.ep.report;

import com.klg.jclass.page.JCTextStyle;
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
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferBook;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferDetail;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 振込予定一覧のレイアウト
 */
public class ApEmployeeWillTransferLayout extends TReportLayout {

	/** 受付No.の横幅 */
	protected static double ACCEPT_WIDTH = 2.5d;

	/** No.の横幅 */
	protected static double NO_WIDTH = 0.9d;

	/** 従業員名の横幅 */
	protected static double EMPLOYEE_WIDTH = 6d;

	/** 支払金額の横幅 */
	protected static double PAYMENTKIN_WIDTH = 3.5d;

	/** 部署の横幅 */
	protected static double DEP_WIDTH = 6d;

	/** 伝票番号の横幅 */
	protected static double SLIPNO_WIDTH = 2.5d;

	/** 起票日の横幅 */
	protected static double SLIPDAY_WIDTH = 2d;

	/** 摘要の横幅 */
	protected static double SLIPABO_WIDTH = 5.8d;

	/** 受取人の横幅 */
	protected static double RECIPIENT_WIDTH = 2d;

	/** BoldLeft */
	protected JCTextStyle boldLeftStyle;

	/** BoldRight */
	protected JCTextStyle boldRihtStyle;

	/** 基軸通貨 */
	protected Currency keyCurrency = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public ApEmployeeWillTransferLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * フレームサイズと位置の初期化
	 */
	@Override
	protected void initFrameSize() {
		// The 27.7 cm width equals the right edge of the ruled box and the rules that drawHeader
		// draws at x 23.2 to 27.7.
		setFrameSize(27.7d, 21d);
		setFrameLocation(1.0d, 1.0d);
	}

	/**
	 * Builds three rule weights (0.04, 0.015 and 0.01 cm) plus a dashed style, which the header
	 * rules, the total-row rules and the dashed detail rules share.
	 */
	@Override
	protected void initStyle() {
		titleLineStyle = createBoldLineStyle();
		titleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04d));
		brokenLineStyle = createBrokenLineStyle(0.015d);
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.015d));
		thinLineStyle = createNomalLineStyle();
		thinLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.01d));
		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);
		leftStyle = createLeftStyle(8);
		centerStyle = createCenterStyle(8);
		rightStyle = createRightStyle(8);
		boldLeftStyle = createLeftStyle(14);
		boldRihtStyle = createRightStyle(14);

	}

	/**
	 * Caches the key currency once per book. The header's currency label and every amount cell
	 * read it, and it stays null until this method runs.
	 */
	@Override
	protected void initWord() {
		ApEmployeeWillTransferGetterCondition condition = ((ApEmployeeWillTransferBook) book).getCondition();
		keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	/**
	 * Layout runs top to bottom. The title comes first, then the company name and the centred
	 * payment-day line at 1 cm, and the page, date and time at 2.2, 2.5 and 2.8 cm. The key
	 * currency and the accept number both sit at 3.1 cm, and the column headings at 3.6 cm sit
	 * above a bold rule at 4 cm.
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		ApEmployeeWillTransferHeader h = (ApEmployeeWillTransferHeader) header;
		ApEmployeeWillTransferGetterCondition condition = ((ApEmployeeWillTransferBook) book).getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C04238"), 0d, 0d);

		// 会社名
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256d, condition.getCompany().getName()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 1d));

		// 支払実行日
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256d, "( " + getWord("C10365") + "："
			+ DateUtil.toYMDString(h.getPaymentDay()) + " )"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 1d));

		// 受付No
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, 1.7d, getWord("C10373") + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256d, h.getAcceptNo()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 3.1d));

		// ページ
		cellTable = new LedgerCellTable();
		// Page, date, time and currency all use a 26 cm right-aligned label cell, so their colons
		// line up in one column.
		cellTable.addCell(new LedgerCell(rightStyle, 26d, getWord("C01585") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, getPageNoChar()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 2.2d));

		// 日付
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 26d, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 2.5d));

		// 時間
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 26d, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 2.8d));

		// 基軸通貨
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 26d, getWord("C10549") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, keyCurrency.getCode()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 3.1d));

		// 振込口座
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, 23.2d, ""));
		cellTable.addCell(new LedgerCell(centerStyle, -256d, getWord("C02542")));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 0d));

		// Rules a box 4.5 cm wide and 2 cm tall with a 0.5 cm heading band. Verticals at 24.7 and
		// 26.2 split the body into three 1.5 cm columns.
		drawer.drawLine(thinLineStyle, 23.2d, 0d, 27.7d, 0d);
		drawer.drawLine(thinLineStyle, 23.2d, 0.5d, 27.7d, 0.5d);
		drawer.drawLine(thinLineStyle, 23.2d, 2d, 27.7d, 2d);
		drawer.drawLine(thinLineStyle, 23.2d, 0d, 23.2d, 2d);
		drawer.drawLine(thinLineStyle, 24.7d, 0.5d, 24.7d, 2d);
		drawer.drawLine(thinLineStyle, 26.2d, 0.5d, 26.2d, 2d);
		drawer.drawLine(thinLineStyle, 27.7d, 0d, 27.7d, 2d);

		// These widths must match drawDetail. No. 0.9, gap 0.1, employee 6, amount 3.5, gap 0.1,
		// department 6, gap 0.1, slip no. 2.5 and slip day 2 add up to 21.2 cm, where the abstract
		// column starts.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, NO_WIDTH, getWord("C00410"))); // No.
		cellTable.addCell(new LedgerCell(leftStyle, 0.1, "")); // 空白
		cellTable.addCell(new LedgerCell(leftStyle, EMPLOYEE_WIDTH, getWord("C00246"))); // 従業員名
		cellTable.addCell(new LedgerCell(rightStyle, PAYMENTKIN_WIDTH, getWord("C02471"))); // 支払金額
		cellTable.addCell(new LedgerCell(rightStyle, 0.1, "")); // 空白
		cellTable.addCell(new LedgerCell(leftStyle, DEP_WIDTH, getWord("C01280"))); // 部署
		cellTable.addCell(new LedgerCell(leftStyle, 0.1, "")); // 空白
		cellTable.addCell(new LedgerCell(leftStyle, SLIPNO_WIDTH, getWord("C00605"))); // 伝票番号
		cellTable.addCell(new LedgerCell(centerStyle, SLIPDAY_WIDTH, getWord("C00599"))); // 起票日
		cellTable.addCell(new LedgerCell(leftStyle, -256d, getWord("C00569"))); // 摘要
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 3.6d));
		// The bold rule's y of 4 cm is also the y at which drawDetail places its first entry.
		drawer.drawLine(titleLineStyle, 0d, 4d, drawer.getLedgerDoubleWidth(), 4d);

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		// Every entry advances y by 0.4 cm whatever its type, so entry n (counting from 0) is
		// drawn at 4 + 0.4n. For example, entries at index 2 and 3 land at 4.8 and 5.2 cm.
		double y = 4d;
		// The upper row fills remark, and the lower row reads it. A DETAILLOWER entry must
		// therefore follow its DETAILUPPER entry, because remark is still null before any upper
		// row has been drawn.
		List<String> remark = null;
		for (int i = 0; i < list.size(); i++) {
			ApEmployeeWillTransferDetail detail = (ApEmployeeWillTransferDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();
			if (ApEmployeeWillTransferDetail.ROW_TYPE.DETAILUPPER == detail.getRowType()) {
				// This row prints element 0 of the split abstract and the next lower row prints
				// element 1, so the result must hold at least two elements.
				remark = StringUtil.getParagraphString(detail.getSlipAbstract(), 40, 2);
				cellTable.addCell(rightStyle, NO_WIDTH, detail.getNo() + "");
				cellTable.addCell(leftStyle, 0.1, " ");
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, Util.avoidNull(detail.getEmployeeCode()) + " ");
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					detail.getPaymentMoney(),
					keyCurrency.getDecimalPoint());
				cellTable.addCell(leftStyle, 0.1, " ");
				cellTable.addCell(leftStyle, DEP_WIDTH, Util.avoidNull(detail.getRequestDepCode()) + " ");
				cellTable.addCell(centerStyle, 0.1, " ");
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, Util.avoidNull(detail.getSlipNo()));
				cellTable.addCell(centerStyle, SLIPDAY_WIDTH, Util.avoidNull(DateUtil.toYMDString(detail.getSlipDay())));
				cellTable.addCell(leftStyle, -256d, remark.get(0), 40);

			}
			if (ApEmployeeWillTransferDetail.ROW_TYPE.DETAILLOWER == detail.getRowType()) {
				// The spacers mirror the upper row: 1 = 0.9 + 0.1, 3.6 = 3.5 + 0.1 and 4.6 = 0.1 +
				// 2.5 + 2. The name, the department name and the second abstract piece therefore
				// start under the code, the department code and the first abstract piece.
				cellTable.addCell(centerStyle, 1d, "");
				cellTable.addCell(leftStyle, EMPLOYEE_WIDTH, Util.avoidNull(detail.getEmployeenName()), 40);
				cellTable.addCell(centerStyle, 3.6d, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, Util.avoidNull(detail.getDepName()), 40);
				cellTable.addCell(leftStyle, 4.6d, "");
				cellTable.addCell(leftStyle, SLIPABO_WIDTH, Util.avoidNull(remark.get(1)), 40);
				cellTable.addCell(leftStyle, -256d, "");
			}
			// The three total kinds share one shape: a 3.5 cm blank, a 3.5 cm label, then the
			// amount. The amount ends at 10.5 cm (0.9 + 0.1 + 6 + 3.5), the same right edge as the
			// amount column in detail rows, and only the label key differs between the kinds.
			if (ApEmployeeWillTransferDetail.ROW_TYPE.EMPLOYEESUM == detail.getRowType()) {
				cellTable.addCell(rightStyle, 3.5d, "");
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					getWord("C11828"));
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					detail.getPaymentMoney(),
					keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, -256d, "");

			}
			if (ApEmployeeWillTransferDetail.ROW_TYPE.ACCEPTNOSUM == detail.getRowType()) {
				cellTable.addCell(rightStyle, 3.5d, "");
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					getWord("C11829"));
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					detail.getPaymentMoney(),
					keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, -256d, "");
			}
			if (ApEmployeeWillTransferDetail.ROW_TYPE.PAYMENTDAYSUM == detail.getRowType()) {
				cellTable.addCell(rightStyle, 3.5d, "");
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					getWord("C11830"));
				cellTable.addCell(rightStyle, PAYMENTKIN_WIDTH,
					detail.getPaymentMoney(),
					keyCurrency.getDecimalPoint());
				cellTable.addCell(rightStyle, -256d, "");
			}
			// An entry whose type matches no branch still draws an empty table, leaving a blank
			// 0.4 cm row.
			drawer.drawText(cellTable, 0, y);

			// Dashed rules from x 7.3 cm at y and y + 0.8 bracket the upper row and its following
			// lower row. Because the test is "".equals, a null code draws no rules.
			if (detail.getRowType() == ApEmployeeWillTransferDetail.ROW_TYPE.DETAILUPPER
				&& "".equals(detail.getEmployeeCode())) {
				drawer.drawLine(brokenLineStyle, 7.3d, y + 0d, drawer.getLedgerDoubleWidth(), y + 0d);
				drawer.drawLine(brokenLineStyle, 7.3d, y + 0.8d, drawer.getLedgerDoubleWidth(), y + 0.8d);
			}

			// Employee totals get rules 0.8 cm apart, while accept-number and payment-day totals
			// get rules 0.4 cm apart, one row step.
			if (detail.getRowType() == ApEmployeeWillTransferDetail.ROW_TYPE.EMPLOYEESUM) {
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				drawer.drawLine(thinLineStyle, 0, y + 0.8, drawer.getLedgerDoubleWidth(), y + 0.8);
			}

			if (detail.getRowType() == ApEmployeeWillTransferDetail.ROW_TYPE.ACCEPTNOSUM) {
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				drawer.drawLine(thinLineStyle, 0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);
			}

			if (detail.getRowType() == ApEmployeeWillTransferDetail.ROW_TYPE.PAYMENTDAYSUM) {
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				drawer.drawLine(thinLineStyle, 0, y + 0.4, drawer.getLedgerDoubleWidth(), y + 0.4);
			}
			y += 0.4d;
		}

	}
}
