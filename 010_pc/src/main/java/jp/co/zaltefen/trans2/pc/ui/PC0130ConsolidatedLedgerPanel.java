/*
 * Lays out the condition panel for a consolidated subsidiary ledger: preview and Excel buttons in
 * the header, and date, company, book, currency, adjustment-journal and item controls in the body.
 * initComponents creates every control. allocateComponents and setTabIndex dereference those
 * fields, so it must run before them. The body uses absolute coordinates, and most positions are
 * computed from the location and size of a control already placed. setTabIndex numbers the
 * keyboard focus order separately from the layout.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.pc.model.ui.TPCItemLevelChooser;
import jp.co.zaltefen.trans2.pc.model.ui.TPcAdjustJournalSelector;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemGroupRangeUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemOrganizationReference;

/**
 * 連結用補助元帳(パネル)クラス
 */
public class PC0130ConsolidatedLedgerPanel extends TMainPanel {

	/** [プレビュー]ボタン */
	protected TButton btnPreview;
	/** [Excel]ボタン */
	protected TButton btnExcel;
	/** 伝票日付表示枠 */
	protected TSlipDateRange ctrlSlipDateRange;
	/** 科目範囲(基準科目) */
	protected TPcItemOrganizationReference ctrlItemOrganizationReference;
	/** ボタンパネル */
	protected TPanel pnlButton;
	/** 下パネル */
	protected TPanel pnlFooter;
	/** 会社範囲 */
	protected TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;
	/** 限定レベル枠 */
	protected TPCItemLevelChooser ctrlItemLevelChooser;
	/** 決算特殊仕訳対象 */
	protected TPcAdjustJournalSelector ctrlAdjustJournalSelector;
	/** 帳簿枠 */
	protected TBookSelector ctrlBookSelector;
	/** 通貨選択枠 */
	protected TBookCurrencySelector ctrlBookCurrencySelector;
	/** 科目パネル */
	public TTitlePanel pnlItem;
	/** 科目範囲 */
	protected TPcItemGroupRangeUnit ctrlItemRange;

	/**
	 * 画面のコンポーネントをインスタンス化します
	 */
	public void initComponents() {
		btnPreview = new TButton();
		btnExcel = new TButton();
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlItemOrganizationReference = new TPcItemOrganizationReference();
		pnlButton = new TPanel();
		pnlFooter = new TPanel();
		ctrlAdjustJournalSelector = new TPcAdjustJournalSelector();
		ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
		ctrlItemLevelChooser = new TPCItemLevelChooser(0, false);
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The book selector is given the currency selector, so the currency selector has to be
		// created on the line above.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		pnlItem = new TTitlePanel();
		ctrlItemRange = new TPcItemGroupRangeUnit();
	}

	/**
	 * 画面コンポーネントの配置を行います
	 */
	public void allocateComponents() {

		// 行の開始位置
		int x = 30;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		// F7 triggers preview; the Excel button below uses F9.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 110);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		// The first button starts at x = 30; the next one starts at this button's width plus a 5
		// px gap.
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		// 次のボタンの位置
		x = x + btnPreview.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545"); // Excel出力
		// With a 110-pixel-wide preview button, Excel would land at x = 30 + 110 + 5 = 145.
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// Body
		pnlBody.setLayout(null);

		// 伝票日付枠
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		// pnlBody has no layout manager, so every body control needs an explicit location in
		// pixels.
		ctrlSlipDateRange.setLocation(10, 10);
		pnlBody.add(ctrlSlipDateRange);

		// 会社範囲
		ctrlPcCompanyOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
		pnlBody.add(ctrlPcCompanyOrganizationUnit);

		// 帳簿選択枠
		ctrlBookSelector.setLocation(ctrlPcCompanyOrganizationUnit.getX() + ctrlPcCompanyOrganizationUnit.getWidth()
			+ 10, ctrlPcCompanyOrganizationUnit.getY());
		// Right column, level with the company unit and 10 px to its right.
		pnlBody.add(ctrlBookSelector);

		// 通貨選択枠
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlBookSelector.getY());
		// Placed 10 px to the right of the book selector, on the same row.
		pnlBody.add(ctrlBookCurrencySelector);

		// 決算特殊仕訳対象
		ctrlAdjustJournalSelector.setLocation(ctrlBookSelector.getX(), ctrlBookSelector.getY()
			+ ctrlBookSelector.getHeight() + 5);
		// Stacked 5 px under the book selector, in the right column.
		pnlBody.add(ctrlAdjustJournalSelector);

		// 科目パネル
		pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight()
			+ ctrlItemRange.getHeight() + 45);
		// The height is the three child heights plus 45; the 5 px top offset and the two 5 px gaps
		// use 15 of that, leaving 30 below the last child.
		pnlItem.setLocation(10, ctrlPcCompanyOrganizationUnit.getY() + ctrlPcCompanyOrganizationUnit.getHeight() + 5);
		pnlItem.setLangMessageID("C01009");
		pnlBody.add(pnlItem);

		// 限定レベル枠
		ctrlItemLevelChooser.setLocation(15, 5);
		// Child coordinates are relative to pnlItem, not to pnlBody.
		pnlItem.add(ctrlItemLevelChooser);

		// 基準科目範囲指定
		ctrlItemOrganizationReference.setLocation(15, ctrlItemLevelChooser.getY() + ctrlItemLevelChooser.getHeight()
			+ 5);
		pnlItem.add(ctrlItemOrganizationReference);

		// 科目範囲
		ctrlItemRange.setLocation(15, ctrlItemOrganizationReference.getY() + ctrlItemOrganizationReference.getHeight()
			+ 5);
		pnlItem.add(ctrlItemRange);
	}

	/**
	 * タブの遷移順を指定します
	 */
	public void setTabIndex() {
		// Numbering starts at 1 and follows the listed order, so the item controls take focus
		// before the book and currency selectors even though those sit to their right; btnExcel
		// ends at 10.
		int i = 1;

		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlPcCompanyOrganizationUnit.setTabControlNo(i++);
		ctrlItemLevelChooser.setTabControlNo(i++);
		ctrlItemOrganizationReference.setTabControlNo(i++);
		ctrlItemRange.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		ctrlAdjustJournalSelector.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
