package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * Controller of a slip entry screen: builds a Slip (SWK_HDR and SWK_DTL lines) from the screen,
 * checks it and saves it through the screen's manager (getManagerClass(): entry, checkError,
 * delete, unlock), prints it, and shows a slip read back. Subclasses give the view, the slip type
 * and the manager.
 */
public abstract class TSlipPanelCtrl extends TController implements TExclusive {

	/** the view */
	protected TSlipPanel mainView;

	/** slip being entered */
	protected Slip slip;

	/** slip type of the screen */
	protected SlipType slipType;

	/** account settings */
	protected AccountConfig conf;

	/** key currency */
	protected Currency keyCurrency;

	/** amounts and tax */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/**
	 * Builds the view.
	 */
	public TSlipPanelCtrl() {
		if (getCompany() != null) {
			conf = getCompany().getAccountConfig();
			keyCurrency = conf.getKeyCurrency();
		}
		mainView = createMainView();
	}

	/** @return the view of the screen */
	protected abstract TSlipPanel createMainView();

	/** @return slip type code of the screen */
	protected abstract String getSlipTypeNo();

	/** @return manager interface the slips are saved through */
	protected abstract Class getManagerClass();

	/** @return input type offered by the item searches (none: all) */
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return null;
	}

	/** @return name of the printed slip (the slip type name) */
	protected String getPrintName() {
		return slipType == null ? getSlipTypeNo() : slipType.getName();
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * Starts the screen: slip type, header, lines, events, then a new slip.
	 */
	@Override
	public void start() {
		try {
			initSlipType();
			initHeaderView();
			initDetailView();
			addViewEvent();
			unlockAll();
			switchNew();
			mainView.setTabPolicy();
			mainView.setVisible(true);
			requestFocusFirst();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Reads the slip type of the screen.
	 * 
	 * @throws TException no such slip type
	 */
	@SuppressWarnings("unchecked")
	protected void initSlipType() throws TException {
		slipType = (SlipType) request(SlipTypeManager.class, "get", getCompanyCode(), getSlipTypeNo());
		if (slipType == null) {
			throw new TException("I00128", getSlipTypeNo());
		}
	}

	/** First state of the header. */
	protected void initHeaderView() {
		mainView.ctrlSlipDate.initSlipDate();
		mainView.ctrlSlipNo.setEditable(false);
	}

	/** Puts the tables back into the column layout kept for them. */
	protected void initSaveLoad() {
		mainView.restoreComponent();
	}

	/** First state of the lines. */
	protected void initDetailView() {
		mainView.ctrlDetail.setProgramInfo(getProgramInfo());
		mainView.ctrlDetail.setBaseDate(mainView.ctrlSlipDate.getValue());
		mainView.ctrlDetail.init();
	}

	/** Listeners of the buttons and the header. */
	protected void addViewEvent() {
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doNew();
			}
		});
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doDelete();
			}
		});
		mainView.btnEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doEntry();
			}
		});
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doCopy();
			}
		});
		mainView.ctrlSlipDate.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				changedSlipDate();
			}
		});
		mainView.ctrlCloseEntry.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(java.awt.event.ItemEvent e) {
				changedClosingEntry();
			}
		});
	}

	/** The slip date changed: the lines follow. */
	protected void changedSlipDate() {
		mainView.ctrlDetail.setBaseDate(mainView.ctrlSlipDate.getValue());
	}

	/** The closing entry changed: settlement rates for the lines. */
	protected void changedClosingEntry() {
		mainView.ctrlDetail.getController().setClosing(mainView.ctrlCloseEntry.isSelected());
	}

	/** @param date slip date */
	public void setSlipDate(Date date) {
		mainView.ctrlSlipDate.setValue(date);
		changedSlipDate();
	}

	/** Focus on the first header item. */
	protected void requestFocusFirst() {
		mainView.transferFocusTopItem();
	}

	/** New mode: empty screen, a new slip. */
	protected void switchNew() {
		clearView();
		mainView.lblState.setText(getWord("C00303"));
		mainView.btnDelete.setEnabled(false);
		mainView.btnCopy.setEnabled(false);
		mainView.ctrlSlipDate.setEditable(true);
	}

	/** Modify mode: a saved slip is shown. */
	protected void switchModify() {
		mainView.lblState.setText(getWord("C01760"));
		mainView.btnDelete.setEnabled(true);
		mainView.btnCopy.setEnabled(true);
	}

	/** Empties the screen, keeping the slip date. */
	protected void clearView() {
		slip = null;
		clearComponents();
	}

	/** Empties the header and the lines. */
	protected void clearComponents() {
		Date date = mainView.ctrlSlipDate.getValue();
		mainView.ctrlSlipNo.clear();
		mainView.ctrlCloseEntry.clear();
		mainView.ctrlEvidenceNo.clear();
		mainView.ctrlSlipRemark.clear();
		mainView.ctrlPrintStop.clear();
		mainView.btnAttach.setAttachments(null);
		mainView.ctrlDetail.setSlipNo(null);
		mainView.ctrlDetail.init();
		if (date != null) {
			mainView.ctrlSlipDate.setValue(date);
		}
	}

	/** New slip (the one shown is released). */
	public void doNew() {
		unlock();
		switchNew();
		requestFocusFirst();
	}

	/** A copy of the slip shown as a new slip. */
	public void doCopy() {
		if (slip == null) {
			return;
		}
		unlock();
		Slip copy = slip;
		dispatch();
		slip = null;
		mainView.ctrlSlipNo.clear();
		mainView.ctrlDetail.setSlipNo(null);
		switchNew();
		slip = copy;
		dispatch();
		slip = null;
		mainView.ctrlSlipNo.clear();
	}

	/** Deletes the slip shown. */
	public void doDelete() {
		if (slip == null || !showConfirmMessage("Q00007")) {
			return;
		}
		try {
			request(getManagerClass(), "delete", slip);
			switchNew();
			showMessage("I00013");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** Saves the slip: checks, builds, checks again, saves and prints. */
	public void doEntry() {
		try {
			if (!checkInput()) {
				return;
			}
			String msgID = "Q00004";
			if (mainView.btnAttach.isVisible()
				&& (mainView.btnAttach.getAttachments() == null || mainView.btnAttach.getAttachments().isEmpty())) {
				msgID = "Q00075";
			}
			if (!showConfirmMessage(msgID)) {
				return;
			}
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			reflectSlip();
			if (!checkError()) {
				return;
			}
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();
			byte[] pdf = (byte[]) request(getManagerClass(), "entry", slip, isPrint);
			if (isPrint && pdf != null && pdf.length > 0) {
				new TPrinter().preview(pdf, getPrintName() + ".pdf");
			}
			Date slipDate = mainView.ctrlSlipDate.getValue();
			switchNew();
			mainView.ctrlSlipDate.setValue(slipDate);
			showMessage("I00013");
		} catch (Exception e) {
			errorHandler(e);
		} finally {
			mainView.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * @return whether the screen makes a slip
	 * @throws TException
	 */
	protected boolean checkInput() throws TException {
		return checkSlipDate() && checkHeaderInput() && mainView.ctrlDetail.checkInput();
	}

	/**
	 * @return whether the slip date is set and open
	 * @throws TException
	 */
	protected boolean checkSlipDate() throws TException {
		if (!checkInputBlank(mainView.ctrlSlipDate.getCalendar(), mainView.ctrlSlipDate.getLabel().getText())) {
			return false;
		}
		if (mainView.ctrlSlipDate.isPriorOver()) {
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		if (mainView.ctrlCloseEntry.isSelected() && !mainView.ctrlSlipDate.isSettlementDate()) {
			showMessage("I00045");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		if (mainView.ctrlSlipDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
			showMessage("I00132");
			mainView.ctrlCloseEntry.resetStage();
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return whether the header is complete
	 * @throws TException
	 */
	protected boolean checkHeaderInput() throws TException {
		return true;
	}

	/**
	 * Asks the manager to check the slip built.
	 * 
	 * @return false (errors shown) when it has errors
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected boolean checkError() throws TException {
		List<Message> list = (List<Message>) request(getManagerClass(), "checkError", slip);
		if (list != null && !list.isEmpty()) {
			showMessageList(list);
			return false;
		}
		return true;
	}

	/**
	 * @param field text field
	 * @param name word of the item
	 * @return false (message shown) when empty
	 */
	protected boolean checkInputBlank(TTextField field, String name) {
		if (field.isEditable() && field.isEnabled() && field.isEmpty()) {
			showMessage("I00037", name);
			field.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @param field numeric field
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TNumericField field, String name) {
		return checkInputBlank((TTextField) field, name);
	}

	/**
	 * @param field calendar
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TPopupCalendar field, String name) {
		if (field.isEnabled() && field.getValue() == null) {
			showMessage("I00037", name);
			field.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Builds the slip from the screen.
	 * 
	 * @throws TException
	 */
	protected void reflectSlip() throws TException {
		if (slip == null) {
			slip = new Slip();
			slip.setHeader(new SWK_HDR());
		}
		reflectHeader(slip.getHeader());
		reflectDetails();
	}

	/**
	 * @param hdr header taking the screen's header
	 */
	protected void reflectHeader(SWK_HDR hdr) {
		hdr.setKAI_CODE(getCompanyCode());
		hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getValue());
		hdr.setSWK_UPD_CNT(mainView.ctrlSlipNo.getUpdateCount());
		hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue());
		hdr.setSWK_KSN_KBN(mainView.ctrlCloseEntry.getStage());
		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
		hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode());
		hdr.setSWK_TEK(mainView.ctrlSlipRemark.getNames());
		hdr.setAttachments(mainView.btnAttach.getAttachments());
		if (slipType != null) {
			if (hdr.getSWK_DEN_SYU() == null) {
				hdr.setSWK_DEN_SYU(slipType.getCode());
				hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
			}
			hdr.setSWK_DATA_KBN(slipType.getDataType());
			hdr.setSWK_DEN_SYU_NAME(slipType.getName());
			hdr.setSWK_DEN_SYU_NAME_S(slipType.getNames());
			hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());
		}
	}

	/** Takes the lines of the screen into the slip. */
	protected void reflectDetails() {
		slip.clearDetail();
		for (SWK_DTL dtl : mainView.ctrlDetail.getEntityList()) {
			slip.addDetail(dtl);
		}
	}

	/** Shows the slip (its header and lines). */
	protected void dispatch() {
		SWK_HDR hdr = slip.getHeader();
		mainView.ctrlSlipDate.setValue(hdr.getSWK_DEN_DATE());
		mainView.ctrlSlipNo.setValue(hdr.getSWK_DEN_NO());
		mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());
		mainView.ctrlCloseEntry.setSelected(hdr.getSWK_KSN_KBN() > 0);
		if (hdr.getSWK_KSN_KBN() > 0) {
			mainView.ctrlCloseEntry.num.setNumber(hdr.getSWK_KSN_KBN());
		}
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());
		mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE());
		mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());
		mainView.btnAttach.setAttachments(hdr.getAttachments());
		mainView.ctrlDetail.setSlipNo(hdr.getSWK_DEN_NO());
		mainView.ctrlDetail.setBaseDate(hdr.getSWK_DEN_DATE());
		mainView.ctrlDetail.setEntityList(slip.getDetails());
	}

	/**
	 * Reads a saved slip (locking it) and shows it for modification.
	 * 
	 * @param hdr header of the slip
	 */
	protected void showSlip(SWK_HDR hdr) {
		try {
			unlock();
			slip = (Slip) request(getManagerClass(), "getSlip", hdr, Boolean.TRUE);
			dispatch();
			switchModify();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** Releases the slip shown. */
	protected void unlock() {
		if (slip == null || slip.getHeader().getSWK_DEN_NO() == null) {
			return;
		}
		try {
			request(getManagerClass(), "unlock", slip);
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** Releases every slip of this type locked by the user. */
	protected void unlockAll() {
		try {
			request(getManagerClass(), "unlockAll", getSlipTypeNo());
		} catch (TException e) {
			errorHandler(e);
		}
	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		return new SlipExclusiveControlMethod(getProgramInfo(), new String[] { getSlipTypeNo() });
	}
}
