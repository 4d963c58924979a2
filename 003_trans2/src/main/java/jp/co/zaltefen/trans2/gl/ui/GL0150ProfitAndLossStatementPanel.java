/*
 * Lays out the profit and loss statement screen as public widgets that a controller reads and
 * writes directly. initComponents creates the widgets, allocateComponents places them with
 * absolute coordinates in the header and body panels, and setTabIndex numbers their keyboard
 * order. The last two methods dereference the widgets initComponents creates, so it has to run
 * first. Most body positions are chained: a control is placed from an earlier control's position
 * and size, which therefore must already be set.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemLevelChooser;
import jp.co.zaltefen.trans2.common.model.ui.TItemOrganizationReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 損益計算書画面
 */
public class GL0150ProfitAndLossStatementPanel extends TMainPanel {

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 伝票日付 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 対象部門コントローラ */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** パネル(アイテム) */
	public TTitlePanel pnlItem;

	/** アイテム体系コントローラ */
	public TItemOrganizationReference ctrlItemOrganizationReference;

	/** アイテムレベルコントローラ */
	public TItemLevelChooser ctrlItemLevelChooser;

	/** 帳簿区分コントローラ */
	public TBookSelector ctrlBookSelector;

	/** 帳簿通貨選択コントローラ */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** 管理複数コントローラ */
	public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	/** 伝票状態コントローラ */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 決算段階コントローラ */
	public TSettlementStageSelector ctrlSettlementStageSelector;

	/** 通貨選択（可変）コントローラ */
	public TCurrencySelector ctrlCurrencySelector;

	/** 会社組織コントローラー */
	public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

	/**
	 * 画面部品の初期化と部品の状態設定を行います。
	 */
	public void initComponents() {
		// add component
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		// Both organization units are created; allocateComponents hides the company unit, and a
		// controller may switch which unit is shown.
		ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();
		pnlItem = new TTitlePanel();
		ctrlItemOrganizationReference = new TItemOrganizationReference();
		ctrlItemLevelChooser = new TItemLevelChooser(0);
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The book currency selector is built on the line above because the book selector receives
		// it in its constructor.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		ctrlCurrencySelector = new TCurrencySelector();
	}

	/**
	 * 画面部品の配置を行います。
	 */
	public void allocateComponents() {
		// ヘッダ部
		int x = 30;

		// Header buttons go left to right at y 10, each next x being the previous button's x plus
		// its width plus 5.
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x += btnSearch.getWidth() + 5;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 明細部
		pnlBody.setLayout(null);
		// The body uses absolute positioning at a fixed 800 by 600 size, so every child needs an
		// explicit location and a size.
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		// 伝票日付
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		ctrlSlipDateRange.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateRange);

		// 対象部門
		x = 10;
		// y starts 5 pixels below the date range's bottom edge; the same y-plus-height-plus-5 rule
		// stacks the item panel and the book row further down.
		int y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;
		ctrlCompanyOrganizationUnit.setLocation(x, y);
		// Both units share one spot; the department unit starts visible and the company unit
		// hidden, so only one shows at first.
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlCompanyOrganizationUnit);
		pnlBody.add(ctrlDepartmentOrganizationUnit);
		ctrlCompanyOrganizationUnit.setVisible(false);
		ctrlDepartmentOrganizationUnit.setVisible(true);

		// アイテム
		// アイテム体系とアイテムレベルのグループ
		pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() + 40);
		pnlItem.setLocation(10, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
		pnlItem.setLangMessageID("C00077"); // アイテム
		pnlBody.add(pnlItem);
		ctrlItemOrganizationReference.setLocation(15, 5);
		pnlItem.add(ctrlItemOrganizationReference);
		ctrlItemLevelChooser.setLocation(15, ctrlItemOrganizationReference.getY()
				+ ctrlItemOrganizationReference.getHeight() + 5);
		pnlItem.add(ctrlItemLevelChooser);

		// 帳簿
		ctrlBookSelector.setLocation(10, pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookSelector);
		// 帳簿通貨
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			pnlItem.getY() + pnlItem.getHeight() + 5);
		// The book currency selector sits 10 pixels right of the book selector on the same row.
		pnlBody.add(ctrlBookCurrencySelector);

		// 右列
		// 管理複数
		ctrlManagementSelectMultiUnit.setLocation(385, 35);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// 伝票状態
		// 管理複数の下に配置
		ctrlSlipStateSelector.setLocation(385, ctrlManagementSelectMultiUnit.getY()
				+ ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSlipStateSelector);

		// 決算段階
		ctrlSettlementStageSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		// Slip state, settlement stage and currency selectors share one row under the management
		// unit, each 10 pixels right of the one before.
		pnlBody.add(ctrlSettlementStageSelector);

		// 通貨選択 可変
		ctrlCurrencySelector.setLocation(ctrlSettlementStageSelector.getX()
				+ ctrlSettlementStageSelector.getWidth() + 10, ctrlManagementSelectMultiUnit.getY()
				+ ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlCurrencySelector);

	}

	/**
	 * 各コンポーネントにタブ順を設定します。
	 */
	public void setTabIndex() {
		// Numbers start at 1 and rise by one in the listed order; both organization units get a
		// number even though only one is visible at first.
		int i = 1;
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlCompanyOrganizationUnit.setTabControlNo(i++);
		ctrlItemOrganizationReference.setTabControlNo(i++);
		ctrlItemLevelChooser.setTabControlNo(i++);
		ctrlBookSelector.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		ctrlManagementSelectMultiUnit.setTabControlNo(i++);
		ctrlSlipStateSelector.setTabControlNo(i++);
		ctrlSettlementStageSelector.setTabControlNo(i++);
		ctrlCurrencySelector.setTabControlNo(i++);
		// これらボタンのタブ順は一番最後に設定すること
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
