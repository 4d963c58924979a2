/*
 * Sets up a receivable slip pattern screen on top of the shared slip pattern controller by
 * supplying its view, manager class, slip type number and item input type, then wiring the
 * customer, bank account, receive day and bill type controls. initHeaderView loads the receive
 * policy and the default bill type, and clearComponents resets the controls to those same
 * defaults. dispatch copies a loaded slip header into the controls, and reflectHeader copies the
 * controls back into a header. Choosing a customer fills the bank account and receive day from
 * that customer.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternAddPartsPanelCtrl;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

public class MR0010ReceivableSlipPatternPanelCtrl extends TSlipPatternAddPartsPanelCtrl {

	/**
	 * Shadows the superclass field with the concrete panel type; it is assigned when this class's
	 * field initializers run, so it holds whatever super.mainView refers to at that moment.
	 */
	protected MR0010ReceivableSlipPatternPanel mainView = (MR0010ReceivableSlipPatternPanel) super.mainView;

	/**
	 * Stays null until setReceivePolicy runs; clearComponents reads it too, and a null here ends
	 * in the catch block and errorHandler.
	 */
	protected ReceivePolicy receivePolicy = null;


	@Override
	protected TSlipPanel createMainView() {
		return new MR0010ReceivableSlipPatternPanel();
	}

	@Override
	protected String getSlipTypeNo() {
		return "031";
	}

	@Override
	protected Class getManagerClass() {
		return InputARSlipManager.class;
	}

	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.ReceivableAppropriateSlip;
	}

	@Override
	protected void initHeaderView() {

		try {
			super.initHeaderView();

			// Limits the item lookup to receive items.
			mainView.ctrlItem.getItemSearchCondition().setReceiveItem(true);

			mainView.ctrlReceiveDay.clear();

			// The policy has to be loaded before the next line reads isCheckBillMake from it.
			setReceivePolicy();

			mainView.chkBill.setSelected(receivePolicy.isCheckBillMake());

			mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.CUSTOMER);

			// May set null when no matching bill type is found.
			mainView.ctrlBillType.setEntity(getInitBillType());

		} catch (Exception ex) {
			errorHandler(ex);
		}

	}

	protected void setReceivePolicy() throws TException {
		receivePolicy = request(ReceivePolicyManager.class, "get");
	}

	/**
	 * Looks up the company's bill type with the fixed code and returns the first match, or null
	 * when the request returns null or an empty list.
	 */
	protected BillType getInitBillType() throws TException {
		BillTypeSearchCondition condition = new BillTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode("00");

		List<BillType> list = request(BillTypeManager.class, "get", condition);

		if (list == null || list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	@Override
	protected void addViewEvent() {
		super.addViewEvent();


		mainView.ctrlCustomer.addCallBackListener(new TCallBackListener() {

			// Ignores callbacks where nothing changed, so changedCustomer runs only on a real
			// selection change.
			public void after(boolean isUpdate) {
				if (!isUpdate) {
					return;
				}

				changedCustomer();
			}

		});


	}


	@Override
	protected void clearComponents() {
		try {
			super.clearComponents();

			mainView.ctrlCustomer.clear();
			mainView.ctrlDetail.setCustomer(null);
			mainView.ctrlBankAccount.clear();
			mainView.ctrlReceiveDay.clear();
			mainView.ctrlBillType.setEntity(getInitBillType());
			// Relies on receivePolicy having been loaded by initHeaderView.
			mainView.chkBill.setSelected(receivePolicy.isCheckBillMake());

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	@Override
	protected void dispatch() {
		super.dispatch();

		SWK_HDR hdr = slip.getHeader();

		mainView.ctrlCustomer.setEntity(hdr.getCustomer());
		mainView.ctrlBankAccount.setEntity(hdr.getBankAccount());
		mainView.ctrlReceiveDay.setValue(hdr.getSWK_AR_DATE());
		mainView.ctrlBillType.setEntity(hdr.getBillType());

		// Keeps the detail area's customer matching the header customer just loaded.
		mainView.ctrlDetail.setCustomer(hdr.getCustomer());
	}

	@Override
	protected void reflectHeader(SWK_HDR hdr) {
		super.reflectHeader(hdr);

		hdr.setCustomer(mainView.ctrlCustomer.getEntity());
		hdr.setBankAccount(mainView.ctrlBankAccount.getEntity());
		hdr.setSWK_AR_DATE(mainView.ctrlReceiveDay.getValue());
		hdr.setBillType(mainView.ctrlBillType.getEntity());

		// Besides the header, the customer code and slip date are mirrored into headerDetail.
		headerDetail.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
		headerDetail.setHAS_DATE(mainView.ctrlSlipDate.getValue());

	}

	@Override
	protected void changedSlipDate() {
		super.changedSlipDate();

		// Lookups for customer, bill type and bank account only offer records that are valid on
		// the slip date.
		Date slipDate = mainView.ctrlSlipDate.getValue();

		mainView.ctrlCustomer.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlBillType.getSearchCondition().setValidTerm(slipDate);
		mainView.ctrlBankAccount.getSearchCondition().setValidTerm(slipDate);
	}

	protected void changedCustomer() {
		Customer customer = mainView.ctrlCustomer.getEntity();

		// The detail always gets the new customer, even null; the bank account and receive day are
		// only overwritten when a customer is set, so clearing the customer leaves them as they
		// were.
		mainView.ctrlDetail.setCustomer(customer);

		if (customer != null) {
			mainView.ctrlBankAccount.setEntity(customer.getBankAccount());

			mainView.ctrlReceiveDay.setValue(customer.getBalanceDate(getBaseDate()));

		}
	}


	@Override
	protected ARSlipPatternSearchCtrl createPatternSearchCtrl() {
		// The pattern search is restricted to this screen's single slip type code and data type.
		ARSlipPatternSearchCtrl searchCtrl = new ARSlipPatternSearchCtrl(mainView);
		searchCtrl.setSlipType(new String[] { slipType.getCode() });
		searchCtrl.setDataKind(new String[] { slipType.getDataType() });
		return searchCtrl;
	}

}
