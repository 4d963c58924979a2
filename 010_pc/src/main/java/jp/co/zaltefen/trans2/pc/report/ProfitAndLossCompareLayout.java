/*
 * Lays out a department profit comparison page with current and previous figures, their difference
 * and their growth rate. initWord derives the date-range, lower-department, slip-type and three
 * segment-name texts and the currency from the book's condition, then calls initPoint. initPoint
 * moves startY up for each unused second or third segment. drawHeader prints the conditions, the
 * segment rows that are selected and an eight-column heading row above the title line at startY.
 * drawDetail then writes one 0.5-high row per detail, in the same column order and widths. The
 * segment search conditions are read at indexes 0 to 2 throughout, so the condition must carry at
 * least three of them.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareBook;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.comparePL.ProfitAndLossCompareHeader;

/**
 * 部門収益比較：レイアウト
 */
public class ProfitAndLossCompareLayout extends TReportLayout {

	/** 科目名の幅 */
	protected static double ITEM_WIDTH = 9.3;

	/** 補助科目名の幅 */
	protected static double SUBITEM_WIDTH = 2.5;

	/** 内訳科目名の幅 */
	protected static double DETAILITEM_WIDTH = 5;

	/** 集計期間の額（可変）の間隔 */
	protected static double AMOUNT_WIDTH = 2.5;

	/** 伸び率の幅 */
	protected static double PER_WIDTH = 1.5;

	/** 通貨の幅 */
	protected static double CURRENCY_WIDTH = 1;

	/** 伝票日付*/
	protected String slipDate;

	/** 下位部門含む*/
	protected String includeLowerDep;

	/** 伝票区分*/
	protected String conSwkKbn;

	/** 通貨区分*/
	protected String currencyType;

	/** 管理会計セグメント1称*/
	protected String managementAngle1;

	/** 管理会計セグメント2称*/
	protected String managementAngle2;

	/** 管理会計セグメント3称*/
	protected String managementAngle3;

	/** 通貨*/
	protected Currency currency;

	/** 開始点：Y */
	protected double startY = 0;

	/**
	 * @param lang
	 * @throws TException
	 */
	public ProfitAndLossCompareLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// フレームサイズ設定
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	/**
	 * 帳簿取得
	 * 
	 * @return ProfitAndLossCompareBook
	 */
	protected ProfitAndLossCompareBook getBook() {
		// The book must be a ProfitAndLossCompareBook, or this cast throws ClassCastException.
		return (ProfitAndLossCompareBook) this.book;
	}

	/**
	 * 各単語群の初期化
	 */
	@Override
	protected void initWord() {

		// initWord reads every header text from this one condition, and drawHeader reads it again
		// for the codes and the segment flags.
		ProfitAndLossCompareGetterCondition condition = getBook().getCondition();

		// 取得期間
		this.slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()),
			DateUtil.getLastDate(condition.getDateTo()));

		// 下位部門を含む
		this.includeLowerDep = getIncludeUnderDepartmentStatement(condition.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());

		// 管理会計セグメント称1取得
		managementAngle1 = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(0)
			.getSegmentAngle(), condition.getPcAccountConfig()));

		// 管理会計セグメント称2取得
		managementAngle2 = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(1)
			.getSegmentAngle(), condition.getPcAccountConfig()));

		// 管理会計セグメント称3取得
		managementAngle3 = getWord(SegmentAngle.getName(condition.getSegmentAngleSearchConditions().get(2)
			.getSegmentAngle(), condition.getPcAccountConfig()));

		// 伝票区分
		this.conSwkKbn = condition.isConSwk() ? getShortWord("C00461") : getShortWord("C00460");

		// The currency is chosen from the company's account config by the condition's currency
		// type. Its decimal places format every amount cell in drawDetail, but not the percentage
		// cells.
		this.currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		// 位置設定
		initPoint();

	}

	/**
	 * 位置設定
	 */
	protected void initPoint() {

		// 帳票ヘッダー部分の終了位置も、可変
		this.startY = 3.6d;

		// The layout starts from 3.6 for all three segments.
		ProfitAndLossCompareGetterCondition condition = getBook().getCondition();

		// Only segments 2 and 3 shrink the header; segment 1 never does. For example, with both
		// unused, startY is 3.6 − 0.4 − 0.4 = 2.8, and with only segment 3 unused it is 3.2.
		if (SegmentAngle.NONE == condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {

			// セグメント3が選択されなかった場合、1行分詰める
			this.startY -= 0.4;
		}
		
		if (SegmentAngle.NONE == condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {

			// セグメント2が選択されなかった場合、1行分詰める
			this.startY -= 0.4;
		}

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a ProfitAndLossCompareHeader, which supplies the department and
		// segment code/name pairs shown below.
		ProfitAndLossCompareHeader h = (ProfitAndLossCompareHeader) header;

		ProfitAndLossCompareGetterCondition condition = getBook().getCondition();

		// タイトル
		this.drawer.drawText(this.titleStyle, getWord("C11363"), 0, 0);

		// 会社名
		drawer.drawText(this.leftStyle, condition.getCompany().getName(), 0, 0);

		// 取得期間
		drawer.drawText(this.centerStyle, this.slipDate, 0, 1);

		// 科目体系
		drawer.drawText(this.centerStyle, getShortWord("C00609") + "：" + condition.getPcItemOrganization().getCode()
			+ " " + Util.avoidNull(condition.getPcItemOrganization().getName()), 0, 1.7);

		LedgerCellTable cellTable = new LedgerCellTable();
		// 組織コード、部門
		cellTable = new LedgerCellTable();
		// The organization code takes a cell 3 wide, and the department code and name follow on
		// the same row at y 0.8.
		cellTable.addCell(this.leftStyle, 3, getShortWord("C00335") + "："
			+ condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());
		cellTable.addCell(this.leftStyle, -256, getShortWord("C01489") + "："
			+ Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		this.drawer.drawText(cellTable, 0, 0.8);

		// 下位部門を含む
		cellTable = new LedgerCellTable();
		// The lower-department text and the slip type share the row at y 1.2, with the same 3-wide
		// first cell as the row above.
		cellTable.addCell(this.leftStyle, 3, getShortWord("C01281") + "　：" + this.includeLowerDep);
		cellTable.addCell(this.leftStyle, -256, getShortWord("C10283") + "：" + this.conSwkKbn);
		this.drawer.drawText(cellTable, 0, 1.2);

		// The segment rows have fixed positions at y 1.7, 2.1 and 2.5, and each is drawn only when
		// its segment is not NONE. Each row is a label in a cell 1.6 wide, followed by a colon and
		// the header's code and name.
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {

			// 管理会計セグメント1 称
			cellTable = new LedgerCellTable();
			cellTable.addCell(this.leftStyle, 1.6, managementAngle1);
			cellTable.addCell(this.leftStyle, -256, "："
				+ Util.avoidNull(h.getManagementAngle1Code()) + " " + Util.avoidNull(h.getManagementAngle1Name()));
			this.drawer.drawText(cellTable, 0, 1.7);
		}

		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {

			// 管理会計セグメント2 称
			cellTable = new LedgerCellTable();
			cellTable.addCell(this.leftStyle, 1.6, managementAngle2);
			cellTable.addCell(this.leftStyle, -256, "："
				+ Util.avoidNull(h.getManagementAngle2Code()) + " " + Util.avoidNull(h.getManagementAngle2Name()));
			this.drawer.drawText(cellTable, 0, 2.1);
		}

		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {

			// 管理会計セグメント3 称
			cellTable = new LedgerCellTable();
			cellTable.addCell(this.leftStyle, 1.6, managementAngle3);
			cellTable.addCell(this.leftStyle, -256, "："
				+ Util.avoidNull(h.getManagementAngle3Code()) + " " + Util.avoidNull(h.getManagementAngle3Name()));
			this.drawer.drawText(cellTable, 0, 2.5);
		}

		// 帳簿名、出力順/レベル、出力日付
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0,
			startY - 2.6);

		// 見出しの項目幅

		AccountConfig ac = condition.getCompany().getAccountConfig();

		// The output information above is drawn at startY − 2.6. That is 1.0 with all segments in
		// use, and it moves up 0.4 for each unused second or third segment.
		cellTable = new LedgerCellTable();

		// The item-column caption uses the company account config's names: the item name alone,
		// with the sub-item name, or with both, depending on the item level.
		if (ItemLevel.ITEM == condition.getItemLevel()) {

			cellTable.addCell(this.leftStyle, ITEM_WIDTH, ac.getItemName());

		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {

			cellTable.addCell(this.leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());

		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {

			cellTable.addCell(this.leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName()
				+ " / " + ac.getDetailItemName());

		}
		// These eight headings must stay in the same order and widths as the value cells in
		// drawDetail. The row ends at 9.3 + 6 × 2.5 + 2 × 1.5 = 27.3.
		cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getShortWord("C10905")); // 当期伝票
		cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getShortWord("C10906")); // 前期伝票

		// Both difference columns use the same word, and the growth-rate columns do too, so the
		// two groups are told apart only by the headings before them.
		cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getShortWord("C01571")); // 増減
		cellTable.addCell(this.rightStyle, PER_WIDTH, getShortWord("C10907"));// 伸び率
																					// %
		cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getShortWord("C10908")); // 当期残高
		cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getShortWord("C10909")); // 前期残高
		cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, getShortWord("C01571")); // 増減
		cellTable.addCell(this.rightStyle, PER_WIDTH, getShortWord("C10907"));// 伸び率
																					// %

		this.drawer.drawText(cellTable, 0, startY - 0.4);

		// The title line at startY is also where drawDetail places its first row.
		double y = startY;
		this.drawer.drawLine(this.titleLineStyle, 0, y, this.drawer.getLedgerDoubleWidth(), y);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 現在の行のY位置
		double y = this.startY;

		// データを作成する++++++++++++++++++++++++++++++++++++++++++
		for (int i = 0; i < list.size(); i++) {
			// 残高データコレクション
			ProfitAndLossCompareDetail detail = (ProfitAndLossCompareDetail) list.get(i);

			// 罫線引き(1行目以降)
			if (i != 0) {

				// As in the trial balance layout, each separator after the first starts at the row
				// type's indent: 0, 2.5 or 5.
				if (ProfitAndLossCompareDetail.RowType.Item == detail.getRowType()) {

					this.drawer.drawLine(this.brokenLineStyle, 0, y, this.drawer.getLedgerDoubleWidth(), y);

				} else if (ProfitAndLossCompareDetail.RowType.SubItem == detail.getRowType()) {

					this.drawer.drawLine(this.brokenLineStyle, SUBITEM_WIDTH, y, this.drawer.getLedgerDoubleWidth(), y);

				} else if (ProfitAndLossCompareDetail.RowType.DetailItem == detail.getRowType()) {

					this.drawer
						.drawLine(this.brokenLineStyle, DETAILITEM_WIDTH, y, this.drawer.getLedgerDoubleWidth(), y);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 項目タイプの表示
			if (ProfitAndLossCompareDetail.RowType.Item == detail.getRowType()) {

				cellTable.addCell(this.leftStyle, ITEM_WIDTH, detail.getItemName());

			} else if (ProfitAndLossCompareDetail.RowType.SubItem == detail.getRowType()) {

				cellTable.addCell(this.leftStyle, SUBITEM_WIDTH, "");
				// The sub-item name fills 9.3 − 2.5 = 6.8, and the detail-item name further down
				// fills 9.3 − 5 = 4.3, so every name area ends at ITEM_WIDTH.
				cellTable.addCell(this.leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName(), 47);

			} else if (ProfitAndLossCompareDetail.RowType.DetailItem == detail.getRowType()) {

				cellTable.addCell(this.leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(this.leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName(), 29);

			}

			// The amount values are formatted with the currency's decimal places.
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getOccur(), this.currency.getDecimalPoint());
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getPreOccur(), this.currency.getDecimalPoint());
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getOccurDif(), this.currency.getDecimalPoint());
			// Growth rates are turned into text with toString and a "%" suffix, so a null rate
			// would throw NullPointerException here.
			cellTable.addCell(this.rightStyle, PER_WIDTH, detail.getOccurDifPer().toString() + "%");
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getBalance(), this.currency.getDecimalPoint());
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), this.currency.getDecimalPoint());
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getBalanceDif(), this.currency.getDecimalPoint());
			cellTable.addCell(this.rightStyle, PER_WIDTH, detail.getBalanceDifPer().toString() + "%");

			// The text sits 0.07 below the row's top line within the 0.5 row pitch.
			this.drawer.drawText(cellTable, 0, y + 0.07);

			// 改行
			y += 0.5;

			// 一番下
			if (i == list.size() - 1) {
				// A full-width closing line is drawn under the last row. An empty list draws
				// nothing below the header.
				this.drawer.drawLine(this.brokenLineStyle, 0, y, this.drawer.getLedgerDoubleWidth(), y);
			}
		}
	}

}
