/*
 * Builds the stock list panel that the BM0080 controller reads through its public fields.
 * initComponents creates the two header buttons, the slip date and the department, vessel and oil
 * type range units. allocateComponents places them and setTabIndex numbers them, so initComponents
 * has to run before either of those.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.bm.model.ui.BMOilTypeReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 燃料在庫受払一覧表画面
 */
public class BM0080StockExchangingListPanel extends TMainPanel {

	public TImageButton btnPreview;

	public TImageButton btnExcel;

	public TSlipDate ctrlSlipDate;

	public TDepartmentReferenceRangeUnit ctrlDepartmentReferenceRangeUnit;

	public TVesselReferenceRangeUnit ctrlVesselReferenceRangeUnit;

	public BMOilTypeReferenceRangeUnit ctrlOilTypeReferenceRangeUnit;

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlSlipDate = new TSlipDate(2);

		// 部門選択
		ctrlDepartmentReferenceRangeUnit = new TDepartmentReferenceRangeUnit(true, true);
		// 船舶選択
		ctrlVesselReferenceRangeUnit = new TVesselReferenceRangeUnit(true, true);
		// 油種選択
		ctrlOilTypeReferenceRangeUnit = new BMOilTypeReferenceRangeUnit(true, true);

	}

	/**
	 * コンポーネント配置.
	 */
	public void allocateComponents() {

		// x is the next button's left edge. After the preview button it moves right by that
		// button's width plus a 5 pixel gap, so the Excel button sits beside it.
		int x = 30;
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnPreview);

		x += btnPreview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);

		// With the null layout, each body control is placed by absolute coordinates at x 40. Each
		// range unit goes 10 pixels below the bottom of the control above it, so the stack depends
		// on each control already having its height.
		pnlBody.setLayout(null);

		// 伝票日付期(最終月)
		ctrlSlipDate.setLangMessageID("CBM0129");
		ctrlSlipDate.setLocation(40, 20);
		pnlBody.add(ctrlSlipDate);

		// 部門（単位）
		ctrlDepartmentReferenceRangeUnit.setLocation(40, ctrlSlipDate.getY() + ctrlSlipDate.getHeight() + 10);
		pnlBody.add(ctrlDepartmentReferenceRangeUnit);
		pnlBody.add(ctrlDepartmentReferenceRangeUnit);

		// 船舶（単位）
		ctrlVesselReferenceRangeUnit.setLocation(40,ctrlDepartmentReferenceRangeUnit.getY()
				+ ctrlDepartmentReferenceRangeUnit.getHeight() + 10);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.setVerifyCompanyCode(false);
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceTo.setVerifyCompanyCode(false);

		// 油種（単位）
		ctrlOilTypeReferenceRangeUnit.setLocation(40, ctrlVesselReferenceRangeUnit.getY()
				+ ctrlVesselReferenceRangeUnit.getHeight() + 10);
		pnlBody.add(ctrlOilTypeReferenceRangeUnit);
		pnlBody.add(ctrlOilTypeReferenceRangeUnit);

	}

	/**
	 * 各コンポーネントのタブインデックスを設定します.<br>
	 * 当メソッドでtabIndexの重複確認をするようにして下さい。
	 */
	public void setTabIndex() {

		// Tab numbers run from 1 to 6: down through the body controls, then preview, then Excel.
		int i = 1;

		ctrlSlipDate.setTabControlNo(i++);
		ctrlDepartmentReferenceRangeUnit.setTabControlNo(i++);
		ctrlVesselReferenceRangeUnit.setTabControlNo(i++);
		ctrlOilTypeReferenceRangeUnit.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}
}
