package jp.co.zaltefen.trans2.tc.model.tcitem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TCItemのSearchCondition
 */
public class TCItemCondition extends TransferBase {

	/** 等請求タイプ */
	protected VesselFeeType vesselFeeType = null;

	/** TC伝票からのチェック/その他請求書からのチェック */
	protected TCSlipType tCSlipType = null;

	/** 等請求項目管理タイプ */
	protected ItemControlType itemControlType = null;

	/** 等請求項目管理タイプのリスト */
	protected List<ItemControlType> itemControlTypeList = null;

	/** 発生区分 */
	protected Dc dc = null;

	/** 登録外区分 */
	protected String registerOutCode = null;

	/** 等請求コードの一部 */
	protected String itemLikeCode = null;

	/** 等請求名称の一部 */
	protected String itemLikeNamek = null;

	/** 等請求略称の一部 */
	protected String itemLikeNames = null;

	/** 等請求項目コード */
	protected String tCItemCodeFrom = null;

	/** 等請求項目コード */
	protected String tCItemCodeTo = null;

	/** 会社コード */
	protected String companyCode = null;

	/** 有効期間 */
	protected Date validTerm = null;

	/**
	 * コンストラクタ
	 */
	public TCItemCondition() {
		// NOTHING
	}

	/**
	 * @return TC伝票からのチェック/その他請求書からのチェック
	 */
	public TCSlipType getTCSlipType() {
		// The getter and setter for the slip type use the name TCSlipType, while the field is
		// named tCSlipType.
		return tCSlipType;
	}

	/**
	 * @param tcSlipType TC伝票からのチェック/その他請求書からのチェック
	 */
	public void setTCSlipType(TCSlipType tcSlipType) {
		tCSlipType = tcSlipType;
	}

	/**
	 * @return 等請求タイプ
	 */
	public VesselFeeType getVesselFeeType() {
		return vesselFeeType;
	}

	/**
	 * @param vesselFeeType 等請求タイプ
	 */
	public void setVesselFeeType(VesselFeeType vesselFeeType) {
		this.vesselFeeType = vesselFeeType;
	}

	/**
	 * @return 等請求コードの一部
	 */
	public String getItemLikeCode() {
		// This is a partial code, matched against item codes. tCItemCode is the exact code, and
		// tCItemCodeFrom and tCItemCodeTo bound a code range.
		return itemLikeCode;
	}

	/** 一致コード */
	protected String tCItemCode = null;

	/**
	 * @param itemLikeCode 等請求コードの一部
	 */
	public void setItemLikeCode(String itemLikeCode) {
		this.itemLikeCode = itemLikeCode;
	}

	/**
	 * @return 等請求名称の一部
	 */
	public String getItemLikeNamek() {
		return itemLikeNamek;
	}

	/**
	 * @return 一致コード
	 */
	public String getTCItemCode() {
		return tCItemCode;
	}

	/**
	 * @param itemLikeNamek 等請求名称の一部
	 */
	public void setItemLikeNamek(String itemLikeNamek) {
		this.itemLikeNamek = itemLikeNamek;
	}

	/**
	 * @return 等請求略称の一部
	 */
	public String getItemLikeNames() {
		return itemLikeNames;
	}

	/**
	 * @param itemLikeNames 等請求略称の一部
	 */
	public void setItemLikeNames(String itemLikeNames) {
		this.itemLikeNames = itemLikeNames;
	}

	/**
	 * @return tCItemCodeFrom
	 */
	public String getTCItemCodeFrom() {
		// This is the lower end of the code range. The range reference sets it on the end-side
		// field when a start code is chosen.
		return tCItemCodeFrom;
	}

	/**
	 * @param tcItemCodeFrom 設定する tCItemCodeFrom
	 */
	public void setTCItemCodeFrom(String tcItemCodeFrom) {
		tCItemCodeFrom = tcItemCodeFrom;
	}

	/**
	 * @return tCItemCodeTo
	 */
	public String getTCItemCodeTo() {
		// This is the upper end of the code range. The range reference sets it on the start-side
		// field when an end code is chosen.
		return tCItemCodeTo;
	}

	/**
	 * @param tcItemCodeTo 設定する tCItemCodeTo
	 */
	public void setTCItemCodeTo(String tcItemCodeTo) {
		tCItemCodeTo = tcItemCodeTo;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する CompanyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 有効期間
	 */
	public Date getValidTerm() {
		return validTerm;
	}

	/**
	 * @param validTerm 有効期間
	 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

	/**
	 * @return itemControlType
	 */
	public ItemControlType getItemControlType() {
		return itemControlType;
	}

	/**
	 * @param itemControlType 設定する itemControlType
	 */
	public void setItemControlType(ItemControlType itemControlType) {
		this.itemControlType = itemControlType;
	}

	/**
	 * @return itemControlTypeList
	 */
	public List<ItemControlType> getItemControlTypeList() {
		return itemControlTypeList;
	}

	/**
	 * @param itemControlTypeList 設定する itemControlTypeList
	 */
	public void setItemControlTypeList(List<ItemControlType> itemControlTypeList) {
		// The given list is stored as is, not copied. Later calls to addItemControlType append to
		// the caller's own list.
		this.itemControlTypeList = itemControlTypeList;
	}

	/**
	 * @param itemControlTypes Add ItemControlTypes
	 */
	public void addItemControlType(ItemControlType... itemControlTypes) {
		// The list is created on first use, so adding never fails on a fresh condition. Calling
		// this with no arguments still leaves an empty, non-null list.
		if (itemControlTypeList == null) {
			itemControlTypeList = new ArrayList<ItemControlType>();
		}
		for (ItemControlType one : itemControlTypes) {
			// Duplicates are not filtered. Adding the same type twice stores it twice.
			itemControlTypeList.add(one);
		}
	}

	/**
	 * @return 発生区分
	 */
	public Dc getDc() {
		return dc;
	}

	/**
	 * @param dc 発生区分
	 */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/**
	 * 登録外区分を返します。
	 * 
	 * @return registerOutCode
	 */
	public String getRegisterOutCode() {
		return registerOutCode;
	}

	/**
	 * 登録外区分を設定します。
	 * 
	 * @param registerOutCode 登録外区分
	 */
	public void setRegisterOutCode(String registerOutCode) {
		this.registerOutCode = registerOutCode;
	}

	/**
	 * 一致コード
	 * 
	 * @param tCItemCode
	 */
	public void setTCItemCode(String tCItemCode) {
		this.tCItemCode = tCItemCode;
	}

}
