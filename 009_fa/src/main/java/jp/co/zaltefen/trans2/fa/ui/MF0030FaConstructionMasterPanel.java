/*
 * Shows the construction master list by handing its range field, table, six column labels and
 * widths to FaMasterListPanel.initComponents, and routes each top button to one controller method.
 * The labels follow the order of SC, so SC ordinals match the table's columns.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConstructionReferenceRange;

/**
 * 固定資産 構成マスター パネル
 */
public class MF0030FaConstructionMasterPanel extends FaMasterListPanel {

	/** Panelコントローラ */
	protected MF0030FaConstructionMasterPanelCtrl ctrl;

	/** ボタン */
	public TImageButton btnExcel;

	/** 構成参照範囲 */
	public TFaConstructionReferenceRange consRangeField;

	/** スプレッドシート */
	public TTable ssFaCons;

	/**
	 * カラムインデックス
	 */
	public enum SC {
		/** 構成コード */
		consCode,
		/** 構成名 */
		consName,
		/** 略称 */
		consNames,
		/** カナ */
		consNamek,
		/** 適用開始日付 */
		dateFrom,
		/** 適用終了日付 */
		dateTo;
	}

	/**
	 * コンストラクター
	 * 
	 * @param ctrl Panelコントローラ
	 */
	public MF0030FaConstructionMasterPanel(MF0030FaConstructionMasterPanelCtrl ctrl) {
		// ctrl is set first and the range field and table exist before initComponents, which
		// places them.
		this.ctrl = ctrl;
		consRangeField = new TFaConstructionReferenceRange();
		ssFaCons = new TTable();
		String[] columnLabelMessageIDs = new String[] {
			getWord("C03938"), // 構成コード
			getWord("C04203"), // 構成名
			getWord("C03939"), // 略称
			getWord("C03940"), // カナ
			getWord("C00055"), // 適用開始日付
			getWord("C00261"), // 適用終了日付
		};
		// Six widths, one for each label, in the same order.
		int[] columnWidths = new int[] { 10, 24, 12, 12, 8, 8 };
		// btnExcel holds the returned list-output button; clicked compares the pressed button with
		// it, so it must be set before any click.
		btnExcel = initComponents(consRangeField, ssFaCons, columnLabelMessageIDs, columnWidths);
		super.initPanel();
	}

	@Override
	protected void clicked(TImageButton btn) {
		// The comparisons use reference equality against the button fields filled during
		// construction.
		if (btn == btnNew) {
			ctrl.btnNew_Click();
		} else if (btn == btnSearch) {
			ctrl.btnSearch_Click();
		} else if (btn == btnEdit) {
			ctrl.btnEdit_Click();
		} else if (btn == btnCopy) {
			ctrl.btnCopy_Click();
		} else if (btn == btnDelete) {
			ctrl.btnDelete_Click();
		} else if (btn == btnExcel) {
			// The list-output button leads to btnExcel_Click on this controller.
			ctrl.btnExcel_Click();
		}
	}
}
