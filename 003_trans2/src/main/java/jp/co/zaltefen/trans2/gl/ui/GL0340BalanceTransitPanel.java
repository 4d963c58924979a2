/*
 * Builds the search screen for a balance-transition report: output buttons in the header, and in
 * the body a target month, organization, item, book, amount-basis, management, slip-state,
 * settlement-stage and currency controls. initComponents only constructs the controls,
 * allocateComponents sizes them, positions them with absolute coordinates and nests them, and
 * setTabIndex numbers them for keyboard focus. Controls are created before they are placed,
 * because several sizes and positions are read from controls built earlier. Every field is public
 * so the controller can read values and wire events directly.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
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
import jp.co.zaltefen.trans2.common.model.ui.TSettlementTermComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * GL0340BalanceTransit
 */
public class GL0340BalanceTransitPanel extends TMainPanel {

	/**
	 * Header button bound to F7; the controller attaches the report-preview action to it.
	 */
	public TImageButton btnPreview;

	/**
	 * Header button bound to F9; the controller attaches the Excel-output action to it.
	 */
	public TImageButton btnExcel;

	/** 対象年月 */
	public TSlipDate ctrlObjectDate;

	/** 部門 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 品目グループ */
	public TTitlePanel pnlItem;

	/** 品目体系 */
	public TItemOrganizationReference ctrlItemOrganizationReference;

	/** 品目階層選択 */
	public TItemLevelChooser ctrlItemLevelChooser;

	/** コース */
	public TBookSelector ctrlBookSelector;

	/** 通貨種別 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** 管理指定 */
	public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	/** 伝票状態 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 決算段階 */
	public TSettlementStageSelector ctrlSettlementStageSelector;

	/** 通貨選択*/
	public TCurrencySelector ctrlCurrencySelector;

	/** 決算期間 */
	public TSettlementTermComboBox cmbTermDivision;

	/** 発生額 */
	public TRadioButton rdoGenerationAmount;

	/** 残高 */
	public TRadioButton rdoBlance;

	/** 残高区分グループ */
	public ButtonGroup btngrpBlanceDivision;

	/**残高区分グループ */
	public TTitlePanel pnlBlanceDivision;

	/**
	 * Shares its position with ctrlDepartmentOrganizationUnit and starts hidden, so only one of
	 * the two organization controls shows at a time; the controller may swap which one is visible.
	 */
	public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

	/**
	 * コンポートメント初期化
	 */
	@Override
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlObjectDate = new TSlipDate(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();

		pnlItem = new TTitlePanel();
		ctrlItemOrganizationReference = new TItemOrganizationReference();
		ctrlItemLevelChooser = new TItemLevelChooser(0);
		ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSettlementStageSelector = new TSettlementStageSelector();
		ctrlCurrencySelector = new TCurrencySelector();
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The book selector receives the currency-type selector in its constructor, so
		// ctrlBookCurrencySelector must be created on the line above or it would be passed as
		// null.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
		cmbTermDivision = new TSettlementTermComboBox();
		pnlBlanceDivision = new TTitlePanel();
		rdoBlance = new TRadioButton();
		rdoGenerationAmount = new TRadioButton();
		btngrpBlanceDivision = new ButtonGroup();
	}

	/**
	 * コンポートメント配置
	 */
	@Override
	public void allocateComponents() {

		// --- ヘッダーエリア ---
		// Preview ボタン
		int intMargin = 5;
		// Header buttons are laid out left to right: the first goes at x=30, and each following
		// one starts at the previous x plus the previous width plus the 5-pixel margin.
		int nextRight = 30;// 初期位置
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(nextRight, 10);
		pnlHeader.add(btnPreview);
		nextRight += btnPreview.getWidth() + intMargin;

		// EXCEL 出力ボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(nextRight, 10);
		pnlHeader.add(btnExcel);

		// --- ボディエリア ---
		pnlBody.setLayout(null);

		// 対象年月
		ctrlObjectDate.getLabel().setLangMessageID("C00606");
		ctrlObjectDate.setLocation(40, 10);
		pnlBody.add(ctrlObjectDate);

		// 部門
		int x = 10;
		// Rows in the left column stack downward: each starts 5 pixels below the bottom (y +
		// height) of the control above it.
		int y = ctrlObjectDate.getY() + ctrlObjectDate.getHeight() + 5;
		ctrlCompanyOrganizationUnit.setLocation(x, y);
		// Both organization controls take the same coordinates and overlap; setVisible below
		// decides which one the user sees.
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlCompanyOrganizationUnit);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		// 最初は部門のみ表示
		ctrlCompanyOrganizationUnit.setVisible(false);
		ctrlDepartmentOrganizationUnit.setVisible(true);

		// 品目グループ
		pnlItem.setSize(365, ctrlItemLevelChooser.getHeight() + ctrlItemOrganizationReference.getHeight() + 40);
		// Placed from the department control's bounds, so the item group sits at the same y
		// whichever organization control is visible.
		pnlItem.setLocation(10, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 5);
		pnlItem.setLangMessageID("C00077");
		pnlBody.add(pnlItem);

		// 品目体系
		ctrlItemOrganizationReference.setLocation(15, 5);
		pnlItem.add(ctrlItemOrganizationReference);

		// 品目階層
		ctrlItemLevelChooser.setLocation(15, ctrlItemOrganizationReference.getY()
			+ ctrlItemOrganizationReference.getHeight() + 5);
		pnlItem.add(ctrlItemLevelChooser);

		// コース
		ctrlBookSelector.setLocation(10, pnlItem.getY() + pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookSelector);

		// 通貨種別
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 5, pnlItem.getY()
			+ pnlItem.getHeight() + 5);
		pnlBody.add(ctrlBookCurrencySelector);

		// 残高区分
		pnlBlanceDivision.setLangMessageID("C01993");
		pnlBlanceDivision.setSize(110, 75);
		pnlBlanceDivision.setLocation(
			ctrlBookCurrencySelector.getX() + ctrlBookCurrencySelector.getWidth() + 5,
			ctrlBookCurrencySelector.getY());
		pnlBody.add(pnlBlanceDivision);

		// 発生額ラジオボタン
		rdoGenerationAmount.setSelected(true);
		rdoGenerationAmount.setLangMessageID("C01992");
		rdoGenerationAmount.setSize(85, 20);
		// Adding both radio buttons to the one ButtonGroup makes them mutually exclusive, so
		// exactly one amount basis is chosen.
		btngrpBlanceDivision.add(rdoGenerationAmount);
		rdoGenerationAmount.setLocation(15, 5);
		pnlBlanceDivision.add(rdoGenerationAmount);

		// 残高ラジオボタン
		btngrpBlanceDivision.add(rdoBlance);
		rdoBlance.setLangMessageID("C00199");
		rdoBlance.setSize(85, 20);
		rdoBlance.setLocation(15, 30);
		pnlBlanceDivision.add(rdoBlance);

		// 決算期
		cmbTermDivision.setLabelSize(90);
		// The settlement-term combo sits on the date's row, 15 pixels right of the date control's
		// right edge.
		cmbTermDivision.setLocation(ctrlObjectDate.getX() + ctrlObjectDate.getWidth() + 15, ctrlObjectDate.getY());
		pnlBody.add(cmbTermDivision);

		// 管理条件
		ctrlManagementSelectMultiUnit.setLocation(385, 35);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// 伝票状態
		ctrlSlipStateSelector.setLocation(385, ctrlManagementSelectMultiUnit.getY()
			+ ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSlipStateSelector);

		// 決算段階
		ctrlSettlementStageSelector.setLocation(
			ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 5,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlSettlementStageSelector);

		// 通貨選択
		ctrlCurrencySelector.setLocation(
			ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth() + 5,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 5);
		pnlBody.add(ctrlCurrencySelector);
	}

	/**
	 * タブ順番・編集制限
	 */
	@Override
	public void setTabIndex() {

		// Focus numbers start at 1 and rise by one per control: date and term first, then the left
		// column, then the right column, with the two output buttons last. Both organization
		// controls get a number even though only one is visible.
		int tabIndex = 1;

		ctrlObjectDate.setTabControlNo(tabIndex++);
		cmbTermDivision.setTabControlNo(tabIndex++);

		ctrlDepartmentOrganizationUnit.setTabControlNo(tabIndex++);
		ctrlCompanyOrganizationUnit.setTabControlNo(tabIndex++);
		ctrlItemOrganizationReference.setTabControlNo(tabIndex++);
		ctrlItemLevelChooser.setTabControlNo(tabIndex++);
		ctrlBookSelector.setTabControlNo(tabIndex++);
		ctrlBookCurrencySelector.setTabControlNo(tabIndex++);
		rdoGenerationAmount.setTabControlNo(tabIndex++);
		rdoBlance.setTabControlNo(tabIndex++);

		ctrlManagementSelectMultiUnit.setTabControlNo(tabIndex++);
		ctrlSlipStateSelector.setTabControlNo(tabIndex++);
		ctrlSettlementStageSelector.setTabControlNo(tabIndex++);
		ctrlCurrencySelector.setTabControlNo(tabIndex++);

		btnPreview.setTabControlNo(tabIndex++);
		btnExcel.setTabControlNo(tabIndex++);
	}
}
