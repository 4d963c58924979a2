/*
 * Defines the controls of the tax-classification journal screen and places them by absolute
 * coordinates. initComponents creates every control; allocateComponents places the two buttons in
 * pnlHeader and the inputs in pnlBody, and setTabIndex numbers the focus order. initComponents
 * must run before the other two, because they dereference the fields it assigns. Each control's
 * position is computed from the position and size of controls placed earlier, so the order of the
 * placement steps matters.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemLevelChooser;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 税区分別仕訳帳パネル
 */
public class GL0180TaxLedgerPanel extends TMainPanel {

	/** プレビュー */
	public TImageButton btnPreview;

	/** Excel */
	public TImageButton btnExcel;

	/**
	 * 伝票日付範囲
	 */
	public TSlipDateRange ctrlSlipDateRange;

	/**
	 * 部門階層(多段化)コントロール
	 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/**
	 * 税区分選択コントロール
	 */
	public TTaxReferenceRangeUnit ctrlTaxReferenceRangeUnit;

	/**
	 * 項目階層ツリーコントロール
	 */
	public TItemLevelChooser ctrlItemLevelChooser;

	/**
	 * 決算整理状態指定コントロール
	 */
	public TSettlementStageSelector ctrlSettlementStageSelector;

	/**
	 * 伝票状態選択
	 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 会計帳簿 */
	public TBookSelector ctrlBookSelector;

	/** 通貨種類 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネントをマネージャに追加する
	 */
	public void initComponents() {
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlTaxReferenceRangeUnit = new TTaxReferenceRangeUnit(true, true);
		ctrlItemLevelChooser = new TItemLevelChooser(true);
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// ctrlBookCurrencySelector is built first because it is passed into the book selector's
		// constructor.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	/**
	 * コンポーネントの配置を行う
	 */
	public void allocateComponents() {

		// x moves right by the preview button's width plus a 5-pixel gap, so the Excel button sits
		// just after it.
		int x = 30;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnPreview);

		x += btnPreview.getWidth() + 5;

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);

		// Body全体
		pnlBody.setLayout(null);
		// With a null layout, the body size is fixed at 800 by 650 through minimum, maximum and
		// preferred size.
		pnlBody.setMaximumSize(new Dimension(800, 650));
		pnlBody.setMinimumSize(new Dimension(800, 650));
		pnlBody.setPreferredSize(new Dimension(800, 650));

		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		// Each of the next rows is placed 15 pixels below the bottom of the control above, so
		// changing any height shifts everything beneath it.
		ctrlSlipDateRange.setLocation(40, 20);
		pnlBody.add(ctrlSlipDateRange);

		// 部門
		ctrlDepartmentOrganizationUnit.setLocation(40, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 15);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		// 税区分
		ctrlTaxReferenceRangeUnit.setLocation(40, ctrlDepartmentOrganizationUnit.getY()
			+ ctrlDepartmentOrganizationUnit.getHeight() + 15);
		pnlBody.add(ctrlTaxReferenceRangeUnit);

		// 表示単位
		ctrlItemLevelChooser.setLocation(40, ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight()
			+ 15);
		pnlBody.add(ctrlItemLevelChooser);

		// 決算整理段階
		ctrlSettlementStageSelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
			ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		// The item level chooser and the next three controls share one row at the same y, each 10
		// pixels right of the one before.
		pnlBody.add(ctrlSettlementStageSelector);

		// 伝票状態
		ctrlSlipStateSelector.setLocation(ctrlSettlementStageSelector.getX()
			+ ctrlSettlementStageSelector.getWidth() + 10, ctrlTaxReferenceRangeUnit.getY()
			+ ctrlTaxReferenceRangeUnit.getHeight() + 15);
		pnlBody.add(ctrlSlipStateSelector);

		// 帳簿
		ctrlBookSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
			ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		pnlBody.add(ctrlBookSelector);

		// 通貨種類
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		pnlBody.add(ctrlBookCurrencySelector);

	}

	/**
	 * コンポーネントのタブ順序設定
	 */
	public void setTabIndex() {

		// Numbers start at 1 and increase one per call, so the order of these lines is the tab
		// order, with the buttons last.
		int i = 1;

		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlTaxReferenceRangeUnit.setTabControlNo(i++);
		ctrlItemLevelChooser.setTabControlNo(i++);
		ctrlSettlementStageSelector.setTabControlNo(i++);
		ctrlSlipStateSelector.setTabControlNo(i++);

		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);

		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}

}
