package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.Dc;

/**
 * 月次伝票チェックリスト 明細
 */
public class MonthlyPatternCheckListDetail extends LedgerSheetDetail {

	/** 振替相手会社コード */
	protected String kCompanyCode = null;

	/** 振替相手会社名称 */
	protected String kCompanyName = null;

	/** 貸借区分 */
	protected int dcKbn = 0;

	/** 勘定科目コード */
	protected String kmkCode = null;

	/** 勘定科目名称 */
	protected String kmkName = null;

	/** 補助科目コード */
	protected String hkmCode = null;

	/** 補助科目名称 */
	protected String hkmName = null;

	/** 内訳科目コード */
	protected String ukmCode = null;

	/** 内訳科目名称 */
	protected String ukmName = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 換算レート */
	protected BigDecimal curRate = BigDecimal.ZERO;

	/** 月別金額 */
	protected List<MonthlyAmount> monthlyAmountList = null;

	/** 小数点以下桁数 */
	protected int decKeta = 0;

	/** 消費税区分 */
	protected int zeiKbn = 0;

	/** 消費税コード */
	protected String swkZeiCode = null;

	/** 消費税名称 */
	protected String swkZeiName = null;

	/** 消費税率 */
	protected BigDecimal swkZeiRate = BigDecimal.ZERO;

	/**
	 * コンストラクタ
	 */
	public MonthlyPatternCheckListDetail() {
		// A LinkedList backs this form, so getMonthlyAmount(index) walks the list and costs more
		// for later months.
		monthlyAmountList = new LinkedList<MonthlyAmount>();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param monthCount 月数
	 */
	public MonthlyPatternCheckListDetail(int monthCount) {
		// monthCount is only the initial capacity. The list starts empty, so getMonthlyAmount(0)
		// throws until an amount is added. A negative count throws IllegalArgumentException.
		monthlyAmountList = new ArrayList<MonthlyAmount>(monthCount);
	}

	/**
	 * @return 振替相手会社コード
	 */
	public String getKCompanyCode() {
		return kCompanyCode;
	}

	/**
	 * @param companyCode 振替相手会社コード
	 */
	public void setKCompanyCode(String companyCode) {
		this.kCompanyCode = companyCode;
	}

	/**
	 * @return 振替相手会社名称
	 */
	public String getKCompanyName() {
		return kCompanyName;
	}

	/**
	 * @param companyName 振替相手会社名称
	 */
	public void setKCompanyName(String companyName) {
		this.kCompanyName = companyName;
	}

	/**
	 * @return 貸借区分
	 */
	public int getDcKbn() {
		return dcKbn;
	}

	/**
	 * @param dcKbn 貸借区分
	 */
	public void setDcKbn(int dcKbn) {
		this.dcKbn = dcKbn;
	}

	/**
	 * @return 貸借区分
	 */
	public Dc getDc() {

		return Dc.getDc(dcKbn);
	}

	/**
	 * @return 勘定科目コード
	 */
	public String getKmkCode() {
		return kmkCode;
	}

	/**
	 * @param kmkCode 勘定科目コード
	 */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

	/**
	 * @return 勘定科目名称
	 */
	public String getKmkName() {
		return kmkName;
	}

	/**
	 * @param kmkName 勘定科目名称
	 */
	public void setKmkName(String kmkName) {
		this.kmkName = kmkName;
	}

	/**
	 * @return 補助科目コード
	 */
	public String getHkmCode() {
		return hkmCode;
	}

	/**
	 * @param hkmCode 補助科目コード
	 */
	public void setHkmCode(String hkmCode) {
		this.hkmCode = hkmCode;
	}

	/**
	 * @return 補助科目名称
	 */
	public String getHkmName() {
		return hkmName;
	}

	/**
	 * @param hkmName 補助科目名称
	 */
	public void setHkmName(String hkmName) {
		this.hkmName = hkmName;
	}

	/**
	 * @return 内訳科目コード
	 */
	public String getUkmCode() {
		return ukmCode;
	}

	/**
	 * @param ukmCode 内訳科目コード
	 */
	public void setUkmCode(String ukmCode) {
		this.ukmCode = ukmCode;
	}

	/**
	 * @return 内訳科目名称
	 */
	public String getUkmName() {
		return ukmName;
	}

	/**
	 * @param ukmName 内訳科目名称
	 */
	public void setUkmName(String ukmName) {
		this.ukmName = ukmName;
	}

	/**
	 * @return 通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return curRate
	 */
	public BigDecimal getCurRate() {
		return curRate;
	}

	/**
	 * @param curRate curRate
	 */
	public void setCurRate(BigDecimal curRate) {
		// The rate starts as zero rather than null, but this setter can still store null.
		this.curRate = curRate;
	}

	/**
	 * @return 月別金額
	 */
	public List<MonthlyAmount> getMonthlyAmountList() {
		return monthlyAmountList;
	}

	/**
	 * @return 月別金額の数
	 */
	public int getMonthlyAmountCount() {
		// Throws NullPointerException if setMonthlyAmountList was given null.
		return monthlyAmountList.size();
	}

	/**
	 * @param monthlyAmountList 月別金額
	 */
	public void setMonthlyAmountList(List<MonthlyAmount> monthlyAmountList) {
		// Replaces the list as passed, without a copy, and drops any amounts added before.
		this.monthlyAmountList = monthlyAmountList;
	}

	/**
	 * 月別金額を追加
	 * 
	 * @param ma MonthlyAmount
	 */
	public void addMonthlyAmount(MonthlyAmount ma) {
		// Appends in call order with no duplicate check. An index means a month only if amounts
		// are added in month order.
		this.monthlyAmountList.add(ma);
	}

	/**
	 * 月別金額を生成
	 * 
	 * @return MonthlyAmount
	 */
	public MonthlyAmount createMonthlyAmount() {
		// MonthlyAmount is an inner class and needs an enclosing detail, so this factory supplies
		// one. The new amount is not added to the list; call addMonthlyAmount.
		return new MonthlyAmount();
	}

	/**
	 * 月別金額を取得
	 * 
	 * @param index
	 * @return MonthlyAmount
	 */
	public MonthlyAmount getMonthlyAmount(int index) {
		// An index at or past getMonthlyAmountCount throws IndexOutOfBoundsException.
		return monthlyAmountList.get(index);
	}

	/**
	 * @return 小数点以下桁数
	 */
	public int getDecKeta() {
		return decKeta;
	}

	/**
	 * @param decKeta 小数点以下桁数
	 */
	public void setDecKeta(int decKeta) {
		this.decKeta = decKeta;
	}

	/**
	 * @return 消費税区分
	 */
	public int getZeiKbn() {
		return zeiKbn;
	}

	/**
	 * @param zeiKbn 消費税区分
	 */
	public void setZeiKbn(int zeiKbn) {
		this.zeiKbn = zeiKbn;
	}

	/**
	 * @return 消費税コード
	 */
	public String getSwkZeiCode() {
		return swkZeiCode;
	}

	/**
	 * @param swkZeiCode 消費税コード
	 */
	public void setSwkZeiCode(String swkZeiCode) {
		this.swkZeiCode = swkZeiCode;
	}

	/**
	 * @return 消費税名称
	 */
	public String getSwkZeiName() {
		return swkZeiName;
	}

	/**
	 * @param swkZeiName 消費税名称
	 */
	public void setSwkZeiName(String swkZeiName) {
		this.swkZeiName = swkZeiName;
	}

	/**
	 * @return 消費税率
	 */
	public BigDecimal getSwkZeiRate() {
		return swkZeiRate;
	}

	/**
	 * @param swkZeiRate 消費税率
	 */
	public void setSwkZeiRate(BigDecimal swkZeiRate) {
		// The tax rate starts as zero rather than null, but this setter can still store null.
		this.swkZeiRate = swkZeiRate;
	}

	/**
	 * 月別金額
	 */
	public class MonthlyAmount {

		/** 伝票日付 */
		protected Date slipDate = null;

		/** 伝票番号 */
		protected String slipNo = null;

		/** SWK_IN_KIN */
		protected BigDecimal swkInKin = BigDecimal.ZERO;

		/** SWK_IN_ZEI_KIN */
		protected BigDecimal swkInZeiKin = BigDecimal.ZERO;

		/** SWK_KIN */
		protected BigDecimal swkKin = BigDecimal.ZERO;

		/** SWK_ZEI_KIN */
		protected BigDecimal swkZeiKin = BigDecimal.ZERO;

		/**
		 * @return 伝票日付
		 */
		public Date getSlipDate() {
			return slipDate;
		}

		/**
		 * @param slipDate 伝票日付
		 */
		public void setSlipDate(Date slipDate) {
			// Amount fields below start at zero, so an amount with only a date and slip number
			// still adds up.
			this.slipDate = slipDate;
		}

		/**
		 * @return 伝票番号
		 */
		public String getSlipNo() {
			return slipNo;
		}

		/**
		 * @param slipNo 伝票番号
		 */
		public void setSlipNo(String slipNo) {
			this.slipNo = slipNo;
		}

		/**
		 * @return swkInKin
		 */
		public BigDecimal getSwkInKin() {
			return swkInKin;
		}

		/**
		 * @param swkInKin 変更する swkInKin
		 */
		public void setSwkInKin(BigDecimal swkInKin) {
			this.swkInKin = swkInKin;
		}

		/**
		 * @return swkInZeiKin
		 */
		public BigDecimal getSwkInZeiKin() {
			return swkInZeiKin;
		}

		/**
		 * @param swkInZeiKin 変更する swkInZeiKin
		 */
		public void setSwkInZeiKin(BigDecimal swkInZeiKin) {
			this.swkInZeiKin = swkInZeiKin;
		}

		/**
		 * @return 金額
		 */
		public BigDecimal getSwkKin() {
			return swkKin;
		}

		/**
		 * @param swkKin 金額
		 */
		public void setSwkKin(BigDecimal swkKin) {
			this.swkKin = swkKin;
		}

		/**
		 * @return 消費税額
		 */
		public BigDecimal getSwkZeiKin() {
			return swkZeiKin;
		}

		/**
		 * @param swkZeiKin 消費税額
		 */
		public void setSwkZeiKin(BigDecimal swkZeiKin) {
			this.swkZeiKin = swkZeiKin;
		}
	}
}
