/*
 * Lays out an individual account request on a 17 by 29 cm portrait frame as stacked blocks. Each
 * block has a header, seven ruled detail rows and a footer total. refleshSheetBlock sets startY
 * and blockNo for a block, and drawHeader, drawDetail and drawFooter add startY to every y, so it
 * must be called before each block is drawn. keyCurrency, set in initWord, supplies the currency
 * code and the decimal places of every amount.
 */
package jp.co.zaltefen.trans2.ep.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestBook;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestDetail;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestFooter;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 個人別口座依頼書
 */
public class EpIndividualAccountRequestLayout extends TReportLayout {

	/** Y位置 */
	double startY = 0.0d;

	/** ブロック番号 */
	int blockNo;

	/** 基準通貨 */
	protected Currency keyCurrency = null;

	/**
	 * @param lang
	 * @throws TException
	 */
	public EpIndividualAccountRequestLayout(String lang) throws TException {
		super(lang, 2);
	}

	/**
	 * フレームサイズを初期化.
	 */
	@Override
	public void initFrameSize() {
		// Column widths 2.2, 3.8, 6.5 and 4.4 add to 16.9 cm, and the footer cells 12 and 4.9 also
		// add to 16.9, both within the 17 cm width.
		setFrameSize((double) 17, (double) 29); // 用紙サイズ
		setFrameLocation(2d, 1d); // 余白
	}

	/**
	 * 帳票を取得
	 * 
	 * @return 帳票
	 */
	protected EpIndividualAccountRequestBook getBook() {
		return (EpIndividualAccountRequestBook) book;
	}

	/**
	 * 単語を設定
	 */
	@Override
	protected void initWord() {
		EpIndividualAccountRequestGetterCondition condition = getBook().getCondition();

		keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	/**
	 * ベースの作成
	 * 
	 * @param header
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		EpIndividualAccountRequestHeader h = (EpIndividualAccountRequestHeader) header;
		// Copies the block offset. The header items sit 0 to 2.2 below it, with the thick rule at
		// 2.6 under the column titles.
		double startY = this.startY;
		drawer.drawText(titleStyle, getWord("C04237"), 0, startY); // タイトル

		drawer.drawText(centerStyle, "(" + getWord("C10365") // 支払日：
		+ DateUtil.toYMDString(h.getPaymentDay()) + ")", 0, startY + 0.6);

		drawer.drawText(leftStyle, h.getEmpNmae() + " " + getWord("C04241"), 0, startY + 1.1); // ＊＊＊様）

		drawer.drawText(leftStyle, getWord("C10373") + "：" // 受付番号：
		+ h.getAcceptNo(), 0, startY + 1.8);

		LedgerCellTable cellTable = new LedgerCellTable();
		
		// The 15.1 cm label cell pushes date, time and currency to the right edge, at 1, 1.4 and
		// 1.8 below the block top.
		cellTable.addCell(new LedgerCell(rightStyle, 15.1, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY + 1));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 15.1, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY + 1.4));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 15.1, getWord("C10549") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, keyCurrency.getCode()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY + 1.8));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, 2.2, getWord("C00599"))); // 伝票日付
		cellTable.addCell(new LedgerCell(leftStyle, 3.8, getWord("C00605"))); // 伝票番号
		cellTable.addCell(new LedgerCell(leftStyle, 6.5, getWord("C00569"))); // 摘要
		cellTable.addCell(new LedgerCell(rightStyle, 4.4, getWord("C02471"))); // 金額
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY + 2.2));

		// Line 1
		drawer.drawLine(titleLineStyle, 0, startY + 2.6, drawer.getLedgerDoubleWidth(), startY + 2.6);
	}

	/**
	 * 明細を作成.
	 * 
	 * @param detail 明細
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// Rows start at the header rule, 2.6 below the block top. Each detail takes 0.8 cm, with
		// the first line at y and the second remark line at y + 0.4.
		double y = 2.6;

		for (int i = 0; i < detail.size(); i++) {

			EpIndividualAccountRequestDetail d = (EpIndividualAccountRequestDetail) detail.get(i);

			// The code reads entries 0 and 1 of this list, so it relies on getParagraphString
			// returning at least two lines.
			List<String> remark = StringUtil.getParagraphString(d.getSlipRemark(), 40, 2);

			LedgerCellTable cellTable = new LedgerCellTable();

			cellTable.addCell(centerStyle, 2.2, DateUtil.toYMDString(d.getSlipDate()));
			cellTable.addCell(leftStyle, 3.8, d.getSlipNo());
			cellTable.addCell(leftStyle, 6.5, remark.get(0));
			cellTable.addCell(rightStyle, 4.4, d.getPaymentMoney(), keyCurrency.getDecimalPoint());
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY + y));

			cellTable = new LedgerCellTable();
			cellTable.addCell(centerStyle, 2.2, "");
			cellTable.addCell(leftStyle, 3.8, "");
			cellTable.addCell(leftStyle, 6.5, remark.get(1));
			cellTable.addCell(rightStyle, 4.4, "");
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, startY + y + 0.4));

			y = y + 0.8;
		}

		// Ruling does not depend on the detail count. Seven rules are drawn at 3.4, 4.2 and so on
		// up to 8.2 below the block top, and the last one is thick.
		y = 2.6;

		// 明細の罫線（最終行のみ太線）
		for (int i = 0; i < 7; i++) {
			if (i != 6) {
				drawer.drawLine(thinLineStyle, 0, startY + y + 0.8d, drawer.getLedgerDoubleWidth(), startY + y + 0.8d);
			} else {
				drawer.drawLine(titleLineStyle, 0, startY + y + 0.8d, drawer.getLedgerDoubleWidth(), startY + y + 0.8d);
			}
			y = y + 0.8d;
		}
	}

	/**
	 * フッターを作成.
	 * 
	 * @param footer フッタ．
	 * @throws TException
	 */
	@Override
	protected void drawFooter(LedgerSheetFooter footer) throws TException {

		// 8.2 is where the last detail rule lies, so the total line sits right below the seventh
		// row.
		double y = 8.2;

		EpIndividualAccountRequestFooter f = (EpIndividualAccountRequestFooter) footer;

		LedgerCellTable cellTable = new LedgerCellTable();

		cellTable.addCell(rightStyle, 12, getWord("C11569"));
		cellTable.addCell(rightStyle, 4.9, f.getPaymentMoney(), keyCurrency.getDecimalPoint());
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y + startY));

		// Only blocks 0 and 1 get the dotted separator. It lies at 9.0 below their top, just above
		// where the next block starts 9.5 cm lower.
		if (blockNo == 0 || blockNo == 1) {
			drawer.drawHorizontalLine(brokenLineStyle, y + startY + 0.8d, 0, drawer.getLedgerDoubleWidth());
		}
	}

	/**
	 * 新しいシートブロックの開始
	 * 
	 * @param blockCount ブロックカウント
	 */
	protected void refleshSheetBlock(int blockCount) {

		// Each block is 9.5 cm tall: block 1 starts at 9.5 and block 2 at 19.0.
		startY = 9.5 * blockCount;
		this.blockNo = blockCount;

		if (blockCount == 0) {
			startY = 0;
		}
	}

}
