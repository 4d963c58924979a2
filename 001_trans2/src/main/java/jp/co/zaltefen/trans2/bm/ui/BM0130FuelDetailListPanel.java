/*
 * Builds the fuel detail list screen: an Excel button in the header, and a body holding a
 * slip-date range, vessel and oil-type range selectors, and two titled frames that each hold one
 * checkbox. initComponents creates the controls, allocateComponents positions them with absolute
 * coordinates, and setTabIndex numbers them for keyboard navigation. allocateComponents and
 * setTabIndex work on the objects created in initComponents, so initComponents must run first. The
 * fields are public because the controller reads their values and attaches listeners to them
 * directly.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 燃料詳細リスト画面のパネル
 */
public class BM0130FuelDetailListPanel extends TMainPanel {

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** EXCELボタン */
	public TImageButton btnExcel;

	/** 伝票日付範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 船舶参照範囲選択 */
	public TVesselReferenceRangeUnit ctrlVesselReferenceRangeUnit;

	/** 油種参照範囲選択 */
	public BMOilTypeReferenceRangeUnit ctrlOilTypeReferenceRangeUnit;

	/** フレーム */
	public TTitlePanel pnlFuelStatus;

	/** 請求確認チェックボックス */
	public TCheckBox chkPayOffConfirm;

	/** フレーム2 */
	public TTitlePanel pnlStockStatus;

	/** 搭載オイル出力チェックボックス */
	public TCheckBox chkStockOutput;

	/**
	 * コンストラクタ
	 */
	public BM0130FuelDetailListPanel() {
		super();
	}

	/**
	 * コンポーネントを初期化する
	 */
	@Override
	public void initComponents() {
		// The Excel button is the only header control created here; allocateComponents configures
		// it and places it on the header.
		btnExcel = new TImageButton(IconType.EXCEL);
		
		// Slip Date
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlVesselReferenceRangeUnit = new TVesselReferenceRangeUnit(true, true);
		ctrlOilTypeReferenceRangeUnit = new BMOilTypeReferenceRangeUnit(true, true);
		
		pnlFuelStatus = new TTitlePanel();
		chkPayOffConfirm = new TCheckBox();
		pnlStockStatus = new TTitlePanel();
		chkStockOutput = new TCheckBox();
		
	}

	/**
	 * クラス内の全てのコンポーネントを配置する
	 */
	@Override
	public void allocateComponents() {
		// 条件項目
		int x = 30;
		
		// The horizontal position is 30 plus the button's current width plus a 5-pixel gap, read
		// before setSize is applied below.
		x += (btnExcel.getWidth() + 5);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);
		
		// With a null layout, every body control needs an explicit location and size, or it does
		// not appear where intended.
		pnlBody.setLayout(null);
		
		ctrlSlipDateRange.dateFrom.setLangMessageID("C01255"); //date
		ctrlSlipDateRange.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateRange);
		
		//Vessel Range Selector
		ctrlVesselReferenceRangeUnit.setLocation(40, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 10);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		// Company code verification is switched off on both the From and To vessel fields.
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.setVerifyCompanyCode(false);
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceTo.setVerifyCompanyCode(false);
		
		//OIL Type Range Selector
		ctrlOilTypeReferenceRangeUnit.setLocation(40, ctrlVesselReferenceRangeUnit.getY() + ctrlVesselReferenceRangeUnit.getHeight() + 10);
		pnlBody.add(ctrlOilTypeReferenceRangeUnit);
		
		pnlFuelStatus.setLangMessageID("C02829"); //Fuel Status
		pnlFuelStatus.setSize(150, 50);
		// Each row's y is the previous control's y plus its height plus 10, so rows stay stacked
		// if a control's height changes.
		pnlFuelStatus.setLocation(40, ctrlOilTypeReferenceRangeUnit.getY() + ctrlOilTypeReferenceRangeUnit.getHeight() + 10);
		pnlBody.add(pnlFuelStatus);
		
		chkPayOffConfirm.setSize(130, 20); 
		chkPayOffConfirm.setLangMessageID("CBM0193"); //Pay Off Confirmed
		// Checkbox coordinates are relative to the enclosing frame, not to the body.
		chkPayOffConfirm.setLocation(20, 5);
		pnlFuelStatus.add(chkPayOffConfirm);
		
		pnlStockStatus.setLangMessageID("CBM0202"); //Stock Output
		pnlStockStatus.setSize(120, 50);
		// The stock frame sits on the same row as the fuel frame, at x = 150 + 60 = 210, which
		// leaves a 20-pixel gap after the fuel frame ends at 40 + 150 = 190.
		pnlStockStatus.setLocation(pnlFuelStatus.getWidth()+ 60, ctrlOilTypeReferenceRangeUnit.getY() + ctrlOilTypeReferenceRangeUnit.getHeight() + 10);
		pnlBody.add(pnlStockStatus);
		
		chkStockOutput.setSize(130, 20); 
		chkStockOutput.setLangMessageID("C00266");
		chkStockOutput.setLocation(20, 5);
		pnlStockStatus.add(chkStockOutput);
		
		
	}

	/**
	 * 各コンポーネントのタブインデックス順を設定する
	 */
	@Override
	public void setTabIndex() {

		// Tab numbers start at 1 and follow the on-screen order from top to bottom, with the Excel
		// button last.
		int i = 1;
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlVesselReferenceRangeUnit.setTabControlNo(i++);
		ctrlOilTypeReferenceRangeUnit.setTabControlNo(i++);
		chkPayOffConfirm.setTabControlNo(i++);
		chkStockOutput.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}
}
