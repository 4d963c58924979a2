/*
 * Builds the input screen for the per-vessel fuel consumption result report. The header holds a
 * preview button on F7 and an Excel button on F9. The body holds a two-date slip range, a vessel
 * range unit and an oil type range unit, laid out by absolute coordinates. allocateComponents
 * places the controls that initComponents creates, and setTabIndex numbers them afterwards.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 船舶別燃料消費実績集計画面のパネル
 */
public class BM0070FuelConsumeResultPanel extends TMainPanel {

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** （ＥＸＣＥＬ）ボタン */
	public TImageButton btnExcel;

	/** 日付範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 船舶範囲 ユニット */
	public TVesselReferenceRangeUnit ctrlVesselReferenceRangeUnit;

	/** 油種範囲 ユニット */
	public BMOilTypeReferenceRangeUnit ctrlOilTypeReferenceRangeUnit;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {

		// ボタン
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// 日付範囲
		ctrlSlipDateRange = new TSlipDateRange(2);

		// 船舶
		ctrlVesselReferenceRangeUnit = new TVesselReferenceRangeUnit(true, true);

		// 油種
		ctrlOilTypeReferenceRangeUnit = new BMOilTypeReferenceRangeUnit(true, true);
	}

	/**
	 * コンポーネント配置.<br>
	 * <br>
	 * {@link #initComponents()}メソッドのあとにコールされる.<br>
	 */
	public void allocateComponents() {

		int x = 30;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnPreview);
		// The Excel button starts 5 pixels right of the preview button's right edge, at the same
		// top of 10.
		x = x + btnPreview.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);

		// Without a layout manager, only the setLocation calls below position the body controls.
		pnlBody.setLayout(null);

		// 対象期間
		ctrlSlipDateRange.dateFrom.setLangMessageID("C01255");
		// The date range sits at (40, 10). The vessel unit goes 10 pixels below the range's bottom
		// and the oil type unit 10 pixels below the vessel unit's, so each position depends on the
		// height of the control above it.
		ctrlSlipDateRange.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateRange);

		// 船舶
		ctrlVesselReferenceRangeUnit.setLocation(40, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		// 表示コード
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.setVerifyCompanyCode(false);
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceTo.setVerifyCompanyCode(false);

		// 油種
		ctrlOilTypeReferenceRangeUnit.setLocation(40, (ctrlVesselReferenceRangeUnit.getY()
			+ ctrlVesselReferenceRangeUnit.getHeight() + 10));
		pnlBody.add(ctrlOilTypeReferenceRangeUnit);
		pnlBody.add(ctrlOilTypeReferenceRangeUnit);

	}

	/**
	 * タブ順の設定。<br>
	 * すべてのコンポーネント配置および各種設定が終わった位にコールされる。<br>
	 */
	public void setTabIndex() {

		// Tab numbers run 1 to 5: date range, vessel unit, oil type unit, preview, Excel.
		int i = 1;

		// 対象期間
		ctrlSlipDateRange.setTabControlNo(i++);

		ctrlVesselReferenceRangeUnit.setTabControlNo(i++);
		ctrlOilTypeReferenceRangeUnit.setTabControlNo(i++);

		// ボタン
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
