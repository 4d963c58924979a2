/*
 * Lays out the segment information screen, with preview and Excel buttons in the header and a body
 * fixed at 800 by 600 with absolute positioning. The body holds a date range, item organization
 * reference, organization unit, item level chooser, journal type selector, book and currency
 * selectors, and a segment selector. Each control's location is computed from an earlier control's
 * position or size. So allocateComponents must run after initComponents, and resizing one control
 * moves those placed after it. setTabIndex numbers the inputs from top to bottom and then the two
 * buttons.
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
 * セグメント情報
 */
public class PC0060SegmentInfoPanel extends TMainPanel {

	/** プレビューボタン */
	public TButton btnPreview;

	/** Excel出力ボタン */
	public TButton btnExcel;

	/** 入力日FromTo */
	public TSlipDateRange ctrlSlipDateRange;

	/** 科目参照 */
	public TPcItemOrganizationReference ctrlItemOrganizationReference;

	/** 部門情報 */
	public TPcCompanyOrganizationUnit ctrlPcCompanyOrganizationUnit;

	/** 伝票種別コンボ */
	public TPcAdjustJournalSelector ctrlAdjustJournalSelector;

	/** 科目レベル表示区分 */
	public TPCItemLevelChooser ctrlItemLevelChooser;

	/** 会計帳簿 */
	public TBookSelector ctrlBookSelector;

	/** 通貨区分 */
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
		// Created before the book selector, whose constructor is given it.
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		ctrlPcCompanyOrganizationUnit = new TPcCompanyOrganizationUnit();
		ctrlItemLevelChooser = new TPCItemLevelChooser(true);
		ctrlSegmentDivisionUnit = new TPcSegmentSelectMultiUnit();
	}

	/**
	 * コントロールを貼り付ける
	 */
	public void allocateComponents() {

		// x moves right by the preview button's width plus 5 to place the Excel button.
		int x = 30;

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 110);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 110);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// A null layout plus a pinned minimum, preferred, maximum and current size keeps the body
		// at 800 by 600 with hand-placed children.
		pnlBody.setLayout(null);
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));
		pnlBody.setSize(800, 600);

		// 計算期間 From-To
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		ctrlSlipDateRange.setLocation(10, 10);
		pnlBody.add(ctrlSlipDateRange);

		// 科目参照
		ctrlItemOrganizationReference.setLocation(ctrlSlipDateRange.getX(), ctrlSlipDateRange.getY() + 30);
		pnlBody.add(ctrlItemOrganizationReference);

		// 部門情報
		ctrlPcCompanyOrganizationUnit.setLocation(ctrlItemOrganizationReference.getX(), ctrlItemOrganizationReference
			.getHeight() + 50);
		pnlBody.add(ctrlPcCompanyOrganizationUnit);

		// 科目レベル
		ctrlItemLevelChooser.setLocation(ctrlPcCompanyOrganizationUnit.getX(),
			ctrlPcCompanyOrganizationUnit.getY() + ctrlPcCompanyOrganizationUnit.getHeight() + 5);
		pnlBody.add(ctrlItemLevelChooser);

		// 伝票種別コンボ
		ctrlAdjustJournalSelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
			ctrlItemLevelChooser.getY());
		pnlBody.add(ctrlAdjustJournalSelector);

		// 会計帳簿
		ctrlBookSelector.setLocation(ctrlItemLevelChooser.getX(), ctrlItemLevelChooser.getY()
			+ ctrlItemLevelChooser.getHeight() + 5);
		pnlBody.add(ctrlBookSelector);

		// 通貨区分
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10, ctrlBookSelector
			.getY());
		pnlBody.add(ctrlBookCurrencySelector);

		// セグメント区分
		ctrlSegmentDivisionUnit.setLocation(ctrlPcCompanyOrganizationUnit.getX()
			+ ctrlPcCompanyOrganizationUnit.getWidth() + 10, ctrlItemOrganizationReference.getHeight() + 50);
		pnlBody.add(ctrlSegmentDivisionUnit);
	}

	/**
	 * タブ順序の設定
	 */
	public void setTabIndex() {

		// Post-increment from 1: the date range gets 1, the segment selector 8, preview 9 and
		// Excel 10.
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
