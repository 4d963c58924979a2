/*
 * Builds the balance comparison screen: initComponents creates every control, allocateComponents
 * places them by absolute coordinates in pnlHeader and pnlBody, and setTabIndex numbers their
 * focus order. initComponents must run before the other two methods, which dereference the fields
 * it fills. The body has a left column that stacks downward from the date range and a right column
 * that starts at x 385. The company and department units share one position, and only one of them
 * is meant to be visible at a time.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;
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
 * 残高比較画面
 */
public class GL0330BalanceComparePanel extends TMainPanel {

	/** 帳票出力ボタン */
	public TImageButton btnPreview;

	/** Excel出力ボタン */
	public TImageButton btnExcel;

	/** 入力日付 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 部門 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 科目パネル */
	public TTitlePanel pnlItem;

	/** 科目体系 */
	public TItemOrganizationReference ctrlItemOrganizationReference;

	/** 科目階層 */
	public TItemLevelChooser ctrlItemLevelChooser;

	/** 帳簿種類 */
	public TBookSelector ctrlBookSelector;

	/** 会計金額種類 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** 管理複数指定 */
	public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	/** 伝票状態選択 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 決算段階 */
	public TSettlementStageSelector ctrlSettlementStageSelector;

	/** 通貨別選択 */
	public TCurrencySelector ctrlCurrencySelector;

	/** 会社 */
	public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

	/**
	 * 初期化
	 */
	@Override
	public void initComponents() {
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();
		pnlItem = new TTitlePanel();
		ctrlItemOrganizationReference = new TItemOrganizationReference();
		ctrlItemLevelChooser = new TItemLevelChooser(0);
		ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		ctrlCurrencySelector = new TCurrencySelector();
		// The book currency selector must exist before the book selector, because the book
		// selector's constructor receives it.
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	/**
	 * 配置
	 */
	@Override
	public void allocateComponents() {

		int x = 30;

		// 帳票出力ボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// Moves x past the preview button's right edge plus a 5 px gap, so the Excel button sits
		// directly after it in the header.
		x = x + btnPreview.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// With no layout manager, each control keeps the position set by setLocation, so every
		// position below is computed by hand from its neighbours' coordinates and sizes.
		pnlBody.setLayout(null);

		// 入力日付
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		ctrlSlipDateRange.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateRange);

		x = 10;
		// The next row starts 5 px below the bottom edge of the date range.
		int y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;

		// 会社・部門
		ctrlCompanyOrganizationUnit.setLocation(x, y);
		// Company and department share this spot. The controller sets their visibility again after
		// it creates the panel, so the flags set here are only a default.
		ctrlDepartmentOrganizationUnit.setLocation(x, y);

		pnlBody.add(ctrlCompanyOrganizationUnit);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		ctrlCompanyOrganizationUnit.setVisible(false);
		ctrlDepartmentOrganizationUnit.setVisible(true);

		// 科目パネル
		pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() + 40);
		// Positioned from the department unit. Both units share the same y, so this works
		// whichever of them is shown.
		pnlItem.setLocation(10, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
		pnlItem.setLangMessageID("C00077");
		pnlBody.add(pnlItem);

		// 科目体系
		ctrlItemOrganizationReference.setLocation(15, 5);
		pnlItem.add(ctrlItemOrganizationReference);

		// 科目階層
		ctrlItemLevelChooser.setLocation(15, ctrlItemOrganizationReference.getY()
				+ ctrlItemOrganizationReference.getHeight() + 5);
		pnlItem.add(ctrlItemLevelChooser);

		// 帳簿種類
		ctrlBookSelector.setLocation(10, pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookSelector);

		// 会計金額種類
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
				pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookCurrencySelector);

		// The right column starts at 385, just past the item panel's right edge (10 + 365 = 375)
		// plus a 10 px gap.
		x = 385;
		y = 35;

		// 管理複数指定
		ctrlManagementSelectMultiUnit.setLocation(x, y);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// 伝票状態選択
		ctrlSlipStateSelector.setLocation(x, ctrlManagementSelectMultiUnit.getY()
				+ ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSlipStateSelector);

		// 決算段階
		ctrlSettlementStageSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
				ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSettlementStageSelector);

		// 通貨別選択
		ctrlCurrencySelector.setLocation(ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth()
				+ 10, ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlCurrencySelector);
	}

	/**
	 * タブインデックス設定
	 */
	@Override
	public void setTabIndex() {
		// Focus order runs down the left column, then through the right column, and ends with the
		// two header buttons. Both organization units get numbers even though one is hidden.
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
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
