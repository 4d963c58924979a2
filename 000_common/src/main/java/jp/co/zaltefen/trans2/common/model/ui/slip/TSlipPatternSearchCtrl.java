package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Controller of the slip pattern search dialog: lists the pattern headers of the screen's slip
 * types that match the search fields (SlipManager.getPatternHeader) and hands back the one chosen.
 */
public class TSlipPatternSearchCtrl extends TSlipSearchCtrl {

	/**
	 * @param mainView panel of the calling screen
	 */
	public TSlipPatternSearchCtrl(TPanel mainView) {
		super(mainView);
	}

	@Override
	protected TSlipPatternSearchDialog createDialog(TPanel mainView) {
		return new TSlipPatternSearchDialog(mainView);
	}

	/** @return the dialog */
	protected TSlipPatternSearchDialog getPatternDialog() {
		return (TSlipPatternSearchDialog) dialog;
	}

	/** Columns only: a pattern has no state. */
	@Override
	protected void initDialogView() {
		dialog.initSpreadSheet();
	}

	@Override
	protected void addEvent() {
		super.addEvent();
		getPatternDialog().txtEntryDate.addKeyListener(txtListener);
	}

	/**
	 * @return whether the entry date is a whole or partial date
	 */
	@Override
	protected boolean checkInput() {
		THalfwayDateField date = getPatternDialog().txtEntryDate;
		if (!date.isEmpty() && !date.isDateFormat()) {
			showMessage(dialog, "I00113");
			date.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return condition of the search fields
	 */
	@Override
	protected SlipCondition getCondition() {
		SlipCondition condition = new SlipCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setSlipNoLike(dialog.txtSlipNo.getText());
		condition.setEntryDateFrom(getPatternDialog().txtEntryDate.getStartDate());
		Date to = getPatternDialog().txtEntryDate.getEndDate();
		if (to != null) {
			// the entry date is a time: up to the end of the last day
			Calendar c = Calendar.getInstance();
			c.setTime(to);
			c.add(Calendar.DATE, 1);
			c.add(Calendar.MILLISECOND, -1);
			to = c.getTime();
		}
		condition.setEntryDateTo(to);
		condition.setDepartmentCode(dialog.txtDepCode.getText());
		condition.setRemarksLike(dialog.txtSlipRemarks.getText());
		condition.setSlipTypeList(slipTypes);
		condition.setDataKindList(dataKinds);
		return condition;
	}

	/** @return the manager's method that lists the pattern headers */
	@Override
	protected String getHeaderListMethod() {
		return "getPatternHeader";
	}

	/**
	 * @param hdr pattern header
	 * @return row of the list (the header first)
	 */
	@Override
	protected List<Object> getRow(SWK_HDR hdr) {
		List<Object> list = new ArrayList<Object>(6);
		list.add(hdr);
		list.add(hdr.getSWK_DEN_NO());
		list.add(DateUtil.toYMDString(hdr.getSWK_INP_DATE() != null ? hdr.getSWK_INP_DATE() : hdr.getINP_DATE()));
		list.add(hdr.getSWK_DEP_CODE());
		list.add(hdr.getSWK_DEP_NAME_S());
		list.add(hdr.getSWK_TEK());
		return list;
	}
}
