/*
 * Lays out the individual account transfer screen: Search, Preview and Excel image buttons across
 * the header with F1, F7 and F9 shortcuts, and in the body a fixed-size employee statement table
 * beside a titled employee reference field. The controls are public fields that the controller
 * reads and wires directly.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeeStatementWillTransferTable;

public class AP0200IndividualAccountTrsferPanel extends TMainPanel {

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** EXCELボタン */
	public TImageButton btnExcel;

	/** 社員一覧 */
	public TEmployeeStatementWillTransferTable ctrlEmployee;

	/** 従業員CTRL */
	public TEmployeeReference ctrlEmp;

	@Override
	public void initComponents() {
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlEmployee = new TEmployeeStatementWillTransferTable();
		ctrlEmp = new TEmployeeReference();
	}

	@Override
	public void allocateComponents() {

		// Buttons go left to right from x = 30; after each one x advances by its width, read back
		// with getWidth(), plus a 5 pixel gap.
		int x = 30;

		// 検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x += btnSearch.getWidth() + 5;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 120);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// EXCELボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 120);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 社員一覧
		ctrlEmployee.setMaximumSize(new Dimension(400, 600));
		ctrlEmployee.setMinimumSize(new Dimension(400, 600));
		ctrlEmployee.setPreferredSize(new Dimension(400, 600));
		pnlBody.add(ctrlEmployee);
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.gridx = 1;
		gc.weightx = 0;
		gc.weighty = 1;
		gc.insets = new Insets(5, 30, 10, 10);
		// The table is added again, now with constraints; Container.add removes a component
		// already in the same parent first, so it appears once, placed by this gc.
		pnlBody.add(ctrlEmployee, gc);

		ctrlEmp.setBorder(TBorderFactory.createTitledBorder(getWord("C11837")));
		gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		// The table's weightx is 0, so extra horizontal space in the body goes to the employee
		// reference.
		gc.weightx = 3;
		pnlBody.add(ctrlEmp, gc);

	}

	@Override
	public void setTabIndex() {

		// Focus order is the table, the employee field, then the three buttons, numbered 1 to 5.
		int i = 1;
		ctrlEmployee.setTabControlNo(i++);
		ctrlEmp.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
