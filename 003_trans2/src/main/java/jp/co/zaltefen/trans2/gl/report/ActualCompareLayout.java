/*
 * Lays out the actual-versus-comparison balance report on top of BalanceCompareLayout, reusing its
 * drawer, styles, startY, currency and management-angle labels. drawHeader and drawDetail hand off
 * to the superclass unless the condition asks for drill-down detail. In drill-down mode the header
 * prints the run settings, the drilled item path and the parent management angles, then the column
 * titles from getDetailTitle. drawDetail then prints one 0.5-high band per row starting at startY.
 * getDetailTitle and drawDetail must add cells in the same order and with the same widths so that
 * titles line up with the amounts.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 実績比較帳票 レイアウトクラス
 */
public class ActualCompareLayout extends BalanceCompareLayout {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public ActualCompareLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * ヘッダ部を描画
	 * 
	 * @param header
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		// The cast assumes the book always supplies a BalanceCompareHeader; any other header type
		// throws ClassCastException.
		BalanceCompareHeader h = (BalanceCompareHeader) header;
		BalanceCompareGetterCondition condition = getBook().getCondition();

		// Without drill-down the whole header comes from the superclass, so everything below
		// applies only to the drill-down view.
		if (!condition.isDrillDownDetail()) {
			super.drawHeader(header);
			return;
		}

		// 帳票名
		drawer.drawText(titleStyle, getTitleWord(), 0.0, 0.0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0.0, 0.0);

		// 出力日
		drawer.drawText(centerStyle, slipDate, 0.0, 0.9);

		// 科目組織
		drawer.drawText(centerStyle, getWord("C00609") + "：" + condition.getItemOrganization().getCode() + " "
				+ Util.avoidNull(condition.getItemOrganization().getName()), 0.0, 1.3);

		LedgerCellTable cellTable = new LedgerCellTable();

		// 部門の文言
		String depWord = getShortWord("C01507");
		// When the output condition is company-based, the department and lower-department labels
		// are replaced further down.
		String subDepWord = getShortWord("C00904");

		// 会社出力条件の場合は文言を変更
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = getShortWord("C01489");
			subDepWord = getShortWord("C01281");
		}

		cellTable = new LedgerCellTable();
		// 組織コード
		cellTable.addCell(leftStyle, 3, getShortWord("C00335") + "：" + condition.getOutputCondition().getOrganizationCode());

		// 部門
		cellTable.addCell(leftStyle, 4, depWord + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
				+ Util.avoidNull(h.getDepartmentName()), 27);

		// 通貨
		String curCode = condition.getCurrency() == null ? getShortWord("C00310") : condition.getCurrency().getCode();
		// A null currency prints the C00310 word in place of a code, and a report that is not by
		// currency prints the C02099 word whatever the currency is.
		cellTable.addCell(leftStyle, -256, getShortWord("C10962") + "："
				+ (condition.isByCurrency() ? curCode : getShortWord("C02099")));

		// 描画
		drawer.drawText(cellTable, 0.0, 0.8);

		// The second settings row goes at y 1.2, just under the first row at 0.8.
		cellTable = new LedgerCellTable();
		// 下位部門を含む
		cellTable.addCell(leftStyle, 3, subDepWord + "　" + "：" + includeLowerDep);

		// 決算段階
		cellTable.addCell(leftStyle, 4, getShortWord("C00610") + "：" + settlementStage);

		// 伝票状態
		cellTable.addCell(leftStyle, -256, getShortWord("C01069") + "：" + slipState);

		// 描画
		drawer.drawText(cellTable, 0.0, 1.2);

		// ＤＥＴＡＩＬ部

		AccountConfig ac = condition.getCompany().getAccountConfig();
		// Indexes 0 to 2 are read below, so the list must hold at least three management-angle
		// conditions.
		List<ManagementAngleSearchCondition> angleConditions = condition.getManagementAngleSearchConditions();

		// Item lines start at 1.7 and each deeper level adds 0.35; at DETAILITEM level the item,
		// sub-item and detail item land at 1.7, 2.05 and 2.4.
		double x = 0.0;
		double y = 1.7;
		double width = -256.0;

		// 科目名称
		drawer.drawText(centerStyle, ac.getItemName() + "：" + trim(h.getItemCode()) + " "
				+ trim(h.getItemName()), x, y);

		// 補助科目
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			// Every level other than ITEM shows the sub-item line, and only DETAILITEM adds the
			// detail-item line.
			y += 0.35;
			drawer.drawText(centerStyle, ac.getSubItemName() + "：" + trim(h.getSubItemCode()) + " "
					+ trim(h.getSubItemName()), x, y);
		}

		// 内訳科目
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			y += 0.35;
			drawer.drawText(centerStyle, ac.getDetailItemName() + "：" + trim(h.getDetailItemCode())
					+ " " + trim(h.getDetailItemName()), x, y);
		}

		// The management-angle lines restart from the same top y of 1.7 as the item lines.
		y = 1.7;

		// 管理１
		if (ManagementAngle.NONE != angleConditions.get(2).getManagementAngle()
				|| ManagementAngle.NONE != angleConditions.get(1).getManagementAngle()) {

			cellTable = new LedgerCellTable();
			// Management angle 1 is printed as a parent when angle 2 or angle 3 is set. The
			// deepest angle is not printed here, because it labels the detail column instead.
			cellTable.addCell(leftStyle, 1.6, managementAngle1);

			cellTable.addCell(leftStyle, width, "：" + trim(h.getManagementAngle1Code()) + " " + trim(h.getManagementAngle1Name()));
			drawer.drawText(cellTable, x, y);
		}

		// 管理２
		if (ManagementAngle.NONE != angleConditions.get(2).getManagementAngle()) {

			// Angle 2 sits 0.4 lower, at 2.1, and appears only when angle 3 is the drilled level.
			y += 0.4;
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 1.6, managementAngle2);

			cellTable.addCell(leftStyle, width, "：" + trim(h.getManagementAngle2Code()) + " " + trim(h.getManagementAngle2Name()));
			drawer.drawText(cellTable, x, y);
		}

		// 出力情報
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0.0, startY - 2.6);

		// 明細リスト
		cellTable = getDetailTitle(condition);

		// 明細リスト
		drawer.drawText(cellTable, 0.0, startY - 0.4);

		// 線を引く
		drawer.drawLine(titleLineStyle, 0.0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.report.BalanceCompareLayout#getTitleWord()
	 */
	@Override
	protected String getTitleWord() {
		// The title is taken from the book instead of the superclass's default title word.
		return getBook().getTitle();
	}

	/**
	 * 明細リスト項目を設定します
	 * 
	 * @param condition
	 * @return LedgerCellTable
	 */
	@Override
	protected LedgerCellTable getDetailTitle(BalanceCompareGetterCondition condition) {

		AccountConfig ac = condition.getCompany().getAccountConfig();
		List<ManagementAngleSearchCondition> angleConditions = condition.getManagementAngleSearchConditions();

		// 明細リスト
		LedgerCellTable cellTable = new LedgerCellTable();

		// In the normal view the first column names the item hierarchy down to the selected level.
		// In drill-down it names the deepest management angle that is not NONE. If every angle is
		// NONE, no first-column cell is added.
		if (!condition.isDrillDownDetail()) {
			if (ItemLevel.ITEM == condition.getItemLevel()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName());

			} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName());

			} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				cellTable.addCell(leftStyle, ITEM_WIDTH, ac.getItemName() + " / " + ac.getSubItemName() + " / "
						+ ac.getDetailItemName());
			}
		} else {
			// 管理３
			if (ManagementAngle.NONE != angleConditions.get(2).getManagementAngle()) {

				cellTable.addCell(leftStyle, ITEM_WIDTH, managementAngle3);
			} else if (ManagementAngle.NONE != angleConditions.get(1).getManagementAngle()) {
				// 管理２
				cellTable.addCell(leftStyle, ITEM_WIDTH, managementAngle2);
			} else if (ManagementAngle.NONE != angleConditions.get(0).getManagementAngle()) {
				// 管理１
				cellTable.addCell(leftStyle, ITEM_WIDTH, managementAngle1);
			}
		}

		// The currency column exists only in by-currency reports, matching the cell that
		// drawDetail adds under the same test.
		if (condition.isByCurrency()) {
			// 通貨コード
			cellTable.addCell(rightStyle, CURRENCY_WIDTH, getShortWord("C00371"));
		}

		// These defaults are the BeforeYear wording, and they also apply to any compare type not
		// matched below. Only the comparison-actual, rate and comparison-total words vary by
		// compare type.
		String currentActualWord = "C10905";
		String balanceWord = "C01571";
		String actualRateWord = "C10907";
		String currentTotalWord = "C10908";

		String prevActualWord = "C11879";
		String prevTotalWord = "C11880";

		// 比較区分ごとの文言
		if (CompareType.BeforeYear != condition.getCompareType()) {
			if (CompareType.BeforeTerm == condition.getCompareType()) {
				prevActualWord = "C11864";
				actualRateWord = "C11865";
				prevTotalWord = "C11866";
			} else if (CompareType.Term == condition.getCompareType()) {
				prevActualWord = "C11869";
				actualRateWord = "C11870";
				prevTotalWord = "C11871";
			} else if (CompareType.Budget == condition.getCompareType()) {
				// 予算
				prevActualWord = "C11874";
				actualRateWord = "C11875";
				prevTotalWord = "C11876";
			}
		}

		// 当期実績
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord(currentActualWord), 8));

		// 比較実績
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord(prevActualWord), 12));

		// 増減
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord(balanceWord));

		// 増減%
		cellTable.addCell(rightStyle, PER_WIDTH, StringUtil.leftBX(getShortWord(actualRateWord), 6));

		// 当期累計
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord(currentTotalWord), 12));

		// 比較累計
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord(prevTotalWord), 12));

		// 増減
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord(balanceWord));

		// 増減%
		cellTable.addCell(rightStyle, PER_WIDTH, StringUtil.leftBX(getShortWord(actualRateWord), 6));

		return cellTable;
	}

	/**
	 * データを描画
	 * 
	 * @param list
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		BalanceCompareGetterCondition condition = getBook().getCondition();
		List<ManagementAngleSearchCondition> angleConditions = condition.getManagementAngleSearchConditions();

		// Without drill-down the superclass draws the rows, so the code below handles only
		// drill-down detail.
		if (!condition.isDrillDownDetail()) {
			super.drawDetail(list);
			return;
		}
		// Each row takes a 0.5 band whose top is y, starting at the title rule.
		double y = startY;

		for (int i = 0; i < list.size(); i++) {
			BalanceCompareDetail detail = (BalanceCompareDetail) list.get(i);

			// No separator goes above the first row, since the title rule is already there. Item,
			// SubItem and DetailItem rows get a full-width broken line at their top, and rows of
			// other types get none except KeyCurrency.
			if (i != 0) {
				if (BalanceCompareDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceCompareDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else if (BalanceCompareDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
	
				} else if (BalanceCompareDetail.RowType.KeyCurrency == detail.getRowType()) {
	
					// For KeyCurrency the line sits at y - 0.5, the top of the previous band, and
					// starts after the first column so that the label column stays unbroken.
					drawer.drawLine(brokenLineStyle, ITEM_WIDTH, y - 0.5, drawer.getLedgerDoubleWidth(), y - 0.5);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 管理３
			if (ManagementAngle.NONE != angleConditions.get(2).getManagementAngle()) {
				// The first-column choice repeats the rule in getDetailTitle so that each name
				// sits under its title.
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getManagementAngle3Name());
			} else if (ManagementAngle.NONE != angleConditions.get(1).getManagementAngle()) {
				// 管理２
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getManagementAngle2Name());
			} else if (ManagementAngle.NONE != angleConditions.get(0).getManagementAngle()) {
				// 管理１
				cellTable.addCell(leftStyle, ITEM_WIDTH, detail.getManagementAngle1Name());
			}

			if (condition.isByCurrency()) {
				// 通貨コード
				if (BalanceCompareDetail.RowType.Currency == detail.getRowType()) {
					// Currency and KeyCurrency rows take a cell ITEM_WIDTH + CURRENCY_WIDTH wide,
					// while other rows take only CURRENCY_WIDTH.
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, detail.getCurrencyCode());

				} else if (BalanceCompareDetail.RowType.KeyCurrency == detail.getRowType()) {
					cellTable.addCell(rightStyle, ITEM_WIDTH + CURRENCY_WIDTH, "");
				} else {
					cellTable.addCell(rightStyle, CURRENCY_WIDTH, "");
				}
			}

			// Currency rows are formatted with the row's own decimal point. Every other row type
			// uses the report currency's decimal point in the else branch.
			if (BalanceCompareDetail.RowType.Currency == detail.getRowType()) {
				// 帳票通貨と同じ通貨の行は金額を空欄にする
				if (detail.getCurrencyCode().equals(currency.getCode())) {
					// A single blank cell replaces all eight amount and percent columns for the
					// row whose currency is the report currency.
					cellTable.addCell(rightStyle, AMOUNT_WIDTH * 7.2);

				} else {
					// 当期実績
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getOccur(),
							detail.getDecimalPoint()));

					// 比較実績
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getPreOccur(),
							detail.getDecimalPoint()));

					// 増減
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getOccurDif(),
							detail.getDecimalPoint()));

					// 増減%
					cellTable.addCell(rightStyle, PER_WIDTH, Util.isNullOrEmpty(detail.getOccurDifPer())
							? "" : (detail.getOccurDifPer().toString() + "%"));

					// 当期累計
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getBalance(),
							detail.getDecimalPoint()));

					// 比較累計
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getPreBalance(),
							detail.getDecimalPoint()));

					// 増減
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, FormatUtil.foreingAmountFormat(detail.getBalanceDif(),
							detail.getDecimalPoint()));

					// 増減%
					cellTable.addCell(rightStyle, PER_WIDTH, Util.isNullOrEmpty(detail.getBalanceDifPer())
							? "" : (detail.getBalanceDifPer().toString() + "%"));
				}

			} else {
				// 当期実績
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());

				// 比較実績
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreOccur(), currency.getDecimalPoint());

				// 増減
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccurDif(), currency.getDecimalPoint());

				// 増減%
				cellTable.addCell(rightStyle, PER_WIDTH, Util.isNullOrEmpty(detail.getOccurDifPer())
						? "" : (detail.getOccurDifPer().toString() + "%"));

				// 当期累計
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());

				// 比較累計
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreBalance(), currency.getDecimalPoint());

				// 増減
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalanceDif(), currency.getDecimalPoint());

				// 増減%
				cellTable.addCell(rightStyle, PER_WIDTH, Util.isNullOrEmpty(detail.getBalanceDifPer())
						? "" : (detail.getBalanceDifPer().toString() + "%"));
			}

			// The text is drawn 0.07 below the band top, so it sits inside the band and clear of
			// any separator drawn at y.
			drawer.drawText(cellTable, 0, y + 0.07);

			y += 0.5;

			// A closing broken line under the last band ends the list. An empty list draws neither
			// rows nor this line.
			if (i == list.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}
		}
	}

	/**
	 * トリムする<br>
	 * nullの場合は空文字にし、先頭の全角空白を除去する
	 * 
	 * @param value
	 * @return 空白処理後の値
	 */
	protected static String trim(String value) {
		// Header codes and names pass through here so that a null value prints as an empty string.
		return StringUtil.trimLeft(Util.avoidNull(value), '　');
	}

}
