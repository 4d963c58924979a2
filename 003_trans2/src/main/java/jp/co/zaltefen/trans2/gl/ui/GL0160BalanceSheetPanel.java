/*
 * Holds the input controls and buttons of the balance sheet screen as public fields, so a
 * controller can read values and attach listeners directly. `initComponents` creates every
 * control, `allocateComponents` places them at absolute coordinates in `pnlHeader` and `pnlBody`,
 * and `setTabIndex` numbers them for tab order. The last two dereference the fields, so
 * `initComponents` must run before either. Positions are mostly chained from the bounds of
 * previously placed controls, so moving or resizing one shifts those after it.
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
 * 貸借対照表
 */
public class GL0160BalanceSheetPanel extends TMainPanel {
	
	/** 照会 */
	public TImageButton btnSearch;
	
	/** プレビュー */
	public TImageButton btnPreview;
	
	/** Excel */
	public TImageButton btnExcel;
	
	/** 伝票日付 */
	public TSlipDateRange ctrlSlipDateRange;
	
	/** 組織 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;
	
	/** 会計帳簿・階層選択パネル */
	public TTitlePanel pnlItem;
	
	/** 会計帳簿 */
	public TItemOrganizationReference ctrlItemOrganizationReference;
	
	/** 科目明細以上 */
	public TItemLevelChooser ctrlItemLevelChooser;
	
	/** 会計帳簿 */
	public TBookSelector ctrlBookSelector;
	
	/** 通貨種別 */
	public TBookCurrencySelector ctrlBookCurrencySelector;
	
	/** 管理項目 */
	public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;
	
	/** 伝票状態 */
	public TSlipStateSelector ctrlSlipStateSelector;
	
	/** 決算段階 */
	public TSettlementStageSelector ctrlSettlementStageSelector;
	
	/** 通貨 */
	public TCurrencySelector ctrlCurrencySelector;
	
	/** 組織(会社) */
	public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;
	
	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {
		
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlSlipDateRange  = new TSlipDateRange(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();
		pnlItem = new TTitlePanel();
		ctrlItemOrganizationReference = new TItemOrganizationReference();
		ctrlItemLevelChooser = new TItemLevelChooser(0);
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The book selector takes the currency-type selector, so that one must be created first.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		ctrlCurrencySelector = new TCurrencySelector();
	}
	
	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {
		
		// Header buttons are laid out left to right from x = 30.
		int x = 30; // 開始位置
		
		// 照会
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		
		// The next button starts 5 pixels after the actual width of the previous one.
		x = x + btnSearch.getWidth() + 5; // 次の開始位置
		
		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		
		x = x + btnPreview.getWidth() + 5; // 次の開始位置
		
		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);
		
		// ボディ
		pnlBody.setLayout(null);
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));
		
		// 伝票日付
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		ctrlSlipDateRange.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateRange);
		
		// 組織
		x = 10;
		// The organization row starts 5 pixels below the slip date range.
		int y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;
		// Both organization units share the same spot, with the department unit visible by
		// default. The controller may swap them, but `pnlItem` is placed using the department
		// unit's bounds.
		ctrlCompanyOrganizationUnit.setLocation(x, y);
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlCompanyOrganizationUnit);
		pnlBody.add(ctrlDepartmentOrganizationUnit);
		
		ctrlCompanyOrganizationUnit.setVisible(false);
		ctrlDepartmentOrganizationUnit.setVisible(true);
		
		// 会計帳簿・階層選択パネル
		pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() + 40);
		pnlItem.setLocation(10, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
		pnlItem.setLangMessageID("C00077");
		pnlBody.add(pnlItem);
		
		// 会計帳簿
		ctrlItemOrganizationReference.setLocation(15, 5);
		pnlItem.add(ctrlItemOrganizationReference);
		
		// 科目明細以上
		ctrlItemLevelChooser.setLocation(15, ctrlItemOrganizationReference.getY() + ctrlItemOrganizationReference.getHeight() + 5);
		pnlItem.add(ctrlItemLevelChooser);
		
		// 会計帳簿
		ctrlBookSelector.setLocation(10, pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookSelector);
		
		// 通貨種別
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10, pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookCurrencySelector);
		
		// 管理項目
		ctrlManagementSelectMultiUnit.setLocation(385, 35);
		pnlBody.add(ctrlManagementSelectMultiUnit);
		
		// 伝票状態
		ctrlSlipStateSelector.setLocation(385, ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSlipStateSelector);
		
		// 決算段階
		ctrlSettlementStageSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSettlementStageSelector);
		
		// 通貨
		ctrlCurrencySelector.setLocation(ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth() + 10,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlCurrencySelector);
	}
	
	/**
	 * タブ順の設定
	 */
	public void setTabIndex() {
		// Tab numbers start at 1 and follow this listing order. Both organization units get a
		// number even though only one is visible, and the buttons come last.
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
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
