/*
 * Lays out a cash flow ledger page on a 28.4 by 21 frame. drawHeader prints the title, company,
 * period, department and output conditions, then a six-column heading row above a rule at START_Y.
 * drawDetail prints one 0.5-high row per detail below that rule. Both methods read condition
 * without a null check, so setCondition has to be called before drawHeader runs. Header and detail
 * rows use the same name and amount widths so their columns line up.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerHeader;

/**
 * 現金流れ表レイアウト
 */
public class CashFlowLayout extends TReportLayout {

	/** 科目名称幅 */
	private static double CFL_NAME_WIDTH = 10.8d;

	/** 金額幅 */
	private static double AMOUNT_WIDTH = 3.5d;

	/** 明細開始行 */
	private static double START_Y = 2.8d;

	/** 現金流れ表条件 */
	protected CashFlowGetterCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param lang ユーザー言語
	 * @throws TException
	 */
	public CashFlowLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * フレームサイズ初期化
	 */
	@Override
	protected void initFrameSize() {

		// 用紙サイズを設定
		setFrameSize(28.4d, 21d);
		// Padding位置を設定
		setFrameLocation(0.65d, 1d);

	}

	/**
	 * ヘッダ描画
	 * 
	 * @param header ヘッダ情報
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a CashFlowLedgerHeader. It supplies only the department on the second
		// line; every other printed value comes from condition.
		CashFlowLedgerHeader h = (CashFlowLedgerHeader) header;

		drawer.drawText(titleStyle, getWord("C00113"), 0, 0);

		// 会社名を固定で印刷する
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// The period runs from DateUtil.getFirstDate of the condition's start date to
		// DateUtil.getLastDate of its end date, worded by the base class's range statement.
		String slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil
			.getLastDate(condition.getDateTo()));

		drawer.drawText(centerStyle, slipDate, 0, 1);

		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 3d, getWord("C00335") + "：" + condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());
		cellTable.addCell(leftStyle, -256d, getWord("C01507") + "：" + Util.avoidNull(h.getDepartment().getCode()) + " "
			+ Util.avoidNull(h.getDepartment().getName()));
		drawer.drawText(cellTable, 0, 0.8);

		// 1行目
		cellTable = new LedgerCellTable();
		String includeLowerDep = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());

		cellTable.addCell(leftStyle, -256d, getWord("C00904") + "　" + "：" + includeLowerDep);
		drawer.drawText(cellTable, 0, 1.2);

		// Output information is placed at START_Y - 2.6, which is 0.2 from the top while START_Y
		// stays 2.8.
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, START_Y - 2.6);

		// 2行目
		cellTable = new LedgerCellTable();
		// Heading widths total 10.8 + 5 × 3.5 = 28.3, the same as every detail row. They are drawn
		// at START_Y - 0.4 = 2.4, just above the rule.
		cellTable.addCell(leftStyle, CFL_NAME_WIDTH, getWord("C00872"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00328"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00161"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01799"));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01818"));
		drawer.drawText(cellTable, 0, START_Y - 0.4);

		drawer.drawLine(titleLineStyle, 0, START_Y, drawer.getLedgerDoubleWidth(), START_Y);
	}

	/**
	 * 明細描画
	 * 
	 * @param list 明細情報
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		double y = START_Y;

		for (int i = 0; i < list.size(); i++) {

			CashFlowLedgerDetail detail = (CashFlowLedgerDetail) list.get(i);

			// 1行目
			LedgerCellTable cellTable = new LedgerCellTable();

			String str = Util.avoidNull(detail.getName());
			cellTable.addCell(new LedgerCell(leftStyle, CFL_NAME_WIDTH, str));

			// Title rows carry only a name. One blank cell of 5 × 3.5 = 17.5 fills the five amount
			// columns so the row still spans 28.3.
			if (CashFlowItem.SumType.title == detail.getItemSumType()) {
				// 全幅空白
				cellTable.addCell(rightStyle, AMOUNT_WIDTH * 5, "");
			} else {
				// Non-title rows need a currency, and its decimal point formats all five amounts.
				int dec = detail.getCurrency().getDecimalPoint();
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), dec);
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getIncrease(), dec);
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDecrease(), dec);
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getIncAndDec(), dec);
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), dec);
			}
			drawer.drawText(cellTable, 0, y + 0.1);

			y += 0.5d;

			drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}
	}

	/**
	 * 現金流れ表条件の設定
	 * 
	 * @param condition 現金流れ表条件
	 */
	public void setCondition(CashFlowGetterCondition condition) {
		this.condition = condition;
	}

}
