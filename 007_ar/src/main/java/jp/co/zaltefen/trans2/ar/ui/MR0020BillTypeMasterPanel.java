/*
 * Builds the bill type master screen. initComponents creates the controls, allocateComponents
 * places the header buttons, search box and list, and setTabIndex numbers the focus order. Both
 * later steps use fields made in initComponents, so it has to run first. The body stacks a
 * fixed-height search area above a table that takes the spare space.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.ar.model.ui.TBillTypeReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 請求書形式マスタ: search range and list of the bill types, with new / modify / copy / delete /
 * Excel buttons.
 */
public class MR0020BillTypeMasterPanel extends TMainPanel {

	/** 列の種類 (the order of MR0020BillTypeMasterPanelCtrl.getRowData) */
	public static enum SC {
		/** コード */
		code,
		/** 名称 */
		name,
		/** 略称 */
		names,
		/** 形式 */
		format,
		/** 明細行数 */
		detailCount,
		/** 開始日 */
		dateFrom,
		/** 終了日 */
		dateTo
	}

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 修正ボタン */
	public TImageButton btnModify;

	/** コピーボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** エクセルボタン */
	public TImageButton btnListOutput;

	/** 検索条件パネル */
	public TPanel pnlSearchCondition;

	/** 開始ラベル */
	public TLabel lblBegin;

	/** 終了ラベル */
	public TLabel lblEnd;

	/** 請求書形式範囲 */
	public TBillTypeReferenceRange ctrlRange;

	/** 有効期間切れを出力 */
	public TCheckBox chkOutputTermEnd;

	/** 一覧 */
	public TTable tbl;

	/**
	 * Only constructs the controls; nothing is captioned, sized or added to a container until
	 * allocateComponents runs.
	 */
	@Override
	public void initComponents() {
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnListOutput = new TImageButton(IconType.EXCEL);
		pnlSearchCondition = new TPanel();
		lblBegin = new TLabel();
		lblEnd = new TLabel();
		ctrlRange = new TBillTypeReferenceRange();
		chkOutputTermEnd = new TCheckBox();
		tbl = new TTable();
	}

	@Override
	public void allocateComponents() {
		int x = 30;
		// Each call places a button at the x the previous call returned, so the order of these
		// lines fixes the left-to-right order of the header buttons.
		x = addButton(btnNew, "C00303", KeyEvent.VK_F1, x, 110);
		x = addButton(btnSearch, "C00155", KeyEvent.VK_F2, x, 110);
		x = addButton(btnModify, "C00481", KeyEvent.VK_F3, x, 110);
		tbl.addSpreadSheetSelectChange(btnModify);
		x = addButton(btnCopy, "C00459", KeyEvent.VK_F4, x, 110);
		x = addButton(btnDelete, "C01544", KeyEvent.VK_F5, x, 110);
		addButton(btnListOutput, "C01545", KeyEvent.VK_F6, x, 130);

		// 検索条件
		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// Sizes the panel to a height of 115; the zero width is stretched by the HORIZONTAL fill
		// below.
		TGuiUtil.setComponentSize(pnlBodyTop, new Dimension(0, 115));
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setLangMessageID("C01060");
		pnlSearchCondition.setLocation(30, 10);
		// At y 10 with height 100 the box ends at 110, inside the 115-high top panel.
		pnlSearchCondition.setSize(450, 100);
		pnlBodyTop.add(pnlSearchCondition);

		lblBegin.setLangMessageID("C01013");
		lblBegin.setLocation(30, 20);
		lblBegin.setSize(30, 20);
		pnlSearchCondition.add(lblBegin);

		lblEnd.setLangMessageID("C00260");
		lblEnd.setLocation(30, 40);
		lblEnd.setSize(30, 20);
		pnlSearchCondition.add(lblEnd);

		// The range starts at x 70, 10 pixels right of the labels, which start at 30 and are 30
		// wide.
		ctrlRange.setLocation(70, 20);
		pnlSearchCondition.add(ctrlRange);

		chkOutputTermEnd.setLangMessageID("C11089");
		chkOutputTermEnd.setLocation(70, 70);
		chkOutputTermEnd.setSize(200, 20);
		pnlSearchCondition.add(chkOutputTermEnd);

		// 一覧
		TPanel pnlBodyBottom = new TPanel();
		pnlBodyBottom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// gridy 1 puts this panel under the search area, and weighty 1 gives it all extra height
		// because the top panel has no weight.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyBottom, gc);

		GridBagConstraints gcTable = new GridBagConstraints();
		gcTable.weightx = 1;
		gcTable.weighty = 1;
		gcTable.fill = GridBagConstraints.BOTH;
		// The 30-pixel side insets line the table up with the x of 30 used by the first button and
		// the search box.
		gcTable.insets = new Insets(10, 30, 10, 30);
		pnlBodyBottom.add(tbl, gcTable);

		// Columns are added in SC declaration order; change SC and these lines together so both
		// keep the same order.
		tbl.addColumn(SC.code, "C10092", 100);
		tbl.addColumn(SC.name, "C10096", 200);
		tbl.addColumn(SC.names, "C10095", 150);
		tbl.addColumn(SC.format, "C10097", 200);
		tbl.addColumn(SC.detailCount, "C11556", 80, SwingConstants.RIGHT);
		tbl.addColumn(SC.dateFrom, "C00055", 90, SwingConstants.CENTER);
		tbl.addColumn(SC.dateTo, "C00261", 90, SwingConstants.CENTER);
	}

	/**
	 * Places one header button.
	 * 
	 * @return the x of the next button
	 */
	protected int addButton(TImageButton btn, String word, int key, int x, int width) {
		btn.setLangMessageID(word);
		btn.setShortcutKey(key);
		btn.setSize(25, width);
		btn.setLocation(x, 10);
		pnlHeader.add(btn);
		// Leaves a 5-pixel gap after the button just placed.
		return x + btn.getWidth() + 5;
	}

	@Override
	public void setTabIndex() {
		// Focus runs from the search controls to the table and then across the header buttons; i++
		// numbers them 0 to 8 in line order, so a new control needs its line where it should fall.
		int i = 0;
		ctrlRange.setTabControlNo(i++);
		chkOutputTermEnd.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnListOutput.setTabControlNo(i++);
	}
}
