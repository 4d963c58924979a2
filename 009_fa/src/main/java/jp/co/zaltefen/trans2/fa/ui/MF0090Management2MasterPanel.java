/*
 * Shows the management 2 master list on the shared master-list layout. Its first four column
 * headings and its range field take the management 2 name from the controller's faControll when
 * the panel is built. Each top button is dispatched by reference to one controller method. The
 * labels follow SC order, so SC ordinals are the table's column indexes.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement2ReferenceRange;

/**
 * 固定資産 管理2マスター パネル
 */
public class MF0090Management2MasterPanel extends FaMasterListPanel {

	/** Panelコントローラ */
	protected MF0090Management2MasterPanelCtrl ctrl;

	/** ボタン */
	public TImageButton btnListOutput;

	/** 管理2参照範囲 */
	public TFaManagement2ReferenceRange knr2RangeField;

	/** スプレッドシート */
	public TTable ssFaKnr2;

	/**
	 * カラムインデックス
	 */
	public enum SC {
		/** コード */
		knr2Code,
		/** 名称 */
		knr2Name,
		/** 略称 */
		knr2Names,
		/** 検索名 */
		knr2Namek,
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
	public MF0090Management2MasterPanel(MF0090Management2MasterPanelCtrl ctrl) {
		// ctrl must be set first, because the range field below and knrName both read
		// ctrl.faControll.
		this.ctrl = ctrl;
		// With no faControll the range field gets an empty name.
		knr2RangeField = new TFaManagement2ReferenceRange(ctrl.faControll == null ? "" : ctrl.faControll.getKNR_NAME_2());
		ssFaKnr2 = new TTable();
		// Each of the first four headings is the management name followed by a word, e.g. a name
		// "Area" gives "Area" plus the code word; with an empty name only the word remains.
		String[] columnLabelMessageIDs = new String[] {
			knrName() + getWord("C00174"), // コード
			knrName() + getWord("C00518"), // 名称
			knrName() + getWord("C00548"), // 略称
			knrName() + getWord("C00160"), // 検索名
			getWord("C00055"), // 適用開始日付
			getWord("C00261"), // 適用終了日付
		};
		int[] columnWidths = new int[] { 10, 24, 12, 12, 8, 8 };
		// The returned output button is stored as btnListOutput, which clicked compares against.
		btnListOutput = initComponents(knr2RangeField, ssFaKnr2, columnLabelMessageIDs, columnWidths);
		super.initPanel();
	}

	@Override
	protected void clicked(TImageButton btn) {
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
		} else if (btn == btnListOutput) {
			// The list-output button leads to btnListOutput_Click.
			ctrl.btnListOutput_Click();
		}
	}

	/**
	 * @return 管理2名称 (固定資産管理情報の設定)
	 */
	protected String knrName() {
		// Returns an empty string when faControll is null, so the heading concatenation never adds
		// "null".
		return ctrl.faControll == null ? "" : ctrl.faControll.getKNR_NAME_2();
	}
}
