/*
 * Lays out the main screen for the automatic journal item master: a header with search, edit and
 * Excel buttons, a search-condition strip holding a security category range control, and a result
 * table below it. initComponents creates the controls and defines the table columns in the order
 * of the SC enum. allocateComponents places the header buttons side by side and stacks the strip
 * and the table in pnlBody using GridBag constraints. setTabIndex numbers the range control and
 * the buttons.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 自動仕訳項目マスタ - メイン画面
 */
public class MVS0030AutoSlipItemMasterPanel extends TMainPanel {

	private static final long serialVersionUID = -6170021596968496269L;

	/** ボタン：検索 */
	public TImageButton btnSearch;

	/** ボタン：編集 */
	public TImageButton btnModify;

	/** ボタン：エクセル */
	public TImageButton btnExcel;

	/** 検索条件パネル */
	public TPanel pnlSearchCondition;

	/** 証券種類 */
	public TVsCategoryReferenceRange ctrlCategoryReferenceRange;

	/** 一覧パネル */
	public TPanel pnlBodyBottom;

	/** 一覧 */
	public TTable tbl;

	/** カラム */
	public enum SC {

		/** コード */
		code,

		/** 証券種類名称 */
		name,

		/** 保有目的区分 */
		classificateion,

		/** 適用開始日 */
		strDate,

		/** 適用終了日 */
		endDate,

		/** 実データ */
		entity;
	}

	/**
	 * Adds the columns in SC order. The entity column differs from the five labelled ones: it has
	 * an empty header, width -1, and false where the others pass an alignment.
	 */
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlSearchCondition = new TPanel();
		ctrlCategoryReferenceRange = new TVsCategoryReferenceRange();
		pnlBodyBottom = new TPanel();
		tbl = new TTable();

		tbl.addColumn(SC.code, "\u8a3c\u5238\u7a2e\u985e\u30b3\u30fc\u30c9", 100, JTextField.LEFT);// 証券種類コード
		tbl.addColumn(SC.name, "\u8a3c\u5238\u7a2e\u985e\u540d\u79f0", 180, JTextField.LEFT);// 証券種類名称
		tbl.addColumn(SC.classificateion, "\u4fdd\u6709\u76ee\u7684\u533a\u5206", 170, SwingConstants.CENTER);// 保有目的区分
		tbl.addColumn(SC.strDate, "\u9069\u7528\u958b\u59cb\u65e5", 100, SwingConstants.CENTER);// 適用開始日
		tbl.addColumn(SC.endDate, "\u9069\u7528\u7d42\u4e86\u65e5", 100, SwingConstants.CENTER);// 適用終了日
		tbl.addColumn(SC.entity, "", -1, false);// 実データ
	}

	public void allocateComponents() {
		// x is the left edge of the next header button. It starts at 30 and moves past each
		// button's width plus 5.
		int x = 30;
		{
			// ・ボタン：検索
			btnSearch.setLangMessageID("\u691c\u7d22");// 検索
			btnSearch.setShortcutKey(KeyEvent.VK_F2);
			btnSearch.setSize(25, 110);
			btnSearch.setLocation(x, 10);
			pnlHeader.add(btnSearch);

			x = x + btnSearch.getWidth() + 5;
		}

		{
			// ・ボタン：編集
			btnModify.setLangMessageID("\u7de8\u96c6");// 編集
			btnModify.setShortcutKey(KeyEvent.VK_F3);
			btnModify.setSize(25, 110);
			btnModify.setLocation(x, 10);
			pnlHeader.add(btnModify);

			// The edit button is also passed to the table through addSpreadSheetSelectChange.
			tbl.addSpreadSheetSelectChange(btnModify);

			x = x + btnModify.getWidth() + 5;
		}

		{
			// ・ボタン：エクセル
			btnExcel.setLangMessageID("\u30a8\u30af\u30bb\u30eb");// エクセル
			btnExcel.setShortcutKey(KeyEvent.VK_F6);
			// The Excel button gets 130 instead of 110 as its second size argument, and x is not
			// advanced afterward because no button follows it.
			btnExcel.setSize(25, 130);
			btnExcel.setLocation(x, 10);
			pnlHeader.add(btnExcel);
		}

		{
			TPanel pnlBodyTop = new TPanel();
			pnlBodyTop.setLayout(null);
			// Setting both the minimum and the preferred height to 110 holds the strip's height.
			// The search panel at y 10 with height 100 ends exactly at 110.
			pnlBodyTop.setMinimumSize(new Dimension(0, 110));
			pnlBodyTop.setPreferredSize(new Dimension(0, 110));

			// gc is replaced rather than edited, so the table's constraints below start fresh.
			// This strip has no weights and fills only horizontally.
			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.HORIZONTAL;
			pnlBody.add(pnlBodyTop, gc);

			// ・パネル：検索条件
			pnlSearchCondition.setLayout(null);
			pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder("\u691c\u7d22\u6761\u4ef6"));// 検索条件
			pnlSearchCondition.setLocation(30, 10);
			pnlSearchCondition.setSize(700, 100);
			pnlBodyTop.add(pnlSearchCondition);

			{
				// 証券種類
				ctrlCategoryReferenceRange.setLocation(20, 30);
				pnlSearchCondition.add(ctrlCategoryReferenceRange);
			}
		}

		{
			// ・パネル：一覧
			gc = new GridBagConstraints();
			gc.fill = GridBagConstraints.BOTH;
			gc.gridy = 1;
			gc.weightx = 1;
			gc.weighty = 1;
			// On row 1 with weight 1 in both directions, the table takes all the remaining space.
			// Its left inset of 30 lines it up with the search panel placed at x 30.
			gc.insets = new Insets(10, 30, 10, 30);
			pnlBody.add(tbl, gc);
		}
	}

	/**
	 * Numbering starts at the category range control and then follows the header buttons left to
	 * right; the table gets no number here.
	 */
	public void setTabIndex() {

		int i = 1;
		ctrlCategoryReferenceRange.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
