/*
 * Looks up remittance purposes through RemittanceManager for the login company, and keeps the
 * reference's balanceCode box in step with the chosen purpose.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.model.remittance.Remittance;
import jp.co.zaltefen.trans2.model.remittance.RemittanceManager;
import jp.co.zaltefen.trans2.model.remittance.RemittanceSearchCondition;

/**
 * Controller of TRemittanceReference: searches RemittanceManager for the login company and shows
 * the chosen purpose with its international balance item code.
 */
public class TRemittanceReferenceController extends TMasterReferenceController<Remittance, RemittanceSearchCondition> {

	public TRemittanceReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected RemittanceSearchCondition createSearchCondition() {
		return forLoginCompany(new RemittanceSearchCondition());
	}

	@Override
	protected List<Remittance> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(RemittanceManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	public boolean code_Verify(JComponent comp) {
		((TRemittanceReference) field).balanceCode.setText(null);
		// The balance code is blanked before verifying, so an empty or unknown code leaves it
		// empty, and a found purpose refills it through the setEntity override.
		return super.code_Verify(comp);
	}

	@Override
	public void setEntity(Remittance bean) {
		// For a null bean, super.setEntity calls clear, which also empties balanceCode here; the
		// next line then sets the bean's balance code.
		super.setEntity(bean);
		((TRemittanceReference) field).balanceCode.setText(bean == null ? null : bean.getBalanceCode());
	}

	@Override
	public void clear() {
		// Every clearing path, including setEntity(null) and refleshEntity with no match, empties
		// balanceCode too.
		super.clear();
		((TRemittanceReference) field).balanceCode.setText(null);
	}

	@Override
	protected String getCaptionWord() {
		return "C00947";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// The bean is built here instead of through unspecified, so that the shown balance code is
		// carried along with the code and name.
		Remittance bean = new Remittance();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		bean.setBalanceCode(((TRemittanceReference) field).balanceCode.getText());
		return bean;
	}
}
