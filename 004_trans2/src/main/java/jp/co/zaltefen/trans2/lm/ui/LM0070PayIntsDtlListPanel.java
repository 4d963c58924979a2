/*
 * Lays out the LM0070 payment and interest detail list screen. The header holds preview (F7) and
 * Excel (F9) buttons. The body holds the target month, currency, management selections and
 * contract type. The body controls are stacked in one column, each placed 10 pixels below the
 * bottom of the one above, so a control's height must already be set when the next one is
 * positioned. Tab order starts at the header buttons and then follows the body from top to bottom.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TContractTypeSelector;
import jp.co.zaltefen.trans2.lm.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * (LM0070)支払・利息明細表
 */
public class LM0070PayIntsDtlListPanel extends TMainPanel {

	/** プレビュー ボタン */
	public TButton btnPreview;

	/** Excel ボタン */
	public TButton btnExcel;

	/** 対象年月 */
	public TSlipDate ctrlObjectYM;

	/** 管理# */
	public TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	/** 通貨 */
	public TCurrencySelector ctrlCurrencySelector;

	/** 契約種別 */
	public TContractTypeSelector ctrlContractTypeSelector;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public LM0070PayIntsDtlListPanel(Company company) {
		super(company);
	}

	/**
	 * 初期化処理
	 */
	@Override
	public void initComponents() {
		btnExcel = new TImageButton(IconType.EXCEL);
		btnPreview = new TImageButton(IconType.PREVIEW);
		ctrlObjectYM = new TSlipDate(2);
		ctrlCurrencySelector = new TCurrencySelector();
		ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
		ctrlContractTypeSelector = new TContractTypeSelector();
	}

	/**
	 * レイアウト調整
	 */
	@Override
	public void allocateComponents() {

		// Same header arrangement as LM0060: Excel starts at x = 30 + preview width + 5, at y =
		// 10.
		int x = 30;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// Excelボタン
		x += btnPreview.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		pnlBody.setLayout(null);

		// 対象年月
		ctrlObjectYM.setLangMessageID("C00606");
		ctrlObjectYM.setLabelSize(80);
		ctrlObjectYM.setLocation(10, 20);
		pnlBody.add(ctrlObjectYM);

		// 通貨コード
		ctrlCurrencySelector.setLocation(40, ctrlObjectYM.getY() + ctrlObjectYM.getHeight() + 10);
		pnlBody.add(ctrlCurrencySelector);

		// 管理#
		ctrlManagementSelectMultiUnit.setLocation(40,
			ctrlCurrencySelector.getY() + ctrlCurrencySelector.getHeight() + 10);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// 契約種別
		ctrlContractTypeSelector.setLocation(40,
			ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 10);
		pnlBody.add(ctrlContractTypeSelector);

	}

	/**
	 * Tab順設定
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		// Unlike LM0060, the header buttons take tab numbers 1 and 2, ahead of the body controls.
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
		ctrlObjectYM.setTabControlNo(i++);
		ctrlCurrencySelector.setTabControlNo(i++);
		ctrlManagementSelectMultiUnit.setTabControlNo(i++);
		ctrlContractTypeSelector.setTabControlNo(i++);
	}
}
