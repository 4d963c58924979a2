/*
 * Lays out a PC cash flow statement page with a name column and five amount columns: previous
 * balance, increase, decrease, net change and balance. The caller must pass the filter condition
 * through setCondition before any header is drawn, since drawHeader reads the company, date range
 * and department from it. drawDetail prints one 0.5-high row per detail and draws a broken line
 * under every row, including the last.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowLedgerDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowLedgerHeader;

/**
 * ＰＣ部門キャッシュフロー計算書帳票
 */
public class PcCashFlowLayout extends TReportLayout {

	/**
	 * Name column plus five amount columns: 10.8 + 5 × 3.5 = 28.3, just inside the 28.4 frame
	 * width.
	 */
	private static double CFL_NAME_WIDTH = 10.8;

	private static double AMOUNT_WIDTH = 3.5;

	/**
	 * Top of the detail area. Headings are drawn at 2.8 − 0.4 = 2.4, the title line at 2.8, and
	 * drawOutputInformation at 2.8 − 2.6 = 0.2.
	 */
	private static double START_Y = 2.8;

	/**
	 * 画面から受け継いだ条件の保持
	 */
	protected PcCashFlowGetterCondition condition;

	/**
	 * @param lang 言語
	 * @throws TException 
	 */
	public PcCashFlowLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * フレームサイズ、オフセットの設定
	 */
	@Override
	protected void initFrameSize() {
		// ドロワーに用紙サイズをセットする
		setFrameSize(28.4, 21.0);
		setFrameLocation(0.65, 1);
	}

	/**
	 * 条件ラベルセット
	 * 
	 * @param face
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader face) throws TException {

		PcCashFlowLedgerHeader header = (PcCashFlowLedgerHeader) face;

		// タイトル
		drawer.drawText(titleStyle, getWord("C02570"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 期間
		String slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()),
			DateUtil.getLastDate(condition.getDateTo()));

		// The period is first widened by DateUtil.getFirstDate and DateUtil.getLastDate, then
		// formatted as a range.
		drawer.drawText(centerStyle, slipDate, 0.0, 1);

		//　部門条件部分ラベル作成
		LedgerCellTable table = null;
		table = new LedgerCellTable();

		// 部門
		table.addCell(leftStyle, 3, getWord("C00335") + "：" + condition.getPcCompanyOutputCondition()
			.getCompanyOrganizationCode());
		// 部門
		table.addCell(leftStyle, -256, getWord("C01489") + "：" +
			Util.avoidNull(header.getDepartment().getCode()) + " " + Util.avoidNull(header.getDepartment().getName()));
		drawer.drawText(table, 0.0, 0.8);

		// 下位部門
		table = new LedgerCellTable();
		String includeLowerDep = getIncludeUnderDepartmentStatement(condition.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());
		// Only a single flexible cell here, unlike the department row above, which starts with a
		// fixed 3-wide cell.
		table.addCell(leftStyle, -256, getWord("C01281") + "　：" + includeLowerDep);
		drawer.drawText(table, 0.0, 1.2);

		// 伝票計上日 帳簿 通貨
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0.0,
			START_Y - 2.6);

		// table作成
		table = new LedgerCellTable();
		// 科目
		table.addCell(leftStyle, CFL_NAME_WIDTH, getWord("C00872"));
		// 前残
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));
		// 増
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00328"));
		// 減
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00161"));
		// 純増減
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01799"));
		// 残高
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01818"));

		drawer.drawText(table, 0.0, START_Y - 0.4);

		// 線を引く
		drawer.drawLine(titleLineStyle, 0.0, START_Y, drawer.getLedgerDoubleWidth(), START_Y);
	}

	/**
	 * 明細部分と詳細部分
	 * 
	 * @param list
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		double y = START_Y;
		for (int i = 0; i < list.size(); i++) {
			PcCashFlowLedgerDetail detail = (PcCashFlowLedgerDetail) list.get(i);

			LedgerCellTable table = new LedgerCellTable();

			// 科目
			String name = Util.avoidNull(detail.getName());
			LedgerCell cell = new LedgerCell(leftStyle, CFL_NAME_WIDTH, name);
			table.addCell(cell);

			// Decimal places come from each detail's own currency, not from one currency shared by
			// the whole page.
			int dec = detail.getCurrency().getDecimalPoint();

			// 金額情報
			// 前残
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), dec);
			// 増
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getIncrease(), dec);
			// 減
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getDecrease(), dec);
			// 純増減
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getIncAndDec(), dec);
			// 残高
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), dec);

			// Text sits 0.1 below the row top, above the separator drawn at y + 0.5.
			drawer.drawText(table, 0.0, y + .1);

			y += 0.5;
			// 明細毎に区切り線をつける
			drawer.drawLine(brokenLineStyle, 0.0, y, drawer.getLedgerDoubleWidth(), y);
		}

	}

	/**
	 * @param condition
	 */
	public void setCondition(PcCashFlowGetterCondition condition) {
		// Must be called before drawHeader; until then condition is null and drawHeader throws
		// NullPointerException.
		this.condition = condition;
	}

}
