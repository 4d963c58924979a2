package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * Company and vessel references one under the other: the vessels searched are those of the chosen
 * company (the login company at first); a new company clears the vessel.
 */
public class TCompanyVesselGroup extends TPanel {

	/** company */
	public TCompanyReference ctrlCompany;

	/** vessel */
	public TVesselReference ctrlVessel;

	/** true: border shown */
	protected boolean border;

	public TCompanyVesselGroup() {
		this(true, true);
	}

	/**
	 * @param border true: border shown
	 */
	public TCompanyVesselGroup(boolean border) {
		this(border, true);
	}

	/**
	 * @param border true: border shown
	 * @param title true: the border shows the title
	 */
	public TCompanyVesselGroup(boolean border, boolean title) {
		this.border = border;
		setLayout(null);
		setOpaque(false);
		ctrlCompany = new TCompanyReference();
		ctrlVessel = new TVesselReference();
		if (border) {
			setBorder(TBorderFactory.createTitledBorder(title ? getWord("C00922") : ""));
		}
		add(ctrlCompany);
		add(ctrlVessel);
		if (TLoginInfo.getCompany() != null) {
			ctrlCompany.setEntity(TLoginInfo.getCompany());
			ctrlVessel.setCompanyCode(TLoginInfo.getCompany().getCode());
		}
		ctrlCompany.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean ok) {
				ctrlVessel.setCompanyCode(ctrlCompany.getCode());
				ctrlVessel.clear();
			}
		});
		relayout();
	}

	/** Places both references and sizes the panel. */
	protected void relayout() {
		int x = border ? 10 : 0;
		int y = border ? 20 : 0;
		ctrlCompany.setLocation(x, y);
		ctrlVessel.setLocation(x, y + ctrlCompany.getHeight() + 5);
		int w = Math.max(ctrlCompany.getWidth(), ctrlVessel.getWidth()) + 2 * x;
		TGuiUtil.setComponentSize(this, w, ctrlVessel.getY() + ctrlVessel.getHeight() + (border ? 10 : 0));
	}

	public void setButtonSize(int width) {
		ctrlCompany.setButtonSize(width);
		ctrlVessel.setButtonSize(width);
		relayout();
	}

	public void setCodeSize(int width) {
		ctrlCompany.setCodeSize(width);
		ctrlVessel.setCodeSize(width);
		relayout();
	}

	public void setNameSize(int width) {
		ctrlCompany.setNameSize(width);
		ctrlVessel.setNameSize(width);
		relayout();
	}

	public String getCompanyCode() {
		return ctrlCompany.getCode();
	}

	public String getVesselCode() {
		return ctrlVessel.getCode();
	}

	public Company getCompanyEntity() {
		return ctrlCompany.getEntity();
	}

	public Vessel getVesselEntity() {
		return ctrlVessel.getEntity();
	}

	/**
	 * @param company company to show (its vessels are searched)
	 */
	public void setCompanyEntity(Company company) {
		ctrlCompany.setEntity(company);
		ctrlVessel.setCompanyCode(company == null ? null : company.getCode());
	}

	/**
	 * @param vessel vessel to show
	 */
	public void setVesselEntity(Vessel vessel) {
		ctrlVessel.setEntity(vessel);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		ctrlCompany.setTabControlNo(no);
		ctrlVessel.setTabControlNo(no);
	}
}
