/*
 * Builds the search screen for the management item balance report. initComponents creates the
 * header buttons and the filter controls. allocateComponents places them by absolute coordinates
 * in pnlHeader and pnlBody, and setTabIndex numbers them for keyboard traversal. The fields stay
 * null until initComponents runs, so the other two methods depend on it having run first. The
 * fields are public and are read and wired directly by GL0280ManagementItemBalancePanelCtrl, which
 * also decides whether the company unit or the department unit is shown.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 管理項目残高表画面
 */
public class GL0280ManagementItemBalancePanel extends TMainPanel {

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 伝票日付Range */
	public TSlipDateRange ctrlSlipDateRange;

	/** 部門Unit */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 科目Unit */
	public TItemOrganizationUnit ctrlItemUnit;

	/** 管理Range+Unit */
	public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	/** 伝票状況範囲 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 決算仕訳範囲 */
	public TSettlementStageSelector ctrlSettlementStageSelector;

	/** 会計帳簿範囲 */
	public TBookSelector ctrlBookSelector;

	/** 会計帳簿通貨範囲 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** 内外貨 */
	public TCurrencySelector ctrlCurrencySelector;

	/** 会社Unit */
	public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlSlipDateRange = new TSlipDateRange(2);

		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();
		ctrlItemUnit = new TItemOrganizationUnit();

		ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();

		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSettlementStageSelector = new TSettlementStageSelector();

		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The book selector takes the currency selector as a constructor argument, so
		// ctrlBookCurrencySelector has to exist before this call.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		ctrlCurrencySelector = new TCurrencySelector();
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		final int MARGIN = 5;
		// x moves rightward across the header as each button is placed, starting 30 from the left
		// edge; the buttons sit 10 below y.
		int x = 30, y = 0;

		// 検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(x, y + 10);
		pnlHeader.add(btnSearch);
		// Moves x past this button plus MARGIN, so the next button starts 5 to the right of this
		// one's edge.
		x += btnSearch.getWidth() + MARGIN;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, y + 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + MARGIN;

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, y + 10);
		pnlHeader.add(btnExcel);

		// With a null layout, every body control keeps the exact location given below; nothing
		// reflows when sizes change.
		pnlBody.setLayout(null);

		ctrlSlipDateRange.setLocation(40, y + 10);
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		pnlBody.add(ctrlSlipDateRange);

		x = 10;
		// The organization row starts 5 below the bottom edge of the date range, computed from its
		// actual position and height.
		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;
		ctrlCompanyOrganizationUnit.setLocation(x, y);
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlCompanyOrganizationUnit);
		pnlBody.add(ctrlDepartmentOrganizationUnit);
		// Both units share one position and only one is visible; department is the default here,
		// and the controller's createMainView sets the visibility again.
		ctrlCompanyOrganizationUnit.setVisible(false);
		ctrlDepartmentOrganizationUnit.setVisible(true);

		ctrlItemUnit.setLocation(10, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight()
			+ MARGIN);
		pnlBody.add(ctrlItemUnit);

		// The right-hand column starts at x 385 with the management unit; the selectors below take
		// their y from its bottom edge.
		ctrlManagementSelectMultiUnit.setLocation(385, 35);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		ctrlSlipStateSelector.setLocation(385, ctrlManagementSelectMultiUnit.getY()
			+ ctrlManagementSelectMultiUnit.getHeight() + MARGIN);
		pnlBody.add(ctrlSlipStateSelector);

		// Settlement stage shares the slip state selector's row, 10 to the right of it; the
		// currency selector follows in the same way.
		ctrlSettlementStageSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + MARGIN);
		pnlBody.add(ctrlSettlementStageSelector);

		ctrlCurrencySelector.setLocation(ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth()
			+ 10, ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlCurrencySelector);

		ctrlBookSelector.setLocation(385, ctrlSlipStateSelector.getY() + ctrlSlipStateSelector.getWidth());
		pnlBody.add(ctrlBookSelector);

		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlSlipStateSelector.getY() + ctrlSlipStateSelector.getWidth());
		pnlBody.add(ctrlBookCurrencySelector);

	}

	/**
	 *TAB順決定
	 */
	public void setTabIndex() {

		// Tab numbers start at 1 and follow the input order: date, organization, item and
		// management units, then selectors, with the three buttons last. Both organization units
		// get a number even though only one is visible.
		int index = 1;

		ctrlSlipDateRange.setTabControlNo(index++);

		ctrlDepartmentOrganizationUnit.setTabControlNo(index++);
		ctrlCompanyOrganizationUnit.setTabControlNo(index++);
		ctrlItemUnit.setTabControlNo(index++);
		ctrlManagementSelectMultiUnit.setTabControlNo(index++);

		ctrlSlipStateSelector.setTabControlNo(index++);
		ctrlSettlementStageSelector.setTabControlNo(index++);
		ctrlCurrencySelector.setTabControlNo(index++);

		ctrlBookSelector.setTabControlNo(index++);
		ctrlBookCurrencySelector.setTabControlNo(index++);

		btnSearch.setTabControlNo(index++);
		btnPreview.setTabControlNo(index++);
		btnExcel.setTabControlNo(index++);
	}
}
