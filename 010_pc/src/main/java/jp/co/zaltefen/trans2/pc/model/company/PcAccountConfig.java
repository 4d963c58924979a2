package jp.co.zaltefen.trans2.pc.model.company;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.SettlementTerm;

/**
 * 会計設定マスタ
 */
public class PcAccountConfig extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 会社名 */
	protected String compnayName;

	/** 補助科目使用 */
	protected boolean useSubItem = false;

	/** 補助科目名称 */
	protected String subItemName = "";

	/** 内訳科目使用 */
	protected boolean useDetailItem = false;

	/** 内訳科目名称 */
	protected String detailItemName = "";

	/** SEG1使用 */
	protected boolean useSegment1 = false;

	/** SEG2使用 */
	protected boolean useSegment2 = false;

	/** SEG3使用 */
	protected boolean useSegment3 = false;

	/** SEG1名称 */
	protected String segment1Name = null;

	/** SEG2名称 */
	protected String segment2Name = null;

	/** SEG3名称 */
	protected String segment3Name = null;

	/** 基準通貨 */
	protected String curCode = null;

	/** 決算期数 */
	protected int ksdKbn = 1;

	/** 決算期首月 */
	protected int kisyu = 1;

	/** 決算期間区分 */
	protected SettlementTerm settlementTerm = null;

	/** 決算処理区分 */
	protected int ksnKuriKbn = 0;

	/**
	 * Defaults to 0; any int is stored unchecked.
	 */
	public int getKsnKuriKbn() {
		return ksnKuriKbn;
	}

	public void setKsnKuriKbn(int ksnKuriKbn) {
		this.ksnKuriKbn = ksnKuriKbn;
	}

	/** 開始年月 */
	protected Date startDate = null;

	/** 終了年月 */
	protected Date endDate = null;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode セットする companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return compnayName
	 */
	public String getCompnayName() {
		// The accessors keep the compnayName spelling, so callers and property names must use it
		// too.
		return compnayName;
	}

	/**
	 * @param compnayName セットする compnayName
	 */
	public void setCompnayName(String compnayName) {
		this.compnayName = compnayName;
	}

	/**
	 * @return detailItemName
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * @param detailItemName セットする detailItemName
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return segment1Name
	 */
	public String getSegment1Name() {
		// Segment names default to null, unlike subItemName and detailItemName, which default to
		// "", so callers must handle null here.
		return segment1Name;
	}

	/**
	 * @param segment1Name セットする segment1Name
	 */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/**
	 * @return segment2Name
	 */
	public String getSegment2Name() {
		return segment2Name;
	}

	/**
	 * @param segment2Name セットする segment2Name
	 */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/**
	 * @return segment3Name
	 */
	public String getSegment3Name() {
		return segment3Name;
	}

	/**
	 * @param segment3Name セットする segment3Name
	 */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		// Defaults to null until set.
		return curCode;
	}

	/**
	 * @param curCode セットする curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return ksdKbn
	 */
	public int getKsdKbn() {
		// Defaults to 1; the setter stores any int without a range check.
		return ksdKbn;
	}

	/**
	 * @param ksdKbn セットする ksdKbn
	 */
	public void setKsdKbn(int ksdKbn) {
		this.ksdKbn = ksdKbn;
	}

	/**
	 * @return kisyu
	 */
	public int getKisyu() {
		// Defaults to 1; the setter stores any int, so a month outside 1 to 12 is not rejected
		// here.
		return kisyu;
	}

	/**
	 * @param kisyu セットする kisyu
	 */
	public void setKisyu(int kisyu) {
		this.kisyu = kisyu;
	}

	/**
	 * @return settlementTerm
	 */
	public SettlementTerm getSettlementTerm() {
		// The setter for this field is setSettlementType, not setSettlementTerm, so lookups that
		// pair a setter with this getter by property name will not find it.
		return settlementTerm;
	}

	/**
	 * @param settlementTerm セットする settlementTerm
	 */
	public void setSettlementType(SettlementTerm settlementTerm) {
		this.settlementTerm = settlementTerm;
	}

	/**
	 * @return subItemName
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName セットする subItemName
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return useDetailItem
	 */
	public boolean isUseDetailItem() {
		return useDetailItem;
	}

	/**
	 * @param useDetailItem セットする useDetailItem
	 */
	public void setUseDetailItem(boolean useDetailItem) {
		this.useDetailItem = useDetailItem;
	}

	/**
	 * @return useSegment1
	 */
	public boolean isUseSegment1() {
		// All use flags default to false until set.
		return useSegment1;
	}

	/**
	 * @param useSegment1 セットする useSegment1
	 */
	public void setUseSegment1(boolean useSegment1) {
		this.useSegment1 = useSegment1;
	}

	/**
	 * @return useSegment2
	 */
	public boolean isUseSegment2() {
		return useSegment2;
	}

	/**
	 * @param useSegment2 セットする useSegment2
	 */
	public void setUseSegment2(boolean useSegment2) {
		this.useSegment2 = useSegment2;
	}

	/**
	 * @return useSegment3
	 */
	public boolean isUseSegment3() {
		return useSegment3;
	}

	/**
	 * @param useSegment3 セットする useSegment3
	 */
	public void setUseSegment3(boolean useSegment3) {
		this.useSegment3 = useSegment3;
	}

	/**
	 * @return useSubItem
	 */
	public boolean isUseSubItem() {
		return useSubItem;
	}

	/**
	 * @param useSubItem セットする useSubItem
	 */
	public void setUseSubItem(boolean useSubItem) {
		this.useSubItem = useSubItem;
	}

	/**
	 * @return 開始年月
	 */
	public Date getStartDate() {
		// The Date is stored and returned by reference, so changing the caller's Date object also
		// changes this value.
		return startDate;
	}

	/**
	 * @param date
	 */
	public void setStartDate(Date date) {
		this.startDate = date;
	}

	/**
	 * @return 終了年月
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param date
	 */
	public void setEndDate(Date date) {
		this.endDate = date;
	}
}
