/*
 * Builds the tax summary ledger input screen: it creates a preview button, an Excel button and
 * eight condition controls, places them at fixed pixel positions and numbers their tab order.
 * initComponents has to run before allocateComponents and setTabIndex, because both of those
 * dereference the fields it assigns. ctrlBookSelector receives ctrlBookCurrencySelector in its
 * constructor, so the currency selector is created first. The fields are public because
 * GL0190TaxSumLedgerPanelCtrl reads them directly to attach listeners and collect values.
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
 * 消費税集計表出力 UI
 */
public class GL0190TaxSumLedgerPanel extends TMainPanel {

	/** プレビュー */
	public TImageButton btnPreview;

	/** Excel */
	public TImageButton btnExcel;

	/** 計上期間 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 組織選択 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 消費税範囲 */
	public TTaxReferenceRangeUnit ctrlTaxReferenceRangeUnit;

	/** 明細項目階層 */
	public TItemLevelChooser ctrlItemLevelChooser;

	/** 伝票段階 */
	public TSettlementStageSelector ctrlSettlementStageSelector;

	/** 伝票状態 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 帳簿 */
	public TBookSelector ctrlBookSelector;

	/** 帳簿通貨区分 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#initComponents()
	 */
	public void initComponents() {
		// プレビュボタン
		btnPreview = new TImageButton(IconType.PREVIEW);
		// Excelボタン
		btnExcel = new TImageButton(IconType.EXCEL);
		// 計上期間
		ctrlSlipDateRange = new TSlipDateRange(2);
		// 組織選択ユニット
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		// 消費税範囲
		ctrlTaxReferenceRangeUnit = new TTaxReferenceRangeUnit(true, true);
		// 明細項目階層(強化)
		ctrlItemLevelChooser = new TItemLevelChooser(true);
		// 伝票段階
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		// 伝票ステータス
		ctrlSlipStateSelector = new TSlipStateSelector();
		// 金額帳簿通貨区分
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// 帳簿選択ユニット
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	/**
	 * 初期表示の画面レイアウトの調整
	 */
	public void allocateComponents() {
		// x holds the left edge of the next header button, starting at 30.
		int x = 30;
		// 10.プレビューボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// x advances by the preview button's width plus a 5-pixel gap, so the Excel button sits
		// just right of it whatever width the button ends up with.
		x = x + btnPreview.getWidth() + 5;
		// 11.Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// メインパネルにパーツを配置する
		pnlBody.setLayout(null);
		// このパネルの大きさを設定
		pnlBody.setMaximumSize(new Dimension(800, 600));
		// Minimum, maximum and preferred size are all 800×600, so the body is pinned to that size;
		// with a null layout, the children stay where setLocation puts them.
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		// 計上日付
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		// The date range anchors the left column at (40, 20), and every later position is derived
		// from it.
		ctrlSlipDateRange.setLocation(40, 20);
		pnlBody.add(ctrlSlipDateRange);

		// 組織
		ctrlDepartmentOrganizationUnit.setLocation(40,
				ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 15);
		// Each stacked control starts 15 pixels below the bottom (getY + getHeight) of the control
		// above, so they must be placed in this order; moving or resizing one shifts everything
		// below it.
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		// 消費税範囲
		ctrlTaxReferenceRangeUnit.setLocation(40,
				ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 15);
		pnlBody.add(ctrlTaxReferenceRangeUnit);

		// 明細項目とその階層
		ctrlItemLevelChooser.setLocation(40, ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight()
				+ 15);
		// The last row starts 15 pixels under the tax range unit; its controls run left to right,
		// each one 10 pixels after the previous control's right edge (getX + getWidth).
		pnlBody.add(ctrlItemLevelChooser);

		// 伝票段階の設定
		ctrlSettlementStageSelector.setLocation(ctrlItemLevelChooser.getX() + ctrlItemLevelChooser.getWidth() + 10,
				ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		// The y value repeats the tax-range calculation instead of reading
		// ctrlItemLevelChooser.getY(), which gives all five row controls the same top edge.
		pnlBody.add(ctrlSettlementStageSelector);

		// 伝票状態
		ctrlSlipStateSelector.setLocation(ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth()
				+ 10, ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		pnlBody.add(ctrlSlipStateSelector);

		// 帳簿選択ユニット
		ctrlBookSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
				ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		pnlBody.add(ctrlBookSelector);

		// 金額帳簿通貨区分
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
				ctrlTaxReferenceRangeUnit.getY() + ctrlTaxReferenceRangeUnit.getHeight() + 15);
		// The currency selector ends the row, so its x depends on the width of every control
		// placed before it.
		pnlBody.add(ctrlBookCurrencySelector);

	}

	/**
	 * タブインデックスを設定する
	 */
	public void setTabIndex() {
		// タブフォーカスの順番を定義する
		int i = 1;
		// i++ hands out numbers in call order: the date range gets 1, the organization unit 2, and
		// so on up to 8 for the currency selector.
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlTaxReferenceRangeUnit.setTabControlNo(i++);
		ctrlItemLevelChooser.setTabControlNo(i++);
		// 伝票段階
		ctrlSettlementStageSelector.setTabControlNo(i++);
		// 伝票状態
		ctrlSlipStateSelector.setTabControlNo(i++);
		// 帳簿選択ユニット
		ctrlBookSelector.setTabControlNo(i++);
		// 金額帳簿通貨区分
		ctrlBookCurrencySelector.setTabControlNo(i++);

		// The two buttons come after all condition controls and take 9 and 10.
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
