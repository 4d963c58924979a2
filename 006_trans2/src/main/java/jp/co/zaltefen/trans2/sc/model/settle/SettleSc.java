package jp.co.zaltefen.trans2.sc.model.settle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;

/**
 * Beanクラス（用船費精算）
 */
public class SettleSc extends TransferBase implements Cloneable {

	/**
	 * Object#clone()<br>
	 */
	@Override
	public SettleSc clone() {
		try {
			SettleSc sc = (SettleSc) super.clone();

			// The header detail is cloned so that edits to the copy's header do not reach the
			// original.
			if (stlDtl != null) {
				sc.stlDtl = stlDtl.clone();
			}

			if (dtlList != null) {
				// The copy gets its own list, so entry can remove elements from it without
				// touching the original list. The SC_SETTLE_DTL elements themselves are still
				// shared between both beans.
				sc.dtlList = new ArrayList<SC_SETTLE_DTL>(dtlList);
			}

			return sc;
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/** 対象年月 */
	protected Date targetYM = null;

	/** 船主 */
	protected String ownerCode = null;

	/** 管理者 */
	protected String managerCode = null;

	/** 船 */
	protected String vesselCode = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 取引日 */
	protected Date slipDate = null;

	/** 伝票種別 */
	protected SlipType slipType = null;

	/** ヘッダデータ */
	protected SC_SETTLE_DTL stlDtl = null;

	/** 明細リスト */
	protected List<SC_SETTLE_DTL> dtlList = null;

	/** 検索条件 */
	protected SettleShipCostCondition condition = null;

	/** 用船費コントロールマスタ */
	protected SCControl scCtrl = null;

	/**
	 * @return ownerCode
	 */
	public String getOwnerCode() {
		return ownerCode;
	}

	/**
	 * @param ownerCode 設定する ownerCode
	 */
	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	/**
	 * @return managerCode
	 */
	public String getManagerCode() {
		return managerCode;
	}

	/**
	 * @param managerCode 設定する managerCode
	 */
	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 設定する slipNo
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 設定する slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return slipType
	 */
	public SlipType getSlipType() {
		return slipType;
	}

	/**
	 * @param slipType 設定する slipType
	 */
	public void setSlipType(SlipType slipType) {
		// delete reads getSlipType().getCode() with no null check, so this must be set before
		// delete.
		this.slipType = slipType;
	}

	/**
	 * @return stlDtl
	 */
	public SC_SETTLE_DTL getStlDtl() {
		return stlDtl;
	}

	/**
	 * @param stlDtl 設定する stlDtl
	 */
	public void setStlDtl(SC_SETTLE_DTL stlDtl) {
		this.stlDtl = stlDtl;
	}

	/**
	 * @return dtlList
	 */
	public List<SC_SETTLE_DTL> getDtlList() {
		return dtlList;
	}

	/**
	 * @param dtlList 設定する dtlList
	 */
	public void setDtlList(List<SC_SETTLE_DTL> dtlList) {
		// entry and delete iterate this list without a null check, so it must be non-null there.
		this.dtlList = dtlList;
	}

	/**
	 * @return condition
	 */
	public SettleShipCostCondition getCondition() {
		return condition;
	}

	/**
	 * @param condition 設定する condition
	 */
	public void setCondition(SettleShipCostCondition condition) {
		this.condition = condition;
	}

	/**
	 * @return scCtrl
	 */
	public SCControl getScCtrl() {
		return scCtrl;
	}

	/**
	 * @param scCtrl 設定する scCtrl
	 */
	public void setScCtrl(SCControl scCtrl) {
		this.scCtrl = scCtrl;
	}

}
