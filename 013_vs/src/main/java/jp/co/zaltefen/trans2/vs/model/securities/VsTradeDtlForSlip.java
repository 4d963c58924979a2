package jp.co.zaltefen.trans2.vs.model.securities;

import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;

/**
 * 明細情報(伝票更新用)
 */
public class VsTradeDtlForSlip extends VsTradeDtl {
	
	/** VS種類コード */
	protected String VsCategoryCode = "";
	
	/** 財務口座連動区分 */
	protected AccountLinkDivision accLinkDivision;
	
	/** 通貨コード */
	protected String CurCode = "";
	
	/** 通貨小数桁 */
	protected int curDecKeta;
	
	/** 部門コード */
	protected String depCode = "";
	
	/** 部門名 */
	protected String depName = "";
	
	/** 証券会社コード */
	protected String triCode = "";
	
	/** 証券会社名 */
	protected String triName = "";

	/** 償還期日 */
	protected Date redemptionDate;

	/** 長期短期区分 */
	protected TermDivision termDivision;

	/**
	 * 償還期日の取得
	 * @return redemptionDate 償還期日
	 */
	public Date getRedemptionDate() {
		return redemptionDate;
	}

	/**
	 * 償還期日のセット
	 * @param redemptionDate 償還期日
	 */
	public void setRedemptionDate(Date redemptionDate) {
		this.redemptionDate = redemptionDate;
	}

	/**
	 * 長期短期区分の取得
	 * @return termDivision 長期短期区分
	 */
	public TermDivision getTermDivision() {
		return termDivision;
	}

	/**
	 * 長期短期区分のセット
	 * @param termDivision 長期短期区分
	 */
	public void setTermDivision(TermDivision termDivision) {
		this.termDivision = termDivision;
	}
	
	/**
	 * 証券会社コードを取得する
	 * 
	 * @return triCode 証券会社コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 証券会社コードを設定する
	 * 
	 * @param triCode 証券会社コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 通貨コードを取得する
	 * 
	 * @return CurCode 通貨コード
	 */
	public String getCurCode() {
		// The String fields start as empty strings, so the getters return null only after an
		// explicit null is set.
		return CurCode;
	}
	
	/**
	 * 通貨小数桁を設定する
	 * 
	 * @param curDecKeta 通貨小数桁
	 */
	public void setCurDecKeta(int curDecKeta) {
		this.curDecKeta = curDecKeta;
	}

	/**
	 * 通貨小数桁を取得する
	 * 
	 * @return curDecKeta 通貨小数桁
	 */
	public int getCurDecKeta() {
		// Returns 0 until set, since the int field has no initializer.
		return curDecKeta;
	}

	/**
	 * 通貨コードを設定する
	 * 
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		CurCode = curCode;
	}
	
	/**
	 * 財務口座連動区分を取得する
	 * 
	 * @return accLinkDivision 財務口座連動区分
	 */
	public AccountLinkDivision getAccLinkDivision() {
		return accLinkDivision;
	}

    /**
     * 財務口座連動区分を設定する
     * 
     * @param accLinkDivision 財務口座連動区分
     */
    public void setAccLinkDivision(AccountLinkDivision accLinkDivision) {
		this.accLinkDivision = accLinkDivision;
	}

    /**
     * vs種類コードを取得する
     * 
     * @return VsCategoryCode vs種類コード
     */
    public String getVsCategoryCode() {
		return VsCategoryCode;
	}

    /**
     * vs種類コードを設定する
     * 
     * @param vsCategoryCode vs種類コード
     */
    public void setVsCategoryCode(String vsCategoryCode) {
		VsCategoryCode = vsCategoryCode;
	}

    /**
     * 部門コードを取得する
     * 
     * @return depCode 部門コード
     */
    public String getDepCode() {
		return depCode;
	}

    /**
     * 部門コードを設定する
     * 
     * @param depCode 部門コード
     */
    public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

    /**
     * 部門名を取得する
     * 
     * @return depName 部門名
     */
    public String getDepName() {
		return depName;
	}

    /**
     * 部門名を設定する
     * 
     * @param depName 部門名
     */
    public void setDepName(String depName) {
		this.depName = depName;
	}

    /**
     * 証券会社名を取得する
     * 
     * @return triName 証券会社名
     */
    public String getTriName() {
		return triName;
	}

    /**
     * 証券会社名を設定する
     * 
     * @param triName 証券会社名
     */
    public void setTriName(String triName) {
		this.triName = triName;
	}
    
    /**
     * 当日を含めて月数が12超か
     * @param currentDate
     * @return true:12か月より先に償還日がある。false:12か月以内に償還日がある。
     */
    public boolean isLong(Date currentDate) {
        // termDivision must be set before calling, because a null value throws
        // NullPointerException here. LONG always gives true and SHORT always gives false, whatever
        // the dates.
        if (getTermDivision().equals(TermDivision.LONG)) {
            return true;
        }
        if (getTermDivision().equals(TermDivision.SHORT)) {
            return false;
        }
        if (getTermDivision().equals(TermDivision.REDEEMABLE)) {
            // Only the local reference is replaced, so the caller's variable still points to its
            // original Date. The month count starts one day after currentDate.
            currentDate = DateUtil.addDay(currentDate, 1);  // 当日を含める
            // The comparison is strict, so a count of exactly 12 is short and 13 or more is long.
            // redemptionDate must be set for REDEEMABLE rows.
            if (DateUtil.getMonthCount(currentDate, getRedemptionDate()) > 12) {
                return true;
            } else {
                return false;
            }
        }
        // Any other division value falls back to long.
        return true;
    }


}
