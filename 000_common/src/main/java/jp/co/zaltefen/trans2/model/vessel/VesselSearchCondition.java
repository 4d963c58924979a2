package jp.co.zaltefen.trans2.model.vessel;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of the vessel master.
 */
public class VesselSearchCondition extends MasterCondition {

	/** 燃料管理の船舶のみ */
	protected boolean forBM;

	/** @return 燃料管理の船舶のみ */
	public boolean isForBM() {
		return forBM;
	}

	/** @param forBM 燃料管理の船舶のみ */
	public void setForBM(boolean forBM) {
		this.forBM = forBM;
	}

	/** shipBuild */
	protected boolean shipBuild;

	/** @return shipBuild */
	public boolean isShipBuild() {
		return shipBuild;
	}

	/** @param shipBuild shipBuild */
	public void setShipBuild(boolean shipBuild) {
		this.shipBuild = shipBuild;
	}

	@Override
	public VesselSearchCondition clone() {
		return (VesselSearchCondition) super.clone();
	}
}
