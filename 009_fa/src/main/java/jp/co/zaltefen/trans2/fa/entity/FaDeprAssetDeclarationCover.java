package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却資産申告書（表紙）
 *
 */
public class FaDeprAssetDeclarationCover extends TransferBase {

	/** 会社コード */
	protected String kaiCode = null;

	/** 元号 */
	protected String nengo = null;

	/** 申告和暦 */
	protected String shinkokugo = null;

	/** 年度 */
	protected String nendo = null;

	/** 申告日（年） */
	protected String declareYear = null;

	/** 申告日（月） */
	protected int declareMonth = 0;

	/** 申告日（日） */
	protected int declareDay = 0;

	/** 申告先 */
	protected String declareTo = null;

	/** 住所（納税者） */
	protected String ownAddress = null;

	/** 電話番号（納税者） */
	protected String ownTelNo = null;

	/** 名称（納税者） */
	protected String ownName = null;

	/** 法人名（納税者）*/
	protected String firmName = null;

	/** 業種(職業)（納税者） */
	protected String workKind = null;

	/** 資本金又は出資金 */
	protected BigDecimal capital = null;

	/** 開業日 */
	protected Date workStartDate = null;

	/** 担当者氏名 */
	protected String chargeName = null;

	/** 担当者電話番号 */
	protected String chargeTelNo = null;

	/** 税理士名 */
	protected String taxName = null;

	/** 税理士電話番号 */
	protected String taxTelNo = null;

	/** 現況推定 */
	protected int curEstimate = 0;

	/** 増加償却 */
	protected int addDepr = 0;

	/** 非課税 */
	protected int noTax = 0;

	/** 特別税 */
	protected int specialTax = 0;

	/** 建設中の資産区分 */
	protected int conDepr = 0;

	/** 償却方法 */
	protected int deprMethod = 0;

	/** 青色申告の承認 */
	protected int blueState = 0;

	/** 資産所在地１ */
	protected String assetAdr1 = null;

	/** 資産所在地２ */
	protected String assetAdr2 = null;

	/** 資産所在地３ */
	protected String assetAdr3 = null;

	/** 借入資産の有無 */
	protected int borrowAsset = 0;

	/** リース業者名 */
	protected String rentName = null;

	/** 資産保有区分 */
	protected int possessKbn = 0;

	/** 予備1 */
	protected String reference1 = null;

	/** 予備2 */
	protected String reference2 = null;

	/** 予備3 */
	protected String reference3 = null;

	/** 予備4 */
	protected String reference4 = null;

	/** 予備5 */
	protected String reference5 = null;

	/** 予備6 */
	protected String reference6 = null;

	/** 予備7 */
	protected String reference7 = null;

	/** 資産種類別合計リスト */
	protected List<AmountGroupByAssetKind> amountGroupByAssetKindList = null;

	/**
	 * @return addDepr
	 */
	public int getAddDepr() {
		// addDepr and the other int fields (curEstimate, noTax, specialTax, conDepr, deprMethod,
		// blueState, borrowAsset, possessKbn) start at 0, so a value never set cannot be told
		// apart from an explicit 0.
		return addDepr;
	}

	/**
	 * @param addDepr 設定する addDepr
	 */
	public void setAddDepr(int addDepr) {
		this.addDepr = addDepr;
	}

	/**
	 * @return assetAdr1
	 */
	public String getAssetAdr1() {
		return assetAdr1;
	}

	/**
	 * @param assetAdr1 設定する assetAdr1
	 */
	public void setAssetAdr1(String assetAdr1) {
		this.assetAdr1 = assetAdr1;
	}

	/**
	 * @return assetAdr2
	 */
	public String getAssetAdr2() {
		return assetAdr2;
	}

	/**
	 * @param assetAdr2 設定する assetAdr2
	 */
	public void setAssetAdr2(String assetAdr2) {
		this.assetAdr2 = assetAdr2;
	}

	/**
	 * @return assetAdr3
	 */
	public String getAssetAdr3() {
		return assetAdr3;
	}

	/**
	 * @param assetAdr3 設定する assetAdr3
	 */
	public void setAssetAdr3(String assetAdr3) {
		this.assetAdr3 = assetAdr3;
	}

	/**
	 * @return blueState
	 */
	public int getBlueState() {
		return blueState;
	}

	/**
	 * @param blueState 設定する blueState
	 */
	public void setBlueState(int blueState) {
		this.blueState = blueState;
	}

	/**
	 * @return borrowAsset
	 */
	public int getBorrowAsset() {
		return borrowAsset;
	}

	/**
	 * @param borrowAsset 設定する borrowAsset
	 */
	public void setBorrowAsset(int borrowAsset) {
		this.borrowAsset = borrowAsset;
	}

	/**
	 * @return 資本金又は出資金
	 */
	public BigDecimal getCapital() {
		// Null until set; no zero default is applied, so readers must handle null.
		return capital;
	}

	/**
	 * @param capital 設定する capital
	 */
	public void setCapital(BigDecimal capital) {
		this.capital = capital;
	}

	/**
	 * @return chargeName
	 */
	public String getChargeName() {
		return chargeName;
	}

	/**
	 * @param chargeName 設定する chargeName
	 */
	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}

	/**
	 * @return chargeTelNo
	 */
	public String getChargeTelNo() {
		return chargeTelNo;
	}

	/**
	 * @param chargeTelNo 設定する chargeTelNo
	 */
	public void setChargeTelNo(String chargeTelNo) {
		this.chargeTelNo = chargeTelNo;
	}

	/**
	 * @return conDepr
	 */
	public int getConDepr() {
		return conDepr;
	}

	/**
	 * @param conDepr 設定する conDepr
	 */
	public void setConDepr(int conDepr) {
		this.conDepr = conDepr;
	}

	/**
	 * @return curEstimate
	 */
	public int getCurEstimate() {
		return curEstimate;
	}

	/**
	 * @param curEstimate 設定する curEstimate
	 */
	public void setCurEstimate(int curEstimate) {
		this.curEstimate = curEstimate;
	}

	/**
	 * @return declareDay
	 */
	public int getDeclareDay() {
		return declareDay;
	}

	/**
	 * @param declareDay 設定する declareDay
	 */
	public void setDeclareDay(int declareDay) {
		this.declareDay = declareDay;
	}

	/**
	 * @return declareMonth
	 */
	public int getDeclareMonth() {
		// Month and day are ints that start at 0, which is outside any calendar month or day,
		// while declareYear is a String that starts as null; a cover never given a date keeps
		// these values.
		return declareMonth;
	}

	/**
	 * @param declareMonth 設定する declareMonth
	 */
	public void setDeclareMonth(int declareMonth) {
		this.declareMonth = declareMonth;
	}

	/**
	 * @return declareYear
	 */
	public String getDeclareYear() {
		return declareYear;
	}

	/**
	 * @param declareYear 設定する declareYear
	 */
	public void setDeclareYear(String declareYear) {
		this.declareYear = declareYear;
	}

	/**
	 * @return declareTo
	 */
	public String getDeclareTo() {
		return declareTo;
	}

	/**
	 * @param declareTo 設定する declareTo
	 */
	public void setDeclareTo(String declareTo) {
		this.declareTo = declareTo;
	}

	/**
	 * @return  deprMethod
	 */
	public int getDeprMethod() {
		return deprMethod;
	}

	/**
	 * @param deprMethod 設定する deprMethod
	 */
	public void setDeprMethod(int deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * @return firmName
	 */
	public String getFirmName() {
		return firmName;
	}

	/**
	 * @param firmName 設定する firmName
	 */
	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return nengo
	 */
	public String getNengo() {
		return nengo;
	}

	/**
	 * @param nengo 設定する nengo
	 */
	public void setNengo(String nengo) {
		this.nengo = nengo;
	}

	/**
	 * @return shinkokugo
	 */
	public String getShinkokugo() {
		return shinkokugo;
	}

	/**
	 * @param shinkokugo 設定する shinkokugo
	 */
	public void setShinkokugo(String shinkokugo) {
		this.shinkokugo = shinkokugo;
	}

	/**
	 * @return nendo
	 */
	public String getNendo() {
		return nendo;
	}

	/**
	 * @param nendo 設定する nendo
	 */
	public void setNendo(String nendo) {
		this.nendo = nendo;
	}

	/**
	 * @return noTax
	 */
	public int getNoTax() {
		return noTax;
	}

	/**
	 * @param noTax 設定する noTax
	 */
	public void setNoTax(int noTax) {
		this.noTax = noTax;
	}

	/**
	 * @return ownAddress
	 */
	public String getOwnAddress() {
		return ownAddress;
	}

	/**
	 * @param ownAddress 設定する ownAddress
	 */
	public void setOwnAddress(String ownAddress) {
		this.ownAddress = ownAddress;
	}

	/**
	 * @return ownName
	 */
	public String getOwnName() {
		return ownName;
	}

	/**
	 * @param ownName 設定する ownName
	 */
	public void setOwnName(String ownName) {
		this.ownName = ownName;
	}

	/**
	 * @return ownTelNo
	 */
	public String getOwnTelNo() {
		return ownTelNo;
	}

	/**
	 * @param ownTelNo 設定する ownTelNo
	 */
	public void setOwnTelNo(String ownTelNo) {
		this.ownTelNo = ownTelNo;
	}

	/**
	 * @return possessKbn
	 */
	public int getPossessKbn() {
		return possessKbn;
	}

	/**
	 * @param possessKbn 設定する possessKbn
	 */
	public void setPossessKbn(int possessKbn) {
		this.possessKbn = possessKbn;
	}

	/**
	 * @return reference1
	 */
	public String getReference1() {
		return reference1;
	}

	/**
	 * @param reference1 設定する reference1
	 */
	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	/**
	 * @return reference2
	 */
	public String getReference2() {
		return reference2;
	}

	/**
	 * @param reference2 設定する reference2
	 */
	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	/**
	 * @return reference3
	 */
	public String getReference3() {
		return reference3;
	}

	/**
	 * @param reference3 設定する reference3
	 */
	public void setReference3(String reference3) {
		this.reference3 = reference3;
	}

	/**
	 * @return reference4
	 */
	public String getReference4() {
		return reference4;
	}

	/**
	 * @param reference4 設定する reference4
	 */
	public void setReference4(String reference4) {
		this.reference4 = reference4;
	}

	/**
	 * @return reference5
	 */
	public String getReference5() {
		return reference5;
	}

	/**
	 * @param reference5 設定する reference5
	 */
	public void setReference5(String reference5) {
		this.reference5 = reference5;
	}

	/**
	 * @return reference6
	 */
	public String getReference6() {
		return reference6;
	}

	/**
	 * @param reference6 設定する reference6
	 */
	public void setReference6(String reference6) {
		this.reference6 = reference6;
	}

	/**
	 * @return reference7
	 */
	public String getReference7() {
		return reference7;
	}

	/**
	 * @param reference7 設定する reference7
	 */
	public void setReference7(String reference7) {
		this.reference7 = reference7;
	}

	/**
	 * @return specialTax
	 */
	public int getSpecialTax() {
		return specialTax;
	}

	/**
	 * @param specialTax 設定する specialTax
	 */
	public void setSpecialTax(int specialTax) {
		this.specialTax = specialTax;
	}

	/**
	 * @return taxName
	 */
	public String getTaxName() {
		return taxName;
	}

	/**
	 * @param taxName 設定する taxName
	 */
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/**
	 * @return taxTelNo
	 */
	public String getTaxTelNo() {
		return taxTelNo;
	}

	/**
	 * @param taxTelNo 設定する taxTelNo
	 */
	public void setTaxTelNo(String taxTelNo) {
		this.taxTelNo = taxTelNo;
	}

	/**
	 * @return 業種(職業)
	 */
	public String getWorkKind() {
		return workKind;
	}

	/**
	 * @param workKind 設定する workKind
	 */
	public void setWorkKind(String workKind) {
		this.workKind = workKind;
	}

	/**
	 * @return workStartDate
	 */
	public Date getWorkStartDate() {
		// Returns the stored Date object itself, so a caller that changes it also changes this
		// cover's start date.
		return workStartDate;
	}

	/**
	 * @param workStartDate 設定する workStartDate
	 */
	public void setWorkStartDate(Date workStartDate) {
		// Keeps the given Date by reference, not a copy.
		this.workStartDate = workStartDate;
	}

	/**
	 * @return リース業者名
	 */
	public String getRentName() {
		return rentName;
	}

	/**
	 * @param rentName 設定する rentName
	 */
	public void setRentName(String rentName) {
		this.rentName = rentName;
	}

	/**
	 * @return amountGroupByAssetKindList
	 */
	public List<AmountGroupByAssetKind> getAmountGroupByAssetKindList() {
		// Returns the stored list itself, or null when nothing was added or set; changes made
		// through it are seen by addAmountGroupByAssetKind and by the lookup.
		return amountGroupByAssetKindList;
	}

	/**
	 * @param amountGroupByAssetKindList 設定する amountGroupByAssetKindList
	 */
	public void setAmountGroupByAssetKindList(List<AmountGroupByAssetKind> amountGroupByAssetKindList) {
		// Keeps the caller's list by reference and replaces any entries added earlier; passing
		// null clears all totals, and a later add starts a new list.
		this.amountGroupByAssetKindList = amountGroupByAssetKindList;
	}

	/**
	 * AmountGroupByAssetKindの追加
	 * @param amount 追加する資産種類別合計
	 */
	public void addAmountGroupByAssetKind(AmountGroupByAssetKind amount) {

		// The list is created on the first add, so a cover that never receives an entry keeps a
		// null list rather than an empty one.
		if(amountGroupByAssetKindList == null) {
			amountGroupByAssetKindList = new ArrayList<AmountGroupByAssetKind>();
		}

		// Entries are appended in call order with no check on deprKind, so adding a second entry
		// with the same kind keeps both.
		amountGroupByAssetKindList.add(amount);
	}

	/**
	 * AmountGroupByAssetKindの取得
	 * @param deprKind 資産種類
	 * @return 該当する資産種類別合計。無い場合はnull
	 */
	public AmountGroupByAssetKind getAmountGroupByAssetKind(int deprKind) {

		// With no list there are no totals, so null is returned instead of throwing.
		if(amountGroupByAssetKindList == null) {
			return null;
		}

		// This is a linear scan in insertion order. Every element must be non-null, since a null
		// entry makes the getDeprKind call below throw NullPointerException.
		for (AmountGroupByAssetKind bean : amountGroupByAssetKindList) {

			if(deprKind == bean.getDeprKind()) {
				// The first match wins, so later entries with the same deprKind are never
				// returned.
				return bean;
			}
		}

		// Also reached for an empty list; callers must handle null for a kind with no entry.
		return null;
	}

	/**
	 * 資産種類別合計
	 *
	 */
	public class AmountGroupByAssetKind extends TransferBase {

		/** 資産種類 */
		protected int deprKind = 0;

		/** 前年前取得価額 */
		protected BigDecimal prepreCost = null;

		/** 前年中減少価額 */
		protected BigDecimal preDecCost = null;

		/** 前年中増加価額 */
		protected BigDecimal preIncCost = null;

		/** 取得価額 */
		protected BigDecimal cost = null;

		/** 評価額 */
		protected BigDecimal valueAmount = null;

		/** 決定価格 */
		protected BigDecimal fixAmount = null;

		/** 課税標準額 */
		protected BigDecimal taxAmount = null;

		/**
		 * @return cost
		 */
		public BigDecimal getCost() {
			// AmountGroupByAssetKind is a non-static inner class, so an instance can only be
			// created through an enclosing cover, e.g. cover.new AmountGroupByAssetKind(). All its
			// amounts stay null until set.
			return cost;
		}

		/**
		 * @param cost 設定する cost
		 */
		public void setCost(BigDecimal cost) {
			this.cost = cost;
		}

		/**
		 * @return fixAmount
		 */
		public BigDecimal getFixAmount() {
			return fixAmount;
		}

		/**
		 * @param fixAmount 設定する fixAmount
		 */
		public void setFixAmount(BigDecimal fixAmount) {
			this.fixAmount = fixAmount;
		}

		/**
		 * @return preDecCost
		 */
		public BigDecimal getPreDecCost() {
			return preDecCost;
		}

		/**
		 * @param preDecCost 設定する preDecCost
		 */
		public void setPreDecCost(BigDecimal preDecCost) {
			this.preDecCost = preDecCost;
		}

		/**
		 * @return preIncCost
		 */
		public BigDecimal getPreIncCost() {
			return preIncCost;
		}

		/**
		 * @param preIncCost 設定する preIncCost
		 */
		public void setPreIncCost(BigDecimal preIncCost) {
			this.preIncCost = preIncCost;
		}

		/**
		 * @return prepreCost
		 */
		public BigDecimal getPrepreCost() {
			return prepreCost;
		}

		/**
		 * @param prepreCost 設定する prepreCost
		 */
		public void setPrepreCost(BigDecimal prepreCost) {
			this.prepreCost = prepreCost;
		}

		/**
		 * @return taxAmount
		 */
		public BigDecimal getTaxAmount() {
			return taxAmount;
		}

		/**
		 * @param taxAmount 設定する taxAmount
		 */
		public void setTaxAmount(BigDecimal taxAmount) {
			this.taxAmount = taxAmount;
		}

		/**
		 * @return valueAmount
		 */
		public BigDecimal getValueAmount() {
			return valueAmount;
		}

		/**
		 * @param valueAmount 設定する valueAmount
		 */
		public void setValueAmount(BigDecimal valueAmount) {
			this.valueAmount = valueAmount;
		}

		/**
		 * @return deprKind
		 */
		public int getDeprKind() {
			// deprKind is the key matched by getAmountGroupByAssetKind. It starts at 0, so an
			// entry whose kind is never set is found by a lookup for 0.
			return deprKind;
		}

		/**
		 * @param deprKind 設定する deprKind
		 */
		public void setDeprKind(int deprKind) {
			this.deprKind = deprKind;
		}
	}

}
