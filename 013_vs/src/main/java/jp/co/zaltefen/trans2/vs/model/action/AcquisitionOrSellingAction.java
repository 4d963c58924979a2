/*
 * Holds the data for one acquisition or sale on a book: trade and delivery dates, a transaction
 * division, and the amounts by which acquisition value, book value and lot change, each amount
 * kept in trade, key and functional currency. A caller fills these through the setters and then
 * calls createTradeDtl. That method copies them into a new VsTradeDtl record, together with the
 * company code, ID, rates, tek code, tekiyou and book values inherited from VsAction. Nothing is
 * computed here; every amount written is the value last set.
 */
package jp.co.zaltefen.trans2.vs.model.action;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

/**
 * ŽæŽ¾EŽå“¾ˆ—
 */
public class AcquisitionOrSellingAction extends VsAction {

	/**
	 * @param book
	 */
	public AcquisitionOrSellingAction(VsBook book) {
		// createTradeDtl dereferences book.getBaseInfo(), so the book given here must be non-null
		// by the time a detail is built.
		super(book);
	}

	/**
	 * Written to both TRANSACT_DATE and TRADE_DATE of the detail; null if never set.
	 */
	protected Date tradeDate;

	/**
	 * Copied unchanged into TRADE_KBN, so an unset division writes null.
	 */
	protected TransactionDivision division;

	protected Date deliveryDate;

	/**
	 * Every amount field starts at zero, so a change that was never set is written as zero rather
	 * than null. createTradeDtl writes the plain value to the _T column, the InKeyCur one to _K
	 * and the InFuncCur one to _F.
	 */
	protected BigDecimal incDecAcquisitionValue = BigDecimal.ZERO;

	protected BigDecimal incDecAcquisitonValueInKeyCur = BigDecimal.ZERO;

	protected BigDecimal incDecAcquisitonValueInFuncCur = BigDecimal.ZERO;

	/**
	 * The book-value changes follow the same T, K, F pattern in the INC_DEC_BOOK_VALUE columns.
	 */
	protected BigDecimal incDecBookValue = BigDecimal.ZERO;

	protected BigDecimal incDecBookValueInKeyCur = BigDecimal.ZERO;

	protected BigDecimal incDecBookValueInFuncCur = BigDecimal.ZERO;

	/**
	 * Written to INC_DEC_LOT; unlike the other amounts it has no currency variants.
	 */
	protected BigDecimal incDecLot = BigDecimal.ZERO;

	/**
	 * Builds a new VsTradeDtl on each call, so repeated calls give separate records; bookNo is
	 * copied as given. Rates, tek code, tekiyou and book values are read from VsAction at call
	 * time, so they must already hold the wanted values.
	 */
	public VsTradeDtl createTradeDtl(int bookNo) {
		VsTradeDtl deliveryDateDtl = new VsTradeDtl();
		deliveryDateDtl.setKAI_CODE(book.getBaseInfo().getCompanyCode());
		deliveryDateDtl.setVS_ID(book.getBaseInfo().getVsID());
		deliveryDateDtl.setBOOK_NO(bookNo);
		deliveryDateDtl.setTRADE_KBN(getDivision());
		deliveryDateDtl.setTRANSACT_DATE(getTradeDate());
		deliveryDateDtl.setTRADE_DATE(getTradeDate());
		deliveryDateDtl.setDELIVERY_DATE(getDeliveryDate());
		deliveryDateDtl.setCUR_RATE(getRate());
		deliveryDateDtl.setFUNC_RATE(getFuncRate());
		deliveryDateDtl.setTEK_CODE(getTekCode());
		deliveryDateDtl.setTEK(getTekiyou());
		
		// VS_MeisaiZŒöŽ®
		deliveryDateDtl.setINC_DEC_ACQ_VALUE_T(getIncDecAcquisitionValue());
		deliveryDateDtl.setINC_DEC_ACQ_VALUE_K(getIncDecAcquisitonValueInKeyCur());
		deliveryDateDtl.setINC_DEC_ACQ_VALUE_F(getIncDecAcquisitonValueInFuncCur());
		// The PRE_BOOK_VALUE columns take the inherited book values, while the INC_DEC columns
		// take this action's own amounts, so the record holds the current value next to its
		// change.
		deliveryDateDtl.setPRE_BOOK_VALUE_T(getBookValue());
		deliveryDateDtl.setPRE_BOOK_VALUE_K(getBookValueInKeyCur());
		deliveryDateDtl.setPRE_BOOK_VALUE_F(getBookValueInFuncCur());
		deliveryDateDtl.setINC_DEC_BOOK_VALUE_T(getIncDecBookValue());
		deliveryDateDtl.setINC_DEC_BOOK_VALUE_K(getIncDecBookValueInKeyCur());
		deliveryDateDtl.setINC_DEC_BOOK_VALUE_F(getIncDecBookValueInFuncCur());
		deliveryDateDtl.setINC_DEC_LOT(getIncDecLot());
		return deliveryDateDtl;
	}

	/**
	 * @return deliveryDate
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate Z bࠝɓo
	 */
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return incDecAcquisitionValue
	 */
	public BigDecimal getIncDecAcquisitionValue() {
		return incDecAcquisitionValue;
	}

	/**
	 * @param incDecAcquisitionValue Zincࠝɓo
	 */
	public void setIncDecAcquisitionValue(BigDecimal incDecAcquisitionValue) {
		// Any value, null included, replaces the zero default and is copied unchanged by
		// createTradeDtl; the other setters here behave the same way.
		this.incDecAcquisitionValue = incDecAcquisitionValue;
	}

	/**
	 * @return incDecAcquisitonValueInKeyCur
	 */
	public BigDecimal getIncDecAcquisitonValueInKeyCur() {
		return incDecAcquisitonValueInKeyCur;
	}

	/**
	 * @param incDecAcquisitonValueInKeyCur Zincࠝɓo
	 */
	public void setIncDecAcquisitonValueInKeyCur(BigDecimal incDecAcquisitonValueInKeyCur) {
		this.incDecAcquisitonValueInKeyCur = incDecAcquisitonValueInKeyCur;
	}

	/**
	 * @return incDecLot
	 */
	public BigDecimal getIncDecLot() {
		return incDecLot;
	}

	/**
	 * @param incDecLot Zincࠝɓo
	 */
	public void setIncDecLot(BigDecimal incDecLot) {
		this.incDecLot = incDecLot;
	}

	/**
	 * @return tradeDate
	 */
	public Date getTradeDate() {
		return tradeDate;
	}

	/**
	 * @param tradeDate Z bࠝɓo
	 */
	public void setTradeDate(Date tradeDate) {
		this.tradeDate = tradeDate;
	}

	/**
	 * @return incDecBookValue
	 */
	public BigDecimal getIncDecBookValue() {
		return incDecBookValue;
	}

	/**
	 * @param incDecBookValue Zincࠝɓo
	 */
	public void setIncDecBookValue(BigDecimal incDecBookValue) {
		this.incDecBookValue = incDecBookValue;
	}

	/**
	 * @return incDecBookValueInKeyCur
	 */
	public BigDecimal getIncDecBookValueInKeyCur() {
		return incDecBookValueInKeyCur;
	}

	/**
	 * @param incDecBookValueInKeyCur Zincࠝɓo
	 */
	public void setIncDecBookValueInKeyCur(BigDecimal incDecBookValueInKeyCur) {
		this.incDecBookValueInKeyCur = incDecBookValueInKeyCur;
	}

	/**
	 * @return division
	 */
	public TransactionDivision getDivision() {
		return division;
	}

	/**
	 * @param division Zdivisionࠝɓo
	 */
	public void setDivision(TransactionDivision division) {
		this.division = division;
	}

	/**
	 * @return incDecAcquisitonValueInFuncCur
	 */
	public BigDecimal getIncDecAcquisitonValueInFuncCur() {
		return incDecAcquisitonValueInFuncCur;
	}

	/**
	 * @param incDecAcquisitonValueInFuncCur Zincࠝɓo
	 */
	public void setIncDecAcquisitonValueInFuncCur(BigDecimal incDecAcquisitonValueInFuncCur) {
		this.incDecAcquisitonValueInFuncCur = incDecAcquisitonValueInFuncCur;
	}

	/**
	 * @return incDecBookValueInFuncCur
	 */
	public BigDecimal getIncDecBookValueInFuncCur() {
		return incDecBookValueInFuncCur;
	}

	/**
	 * @param incDecBookValueInFuncCur Zincࠝɓo
	 */
	public void setIncDecBookValueInFuncCur(BigDecimal incDecBookValueInFuncCur) {
		this.incDecBookValueInFuncCur = incDecBookValueInFuncCur;
	}
}
