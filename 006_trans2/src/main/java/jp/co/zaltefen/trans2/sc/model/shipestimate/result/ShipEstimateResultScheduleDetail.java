package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 試算実績明細
 */
public class ShipEstimateResultScheduleDetail extends LedgerSheetDetail {

	/** 費用項目グループコード */
	protected String costItemGrpCode = null;

	/** 費用項目グループ名 */
	protected String costItemGrpName = null;

	/** RATE */
	protected String rate = null;

	/** EST */
	protected List<BigDecimal> estList = null;

	/** OW */
	protected List<BigDecimal> owList = null;

	/** SM */
	protected List<BigDecimal> smList = null;

	/** 行TOTAL */
	protected List<BigDecimal> totalList = null;

	/** 列SUM(EST) */
	protected List<BigDecimal> estSumList = null;

	/** 列SUM(OW) */
	protected List<BigDecimal> owSumList = null;

	/** 列SUM(SM) */
	protected List<BigDecimal> smSumList = null;

	/** SUM(TOTAL) */
	protected List<BigDecimal> totalSumList = null;

	/**
	 * These yen and dollar lists work like the ones above: each is null until its first add and
	 * then only grows. No method in this class removes or replaces elements.
	 */
	protected List<BigDecimal> estYenList = null;

	protected List<BigDecimal> estDollList = null;

	protected List<BigDecimal> owYenList = null;

	protected List<BigDecimal> owDollList = null;

	protected List<BigDecimal> smYenList = null;

	protected List<BigDecimal> smDollList = null;

	protected List<BigDecimal> totalYenList = null;

	protected List<BigDecimal> totalDollList = null;

	/**
	 * 費用項目グループコードを返す。
	 * 
	 * @return costItemGrpCode
	 */
	public String getCostItemGrpCode() {
		return costItemGrpCode;
	}

	/**
	 * 費用項目グループコードを設定する。
	 * 
	 * @param costItemGrpCode costItemGrpCode
	 */
	public void setCostItemGrpCode(String costItemGrpCode) {
		this.costItemGrpCode = costItemGrpCode;
	}

	/**
	 * 費用項目グループ名を返す。
	 * 
	 * @return costItemGrpName
	 */
	public String getCostItemGrpName() {
		return costItemGrpName;
	}

	/**
	 * 費用項目グループ名を設定する。
	 * 
	 * @param costItemGrpName costItemGrpName
	 */
	public void setCostItemGrpName(String costItemGrpName) {
		this.costItemGrpName = costItemGrpName;
	}

	/**
	 * RATEを返す。
	 * 
	 * @return rate
	 */
	public String getRate() {
		return rate;
	}

	/**
	 * RATEを設定する。
	 * 
	 * @param rate rate
	 */
	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * ESTを返す。
	 * 
	 * @return estList
	 */
	public List<BigDecimal> getEstList() {
		// Returns the held list itself, not a copy, so a caller's changes show up here. It is null
		// until something has been added.
		return estList;
	}

	/**
	 * ESTを設定する。
	 * 
	 * @param estList estList
	 */
	public void setEstList(List<BigDecimal> estList) {
		// Appends rather than replaces: after setEstList of [1, 2] and then [3], the list holds
		// [1, 2, 3]. A null argument throws NullPointerException. An empty one leaves the field
		// null when nothing was added before.
		for (BigDecimal list : estList) {
			addEstList(list);
		}
	}

	/**
	 * ESTを設定する。
	 * 
	 * @param est est
	 */
	public void addEstList(BigDecimal est) {
		// Created on the first add, so an untouched list stays null and readers must check for
		// null. Null elements are stored as given.
		if (estList == null) {
			estList = new ArrayList<BigDecimal>();
		}

		estList.add(est);
	}

	/**
	 * OWを返す。
	 * 
	 * @return owList
	 */

	public List<BigDecimal> getOwList() {
		return owList;
	}

	/**
	 * OWを設定する。
	 * 
	 * @param owList owList
	 */
	public void setOwList(List<BigDecimal> owList) {
		// Appends the way setEstList does, so calling it again adds to the existing elements
		// instead of resetting them.
		for (BigDecimal list : owList) {
			addOwList(list);
		}
	}

	/**
	 * OWを設定する。
	 * 
	 * @param ow ow
	 */
	public void addOwList(BigDecimal ow) {
		if (owList == null) {
			owList = new ArrayList<BigDecimal>();
		}
		owList.add(ow);
	}

	/**
	 * SMを返す。
	 * 
	 * @return smList
	 */
	public List<BigDecimal> getSmList() {
		return smList;
	}

	/**
	 * SMを設定する。
	 * 
	 * @param smList smList
	 */
	public void setSmList(List<BigDecimal> smList) {
		for (BigDecimal list : smList) {
			addSmList(list);
		}
	}

	/**
	 * SMを設定する。
	 * 
	 * @param sm sm
	 */
	public void addSmList(BigDecimal sm) {
		if (smList == null) {
			smList = new ArrayList<BigDecimal>();
		}
		smList.add(sm);
	}

	/**
	 * 行TOTALを返す。
	 * 
	 * @return totalList
	 */
	public List<BigDecimal> getTotalList() {
		return totalList;
	}

	/**
	 * 行TOTALを設定する。
	 * 
	 * @param totalList totalList
	 */
	public void setTotalList(List<BigDecimal> totalList) {

		// Same appending rule. Nothing here clears the list, so starting the row totals over needs
		// a new detail object.
		for (BigDecimal list : totalList) {
			addTotalList(list);
		}
	}

	/**
	 * 行TOTALを設定する。
	 * 
	 * @param total total
	 */
	public void addTotalList(BigDecimal total) {
		if (totalList == null) {
			totalList = new ArrayList<BigDecimal>();
		}
		totalList.add(total);

	}

	/**
	 * @return estSumList
	 */
	public List<BigDecimal> getEstSumList() {
		return estSumList;
	}

	/**
	 * @param estSumList 設定する estSumList
	 */
	public void setEstSumList(List<BigDecimal> estSumList) {
		// Column sums follow the same append-only rule, and their order is the order of the calls.
		for (BigDecimal list : estSumList) {
			addEstSumList(list);
		}
	}

	/**
	 * 列SUM(EST)を設定する。
	 * 
	 * @param sumEst sumEst
	 */
	public void addEstSumList(BigDecimal sumEst) {
		if (estSumList == null) {
			estSumList = new ArrayList<BigDecimal>();
		}
		estSumList.add(sumEst);
	}

	/**
	 * @return owSumList
	 */
	public List<BigDecimal> getOwSumList() {
		return owSumList;
	}

	/**
	 * @param owSumList 設定する owSumList
	 */
	public void setOwSumList(List<BigDecimal> owSumList) {
		for (BigDecimal list : owSumList) {
			addOwSumList(list);
		}
	}

	/**
	 * 列SUM(OW)を設定する。
	 * 
	 * @param sumOw sumOw
	 */
	public void addOwSumList(BigDecimal sumOw) {
		if (owSumList == null) {
			owSumList = new ArrayList<BigDecimal>();
		}
		owSumList.add(sumOw);
	}

	/**
	 * @return smSumList
	 */
	public List<BigDecimal> getSmSumList() {
		return smSumList;
	}

	/**
	 * @param smSumList 設定する smSumList
	 */
	public void setSmSumList(List<BigDecimal> smSumList) {
		for (BigDecimal list : smSumList) {
			addSmSumList(list);
		}
	}

	/**
	 * 列SUM(SM)を設定する。
	 * 
	 * @param sumSm sumSm
	 */
	public void addSmSumList(BigDecimal sumSm) {
		if (smSumList == null) {
			smSumList = new ArrayList<BigDecimal>();
		}
		smSumList.add(sumSm);
	}

	/**
	 * @return totalSumList
	 */
	public List<BigDecimal> getTotalSumList() {
		return totalSumList;
	}

	/**
	 * @param totalSumList 設定する totalSumList
	 */
	public void setTotalSumList(List<BigDecimal> totalSumList) {
		for (BigDecimal list : totalSumList) {
			addTotalSumList(list);
		}
	}

	/**
	 * SUM(TOTAL)を設定する。
	 * 
	 * @param sumTotal sumTotal
	 */
	public void addTotalSumList(BigDecimal sumTotal) {
		if (totalSumList == null) {
			totalSumList = new ArrayList<BigDecimal>();
		}
		totalSumList.add(sumTotal);
	}

	/**
	 * @return estYenList
	 */
	public List<BigDecimal> getEstYenList() {
		return estYenList;
	}

	/**
	 * @param estYenList 設定する estYenList
	 */
	public void setEstYenList(List<BigDecimal> estYenList) {
		// Appends each element of the argument in order. A null argument throws
		// NullPointerException.
		for (BigDecimal list : estYenList) {
			addEstYenList(list);
		}
	}

	/**
	 * EST(円)を設定する。
	 * 
	 * @param estYen estYen
	 */
	public void addEstYenList(BigDecimal estYen) {
		if (estYenList == null) {
			estYenList = new ArrayList<BigDecimal>();
		}
		estYenList.add(estYen);

	}

	/**
	 * @return estDollList
	 */
	public List<BigDecimal> getEstDollList() {
		return estDollList;
	}

	/**
	 * @param estDollList 設定する estDollList
	 */
	public void setEstDollList(List<BigDecimal> estDollList) {
		for (BigDecimal list : estDollList) {
			addEstDollList(list);
		}
	}

	/**
	 * EST(ドル)を設定する。
	 * 
	 * @param estDoll estDoll
	 */
	public void addEstDollList(BigDecimal estDoll) {
		if (estDollList == null) {
			estDollList = new ArrayList<BigDecimal>();
		}
		estDollList.add(estDoll);
	}

	/**
	 * @return owYenList
	 */
	public List<BigDecimal> getOwYenList() {
		return owYenList;
	}

	/**
	 * @param owYenList 設定する owYenList
	 */
	public void setOwYenList(List<BigDecimal> owYenList) {
		for (BigDecimal list : owYenList) {
			addOwYenList(list);
		}
	}

	/**
	 * OW(円)を設定する。
	 * 
	 * @param owYen owYen
	 */
	public void addOwYenList(BigDecimal owYen) {
		if (owYenList == null) {
			owYenList = new ArrayList<BigDecimal>();
		}
		owYenList.add(owYen);

	}

	/**
	 * @return owDollList
	 */
	public List<BigDecimal> getOwDollList() {
		return owDollList;
	}

	/**
	 * @param owDollList 設定する owDollList
	 */
	public void setOwDollList(List<BigDecimal> owDollList) {
		for (BigDecimal list : owDollList) {
			addOwDollList(list);
		}
	}

	/**
	 * OW(ドル)を設定する。
	 * 
	 * @param owDoll owDoll
	 */
	public void addOwDollList(BigDecimal owDoll) {
		if (owDollList == null) {
			owDollList = new ArrayList<BigDecimal>();
		}
		owDollList.add(owDoll);
	}

	/**
	 * @return smYenList
	 */
	public List<BigDecimal> getSmYenList() {
		return smYenList;
	}

	/**
	 * @param smYenList 設定する smYenList
	 */
	public void setSmYenList(List<BigDecimal> smYenList) {
		for (BigDecimal list : smYenList) {
			addSmYenList(list);
		}
	}

	/**
	 * SM(円)を設定する。
	 * 
	 * @param smYen smYen
	 */
	public void addSmYenList(BigDecimal smYen) {
		if (smYenList == null) {
			smYenList = new ArrayList<BigDecimal>();
		}
		smYenList.add(smYen);

	}

	/**
	 * @return smDollList
	 */
	public List<BigDecimal> getSmDollList() {
		return smDollList;
	}

	/**
	 * @param smDollList 設定する smDollList
	 */
	public void setSmDollList(List<BigDecimal> smDollList) {
		for (BigDecimal list : smDollList) {
			addSmDollList(list);
		}
	}

	/**
	 * SM(ドル)を設定する。
	 * 
	 * @param smDoll smDoll
	 */
	public void addSmDollList(BigDecimal smDoll) {
		if (smDollList == null) {
			smDollList = new ArrayList<BigDecimal>();
		}
		smDollList.add(smDoll);

	}

	/**
	 * @return totalYenList
	 */
	public List<BigDecimal> getTotalYenList() {
		return totalYenList;
	}

	/**
	 * @param totalYenList 設定する totalYenList
	 */
	public void setTotalYenList(List<BigDecimal> totalYenList) {
		// Appends like the other setters, so yen and dollar totals are kept in separate lists and
		// nothing checks that their lengths match.
		for (BigDecimal list : totalYenList) {
			addTotalYenList(list);
		}
	}

	/**
	 * 行TOTAL(円)を設定する。
	 * 
	 * @param totalYen totalYen
	 */
	public void addTotalYenList(BigDecimal totalYen) {
		if (totalYenList == null) {
			totalYenList = new ArrayList<BigDecimal>();
		}
		totalYenList.add(totalYen);

	}

	/**
	 * @return totalDollList
	 */
	public List<BigDecimal> getTotalDollList() {
		return totalDollList;
	}

	/**
	 * @param totalDollList 設定する totalDollList
	 */
	public void setTotalDollList(List<BigDecimal> totalDollList) {
		for (BigDecimal list : totalDollList) {
			addTotalDollList(list);
		}
	}

	/**
	 * 行TOTAL(ドル)を設定する。
	 * 
	 * @param totalDoll totalDoll
	 */
	public void addTotalDollList(BigDecimal totalDoll) {
		if (totalDollList == null) {
			totalDollList = new ArrayList<BigDecimal>();
		}
		totalDollList.add(totalDoll);

	}

}
