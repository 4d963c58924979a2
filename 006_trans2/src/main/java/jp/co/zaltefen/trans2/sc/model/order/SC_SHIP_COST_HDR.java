package jp.co.zaltefen.trans2.sc.model.order;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * 船費システム 発注HDR
 */
public class SC_SHIP_COST_HDR extends TransferBase {

	/** 発注番号 */
	protected String orderno = null;

	/** 参照付け番号 */
	protected String refno = null;

	/** タイプ */
	protected String type = null;

	/** SHIPPING */
	protected boolean odtype = false;

	/** MARINE */
	protected boolean mdtype = false;

	/** OLT */
	protected boolean omtype = false;

	/** 発注日 */
	protected Date orderdate = null;

	/** 自社コード */
	protected String ownercode = null;

	/** 自社名称 */
	protected String ownernames = null;

	/** 自社コード(編集後) */
	protected String owncodeBf = null;

	/** 船名 */
	protected String vesselcode = null;

	/** 船名 */
	protected String vesselnames = null;

	/** 顧客コード */
	protected String customercode = null;

	/** 顧名称 */
	protected String customernames = null;

	/** 品名グループコード */
	protected String itemgrpcode = null;

	/** 品名グループ名称 */
	protected String itemgrpnames = null;

	/** 発注書No */
	protected String contractorder = null;

	/** 任意項目 */
	protected ShipCostType shipcosttype = null;

	/** 任意項目 */
	protected String shipcosttypecode = null;

	/** 部門コード */
	protected String depCode = null;

	/** 部門名称 */
	protected String depNames = null;

	/** 通貨コード */
	protected String curcode = null;

	/** 通貨名称 */
	protected String curnames = null;

	/** 登録日 */
	protected Date inpdate = null;

	/** 更新日 */
	protected Date updtate = null;

	/** 消込ステータス */
	protected String stlSlipNo = null;

	/**
	 * 発注番号を取得します。
	 * 
	 * @return orderno
	 */
	public String getOrderno() {
		// null until set.
		return orderno;
	}

	/**
	 * 発注番号を設定します。
	 * 
	 * @param orderno
	 */
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	/**
	 * 参照付け番号を取得します。
	 * 
	 * @return refno
	 */
	public String getRefno() {
		return refno;
	}

	/**
	 * 参照付け番号を設定します。
	 * 
	 * @param refno
	 */
	public void setRefno(String refno) {
		this.refno = refno;
	}

	/**
	 * タイプを取得します。
	 * 
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * タイプを設定します。
	 * 
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * OLTでの区分を取得します。
	 * 
	 * @return odtype
	 */
	public boolean isOdtype() {
		return odtype;
	}

	/**
	 * OLTでの区分を設定します。
	 * 
	 * @param odtype
	 */
	public void setOdtype(boolean odtype) {
		// The three type flags are set independently; nothing here stops more than one from being
		// true at once.
		this.odtype = odtype;
	}

	/**
	 * SHIPPING区分を取得します。
	 * 
	 * @return mdtype
	 */
	public boolean isMdtype() {
		return mdtype;
	}

	/**
	 * SHIPPING区分を設定します。
	 * 
	 * @param mdtype
	 */
	public void setMdtype(boolean mdtype) {
		this.mdtype = mdtype;
	}

	/**
	 * MEATINE区分を取得します。
	 * 
	 * @return omtype
	 */
	public boolean isOmtype() {
		return omtype;
	}

	/**
	 * MEATINE区分を設定します。
	 * 
	 * @param omtype
	 */
	public void setOmtype(boolean omtype) {
		this.omtype = omtype;
	}

	/**
	 * 発注日を取得します。
	 * 
	 * @return orderdate
	 */
	public Date getOrderdate() {
		return orderdate;
	}

	/**
	 * 発注日を設定します。
	 * 
	 * @param orderdate
	 */
	public void setOrderdate(Date orderdate) {
		this.orderdate = orderdate;
	}

	/**
	 * 自社コードを取得します。
	 * 
	 * @return ownercode
	 */
	public String getOwnercode() {
		return ownercode;
	}

	/**
	 * 自社コードを設定します。
	 * 
	 * @param ownercode
	 */
	public void setOwnercode(String ownercode) {
		// ownercode and owncodeBf are separate fields; setting one leaves the other and ownernames
		// unchanged.
		this.ownercode = ownercode;
	}

	/**
	 * 船名取を得します。
	 * 
	 * @return vesselcode
	 */
	public String getVesselcode() {
		return vesselcode;
	}

	/**
	 * 船名を設定します。
	 * 
	 * @param vesselcode
	 */
	public void setVesselcode(String vesselcode) {
		// Only the code is stored; vesselnames is not looked up from it.
		this.vesselcode = vesselcode;
	}

	/**
	 * 顧客コードを取得します。
	 * 
	 * @return customercode
	 */
	public String getCustomercode() {
		return customercode;
	}

	/**
	 * 顧客コードを設定します。
	 * 
	 * @param customercode
	 */
	public void setCustomercode(String customercode) {
		// customernames is not filled from the code; the caller sets both.
		this.customercode = customercode;
	}

	/**
	 * 品名グループコードを取得します。
	 * 
	 * @return itemgrpcode
	 */
	public String getItemgrpcode() {
		return itemgrpcode;
	}

	/**
	 * 品名グループコードを設定します。
	 * 
	 * @param itemgrpcode
	 */
	public void setItemgrpcode(String itemgrpcode) {
		this.itemgrpcode = itemgrpcode;
	}

	/**
	 * 発注書Noを取得します。
	 * 
	 * @return contractorder
	 */
	public String getContractorder() {
		return contractorder;
	}

	/**
	 * 発注書Noを設定します。
	 * 
	 * @param contractorder
	 */
	public void setContractorder(String contractorder) {
		this.contractorder = contractorder;
	}

	/**
	 * 任意項目を取得します。
	 * 
	 * @return shipcosttype
	 */
	public ShipCostType getShipcosttype() {
		return shipcosttype;
	}

	/**
	 * 任意項目を設定します。
	 * 
	 * @param shipcosttype
	 */
	public void setShipcosttype(ShipCostType shipcosttype) {
		// shipcosttype and shipcosttypecode are kept apart; setting the type does not fill in its
		// code.
		this.shipcosttype = shipcosttype;
	}

	/**
	 * 取得します。
	 * 
	 * @return shipcosttypecode
	 */
	public String getShipcosttypecode() {
		return shipcosttypecode;
	}

	/**
	 * 設定します。
	 * 
	 * @param shipcosttypecode
	 */
	public void setShipcosttypecode(String shipcosttypecode) {
		this.shipcosttypecode = shipcosttypecode;
	}

	/**
	 * @return the depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode the depCode to set
	 */
	public void setDepCode(String depCode) {
		// depNames is likewise independent of depCode.
		this.depCode = depCode;
	}

	/**
	 * 通貨コードを取得します。
	 * 
	 * @return curcode
	 */
	public String getCurcode() {
		return curcode;
	}

	/**
	 * 通貨コードを設定します。
	 * 
	 * @param curcode
	 */
	public void setCurcode(String curcode) {
		// curnames is not derived from curcode; both must be set by the caller.
		this.curcode = curcode;
	}

	/**
	 * 自社を取得します。
	 * 
	 * @return ownernames
	 */
	public String getOwnernames() {
		return ownernames;
	}

	/**
	 * 自社を設定します。
	 * 
	 * @param ownernames
	 */
	public void setOwnernames(String ownernames) {
		this.ownernames = ownernames;
	}

	/**
	 * 自社を取得します。
	 * 
	 * @return owncodeBf
	 */
	public String getOwncodeBf() {
		return owncodeBf;
	}

	/**
	 * 自社を設定します。
	 * 
	 * @param owncodeBf
	 */
	public void setOwncodeBf(String owncodeBf) {
		this.owncodeBf = owncodeBf;
	}

	/**
	 * 船名を取得します。
	 * 
	 * @return vesselnames
	 */
	public String getVesselnames() {
		return vesselnames;
	}

	/**
	 * 船名を設定します。
	 * 
	 * @param vesselnames
	 */
	public void setVesselnames(String vesselnames) {
		this.vesselnames = vesselnames;
	}

	/**
	 * 顧客名を取得します。
	 * 
	 * @return customernames
	 */
	public String getCustomernames() {
		return customernames;
	}

	/**
	 * 顧客名を設定します。
	 * 
	 * @param customernames
	 */
	public void setCustomernames(String customernames) {
		this.customernames = customernames;
	}

	/**
	 * 品名グループを取得します。
	 * 
	 * @return itemgrpnames
	 */
	public String getItemgrpnames() {
		return itemgrpnames;
	}

	/**
	 * 品名グループを設定します。
	 * 
	 * @param itemgrpnames
	 */
	public void setItemgrpnames(String itemgrpnames) {
		this.itemgrpnames = itemgrpnames;
	}

	/**
	 * @return the depNames
	 */
	public String getDepNames() {
		return depNames;
	}

	/**
	 * @param depNames the depNames to set
	 */
	public void setDepNames(String depNames) {
		this.depNames = depNames;
	}

	/**
	 * 通貨名称を取得します。
	 * 
	 * @return curnames
	 */
	public String getCurnames() {
		return curnames;
	}

	/**
	 * 通貨名称を設定します。
	 * 
	 * @param curnames
	 */
	public void setCurnames(String curnames) {
		this.curnames = curnames;
	}

	/**
	 * 登録日を取得します。
	 * 
	 * @return inpdate
	 */
	public Date getInpdate() {
		return inpdate;
	}

	/**
	 * 登録日を設定します。
	 * 
	 * @param inpdate
	 */
	public void setInpdate(Date inpdate) {
		// Dates are stored by reference, so later changes to the passed object show up here.
		this.inpdate = inpdate;
	}

	/**
	 * 更新日を取得します。
	 * 
	 * @return updtate
	 */
	public Date getUpdtate() {
		return updtate;
	}

	/**
	 * 更新日を設定します。
	 * 
	 * @param updtate
	 */
	public void setUpdtate(Date updtate) {
		// Nothing in this class sets the update date; the caller supplies it.
		this.updtate = updtate;
	}

	/**
	 * @return stlSlipNo
	 */
	public String getStlSlipNo() {
		return stlSlipNo;
	}

	/**
	 * @param stlSlipNo
	 */
	public void setStlSlipNo(String stlSlipNo) {
		// null until set.
		this.stlSlipNo = stlSlipNo;
	}

}
