/*
 * Builds the input screen for the vessel by oil type fuel inventory report. The header holds a
 * preview button on F7 and an Excel button on F9. The body holds a two-date slip range, a vessel
 * range unit and an oil type range unit, placed by absolute coordinates. allocateComponents
 * positions the controls that initComponents creates, so it needs that method to run first, and
 * setTabIndex numbers the controls once they are placed.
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
 * 船舶別油種別燃料棚卸集計表画面のパネル
 */
public class BM0060VesselFuelInventoryTablePanel extends TMainPanel {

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
		// x moves past the preview button's width plus a 5-pixel gap, so the Excel button sits to
		// its right at the same top of 10.
		x = x + btnPreview.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);

		// With no layout manager, the setLocation calls below alone decide where each body control
		// appears.
		pnlBody.setLayout(null);

		x = 40;
		int y = 10;

		ctrlSlipDateRange.dateFrom.setLangMessageID("C01255");
		ctrlSlipDateRange.setLocation(x, y);
		pnlBody.add(ctrlSlipDateRange);

		// Adds the range's own Y as well as its height: y = 10 + 10 + height, so the vessel unit
		// starts 20 pixels plus the range height from the top.
		y = y + ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight();

		ctrlVesselReferenceRangeUnit.setLocation(x, y);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		// 表示コード
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.setVerifyCompanyCode(false);
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceTo.setVerifyCompanyCode(false);

		// The oil type unit goes 10 pixels below the vessel unit's bottom edge, so its position
		// depends on the vessel unit's height.
		ctrlOilTypeReferenceRangeUnit.setLocation(x, (ctrlVesselReferenceRangeUnit.getY()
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

		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlVesselReferenceRangeUnit.setTabControlNo(i++);
		ctrlOilTypeReferenceRangeUnit.setTabControlNo(i++);

		// ボタン
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
