package jp.co.zaltefen.trans2.sc.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.sc.define.ODType;

/**
 * 支払入力クエリ(ヘッダ)
 */
public class SC_SIHA_HDR extends TransferBase implements Cloneable {

	/**
	 * 自分自身のcloneを返します
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public SC_SIHA_HDR clone() {
		// super.clone copies fields shallowly. The Date, SlipType, Item and Currency references
		// are shared between the original and the copy, so mutating a Date through one is seen by
		// the other. String and BigDecimal values are immutable and need no copy.
		try {
			return (SC_SIHA_HDR) super.clone();

		} catch (CloneNotSupportedException ex) {
			// ここに処理はこない
			throw new TRuntimeException(ex);
		}
	}

	/** ログイン会社コード */
	protected String loginCompanyCode = null;

	/** 会社コード */
	protected String ownCode = null;

	/** 会社名称 */
	protected String ownNames = null;

	/** 部門コード */
	protected String depCode = null;

	/** 部門名称 */
	protected String depNames = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 伝票No */
	protected String slipNo = null;

	/** 伝票コード(伝票種別) */
	protected String denSyuCode = null;

	/** 伝票種別 */
	protected SlipType slipType = null;

	/** 借貸区分 */
	protected String odKbn = null;

	/** A/Pアイテム */
	protected Item apItem = null;

	/** 科目コード(AP) */
	protected String kmkCodeAp = null;

	/** 補助科目コード(AP) */
	protected String hkmCodeAp = null;

	/** 内訳科目コード(AP) */
	protected String ukmCodeAp = null;

	/** 得意先コード */
	protected String customerCode = null;

	/** 得意先名称 */
	protected String customerNames = null;

	/** 支払コード */
	protected String paymentCode = null;

	/** 銀行名 */
	protected String bnkNames = null;

	/** 支店名 */
	protected String bnkStnNames = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 船名称 */
	protected String vesselNames = null;

	/** 請求日 */
	protected Date billDate = null;

	/** 請求NO */
	protected String billNo = null;

	/** 支払期日 */
	protected Date dueDate = null;

	/** 通貨 */
	protected Currency currency = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 通貨名称 */
	protected String curNames = null;

	/** 為替レート */
	protected BigDecimal exRate = null;

	/** 内貨金額 */
	protected BigDecimal inKin = BigDecimal.ZERO;

	/** 外貨金額 */
	protected BigDecimal kin = BigDecimal.ZERO;

	/** 備考コード */
	protected String slipRemarkCode = null;

	/** 備考 */
	protected String slipRemark = null;

	/** 作成日 */
	protected Date inpDate = null;

	/** 更新日 */
	protected Date updDate = null;

	/** 処理区分 */
	protected int slipUpdKbn = 0;

	/**
	 * ＜ｈ３＞ログイン会社コード取得
	 * 
	 * @return ログイン会社コード
	 */
	public String getLoginCompanyCode() {
		return loginCompanyCode;
	}

	/**
	 * ＜ｈ３＞ログイン会社コードセット
	 * 
	 * @param loginCompanyCode ログイン会社コード
	 */
	public void setLoginCompanyCode(String loginCompanyCode) {
		this.loginCompanyCode = loginCompanyCode;
	}

	/**
	 * 会社コード取得
	 * 
	 * @return 会社コード
	 */
	public String getOwnCode() {
		return ownCode;
	}

	/**
	 * 会社コードセット
	 * 
	 * @param companyCode 会社コード
	 */
	public void setOwnCode(String companyCode) {
		this.ownCode = companyCode;
	}

	/**
	 * 会社名称取得
	 * 
	 * @return 会社名称
	 */
	public String getOwnNames() {
		return ownNames;
	}

	/**
	 * 会社名称セット
	 * 
	 * @param companyNames 会社名称
	 */
	public void setOwnNames(String companyNames) {
		this.ownNames = companyNames;
	}

	/**
	 * 部門コード取得
	 * 
	 * @return 部門コード
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * 部門コードセット
	 * 
	 * @param depCode 部門コード
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * 部門名称取得
	 * 
	 * @return 部門名称
	 */
	public String getDepNames() {
		return depNames;
	}

	/**
	 * 部門名称セット
	 * 
	 * @param depNames 部門名称
	 */
	public void setDepNames(String depNames) {
		this.depNames = depNames;
	}

	/**
	 * 伝票日付取得
	 * 
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		// Returns the stored Date without copying it. A caller that mutates it changes this header
		// and any clone made from it, and the same holds for the other Date getters.
		return slipDate;
	}

	/**
	 * 伝票日付セット
	 * 
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * 伝票No取得
	 * 
	 * @return 伝票No
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * 伝票Noセット
	 * 
	 * @param slipNo 伝票No
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * 伝票コード取得
	 * 
	 * @return 伝票コード
	 */
	public String getDenSyuCode() {
		return denSyuCode;
	}

	/**
	 * 伝票コード(伝票種別)セット
	 * 
	 * @param slipdenSyuCode 伝票コード
	 */
	public void setDenSyuCode(String slipdenSyuCode) {
		this.denSyuCode = slipdenSyuCode;
	}

	/**
	 * 伝票種別取得
	 * 
	 * @return 伝票種別
	 */
	public SlipType getSlipType() {
		return slipType;
	}

	/**
	 * 伝票種別セット(伝票コードも合わせて設定)
	 * 
	 * @param slipType 伝票種別
	 */
	public void setSlipType(SlipType slipType) {
		// Keeps denSyuCode derived from the slip type. A null type clears the code; otherwise the
		// code is taken from the type. setDenSyuCode changes only the code and leaves slipType as
		// it was, so after that call the two may no longer match.
		this.slipType = slipType;
		if (this.slipType == null) {
			this.denSyuCode = null;
		} else {
			this.denSyuCode = slipType.getCode();
		}
	}

	/**
	 * 借貸区分取得
	 * 
	 * @return 借貸区分
	 */
	public String getOdKbn() {
		return odKbn;
	}

	/**
	 * 借貸区分セット
	 * 
	 * @param odKbn 借貸区分
	 */
	public void setOdKbn(String odKbn) {
		this.odKbn = odKbn;
	}

	/**
	 * 借貸区分セット
	 * 
	 * @param odKbn 借貸区分
	 */
	public void setOdKbn(ODType odKbn) {
		// Unlike the String overload, a null ODType throws NullPointerException at the field
		// access, so clear the value through setOdKbn(String) instead. Only the code string is
		// stored, and getOdKbn returns that string, not the ODType.
		this.odKbn = odKbn.code;
	}

	/**
	 * 科目コード(AP)取得
	 * 
	 * @return 科目コード(AP)
	 */
	public String getKmkCodeAp() {
		return kmkCodeAp;
	}

	/**
	 * 科目コード(AP)セット
	 * 
	 * @param apKmkCode 科目コード(AP)
	 */
	public void setKmkCodeAp(String apKmkCode) {
		this.kmkCodeAp = apKmkCode;
	}

	/**
	 * 補助科目コード(AP)取得
	 * 
	 * @return 補助科目コード(AP)
	 */
	public String getHkmCodeAp() {
		return hkmCodeAp;
	}

	/**
	 * 補助科目コード(AP)セット
	 * 
	 * @param apHkmCode 補助科目コード(AP)
	 */
	public void setHkmCodeAp(String apHkmCode) {
		this.hkmCodeAp = apHkmCode;
	}

	/**
	 * 内訳科目コード(AP)取得
	 * 
	 * @return 内訳科目コード(AP)
	 */
	public String getUkmCodeAp() {
		return ukmCodeAp;
	}

	/**
	 * 内訳科目コード(AP)セット
	 * 
	 * @param apUkmCode 内訳科目コード(AP)
	 */
	public void setUkmCodeAp(String apUkmCode) {
		this.ukmCodeAp = apUkmCode;
	}

	/**
	 * 得意先コード取得
	 * 
	 * @return 得意先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * 得意先コードセット
	 * 
	 * @param customerCode 得意先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 得意先名称取得
	 * 
	 * @return 得意先名称
	 */
	public String getCustomerNames() {
		return customerNames;
	}

	/**
	 * 得意先名称セット
	 * 
	 * @param customerNames 得意先名称
	 */
	public void setCustomerNames(String customerNames) {
		this.customerNames = customerNames;
	}

	/**
	 * 支払コード取得
	 * 
	 * @return 支払コード
	 */
	public String getPaymentCode() {
		return paymentCode;
	}

	/**
	 * 支払コードセット
	 * 
	 * @param paymentCode 支払コード
	 */
	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}

	/**
	 * 銀行名取得
	 * 
	 * @return 銀行名
	 */
	public String getBnkNames() {
		return bnkNames;
	}

	/**
	 * 銀行名セット
	 * 
	 * @param bnkNames 銀行名
	 */
	public void setBnkNames(String bnkNames) {
		this.bnkNames = bnkNames;
	}

	/**
	 * 支店名取得
	 * 
	 * @return 支店名
	 */
	public String getBnkStnNames() {
		return bnkStnNames;
	}

	/**
	 * 支店名セット
	 * 
	 * @param bnkStnNames 支店名
	 */
	public void setBnkStnNames(String bnkStnNames) {
		this.bnkStnNames = bnkStnNames;
	}

	/**
	 * 船コード取得
	 * 
	 * @return 船コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * 船コードセット
	 * 
	 * @param vesselCode 船コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 船名称取得
	 * 
	 * @return 船名称
	 */
	public String getVesselNames() {
		return vesselNames;
	}

	/**
	 * 船名称セット
	 * 
	 * @param vesselNames 船名称
	 */
	public void setVesselNames(String vesselNames) {
		this.vesselNames = vesselNames;
	}

	/**
	 * 請求日取得
	 * 
	 * @return 請求日
	 */
	public Date getBillDate() {
		return billDate;
	}

	/**
	 * 請求日セット
	 * 
	 * @param billDate 請求日
	 */
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	/**
	 * 請求No取得
	 * 
	 * @return 請求No
	 */
	public String getBillNo() {
		return billNo;
	}

	/**
	 * 請求Noセット
	 * 
	 * @param billNo 請求No
	 */
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	/**
	 * 支払期日日付取得
	 * 
	 * @return 支払期日日付
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * 支払期日日付セット
	 * 
	 * @param dueDate 支払期日日付
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * 通貨取得
	 * 
	 * @return 通貨
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * 通貨セット(通貨コード・通貨名称も合わせて設定)
	 * 
	 * @param currency 通貨
	 */
	public void setCurrency(Currency currency) {
		// Copies code and name from the currency so getCurCode and getCurNames agree with it, and
		// a null currency clears both. setCurCode and setCurNames change only their own field and
		// leave currency untouched. Setting the currency last therefore overwrites any code or
		// name set earlier.
		this.currency = currency;
		if (this.currency == null) {
			this.curCode = null;
			this.curNames = null;
		} else {
			this.curCode = currency.getCode();
			this.curNames = currency.getNames();
		}
	}

	/**
	 * 通貨コード取得
	 * 
	 * @return 通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 通貨コードセット
	 * 
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 通貨名称取得
	 * 
	 * @return 通貨名称
	 */
	public String getCurNames() {
		return curNames;
	}

	/**
	 * 通貨名称セット
	 * 
	 * @param curNames 通貨名称
	 */
	public void setCurNames(String curNames) {
		this.curNames = curNames;
	}

	/**
	 * 為替レート取得
	 * 
	 * @return 為替レート
	 */
	public BigDecimal getExRate() {
		// Null until set, unlike the two amounts, which start at BigDecimal.ZERO. Arithmetic on
		// the rate has to handle null.
		return exRate;
	}

	/**
	 * 為替レートセット
	 * 
	 * @param exRate 為替レート
	 */
	public void setExRate(BigDecimal exRate) {
		this.exRate = exRate;
	}

	/**
	 * 内貨金額取得
	 * 
	 * @return 内貨金額
	 */
	public BigDecimal getInKin() {
		// Starts as BigDecimal.ZERO, so an untouched header adds as zero. setInKin stores null as
		// given, so null is still possible after a set.
		return inKin;
	}

	/**
	 * 内貨金額セット
	 * 
	 * @param inKin 内貨金額
	 */
	public void setInKin(BigDecimal inKin) {
		this.inKin = inKin;
	}

	/**
	 * 外貨金額取得
	 * 
	 * @return 外貨金額
	 */
	public BigDecimal getKin() {
		// Same ZERO default and same null rule as getInKin.
		return kin;
	}

	/**
	 * 外貨金額セット
	 * 
	 * @param kin 外貨金額
	 */
	public void setKin(BigDecimal kin) {
		this.kin = kin;
	}

	/**
	 * 備考コード取得
	 * 
	 * @return 備考コード
	 */
	public String getSlipRemarkCode() {
		return slipRemarkCode;
	}

	/**
	 * 備考コードセット
	 * 
	 * @param slipRemarkCode 備考コード
	 */
	public void setSlipRemarkCode(String slipRemarkCode) {
		this.slipRemarkCode = slipRemarkCode;
	}

	/**
	 * 備考取得
	 * 
	 * @return 備考
	 */
	public String getSlipRemark() {
		return slipRemark;
	}

	/**
	 * 備考
	 * 
	 * @param slipRemark 備考
	 */
	public void setSlipRemark(String slipRemark) {
		this.slipRemark = slipRemark;
	}

	/**
	 * 登録日時取得
	 * 
	 * @return 登録日時
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * 登録日時セット
	 * 
	 * @param inpDate 登録日時
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * 更新日時取得
	 * 
	 * @return 更新日時
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * 更新日時セット
	 * 
	 * @param updDate 更新日時
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * 処理区分取得
	 * 
	 * @return 処理区分
	 */
	public int getSlipUpdKbn() {
		// Returns 0 until set, since the field starts at 0.
		return slipUpdKbn;
	}

	/**
	 * 処理区分
	 * 
	 * @param slipUpdKbn 処理区分
	 */
	public void setSlipUpdKbn(int slipUpdKbn) {
		this.slipUpdKbn = slipUpdKbn;
	}

	/**
	 * A/Pアイテムの取得
	 * 
	 * @return A/Pアイテム
	 */
	public Item getApItem() {
		return apItem;
	}

	/**
	 * A/Pアイテムの設定
	 * 
	 * @param item A/Pアイテム
	 */
	public void setApItem(Item item) {
		// Stores the item only. kmkCodeAp, hkmCodeAp and ukmCodeAp are not filled from it and must
		// be set separately.
		this.apItem = item;
	}
}
