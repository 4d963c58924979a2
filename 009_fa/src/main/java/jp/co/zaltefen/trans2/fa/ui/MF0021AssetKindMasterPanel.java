package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReferenceRange;

/**
 * 固定資産 資産種類マスター パネル
 */
public class MF0021AssetKindMasterPanel extends FaMasterListPanel {

	/** Panelコントローラ */
	protected MF0021AssetKindMasterPanelCtrl ctrl;

	/** ボタン */
	public TImageButton btnExcel;

	/** 資産種類参照範囲 */
	public TFaAssetKindReferenceRange assetKindRangeField;

	/** スプレッドシート */
	public TTable ssAssetKind;

	/**
	 * カラムインデックス
	 */
	public enum SC {
		/** 資産種類コード */
		assetKindCode,
		/** 資産種類名 */
		assetKindName,
		/** 略称 */
		assetKindNameS,
		/** 検索名 */
		assetKindNameK,
		/** 品目名称1 */
		item1Name,
		/** 品目1必須区分 */
		item1NeedDivision,
		/** 品目名称2 */
		item2Name,
		/** 品目2必須区分 */
		item2NeedDivision,
		/** 品目名称3 */
		item3Name,
		/** 品目3必須区分 */
		item3NeedDivision,
		/** 品目名称4 */
		item4Name,
		/** 品目4必須区分 */
		item4NeedDivision,
		/** 資産区分 */
		assetKind,
		/** 償却資産申告区分 */
		extingAssetDivision,
		/** 減価償却資産区分 */
		extingAssetKind,
		/** 数量区分 */
		amountDivision,
		/** 単位名称 */
		amountUnit,
		/** 形態区分 */
		tgibleIntgibleDivision,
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
	public MF0021AssetKindMasterPanel(MF0021AssetKindMasterPanelCtrl ctrl) {
		this.ctrl = ctrl;
		assetKindRangeField = new TFaAssetKindReferenceRange();
		ssAssetKind = new TTable();
		String[] columnLabelMessageIDs = new String[] {
			getWord("C00654"), // 資産種類コード
			getWord("C03990"), // 資産種類名
			getWord("C01881"), // 略称
			getWord("C01882"), // 検索名
			getWord("C04032"), // 品目名称1
			getWord("C04033"), // 品目1必須区分
			getWord("C04034"), // 品目名称2
			getWord("C04035"), // 品目2必須区分
			getWord("C04036"), // 品目名称3
			getWord("C04037"), // 品目3必須区分
			getWord("C04038"), // 品目名称4
			getWord("C04039"), // 品目4必須区分
			getWord("C04040"), // 資産区分
			getWord("C04041"), // 償却資産申告区分
			getWord("C04042"), // 減価償却資産区分
			getWord("C04043"), // 数量区分
			getWord("C04044"), // 単位名称
			getWord("C04045"), // 形態区分
			getWord("C00055"), // 適用開始日付
			getWord("C00261"), // 適用終了日付
		};
		int[] columnWidths = new int[] { 10, 24, 12, 12, 12, 6, 12, 6, 12, 6, 12, 6, 8, 8, 8, 6, 6, 6, 8, 8 };
		btnExcel = initComponents(assetKindRangeField, ssAssetKind, columnLabelMessageIDs, columnWidths);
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
		} else if (btn == btnExcel) {
			ctrl.btnListOutput_Click();
		}
	}
}
