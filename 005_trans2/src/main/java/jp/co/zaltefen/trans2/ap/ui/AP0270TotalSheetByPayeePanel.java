/*
 * Lays out the payee total sheet screen: three image buttons in the header and one payment control
 * table in the body. initComponents creates the components, allocateComponents positions them and
 * setTabIndex orders them, and AP0270TotalSheetByPayeePanelCtrl reads the public fields directly
 * to attach listeners and query the table.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 支払先別集計表 パネル
 */
public class AP0270TotalSheetByPayeePanel extends TMainPanel {

	/** 抽出ボタン */
	public TImageButton btnSearch;

	/** プレビュボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** 支払伝票インプット（支払先指定）テーブル */
	public TPaymentControlTable ssJournal;

	@Override
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ssJournal = new TPaymentControlTable();
	}

	@Override
	public void allocateComponents() {

		// x tracks the left edge of the next header button; each step adds the previous button's
		// width, so the buttons sit side by side starting at x = 30.
		int x = 30;
		// 抽出ボタン
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155"); // 抽出
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// プレビューボタン
		x += btnSearch.getWidth() + 5; // 次は5px間隔空ける
		btnPreview.setSize(25, 130);
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// Excelボタン
		x += btnPreview.getWidth() + 5; // 次は5px間隔空ける
		btnExcel.setSize(25, 130);
		btnExcel.setLangMessageID("C01545"); // EXCEL
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 支払伝票インプット（支払先指定）テーブル
		TGuiUtil.setComponentSize(ssJournal, new Dimension(400, 600));
		// gc is the inherited constraints field; assigning a new instance keeps earlier settings
		// out of this placement.
		gc = new GridBagConstraints();
		// Vertical fill with full weights lets the table grow in height with the body while its
		// width stays at the size set above, pinned to the top left.
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(10, 30, 10, 10);

		pnlBody.add(ssJournal, gc);
	}

	@Override
	public void setTabIndex() {

		// Tab numbers start at 1 and follow the header order, with the table last.
		int i = 1;

		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
		ssJournal.setTabControlNo(i++);
	}

}
