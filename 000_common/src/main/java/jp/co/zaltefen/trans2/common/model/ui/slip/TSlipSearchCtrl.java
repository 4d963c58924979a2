package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.SlipRole;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * Controller of the slip search dialog: lists the slip headers of the screen's slip types that
 * match the search fields (SlipManager.getHeader) and hands back the one chosen. For modifying,
 * only slips that may still be changed (entered or denied, not locked) are offered; for copying
 * (switchCopyMode) every state, with the copy mode (normal, cancel slip, reversing slip).
 */
public class TSlipSearchCtrl extends TController {

	/** chosen */
	public static final int OK_OPTION = 1;

	/** cancelled */
	public static final int CANCEL_OPTION = 0;

	/** the dialog */
	protected TSlipSearchDialog dialog;

	/** result of the dialog */
	protected int option = CANCEL_OPTION;

	/** slip types searched */
	protected String[] slipTypes;

	/** data kinds searched */
	protected String[] dataKinds;

	/** whether slips made by other systems are searched too */
	protected boolean includeOtherSystem;

	/** true: a slip to modify, false: a slip to copy */
	protected boolean isModify = true;

	/** Enter in a search field searches */
	protected KeyListener txtListener = new KeyAdapter() {

		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				searchList();
			}
		}
	};

	/**
	 * @param mainView panel of the calling screen
	 */
	public TSlipSearchCtrl(TPanel mainView) {
		dialog = createDialog(mainView);
		initDialogView();
		addEvent();
	}

	/**
	 * @param mainView panel of the calling screen
	 * @return the dialog
	 */
	protected TSlipSearchDialog createDialog(TPanel mainView) {
		return new TSlipSearchDialog(mainView);
	}

	@Override
	public TSlipSearchDialog getView() {
		return dialog;
	}

	/** @return manager the headers are read through */
	protected Class getManagerClass() {
		return SlipManager.class;
	}

	/** Columns and the states offered. */
	protected void initDialogView() {
		dialog.initSpreadSheet();
		dialog.cmbUpdDivision.addTextValueItem(null, "");
		for (SlipState state : new SlipState[] { SlipState.ENTRY, SlipState.FIELD_DENY, SlipState.DENY }) {
			dialog.cmbUpdDivision.addTextValueItem(state, getWord(state.getName()));
		}
	}

	/** Listeners of the fields and buttons. */
	protected void addEvent() {
		dialog.txtSlipNo.addKeyListener(txtListener);
		dialog.txtSlipDate.addKeyListener(txtListener);
		dialog.txtDepCode.addKeyListener(txtListener);
		dialog.txtDepNames.addKeyListener(txtListener);
		dialog.txtSlipRemarks.addKeyListener(txtListener);
		dialog.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchList();
			}
		});
		dialog.btnEnter.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (dialog.tbl.getSelectedRow() < 0) {
					return;
				}
				option = OK_OPTION;
				dialog.setVisible(false);
			}
		});
		dialog.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				option = CANCEL_OPTION;
				dialog.setVisible(false);
			}
		});
	}

	/** Copy mode: every state may be copied, with the copy mode offered. */
	public void switchCopyMode() {
		isModify = false;
		for (SlipState state : new SlipState[] { SlipState.FIELD_APPROVE, SlipState.APPROVE, SlipState.UPDATE }) {
			dialog.cmbUpdDivision.addTextValueItem(state, getWord(state.getName()));
		}
		dialog.ctrlCopyMode.setVisible(true);
	}

	/** The copy mode is not offered (a plain copy). */
	public void switchNonVisibleCopyMode() {
		dialog.ctrlCopyMode.setSelectON(0);
		dialog.ctrlCopyMode.setVisible(false);
	}

	/** @return whether a cancelling slip is made of the copy */
	public boolean isSelectedCancel() {
		return !isModify && dialog.ctrlCopyMode.isSelected(1);
	}

	/** @return whether a reversing slip is made of the copy */
	public boolean isSelectedReverse() {
		return !isModify && dialog.ctrlCopyMode.isSelected(2);
	}

	/** @param slipTypes slip types searched */
	public void setSlipType(String[] slipTypes) {
		this.slipTypes = slipTypes;
	}

	/** @param dataKinds data kinds searched */
	public void setDataKind(String[] dataKinds) {
		this.dataKinds = dataKinds;
	}

	/** @param includeOtherSystem whether slips of other systems are searched too */
	public void setIncludeOtherSystem(boolean includeOtherSystem) {
		this.includeOtherSystem = includeOtherSystem;
	}

	/**
	 * Shows the dialog (modal).
	 * 
	 * @return OK_OPTION when a slip was chosen
	 */
	public int show() {
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.txtSlipNo.requestFocus();
		dialog.setVisible(true);
		dialog.dispose();
		return option;
	}

	/** @return header of the slip chosen */
	public SWK_HDR getSelectedRow() {
		return (SWK_HDR) dialog.tbl.getSelectedRowValueAt(0);
	}

	/**
	 * @return whether the search fields are right (the slip date a whole or partial date)
	 */
	protected boolean checkInput() {
		if (!dialog.txtSlipDate.isEmpty() && !dialog.txtSlipDate.isDateFormat()) {
			showMessage(dialog, "I00113");
			dialog.txtSlipDate.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return condition of the search fields
	 */
	protected SlipCondition getCondition() {
		SlipCondition condition = new SlipCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setSlipNoLike(dialog.txtSlipNo.getText());
		condition.setSlipDateFrom(dialog.txtSlipDate.getStartDate());
		condition.setSlipDateTo(dialog.txtSlipDate.getEndDate());
		condition.setDepartmentCode(dialog.txtDepCode.getText());
		condition.setRemarksLike(dialog.txtSlipRemarks.getText());
		condition.setSlipTypeList(slipTypes);
		condition.setDataKindList(dataKinds);
		condition.setIncludeOtherSystem(includeOtherSystem);
		condition.setGroupAccountOff();
		User user = getUser();
		if (user != null && user.getSlipRole() == SlipRole.SELF && user.getEmployee() != null) {
			condition.setRequestEmpCode(user.getEmployee().getCode());
			condition.setRequestEmpCodeIncledNull(true);
		} else if (user != null && user.getSlipRole() == SlipRole.DEPARTMENT && user.getDepartment() != null) {
			condition.setRequestDeptCode(user.getDepartment().getCode());
			condition.setRequestDeptCodeIncledNull(true);
		}
		SlipState state = (SlipState) dialog.cmbUpdDivision.getSelectedItemValue();
		if (state != null) {
			condition.addSlipState(state);
		} else if (isModify) {
			condition.addSlipState(SlipState.ENTRY);
			condition.addSlipState(SlipState.FIELD_DENY);
			condition.addSlipState(SlipState.DENY);
		}
		if (isModify) {
			condition.setNotLocked();
		}
		return condition;
	}

	/** @return the manager's method that lists the headers */
	protected String getHeaderListMethod() {
		return "getHeader";
	}

	/** Lists the headers matching the search fields. */
	@SuppressWarnings("unchecked")
	protected void searchList() {
		try {
			if (!checkInput()) {
				return;
			}
			dialog.tbl.removeRow();
			List<SWK_HDR> list = (List<SWK_HDR>) request(getManagerClass(), getHeaderListMethod(), getCondition());
			dialog.btnEnter.setEnabled(list != null && !list.isEmpty());
			if (list == null || list.isEmpty()) {
				showMessage(dialog, "I00022");
				dialog.txtSlipNo.requestFocus();
				return;
			}
			for (SWK_HDR hdr : list) {
				dialog.tbl.addRow(getRow(hdr));
			}
			dialog.tbl.setRowSelection(0);
			dialog.tbl.requestFocus();
		} catch (Exception e) {
			errorHandler(dialog, e);
		}
	}

	/**
	 * @param hdr header
	 * @return row of the list, in the order of the columns (the header first)
	 */
	protected List<Object> getRow(SWK_HDR hdr) {
		List<Object> list = new ArrayList<Object>(7);
		list.add(hdr);
		list.add(hdr.getSWK_DEN_NO());
		list.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
		list.add(hdr.getSWK_DEP_CODE());
		list.add(hdr.getSWK_DEP_NAME_S());
		list.add(hdr.getSWK_TEK());
		list.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));
		return list;
	}
}
