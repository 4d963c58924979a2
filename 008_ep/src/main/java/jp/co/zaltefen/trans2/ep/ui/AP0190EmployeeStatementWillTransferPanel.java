/*
 * Lays out the employee transfer schedule screen: search, preview and Excel buttons in a row in
 * the header, and the schedule table in the body. The fields are public so a controller can attach
 * listeners and fill the table.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeeStatementWillTransferTable;

/**
 * 社員送金予定明細画面
 */
public class AP0190EmployeeStatementWillTransferPanel extends TMainPanel {

	/* データ検索ボタン */
	public TImageButton btnSearch;

	/* プレビューボタン */
	public TImageButton btnPreview;

	/* エクセルボタン */
	public TImageButton btnExcel;

	/* 社員振込みテーブル設定 */
	public TEmployeeStatementWillTransferTable ctrlEmployee;

	@Override
	public void initComponents() {
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlEmployee = new TEmployeeStatementWillTransferTable();
	}

	@Override
	public void allocateComponents() {

		// Buttons go left to right at y = 10, starting at x = 30. Each next x is the previous
		// button's width plus 5 pixels.
		int buttonX = 30;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setSize(25, 120);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(buttonX, 10);
		pnlHeader.add(btnSearch);

		buttonX = buttonX + btnSearch.getWidth() + 5;

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 120);
		btnPreview.setLocation(buttonX, 10);
		pnlHeader.add(btnPreview);

		buttonX = buttonX + btnPreview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 120);
		btnExcel.setLocation(buttonX, 10);
		pnlHeader.add(btnExcel);

		// 出力明細
		ctrlEmployee.setMaximumSize(new Dimension(400, 600));
		ctrlEmployee.setMinimumSize(new Dimension(400, 600));
		ctrlEmployee.setPreferredSize(new Dimension(400, 600));
		pnlBody.add(ctrlEmployee);

		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// gridy 1 puts the table in the second grid row of the body.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		pnlBody.add(ctrlEmployee, gc);
	}

	@Override
	public void setTabIndex() {
		// Tab numbers start at 0 and follow the button order; the table gets no tab number here.
		int i = 0;

		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}
}
