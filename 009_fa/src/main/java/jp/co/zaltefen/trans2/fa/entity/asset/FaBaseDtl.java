package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

/**
 * 固定資産情報
 */
public class FaBaseDtl extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 固定資産番号 */
	protected String aSSET_NO = null;

	/** 枝番 */
	protected String aSSET_SUB_NO = null;

	/** 固定資産名称 */
	protected String aSSET_NAME = null;

	/** 資産区分 */
	protected int aSSET_KBN;

	/** 汎用項目1 */
	protected String iTEM_1 = null;

	/** 汎用項目2 */
	protected String iTEM_2 = null;

	/** 汎用項目3 */
	protected String iTEM_3 = null;

	/** 汎用項目4 */
	protected String iTEM_4 = null;

	/** 資産区分マスタ */
	protected FaConstructionMst cons = null;

	/** 構成区分マスタ */
	protected FaDetailMst det = null;

	/** 資産グループマスタ */
	protected FaAssetGroupMst assetGroup = null;

	/** 管理1 マスタ */
	protected FaKnr1Mst knr1 = null;

	/** 管理2 マスタ */
	protected FaKnr2Mst knr2 = null;

	/** 管理3 マスタ */
	protected FaKnr3Mst knr3 = null;

	/** 使用区分 */
	protected int uSE_KBN;

	/** 取得日 */
	protected Date sYUTOKU_DATE = null;

	/** 取得価額 */
	protected BigDecimal sYUTOKU_COST = null;

	/** 入力日 */
	protected Date iNP_DATE = null;

	/** 更新日 */
	protected Date uPD_DATE = null;

	/** プログラムID */
	protected String pRG_ID = null;

	/** ユーザid */
	protected String uSR_ID = null;

	/** ステータス区分 */
	protected int sTATUS_KBN = 1;

	/** 減価開始日 */
	protected Date dEPR_DATE = null;

	/**
	 * 複製
	 */
	@Override
	public FaBaseDtl clone() {
		try {
			// Shallow copy. The master objects and Date fields are shared with the original, so
			// changing one of them in place shows through both records. BigDecimal and String are
			// immutable, so sharing them has no such effect.
			FaBaseDtl clone = (FaBaseDtl) super.clone();

			return clone;
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * getter
	 *
	 * @return 資産区分
	 */
	public int getASSET_KBN() {
		// An int field, so it reads 0 until a value is set.
		return aSSET_KBN;
	}

	/**
	 * setter
	 *
	 * @param asset_kbn 資産区分
	 */
	public void setASSET_KBN(int asset_kbn) {
		aSSET_KBN = asset_kbn;
	}

	/**
	 * getter
	 *
	 * @return 固定資産名称
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * setter
	 *
	 * @param asset_name 固定資産名称
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * getter
	 *
	 * @return 固定資産番号
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * setter
	 *
	 * @param asset_no 固定資産番号
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * getter
	 *
	 * @return 固定資産枝番
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * setter
	 *
	 * @param asset_sub_no 固定資産枝番
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * getter.
	 *
	 * @return assetGroup
	 */
	public FaAssetGroupMst getAssetGroup() {
		return assetGroup;
	}

	/**
	 * setter.
	 *
	 * @param assetGroup assetGroup
	 */
	public void setAssetGroup(FaAssetGroupMst assetGroup) {
		this.assetGroup = assetGroup;
	}

	/**
	 * getter
	 *
	 * @return 資産区分マスタ
	 */
	public FaConstructionMst getCons() {
		// Returns the shared master object. A clone made by clone() refers to the same instance.
		return cons;
	}

	/**
	 * setter
	 *
	 * @param cons 資産区分マスタ
	 */
	public void setCons(FaConstructionMst cons) {
		this.cons = cons;
	}

	/**
	 * getter
	 *
	 * @return 構成区分マスタ
	 */
	public FaDetailMst getDet() {
		return det;
	}

	/**
	 * setter
	 *
	 * @param det 構成区分マスタ
	 */
	public void setDet(FaDetailMst det) {
		this.det = det;
	}

	/**
	 * getter
	 *
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * setter
	 *
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		// Stores the caller's Date without copying it. Any clone shares the same instance.
		iNP_DATE = inp_date;
	}

	/**
	 * getter
	 *
	 * @return 汎用項目1
	 */
	public String getITEM_1() {
		return iTEM_1;
	}

	/**
	 * setter
	 *
	 * @param item_1 汎用項目1
	 */
	public void setITEM_1(String item_1) {
		iTEM_1 = item_1;
	}

	/**
	 * getter
	 *
	 * @return 汎用項目2
	 */
	public String getITEM_2() {
		return iTEM_2;
	}

	/**
	 * setter
	 *
	 * @param item_2 汎用項目2
	 */
	public void setITEM_2(String item_2) {
		iTEM_2 = item_2;
	}

	/**
	 * getter
	 *
	 * @return 汎用項目3
	 */
	public String getITEM_3() {
		return iTEM_3;
	}

	/**
	 * setter
	 *
	 * @param item_3 汎用項目3
	 */
	public void setITEM_3(String item_3) {
		iTEM_3 = item_3;
	}

	/**
	 * getter
	 *
	 * @return 汎用項目4
	 */
	public String getITEM_4() {
		return iTEM_4;
	}

	/**
	 * setter
	 *
	 * @param item_4 汎用項目4
	 */
	public void setITEM_4(String item_4) {
		iTEM_4 = item_4;
	}

	/**
	 * getter
	 *
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * setter
	 *
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * getter
	 *
	 * @return 管理1 マスタ
	 */
	public FaKnr1Mst getKnr1() {
		// Returns the shared master object. A clone made by clone() refers to the same instance.
		return knr1;
	}

	/**
	 * setter
	 *
	 * @param knr1
	 */
	public void setKnr1(FaKnr1Mst knr1) {
		this.knr1 = knr1;
	}

	/**
	 * getter
	 *
	 * @return 管理2 マスタ
	 */
	public FaKnr2Mst getKnr2() {
		return knr2;
	}

	/**
	 * setter
	 *
	 * @param knr2
	 */
	public void setKnr2(FaKnr2Mst knr2) {
		this.knr2 = knr2;
	}

	/**
	 * getter
	 *
	 * @return 管理3 マスタ
	 */
	public FaKnr3Mst getKnr3() {
		return knr3;
	}

	/**
	 * setter
	 *
	 * @param knr3
	 */
	public void setKnr3(FaKnr3Mst knr3) {
		this.knr3 = knr3;
	}

	/**
	 * getter
	 *
	 * @return 取得価額
	 */
	public BigDecimal getSYUTOKU_COST() {
		// May be null, since the field starts as null.
		return sYUTOKU_COST;
	}

	/**
	 * setter
	 *
	 * @param syutoku_cost 取得価額
	 */
	public void setSYUTOKU_COST(BigDecimal syutoku_cost) {
		sYUTOKU_COST = syutoku_cost;
	}

	/**
	 * getter
	 *
	 * @return 取得日
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the stored Date itself. Changing it in place alters this record and every clone
		// made from it.
		return sYUTOKU_DATE;
	}

	/**
	 * setter
	 *
	 * @param syutoku_date 取得日
	 */
	public void setSYUTOKU_DATE(Date syutoku_date) {
		// Stores the caller's Date without copying it, so later changes by the caller show up
		// here.
		sYUTOKU_DATE = syutoku_date;
	}

	/**
	 * getter
	 *
	 * @return 使用区分
	 */
	public int getUSE_KBN() {
		// An int field, so it reads 0 until a value is set.
		return uSE_KBN;
	}

	/**
	 * setter
	 *
	 * @param use_kbn 使用区分
	 */
	public void setUSE_KBN(int use_kbn) {
		uSE_KBN = use_kbn;
	}

	/**
	 * getter
	 *
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * setter
	 *
	 * @param prg_id プログラムID
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * getter
	 *
	 * @return 更新日
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * setter
	 *
	 * @param upd_date 更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		// Stores the caller's Date without copying it. Any clone shares the same instance.
		uPD_DATE = upd_date;
	}

	/**
	 * getter
	 *
	 * @return ユーザid
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * setter
	 *
	 * @param usr_id ユーザid
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * @return ステータス区分
	 */
	public int getSTATUS_KBN() {
		// Starts at 1, not 0, until a value is set.
		return sTATUS_KBN;
	}

	/**
	 * @param status_kbn 設定する ステータス区分
	 */
	public void setSTATUS_KBN(int status_kbn) {
		sTATUS_KBN = status_kbn;
	}

	/**
	 * @return 減価開始日
	 */
	public Date getDEPR_DATE() {
		return dEPR_DATE;
	}

	/**
	 * @param depr_date 設定する 減価開始日
	 */
	public void setDEPR_DATE(Date depr_date) {
		// Stores the caller's Date without copying it. Any clone shares the same instance.
		dEPR_DATE = depr_date;
	}

}
