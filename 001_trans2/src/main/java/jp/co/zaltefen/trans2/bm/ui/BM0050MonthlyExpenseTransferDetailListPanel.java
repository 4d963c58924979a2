/*
 * Defines the monthly expense detail list screen, with Preview (F7) and Excel (F9) buttons in the
 * header and a target month plus department, vessel and oil type range inputs stacked in the body.
 * initComponents creates every component, allocateComponents positions and adds them, and
 * setTabIndex sets the tab order. The last two use the fields created by initComponents, so it has
 * to run first.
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
 * 月次経費明細帳
 */
public class BM0050MonthlyExpenseTransferDetailListPanel extends TMainPanel {

	/** プレビュー **/
	public TImageButton btnPreview;

	/** Excel出力 **/
	public TImageButton btnExcel;

	/** 対象年月 */
	public TSlipDate ctrlSlipDate;

	/** 部門参照範囲 **/
	public TDepartmentReferenceRangeUnit ctrlDepartmentReferenceRangeUnit;

	/** 船参照範囲 **/
	public TVesselReferenceRangeUnit ctrlVesselReferenceRangeUnit;

	/** 油種参照範囲 **/
	public BMOilTypeReferenceRangeUnit ctrlOilTypeReferenceRangeUnit;

	@Override
	public void initComponents() {

		// Both header buttons are built here and given their labels, shortcut keys and positions
		// later in allocateComponents.
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
	
		ctrlSlipDate = new TSlipDate(2); 
		ctrlDepartmentReferenceRangeUnit = new TDepartmentReferenceRangeUnit(true, true);
		ctrlVesselReferenceRangeUnit = new TVesselReferenceRangeUnit(true, true);
		ctrlOilTypeReferenceRangeUnit = new BMOilTypeReferenceRangeUnit(true, true);  
		
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		// ヘッダー部=============================================
		int x = 30;
		int y = 10;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, y);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnPreview);

		// The Excel button is placed 5 pixels to the right of the preview button, using the
		// preview button's actual width.
		x += btnPreview.getWidth() + 5;

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, y);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		pnlHeader.add(btnExcel);
		
		// ボディ部=============================================
		pnlBody.setLayout(null);

		// With a null layout, each body control is placed at absolute coordinates, and y grows by
		// the previous control's height plus 10; a target month control of height h at y = 20 puts
		// the department range at 30 + h.
		x = 40;
		y = 20;
		
		// 対象年月
		ctrlSlipDate.setLangMessageID("CBM0129"); // 対象年月
		ctrlSlipDate.setLocation(x, y);
		pnlBody.add(ctrlSlipDate);
		y += ctrlSlipDate.getHeight() + 10;
		
		// 部門
		ctrlDepartmentReferenceRangeUnit.setLocation(x, y);
		pnlBody.add(ctrlDepartmentReferenceRangeUnit);
		y += ctrlDepartmentReferenceRangeUnit.getHeight() + 10;
		pnlBody.add(ctrlDepartmentReferenceRangeUnit);
		
		// 船
		ctrlVesselReferenceRangeUnit.setLocation(x, y);
		pnlBody.add(ctrlVesselReferenceRangeUnit);
		y += ctrlVesselReferenceRangeUnit.getHeight() + 10;
		pnlBody.add(ctrlVesselReferenceRangeUnit);        
		// Turns off company code verification on both ends of the vessel range.
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.setVerifyCompanyCode(false);
		ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceTo.setVerifyCompanyCode(false);

        // 油種
        ctrlOilTypeReferenceRangeUnit.setLocation(x, y);
        // The oil type range is the last body control, so y is not advanced after it.
        pnlBody.add(ctrlOilTypeReferenceRangeUnit);
        pnlBody.add(ctrlOilTypeReferenceRangeUnit);

	}

	/**
	 * タブオーダー配置
	 */
	public void setTabIndex() {
		// Tab numbers start at 1, run down the inputs from top to bottom, and end with the two
		// buttons.
		int i = 1;

		ctrlSlipDate.setTabControlNo(i++);
		ctrlDepartmentReferenceRangeUnit.setTabControlNo(i++);
		ctrlVesselReferenceRangeUnit.setTabControlNo(i++);
		ctrlOilTypeReferenceRangeUnit.setTabControlNo(i++);

		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
