/*
 * Looks up a customer's payment settings for TPaymentSettingReference and keeps the field's code,
 * bank-and-branch name and account number boxes in step with the chosen entity. One search
 * condition, made in init for the login company, is shared by code verification, refleshEntity and
 * the dialog. Callers set the customer on it through getCondition before any lookup. The dialog
 * fetches every setting under that condition and filters it on the client by code, bank name and
 * account number.
 */
package jp.co.zaltefen.trans2.common.model.ui.payment;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;

/**
 * Controller of TPaymentSettingReference: searches PaymentSettingManager for the customer set on
 * the condition; the dialog lists the settings filtered by code and bank name.
 */
public class TPaymentSettingReferenceController extends TReferenceController {

	/** search condition */
	protected PaymentSettingSearchCondition condition;

	public TPaymentSettingReferenceController(TPaymentSettingReference field) {
		super(field);
	}

	@Override
	public void init() {
		super.init();
		// init recreates the condition, so any customer set on it earlier is lost and has to be
		// set again.
		condition = new PaymentSettingSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	public PaymentSettingSearchCondition getCondition() {
		return condition;
	}

	/**
	 * @param code exact code, or null for all
	 * @return the customer's settings
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<PaymentSetting> search(String code) throws TException {
		// The code is changed only for this one request and restored in finally, even when the
		// request throws. This keeps the shared condition free of one lookup's code; for example,
		// old null, search("A1") asks for A1, and the code is null again afterwards.
		String old = condition.getCode();
		condition.setCode(code);
		try {
			return (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);
		} finally {
			condition.setCode(old);
		}
	}

	@Override
	public boolean code_Verify(JComponent comp) {
		// An empty code is valid: the field is cleared and verification passes.
		if (field.isEmpty()) {
			setEntity(null);
			return true;
		}
		PaymentSetting bean = getInputtedEntity();
		if (bean != null) {
			setEntity(bean);
			return true;
		}
		// For an unknown code the entity and the shown texts are dropped, but the typed code
		// stays. When checkExist is false the code is accepted anyway.
		entity = null;
		field.name.setText(null);
		((TPaymentSettingReference) field).accountNo.setText(null);
		if (!checkExist) {
			return true;
		}
		showMessage(field, "I00123");
		field.code.requestFocus();
		field.code.clearOldText();
		return false;
	}

	/**
	 * @return the setting of the typed code, or null
	 */
	protected PaymentSetting getInputtedEntity() {
		try {
			List<PaymentSetting> list = search(field.getCode());
			// When several rows come back, only the first is used. A failed request is reported
			// and then treated like an unknown code.
			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	@Override
	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);
			dialog.tbl.removeRow();
			List<PaymentSetting> list = new ArrayList<PaymentSetting>();
			// A null code fetches all of the customer's settings, which are then filtered below.
			List<PaymentSetting> all = search(null);
			String code = dialog.code.getText().trim();
			String names = dialog.names.getText().trim();
			String namek = dialog.namek.getText().trim();
			for (PaymentSetting bean : all == null ? new ArrayList<PaymentSetting>() : all) {
				// The names box matches the bank and branch name and the namek box matches the
				// account number. Each test is a case-sensitive substring match: code "12" matches
				// "0123".
				if (contains(bean.getCode(), code) && contains(bean.getBankAndBranchName(), names)
					&& contains(bean.getAccountNo(), namek)) {
					list.add(bean);
				}
			}
			// With no match the message is shown and the settle button stays disabled.
			if (list.isEmpty()) {
				showMessage(dialog, "I00051");
				return;
			}
			for (PaymentSetting bean : list) {
				// Column 0 holds the bean itself; btnSettle_Click reads it back through SC.bean.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getBankAndBranchName(), bean.getAccountNo() });
			}
			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	private static boolean contains(String value, String part) {
		// An empty filter matches every row, even one whose value is null. Callers trim the filter
		// first.
		return part.length() == 0 || (value != null && value.indexOf(part) >= 0);
	}

	@Override
	public void btnSettle_Click() {
		try {
			PaymentSetting bean = (PaymentSetting) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
			if (bean != null) {
				setEntity(bean);
			}
			dialog.setVisible(false);
			dialog.dispose();
			field.code.requestFocus();
			// If no row was chosen the dialog just closes, and no callback fires.
			if (bean != null) {
				fireCallBack(true);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public PaymentSetting getEntity() {
		return (PaymentSetting) entity;
	}

	/**
	 * @param bean setting to show; null clears the field
	 */
	public void setEntity(PaymentSetting bean) {
		if (bean == null) {
			clear();
			return;
		}
		entity = bean;
		field.code.setText(bean.getCode());
		field.name.setText(bean.getBankAndBranchName());
		((TPaymentSettingReference) field).accountNo.setText(bean.getAccountNo());
		// All three boxes are filled before pushOldText records the code.
		field.code.pushOldText();
	}

	@Override
	public void clear() {
		// The account number box belongs to this field only, so it is cleared here as well.
		super.clear();
		((TPaymentSettingReference) field).accountNo.setText(null);
	}

	/** Looks the typed code up again and shows it, or clears the field. */
	public void refleshEntity() {
		setEntity(field.isEmpty() ? null : getInputtedEntity());
	}

	@Override
	public String getTableKeyName() {
		// The key joins the field's class name with the user code, which gives each user a
		// separate key.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	@Override
	public String getDialogCaption() {
		// The field's own title is used when set; otherwise C11617 is.
		return getWord(field.title != null ? field.title : "C11617");
	}

	@Override
	public String getButtonCaption() {
		return getDialogCaption();
	}

	@Override
	public String getNamesCaption() {
		return getWord("C10206");
	}

	@Override
	public String getNamekCaption() {
		return getWord("C00794");
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The unspecified entity is whatever is currently chosen, so it can be null.
		return getEntity();
	}
}
