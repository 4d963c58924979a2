/*
 * Shows the management unit master list by passing its range field, table, six column labels and
 * widths to FaMasterListPanel.initComponents, and sends each top button to one controller method.
 * The labels follow SC order, so SC ordinals are the table's column indexes.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReferenceRange;

/**
 * 固定資産 管理単位マスター パネル
 */
public class MF0050AssetGroupMasterPanel extends FaMasterListPanel {

	/** Panelコントローラ */
	protected MF0050AssetGroupMasterPanelCtrl ctrl;

	/** ボタン */
	public TImageButton btnExcel;

	/** 管理単位参照範囲 */
	public TFaAssetGroupReferenceRange assetGroupRangeField;

	/** スプレッドシート */
	public TTable ssFaAssetGroup;

	/**
	 * カラムインデックス
	 */
	public enum SC {
		/** 管理単位コード */
		assetGrpCode,
		/** 名称 */
		assetGrpName,
		/** 略称 */
		assetGrpNames,
		/** カナ */
		assetGrpNamek,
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
	public MF0050AssetGroupMasterPanel(MF0050AssetGroupMasterPanelCtrl ctrl) {
		// ctrl is set first; the range field and table must exist before initComponents, which
		// places them.
		this.ctrl = ctrl;
		assetGroupRangeField = new TFaAssetGroupReferenceRange();
		ssFaAssetGroup = new TTable();
		String[] columnLabelMessageIDs = new String[] {
			getWord("C03920"), // 管理単位コード
			getWord("C03943"), // 名称
			getWord("C03921"), // 略称
			getWord("C03922"), // カナ
			getWord("C00055"), // 適用開始日付
			getWord("C00261"), // 適用終了日付
		};
		// Six widths, one for each label, in the same order.
		int[] columnWidths = new int[] { 10, 24, 12, 12, 8, 8 };
		// The returned list-output button is kept as btnExcel so that clicked can recognise it; it
		// must be set before the first click.
		btnExcel = initComponents(assetGroupRangeField, ssFaAssetGroup, columnLabelMessageIDs, columnWidths);
		super.initPanel();
	}

	@Override
	protected void clicked(TImageButton btn) {
		// Reference comparisons against the button fields decide which controller call runs.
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
			// The list-output button leads to btnExcel_Click.
			ctrl.btnExcel_Click();
		}
	}
}
