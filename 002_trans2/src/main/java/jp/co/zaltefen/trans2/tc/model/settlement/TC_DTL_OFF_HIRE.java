/*
 * Holds one off-hire detail row of a settlement voucher, with its identifying voucher keys,
 * off-hire period, rate and days, debit and credit amounts with their tax, vessel, item, tax
 * classification, audit stamps and six management codes. Apart from two methods, the class only
 * stores what callers set. setOffHireBean links the row to a parent TC_OFF_HIRE and copies that
 * parent's company code, voucher date and voucher number into the R_ fields. synchDetails then
 * pushes this row's tax code and tax calculation class into each loss row of that parent.
 * setOffHireBean and the tax setters must run before synchDetails, or synchDetails changes nothing
 * or copies unset values.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * off hire明細
 */
public class TC_DTL_OFF_HIRE extends TransferBase implements Cloneable {

	/**
	 * Returns a copy of the row so a caller can edit it without changing the original; with
	 * Object.clone underneath, the fields declared here are copied by reference, so the copy
	 * shares the same Date, BigDecimal, SCHEDULE and offHireBean objects.
	 */
	@Override
	public TC_DTL_OFF_HIRE clone() {
		try {
			// Implementing Cloneable is what lets the clone succeed, and the cast holds because
			// the copy keeps this object's runtime class.
			return (TC_DTL_OFF_HIRE) super.clone();
		} catch (CloneNotSupportedException ex) {
			// The checked exception is wrapped in the project's unchecked TRuntimeException so
			// callers of clone need no try block.
			throw new TRuntimeException(ex);
		}
	}

	@Override
	public String toString() {
		// Builds a short identity string from company, voucher number, detail id and key; for
		// example KAI_CODE "A", VOUCHER_NO null, DTL_NO 3 and an unset KEY give
		// "cmp=A/slipNo=null/dtlID=3/key=-1", because null prints as "null" and unset ints keep
		// their -1 default.
		StringBuilder sb = new StringBuilder();
		sb.append("cmp=").append(KAI_CODE);
		sb.append("/slipNo=").append(VOUCHER_NO);
		sb.append("/dtlID=").append(DTL_NO);
		sb.append("/key=").append(KEY);
		return sb.toString();
	}

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 伝票日付 */
	protected Date VOUCHER_DATE = null;

	/** 伝票番号 */
	protected String VOUCHER_NO = null;

	/** 明細ID */
	protected int DTL_NO = -1;

	/** off hire開始日 */
	protected Date OFF_HIRE_FROM = null;

	/** off hire終了日 */
	protected Date OFF_HIRE_TO = null;

	/** レート */
	protected BigDecimal OFF_HIRE_RATE = null;

	/** 日数 */
	protected BigDecimal OFF_HIRE_DAYS = null;

	/** 金額_船社DR */
	protected BigDecimal OFF_HIRE_DR = null;

	/** 金額_船社CR */
	protected BigDecimal OFF_HIRE_CR = null;

	/** レート_対自国通貨 */
	protected BigDecimal OFF_HIRE_EX_RATE = null;

	/** 金額_自国通貨DR */
	protected BigDecimal OFF_HIRE_DR_J = null;

	/** 金額_自国通貨CR */
	protected BigDecimal OFF_HIRE_CR_J = null;

	/** 消費税_船社DR */
	protected BigDecimal OFF_HIRE_DR_TAX = null;

	/** 消費税_船社CR */
	protected BigDecimal OFF_HIRE_CR_TAX = null;

	/** 消費税_自国通貨DR */
	protected BigDecimal OFF_HIRE_DR_TAX_J = null;

	/** 消費税_自国通貨CR */
	protected BigDecimal OFF_HIRE_CR_TAX_J = null;

	/** 備考 */
	protected String OFF_HIRE_REMARKS = null;

	/** 船CODE */
	protected String VESSEL_CODE = null;

	/** 船名 */
	protected String VESSEL_NAME = null;

	/** 年度 */
	protected int OFF_HIRE_KURI_NENDO = -1;

	/** 月度 */
	protected int OFF_HIRE_KURI_TUKIDO = -1;

	/** 品目コード */
	protected String ITEM_CODE = null;

	/** 品目名 */
	protected String ITEM_NAME = null;

	/** 税区分コード */
	protected String TAX_CODE = null;

	/** 税区分名称 */
	protected String TAX_NAME = null;

	/** 税計算区分 */
	protected int TAX_CALC_KBN = -1;

	/** 作成日 */
	protected Date INP_DATE = null;

	/** 更新日 */
	protected Date UPD_DATE = null;

	/** プログラムID */
	protected String PRG_ID = null;

	/** ユーザID */
	protected String USR_ID = null;

	/** スケジュール明細 */
	protected TC_CTRT_SCHEDULE_DTL SCHEDULE = null;

	/** キー */
	protected int KEY = -1;

	// 参照 ////////////////////////////////////////

	/** off hire費 */
	protected TC_OFF_HIRE offHireBean = null;

	/** 参照.会社CD */
	protected String R_KAI_CODE = null;

	/** 参照.伝票番号 */
	protected String R_VOUCHER_NO = null;

	/** 参照.伝票日付 */
	protected Date R_VOUCHER_DATE = null;

	/** 管理コード1 */
	protected String KNR_CODE_1 = null;

	/** 管理コード2 */
	protected String KNR_CODE_2 = null;

	/** 管理コード3 */
	protected String KNR_CODE_3 = null;

	/** 管理コード4 */
	protected String KNR_CODE_4 = null;

	/** 管理コード5 */
	protected String KNR_CODE_5 = null;

	/** 管理コード6 */
	protected String KNR_CODE_6 = null;

	// Get/Set ///////////////////////////////////////

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * @return VOUCHER_DATE
	 */
	public Date getVOUCHER_DATE() {
		return VOUCHER_DATE;
	}

	/**
	 * @param VOUCHER_DATE
	 */
	public void setVOUCHER_DATE(Date VOUCHER_DATE) {
		this.VOUCHER_DATE = VOUCHER_DATE;
	}

	/**
	 * @return VOUCHER_NO
	 */
	public String getVOUCHER_NO() {
		return VOUCHER_NO;
	}

	/**
	 * @param VOUCHER_NO
	 */
	public void setVOUCHER_NO(String VOUCHER_NO) {
		this.VOUCHER_NO = VOUCHER_NO;
	}

	/**
	 * @return DTL_NO
	 */
	public int getDTL_NO() {
		return DTL_NO;
	}

	/**
	 * @param DTL_NO
	 */
	public void setDTL_NO(int DTL_NO) {
		// DTL_NO starts at -1, so a value of -1 means no detail id has been assigned yet.
		this.DTL_NO = DTL_NO;
	}

	/**
	 * @return OFF_HIRE_FROM
	 */
	public Date getOFF_HIRE_FROM() {
		return OFF_HIRE_FROM;
	}

	/**
	 * @param OFF_HIRE_FROM
	 */
	public void setOFF_HIRE_FROM(Date OFF_HIRE_FROM) {
		this.OFF_HIRE_FROM = OFF_HIRE_FROM;
	}

	/**
	 * @return OFF_HIRE_TO
	 */
	public Date getOFF_HIRE_TO() {
		return OFF_HIRE_TO;
	}

	/**
	 * @param OFF_HIRE_TO
	 */
	public void setOFF_HIRE_TO(Date OFF_HIRE_TO) {
		this.OFF_HIRE_TO = OFF_HIRE_TO;
	}

	/**
	 * @return OFF_HIRE_RATE
	 */
	public BigDecimal getOFF_HIRE_RATE() {
		return OFF_HIRE_RATE;
	}

	/**
	 * @param OFF_HIRE_RATE
	 */
	public void setOFF_HIRE_RATE(BigDecimal OFF_HIRE_RATE) {
		// The rate is only stored; nothing in this class multiplies it by OFF_HIRE_DAYS, so the DR
		// and CR amounts must be set on their own.
		this.OFF_HIRE_RATE = OFF_HIRE_RATE;
	}

	/**
	 * @return OFF_HIRE_DAYS
	 */
	public BigDecimal getOFF_HIRE_DAYS() {
		return OFF_HIRE_DAYS;
	}

	/**
	 * @param OFF_HIRE_DAYS
	 */
	public void setOFF_HIRE_DAYS(BigDecimal OFF_HIRE_DAYS) {
		// The days value is stored as given and is never checked against OFF_HIRE_FROM and
		// OFF_HIRE_TO here.
		this.OFF_HIRE_DAYS = OFF_HIRE_DAYS;
	}

	/**
	 * @return OFF_HIRE_DR
	 */
	public BigDecimal getOFF_HIRE_DR() {
		return OFF_HIRE_DR;
	}

	/**
	 * @param OFF_HIRE_DR
	 */
	public void setOFF_HIRE_DR(BigDecimal OFF_HIRE_DR) {
		this.OFF_HIRE_DR = OFF_HIRE_DR;
	}

	/**
	 * @return OFF_HIRE_CR
	 */
	public BigDecimal getOFF_HIRE_CR() {
		return OFF_HIRE_CR;
	}

	/**
	 * @param OFF_HIRE_CR
	 */
	public void setOFF_HIRE_CR(BigDecimal OFF_HIRE_CR) {
		this.OFF_HIRE_CR = OFF_HIRE_CR;
	}

	/**
	 * @return OFF_HIRE_EX_RATE
	 */
	public BigDecimal getOFF_HIRE_EX_RATE() {
		return OFF_HIRE_EX_RATE;
	}

	/**
	 * @param OFF_HIRE_EX_RATE
	 */
	public void setOFF_HIRE_EX_RATE(BigDecimal OFF_HIRE_EX_RATE) {
		// Stored only; the _J amounts are not derived from this exchange rate inside this class,
		// so a caller that changes the rate must set them too.
		this.OFF_HIRE_EX_RATE = OFF_HIRE_EX_RATE;
	}

	/**
	 * @return OFF_HIRE_DR_J
	 */
	public BigDecimal getOFF_HIRE_DR_J() {
		return OFF_HIRE_DR_J;
	}

	/**
	 * @param OFF_HIRE_DR_J
	 */
	public void setOFF_HIRE_DR_J(BigDecimal OFF_HIRE_DR_J) {
		this.OFF_HIRE_DR_J = OFF_HIRE_DR_J;
	}

	/**
	 * @return OFF_HIRE_CR_J
	 */
	public BigDecimal getOFF_HIRE_CR_J() {
		return OFF_HIRE_CR_J;
	}

	/**
	 * @param OFF_HIRE_CR_J
	 */
	public void setOFF_HIRE_CR_J(BigDecimal OFF_HIRE_CR_J) {
		this.OFF_HIRE_CR_J = OFF_HIRE_CR_J;
	}

	/**
	 * @return OFF_HIRE_DR_TAX
	 */
	public BigDecimal getOFF_HIRE_DR_TAX() {
		return OFF_HIRE_DR_TAX;
	}

	/**
	 * @param OFF_HIRE_DR_TAX
	 */
	public void setOFF_HIRE_DR_TAX(BigDecimal OFF_HIRE_DR_TAX) {
		// The tax amounts are independent fields, so setting an amount does not recompute its tax.
		this.OFF_HIRE_DR_TAX = OFF_HIRE_DR_TAX;
	}

	/**
	 * @return OFF_HIRE_CR_TAX
	 */
	public BigDecimal getOFF_HIRE_CR_TAX() {
		return OFF_HIRE_CR_TAX;
	}

	/**
	 * @param OFF_HIRE_CR_TAX
	 */
	public void setOFF_HIRE_CR_TAX(BigDecimal OFF_HIRE_CR_TAX) {
		this.OFF_HIRE_CR_TAX = OFF_HIRE_CR_TAX;
	}

	/**
	 * @return OFF_HIRE_DR_TAX_J
	 */
	public BigDecimal getOFF_HIRE_DR_TAX_J() {
		return OFF_HIRE_DR_TAX_J;
	}

	/**
	 * @param OFF_HIRE_DR_TAX_J
	 */
	public void setOFF_HIRE_DR_TAX_J(BigDecimal OFF_HIRE_DR_TAX_J) {
		this.OFF_HIRE_DR_TAX_J = OFF_HIRE_DR_TAX_J;
	}

	/**
	 * @return OFF_HIRE_CR_TAX_J
	 */
	public BigDecimal getOFF_HIRE_CR_TAX_J() {
		return OFF_HIRE_CR_TAX_J;
	}

	/**
	 * @param OFF_HIRE_CR_TAX_J
	 */
	public void setOFF_HIRE_CR_TAX_J(BigDecimal OFF_HIRE_CR_TAX_J) {
		this.OFF_HIRE_CR_TAX_J = OFF_HIRE_CR_TAX_J;
	}

	/**
	 * @return OFF_HIRE_REMARKS
	 */
	public String getOFF_HIRE_REMARKS() {
		return OFF_HIRE_REMARKS;
	}

	/**
	 * @param OFF_HIRE_REMARKS
	 */
	public void setOFF_HIRE_REMARKS(String OFF_HIRE_REMARKS) {
		this.OFF_HIRE_REMARKS = OFF_HIRE_REMARKS;
	}

	/**
	 * @return VESSEL_CODE
	 */
	public String getVESSEL_CODE() {
		return VESSEL_CODE;
	}

	/**
	 * @param VESSEL_CODE
	 */
	public void setVESSEL_CODE(String VESSEL_CODE) {
		this.VESSEL_CODE = VESSEL_CODE;
	}

	/**
	 * @return VESSEL_NAME
	 */
	public String getVESSEL_NAME() {
		return VESSEL_NAME;
	}

	/**
	 * @param VESSEL_NAME
	 */
	public void setVESSEL_NAME(String VESSEL_NAME) {
		this.VESSEL_NAME = VESSEL_NAME;
	}

	/**
	 * @return OFF_HIRE_KURI_NENDO
	 */
	public int getOFF_HIRE_KURI_NENDO() {
		return OFF_HIRE_KURI_NENDO;
	}

	/**
	 * @param OFF_HIRE_KURI_NENDO
	 */
	public void setOFF_HIRE_KURI_NENDO(int OFF_HIRE_KURI_NENDO) {
		// The year and month both default to -1 until set.
		this.OFF_HIRE_KURI_NENDO = OFF_HIRE_KURI_NENDO;
	}

	/**
	 * @return OFF_HIRE_KURI_TUKIDO
	 */
	public int getOFF_HIRE_KURI_TUKIDO() {
		return OFF_HIRE_KURI_TUKIDO;
	}

	/**
	 * @param OFF_HIRE_KURI_TUKIDO
	 */
	public void setOFF_HIRE_KURI_TUKIDO(int OFF_HIRE_KURI_TUKIDO) {
		this.OFF_HIRE_KURI_TUKIDO = OFF_HIRE_KURI_TUKIDO;
	}

	/**
	 * @return ITEM_CODE
	 */
	public String getITEM_CODE() {
		return ITEM_CODE;
	}

	/**
	 * @param ITEM_CODE
	 */
	public void setITEM_CODE(String ITEM_CODE) {
		this.ITEM_CODE = ITEM_CODE;
	}

	/**
	 * @return ITEM_NAME
	 */
	public String getITEM_NAME() {
		return ITEM_NAME;
	}

	/**
	 * @param ITEM_NAME
	 */
	public void setITEM_NAME(String ITEM_NAME) {
		this.ITEM_NAME = ITEM_NAME;
	}

	/**
	 * @return TAX_CODE
	 */
	public String getTAX_CODE() {
		return TAX_CODE;
	}

	/**
	 * @param TAX_CODE
	 */
	public void setTAX_CODE(String TAX_CODE) {
		// A new tax code stays on this row only; the loss rows under the parent keep their old
		// code until synchDetails is called.
		this.TAX_CODE = TAX_CODE;
	}

	/**
	 * @return TAX_NAME
	 */
	public String getTAX_NAME() {
		return TAX_NAME;
	}

	/**
	 * @param TAX_NAME
	 */
	public void setTAX_NAME(String TAX_NAME) {
		this.TAX_NAME = TAX_NAME;
	}

	/**
	 * @return TAX_CALC_KBN
	 */
	public int getTAX_CALC_KBN() {
		return TAX_CALC_KBN;
	}

	/**
	 * @param TAX_CALC_KBN
	 */
	public void setTAX_CALC_KBN(int TAX_CALC_KBN) {
		// Like the tax code, this value reaches the loss rows only through synchDetails.
		this.TAX_CALC_KBN = TAX_CALC_KBN;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param INP_DATE
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param UPD_DATE
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		// The Date reference is kept as passed, so a caller that later mutates that Date also
		// changes this row's value.
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * @return SCHEDULE
	 */
	public TC_CTRT_SCHEDULE_DTL getSCHEDULE() {
		return SCHEDULE;
	}

	/**
	 * @param SCHEDULE
	 */
	public void setSCHEDULE(TC_CTRT_SCHEDULE_DTL SCHEDULE) {
		// The schedule detail is kept by reference, and a clone of this row points to the same
		// schedule object.
		this.SCHEDULE = SCHEDULE;
	}

	/**
	 * @return KEY
	 */
	public int getKEY() {
		return KEY;
	}

	/**
	 * @param KEY
	 */
	public void setKEY(int KEY) {
		// KEY is the last part of the toString output.
		this.KEY = KEY;
	}

	/**
	 * @return offHireBean
	 */
	public TC_OFF_HIRE getOffHireBean() {
		return offHireBean;
	}

	/**
	 * @param offHireBean off Hire Bean
	 */
	public void setOffHireBean(TC_OFF_HIRE offHireBean) {
		// Stores the parent link and then refreshes the three R_ fields from it, so they match the
		// parent at the moment of linking.
		this.offHireBean = offHireBean;

		// 参照値
		if (offHireBean != null) {
			// The parent's values are read once here; later changes to the parent are not seen in
			// the R_ fields until this setter runs again.
			R_KAI_CODE = offHireBean.getKAI_CODE();
			R_VOUCHER_DATE = offHireBean.getVOUCHER_DATE();
			R_VOUCHER_NO = offHireBean.getVOUCHER_NO();
		} else {
			// Unlinking with null clears the R_ fields, so no values from an earlier parent
			// remain.
			R_KAI_CODE = null;
			R_VOUCHER_DATE = null;
			R_VOUCHER_NO = null;
		}
	}

	/**
	 * @return R_KAI_CODE
	 */
	public String getR_KAI_CODE() {
		return R_KAI_CODE;
	}

	/**
	 * @param R_KAI_CODE
	 */
	public void setR_KAI_CODE(String R_KAI_CODE) {
		// Setting an R_ field directly lets it differ from offHireBean, and the next call to
		// setOffHireBean overwrites it.
		this.R_KAI_CODE = R_KAI_CODE;
	}

	/**
	 * @return R_VOUCHER_NO
	 */
	public String getR_VOUCHER_NO() {
		return R_VOUCHER_NO;
	}

	/**
	 * @param R_VOUCHER_NO
	 */
	public void setR_VOUCHER_NO(String R_VOUCHER_NO) {
		this.R_VOUCHER_NO = R_VOUCHER_NO;
	}

	/**
	 * @return R_VOUCHER_DATE
	 */
	public Date getR_VOUCHER_DATE() {
		return R_VOUCHER_DATE;
	}

	/**
	 * @param R_VOUCHER_DATE
	 */
	public void setR_VOUCHER_DATE(Date R_VOUCHER_DATE) {
		this.R_VOUCHER_DATE = R_VOUCHER_DATE;
	}

	/**
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	/**
	 * @param KNR_CODE_1
	 */
	public void setKNR_CODE_1(String KNR_CODE_1) {
		// The six management codes are separate slots, and neither toString nor synchDetails reads
		// any of them.
		this.KNR_CODE_1 = KNR_CODE_1;
	}

	/**
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	/**
	 * @param KNR_CODE_2
	 */
	public void setKNR_CODE_2(String KNR_CODE_2) {
		this.KNR_CODE_2 = KNR_CODE_2;
	}

	/**
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	/**
	 * @param KNR_CODE_3
	 */
	public void setKNR_CODE_3(String KNR_CODE_3) {
		this.KNR_CODE_3 = KNR_CODE_3;
	}

	/**
	 * @return KNR_CODE_4
	 */
	public String getKNR_CODE_4() {
		return KNR_CODE_4;
	}

	/**
	 * @param KNR_CODE_4
	 */
	public void setKNR_CODE_4(String KNR_CODE_4) {
		this.KNR_CODE_4 = KNR_CODE_4;
	}

	/**
	 * @return KNR_CODE_5
	 */
	public String getKNR_CODE_5() {
		return KNR_CODE_5;
	}

	/**
	 * @param KNR_CODE_5
	 */
	public void setKNR_CODE_5(String KNR_CODE_5) {
		this.KNR_CODE_5 = KNR_CODE_5;
	}

	/**
	 * @return KNR_CODE_6
	 */
	public String getKNR_CODE_6() {
		return KNR_CODE_6;
	}

	/**
	 * @param KNR_CODE_6
	 */
	public void setKNR_CODE_6(String KNR_CODE_6) {
		this.KNR_CODE_6 = KNR_CODE_6;
	}

	/**
	 * 配下のロス明細に、自身の税情報を反映する
	 */
	public void synchDetails() {

		// 明細
		if (getOffHireBean() == null || getOffHireBean().getOffHireLossList() == null) {
			// With no parent or no loss list, the method returns without changing anything and
			// without an error.
			return;
		}

		// 税情報取得
		String taxCode = getTAX_CODE();
		// Both tax values are read once before the loop, so every loss row receives the same pair.
		int taxCalc = getTAX_CALC_KBN();

		// 全ロス明細に反映
		for (TC_OFF_HIRE_LOSS bean : getOffHireBean().getOffHireLossList()) {
			// Each loss row's own value is overwritten unconditionally; if this row's fields are
			// unset, every loss row gets a null tax code and a calculation class of -1.
			bean.setTAX_CODE(taxCode);
			bean.setTAX_CALC_KBN(taxCalc);
		}
	}

}
