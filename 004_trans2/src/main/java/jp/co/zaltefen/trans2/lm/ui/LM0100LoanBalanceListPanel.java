/*
 * Builds the search screen for the loan-balance list: a base date, a loan-number range,
 * management-angle filters, a simulation division and an exchange-rate choice, plus preview and
 * Excel buttons in the header. initComponents creates the controls. allocateComponents stacks them
 * in one column, each placed 10 px below the one before. setTabIndex then numbers them in that
 * same order, with the header buttons last.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitleRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanNoRange;
import jp.co.zaltefen.trans2.lm.model.ui.TSimulationDivisionSelector;

/**
 * 借入残高一覧
 */
public class LM0100LoanBalanceListPanel extends TMainPanel {

	public TButton btnPreview;

	public TImageButton btnExcel;

	public TSlipDate ctrlDate;

	public TLoanNoRange ctrlLoanNoRange;

	public TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	public TSimulationDivisionSelector ctrlSimulationDivision;

	public TTitleRadioPanel pnlExchangeRate;

	@Override
	public void initComponents() {
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlDate = new TSlipDate(2);
		ctrlLoanNoRange = new TLoanNoRange();
		ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
		ctrlSimulationDivision = new TSimulationDivisionSelector();
		pnlExchangeRate = new TTitleRadioPanel();
	}

	@Override
	public void allocateComponents() {

		int x = 30;
		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// The Excel button starts 5 px right of the preview button's actual width.
		x += btnPreview.getWidth() + 5;
		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// Absolute positioning: each body control below the date takes its y from the previous
		// control's y plus its height plus 10, so a change in one control's height moves every
		// control under it.
		pnlBody.setLayout(null);

		// 基準日
		ctrlDate.setLangMessageID("C00606");
		ctrlDate.setLabelSize(80);
		ctrlDate.setLocation(20, 20);
		pnlBody.add(ctrlDate);

		// 借入NO範囲指定
		ctrlLoanNoRange.setLocation(ctrlDate.getX() + 10, ctrlDate.getY() + ctrlDate.getHeight() + 10);
		pnlBody.add(ctrlLoanNoRange);

		// 管理項目切り口
		ctrlManagementSelectMultiUnit.setLocation(ctrlLoanNoRange.getX(), ctrlLoanNoRange.getY()
			+ ctrlLoanNoRange.getHeight() + 10);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// シミュレーション区分
		ctrlSimulationDivision.setLocation(ctrlManagementSelectMultiUnit.getX(), ctrlManagementSelectMultiUnit.getY()
			+ ctrlManagementSelectMultiUnit.getHeight() + 10);
		pnlBody.add(ctrlSimulationDivision);

		// === 換算レート ラジオボタンパネル
		pnlExchangeRate.setLangMessageID("C11316");
		// 初期サイズ
		pnlExchangeRate.setSize(220, 50);
		// 初期座標
		pnlExchangeRate.setLocation(ctrlSimulationDivision.getX(), ctrlSimulationDivision.getY()
			+ ctrlSimulationDivision.getHeight() + 10);
		// ラジオボタン追加
		pnlExchangeRate.addRadioButton("C02815", 100);
		pnlExchangeRate.addRadioButton("C11317", 100);
		pnlBody.add(pnlExchangeRate);
	}

	@Override
	public void setTabIndex() {

		// Numbers run from 1 to 7, following the column from top to bottom, then preview, then
		// Excel.
		int i = 1;

		ctrlDate.setTabControlNo(i++);
		ctrlLoanNoRange.setTabControlNo(i++);
		ctrlManagementSelectMultiUnit.setTabControlNo(i++);
		ctrlSimulationDivision.setTabControlNo(i++);
		pnlExchangeRate.setTabControlNo(i++);

		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}
}
