package jp.co.zaltefen.trans2.sc.model.shipexpenses;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * 船費明細 取得条件
 */
public class ShipExpensesGetterCondition extends TransferBase implements Cloneable {

	/** 出荷依頼日(発生日)取得条件F */
	protected Date orderDateFrom = null;
	
	/** 出荷依頼日(発生日)取得条件T */
	protected Date orderDateTo = null;

	/** 納期取得条件F */
	protected Date dueDateFrom = null;
	
	/** 納期取得条件T */
	protected Date dueDateTo = null;
	
	/** 代理店含む */
	protected boolean withManager = false;
	
	/** 船会社含む */
	protected boolean withOwner = false;

	/** 取引先(荷主) */
	protected Customer customer = null;
	
	/** 会社 */
	protected Company ownerCompany = null;
	
	/** 船 */
	protected Vessel vessel = null;
	
	/** 船費区分 */
	protected ShipCostType shipCostType = null;
	

	/**
	 * @return orderDateFrom
	 */
	public Date getOrderDateFrom() {
		// Each date bound is null until set. Nothing here checks that From is not after To, or
		// relates order dates to due dates.
		return orderDateFrom;
	}

	/**
	 * @param orderDateFrom 設定する orderDateFrom
	 */
	public void setOrderDateFrom(Date orderDateFrom) {
		this.orderDateFrom = orderDateFrom;
	}

	/**
	 * @return orderDateTo
	 */
	public Date getOrderDateTo() {
		return orderDateTo;
	}

	/**
	 * @param orderDateTo 設定する orderDateTo
	 */
	public void setOrderDateTo(Date orderDateTo) {
		this.orderDateTo = orderDateTo;
	}


	/**
	 * @return dueDateFrom
	 */
	public Date getDueDateFrom() {
		return dueDateFrom;
	}

	/**
	 * @param dueDateFrom 設定する dueDateFrom
	 */
	public void setDueDateFrom(Date dueDateFrom) {
		this.dueDateFrom = dueDateFrom;
	}

	/**
	 * @return dueDateTo
	 */
	public Date getDueDateTo() {
		return dueDateTo;
	}

	/**
	 * @param dueDateTo 設定する dueDateTo
	 */
	public void setDueDateTo(Date dueDateTo) {
		this.dueDateTo = dueDateTo;
	}
	
	/**
	 * @return withManager
	 */
	public boolean isWithManager() {
		// The two include flags default to false and stay false until their setters are called.
		return withManager;
	}

	/**
	 * @param withManager 設定する withManager
	 */
	public void setWithManager(boolean withManager) {
		this.withManager = withManager;
	}
	
	/**
	 * @return withOwner
	 */
	public boolean isWithOwner() {
		return withOwner;
	}

	/**
	 * @param withOwner 設定する withOwner
	 */
	public void setWithOwner(boolean withOwner) {
		this.withOwner = withOwner;
	}
	
	/**
	 * @return customer
	 */
	public Customer getCustomer() {
		// Customer, owner company, vessel and cost type default to null. The setters store the
		// caller's object reference, so later changes to that object show through in this
		// condition.
		return customer;
	}

	/**
	 * @param customer 設定する customer
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * @return ownerCompany
	 */
	public Company getOwnerCompany() {
		return ownerCompany;
	}

	/**
	 * @param ownerCompany 設定する ownerCompany
	 */
	public void setOwnerCompany(Company ownerCompany) {
		this.ownerCompany = ownerCompany;
	}
	
	/**
	 * @return vessel
	 */
	public Vessel getVessel() {
		return vessel;
	}

	/**
	 * @param vessel 設定する vessel
	 */
	public void setVessel(Vessel vessel) {
		this.vessel = vessel;
	}

	/**
	 * @return shipCostType
	 */
	public ShipCostType getShipCostType() {
		return shipCostType;
	}

	/**
	 * @param shipCostType 設定する shipCostType
	 */
	public void setShipCostType(ShipCostType shipCostType) {
		this.shipCostType = shipCostType;
	}

}
