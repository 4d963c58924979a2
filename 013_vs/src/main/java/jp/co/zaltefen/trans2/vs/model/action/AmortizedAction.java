/*
 * Holds one amortization entry for a book: an amortizing cost in trade, key and functional
 * currency, and the date it applies. getTradeDtl turns these into a new VsTradeDtl whose division
 * is always Amortizing. It adds the company code, ID, rates, tek code, tekiyou and book values
 * inherited from VsAction.
 */
package jp.co.zaltefen.trans2.vs.model.action;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtl;

/**
 * ”²p˜I’õˆ—
 */
public class AmortizedAction extends VsAction {

	/**
	 * The three cost fields start at zero. Each one feeds two columns of the detail: the
	 * acquisition-value change and the book-value change in its currency.
	 */
	protected BigDecimal amortizingCost = BigDecimal.ZERO;
	protected BigDecimal amortizingCostInKeyCur = BigDecimal.ZERO;

	protected BigDecimal amortizingCostInFuncCur = BigDecimal.ZERO;

	/** ”²p˜I’õ“ú */
	protected Date amortizingDate;

	/**
	 * @param book
	 */
	public AmortizedAction(VsBook book) {
		super(book);
	}

	/**
	 * ŠYŒöŽ®ƒf[ƒ^
	 * 
	 * @param bookNo
	 * @return
	 */
	public VsTradeDtl getTradeDtl(int bookNo) {
		// A new record is built on each call. The division is fixed to Amortizing rather than
		// taken from a field, and amortizingDate becomes TRANSACT_DATE, null if never set.
		VsTradeDtl tradeDateDtl = new VsTradeDtl();
		tradeDateDtl.setKAI_CODE(book.getBaseInfo().getCompanyCode());
		tradeDateDtl.setVS_ID(book.getBaseInfo().getVsID());
		tradeDateDtl.setBOOK_NO(bookNo);
		tradeDateDtl.setTRADE_KBN(TransactionDivision.Amortizing);
		tradeDateDtl.setTRANSACT_DATE(getAmortizingDate());
		tradeDateDtl.setCUR_RATE(getRate());
		tradeDateDtl.setFUNC_RATE(getFuncRate());
		tradeDateDtl.setTEK_CODE(getTekCode());
		tradeDateDtl.setTEK(getTekiyou());

		// VS_MeisaiZŒöŽ®
		tradeDateDtl.setINC_DEC_ACQ_VALUE_T(getAmortizingCost());
		tradeDateDtl.setINC_DEC_ACQ_VALUE_K(getAmortizingCostInKeyCur());
		tradeDateDtl.setINC_DEC_ACQ_VALUE_F(getAmortizingCostInFuncCur());
		tradeDateDtl.setPRE_BOOK_VALUE_T(getBookValue());
		tradeDateDtl.setPRE_BOOK_VALUE_K(getBookValueInKeyCur());
		tradeDateDtl.setPRE_BOOK_VALUE_F(getBookValueInFuncCur());
		// The same cost values written to the acquisition columns above go to the book-value
		// change columns, so a cost of -50 is recorded as -50 in both the INC_DEC_ACQ_VALUE and
		// INC_DEC_BOOK_VALUE columns of each currency.
		tradeDateDtl.setINC_DEC_BOOK_VALUE_T(getAmortizingCost());
		tradeDateDtl.setINC_DEC_BOOK_VALUE_K(getAmortizingCostInKeyCur());
		tradeDateDtl.setINC_DEC_BOOK_VALUE_F(getAmortizingCostInFuncCur());

		return tradeDateDtl;
	}

	/**
	 * ”²p˜I’õ‹àŠz
	 * 
	 * @return ɯ¼ޮݐŠz
	 */
	public BigDecimal getAmortizingCost() {
		return amortizingCost;
	}

	/**
	 * ”²p˜I’õ‹àŠz
	 * 
	 * @param incDecAcquisitionValue ɯ¼ޮݐŠz
	 */
	public void setAmortizingCost(BigDecimal incDecAcquisitionValue) {
		// Whatever the parameter name, the value is stored as the trade-currency amortizing cost,
		// which goes to the _T columns; null replaces the zero default.
		this.amortizingCost = incDecAcquisitionValue;
	}

	/**
	 * ”²p˜I’õ‹àŠz‹Lz’ʉÝ
	 * 
	 * @return ɯ¼ޮݐŠz‹ê‹Lz’ʉÝ
	 */
	public BigDecimal getAmortizingCostInKeyCur() {
		return amortizingCostInKeyCur;
	}

	/**
	 * ”²p˜I’õ‹àŠz‹Lz’ʉÝ
	 * 
	 * @param incDecAcquisitonValueInKeyCur ɯ¼ޮݐŠz‹ê‹Lz’ʉÝ
	 */
	public void setAmortizingCostInKeyCur(BigDecimal incDecAcquisitonValueInKeyCur) {
		this.amortizingCostInKeyCur = incDecAcquisitonValueInKeyCur;
	}

	/**
	 * ”²p˜I’õ“ú
	 * 
	 * @return Z bࠝɓ
	 */
	public Date getAmortizingDate() {
		return amortizingDate;
	}

	/**
	 * ”²p˜I’õ“ú
	 * 
	 * @param amortizingDate Z bࠝɓ
	 */
	public void setAmortizingDate(Date amortizingDate) {
		this.amortizingDate = amortizingDate;
	}

	/**
	 * ”²p˜I’õ‹àŠzi–Ú•W’ʉÝj
	 * 
	 * @return amortizingCostInFuncCur
	 */
	public BigDecimal getAmortizingCostInFuncCur() {
		return amortizingCostInFuncCur;
	}

	/**
	 * ”²p˜I’õ‹àŠzi–Ú•W’ʉÝj
	 * 
	 * @param amortizingCostInFuncCur Zincࠝɓo
	 */
	public void setAmortizingCostInFuncCur(BigDecimal amortizingCostInFuncCur) {
		this.amortizingCostInFuncCur = amortizingCostInFuncCur;
	}
}
