/*
 * Holds one trade detail row for an asset as a mutable bean: identifying codes and names, dates,
 * integer kind and flag values, many BigDecimal amounts grouped into begin, increase and decrease
 * families, and a list of FaTradeSubDtl children. Nearly every member is a plain getter and setter
 * pair, so callers fill the object field by field and read it back, with no validation in between.
 * The few methods with logic read the transaction kind in tRANSACT_KBN, either to shift the month
 * value tUKIDO_T or to flag next-month reflection, so the kind must be set before those methods
 * are asked. clone copies the row and rebuilds the child list, and setCurType keeps sWK_BOOK_NO in
 * step with the chosen currency.
 */
package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;

/**
 * Implements Cloneable so the super.clone call in clone can copy every field in one step. The
 * fields are protected, so subclasses can read and write them directly as well as through the
 * accessors.
 */
public class FaTradeDtl extends TransferBase implements Cloneable {

	/**
	 * Field names keep a lowercase first letter followed by upper case, and each accessor name is
	 * the field name with that first letter raised, such as getKAI_CODE for kAI_CODE.
	 */
	protected String kAI_CODE = null;

	protected String kAI_NAME = null;

	protected String tRADE_NO = null;

	/**
	 * Primitive int fields like this one start at 0 when never set, so a reader cannot tell an
	 * unset value from a real 0.
	 */
	protected int bOOK_NO;

	protected String aSSET_NO = null;

	protected String aSSET_SUB_NO = null;

	protected String aSSET_NAME = null;

	protected String dEP_CODE = null;

	protected String dEP_NAME_S = null;

	protected int aSSET_ACT_FLG;

	protected Date sYUTOKU_DATE = null;

	protected int nENDO;

	protected int tUKIDO_T;

	protected int tUKIDO_S;

	protected Date tRANSACT_DATE = null;

	protected int tRANSACT_KBN;

	protected int dEL_KBN;

	protected String aSSETKIND_CODE = null;

	protected String aSSETKIND_NAME_S = null;

	/**
	 * Starts explicitly at 0, the same value the int default would give.
	 */
	protected int aSSETTYPE = 0;

	protected int dEPR_METHOD;

	/**
	 * Unlike most amount fields, dEPR_RATE, qUANTITY and eSTIMATED_LIFE start as null, so
	 * arithmetic on them before their setter runs throws NullPointerException.
	 */
	protected BigDecimal dEPR_RATE = null;

	protected BigDecimal qUANTITY = null;

	protected BigDecimal eSTIMATED_LIFE;

	protected String cITY_CODE = null;

	protected String bUY_TRI_CODE = null;

	protected String bUY_TRI_NAME = null;

	protected String sYUTOKU_ZEI_CODE = null;

	protected String sYUTOKU_ZEI_NAME = null;

	protected int sYUTOKU_ZEI_KBN;

	/**
	 * Amount fields initialised to BigDecimal.ZERO can be added or compared on a freshly built row
	 * without a null check; the setters still accept null, which would undo that.
	 */
	protected BigDecimal sYUTOKU_ZEI_KIN = BigDecimal.ZERO;

	protected String sELL_TRI_CODE = null;

	protected String sELL_TRI_NAME = null;

	protected BigDecimal jYOBAIKYAKU_KIN = BigDecimal.ZERO;

	protected String bAIKYAKU_ZEI_CODE = null;

	protected int bAIKYAKU_ZEI_KBN;

	protected BigDecimal bAIKYAKU_ZEI_KIN = BigDecimal.ZERO;

	protected BigDecimal jYOBAIKYAKU_SONEKI_KIN = BigDecimal.ZERO;

	protected String iDO_BEFORE_ASSETKIND_CODE = null;

	protected String iDO_BEFORE_DEP_CODE = null;

	protected BigDecimal vALUE_AMOUNT = BigDecimal.ZERO;

	protected BigDecimal gENSON_DEPR_RATE = BigDecimal.ZERO;

	protected int gENSON_STATUS;

	protected String gENSON_STATUS_CODE = null;

	protected String tEK_CODE = null;

	protected String tEK = null;

	/**
	 * The BEGIN_, INC_ and DEC_ prefixes repeat across the SYUTOKU, DEPR, GENSON and BOKA amounts,
	 * and again below for the JOKYO and ASSYUKU groups, giving one begin, one increase and one
	 * decrease value per amount kind.
	 */
	protected BigDecimal bEGIN_SYUTOKU_COST = BigDecimal.ZERO;

	protected BigDecimal bEGIN_DEPR_COST = BigDecimal.ZERO;

	protected BigDecimal bEGIN_GENSON_COST = BigDecimal.ZERO;

	protected BigDecimal bEGIN_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_SYUTOKU_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_DEPR_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_GENSON_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal dEC_SYUTOKU_COST = BigDecimal.ZERO;

	protected BigDecimal dEC_DEPR_COST = BigDecimal.ZERO;

	protected BigDecimal dEC_GENSON_COST = BigDecimal.ZERO;

	protected BigDecimal dEC_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal rEV_COST = BigDecimal.ZERO;

	protected BigDecimal dEPR_ASSURE_COST = BigDecimal.ZERO;

	protected BigDecimal sALVAGE_AMOUNT = BigDecimal.ZERO;

	protected BigDecimal dEPR_LIM_AMOUNT = BigDecimal.ZERO;

	/**
	 * INC_BEGIN_ fields add a fourth member to some families, here BOKA, next to the begin,
	 * increase and decrease values.
	 */
	protected BigDecimal iNC_BEGIN_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal sINKOKU_VALUE_AMOUNT = BigDecimal.ZERO;

	protected BigDecimal cHANGE_BEGIN_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal cHANGE_ESTIMATED_LIFE = BigDecimal.ZERO;

	protected Date dEN_DATE = null;

	protected String dEN_NO = null;

	protected Date iNP_DATE = null;

	protected Date uPD_DATE = null;

	protected String pRG_ID = null;

	protected String uSR_ID = null;

	/**
	 * Starts null, not empty; addFaTradeSubDtl creates it on first use and clone always gives the
	 * copy a list, so only an untouched original or a setter call with null leaves it null.
	 */
	protected List<FaTradeSubDtl> tradeSubDtlList;

	protected String cHARGE_DEP_CODE = null;

	protected String cHARGE_DEP_NAME = null;

	protected String kNR_CODE_1 = null;

	protected String kNR_NAME_1 = null;

	protected String kNR_CODE_2 = null;

	protected String kNR_NAME_2 = null;

	protected String kNR_CODE_3 = null;

	protected String kNR_NAME_3 = null;

	protected BigDecimal dISCOUNT_CASH_FLOW_RATE = BigDecimal.ZERO;

	protected BigDecimal eSTIMATED_JOKYO = BigDecimal.ZERO;

	protected BigDecimal bEGIN_JOKYO_SYUTOKU_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_JOKYO_SYUTOKU_COST = BigDecimal.ZERO;

	protected BigDecimal dEC_JOKYO_SYUTOKU_COST = BigDecimal.ZERO;

	protected BigDecimal bEGIN_JOKYO_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_JOKYO_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal dEC_JOKYO_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal iNC_BEGIN_JOKYO_BOKA_COST = BigDecimal.ZERO;

	protected BigDecimal bEGIN_JOKYO_ZAN = BigDecimal.ZERO;

	protected BigDecimal iNC_JOKYO_ZAN = BigDecimal.ZERO;

	protected BigDecimal dEC_JOKYO_ZAN = BigDecimal.ZERO;

	protected BigDecimal bEGIN_JOKYO_PRINCIPAL = BigDecimal.ZERO;

	protected BigDecimal iNC_JOKYO_PRINCIPAL = BigDecimal.ZERO;

	protected BigDecimal dEC_JOKYO_PRINCIPAL = BigDecimal.ZERO;

	/**
	 * From here the field names are fully upper case, but the accessors follow the same getX and
	 * setX pattern, such as getREAL_JOKYO_COST.
	 */
	protected BigDecimal REAL_JOKYO_COST = BigDecimal.ZERO;

	protected int ASSYUKU_METHOD = 0;

	protected BigDecimal BEGIN_ASSYUKU_SYUTOKU_RESV = BigDecimal.ZERO;

	protected BigDecimal INC_ASSYUKU_SYUTOKU_RESV = BigDecimal.ZERO;

	protected BigDecimal DEC_ASSYUKU_SYUTOKU_RESV = BigDecimal.ZERO;

	protected BigDecimal BEGIN_ASSYUKU_BOKA_RESV = BigDecimal.ZERO;

	protected BigDecimal INC_ASSYUKU_BOKA_RESV = BigDecimal.ZERO;

	protected BigDecimal DEC_ASSYUKU_BOKA_RESV = BigDecimal.ZERO;

	protected BigDecimal INC_BEGIN_ASSYUKU_BOKA_RESV = BigDecimal.ZERO;

	protected Date HAS_DATE = null;

	/**
	 * Also written by setCurType, which copies the currency's value here; whichever of setCurType
	 * and setSWK_BOOK_NO runs last decides the stored number.
	 */
	protected int sWK_BOOK_NO = 0;

	/**
	 * Stays null, with sWK_BOOK_NO at 0, until setCurType is called.
	 */
	protected CurrencyType curType = null;

	protected int asset_kbn;

	protected int aCCOUNT_BOOK_FLG = 0;

	protected Date dEPR_DATE = null;

	@Override
	public FaTradeDtl clone() {
		try {
			// super.clone makes a field-by-field copy, so Date fields such as tRANSACT_DATE point
			// to the same Date objects as the original, and calling setTime through either row
			// changes both. String and BigDecimal values are immutable, so sharing them cannot
			// change either row's values.
			FaTradeDtl trade = (FaTradeDtl) super.clone();
			// A new list replaces the shared reference, so adding or removing children on the copy
			// leaves the original's list as it was. It is created even when the original has none,
			// so a clone never holds null here.
			trade.tradeSubDtlList = new ArrayList<>();
			if (tradeSubDtlList != null) {
				for (FaTradeSubDtl sub : tradeSubDtlList) {
					// Each child goes through FaTradeSubDtl.clone rather than being added as is,
					// and the copy's list keeps the original order; two children give two entries
					// in the same sequence.
					trade.tradeSubDtlList.add(sub.clone());
				}
			}
			return trade;
		} catch (CloneNotSupportedException ex) {
			// CloneNotSupportedException is checked, so it is rethrown wrapped in
			// TRuntimeException, which lets callers use clone without a try block.
			throw new TRuntimeException(ex);
		}
	}

	public int getACCOUNT_BOOK_FLG() {
		return aCCOUNT_BOOK_FLG;
	}

	/**
	 * Stored exactly as given; no range of allowed flag values is checked here.
	 */
	public void setACCOUNT_BOOK_FLG(int account_book_flg) {
		aCCOUNT_BOOK_FLG = account_book_flg;
	}

	public int getASSET_ACT_FLG() {
		return aSSET_ACT_FLG;
	}

	public void setASSET_ACT_FLG(int asset_act_flg) {
		aSSET_ACT_FLG = asset_act_flg;
	}

	public String getASSET_NO() {
		return aSSET_NO;
	}

	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	public String getBAIKYAKU_ZEI_CODE() {
		return bAIKYAKU_ZEI_CODE;
	}

	public void setBAIKYAKU_ZEI_CODE(String baikyaku_zei_code) {
		bAIKYAKU_ZEI_CODE = baikyaku_zei_code;
	}

	public int getBAIKYAKU_ZEI_KBN() {
		return bAIKYAKU_ZEI_KBN;
	}

	public void setBAIKYAKU_ZEI_KBN(int baikyaku_zei_kbn) {
		bAIKYAKU_ZEI_KBN = baikyaku_zei_kbn;
	}

	public BigDecimal getBAIKYAKU_ZEI_KIN() {
		return bAIKYAKU_ZEI_KIN;
	}

	public void setBAIKYAKU_ZEI_KIN(BigDecimal baikyaku_zei_kin) {
		bAIKYAKU_ZEI_KIN = baikyaku_zei_kin;
	}

	public BigDecimal getBEGIN_BOKA_COST() {
		return bEGIN_BOKA_COST;
	}

	public void setBEGIN_BOKA_COST(BigDecimal begin_boka_cost) {
		bEGIN_BOKA_COST = begin_boka_cost;
	}

	public BigDecimal getBEGIN_DEPR_COST() {
		return bEGIN_DEPR_COST;
	}

	public void setBEGIN_DEPR_COST(BigDecimal begin_depr_cost) {
		bEGIN_DEPR_COST = begin_depr_cost;
	}

	public BigDecimal getBEGIN_GENSON_COST() {
		return bEGIN_GENSON_COST;
	}

	public void setBEGIN_GENSON_COST(BigDecimal begin_genson_cost) {
		bEGIN_GENSON_COST = begin_genson_cost;
	}

	public BigDecimal getBEGIN_SYUTOKU_COST() {
		return bEGIN_SYUTOKU_COST;
	}

	public void setBEGIN_SYUTOKU_COST(BigDecimal begin_syutoku_cost) {
		bEGIN_SYUTOKU_COST = begin_syutoku_cost;
	}

	/**
	 * bOOK_NO is separate from sWK_BOOK_NO; setCurType changes only the latter, and this setter
	 * touches neither that field nor curType.
	 */
	public int getBOOK_NO() {
		return bOOK_NO;
	}

	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	public String getBUY_TRI_CODE() {
		return bUY_TRI_CODE;
	}

	public void setBUY_TRI_CODE(String buy_tri_code) {
		bUY_TRI_CODE = buy_tri_code;
	}

	public String getCITY_CODE() {
		return cITY_CODE;
	}

	public void setCITY_CODE(String city_code) {
		cITY_CODE = city_code;
	}

	public BigDecimal getDEC_BOKA_COST() {
		return dEC_BOKA_COST;
	}

	public void setDEC_BOKA_COST(BigDecimal dec_boka_cost) {
		dEC_BOKA_COST = dec_boka_cost;
	}

	public BigDecimal getDEC_DEPR_COST() {
		return dEC_DEPR_COST;
	}

	public void setDEC_DEPR_COST(BigDecimal dec_depr_cost) {
		dEC_DEPR_COST = dec_depr_cost;
	}

	public BigDecimal getDEC_GENSON_COST() {
		return dEC_GENSON_COST;
	}

	public void setDEC_GENSON_COST(BigDecimal dec_genson_cost) {
		dEC_GENSON_COST = dec_genson_cost;
	}

	public BigDecimal getDEC_SYUTOKU_COST() {
		return dEC_SYUTOKU_COST;
	}

	public void setDEC_SYUTOKU_COST(BigDecimal dec_syutoku_cost) {
		dEC_SYUTOKU_COST = dec_syutoku_cost;
	}

	public int getDEL_KBN() {
		return dEL_KBN;
	}

	public void setDEL_KBN(int del_kbn) {
		dEL_KBN = del_kbn;
	}

	public Date getDEN_DATE() {
		return dEN_DATE;
	}

	public void setDEN_DATE(Date den_date) {
		dEN_DATE = den_date;
	}

	public String getDEN_NO() {
		return dEN_NO;
	}

	public void setDEN_NO(String den_no) {
		dEN_NO = den_no;
	}

	public String getDEP_CODE() {
		return dEP_CODE;
	}

	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * Returns null until setDEPR_RATE is called, because this field has no zero default.
	 */
	public BigDecimal getDEPR_RATE() {
		return dEPR_RATE;
	}

	public void setDEPR_RATE(BigDecimal depr_rate) {
		dEPR_RATE = depr_rate;
	}

	/**
	 * Returns null on a new row, while getCHANGE_ESTIMATED_LIFE returns ZERO, so the two life
	 * values need different handling when unset.
	 */
	public BigDecimal getESTIMATED_LIFE() {
		return eSTIMATED_LIFE;
	}

	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		eSTIMATED_LIFE = estimated_life;
	}

	public BigDecimal getGENSON_DEPR_RATE() {
		return gENSON_DEPR_RATE;
	}

	public void setGENSON_DEPR_RATE(BigDecimal genson_depr_rate) {
		gENSON_DEPR_RATE = genson_depr_rate;
	}

	/**
	 * gENSON_STATUS and gENSON_STATUS_CODE are held independently; setting one leaves the other
	 * unchanged.
	 */
	public int getGENSON_STATUS() {
		return gENSON_STATUS;
	}

	public void setGENSON_STATUS(int genson_status) {
		gENSON_STATUS = genson_status;
	}

	public String getGENSON_STATUS_CODE() {
		return gENSON_STATUS_CODE;
	}

	public void setGENSON_STATUS_CODE(String genson_status_code) {
		gENSON_STATUS_CODE = genson_status_code;
	}

	public String getIDO_BEFORE_ASSETKIND_CODE() {
		return iDO_BEFORE_ASSETKIND_CODE;
	}

	public void setIDO_BEFORE_ASSETKIND_CODE(String ido_before_assetkind_code) {
		iDO_BEFORE_ASSETKIND_CODE = ido_before_assetkind_code;
	}

	public String getIDO_BEFORE_DEP_CODE() {
		return iDO_BEFORE_DEP_CODE;
	}

	public void setIDO_BEFORE_DEP_CODE(String ido_before_dep_code) {
		iDO_BEFORE_DEP_CODE = ido_before_dep_code;
	}

	public BigDecimal getINC_BOKA_COST() {
		return iNC_BOKA_COST;
	}

	public void setINC_BOKA_COST(BigDecimal inc_boka_cost) {
		iNC_BOKA_COST = inc_boka_cost;
	}

	public BigDecimal getINC_DEPR_COST() {
		return iNC_DEPR_COST;
	}

	public void setINC_DEPR_COST(BigDecimal inc_depr_cost) {
		iNC_DEPR_COST = inc_depr_cost;
	}

	public BigDecimal getINC_GENSON_COST() {
		return iNC_GENSON_COST;
	}

	public void setINC_GENSON_COST(BigDecimal inc_genson_cost) {
		iNC_GENSON_COST = inc_genson_cost;
	}

	public BigDecimal getINC_SYUTOKU_COST() {
		return iNC_SYUTOKU_COST;
	}

	public void setINC_SYUTOKU_COST(BigDecimal inc_syutoku_cost) {
		iNC_SYUTOKU_COST = inc_syutoku_cost;
	}

	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	public BigDecimal getJYOBAIKYAKU_KIN() {
		return jYOBAIKYAKU_KIN;
	}

	public void setJYOBAIKYAKU_KIN(BigDecimal jyobaikyaku_kin) {
		jYOBAIKYAKU_KIN = jyobaikyaku_kin;
	}

	public BigDecimal getJYOBAIKYAKU_SONEKI_KIN() {
		return jYOBAIKYAKU_SONEKI_KIN;
	}

	public void setJYOBAIKYAKU_SONEKI_KIN(BigDecimal jyobaikyaku_soneki_kin) {
		jYOBAIKYAKU_SONEKI_KIN = jyobaikyaku_soneki_kin;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	public int getNENDO() {
		return nENDO;
	}

	public void setNENDO(int nendo) {
		nENDO = nendo;
	}

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * Returns null until set, like dEPR_RATE and eSTIMATED_LIFE.
	 */
	public BigDecimal getQUANTITY() {
		return qUANTITY;
	}

	public void setQUANTITY(BigDecimal quantity) {
		qUANTITY = quantity;
	}

	public String getSELL_TRI_CODE() {
		return sELL_TRI_CODE;
	}

	public void setSELL_TRI_CODE(String sell_tri_code) {
		sELL_TRI_CODE = sell_tri_code;
	}

	public String getSYUTOKU_ZEI_CODE() {
		return sYUTOKU_ZEI_CODE;
	}

	public void setSYUTOKU_ZEI_CODE(String syutoku_zei_code) {
		sYUTOKU_ZEI_CODE = syutoku_zei_code;
	}

	public int getSYUTOKU_ZEI_KBN() {
		return sYUTOKU_ZEI_KBN;
	}

	public void setSYUTOKU_ZEI_KBN(int syutoku_zei_kbn) {
		sYUTOKU_ZEI_KBN = syutoku_zei_kbn;
	}

	public BigDecimal getSYUTOKU_ZEI_KIN() {
		return sYUTOKU_ZEI_KIN;
	}

	public void setSYUTOKU_ZEI_KIN(BigDecimal syutoku_zei_kin) {
		sYUTOKU_ZEI_KIN = syutoku_zei_kin;
	}

	public String getTEK() {
		return tEK;
	}

	public void setTEK(String tek) {
		tEK = tek;
	}

	public String getTEK_CODE() {
		return tEK_CODE;
	}

	public void setTEK_CODE(String tek_code) {
		tEK_CODE = tek_code;
	}

	public String getTRADE_NO() {
		return tRADE_NO;
	}

	public void setTRADE_NO(String trade_no) {
		tRADE_NO = trade_no;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this row and any
	 * clone made from it.
	 */
	public Date getTRANSACT_DATE() {
		return tRANSACT_DATE;
	}

	public void setTRANSACT_DATE(Date transact_date) {
		tRANSACT_DATE = transact_date;
	}

	public int getTRANSACT_KBN() {
		return tRANSACT_KBN;
	}

	/**
	 * Each call to getDeprStartTukido, getBokaIncDecTukido, isReflectNextFromMonth and
	 * getTRANSACT_KBN_CHAR reads this value again, so changing the kind changes all four results;
	 * no range check is made.
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		tRANSACT_KBN = transact_kbn;
	}

	@Deprecated
	public String getTRANSACT_KBN_CHAR() {
		// Delegates the lookup to FaConst.getTradeName with the current kind, so the text follows
		// whatever that mapping returns for the number.
		return FaConst.getTradeName(getTRANSACT_KBN());
	}

	public int getTUKIDO_S() {
		return tUKIDO_S;
	}

	public void setTUKIDO_S(int tukido_s) {
		tUKIDO_S = tukido_s;
	}

	/**
	 * tUKIDO_T is the base for both month-shift methods below; tUKIDO_S is not read by any method
	 * in this class.
	 */
	public int getTUKIDO_T() {
		return tUKIDO_T;
	}

	public void setTUKIDO_T(int tukido_t) {
		tUKIDO_T = tukido_t;
	}

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	public BigDecimal getVALUE_AMOUNT() {
		return vALUE_AMOUNT;
	}

	public void setVALUE_AMOUNT(BigDecimal value_amount) {
		vALUE_AMOUNT = value_amount;
	}

	/**
	 * Returns the live list, not a copy, and possibly null; changes the caller makes to it show up
	 * in this row.
	 */
	public List<FaTradeSubDtl> getTradeSubDtlList() {
		return tradeSubDtlList;
	}

	public void setTradeSubDtlList(List<FaTradeSubDtl> tradeSubDtlList) {
		// Stores the caller's list itself, so the caller's later edits appear here. A null
		// argument puts the row back to having no list.
		this.tradeSubDtlList = tradeSubDtlList;
	}

	public void addFaTradeSubDtl(FaTradeSubDtl subTrade) {
		// The list is created only on the first add, so rows that never get children keep null.
		// Entries stay in insertion order, and ArrayList.add accepts null and duplicate entries
		// without complaint.
		if (tradeSubDtlList == null) {
			tradeSubDtlList = new ArrayList<>();
		}
		tradeSubDtlList.add(subTrade);
	}

	public String getASSETKIND_NAME_S() {
		return aSSETKIND_NAME_S;
	}

	public void setASSETKIND_NAME_S(String assetkind_name_s) {
		aSSETKIND_NAME_S = assetkind_name_s;
	}

	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	public void setDEP_NAME_S(String dep_name_s) {
		dEP_NAME_S = dep_name_s;
	}

	public int getDEPR_METHOD() {
		return dEPR_METHOD;
	}

	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	// transaction kinds 5 and 4 start depreciation in the following month
	public int getDeprStartTukido() {
		// Only the kind decides the offset. With tUKIDO_T at 7, kind 4 or 5 returns 8 and every
		// other kind returns 7. No upper bound is applied, so a value already at the top of its
		// range comes back one past it.
		if (5 == getTRANSACT_KBN() || 4 == getTRANSACT_KBN()) {
			return getTUKIDO_T() + 1;
		} else {
			return getTUKIDO_T();
		}
	}

	// transaction kinds 2, 3, 13 and 14 apply the book value change from the previous month
	public int getBokaIncDecTukido() {
		if (2 == getTRANSACT_KBN() || 3 == getTRANSACT_KBN()
			|| 13 == getTRANSACT_KBN() || 14 == getTRANSACT_KBN()) {
			// With tUKIDO_T at 7 and kind 13, this returns 6; a tUKIDO_T of 0 with one of these
			// kinds gives -1, since nothing clamps it. These kinds (2, 3, 13, 14) do not overlap
			// the ones that push the depreciation start forward, so no kind moves both months.
			return getTUKIDO_T() - 1;
		} else {
			return getTUKIDO_T();
		}
	}

	public BigDecimal getREV_COST() {
		return rEV_COST;
	}

	public void setREV_COST(BigDecimal rev_cost) {
		rEV_COST = rev_cost;
	}

	public BigDecimal getDEPR_ASSURE_COST() {
		return dEPR_ASSURE_COST;
	}

	public void setDEPR_ASSURE_COST(BigDecimal depr_assure_cost) {
		dEPR_ASSURE_COST = depr_assure_cost;
	}

	public BigDecimal getDEPR_LIM_AMOUNT() {
		return dEPR_LIM_AMOUNT;
	}

	public void setDEPR_LIM_AMOUNT(BigDecimal depr_lim_amount) {
		dEPR_LIM_AMOUNT = depr_lim_amount;
	}

	public BigDecimal getSALVAGE_AMOUNT() {
		return sALVAGE_AMOUNT;
	}

	public void setSALVAGE_AMOUNT(BigDecimal salvage_amount) {
		sALVAGE_AMOUNT = salvage_amount;
	}

	public BigDecimal getINC_BEGIN_BOKA_COST() {
		return iNC_BEGIN_BOKA_COST;
	}

	public void setINC_BEGIN_BOKA_COST(BigDecimal inc_begin_boka_cost) {
		iNC_BEGIN_BOKA_COST = inc_begin_boka_cost;
	}

	public String getBUY_TRI_NAME() {
		return bUY_TRI_NAME;
	}

	public void setBUY_TRI_NAME(String buy_tri_name) {
		bUY_TRI_NAME = buy_tri_name;
	}

	public String getSELL_TRI_NAME() {
		return sELL_TRI_NAME;
	}

	public void setSELL_TRI_NAME(String sell_tri_name) {
		sELL_TRI_NAME = sell_tri_name;
	}

	public int getASSETTYPE() {
		return aSSETTYPE;
	}

	public void setASSETTYPE(int assettype) {
		aSSETTYPE = assettype;
	}

	public String getCHARGE_DEP_CODE() {
		return cHARGE_DEP_CODE;
	}

	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		cHARGE_DEP_CODE = charge_dep_code;
	}

	public String getCHARGE_DEP_NAME() {
		return cHARGE_DEP_NAME;
	}

	public void setCHARGE_DEP_NAME(String charge_dep_name) {
		cHARGE_DEP_NAME = charge_dep_name;
	}

	public BigDecimal getSINKOKU_VALUE_AMOUNT() {
		return sINKOKU_VALUE_AMOUNT;
	}

	public void setSINKOKU_VALUE_AMOUNT(BigDecimal sinkoku_value_amount) {
		sINKOKU_VALUE_AMOUNT = sinkoku_value_amount;
	}

	public BigDecimal getCHANGE_BEGIN_BOKA_COST() {
		return cHANGE_BEGIN_BOKA_COST;
	}

	public void setCHANGE_BEGIN_BOKA_COST(BigDecimal change_begin_boka_cost) {
		cHANGE_BEGIN_BOKA_COST = change_begin_boka_cost;
	}

	/**
	 * Defaults to ZERO, unlike eSTIMATED_LIFE, so an unset change value reads as zero rather than
	 * null.
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		return cHANGE_ESTIMATED_LIFE;
	}

	public void setCHANGE_ESTIMATED_LIFE(BigDecimal change_estimated_life) {
		cHANGE_ESTIMATED_LIFE = change_estimated_life;
	}

	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	public void setKNR_NAME_1(String knr_name_1) {
		kNR_NAME_1 = knr_name_1;
	}

	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	public void setKNR_NAME_2(String knr_name_2) {
		kNR_NAME_2 = knr_name_2;
	}

	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	public void setKNR_NAME_3(String knr_name_3) {
		kNR_NAME_3 = knr_name_3;
	}

	public String getKAI_NAME() {
		return kAI_NAME;
	}

	public void setKAI_NAME(String kai_name) {
		kAI_NAME = kai_name;
	}

	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	public BigDecimal getDISCOUNT_CASH_FLOW_RATE() {
		return dISCOUNT_CASH_FLOW_RATE;
	}

	public void setDISCOUNT_CASH_FLOW_RATE(BigDecimal discount_rate) {
		dISCOUNT_CASH_FLOW_RATE = discount_rate;
	}

	public BigDecimal getESTIMATED_JOKYO() {
		return eSTIMATED_JOKYO;
	}

	public void setESTIMATED_JOKYO(BigDecimal estimated_jokyo) {
		eSTIMATED_JOKYO = estimated_jokyo;
	}

	public BigDecimal getBEGIN_JOKYO_BOKA_COST() {
		return bEGIN_JOKYO_BOKA_COST;
	}

	public void setBEGIN_JOKYO_BOKA_COST(BigDecimal begin_jokyo_boka_cost) {
		bEGIN_JOKYO_BOKA_COST = begin_jokyo_boka_cost;
	}

	public BigDecimal getBEGIN_JOKYO_SYUTOKU_COST() {
		return bEGIN_JOKYO_SYUTOKU_COST;
	}

	public void setBEGIN_JOKYO_SYUTOKU_COST(BigDecimal begin_jokyo_syutoku_cost) {
		bEGIN_JOKYO_SYUTOKU_COST = begin_jokyo_syutoku_cost;
	}

	public BigDecimal getDEC_JOKYO_BOKA_COST() {
		return dEC_JOKYO_BOKA_COST;
	}

	public void setDEC_JOKYO_BOKA_COST(BigDecimal dec_jokyo_boka_cost) {
		dEC_JOKYO_BOKA_COST = dec_jokyo_boka_cost;
	}

	public BigDecimal getDEC_JOKYO_SYUTOKU_COST() {
		return dEC_JOKYO_SYUTOKU_COST;
	}

	public void setDEC_JOKYO_SYUTOKU_COST(BigDecimal dec_jokyo_syutoku_cost) {
		dEC_JOKYO_SYUTOKU_COST = dec_jokyo_syutoku_cost;
	}

	public BigDecimal getINC_JOKYO_BOKA_COST() {
		return iNC_JOKYO_BOKA_COST;
	}

	public void setINC_JOKYO_BOKA_COST(BigDecimal inc_jokyo_boka_cost) {
		iNC_JOKYO_BOKA_COST = inc_jokyo_boka_cost;
	}

	public BigDecimal getINC_JOKYO_SYUTOKU_COST() {
		return iNC_JOKYO_SYUTOKU_COST;
	}

	public void setINC_JOKYO_SYUTOKU_COST(BigDecimal inc_jokyo_syutoku_cost) {
		iNC_JOKYO_SYUTOKU_COST = inc_jokyo_syutoku_cost;
	}

	public BigDecimal getINC_BEGIN_JOKYO_BOKA_COST() {
		return iNC_BEGIN_JOKYO_BOKA_COST;
	}

	public void setINC_BEGIN_JOKYO_BOKA_COST(BigDecimal inc_begin_jokyo_boka_cost) {
		iNC_BEGIN_JOKYO_BOKA_COST = inc_begin_jokyo_boka_cost;
	}

	public BigDecimal getBEGIN_JOKYO_ZAN() {
		return bEGIN_JOKYO_ZAN;
	}

	public void setBEGIN_JOKYO_ZAN(BigDecimal begin_jokyo_zan) {
		bEGIN_JOKYO_ZAN = begin_jokyo_zan;
	}

	public BigDecimal getDEC_JOKYO_ZAN() {
		return dEC_JOKYO_ZAN;
	}

	public void setDEC_JOKYO_ZAN(BigDecimal dec_jokyo_zan) {
		dEC_JOKYO_ZAN = dec_jokyo_zan;
	}

	public BigDecimal getINC_JOKYO_ZAN() {
		return iNC_JOKYO_ZAN;
	}

	public void setINC_JOKYO_ZAN(BigDecimal inc_jokyo_zan) {
		iNC_JOKYO_ZAN = inc_jokyo_zan;
	}

	/**
	 * Starts explicitly at 0, so an untouched row reports method 0.
	 */
	public int getASSYUKU_METHOD() {
		return ASSYUKU_METHOD;
	}

	public void setASSYUKU_METHOD(int assyuku_method) {
		ASSYUKU_METHOD = assyuku_method;
	}

	public BigDecimal getBEGIN_ASSYUKU_BOKA_RESV() {
		return BEGIN_ASSYUKU_BOKA_RESV;
	}

	public void setBEGIN_ASSYUKU_BOKA_RESV(BigDecimal begin_assyuku_boka_reserved) {
		BEGIN_ASSYUKU_BOKA_RESV = begin_assyuku_boka_reserved;
	}

	public BigDecimal getBEGIN_ASSYUKU_SYUTOKU_RESV() {
		return BEGIN_ASSYUKU_SYUTOKU_RESV;
	}

	public void setBEGIN_ASSYUKU_SYUTOKU_RESV(BigDecimal begin_assyuku_syutoku_reserved) {
		BEGIN_ASSYUKU_SYUTOKU_RESV = begin_assyuku_syutoku_reserved;
	}

	public BigDecimal getDEC_ASSYUKU_BOKA_RESV() {
		return DEC_ASSYUKU_BOKA_RESV;
	}

	public void setDEC_ASSYUKU_BOKA_RESV(BigDecimal dec_assyuku_boka_reserved) {
		DEC_ASSYUKU_BOKA_RESV = dec_assyuku_boka_reserved;
	}

	public BigDecimal getDEC_ASSYUKU_SYUTOKU_RESV() {
		return DEC_ASSYUKU_SYUTOKU_RESV;
	}

	public void setDEC_ASSYUKU_SYUTOKU_RESV(BigDecimal dec_assyuku_syutoku_reserved) {
		DEC_ASSYUKU_SYUTOKU_RESV = dec_assyuku_syutoku_reserved;
	}

	public BigDecimal getINC_ASSYUKU_BOKA_RESV() {
		return INC_ASSYUKU_BOKA_RESV;
	}

	public void setINC_ASSYUKU_BOKA_RESV(BigDecimal inc_assyuku_boka_reserved) {
		INC_ASSYUKU_BOKA_RESV = inc_assyuku_boka_reserved;
	}

	public BigDecimal getINC_ASSYUKU_SYUTOKU_RESV() {
		return INC_ASSYUKU_SYUTOKU_RESV;
	}

	public void setINC_ASSYUKU_SYUTOKU_RESV(BigDecimal inc_assyuku_syutoku_reserved) {
		INC_ASSYUKU_SYUTOKU_RESV = inc_assyuku_syutoku_reserved;
	}

	public BigDecimal getINC_BEGIN_ASSYUKU_BOKA_RESV() {
		return INC_BEGIN_ASSYUKU_BOKA_RESV;
	}

	public void setINC_BEGIN_ASSYUKU_BOKA_RESV(BigDecimal inc_begin_assyuku_boka_reserved) {
		INC_BEGIN_ASSYUKU_BOKA_RESV = inc_begin_assyuku_boka_reserved;
	}

	public BigDecimal getBEGIN_JOKYO_PRINCIPAL() {
		return bEGIN_JOKYO_PRINCIPAL;
	}

	public void setBEGIN_JOKYO_PRINCIPAL(BigDecimal begin_jokyo_principal) {
		bEGIN_JOKYO_PRINCIPAL = begin_jokyo_principal;
	}

	public BigDecimal getDEC_JOKYO_PRINCIPAL() {
		return dEC_JOKYO_PRINCIPAL;
	}

	public void setDEC_JOKYO_PRINCIPAL(BigDecimal dec_jokyo_principal) {
		dEC_JOKYO_PRINCIPAL = dec_jokyo_principal;
	}

	public BigDecimal getINC_JOKYO_PRINCIPAL() {
		return iNC_JOKYO_PRINCIPAL;
	}

	public void setINC_JOKYO_PRINCIPAL(BigDecimal inc_jokyo_principal) {
		iNC_JOKYO_PRINCIPAL = inc_jokyo_principal;
	}

	public BigDecimal getREAL_JOKYO_COST() {
		return REAL_JOKYO_COST;
	}

	public void setREAL_JOKYO_COST(BigDecimal real_jokyo_cost) {
		REAL_JOKYO_COST = real_jokyo_cost;
	}

	/**
	 * Returns the stored Date itself; it is shared with any clone of this row.
	 */
	public Date getSYUTOKU_DATE() {
		return sYUTOKU_DATE;
	}

	public void setSYUTOKU_DATE(Date syutoku_date) {
		sYUTOKU_DATE = syutoku_date;
	}

	public String getSYUTOKU_ZEI_NAME() {
		return sYUTOKU_ZEI_NAME;
	}

	public void setSYUTOKU_ZEI_NAME(String syutoku_zei_name) {
		sYUTOKU_ZEI_NAME = syutoku_zei_name;
	}

	public Date getHAS_DATE() {
		return HAS_DATE;
	}

	public void setHAS_DATE(Date has_date) {
		HAS_DATE = has_date;
	}

	public CurrencyType getCurType() {
		return curType;
	}

	public void setCurType(CurrencyType curType) {
		this.curType = curType;
		// curType.value is read right after the assignment, so passing null sets curType to null
		// and then throws NullPointerException, leaving sWK_BOOK_NO at its previous value.
		sWK_BOOK_NO = curType.value;
	}

	public int getSWK_BOOK_NO() {
		return sWK_BOOK_NO;
	}

	public void setSWK_BOOK_NO(int swk_book_no) {
		// Overwrites whatever setCurType stored without touching curType, so the two can disagree
		// afterwards.
		sWK_BOOK_NO = swk_book_no;
	}

	public int getAsset_kbn() {
		return asset_kbn;
	}

	public void setAsset_kbn(int asset_kbn) {
		// asset_kbn has no explicit initialiser and reads 0 until set, while aSSETTYPE is a
		// separate field with its own accessors.
		this.asset_kbn = asset_kbn;
	}

	public boolean isReflectNextFromMonth() {
		// Kinds 4 and 5 also move getDeprStartTukido forward a month, while 6 and 17 return true
		// here but leave that month unchanged. Every other kind returns false, including the 0
		// held by a row whose kind was never set.
		if (5 == getTRANSACT_KBN() || 4 == getTRANSACT_KBN()
			|| 6 == getTRANSACT_KBN()
			|| 17 == getTRANSACT_KBN()) {
			return true;
		} else {
			return false;
		}
	}

	public Date getDEPR_DATE() {
		return dEPR_DATE;
	}

	public void setDEPR_DATE(Date depr_date) {
		// Stores the reference as given, with null accepted, so the caller and this row share one
		// Date object.
		dEPR_DATE = depr_date;
	}

}
