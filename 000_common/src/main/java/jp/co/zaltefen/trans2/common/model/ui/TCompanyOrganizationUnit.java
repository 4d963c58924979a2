/*
 * Panel for a company output condition, made of a combo box of organization codes and a level
 * field. The constructor sizes the two controls, places them side by side, sizes the panel around
 * them and then fills the combo box from the server. getCompanyOutputCondition reads both controls
 * into a new condition on every call, so later edits never change a condition already returned.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanyOrganization;
import jp.co.zaltefen.trans2.model.company.CompanyOrganizationSearchCondition;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;

/**
 * Company output condition: the company organization (the login company's organizations) and the
 * level.
 */
public class TCompanyOrganizationUnit extends TTitlePanel {

	/** company organization */
	public OrganizationComboBox cboCompanyOrganization;

	/** level */
	public TLabelNumericField ctrlLevel;

	public TCompanyOrganizationUnit() {
		super();
		setLangMessageID("C00053"); // company
		cboCompanyOrganization = new OrganizationComboBox();
		cboCompanyOrganization.setLangMessageID("C00174");
		cboCompanyOrganization.setLabelSize(80);
		cboCompanyOrganization.setComboSize(80);
		ctrlLevel = new TLabelNumericField();
		ctrlLevel.setLabelSize(50);
		ctrlLevel.setFieldSize(30);
		ctrlLevel.getField().setMaxLength(2, 0);
		cboCompanyOrganization.setLocation(10, 5);
		// The level field starts 10 pixels past the combo box's right edge. Changing the combo
		// box's sizes above therefore moves it.
		ctrlLevel.setLocation(cboCompanyOrganization.getX() + cboCompanyOrganization.getWidth() + 10, 5);
		add(cboCompanyOrganization);
		add(ctrlLevel);
		// The panel's width ends 10 pixels past the level field's right edge, and its height is
		// fixed at 55.
		TGuiUtil.setComponentSize(this, ctrlLevel.getX() + ctrlLevel.getWidth() + 10, 55);
		// Filling runs last, once the combo box exists. A failed request is reported through
		// errorHandler instead of being thrown out of the constructor.
		fillOrganizations();
	}

	/** Lists the login company's organization codes. */
	@SuppressWarnings("unchecked")
	protected void fillOrganizations() {
		TController ctrl = new TController();
		try {
			CompanyOrganizationSearchCondition c = new CompanyOrganizationSearchCondition();
			// The request is narrowed by the login company's code.
			c.setCompanyCode(TLoginInfo.getCompany().getCode());
			List<CompanyOrganization> list = (List<CompanyOrganization>) ctrl.request(CompanyManager.class,
				"getCompanyOrganizationData", c);
			for (CompanyOrganization o : list) {
				// The code is both the shown text and the value, so getSelectedOrganizationCode
				// returns exactly what the user sees.
				cboCompanyOrganization.addTextValueItem(o.getCode(), o.getCode());
			}
		} catch (Exception e) {
			// Any exception ends the loop and goes to errorHandler with this panel. This includes
			// a null list or an element that is not a CompanyOrganization. Items added before the
			// failure stay in the combo box.
			ctrl.errorHandler(this, e);
		}
	}

	/**
	 * @return the entered condition
	 */
	public CompanyOutputCondition getCompanyOutputCondition() {
		CompanyOutputCondition c = new CompanyOutputCondition();
		c.setCompanyOrganizationCode(cboCompanyOrganization.getSelectedOrganizationCode());
		c.setLevel(ctrlLevel.getIntValue());
		return c;
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}

	/** Combo box of the organization codes. */
	public static class OrganizationComboBox extends TLabelComboBox {

		/**
		 * @return the chosen organization code
		 */
		public String getSelectedOrganizationCode() {
			// The cast holds for the items fillOrganizations adds, because every value it adds is
			// a String code.
			return (String) getSelectedItemValue();
		}
	}
}
