/*
 * Builds the input screen for a profit and loss comparison, with the same controls, header
 * buttons, shortcuts and 800x600 body as the balance sheet comparison panel. initComponents
 * creates every control, allocateComponents places them, and setTabIndex numbers them, so
 * initComponents has to run first. The body is mainly one column of date range, management,
 * company unit, item level, adjustment journal and book, each placed below the previous one. The
 * currency selector sits beside the book selector, and the segment unit sits in a second column at
 * the top. Because positions derive from controls placed earlier, the order inside
 * allocateComponents matters.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.pc.model.ui.TPCItemLevelChooser;
import jp.co.zaltefen.trans2.pc.model.ui.TPcAdjustJournalSelector;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.pc.model.ui.TPcItemOrganizationReference;
import jp.co.zaltefen.trans2.pc.model.ui.TPcSegmentSelectMultiUnit;

/**
 * 損益計算書比較パネル
 */
public class PC0110ProfitAndLossComparePanel extends TMainPanel {

	/** プレビューボタン */
	public TButton btnPreview;

	/** Excelボタン */
	public TButton btnExcel;

	/** 伝票日付コントロール */
	public TSlipDateRange ctrlSlipDateRange;

	/** 管理 */
	public TPcItemOrganizationReference ctrlItemOrganizationReference;

	/** 企業単位 */
	public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;

	/** 調整仕訳選択コントロール */
	public TPcAdjustJournalSelector ctrlAdjustJournalSelector;

	/** 項目レベル選択 */
	public TPCItemLevelChooser ctrlItemLevelChooser;

	/** 帳簿 */
	public TBookSelector ctrlBookSelector;

	/** 通貨 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** セグメント区分 */
	public TPcSegmentSelectMultiUnit ctrlSegmentDivisionUnit;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		btnPreview = new TButton();
		btnExcel = new TButton();
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlAdjustJournalSelector = new TPcAdjustJournalSelector();
		ctrlItemOrganizationReference = new TPcItemOrganizationReference();
		// Created before the book selector because the book selector's constructor receives it;
		// reversing the order would pass null.
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
		ctrlItemLevelChooser = new TPCItemLevelChooser(true);
		ctrlSegmentDivisionUnit = new TPcSegmentSelectMultiUnit();
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {
		// ヘッダ
		int x = 30;
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 110);
		// テキストマージン設定
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// The Excel button's x is the preview button's x plus its width plus a 5-pixel gap.
		x = x + btnPreview.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		// テキストマージン設定
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// ボディ
		pnlBody.setLayout(null);
		// With the null layout set above, the body keeps the absolute positions below, and all
		// four size settings pin it at 800x600.
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));
		pnlBody.setSize(800, 600);

		// 日付範囲選択コントロール
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		// The date range anchors the layout at (10, 10).
		ctrlSlipDateRange.setLocation(10, 10);
		pnlBody.add(ctrlSlipDateRange);

		// 管理選択コントロール
		ctrlItemOrganizationReference.setLocation(ctrlSlipDateRange.getX(), ctrlSlipDateRange.getY() + 30);
		// Placed 30 pixels below the date range in the same column, at (10, 40).
		pnlBody.add(ctrlItemOrganizationReference);

		// 出力条件コントロール
		ctrlPcCompanyOrganizationUnit.setLocation(ctrlItemOrganizationReference.getX(), ctrlItemOrganizationReference
			.getHeight() + 50);
		// The y is the management control's height plus 50, not its y plus its height.
		pnlBody.add(ctrlPcCompanyOrganizationUnit);

		// 項目レベル選択コントロール
		ctrlItemLevelChooser.setLocation(ctrlPcCompanyOrganizationUnit.getX(), ctrlPcCompanyOrganizationUnit.getY()
			+ ctrlPcCompanyOrganizationUnit.getHeight() + 5);
		pnlBody.add(ctrlItemLevelChooser);

		// 調整仕訳選択コントロール
		ctrlAdjustJournalSelector.setLocation(ctrlItemLevelChooser.getX(), ctrlItemLevelChooser.getY()
			+ ctrlItemLevelChooser.getHeight() + 5);
		// Unlike the balance sheet panel, the adjustment journal selector goes below the item
		// level chooser with a 5-pixel gap rather than beside it.
		pnlBody.add(ctrlAdjustJournalSelector);

		// 帳簿選択コントロール
		ctrlBookSelector.setLocation(ctrlAdjustJournalSelector.getX(), ctrlAdjustJournalSelector.getY()
			+ ctrlAdjustJournalSelector.getHeight() + 5);
		// The book selector follows directly below the adjustment journal selector, so it moves
		// whenever that selector's height changes.
		pnlBody.add(ctrlBookSelector);

		// 通貨エリア選択コントロール
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10, ctrlBookSelector
			.getY());
		// The currency selector shares the book selector's row, 10 pixels past the book selector's
		// right edge.
		pnlBody.add(ctrlBookCurrencySelector);

		// セグメント区分選択コントロール
		ctrlSegmentDivisionUnit.setLocation(
			ctrlPcCompanyOrganizationUnit.getX() + ctrlPcCompanyOrganizationUnit.getWidth() + 10,
			ctrlSlipDateRange.getY());
		// The segment unit's y is the date range's y, so its top is at 10 and it sits beside the
		// company unit, 10 pixels right of its right edge.
		pnlBody.add(ctrlSegmentDivisionUnit);
	}

	/**
	 * TABキー順序設定
	 */
	public void setTabIndex() {
		// Tab numbers run from 1 to 10 in the listed order, which matches the vertical column
		// order and then the segment unit and the two buttons.
		int i = 1;
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlItemOrganizationReference.setTabControlNo(i++);
		ctrlPcCompanyOrganizationUnit.setTabControlNo(i++);
		ctrlItemLevelChooser.setTabControlNo(i++);
		ctrlAdjustJournalSelector.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		ctrlSegmentDivisionUnit.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
