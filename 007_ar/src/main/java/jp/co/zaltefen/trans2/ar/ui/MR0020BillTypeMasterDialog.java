/*
 * Builds the dialog for entering one bill type record: code, two names, format, detail count and a
 * begin and end date, plus a settle button and a close button. initComponents creates the
 * controls, allocateComponents places them at fixed pixel positions, controlSettings applies input
 * limits and setTabIndex sets the focus order. The constructor runs controlSettings after the
 * TDialog constructor returns, so every field it touches must already be created by then or it
 * fails with a NullPointerException.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

public class MR0020BillTypeMasterDialog extends TDialog {

	public TImageButton btnSettle;

	public TButton btnClose;

	public TLabelField ctrlBillTypeCode;

	public TLabelField ctrlBillTypeName;

	public TLabelField ctrlBillTypeNamek;

	public TLabelField ctrlBillTypeFormat;

	public TLabelNumericField ctrlBillTypeDetailCount;

	public TLabelPopupCalendar dtBeginDate;

	public TLabelPopupCalendar dtEndDate;

	public MR0020BillTypeMasterDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);

		controlSettings();
	}

	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();

		ctrlBillTypeCode = new TLabelField();
		ctrlBillTypeName = new TLabelField();
		ctrlBillTypeNamek = new TLabelField();
		ctrlBillTypeFormat = new TLabelField();
		ctrlBillTypeDetailCount = new TLabelNumericField();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();

	}

	public void allocateComponents() {
		this.setSize(500, 280);

		// Header buttons run left to right from x = 250, each next one at the previous x plus its
		// width plus a 5 pixel gap.
		int x = 250;
		int y = 10;

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);

		x = x + btnSettle.getWidth() + 5;
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		// Marks this button as the one that closes the dialog.
		btnClose.setForClose(true);
		pnlHeader.add(btnClose);


		// With a null layout the setLocation calls below are absolute positions.
		pnlBody.setLayout(null);

		// Body fields stack at x = 50, 25 pixels apart: code at y 5, name 30, namek 55, format 80,
		// detail count 105.
		x = 50;
		y = 5;
		ctrlBillTypeCode.setLabelSize(90);
		ctrlBillTypeCode.setFieldSize(40);
		ctrlBillTypeCode.setLangMessageID("C10092");
		ctrlBillTypeCode.setLocation(x, y);
		pnlBody.add(ctrlBillTypeCode);

		y += 25;
		ctrlBillTypeName.setLabelSize(90);
		ctrlBillTypeName.setFieldSize(160);
		ctrlBillTypeName.setLangMessageID("C10096");
		ctrlBillTypeName.setLocation(x, y);
		pnlBody.add(ctrlBillTypeName);

		y += 25;
		ctrlBillTypeNamek.setLabelSize(90);
		ctrlBillTypeNamek.setFieldSize(260);
		ctrlBillTypeNamek.setLangMessageID("C10095");
		ctrlBillTypeNamek.setLocation(x, y);
		pnlBody.add(ctrlBillTypeNamek);

		y += 25;
		ctrlBillTypeFormat.setLabelSize(90);
		ctrlBillTypeFormat.setFieldSize(160);
		ctrlBillTypeFormat.setLangMessageID("C10097");
		ctrlBillTypeFormat.setLocation(x, y);
		pnlBody.add(ctrlBillTypeFormat);

		y += 25;
		ctrlBillTypeDetailCount.setLabelSize(90);
		ctrlBillTypeDetailCount.setFieldSize(65);
		ctrlBillTypeDetailCount.setLangMessageID("C11556");
		ctrlBillTypeDetailCount.setLocation(x, y);
		pnlBody.add(ctrlBillTypeDetailCount);

		// Date rows move right to x = 75 with a 65 pixel label; 75 + 65 equals the 50 + 90 used
		// above, so both sums come to 140. Begin date sits at y 130 and end date at y 155.
		x = 75;

		y += 25;
		dtBeginDate.setLabelSize(65);
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setLocation(x, y);
		pnlBody.add(dtBeginDate);

		y += 25;
		dtEndDate.setLabelSize(65);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setLocation(x, y);
		pnlBody.add(dtEndDate);

	}

	public void controlSettings() {

		// Code is at most 2 characters, with no spaces and the IME off.
		ctrlBillTypeCode.getField().setAllowedSpace(false);
		ctrlBillTypeCode.setMaxLength(2);
		ctrlBillTypeCode.setImeMode(false);
		ctrlBillTypeName.setMaxLength(20);
		ctrlBillTypeNamek.setMaxLength(40);
		ctrlBillTypeFormat.setMaxLength(20);
		ctrlBillTypeFormat.setImeMode(false);
		// Detail count takes up to 5 digits with 0 as the second limit, and only positive values.
		ctrlBillTypeDetailCount.setMaxLength(5, 0);
		ctrlBillTypeDetailCount.setPositiveOnly();
		// Both pickers are bounded to 1900-01-01 through 2099-12-31; nothing here checks that the
		// begin date precedes the end date.
		dtBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
	}

	public void setTabIndex() {

		// Focus order follows the screen from top to bottom, code 1 through end date 7, then
		// settle 8 and close 9.
		int i = 1;
		ctrlBillTypeCode.setTabControlNo(i++);
		ctrlBillTypeName.setTabControlNo(i++);
		ctrlBillTypeNamek.setTabControlNo(i++);
		ctrlBillTypeFormat.setTabControlNo(i++);
		ctrlBillTypeDetailCount.setTabControlNo(i++);
		dtBeginDate.setTabControlNo(i++);
		dtEndDate.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

}
