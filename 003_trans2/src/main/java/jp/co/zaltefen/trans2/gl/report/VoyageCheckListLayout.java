/*
 * Draws the page header of a voyage variant of the journalizing check list, using the parent
 * layout's book, styles and column widths. initWord keeps the parent's words and replaces only the
 * title. drawHeader lays out the title and company, the input department and input employee rows,
 * and the output information for OWN and KEY. It then draws two column caption rows and closes
 * them with a solid line at y 2.95.
 */
package jp.co.zaltefen.trans2.gl.report;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListHeader;

/**
 * 航海用の伝票チェックリストレイアウトクラス
 */
public class VoyageCheckListLayout extends JournalizingCheckListLayout {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public VoyageCheckListLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initWord() {
		super.initWord();
		// This runs after super.initWord, so it overwrites any title set there.
		title = getWord("C11603");
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		JournalizingCheckListHeader h = (JournalizingCheckListHeader) header;
		JournalizingCheckListCondition cond = getBook().getCondition();

		drawer.drawText(titleStyle, title, 0, 0);
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// The code and name are each passed through Util.avoidNull before being joined with a
		// space.
		String inputDepName = Util.avoidNull(h.getInputDepCode()) + " " + Util.avoidNull(h.getInputDepName());

		LedgerCellTable cells = new LedgerCellTable();
		// The label cell is 1.3 wide, and the value after the colon fills the cell marked -256.0.
		// The input employee row repeats this layout 0.4 lower.
		cells.addCell(leftStyle, 1.3, getWord("C01280")); // 入力者部門
		cells.addCell(leftStyle, -256.0, "：" + inputDepName);
		drawer.drawText(cells, 0, 1.2);

		String inputEmpName = Util.avoidNull(h.getInputEmployeeCode()) + " "
			+ Util.avoidNull(h.getInputEmployeeName());

		cells = new LedgerCellTable();
		cells.addCell(leftStyle, 1.3, getWord("C01278")); // 入力者社員
		cells.addCell(leftStyle, -256.0, "：" + inputEmpName);
		drawer.drawText(cells, 0, 1.6);

		// The output information always uses OWN and KEY, whatever the condition holds.
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, cond.getCompany(), 0, 0);

		// 見出し1行目
		cells = new LedgerCellTable();

		cells.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C00599")); // 伝票日付
		// 伝票番号 件数

		cells.addCell(leftStyle, SLIPNO_WIDTH, StringUtil.leftBX(getWord("C00605") // 伝票番号
			+ "   " + getWord("C01618"), 20)); // 件数
		// 摘要
		cells.addCell(leftStyle, -256.0, getWord("C00569"));
		// 証憑番号
		cells.addCell(leftStyle, VOUCHERNO_WIDTH, getWord("C01178"));
		// 伝票種別
		cells.addCell(leftStyle, SLIPTYPE_WIDTH, getWord("C00917"));
		// 状態 決算段階 承認
		cells.addCell(leftStyle, SLIPSTATE_WIDTH, StringUtil.leftBX(getWord("C01069"), 8));
		cells.addCell(leftStyle, SETTLEMENTLEVEL_WIDTH, StringUtil.leftBX(getWord("C00142"), 6));
		cells.addCell(leftStyle, APPROVEEMPLOYEEID_WIDTH, StringUtil.leftBX(getWord("C01643"), 10));
		drawer.drawText(cells, 0, 2.2);

		// 見出し2行目
		cells = new LedgerCellTable();
		// The item caption is widened by 1.7 and the debit caption narrowed by the same amount.
		// The sum stays ITEM_WIDTH + AMOUNT_WIDTH, so the columns after them keep their positions.
		double width = 1.7;
		// 科目
		cells.addCell(leftStyle, ITEM_WIDTH + width, StringUtil.leftBX(itemCaption, 32));
		// 借方金額
		cells.addCell(rightStyle, AMOUNT_WIDTH - width, getWord("C00080"));
		// 貸方金額
		cells.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		// 通貨
		cells.addCell(centerStyle, CURRENCY_WIDTH, StringUtil.leftBX(getWord("C11070"), 16));
		cells.addCell(leftStyle, -256.0, getWord("C00119"));
		// 部門
		cells.addCell(leftStyle, DEPARTMENT_WIDTH, StringUtil.leftBX(getWord("C11071"), 22));
		// 管理（1～3）
		cells.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, StringUtil.leftBX(getWord("C11072"), 22));
		// 管理（4～6）
		cells.addCell(leftStyle, MANAGEMENT4TO6_WIDTH, StringUtil.leftBX(getWord("C11073"), 16));
		// 非会計管理
		cells.addCell(leftStyle, NONACCOUNT_WIDTH, StringUtil.leftBX(getWord("C11074"), 17));
		// The second caption row sits 0.35 below the first, which is at 2.2, and the solid line at
		// 2.95 is drawn 0.4 below it.
		drawer.drawText(cells, 0, 2.55);

		// 枠線を引く
		drawer.drawLine(titleLineStyle, 0, 2.95, drawer.getLedgerDoubleWidth(), 2.95);

	}

}
